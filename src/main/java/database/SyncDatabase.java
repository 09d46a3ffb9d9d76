/*
 * A generic encrypted SQLCipher store that buffers records locally and hands them in batches to a
 * subclass to send. saveAll writes the items in one transaction through findOrCreate and saveRow,
 * then, depending on syncCounter, calls sync. sync reads up to queryLimit rows and passes them to
 * startSync together with success and failure callbacks. On success those exact rows are deleted
 * by rowid; on failure they remain for a later attempt. Subclasses supply the naming, password,
 * version, mapping and table hooks, which CallbackOpenHelper forwards.
 */
package database;

import android.content.ContentValues;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.utils.ResultCallback;
import app.utils.NetworkUtils;

public abstract class SyncDatabase<T extends RowRecord, I> implements DatabaseCallbacks {

    private final CallbackOpenHelper helper;
    private final WeakReference<Context> contextRef;
    private final SQLiteDatabase database;

    private final int syncInterval;
    private final int queryLimit;

    /**
     * Guards only the syncing flag, which keeps a second sync from starting while startSync's
     * callbacks are still pending.
     */
    private final Object lock = new Object();
    private boolean syncing = false;
    /**
     * Advances when a sync actually starts and drops back when onSyncFailed runs.
     */
    private int syncCounter = 0;

    public SyncDatabase(Context context) {
        // The native SQLCipher libraries must be loaded before the helper opens the database.
        SQLiteDatabase.loadLibs(context);
        // The abstract getters are called during construction, before subclass fields are
        // initialised, so their implementations must not depend on those fields.
        helper = new CallbackOpenHelper(context, getDatabaseName(), null, getDatabaseVersion(), this);
        contextRef = new WeakReference<>(context);
        // Opening with the password here runs onCreate or onUpgrade, which reach the subclass
        // hooks through CallbackOpenHelper.
        database = helper.getWritableDatabase(getPassword());

        syncInterval = getSyncInterval();
        queryLimit = getQueryLimit();
    }


    protected abstract String getDatabaseName();
    protected abstract String getTableName();
    protected abstract String getPassword();
    protected abstract int getDatabaseVersion();

    protected abstract int getSyncInterval();
    protected abstract int getQueryLimit();

    /**
     * Returns a where clause that identifies the existing row for item, or null when the item
     * should always become a new row.
     */
    protected abstract String selectionFor(I item, String[] selectionArgs);
    protected abstract ContentValues toContentValues(T row);
    protected abstract T fromCursor(Cursor cursor);
    protected abstract T createRow(I data);

