/*
 * Runs ApiHandler's start-up against a local ApiServer and records the local broadcasts it sends.
 * Before each test, setUp initializes ScenarioManager and makes a new start. That means setting
 * the base URL property, building a ClientImpl and clearing the ApiHandler singleton. It then
 * registers a receiver that records four actions and, while acceptTerms is true, answers the terms
 * request with an acceptance. Each test calls initialize, polls with waitFor until the broadcast
 * it expects arrives, and then checks the recorded intents, the cached models and the device apps
 * stored on the server. newStart and waitFor are public and static so that other test classes can
 * reuse them.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.comms.ClientImpl;
import api.models.BaseObject;
import api.models.Device;
import api.models.DeviceApp;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scenarios.ScenarioManager;

import server.ApiServer;

/** The start-up chain against the server stand-in: config, terms, device, device app. */
@RunWith(RobolectricTestRunner.class)
public class ApiStartChainTest {

    /**
     * Package-private and static: one server per class, started in startServer and stopped in
     * stopServer.
     */
    static ApiServer server;

    private Context context;
    /**
     * Every intent the receiver saw, in the order it arrived. Tests clear it when they begin a
     * second start.
     */
    private final List<Intent> received = new ArrayList<>();
    /**
     * True by default. A test sets it to false before initialize to stop the chain at the terms
     * request.
     */
    private boolean acceptTerms = true;
    private BroadcastReceiver receiver;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A fresh ApiHandler on a client for the given base URL, as a new start of the app makes. */
    public static void newStart(String baseUrl) throws Exception {
        // The property is set before the ClientImpl is built. The client object itself is dropped,
        // so only what its constructor does counts.
        System.setProperty("api.base.url", baseUrl);
        new ClientImpl(null);
        // Nulls ApiHandler's static `_instance`, so the next sharedInstance() call cannot return
        // the handler of an earlier start.
        Field instance = ApiHandler.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of a 10 ms sleep each, so roughly five seconds at most plus the time spent
        // idling.
        waitFor(condition, 500);
    }

