/*
 * Shows glossary entries in a swipe-to-refresh RecyclerView and lets other code reload, search or
 * jump within that list. onCreateView builds the list, layout manager, adapter and refresh layout
 * and stores them in static fields, so the static methods such as loadData, loadSearchData and
 * reLoadNow work only after a view has been created. Entries come from
 * Glossary.GLOSSARY_LIST_SWIPE, which is seeded with the first group the first time the fragment
 * is visible. Load-more and pull-to-refresh each post a runnable after a two-second delay.
 */
package in.org.caltevio.socialwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GlossaryListFragment extends Fragment implements GlossaryCardAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    Activity activity;

    //To cach the data which is currently added to the adapter
    public static List<Glossary> itemList;
    public static SwipeRefreshLayout swipeRefresh;
    public static GlossaryCardAdapter mAdapter;
    // We need LayoutManager to see which item is visible and which item is last
    public static LinearLayoutManager mLayoutManager;

    public static int SWIPE_PRE_DATA_COUNT_ = 10;
    public static int SWIPE_DATA_COUNT_INCREMENT_ = 10;
    public static RecyclerView mRecyclerView;

    /**
     * Negative alphabet indexes are ignored; otherwise the list for that index is fetched and
     * stored as swipe data, then reloaded and scrolled so the entry at position is on top.
     */
    public static void RestoreExplanation(int position, int index) {
        if (index >= 0) {
            List<Glossary> grList = Glossary.GetGlossaryListSWIPE(index);
            Glossary.GLOSSARY_INDEX_SWIPE_REFERESH_FONT_SETTER = index;
            Glossary.SetSwipeRefreshData(grList, position);

            reLoadNow(position);
            MainActivity.showFontSetterFabIcon();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (this.isVisible()) {

            // This is null only before the first visible showing, so the seeding and first load
            // run once.
            if (Glossary.GLOSSARY_LIST_SWIPE == null) {

                //First Time Only

                //Start Alphabet Only
                Glossary.GLOSSARY_LIST_SWIPE = Glossary._glossaryGroupSparseArray.get(0)._gls;
                loadData();
            }

            if (!visible) {
                Log.d(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
            }

            MainActivity.showFontSetterFabIcon();
        }

    }


    /**
     * A null result leaves the list empty; otherwise it holds just that one entry. More-loading is
     * set false in both cases.
     */
    public static void loadSearchData(Glossary gr) {

        itemList.clear();
        if (gr != null) {
            itemList.add(gr);
        }
        mAdapter.addAll(itemList);

        mAdapter.setMoreLoading(false);
    }

    @Override
    public void onStart() {
        super.onStart();


        Log.d(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));

        // After a day/night switch, reopens the explanation being read: with word position 3 and
        // reading position 8 it restores at 8 - 1 = 7, else at the word position. The flag is then
        // cleared, so this runs once.
        if (Glossary.IS_DAY_NIGHT_MODE_EXPLANATION_CURRENT_READING_) {

            if (Glossary.CURRENT_WORD_POSITION_ < Glossary.CURRENT_EXPLANATION_READING_POSITION_)
                RestoreExplanation(Glossary.CURRENT_EXPLANATION_READING_POSITION_ - 1, Glossary.CURRENT_ALPHABET_INDEX_);
            else
                RestoreExplanation(Glossary.CURRENT_WORD_POSITION_, Glossary.CURRENT_ALPHABET_INDEX_);
            Glossary.IS_DAY_NIGHT_MODE_EXPLANATION_CURRENT_READING_ = false;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.swiperefreshlayout_rest, container, false);
        Context context = v.getContext();
        // A new list is made for each created view, replacing the static one that the static
        // loaders fill.
        itemList = new ArrayList<>();

        // SwipeRefreshLayout
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefresh);

        // RecyclerView
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rvList);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // RecyclerView Adapter
        mAdapter = new GlossaryCardAdapter(this);
        mAdapter.setLinearLayoutManager(mLayoutManager);
        mAdapter.setRecyclerView(mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);

        // Swipeable refresh listener
        swipeRefresh.setOnRefreshListener(this);

        return v;
    }


    @Override
    @SuppressWarnings("all")
    public void onLoadMore() {
        Log.d(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
        mAdapter.setProgressMore(true);

        // The progress indicator stays up for 2000 ms before SwipeLoadMoreRunnable runs on this
        // thread's looper.
        new Handler().postDelayed(new SwipeLoadMoreRunnable(this), 2000);

    }


    public static void loadData() {
        itemList.clear();

        swipeRefresh.setRefreshing(false);

        // When the swipe index exceeds the preload count, items 0 through GLOSSARY_INDEX_SWIPE are
        // added (index 25 gives 26 items) and more-loading is turned off. Otherwise the first
        // SWIPE_PRE_DATA_COUNT_ + 1 items are added, 11 with the default of 10.
        if (GlossaryListFragment.SWIPE_PRE_DATA_COUNT_ < Glossary.GLOSSARY_INDEX_SWIPE) {

            // A list shorter than the loop bound throws on get; the exception is logged, and the
            // entries added so far still go to the adapter.
            try {
                for (int j = 0; j < Glossary.GLOSSARY_INDEX_SWIPE + 1; j++) {
                    if (Glossary.GLOSSARY_LIST_SWIPE != null)
                    {
                        itemList.add(Glossary.GLOSSARY_LIST_SWIPE.get(j));
                    }
                }

            } catch (Exception ex) {
                Log.e(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
            }
            mAdapter.addAll(itemList);
            mAdapter.setMoreLoading(false);


        } else {

            try {
                int j = 0;
                while (j < GlossaryListFragment.SWIPE_PRE_DATA_COUNT_ + 1) {
                    if (Glossary.GLOSSARY_LIST_SWIPE != null)
                        itemList.add(Glossary.GLOSSARY_LIST_SWIPE.get(j));

                    j++;
                }
            } catch (Exception ex) {
                Log.e(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
            }
            mAdapter.addAll(itemList);
        }
    }


    @Override
    public void onRefresh() {
        Log.d(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));

        // Stop swipeRefresh


        new Handler().postDelayed(new SwipeRefreshStopRunnable(this), 2000);


    }

    public static void SetReferesing(boolean Referesh) {
        swipeRefresh.setRefreshing(Referesh);
    }

    public static void reLoadNow(int position) {
        Log.d(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
        loadData();

        // Offset 0 places the given position at the top of the list after the reload.
        mLayoutManager.scrollToPositionWithOffset(position, 0);

    }
}
