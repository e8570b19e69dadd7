/*
 * Shows up to RECENT_WORD_COUNT recent words from _Recent in a plain list built in code, and
 * reloads them each time the tab becomes visible. The nested adapter binds each word as one text
 * row whose clicks go to ExplanationClickListener. ShowExplanation points the explanation cards at
 * a letter's terms and a position, then switches the main tab bar to the cards.
 */
package in.org.caltevio.socialwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent words tab.
 */
public class RecentWordsFragment extends Fragment {
    static final int RECENT_WORD_COUNT = 50;
    SimpleStringRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new SimpleStringRecyclerViewAdapter();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setWords(new _Recent().getRecentWordList(RECENT_WORD_COUNT));
        return recyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // setUserVisibleHint can arrive before onCreateView, while adapter is still null;
        // onCreateView fills the list in that case.
        if (visible && adapter != null) {
            adapter.setWords(new _Recent().getRecentWordList(RECENT_WORD_COUNT));
        }
    }

    public static class SimpleStringRecyclerViewAdapter extends RecyclerView.Adapter<SimpleStringRecyclerViewAdapter.ViewHolder> {
        final List<String> words = new ArrayList<>();

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView text;

            ViewHolder(View view) {
                super(view);
                text = (TextView) view.findViewById(android.R.id.text1);
            }
        }

        void setWords(List<String> recentWords) {
            words.clear();
            // A null list leaves the rows empty instead of throwing.
            if (recentWords != null) {
                words.addAll(recentWords);
            }
            notifyDataSetChanged();
        }

        /** Opens the explanation cards at the given word of the given letter. */
        public void ShowExplanation(int sectionPos, int charPos) {
            // A negative letter index skips repointing the cards, but the font button and the tab
            // switch still happen, so the cards keep their previous list.
            if (charPos >= 0) {
                // sectionPos serves both as the card position and as the position passed to
                // reLoadNow.
                Glossary.SetSwipeRefreshData(Glossary.GetGlossaryListSWIPE(charPos), sectionPos);
                GlossaryListFragment.reLoadNow(sectionPos);
            }
            MainActivity.showFontSetterFabIcon();
            if (MainActivity.tabLayout != null) {
                // Index 2 is the third tab, the explanation tab in the order MainActivity adds
                // them: index, words, explanation, recent.
                MainActivity.tabLayout.getTabAt(2).select();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.text.setText(words.get(position));
            // A new listener per bind holds only the adapter, not the row's position.
            holder.itemView.setOnClickListener(new ExplanationClickListener(this));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }
}
