/*
 * Rebuilds the image from the layout's src attribute into an enabled/disabled pair through
 * MainActivity.createEnabledStateDrawable. The disabled copy is drawn at alpha 64 of 255. With no
 * attributes or no src, the default image handling is left unchanged.
 */
package controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import pes.vres.MainActivity;

public class ClickStateImageButton extends AppCompatImageView
{
	public ClickStateImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		applyDisabledStateImage(attrs);
	}

	private void applyDisabledStateImage(AttributeSet attrs) {
		// Uses alpha 25% for the disabled image.

		if (attrs == null)
			return;

		// get the src attribute
		String ns = "http://schemas.android.com/apk/res/android";
		// -1 marks a missing src, which ends the method early.
		int resId = attrs.getAttributeResourceValue(ns, "src", -1);
		if (resId == -1)
			return;

		Drawable sompaddrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), resId);
		// mutate() gives the copy its own state, so setting its alpha leaves the original drawable
		// unchanged.
		Drawable alphaDrawable = sompaddrawable.getConstantState().newDrawable().mutate();
		alphaDrawable.setAlpha(64);

		Drawable enabledDrawable = MainActivity.createEnabledStateDrawable(sompaddrawable, alphaDrawable);
		setImageDrawable(enabledDrawable);
	}

}
