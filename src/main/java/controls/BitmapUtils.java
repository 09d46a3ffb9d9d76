/*
 * Static helpers for Android graphics: decoding and scaling resource bitmaps, rasterizing
 * drawables, building preset Paint objects, shrinking text until a StaticLayout fits, fitting a
 * drawable's aspect ratio into a Rect, and drawing a blurred outer shadow around a bitmap. The
 * methods share no state. createBitmapOptions builds options suited to decodeResourceScaledToFit.
 * Several methods recycle the intermediate bitmap once a distinct result exists, so the caller
 * keeps only the returned one.
 */
package controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.StateSet;

public class BitmapUtils {
		
	/**
	 * Sets the shorter side to the smaller side of boundingRect, capped at the bitmap's own
	 * shorter side so it never upscales, and derives the other side from the aspect ratio.
	 * Example: an 800x600 bitmap in a 400x300 rect starts at 300, which the 600 cap leaves alone,
	 * and becomes 400x300. A 200x400 bitmap in a 500x500 rect is capped to 200 and becomes
	 * 200x400.
	 */
	public static Bitmap decodeResourceScaledToFit(Context context, RectF boundingRect, int id, BitmapFactory.Options options) {
	    Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
	
	    float aspectRatio = originalBitmap.getWidth() /
	            (float) originalBitmap.getHeight();

	    float width = Math.min(boundingRect.width(), boundingRect.height());
	    
	    float height = width;
	    float p = Math.min(originalBitmap.getWidth(), originalBitmap.getHeight());
	    if (width > p) {
	    	width =p;
	    	height = p;
	    }
	    if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
	        width = height * aspectRatio;
	    } else {
	        height = width / aspectRatio;
	    }
	    	    
	    Bitmap resized = Bitmap.createScaledBitmap(originalBitmap, (int) width,
	            (int) height, false);
	    // createScaledBitmap can return the same instance when the size already matches, so the
	    // source is recycled only when a new bitmap was made.
	    if (resized != originalBitmap) {
	        originalBitmap.recycle();
	    }

