/*
 * Stand-in for net.sqlcipher.CursorWrapper (SQLCipher for Android): wraps the cursor of the
 * android.database.sqlite database that the stand-in SQLiteDatabase hands every call on to.
 */
package net.sqlcipher;

public class CursorWrapper extends android.database.CursorWrapper implements Cursor {
    public CursorWrapper(android.database.Cursor cursor) {
        super(cursor);
    }
}
