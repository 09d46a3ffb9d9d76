/*
 * An ImageView whose layout width is exposed as the property pair wdth, kept under code shrinking
 * so it stays reachable by name.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Keep;

public class ScoreBarImageView extends ImageView {
    private int barWidth;

    @Keep
    public void setWdth(int newWidth) {
        this.barWidth = newWidth;

        // Needs existing layout params, so the view must already sit in a parent; getWdth returns
        // this stored value, which is 0 before any set, not the measured width.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = newWidth;
        setLayoutParams(layoutParams);

        requestLayout();
    }

    public ScoreBarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Keep
    public int getWdth() {
        return barWidth;
    }


}
