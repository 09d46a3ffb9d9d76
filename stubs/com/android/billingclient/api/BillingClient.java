// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// It answers unpaid: the connection is set up, the store lists every product asked about, the
// account owns nothing, and a purchase flow ends not purchased (BILLING_UNAVAILABLE, no message).
// Nothing in the app can change that: only test code (in this package, under src/test) may set
// the account paid, after which purchase flows complete and the owned products are reported.
// Listeners are called at once, on the caller's thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    static final int OK = 0;
    static final int SERVICE_DISCONNECTED = -1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int ERROR = 6;

    /** Set by test code only: purchase flows complete. */
    static boolean paid;
    /** Set by test code only (and by completed purchase flows when paid): the products the account owns. */
    static final Set<String> owned = Collections.synchronizedSet(new LinkedHashSet<>());

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!connected) {
            responseListener.onProductDetailsResponse(new BillingResult(SERVICE_DISCONNECTED, "Service disconnected"), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        responseListener.onProductDetailsResponse(new BillingResult(OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!connected) {
            responseListener.onQueryPurchasesResponse(new BillingResult(SERVICE_DISCONNECTED, "Service disconnected"), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (String productId : owned) {
                purchases.add(new Purchase(productId, true));
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(OK, ""), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean known;
        synchronized (owned) {
            known = owned.contains(Purchase.productOfToken(params.getPurchaseToken()));
        }
        responseListener.onAcknowledgePurchaseResponse(known
                ? new BillingResult(OK, "")
                : new BillingResult(ERROR, ""));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(SERVICE_DISCONNECTED, "");
        }
        if (!paid) {
            return new BillingResult(BILLING_UNAVAILABLE, "");
        }
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            String productId = item.getProductDetails().getProductId();
            owned.add(productId);
            bought.add(new Purchase(productId, false));
        }
        listener.onPurchasesUpdated(new BillingResult(OK, ""), bought);
        return new BillingResult(OK, "");
    }
}