	    return resized;
	}
	
	
	/**
	 * A BitmapDrawable is copied to a mutable ARGB_8888 bitmap, scaled and returned early. Any
	 * other drawable is drawn at its intrinsic size, and the requested size is used only where an
	 * intrinsic value is zero or negative.
	 */
	public static Bitmap drawableToBitmap (Drawable drawable, int requestedWidth, int requestedHeight) {
	    Bitmap bitmap = null;

	    if (drawable instanceof BitmapDrawable) {
	        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	        bitmap = bitmapDrawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);	        
	        Bitmap resized = Bitmap.createScaledBitmap(bitmap, requestedWidth,
	        		requestedHeight, false);
	        if (resized != bitmap) {
	        	bitmap.recycle();
	        }
	        return resized; 
	        
	    } else {	    
	        int width = drawable.getIntrinsicWidth();
	        width = width > 0 ? width : requestedWidth;
	        int height = drawable.getIntrinsicHeight();
	        height = height > 0 ? height : requestedHeight;
	        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	    }

	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}
	
	public static Paint createFillPaint(int color) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(color);
		
		return paint;
	}
	
	public static TextPaint createTextPaint(int color, float textSize) {
		TextPaint paint = new TextPaint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setTextSize(textSize);
		
		return paint;
	}
	
	public static Paint createStrokePaint(int color, float strokeWidth) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		
		return paint;
	}

	public static StaticLayout createStaticLayout(String text,
			TextPaint textPaint, int width, int height, float textSize, int maxLines) {
		return createFittedStaticLayout(text, textPaint, width, height, textSize, maxLines, Layout.Alignment.ALIGN_NORMAL);
	}
	
	/**
	 * Lowers the size by one and rebuilds while the layout has too many lines or exceeds the
	 * height or width, until the size falls below 8. Example: text that fits at 10, starting from
	 * 12, goes 12, 11, 10. A start of 8 or more can end at 7 even if the text still overflows.
	 * textPaint keeps the final size.
	 */
	public static StaticLayout createFittedStaticLayout(String text,
			TextPaint textPaint, int width, int height, float textSize, int maxLines, Layout.Alignment align) {

		textPaint.setTextSize(textSize);
		StaticLayout sl = new StaticLayout(text, textPaint, width, align, 1.0f, 0.0f, false);
		while (((sl.getLineCount() > maxLines) || (sl.getHeight() > height) || (sl.getWidth() > width) )&& (textSize >= 8)) {
			textSize = textSize - 1;
			textPaint.setTextSize(textSize);
			sl = new StaticLayout(text, textPaint, width, align, 1.0f, 0.0f, false);
		}
		return sl;
	}

	public static StateListDrawable createPressedStateDrawable(
			Drawable normal, Drawable pressed) {

		// The first matching entry wins, so the wildcard must come last or it would hide the
		// pressed and focused entries.
		StateListDrawable stateListDrawable = new StateListDrawable();
		stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
		stateListDrawable.addState(new int[] {android.R.attr.state_focused}, pressed);
		stateListDrawable.addState(StateSet.WILD_CARD, normal);
		return stateListDrawable;
		
	}
	
	/**
	 * Treats resources as drawn at 160 dpi and has the decoder scale them to the screen density,
	 * for example threefold at 480 dpi.
	 */
	public static BitmapFactory.Options  createBitmapOptions(Context c) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
	    options.inTargetDensity = c.getResources().getDisplayMetrics().densityDpi;
	    options.inScaled = true;
	    return options;
	}

	// shrinks the rect in place, centered, to the drawable's aspect ratio
	public static Rect fitDrawableInRect(Drawable drawable, Rect rect) {
		// Example: a 100x200 drawable (ratio 0.5) in a 300x300 rect gets width 150 and height 300,
		// so it is inset 75 on each side. A ratio of 2 in a 300x100 rect would need height 150,
		// which is too tall, so it becomes 200x100 with a 50 inset. Insets are truncated to int.
		float aspectRatio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
		float rectWidth = rect.width();
		float rectHeight = rect.height();
		float width;
		float height;
		if (aspectRatio < 1.0f) {
			width = aspectRatio * rectHeight;
			if (width > rectWidth) {
				height = rectWidth / aspectRatio;
				width = rectWidth;
			} else {
				height = rectHeight;
			}
		} else {
			height = rectWidth / aspectRatio;
			if (height > rectHeight) {
				width = aspectRatio * rectHeight;
				height = rectHeight;
			} else {
				width = rectWidth;
			}
		}
		rect.inset((int) ((rectWidth - width) / 2.0f), (int) ((rectHeight - height) / 2.0f));
		return rect;
	}

	public static Bitmap createBlurredShadow(Bitmap blurredBitmap, float radius, float dx, float dy) {
		 
		 // настройка стиля размытия
		 BlurMaskFilter blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
		 Paint shadowPaint = new Paint();
		 shadowPaint.setMaskFilter(blurFilter);
		 int[] size = new int[2];
		 // With an OUTER mask the extracted alpha holds only the glow outside the shape, and it is
		 // larger than the source. size receives its offset from the source.
		 Bitmap shadowBitmap = blurredBitmap.extractAlpha(shadowPaint, size);
		 // преобразовываем полученную тень в Bitmap формата ARGB8888 которую можно дорисовать на канве
		 final Bitmap configShadowBitmap = shadowBitmap.copy(Bitmap.Config.ARGB_8888, true);
		 if (!configShadowBitmap.isPremultiplied()) {			 
			 configShadowBitmap.setPremultiplied(true);
		 }
		 // создаем канву по полученной тени
		 final Canvas shadowCanvas = new Canvas(configShadowBitmap);
		 // Drawing at minus that offset puts the source back in place inside the padded mask, and
		 // dx and dy then shift it, so the result holds both the shadow and the image.
		 shadowCanvas.drawBitmap(blurredBitmap, -size[0] + dx,
				 -size[1] + dy, null);

		 if (!shadowBitmap.equals(configShadowBitmap)) {
			 shadowBitmap.recycle();
		 }
		 return configShadowBitmap;
	  }	
	
}
