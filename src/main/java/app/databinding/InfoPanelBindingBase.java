/*
 * Abstract base for an info-panel binding. It keeps final references to eight panel views that a
 * subclass resolves and passes in, plus an AlertView view model that the subclass stores through
 * its setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import controls.CloseButton;
import controls.OpenSans;
import controls.OpenSansBold;

import pes.vres.AlertView;

public abstract class InfoPanelBindingBase extends ViewDataBinding {
    
    public final LinearLayout contentLayout;
    
    public final CloseButton closeButton;
    
    public final ImageView iconImage;
    
    public final RelativeLayout headerLayout;
    
    public final OpenSans titleText;
    
    public final OpenSansBold subtitleText;
    
    public final RelativeLayout footerLayout;
    
    public final ScrollView scrollContainer;
    
    /**
     * Assigns each view once; _localFieldCount passes to ViewDataBinding the number of observable
     * slots the subclass uses.
     */
    protected InfoPanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, CloseButton closeButton, ImageView iconImage, RelativeLayout headerLayout, OpenSans titleText, OpenSansBold subtitleText, RelativeLayout footerLayout, ScrollView scrollContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.scrollContainer = scrollContainer;
    }
    
    /**
     * Holds the model passed to setViewModel(); whether a new value updates any view is decided by
     * the subclass.
     */
    protected AlertView viewModel;
    
    public abstract void setViewModel(AlertView viewModel);
    
}
