package app.screens;

import android.view.View;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.HashMap;

/**
 * Both outcomes are deferred through post. success ignores its Result, which is why shareTwitter
 * can call it with null.
 */
class TwitterShareCallback extends Callback<TwitterSession> {

  final RewardShareBase shareBase;
  final View view;
  final HashMap params;
  final String message;

  TwitterShareCallback(RewardShareBase shareBase, View view, HashMap params, String message) {
    this.shareBase = shareBase;
    this.view = view;
    this.params = params;
    this.message = message;
  }

  @Override
  public void failure(TwitterException exception) {
    shareBase.post(new TwitterErrorTask(this));
  }

  @Override
  public void success(final Result<TwitterSession> result) {
    shareBase.post(new TwitterComposerLauncher(this));
  }
}
