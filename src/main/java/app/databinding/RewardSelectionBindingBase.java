/*
 * Abstract base holding four reward-selection views and a RewardSelectionView view model. A
 * subclass resolves the views and passes them to the constructor, and it implements setViewModel()
 * to store the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import controls.CloseButton;
import controls.OpenSans;
import controls.OpenSansBold;

import app.screens.RewardSelectionView;

public abstract class RewardSelectionBindingBase extends ViewDataBinding {
    
    public final CloseButton closeButton;
    
    public final ListView rewardList;
    
    public final OpenSans messageText;
    
    public final OpenSansBold titleText;
    
    /**
     * Each view is assigned once from the subclass's resolved bindings; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected RewardSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CloseButton closeButton, ListView rewardList, OpenSans messageText, OpenSansBold titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rewardList = rewardList;
        this.messageText = messageText;
        this.titleText = titleText;
    }
    
    /**
     * Written by the subclass's setViewModel(); this class never reads it.
     */
    protected RewardSelectionView viewModel;
    
    public abstract void setViewModel(RewardSelectionView viewModel);
    
}
