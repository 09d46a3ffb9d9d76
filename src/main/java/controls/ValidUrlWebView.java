/*
 * A WebViewBase that lets the WebView load only URLs on a list filled by subclasses or by
 * loadRedirectURL, and reports any other URL as overridden. The AttributeSet constructors ignore
 * their extra arguments.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;

import pes.vres.R;

public abstract class ValidUrlWebView extends WebViewBase {
    private final ArrayList<String> validUrls = new ArrayList<>();
    private boolean isRedirect;

    public ValidUrlWebView(Context context) {
        super(context);
    }

    public ValidUrlWebView(Context context, AttributeSet attrs) {
        this(context);
    }

    public ValidUrlWebView(Context context, AttributeSet attrs, int defStyle) {
        this(context);
    }

    public void loadRedirectURL(String url) {
        isRedirect = true;
        validUrls.add(url);
        webview.loadUrl(url);
    }

    @Override
    public void reset() {
        // Loads about:blank through loadRedirectURL, which adds another entry to the list, then
        // clears the redirect flag that call set.
        loadRedirectURL("about:blank");
        isRedirect = false;
    }

    @Override
    protected boolean shouldWebViewOverrideUrlLoading(WebView view, String url) {
        String baseUrl = url.lastIndexOf("/") < 0 ? url : url.substring(0, url.lastIndexOf("/"));
        return !validUrls.contains(url) &&
                !validUrls.contains(baseUrl.replace("http://", "https://")) &&
                !validUrls.contains(baseUrl.replace("https://", "http://"));
    }

    protected void addValidUrl(String url) {
        validUrls.add(url);
    }

    @Override
    protected int closeButtonTitle() {
        return R.string.close;
    }

    public String getLastValidUrl() {
        // Returns the entry added last by either addValidUrl or loadRedirectURL. It throws when
        // the list is empty, e.g. right after initialise.
        return validUrls.get(validUrls.size() - 1);
    }

    public void initialise() {
        // Loads nothing, so until URLs are added again every link is overridden.
        validUrls.clear();
    }

    public boolean isRedirect() {
        return isRedirect;
    }

    @Override
    protected boolean onBackPressed() {
        onCloseButtonClick();
        return true;
    }
}
