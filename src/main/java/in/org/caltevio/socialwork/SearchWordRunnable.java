/*
 * Jumps to a glossary word chosen from search. When the selected search item is a String, it finds
 * the matching glossary entry, hides the soft keyboard and clears the search box. It then loads
 * that letter's word list positioned on the word, shows the font-setter button and selects the
 * third tab. Nothing after the keyboard step runs when the first letter maps to a negative index.
 */
package in.org.caltevio.socialwork;

import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

class SearchWordRunnable implements Runnable {
    final SearchItemClickListener owner;

    SearchWordRunnable(SearchItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        if (owner.activity.selectedSearchItem instanceof String) {

            // The word list and the glossary list are parallel, so the word's index picks its
            // entry.
            int idx = Glossary.GLOSSARY_WORD_LIST.indexOf(owner.activity.selectedSearchItem);
            Glossary glossary = Glossary.GLOSSARY_LIST.get(idx);
            String En_Word = glossary._En_Word.trim();
            // The letter comes from the trimmed word, so leading spaces do not change which letter
            // is used.
            char alphabetFound = En_Word.charAt(0);

            InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(net.sqlcipher.R.D(""));
            imm.hideSoftInputFromWindow(owner.activity.searchTextView.getWindowToken(), 0);

            owner.activity.searchTextView.setText("");
            owner.activity.searchTextView.setCursorVisible(false);
            final int sectionPos;
            final int charPos = Utl_.GetCharPos(Character.toString(alphabetFound).toLowerCase());

            if(charPos >= 0)
            {
                List<Glossary> glossaries = Glossary.GetGlossaryListSWIPE(charPos);
                // The word is matched by its untrimmed English text within this letter's list.
                sectionPos = Glossary.GetWordPosition(glossaries, glossary._En_Word);
                Glossary.SetSwipeRefreshData(glossaries, sectionPos);
                GlossaryListFragment.reLoadNow(sectionPos);
                TabLayout tabLayout = MainActivity.tabLayout;
                if (tabLayout != null) {
                    try {
                        MainActivity.showFontSetterFabIcon();
                        try {
                            // getTabAt returns null for a missing tab, and the inner catch handles
                            // the resulting exception.
                            tabLayout.getTabAt(2).select();
                        } catch (NullPointerException ex) {
                            Log.e(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
                        }
                    } catch (Exception ex) {
                        Log.e(BuildConfig.decodeString(""), net.sqlcipher.R.D(""));
                    }
                }

            }
        }
    }
}
