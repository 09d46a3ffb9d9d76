/*
 * Draws a loading overlay: a half-transparent black wash, a blue bar inside a square icon that
 * moves or grows with progress, and a caption below. setProgress stores the value and invalidates,
 * so every change leads to a new draw. Sizes come from the canvas dimensions, not from getBounds.
 * Progress is used as a fraction from 0 to 1, shown as 0 to 100 percent.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

import icons.CustomLoaderIcon;

import ui.FontLoader;

public class LoaderDrawable extends Drawable {
    private final Rect bounds;
    private float progress = 0;
    private Paint fillPaint;
    private Paint basePaint;
    private TextPaint textPaint;
    private final CustomLoaderIcon loaderIcon = new CustomLoaderIcon();
    private String label;
    private String message;
    private boolean reversed;

    public LoaderDrawable(Context context, boolean reversed, String message) {
        this.reversed = reversed;
        this.message = message;
        fillPaint = new Paint();
        fillPaint.setColor(Color.argb(255, 0, 133, 234));
        fillPaint.setAntiAlias(true);
        basePaint = new Paint();
        basePaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        // Paint text size is in pixels, so it does not scale with screen density.
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(FontLoader.getTypeface(context, OpenSansBold.fontPath3));
        label = "";

        bounds = new Rect();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha 127 of 255 darkens the content beneath by about half.
        int alpha = 127;
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));

        float canvasWidth = canvas.getWidth();
        float canvasHeight = canvas.getHeight();

        // The icon square is half the smaller canvas side, with its top a quarter of the way down.
        // On a 1080x1920 canvas, size is 540, top 480, bottom 1020, x 270 and centre 540.
        float size = 0.5f * Math.min(canvasWidth, canvasHeight);
        int textHeight = (int) (0.25f * canvasHeight);

        float x = (canvasWidth) / 2 - size / 2;
        float y = textHeight;
        float bottom = y + size;
        float xr = (canvasWidth) / 2;
        if (reversed) {
            // Reversed: a block a quarter of size tall moves down by up to three quarters of size,
            // so at progress 1 it touches the icon bottom. With size 540 and progress 0.5 it spans
            // 682.5 to 817.5. The bar is always half of size wide.
            float yr = (y + progress * (size * 3.0f / 4.0f));

            float rectLeft = xr - size / 4;
            float rectRight = xr + size / 4;
            float rectTop = yr;
            float rectBottom = yr + size / 4;
            canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, fillPaint);
        } else {
            // Not reversed: the bar grows up from the icon bottom. With size 540 and progress 0.5
            // it fills from 750 to 1020.
            float yr = (bottom - progress * size);

            float rectLeft = xr - size / 4;
            float rectRight = xr + size / 4;
            float rectTop = yr;
            float rectBottom = bottom;
            canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, fillPaint);
        }

        // The bar is drawn before the icon, so the icon is painted over it.
        bounds.set((int) x, (int) y, (int) (x + size), (int) bottom);

        loaderIcon.setBounds(bounds);
        loaderIcon.draw(canvas);

        // Reversed shows only the message; otherwise a rounded percentage is added, e.g. message
        // Loading with progress 0.426 gives Loading 43%.
        label = reversed ? message : String.format("%s %.0f%%", message, progress * 100.0f);
        if (message.length() > 0) {
            // The last layout argument is 1 when message has no space and 2 otherwise; it counts
            // words in message, not in the label.
            boolean wrap = message.split(" ").length < 2;
            Layout staticLayout = BitmapUtils.createStaticLayout(label, textPaint, (int) size, textHeight, 60, wrap ? 1 : 2);
            canvas.save();
            // Moves the origin to the icon's horizontal centre, 10 px below its bottom.
            canvas.translate(xr, bottom + 10);
            // The same layout is drawn twice, first as a 2 px black outline and then as white fill
            // on top. This leaves the paint in white fill for the next frame.
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setColor(Color.BLACK);
            textPaint.setStrokeWidth(2.f);
            staticLayout.draw(canvas);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // no need to implement
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // no need to implement
    }

    @Override
    public int getOpacity() {
        // Translucent because the wash and outline leave parts of what is below visible.
        return PixelFormat.TRANSLUCENT;
    }

    public float getProgress() {
        return progress;
    }
}
