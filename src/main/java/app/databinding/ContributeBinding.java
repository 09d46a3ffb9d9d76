/*
 * Holds typed references to the contribute popup's views, from the header and title down to the
 * list, the button row and the close button. It also declares the single view-model slot that a
 * concrete binding fills. The protected constructor only stores the views it is given; the
 * concrete subclass decides which inflated view goes into which field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.CloseButton;
import controls.OpenSansBold;

import app.screens.ContributeFragment;

public abstract class ContributeBinding extends ViewDataBinding {
  public final LinearLayout contributeButtonsLayout;

  public final CloseButton contributeCloseButton;

  public final ListView contributeList;

  public final RelativeLayout contributeLayout;

  public final RelativeLayout contributeHeader;

  public final OpenSansBold contributeTitle;

  /**
   * Written by the concrete setViewModel; each rebind reads the close button's click target from
   * it.
   */
  protected ContributeFragment mViewModel;

  protected ContributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contributeButtonsLayout, CloseButton contributeCloseButton,
      ListView contributeList, RelativeLayout contributeLayout, RelativeLayout contributeHeader,
      OpenSansBold contributeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contributeButtonsLayout = contributeButtonsLayout;
    this.contributeCloseButton = contributeCloseButton;
    this.contributeList = contributeList;
    this.contributeLayout = contributeLayout;
    this.contributeHeader = contributeHeader;
    this.contributeTitle = contributeTitle;
  }

  public abstract void setViewModel(ContributeFragment viewModel);
}
