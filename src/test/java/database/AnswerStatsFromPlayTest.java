/*
 * Plays one turn through the real MainActivity and checks that the shown counts of the card's
 * answers reach a local ApiServer. The server is started once for the class and stopped after it.
 * The test prepares a new start pointed at the server, gets past the terms and the remove-ads
 * offers, and starts a game from the menu. It then scores the turn without finding any answer and
 * waits for the server to hold totals keyed by answer id and today's date.
 */
package database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;


import api.ApiStartChainTest;

import app.screens.PlaycardFragment;
import app.screens.ScreenNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import objects.Answer;

import app.utils.PreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pes.vres.MainActivity;
import pes.vres.R;

import scenarios.CouponScenarioTest;

import server.ApiServer;
import ads.AdsFrontTest;

/** A turn played and scored from the menu: its answers' counts reach the server. */
@RunWith(RobolectricTestRunner.class)
public class AnswerStatsFromPlayTest {

    /**
     * Shared by every test in the class, and started and stopped once around them.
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

    @Test
    public void theAnswersOfAScoredTurnAreUploaded() throws Exception {
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        // Past the remove-ads offers (asked on the first starts), so nothing stands over the screens.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = first.get();
        CouponScenarioTest.acceptTerms(activity);
        CouponScenarioTest.startGameFromMenu(activity);

        // After starting from the menu, the play card is the top screen.
        PlaycardFragment play = (PlaycardFragment) ScreenNavigator.getInstance().getTopScreen();
        // The card's answers are captured before scoring, to know which keys the server should
        // receive.
        List<Answer> answers = play.getStartView().getCard().get().getAnswers();
        // Tapping the card's root view is what brings up the OK button that the next wait expects.
        play.getStartView().getRootView().performClick();
        CouponScenarioTest.waitFor(() -> activity.findViewById(R.id.playcardOkButton).isShown());
        // Scored with no answer found.
        activity.findViewById(R.id.playcardOkButton).performClick();
        CouponScenarioTest.waitFor(() -> activity.findViewById(R.id.scoreboardOkButton) != null);
        // Waits until the server has received any totals, since the upload runs asynchronously.
        ApiStartChainTest.waitFor(() -> !server.answerTotals().isEmpty());

        // The server keys totals as "answerId/yyyy-MM-dd", using the device's local date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertFalse(answers.isEmpty());
        for (Answer answer : answers) {
            // {1, 0}: each answer was shown once and answered zero times.
            assertArrayEquals("answer " + answer.getAnswer_id(), new Long[]{1L, 0L},
                    server.answerTotals().get(answer.getAnswer_id() + "/" + today));
        }
        // Runs the activity through its end states so later tests start clean.
        first.pause().stop().destroy();
    }
}
