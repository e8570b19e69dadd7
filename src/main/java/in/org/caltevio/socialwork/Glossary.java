/*
 * Holds the fields of one glossary term, and in static fields the glossary state that screens
 * share: the per-letter groups, the full term and word lists, and the list and position that the
 * explanation cards show. GetGlossaryListSWIPE fetches one letter's terms, and SetSwipeRefreshData
 * points the cards at such a list and a position within it.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.util.SparseArray;

import java.util.List;

/**
 * A glossary term, and the glossary that the splash loads into memory, a group per letter.
 */
public class Glossary {
    public Integer _Id = 0;
    public int _E_Id = 0;
    public String _Id_Enc = "";
    public String _En_Word = "";
    public String _Ta_Word = "";
    public String _En_Explanation = "";
    public String _Ta_Explanation = "";
    public String _Is_Active = "";
    public List<ImageInfo> img_s;
    public boolean _IsAllImageLoaded_FromDb = false;

    public static SparseArray<GlossaryGroup> _glossaryGroupSparseArray;
    public static List<Glossary> GLOSSARY_LIST;
    public static List<String> GLOSSARY_WORD_LIST;
    /** The terms the explanation cards page through. */
    public static List<Glossary> GLOSSARY_LIST_SWIPE;
    /** The position in GLOSSARY_LIST_SWIPE that the cards show. */
    public static int GLOSSARY_INDEX_SWIPE = 0;
    public static int GLOSSARY_INDEX_SWIPE_REFERESH_FONT_SETTER = 0;
    public static int CURRENT_WORD_POSITION_ = 0;
    public static int CURRENT_EXPLANATION_READING_POSITION_ = 0;
    public static int CURRENT_ALPHABET_INDEX_ = 0;
    public static boolean IS_DAY_NIGHT_MODE_EXPLANATION_CURRENT_READING_ = false;

    /**
     * Opens the shared database only for this query and closes it in finally, so it is closed even
     * when the query throws.
     */
    public List<ImageInfo> getImages(Context context, int glossaryId) {
        DatabaseAccess db = DatabaseAccess.getInstance(context);
        db.open();
        try {
            return db.getImages(glossaryId);
        } finally {
            db.close();
        }
    }

    public static List<Glossary> GetGlossaryListSWIPE(int index) {
        // The index must be a key of the loaded groups; SparseArray.get returns null for a missing
        // key, and reading _gls from that null throws.
        return _glossaryGroupSparseArray.get(index)._gls;
    }

    public static void SetSwipeRefreshData(List<Glossary> glossaries, int position) {
        GLOSSARY_LIST_SWIPE = glossaries;
        GLOSSARY_INDEX_SWIPE = position;
    }

    /**
     * Linear, case-sensitive match on _En_Word that returns the first matching index, or -1 when
     * there is no match or the list is empty.
     */
    public static int GetWordPosition(List<Glossary> glossaries, String word) {
        for (int i = 0; i < glossaries.size(); i++) {
            if (glossaries.get(i)._En_Word.equals(word)) {
                return i;
            }
        }
        return -1;
    }
}
