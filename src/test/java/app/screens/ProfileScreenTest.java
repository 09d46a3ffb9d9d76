package app.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.social.SocialHandler;

import com.facebook.LocalFacebook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pes.vres.MainActivity;
import pes.vres.R;

/** The profile screen offers login while logged out, shows the user once signed in, and offers login again after a logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {

    private MainActivity activity;

    @Before
    public void start() {
        LocalFacebook.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void signOut() {
        LocalFacebook.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginFromTheProfileShowsTheUserAndLogoutOffersLoginAgain() {
        ProfileParentScreen profile = new ProfileParentScreen(activity);
        activity.pushScreen(profile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View loginView = profile.findView(R.id.profileParentLoginView);
        assertEquals(View.VISIBLE, loginView.getVisibility());

        profile.onLoginClick(loginView);
        idle();

        assertEquals(View.GONE, loginView.getVisibility());
        assertEquals(LocalFacebook.FIRST_NAME + " " + LocalFacebook.LAST_NAME, profile.getHeaderText().get());

        SocialHandler.getInstance().logoutFromFacebook();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, loginView.getVisibility());
        assertEquals(activity.getString(R.string.login_for_access), profile.getHeaderText().get());
    }
}
