// Stand-in for SQLCipher's SQLiteDatabase: SQLCipher's native library can't load on a JVM, so this hands
// on to android.database.sqlite.SQLiteDatabase; the database is not encrypted.
package net.sqlcipher.database;

import net.sqlcipher.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return new Cursor(db.rawQuery(sql, selectionArgs));
        } catch (android.database.sqlite.SQLiteException e) {
            // Only the message survives: every failure, a constraint failure included, becomes a
            // plain SQLiteException with no cause, unlike SQLCipher, which throws its own
            // subclasses such as SQLiteConstraintException.
            throw new SQLiteException(e.getMessage());
        }
    }

    public void execSQL(String sql) {
        execSQL(sql, new Object[0]);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try {
            db.execSQL(sql, bindArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
