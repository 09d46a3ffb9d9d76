/*
 * A ToggleButton that, after a layout gives it a width, makes its height equal to that width.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ToggleButton;

public class SameSizeToggleButton extends ToggleButton {
    public SameSizeToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = getWidth();
                int height = getHeight();
                // Waits for a positive width; when the button is already square it returns without
                // removing itself, so the listener stays registered.
                if (width <= 0 || height < 0) return;
                if (getWidth() == getHeight()) return;

                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams params = getLayoutParams();
                // Copies the width into both params, so 120 by 80 becomes 120 by 120; the listener
                // was removed just before, so this runs once.
                params.height = params.width = getWidth();
                setLayoutParams(params);
            }
        });
    }

    private void init() {

    }
}
