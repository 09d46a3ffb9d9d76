/*
 * Starts the real MainActivity against a local ApiServer, waits for the terms view and taps its
 * accept button, then checks what the banner wrapper shows. In one test the server's banner page
 * stays silent, and the Google banner must be visible with content. In the other, the first seeded
 * ad gets a refresh_rate of 3, the page's dom_parsed and impressed events are fed through its
 * JavaScript bridge, and banner GET requests are counted before and after that rate passes. run
 * advances the looper's clock faster than real time, while runReal keeps it in step with real time
 * for the refresh scheduler. endBilling stops the billing threads after each test.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;

import controls.TermsWebView;

import org.junit.After;
import org.junit.AfterClass;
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
import api.ApiStartChainTest;

/**
 * The banner under the screens once the terms are accepted. Left alone, the server's banner page
 * reports nothing here (the host's WebView runs no page script), so it times out and the Google
 * banner shows; when the test plays the page's events, the server's banner refreshes at its rate.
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

    /**
     * Advances the main looper 500 ms at a time until the duration is covered, sleeping 20 ms of
     * real time between steps so that work on other threads can post back; 15 s, for example, is
     * 30 steps and about 600 ms of real time.
     */
    private static void run(Duration time) throws InterruptedException {
        for (long waited = 0; waited < time.toMillis(); waited += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    /**
     * A depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if there is none.
     */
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

    /** Starts MainActivity on the server stand-in and accepts the terms. */
    private static ActivityController<MainActivity> startAndAcceptTerms() throws Exception {
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
        // The Google ads manager is reset as in AdsFrontTest, so this activity builds a new one.
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View accept = null;
        // Polls up to 50 times, each with 500 ms of looper time (25 s in all), until a
        // TermsWebView exists and holds its close button, which serves as the accept.
        for (int i = 0; i < 50 && accept == null; i++) {
            run(Duration.ofMillis(500));
            View terms = find(activity.getWindow().getDecorView(), TermsWebView.class);
            accept = terms == null ? null : terms.findViewById(R.id.webViewBaseCloseButton);
        }
        // Fails here if the terms never appeared within the polling limit.
        assertNotNull("the terms", accept);
        run(Duration.ofSeconds(1));
        accept.performClick();
        return controller;
    }

    @After
    public void endBilling() throws InterruptedException {
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void afterTheTermsABannerShowsUnderTheScreens() throws Exception {
        ActivityController<MainActivity> controller = startAndAcceptTerms();
        MainActivity activity = controller.get();
        // 15 s of looper time lets the silent banner page time out, so the Google banner takes its
        // place.
        run(Duration.ofSeconds(15));

        AdViewWrapper wrapper = activity.findViewById(R.id.bannerAdViewWrapper);
        View official = wrapper.getOfficialAdView();
        assertTrue(official instanceof AdView);
        assertEquals(View.VISIBLE, official.getVisibility());
        assertTrue(((ViewGroup) official).getChildCount() > 0);
        // Destroyed, so its receivers don't answer later tests' broadcasts.
        controller.pause().stop().destroy();
    }

    /**
     * Counts the recorded banner fetches, meaning GET requests under /device_apps/ that contain
     * /ads/banners.
     */
    private static long bannerRequests() {
        return server.requests().stream().filter(r -> r.startsWith("GET /device_apps/") && r.contains("/ads/banners")).count();
    }

    /** Idles the main looper for this much wall-clock time (the refresh runs on a real-time scheduler). */
    private static void runReal(Duration time) throws InterruptedException {
        // The loop ends on real nanoTime; each pass sleeps 50 ms and then advances the looper by
        // 50 ms, so looper time and real time move together.
        long end = System.nanoTime() + time.toNanos();
        while (System.nanoTime() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void theServersBannerRefreshesAtTheAdsRate() throws Exception {
        // The first seeded ad is changed in place; the finally block puts its rate back so later
        // tests see the seeded value.
        JsonObject banner = server.seed().getAsJsonArray("ads").get(0).getAsJsonObject();
        int seededRate = banner.get("refresh_rate").getAsInt();
        // A short rate (seconds), so the test waits it out in wall-clock time.
        banner.addProperty("refresh_rate", 3);
        try {
            ActivityController<MainActivity> controller = startAndAcceptTerms();
            MainActivity activity = controller.get();
            AdViewWrapper wrapper = activity.findViewById(R.id.bannerAdViewWrapper);
            WebView page = (WebView) find(wrapper.getCustomAdView(), WebView.class);
            // Polls up to 40 times, each with 100 ms of looper time, for the last loaded URL to
            // end in /pages/banner; String.valueOf turns a null URL into "null", so endsWith never
            // throws.
            for (int i = 0; i < 40 && !String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/pages/banner"); i++) {
                run(Duration.ofMillis(100));
            }
            assertTrue("the server's banner page loads", String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/pages/banner"));
            // Exactly one banner fetch at this point, the one that loaded the page.
            assertEquals(1, bannerRequests());

            // The page's script: the DOM is parsed, then the ad is shown (impressed).
            CustomInterstitialTest.pageSays(page, "dom_parsed");
            CustomInterstitialTest.pageSays(page, "impressed");
            shadowOf(Looper.getMainLooper()).idle();
            // 1.5 s of real time is half of the 3 s rate, so the count must still be one.
            runReal(Duration.ofMillis(1500));
            assertEquals("no refresh before the ad's rate", 1, bannerRequests());
            // Then up to 60 polls of 100 ms (6 s) for a second fetch; about 1.5 s plus up to 6 s
            // covers the 3 s rate with a margin.
            for (int i = 0; i < 60 && bannerRequests() < 2; i++) {
                runReal(Duration.ofMillis(100));
            }
            // Exactly two means one refresh happened and not several.
            assertEquals("a new banner after the ad's rate", 2, bannerRequests());
            controller.pause().stop().destroy();
        } finally {
            banner.addProperty("refresh_rate", seededRate);
        }
    }
}
