/*
 * Posts one notification per call under the caller's id and picks its tap action from the
 * payload's msg_type. Both pending intents use that id as request code with FLAG_UPDATE_CURRENT. A
 * repeated id therefore replaces the earlier extras, and a new notification with that id replaces
 * the shown one.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.HashMap;

import pes.vres.MainActivity;

import receivers.ActionReceiver;

/**
 * Posts the app's notifications. Tapping one opens MainActivity with the notification's source
 * ("notSource": 0 = a local reminder) and its payload ("notLocalKe"), which
 * LocalNotificationsHandler.handleLocalNotificationIntent reads. A link-out push's tap goes to
 * ActionReceiver instead, with its url, its inbox item's id (payload "inbox_item_id") and the
 * notification's id.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "pesvres";

    public static void showNotification(Context context, int id, String title, String text, int source,
                                        HashMap payload) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels apply from Android O on; the channel is created again on each post with the
        // same id, and its name is the current title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pending;
        // The type is compared as text, so the payload must hold msg_type as the decimal string,
        // e.g. "2". A missing key gives null and falls to the MainActivity branch.
        if (String.valueOf(MessageType.LINK_OUT_APP.getValue()).equals(payload.get("msg_type"))) {
            Intent action = new Intent(context, ActionReceiver.class);
            action.putExtra("msg_type", MessageType.LINK_OUT_APP.getValue());
            action.putExtra("url", (String) payload.get("url"));
            // The payload must hold inbox_item_id as a Long; the cast unboxes it.
            action.putExtra("push_id", (long) payload.get("inbox_item_id"));
            action.putExtra("push.notification_id", id);
            pending = PendingIntent.getBroadcast(context, id, action,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent open = new Intent(context, MainActivity.class);
            open.putExtra("notSource", source);
            // The whole payload travels as a Serializable extra for the tap handler to read back.
            open.putExtra("notLocalKe", payload);
            pending = PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // setAutoCancel removes the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }
}
