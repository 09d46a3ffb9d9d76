/*
 * Binds the category selection screen, where the only bound value is the grid's column count,
 * taken from the model's observable tablet-mode flag. setViewModel and changes to that flag raise
 * dirty bits and request a rebind. executeBindings then re-reads the flag, re-registers the field
 * in slot 0, and sets 8 columns for tablets and 4 otherwise.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;

import app.screens.BaseScreen;
import app.screens.SelectCategoriesScreen;

import pes.vres.R;

public class SelectCategoriesBinding extends SelectCategoriesBaseBinding {

    /**
     * Gives the views with these ids fixed slots 2 to 6 in the array the private constructor casts
     * from.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static
    {
        viewIdIndexes.put(R.id.selectCategoriesMainRL, 2);
        viewIdIndexes.put(R.id.selectCategoriesLabel, 3);
        viewIdIndexes.put(R.id.selectCategoriesSelectAllButton, 4);
        viewIdIndexes.put(R.id.selectCategoriesClearAllButton, 5);
        viewIdIndexes.put(R.id.selectCategoriesOKButton, 6);
    }

    /**
     * Root layout in slot 0, distinct from the base class's mainLayout in slot 2.
     */
    private final PaperBackRelativeLayout mainLayout2;

    // 0x1: tablet mode field, 0x2: view model, 0x4: full rebind
    private long dirtyFlags = -1L;
    public SelectCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 7 slots for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndexes));
    }
    @Override
    public void setViewModel(SelectCategoriesScreen ViewModel) {
        // Stored before bit 0x2 is raised, so a rebind triggered here reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the tablet-mode field registered in executeBindings.
                return onChangeTabletMode((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabletMode(ObservableField<java.lang.Boolean> tabletMode, int fieldId) {
        // fieldId 0 means the field's value was replaced; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-bind trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Held as BaseScreen, the type through which getTabletMode is called.
        BaseScreen viewModel = this.viewModel;
        int categoriesGridNumColumns = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Boolean viewModelTabletModeGet = null;
            // read viewModel.TabletMode
            ObservableField viewModelTabletMode;
            if (viewModel != null) {
                viewModelTabletMode = viewModel.getTabletMode();
            } else {
                viewModelTabletMode = null;
            }
            // Registers even null, which drops an earlier field so it no longer triggers rebinds.
            updateRegistration(0, viewModelTabletMode);

            // read safeUnbox(viewModel.TabletMode.get())
            boolean viewModelTabletModeGetIsTabletMode = ViewDataBinding.safeUnbox(viewModelTabletMode != null ? (java.lang.Boolean) viewModelTabletMode.get() : viewModelTabletModeGet);
            if(viewModelTabletModeGetIsTabletMode) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // tablets show 8 columns, phones 4
            categoriesGridNumColumns = viewModelTabletModeGetIsTabletMode ? 8 : 4;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.categoriesGrid.setNumColumns(categoriesGridNumColumns);
        }
    }

    private SelectCategoriesBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        // localFieldCount 1 is the tablet-mode slot; the grid is slot 1.
        super(bindingComponent, _root, 1
                , (OpenSans) bindings[5]
                , (GridView) bindings[1]
                , (OpenSansBold) bindings[3]
                , (PaperBackRelativeLayout) bindings[2]
                , (OkButton) bindings[6]
                , (OpenSans) bindings[4]
        );
        this.mainLayout2 = (PaperBackRelativeLayout) bindings[0];
        this.mainLayout2.setTag(null);
        // Clears the mapping tags on the root and the bound grid, then tags the root with this
        // binding.
        this.categoriesGrid.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }
}
