/*
 * Draws a grid of category icons over a rounded white background and, unless turned off, a
 * black-backed corner drawable at the bottom-right. onDraw first searches for how many square
 * cells fit per row within the clip bounds, then places icons row by row, then draws the corner.
 * setCategoryIds replaces the id list and redraws. The padding, row-count and flag setters only
 * store values, so they show on the next draw.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import objects.Category;

public class ActiveCategoriesSegment extends View {
	/**
	 * The caller's list is copied in by setCategoryIds, so later edits to that list are not drawn
	 * until it is called again.
	 */
	private final ArrayList<Number> categoryIds = new ArrayList<Number>();
	private RectF clipBounds = new RectF();
	private RectF arcRect = new RectF();
	private Rect bubbleRect = new Rect();
	private Paint fillPaint = BitmapUtils.createFillPaint(Color.BLACK);
	private Paint backgroundPaint = BitmapUtils.createFillPaint(Color.WHITE);
	private Rect itemRect = new Rect();
	/**
	 * Scratch coordinates shared by the icon loop and the corner drawing in onDraw.
	 */
	private int currentX;
	private int currentY;
	private float cornerRadius = 20;
	private Drawable itemDrawable;
	private float outerPadding = 30;
	private int maxItemsPerRow = 10;
	private Drawable bubbleDrawable;
	private Path bubblePath = new Path();
	private Rect lastItemBounds;
	private boolean shouldNotDrawBackground;
	private boolean shouldNotDrawBorder;

	
	public ActiveCategoriesSegment(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	private void initialize()
	{
		setWillNotDraw(false);
		
		// In the layout editor, four sample ids give the preview something to draw.
		if(isInEditMode())
		{
			categoryIds.add(1);
			categoryIds.add(2);
			categoryIds.add(3);
			categoryIds.add(4);
		}
	}
	
	public void setCategoryIds(ArrayList<Number> categoryIds)
	{
		this.categoryIds.clear();
		this.categoryIds.addAll(categoryIds);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The clip bounds are the drawing area, so every size below is relative to the visible
		// region.
		clipBounds.set(canvas.getClipBounds());
		
		if(!shouldNotDrawBackground)
		{
			canvas.drawRoundRect(clipBounds, cornerRadius, cornerRadius, backgroundPaint);
		}
		
		if(categoryIds.size() > 0)
		{
			// The search for a row count runs in two phases: until onceOnly is set the count may
			// grow once or shrink step by step; afterwards it only grows, while rows overflow
			// vertically.
			boolean onceOnly = false;
			int numItemsPerRow = maxItemsPerRow;
			float initialPadding = 10;
			
			while(true)
			{
				// Ceiling division, e.g. 7 ids at 3 per row gives 2 + 1 = 3 rows.
				int numRows = categoryIds.size() / numItemsPerRow + (categoryIds.size() % numItemsPerRow > 0 ? 1 : 0);
				
				// Get icon size
				//				  w - (numItemsPerRow - 1)(padding) - margin * 2			
				float width = ((clipBounds.width() - ((numItemsPerRow - 1) * initialPadding) - outerPadding * 2) / numItemsPerRow);
				float height = width;
				// Example with a 400x100 clip, outerPadding 30 and four ids: at 10 per row the
				// width is (400-90-60)/10 = 25 and the extra is 100-(25+20) = 55. Over 20, so the
				// count drops through 9 and 8 to 7. At 7 the width is 40, which is over 35, so the
				// count goes back to 8 and is locked. At 8 the width is 33.75 and the extra is
				// 46.25, so the icons are laid out 8 per row.
				float verticalExtraSpace = clipBounds.height() - ((numRows * height) + (initialPadding * (numRows + 1)));
				
				if(!onceOnly)
				{
					// Rows overflow or cells are wider than 35: add one column and lock the
					// search, so the count never returns to shrinking.
					if(verticalExtraSpace < 0 || width > 35)
					{
						numItemsPerRow++;
						onceOnly = true;
						continue;
					}
					
					if(verticalExtraSpace > 20)
					{
						// Shrinking stops at one per row; reaching 1 falls through and locks the
						// count.
						numItemsPerRow = Math.max(numItemsPerRow - 1, 1);
						if(numItemsPerRow != 1)
						{
							continue;
						}
					}
					
					onceOnly = true;
					continue;
				}
				else if(verticalExtraSpace < 0 && width > 10)
				{
					// After locking, columns are added only while rows overflow and cells are
					// still over 10 wide. Width falls as columns grow, so this ends.
					numItemsPerRow++;
					continue;
				}
				
				// Jsem tady, coz znamena, ze se mi podarilo najit dostatecnou velikost pro yvechny polozky
				
				itemDrawable = null;
				// Starting at -1 lets the first index, where i % numItemsPerRow is 0, land on row
				// 0, column 0.
				int row = -1;
				int column = -1;
				
				for(int i = 0; i < categoryIds.size(); i++)
				{
					if(i % numItemsPerRow == 0)
					{
						row++;
						column = 0;
					}
					else
					{
						column++;
					}
					
					itemDrawable = Category.imageForID(getContext(), categoryIds.get(i).longValue());
					
					currentX = (int) (outerPadding + column * (initialPadding + width));
					// Half the leftover height is put above the block to centre it vertically,
					// plus one padding above the first row.
					currentY = (int) ((verticalExtraSpace / 2) + row * (initialPadding + height) + initialPadding);
					itemRect.set(currentX, currentY, (int) (currentX + width), (int) (currentY + height));
					
					// Icons are drawn in the rect returned by fitDrawableInRect, not in the raw
					// cell.
					lastItemBounds = BitmapUtils.fitDrawableInRect(itemDrawable, itemRect);
					itemDrawable.setBounds(lastItemBounds);
					itemDrawable.draw(canvas);
				}
				
				// One layout pass is all that is needed once a row count is accepted.
				break;
			}
		}
		
		if(!shouldNotDrawBorder)
		{
			// Draw bottom-right corner
			
			if(bubbleDrawable == null)
			{
				// Loaded on the first bordered draw and reused afterwards.
				bubbleDrawable = getContext().getResources().getDrawable(2131230819);
			}

			// The corner is 2/30 of the width wide, and its height follows the drawable's aspect
			// ratio. For example, width 300 gives a corner 20 wide; with a 2:1 drawable it is 10
			// high.
			float cornerSize = clipBounds.width() / 30;
					
			float aspectRatio = (float) bubbleDrawable.getIntrinsicWidth() / bubbleDrawable.getIntrinsicHeight();
			float cornerWidth = cornerSize * 2;
			float cornerHeight = cornerWidth / aspectRatio;
			
			currentX = (int) (clipBounds.width() - cornerWidth);
			currentY = (int) (clipBounds.height() - cornerHeight);
			bubbleRect.set(currentX, currentY, (int) (currentX + cornerWidth), (int) (currentY + cornerHeight));
			
			// The backing shape is the corner rect with its top-left rounded by a quarter arc of
			// radius cornerRadius/2. The moveTo after the arc starts a second contour at the arc's
			// end point.
			bubblePath.reset();
			bubblePath.moveTo(bubbleRect.right, bubbleRect.bottom);
			bubblePath.lineTo(bubbleRect.left, bubbleRect.bottom);
			bubblePath.lineTo(bubbleRect.left, bubbleRect.top + cornerRadius);
			
			arcRect.set(bubbleRect.left, bubbleRect.top, bubbleRect.left + cornerRadius, bubbleRect.top + cornerRadius);
			bubblePath.arcTo(arcRect, 180, 90, false);
			
			bubblePath.moveTo(bubbleRect.left + cornerRadius / 2, bubbleRect.top);
			bubblePath.lineTo(bubbleRect.right, bubbleRect.top);
			bubblePath.lineTo(bubbleRect.right, bubbleRect.bottom);
			bubblePath.close();
			
			// The shape is nudged one pixel right and down before filling.
			bubblePath.offset(1, 1);
			
			canvas.drawPath(bubblePath, fillPaint);
			
			// The drawable goes on top of the black shape because it is drawn after it.
			bubbleDrawable.setBounds(bubbleRect);
			bubbleDrawable.draw(canvas);
		}
	}

	public void setInitialMaxItemsPerRow(int maxItemsPerRow) {
		this.maxItemsPerRow = maxItemsPerRow;
	}

	public void setOuterPadding(float outerPadding) {
		this.outerPadding = outerPadding;
	}

	public void setShouldNotDrawBackground(boolean shouldNotDrawBackground) {
		this.shouldNotDrawBackground = shouldNotDrawBackground;
	}
	
	public void setShouldNotDrawBorder(boolean shouldNotDrawBorder) {
		this.shouldNotDrawBorder = shouldNotDrawBorder;
	}
}
