package scenarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;
import api.ApiStartChainTest;
import api.models.ScenarioIdentifier;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pes.vres.MainActivity;
import pes.vres.R;

import server.ApiServer;

import vres.coredata.GameRepository;

/** A category shown on the turn card that a scenario names brings a reserved coupon; "issue" issues it into the inbox. */
@RunWith(RobolectricTestRunner.class)
public class CouponScenarioTest {

    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCouponIsShownForTheScenariosCategoryAndIssued() throws Exception {
        ApiStartChainTest.newStart(server.baseUrl());
        java.lang.reflect.Field instance = ScenarioManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // MainActivity's start runs the chain: config, terms, device, device app, scenarios.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final boolean[] ready = {false};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (ApiHandler.SHOW_TERMS_ACTION.equals(intent.getAction())) {
                    LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(ApiHandler.ON_TERMS_ACCEPTED_ACTION));
                } else {
                    ready[0] = true;
                }
            }
        }, new IntentFilter(ApiHandler.SHOW_TERMS_ACTION) {{ addAction(ApiHandler.ON_DEVICE_APP_READY_ACTION); }});
        ApiStartChainTest.waitFor(() -> ready[0] && scenariosLoaded());

        ViewGroup container = activity.findViewById(R.id.all_fragments_container);
        final CouponWebView[] shown = {null};
        ScenarioManager.getInstance().checkCategoryPresented(ScenarioIdentifier.category_presented, Arrays.asList(7L, 2L),
                new ScenarioManager.ScenarioCallback() {
                    @Override
                    public CouponWebView createCouponWebView(Context context) {
                        shown[0] = CouponWebViewFactory.create(this, context);
                        return shown[0];
                    }

                    @Override
                    public ViewGroup getWebViewContainer() {
                        return container;
                    }
                });
        ApiStartChainTest.waitFor(() -> shown[0] != null);

        assertNotNull(shown[0]);
        assertEquals(container, shown[0].getParent());
        int couponId = shown[0].getActionsObject().getId();
        assertTrue(shown[0].getLastValidUrl().endsWith("/coupons/" + couponId + "/page"));
        assertEquals("RESERVED", server.coupon(couponId).get("state").getAsString());

        long inboxBefore = GameRepository.getInstance().getInboxItemDao().count();
        shown[0].handleActionId("issue");
        ApiStartChainTest.waitFor(() -> GameRepository.getInstance().getInboxItemDao().count() > inboxBefore);

        JsonObject coupon = server.coupon(couponId);
        assertEquals("ISSUED", coupon.get("state").getAsString());
        assertEquals(inboxBefore + 1, GameRepository.getInstance().getInboxItemDao().count());
    }

    private static boolean scenariosLoaded() {
        try {
            java.lang.reflect.Field f = ScenarioManager.class.getDeclaredField("scenarios");
            f.setAccessible(true);
            return ((Object[]) f.get(ScenarioManager.getInstance())).length > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
