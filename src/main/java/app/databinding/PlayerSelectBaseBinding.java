/*
 * Base binding for a player selection layout. It holds seven widgets as public final fields and a
 * slot for the SelectGameViewModel, and leaves setViewModel to a subclass. The super call hands
 * the binding machinery to ViewDataBinding before any widget is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OkButton;
import controls.OpenSans;
import controls.OpenSansBoldAR;
import controls.PaperBackRelativeLayout;

import app.screens.SelectGameViewModel;

public abstract class PlayerSelectBaseBinding extends ViewDataBinding {
    /**
     * Null until a subclass assigns it in setViewModel; binding code reading it must allow for
     * null.
     */
    protected SelectGameViewModel viewModel;
    public final OpenSans titleLabel;
    public final GridView playerGrid;
    public final LinearLayout filterLayout;
    public final MenuButton filterButton;
    public final OkButton okButton;
    public final PaperBackRelativeLayout mainLayout;
    public final OpenSansBoldAR headerLabel;

    /**
     * The argument order must match the index casts a subclass makes from its mapped bindings
     * array.
     */
    protected PlayerSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OpenSans titleLabel
        , GridView playerGrid
        , LinearLayout filterLayout
        , MenuButton filterButton
        , OkButton okButton
        , PaperBackRelativeLayout mainLayout
        , OpenSansBoldAR headerLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLabel = titleLabel;
        this.playerGrid = playerGrid;
        this.filterLayout = filterLayout;
        this.filterButton = filterButton;
        this.okButton = okButton;
        this.mainLayout = mainLayout;
        this.headerLabel = headerLabel;
    }
    public abstract void setViewModel(SelectGameViewModel viewModel);
}
