/*
 * Shows a bound drawable in an ImageView; a null drawable clears the image.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image adapter the bindings call. */
public class ImageBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
