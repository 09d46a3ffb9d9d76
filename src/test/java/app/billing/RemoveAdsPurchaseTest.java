package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.PlayAccount;

import ads.AdManager;
import analytics.FirebaseLogger;
import app.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pes.vres.R;

/**
 * The remove-ads purchase once a test makes the Play Billing stand-in's account paid (PlayAccount,
 * test code); the unpaid start is RemoveAdsAtStartTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {

    private Activity activity;
    /** At least one: an earlier test's billing connection may still report ready (3 s on) and restore. */
    private int removedBroadcasts;
    private final BroadcastReceiver removed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removedBroadcasts++;
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        PlayAccount.reset();
        Context context = RuntimeEnvironment.getApplication();
        FirebaseLogger.initialize(context, () -> { });
        LocalBroadcastManager.getInstance(context).registerReceiver(removed, new IntentFilter("pes.vres.REMOVED_ADS_ACTION"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.init(activity);
    }

    @After
    public void tearDown() {
        PlayAccount.reset();
        AdManager.getInstance().onContextDetached(activity);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(removed);
    }

    private String cachedPurchase() {
        return (String) PreferenceHelper.getPreference(activity, "kInAppProducts", "ads_removal", "");
    }

    @Test
    public void aPaidPurchaseIsAcknowledgedThankedAndRemovesTheAds() {
        PlayAccount.setPaid(true);

        new AdRemovalManager(activity).promptPurchase(false, true);
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.ads_removed), shadowOf(dialog).getMessage().toString());
        assertTrue(removedBroadcasts > 0);
        assertTrue(AdManager.getInstance().isAdsDisabled());
        assertTrue(cachedPurchase().contains("\"purchaseState\":1"));
    }
}
