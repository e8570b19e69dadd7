/*
 * Builds the glossary in memory: 26 groups, A to Z, of WORDS_PER_LETTER terms each, held in
 * Glossary's static list, word list and sparse array. reset clears the static fields the app
 * shares between tests, including the DatabaseAccess singleton, and load calls it first, so each
 * test begins from the same state. The remaining helpers lay out and scroll a RecyclerView so its
 * view holders exist, and pump the main looper while background threads work.
 */
package in.org.caltevio.socialwork;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The glossary in memory, as the splash's loader leaves it, and the app's static state reset between tests.
 */
final class TestGlossary {
    /**
     * SyncServiceTest checks a group's size against this after an edit.
     */
    static final int WORDS_PER_LETTER = 15;

    static void load() throws Exception {
        reset();
        Glossary._glossaryGroupSparseArray = new SparseArray<>();
        Glossary.GLOSSARY_LIST = new ArrayList<>();
        Glossary.GLOSSARY_WORD_LIST = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            char letter = (char) ('A' + i);
            GlossaryGroup group = new GlossaryGroup(String.valueOf(letter));
            group._gls = new ArrayList<>();
            group._en_words = new ArrayList<>();
            for (int k = 0; k < WORDS_PER_LETTER; k++) {
                Glossary term = new Glossary();
                // Ids are letter index * 100 + k + 1, so C (i = 2), k = 4 gives 205. They stay
                // unique while WORDS_PER_LETTER is at most 100.
                term._Id = i * 100 + k + 1;
                term._En_Word = letter + "word" + k;
                term._Ta_Word = "tamil " + letter + k;
                term._En_Explanation = "explanation of " + term._En_Word;
                term._Ta_Explanation = "tamil explanation of " + term._En_Word;
                term._IsAllImageLoaded_FromDb = true;
                Glossary.GLOSSARY_WORD_LIST.add(term._En_Word);
                Glossary.GLOSSARY_LIST.add(term);
                group._gls.add(term);
                // Entries are numbered from 1 and joined by the app's splitter; A's second word
                // becomes "2", the splitter, then "Aword1".
                group._en_words.add((k + 1) + AppConstants.WORD_LINE_NUMBER_SPLITTER + term._En_Word);
            }
            // Keys are 0 to 25 in ascending order, so append always adds at the end.
            Glossary._glossaryGroupSparseArray.append(i, group);
        }
    }

    /**
     * The font size goes back to -1, and the two static MainActivity views are dropped so no test
     * holds the previous activity's views.
     */
    static void reset() throws Exception {
        Glossary._glossaryGroupSparseArray = null;
        Glossary.GLOSSARY_LIST = null;
        Glossary.GLOSSARY_WORD_LIST = null;
        Glossary.GLOSSARY_LIST_SWIPE = null;
        Glossary.GLOSSARY_INDEX_SWIPE = 0;
        AppConstants.EXPLANATION_FONT_SIZE = -1;
        AppConstants.IS_LIVE_UI = false;
        MainActivity.fontSetterFab = null;
        MainActivity.tabLayout = null;
        // Clears the private static field named instance through reflection, so the next
        // DatabaseAccess.getInstance call does not get an object from an earlier test.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lays the list out on a screen of 480 x 800 pixels. */
    static void layout(RecyclerView recyclerView) {
        // RecyclerView creates its child views only during layout, so without an exact measure and
        // a layout findViewHolderForAdapterPosition finds nothing.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    /** The view holder that the list shows at the given adapter position, scrolled to it. */
    static RecyclerView.ViewHolder bind(RecyclerView recyclerView, int position) {
        layout(recyclerView);
        // scrollToPosition only records the target position; the second layout then places the
        // children around it.
        recyclerView.scrollToPosition(position);
        layout(recyclerView);
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round, so a condition that already holds costs no
        // sleep. After 100 rounds of 50 ms the loop returns without failing, so callers assert
        // afterwards.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private TestGlossary() {
    }
}
