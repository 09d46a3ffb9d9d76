/*
 * Abstract base for a game-menu screen binding that stores final references to nineteen layout
 * views and a WinFragment view model. A subclass resolves the views from the inflated layout and
 * passes them to the constructor, and it supplies setViewModel(), which decides how the stored
 * model reaches the views. The class itself does no view lookup and holds no binding state beyond
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import controls.OpenSans;
import controls.OpenSansBoldAR;
import controls.PaperBackRelativeLayout;
import controls.WinMenuButton;
import controls.WinReplayButton;

import app.screens.WinFragment;

public abstract class GameMenuBindingBase extends ViewDataBinding {
    
    public final RelativeLayout rootLayout;
    
    public final ScrollView scrollContainer;
    
    public final LinearLayout contributorsLayout;
    
    public final LinearLayout buttonsLayout;
    
    public final OpenSansBoldAR titleText;
    
    public final OpenSans showContributorsText;
    
    public final ListView contributorsList;
    
    public final RelativeLayout viewButtonsPanel;
    
    public final LinearLayout contentsLayout;
    
    public final TwitterLoginButton loginButton;
    
    public final ImageView logoImage;
    
    public final WinMenuButton menuButton;
    
    public final ImageView backgroundImage;
    
    public final ImageView shadowImage;
    
    public final PaperBackRelativeLayout paperBackground;
    
    public final WinReplayButton replayButton;
    
    public final OpenSansBoldAR subtitle;
    
    public final Space leftSpacer;
    
    public final Space rightSpacer;
    
    /**
     * The views arrive already resolved and are assigned exactly once; _localFieldCount passes to
     * ViewDataBinding the number of observable slots the subclass will register.
     */
    protected GameMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, ScrollView scrollContainer, LinearLayout contributorsLayout, LinearLayout buttonsLayout, OpenSansBoldAR titleText, OpenSans showContributorsText, ListView contributorsList, RelativeLayout viewButtonsPanel, LinearLayout contentsLayout, TwitterLoginButton loginButton, ImageView logoImage, WinMenuButton menuButton, ImageView backgroundImage, ImageView shadowImage, PaperBackRelativeLayout paperBackground, WinReplayButton replayButton, OpenSansBoldAR subtitle, Space leftSpacer, Space rightSpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.contributorsLayout = contributorsLayout;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.showContributorsText = showContributorsText;
        this.contributorsList = contributorsList;
        this.viewButtonsPanel = viewButtonsPanel;
        this.contentsLayout = contentsLayout;
        this.loginButton = loginButton;
        this.logoImage = logoImage;
        this.menuButton = menuButton;
        this.backgroundImage = backgroundImage;
        this.shadowImage = shadowImage;
        this.paperBackground = paperBackground;
        this.replayButton = replayButton;
        this.subtitle = subtitle;
        this.leftSpacer = leftSpacer;
        this.rightSpacer = rightSpacer;
    }
    
    /**
     * Set by the subclass's setViewModel() and read by its binding pass; this class never reads or
     * writes it.
     */
    protected WinFragment viewModel;
    
    public abstract void setViewModel(WinFragment viewModel);
    
}
