package storage;

import android.database.sqlite.SQLiteDatabase;

/**
 * The open legacy database of CoreDataHelper and whether it is backed up whenever it is opened.
 */
public class DatabaseState {
    public SQLiteDatabase database;
    public boolean backupOnOpen;

    public DatabaseState(boolean backupOnOpen) {
        this.backupOnOpen = backupOnOpen;
    }
}
