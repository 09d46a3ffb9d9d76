/*
 * Binds the reward-selection layout without any binding expressions. The constructor resolves five
 * views, passes four to the base class and keeps the root, then calls invalidateAll().
 * setViewModel only stores the reference, executeBindings() only clears the flags, and
 * onFieldChange always reports no change, so no view is ever updated from the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pes.vres.R;

import app.screens.RewardSelectionView;

public class RewardSelectionBinding extends RewardSelectionBindingBase {
    
    /**
     * Gives the ids of slots 1 to 4; slot 0, the root, is found without an id.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    
    /**
     * Any non-zero value makes hasPendingBindings() report true; the constructor's invalidateAll()
     * replaces this initial value.
     */
    private long dirtyFlags = -1;
    
    private final RelativeLayout rootLayout;
    
    // Views without binding expressions, mapped to their index in the bindings array
    static {
        RewardSelectionBinding.VIEW_IDS.put(R.id.rewardSelectionViewTitle, 1);
        
        RewardSelectionBinding.VIEW_IDS.put(R.id.rewardSelectionViewCloseButton, 2);
        
        RewardSelectionBinding.VIEW_IDS.put(R.id.rewardSelectionViewMessage, 3);
        
        RewardSelectionBinding.VIEW_IDS.put(R.id.rewardSelectionViewListView, 4);
    }
    
    public RewardSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: slot 0 is the root layout and slots 1 to 4 come
        // from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, RewardSelectionBinding.VIEW_IDS));
    }
    
    @Override
    public void setViewModel(RewardSelectionView ViewModel) {
        // No dirty bit is set and no rebind is requested, because no view depends on the model.
        this.viewModel = ViewModel;
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The only bit used; it makes hasPendingBindings() report pending work until the first
            // executeBindings() pass clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is never a change to handle.
        return false;
    }
    
    private RewardSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because this binding observes nothing.
        super(bindingComponent, root, 0
            , (controls.CloseButton) bindings[2]
            , (android.widget.ListView) bindings[4]
            , (controls.OpenSans) bindings[3]
            , (controls.OpenSansBold) bindings[1]
            );
        // Kept here and not in the base class; its tag is cleared after mapBindings has located
        // it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate all
        this.invalidateAll();
    }
}
