/*
 * Toggles a letter section of the word tree when its header is clicked. It stores the clicked
 * holder in a shared static and flips the section's expanded flag. It also records the letter
 * index parsed from the header text, rotates the arrow to match the new state and refreshes the
 * whole section adapter.
 */
package in.org.caltevio.socialwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class HeaderClickListener implements View.OnClickListener {
    final WordSection section;
    final RecyclerView.ViewHolder holder;
    final TreeHeaderViewHolder itemHolder;

    HeaderClickListener(WordSection section, RecyclerView.ViewHolder holder, TreeHeaderViewHolder itemHolder) {
        this.section = section;
        this.holder = holder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onClick(View v) {

        // expandSection later casts this stored holder to a header holder when an alphabet entry
        // is tapped.
        WordTreeFragment.HEADER_HOLDER = holder;

        section.expanded = !section.expanded;

        TextView t = (TextView) v.findViewById(R.id.tvTreeViewHeader);
        String s = t.getText().toString();

        // The header text is the letter title, turned into a letter index here.
        Glossary.CURRENT_ALPHABET_INDEX_ = Utl_.GetCharPos(s);

        if (section.expanded) {
            itemHolder.arrowImage.setRotation(-90);
        } else {
            itemHolder.arrowImage.setRotation(359);
        }

        WordTreeFragment.sectionAdapter.notifyDataSetChanged();
    }
}
