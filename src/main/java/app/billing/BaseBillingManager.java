/*
 * Base class for store billing managers. It holds the activity weakly along with a connection
 * callback, and declares the callback shapes that subclasses report through. It stores purchases
 * in the "kInAppProducts" preference group, keyed by product ID. Subclasses supply three things:
 * how to read a purchase's ID, how to read its stored string, and how to parse that string back.
 * savePurchase, clearPurchase and loadCache build on those three.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import app.utils.PreferenceHelper;

abstract public class BaseBillingManager<T, V, E, Cache> {
    public interface ConnectionCallback {
        void onReady();
        void onDisconnected();
    }

    public interface PurchaseResultCallback<T> {
        void onSuccess(T result);
        void onError(String errorMsg);
    }

    public interface ProductDetailsCallback<T> {
        void onSuccess(List<T> result);
        void onError(String errorMsg);
    }

    public interface RestoreCallback<E> {
        void onResult(E result, boolean purchased);
        void onError(String errorMsg);
    }

    /**
     * Held weakly so the manager does not keep a finished activity alive; getActivity returns null
     * once the activity has been collected.
     */
    private final WeakReference<Activity> activityRef;
    protected final ConnectionCallback connectionCallback;

    public BaseBillingManager(Activity a, final ConnectionCallback connectionCallback) {
        this.activityRef = new WeakReference<>(a);
        this.connectionCallback = connectionCallback;
    }

    protected Activity getActivity() {
        return activityRef.get();
    }

    protected void logError(String error, Object... objs) {

    }

    abstract protected String getPurchaseToken(V purchase);
    abstract protected String getProductId(V purchase);
    abstract protected Cache parseProductJson(String json);

    public void savePurchase(Context c, V purchase) {
        PreferenceHelper.setPreference(c, "kInAppProducts", getProductId(purchase), getPurchaseToken(purchase));
    }

    public void clearPurchase(Context c, String productId) {
        // An empty string marks the product as cleared, and loadCache treats an empty value as no
        // cache and returns null.
        PreferenceHelper.setPreference(c, "kInAppProducts", productId, "");
    }

    public Cache loadCache(Context c, String productId) {
        String data = (String) PreferenceHelper.getPreference(c, "kInAppProducts", productId, "");
        return data.isEmpty() ? null : parseProductJson(data);
    }
}
