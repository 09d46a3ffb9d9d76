package adapters;

import android.graphics.drawable.ColorDrawable;

/** Turns a bound colour into the drawable a background adapter takes. */
public class ColorBindingAdapter {
    public static ColorDrawable getColor(int color) {
        return new ColorDrawable(color);
    }
}
