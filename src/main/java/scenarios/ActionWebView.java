/*
 * Hosts a web page for an item that carries a URL and a list of actions, and turns overridden link
 * loads into action dispatches. bind stores the item and listener and adds the item's URL as
 * valid. When the superclass decides a load should be overridden, the URL is reduced to an action
 * id; the listener may consume that action, and otherwise the subclass's dispatchAction runs. Back
 * and close both go through the listener, which can stop removal.
 */
package scenarios;

import android.content.Context;
import android.webkit.WebView;

import api.models.Action;

import java.lang.ref.WeakReference;

import controls.ValidUrlWebView;

import pes.vres.R;

public abstract class ActionWebView<T extends ActionWebView.ActionSource> extends ValidUrlWebView {

    public interface ActionSource {
        String getUrl();
        Action[] getActions();
    }

    /**
     * Callback for action interception before default behavior runs.
     * Return true to consume the event and skip default handling.
     * Return false to allow the default behavior to proceed after the listener returns.
     */
    public interface ActionListener<T extends ActionSource> {
        boolean onCloseRequested(ActionWebView<T> webView);
        boolean onActionRequested(ActionWebView<T> webView, Action action);
    }

    /**
     * Held weakly, so the web view does not keep the listener alive.
     */
    private WeakReference<ActionListener<T>> listener;
    /**
     * Null until bind; urlToLoad and handleActionId read it, so bind must come first.
     */
    private T actionsObject;

    public ActionWebView(Context context) {
        super(context);
    }

    public T getActionsObject() {
        return actionsObject;
    }

    public void bind(T actionsObject, ActionListener<T> listener) {
        initialise();
        this.actionsObject = actionsObject;
        this.listener = new WeakReference<>(listener);
        this.addValidUrl(actionsObject.getUrl());
    }

    protected void loadActionUrl(Action a) {
        if (a == null || a.getParams() == null) return;
        if (a.getParams().getUrl() == null) return;
        loadRedirectURL(a.getParams().getUrl());
    }

    /**
     * Only the first action whose identifier equals id is used. Returns false when there are no
     * actions, no match, or the listener consumed the action; otherwise it returns what
     * dispatchAction returns.
     */
    public boolean handleActionId(String id) {
        if (this.actionsObject.getActions() == null) return false;
        boolean result = false;
        for (Action a : this.actionsObject.getActions()) {
            if (a.getIdentifier().equals(id)) {
                if (this.listener.get().onActionRequested(this, a)) return false;
                result = dispatchAction(a);
                break;
            }
        }
        return result;
    }

    @Override
    protected boolean onBackPressed() {
        // Back is always reported as handled and goes through the same listener veto as the close
        // button.
        onCloseButtonClick();
        return true;
    }

    @Override
    protected void onCloseButtonClick() {
        if (this.listener.get().onCloseRequested(this)) return;
        removeWebView();
    }

    @Override
    protected boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
        boolean result = super.shouldWebViewOverrideUrlLoading(view, url);
        if (result) {
            handleActionId(url.replace("http://", "").replace("https://", "").replace("/", ""));
        }
        return result;
    }

    /**
     * Dispatch a known action. Subclasses must implement this.
     * Called only when onActionRequested does not intercept.
     */
    protected abstract boolean dispatchAction(Action a);

    @Override
    protected int closeButtonTitle() {
        return R.string.close;
    }

    @Override
    protected String urlToLoad() {
        return actionsObject.getUrl();
    }
}
