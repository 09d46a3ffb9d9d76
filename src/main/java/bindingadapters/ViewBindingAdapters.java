package bindingadapters;

import android.widget.CompoundButton;

/** Checked-state adapter the bindings call; an unchanged state is not set again (no listener fires). */
public class ViewBindingAdapters {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
