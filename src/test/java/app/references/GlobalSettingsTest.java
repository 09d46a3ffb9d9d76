/*
 * Starts MainActivity, opens the global settings from the menu's Settings button and drives the
 * fragment's controls. It checks the SETTINGS row read directly by SQL, CoreDataHelper's settings,
 * the events recorded in FirebaseAnalytics.loggedEvents and the overlays in the window. Each test
 * begins in freshStore, which releases the repository, clears the CoreDataHelper singleton and
 * calls InboxScreenTest.fresh. Each ends with sign-out, destruction of the activity, a stop of its
 * server if one was started, and the end of the billing threads. Most tests open offline. The
 * terms-link and sign-in age tests open on a local ApiServer whose seed supplies the terms and the
 * age range. After each tap the main looper is advanced by 100 ms.
 */
package app.references;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;
import api.ApiStartChainTest;
import api.models.AppUser;

import app.screens.ScreenNavigator;
import app.screens.SettingsFragment;
import app.social.SocialHandler;
import app.utils.PreferenceHelper;

import com.facebook.LocalFacebook;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.time.Duration;

import objects.Settings;

import org.junit.After;
import org.junit.Before;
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

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;
import app.screens.InboxScreenTest;

import static pes.vres.MainActivityStartTest.findText;

/** The global settings, opened from the menu's Settings button. */
@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsTest {

    /**
     * All three are set per test. server is set only by openSettingsOnline, so it stays null for
     * offline tests and tearDown skips it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ApiServer server;

    @Before
    public void freshStore() throws Exception {
        // The store and CoreDataHelper outlive a test (static; the latter caches the settings it
        // read): each test starts anew on its own store, as a first start of the app does.
        GameRepository.release();
        // Nulls CoreDataHelper's static `CDHInstance` by reflection after the repository is
        // released, so the settings are read again from the new store.
        Field instance = CoreDataHelper.class.getDeclaredField("CDHInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // An earlier test's ApiHandler and local receivers belong to its own (ended) application.
        InboxScreenTest.fresh();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Sign-out comes first, so a sign-in made by the age tests does not carry into the next
        // test.
        LocalFacebook.signOut();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
        MainActivityStartTest.endBillingThreads();
    }

    /** A start without a network (no terms to accept) past the remove-ads offers, then Settings. */
    private View openSettings() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        return startAndOpen();
    }

    /** A start on the server stand-in, once its terms are in, then Settings. */
    private View openSettingsOnline() throws Exception {
        // Unlike the other classes, this one starts a server per online test, and tearDown stops
        // it.
        server = ApiServer.start();
        ApiStartChainTest.newStart(server.baseUrl());
        View view = startAndOpen();
        // A non-empty terms URL shows that the start chain has fetched the terms from this server.
        ApiStartChainTest.waitFor(() -> !ApiHandler.sharedInstance().getTerms().getUrl().isEmpty());
        return view;
    }

    private View startAndOpen() {
        // A counter of 4 puts this start past the remove-ads offers, so no offer lies over the
        // menu.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling lets the start-up work posted to the main looper run before the Settings button
        // is clicked.
        idle();
        activity.findViewById(R.id.menuSettingsTextView).performClick();
        idle();
        return settingsView();
    }

    private static void idle() {
        // idleFor moves the looper clock forward by 100 ms, so tasks delayed by up to that much
        // run too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns null once the settings fragment is no longer attached. Tests use this to check
     * dismissal.
     */
    private GlobalSettingsFragment fragment() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GlobalSettingsFragment) {
                return (GlobalSettingsFragment) f;
            }
        }
        return null;
    }

    private View settingsView() {
        GlobalSettingsFragment f = fragment();
        return f == null ? null : f.getView();
    }

    /**
     * The label is searched for only inside the given container, so a text such as "3" that
     * appears in several groups hits the intended one.
     */
    private void tap(View root, int containerId, String text) {
        findText(root.findViewById(containerId), text).performClick();
        idle();
    }

    private void tap(int id) {
        settingsView().findViewById(id).performClick();
        idle();
    }

    private View window() {
        return activity.getWindow().getDecorView();
    }

    /** One column of the stored default settings row, read from the database itself. */
    private static String stored(String column) {
        // The row is picked by the id of CoreDataHelper's default settings, with the id as a bound
        // parameter. The column name is joined into the SQL, so callers pass fixed column names.
        // If no row exists, moveToFirst fails the assert. The value comes back as text, for
        // example "0".
        Settings settings = CoreDataHelper.getInstance().getSettings();
        try (Cursor c = GameRepository.getInstance().getSettingsDao().getDatabase().rawQuery(
                "SELECT " + column + " FROM SETTINGS WHERE _id = ?", new String[]{String.valueOf(settings.getId())})) {
            assertTrue(c.moveToFirst());
            return c.getString(0);
        }
    }

    private static boolean checked(View root, int containerId, String text) {
        // The view found by its label must be a CompoundButton, or the cast throws.
        return ((CompoundButton) findText(root.findViewById(containerId), text)).isChecked();
    }

    private static boolean logged(String event) {
        // The list is read while holding its own lock.
        synchronized (FirebaseAnalytics.loggedEvents) {
            return FirebaseAnalytics.loggedEvents.contains(event);
        }
    }

    @Test
    public void theSettingsOpenOverTheMenuAndCloseDismissesThem() {
        View view = openSettings();
        assertNotNull(view);
        // The subtitle and the menu's play label are both found, so the settings lie over the menu
        // rather than replacing it.
        assertNotNull(findText(window(), activity.getString(R.string.bind_global_subtitle)));
        assertNotNull(findText(window(), activity.getString(R.string.bind_menu_play)));

        tap(R.id.globalSettingsClose);
        assertNull(fragment());
        assertNull(findText(window(), activity.getString(R.string.bind_global_subtitle)));
    }

    @Test
    public void backDismissesTheSettingsAndKeepsTheApp() {
        openSettings();
        // Back closes only the settings. The activity does not finish, and the menu stays.
        activity.onBackPressed();
        idle();
        assertNull(fragment());
        assertFalse(activity.isFinishing());
        assertNotNull(findText(window(), activity.getString(R.string.bind_menu_play)));
    }

    @Test
    public void saveStoresTheChosenValuesAndLogsTheEvent() {
        View view = openSettings();
        tap(view, R.id.globalSettingsLL, "3");
        tap(view, R.id.globalSetttingsNumberOfRoundsLL, "15");
        tap(view, R.id.globalSettingsSecondsLL, "45");
        tap(R.id.globalSettingsHard);
        tap(R.id.globalSettingsSoundsOff);
        // The events are cleared after the taps, so only what the OK button logs is checked.
        FirebaseAnalytics.loggedEvents.clear();

        tap(R.id.globalSettingsOk);

        assertNull(fragment());
        assertEquals("3", stored("TEAMS"));
        assertEquals("15", stored("ROUNDS"));
        assertEquals("45", stored("TIME"));
        // All three levels were on (7); Hard off leaves Easy and Medium (1 + 2).
        assertEquals("3", stored("DIFFICULTY"));
        assertEquals("0", stored("SOUNDS"));
        assertTrue(logged("global_settings"));
    }

    @Test
    public void closingWithoutSavingKeepsTheStoredValues() {
        View view = openSettings();
        String teams = stored("TEAMS");
        // Picks a team count that differs from the stored one, so an unwanted save would change
        // the value.
        tap(view, R.id.globalSettingsLL, "4".equals(teams) ? "2" : "4");
        tap(R.id.globalSettingsClose);
        assertEquals(teams, stored("TEAMS"));
        // Both the stored row and CoreDataHelper's copy must still hold the old value.
        assertEquals(teams, String.valueOf(CoreDataHelper.getInstance().getSettings().getTeams()));
    }

    @Test
    public void theNextGameStartsWithTheSavedSettings() {
        View view = openSettings();
        tap(view, R.id.globalSettingsLL, "4");
        tap(view, R.id.globalSetttingsNumberOfRoundsLL, "20");
        tap(view, R.id.globalSettingsSecondsLL, "75");
        tap(R.id.globalSettingsOk);

        // The play button opens a SettingsFragment whose settings must start from the values just
        // saved.
        findText(window(), activity.getString(R.string.bind_menu_play)).performClick();
        idle();
        Settings game = ((SettingsFragment) ScreenNavigator.getInstance().getTopScreen()).getSettings();
        assertEquals(4, (int) game.getTeams());
        assertEquals(20, (int) game.getRounds());
        assertEquals(75, (int) game.getTime());
    }

    @Test
    public void statisticsOffStopsTheAnalyticsFromTheSaveOn() {
        openSettings();
        tap(R.id.globalSettingsStatisticsOff);
        // With statistics turned off, the save logs no global_settings event.
        FirebaseAnalytics.loggedEvents.clear();
        tap(R.id.globalSettingsOk);

        assertEquals("0", stored("STATISTICS"));
        assertFalse(logged("global_settings"));
    }

    @Test
    public void personalAdsConsentIsSavedAndLogged() {
        View view = openSettings();
        String[] segments = activity.getResources().getStringArray(R.array.personal_ads_segments);
        // segments[1] is the label of the second option. Saving it stores PERSONAL_ADS_DISABLED as
        // 1.
        tap(view, R.id.globalSettingsPersonalAdsSegment, segments[1]);
        FirebaseAnalytics.loggedEvents.clear();
        tap(R.id.globalSettingsOk);

        assertEquals("1", stored("PERSONAL_ADS_DISABLED"));
        assertTrue(logged("personal_ads_disabled"));
    }

    @Test
    public void adultCardsForALoggedOutUserAskTheAgeAndCancelTurnsThemOff() {
        View view = openSettings();
        // A logged-out user who turns on adult cards is asked for their age.
        SocialHandler.getInstance().getAppUser().setLoggedIn(false);
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));
        assertNotNull(findText(window(), activity.getString(R.string.ask_age_msg)));

        // Cancel on the age question leaves the adult cards set to No.
        findText(window(), activity.getString(R.string.cancel)).performClick();
        idle();
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_no)));
    }

    /** A signed-out user turns the adult cards on and answers the age question with OK; the sign-in brings the age. */
    private View answerTheAgeQuestion(String graphAgeMin) throws Exception {
        View view = openSettingsOnline();
        // The age range min is set in the server seed before OK triggers the sign-in, so the
        // sign-in brings this age.
        server.seed().getAsJsonObject("graph").getAsJsonObject("me").getAsJsonObject("age_range").addProperty("min", graphAgeMin);
        SocialHandler.getInstance().getAppUser().setLoggedIn(false);
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));

        // The alert's OK: the alert lies over the settings, whose own OK button comes first, and
        // the terms page of the start may lie over the alert.
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        View alert = null;
        // The loop keeps the last child that contains the question, so when several match, the one
        // drawn on top is used.
        for (int i = 0; i < overlays.getChildCount(); i++) {
            if (findText(overlays.getChildAt(i), activity.getString(R.string.ask_age_msg)) != null) {
                alert = overlays.getChildAt(i);
            }
        }
        // The OK is searched for only inside that alert, so the settings' own OK is not clicked.
        findText(alert, activity.getString(R.string.ok)).performClick();
        idle();
        assertNull(findText(window(), activity.getString(R.string.ask_age_msg)));
        assertTrue(SocialHandler.getInstance().getAppUser().isLoggedIn());
        return view;
    }

    @Test
    public void answeringTheAgeQuestionSignsInAndKeepsTheAdultCards() throws Exception {
        // 21 is over 18, so no invalid-age message appears and the adult cards stay on.
        View view = answerTheAgeQuestion("21");
        assertNull(findText(window(), activity.getString(R.string.INVALID_AGE_MSG)));
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes)));
    }

    @Test
    public void aSignInThatBringsAnAgeUnder18RefusesTheAdultCards() throws Exception {
        // 16 is under 18, so the invalid-age message appears and the switch goes back to No.
        View view = answerTheAgeQuestion("16");
        assertNotNull(findText(window(), activity.getString(R.string.INVALID_AGE_MSG)));
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_no)));
    }

    @Test
    public void adultCardsForAnUnderageUserAreRefusedWithTheInvalidAgeMessage() {
        View view = openSettings();
        AppUser user = SocialHandler.getInstance().getAppUser();
        user.setLoggedIn(true);
        // The age is set on the local user, so no sign-in and no network are needed.
        user.setAge_range_min("16");
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));

        assertNotNull(findText(window(), activity.getString(R.string.INVALID_AGE_MSG)));
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_no)));
    }

    @Test
    public void anAgeThatIsNoNumberCountsAsUnderage() {
        View view = openSettings();
        AppUser user = SocialHandler.getInstance().getAppUser();
        user.setLoggedIn(true);
        // A missing age is handled like an age under 18.
        user.setAge_range_min(null);
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));

        assertNotNull(findText(window(), activity.getString(R.string.INVALID_AGE_MSG)));
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_no)));
    }

    @Test
    public void adultCardsForAUserOfEighteenStayAndAreSaved() {
        View view = openSettings();
        AppUser user = SocialHandler.getInstance().getAppUser();
        user.setLoggedIn(true);
        // 18 is accepted. Saving then stores AGE_RATING as 2.
        user.setAge_range_min("18");
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));

        assertNull(findText(window(), activity.getString(R.string.INVALID_AGE_MSG)));
        assertTrue(checked(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes)));
        tap(R.id.globalSettingsOk);
        assertEquals("2", stored("AGE_RATING"));
    }

    @Test
    public void theQuestionMarkShowsTheExplanation() {
        openSettings();
        tap(R.id.globalSettingsHelp);
        assertNotNull(findText(window(), activity.getString(R.string.EXPL_TITLE)));
        assertNotNull(findText(window(), activity.getString(R.string.EXPL_TEXT)));
    }

    @Test
    public void removeAdsAsksTheUnpaidBillingAndThePurchaseFails() throws Exception {
        openSettings();
        // Offline and unpaid, the purchase from settings fails and the ads section stays VISIBLE.
        tap(R.id.globalSettingsAdsRemoveButton);
        ApiStartChainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(activity.getString(R.string.purchase_failed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, settingsView().findViewById(R.id.globalSettingsAdsLL).getVisibility());
    }

    @Test
    public void adsRemovedAfterAnAgeChangeStillHideTheAdsSection() {
        View view = openSettings();
        AppUser user = SocialHandler.getInstance().getAppUser();
        user.setLoggedIn(true);
        user.setAge_range_min("21");
        tap(view, R.id.globalSettingsAdultLL, activity.getString(R.string.bind_yes));

        // After the age change, the removed-ads broadcast is sent by hand and must still hide the
        // ads section.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("pes.vres.REMOVED_ADS_ACTION"));
        idle();
        assertEquals(View.GONE, view.findViewById(R.id.globalSettingsAdsLL).getVisibility());
    }

    @Test
    public void theTermsLinkOpensTheTermsPage() throws Exception {
        View view = openSettingsOnline();
        // Takes any activity started during the start, so the next call returns the one the terms
        // link opens.
        shadowOf(activity).getNextStartedActivity();

        findText(view, activity.getString(R.string.bind_terms)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ApiHandler.sharedInstance().getTerms().getUrl(), opened.getDataString());
        // The terms URL comes from this test's server, so the link must start with its base URL.
        assertTrue(opened.getDataString().startsWith(server.baseUrl()));
    }
}
