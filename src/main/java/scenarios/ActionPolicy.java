/*
 * Offers a static check that never intercepts: shouldIntercept returns false for any listener and
 * web view.
 */
package scenarios;

public final class ActionPolicy<T extends ActionWebView.ActionSource> {
    public static boolean shouldIntercept(ActionWebView.ActionListener listener, ActionWebView webview) {
        return false;
    }
}
