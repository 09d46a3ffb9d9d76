/*
 * Declares the binding for a layout with a left image, a title text and a right image. Subclasses
 * implement setViewModel to push a RewardResultViewModel's icons and text into those three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.screens.RewardResultViewModel;

import controls.OpenSansBoldAR;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final OpenSansBoldAR titleText;

  public final ImageView rightImage;

  protected RewardResultViewModel viewModel;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, OpenSansBoldAR titleText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.titleText = titleText;
    this.rightImage = rightImage;
  }

  public abstract void setViewModel(RewardResultViewModel viewModel);
}
