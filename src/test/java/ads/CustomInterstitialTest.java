package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import ads.custom.CustomFullscreenAdActivity;
import ads.custom.InterstitialAdView;

import api.ApiStartChainTest;

import app.utils.PreferenceHelper;

import app.screens.PlaycardFragment;
import app.screens.RealViewAnimator;
import app.screens.ScoreboardController;
import app.screens.ScreenNavigator;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pes.vres.MainActivity;
import pes.vres.R;

import scenarios.CouponScenarioTest;

import server.ApiServer;

/**
 * After the terms the server's own interstitial is ready; the fifth score submit (the scoreboard
 * appearing) shows it full screen in CustomFullscreenAdActivity, where back does not leave the ad:
 * it asks the page to close, and the page's "closed" ends it. Its events reach the server.
 * (RealViewAnimator lets the screens' push animations play, so the scoreboard's appearing runs.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class CustomInterstitialTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the ad page's script does: calls the app's PesVresAds.customAction with an event. */
    static void pageSays(WebView page, String event) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface(ApiAdWebView.ADS_JAVASCRIPT_INTERFACE_NAME);
        Method action = bridge.getClass().getMethod("customAction", String.class);
        action.setAccessible(true);
        action.invoke(bridge, "{\"name\":\"" + event + "\",\"timestamp\":" + System.currentTimeMillis() + "}");
    }

    private static boolean posted(String event) {
        for (String request : server.requests()) {
            if (request.startsWith("POST /device_apps/") && request.contains("/ads/events")
                    && request.contains(event) && request.contains("interstitial-0001")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theFifthSubmitShowsTheServersInterstitialWhereBackAsksThePageToClose() throws Exception {
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);
        // Past the remove-ads offers (asked on the first starts), so nothing stands over the screens.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        CouponScenarioTest.acceptTerms(activity);
        BooleanSupplier ready = () -> CustomAdManager.getInstance().isInterstitialReady();
        ApiStartChainTest.waitFor(ready);
        assertTrue("the server's interstitial is ready", ready.getAsBoolean());
        // Its page's events are handled while it waits, ready but in no window yet.
        InterstitialAdView waiting = CustomAdManager.getInstance().getInterstitialAd();
        assertFalse(waiting.isAttachedToWindow());
        ApiAdWebView adPage = (ApiAdWebView) waiting.getChildAt(0);
        Field webview = controls.WebViewBase.class.getDeclaredField("webview");
        webview.setAccessible(true);
        pageSays((WebView) webview.get(adPage), "dom_parsed");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("dom_parsed is taken", adPage.isValidAdFilled());
        shadowOf(activity).clearNextStartedActivities();

        CouponScenarioTest.startGameFromMenu(activity);
        for (int submit = 1; submit <= 5; submit++) {
            if (submit > 1) {
                assertNull("submit " + (submit - 1), shadowOf(activity).getNextStartedActivity());
                // The scoreboard's next button: the next team's turn card.
                activity.findViewById(R.id.scoreboardOkButton).performClick();
                CouponScenarioTest.waitFor(() -> ScreenNavigator.getInstance().getTopScreen() instanceof PlaycardFragment);
            }
            // A turn: the card is started, its score submitted, and the scoreboard appears.
            PlaycardFragment play = (PlaycardFragment) ScreenNavigator.getInstance().getTopScreen();
            play.getStartView().getRootView().performClick();
            CouponScenarioTest.waitFor(() -> activity.findViewById(R.id.playcardOkButton).isShown());
            Thread.sleep(1600); // the play screen takes one score tap per 1.5 s of wall-clock time
            activity.findViewById(R.id.playcardOkButton).performClick();
            CouponScenarioTest.waitFor(() -> ScreenNavigator.getInstance().getTopScreen() instanceof ScoreboardController
                    && activity.findViewById(R.id.scoreboardOkButton).isShown());
        }
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the fifth submit shows the ad", shown);
        assertEquals(CustomFullscreenAdActivity.class.getName(), shown.getComponent().getClassName());

        CustomFullscreenAdActivity ad = Robolectric.buildActivity(CustomFullscreenAdActivity.class, shown).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAdView view = CustomAdManager.getInstance().getInterstitialAd();
        WebView page = CouponScenarioTest.find(view, WebView.class);
        pageSays(page, "dom_parsed");
        shadowOf(Looper.getMainLooper()).idle();

        ad.onBackPressed();
        assertFalse("back does not leave the ad", ad.isFinishing());

        pageSays(page, "closed");
        ApiStartChainTest.waitFor(ad::isFinishing);
        assertTrue(ad.isFinishing());

        ApiStartChainTest.waitFor(() -> posted("closed"));
        assertTrue(posted("closed"));
        controller.pause().stop().destroy();
    }
}
