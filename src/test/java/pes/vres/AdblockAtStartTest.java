/*
 * Installs an ad-blocking package, then starts MainActivity offline with an ApiHandler pointed at
 * a local port nothing listens on, and waits until the analytics event list holds "adblock". The
 * FirebaseAnalytics log output is then searched to confirm the event carried the blocker's package
 * name and the BY_APP_NAME marker. The shared event list is locked on itself at every read and
 * clear, as the reporting may happen off the test thread.
 */
package pes.vres;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import java.net.ServerSocket;

import api.ApiStartChainTest;

import app.utils.PreferenceHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Once the start has settled the terms, an installed ad blocker is reported to analytics. */
@RunWith(RobolectricTestRunner.class)
public class AdblockAtStartTest {

    /**
     * Reads under the list's own lock, so contains never runs while another thread is adding to
     * it.
     */
    private static boolean logged(String event) {
        synchronized (FirebaseAnalytics.loggedEvents) {
            return FirebaseAnalytics.loggedEvents.contains(event);
        }
    }

    @Test
    public void anInstalledAdBlockerIsReportedAtStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo blocker = new PackageInfo();
        blocker.packageName = "org.adaway";
        blocker.applicationInfo = new ApplicationInfo();
        blocker.applicationInfo.packageName = "org.adaway";
        shadowOf(context.getPackageManager()).installPackage(blocker);
        // A start without a network: the terms are skipped and the start goes on at once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The same preference MainActivityStartTest.start sets: 4 is past the starts on which the
        // remove-ads offer is asked.
        PreferenceHelper.setPreference(context, "ask4Valid_v2", "numAsked_v2", 4);
        // A fresh start's ApiHandler, with no server to reach.
        int closedPort;
        // Port 0 lets the system choose a free port; closing the socket at the end of the try
        // leaves that port with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiStartChainTest.newStart("http://127.0.0.1:" + closedPort);
        // Cleared after newStart and before the activity is built, so only events from this start
        // are counted.
        synchronized (FirebaseAnalytics.loggedEvents) {
            FirebaseAnalytics.loggedEvents.clear();
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The activity is torn down once the event is seen or the wait ends; the assert below
        // makes the result explicit either way.
        ApiStartChainTest.waitFor(() -> logged("adblock"));
        controller.pause().stop().destroy();

        assertTrue(logged("adblock"));
        boolean named = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The |= keeps named true once any log line matches; a line counts only if it begins
            // with the event name and mentions both the package and BY_APP_NAME.
            named |= item.msg.startsWith("event adblock ") && item.msg.contains("org.adaway") && item.msg.contains("BY_APP_NAME");
        }
        assertTrue("the event names the blocker", named);
    }
}
