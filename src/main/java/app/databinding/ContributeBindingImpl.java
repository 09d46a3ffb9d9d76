/*
 * Wires the contribute popup's views to a ContributeFragment. setViewModel and invalidateAll set
 * dirty bits and request a rebind; executeBindings later takes and clears those bits under the
 * lock and applies only the steps they select. The close button forwards clicks to the fragment's
 * onCancelClicked through one reused listener, and the header gets a touch listener only on a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.BaseScreen;
import app.screens.ContributeFragment;
import app.screens.PopupScreen;

public class ContributeBindingImpl extends ContributeBinding {
  /**
   * Slots 2 to 5 are found by layout id; slots 0 and 1, the header and the close button, are found
   * by binding tag, which the constructor then clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(pes.vres.R.id.contributeViewRL, 2);
    sViewsWithIds.put(pes.vres.R.id.contributeViewButtonsLL, 3);
    sViewsWithIds.put(pes.vres.R.id.contributeViewList, 4);
    sViewsWithIds.put(pes.vres.R.id.contributeViewTitle, 5);
  }

  private ContributeClickListener mViewModelOnCancelClickedViewInterfaceViewOnCl;

  // bit 0: view model changed, bit 1: full rebind
  private long mDirtyFlags = -1;

  public ContributeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ContributeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (controls.CloseButton) bindings[1]
        , (android.widget.ListView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (controls.OpenSansBold) bindings[5]
        );
    this.contributeCloseButton.setTag(null);
    this.contributeHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending model bit, because bit 1 alone already
      // selects every step in executeBindings.
      mDirtyFlags = 0X2L;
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
    // No observable fields are registered (zero local fields), so no field notification can mark
    // this binding dirty.
    return false;
  }

  @Override
  public void setViewModel(ContributeFragment ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    ContributeFragment viewModel = mViewModel;
    android.view.View.OnClickListener viewModelOnCancelClickedViewInterfaceViewOnCl = null;

    // Mask 0x3 covers both a new view model and a full rebind; with a null model the listener
    // stays null, so the close button's listener is cleared.
    if ((dirtyFlags & 0x3L) != 0) {

          if (viewModel != null) {
                viewModelOnCancelClickedViewInterfaceViewOnCl = (((mViewModelOnCancelClickedViewInterfaceViewOnCl == null) ? (mViewModelOnCancelClickedViewInterfaceViewOnCl = new ContributeClickListener()) : mViewModelOnCancelClickedViewInterfaceViewOnCl).setViewModel(viewModel));
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.contributeCloseButton.setOnClickListener(viewModelOnCancelClickedViewInterfaceViewOnCl);
    }
    // Only bit 1 reaches here, so a setViewModel alone (flags 0x1) does not re-attach the header's
    // touch listener.
    if ((dirtyFlags & 0x2L) != 0) {
          BaseScreen.setTouchListener(this.contributeHeader, PopupScreen.touchConsumer);
    }
  }
  public static class ContributeClickListener implements android.view.View.OnClickListener{
    private ContributeFragment value;
    public ContributeClickListener setViewModel(ContributeFragment value) {
      this.value = value;
      // Returning null for a null model lets the caller pass the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onCancelClicked(view);
    }
}
}
