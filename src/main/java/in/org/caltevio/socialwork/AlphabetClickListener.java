/*
 * Handles a tap on an alphabet entry. When the word tree's shared section adapter exists, it
 * collapses the letter sections and expands the one at this listener's position. In every case it
 * then hides the font-setter button and switches to the second tab.
 */
package in.org.caltevio.socialwork;

import android.view.View;

class AlphabetClickListener implements View.OnClickListener {
    final WordListSection tabHost;
    final int position;
    AlphabetClickListener(WordListSection tabHost, int position) {
        this.tabHost = tabHost;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SectionedRecyclerViewAdapter adapter = WordTreeFragment.sectionAdapter;
        if(adapter != null) {
            // collapse all 26 alphabet sections before expanding the chosen one
            for (int i = 0; i < 26; i++) {
                WordSection section = (WordSection) adapter.getSectionForPosition(i);
                section.expanded = false;
            }

            // The same position is used both to look up the section in the adapter and as the
            // index passed to expandSection.
            WordSection section = (WordSection) adapter.getSectionForPosition(position);
            section.expandSection(position, WordTreeFragment.HEADER_HOLDER);
        }
        MainActivity.hideFontSetterFabIcon();
        // Tab index 1 is selected even when the adapter is null.
        MainActivity.tabLayout.getTabAt(1).select();
    }
}
