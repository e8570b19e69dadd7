/*
 * Keeps the app's own plain SQLite data in two tables, recent words and about content, both
 * created on first open at version 1. Each public method opens the database, does one query or
 * write, and closes it before returning, so a new handler per call works. addRecent and
 * getRecentList work together through the AUTOINCREMENT id, which gives a re-added word the
 * highest id.
 */
package in.org.caltevio.socialwork;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own data: the recent words and the about content.
 */
public class AppDatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "appdata.db";
    private static final String TABLE_RECENT = "recent";
    private static final String TABLE_ABOUT = "about";

    public AppDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_RECENT
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, word TEXT NOT NULL, is_active INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_ABOUT
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL, is_active INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records a word as the most recent one; an earlier record of the same word goes. */
    public boolean addRecent(_Recent recent) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Deleting first gives a re-added word a new, higher id. For example, adding "A", then
            // "B", then "A" leaves B with id 2 and A with id 3.
            db.delete(TABLE_RECENT, "word = ?", new String[]{recent.Recent_Word_});
            ContentValues values = new ContentValues();
            values.put("word", recent.Recent_Word_);
            values.put("is_active", recent.IsActive_ ? 1 : 0);
            // insert returns -1 on failure, so false means no row was written. The finally closes
            // the database in both cases.
            return db.insert(TABLE_RECENT, null, values) != -1;
        } finally {
            db.close();
        }
    }

    /** The most recent words first, at most {@code maxCount}. */
    public List<_Recent> getRecentList(int maxCount) {
        List<_Recent> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Rows come newest id first, capped by LIMIT maxCount. In the example above, maxCount 1
        // gives only "A".
        Cursor cursor = db.query(TABLE_RECENT, null, null, null, null, null, "id DESC", String.valueOf(maxCount));
        try {
            while (cursor.moveToNext()) {
                list.add(readRecent(cursor));
            }
        } finally {
            // The cursor is closed before its database, even when reading a row throws.
            cursor.close();
            db.close();
        }
        return list;
    }

    public _Recent getRecent(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_RECENT, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? readRecent(cursor) : null;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * Columns are read by name, so their order in the table does not matter. Any is_active value
     * other than 1 reads as false.
     */
    private static _Recent readRecent(Cursor cursor) {
        _Recent recent = new _Recent();
        recent.Id_ = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        recent.Recent_Word_ = cursor.getString(cursor.getColumnIndexOrThrow("word"));
        recent.IsActive_ = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
        return recent;
    }

    public boolean addAboutContent(AboutContent about) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // An id of 0 or less is left out so AUTOINCREMENT assigns one. A positive id is
            // written as given.
            if (about.Id_ > 0) {
                values.put("id", about.Id_);
            }
            values.put("content", about.Content_);
            values.put("is_active", about.IsActive_ ? 1 : 0);
            // CONFLICT_REPLACE overwrites a row that already has this id, so storing id 1 again
            // replaces it instead of failing.
            return db.insertWithOnConflict(TABLE_ABOUT, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } finally {
            db.close();
        }
    }

    public AboutContent getAboutContent(int id) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_ABOUT, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            // Returns null when no row has this id. AboutActivity relies on that null to know it
            // must fill the table.
            if (!cursor.moveToFirst()) {
                return null;
            }
            AboutContent about = new AboutContent();
            about.Id_ = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            about.Content_ = cursor.getString(cursor.getColumnIndexOrThrow("content"));
            about.IsActive_ = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1;
            return about;
        } finally {
            cursor.close();
            db.close();
        }
    }
}
