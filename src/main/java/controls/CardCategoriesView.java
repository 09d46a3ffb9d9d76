/*
 * Draws one icon per category in a single horizontally centred row, each tinted with the current
 * colour using SRC_IN. setCategories copies the list and setColor changes the tint, and both
 * invalidate.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import objects.Category;

public class CardCategoriesView extends View {
	private final ArrayList<Category> categories = new ArrayList<Category>();
	private int color = Color.BLACK;
	private final Rect clipRect = new Rect();
	private final Rect itemRect = new Rect();
	
	public CardCategoriesView(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}

	@Override
	protected void onDraw(Canvas canvas) {		
		canvas.getClipBounds(clipRect);
		
		if(categories.size() > 0)
		{
			// Example with a 400x50 clip and three categories: the vertical padding is 5 and the
			// usable height 40. The cell width of 133 is capped to 40, then the side padding is 4
			// and the icon width 32. The row totals 104, so the first icon starts at 148.
			float verticalPadding = 0.1f * clipRect.height();
			float boundsHeight = clipRect.height() - 2 * verticalPadding;
			float itemWidth = clipRect.width() / (float)categories.size();
			// Cells never exceed the usable height, so icons stay no wider than they are tall.
			if(itemWidth > boundsHeight) { itemWidth = boundsHeight; }
			float horizontalPadding = 0.1f * itemWidth;
			itemWidth = itemWidth - 2 * horizontalPadding;
			
			float totalWidth = (itemWidth * categories.size()) + (horizontalPadding * (categories.size() - 1));
			float horizontalOffset = clipRect.width() - totalWidth;
			
			for(int i = 0; i < categories.size(); i++)
			{
				Number categoryId = categories.get(i).getCategoryID();
				Drawable drawable = Category.imageForID(getContext(), categoryId.longValue());
				// SRC_IN keeps each drawable's shape and alpha but paints it in the single colour.
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
				
				float itemLeft = horizontalOffset / 2 + i * (horizontalPadding + itemWidth);
				itemRect.set((int) (itemLeft), (int) verticalPadding, (int) (itemLeft + itemWidth), (int) (verticalPadding + boundsHeight));
				
				BitmapUtils.fitDrawableInRect(drawable, itemRect);
				drawable.setBounds(itemRect);
				drawable.draw(canvas);
			}
		}
	}
	
	public void setCategories(ArrayList<Category> categories)
	{
		this.categories.clear();
		this.categories.addAll(categories);
		
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
