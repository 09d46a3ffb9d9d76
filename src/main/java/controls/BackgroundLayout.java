/*
 * Gives a RelativeLayout a background bitmap scaled to the screen size. The bitmap is decoded once
 * and kept in a static field, so every instance shares it. The value a subclass returns from
 * getBackgroundColor goes to the decoder. That method is called from this constructor, before the
 * subclass's own fields are initialised.
 */
package controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import pes.vres.MainActivity;

import app.utils.AppUtils;

public abstract class BackgroundLayout extends RelativeLayout {
    /**
     * Static, so the first decoded bitmap is reused by every instance, whatever later instances
     * return from getBackgroundColor.
     */
    private static Bitmap cachedBackground;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBackground();
    }

    protected abstract int getBackgroundColor();

    private void loadBackground() {
        MainActivity activity = MainActivity.getInstance();
        // The screen size comes from the activity. With no activity and nothing cached, nothing is
        // decoded and the layout keeps its default background.
        if (activity != null) {
            if (cachedBackground == null) {
                RectF rect = new RectF();
                rect.set(0, 0, AppUtils.getScreenWidth(activity), AppUtils.getScreenHeight(activity));
                cachedBackground = BitmapUtils.decodeResourceScaledToFit(getContext(), rect, getBackgroundColor(), BitmapUtils.createBitmapOptions(getContext()));
            }
        }

        if(cachedBackground != null) {
            // Each view wraps the shared bitmap in its own drawable.
            Drawable backgroundImage = new BitmapDrawable(getResources(), cachedBackground);
            this.setBackgroundDrawable(backgroundImage);
        }
    }
}
