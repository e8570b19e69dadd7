/*
 * Builds the word-tree tab: one section per letter from A to Z, each fed that letter's English
 * word list from Glossary. The sections live in a RecyclerView that is the fragment's whole view.
 * The adapter and layout manager are kept in static fields, so other code reaches the current tree
 * through them; each onCreateView replaces both.
 */
package in.org.caltevio.socialwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The word tree tab: a section per letter that opens to its words.
 */
public class WordTreeFragment extends Fragment {
    public static SectionedRecyclerViewAdapter sectionAdapter;
    public static LinearLayoutManager m_LayoutManager;
    public static RecyclerView.ViewHolder HEADER_HOLDER;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // Letter i is the char 'A' + i, so i = 2 gives "C", and it reads glossary group i; the
        // group array must hold all 26 indexes.
        for (int i = 0; i < 26; i++) {
            sectionAdapter.addSection(new WordSection(this, String.valueOf((char) ('A' + i)),
                    Glossary._glossaryGroupSparseArray.get(i)._en_words));
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        m_LayoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(m_LayoutManager);
        recyclerView.setAdapter(sectionAdapter);
        return recyclerView;
    }
}
