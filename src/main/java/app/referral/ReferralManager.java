/*
 * Drives creating and sharing a referral link, and rewarding a user when a referral completes.
 * startCreatingReferral shows a loader whose callback calls createReferral, which picks a random
 * id and requests a link. ReferralLinkListener and ShareLinkCallback carry on from there, changing
 * the package-private loader and shared fields, and finally open a share chooser with request code
 * 19206, which handleActivityResult recognises to show an explanation dialog. Separately, a local
 * broadcast receiver registered in the constructor rewards the referrer, and handleDeepLink caches
 * incoming referral links.
 */
package app.referral;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import api.ApiHandler;
import api.interfaces.OnReferralLinkReadyListener;
import api.models.AppUser;
import api.models.Device;

import fragments.CustomLoaderFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.UUID;

import analytics.FirebaseLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import l1.ReferralLinkGenerator;

import n1.RealtimeDatabaseManager;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

import app.utils.ActivityLauncher;
import app.utils.AppUtils;
import app.utils.RunnableDispatcher;

import app.rewards.RewardManager;

import app.social.SocialHandler;

import app.screens.BaseScreen;
import app.screens.RewardShareBase;
import app.screens.ScreenNavigator;

import controls.ActionClickListener;

public class ReferralManager {
    /**
     * The context, dispatcher and launcher are held through weak references, so the singleton does
     * not keep them alive.
     */
    private final WeakReference<Context> contextRef;
    private final WeakReference<RunnableDispatcher> executorRef;
    final WeakReference<ActivityLauncher> activityRef;
    /**
     * Non-null while a referral is being created. startCreatingReferral refuses to start another
     * until a listener hides it and sets it back to null.
     */
    CustomLoaderFragment loader;
    /**
     * Once-only flag for the share step, reset per link in ReferralLinkListener.onSuccess and set
     * in ShareLinkCallback.onValue.
     */
    boolean shared;
    private static ReferralManager instance;
    private static final RewardManager.ReasonType defaultCardType = RewardManager.ReasonType.REPLACE_CARD;

