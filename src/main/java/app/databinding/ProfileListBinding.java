/*
 * Wraps a layout whose root is a linear layout holding one list view, and exposes that list
 * alongside the profile info screen. It observes nothing and binds no expressions: setting the
 * view model only stores it, and a rebind just clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileListBinding extends ProfileListBaseBinding {
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    static {
        // The list view is found by this id into slot 1; the root fills slot 0 through its layout
        // tag.
        VIEW_INDICES.put(pes.vres.R.id.profileInfoListView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProfileListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_INDICES));
    }
    private ProfileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is ever registered here.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings report true until the first executeBindings resets
            // the flags to 0.
            mDirtyFlags = 0x2L;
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
    public void setViewModel(@Nullable app.screens.ProfileInfoScreen ViewModel) {
        // No dirty bit or rebind follows, because no view reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
