// Stand-in for SQLCipher's Cursor: SQLCipher's native library can't load on a JVM, so this hands on to
// an android.database.Cursor.
package net.sqlcipher;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
