/*
 * Decides whether to offer the ad-removal in-app purchase and removes ads once the purchase is
 * found to be owned. The constructor opens a billing connection. When it is ready, a stored ask
 * counter decides whether to prompt, and promptPurchase then runs checkPurchase, which restores
 * the purchase for the product id and reports back through ResultCallback. dispatchResult moves
 * that report onto the UI thread. There handlePurchaseResult either broadcasts the removal and
 * disables ads, shows a buy dialog, starts the purchase directly, or only bumps the counter. A
 * static instance set by init is shared, and the activity is read from the billing manager.
 */
package app.billing;

import ads.AdManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pes.vres.R;
import pes.vres.AlertView;

import app.utils.PreferenceHelper;

import controls.ActionClickListener;

public class AdRemovalManager {
    private final BillingPurchaseManager billing;
    private AlertView dialog;
    private static AdRemovalManager instance;

    public AdRemovalManager(Activity activity) {
        billing = new BillingPurchaseManager(activity, new BaseBillingManager.ConnectionCallback() {
            @Override
            public void onReady() {
                // The counter defaults to 0 when unset. Traced: values 0, 1 and 2 ask; 3 asks
                // because 3 % 3 == 0; 4 and 5 do not; 6 asks.
                Integer numAsked = (Integer) PreferenceHelper.getPreference(activity, "ask4Valid_v2", "numAsked_v2", 0);
                // Ask on the first three checks, then on every third one.
                boolean shouldAsk = numAsked < 3 || numAsked % 3 == 0;
                promptPurchase(true, shouldAsk);
            }

            @Override
            public void onDisconnected() {
                // With both flags false, an owned purchase still removes ads, while an unowned one
                // only increments the counter.
                promptPurchase(false, false);
            }
        });
    }

    /**
     * The counter is read and written back as two separate steps, so it grows by one per call.
     */
    private void incrementAskCount() {
        Integer numAsked = (Integer) PreferenceHelper.getPreference(getActivity(), "ask4Valid_v2", "numAsked_v2", 0);
        PreferenceHelper.setPreference(getActivity(), "ask4Valid_v2", "numAsked_v2", numAsked + 1);
    }

    /**
     * allowNoAds is false only when the purchase is already owned, which removes ads. A null
     * productId with allowNoAds true does nothing.
     */
    private void handlePurchaseResult(boolean allowNoAds, String productId, boolean shouldAsk, boolean showDialog, BaseBillingManager.PurchaseResultCallback<String> callback) {
        if (!allowNoAds) {
            onAdsRemoved();
        } else if (productId != null) {
            if (shouldAsk) {
                if (showDialog) {
                    // Any dialog still on screen is dismissed first, so repeated prompts do not
                    // stack.
                    if (dialog != null && dialog.isShown()) {
                        dialog.dismiss();
                    }
                    AlertView.Builder dialogBuilder = new AlertView.Builder(getActivity());
                    AnimationDrawable drawable = (AnimationDrawable) AppCompatResources.getDrawable(getActivity(), R.drawable.remove_ads_animation);
                    dialogBuilder.setTitle(R.string.ads);
                    dialogBuilder.setMessage(R.string.WHOULD_YOU_LIKE_TO_BUY);
                    dialogBuilder.addButton(R.string.buy, new ActionClickListener() {
                        @Override
                        public void onAction(Object id) {
                            billing.purchaseInApp(productId, callback);
                        }
                    });
                    dialogBuilder.addButton(android.R.string.cancel, new ActionClickListener() {
                        @Override
                        public void onAction(Object id) {
                        }
                    }, true);
                    // The counter is incremented when the dialog is built, even if the finishing
                    // check below stops it from being shown.
                    incrementAskCount();
                    dialogBuilder.setImage(drawable, -1, (int) getActivity().getResources().getDimension(R.dimen.remove_ads_height));
                    // Nothing is shown on a finishing activity. The animation starts only after
                    // the dialog is shown.
                    if (!getActivity().isFinishing()) {
                        dialog = dialogBuilder.show();
                        drawable.start();
                    }
                } else {
                    // Without a dialog, the purchase flow starts at once and the counter is left
                    // unchanged.
                    billing.purchaseInApp(productId, callback);
                }
            } else {
                // A skipped prompt still counts, which is how the every-third rule advances past
                // skipped checks.
                incrementAskCount();
            }
        }
    }

