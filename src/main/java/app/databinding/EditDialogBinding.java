/*
 * Holds typed references to the views of an edit dialog layout, plus a protected view-model slot
 * for a generated subclass to bind. The constructor passes the binding component, root and
 * observed-field count up to ViewDataBinding, then stores each view. setViewModel is left
 * abstract, so the subclass decides how the view model feeds these views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import controls.CloseButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;

import app.screens.ReportCardViewModel;

public abstract class EditDialogBinding extends ViewDataBinding {
  public final EditText messageInput;

  public final OpenSans descriptionText;

  public final OkButton okButton;

  public final LinearLayout buttonContainer;

  public final CloseButton closeButton;

  public final ScrollView scrollView;

  public final RelativeLayout contentLayout;

  public final RelativeLayout footerLayout;

  public final OpenSansBold headerText;

  public final OpenSansBold titleText;

  /**
   * Starts null and nothing in this class assigns it, so it stays null until a subclass sets it.
   */
  protected ReportCardViewModel mViewModel;

  protected EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText messageInput, OpenSans descriptionText, OkButton okButton,
      LinearLayout buttonContainer, CloseButton closeButton, ScrollView scrollView,
      RelativeLayout contentLayout, RelativeLayout footerLayout, OpenSansBold headerText,
      OpenSansBold titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageInput = messageInput;
    this.descriptionText = descriptionText;
    this.okButton = okButton;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(ReportCardViewModel viewModel);
}
