/*
 * A RelativeLayout whose height is set through setTheHeight, which replaces its layout params with
 * the current width and the new height and then invalidates. getTheHeight returns the last value
 * set.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AnimatableRelativeLayout extends RelativeLayout{
	public AttachListener getAnimatableRelativeLayoutAttachListener() {
		return null;
	}

	private int theHeight = 0;


	public AnimatableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

	}

	public void setAnimatableRelativeLayoutAttachListener(AttachListener animatableRelativeLayoutAttachListener) {
	}

	public AnimatableRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setTheHeight(int height){
		theHeight = height;
		// getWidth() is 0 before the first layout pass, so calling this earlier fixes the width at
		// 0.
		setLayoutParams(new LayoutParams(getWidth(), theHeight));
		invalidate();
	}

	public int getTheHeight(){
		return theHeight;
	}
	public interface AttachListener{
	}
}
