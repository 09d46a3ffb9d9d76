/*
 * Sets its image once, at construction, to a pressed-state drawable built from two
 * icons.CloseButton instances created with 200 and 127, passed in the order
 * createPressedStateDrawable takes them.
 */
package controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CloseButton extends ImageView {

	public CloseButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupIcon();
	}
	
	private void setupIcon()
	{
		// Create normal and pressed instances
		icons.CloseButton instance = new icons.CloseButton(200);
		icons.CloseButton instance2 = new icons.CloseButton(127);
		
		Drawable stateListDrawable = BitmapUtils.createPressedStateDrawable(instance, instance2);
		
		setImageDrawable(stateListDrawable);
	}
}
