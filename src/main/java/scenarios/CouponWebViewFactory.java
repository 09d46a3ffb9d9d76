/*
 * Creates a new CouponWebView for the given context.
 */
package scenarios;

import android.content.Context;

public final class CouponWebViewFactory {

    public static CouponWebView create(ScenarioManager.ScenarioCallback callback, Context context) {
        return new CouponWebView(context);
    }
}
