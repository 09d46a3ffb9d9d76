/*
 * Posted when Twitter login fails; shows the Twitter error on the share screen.
 */
package app.screens;

class TwitterErrorTask implements Runnable {

  final TwitterShareCallback callback;

  TwitterErrorTask(TwitterShareCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.shareBase.showError(null, callback.shareBase.getTwitterErrorMessage());
  }
}
