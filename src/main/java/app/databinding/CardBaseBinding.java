/*
 * Holds the widgets of a menu card layout and a slot for its MenuScreen view model, leaving
 * setViewModel to a concrete subclass. Each widget is passed once through the constructor and kept
 * in a public final field, so callers reach views directly without lookups. The super call hands
 * the binding machinery to ViewDataBinding and must run before any field is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import controls.OpenSans;
import controls.PaperBackRelativeLayout;

import app.screens.MenuScreen;

public abstract class CardBaseBinding extends ViewDataBinding {
    /**
     * View model last given to the binding; it stays null until a subclass assigns it, so any
     * binding code that reads it must allow for null.
     */
    protected MenuScreen viewModel;
    public final RelativeLayout topLayout;
    public final OpenSans titleText;
    public final RelativeLayout contributeLayout;
    public final ImageView contributeImage;
    public final ImageView aboutImage;
    public final OpenSans aboutLabel;
    public final ImageView inboxImage;
    public final OpenSans inboxLabel;
    public final LinearLayout inboxButton;
    public final ImageView inboxBadge;
    public final LinearLayout helpButton;
    public final OpenSans helpLabel;
    public final ImageView helpImage;
    public final OpenSans settingsLabel;
    public final RelativeLayout bottomLayout;
    public final OpenSans versionLabel;
    public final OpenSans footerLabel;
    public final PaperBackRelativeLayout mainLayout;

    /**
     * Receives every widget already located in the inflated layout; _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register.
     */
    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout topLayout
        , OpenSans titleText
        , RelativeLayout contributeLayout
        , ImageView contributeImage
        , ImageView aboutImage
        , OpenSans aboutLabel
        , ImageView inboxImage
        , OpenSans inboxLabel
        , LinearLayout inboxButton
        , ImageView inboxBadge
        , LinearLayout helpButton
        , OpenSans helpLabel
        , ImageView helpImage
        , OpenSans settingsLabel
        , RelativeLayout bottomLayout
        , OpenSans versionLabel
        , OpenSans footerLabel
        , PaperBackRelativeLayout mainLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.titleText = titleText;
        this.contributeLayout = contributeLayout;
        this.contributeImage = contributeImage;
        this.aboutImage = aboutImage;
        this.aboutLabel = aboutLabel;
        this.inboxImage = inboxImage;
        this.inboxLabel = inboxLabel;
        this.inboxButton = inboxButton;
        this.inboxBadge = inboxBadge;
        this.helpButton = helpButton;
        this.helpLabel = helpLabel;
        this.helpImage = helpImage;
        this.settingsLabel = settingsLabel;
        this.bottomLayout = bottomLayout;
        this.versionLabel = versionLabel;
        this.footerLabel = footerLabel;
        this.mainLayout = mainLayout;
    }
    /**
     * Subclasses take here the model whose values drive this card's views.
     */
    public abstract void setViewModel(MenuScreen viewModel);
}
