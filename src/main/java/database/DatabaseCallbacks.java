package database;

/**
 * Lets the open helper forward SQLCipher create and upgrade events to its SyncDatabase.
 */
interface DatabaseCallbacks {
    void onCreate2(net.sqlcipher.database.SQLiteDatabase db);
    void onUpgrade2(net.sqlcipher.database.SQLiteDatabase db, int oldVersion, int newVersion);
}
