/*
 * Shows the rules text of a RulesFragment in rulesTitle and keeps it current. The text is an
 * observable field registered in local slot 0. A change to that field, a new view model or a full
 * invalidation each sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits, re-reads the field from the model and passes its value to TextBindingAdapter.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.RulesFragment;

import adapters.TextBindingAdapter;

public class RulesBindingImpl extends RulesBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 4 come from layout ids; the root and rulesTitle, in slots 0 and 1, are found by
    // binding tag.
    sViewsWithIds.put(pes.vres.R.id.rulesBottomLinearLayout, 2);
    sViewsWithIds.put(pes.vres.R.id.rulesLabel, 3);
    sViewsWithIds.put(pes.vres.R.id.rulesScrollview, 4);
  }

  // bit 0: rules text changed, bit 1: view model changed, bit 2: full rebind
  private long mDirtyFlags = -1;

  public RulesBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private RulesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the observed rules text.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (controls.OpenSansBold) bindings[3]
        , (controls.PaperBackRelativeLayout) bindings[0]
        , (android.widget.ScrollView) bindings[4]
        , (controls.OpenSans) bindings[1]
        );
    this.rulesRoot.setTag(null);
    this.rulesTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0X4L;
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
        return onRulesTextChanged((androidx.databinding.ObservableField<Spanned>) object, fieldId);
    }
    return false;
  }
  private boolean onRulesTextChanged(androidx.databinding.ObservableField<Spanned> RulesTextObs, int fieldId) {
    // Only a change reported with field id 0 sets bit 0; any other id returns false, so no rebind
    // is requested.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(RulesFragment ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    Spanned rulesTextGet = null;
    androidx.databinding.ObservableField<Spanned> ViewModelRulesText = null;
    RulesFragment viewModel = mViewModel;

    // Mask 0x7 covers every bit, so any change re-reads the field; for example, setViewModel
    // leaves 0x2, and 0x2 & 0x7 is nonzero. updateRegistration runs even with a null field, which
    // moves slot 0 off the old model's field.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read ViewModel.rulesText
          ViewModelRulesText = viewModel.getRulesText();
        }
        updateRegistration(0, ViewModelRulesText);


        if (ViewModelRulesText != null) {
          // read ViewModel.rulesText.get()
          rulesTextGet = ViewModelRulesText.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null model or a null field passes null text to the adapter.
      TextBindingAdapter.setText(this.rulesTitle, rulesTextGet);
    }
  }
}
