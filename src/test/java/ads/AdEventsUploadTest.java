/*
 * Checks that a shown banner's event is held on the device while the device app is not ready and
 * is posted to the server's ad events endpoint only after ApiHandler has been initialized. A local
 * ApiServer runs for the whole class and records every request it gets. The test registers a
 * receiver that answers the terms prompt with the acceptance broadcast, so the start chain reaches
 * the ready broadcast without user input. adEventPosts filters the recorded requests down to event
 * uploads, and it is checked both before and after initialization.
 */
package ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import api.ApiHandler;
import api.ApiStartChainTest;
import api.models.ApiAd;
import api.models.ApiAdType;
import scenarios.ScenarioManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** Events of the app's own ads are kept on the device and sent to the server once it is ready. */
@RunWith(RobolectricTestRunner.class)
public class AdEventsUploadTest {

    /**
     * One server for every test in the class, started in startServer before any test and stopped
     * in stopServer after the last.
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

    /**
     * Scans every request the server has recorded and keeps those that start with POST
     * /device_apps/ and contain /ads/events; an empty list means no event upload has reached the
     * server yet.
     */
    private static List<String> adEventPosts() {
        List<String> posts = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.startsWith("POST /device_apps/") && request.contains("/ads/events")) {
                posts.add(request);
            }
        }
        return posts;
    }

    @Test
    public void aShownAdIsRecordedAndUploaded() throws Exception {
        // Clears the LocalBroadcastManager singleton first, so receivers left by earlier tests
        // cannot react to the broadcasts this test sends.
        AdsFrontTest.freshBroadcasts();
        Context context = RuntimeEnvironment.getApplication();
        ScenarioManager.init(context);
        ApiStartChainTest.newStart(server.baseUrl());

        final List<String> actions = new ArrayList<>();
        // Records every action it receives; on the terms prompt it broadcasts the acceptance
        // itself, so initialization goes on without a tap.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                actions.add(intent.getAction());
                if (ApiHandler.SHOW_TERMS_ACTION.equals(intent.getAction())) {
                    LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
                }
            }
        };
        IntentFilter filter = new IntentFilter(ApiHandler.SHOW_TERMS_ACTION);
        // The ready action is listened for so that the later assertion can confirm the device app
        // actually became ready.
        filter.addAction(ApiHandler.ON_DEVICE_APP_READY_ACTION);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity);
        ApiAd ad = new ApiAd();
        ad.setId(1);
        ad.setUuid("banner-0001");
        // The ad gets its id, its uuid and a banner type before it is reported as shown; the uuid
        // is what the uploaded event is later matched by.
        ad.prepare(ApiAdType.banner);
        // Seen before the server is ready: kept on the device until then.
        CustomAdManager.getInstance().onAdShown(ad, System.currentTimeMillis());
        // Running the main looper's queued tasks gives any upload a chance to be sent before the
        // test asserts that none was.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adEventPosts().isEmpty());

        ApiHandler.sharedInstance().initialize(context);
        // Initializing the handler runs the terms and ready steps through the receiver above;
        // waitFor polls until an event post shows up among the server's requests.
        ApiStartChainTest.waitFor(() -> !adEventPosts().isEmpty());

        // Cleanup comes before the assertions, so a failing assertion still leaves no receiver or
        // ad context behind for later tests.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        AdManager.getInstance().onContextDetached(activity);
        assertTrue(actions.contains(ApiHandler.ON_DEVICE_APP_READY_ACTION));
        String post = adEventPosts().get(0);
        // The first upload must carry both the event name and the ad's uuid; the post itself is
        // the failure message, so a failure shows what was sent.
        assertTrue(post, post.contains("shown") && post.contains("banner-0001"));
    }
}
