/*
 * Builds the index tab as a two-column grid. The grid holds one section of 26 tiles, A to Z, and
 * each tile is labelled with how many terms the matching glossary group holds.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The index tab: a tile per letter with its count of words.
 */
public class CharKolaListFragment extends Fragment {
    SectionedRecyclerViewAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<KolaEntry> entries = new ArrayList<>();
        // Tile i shows the letter 'A' + i and the size of group i; for example, i = 2 gives "C".
        // _glossaryGroupSparseArray must already hold groups 0 to 25 when this runs.
        for (int i = 0; i < 26; i++) {
            entries.add(new KolaEntry(this, String.valueOf((char) ('A' + i)),
                    String.valueOf(Glossary._glossaryGroupSparseArray.get(i)._gls.size())));
        }
        adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new WordListSection(this, AppConstants.INDEX_TAB, entries));

        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Resources.getIdentifier returns 0 when the app's package has no resource with that name and
     * type.
     */
    public int getResourceID(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
