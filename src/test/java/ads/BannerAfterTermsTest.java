package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;

import api.ApiHandler;
import api.comms.ClientImpl;
import controls.TermsWebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pes.vres.MainActivity;
import pes.vres.R;
import server.ApiServer;

/**
 * The banner under the screens once the terms are accepted: the server's banner page can't be
 * drawn here (the host's WebView loads no pages), so it times out and the Google banner shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAfterTermsTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void run(Duration time) throws InterruptedException {
        for (long waited = 0; waited < time.toMillis(); waited += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void afterTheTermsABannerShowsUnderTheScreens() throws Exception {
        AdsFrontTest.freshBroadcasts();
        System.setProperty("api.base.url", server.baseUrl());
        new ClientImpl(null);
        Field handler = ApiHandler.class.getDeclaredField("_instance");
        handler.setAccessible(true);
        handler.set(null, null);
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View accept = null;
        for (int i = 0; i < 50 && accept == null; i++) {
            run(Duration.ofMillis(500));
            View terms = find(activity.getWindow().getDecorView(), TermsWebView.class);
            accept = terms == null ? null : terms.findViewById(R.id.webViewBaseCloseButton);
        }
        assertNotNull("the terms", accept);
        run(Duration.ofSeconds(1));
        accept.performClick();
        run(Duration.ofSeconds(15));

        AdViewWrapper wrapper = activity.findViewById(R.id.bannerAdViewWrapper);
        View official = wrapper.getOfficialAdView();
        assertTrue(official instanceof AdView);
        assertEquals(View.VISIBLE, official.getVisibility());
        assertTrue(((ViewGroup) official).getChildCount() > 0);
        // Destroyed, so its receivers don't answer later tests' broadcasts.
        controller.pause().stop().destroy();
    }
}
