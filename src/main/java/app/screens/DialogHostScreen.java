package app.screens;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A navigable screen that opens dialogs and popups in a container of its own choosing.
 */
public abstract class DialogHostScreen<T extends ViewDataBinding> extends ScreenNavigator.NavigableScreen<T> {

    public DialogHostScreen(ScreenType type, Context context, int layout) {
        super(type, context, layout);
    }

    protected abstract RelativeLayout getDialogContainer();
}
