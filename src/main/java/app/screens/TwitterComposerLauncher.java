/*
 * Runs once a Twitter login succeeds or a session already exists: saves the shared view as a JPEG,
 * opens the SDK's tweet composer with that image and the message reduced to plain text, and waits
 * for its result. A new TwitterComposerReceiver is stored in the share screen's shareReceiver and
 * registered before the activity starts, so the result broadcast finds it.
 */
package app.screens;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.Html;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.tweetcomposer.ComposerActivity;

import java.io.File;

import pes.vres.MainActivity;

class TwitterComposerLauncher implements Runnable {

  final TwitterShareCallback callback;
  @Override
  public void run() {
    File imageToShareFile = callback.shareBase.saveViewAsJpeg(callback.view);
    callback.shareBase.shareReceiver = new TwitterComposerReceiver(this);

    // Launch composer activity.
    TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

    Intent intent = new ComposerActivity.Builder(MainActivity.getInstance())
        .session(session)
        .image(Uri.fromFile(imageToShareFile))
        .text(Html.fromHtml(callback.message).toString())
        .createIntent();
    LocalBroadcastManager.getInstance(callback.shareBase.getContext()).registerReceiver(callback.shareBase.shareReceiver, new IntentFilter("TWITTER_CALLBACK_ACTION"));
    MainActivity.getInstance().startActivityForResult(intent, 19203);
  }

  TwitterComposerLauncher(TwitterShareCallback callback) {
    this.callback = callback;
  }
}
