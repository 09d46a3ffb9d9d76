/*
 * Re-sends the system user-present and shutdown broadcasts as app-local broadcasts with the same
 * action, so in-process components can receive them through LocalBroadcastManager.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class UserPresentBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        logAction(intent.getAction());
        if(intent.getAction().equals(Intent.ACTION_USER_PRESENT)){
            // The new intent carries only the action, so extras of the received intent are not
            // passed on.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        } else if(intent.getAction().equals(Intent.ACTION_SHUTDOWN)){
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        }
    }

    private void logAction(String action){
    }
}
