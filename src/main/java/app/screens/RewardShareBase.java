/*
 * Runs the reward flow for screens: the user picks a way to earn a reward, the caller's
 * SelectionCallback performs it (for example the Facebook and Twitter shares here), and the user
 * then picks from the rewards granted. Choosing an action registers rewardReceiver; a successful
 * share sends a local "REWARDED_USER_WITH_REWARD" broadcast, which the receiver turns into a
 * second list built from RewardManager counts. Picking from that list calls onRewardChosen, which
 * informs the RewardChoiceListener and shows a confirmation that is dismissed after three seconds.
 * selectionView, rewardParams and choiceListener are shared between these steps, so
 * setRewardOptions must run before a reward broadcast arrives.
 */
package app.screens;

import static app.rewards.RewardManager.reasonKey;
import static app.rewards.RewardManager.rewardKey;

import ads.AdManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import analytics.FirebaseLogger;

import app.anim.ViewAnimations;
import app.contrib.AppStorage;
import app.contrib.SoundPlayer;
import app.rewards.RewardManager;
import app.social.SocialHandler;
import app.utils.AppUtils;
import app.utils.ResultCallback;

import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.twitter.sdk.android.core.Session;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import controls.ActionClickListener;

import vres.coredata.CoreDataHelper;

import n1.RealtimeDatabaseManager;

import app.ui.AnimUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang.ArrayUtils;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

/** Base class for screens that deal with the reward system. */
public abstract class RewardShareBase<T extends ViewDataBinding> extends DialogHostScreen<T> {

  /**
   * Receiver for the Twitter composer result; TwitterComposerLauncher assigns it and
   * onViewDidDisappear unregisters it.
   */
  BroadcastReceiver shareReceiver;
  /**
   * At most one selection list is kept; a new dialog detaches the previous one before replacing
   * it.
   */
  private RewardSelectionView selectionView;
  private RewardResultViewModel confirmView;
  /**
   * Holds two string arrays under RewardManager's rewardKey and reasonKey, filled by
   * setRewardOptions and read by rewardReceiver.
   */
  private HashMap<String, Object> rewardParams;
  private BroadcastReceiver twitterReceiver;
  private com.facebook.share.widget.MessageDialog messageDialog;
  private com.facebook.share.widget.ShareDialog shareDialog;
  private RewardChoiceListener choiceListener;

  public RewardShareBase(BaseScreen.ScreenType type, Context context, int layoutRes) {
    super(type, context, layoutRes);
  }

  /**
   * Captures the view as a bitmap and wraps it as single-photo share content with a fixed content
   * URL; both Facebook share paths use it.
   */
  private com.facebook.share.model.SharePhotoContent buildShareLinkContent(View gradeNodesQueueView) {
    Bitmap bitmap = captureViewBitmap(gradeNodesQueueView);
    com.facebook.share.model.SharePhoto photo = new com.facebook.share.model.SharePhoto.Builder().setBitmap(bitmap).build();

    return new com.facebook.share.model.SharePhotoContent.Builder()
        .addPhoto(photo)
        .setContentUrl(android.net.Uri.parse("http://share-page.example/pages/app"))
        .build();
  }

  /**
   * Uses the view's drawing cache with a white background and takes a bitmap from it before the
   * cache is turned off again.
   */
  private Bitmap captureViewBitmap(View gradeNodesQueueView) {
    gradeNodesQueueView.setDrawingCacheEnabled(true);
    gradeNodesQueueView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    gradeNodesQueueView.setDrawingCacheBackgroundColor(Color.WHITE);

    gradeNodesQueueView.buildDrawingCache();
    Bitmap bitmap = Bitmap.createBitmap(gradeNodesQueueView.getDrawingCache());
    gradeNodesQueueView.setDrawingCacheEnabled(false);
    return bitmap;
  }

