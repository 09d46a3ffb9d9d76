/*
 * Declares the six view references a settings binding exposes and the AllSettingsScreen it binds.
 * The constructor only stores the views the subclass casts from its mapped slots. Subclasses
 * define how setViewModel reacts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.MenuButton;
import controls.OkButton;

import app.screens.AllSettingsScreen;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public final LinearLayout bottomLayout;
    public final MenuButton menuButton;
    public final OkButton okButton;
    public final RelativeLayout settingsContainer;
    public final RelativeLayout teamSettingsContainer;
    public final RelativeLayout teamSettingsLayout;

    /**
     * Protected so the subclass's setViewModel can store it and its executeBindings can read it.
     */
    protected AllSettingsScreen viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; SettingsBinding
     * passes 0. The views are stored exactly as given.
     */
    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottomLayout
        , controls.MenuButton menuButton
        , controls.OkButton okButton
        , android.widget.RelativeLayout settingsContainer
        , android.widget.RelativeLayout teamSettingsContainer
        , android.widget.RelativeLayout teamSettingsLayout) {
            super(_bindingComponent, _root, _localFieldCount
            );
        this.bottomLayout = bottomLayout;
        this.menuButton = menuButton;
        this.okButton = okButton;
        this.settingsContainer = settingsContainer;
        this.teamSettingsContainer = teamSettingsContainer;
        this.teamSettingsLayout = teamSettingsLayout;
    }

    public abstract void setViewModel(AllSettingsScreen viewModel);

}
