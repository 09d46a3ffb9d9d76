/*
 * Checks that StatsUploader keeps per-answer "shown" and "answered" counts on the device. With no
 * active network, nothing is uploaded and the rows stay in the uploader's SQLite file. The test
 * opens that file read-only and checks the counts after two identical tracked turns. The stores
 * are opened before each test and CoreDataHelper is shut down after.
 */
package database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import objects.Answer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameStoreTest;

/** Each answer shown on a card is counted, and counted as answered when the team found it. */
@RunWith(RobolectricTestRunner.class)
public class AnswerStatsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Offline: the counts stay on the device.
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        GameStoreTest.openStores(context);
    }

    @After
    public void tearDown() {
        // Shuts the stores down after each test, so the next setUp opens them afresh.
        CoreDataHelper.shutdown();
    }

    private static Answer answer(long id) {
        Answer answer = new Answer();
        answer.setAnswer_id(id);
        return answer;
    }

    /**
     * Reads one answer's (shown, answered) row. A missing row makes getLong fail after moveToFirst
     * returns false.
     */
    private long[] counts(SQLiteDatabase db, long answerId) {
        Cursor c = db.rawQuery("SELECT shown, answered FROM Stats WHERE answer_id = ?", new String[]{String.valueOf(answerId)});
        c.moveToFirst();
        long[] result = {c.getLong(0), c.getLong(1)};
        c.close();
        return result;
    }

    @Test
    public void shownAndAnsweredCountsAreKeptPerAnswer() {
        Answer found = answer(11);
        Answer missed = answer(12);
        List<Answer> shown = Arrays.asList(found, missed);
        List<Answer> correct = new ArrayList<>(Arrays.asList(found));
        // Tracking the same turn twice adds up: answer 11 reaches shown 2 and answered 2, while
        // answer 12 reaches shown 2 and answered 0.
        StatsUploader.getInstance().trackAnswers(shown, correct);
        StatsUploader.getInstance().trackAnswers(shown, correct);

        // Opens the uploader's database file directly by name, read-only, to see what the uploader
        // wrote.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(context.getPackageName() + ".AnswerStatsUploader.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, counts(db, 11)[0]);
        assertEquals(2, counts(db, 11)[1]);
        assertEquals(2, counts(db, 12)[0]);
        assertEquals(0, counts(db, 12)[1]);
        db.close();
    }
}
