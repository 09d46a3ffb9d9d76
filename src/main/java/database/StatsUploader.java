/*
 * Keeps per-answer counts of how often an answer was shown and how often it was answered
 * correctly, in a local SQLite table, and uploads them to a server from time to time. trackAnswers
 * first raises the counts through recordAnswers, loadStats and saveStats. When uploadCounter is a
 * multiple of 4 it then sends up to queryLimit pending rows through ApiHandler. On success,
 * subtractUploadedStats removes only the amounts that were sent. One shared instance is created by
 * initialize, and it also starts an upload whenever the registered local app-ready broadcast
 * arrives.
 */
package database;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.answers.UploadAnswerStatisticsResponse;
import api.models.AnswerStatistic;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import objects.Answer;
import objects.Stats;

import pes.vres.CardDatabase;

import app.utils.NetworkUtils;

public class StatsUploader extends SQLiteOpenHelper {

    /**
     * Null before initialize runs and again after closeInstance.
     */
    private static StatsUploader instance;

    /**
     * Day-level date stored with each count and sent as the statistic's date.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private final WeakReference<Context> contextRef;
    private SQLiteDatabase database;
    private static boolean loggingEnabled = false;
    public static final String tag = StatsUploader.class.getSimpleName();

    public static StatsUploader getInstance() {
        return instance;
    }

    public static void initialize(Context context) {
        instance = new StatsUploader(context);
    }

    /**
     * Maximum number of rows sent in one upload; lookups by answer id use a limit of 1 instead.
     */
    private int queryLimit = 100;
    /**
     * Counts trackAnswers calls. A skipped upload (no network) or a failed one decrements it, so
     * the following call tries again.
     */
    private int uploadCounter = 0;

