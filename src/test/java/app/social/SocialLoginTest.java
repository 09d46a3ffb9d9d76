/*
 * Robolectric tests of SocialHandler's Facebook sign-in run against LocalFacebook and a local
 * ApiServer started once for the class. A receiver registered in start() records the action of
 * four local broadcasts — user ready, logout, inbox update and reward given — in heard. The tests
 * check the app user's fields and logout, a sign-in that survives a restarted activity, that page
 * posts stored as type-2 inbox items are not stored twice, that a liked page rewards once, and the
 * public check of posts. Most steps drain the main looper once; the page-like test polls with
 * waitFor, which also lets real time pass between drains.
 */
package app.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.models.AppUser;

import app.rewards.RewardManager;

import com.facebook.LocalFacebook;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import objects.InboxItem;
import objects.InboxItemDao;

import org.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import server.ApiServer;

import vres.coredata.GameRepository;

/** Facebook sign-in as the program joins it: the app user, its logout, the page posts and the page-like reward. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private static ApiServer server;
    /**
     * Kept so a test can stop and destroy this activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final List<String> heard = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() {
        LocalFacebook.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        };
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
        // One receiver on four filters, so each of these broadcasts adds its action to heard.
        lbm.registerReceiver(receiver, new IntentFilter("kAppUserReadyNotification"));
        lbm.registerReceiver(receiver, new IntentFilter("kAppUserDidLogoutNotification"));
        lbm.registerReceiver(receiver, new IntentFilter("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));
        lbm.registerReceiver(receiver, new IntentFilter(RewardManager.rewardGivenKey));
    }

    @After
    public void signOut() {
        LocalFacebook.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 300 rounds of draining and a 10 ms sleep, about 3 seconds of real time at most,
     * stopping early once the condition holds and draining once more at the end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    private static long facebookInboxItems() {
        // Counts the inbox items of type 2.
        return GameRepository.getInstance().queryBuilder(InboxItem.class)
                .where(InboxItemDao.Properties.Type.eq(2)).buildCount().count();
    }

    @After
    public void endBilling() throws InterruptedException {
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void loginSignsTheAppUserInAndLogoutSignsItOut() {
        SocialHandler.getInstance().login();
        idle();

        AppUser user = SocialHandler.getInstance().getAppUser();
        assertTrue(user.isLoggedIn());
        assertEquals(LocalFacebook.FIRST_NAME, user.getFirst_name());
        assertEquals(LocalFacebook.USER_ID, user.getFacebook_id());
        // Sign-in must announce that the app user is ready.
        assertTrue(heard.contains("kAppUserReadyNotification"));

        SocialHandler.getInstance().logoutFromFacebook();
        idle();

        assertTrue(heard.contains("kAppUserDidLogoutNotification"));
        assertFalse(SocialHandler.getInstance().getAppUser().isLoggedIn());
    }

    @Test
    public void aSecondStartShowsTheUserSignedInFromItsMenu() {
        SocialHandler.getInstance().login();
        idle();
        // The app left and opened again. No pause: the ApiHandler (a process singleton) listens for
        // the network on the activity of this class's first test, and would unregister on this one.
        controller.stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        // No login call after the restart: the user is signed in from what the first start kept.
        assertTrue(SocialHandler.getInstance().getAppUser().isLoggedIn());
    }

    @Test
    public void pagePostsBecomeInboxItemsOnlyOnce() {
        // Deletes the type-2 items first, so the count below starts from what this test adds.
        GameRepository.getInstance().queryBuilder(InboxItem.class)
                .where(InboxItemDao.Properties.Type.eq(2)).buildDelete().executeDeleteWithoutDetachingEntities();
        long before = facebookInboxItems();
        SocialHandler.getInstance().login();
        idle();
        // The first sign-in stores two posts and announces the inbox update.
        assertEquals(before + 2, facebookInboxItems());
        assertTrue(heard.contains("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));

        // A new start signs in again and fetches the same posts: none is stored twice.
        SocialHandler.getInstance().logoutFromFacebook();
        // Logout, stopping tracking and initializing again make a fresh handler for the second
        // sign-in. Clearing heard lets the last check see only that sign-in's broadcasts.
        SocialHandler.getInstance().stopTracking();
        SocialHandler.initialize(activity);
        heard.clear();
        SocialHandler.getInstance().login();
        idle();
        assertEquals(before + 2, facebookInboxItems());
        // No inbox update is announced, because nothing new was stored.
        assertFalse(heard.contains("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));
    }

    /**
     * True when any of the signed-in user's rewards has this reason.
     */
    private static boolean hasReward(String reason) {
        for (objects.Reward reward : SocialHandler.getInstance().getAppUser().getInternalUser().getRewards()) {
            if (reason.equals(reward.getReason())) {
                return true;
            }
        }
        return false;
    }

    private static long likeChecks() {
        // Counts the server requests whose text contains me/likes.
        return server.requests().stream().filter(r -> r.contains("me/likes")).count();
    }

    @Test
    public void aLikedPageRewardsTheUserOnceAndTellsTheRewardViews() throws InterruptedException {
        // The server reports the app's page as liked by the user.
        server.likePage(activity.getString(R.string.facebook_page_id));
        String replaceCard = RewardManager.ReasonType.REPLACE_CARD.getId();
        String extraTime = RewardManager.ReasonType.EXTRA_TIME.getId();
        // Read before sign-in from the user stored for the Facebook id, since that stored user
        // keeps earlier tests' rewards.
        objects.User stored = AppUser.loadWithFacebookID(LocalFacebook.USER_ID).getInternalUser();
        int cardsBefore = stored.availableRewardsCount(replaceCard);
        int timeBefore = stored.availableRewardsCount(extraTime);
        SocialHandler.getInstance().login();
        String liked = RewardManager.RewardType.FB_PAGE_LIKED.getId();
        waitFor(() -> hasReward(liked));

        assertTrue(SocialHandler.getInstance().isPageLiked());
        // The catalogue gives two of each use for a liked page.
        objects.User user = SocialHandler.getInstance().getAppUser().getInternalUser();
        assertEquals(cardsBefore + 2, user.availableRewardsCount(replaceCard));
        assertEquals(timeBefore + 2, user.availableRewardsCount(extraTime));
        assertTrue(heard.contains(RewardManager.rewardGivenKey));

        // Signing in again asks about the page again; its reward is given once.
        long checks = likeChecks();
        SocialHandler.getInstance().logoutFromFacebook();
        SocialHandler.getInstance().login();
        waitFor(() -> likeChecks() > checks);
        waitFor(() -> false);
        user = SocialHandler.getInstance().getAppUser().getInternalUser();
        assertEquals(cardsBefore + 2, user.availableRewardsCount(replaceCard));
    }

    @Test
    public void aPostIsPublicUnlessOnlyItsAuthorSeesIt() throws Exception {
        SocialHandler.getInstance().login();
        idle();
        // The feed post's id has two parts joined by an underscore, and the part after it is
        // passed as the post id. The second post is made with SELF privacy.
        String shared = LocalFacebook.call("POST", "graph/me/feed", new JSONObject()).optString("id").split("_")[1];
        String own = LocalFacebook.call("POST", "graph/me/feed", new JSONObject().put("privacy", "SELF")).optString("id").split("_")[1];
        List<Boolean> answers = new ArrayList<>();

        SocialHandler.getInstance().isPostPublic(shared, answers::add);
        SocialHandler.getInstance().isPostPublic(own, answers::add);
        // 404 is an id that was never posted.
        SocialHandler.getInstance().isPostPublic("404", answers::add);
        idle();

        // The answers must come back in the order the checks were made.
        assertEquals(List.of(true, false, false), answers);
    }
}