  /** Captures the view and writes it as a JPEG file for sharing. */
  final File saveViewAsJpeg(View view) {
    // Always writes to the same share_image.jpg under AppStorage.storagePath at full JPEG quality,
    // replacing any earlier image; a write error is only printed and the file is still returned.
    Bitmap bitmap = captureViewBitmap(view);
    AnimUtils.reset(null, view);
    File file = new File(AppStorage.storagePath, "share_image.jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }

  protected abstract RelativeLayout getDialogContainer();

  /**
   * The argument is ignored; nothing happens if no list has been created yet, and the animation
   * gets a no-op callback.
   */
  private void hideSelectionView(Object arg) {
    if (selectionView != null) ViewAnimations.fadeInBindingWithCallback(selectionView, RewardShareBase::doNothing);
  }

  @Override
  public void onViewDidDisappear() {
    super.onViewDidDisappear();
    // Drops each receiver this class may have registered; the share and Twitter receivers stay
    // null until their share path first runs, hence the checks.
    unregisterRewardReceiver();
    if (shareReceiver != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(shareReceiver);
    if (twitterReceiver != null) LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(twitterReceiver);
  }

  /**
   * Requires a logged-in app user: otherwise it starts a login with no extra permissions and calls
   * itself again only on success, doing nothing on cancel or error. Then it filters the offered
   * rewards, records the options, logs which were offered and shows the first list with a null
   * callback argument.
   */
  protected final void showRewardSelection(final String[] validGiverReasons, final String[] validRewards, final SelectionCallback selectionCallback, final RewardChoiceListener choiceListener) {
    if (!SocialHandler.getInstance().getAppUser().isLoggedIn()) {
      SocialHandler.getInstance().loginWithPermissions(new String[]{}, new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
          if (SocialHandler.getInstance().getAppUser().isLoggedIn())
            showRewardSelection(validGiverReasons, validRewards, selectionCallback, choiceListener);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(com.facebook.FacebookException exception) {

        }
      });
      return;
    }

    // Builds a new array so the removals below never touch the caller's array; a null validRewards
    // yields an empty array.
    String[] filteredRewards = (String[]) ArrayUtils.addAll(new String[]{}, validRewards);

    // If ad could not be shown, remove ad as option
    if (!AdManager.getInstance().isRewardedReadyOrLoad(true)) {
      // removeElement returns a new array without the first match, with the same contents when the
      // id is absent.
      filteredRewards = (String[]) ArrayUtils.removeElement(filteredRewards, RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId());
    }

    // If FB messaging is not available or not setup
    if (!com.facebook.share.widget.MessageDialog.canShow(com.facebook.share.model.SharePhotoContent.class)) {
      filteredRewards = (String[]) ArrayUtils.removeElement(filteredRewards, RewardManager.RewardType.MSG_SHARE_SCORE.getId());
    }

    // Referral is offered only while the realtime database reports itself available.
    if (!RealtimeDatabaseManager.getInstance().isAvailable()) {
      filteredRewards = (String[]) ArrayUtils.removeElement(filteredRewards, RewardManager.RewardType.REFERRAL.getId());
    }

    /////////////////////////////////////
    // Log current values for user choice
    /////////////////////////////////////

    setRewardOptions(choiceListener, validGiverReasons, filteredRewards);
    ArrayList<RewardItem> rewards = new ArrayList<>();

    // Every RewardType starts false and each offered reward is then set true, so the bundle
    // records offered and withheld options alike. Example: with three types passed in and only the
    // ad removed, the ad is logged false and the other two true.
    Bundle bundle = new Bundle();
    for (RewardManager.RewardType type : RewardManager.RewardType.values()) {
      bundle.putBoolean(type.getId(), false);
    }

    for (String reward : filteredRewards) {
      // Label and icon come from resources named after the reward id itself, so each id needs a
      // matching string and drawable.
      rewards.add(new RewardItem(AppUtils.getStringByName(getContext(), reward), AppUtils.getDrawableByName(getContext(), reward), reward));
      bundle.putBoolean(reward, true);
    }

    FirebaseLogger.getInstance().logEventWithBundle("reward_select_v2", bundle);

    /////////////////////////////////////
    // Show reward options
    /////////////////////////////////////

    showSelectionDialog(getDialogContainer(), R.string.select_reward_action_ttl, R.string.select_reward_action_msg, rewards, null, selectionCallback);
  }

  /**
   * Immutable row model: label and icon are for display, key is what selection callbacks receive.
   */
  public static class RewardItem {

    private final String label;
    private final Drawable icon;
    private final String key;

    public RewardItem(String label, Drawable icon, String key) {
      this.label = label;
      this.icon = icon;
      this.key = key;
    }

    public String getKey() {
      return key;
    }

    public Drawable getIcon() {
      return icon;
    }

    public String getLabel() {
      return label;
    }
  }

  /**
   * Registers rewardReceiver before running the chosen action, so a reward broadcast sent during
   * that action finds it in place.
   */
  private void notifyChoice(SelectionCallback onSelect, String key, Object arg) {
    registerRewardReceiver();
    onSelect.accept(key, arg);
  }

  private void registerRewardReceiver() {
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(rewardReceiver, new IntentFilter("REWARDED_USER_WITH_REWARD"));
  }

  protected void unregisterRewardReceiver() {
    if (rewardReceiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(rewardReceiver);
    }
  }

  /**
   * Handles the broadcast on the screen's thread via post and unregisters itself first, so one
   * chosen action opens at most one reward list. It lists each type from rewardParams whose count
   * for the broadcast's reason is above zero; counts 2 and 0 for two types give one row showing
   * the first type's name with "x2". The reason key travels as the callback argument into
   * onRewardChosen.
   */
  private BroadcastReceiver rewardReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      post(new Runnable() {
        @Override
        public void run() {
          unregisterRewardReceiver();

          String key = intent.getStringExtra(reasonKey);
          String[] rewardTypes = (String[]) rewardParams.get(rewardKey);
          final ArrayList<RewardItem> rewards = new ArrayList<>();

          for (String type : rewardTypes) {
            Number numRewards = RewardManager.getInstance().getRewardCount(key, type);

            // Zero counts are left out, so a reason with no rewards shows an empty list.
            if (numRewards.intValue() > 0) {
              rewards.add(new RewardItem(String.format(Locale.US, "%s x%d", AppUtils.getStringByName(getContext(), type), numRewards), AppUtils.getDrawableByName(getContext(), type), type));
            }
          }

          showSelectionDialog(getDialogContainer(), R.string.select_reward_ttl, R.string.select_reward_msg, rewards, key, new SelectionCallback() {
            @Override
            public void accept(String rewardType, Object arg) {
              hideSelectionView(null);
              onRewardChosen(rewardType, (String) arg);
            }
          });
        }
      });
    }
  };

