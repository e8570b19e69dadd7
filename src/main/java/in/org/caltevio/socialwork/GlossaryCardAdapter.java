/*
 * Feeds the explanation cards' RecyclerView. Each non-null Glossary in itemList becomes a card,
 * and a null entry stands for the loading row at the end. Whole reloads go through addAll and
 * appended pages through addItemMore. setRecyclerView attaches a PagingScrollListener built on
 * this adapter, and setMoreLoading sets the loading flag. Binding reads
 * AppConstants.EXPLANATION_FONT_SIZE, so rebinding is what applies a changed font size.
 */
package in.org.caltevio.socialwork;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The explanation cards: a card per term, and a loading row while more are paged in.
 */
public class GlossaryCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_ITEM = 1;

    /**
     * A null entry is the loading-row placeholder, and getItemViewType depends on that.
     */
    final List<Glossary> itemList = new ArrayList<>();
    final OnLoadMoreListener onLoadMoreListener;
    LinearLayoutManager layoutManager;
    boolean loading;
    int visibleThreshold = 1;
    int firstVisibleItem, visibleItemCount, totalItemCount;

    GlossaryCardAdapter(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new PagingScrollListener(this));
    }

    /**
     * Replaces every item, including any pending loading row, and redraws the whole list.
     */
    public void addAll(List<Glossary> items) {
        itemList.clear();
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    public void addItemMore(List<Glossary> items) {
        // start is taken before adding, so with 10 cards and 5 new ones the inserted range is
        // positions 10 to 14.
        int start = itemList.size();
        itemList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setMoreLoading(boolean isMoreLoading) {
        loading = isMoreLoading;
    }

    /** Shows or removes the loading row at the end of the cards. */
    public void setProgressMore(boolean isProgress) {
        if (isProgress) {
            // Adding the loading row is posted to the main thread's queue rather than done now;
            // AddLoadingItemRunnable does the insertion.
            new Handler().post(new AddLoadingItemRunnable(this));
        } else if (!itemList.isEmpty() && itemList.get(itemList.size() - 1) == null) {
            itemList.remove(itemList.size() - 1);
            // After the removal, size() equals the removed row's old index: 6 items become 5, and
            // position 5 is reported as removed.
            notifyItemRemoved(itemList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            return new WordViewHolder(inflater.inflate(R.layout.glossary_card, parent, false));
        }
        return new ProgressViewHolder(inflater.inflate(R.layout.progress_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind.
        if (!(holder instanceof WordViewHolder)) {
            return;
        }
        WordViewHolder card = (WordViewHolder) holder;
        Glossary term = itemList.get(position);
        card.englishWord.setText(term._En_Word);
        card.tamilWord.setText(term._Ta_Word);
        card.englishExplanation.setText(term._En_Explanation);
        card.tamilExplanation.setText(term._Ta_Explanation);
        // A size of 0 or less leaves the layout's own text size in place.
        if (AppConstants.EXPLANATION_FONT_SIZE > 0) {
            card.englishExplanation.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConstants.EXPLANATION_FONT_SIZE);
            card.tamilExplanation.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppConstants.EXPLANATION_FONT_SIZE);
        }
        // Holders are recycled, so every bind hides all four images; otherwise the images of an
        // earlier term would stay on this card.
        card.image01.setVisibility(View.GONE);
        card.image02.setVisibility(View.GONE);
        card.image03.setVisibility(View.GONE);
        card.image04.setVisibility(View.GONE);

        // One listener per bind serves all eight buttons and carries the term and card it was
        // bound with; the cast requires the card's context to be MainActivity.
        CardClickListener listener = new CardClickListener((MainActivity) card.itemView.getContext(), term, card);
        card.explainImageButton.setOnClickListener(listener);
        card.defaultShareButton.setOnClickListener(listener);
        card.facebookButton.setOnClickListener(listener);
        card.whatsappButton.setOnClickListener(listener);
        card.twitterButton.setOnClickListener(listener);
        card.emailButton.setOnClickListener(listener);
        card.feedbackButton.setOnClickListener(listener);
        card.copyButton.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
