package adapters;

import android.view.View;

/** Click adapter the bindings call: the listener and whether the view takes clicks at all. */
public class ClickBindingAdapter {
    public static void setClickListener(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
