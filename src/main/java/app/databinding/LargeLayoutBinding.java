/*
 * Holds typed references to the seventeen views of a screen layout, together with the AboutScreen
 * model that subclasses bind. The constructor stores each view it is given unchanged and forwards
 * the binding component, root view and local field count to ViewDataBinding. Subclasses implement
 * setViewModel to store an AboutScreen and bind it to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.screens.AboutScreen;

import controls.CloseButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.OpenSansBoldAR;

public abstract class LargeLayoutBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final LinearLayout contentLayout;

  public final OpenSans headerText;

  public final LinearLayout footerLayout;

  public final OpenSans footerText;

  public final OpenSansBoldAR primaryActionText;

  public final OkButton okButton;

  public final OpenSansBold titleText;

  public final LinearLayout buttonsLayout;

  public final CloseButton closeButton;

  public final RelativeLayout topOverlay;

  public final RelativeLayout bottomOverlay;

  public final OpenSansBoldAR secondaryActionText;

  public final ImageView logoImage;

  public final LinearLayout extraLayout;

  public final OpenSansBold extraTitleText;

  public final ScrollView bottomScrollView;

  /**
   * Held for subclasses, which assign it in their setViewModel.
   */
  protected AboutScreen viewModel;

  /**
   * The views must be passed in exactly this parameter order, because each one is stored into the
   * field of the same name with no checks.
   */
  protected LargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, LinearLayout contentLayout, OpenSans headerText,
      LinearLayout footerLayout, OpenSans footerText, OpenSansBoldAR primaryActionText,
      OkButton okButton, OpenSansBold titleText, LinearLayout buttonsLayout,
      CloseButton closeButton, RelativeLayout topOverlay, RelativeLayout bottomOverlay,
      OpenSansBoldAR secondaryActionText, ImageView logoImage, LinearLayout extraLayout,
      OpenSansBold extraTitleText, ScrollView bottomScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.primaryActionText = primaryActionText;
    this.okButton = okButton;
    this.titleText = titleText;
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
    this.secondaryActionText = secondaryActionText;
    this.logoImage = logoImage;
    this.extraLayout = extraLayout;
    this.extraTitleText = extraTitleText;
    this.bottomScrollView = bottomScrollView;
  }

  public abstract void setViewModel(AboutScreen viewModel);
}
