/*
 * Exposes the views of the web-view screen layout and the WebViewBase view state that subclasses
 * bind. The static inflate methods inflate the webview_base layout through the data binding
 * machinery and cast the result to this type. The three-argument form passes the default binding
 * component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OkButton;
import controls.WebViewBase;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final LinearLayout bottomButtonsLayout;

  public final OkButton closeButton;

  public final MenuButton cancelButton;

  public final LinearLayout rightButtonsLayout;

  public final WebView webView;

  public final RelativeLayout backgroundView;

  public final LinearLayout webViewContainer;

  public final RelativeLayout loaderView;

  /**
   * Held for subclasses, which assign it in setViewState.
   */
  protected WebViewBase viewState;

  protected WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout bottomButtonsLayout, OkButton closeButton,
      MenuButton cancelButton, LinearLayout rightButtonsLayout, WebView webView,
      RelativeLayout backgroundView, LinearLayout webViewContainer, RelativeLayout loaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.rightButtonsLayout = rightButtonsLayout;
    this.webView = webView;
    this.backgroundView = backgroundView;
    this.webViewContainer = webViewContainer;
    this.loaderView = loaderView;
  }

  public abstract void setViewState(WebViewBase viewState);

  public static WebViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for the inflated layout is not a
    // WebViewBaseBinding.
    return (WebViewBaseBinding) ViewDataBinding.inflateInternal(inflater, pes.vres.R.layout.webview_base, root, attachToRoot, component);
  }
}
