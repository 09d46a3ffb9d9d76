/*
 * Declares the list view and view-model slot for a statistics list binding; the concrete class
 * supplies the view and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.screens.StatisticsScreen;

public abstract class StatisticsListBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;
    /**
     * Null until setViewModel stores a value.
     */
    protected StatisticsScreen viewModel;

    protected StatisticsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
    public abstract void setViewModel(@Nullable StatisticsScreen ViewModel);
}
