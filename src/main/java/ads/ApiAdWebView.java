/*
 * A web view that shows the page of one ApiAd and turns JavaScript messages from that page into
 * AdStateListener calls. The page calls customAction on the interface registered under
 * ADS_JAVASCRIPT_INTERFACE_NAME with a JSON action; the action is parsed with Gson, checked, and
 * posted to the handler, where performAPIAction maps its name to a listener callback. loadURL
 * reports the start of a load and clears validAdFilled, which only a dom_parsed action sets again.
 * onBackPressed uses that flag to choose between reporting a failed load, letting the press
 * through, or asking the page to close.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import api.models.ApiAd;
import api.models.ApiAdType;

import ads.custom.AdStateListener;

import app.utils.AppUtils;

import controls.ValidUrlWebView;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ApiAdWebView extends ValidUrlWebView {

  private static final String TAG = "ApiAdWebView";

  public static final String ADS_JAVASCRIPT_INTERFACE_NAME = "PesVresAds";
  public static final String JAVASCRIPT_CUSTOM_EVENT_NAME = "pv_ad";

  private ApiAd ad;
  private final Handler handler;

  /**
   * A weak reference, so the listener must be kept alive elsewhere; once it is collected, get()
   * returns null.
   */
  private final WeakReference<AdStateListener<ApiAd>> adActionListener;
  /**
   * True only after the page sends dom_parsed following the latest loadURL.
   */
  private boolean validAdFilled;

  private enum JavascriptActionType {
    closed,
    opened,
    redirected,
    dom_parsed,
    impressed,
    muted
  }

  /**
   * Filled from the JSON the page sends. isValid checks name, and also payload for the opened and
   * redirected actions, whose branches read it.
   */
  private static class JavascriptAction {
    /**
     * Gson fills these fields by name, so the JSON keys must be timestamp, name and payload, for
     * example {"name":"opened","payload":{"url":"..."}}.
     */
    private long timestamp;
    private JavascriptActionType name;
    private Map<String, String> payload;

    public JavascriptActionType getName() {
      return name;
    }

    public Map<String, String> getPayload() {
      return payload;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public boolean isValid() {
      // For example, {"name":"closed"} passes without a payload, while {"name":"redirected"}
      // without one fails, since those branches read payload.
      return name != null && (payload != null
          || (name != JavascriptActionType.opened && name != JavascriptActionType.redirected));
    }
  }

  private static class JavascriptActionsInterface {
    private final WeakReference<ApiAdWebView> webView;

    private com.google.gson.Gson gson = new com.google.gson.Gson();

    public JavascriptActionsInterface(ApiAdWebView pinsInviteWebView) {
      this.webView = new WeakReference<>(pinsInviteWebView);
    }

    /**
     * WebView runs JavaScript-interface methods on a background thread rather than the UI thread,
     * so the parsed action is handed to the view's handler; a parse exception leaves action null
     * and ends in the invalid branch.
     */
    @JavascriptInterface
    public void customAction(String json) {
      debug("JS Action "+json+" detected ");
      JavascriptAction action = null;
      try {
        action = gson.fromJson(json, JavascriptAction.class);
      } catch (Exception e) {
        debug("Invalid deserialization "+e.getMessage());
      }
      if (action != null && action.isValid()) {
        ApiAdWebView view = webView.get();
        // The copy is needed because the lambda can only capture an effectively final variable.
        JavascriptAction finalAction = action;
        view.handler.post(()-> view.performAPIAction(finalAction));
      } else {
        debug("Invalid deserialization "+json);
      }
    }
  }

  private boolean performAPIAction(JavascriptAction action) {
    // Every valid action has a name with a case of its own, so the default branch is reached only
    // by a constant added later without a case.
    boolean handled = true;
    switch (action.getName()) {
      case opened:
        // The listener gets whatever the "url" entry holds, which is null if the payload lacks it.
        String url = action.getPayload().get("url");
        adActionListener.get().onAdOpenUrl(ad, url, action.getTimestamp());
        // For non-banner ads, an opened action also counts as shown, with the same timestamp;
        // banners report only the opened URL.
        if (!ad.getType().equals(ApiAdType.banner)) {
          adActionListener.get().onAdShown2(ad, action.getTimestamp());
        }
        break;
      case dom_parsed:
        validAdFilled = true;
        break;
      case closed:
        adActionListener.get().onAdShown2(ad, action.getTimestamp());
        break;
      case redirected:
        url = action.getPayload().get("url");
        adActionListener.get().onAdUrlLoaded(ad, url, action.getTimestamp());
        break;
      case impressed:
        adActionListener.get().onAdLoaded2(ad, action.getTimestamp());
        break;
      case muted:
        adActionListener.get().onAdClicked(ad, action.getTimestamp());
        break;
      default:
        handled = false;
        break;
    }
    return handled;
  }

  public ApiAdWebView(Context context, AdStateListener<ApiAd> listener) {
    super(context);
    this.adActionListener = new WeakReference<>(listener);
    webview.addJavascriptInterface(new JavascriptActionsInterface(this), ADS_JAVASCRIPT_INTERFACE_NAME);
    // performAPIAction runs on this handler, and executeJavascript posts through it too.
    this.handler = AppUtils.createMainHandler();
  }

  public ApiAdWebView(Context context, AttributeSet attrs, AdStateListener<ApiAd> listener) {
    // attrs is ignored; both of these constructors only pass on the context and listener.
    this(context, listener);
  }

  public ApiAdWebView(Context context, AttributeSet attrs, int defStyleAttr, AdStateListener<ApiAd> listener) {
    this(context, listener);
  }

  // Debug logging is disabled
  private static void debug(String message, Object... templateData) {
  }

  public void initialise(ApiAd ad) {
    // The ad must be set before the base initialise runs, because urlToLoad and every listener
    // call read it.
    this.ad = ad;
    initialise();
  }

  @Override
  public void loadURL() {
    // Only loads that are not redirects report a load start, with the current time.
    if (!isRedirect()) {
      adActionListener.get().onAdLoadStarted(ad, System.currentTimeMillis());
    }
    // Cleared before the page loads, so a dom_parsed from the previous page cannot make this load
    // look filled.
    this.validAdFilled = false;
    super.loadURL();
  }

  private void executeJavascript(WebView webView, String js, long delayInMillis) {
    // Runs on the handler and, after evaluating, clears the cache, with true meaning disk files
    // are cleared as well.
    handler.post(() -> {
      webView.evaluateJavascript(js, null);
      webView.clearCache(true);
    });
  }

  private static void loadJavascript(WebView webView, String js) {
    String finalJs = "javascript: "+js;
    webView.loadUrl(finalJs);
  }

  private void shouldAdClose() {
    // The event name passed is the enum constant's name, closed.
    String js = "window.PV_ADS.appGetEvent('"+ JavascriptActionType.closed.name()+"');";
    executeJavascript(webview, js, 0);
  }

  @Override
  protected int marginForContainerLeft() {
    return 0;
  }

  @Override
  protected int marginForContainerTop() {
    return 0;
  }

  @Override
  protected int marginForContainerRight() {
    return 0;
  }

  @Override
  protected int visibilityForBottomButtons() {
    return View.GONE;
  }

  @Override
  protected boolean onWebViewReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Every web error is reported as a failed load of the current ad and marked handled.
    adActionListener.get().onAdLoadFailed(ad);
    return true;
  }

  @Override
  public boolean onBackPressed() {
    if (ad == null) {
      // No ad was given to this view yet (the banner before its first request): nothing to fail.
      return false;
    }
    // Until the page has parsed, back reports a failed load. A filled banner lets the press
    // through. Other filled ads consume it, asking the page to close, or, while on a redirect,
    // reporting the ad shown at the current time.
    if (!validAdFilled) {
      adActionListener.get().onAdLoadFailed(ad);
      return true;
    } else if (ad.getType().equals(ApiAdType.banner)) {
      return false;
    } else {
      if (!isRedirect()) {
        shouldAdClose();
      } else {
        adActionListener.get().onAdShown2(ad, System.currentTimeMillis());
      }
      return true;
    }
  }

  @Override
  protected String urlToLoad() {
    // Reads ad, so initialise(ApiAd) must have been called first.
    return ad.getUrl();
  }

  @Override
  protected boolean onWebViewPageStarted(WebView view, String url, Bitmap favicon) {
    return false;
  }

  @Override
  protected boolean onWebViewPageFinished(WebView view, String url) {
    debug("Webview page finished ", url);
    return false;
  }

  @Override
  protected void onCloseButtonClick() {

  }

  public boolean isValidAdFilled() {
    return validAdFilled;
  }
}
