/*
 * Handles the single result broadcast from the tweet composer: it unregisters itself, then on the
 * share screen's thread either sends the reward broadcast with the reason from the callback's
 * params or shows the Twitter error.
 */
package app.screens;

import static app.rewards.RewardManager.reasonKey;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

class TwitterComposerReceiver extends BroadcastReceiver {

  final TwitterComposerLauncher launcher;

  /**
   * Only RESULT_OK grants the reward; a missing result code counts as cancelled and shows the
   * error.
   */
  private void handleResult(Intent intent, HashMap params) {
    int resultCode = intent.getIntExtra("gr.pesvres.RESULT_CODE", Activity.RESULT_CANCELED);
    if (resultCode == Activity.RESULT_OK) {
      Intent broadcastIntent = new Intent("REWARDED_USER_WITH_REWARD");
      broadcastIntent.putExtra(reasonKey, (String) params.get(reasonKey));
      LocalBroadcastManager.getInstance(launcher.callback.shareBase.getContext()).sendBroadcast(broadcastIntent);
    } else {
      launcher.callback.shareBase.showError(null, launcher.callback.shareBase.getTwitterErrorMessage());
    }
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    final TwitterShareCallback cb = launcher.callback;
    final Intent callbackIntent = intent;
    final RewardShareBase shareBase = cb.shareBase;
    final HashMap params = cb.params;

    shareBase.post(new Runnable() {
      @Override
      public void run() {
        handleResult(callbackIntent, params);
      }
    });
  }

  TwitterComposerReceiver(TwitterComposerLauncher launcher) {
    this.launcher = launcher;
  }
}
