/*
 * Schedules three wake-up alarms at random times in the coming weeks and keeps their request codes
 * in preferences, so the next call to scheduleLocalNotifications can cancel them first. When an
 * alarm fires, onReceive shows a notification with a random message from resources. Push messages
 * take a second path: showPushNotification finds the push inbox item whose url ends in the
 * message's push_id, saving one through saveInboxItemFromPush if none exists. It then logs to
 * analytics on the UI thread and either broadcasts a move-to-inbox intent or cancels the system
 * notification. handleLocalNotificationIntent routes intents carrying notSource: 0 is only logged,
 * and any other value goes to the push path.
 */
package misc;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import analytics.FirebaseLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import api.datacontractserialization.DataContractSerialization;
import api.models.Action;
import api.models.ActionParams;
import api.models.ApiDate;

import vres.coredata.GameRepository;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import notifications.MessageType;
import notifications.NotificationHelper;

import objects.InboxItem;
import objects.InboxItemDao;

import org.json.JSONArray;
import org.json.JSONException;

import pes.vres.MainActivity;
import pes.vres.R;

import app.utils.AppUtils;
import app.utils.PreferenceHelper;

public class LocalNotificationsHandler extends BroadcastReceiver {

    private final static String TAG = LocalNotificationsHandler.class.getSimpleName();
    public static String notSourceKey = "notSource";
    /**
     * Gives the abbreviated weekday name of the alarm date, in the default locale, for the "day"
     * extra.
     */
    private final static SimpleDateFormat dayFormat = new SimpleDateFormat("EEE");

    public LocalNotificationsHandler() {
        super();
    }

