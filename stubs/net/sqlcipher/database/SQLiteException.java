// Stand-in for SQLCipher's SQLiteException (SQLCipher's native library can't load on a JVM).
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message) {
        super(message);
    }
}
