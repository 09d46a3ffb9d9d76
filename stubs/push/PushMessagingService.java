package push;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

import misc.LocalNotificationsHandler;
import notifications.NotificationHelper;

import objects.InboxItem;
import objects.InboxItemDao;

import vres.coredata.GameRepository;

/**
 * Stand-in for the app's Firebase Cloud Messaging service (FCM is not served here, and the app's
 * own messaging service is not in the tree): a data message (msg_ttl, msg_txt, msg_type, push_id,
 * push_timestamp, url, image_url) is shown as a system notification, kept as an inbox item
 * (LocalNotificationsHandler.showPushNotification) and announced to an open inbox and to the
 * menu's unread count. Tapping the notification opens MainActivity, which moves to the inbox; a
 * link-out push's (msg_type 2) goes to receivers.ActionReceiver, which opens its url.
 */
public class PushMessagingService {

    private static final int PUSH_SOURCE = 1;
    private static int nextNotificationId = 100;

    public static void onMessageReceived(Context context, Map<String, String> data) {
        int notificationId = nextNotificationId++;
        LocalNotificationsHandler.showPushNotification(context, new HashMap<>(data), notificationId, false);
        // The kept item's id goes with the notification: tapping a link-out push marks it read.
        HashMap<String, Object> payload = new HashMap<>(data);
        payload.put("inbox_item_id", GameRepository.getInstance().query(InboxItem.class)
                .where(InboxItemDao.Properties.Url.like("%push_id=" + data.get("push_id"))).build().list().get(0).getId());
        NotificationHelper.showNotification(context, notificationId, data.get("msg_ttl"), data.get("msg_txt"),
                PUSH_SOURCE, payload);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gr.pesvres.PUSH_RECEIVED_ACTION"));
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));
    }
}
