/*
 * Paints a white X that scales with its bounds: each draw takes the shorter side as dim, sets the
 * stroke width from it, and draws a horizontal and a vertical line through the centre on a canvas
 * turned 45 degrees.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import controls.BitmapUtils;

public class CloseButton extends Drawable {
    /**
     * A 70-pixel shorter side gives 70 / 35 = 2-pixel strokes.
     */
    private static final float LINE_WIDTH_RATIO = 1 / 35f;
    private final Paint linePaint;
    private Rect bounds;
    private float dim;

    public CloseButton(int alphaColor) {
        // alphaColor becomes the alpha channel (0–255) of the white line colour.
        linePaint = BitmapUtils.createStrokePaint(Color.argb(alphaColor, 255, 255, 255), 2);
    }

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();
        dim = Math.min(bounds.width(), bounds.height());

        linePaint.setStrokeWidth(dim * LINE_WIDTH_RATIO);

        canvas.save();
        canvas.rotate(45, bounds.centerX(), bounds.centerY());
        canvas.drawLine(bounds.centerX() - dim / 2, bounds.centerY(), bounds.centerX() + dim / 2, bounds.centerY(), linePaint);
        canvas.drawLine(bounds.centerX(), bounds.centerY() - dim / 2, bounds.centerX(), bounds.centerY() + dim / 2, linePaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
