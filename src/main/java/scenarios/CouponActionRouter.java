package scenarios;

import api.models.Action;

public final class CouponActionRouter {

    /** Notifies the listener of issue and unreserve actions; never consumes the event. */
    public static boolean route(CouponActionListener listener, ActionWebView wv, Action a) {
        switch (a.getType()) {
            case issue:
                listener.onIssue(wv);
                break;
            case unreserve:
                listener.onUnreserve(wv);
                break;
            default:
                break;
        }
        // Returning false lets the web view go on to dispatchAction, which loads the action URL.
        return false;
    }
}