  /**
   * Posts to the root view so the list is built on the UI thread after current work; either
   * callback hides the list, and an item choice then goes through notifyChoice so the reward
   * receiver gets registered.
   */
  private void showSelectionDialog(final RelativeLayout dialogContainer, final int titleRes, final int messageRes, final ArrayList<RewardItem> rewards, final Object arg, final SelectionCallback callback) {
    getRootView().post(new Runnable() {

      private void onClose(String key, Object arg) {
        hideSelectionView(null);
      }

      private void notifyItemChosen(SelectionCallback onSelect, String key, Object arg) {
        hideSelectionView(null);
        notifyChoice(onSelect, key, arg);
      }

      @Override
      public void run() {
        // Removes any earlier list so repeated calls never stack dialogs.
        if (selectionView != null) selectionView.detachFromParent();

        selectionView = new RewardSelectionView.RewardSelectionViewBuilder()
            .titleRes(titleRes)
            .messageRes(messageRes)
            .items(rewards)
            .callbackArg(arg)
            .closeListener((key, value) -> onClose(key, value))
            .itemListener((key, value) -> notifyItemChosen(callback, key, value))
            .build(getContext());

        ViewAnimations.addAndFadeIn(dialogContainer, selectionView);
      }
    });
  }

  /**
   * Reads the count before informing choiceListener, so the confirmation shows the count as it was
   * when picked; choiceListener must have been set by setRewardOptions.
   */
  public void onRewardChosen(String key, String reasonKey) {
    Number count = RewardManager.getInstance().getRewardCount(reasonKey, key);
    choiceListener.onRewardPicked(key, reasonKey);
    confirmView = new RewardResultViewModel(getContext(), String.format(Locale.US, "%s x%d", AppUtils.getStringByName(getContext(), key), count));
    ViewAnimations.addAndFadeInWithCallback(getDialogContainer(), confirmView, RewardShareBase::scheduleDismiss);
  }

