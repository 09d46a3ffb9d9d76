/*
 * Signs in through the profile opened from the menu, then uses the profile's info cells. A local
 * ApiServer is started once for the class and its base URL is set as a system property.
 * LocalFacebook is reset before and after each test, so that no sign-in carries over between
 * tests. The test counts the friends shown and reads the intents started by the like and share
 * buttons. It then confirms the logout and checks that the user is signed out and the menu is on
 * top.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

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
import pes.vres.R;

import server.ApiServer;

/**
 * The profile's info cells once signed in (a tall screen shows them all): the friends from the Graph store, liking the
 * page opens it, sharing offers the app's link, and logging out (after its confirmation) signs out and leaves for the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class, qualifiers = "w320dp-h1000dp")
public class ProfileInfoCellsTest {

    /**
     * One server for the whole class; its URL is set in the api.base.url property before any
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
    public void start() {
        LocalFacebook.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1);
    }

    @After
    public void end() {
        LocalFacebook.reset();
    }

    /** Advances the clock in frame-sized steps (screen transitions, Graph answers), letting the store's replies land. */
    private static void idleFor(int seconds) {
        // 50 steps of 20 ms per second; for example, idleFor(2) advances 2 s in 100 steps.
        for (int i = 0; i < seconds * 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Searches depth first, and a later match replaces an earlier one, so the last shown match in
     * tree order is returned; null when none is shown.
     */
    private static View lastText(View v, String text) {
        View found = null;
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View inner = lastText(((ViewGroup) v).getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private Intent nextStarted() {
        // Takes the next queued started intent off the queue; null when the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theInfoCellsShowFriendsOpenThePageShareAndLogOut() {
        ((ViewGroup) activity.findViewById(R.id.menuProfileTextView).getParent()).getChildAt(0).performClick();
        idleFor(2);
        // The sign-in button is the last shown text with that label.
        lastText(activity.getWindow().getDecorView(), activity.getString(R.string.bind_sign_in)).performClick();
        idleFor(2);
        assertTrue(SocialHandler.getInstance().getAppUser().isLoggedIn());

        GridView friends = activity.findViewById(R.id.profileFriendsGridLayout);
        // The profile lists two friends.
        assertEquals(2, friends.getAdapter().getCount());

        while (nextStarted() != null) {
            // earlier starts are not this test's
        }
        View likePage = activity.findViewById(R.id.profileLikesPageButton);
        assertTrue(likePage.isEnabled());
        likePage.performClick();
        // Liking opens the page's web address.
        assertEquals("https://www.facebook.com/examplepage", nextStarted().getDataString());

        activity.findViewById(R.id.profileShareButton).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a share intent whose text is the app's link.
        assertEquals("http://app-page.example/share",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.profileLogoutButton).performClick();
        idleFor(1);
        // The confirmation's button: the last "Log out" shown (the cell's button and the title come first).
        lastText(activity.getWindow().getDecorView(), activity.getString(R.string.logout)).performClick();
        idleFor(2);

        // After the confirmed logout the user is signed out and the menu is on top.
        assertFalse(SocialHandler.getInstance().getAppUser().isLoggedIn());
        assertEquals(BaseScreen.ScreenType.MENU.getValue(), ScreenNavigator.getInstance().getTopScreenType());
    }
}