    /**
     * Triggers an immediate upload when the broadcast registered in the constructor arrives.
     */
    private final BroadcastReceiver readyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onAppReady();
        }
    };

    private StatsUploader(Context context) {
        // The file name is derived from the package name. Version 2 is the schema with the date
        // column, so older files go through onUpgrade.
        super(context, context.getPackageName() + ".AnswerStatsUploader.sqlite", null, 2);
        contextRef = new WeakReference<>(context);
        // Opening the writable database here runs onCreate or onUpgrade before any query, so the
        // other methods can use database directly.
        database = getWritableDatabase();
        loggingEnabled = false;
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(readyReceiver, new IntentFilter("gr.pesvres.ON_DEVICE_APP_READY_ACTION"));
    }

    /**
     * With an answerId, returns the single row for that answer. With null, returns up to
     * queryLimit rows whose shown count is above 0, which are the rows still waiting for upload.
     */
    private synchronized ArrayList<Stats> loadStats(Long answerId) {
        Cursor cursor = null;

        String[] columns = {"rowid", "*"};
        String whereClause = answerId != null ? "answer_id = ?" : "shown > ?";
        String[] selectionArgs = answerId != null ? new String[]{String.valueOf(answerId)} : new String[]{"0"};
        String limit = answerId != null
                ? String.valueOf(1)
                : String.valueOf(queryLimit);

        cursor = database.query("Stats", columns, whereClause, selectionArgs, null, null, null, limit);

        ArrayList<Stats> stats = new ArrayList<>();
        // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Stats stat = new Stats();
            stats.add(stat);

            stat.setRowid(cursor.getLong(cursor.getColumnIndex("rowid")));
            stat.setShown(cursor.getLong(cursor.getColumnIndex("shown")));
            stat.setAnswered(cursor.getLong(cursor.getColumnIndex("answered")));
            stat.setAnswer_id(cursor.getLong(cursor.getColumnIndex("answer_id")));
            stat.setDate(cursor.getString(cursor.getColumnIndex("date")));

            cursor.moveToNext();
        }
        cursor.close();

        // A lookup by answer id always yields one (possibly new) record
        if (stats.size() == 0 && answerId != null) {
            Stats s = new Stats();
            s.setAnswer_id(answerId);
            stats.add(s);
        }

        return stats;
    }

    /**
     * The loaded rows are captured by the success callback, so exactly the counts that were sent
     * are later subtracted.
     */
    private void uploadStats() {
        final Context context = this.contextRef.get();

        // The decrement cancels the increment trackAnswers makes after this call, so the next call
        // attempts an upload again.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            uploadCounter--;
            return;
        }

        final ArrayList<Stats> stats = loadStats(null);
        final ArrayList<AnswerStatistic> answerStatistics = new ArrayList<>();
        for (Stats stat : stats) {
            AnswerStatistic answerStatistic = new AnswerStatistic();
            answerStatistic.setNum_answered(stat.answered);
            answerStatistic.setNum_shown(stat.shown);
            answerStatistic.setAnswer_id(stat.answer_id);
            // Rows with a null or empty date are sent with today's date.
            if (stat.getDate() != null && !stat.getDate().isEmpty())
                answerStatistic.setDate(stat.getDate());
            else
                answerStatistic.setDate(dateFormat.format(new Date()));

            answerStatistics.add(answerStatistic);
        }

        // If no ApiHandler instance exists nothing is sent, and the counter is not rolled back.
        if (ApiHandler.sharedInstance() != null)
            ApiHandler.sharedInstance().uploadCardStats(answerStatistics,
                new Client.ExecutionListener<UploadAnswerStatisticsResponse>() {

                    @Override
                    public void onSuccess(Object owner, UploadAnswerStatisticsResponse result) {
                        // Remove submitted counts on success
                        subtractUploadedStats(stats);
                    }

                    @Override
                    public void onError(BaseResponse result) {
                        // Rolls the counter back so that a following trackAnswers call retries the
                        // upload.
                        uploadCounter--;
                    }
                });
    }

    /**
     * Writes only when loggingEnabled is set, and the constructor sets it to false.
     */
    private static void logResult(boolean result, String message) {
        if (StatsUploader.loggingEnabled) {
            if (result) {
                Log.d(tag, "OK:" + message);
            } else {
                Log.e(tag, "--ERROR--:" + message);
            }
        }
    }
    /**
     * A rowid of -1 means insert, and the new rowid is then stored back into stats; any other
     * rowid means update by rowid. insert returns -1 on failure, which makes result false.
     */
    private synchronized boolean saveStats(Stats stats) {
        boolean result = false;
        boolean isUpdate = stats.getRowid() != -1;
        ContentValues contentValues = new ContentValues();
        contentValues.put("shown", stats.getShown());
        contentValues.put("answered", stats.getAnswered());
        contentValues.put("answer_id", stats.getAnswer_id());
        contentValues.put("date", stats.getDate());

        if (isUpdate) {
            result = database.update("Stats",
                                                 contentValues,
                                                 "rowid = ?",
                                                 new String[]{String.valueOf(stats.getRowid())}) > 0;
        } else {
            stats.setRowid(database.insert("Stats", null, contentValues));
            result = stats.getRowid() > -1;
        }

        // rowid is added only for the log text, after contentValues has been written.
        contentValues.put("rowid", stats.getRowid());
        logResult(result, (isUpdate ? "UPDATE" : "INSERT") + ":" + contentValues.toString());
        return result;
    }

    /**
     * Subtracts the uploaded amounts instead of deleting rows, so counts added while the upload
     * was running survive. A row uploaded with shown 5 that reached 7 meanwhile is left with shown
     * 2, while one still at 5 drops to 0 and is deleted.
     */
    private synchronized void subtractUploadedStats(ArrayList<Stats> uploaded) {
        // closeInstance may have closed the database before this callback runs, so it is reopened
        // first.
        if (!database.isOpen())
            database = getWritableDatabase();
        for (Stats stat : uploaded) {
            database.execSQL("UPDATE Stats SET shown = shown - ?, answered = answered - ? WHERE rowid = ?",
                    new Object[]{stat.getShown(), stat.getAnswered(), stat.getRowid()});
            database.delete("Stats", "rowid = ? AND shown <= 0",
                    new String[]{String.valueOf(stat.getRowid())});
        }
    }

    /**
     * For each shown answer, reloads its row or a new placeholder and adds 1 to shown. It adds 1
     * to answered only when the answer is also in correct, stamps today's date and saves. Because
     * each pass reloads from the table, an answer listed twice is counted twice once the first
     * save has stored it.
     */
    private synchronized void recordAnswers(final List<Answer> shown, final List<Answer> correct) {

        Stats currentStats;

        for (Answer answer : shown) {
            currentStats = loadStats(answer.getAnswer_id()).get(0);
            final long currShown = currentStats.getShown();
            final long updShown = currShown + 1;
            final long currAnswered = currentStats.getAnswered();
            // contains relies on Answer equality, so correct must hold objects equal to those in
            // shown.
            final long updAnswered = currAnswered + (correct.contains(answer) ? 1 : 0);

            currentStats.setShown(updShown);
            currentStats.setAnswered(updAnswered);
            currentStats.setDate(dateFormat.format(new Date()));

            saveStats(currentStats);
        }

    }

    /**
     * instance is cleared even if close throws, so initialize must run again before getInstance is
     * used.
     */
    public static void closeInstance() {
        try {
            if (instance != null)
                instance.close();
        } catch (Exception e) {
            logException(e);
        }

        instance = null;
    }

    /**
     * Counts are recorded synchronously first; the counter is incremented after the upload check,
     * so counter values 0, 4 and 8 upload while 1 to 3 do not.
     */
    public void trackAnswers(final List<Answer> shown, List<Answer> correctlyAnswered) {
        recordAnswers(shown, correctlyAnswered);

        // Upload on every fourth call
        if (uploadCounter % 4 == 0)
            try {
                uploadStats();
            } catch (Exception e) {
                logException(e);
            }

        uploadCounter++;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No key is declared; rows are addressed by SQLite's implicit rowid, and answer_id falls
        // back to -1 when not given.
        sqLiteDatabase.execSQL("CREATE  TABLE Stats (shown INTEGER"
                + " NOT NULL  DEFAULT 0, answered INTEGER"
                + " NOT NULL  DEFAULT 0, answer_id INTEGER"
                + " NOT NULL  DEFAULT -1," +
                "date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Version 1 files lack the date column, so it is added before the version is raised.
        if (oldVersion < 2) {
            CardDatabase.applyMigrationIfNewer(sqLiteDatabase, 2, "ALTER TABLE Stats ADD COLUMN date TEXT");
        }
        sqLiteDatabase.setVersion(newVersion);
    }


    private static void logException(Exception e) {
        logResult(false, e.getLocalizedMessage());
    }

    public void onAppReady() {
        try {
            uploadStats();
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Any exception while unregistering is ignored.
     */
    public void unregisterReceiver() {
        try {
            LocalBroadcastManager.getInstance(this.contextRef.get())
                    .unregisterReceiver(readyReceiver);
        } catch (Exception e) {

        }
    }
}