  private static void doNothing(BaseScreen bindings) {
  }

  private static void dismissDialog(BaseScreen bindings) {
    ViewAnimations.fadeInBinding(bindings);
  }

  /**
   * Waits 3000 ms on the confirm view's own queue, then passes the same screen to dismissDialog.
   */
  private static void scheduleDismiss(final BaseScreen bindings) {
    final View view = bindings.getRootView();
    view.postDelayed(new Runnable() {
      @Override
      public void run() {
        dismissDialog(bindings);
      }
    }, 3000);
  }

  /**
   * Unregisters rewardReceiver first, so a failed share cannot later open the reward list. The
   * alert always uses the R.string.ERROR title, the given message and an OK button with no action,
   * then sound 8 plays with the stored sound setting.
   */
  protected void showError(String title, String message) {
    unregisterRewardReceiver();
    AlertView.builder(getContext()).setTitle(R.string.ERROR).setMessage(message).setPositiveButton(R.string.ok, new ActionClickListener() {
      @Override
      public void onAction(Object dialog) {

      }
    }).show();
    SoundPlayer.getInstance().playSound(8, CoreDataHelper.getInstance().getSettings().getSounds());
  }

  /**
   * Logs the named analytics event, shows the toast only when asked, and plays sound 4 with the
   * stored sound setting.
   */
  protected void finishShare(boolean showMessage, String toast, String analyticsLogName) {
    FirebaseLogger.getInstance().logEvent(analyticsLogName);
    if (showMessage) MainActivity.showToast(getContext(), true, toast);
    SoundPlayer.getInstance().playSound(4, CoreDataHelper.getInstance().getSettings().getSounds());
  }

