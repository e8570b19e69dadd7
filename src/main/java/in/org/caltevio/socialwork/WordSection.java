/*
 * One collapsible letter section of the word tree, holding its title and its word list. While
 * collapsed it reports zero content rows, so the sectioned adapter shows only its header. Binding
 * attaches listeners that either toggle the section or open a word. openWordsTab loads the
 * letter's glossary list at a word position and selects the third tab. expandSection marks the
 * section open, records it as the current letter, scrolls it to the top and refreshes the adapter.
 */
package in.org.caltevio.socialwork;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.List;

class WordSection extends StatelessSection {
    String title;
    List<String> items;
    boolean expanded = false;
    final WordTreeFragment owner;

    public void openWordsTab(int sectionPos, int charPos)
    {
        // A negative letter index skips loading, but the font-setter button and the tab switch
        // still happen.
        if(charPos >= 0)
        {
            List<Glossary> glossaries = Glossary.GetGlossaryListSWIPE(charPos);
            Glossary.GLOSSARY_INDEX_SWIPE_REFERESH_FONT_SETTER = charPos;

            Glossary.SetSwipeRefreshData(glossaries, sectionPos);
            GlossaryListFragment.reLoadNow(sectionPos);
        }

        TabLayout tabLayout = MainActivity.tabLayout;

        MainActivity.showFontSetterFabIcon();
        if(tabLayout != null) {
            try {
                tabLayout.getTabAt(2).select();
            } catch (Exception ex) {
                Log.e(net.sqlcipher.R.D(""), BuildConfig.decodeString(""));
            }

        }
    }

    public WordSection(WordTreeFragment owner, String title, List<String> items) {
        super(R.layout.sec_exafor_hdr, R.layout.sec_exafor_itm);
        this.owner = owner;
        this.title = title;
        this.items = items;
    }

    @Override
    public int getContentItemsTotal() {
        // An expanded section with 5 words adds 5 rows below its header; a collapsed one adds
        // none.
        return expanded ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(this.owner, view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        String item = items.get(position);
        itemHolder.itemText.setText(item);
        // A new listener is made on each bind, so it always holds the holder now showing this row.
        itemHolder.itemLayout.setOnClickListener(new SectionItemClickListener(this, itemHolder));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TreeHeaderViewHolder(this.owner, view);
    }
    public void expandSection(int position, RecyclerView.ViewHolder holder)
    {

        TreeHeaderViewHolder headerHolder = (TreeHeaderViewHolder) holder;

        expanded = true;

        // The same value serves as the letter index and as the adapter position to scroll to,
        // placed 0 pixels from the top.
        Glossary.CURRENT_ALPHABET_INDEX_ = position;

        WordTreeFragment.m_LayoutManager.scrollToPositionWithOffset(position, 0);
        WordTreeFragment.sectionAdapter.notifyDataSetChanged();


    }
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        TreeHeaderViewHolder headerHolder = (TreeHeaderViewHolder) holder;
        headerHolder.headerText.setText(title);
        // The listener receives the holder twice, once as stored for expandSection and once typed
        // for the arrow.
        headerHolder.headerLayout.setOnClickListener(new HeaderClickListener(this, holder, headerHolder));
    }
}
