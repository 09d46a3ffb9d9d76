/*
 * Abstract holder for the rewards list view and the RewardsView model. Subclasses pass in the list
 * view found in their layout and define setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.screens.RewardsView;

public abstract class RewardsBindingBase extends ViewDataBinding {
    public final ListView rewardsListView;

    protected RewardsView viewModel;

    protected RewardsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView rewardsListView) {
            super(_bindingComponent, _root, _localFieldCount
            );
        this.rewardsListView = rewardsListView;
    }

    public abstract void setViewModel(RewardsView viewModel);

}
