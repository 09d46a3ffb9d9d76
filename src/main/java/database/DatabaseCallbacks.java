/*
 * Callbacks that a SQLCipher open helper forwards when it creates or upgrades a database.
 */
package database;

interface DatabaseCallbacks {
    void onCreate(net.sqlcipher.database.SQLiteDatabase db);
    void onUpgrade(net.sqlcipher.database.SQLiteDatabase db, int oldVersion, int newVersion);
}
