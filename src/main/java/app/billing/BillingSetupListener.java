package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;

import playbilling.ConnectionStateListener;

class BillingSetupListener implements ConnectionStateListener {

    final BillingPurchaseManager manager;
    final Activity activity;
    final BaseBillingManager.ConnectionCallback callback;

    @Override
    public void onSetupFinished(BillingResult result) {
        new DelayedCallbackThread(this).start();
    }

    BillingSetupListener(BillingPurchaseManager manager, Activity activity, BaseBillingManager.ConnectionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void onDisconnected() {
        this.callback.onDisconnected();
    }
}
