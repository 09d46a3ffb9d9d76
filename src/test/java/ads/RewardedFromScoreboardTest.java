/*
 * Plays one turn in the real MainActivity against a local server and follows the scoreboard's
 * reward button to the rewards offered there. The reward menu must list the rewarded video, and
 * tapping it must broadcast the video's reward reason. Choosing the card replacement afterwards
 * must raise the user's replace-card count by exactly one. Setup resets the broadcast manager,
 * LocalFacebook and the Google ads manager, marks the remove-ads offers as already asked, and
 * registers a reason collector before accepting the terms. tapRow clicks list rows through the
 * ListView's item click path.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import api.ApiStartChainTest;

import app.rewards.RewardManager;
import app.screens.PlaycardFragment;
import app.screens.ScreenNavigator;
import app.social.SocialHandler;

import com.facebook.LocalFacebook;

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
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import scenarios.CouponScenarioTest;

import server.ApiServer;

/**
 * A turn scored from the play screen opens the scoreboard; its reward button offers the rewarded
 * video among the rewards, and watching it grants the video's reward.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedFromScoreboardTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Taps a row of a shown list, found by its text, as the list hands it to its item listener. */
    private static void tapRow(MainActivity activity, String text) {
        // findText returns the view that shows the text, which can sit inside the row; climbing
        // parents until the parent is a ListView yields the row itself.
        View row = MainActivityStartTest.findText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // performItemClick calls the list's item click listener with the row's position and id, as
        // a tap would.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    @Test
    public void theScoreboardsRewardMenuOffersTheVideoAndWatchingItRewards() throws Exception {
        AdsFrontTest.freshBroadcasts();
        LocalFacebook.reset();
        ApiStartChainTest.newStart(server.baseUrl());
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);
        // Past the remove-ads offers (asked on the first starts), so nothing stands over the screens.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Each reward broadcast adds its reason extra here; registering before the terms are
        // accepted catches rewards sent at any later point.
        final List<String> rewards = new ArrayList<>();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rewards.add(intent.getStringExtra(RewardManager.reasonKey));
            }
        }, new IntentFilter("REWARDED_USER_WITH_REWARD"));
        CouponScenarioTest.acceptTerms(activity);
        // Waits for the rewarded ad to load before the game starts, so the reward menu has the
        // video to offer.
        CouponScenarioTest.waitFor(() -> AdManager.getInstance().isRewardedReady());
        CouponScenarioTest.startGameFromMenu(activity);

        // The turn: the card is started, then scored.
        ((PlaycardFragment) ScreenNavigator.getInstance().getTopScreen()).getStartView().getRootView().performClick();
        CouponScenarioTest.waitFor(() -> activity.findViewById(R.id.playcardOkButton).isShown());
        activity.findViewById(R.id.playcardOkButton).performClick();
        // The wait checks both that the reward button exists and that it is shown, because scoring
        // opens the scoreboard asynchronously.
        CouponScenarioTest.waitFor(() -> activity.findViewById(R.id.scoreboardRewardButton) != null
                && activity.findViewById(R.id.scoreboardRewardButton).isShown());
        View rewardButton = activity.findViewById(R.id.scoreboardRewardButton);
        assertNotNull(rewardButton);
        rewardButton.performClick();
        CouponScenarioTest.waitFor(() -> MainActivityStartTest.findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.admob_reward_video)) != null);
        // Tapping the video row plays the ad; the test then waits for at least one reward reason
        // and checks that the video's reason is among them.
        tapRow(activity, activity.getString(R.string.admob_reward_video));
        CouponScenarioTest.waitFor(() -> !rewards.isEmpty());
        assertTrue(rewards.contains(RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId()));

        // The video's reward, taken as a card replacement.
        String replace = RewardManager.ReasonType.REPLACE_CARD.getId();
        // The count taken before the choice, so the check is an increase of exactly one rather
        // than an absolute number.
        int before = SocialHandler.getInstance().getAppUser().getInternalUser().availableRewardsCount(replace);
        CouponScenarioTest.waitFor(() -> MainActivityStartTest.findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.replace_card) + " x1") != null);
        // The row's text is the replace-card label followed by " x1", which is the video's single
        // reward.
        tapRow(activity, activity.getString(R.string.replace_card) + " x1");
        CouponScenarioTest.waitFor(() -> SocialHandler.getInstance().getAppUser().getInternalUser().availableRewardsCount(replace) > before);
        assertEquals(before + 1, SocialHandler.getInstance().getAppUser().getInternalUser().availableRewardsCount(replace));
        // Destroying the activity unregisters its receivers, so they do not answer later tests'
        // broadcasts.
        controller.pause().stop().destroy();
    }
}
