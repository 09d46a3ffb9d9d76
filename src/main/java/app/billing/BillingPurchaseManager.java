/*
 * Sells and restores one-time in-app products through the Play Billing client, caching each
 * purchase's JSON in preferences through the base class. The constructor builds the client with
 * pending one-time purchases enabled, registers itself as the purchase listener and starts the
 * connection, whose readiness BillingSetupListener reports. purchaseInApp queries product details,
 * then launchPurchaseFlow stores the product and callback in fields that onPurchasesUpdated later
 * reads. onPurchasesUpdated acknowledges the purchase when needed before reporting success.
 * restorePurchase queries details and then owned purchases, saving or clearing the cache, and
 * falls back to isPurchased when details fail.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import analytics.FirebaseLogger;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

public class BillingPurchaseManager extends BaseBillingManager<ProductDetails, Purchase, Purchase, JsonObject> implements PurchasesUpdatedListener {

    public interface PurchaseCallback<T> {
        void onSuccess(T result);
        void onError(String msg);
    }

    /**
     * Set by launchPurchaseFlow and read in onPurchasesUpdated and handleAcknowledgeResult; only
     * one flow's callback is held at a time, so a second launch replaces the first.
     */
    private PurchaseCallback<Purchase> purchaseCallback;
    /**
     * Product of the most recent launchPurchaseFlow; onPurchasesUpdated uses its ID to pick the
     * matching purchase out of the update list.
     */
    private ProductDetails currentProduct;
    /**
     * Fixed to the US locale so the yyyy-MM-dd digits in analytics events don't follow the device
     * locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private final BillingClient billingClient;

    public BillingPurchaseManager(Activity a, final ConnectionCallback connectionCallback) {
        super(a, connectionCallback);
        PendingPurchasesParams.Builder params = PendingPurchasesParams.newBuilder();
        params.enableOneTimeProducts();
        billingClient = getBillingClientBuilder(a).
                enablePendingPurchases(params.build()).
                setListener(this).
                build();
        // Queries and purchase flows need this connection; its readiness reaches
        // connectionCallback through BillingSetupListener.
        billingClient.startConnection(new BillingSetupListener(this, a, connectionCallback));
    }

    /**
     * Sends an analytics event tagged with the product ID and the current date string.
     */
    private void logPurchaseEvent(String eventName, String productId) {
        HashMap<String, String> customParams = new HashMap<>();
        customParams.put("product", productId);
        customParams.put("date", dateFormat.format(new Date()));
        FirebaseLogger.getInstance().logEventWithMapParams(eventName, customParams);
    }

    public String getAdsRemovalProductId() {
        return "ads_removal";
    }

    /**
     * Builds one "inapp" product entry per requested ID and hands the asynchronous result to
     * notifyProductDetails, which turns it into onSuccess or onError.
     */
    protected void queryProductDetails(String[] productIds, ProductDetailsCallback<ProductDetails> callback) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String prod : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(prod).setProductType("inapp").build());
        }

        QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        params.setProductList(products);
        billingClient.queryProductDetailsAsync(params.build(), (result, prodDetails) -> {
            notifyProductDetails(callback, result, prodDetails);
        });
    }

    /**
     * Lists all owned "inapp" purchases; the product details only serve to pick out the matching
     * purchase in handleQueryPurchases.
     */
    protected void queryPurchases(ProductDetails prodDetails, RestoreCallback<Purchase> callback) {
        QueryPurchasesParams.Builder params = QueryPurchasesParams.newBuilder();
        params.setProductType("inapp");
        billingClient.queryPurchasesAsync(params.build(), (result, purchases) -> {
            handleQueryPurchases(prodDetails, callback, result, purchases);
        });
    }

    private static void notifyProductDetails(ProductDetailsCallback<ProductDetails> callback, BillingResult result, List<ProductDetails> prodDetails) {
        // Response code 0 is the billing library's OK code; any other code passes its debug
        // message to onError.
        if (result.getResponseCode() == 0) {
            callback.onSuccess(prodDetails);
        } else {
            callback.onError(result.getDebugMessage());
        }
    }

    private void handleQueryPurchases(ProductDetails prodDetails, RestoreCallback<Purchase> callback, BillingResult result, List<Purchase> resultList) {
        if (result.getResponseCode() == 0) {
            // Only the first product ID of each purchase is compared, and the first match ends the
            // loop, reporting whether its state is PURCHASED. An empty list reports (null, false).
            if (!resultList.isEmpty()) {
                for (Purchase item : resultList) {
                    String productId = item.getProducts().get(0);
                    if (productId.equals(prodDetails.getProductId())) {
                        callback.onResult(item, item.getPurchaseState() == Purchase.PurchaseState.PURCHASED);
                        break;
                    }
                }
            } else {
                callback.onResult(null, false);
            }
        } else {
            callback.onError(result.getDebugMessage());
        }
    }

    public static BillingClient.Builder getBillingClientBuilder(Activity activity) {
        return BillingClient.newBuilder(activity);
    }

    /**
     * Always returns false, so no activity result is ever treated as handled here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void endConnection(Context context) {
        billingClient.endConnection();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Code 0 (OK) acknowledges or reports the purchase matching currentProduct. Code 6, the
        // library's general error, reports onError when a callback is set. Every other code,
        // including a user cancel, gives no callback.
        switch (result.getResponseCode()) {
            case 0: {
                Purchase purchase = null;
                // A purchase only counts when its first product ID equals currentProduct's; with
                // no current product or no match, purchase stays null and onError gets the
                // result's debug message.
                if (list != null && !list.isEmpty()) {
                    if (currentProduct != null) {
                        for (Purchase item : list) {
                            String productId = item.getProducts().get(0);
                            if (productId.equals(currentProduct.getProductId())) {
                                purchase = item;
                                break;
                            }
                        }
                    }
                }

                if (purchase != null) {
                    // A purchase in any other state, such as pending, gets no callback here.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        // An unacknowledged purchase is acknowledged first, and success is
                        // reported only from the acknowledge callback; an already acknowledged
                        // purchase succeeds at once.
                        if (!purchase.isAcknowledged()) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                            // Copied into a final local because the lambda cannot capture the
                            // reassigned variable purchase.
                            Purchase finalPurchase = purchase;
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, (ackResult -> {
                                handleAcknowledgeResult(finalPurchase, ackResult);
                            }));
                        } else {
                            purchaseCallback.onSuccess(purchase);
                        }
                    }
                } else {
                    purchaseCallback.onError(result.getDebugMessage());
                }
                break;
            }
            case 6:
                // General error
                if (purchaseCallback != null) {
                    purchaseCallback.onError(result.getDebugMessage());
                }
                break;
            default:
                // Other response codes are ignored.
                break;
        }
    }

    /**
     * Success only when acknowledgement returns code 0; otherwise the acknowledgement's debug
     * message goes to onError.
     */
    private void handleAcknowledgeResult(Purchase item, BillingResult ackResult) {
        if (ackResult.getResponseCode() == 0) {
            purchaseCallback.onSuccess(item);
        } else {
            purchaseCallback.onError(ackResult.getDebugMessage());
        }
    }

    /**
     * Stores the product and callback before launching, because onPurchasesUpdated reads them when
     * the flow finishes. A non-OK launch result or any thrown exception goes to the callback's
     * onError; an OK launch only means the flow started.
     */
    public void launchPurchaseFlow(Activity a, ProductDetails prodDetails, PurchaseCallback<Purchase> callback) {
        try {
            currentProduct = prodDetails;
            purchaseCallback = callback;
            BillingFlowParams.ProductDetailsParams.Builder product = BillingFlowParams.ProductDetailsParams.newBuilder();
            product.setProductDetails(prodDetails);
            List<BillingFlowParams.ProductDetailsParams> paramList = new ArrayList<>();
            paramList.add(product.build());
            BillingFlowParams param = BillingFlowParams.newBuilder().
                    setProductDetailsParamsList(paramList).
                    build();
            BillingResult result = billingClient.launchBillingFlow(a, param);
            if (result.getResponseCode() != 0) {
                callback.onError(result.getDebugMessage());
            }
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    public void purchaseInApp(String productId, PurchaseResultCallback<String> callback) {
        queryProductDetails(new String[]{ productId },
                new ProductDetailsCallback<ProductDetails>() {
                    @Override
                    public void onSuccess(List<ProductDetails> result) {
                        // An empty or multi-entry details result ends in an error instead of a
                        // purchase flow.
                        if (result.size() == 1) {
                            ProductDetails productDetails = result.get(0);
                            launchPurchaseFlow(getActivity(), productDetails, new PurchaseCallback<Purchase>() {
                                @Override
                                public void onSuccess(Purchase result) {
                                    // On success the purchase is logged and its JSON cached for
                                    // isPurchased, and then the caller receives the first product
                                    // ID.
                                    logPurchaseEvent("inAppPurchase", result.getProducts().get(0));
                                    savePurchase(getActivity(), result);
                                    callback.onSuccess(result.getProducts().get(0));
                                }

                                @Override
                                public void onError(String msg) {
                                    callback.onError(msg);
                                }
                            });
                        } else {
                            callback.onError("No valid item found");
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        callback.onError(errorMsg);
                    }
                });
    }

    @Override
    protected JsonObject parseProductJson(String json) {
        // Parses the text into a Gson tree so isPurchased can read single fields.
        return (new Gson()).fromJson(json, JsonObject.class);
    }

    @Override
    protected String getProductId(Purchase purchase) {
        // Only the first product of a purchase is used as its cache key.
        return purchase.getProducts().get(0);
    }

    @Override
    protected String getPurchaseToken(Purchase purchase) {
        // Returns the purchase's full original JSON; savePurchase stores it and parseProductJson
        // reads it back.
        return purchase.getOriginalJson();
    }

    /**
     * Reads only the local cache: true when the cached JSON has "purchaseState" 1 or
     * "acknowledged" true. A missing cache, or neither field matching, gives false.
     */
    public boolean isPurchased(Context context, String productId) {
        JsonObject item = loadCache(context, productId);
        if (item != null) {
            if ((item.get("purchaseState") != null && item.get("purchaseState").getAsInt() == 1) ||
                    (item.get("acknowledged") != null && item.get("acknowledged").getAsBoolean())) {
                return true;
            }
        }
        return false;
    }

    public void restorePurchase(String productId, RestoreCallback<String> callback) {
        queryProductDetails(new String[] { productId }, new ProductDetailsCallback<ProductDetails>() {
            @Override
            public void onSuccess(List<ProductDetails> result) {
                // Only details whose ID equals the requested one trigger a purchase query, posted
                // to the UI thread through the activity; return stops after the first match. No
                // match reports not purchased.
                for (ProductDetails product : result) {
                    if (product.getProductId().equals(productId)) {
                        getActivity().runOnUiThread(() -> {
                            restoreProduct(product, productId, callback);
                        });
                        return;
                    }
                }
                callback.onResult(productId, false);
            }

            private void restoreProduct(ProductDetails product, String productId, RestoreCallback<String> callback) {
                queryPurchases(product, new RestoreCallback<Purchase>() {
                    @Override
                    public void onResult(Purchase purchase, boolean purchased) {
                        // A purchased result caches the purchase JSON, and anything else clears
                        // the cached entry, so isPurchased then returns false.
                        if (purchased) {
                            logPurchaseEvent("inAppRestore", purchase.getProducts().get(0));
                            savePurchase(getActivity(), purchase);
                        } else {
                            clearPurchase(getActivity(), productId);
                        }
                        callback.onResult(productId, purchased);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        logError(errorMsg);
                        callback.onError(errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                // When details can't be loaded, the answer falls back to the locally cached state
                // rather than an error.
                if (errorMsg != null) {
                    logError(errorMsg);
                }
                callback.onResult(productId,isPurchased(getActivity(), productId));
            }
        });
    }
}
