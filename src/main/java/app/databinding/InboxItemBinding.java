/*
 * Holds typed references to the six views of one inbox row. It also declares two variables, the
 * InboxItem being shown and the InboxAdapter that handles its actions, which a concrete binding
 * stores through setItem and setActions.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import controls.DynamicImageButton;
import controls.OpenSans;
import controls.OpenSansBold;

import objects.InboxItem;

import app.screens.InboxScreen.InboxAdapter;

public abstract class InboxItemBinding extends ViewDataBinding {
  public final OpenSans titleText;

  public final DynamicImageButton deleteButton;

  public final OpenSans bodyText;

  public final ImageView avatar;

  public final ImageView statusIcon;

  public final OpenSansBold dateText;

  protected InboxItem mItem;

  protected InboxAdapter mActions;

  /**
   * Only stores the given views; the concrete subclass chooses which inflated view fills each
   * parameter, so the order must match.
   */
  protected InboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpenSans titleText, DynamicImageButton deleteButton, OpenSans bodyText, ImageView avatar,
      ImageView statusIcon, OpenSansBold dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.deleteButton = deleteButton;
    this.bodyText = bodyText;
    this.avatar = avatar;
    this.statusIcon = statusIcon;
    this.dateText = dateText;
  }

  public abstract void setItem(InboxItem item);

  public abstract void setActions(InboxAdapter actions);
}
