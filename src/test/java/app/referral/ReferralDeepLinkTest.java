/*
 * Tests that a referral link opened in the app completes the referral and sends a local broadcast.
 * All tests run under Robolectric against a local ApiServer, whose address reaches the app through
 * the "api.base.url" system property. Most tests register an open referral in
 * RealtimeDatabaseManager first. They then deliver a link in one of two ways: to DeepLinkHandler
 * through a throwaway activity, or to the running MainActivity through newIntent. Each check reads
 * the REFERRAL_COMPLETED_ACTION broadcasts gathered in `completed`. The last test goes the other
 * way: it creates a referral, pulls the link out of the share chooser, and checks the explanation
 * screen. The main looper is idled after each step so posted callbacks run before asserts.
 */
package app.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import api.ApiHandler;

import com.facebook.LocalFacebook;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.social.SocialHandler;

import n1.RealtimeDatabaseManager;
import n1.ValueListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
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

/** A referral link opening the app completes the referral and tells the referrer's side. */
@RunWith(RobolectricTestRunner.class)
public class ReferralDeepLinkTest {

    /**
     * Started once for the whole class, so every MainActivity the tests build talks to the same
     * server.
     */
    private static ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * JUnit makes a new instance per test, so each test's receiver fills its own list and sees
     * only that test's broadcasts.
     */
    private final List<String> completed = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start();
        // Set before any activity is built, so code that reads this property on start gets the
        // local server's address.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        // Reset before the activity is built, so the start does not see LocalFacebook state from
        // the previous test.
        LocalFacebook.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs work the setup posted to the main looper, so startup has settled before the
        // receiver is registered.
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                completed.add(intent.getAction());
            }
        }, new IntentFilter("gr.pesvres.REFERRAL_COMPLETED_ACTION"));
    }

    /**
     * Drops every value; the tests only need the referral registered as open, not its updates.
     */
    private static ValueListener ignore() {
        return new ValueListener() {
            @Override
            public void onValue(String key, String value) {
            }

            @Override
            public void onChildValue(String key, String child, String value) {
            }
        };
    }

    /**
     * Builds a bare Activity whose intent is ACTION_VIEW of the link and hands it to
     * DeepLinkHandler. It returns, in call order, a Boolean for each onDeepLink and a String for
     * each onError. A valid referral yields [true]; the v=0 link yields [false].
     */
    private static List<Object> open(String link) {
        Activity launched = Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        List<Object> result = new ArrayList<>();
        new DeepLinkHandler().handle(launched, new DeepLinkHandler.Listener() {
            @Override
            public void onError(String errorMessage) {
                result.add(errorMessage);
            }

            @Override
            public void onDeepLink(Uri uri, boolean handled) {
                result.add(handled);
            }
        });
        // Listener calls may be posted to the main looper; idling before returning lets them reach
        // the result list.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @After
    public void endBilling() throws InterruptedException {
        // Ends the billing threads the MainActivity start left running, so they cannot act during
        // the next test.
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void aReferralLinkInTheLaunchIntentCompletesTheOpenReferral() {
        // The referral must already be registered as open for the link below to complete it.
        RealtimeDatabaseManager.getInstance().registerOpenReferral("ref-1", ignore());

        List<Object> result = open("https://www.referral-app.example?ib=ref-1&ac=ref&v=1");

        // Exactly one onDeepLink with handled true, and no onError.
        assertEquals(List.of(true), result);
        assertEquals(List.of("gr.pesvres.REFERRAL_COMPLETED_ACTION"), completed);
    }

    @Test
    public void aReferralLinkTappedWhileTheAppRunsAfterASecondStartCompletesTheReferralAndIsHeard() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.referral-app.example?ib=ref-3&ac=ref&v=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest routes this browsable link to MainActivity, so newIntent below
        // matches what a tap would do.
        assertEquals(MainActivity.class.getName(),
                main.getPackageManager().queryIntentActivities(link, 0).get(0).activityInfo.name);
        // The app left and opened again in the same process. No pause: the ApiHandler (a process
        // singleton) listens for the network on the activity of this class's first test.
        controller.stop().destroy();
        // The receiver from start() was registered through `main`, but LocalBroadcastManager keeps
        // one instance per application, so it still hears broadcasts sent from this new activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RealtimeDatabaseManager.getInstance().registerOpenReferral("ref-3", ignore());
        // Clears events logged by the restart, so the asserts below see only those caused by the
        // link.
        FirebaseAnalytics.loggedEvents.clear();

        // MainActivity is singleTask: the link reaches the running activity.
        controller.newIntent(link);
        // newIntent reaches onNewIntent; idling lets the referral completion post its broadcast
        // and log its analytics events.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("gr.pesvres.REFERRAL_COMPLETED_ACTION"), completed);
        assertTrue(FirebaseAnalytics.loggedEvents.contains("deepLinkDetected"));
        assertTrue(FirebaseAnalytics.loggedEvents.contains("referral_completed"));
    }

    @Test
    public void aLinkWithoutReferralVersionIsNotTakenIn() {
        RealtimeDatabaseManager.getInstance().registerOpenReferral("ref-2", ignore());

        // Same action and id as a valid link, but version 0, so DeepLinkHandler reports it as not
        // handled and nothing completes.
        List<Object> result = open("https://www.referral-app.example?ib=ref-2&ac=ref&v=0");

        assertEquals(List.of(false), result);
        assertTrue(completed.isEmpty());
        // A v=1 link with ac=share is also refused; only ac=ref is taken as a referral here.
        assertFalse(ReferralManager.getInstance().handleDeepLink(Uri.parse("https://www.referral-app.example?ib=ref-2&ac=share&v=1")));
    }

    /**
     * Depth-first search for a TextView with exactly this text. A matching view that is not shown
     * returns false for itself only, so the loop goes on with its siblings. The result is true
     * only if a shown match exists.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aCreatedReferralIsSharedAndExplainedOnceTheShareSheetReturns() throws InterruptedException {
        // An app that can share text, for the share sheet.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.sharer";
        sharer.activityInfo.name = "Share";
        // Gives ACTION_SEND of text/plain a resolvable target, so the share sheet has an app to
        // list.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        // After login, idles and sleeps until ApiHandler has a device with an app user id. It
        // gives up after 300 rounds of about 10 ms each, and on timeout the test goes on without
        // failing here.
        SocialHandler.getInstance().login();
        for (int i = 0; i < 300 && (ApiHandler.sharedInstance().getDevice() == null
                || ApiHandler.sharedInstance().getDevice().getApp_user_id() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ReferralManager.getInstance().startCreatingReferral(main);
        shadowOf(Looper.getMainLooper()).idle();

        // The first activity started is the chooser, which wraps the ACTION_SEND as EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(shared.getStringExtra(Intent.EXTRA_TEXT).replaceAll("^.*?(https://\\S+).*$", "$1"));
        assertEquals("ref", link.getQueryParameter("ac"));

        // Acts as if the share sheet returned with RESULT_OK, which is what brings up the referral
        // explanation.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(main.getWindow().getDecorView(), main.getString(R.string.referral_explanation_ttl)));
        // The link the app shared is one its own handleDeepLink accepts.
        assertTrue(ReferralManager.getInstance().handleDeepLink(link));
    }
}
