/*
 * Starts the app against a local ApiServer, accepts the terms and starts a game from the menu,
 * then works the turn card's rewarded-video and replace buttons. The order of setup matters: the
 * local broadcasts are renewed, ApiHandler gets a new start on this server, and the AdMobManager
 * singleton field is cleared. The remove-ads counter is then set past its offers, the activity is
 * built, the terms are accepted, and the test waits for a loaded rewarded video before the game
 * starts. Button states are then polled until they change, and the team's remaining replacements
 * are checked to go from 1 to 0.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;

import api.ApiStartChainTest;

import app.screens.PlaycardFragment;
import app.screens.ScreenNavigator;
import app.screens.StartFragment;

import objects.Team;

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

/**
 * The turn card of a game started from the menu: with no free replacement left, the loaded rewarded
 * video is offered; watching it earns the team a replacement, and the card is replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedOnTurnCardTest {

    /**
     * One server for the whole class. It is started before the first test and stopped after the
     * last.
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
    public void theRewardedVideoOnTheTurnCardEarnsACardReplacement() throws Exception {
        // This comes before the new start and the activity, so receivers left by earlier tests'
        // activities do not answer this test's broadcasts.
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        // Sets the static field `instance` of AdMobManager to null by reflection, so a value left
        // there by an earlier test is not reused by this activity.
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);
        // Past the remove-ads offers (asked on the first starts), so nothing stands over the screens.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CouponScenarioTest.acceptTerms(activity);
        // The wait happens before the game starts, so a rewarded video is already loaded when the
        // turn card first sets up its buttons.
        CouponScenarioTest.waitFor(() -> AdManager.getInstance().isRewardedReady());
        CouponScenarioTest.startGameFromMenu(activity);

        // After startGameFromMenu the top screen has to be a PlaycardFragment. If it is anything
        // else, this cast throws and ends the test.
        StartFragment card = ((PlaycardFragment) ScreenNavigator.getInstance().getTopScreen()).getStartView();
        View watch = card.getRootView().findViewById(R.id.startViewAddRewardButton);
        View replace = card.getRootView().findViewById(R.id.startViewReplaceCardButton);
        CouponScenarioTest.waitFor(() -> watch.isEnabled() && watch.isShown());
        assertTrue("the rewarded video is offered", watch.isEnabled());
        // At the start of the turn no free replacement is left, so only the video button may be
        // enabled.
        assertTrue(!replace.isEnabled());
        // The team object and the first card id are kept before any click. The counter and the
        // card can then be compared after the video and after the replacement.
        Team team = card.getTeam().get();
        long first = card.getCard().get().getCard_id();

        watch.performClick();
        CouponScenarioTest.waitFor(replace::isEnabled);
        assertTrue("a replacement was earned", replace.isEnabled());
        // One watched video adds exactly one replacement to the team.
        assertEquals(1, team.getRemainingCardReplacements().intValue());

        replace.performClick();
        CouponScenarioTest.waitFor(card::isReplaced);
        assertTrue(card.isReplaced());
        // longValue() makes both sides primitive longs, so the ids are compared as numbers.
        assertNotEquals(first, card.getCard().get().getCard_id().longValue());
        assertEquals(0, team.getRemainingCardReplacements().intValue());

        // The next rewarded video loads while the replaced card is still up: one replacement a turn,
        // so the card offers none.
        CouponScenarioTest.waitFor(() -> AdManager.getInstance().isRewardedReady());
        // The loaded-video broadcast is sent by hand while the replaced card is up, so the card's
        // handling of a newly loaded video is exercised in this state.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("gr.pesvres.REWARDED_AD_LOADED_ACTION"));
        // Any one of three changes ends the wait. Here none of them is expected, so the wait
        // normally runs to its own limit and the asserts below confirm that nothing was offered.
        CouponScenarioTest.waitFor(() -> card.getMessage().get().length() > 0 || watch.isEnabled() || replace.isEnabled());
        assertEquals("", card.getMessage().get().toString());
        assertFalse("no second video is offered", watch.isEnabled());
        assertFalse("no second replacement is offered", replace.isEnabled());
        // The activity is destroyed so that its receivers do not answer later tests' broadcasts.
        controller.pause().stop().destroy();
    }
}
