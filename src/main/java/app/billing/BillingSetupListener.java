/*
 * Relays billing client connection events to the ConnectionCallback. Setup completion, whatever
 * its result, starts a DelayedCallbackThread that later calls onReady on the UI thread. A service
 * disconnect calls onDisconnected directly.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.BillingClientStateListener;

class BillingSetupListener implements BillingClientStateListener {

    final BillingPurchaseManager manager;
    final Activity activity;
    final BaseBillingManager.ConnectionCallback callback;

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        new DelayedCallbackThread(this).start();
    }

    BillingSetupListener(BillingPurchaseManager manager, Activity activity, BaseBillingManager.ConnectionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onBillingServiceDisconnected() {
        this.callback.onDisconnected();
    }
}
