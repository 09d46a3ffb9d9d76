/*
 * Checks that StatsUploader sends its locally kept answer counts to a local ApiServer and then
 * deletes those rows. Counts tracked while an upload is in flight stay on the device for the next
 * upload, and rows carried into a second app start are sent only once. Server totals are keyed
 * "answerId/yyyy-MM-dd" as {shown, answered}. Device rows are read straight from the uploader's
 * SQLite file. The server is started once for the class, and billing threads are ended after each
 * test.
 */
package database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import ads.AdsFrontTest;

import api.ApiStartChainTest;

import app.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import objects.Answer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;

import scenarios.CouponScenarioTest;

import server.ApiServer;

/**
 * Answer counts collected during play are sent to the server and then removed from the device,
 * once each, also after a second start.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerStatsUploadTest {

    /**
     * One server for all tests, so keys use distinct answer ids (21, 22, 31, 32, 41) to keep tests
     * apart.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Answer answer(long id) {
        Answer answer = new Answer();
        answer.setAnswer_id(id);
        return answer;
    }

    @After
    public void endBilling() throws InterruptedException {
        // Ends the billing work each test may leave running before the next test starts.
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void countsAreUploadedAndThenDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Points the start at the local server before the uploader is initialized.
        ApiStartChainTest.newStart(server.baseUrl());
        StatsUploader.initialize(context);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        Answer found = answer(21);
        // Answer 21 is found and answer 22 only shown.
        StatsUploader.getInstance().trackAnswers(Arrays.asList(found, answer(22)), Collections.singletonList(found));
        // An empty Stats table means the rows were sent and then deleted.
        ApiStartChainTest.waitFor(() -> rows(context) == 0);

        // 21 arrives as {1, 1}, shown and answered. 22 arrives as {1, 0}, shown only.
        assertArrayEquals(new Long[]{1L, 1L}, server.answerTotals().get("21/" + today));
        assertArrayEquals(new Long[]{1L, 0L}, server.answerTotals().get("22/" + today));
        assertEquals(0, rows(context));
    }

    @Test
    public void countsTrackedWhileAnUploadRunsStayForTheNextOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiStartChainTest.newStart(server.baseUrl());
        StatsUploader.initialize(context);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The first turn starts an upload; the second is counted before its reply lands.
        StatsUploader.getInstance().trackAnswers(Collections.singletonList(answer(41)), Collections.emptyList());
        StatsUploader.getInstance().trackAnswers(Collections.singletonList(answer(41)), Collections.emptyList());
        // Once the first upload has landed, the 500 ms sleep and idle let its reply be handled on
        // the main looper.
        ApiStartChainTest.waitFor(() -> server.answerTotals().containsKey("41/" + today));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The server holds only the first turn's count.
        assertArrayEquals(new Long[]{1L, 0L}, server.answerTotals().get("41/" + today));
        // The second turn's count stays on the device with shown 1.
        assertEquals(1, shown(context, 41));
    }

    @Test
    public void afterASecondStartTheCountsAreUploadedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        // Past the remove-ads offers, so nothing covers the screens.
        PreferenceHelper.setPreference(context, "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        CouponScenarioTest.acceptTerms(first.get());
        // The first turn's counts go up at once; the second turn's wait for the next upload.
        StatsUploader.getInstance().trackAnswers(Collections.singletonList(answer(31)), Collections.emptyList());
        ApiStartChainTest.waitFor(() -> rows(context) == 0);
        Answer found = answer(32);
        // Answer 32 is tracked as found, so its expected total is {1, 1}.
        StatsUploader.getInstance().trackAnswers(Collections.singletonList(found), Collections.singletonList(found));
        // The first start's other uploads (ad events) end before it does.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        // The second start should upload the rows left by the first start.
        ApiStartChainTest.newStart(server.baseUrl());
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        ApiStartChainTest.waitFor(() -> rows(context) == 0);
        // A second upload of the same rows would land meanwhile.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Exactly {1, 1}: a repeated upload of the same row would make it {2, 2}.
        assertArrayEquals(new Long[]{1L, 1L}, server.answerTotals().get("32/" + today));
        second.pause().stop().destroy();
    }

    /**
     * SQLite's total() returns 0.0 when no rows match, so a deleted answer reads as 0 instead of
     * failing.
     */
    private static int shown(Context context, long answerId) {
        return queryInt(context, "SELECT total(shown) FROM Stats WHERE answer_id = ?", String.valueOf(answerId));
    }

    /**
     * count(*) always returns one row, so the cursor read below always has a value.
     */
    private static int rows(Context context) {
        return queryInt(context, "SELECT count(*) FROM Stats");
    }

    /**
     * Opens the uploader's database read-only for each query and returns the first column of the
     * first row as an int.
     */
    private static int queryInt(Context context, String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                context.getDatabasePath(context.getPackageName() + ".AnswerStatsUploader.sqlite").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }
}
