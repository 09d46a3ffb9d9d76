/*
 * Raises the server seed's minimum version to 9.0.0 and starts MainActivity. It waits for the
 * required-update message, taps the OK that belongs to that alert, and checks that the next
 * started activity is an ACTION_VIEW on the Play store page for the app's own package. One
 * ApiServer is shared by the class through a static field, started before the test and stopped
 * after it. At the end the test puts back the seed's earlier minimum version.
 */
package pes.vres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import api.ApiStartChainTest;

import app.utils.PreferenceHelper;

import com.google.gson.JsonObject;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import ads.AdsFrontTest;

/** A minimum version above the app's: the start shows the required-update alert, whose OK opens the store page. */
@RunWith(RobolectricTestRunner.class)
public class RequiredUpdateTest {

    /**
     * Shared by every test in the class; it is set in startServer and is only valid between that
     * method and stopServer.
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
    public void aMinimumVersionAboveTheAppsShowsTheUpdateAlert() throws Exception {
        // Gson hands back the live nested object, so this edits the seed in place; that is why the
        // old value is read first and written back at the end.
        JsonObject config = server.seed().getAsJsonObject("config").getAsJsonObject("2");
        String minimum = config.get("minimum_version").getAsString();
        config.addProperty("minimum_version", "9.0.0");
        ApiStartChainTest.newStart(server.baseUrl());
        // Receivers left by earlier tests' activities (never destroyed) must not answer this start's broadcasts.
        AdsFrontTest.freshBroadcasts();

        // Sets numAsked_v2 to 4 in the ask4Valid_v2 preferences, the same setting
        // CouponScenarioTest uses to get past the remove-ads offers, so no offer covers the alert.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        String message = activity.getString(R.string.update_required_msg);
        ApiStartChainTest.waitFor(() -> MainActivityStartTest.findText(window, message) != null);

        View alert = MainActivityStartTest.findText(window, message);
        assertNotNull(alert);
        // The alert's own OK.
        while (MainActivityStartTest.findText(alert, activity.getString(R.string.OK)) == null) {
            // The search climbs one ancestor at a time from the message, so the OK it finds is the
            // nearest one to the message and not some other OK elsewhere in the window.
            alert = (View) alert.getParent();
        }
        MainActivityStartTest.tap(MainActivityStartTest.findText(alert, activity.getString(R.string.OK)));
        // getNextStartedActivity returns the intents started on this activity in order, so the tap
        // must be the first thing here to start one.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        controller.pause().stop().destroy();
        config.addProperty("minimum_version", minimum);
    }
}