    private BroadcastReceiver referralReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            FirebaseLogger.getInstance().logEvent("referral_completed");
            // The reward dialog is posted through the dispatcher rather than shown directly from
            // the receiver.
            executorRef.get().post(() -> rewardReferrer(context));
        }
        private void rewardReferrer(Context context) {
            final BaseScreen screen = ScreenNavigator.getInstance().getTopScreen();
            // isAssignableFrom works here as a subtype check. When the top screen is not a
            // RewardShareBase, a completed referral shows nothing.
            if (screen != null && RewardShareBase.class.isAssignableFrom(screen.getClass())) {
                // Not cancelable, so the OK button is the way out, and its dismissal triggers the
                // reward step.
                AlertView.builder(context).setTitle(R.string.referral_success_ttl).setCancelable(false).setMessage(R.string.referral_success_msg).addButton(R.string.OK, new ActionClickListener() {
                    @Override
                    public void onAction(Object object) {
                        //nothing to do here
                    }
                }).setListener(new AlertView.Listener() {
                    @Override
                    public void onDismissed() {
                        RewardShareBase r = (RewardShareBase)screen;
                        RewardShareBase.RewardChoiceListener rcl = new RewardShareBase.RewardChoiceListener() {
                            @Override
                            public void onRewardPicked(String reasonId, String subReasonId) {
                                AppUser user = SocialHandler.getInstance().getAppUser();
                                // Adds 500 points to the in-memory total before recording the
                                // reward reason; for example, 1200 becomes 1700.
                                user.getInternalUser().setTotalPoints(user.getInternalUser().getTotalPoints() + 500L);
                                SocialHandler.getInstance().getAppUser().rewardReason(context, subReasonId, reasonId);
                                LocalBroadcastManager.getInstance(context)
                                        .sendBroadcast(new Intent("gr.pesvres.REWARDS_UPDATED_ACTION"));

                            }
                        };
                        // One card type and one reward type are offered, and the next line picks
                        // exactly that pair, so onRewardPicked runs without a user choice.
                        r.setRewardOptions(rcl, new String[]{ defaultCardType.getId() }, new String[]{RewardManager.RewardType.REFERRAL.getId()});
                        r.onRewardChosen(defaultCardType.getId(), RewardManager.RewardType.REFERRAL.getId());
                    }

                    @Override
                    public void onShown() { }
                }).show();
            }
        }
    };

    private ReferralManager(Context context, RunnableDispatcher executor, ActivityLauncher activity) {
        contextRef = new WeakReference<>(context);
        executorRef = new WeakReference<>(executor);
        activityRef = new WeakReference<>(activity);
        // Registration lasts until unregister is called.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(referralReceiver, new IntentFilter("gr.pesvres.REFERRAL_COMPLETED_ACTION"));
    }

    /**
     * Each start of the activity makes the manager anew, as the one before stopped listening when
     * its activity went. getInstance returns null before this runs.
     */
    public static void init(Context context, RunnableDispatcher executor, ActivityLauncher activity) { instance = new ReferralManager(context, executor, activity); }

    private void requestLink(String referralId, OnReferralLinkReadyListener listener) {
        // Locale.US keeps the version number in ASCII digits. For an id "abc" the query becomes
        // ib=abc&ac=ref&v=1, the same three parameters handleDeepLink checks.
        String ib = String.format(Locale.US, "https://www.referral-app.example?%s=%s&%s=%s&%s=%d",
                "ib", referralId,
                "ac", "ref",
                "v", 1);
        ReferralLinkGenerator rslg = new ReferralLinkGenerator();
        rslg.createLink(contextRef.get(), ib, listener);
    }

    private void showReferralExplanation() {
        Number cardCount = RewardManager.getInstance().getRewardCount(RewardManager.RewardType.REFERRAL.getId(), defaultCardType.getId());
        // Builds an HTML snippet such as a bold "<card name> x3" for a count of 3, which the
        // explanation string embeds.
        String cardType = String.format(Locale.US, "<br/><b>%s x%d</b>!<br/>",
                AppUtils.getStringByName(contextRef.get(), defaultCardType.getId()), cardCount.intValue() );

        String referralExplanation = contextRef.get().getString(R.string.referral_explanation_msg, cardType);

        AlertView.builder(contextRef.get()).setTitle(R.string.referral_explanation_ttl).setMessageText(referralExplanation).addButton(R.string.ok, new ActionClickListener() {
            @Override
            public void onAction(Object object) {
                //no implementation
            }
        }).show();
    }

    private void createReferral(Context context, final CustomLoaderFragment loader) {
        // The same random id goes into the link and, through the listener, into the database
        // registration.
        final String referralId = UUID.randomUUID().toString();

        requestLink(referralId, new ReferralLinkListener(this, referralId, context));
    }

    final void showError(Context context, String msg) {
        AlertView.builder(context).setTitle(R.string.ERROR).setMessageText(msg).addButton(R.string.OK, AlertView.noOpAction).show();
    }


    public boolean handleDeepLink(Uri uri) {
        // getBooleanQueryParameter is false for a missing parameter or one whose value is "false"
        // or "0", so here it acts as a presence check. "ac" must also equal "ref".
        if (uri != null && uri.getBooleanQueryParameter("ac", false)
                && "ref".equals(uri.getQueryParameter("ac"))
                && uri.getBooleanQueryParameter("ib", false)
                && uri.getBooleanQueryParameter("v", false)) {
            String referralId = uri.getQueryParameter("ib");
            String buildVersion = uri.getQueryParameter("v");
            // Only caches the id and version; returning true tells the caller the link was
            // consumed.
            RealtimeDatabaseManager.getInstance().addCachedReferral(referralId, buildVersion);
            return true;
        } else {
            return false;
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used when ShareLinkCallback starts the chooser. resultCode is
        // not checked, so the explanation shows whether or not the user completed a share.
        if (requestCode == 19206) {
            FirebaseLogger.getInstance().logEvent("referral_created");
            executorRef.get().post(() -> showReferralExplanation());
            return true;
        } else return false;
    }

    public void unregister() {
        if (contextRef != null) {
            LocalBroadcastManager.getInstance(contextRef.get()).unregisterReceiver(referralReceiver);
        }
    }

    final void log(String loghWhat, Object... formatArgs) {
    }

    public void startCreatingReferral(final Context context) {
        // Returns silently, with no error dialog, when the database is unavailable.
        if (!RealtimeDatabaseManager.getInstance().isAvailable()) return;
        Device device = ApiHandler.sharedInstance().getDevice();

        if (device == null || device.getApp_user_id() == null) {
            log("No device found");
            showError(context, context.getString(R.string.creating_referral_error_generic));
        } else {
            // Ignores repeat taps while a creation is already in progress.
            if (loader != null) return;
            // The loader fragment is stored so both listener classes can hide it on success or
            // failure.
            loader = MainActivity.showLoader(true, MainActivity.getInstance().getString(R.string.creating_referral), (fragment) -> createReferral(context, fragment));

        }
    }

    public static ReferralManager getInstance() {
        return instance;
    }
}
