/*
 * Robolectric tests drive a minimal RewardShareBase subclass, mounted in MainActivity's fragment
 * container, through Facebook, Messenger and Twitter shares and their reward dialogs, against a
 * local ApiServer started once for the class. A local broadcast receiver registered in start()
 * records the reason of each reward given, so the tests compare that list, and the server's shared
 * posts before and after, with what one share should give. Shares, dialogs and rewards finish only
 * as queued main-looper tasks run, so each step is followed by idle() or a timed idle. Most tests
 * sign in through SocialHandler.login() first.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.referral.ReferralManager;
import app.rewards.RewardManager;
import app.social.SocialHandler;

import com.facebook.LocalFacebook;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import n1.RealtimeDatabaseManager;

import objects.Game;
import objects.GameRulesTest;

import vres.coredata.GameStoreTest;
import n1.ValueListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import scenarios.CouponScenarioTest;
import server.ApiServer;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

/** Sharing the score or the win (RewardShareBase) gives the reward of its reason once the share went out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class ShareRewardTest {

    /** The smallest screen that shares: what the scoreboard and the win screen do around RewardShareBase. */
    static class SharingScreen extends RewardShareBase<ViewDataBinding> {
        /**
         * The test screen is built with the WIN screen type and the reward_result layout, so the
         * base class treats it as a win screen.
         */
        SharingScreen(Context context) {
            super(ScreenType.WIN, context, R.layout.reward_result);
        }

        /**
         * The dialogs go into all_fragments_container, the same view that start() adds this screen
         * to. lastShown can then find them from the decor view.
         */
        @Override
        protected RelativeLayout getDialogContainer() {
            return (RelativeLayout) MainActivity.getInstance().findViewById(R.id.all_fragments_container);
        }

        /**
         * The test layout has no bound fields to fill, so there is nothing to bind.
         */
        @Override
        protected void bindBinding(ViewDataBinding binding) {
        }
    }

    private static ApiServer server;
    private MainActivity activity;
    private SharingScreen screen;
    /**
     * Filled by the receiver in broadcast order. JUnit makes a new instance for each test, so each
     * test starts with an empty list.
     */
    private final List<String> rewardedReasons = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        // Set before any activity is built, so the app's API calls in these tests go to the local
        // server.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws InterruptedException {
        // Both Facebook and Twitter sessions are cleared so a sign-in from an earlier test does
        // not carry over.
        LocalFacebook.reset();
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The terms accepted, as the app needs before the scoreboard: then the ads are set up.
        CouponScenarioTest.acceptTerms(activity);
        screen = new SharingScreen(activity);
        // The screen's root is attached to the visible container so its views are shown and take
        // clicks.
        activity.<RelativeLayout>findViewById(R.id.all_fragments_container).addView(screen.getRootView());
        // Records the reasonKey extra of every REWARDED_USER_WITH_REWARD broadcast, one entry per
        // reward.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                rewardedReasons.add(intent.getStringExtra(RewardManager.reasonKey));
            }
        }, new IntentFilter("REWARDED_USER_WITH_REWARD"));
    }

    @After
    public void signOut() {
        LocalFacebook.reset();
    }

    /**
     * Runs the tasks already due on the paused main looper without moving its clock. Delayed tasks
     * need idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the parameter map the share methods take: a single entry from reasonKey to the type's
     * id. For example, reason(FB_SHARE_SCORE) maps reasonKey to FB_SHARE_SCORE's id.
     */
    private static HashMap<String, Object> reason(RewardManager.RewardType type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(RewardManager.reasonKey, type.getId());
        return params;
    }

    @After
    public void endBilling() throws InterruptedException {
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void aPublicFacebookPostOfTheScoreGivesItsReward() {
        // Read first because the server keeps posts from earlier tests in this class.
        int sharedBefore = server.shared().size();
        SocialHandler.getInstance().login();
        idle();

        screen.shareFacebookWithReward(screen.getRootView(), reason(RewardManager.RewardType.FB_SHARE_SCORE));
        idle();

        // Exactly one reward with the score-share reason, and exactly one more post on the server.
        assertEquals(List.of(RewardManager.RewardType.FB_SHARE_SCORE.getId()), rewardedReasons);
        assertEquals(sharedBefore + 1, server.shared().size());
    }

    @Test
    public void aTweetOfTheWinGivesItsRewardOnceTheComposerSentIt() {
        // Twitter's session was cleared in start(), and the share is expected to open
        // ComposerActivity for a result instead of posting directly.
        TwitterLoginButton loginButton = new TwitterLoginButton(activity);

        screen.shareTwitter(screen.getRootView(), "We won!", loginButton, reason(RewardManager.RewardType.TWITTER_SHARE_WIN));
        idle();

        // Takes and consumes the next activity the main activity started for a result.
        ShadowActivity.IntentForResult composer = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(composer);
        assertEquals(ComposerActivity.class.getName(), composer.intent.getComponent().getClassName());
        assertEquals(19203, composer.requestCode);

        // Creating the composer with the share's intent must end it with RESULT_OK. That result is
        // then handed back to the main activity at the next step, and the reward is given only
        // there.
        Activity sent = Robolectric.buildActivity(ComposerActivity.class, composer.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(sent).getResultCode());
        shadowOf(activity).receiveResult(composer.intent, Activity.RESULT_OK, null);
        idle();

        assertEquals(List.of(RewardManager.RewardType.TWITTER_SHARE_WIN.getId()), rewardedReasons);
    }

    /** The last shown view of the tree that matches. */
    private static View lastShown(View v, Predicate<View> match) {
        // Depth-first in child order, a later match replaces an earlier one, so the result is the
        // match visited last. Since dialogs are added after the screens below them, two shown OK
        // buttons give the one in the newest dialog. Returns null when nothing shown matches.
        View found = v.isShown() && match.test(v) ? v : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = lastShown(((ViewGroup) v).getChildAt(i), match);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    @Test
    public void aCompletedReferralGivesTheReferrerItsRewardOnAScreenThatShares() throws Exception {
        SocialHandler.getInstance().login();
        idle();
        // The screen is pushed as the top screen so the referral result is shown on a screen that
        // shares.
        activity.pushScreen(screen);
        idle();
        objects.User user = SocialHandler.getInstance().getAppUser().getInternalUser();
        String replaceCard = RewardManager.ReasonType.REPLACE_CARD.getId();
        // Read before the referral, because the stored user may already hold rewards from earlier
        // tests.
        int before = user.availableRewardsCount(replaceCard);
        // Registers the referral key ref-share-1, the same value the deep link below carries in
        // its ib parameter. The listener's callbacks do nothing.
        RealtimeDatabaseManager.getInstance().registerOpenReferral("ref-share-1", new ValueListener() {
            @Override
            public void onValue(String key, String value) {
            }

            @Override
            public void onChildValue(String key, String child, String value) {
            }
        });

        // The referred friend's app opens the link: the referral is completed and this device is told.
        assertTrue(ReferralManager.getInstance().handleDeepLink(Uri.parse("https://www.referral-app.example?ib=ref-share-1&ac=ref&v=1")));
        idle();
        String ok = activity.getString(R.string.OK);
        // Taps the OK of the newest shown dialog, which closes the referral message. If no such
        // button is shown, lastShown gives null and the test fails here.
        lastShown(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(ok)).performClick();
        idle();

        // The catalogue gives three card replacements for a referral.
        assertEquals(before + 3, SocialHandler.getInstance().getAppUser().getInternalUser().availableRewardsCount(replaceCard));
    }

    /** The list of the reward dialog shown last. */
    private ListView shownRewardList() {
        // Finds the reward list in the dialog shown last. It is null when no reward dialog is
        // shown.
        return (ListView) lastShown(activity.getWindow().getDecorView(), v -> v.getId() == R.id.rewardSelectionViewListView);
    }

    /**
     * Reads the keys in adapter order. Each item must be a RewardShareBase.RewardItem.
     */
    private static List<String> keys(ListView list) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            keys.add(((RewardShareBase.RewardItem) list.getAdapter().getItem(i)).getKey());
        }
        return keys;
    }

    @Test
    public void aRewardIsChosenForAShareAndHandedToTheGame() {
        SocialHandler.getInstance().login();
        idle();
        List<String> picked = new ArrayList<>();
        String messenger = RewardManager.RewardType.MSG_SHARE_SCORE.getId();
        String replaceCard = RewardManager.ReasonType.REPLACE_CARD.getId();

        // The first dialog offers three ways to share. Choosing one calls the first callback,
        // which shares through Messenger with the reward type found by the chosen key. The second
        // callback records the use picked for the reward.
        screen.showRewardSelection(RewardManager.getInstance().getReasonIds(),
                new String[]{RewardManager.RewardType.FB_SHARE_SCORE.getId(), messenger, RewardManager.RewardType.REFERRAL.getId()},
                (key, arg) -> screen.shareFacebookMessage(screen.getRootView(), reason(RewardManager.RewardType.findById(key))),
                (rewardType, reasonKey) -> picked.add(rewardType + "/" + reasonKey));
        idle();
        ListView ways = shownRewardList();
        assertEquals(List.of(RewardManager.RewardType.FB_SHARE_SCORE.getId(), messenger, RewardManager.RewardType.REFERRAL.getId()), keys(ways));

        // Position 1 is the Messenger way, as the key order asserted just above shows.
        ways.performItemClick(null, 1, 0);
        idle();
        ListView rewards = shownRewardList();
        // After the share, a second list offers one row for each reason id.
        assertEquals(RewardManager.getInstance().getReasonIds().length, rewards.getAdapter().getCount());

        // Clicks the card-replacement use at whatever position it has in that list.
        rewards.performItemClick(null, keys(rewards).indexOf(replaceCard), 0);
        idle();

        assertEquals(List.of(messenger), rewardedReasons);
        // The second callback gets the chosen use first and the share's type second, so the record
        // reads replaceCard/messenger.
        assertEquals(List.of(replaceCard + "/" + messenger), picked);
    }

    /** The share button, then the reward dialog's way (the only one offered): the share starts. */
    private void startShare(View shareButton) {
        // The share button opens the reward dialog, and position 0 is taken because it offers only
        // one way.
        shareButton.performClick();
        idle();
        shownRewardList().performItemClick(null, 0, 0);
        idle();
    }

    /** The use chosen for the reward of the share that went out. */
    private void choose(String use) {
        // The use must be one of the listed keys.
        ListView rewards = shownRewardList();
        rewards.performItemClick(null, keys(rewards).indexOf(use), 0);
        idle();
    }

    /** The composer started for the tweet sends it or is cancelled; its result comes back to the app. */
    private void composerEnds(int result) {
        // Consumes the composer that the share just started for a result.
        ShadowActivity.IntentForResult composer = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ComposerActivity.class.getName(), composer.intent.getComponent().getClassName());
        // Only a sent tweet creates the composer. A cancelled one is never created, and its result
        // is still delivered so the app sees the cancel.
        if (result == Activity.RESULT_OK) {
            Robolectric.buildActivity(ComposerActivity.class, composer.intent).create();
        }
        shadowOf(activity).receiveResult(composer.intent, result, null);
        idle();
    }

    @Test
    public void theWinIsSharedAsAPictureOfTheWinnerAndScoresAndASentShareGivesItsReward() {
        SocialHandler.getInstance().login();
        idle();
        Game game = GameStoreTest.newGame(2, 1);
        GameRulesTest.playRound(game, 3, 1);
        // Finishing the game with its winners leads to the win screen once the delayed transitions
        // run.
        ScoreboardController.finishGame(game, Game.getWinners(game));
        // Forty steps of 50 ms move the looper clock 2 seconds, running the delayed tasks that
        // idle() alone would leave queued.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The cast fails unless the win screen is on top.
        WinFragment win = (WinFragment) ScreenNavigator.getInstance().getTopScreen();
        int sharedBefore = server.shared().size();
        String replaceCard = RewardManager.ReasonType.REPLACE_CARD.getId();

        // The background image is the Facebook share button of the win screen, as the reward
        // reason asserted below shows.
        startShare(win.getBinding().backgroundImage);
        choose(replaceCard);
        assertEquals(List.of(RewardManager.RewardType.FB_SHARE_WIN.getId()), rewardedReasons);

        // A tweet cancelled in the composer gives nothing; the one sent next gives its reward.
        startShare(win.getBinding().shadowImage);
        // A cancelled composer leaves the single Facebook reward as the only one.
        composerEnds(Activity.RESULT_CANCELED);
        assertEquals(1, rewardedReasons.size());
        startShare(win.getBinding().shadowImage);
        composerEnds(Activity.RESULT_OK);
        // A use is chosen only after the composer sends, since the reward dialog follows the sent
        // tweet.
        choose(replaceCard);

        assertEquals(List.of(RewardManager.RewardType.FB_SHARE_WIN.getId(), RewardManager.RewardType.TWITTER_SHARE_WIN.getId()), rewardedReasons);
        assertEquals(sharedBefore + 2, server.shared().size());
        // The second new post is the tweet, and it carries share_image.jpg.
        assertTrue(server.shared().get(sharedBefore + 1).toString().contains("share_image.jpg"));
    }
}