  /**
   * Does nothing unless MainActivity's fragment container is ready; the Facebook web share dialog
   * reports back through MainActivity's CallbackManager.
   */
  protected void shareFacebookWithReward(View viewToShow, final HashMap<String, Object> params) {
    if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container))) {
      return;
    }

    final com.facebook.share.model.SharePhotoContent content = buildShareLinkContent(viewToShow);
    com.facebook.CallbackManager accessToken = MainActivity.getInstance().getCallbackManager();
    shareDialog = new com.facebook.share.widget.ShareDialog(MainActivity.getInstance());

    shareDialog.registerCallback(accessToken, new FacebookCallback<com.facebook.share.Sharer.Result>() {

      // The reason from params rides on the broadcast, and rewardReceiver uses it to look up
      // counts.
      private void broadcastReward() {
        Intent broadcastIntent = new Intent("REWARDED_USER_WITH_REWARD");
        broadcastIntent.putExtra(reasonKey, (String) params.get(reasonKey));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
      }

      @Override
      public void onSuccess(com.facebook.share.Sharer.Result result) {
        String postId = result.getPostId();
        // With a post id the reward waits for a check that the post is public, handled back on
        // this screen's thread; without one the reward is granted at once.
        if (postId != null) {
          SocialHandler.getInstance().isPostPublic(postId, new ResultCallback<Boolean>() {
            @Override
            public void onCallback(final Boolean isPublic) {
              post(new Runnable() {
                @Override
                public void run() {
                  if (isPublic) {
                    broadcastReward();
                  } else {
                    showError(null, getFacebookErrorMessage());
                  }
                }
              });
            }
          });
        } else {
          broadcastReward();
        }
      }

      @Override
      public void onCancel() {
        showError(null, getFacebookErrorMessage());
      }

      @Override
      public void onError(com.facebook.FacebookException error) {
        showError(error.getLocalizedMessage(), getFacebookErrorMessage());
      }
    });

    shareDialog.show(content, com.facebook.share.widget.ShareDialog.Mode.WEB);
  }

  protected String getFacebookErrorMessage() {
    return getContext().getString(R.string.facebook_post_error);
  }

  protected String getTwitterErrorMessage() {
    return getContext().getString(R.string.twitter_post_error);
  }

  /**
   * Same guard and content as the feed share but through the Messenger dialog; any success grants
   * the reward with no visibility check.
   */
  protected void shareFacebookMessage(View viewToShow, final HashMap<String, Object> params) {
    if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container))) {
      return;
    }

    final com.facebook.share.model.SharePhotoContent content = buildShareLinkContent(viewToShow);
    com.facebook.CallbackManager accessToken = MainActivity.getInstance().getCallbackManager();
    messageDialog = new com.facebook.share.widget.MessageDialog(MainActivity.getInstance());

    messageDialog.registerCallback(accessToken, new FacebookCallback<com.facebook.share.Sharer.Result>() {

      @Override
      public void onSuccess(com.facebook.share.Sharer.Result result) {
        Intent broadcastIntent = new Intent("REWARDED_USER_WITH_REWARD");
        broadcastIntent.putExtra(reasonKey, (String) params.get(reasonKey));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(broadcastIntent);
      }

      @Override
      public void onCancel() {
        showError(null, getFacebookErrorMessage());
      }

      @Override
      public void onError(com.facebook.FacebookException error) {
        showError(error.getLocalizedMessage(), getFacebookErrorMessage());
      }
    });

    messageDialog.show(content);
  }

  /**
   * rewardReceiver and onRewardChosen read the map and listener set here; each call replaces both.
   */
  public void setRewardOptions(RewardChoiceListener listener, String[] rewardKeys, String[] reasonKeys) {
    this.choiceListener = listener;
    this.rewardParams = new HashMap<>();
    this.rewardParams.put(rewardKey, rewardKeys);
    this.rewardParams.put(reasonKey, reasonKeys);
  }

  /** Uses an image to share with Twitter. */
  protected void shareTwitter(View twitterShareImageView, final String twitterMessage, final TwitterLoginButton loginButton, final HashMap<String, Object> params) {
    if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.all_fragments_container))) {
      return;
    }

    final TwitterShareCallback twitterShareCallback = new TwitterShareCallback(this, twitterShareImageView, params, twitterMessage);
    Session session = TwitterCore.getInstance().getSessionManager().getActiveSession();
    // Without a session holding a token, the login button gets the callback and a one-shot
    // receiver feeds the request code, result code and data from the activity-result broadcast
    // into the button, then a click starts login. With a session, success is called directly to go
    // straight to the composer.
    if (session == null || session.getAuthToken() == null) {
      loginButton.setCallback(twitterShareCallback);
      twitterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
          loginButton.onActivityResult(intent.getIntExtra("gr.pesvres.REQUEST_CODE", -1),
              intent.getIntExtra("gr.pesvres.RESULT_CODE", android.app.Activity.RESULT_CANCELED), intent.<Intent>getParcelableExtra(
                  "gr.pesvres.RESULT_DATA"));
        }
      };
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(twitterReceiver, new IntentFilter("gr.pesvres.ACTIVITY_RESULT_ACTION"));
      loginButton.performClick();
    } else {
      twitterShareCallback.success(null);
    }
  }

  /**
   * Receives the chosen item's key and the argument given when the list was built.
   */
  public interface SelectionCallback {

    void accept(String key, Object callbackArg);
  }

  public interface RewardChoiceListener {

    void onRewardPicked(String rewardType, String rewardReasonKey);
  }
}
