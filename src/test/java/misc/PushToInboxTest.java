/*
 * Sends push data straight into PushMessagingService.onMessageReceived while a MainActivity
 * started offline through InboxScreenTest is running. It then reads the stored InboxItem rows, the
 * unread count, the analytics events and the notifications posted to the NotificationManager. Taps
 * are replayed from the notification's PendingIntent, either by handing its saved intent to an
 * activity or by sending it, and ScreenNavigator's stack shows which screen ended on top and how
 * many screens are stacked. Every test begins with InboxScreenTest.startOffline, directly or
 * through startFromANotification, and InboxScreenTest.close runs after each one.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import app.screens.BaseScreen;
import app.screens.InboxScreenTest;
import app.screens.RealViewAnimator;
import app.screens.ScreenNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import objects.InboxItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import push.PushMessagingService;

import vres.coredata.GameRepository;

/**
 * A push message becomes an inbox item; tapping its notification moves the app to the inbox and
 * opens it, or, for a link-out push, opens its url.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class PushToInboxTest {

    /**
     * Runs after every test, so what the test's startOffline call set up is handed to
     * InboxScreenTest.close before the next test starts.
     */
    @After
    public void end() throws InterruptedException {
        InboxScreenTest.close();
    }

    /**
     * Builds a push's data map with a fixed title, text, id and timestamp plus the given type; a
     * url entry is added only for a non-null url, so a plain push has no url key at all. The map
     * is mutable, which lets a caller override keys such as push_id or msg_ttl before sending it.
     */
    public static Map<String, String> message(String type, String url) {
        Map<String, String> data = new HashMap<>();
        data.put("msg_ttl", "Cup final tonight");
        data.put("msg_txt", "Play the football cards with your friends.");
        data.put("msg_type", type);
        data.put("push_id", "42");
        data.put("push_timestamp", "2026-12-17 10:00:00");
        if (url != null) {
            data.put("url", url);
        }
        return data;
    }

    @Test
    public void aPushIsKeptInTheInboxAndItsNotificationOpensIt() throws Exception {
        ActivityController<MainActivity> controller = InboxScreenTest.startOffline();
        MainActivity activity = controller.get();
        Context app = RuntimeEnvironment.getApplication();

        // Type "0" with no url, delivered with the application context rather than through a
        // running messaging service.
        PushMessagingService.onMessageReceived(app, message("0", null));
        // Gives the queued work time to store the item and post the notification before anything
        // is read back.
        InboxScreenTest.run(1);
        List<InboxItem> items = GameRepository.getInstance().getInboxItemDao().loadAll();
        assertEquals(1, items.size());
        assertEquals("Cup final tonight", items.get(0).getTitle());
        assertEquals(1, InboxItem.unreadCount());
        assertTrue(FirebaseAnalytics.loggedEvents.contains("pushNotification"));
        // Receiving a push alone changes no screen: the menu stays on top until the notification
        // is tapped.
        assertEquals(BaseScreen.ScreenType.MENU.getValue(), ScreenNavigator.getInstance().getTopScreenType());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());

        // getSavedIntent returns the intent wrapped by the notification's PendingIntent, so it can
        // be delivered to the live activity as a tap would deliver it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        controller.newIntent(tap);
        InboxScreenTest.run(2);
        assertEquals(BaseScreen.ScreenType.INBOX.getValue(), ScreenNavigator.getInstance().getTopScreenType());
        // Two screens means the inbox sits above the menu; opening the inbox twice or replacing
        // the menu would change this count.
        assertEquals(2, ScreenNavigator.getInstance().getScreenCount());
        // The tap must not store a second copy of the pushed item.
        assertEquals(1, GameRepository.getInstance().getInboxItemDao().count());
        // The inbox opens the pushed item.
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        assertNotNull(MainActivityStartTest.findText(overlays, "Play the football cards with your friends."));
    }

    @Test
    public void aPushWhoseIdStartsAnEarlierPushsIdIsKeptToo() throws Exception {
        InboxScreenTest.startOffline();
        Context app = RuntimeEnvironment.getApplication();
        PushMessagingService.onMessageReceived(app, message("0", null));
        InboxScreenTest.run(1);
        // The second push's id "4" is the first characters of the first push's "42", yet it must
        // still be stored as an item of its own.
        Map<String, String> second = message("0", null);
        second.put("push_id", "4");
        second.put("msg_ttl", "Quiz night");
        PushMessagingService.onMessageReceived(app, second);
        InboxScreenTest.run(1);
        List<InboxItem> items = GameRepository.getInstance().getInboxItemDao().loadAll();
        assertEquals(2, items.size());
        // The assertion expects loadAll to list the later push second.
        assertEquals("Quiz night", items.get(1).getTitle());
    }

    @Test
    public void aTappedLinkOutPushOpensItsUrlAndMarksItsItemRead() throws Exception {
        MainActivity activity = InboxScreenTest.startOffline().get();
        Context app = RuntimeEnvironment.getApplication();
        // Type "2" with a url is the link-out push this test is about.
        PushMessagingService.onMessageReceived(app, message("2", "https://cards.example/final"));
        InboxScreenTest.run(1);

        // Sends the notification's PendingIntent itself instead of delivering its saved intent to
        // the controller.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent.send();
        InboxScreenTest.run(1);
        assertTrue(GameRepository.getInstance().getInboxItemDao().loadAll().get(0).getRead());
        // The url is opened through a chooser whose EXTRA_INTENT carries the url as its data.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://cards.example/final"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    /**
     * A push's notification tapped after the app ended starts it anew: in a new process (the
     * earlier start's receivers and API handler forgotten) or in the same one (what that start did
     * not release stays).
     */
    private static void startFromANotification(boolean sameProcess) throws Exception {
        ActivityController<MainActivity> first = InboxScreenTest.startOffline();
        Context app = RuntimeEnvironment.getApplication();
        PushMessagingService.onMessageReceived(app, message("0", null));
        InboxScreenTest.run(1);
        // The tap intent is captured before the first activity is destroyed, since it has to be
        // used after that activity is gone.
        Intent tap = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Takes the first activity through its full teardown, so the next build is a restart and
        // not a second live instance.
        first.pause().stop().destroy();
        if (!sameProcess) {
            // Only for a new process: InboxScreenTest.fresh drops the state that a new process
            // would not have, while the same-process case keeps it.
            InboxScreenTest.fresh();
        }

        InboxScreenTest.started = Robolectric.buildActivity(MainActivity.class, tap).setup();
        // The launch intent is handled once the start-up chain has settled the terms.
        for (int i = 0; i < 100 && ScreenNavigator.getInstance().getScreenCount() < 2; i++) {
            // Polls at most 100 times, each pass running queued work for 0.1 and then sleeping 20
            // ms so work off the main thread can move on; the loop stops as soon as a second
            // screen is stacked, so it sleeps for at most about 100 × 20 ms = 2 s.
            InboxScreenTest.run(0.1);
            Thread.sleep(20);
        }
        // Runs on after the inbox appears, so an inbox opened a second time would have time to
        // show in the screen count.
        InboxScreenTest.run(3);
    }

    @Test
    public void aNotificationThatStartsTheAppOpensTheInboxOnce() throws Exception {
        startFromANotification(false);
        assertEquals(BaseScreen.ScreenType.INBOX.getValue(), ScreenNavigator.getInstance().getTopScreenType());
        assertEquals(2, ScreenNavigator.getInstance().getScreenCount());
    }

    @Test
    public void aNotificationThatRestartsTheAppInTheSameProcessOpensTheInboxOnce() throws Exception {
        // Only the count is checked here: the inbox must open once even though what the earlier
        // start did not release is still present.
        startFromANotification(true);
        assertEquals(2, ScreenNavigator.getInstance().getScreenCount());
    }
}
