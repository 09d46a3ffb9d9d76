/*
 * Binds a ScoreboardController to the scoreboard views: its icon field to watermark, its subtitle
 * field to primaryLabel, and its close and next handlers to the continue and reward buttons. Both
 * fields are observed, in local slots 0 and 1. Each source of change owns a dirty bit (icon,
 * title, model, full), so a field change redraws only its own view. setViewModel, invalidateAll
 * and the field callbacks set bits and request a rebind; executeBindings takes and clears the bits
 * under the lock, then applies each step whose mask matches.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.ScoreboardController;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;

public class ScoreboardBindingImpl extends ScoreboardBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 5 to 16 are found by layout id; slots 0 to 4 (root, continue button, reward button,
    // primary label, watermark) are found by binding tag, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pes.vres.R.id.scoreboardProgressAndBottomButtons, 5);
    sViewsWithIds.put(pes.vres.R.id.scoreboardProgressBarContainer, 6);
    sViewsWithIds.put(pes.vres.R.id.scoreboardProgressBar, 7);
    sViewsWithIds.put(pes.vres.R.id.savingGameLabel, 8);
    sViewsWithIds.put(pes.vres.R.id.scoreboardProgressBarInverseContainer, 9);
    sViewsWithIds.put(pes.vres.R.id.scoreboardRewardButton, 10);
    sViewsWithIds.put(pes.vres.R.id.scoreboardTitle, 11);
    sViewsWithIds.put(pes.vres.R.id.scoreboardListContainer, 12);
    sViewsWithIds.put(pes.vres.R.id.scoreboardListView, 13);
    sViewsWithIds.put(pes.vres.R.id.scoreboardWatermarkContainer, 14);
    sViewsWithIds.put(pes.vres.R.id.scoreboardHackSpace, 15);
    sViewsWithIds.put(pes.vres.R.id.scoreboardRewardsContainer, 16);
  }

  /**
   * These listener objects are kept across rebinds and re-pointed at the new model rather than
   * rebuilt.
   */
  private ContinueClickListener mViewModelOnCloseClickedViewInterfaceViewOnCl;
  private RewardClickListener mViewModelOnNextClickedViewInterfaceViewOnClic;

  // bit 0: icon changed, bit 1: title text changed, bit 2: view model changed, bit 3: full rebind
  private long mDirtyFlags = -1;

  public ScoreboardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ScoreboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots: 0 watches the icon field and 1 the subtitle field. secondaryLabel
    // takes the savingGameLabel view, while primaryLabel takes the tag-found label in slot 3.
    super(bindingComponent, root, 2
        , (controls.OpenSansBoldAR) bindings[3]
        , (controls.OpenSansBoldAR) bindings[8]
        , (android.widget.Space) bindings[15]
        , (android.widget.RelativeLayout) bindings[12]
        , (controls.TableScoreBoardListView) bindings[13]
        , (controls.MenuButton) bindings[1]
        , (controls.OkButton) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (controls.PaperBackRelativeLayout) bindings[0]
        , (controls.DynamicImageButton) bindings[10]
        , (android.widget.RelativeLayout) bindings[16]
        , (controls.MultiLineTextViewAR) bindings[11]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.ImageView) bindings[4]
        );
    this.continueButton.setTag(null);
    this.primaryLabel.setTag(null);
    this.rewardButton.setTag(null);
    this.rootLayout.setTag(null);
    this.watermark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 alone selects every step, since masks 0xd, 0xc and 0xe all include it.
      mDirtyFlags = 0X8L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
        return onRewardIconChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
      case 1 :
        return onTitleTextChanged((androidx.databinding.ObservableField<Spanned>) object, fieldId);
    }
    return false;
  }
  private boolean onRewardIconChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> RewardIconObs, int fieldId) {
    // Only field id 0 counts as a change; the return value tells the base class whether to request
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleTextChanged(androidx.databinding.ObservableField<Spanned> TitleTextObs, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ScoreboardController ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Spanned titleTextGet = null;
    android.view.View.OnClickListener viewModelOnCloseClickedViewInterfaceViewOnCl = null;
    androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelRewardIcon = null;
    androidx.databinding.ObservableField<Spanned> ViewModelTitleText = null;
    android.view.View.OnClickListener viewModelOnNextClickedViewInterfaceViewOnClic = null;
    ScoreboardController viewModel = mViewModel;
    android.graphics.drawable.Drawable ViewModelRewardIconGet = null;

    // Mask 0xd is the icon, model and full bits; the title bit alone skips this step, so a
    // subtitle update leaves the watermark untouched.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          ViewModelRewardIcon = viewModel.getIconField();
        }
        // Re-registers slot 0 on the current model's icon field, or clears it when there is none,
        // so the old model's field stops triggering rebinds.
        updateRegistration(0, ViewModelRewardIcon);


        if (ViewModelRewardIcon != null) {
          ViewModelRewardIconGet = ViewModelRewardIcon.get();
        }
    }
    // Mask 0xc is the model and full bits only, so field changes never touch the listeners. With a
    // null model both listeners stay null and the buttons' listeners are cleared.
    if ((dirtyFlags & 0xcL) != 0) {

          if (viewModel != null) {
                viewModelOnCloseClickedViewInterfaceViewOnCl = (((mViewModelOnCloseClickedViewInterfaceViewOnCl == null) ? (mViewModelOnCloseClickedViewInterfaceViewOnCl = new ContinueClickListener()) : mViewModelOnCloseClickedViewInterfaceViewOnCl).setViewModel(viewModel));

                viewModelOnNextClickedViewInterfaceViewOnClic = (((mViewModelOnNextClickedViewInterfaceViewOnClic == null) ? (mViewModelOnNextClickedViewInterfaceViewOnClic = new RewardClickListener()) : mViewModelOnNextClickedViewInterfaceViewOnClic).setViewModel(viewModel));
          }
    }
    // Mask 0xe is the title, model and full bits. Example: a subtitle change sets 0x2, which
    // passes 0xe but fails 0xd and 0xc, so only primaryLabel is redrawn.
    if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          ViewModelTitleText = viewModel.getSubtitleField();
        }
        updateRegistration(1, ViewModelTitleText);


        if (ViewModelTitleText != null) {
          titleTextGet = ViewModelTitleText.get();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextBindingAdapter.setText(this.primaryLabel, titleTextGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.continueButton.setOnClickListener(viewModelOnCloseClickedViewInterfaceViewOnCl);
      this.rewardButton.setOnClickListener(viewModelOnNextClickedViewInterfaceViewOnClic);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A null model or a null icon field passes a null drawable to the adapter.
      ImageBindingAdapter.setImageDrawable(this.watermark, ViewModelRewardIconGet);
    }
  }
  public static class ContinueClickListener implements android.view.View.OnClickListener{
    private ScoreboardController value;
    public ContinueClickListener setViewModel(ScoreboardController value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener, which
      // clears the button's listener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Continue button clicks end up here, in onCloseClicked.
      this.value.onCloseClicked(view);
    }
}
  public static class RewardClickListener implements android.view.View.OnClickListener{
    private ScoreboardController value;
    public RewardClickListener setViewModel(ScoreboardController value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Reward button clicks end up here, in onNextClicked.
      this.value.onNextClicked(view);
    }
}
}
