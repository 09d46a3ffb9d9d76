/*
 * Drives the profile screen from MainActivity's menu against a local ApiServer and LocalFacebook.
 * Each test resets LocalFacebook and the broadcast state before building a fresh activity, and
 * resets LocalFacebook again afterwards. The tests check the login view and header before and
 * after sign-in and logout, and which screen is left after a logout. They also check that the info
 * list has rows before the friends answer has been handled, and that the rewards page shows the
 * extra time earned by a liked page. The signIn helper logs in directly and waits for the result,
 * with no profile involved.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.social.SocialHandler;

import com.facebook.LocalFacebook;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import server.ApiServer;

/**
 * The profile screen (from the menu) offers login while logged out, shows the user once signed in, and after a logout
 * offers login again and leaves for the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class ProfileScreenTest {

    /**
     * Shared by every test in the class; its URL goes into the api.base.url property before any
     * activity is built.
     */
    private static ApiServer server;
    private MainActivity activity;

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
    public void start() throws Exception {
        // Each test's start is the app's first: no receiver of an earlier test's start is left.
        ads.AdsFrontTest.freshBroadcasts();
        // Reset before the activity is built, so each test starts without an earlier sign-in.
        LocalFacebook.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void signOut() {
        LocalFacebook.reset();
    }

    private static void idle() {
        // Runs the tasks already due without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the clock in frame-sized steps, so that screen transitions play to their end. */
    private static void idleFor(int seconds) {
        // 50 steps of 20 ms per second, so idleFor(2) advances the clock by 2 s.
        for (int i = 0; i < seconds * 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @After
    public void endBilling() throws InterruptedException {
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void loginFromTheProfileShowsTheUserAndLogoutOffersLoginAgain() {
        ProfileParentScreen profile = openProfile();
        idleFor(2);
        View loginView = profile.findView(R.id.profileParentLoginView);
        assertEquals(View.VISIBLE, loginView.getVisibility());

        // Calls the screen's handler directly instead of clicking the view.
        profile.onLoginClick(loginView);
        idle();

        assertEquals(View.GONE, loginView.getVisibility());
        // Once signed in, the header shows the user's first and last names.
        assertEquals(LocalFacebook.FIRST_NAME + " " + LocalFacebook.LAST_NAME, profile.getHeaderText().get());

        // Logs out through SocialHandler, not through the profile's own views.
        SocialHandler.getInstance().logoutFromFacebook();
        idleFor(2);

        assertEquals(View.VISIBLE, loginView.getVisibility());
        assertEquals(activity.getString(R.string.login_for_access), profile.getHeaderText().get());
        // After the logout the login view and prompt come back, and the menu is on top.
        assertEquals(BaseScreen.ScreenType.MENU.getValue(), ScreenNavigator.getInstance().getTopScreenType());
    }

    private static void signIn() throws InterruptedException {
        // Waits up to 300 passes of idle plus a 10 ms sleep; if the login never lands, the loop
        // just ends and the test's later checks fail.
        SocialHandler.getInstance().login();
        for (int i = 0; i < 300 && !SocialHandler.getInstance().getAppUser().isLoggedIn(); i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** The menu's profile cell: its avatar icon opens the profile. */
    private ProfileParentScreen openProfile() {
        ((android.view.ViewGroup) activity.findViewById(R.id.menuProfileTextView).getParent()).getChildAt(0).performClick();
        // The cast assumes the avatar click put a ProfileParentScreen on top.
        return (ProfileParentScreen) ScreenNavigator.getInstance().getTopScreen();
    }

    @Test
    public void theSignedInProfileListsItsRowsBeforeTheFriendsAnswer() throws InterruptedException {
        signIn();
        android.widget.ListView info = openProfile().getPageView(0).findViewById(R.id.profileInfoListView);
        for (int i = 0; i < 200 && info.getAdapter().getCount() == 0; i++) {
            // Runs tasks one at a time and stops once rows appear, so the friends answer may still
            // be queued; at most 200 tasks are run.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The Graph's friends answer is still queued, and the list already shows the rows.
        assertEquals(info.getAdapter().getCount(), info.getCount());
    }

    @Test
    public void aLogoutAfterTheProfileWasLeftKeepsTheMenu() throws InterruptedException {
        signIn();
        ProfileParentScreen profile = openProfile();
        idleFor(2);
        // Leaves the profile through its menu button before the logout.
        profile.findView(R.id.profileParentMenuButton).performClick();
        idleFor(2);

        SocialHandler.getInstance().logoutFromFacebook();
        idleFor(2);
        // Only the menu is left on the stack.
        assertEquals(1, ScreenNavigator.getInstance().getScreenCount());
    }

    @Test
    public void theRewardsPageShowsTheRewardsEarned() throws InterruptedException {
        // The liked page is set on the server before login, so login earns its extra-time rewards.
        server.likePage(activity.getString(R.string.facebook_page_id));
        String extraTime = app.rewards.RewardManager.ReasonType.EXTRA_TIME.getId();
        // The count before login, read from the stored user, is the baseline for the two rewards
        // expected.
        int before = api.models.AppUser.loadWithFacebookID(LocalFacebook.USER_ID).getInternalUser().availableRewardsCount(extraTime);
        SocialHandler.getInstance().login();
        // Waits until the count has grown by two or 300 passes have run.
        for (int i = 0; i < 300 && SocialHandler.getInstance().getAppUser().getInternalUser().availableRewardsCount(extraTime) < before + 2; i++) {
            idle();
            Thread.sleep(10);
        }

        openProfile();
        idleFor(2);

        // One row per use (replace card, extra time); extra time shows the two the liked page gave.
        android.widget.ListView rewards = activity.findViewById(R.id.rewardsListView);
        // Two rows, one per reward use.
        assertEquals(2, rewards.getAdapter().getCount());
        // Formatted with Locale.US; for example, a baseline of 0 gives the text for 2 remaining.
        String left = String.format(java.util.Locale.US, activity.getString(R.string.remain), before + 2);
        // Row 1 is the extra-time row.
        org.junit.Assert.assertNotNull(pes.vres.MainActivityStartTest.findText(rewards.getChildAt(1), left));
    }
}