    /**
     * The method is static so it can be passed as a method reference, and the null check covers an
     * AdManager that has not been created.
     */
    private static void refreshAds() {
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().disableAds();
        }
    }

    private void onAdsRemoved() {
        // Other local components learn of the removal through the broadcast before ads are
        // disabled on the UI thread.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("pes.vres.REMOVED_ADS_ACTION"));
        getActivity().runOnUiThread(AdRemovalManager::refreshAds);
    }

    public void promptPurchase(boolean showDialog, boolean shouldAsk) {
        BaseBillingManager.PurchaseResultCallback<String> callback = new BaseBillingManager.PurchaseResultCallback<String>() {
            @Override
            public void onError(String message) {
                // Purchase results hop to the UI thread before any dialog is built.
                getActivity().runOnUiThread(() -> showError(message));
            }

            private void showError(String message) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle(R.string.app_name);
                // A null or empty message falls back to the generic purchase-failed text.
                builder.setMessage(message == null || message.isEmpty()
                        ? getActivity().getString(R.string.purchase_failed) : message);
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.create().show();
            }

            @Override
            public void onSuccess(String result) {
                getActivity().runOnUiThread(this::showSuccess);
            }

            private void showSuccess() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle(R.string.ads_removed_title);
                builder.setMessage(R.string.ads_removed);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.create().show();
                // Ads are removed after the success dialog is shown, using the same path as an
                // already-owned purchase.
                onAdsRemoved();
            }
        };
        checkPurchase(shouldAsk, (allowNoAds, shouldAskValue, productId) -> {
            dispatchResult(showDialog, callback, allowNoAds, shouldAskValue, productId);
        });
    }

    /**
     * An owned purchase maps to allowNoAds false. A restore error maps to true, so ads stay and
     * the prompt logic still runs.
     */
    public void checkPurchase(final boolean shouldAsk, final ResultCallback callback) {
        final String productId = billing.getAdsRemovalProductId();
        billing.restorePurchase(productId, new BaseBillingManager.RestoreCallback<String>() {
            @Override
            public void onResult(String orderId, boolean alreadyOwned) {
                callback.onResult(!alreadyOwned, shouldAsk, productId);
            }

            @Override
            public void onError(String message) {
                callback.onResult(true, shouldAsk, productId);
            }
        });
    }

    public static void init(Activity activity) {
        instance = new AdRemovalManager(activity);
    }

    private Activity getActivity() {
        return billing.getActivity();
    }

    private void dispatchResult(boolean showDialog, BaseBillingManager.PurchaseResultCallback<String> callback, boolean allowNoAds, boolean shouldAsk, String productId) {
        // The dialogs and views in handlePurchaseResult are built on the UI thread.
        getActivity().runOnUiThread(() ->
                handlePurchaseResult(allowNoAds, productId, shouldAsk, showDialog, callback));
    }

    /**
     * Returns null until init has run.
     */
    public static AdRemovalManager getInstance() {
        return instance;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whatever the billing manager reports about handling this result.
        return billing.handleActivityResult(requestCode, resultCode, data);
    }

    public void attachContext(Context context) {
        // Ends the billing connection with the given context.
        billing.endConnection(context);
    }

    /**
     * allowNoAds is true when the purchase was not found or the restore failed.
     */
    public interface ResultCallback {
        void onResult(boolean allowNoAds, boolean shouldAsk, String productId);
    }
}
