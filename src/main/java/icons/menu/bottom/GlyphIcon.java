/*
 * Base drawable for round menu icons. A subclass passes a color, a pressed flag and a glyph; draw
 * fills a circle with a radius of half the shorter side and centers the glyph in it. Subclasses
 * can also call drawGlyph to add text such as a badge. Pressed icons use the color darkened to
 * three fifths on each channel.
 */
package icons.menu.bottom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A plain menu icon: a filled circle with a short white word or sign in the middle. The pressed
 * variant is darker.
 */
abstract class GlyphIcon extends Drawable {
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String glyph;

    GlyphIcon(int color, boolean pressed, String glyph) {
        this.glyph = glyph;
        fillPaint.setColor(pressed ? darker(color) : color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private static int darker(int color) {
        // rgb(0, 133, 234) becomes rgb(0, 79, 140); integer division rounds each channel down.
        return Color.rgb(Color.red(color) * 3 / 5, Color.green(color) * 3 / 5, Color.blue(color) * 3 / 5);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, fillPaint);
        drawGlyph(canvas, glyph, b.exactCenterX(), b.exactCenterY(), radius);
    }

    protected void drawGlyph(Canvas canvas, String text, float cx, float cy, float radius) {
        // Texts longer than two characters, such as "Inbox" or "99+", are sized at half the radius
        // so they fit. One or two characters get 1.1 times the radius.
        textPaint.setTextSize(radius * (text.length() > 2 ? 0.5f : 1.1f));
        // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the text's height is centered on cy.
        canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // A fixed square size of 96 pixels is used when no bounds are given.
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches both fill and text.
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