    /**
     * The condition is checked before each round, so one that is already true costs no sleep. On
     * timeout the method returns without failing, and the caller's asserts report the failure. The
     * last idle runs in either case, so main-looper work posted during the final round still
     * lands.
     */
    private static void waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // ScenarioManager is initialized before newStart builds the client for this test's server.
        ScenarioManager.init(context);
        newStart(server.baseUrl());
        IntentFilter filter = new IntentFilter();
        filter.addAction(ApiHandler.SHOW_TERMS_ACTION);
        filter.addAction(ApiHandler.ON_TERMS_ACCEPTED_ACTION);
        filter.addAction(ApiHandler.REQUIRED_UPDATE_ACTION);
        filter.addAction(ApiHandler.ON_DEVICE_APP_READY_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
                // LocalBroadcastManager.sendBroadcast queues the reply and delivers it later on
                // the main looper. Because the filter includes ON_TERMS_ACCEPTED_ACTION, this same
                // receiver also records the reply, and the tests count it.
                if (acceptTerms && ApiHandler.SHOW_TERMS_ACTION.equals(intent.getAction())) {
                    LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
                }
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Let this start's last server replies land before the next test makes a new start.
        waitFor(() -> false, 50);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Counts the recorded intents with the given action, working on a copy of the list. The result
     * is 0 when none match.
     */
    private int count(String action) {
        int n = 0;
        for (Intent i : new ArrayList<>(received)) {
            if (action.equals(i.getAction())) n++;
        }
        return n;
    }

    @Test
    public void firstStartAsksForTermsThenRegistersTheDeviceAndASecondStartSkipsThem() throws Exception {
        ApiHandler.sharedInstance().initialize(context);
        waitFor(() -> count(ApiHandler.ON_DEVICE_APP_READY_ACTION) > 0);

        // A first start on an empty cache asks for the terms exactly once before the device app is
        // ready.
        assertEquals(1, count(ApiHandler.SHOW_TERMS_ACTION));
        DeviceApp cached = BaseObject.load(context, DeviceApp.class);
        assertNotNull(cached);
        // The server's record for the cached device app must carry terms version 1, app version
        // 4.84 and the id of the cached Device.
        JsonObject stored = server.deviceApps().get(cached.getId());
        assertEquals(1, stored.get("terms_version").getAsInt());
        assertEquals("4.84", stored.get("app_version").getAsString());
        assertEquals(BaseObject.load(context, Device.class).getId(), stored.get("device_id").getAsInt());

        received.clear();
        // This second start keeps the same context and therefore the models cached by the first.
        // The terms are not asked again, yet acceptance is still broadcast once and the same
        // device app is reused.
        newStart(server.baseUrl());
        ApiHandler.sharedInstance().initialize(context);
        waitFor(() -> count(ApiHandler.ON_DEVICE_APP_READY_ACTION) > 0);
        assertEquals(0, count(ApiHandler.SHOW_TERMS_ACTION));
        assertEquals(1, count(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
        assertEquals(cached.getId(), ApiHandler.sharedInstance().getDeviceApp().getId());
    }

    @Test
    public void aDeviceTheServerForgotIsRegisteredAgain() throws Exception {
        Device forgotten = new Device();
        // Id 9999 is cached locally but unknown to the server. With acceptTerms off, the chain
        // stops at the terms request and the replaced Device id can be checked.
        forgotten.setId(9999);
        forgotten.save(context);
        acceptTerms = false;

        ApiHandler.sharedInstance().initialize(context);
        waitFor(() -> count(ApiHandler.SHOW_TERMS_ACTION) > 0);

        assertEquals(1, count(ApiHandler.SHOW_TERMS_ACTION));
        assertTrue(BaseObject.load(context, Device.class).getId() != 9999);
    }

    @Test
    public void aMinimumVersionAboveTheAppsAsksForAnUpdate() throws Exception {
        // The config entry under key "2" of the shared server's seed. It is restored in finally
        // because the seed outlives this test.
        JsonObject config = server.seed().getAsJsonObject("config").getAsJsonObject("2");
        String minimum = config.get("minimum_version").getAsString();
        config.addProperty("minimum_version", "9.0.0");
        try {
            ApiHandler.sharedInstance().initialize(context);
            waitFor(() -> count(ApiHandler.REQUIRED_UPDATE_ACTION) > 0);
        } finally {
            config.addProperty("minimum_version", minimum);
        }
        Intent update = received.stream().filter(i -> ApiHandler.REQUIRED_UPDATE_ACTION.equals(i.getAction())).findFirst().get();
        // The update broadcast carries the minimum version taken from the config, here "9.0.0".
        assertEquals("9.0.0", update.getStringExtra(ApiHandler.MINIMUM_VERSION_EXTRA));
        assertEquals(1, count(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
        assertEquals(0, count(ApiHandler.SHOW_TERMS_ACTION));
    }

    @Test
    public void offlineTheDefaultConfigIsUsedAndTheTermsAreSkipped() throws Exception {
        // Without active network info, the start sees no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int closedPort;
        // Binds a free ephemeral port and closes the socket at once. The client is then pointed at
        // a port where nothing listens, so its requests cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        newStart("http://127.0.0.1:" + closedPort);

        ApiHandler.sharedInstance().initialize(context);
        waitFor(() -> count(ApiHandler.ON_TERMS_ACCEPTED_ACTION) > 0);

        assertEquals(1, count(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
        // The default of true makes a missing extra fail this assert. The first recorded broadcast
        // must say false.
        assertFalse(received.get(0).getBooleanExtra(ApiHandler.POSSIBLE_SERVER_ISSUE, true));
        assertEquals(0, count(ApiHandler.SHOW_TERMS_ACTION));
        // With no server reachable, the config in use is the default one, whose minimum version is
        // 1.0.0.
        assertEquals("1.0.0", ApiHandler.sharedInstance().getConfig().getMinimumVersion());
    }
}
