/*
 * Adapts an InboxScreen to ScenarioManager's callback: the web view container is the host's misc
 * container, and coupon web views come from the factory, which receives this adapter and the
 * context.
 */
package app.screens;

import android.view.ViewGroup;

import scenarios.ScenarioManager;

public final class WebViewContainerAdapter implements ScenarioManager.ScenarioCallback {
    public final InboxScreen host;

    public WebViewContainerAdapter(InboxScreen host) {
        this.host = host;
    }

    @Override
    public final ViewGroup getWebViewContainer() {
        return InboxScreen.peekMiscContainer(this.host);
    }

    @Override
    public scenarios.CouponWebView createCouponWebView(android.content.Context context) {
        return scenarios.CouponWebViewFactory.create(this, context);
    }
}
