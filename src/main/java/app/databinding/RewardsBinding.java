/*
 * Binds a rewards layout whose only views are a root LinearLayout and a list view held by the base
 * class. No observable fields are watched, and setViewModel stores the model without marking
 * anything dirty. executeBindings therefore has nothing to refresh and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.screens.RewardsView;

public class RewardsBinding extends RewardsBindingBase {

    /**
     * Only the list view is found by id, at slot 1. Slot 0 is the root layout, found by its tag.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(pes.vres.R.id.rewardsListView, 1);
    }
    // bit 1: full rebind
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public RewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    /**
     * The model is only stored: no bit is set and no rebind is requested, and executeBindings does
     * not read it.
     */
    @Override
    public void setViewModel(RewardsView ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * A bind only clears the flags, after which hasPendingBindings returns false.
     */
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
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The 0 passed up means no observable slots. invalidateAll sets bit 0x2 so a first pass is
     * still scheduled.
     */
    private RewardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
