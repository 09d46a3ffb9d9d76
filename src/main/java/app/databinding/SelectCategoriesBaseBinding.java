package app.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBold;
import controls.PaperBackRelativeLayout;

import app.screens.SelectCategoriesScreen;

/**
 * Base binding for the category selection layout. It keeps six widgets as public final fields and
 * a slot for the SelectCategoriesScreen, and SelectCategoriesBinding implements setViewModel and
 * the bindings.
 */
public abstract class SelectCategoriesBaseBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel; executeBindings reads its tablet-mode field.
     */
    protected SelectCategoriesScreen viewModel;
    public final OpenSans clearAllButton;
    public final GridView categoriesGrid;
    public final OpenSansBold selectCategoriesLabel;
    public final PaperBackRelativeLayout mainLayout;
    public final OkButton okButton;
    public final OpenSans selectAllButton;

    /**
     * The argument order must match the casts in SelectCategoriesBinding's constructor.
     */
    protected SelectCategoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OpenSans clearAllButton
        , GridView categoriesGrid
        , OpenSansBold selectCategoriesLabel
        , PaperBackRelativeLayout mainLayout
        , OkButton okButton
        , OpenSans selectAllButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllButton = clearAllButton;
        this.categoriesGrid = categoriesGrid;
        this.selectCategoriesLabel = selectCategoriesLabel;
        this.mainLayout = mainLayout;
        this.okButton = okButton;
        this.selectAllButton = selectAllButton;
    }
    public abstract void setViewModel(SelectCategoriesScreen viewModel);
}
