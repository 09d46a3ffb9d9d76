/*
 * Tests the contribute-card form reached from the menu, under Robolectric against a local
 * ApiServer. startRegistered resets broadcasts, starts the API chain at the server and accepts the
 * terms automatically when asked. It then waits for device-app-ready, storing the controller in
 * InboxScreenTest.started so InboxScreenTest.close destroys it after each test. The form is a
 * ListView, so fill and submit first scroll a row into view; only shown rows have views to type
 * into or click. cardRequests reads the card POSTs the server recorded, which show whether a
 * submit was sent.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;
import api.ApiStartChainTest;

import app.utils.PreferenceHelper;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import server.ApiServer;
import ads.AdsFrontTest;

/** Contribute a card from the menu: every field is needed; the card reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ContributeCardTest {

    /**
     * Package-private so other tests in this package can pass it to startRegistered.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void end() throws InterruptedException {
        // Destroys the activity startRegistered stored and ends billing threads, so later tests do
        // not hear from them.
        InboxScreenTest.close();
    }

    /** A start against the server stand-in, terms accepted, once the device app is registered. */
    static MainActivity startRegistered(ApiServer server) throws Exception {
        // Old receivers are dropped before this one registers, so the terms and ready broadcasts
        // reach only this start's receiver.
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        // Sets numAsked_v2 under ask4Valid_v2 to 4 before the start, the same value
        // InboxScreenTest.startOffline uses.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        // An array, because the anonymous receiver cannot assign a captured local variable.
        final boolean[] ready = {false};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A terms request is answered at once with ON_TERMS_ACCEPTED, like a user tapping
                // accept. The only other action the filter admits is ON_DEVICE_APP_READY, which
                // sets ready.
                if (ApiHandler.SHOW_TERMS_ACTION.equals(intent.getAction())) {
                    LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
                } else {
                    ready[0] = true;
                }
            }
        }, new IntentFilter(ApiHandler.SHOW_TERMS_ACTION) {{ addAction(ApiHandler.ON_DEVICE_APP_READY_ACTION); }});
        // Stored where InboxScreenTest.close looks for it, so the @After tears this activity down.
        InboxScreenTest.started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = InboxScreenTest.started.get();
        // Blocks until device-app-ready arrives, then gives posted UI work a second of looper
        // time.
        ApiStartChainTest.waitFor(() -> ready[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Scrolls the form to a row and gives it the text (the adapter keeps the latest field of each row). */
    private static void fill(ListView list, int row, String text) {
        list.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        View cell = list.getChildAt(row - list.getFirstVisiblePosition());
        ((EditText) cell.findViewById(R.id.contributeCellEditText)).setText(text);
    }

    private static void submit(ListView list) {
        // Row 11 follows the eleven answer rows 0 to 10 and holds the OK button.
        list.setSelection(11);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(11 - list.getFirstVisiblePosition()).findViewById(R.id.contributeOkButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static List<String> cardRequests() {
        // Matches on the recorded request line's prefix, so each card POST counts once.
        return server.requests().stream().filter(r -> r.startsWith("POST /appuser_cards")).collect(Collectors.toList());
    }

    @Test
    public void aCardWithAnEmptyAnswerIsRefusedAndAFullOneIsSent() throws Exception {
        MainActivity activity = startRegistered(server);
        View root = activity.getWindow().getDecorView();
        ((ViewGroup) activity.findViewById(R.id.contributeTextView).getParent()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = activity.findViewById(R.id.contributeViewList);
        assertNotNull(list);

        fill(list, 0, "Things found in a kitchen");
        // Fills rows 1 to 9 and leaves row 10 empty, so the first submit has exactly one blank
        // answer.
        for (int i = 1; i <= 9; i++) {
            fill(list, i, "Thing " + i);
        }
        submit(list);
        // A real sleep gives any request on a background thread time to reach the server, so a
        // count of zero means none was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, cardRequests().size());
        assertTrue(list.isShown());

        fill(list, 10, "Thing 10");
        submit(list);
        ApiStartChainTest.waitFor(() -> MainActivityStartTest.findText(root, activity.getString(R.string.CONTRIBUTE_THANKS_MSG)) != null);
        assertNotNull(MainActivityStartTest.findText(root, activity.getString(R.string.CONTRIBUTE_THANKS_MSG)));
        List<String> sent = cardRequests();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0), sent.get(0).contains("Things found in a kitchen"));
        // The closing quote after "Thing 1" proves that exact answer was sent, since "Thing 10"
        // alone would also contain "Thing 1".
        assertTrue(sent.get(0), sent.get(0).contains("Thing 1\"") && sent.get(0).contains("Thing 10"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the thanks message the form is gone or hidden.
        assertTrue(activity.findViewById(R.id.contributeViewList) == null || !list.isShown());
    }

    @Test
    public void nextOnTheLastShownRowMovesOnWithoutACrash() throws Exception {
        MainActivity activity = startRegistered(server);
        ((ViewGroup) activity.findViewById(R.id.contributeTextView).getParent()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = activity.findViewById(R.id.contributeViewList);
        // The row below the last shown one has not been bound yet.
        int last = list.getLastVisiblePosition();
        // At least the last row lies below the visible ones, so NEXT on the last shown field must
        // move to a row with no view yet.
        assertTrue(last < 10);
        EditText field = list.getChildAt(last - list.getFirstVisiblePosition()).findViewById(R.id.contributeCellEditText);
        field.setText("Thing");
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        shadowOf(Looper.getMainLooper()).idle();
        // The list has scrolled, so the next row is now bound and shown.
        assertTrue(list.getLastVisiblePosition() > last);
    }
}
