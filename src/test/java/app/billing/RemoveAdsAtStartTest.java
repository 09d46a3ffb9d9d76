/*
 * Starts MainActivity on a local ApiServer with the PlayAccount billing account set per test. It
 * follows the remove-ads offer through the numAsked_v2 counter in the ask4Valid_v2 preferences,
 * the offer text in the window, the result alert and AdManager's ads-disabled flag. setUp waits
 * out billing work left by earlier tests, resets the account, renews the broadcasts and makes a
 * new ApiHandler start. tearDown resets the account, destroys the activity and ends the billing
 * threads. The local waitFor allows about ten seconds, well above the three-second billing delay.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;


import com.android.billingclient.api.PlayAccount;

import java.util.function.BooleanSupplier;

import ads.AdManager;
import app.utils.PreferenceHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;
import server.ApiServer;
import ads.AdsFrontTest;
import api.ApiStartChainTest;

/** The remove-ads check the start runs once billing is connected (3 s on), against the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsAtStartTest {

    /**
     * One server for the whole class, started before the first test and stopped after the last.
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

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Billing connections made by earlier tests report ready 3 s later on a real thread: let
        // those land (on their own, finished activities) before this test starts.
        Thread.sleep(3100);
        // The idle runs the leftover work of earlier tests. An exception from an activity that no
        // longer exists is swallowed.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException leftOver) {
            // An earlier test's activity is gone; what it left behind is not this test's concern.
        }
        // Clears any paid or owned state that an earlier test gave the account.
        PlayAccount.reset();
        // Receivers left by earlier tests' activities (never destroyed) must not answer this test's broadcasts.
        AdsFrontTest.freshBroadcasts();
        ApiStartChainTest.newStart(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        // The account is reset again so its state does not carry into the next class.
        PlayAccount.reset();
        // Destroyed, so its receivers don't answer later tests' broadcasts.
        controller.pause().stop().destroy();
        // Runs after destroy, so no billing thread of this test outlives it.
        MainActivityStartTest.endBillingThreads();
    }

    /**
     * Robolectric's setup() takes the activity through create, start and resume. The controller is
     * kept for tearDown, so every test has to start through this method.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms each is about ten seconds. The looper is idled on each round so the
        // billing result reaches the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int asked() {
        // Reads the offer counter, or 0 when it has never been written.
        return (Integer) PreferenceHelper.getPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 0);
    }

    @Test
    public void theFirstStartOffersTheRemovalAndTheUnpaidPurchaseFails() throws Exception {
        MainActivity activity = start();
        View window = activity.getWindow().getDecorView();
        String offer = activity.getString(R.string.WHOULD_YOU_LIKE_TO_BUY);
        // On a first start the counter goes from 0 to 1 and the offer is shown.
        waitFor(() -> asked() == 1);

        assertEquals(1, asked());
        assertNotNull(MainActivityStartTest.findText(window, offer));
        // The unpaid account makes the purchase fail: the alert reads purchase_failed and the ads
        // stay on.
        MainActivityStartTest.findText(window, activity.getString(R.string.buy)).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(activity.getString(R.string.purchase_failed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!AdManager.getInstance().isAdsDisabled());
    }

    @Test
    public void afterThreeOffersOnlyEveryThirdStartAsks() throws Exception {
        // The counter is seeded at 4. This start raises it to 5, yet no offer text appears.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        MainActivity activity = start();
        waitFor(() -> asked() == 5);

        assertEquals(5, asked());
        assertNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), activity.getString(R.string.WHOULD_YOU_LIKE_TO_BUY)));
    }

    @Test
    public void aPaidPurchaseFromTheOfferRemovesTheAdsAndTheSettingsAdsSection() throws Exception {
        // Test code alone makes the billing stand-in's account pay.
        PlayAccount.setPaid(true);
        MainActivity activity = start();
        View window = activity.getWindow().getDecorView();
        waitFor(() -> asked() == 1);
        MainActivityStartTest.findText(window, activity.getString(R.string.buy)).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(activity.getString(R.string.ads_removed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(AdManager.getInstance().isAdsDisabled());
        // The purchase is also stored in the kInAppProducts preferences under ads_removal, as JSON
        // with purchaseState 1.
        assertTrue(((String) PreferenceHelper.getPreference(activity, "kInAppProducts", "ads_removal", "")).contains("\"purchaseState\":1"));

        // Settings opened after the purchase show the ads section as GONE.
        activity.findViewById(R.id.menuSettingsTextView).performClick();
        waitFor(() -> activity.findViewById(R.id.globalSettingsAdsLL) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.globalSettingsAdsLL).getVisibility());
    }

    @Test
    public void aRemovalBoughtBeforeIsRestoredAtStartAndTheAdsGo() throws Exception {
        // The product is already owned when the activity starts. The start restores it and turns
        // the ads off without showing any offer.
        PlayAccount.own("ads_removal");
        MainActivity activity = start();
        waitFor(() -> AdManager.getInstance().isAdsDisabled());

        assertTrue(AdManager.getInstance().isAdsDisabled());
        assertNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), activity.getString(R.string.WHOULD_YOU_LIKE_TO_BUY)));
    }
}
