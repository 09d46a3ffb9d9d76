/*
 * Draws a wrapped drawable with a shadow. Each draw rasterises the icon at the current bounds
 * minus the inset on every side, then hands it to BitmapUtils.createBlurredShadow with the inset
 * and offsets. It draws the returned bitmap and then recycles both bitmaps, so nothing is cached
 * between draws.
 */
package app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import controls.BitmapUtils;

public class BorderedDrawable extends Drawable {

    private final float offsetY;
    private final float offsetX;
    private final Drawable icon;
    private final Paint borderPaint;
    /**
     * Taken from the constructor parameter named bounds. It shrinks the rasterised icon by that
     * much on each side and is also the value passed to createBlurredShadow.
     */
    private final float inset;
    private Rect bounds;
    private Paint paint = new Paint();

    public BorderedDrawable(Drawable icon,float bounds,float offsetX,float offsetY){
        super();
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.icon = icon;
        this.paint.setAntiAlias(true);

        this.paint.setAlpha(255);
        borderPaint = BitmapUtils.createFillPaint(Color.RED);

        this.inset = bounds;
    }

    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();

        final Bitmap bitmap;

        // For 100x100 bounds and an inset of 8, the icon is rasterised at 84x84.
        final Bitmap image = BitmapUtils.drawableToBitmap(icon, (int) (bounds.width() - (inset * 2)),
                (int) (bounds.height() - (inset * 2)));

        bitmap = BitmapUtils.createBlurredShadow(image,inset,offsetX,offsetY);

        // Drawn shifted by inset/8 from the top-left, which is 1 pixel for an inset of 8.
        canvas.drawBitmap(bitmap, bounds.left + (inset/8), bounds.top + (inset/8), paint);

        // The source is recycled only when the shadow call returned a different bitmap, so a
        // shared bitmap is not recycled before the second recycle below.
        if(!image.equals(bitmap)) {
            image.recycle();
        }

        if(!bitmap.isRecycled())
            bitmap.recycle();

    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Color filters are ignored
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
