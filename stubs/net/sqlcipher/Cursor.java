/*
 * Stand-in for net.sqlcipher.Cursor (SQLCipher for Android, net.zetetic:android-database-sqlcipher),
 * whose native library loads only on Android. Here it is simply an android.database.Cursor.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
