/*
 * Starts MainActivity offline through InboxScreenTest and delivers a push carrying a URL through
 * PushMessagingService. It checks that this leaves one active notification, and takes the stored
 * inbox item. It then broadcasts to ActionReceiver with the same message type and URL plus the
 * item's id and the notification's id. After a second of looper time it expects the item to be
 * read, a chooser for the URL started from the activity, a push.opened event logged and no
 * notifications left. The @After hook closes the screen through InboxScreenTest.close.
 */
package receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;

import app.screens.InboxScreenTest;

import misc.PushToInboxTest;

import objects.InboxItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pes.vres.MainActivity;

import push.PushMessagingService;

import vres.coredata.GameRepository;

/** A link push's notification action: the item is read, the link offered in a chooser, the notification gone. */
@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    @After
    public void end() throws InterruptedException {
        InboxScreenTest.close();
    }

    @Test
    public void theOpenActionMarksTheItemReadOpensTheLinkAndClearsTheNotification() throws Exception {
        MainActivity activity = InboxScreenTest.startOffline().get();
        Context app = RuntimeEnvironment.getApplication();
        // The type and URL given to PushToInboxTest.message here are the same ones the action
        // intent carries below.
        PushMessagingService.onMessageReceived(app, PushToInboxTest.message("2", "https://cards.example/final"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, manager.getActiveNotifications().length);
        // The receiver is handed this id so it can remove this exact notification.
        int notificationId = manager.getActiveNotifications()[0].getId();
        // The first stored item is taken as the one the push just added.
        InboxItem item = GameRepository.getInstance().getInboxItemDao().loadAll().get(0);
        // Cleared after the push arrives, so the push.opened check below can only pass on an event
        // logged while handling the action.
        FirebaseAnalytics.loggedEvents.clear();

        Intent action = new Intent(app, ActionReceiver.class);
        action.putExtra("msg_type", 2);
        action.putExtra("url", "https://cards.example/final");
        // Stored as a primitive long extra.
        action.putExtra("push_id", item.getId().longValue());
        action.putExtra("push.notification_id", notificationId);
        app.sendBroadcast(action);
        // Advancing the clock by a second lets main-looper work that the receiver posted with a
        // delay run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(GameRepository.getInstance().find(InboxItem.class, item.getId()).getRead());
        // The chooser is looked for on the activity's shadow, so the receiver must have started it
        // through MainActivity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Uri.parse("https://cards.example/final"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertTrue(FirebaseAnalytics.loggedEvents.contains("push.opened"));
        assertEquals(0, manager.getActiveNotifications().length);
    }
}
