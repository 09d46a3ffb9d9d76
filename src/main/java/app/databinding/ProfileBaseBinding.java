/*
 * Declares the typed view references and the view-model slot shared by concrete profile bindings.
 * A subclass passes the views it has already located up through the constructor and implements
 * setViewModel. All thirteen view fields are final, so the set of views is fixed once the binding
 * exists.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.screens.ProfileParentScreen;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    @NonNull
    public final controls.OpenSans nameText;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final controls.AnimatableRelativeLayout animatedLayout;
    @NonNull
    public final controls.OpenSans subtitleText;
    @NonNull
    public final com.facebook.login.widget.LoginButton loginButton;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.RelativeLayout infoLayout;
    @NonNull
    public final controls.MenuButton profileMenuButton;
    @NonNull
    public final android.widget.LinearLayout segmentsLayout;
    @NonNull
    public final controls.ProfileSegmentsBar segmentsBar;
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    /**
     * Starts null and holds whatever the subclass's setViewModel stores, so code that reads it
     * must allow for null.
     */
    protected ProfileParentScreen viewModel;

    protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , controls.OpenSans nameText
        , android.widget.RelativeLayout headerLayout
        , controls.AnimatableRelativeLayout animatedLayout
        , controls.OpenSans subtitleText
        , com.facebook.login.widget.LoginButton loginButton
        , android.widget.ImageView avatarImage
        , android.widget.Button actionButton
        , android.widget.RelativeLayout infoLayout
        , controls.MenuButton profileMenuButton
        , android.widget.LinearLayout segmentsLayout
        , controls.ProfileSegmentsBar segmentsBar
        , android.widget.RelativeLayout footerLayout
        , android.widget.LinearLayout contentLayout
    ) {
        // _localFieldCount sizes the base class's table of observed fields, which limits the
        // indices a subclass may pass to updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.animatedLayout = animatedLayout;
        this.subtitleText = subtitleText;
        this.loginButton = loginButton;
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.infoLayout = infoLayout;
        this.profileMenuButton = profileMenuButton;
        this.segmentsLayout = segmentsLayout;
        this.segmentsBar = segmentsBar;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
    }
    /**
     * Accepts null, which subclasses must handle when they read viewModel during a rebind.
     */
    public abstract void setViewModel(@Nullable ProfileParentScreen ViewModel);
}
