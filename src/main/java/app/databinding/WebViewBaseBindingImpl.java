/*
 * Binds one value, the bottom-buttons visibility from a WebViewBase view state, to the bottom
 * buttons layout. A change of that observable int, a new view state or invalidateAll each set a
 * bit in a mask and request a rebind. executeBindings clears the mask, registers the observable
 * under local id 0, reads its value and passes it to BaseScreen.setViewVisibility. Every other
 * view is only located and exposed, not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.screens.BaseScreen;

import controls.MenuButton;
import controls.OkButton;
import controls.WebViewBase;

import pes.vres.R;

public class WebViewBaseBindingImpl extends WebViewBaseBinding {
  /**
   * Maps layout ids to bindings-array slots 2 to 9; slot 0 (the root) and slot 1 (the bound
   * bottom-buttons layout) are found by tag instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.webViewBaseWebViewBackgroundView, 2);
    sViewsWithIds.put(R.id.webViewBaseWebViewContainer, 3);
    sViewsWithIds.put(R.id.webViewBaseWebView, 4);
    sViewsWithIds.put(R.id.webViewBaseViewCancelButton, 5);
    sViewsWithIds.put(R.id.webViewBaseCloseButton, 6);
    sViewsWithIds.put(R.id.webViewBaseViewRightButtonsContainer, 7);
    sViewsWithIds.put(R.id.webViewBaseWebViewLoader, 8);
    sViewsWithIds.put(R.id.progressBar2, 9);
  }

  private final RelativeLayout rootLayout;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewStateBottomButtonsVisibilityGet = 0;
    WebViewBase viewState = this.viewState;

    // Bits are 0x1 visibility field changed, 0x2 view state replaced and 0x4 invalidate all; any
    // one of them causes the value to be reread and applied.
    if ((dirtyFlags & 0x7L) != 0) {
        // read viewState.getBottomButtonsVisibility()
        ObservableInt viewStateBottomButtonsVisibility = (viewState != null) ? 
                viewState.getBottomButtonsVisibility() : null;
        updateRegistration(0, viewStateBottomButtonsVisibility);

        // read viewState.getBottomButtonsVisibility().get()
        if (viewStateBottomButtonsVisibility != null) {
            // The value stays 0 when the view state or its field is null, and that 0 is then
            // passed to setViewVisibility.
            viewStateBottomButtonsVisibilityGet = viewStateBottomButtonsVisibility.get();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {
        BaseScreen.setViewVisibility(this.bottomButtonsLayout, viewStateBottomButtonsVisibilityGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  public WebViewBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Ten slots match the highest index, 9, used in the id table and the constructor's casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private WebViewBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
        , (ProgressBar) bindings[9]
        , (LinearLayout) bindings[1]
        , (OkButton) bindings[6]
        , (MenuButton) bindings[5]
        , (LinearLayout) bindings[7]
        , (WebView) bindings[4]
        , (RelativeLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root and the bottom-buttons layout were located by tag, so only their tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.bottomButtonsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 lies inside the 0x7 mask, so the first pass applies visibility even before any
            // view state is set.
            mDirtyFlags = 0x4L;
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
            return onChangeBottomButtonsVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBottomButtonsVisibility(ObservableInt BottomButtonsVisibility, int fieldId) {
      // Only field id 0 sets the bit; any other id returns false and leaves the mask unchanged.
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
  }

  @Override
  public void setViewState(WebViewBase ViewState) {
    this.viewState = ViewState;
    synchronized(this) {
        // 0x2 lies inside 0x7, so a new view state rereads and applies its visibility.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
}
