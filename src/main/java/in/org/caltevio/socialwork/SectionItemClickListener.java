/*
 * Handles a click on a word in the tree. It turns the holder's adapter position into a position
 * within its section, stores that as the current word position, and opens the words tab for the
 * section's letter. It then saves the row's word as a recent word.
 */
package in.org.caltevio.socialwork;

import android.view.View;
import android.widget.TextView;

class SectionItemClickListener implements View.OnClickListener {
    final WordSection section;
    final ItemViewHolder holder;
    SectionItemClickListener(WordSection section, ItemViewHolder holder) {
        this.section = section;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final int sectionPos = WordTreeFragment.sectionAdapter.getSectionPosition(holder.getAdapterPosition());

        if (Glossary.CURRENT_WORD_POSITION_ != sectionPos)
            Glossary.CURRENT_WORD_POSITION_ = sectionPos;

        // The section title is lower-cased before being turned into a letter index.
        final int charPos = Utl_.GetCharPos(section.title.toLowerCase());
        section.openWordsTab(sectionPos , charPos);

        TextView tvItem = (TextView) v.findViewById(R.id.tvItem);


        _Recent recent = new _Recent();
        String recentWord = tvItem.getText().toString();
        // The displayed row text is reduced to the bare word before it is saved as recent.
        String eWord = Utl_.GetWordOnlyFromWordWithDoubleSpaceLineNumber(recentWord);
        recent.Recent_Word_ = eWord;
        recent.addRecentWord(recent);

    }
}
