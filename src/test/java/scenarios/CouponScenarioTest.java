package scenarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import api.ApiStartChainTest;

import app.contrib.CurrentGame;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import controls.TermsWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import objects.Team;

import app.utils.PreferenceHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import server.ApiServer;

import vres.coredata.GameRepository;
import ads.AdsFrontTest;

/**
 * A game started from the menu: the turn card's categories match the server's category_presented
 * scenario, so a reserved coupon shows on the card; its "issue" link issues it into the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponScenarioTest {

    /**
     * Shared by the class; it is set in startServer and stopped in stopServer.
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

    /** Runs the main looper with the clock going, so loaders and animations finish. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 100 ms of looper time (30 s on the looper clock), each followed by
        // 10 ms of real sleep so worker threads can post their replies. The method returns without
        // failing whether or not the condition held, so callers assert afterwards.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // One last idle runs any task that is due at the final clock time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // A depth-first, pre-order search that returns the first match. isShown also needs every
        // ancestor to be visible, so nothing under a hidden group can match.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View label) {
        // Walks from the label up through its parents and clicks the first clickable one; when
        // none is clickable, or the label is null, nothing happens.
        for (View v = label; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    /** Taps "I accept" on the terms the first start shows over the menu. */
    public static void acceptTerms(MainActivity activity) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        // The three steps run in order: wait for the terms, press close, then wait until no shown
        // TermsWebView is left.
        waitFor(() -> find(window, TermsWebView.class) != null);
        find(window, TermsWebView.class).findViewById(R.id.webViewBaseCloseButton).performClick();
        waitFor(() -> find(window, TermsWebView.class) == null);
    }

    /** Play on the menu, OK on the game settings, a colour for each team, OK: the first turn card shows. */
    public static void startGameFromMenu(MainActivity activity) throws InterruptedException {
        View window = activity.getWindow().getDecorView();
        tap(MainActivityStartTest.findText(window, activity.getString(R.string.bind_menu_play)));
        // After Play, either the settings screen or the prompt about an existing game appears, so
        // the wait accepts both.
        waitFor(() -> activity.findViewById(R.id.settingsOkButton) != null
                || MainActivityStartTest.findText(window, activity.getString(R.string.GAME_EXISTS_NEW)) != null);
        // A game saved earlier: the menu asks first; a new one.
        if (activity.findViewById(R.id.settingsOkButton) == null) {
            tap(MainActivityStartTest.findText(window, activity.getString(R.string.GAME_EXISTS_NEW)));
            waitFor(() -> activity.findViewById(R.id.settingsOkButton) != null);
        }
        activity.findViewById(R.id.settingsOkButton).performClick();
        waitFor(() -> activity.findViewById(R.id.teamSettingsOkButton) != null);
        // One colour for each team, so this path needs a game with at most four teams.
        String[] colours = {"#D32F2F", "#1976D2", "#388E3C", "#FBC02D"};
        int n = 0;
        // The colours are set directly on the current game's Team objects, not through the team
        // settings screen.
        for (Team team : CurrentGame.getCurrent().getTeams()) {
            team.setColor(colours[n++]);
        }
        activity.findViewById(R.id.teamSettingsOkButton).performClick();
        // startViewAddRewardButtons appearing marks the first turn card.
        waitFor(() -> activity.findViewById(R.id.startViewAddRewardButtons) != null);
    }

    @Test
    public void aCouponShowsOnTheTurnCardAndIsIssued() throws Exception {
        // The scenario names every category, so whichever card comes first brings the coupon.
        JsonArray all = new JsonArray();
        for (long id = 1; id <= 8; id++) {
            all.add(id);
        }
        // Changes the seed in place, in params.category_ids of the first scenario, and leaves it
        // that way.
        server.seed().getAsJsonArray("scenarios").get(0).getAsJsonObject().getAsJsonObject("params").add("category_ids", all);
        ApiStartChainTest.newStart(server.baseUrl());
        AdsFrontTest.freshBroadcasts();
        // Sets the private static instance to null through reflection, dropping any
        // ScenarioManager left over from an earlier test in the same process.
        Field instance = ScenarioManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        // Past the remove-ads offers (asked on the first starts), so nothing stands over the screens.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        acceptTerms(activity);
        // scenariosLoaded only holds once getInstance returns a manager whose scenarios array is
        // not empty.
        waitFor(CouponScenarioTest::scenariosLoaded);
        startGameFromMenu(activity);
        waitFor(() -> find(window, CouponWebView.class) != null);

        CouponWebView coupon = find(window, CouponWebView.class);
        assertNotNull("a coupon on the turn card", coupon);
        // The coupon's direct parent must be the turn card's coupon slot.
        assertEquals(R.id.startViewCouponView, ((View) coupon.getParent()).getId());
        // This id is what the server's coupon lookups and the expected request path use.
        int couponId = coupon.getActionsObject().getId();
        assertEquals("RESERVED", server.coupon(couponId).get("state").getAsString());

        // The coupon page's "issue" link, as the page's web view hands it to its client.
        long inboxBefore = GameRepository.getInstance().getInboxItemDao().count();
        // The first shown WebView inside the coupon view, which is the coupon page.
        WebView page = find(coupon, WebView.class);
        // The client is called directly, as StartApp's finishPages does, because Robolectric's
        // WebView loads no page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://issue");
        // The count is read before the link is handled, so the wait ends as soon as one new item
        // is stored.
        waitFor(() -> GameRepository.getInstance().getInboxItemDao().count() > inboxBefore);

        JsonObject issued = server.coupon(couponId);
        assertEquals("ISSUED", issued.get("state").getAsString());
        // Exactly one new item, so handling the link must not add duplicates.
        assertEquals(inboxBefore + 1, GameRepository.getInstance().getInboxItemDao().count());
        // Each logged request starts with the method and path, so a prefix match also accepts a
        // query string after the path.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("PUT /coupons/" + couponId + "/issue")));
        // The activity is torn down so that it does not linger into later tests.
        controller.pause().stop().destroy();
    }

    /**
     * Reads the private scenarios array through reflection; the checked exception is wrapped
     * because a BooleanSupplier cannot throw one.
     */
    private static boolean scenariosLoaded() {
        try {
            Field f = ScenarioManager.class.getDeclaredField("scenarios");
            f.setAccessible(true);
            return ScenarioManager.getInstance() != null && ((Object[]) f.get(ScenarioManager.getInstance())).length > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
