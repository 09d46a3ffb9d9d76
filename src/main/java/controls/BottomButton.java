/*
 * An ImageView that paints its button from code. configure resolves a three-colour palette, stores
 * the title and icon kind, and installs a pressed-state drawable built from two ButtonDrawable
 * instances. Each draw sizes a rounded body from the bounds, paints fill, outer stroke and inner
 * stroke, then draws the icon twice and the title twice as a black outline under white fill. Title
 * size is capped by a static value shared by all buttons and computed once. setTitle changes the
 * text and asks the drawable to redraw.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ImageView;

import icons.buttons.icons.ButtonIcon;

import org.apache.commons.lang.ArrayUtils;

import pes.vres.R;

public class BottomButton extends ImageView{
	
	private int[] colors = null;
	/**
	 * Order matters: index 0 fills the body, 1 is the outer stroke, 2 is the inner stroke.
	 */
	private static final int[] orangeColors = new int[] {R.color.orange_button_bg, R.color.orange_button_outer_stroke, R.color.orange_button_inner_bg};
	private static final int[] grayColors = new int[] {R.color.gray_button_bg, R.color.gray_button_outer_stroke, R.color.gray_button_inner_bg};
	/**
	 * Smallest text size that fitted any titleResIds string, computed on the first draw of any
	 * button and used as the size cap for every button's title afterwards.
	 */
	private static Float cachedTextSize;
	private static final int[] titleResIds = new int[] { R.string.NEXT_ROUND, R.string.NEXT_TEAM, R.string.ok, R.string.menu, R.string.replay};
	private int wordCount = 1;
	private ButtonIconKind style = ButtonIconKind.HOURGLASS;
	protected String title = "";
	
	public BottomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		configure("", 0, style);
	}
	
	public BottomButton(Context context) {
		super(context);
		
		configure("", 0, style);
	}

	class ButtonDrawable extends Drawable
	{
		private ButtonIcon icon;
		private int alpha;
		private float verticalOffset;
		private float fullHeight;
		private float fullWidth;
		private float innerHeight;
		private float innerWidth;
		private float cornerRadius;
		private float strokeWidth = 4;
		private final RectF iconRect;
		private final RectF outerRect;
		private float innerTop;
		private final RectF textRect;
		private final Paint fillPaint;
		private float boundsHeight;
		private float boundsWidth;
		private Rect bounds;
		private TextPaint textPaint = BitmapUtils.createTextPaint(Color.WHITE, 50);
		/**
		 * Separates the two instances made in configure. true draws at alpha 200, false at 255,
		 * and either draws at 127 when the view is disabled.
		 */
		private final boolean enabled;
		private float iconAreaWidth;

		ButtonDrawable(boolean enabled)
		{
			this.enabled = enabled;
			if(!isInEditMode())
			{
				textPaint.setTypeface(ui.FontLoader.getTypeface(getContext(), FontTextView.fontPath));
			}
			
			iconRect = new RectF();
			textRect = new RectF();
			outerRect = new RectF();
			
			fillPaint = BitmapUtils.createFillPaint(Color.RED);
			
			// If the icon cannot be created, icon stays null and draw skips it.
			try {
				icon = (ButtonIcon) style.createIcon();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			}	}

		/**
		 * Alpha comes from the enabled state inside draw, not from this setter.
		 */
		@Override
		public void setAlpha(int alpha) {
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
		}

		@Override
		public int getOpacity() {
			return PixelFormat.TRANSLUCENT;
		}

		@Override
		public void draw(Canvas canvas) {
			
			bounds = getBounds();
			boundsWidth = bounds.width();
			boundsHeight = bounds.height();
			
			if(BottomButton.this.isEnabled())
			{
				alpha = enabled ? 200 : 255;
			}
			else
			{
				alpha = 127;
			}
		
			// The body's height is 0.8235 of the bounds height and its width is that height /
			// 0.32.
			fullHeight = 0.8235f * boundsHeight;
			fullWidth = fullHeight / 0.32f;
			
			// Always fit vertically, only fit horizontally when free space remains
			if(boundsWidth > boundsHeight && fullWidth < boundsWidth)
			{
				// We can fit vertically, we have horizontal space, therefore icon is squared
				iconAreaWidth = boundsHeight;
			}
			else
			{
				// We can't fit height, constraint by width
				innerWidth = boundsWidth;
				// Narrow case: the icon area is 0.32 of the width, so the body works out to 0.8235
				// of the width.
				iconAreaWidth = innerWidth * 0.32f;
			}
			
			// Example with 300x100 bounds: fullWidth is about 257.3, which is under 300, so
			// iconAreaWidth is 100. That gives innerHeight 82.35, innerWidth about 257.3,
			// cornerRadius about 23.5 and stroke about 2.35.
			innerHeight = 0.8235f * iconAreaWidth;
			innerWidth = innerHeight / 0.32f;
			cornerRadius = 0.2857143f * innerHeight;
			
			strokeWidth = innerHeight * 0.028571429f;

			innerTop = (bounds.height() - innerHeight) / 2;
			// Centred on the bounds' centre x, and vertically by the bounds height.
			outerRect.set(bounds.centerX() - innerWidth / 2, innerTop, bounds.centerX() + innerWidth / 2, innerTop + innerHeight);
			
			verticalOffset = boundsHeight - innerHeight;
			
			if(style.equals(ButtonIconKind.NONE))
			{
				// With no icon, a strip cornerRadius/2 wide keeps the text off the rounded edge,
				// and the text is centred.
				iconRect.set(outerRect.left, 0, outerRect.left + cornerRadius / 2, 0);
			}
			else
			{
				iconRect.set(outerRect.left + cornerRadius / 2, bounds.top, outerRect.left + cornerRadius / 2 + iconAreaWidth, bounds.bottom);
			}
			
			// The text takes the space right of the icon, up to half a corner radius short of the
			// body's right edge.
			textRect.set(iconRect.right, outerRect.top, outerRect.right - cornerRadius / 2, outerRect.bottom);
			
			// Draw button body
			
			fillPaint.setStyle(Style.FILL);
			fillPaint.setColor(colors[0]);
			fillPaint.setAlpha(alpha);
			canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint);
			
			fillPaint.setStyle(Style.STROKE);
			fillPaint.setStrokeWidth(strokeWidth);
			// outerRect is shrunk in place: by half a stroke so the outer stroke stays inside the
			// body, then by a full stroke for the inner stroke. The set() call earlier in draw
			// restores it each time.
			outerRect.inset(strokeWidth / 2, strokeWidth / 2);
			fillPaint.setColor(colors[1]);
			fillPaint.setAlpha(alpha);
			canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint);
			
			fillPaint.setColor(colors[2]);
			outerRect.inset(strokeWidth, strokeWidth);
			fillPaint.setAlpha(alpha);
			canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, fillPaint);
			
			if(icon != null)
			{
				// Drawn once filled, then again as a black outline on top.
				icon.setBounds((int)iconRect.left, (int)iconRect.top, (int)iconRect.right, (int)iconRect.bottom);
				icon.setStroke(false, Color.BLACK, strokeWidth);
				icon.setAlpha(alpha);
				icon.draw(canvas);
				icon.setStroke(true, Color.BLACK, strokeWidth);
				icon.setAlpha(alpha);
				icon.draw(canvas);
			}

			// Runs once, at the first drawn button's textRect size. It reads the size left on
			// textPaint after fitting each string and keeps the smallest.
			if(cachedTextSize == null)
			{
				for(int resId : titleResIds)
				{
					BitmapUtils.createFittedStaticLayout(getResources().getString(resId), textPaint, (int)textRect.width(), (int)textRect.height(), 40, 2, Layout.Alignment.ALIGN_NORMAL);
					
					if(cachedTextSize == null)
					{
						cachedTextSize = textPaint.getTextSize();
					}
					else if(textPaint.getTextSize() < cachedTextSize)
					{
						cachedTextSize = textPaint.getTextSize();
					}
				}
			}
			
			Layout layout = BitmapUtils.createFittedStaticLayout(title, textPaint, (int)textRect.width(), (int)textRect.height(), cachedTextSize, wordCount, !style.equals(ButtonIconKind.NONE) ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER);
			canvas.save();
			// Centres the laid-out text inside textRect.
			canvas.translate(textRect.centerX() - layout.getWidth() / 2f, textRect.centerY() - layout.getHeight() / 2f);

			textPaint.setStrokeWidth(3);
			textPaint.setStyle(Style.STROKE);
			textPaint.setColor(Color.BLACK);
			textPaint.setAntiAlias(true);
			textPaint.setAlpha(alpha);
			layout.draw(canvas);
			textPaint.setStyle(Style.FILL);
			textPaint.setColor(Color.WHITE);
			textPaint.setAlpha(alpha);
			layout.draw(canvas);
			
			canvas.restore();
		}
	}
	
	protected void configure(String title, int color, ButtonIconKind style)
	{
		this.title = title;
		// Splits on single spaces, so "NEXT ROUND" gives 2 and an empty title still gives 1.
		this.wordCount = title.split(" ").length;
		this.style = style;
		// Cloned so that converting ids to colours in place does not overwrite the shared static
		// arrays. Any colour other than Color.GRAY picks orange.
		this.colors = ArrayUtils.clone(color == Color.GRAY ? grayColors : orangeColors);
		
		// Convert color IDs to color values
		for(int i = 0; i < colors.length; i++)
		{
			colors[i] = getContext().getResources().getColor(colors[i]);
		}
		
		Drawable stateListDrawable = BitmapUtils.createPressedStateDrawable(new ButtonDrawable(false), new ButtonDrawable(true));
		setImageDrawable(stateListDrawable);
	}

	public void setTitle(int resId)
	{
		this.title = getContext().getString(resId);
		this.wordCount = this.title.split(" ").length;
		
		// Redraws the existing state-list drawable without rebuilding it.
		getDrawable().invalidateSelf();
	}
	
	public void setTitle(String title)
	{
		this.title = title;
		this.wordCount = this.title.split(" ").length;
		
		getDrawable().invalidateSelf();
	}
}
