/*
 * Tests the inbox screen under Robolectric, with RealViewAnimator as a shadow so screen
 * transitions actually play. Its static helpers are shared with other test classes. startOffline
 * resets local broadcasts and ApiHandler's singleton, starts MainActivity with no network and
 * empties the inbox store. close tears down that start and its billing threads. run advances the
 * main looper in 50 ms steps, and item inserts a push InboxItem into GameRepository. The tests
 * check newest-first order, read-on-show, opening, expiry, deletion, the yesterday label in the
 * local zone, and reloading on INBOX_ITEMS_UPDATED_ACTION. The default time zone is saved per
 * instance and restored after each test.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.ApiHandler;

import app.utils.PreferenceHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import objects.InboxItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import vres.coredata.GameRepository;
import ads.AdsFrontTest;

/** The inbox from the menu: newest first, read on show, open, expired, delete one, delete all. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class InboxScreenTest {

    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;

    /**
     * An offline start past the remove-ads offer, with fresh local broadcasts and API handler (none
     * of earlier tests' receivers) and an empty inbox (the store outlives a test).
     */
    public static ActivityController<MainActivity> startOffline() throws Exception {
        // Must run before the activity is built, so the start creates a new ApiHandler and
        // registers receivers on fresh broadcasts.
        fresh();
        // A null active network makes the start see the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The store outlives a test, so items inserted by earlier tests are removed before this
        // one adds its own.
        GameRepository.getInstance().getInboxItemDao().deleteAll();
        idle(1);
        // Records the controller so close() can destroy it, and returns the same controller.
        return started = controller;
    }

    /**
     * Public and static, so ContributeCardTest can store its own start here for close().
     */
    public static ActivityController<MainActivity> started;

    /**
     * Closes the alerts, the last started activity and the billing threads of the test's starts, so
     * nothing of them answers later tests.
     */
    @After
    public void end() throws InterruptedException {
        close();
    }

    public static void close() throws InterruptedException {
        AlertView.dismissAll();
        // Skips teardown if a test already destroyed the activity, which avoids destroying it
        // twice.
        if (started != null && !started.get().isDestroyed()) {
            started.pause().stop().destroy();
        }
        started = null;
        MainActivityStartTest.endBillingThreads();
    }

    /** Forgets the local broadcast receivers and the API handler of earlier starts. */
    public static void fresh() throws Exception {
        AdsFrontTest.freshBroadcasts();
        // Clears the private static _instance, so the next start builds a new ApiHandler. This
        // depends on that field name; a rename makes this throw NoSuchFieldException.
        Field handler = ApiHandler.class.getDeclaredField("_instance");
        handler.setAccessible(true);
        handler.set(null, null);
    }

    private static MainActivity start() throws Exception {
        return startOffline().get();
    }

    /** Lets time pass in small steps, so screen transitions play (with RealViewAnimator). */
    public static void run(double seconds) {
        // Steps through t = 0, 50, 100 and so on while t < seconds × 1000, so run(1) takes 20
        // steps of 50 ms. A fraction rounds up to whole steps: run(0.12) runs t = 0, 50 and 100,
        // which is 150 ms.
        for (long t = 0; t < seconds * 1000; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(int seconds) {
        run(seconds);
    }

    public static InboxItem item(String title, String text, long date, Long expires) {
        InboxItem item = new InboxItem();
        item.setType(InboxItem.INBOX_TYPE_PUSH);
        item.setTitle(title);
        item.setDescription(text);
        item.setDate(date);
        item.setExpired_date(expires);
        // The push_id is the title's length, so "Weekend quiz" gets push_id=12. Titles of equal
        // length share an id.
        item.setUrl("www.pesvres.com?push_id=" + title.length());
        GameRepository.getInstance().insert(item);
        return item;
    }

    /**
     * Unlike a single lookup, gathers every shown TextView with exactly this text, in depth-first
     * order.
     */
    private static void collect(View v, String text, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && v.isShown()) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    private static String rowTitle(ListView list, int row) {
        // Reads from the adapter, so the order is the list's data order whether or not the row has
        // a view.
        return ((InboxItem) list.getAdapter().getItem(row)).getTitle();
    }

    /**
     * Captured when the instance is created, before any test changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theInboxListsNewestFirstOpensAnItemAndDeletesOneThenAll() throws Exception {
        MainActivity activity = start();
        // Ages: "New cards" one minute old, "Weekend quiz" three hours, "Old offer" thirty days
        // and expired an hour ago. The expected order is therefore New cards, Weekend quiz, Old
        // offer.
        long now = System.currentTimeMillis();
        item("Weekend quiz", "Two new categories are in.", now - 3 * HOUR, null);
        item("Old offer", "This offer has ended.", now - 30 * 24 * HOUR, now - HOUR);
        item("New cards", "Fifty new cards to play.", now - 60_000L, null);
        assertEquals(3, InboxItem.unreadCount());

        activity.findViewById(R.id.menuInboxButton).performClick();
        idle(2);
        View root = activity.getWindow().getDecorView();
        ListView list = activity.findViewById(R.id.inboxListView);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New cards", rowTitle(list, 0));
        assertEquals("Weekend quiz", rowTitle(list, 1));
        assertEquals("Old offer", rowTitle(list, 2));
        // The one-minute-old item is the one shown as "just now".
        assertNotNull(MainActivityStartTest.findText(root, activity.getString(R.string.just_now)));
        // Shown rows are read.
        assertEquals(0, InboxItem.unreadCount());

        // The expired one doesn't open; the newest one opens as an alert.
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        // All three rows fit on screen with row 0 at the top, so child 2 is "Old offer", the
        // expired item.
        list.getChildAt(2).performClick();
        idle(1);
        assertNull(MainActivityStartTest.findText(overlays, "This offer has ended."));
        list.getChildAt(0).performClick();
        idle(1);
        assertNotNull(MainActivityStartTest.findText(overlays, "Fifty new cards to play."));
        MainActivityStartTest.findText(overlays, activity.getString(R.string.ok)).performClick();
        idle(1);
        assertNull(MainActivityStartTest.findText(overlays, "Fifty new cards to play."));

        // Delete one, confirmed.
        View deleteButton = ((ViewGroup) list.getChildAt(1)).getChildAt(3);
        // Child 3 of row 1 ("Weekend quiz") is its delete button; the deletion waits for the
        // confirm alert.
        deleteButton.performClick();
        idle(1);
        assertNotNull(MainActivityStartTest.findText(root, activity.getString(R.string.DELETE_INBOX_ITEM_MSG)));
        MainActivityStartTest.findText(root, activity.getString(R.string.DELETE)).performClick();
        idle(1);
        assertEquals(2, list.getAdapter().getCount());
        // With "Weekend quiz" gone, "Old offer" moves up to row 1.
        assertEquals("Old offer", rowTitle(list, 1));

        // Delete all, confirmed: the empty label shows.
        activity.findViewById(R.id.inboxViewClearAllButton).performClick();
        idle(1);
        assertNotNull(MainActivityStartTest.findText(root, activity.getString(R.string.DELETE_ALL_INBOX_MSG)));
        // The alert's title is "Delete" too: its button is the last such text.
        List<TextView> deletes = new ArrayList<>();
        collect(root, activity.getString(R.string.DELETE), deletes);
        // The alert's button comes after its title in depth-first order, so the last match is the
        // button.
        deletes.get(deletes.size() - 1).performClick();
        idle(1);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, GameRepository.getInstance().getInboxItemDao().count());
        TextView empty = MainActivityStartTest.findText(root, activity.getString(R.string.bind_inbox_empty));
        assertNotNull(empty);
    }

    @Test
    public void anItemIsExpiredOnlyOnceItsExpiryHasPassedAndOnlyUnreadItemsCount() throws Exception {
        start();
        long now = System.currentTimeMillis();
        InboxItem open = item("No expiry", "a", now, null);
        InboxItem later = item("Later", "b", now, now + HOUR);
        // An expiry 1 ms in the past is already expired; one an hour ahead is not; null never
        // expires.
        InboxItem past = item("Past", "c", now, now - 1);
        assertFalse(open.isExpired());
        assertFalse(later.isExpired());
        assertTrue(past.isExpired());

        // New items are unread. setRead alone changes only the object, and update writes it to the
        // store the count reads from.
        assertEquals(3, InboxItem.unreadCount());
        later.setRead(true);
        GameRepository.getInstance().update(later);
        assertEquals(2, InboxItem.unreadCount());
    }

    @Test
    public void yesterdaysItemReadsYesterdayInTheLocalDayEvenWhenTheUtcDayDiffers() throws Exception {
        // A zone whose day differs from the UTC day at this hour.
        long utcHour = System.currentTimeMillis() / HOUR % 24;
        // Picks a zone whose calendar day differs from UTC's. At 15:00 UTC, Kiritimati (UTC+14) is
        // at 05:00 the next day. At 03:00 UTC, Etc/GMT+12 (UTC−12) is at 15:00 the day before.
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour >= 12 ? "Pacific/Kiritimati" : "Etc/GMT+12"));
        MainActivity activity = start();
        // One millisecond over 24 hours ago always falls on the previous local calendar day, so
        // the label must be "yesterday" whatever the UTC day.
        item("A day ago", "d", System.currentTimeMillis() - 24 * HOUR - 1, null);
        activity.findViewById(R.id.menuInboxButton).performClick();
        idle(2);
        ListView list = activity.findViewById(R.id.inboxListView);
        assertEquals(1, list.getAdapter().getCount());
        assertNotNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(),
                activity.getString(R.string.yesterday)));
    }

    @Test
    public void anOpenInboxShowsItemsAddedWhileItIsOpen() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.menuInboxButton).performClick();
        idle(2);
        ListView list = activity.findViewById(R.id.inboxListView);
        assertEquals(0, list.getAdapter().getCount());

        // As the Facebook page posts arrive (SocialHandler).
        item("Page post", "A new post on the page.", System.currentTimeMillis(), null);
        // Without this broadcast the inbox is not told to reload; the assert below shows the open
        // list picks up the new item after it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));
        idle(1);
        assertEquals(1, list.getAdapter().getCount());
    }
}
