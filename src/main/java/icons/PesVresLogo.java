/*
 * Draws the logo mark stacked above the label as one drawable. On each draw both parts share one
 * scale, the largest that fits their combined size (the wider part's width, the summed heights)
 * into the bounds, and the block is centered. One reused Rect gives each part its slice of the
 * block before that part draws.
 */
package icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The full logo: the logo mark with the label under it, scaled together into the bounds and
 * centered.
 */
public class PesVresLogo extends Drawable {
    private final PesVresLogoNoLabel logo = new PesVresLogoNoLabel();
    private final LogoLabel label = new LogoLabel();
    private final Rect part = new Rect();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float totalWidth = Math.max(logo.getWidth(), label.getWidth());
        float totalHeight = logo.getHeight() + label.getHeight();
        // Parts of 200x100 and 200x50 in 100x100 bounds give scale min(0.5, 0.667) = 0.5, so a
        // 100x75 block placed 12.5 from the top.
        float scale = Math.min(bounds.width() / totalWidth, bounds.height() / totalHeight);
        float left = bounds.left + (bounds.width() - totalWidth * scale) / 2;
        float top = bounds.top + (bounds.height() - totalHeight * scale) / 2;
        float logoBottom = top + logo.getHeight() * scale;

        // Both parts get the full block width; the int casts cut off fractions of positions.
        part.set((int) left, (int) top, (int) (left + totalWidth * scale), (int) logoBottom);
        logo.setBounds(part);
        logo.draw(canvas);
        // The label starts exactly where the logo slice ends, so the two parts touch without a
        // gap.
        part.set((int) left, (int) logoBottom, (int) (left + totalWidth * scale), (int) (logoBottom + label.getHeight() * scale));
        label.setBounds(part);
        label.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the combined size divided by 10 on both axes, so it keeps the
        // aspect ratio that draw fits.
        return (int) (Math.max(logo.getWidth(), label.getWidth()) / 10);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) ((logo.getHeight() + label.getHeight()) / 10);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
