/*
 * Draws a square rounded tile centred in the drawable's bounds, filled with a vertical gradient
 * from near-white at the top of the bounds to gray at the bottom. A PesVresLogoNoLabel drawable is
 * then drawn inset inside it. draw sizes the tile from the current bounds on every call, while
 * onBoundsChange clears the cached gradient so that the next draw rebuilds it for the new height.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import controls.BitmapUtils;

public class AboutViewIcon extends Drawable {
    /**
     * Corner radius as a fraction of the tile side, about 0.176.
     */
    private static final float CORNER_RADIUS_RATIO = 360f / 2048f;
    private final PesVresLogoNoLabel aboutIcon = new PesVresLogoNoLabel();
    private final RectF rect = new RectF();
    private Rect bounds;
    private final Paint bgPaint = BitmapUtils.createFillPaint(Color.YELLOW);
    private LinearGradient gradient;
    private final int color = Color.parseColor("#fefefe");
    private final int color2 = Color.GRAY;
    private float radius;
    private float dim;

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();

        // The gradient is built on the first draw after the bounds are set, from the bounds at that
        // time; a bounds change rebuilds it.
        if (gradient == null) {
            gradient = new LinearGradient(
                    bounds.centerX(), bounds.top,
                    bounds.centerX(), bounds.bottom,
                    color, color2,
                    Shader.TileMode.CLAMP
            );
            bgPaint.setShader(gradient);
        }

        // The tile side is the shorter bounds side, so 200 by 120 bounds give a centred 120-pixel
        // square with 40 pixels left empty on each side.
        dim = Math.min(bounds.width(), bounds.height());
        rect.set(
                bounds.centerX() - dim / 2, bounds.centerY() - dim / 2,
                bounds.centerX() + dim / 2, bounds.centerY() + dim / 2
        );
        // With dim 120 the radius is 120 × 360/2048 ≈ 21.1.
        radius = CORNER_RADIUS_RATIO * dim;
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // Shrinks the square by half the radius on every side, so radius 21.1 leaves the logo
        // about 98.9 pixels square, truncated to ints for its bounds.
        rect.inset(radius / 2, radius / 2);
        aboutIcon.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
        aboutIcon.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        gradient = null;
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
