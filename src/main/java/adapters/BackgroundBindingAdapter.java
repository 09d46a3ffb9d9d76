/*
 * Applies a bound drawable as a view's background; a null drawable removes it.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Background adapter the bindings call. */
public class BackgroundBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
