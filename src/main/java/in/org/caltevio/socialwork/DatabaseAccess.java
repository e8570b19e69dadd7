/*
 * Wraps the passphrase-protected glossary database through SQLCipher. Callers take an instance,
 * then call open() or openDb() to get a writable handle with a transaction already begun. They run
 * their reads and writes, then call close(), which commits that transaction. Read methods return
 * counts, the terms of one letter, the images of a term and the app-manager row. Write methods add
 * or update terms, their images and history rows, and the app-manager row. Adding or updating a
 * term also edits the in-memory letter groups in Glossary._glossaryGroupSparseArray, so the
 * database and those lists change together.
 */
package in.org.caltevio.socialwork;

import android.content.Context;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseAccess {

    public static Boolean IS_LST = false;
    public static String LANG = "";
    public static String RESPECT = "";

    /**
     * Static fields initialise once, in declaration order, when the class loads. dPart and Acrobat
     * therefore keep the values LANG, RESPECT and DatabaseHelper.dPart11 held at that moment, and
     * later assignments to those fields do not change the passphrase.
     */
    public static String dPart = com.google.android.gms.wearable.R.D("") + LANG;
    // Passphrase of the encrypted database
    public static String Acrobat = dPart + RESPECT + DatabaseHelper.dPart11;
    private static DatabaseAccess instance;
    private SQLiteOpenHelper dbHelper;
    /**
     * This handle is set by open() or openDb(). Every query method reads it directly, so one of
     * those calls must come first.
     */
    private SQLiteDatabase database;

    public DatabaseAccess(Context context) {

        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Creates the instance on the first call and keeps it. The context passed on later calls is
     * not used.
     */
    public static DatabaseAccess getInstance(Context context) {

        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Returns the first column of the first row of a query built around ch, or 0 when the query
     * yields no rows.
     */
    public Integer getCharCount(char ch) {
        Integer count = 0;
        Cursor cursor = database
                .rawQuery(
                        com.google.android.gms.wearable.R.D("") + ch
                                + BuildConfig.decode(""),
                        null);

        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        return count;
    }

    public boolean update_AppMgr(apmgr appMgr, int id) {
        boolean isUpdated = true;
        // Builds one statement by joining appMgr's fields and id between fixed SQL pieces.
        String _sql = BuildConfig.decode("") + appMgr.Version_Code_ +
                com.google.android.gms.wearable.R.D("") + appMgr.Version_Name_ +
                BuildConfig.decode("") + appMgr.Flavor_ +
                com.google.android.gms.wearable.R.D("") + appMgr.Strict_Level_ +
                BuildConfig.decode("") + appMgr.Message_ +
                com.google.android.gms.wearable.R.D("") + appMgr.Info_Page_Link_ +
                BuildConfig.decode("") + appMgr.Expire_Date_Str_ +
                com.google.android.gms.wearable.R.D("") + id + BuildConfig.decode("");
        // An empty Expire_Date_Str_ switches to a second statement that leaves the expire date
        // out. It uses the same other fields in the same order.
        if (appMgr.Expire_Date_Str_.isEmpty()) {
            _sql = com.google.android.gms.wearable.R.D("") + appMgr.Version_Code_ +
                    BuildConfig.decode("") + appMgr.Version_Name_ +
                    com.google.android.gms.wearable.R.D("") + appMgr.Flavor_ +
                    BuildConfig.decode("") + appMgr.Strict_Level_ +
                    com.google.android.gms.wearable.R.D("") + appMgr.Message_ +
                    BuildConfig.decode("") + appMgr.Info_Page_Link_ +
                    com.google.android.gms.wearable.R.D("") + id + BuildConfig.decode("");
        }
        // An exception while executing is logged, and the method returns false.
        if (database.isOpen()) {
            try {
                database.execSQL(_sql);
            } catch (Exception ex) {
                Log.d(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""));
                isUpdated = false;
            }
        }
        return isUpdated;
    }

    /**
     * Marks the transaction begun in open() or openDb() as successful and ends it, which commits
     * every write made since. It then closes the handle. Writes made without this call stay
     * uncommitted.
     */
    public void close() {
        if (database != null && database.isOpen()) {
            database.setTransactionSuccessful();
            database.endTransaction();

            if (database.isOpen()) {
                database.close();
            }
        }
    }

    /**
     * Opens the writable database with the Acrobat passphrase and begins a transaction. It returns
     * the handle so callers can pass it as db to the add and update methods.
     */
    public SQLiteDatabase openDb() {
        database = dbHelper.getWritableDatabase(Acrobat);
        try {
            // A failure to begin the transaction is only logged. The handle is still stored and
            // returned.
            database.beginTransaction();
        } catch (Exception e) {
            Log.e(BuildConfig.decode(""), e.getMessage());
        }
        return database;
    }

    /**
     * Does the same as openDb() but only stores the handle in database.
     */
    public void open() {
        database = dbHelper.getWritableDatabase(Acrobat);
        try {
            database.beginTransaction();
        } catch (Exception e) {
            Log.e(BuildConfig.decode(""), e.getMessage());
        }
    }

    /**
     * Lists the terms of one letter. A query with no rows gives an empty list, never null.
     */
    public List<Glossary> getGlossaryTerms(char ch) {

        List<Glossary> items = new ArrayList<Glossary>();

        Cursor cursor = database
                .rawQuery(
                        com.google.android.gms.wearable.R.D("")
                                + ch + BuildConfig.decode(""),
                        null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Glossary item = new Glossary();
            // Columns are read by position, so the query must return _Id, _Id_Enc, _En_Word,
            // _Ta_Word, _En_Explanation and _Ta_Explanation, in that order.
            item._Id = cursor.getInt(0);
            item._Id_Enc = cursor.getString(1);
            item._En_Word = cursor.getString(2);
            item._Ta_Word = cursor.getString(3);
            item._En_Explanation = cursor.getString(4);
            item._Ta_Explanation = cursor.getString(5);
            items.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }

    /**
     * Returns the integer in the first column of the first row. It returns 0 when there is no row
     * or the query throws, and the error is logged.
     */
    public Integer getMaxId() {
        Integer id = 0;
        try {
            Cursor cursor = database
                    .rawQuery(
                            com.google.android.gms.wearable.R.D(""),
                            null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                id = cursor.getInt(0);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception ex) {
            Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
        }
        return id;
    }

    /**
     * Works like getMaxId but runs its own query.
     */
    public Integer getMaxEditId() {
        Integer id = 0;
        try {
            Cursor cursor = database
                    .rawQuery(
                            com.google.android.gms.wearable.R.D(""),
                            null);

            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                id = cursor.getInt(0);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception ex) {
            Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
        }
        return id;
    }

    /**
     * Inserts a term and its images through db, then appends the term to its letter group in
     * memory. A null glossary does nothing. Every exception is caught and logged, not thrown.
     */
    public void addSocialWorkGlossaryTerms(Glossary glossary, SQLiteDatabase db) {

        if (glossary != null) {
            try {
                if (db.isOpen()) {

                    String _sql = com.google.android.gms.wearable.R.D("");

                    // The row and the in-memory groups are written only while both db and this
                    // object's own database handle are open. The images below need only db to be
                    // open.
                    if (database.isOpen()) {
                        try {
                            try {
                                // The six values are bound to the statement's placeholders in this
                                // order: _Id, _Id_Enc, _En_Word, _Ta_Word, _En_Explanation,
                                // _Ta_Explanation.
                                db.execSQL(
                                        _sql,
                                        new String[]{String.valueOf(glossary._Id),
                                                glossary._Id_Enc, glossary._En_Word, glossary._Ta_Word,
                                                glossary._En_Explanation, glossary._Ta_Explanation});
                            } catch (SQLiteException e) {
                                Log.d(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
                                // Rethrowing skips the in-memory update below, so a term whose
                                // insert failed is never added to its group. The catch further
                                // down logs the error.
                                throw e;
                            }

                            // The group is the one at the position Utl_.GetCharPos gives for the
                            // first character of the English word.
                            int charPos = Utl_.GetCharPos(Utl_.GetFirstCharFromString(glossary._En_Word));
                            GlossaryGroup glossaryGroup = Glossary._glossaryGroupSparseArray.get(charPos);
                            glossaryGroup._gls.add(glossary);

                            // The size is read after the add, so numbering is 1-based. For
                            // example, a group of 4 terms numbers this term 5 and stores "5" +
                            // splitter + word.
                            int index = glossaryGroup._gls.size();
                            glossaryGroup._en_words.add(index + AppConstants.WORD_LINE_NUMBER_SPLITTER + glossary._En_Word);
                            // GLOSSARY_LIST_SWIPE now refers to the group's own list object.
                            Glossary.GLOSSARY_LIST_SWIPE = glossaryGroup._gls;
                        } catch (Exception e) {
                            Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
                        }
                    }

                    // Copy Images
                    if (glossary.img_s != null && glossary.img_s.size() > 0) {
                        // Each image becomes one statement, with its 1-based place in img_s as its
                        // order value. Single quotes in the name and alt text are doubled so they
                        // stay inside the SQL string literals.
                        for (int i = 0; i < glossary.img_s.size(); i++) {
                            String sqlImg = BuildConfig.decode("") +
                                    glossary.img_s.get(i).Name_.replace("'", "''") + com.google.android.gms.wearable.R.D("") + glossary.img_s.get(i).Size_ +
                                    BuildConfig.decode("") + glossary._Id + com.google.android.gms.wearable.R.D("") +
                                    glossary.img_s.get(i).Alt_Text_.replace("'", "''") + BuildConfig.decode("") + glossary.img_s.get(i).Is_Share_ +
                                    com.google.android.gms.wearable.R.D("") + glossary.img_s.get(i).Is_Show_Gallery_
                                    + BuildConfig.decode("") + (i + 1) + com.google.android.gms.wearable.R.D("") + glossary.img_s.get(i).Is_Active_ +
                                    BuildConfig.decode("");
                            // A failing image statement jumps to the outer catch, so the remaining
                            // images of this term are not written.
                            db.execSQL(sqlImg);
                        }
                    }
                }
            } catch (Exception ex) {
                Log.e(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""));
            }
        }
    }

    /**
     * Updates a term through db, keeps its letter group in memory in step, replaces its images and
     * writes a history row. A null glossary does nothing, and failures are logged, not thrown.
     */
    public void updateSocialWorkGlossaryTerms(Glossary glossary, SQLiteDatabase db) {

        if (glossary != null) {
            try {
                if (db.isOpen()) {

                    // _Id goes into the SQL text. The other six values are bound to placeholders
                    // in this order: _Id_Enc, _En_Word, _Ta_Word, _En_Explanation,
                    // _Ta_Explanation, _Is_Active.
                    String _sql = com.google.android.gms.wearable.R.D("")
                            + String.valueOf(glossary._Id) + BuildConfig.decode("");
                    if (database.isOpen()) {

                        try {
                            try {
                                db.execSQL(
                                        _sql,
                                        new String[]{glossary._Id_Enc, glossary._En_Word, glossary._Ta_Word,
                                                glossary._En_Explanation, glossary._Ta_Explanation,
                                                glossary._Is_Active});
                            } catch (SQLiteException e) {
                                // Unlike the add path, this failure is not rethrown. The in-memory
                                // group is therefore still updated even when the row update
                                // failed.
                                Log.d(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""));
                            }

                            int charPos = Utl_.GetCharPos(Utl_.GetFirstCharFromString(glossary._En_Word));
                            GlossaryGroup glossaryGroup = Glossary._glossaryGroupSparseArray.get(charPos);
                            // index starts at the list size as a not-found marker. The loop has no
                            // break, so if several entries share the id, the last one wins.
                            int index = glossaryGroup._gls.size();
                            for (int i = 0; i < glossaryGroup._gls.size(); i++) {
                                if (glossaryGroup._gls.get(i)._Id.equals(glossary._Id)) {
                                    index = i;
                                }
                            }
                            if (index < glossaryGroup._gls.size()) {
                                glossaryGroup._gls.set(index, glossary);
                                glossaryGroup._en_words.set(index, (index + 1) + AppConstants.WORD_LINE_NUMBER_SPLITTER + glossary._En_Word);
                            } else {
                                glossaryGroup._gls.add(glossary);
                                glossaryGroup._en_words.add((index + 1) + AppConstants.WORD_LINE_NUMBER_SPLITTER + glossary._En_Word);
                            }
                            Glossary.GLOSSARY_LIST_SWIPE = glossaryGroup._gls;
                        } catch (Exception e) {
                            Log.e(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""));
                        }
                    }

                    // Copy Images
                    if (glossary.img_s != null && glossary.img_s.size() > 0) {
                        // Images are replaced only for a positive id, and only when deleting the
                        // old image rows succeeded. Otherwise the old rows stay and the new ones
                        // are not written.
                        if (glossary._Id.intValue() > 0) {
                            if (deleteImages(glossary._Id, db)) {
                                for (int i = 0; i < glossary.img_s.size(); i++) {
                                    // The image statements use the same layout as in the add path:
                                    // a 1-based order value and doubled quotes in the name and alt
                                    // text.
                                    String sqlImg = com.google.android.gms.wearable.R.D("") +
                                            glossary.img_s.get(i).Name_.replace("'", "''") + BuildConfig.decode("") + glossary.img_s.get(i).Size_ +
                                            com.google.android.gms.wearable.R.D("") + glossary._Id + BuildConfig.decode("") +
                                            glossary.img_s.get(i).Alt_Text_.replace("'", "''") + com.google.android.gms.wearable.R.D("") + glossary.img_s.get(i).Is_Share_ +
                                            BuildConfig.decode("") + glossary.img_s.get(i).Is_Show_Gallery_
                                            + com.google.android.gms.wearable.R.D("") + (i + 1) + BuildConfig.decode("") + glossary.img_s.get(i).Is_Active_ +
                                            com.google.android.gms.wearable.R.D("");
                                    db.execSQL(sqlImg);
                                }
                            }
                        }
                    }

                    // The history row is written whenever db is open, whether or not the images
                    // were replaced. It is skipped if an image statement threw.
                    insertHistId(glossary, db);
                }

            } catch (Exception ex) {
                Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
            }
        }
    }

    /**
     * Builds the history statement from _E_Id and _Id placed directly in the SQL text. A failure
     * is only logged.
     */
    public void insertHistId(Glossary glossary, SQLiteDatabase db) {
        String _sql = BuildConfig.decode("") + glossary._E_Id + com.google.android.gms.wearable.R.D("") +
                glossary._Id + BuildConfig.decode("");
        try {
            db.execSQL(_sql);
        } catch (Exception ex) {
            Log.d(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""));
        }
    }

    /**
     * Returns true only when the delete statement for this id ran without an exception.
     */
    public boolean deleteImages(int id, SQLiteDatabase db) {

        boolean _result = false;
        String _sql = BuildConfig.decode("")
                + id + com.google.android.gms.wearable.R.D("");
        try {
            db.execSQL(_sql);
            _result = true;
        } catch (Exception ex) {
            Log.d(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""));
        }
        return _result;
    }

    /**
     * Returns null, not an empty list, when getImageCount reports no images, so callers must check
     * for null.
     */
    public List<ImageInfo> getImages(int glossaryId) {
        List<ImageInfo> images = null;
        Integer count = getImageCount(glossaryId);
        if (count > 0) {

            images = new ArrayList<ImageInfo>();

            Cursor cursor = database
                    .rawQuery(
                            com.google.android.gms.wearable.R.D("")
                                    + glossaryId + BuildConfig.decode(""),
                            null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ImageInfo image = new ImageInfo();
                // Columns are read by position into Id_, Name_, Size_, Glossary_Id_, Alt_Text_,
                // Is_Share_ and Is_Show_Gallery_, in that order.
                image.Id_ = cursor.getInt(0);
                image.Name_ = cursor.getString(1);
                image.Size_ = cursor.getInt(2);
                image.Glossary_Id_ = cursor.getInt(3);
                image.Alt_Text_ = cursor.getString(4);
                image.Is_Share_ = cursor.getInt(5);
                image.Is_Show_Gallery_ = cursor.getInt(6);
                images.add(image);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return images;
    }

    /**
     * Returns the first column of the first row of a query built around glossaryId, or 0 when
     * there is no row.
     */
    public Integer getImageCount(int glossaryId) {
        Integer count = 0;
        Cursor cursor = database
                .rawQuery(
                        com.google.android.gms.wearable.R.D("")
                                + glossaryId + BuildConfig.decode(""),
                        null);

        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            count = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        return count;
    }

    /**
     * Reads the app-manager row for id, taking columns by name. It returns null when there is no
     * row. On an exception it prints the stack trace and returns whatever was filled so far.
     */
    apmgr getAppManager(int id) {
        apmgr appMgr = null;
        Cursor cursor = null;
        try {

            cursor = database.rawQuery(
                            com.google.android.gms.wearable.R.D("")
                                    + id + BuildConfig.decode(""),
                            null);

            if (cursor.moveToFirst()) {
                // Each row replaces appMgr with a new object, so with several rows only the last
                // is returned.
                do {
                    appMgr = new apmgr();
                    // Integer.parseInt throws on a non-numeric id. That exception goes to the
                    // outer catch, leaving the new appMgr with its fields unset.
                    appMgr.Id_ = Integer.parseInt(cursor.getString(cursor.getColumnIndex("")));
                    appMgr.Version_Code_ = cursor.getString(cursor.getColumnIndex(com.google.android.gms.wearable.R.D("")));
                    appMgr.Version_Name_ = cursor.getString(cursor.getColumnIndex(BuildConfig.decode("")));
                    appMgr.Flavor_ = cursor.getString(cursor.getColumnIndex(com.google.android.gms.wearable.R.D("")));
                    appMgr.Strict_Level_ = cursor.getString(cursor.getColumnIndex(BuildConfig.decode("")));
                    appMgr.Message_ = cursor.getString(cursor.getColumnIndex(com.google.android.gms.wearable.R.D("")));
                    appMgr.Info_Page_Link_ = cursor.getString(cursor.getColumnIndex(BuildConfig.decode("")));
                    String expDt = "";
                    // The expire date is read in its own try, so a failure there leaves expDt
                    // empty and the rest of the row is still read.
                    try {
                        expDt = cursor.getString(cursor.getColumnIndex(com.google.android.gms.wearable.R.D("")));
                    } catch (Exception e) {
                        Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""), e);
                    }
                    SimpleDateFormat inputFormat = new SimpleDateFormat(BuildConfig.decode(""), Locale.ENGLISH);
                    // A null or empty date skips parsing. A date that fails to parse is logged. In
                    // both cases Expire_Date_ stays unset.
                    if (expDt != null && !expDt.isEmpty()) {
                        try {
                            appMgr.Expire_Date_ = inputFormat.parse(expDt);
                        } catch (ParseException pe) {
                            Log.e(com.google.android.gms.wearable.R.D(""), BuildConfig.decode(""), pe);
                        }
                    }
                    String _dt_str = cursor.getString(cursor.getColumnIndex(com.google.android.gms.wearable.R.D("")));
                    appMgr.Is_Active_ = _dt_str.equals("");
                    String _dt_str1 = cursor.getString(cursor.getColumnIndex(BuildConfig.decode("")));
                    SimpleDateFormat inputFormat1 = new SimpleDateFormat(com.google.android.gms.wearable.R.D(""), Locale.ENGLISH);
                    // A creation date that fails to parse is logged and leaves Created_At_ unset.
                    try {
                        Date _dt = inputFormat1.parse(_dt_str1);
                        appMgr.Created_At_ = _dt;
                    } catch (ParseException pe) {
                        Log.e(BuildConfig.decode(""), com.google.android.gms.wearable.R.D(""), pe);
                    }
                } while (cursor.moveToNext());

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally closes the cursor only if an exception left it open, since the success
            // path has already closed it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return appMgr;
    }
}
