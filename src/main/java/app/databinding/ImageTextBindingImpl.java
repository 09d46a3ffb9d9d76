/*
 * Pushes a RewardResultViewModel's left icon, message text and right icon into the three views,
 * and tracks what has changed in a bitmask. Setting the view model, calling invalidateAll, or a
 * change in one of the three observed fields sets a bit and requests a rebind. executeBindings
 * then takes and clears the mask, rereads only the affected fields, registers them again and
 * passes their values to the image and text binding adapters. Each field's listener reports back
 * through onFieldChange using its local id 0, 1 or 2.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.screens.RewardResultViewModel;

import controls.OpenSansBoldAR;

public class ImageTextBindingImpl extends ImageTextBinding {
  /**
   * No id table: all four slots of the bindings array are filled from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a change that arrives during this pass
    // sets a fresh bit and triggers another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Drawable androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetLeftIconJavaLangObjectNull = null;
    Spanned androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetMessageTextAndroidTextSpannedNull = null;
    Drawable androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetRightIconJavaLangObjectNull = null;
    RewardResultViewModel viewModel = this.viewModel;

    // Bits are 0x1 left icon, 0x2 message text, 0x4 right icon, 0x8 view model replaced and 0x10
    // invalidate all. Each view's mask is its own bit plus 0x8 and 0x10. For example, a
    // message-text change leaves only 0x2, which matches only 0x1a, so only the title is reread
    // and set.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.getLeftIcon().get()
            ObservableField<Drawable> viewModelLeftIcon = (viewModel != null) ? viewModel.getLeftIcon() : null;
            // Registers the current left-icon field under local id 0, so its later changes arrive
            // as onFieldChange case 0.
            updateRegistration(0, viewModelLeftIcon);
            if (viewModelLeftIcon != null) {
                androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetLeftIconJavaLangObjectNull = viewModelLeftIcon.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // read viewModel.getMessageText().get()
            ObservableField<Spanned> viewModelMessageText = (viewModel != null) ? viewModel.getMessageText() : null;
            updateRegistration(1, viewModelMessageText);
            if (viewModelMessageText != null) {
                androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetMessageTextAndroidTextSpannedNull = viewModelMessageText.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.getRightIcon().get()
            ObservableField<Drawable> viewModelRightIcon = (viewModel != null) ? viewModel.getRightIcon() : null;
            updateRegistration(2, viewModelRightIcon);
            if (viewModelRightIcon != null) {
                androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetRightIconJavaLangObjectNull = viewModelRightIcon.get();
            }
        }
    }
    // The view is set even when the value is null, so with no view model the adapters receive
    // null.
    if ((dirtyFlags & 0x19L) != 0) {
        adapters.ImageBindingAdapter.setImageDrawable(this.leftImage, androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetLeftIconJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        adapters.TextBindingAdapter.setText(this.titleText, androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetMessageTextAndroidTextSpannedNull);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        adapters.ImageBindingAdapter.setImageDrawable(this.rightImage, androidxDatabindingViewDatabindingAppScreensRewardResultViewModelGetRightIconJavaLangObjectNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;
  public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      // The four slots are 0 for the root layout, 1 for the right image, 2 for the title and 3 for
      // the left image, as the private constructor casts them.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 3 matches the three observable registrations, ids 0 to 2.
      super(bindingComponent, root, 3
        , (ImageView) bindings[3]
        , (OpenSansBoldAR) bindings[2]
        , (ImageView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImage.setTag(null);
        this.titleText.setTag(null);
        this.rightImage.setTag(null);
    setRootTag(root);
    // The field initializer leaves every bit set; invalidateAll narrows the mask to 0x10, which
    // still matches all three view masks, so the first pass binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
        }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x8 left by setViewModel, counts as pending until
        // executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIconDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        case 1 :
            return onChangeTitleText((ObservableField<android.text.Spanned>) object, fieldId);
        case 2 :
            return onChangeRightIconDrawable((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets the left-icon bit; any other id returns false, so the change is reported
   * as unhandled.
   */
  private boolean onChangeIconDrawable(ObservableField<android.graphics.drawable.Drawable> IconDrawable, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeTitleText(ObservableField<android.text.Spanned> TitleText, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeRightIconDrawable(ObservableField<android.graphics.drawable.Drawable> RightIconDrawable, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
  }

  @Override
  public void setViewModel(RewardResultViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x8 is part of all three view masks, so a new view model rebinds every view on the next
        // pass.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
}
