/*
 * Opens the card-report overlay for a card built in memory and types a message into it. Submit
 * stays disabled for a nine-character message and becomes enabled for a longer one. After submit,
 * the test waits for the listener to report the outcome, then checks that exactly one report
 * request carrying the text and the card id reached the local ApiServer and that the thanks
 * message is shown. The server is started once for the class, and InboxScreenTest.close runs after
 * each test.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import api.ApiStartChainTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import objects.Card;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import server.ApiServer;

/** Report a card, as the play screen opens it: ten characters enable submit; the report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportCardTest {

    /**
     * Started once for the class and passed to startRegistered, which builds the registered
     * activity against it.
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
        InboxScreenTest.close();
    }

    @Test
    public void aReportOfTenCharactersIsSentToTheServer() throws Exception {
        MainActivity activity = ContributeCardTest.startRegistered(server);
        Card card = new Card();
        card.setCard_id(77L);
        card.setTitle("Things in a fridge");
        card.setUpdatedAt(new Date());
        // Collects the listener's calls, so the wait below can tell when the report has finished.
        final List<String> outcome = new ArrayList<>();
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        new ReportCardViewModel(activity, card, new Bundle(), new ReportCardViewModel.ReportListener() {
            @Override
            public void onReportSent() {
                outcome.add("sent");
            }

            @Override
            public void onReportFailed() {
                outcome.add("failed");
            }
        }).show(activity, overlays);
        // A second for the overlay to appear before its title is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(MainActivityStartTest.findText(overlays, activity.getString(R.string.REPORT_MESSAGE, "Things in a fridge")));

        EditText text = activity.findViewById(R.id.reportMessageReport);
        // Submit is the first child of the button row.
        View submit = ((ViewGroup) activity.findViewById(R.id.reportViewButtonsLL)).getChildAt(0);
        // "Too short" has 9 characters, one below ten, so submit stays disabled.
        text.setText("Too short");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(submit.isEnabled());
        // "Answer 3 is wrong" has 17 characters, enough to enable submit.
        text.setText("Answer 3 is wrong");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());

        submit.performClick();
        ApiStartChainTest.waitFor(() -> !outcome.isEmpty());
        assertEquals("sent", outcome.get(0));
        // Keeps only the requests whose line starts with POST /reports.
        List<String> sent = server.requests().stream().filter(r -> r.startsWith("POST /reports")).collect(Collectors.toList());
        assertEquals(1, sent.size());
        // The body carries the typed text and card id 77.
        assertTrue(sent.get(0), sent.get(0).contains("Answer 3 is wrong") && sent.get(0).contains("\"card_id\": 77"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second later the overlay shows the thanks message.
        assertNotNull(MainActivityStartTest.findText(overlays, activity.getString(R.string.REPORT_THANKS_MSG)));
    }
}
