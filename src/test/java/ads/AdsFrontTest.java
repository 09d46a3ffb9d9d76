/*
 * Sets up AdManager the way the app's start does, but tells it after the terms that the server may
 * be unreachable, and then checks the banner, interstitial and rewarded paths on the Google ads.
 * setUp resets the LocalBroadcastManager and AdMobManager singletons by reflection, opens the
 * stores and the logger, and registers a recorder for the reward broadcasts. It then initializes
 * AdManager before inflating the layout and initializes it again with the banner wrapper. Each
 * test asserts after idling the main looper. tearDown detaches the ad front and unregisters the
 * recorder, and the other ad tests reuse freshBroadcasts.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import analytics.FirebaseLogger;
import app.rewards.RewardManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pes.vres.R;
import vres.coredata.CoreDataHelper;
import vres.coredata.GameStoreTest;

/**
 * The ads front (AdManager) as the start sets it up, with the app's own ad server unreachable: its
 * requests fail at once and the Google ads (stand-in: they always fill) take their place.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsFrontTest {

    private Activity activity;
    private AdViewWrapper wrapper;
    /**
     * Every intent the recorder has received, in arrival order; it is filled on the main looper as
     * local broadcasts are delivered.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    /**
     * Runs every task already queued on Robolectric's main looper, which is where broadcasts and
     * ad callbacks arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Receivers left by earlier tests' activities (never destroyed) must not answer this test's broadcasts. */
    public static void freshBroadcasts() throws Exception {
        // Nulling the private static mInstance makes the next getInstance create a new manager
        // with no receivers; if the library ever renames the field, getDeclaredField throws
        // NoSuchFieldException.
        Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshBroadcasts();
        Context context = RuntimeEnvironment.getApplication();
        GameStoreTest.openStores(context);
        FirebaseLogger.initialize(context, () -> { });
        // Clearing AdMobManager's static instance gives each test a new Google ads manager, so no
        // state from an earlier test carries over.
        Field google = AdMobManager.class.getDeclaredField("instance");
        google.setAccessible(true);
        google.set(null, null);

        // Only the rewarded-loaded and reward-granted actions are recorded; registering before
        // initialization catches the loaded announcement made during setUp.
        IntentFilter filter = new IntentFilter("gr.pesvres.REWARDED_AD_LOADED_ACTION");
        filter.addAction("REWARDED_USER_WITH_REWARD");
        LocalBroadcastManager.getInstance(context).registerReceiver(recorder, filter);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before the layout is inflated: the server's banner view registers with the custom source.
        AdManager.init(activity);
        activity.setContentView(R.layout.activity_main);
        wrapper = activity.findViewById(R.id.bannerAdViewWrapper);
        // What ApiHandler sends after the terms when the server could not be reached.
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent("gr.pesvres.ON_TERMS_ACCEPTED_ACTION")
                .putExtra("gr.pesvres.POSSIBLE_SERVER_ISSUE", true));
        AdManager.getInstance().initialize(activity, wrapper);
        // Idling lets the Google ads finish loading, so every test starts with the banner,
        // interstitial and rewarded ad in place.
        idle();
    }

    @After
    public void tearDown() {
        AdManager.getInstance().onContextDetached(activity);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(recorder);
        CoreDataHelper.shutdown();
    }

    @Test
    public void withoutTheServersBannerTheGoogleBannerShowsUnderTheScreens() {
        // The official view must be a Google AdView that is visible and holds content, while the
        // server's custom view stays hidden.
        View official = wrapper.getOfficialAdView();
        assertTrue(official instanceof AdView);
        assertEquals(View.VISIBLE, official.getVisibility());
        assertTrue(((ViewGroup) official).getChildCount() > 0);
        assertEquals(View.GONE, wrapper.getCustomAdView().getVisibility());
    }

    @Test
    public void onlyTheFifthScoreSubmitShowsTheInterstitial() {
        AdManager ads = AdManager.getInstance();
        // Submits one to four must each leave the interstitial loaded, which means none of them
        // showed it; the fifth shows it, so isInterstitialReady turns false.
        for (int submit = 1; submit <= 4; submit++) {
            ads.showInterstitialAd();
            idle();
            assertTrue("submit " + submit + " used the ad", ads.isInterstitialReady());
        }
        ads.showInterstitialAd();
        idle();
        assertFalse(ads.isInterstitialReady());
    }

    @Test
    public void theRewardedAdIsAnnouncedAndWatchingItGrantsTheReward() {
        // The rewarded ad loaded during setUp, so its announcement is already recorded, while no
        // reward has been granted yet.
        assertTrue(actions().contains("gr.pesvres.REWARDED_AD_LOADED_ACTION"));
        assertFalse(actions().contains("REWARDED_USER_WITH_REWARD"));

        AdManager.getInstance().showRewardAd("start");
        idle();

        // Keeps the last reward broadcast; if none arrived, reward stays null and getStringExtra
        // throws a NullPointerException, which fails the test.
        Intent reward = null;
        for (Intent intent : broadcasts) {
            if ("REWARDED_USER_WITH_REWARD".equals(intent.getAction())) {
                reward = intent;
            }
        }
        assertEquals(RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId(), reward.getStringExtra(RewardManager.reasonKey));
    }

    /**
     * Maps the recorded intents to their action strings, keeping their order.
     */
    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : broadcasts) {
            actions.add(intent.getAction());
        }
        return actions;
    }
}
