/*
 * Draws a bitmap cut to a circle inside its bounds, with an optional shadow under it and a stroked
 * border ring. All settings come from the nested builder, and the private constructor copies them
 * once. The bitmap becomes a clamped shader on imagePaint. Each draw fits the shader's matrix to
 * the current bounds, so the picture center-crops into the inner circle. Without a bitmap the same
 * circle is filled light gray. Intrinsic size follows the bitmap, or is -1 (no intrinsic size)
 * when there is none.
 */
package drawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A picture cut to a circle, with an optional border ring and shadow. Without a picture it is a
 * plain gray circle.
 */
public class CircleBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final int borderWidth;
    private final float shadowRadius;

    private CircleBitmapDrawable(CircleBitmapDrawableBuilder builder) {
        this.bitmap = builder.bitmap;
        this.borderWidth = builder.borderWidth;
        this.shadowRadius = builder.shadowRadius;
        if (bitmap != null) {
            imagePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            imagePaint.setColor(Color.LTGRAY);
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        shadowPaint.setColor(Color.argb(80, 0, 0, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        // The outer radius leaves room for the shadow. Bounds too small for it give a radius of
        // zero or less, and nothing is drawn.
        float outer = Math.min(b.width(), b.height()) / 2f - shadowRadius;
        if (outer <= 0) {
            return;
        }
        if (shadowRadius > 0) {
            // Shifted down by half the shadow radius and grown by the same, the shadow's top meets
            // the circle's top and its bottom reaches a full shadowRadius below it.
            canvas.drawCircle(cx, cy + shadowRadius / 2, outer + shadowRadius / 2, shadowPaint);
        }
        // The picture fills the circle inside the border: 100x100 bounds, no shadow and border 4
        // give outer 50 and inner 46.
        float inner = outer - borderWidth;
        if (bitmap != null) {
            // Center-crop the picture into the circle.
            float scale = 2 * inner / Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Scaling by diameter over the shorter bitmap side makes that side span the circle: a
            // 200x100 bitmap with inner 46 gets scale 0.92 and becomes 184x92.
            shaderMatrix.setScale(scale, scale);
            // Moving the bitmap back by half its scaled size centers it on the circle; the circle
            // cuts off the overflow of the longer side.
            shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
            imagePaint.getShader().setLocalMatrix(shaderMatrix);
        }
        canvas.drawCircle(cx, cy, inner, imagePaint);
        if (borderWidth > 0) {
            // A stroke is centered on its path, so a radius of outer minus half the width keeps
            // the ring between inner and outer.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, borderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches the image and the border but not the shadow paint.
        imagePaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        imagePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * By default the border is white and 0 wide and there is no shadow, so a builder with no
     * setters called gives just the circular picture.
     */
    public static class CircleBitmapDrawableBuilder {
        private final Bitmap bitmap;
        private int borderColor = Color.WHITE;
        private int borderWidth;
        private float shadowRadius;

        public CircleBitmapDrawableBuilder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public CircleBitmapDrawableBuilder setBorderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public CircleBitmapDrawableBuilder setBorderWidth(int width) {
            this.borderWidth = width;
            return this;
        }

        public CircleBitmapDrawableBuilder setShadowRadius(float radius) {
            this.shadowRadius = radius;
            return this;
        }

        public CircleBitmapDrawable build(Context context) {
            return new CircleBitmapDrawable(this);
        }
    }
}
