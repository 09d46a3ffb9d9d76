/*
 * Declares the list view and view-model slot for a profile list binding, leaving setViewModel to
 * the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileListBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ListView listView;
    /**
     * Null until setViewModel stores a value.
     */
    protected app.screens.ProfileInfoScreen viewModel;

    protected ProfileListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
    public abstract void setViewModel(@Nullable app.screens.ProfileInfoScreen ViewModel);
}