    /**
     * All find-or-create and save steps run in a single transaction and are committed together
     * once setTransactionSuccessful is reached.
     */
    private void insertAll(List<I> list) {

        database.beginTransaction();

        for (I i : list) {
            T row = findOrCreate(i);
            saveRow(row);
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * A rowid of 0 marks a row that was never stored, so it is inserted and given its new rowid;
     * any other value updates that row. insert returns -1 on failure, which makes result false.
     */
    private synchronized boolean saveRow(T row) {
        boolean result;
        final String table = getTableName();
        boolean isUpdate = row.getRowID() != 0;
        ContentValues contentValues = toContentValues(row);

        if (isUpdate) {
            result = database.update(table, contentValues, "rowid = ?", new String[]{String.valueOf(row.getRowID())}) > 0;
        } else {
            row.setRowID(database.insert(table, null, contentValues));
            result = row.getRowID() > -1;
        }

        final String action = (isUpdate ? "UPDATE" : "INSERT");
        // rowid is added after the write, only for the log text.
        contentValues.put("rowid", row.getRowID());
        log(result, action + ":" + contentValues.toString());
        return result;
    }

    /**
     * Maps each row with fromCursor, then sets its rowid from the explicitly selected column,
     * because * does not return SQLite's implicit rowid.
     */
    private ArrayList<T> queryRows(String selection,
                                      String[] selectionArgs,
                                      String limit) {
        final String table = getTableName();
        String[] columns = {"rowid", "*"};

        Cursor cursor = database.query(table, columns, selection, selectionArgs, null, null, null, limit);

        ArrayList<T> items = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            T item = fromCursor(cursor);
            items.add(item);

            item.setRowID(cursor.getLong(cursor.getColumnIndex("rowid")));
            cursor.moveToNext();
        }
        cursor.close();
        return items;
    }

    /**
     * Returns the first stored row matching selectionFor. If the selection is null or nothing
     * matches, it returns a fresh row from createRow.
     */
    private synchronized T findOrCreate(I toFind) {
        String[] selectionArgs = {};
        String selection = selectionFor(toFind, selectionArgs);

        T found = null;
        if (selection != null) {
            ArrayList<T> result = queryRows(selection, selectionArgs, String.valueOf(1));
            if (result.size() > 0)
                found = result.get(0);
        }

        return found == null ? createRow(toFind) : found;
    }

    private ArrayList<T> queryAll() {
        // A null selection reads all rows, capped at queryLimit per sync.
        return queryRows(null, null, String.valueOf(queryLimit));
    }

    /**
     * Deletes by rowid with one bound placeholder per row; for three rows the clause is rowid IN (
     * ? , ? , ? ). The result is true only when the deleted count equals the list size.
     */
    private synchronized boolean deleteRows(ArrayList<T> rows) {
        final String table = getTableName();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("rowid IN (");
        StringBuilder debugStringBuilder = new StringBuilder();
        debugStringBuilder.append("rowid IN (");
        String[] idsArray = new String[rows.size()];
        int index = 0;

        for (T row : rows) {
            stringBuilder.append(" ? ");

            idsArray[index] = String.valueOf(row.getRowID());

            if (index != rows.size() - 1) {
                stringBuilder.append(",");
                debugStringBuilder.append(",");
            }
            index++;
        }

        stringBuilder.append(" )");
        debugStringBuilder.append(" )");

        final int deleted = database.delete(table, stringBuilder.toString(), idsArray);
        final boolean result = deleted == rows.size();
        log(result, "DELETE " + deleted + " rows FROM " + table + " WHERE " + debugStringBuilder.toString());
        return result;
    }

    /**
     * Returns true only when startSync was called. A missing network, a sync already in progress
     * or an empty table return false without calling it.
     */
    private boolean sync() {

        if (!NetworkUtils.isNetworkAvailable(contextRef.get())) {
            log(false, "Network not reachable");
            return false;
        }

        // Testing and setting syncing under lock lets only one caller past this point until a
        // callback clears the flag.
        synchronized (lock) {
            if (syncing) {
                log(false, "Sync in progress");
                return false;
            }
            syncing = true;
        }

        ArrayList<T> rows;
        // If reading fails, the flag is cleared before rethrowing, so later syncs are not blocked.
        try {
            rows = queryAll();
        } catch (RuntimeException e) {
            synchronized (lock) {
                syncing = false;
            }
            throw e;
        }
        if (rows.size() == 0) {
            synchronized (lock) {
                syncing = false;
            }
            log(false, "No data found");
            return false;
        }

        ResultCallback<Void> failure = v -> onSyncFailed(v);
        // The success callback captures this exact list, so rows saved while the sync runs are not
        // deleted.
        ResultCallback<Void> success = v -> onSyncSucceeded(rows, v);
        startSync(rows, failure, success);

        return true;
    }

    /**
     * Rows are deleted before syncing is cleared, so a new sync cannot read them again.
     */
    private void onSyncSucceeded(ArrayList<T> rows, Void vo) {
        deleteRows(rows);
        synchronized (lock) {
            syncing = false;
        }
        log(true, "Sync success");
    }

    private void onSyncFailed(Void v) {
        log(false, "Sync failed");
        // Undoes the increment saveAll made when this sync started, so a later saveAll attempts a
        // sync again.
        syncCounter--;
        synchronized (lock) {
            syncing = false;
        }
    }

    protected abstract void startSync(ArrayList<T> rows, ResultCallback<Void> failure, ResultCallback<Void> success);

    /**
     * Attempts a sync regardless of syncCounter and logs any exception instead of throwing it.
     */
    public void syncSafely() {
        try {
            sync();
        } catch (Exception e) {
            logException(e);
        }
    }

    public void close() {
        try {
            helper.close();
        }
        catch (Exception e) {
            logException(e);
        }
    }

    private void logException(Exception e) {
        log(false, e.getLocalizedMessage());
    }

    private void log(boolean result, String message) {
    }

    /**
     * Syncs only when syncCounter is a multiple of syncInterval, so getSyncInterval must not
     * return 0, or the modulo throws ArithmeticException. With the counter at 0 a sync is
     * attempted and, if it starts, the counter becomes 1.
     */
    public void saveAll(ArrayList<I> list) {
        insertAll(list);

        boolean synched = false;
        if (syncCounter % syncInterval == 0) {
            try {
                synched = sync();
            } catch (Exception e) {
                logException(e);
            }
        }

        if (synched)
            syncCounter++;
    }

    /**
     * Wraps the item in a one-element list so it follows the same transaction and sync path.
     */
    public void saveOne(I item) {
        ArrayList<I> list = new ArrayList<>();
        list.add(item);
        saveAll(list);
    }

    protected abstract void onCreateTables(SyncDatabase<T, I> helper, SQLiteDatabase database);

    protected abstract void onUpgradeTables(SyncDatabase<T, I> helper, SQLiteDatabase database, int oldVersion, int newVersion);

    /**
     * Final, so the open helper's events always reach onCreateTables and onUpgradeTables.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        onCreateTables(this, database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        onUpgradeTables(this, database, oldVersion, newVersion);
    }

    /**
     * Forwards create and upgrade events to the DatabaseCallbacks it was given, which the
     * constructor passes as this SyncDatabase.
     */
    private class CallbackOpenHelper extends SQLiteOpenHelper {

        private final WeakReference<DatabaseCallbacks> callbacks;
        public CallbackOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseCallbacks callbacks) {
            super(context, name, factory, version);
            this.callbacks = new WeakReference<>(callbacks);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callbacks.get().onCreate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            callbacks.get().onUpgrade(db, oldVersion, newVersion);
        }
    }
}
