/*
 * Declares the six view references and the view-model slot for the team settings layout. The
 * concrete binding passes the located views through the constructor and implements setViewModel to
 * wire them to the screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.screens.TeamSettingsScreen;

public abstract class TeamSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final controls.OpenSansBold titleText;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final controls.MenuButton menuButton;
    @NonNull
    public final controls.OkButton okButton;
    @NonNull
    public final controls.PaperBackRelativeLayout rootLayout;
    /**
     * Null until setViewModel stores a TeamSettingsScreen.
     */
    protected TeamSettingsScreen viewModel;

    protected TeamSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , controls.OpenSansBold titleText
        , android.widget.ListView listView
        , controls.MenuButton menuButton
        , controls.OkButton okButton
        , controls.PaperBackRelativeLayout rootLayout
    ) {
        // _localFieldCount sizes the base class's observed-field table, and indices passed to
        // updateRegistration must stay below it.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.menuButton = menuButton;
        this.okButton = okButton;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable TeamSettingsScreen ViewModel);
}