    /**
     * The rebuilt PendingIntent matches the scheduled one by component and request code, since
     * Intent matching ignores extras, so the extras need not be repeated here.
     */
    public static void cancelAlarm(final Context context, Integer requestCode) {
        final Intent i = new Intent(context, LocalNotificationsHandler.class);
        int flag = 0;
        // Android 12 and later require an explicit mutability flag, and the flag here matches the
        // one used when scheduling.
        if (AppUtils.isAndroid12OrLater()) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        final PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, flag);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
    }

    public static void scheduleLocalNotifications(Context context) {

        int minDays = 2;
        int maxDays = 3;
        // The stored value is a JSON array of alarm request codes, and "[]" means nothing was
        // scheduled yet.
        String notifs = (String) PreferenceHelper.getPreference(
                context, TAG, "notifs", "[]");
        JSONArray notifsJson = new JSONArray();
        try {
            notifsJson = new JSONArray(notifs);
            for (int i = 0; i < notifsJson.length(); i++)
                cancelAlarm(context, notifsJson.getInt(i));
            // The array is emptied so that only the new keys are stored. If getInt fails midway,
            // the reset is skipped and the new keys are appended to the old ones.
            notifsJson = new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The arguments are weeks ahead, Calendar day of week (6 is Friday, 7 is Saturday) and an
        // inclusive hour range. minDays and maxDays are passed as week counts.
        Integer firstNotifKey = scheduleRepeatingAlarm(context, 2, 6, 19, 22, 1);
        notifsJson.put(firstNotifKey);
        Integer secondNotifKey = scheduleRepeatingAlarm(context, minDays, 7, 12, 19, 2);
        notifsJson.put(secondNotifKey);
        Integer thirdNotifKey = scheduleRepeatingAlarm(context, maxDays, 7, 12, 19, 3);
        notifsJson.put(thirdNotifKey);

        PreferenceHelper.setPreference(context, TAG, "notifs", notifsJson.toString());
    }

    /**
     * The request code is the hashCode of the decimal string of the alarm's epoch milliseconds, so
     * different times give distinct PendingIntents. The returned key is what cancelAlarm needs
     * later.
     */
    private static int scheduleRepeatingAlarm(
            final Context context, int numWeeks, int dayOfWeek,
            int minHour, int maxHour, int notificationSequence) {

        Date nextDate = computeRandomDate(numWeeks, dayOfWeek, minHour, maxHour);
        Long date = nextDate.getTime();
        Integer key = String.valueOf(date).hashCode();

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent i = new Intent(context, LocalNotificationsHandler.class);
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(nextDate);
        // All extras are stored as strings because onReceive reads each one with getString and
        // URL-encodes it.
        i.putExtra("sequence", String.valueOf(notificationSequence));
        i.putExtra("day", String.valueOf(dayFormat.format(nextDate)));
        // HOUR_OF_DAY gives 0 to 23 in the default time zone.
        i.putExtra("hour", String.valueOf(gc.get(Calendar.HOUR_OF_DAY)));
        int flag = 0;
        if (AppUtils.isAndroid12OrLater()) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pi = PendingIntent.getBroadcast(context, key, i, flag);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, nextDate.getTime(), 0, pi);

        return key;
    }

    /**
     * Keeps the current seconds and milliseconds, sets a random hour in minHour..maxHour and a
     * random minute in 5..50, adds numWeeks weeks, then moves to dayOfWeek within that week. For
     * example, on a Wednesday (4) with numWeeks 2 and dayOfWeek 6, it adds two weeks and then 2
     * days, giving Friday. From a Saturday (7) it moves back one day, so the result is only 13
     * days ahead.
     */
    private static Date computeRandomDate(int numWeeks, int dayOfWeek,
                                          int minHour, int maxHour) {

        GregorianCalendar gc = new GregorianCalendar();
        Date todayDate = new Date();
        gc.setTime(todayDate);
        // Math.random() is below 1, so for 19..22 the product is below 4 and the hour is 19, 20,
        // 21 or 22.
        int hour = minHour + (int) (Math.random() * (maxHour - minHour + 1));
        gc.set(Calendar.HOUR_OF_DAY, hour);
        int mins = 5 + (int) (Math.random() * 46);
        gc.set(Calendar.MINUTE, mins);

        gc.add(Calendar.WEEK_OF_YEAR, numWeeks);
        int dca = gc.get(Calendar.DAY_OF_WEEK);
        int toAdd = (dayOfWeek - dca);

        gc.add(Calendar.DAY_OF_WEEK, toAdd);

        // "kk" prints hours 1 to 24, and this string only feeds logDebug.
        SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy kk:mm");
        logDebug("Next date " + sdf.format(gc.getTime()));
        return gc.getTime();
    }

    public static void showPushNotification(Context context, Map messageMap, int notificationId, boolean wasVisible) {

        try {
            // The %% becomes a literal % wildcard, so LIKE finds "push_id=<id>" at the end of the url.
            // This matches the url built in saveInboxItemFromPush.
            String url = String.format(Locale.US, "%%%s=%s", "push_id",
                messageMap.get("push_id"));
            // The LIKE pattern matches any push inbox item whose url ends with "push_id=<id>".
            List<InboxItem> resultsInbox = GameRepository.getInstance()
                    .query(InboxItem.class).where(InboxItemDao.Properties.Type.eq(InboxItem.INBOX_TYPE_PUSH),
                            InboxItemDao.Properties.Url.like(url)).build().list();
            logDebug("Searching for inbox items of type %d where %s", 0, url);

            InboxItem inboxItem = null;
            // If several items match, only the first one in the list is used.
            if (resultsInbox.size() > 0) {
                inboxItem = resultsInbox.get(0);
                logDebug("Found an inbox item in db with id %d", inboxItem.getId());
            }

            if (inboxItem == null) {
                logDebug("Did not find an inbox item in db");
                inboxItem = saveInboxItemFromPush(messageMap);
            }

            // inboxItem is reassigned above, so the anonymous Runnable needs this final copy.
            final InboxItem finalInboxItem = inboxItem;
            MainActivity activity = MainActivity.getInstance();

            // msg_type must be a numeric string. A missing value or a bad format throws, and the
            // outer catch ends the method.
            int messageTypeI = Integer.parseInt((String)messageMap.get("msg_type"));
            MessageType messageType = MessageType.fromInt(messageTypeI);
            if (messageType.isInbox()) {
                // Without a live activity, nothing is logged, broadcast or cancelled.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Calendar today = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
                            // diff is the number of milliseconds from the item's stored date,
                            // which is the parsed push timestamp, to now. The calendar's zone does
                            // not change epoch milliseconds.
                            long diff = today.getTimeInMillis() - finalInboxItem.getDate();
                            messageMap.put("diff", String.valueOf(diff));
                            // The logged wasVisible entry holds the negation of the parameter.
                            messageMap.put("wasVisible", String.valueOf(!wasVisible));
                            String[] keysToLog = {"msg_ttl", "msg_txt", "msg_type", "push_id", "push_timestamp", "diff",
                                    "wasVisible"};
                            HashMap log = new HashMap();
                            for (String key : keysToLog) {
                                // Each listed key must be present, since toString is called on
                                // every value. This runs later on the UI thread, outside the
                                // surrounding try.
                                log.put(key, messageMap.get(key).toString());
                            }
                            FirebaseLogger.getInstance().logEventWithMapParams("pushNotification", log);
                            // With wasVisible true, the activity is told to open this item.
                            // Otherwise the system notification is removed only if the activity
                            // already shows the item.
                            if (wasVisible) {
                                Intent intent = new Intent("gr.pesvres.MOVE_TO_INBOX_ACTION");
                                intent.putExtra("gr.pesvres.INBOX_ITEM_ID", finalInboxItem.getId());
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                            } else {
                                if (activity.isInboxItemVisible(finalInboxItem)) {
                                    // Ids of zero or below, such as the -1 passed by
                                    // handleLocalNotificationIntent, skip the cancellation.
                                    if (notificationId > 0) {
                                        NotificationManager notificationManager =
                                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                        notificationManager.cancel(notificationId);
                                    }
                                }
                            }
                        }
                    });

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    public static void handleLocalNotificationIntent(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey(notSourceKey))
            return;

        Bundle bundle = intent.getExtras();
        // Source 0 marks a local notification, which is only logged. Any other value is treated as
        // a push payload stored under "notLocalKe".
        if (bundle.getInt(LocalNotificationsHandler.notSourceKey) == 0) {
            try {
                HashMap m = (HashMap) bundle.get("notLocalKe");
                FirebaseLogger.getInstance().logEventWithMapParams("LocalNotification", m);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showPushNotification(context,
                    (HashMap) bundle.get("notLocalKe"), -1, true);
        }
    }

    /**
     * push_timestamp is parsed as UTC with the shared ApiDate format. The lock guards that shared
     * instance, because setTimeZone and parse change its state and the zone stays UTC afterwards.
     */
    public static InboxItem saveInboxItemFromPush(Map messageMap) throws ParseException {
        String timestamp = (String) messageMap.get("push_timestamp");
        Calendar timestampDate = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        DateFormat dateFormat = ApiDate.DATE_FORMAT;
        Date time;
        synchronized (dateFormat) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            time = dateFormat.parse(timestamp);
        }
        timestampDate.setTime(time);

        String title = (String) messageMap.get("msg_ttl");
        String text = (String) messageMap.get("msg_txt");
        int messageTypeI = Integer.parseInt((String)messageMap.get("msg_type"));

        InboxItem inboxItem = new InboxItem();
        inboxItem.setType(InboxItem.INBOX_TYPE_PUSH);
        inboxItem.setDate(time.getTime());
        inboxItem.setTitle(title);
        // The url ends with "push_id=<id>", which is the suffix showPushNotification searches for.
        String url = String.format(Locale.US, "www.pesvres.com?%s=%s", "push_id",
            messageMap.get("push_id"));
        inboxItem.setUrl(url);
        inboxItem.setDescription(text);
        inboxItem.setImage_url((String) messageMap.get("image_url"));
        // Only the two link message types get an action: in-app links redirect, out-of-app links
        // open. The action is serialized as a one-element array.
        if (messageTypeI == MessageType.LINK_OUT_APP.getValue() ||
                messageTypeI == MessageType.LINK_IN_APP.getValue()) {
            ActionParams params = new ActionParams();
            params.setUrl((String) messageMap.get("url"));
            Action action = new Action();
            action.setParams(params);
            if (messageTypeI == MessageType.LINK_IN_APP.getValue())
                action.setType(Action.ActionType.redirect);
            else if (messageTypeI == MessageType.LINK_OUT_APP.getValue())
                action.setType(Action.ActionType.open);
            inboxItem.setActions(DataContractSerialization.toJSON(new Action[] {action}));
        }

        GameRepository.getInstance().insert(inboxItem);
        logDebug("Saved push as inbox item in db with id %d and url %s",
                inboxItem.getId(), inboxItem.getUrl());

        return inboxItem;
    }

    /**
     * The index is floor(random × length), which runs from 0 to length − 1. An empty array throws.
     */
    String pickRandomMessage(Context context) {
        String[] arrayMessages = context.getResources().getStringArray(R.array.notif_messages);
        return arrayMessages[(int)(Math.random() * arrayMessages.length)];
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

        final PowerManager.WakeLock wl =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        wl.acquire();


        Bundle b = intent.getExtras();
        HashMap m = new HashMap();
        try {
            // All three extras must be present, because a null string would make URLEncoder throw.
            // scheduleRepeatingAlarm always sets them.
            m.put("hour", URLEncoder.encode(b.getString("hour"), "UTF-8"));
            m.put("day", URLEncoder.encode(b.getString("day"), "UTF-8"));
            m.put("sequence", URLEncoder.encode(b.getString("sequence"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String message = pickRandomMessage(context);
        m.put("msg", message);
        NotificationHelper.showNotification(context, 2,
                context.getString(R.string.app_name), message, 0, m);
        wl.release();
    }

    public static void logDebug(String log, Object... args) {
        // Debug logging is disabled.
    }
}
