/*
 * Handles a tap on a row of the recent-words list. It reads the row's text1 label and resolves the
 * word's first letter to a letter index. It then finds the word's position within that letter and
 * asks the adapter to show the explanation.
 */
package in.org.caltevio.socialwork;

import android.view.View;
import android.widget.TextView;

class ExplanationClickListener implements View.OnClickListener {
    final RecentWordsFragment.SimpleStringRecyclerViewAdapter adapter;

    ExplanationClickListener(RecentWordsFragment.SimpleStringRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        String clickWord = textView.getText().toString();
        final char firstChar = Utl_.GetFirstCharFromString(clickWord);
        final int charPos = Utl_.GetCharPos(firstChar);
        final int sectionPos = Utl_.GetWordPosition(clickWord, charPos);
        // Argument order is the word position first, then the letter index.
        adapter.ShowExplanation(sectionPos, charPos);
    }
}
