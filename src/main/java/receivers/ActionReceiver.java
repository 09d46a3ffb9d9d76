package receivers;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import analytics.BaseLogger;
import analytics.FirebaseLogger;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

import java.util.HashMap;

import notifications.MessageType;

import objects.InboxItem;

import pes.vres.CardDatabase;
import pes.vres.MainActivity;
import pes.vres.R;

/**
 * Broadcast receiver that acts as a sort-of router for push messaging.
 */
public class ActionReceiver extends BroadcastReceiver {

    /**
     * Logs a "push.opened" event with both urls, then wraps the view intent in a chooser. NEW_TASK
     * is set because the intent may be started from a receiver context, which has no task of its
     * own.
     */
    public static Intent createOpenIntent(Context c, String url, String pushLoggedUrl){
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("push", pushLoggedUrl);
        FirebaseLogger.getInstance().logEventWithMapParams("push.opened", params);
        Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), c.getString(R.string.open_using));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts the push action: opens the main screen when the phone is locked, otherwise opens the push url.
     * @param context  The context
     * @param isLogging Whether the logger was already running
     * @param url The push url
     * @param pushItem The push item
     */
    private static void startPushAction(Context context, boolean isLogging, String url, InboxItem pushItem) {
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        Context topActivity = MainActivity.getInstance();
        // A missing KeyguardManager is treated as unlocked, so the url is opened directly.
        final boolean isPhoneLocked = mKeyguardManager != null && mKeyguardManager.isKeyguardLocked();
        if(isPhoneLocked){
            Intent i = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start from this receiver context. An existing MainActivity is
            // brought to the front instead of stacking a new one.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("IS_FLURRY_RUNNING_KEY", isLogging);
            i.putExtra("URL_KEY", url);
            i.putExtra("PUSH_URL_KEY", pushItem != null ? pushItem.getUrl() : null);
            i.putExtra("IS_PUSH_ACTION_KEY", true);
            context.startActivity(i);
        } else {
            Intent openActionIntent = createOpenIntent(context, url, pushItem != null ? pushItem.getUrl() : null);
            // isLogging is false when the logger was created in handlePush, where it was last
            // moved to the background.
            if(!isLogging){
                FirebaseLogger.getInstance().onForeground(context);
            }
            // With no current activity, the receiver context starts the chooser, which relies on
            // the NEW_TASK flag set in createOpenIntent.
            if(topActivity == null){
                context.startActivity(openActionIntent);
            } else {
                topActivity.startActivity(openActionIntent);
            }
        }
    }

    /**
     * Marks the push message as read and starts the push action, starting the logger first if needed.
     *
     * @param context           The android context
     * @param pushLoggedUrl     The url to open
     * @param pushId            The push message id
     */
    public void handlePush(final Context context, final String pushLoggedUrl, final long pushId) {
        // Remembered so that only a helper created here is shut down at the end.
        boolean isCoreDataHelperExisted = CoreDataHelper.getInstance() != null;
        if (!isCoreDataHelperExisted) {
            CoreDataHelper.initialize(context,
                    new CardDatabase.TaskRunner() {
                        @Override
                        public void post(Runnable task) {
                        }

                        @Override
                        public boolean isReady() {
                            return false;
                        }
                    });

        }
        //We need to mark the item as read
        final InboxItem pushItem = GameRepository.getInstance().find(InboxItem.class, pushId);
        // An unknown id, including the -1 default for a missing extra, leaves nothing to mark as
        // read.
        if (pushItem != null) {
            pushItem.setRead(true);
            GameRepository.getInstance().save(pushItem);
        }

        // Read before initialize, so the action can tell whether the logger was started by this
        // call.
        final boolean isLogging = FirebaseLogger.getInstance() != null;
        BaseLogger.InitCallback onSessionStart = new BaseLogger.InitCallback(){
            @Override
            public void onInitialized() {
                startPushAction(context, isLogging, pushLoggedUrl, pushItem);
            }
        };

        // A newly created logger receives the push action as its session-start callback instead of
        // running it here.
        if(!isLogging){
            FirebaseLogger.initialize(context, onSessionStart);
            FirebaseLogger.getInstance().onBackground(context);
        } else {
            onSessionStart.onInitialized();
        }
        // Shuts down only the helper this method created; an existing one stays running.
        if(!isCoreDataHelperExisted) {
            CoreDataHelper.shutdown();
        }
    }


    @Override
    public void onReceive(Context c, Intent intent) {
        MessageType type = MessageType.fromInt(intent.getIntExtra("msg_type", -1));
        // Only link-out messages are handled; other types are ignored.
        if (type.equals(MessageType.LINK_OUT_APP)) {
            // This extra is passed on as the url to open.
            final String jsonPayload = intent.getStringExtra("url");
            final long id = intent.getLongExtra("push_id", -1);
            // The notification is cancelled after the push is handled; a missing id gives -1.
            final int notificationId = intent.getIntExtra("push.notification_id", -1);
            handlePush(c, jsonPayload, id);
            final NotificationManager notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }
}
