/*
 * A SegmentButton whose text ends with an inline image showing its check state. Each setChecked
 * call turns the current text into HTML and appends an img tag naming either the tick or the
 * disabled-plus image. It then passes that to HtmlImageGetter with a map whose keys both resolve
 * back to this button as DrawableProvider. It also overrides selectExclusively to do nothing and
 * lets clicks through while checked.
 */
package controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;

import pes.vres.R;

import app.utils.HtmlImageGetter;

/**
 * A segment button that can display images in it's text.
 * The image ID are expected in format "<img src=\"drawable_desired_image_id\"/>"
 */
public class DifficultySegmentButton extends SegmentButton implements HtmlImageGetter.DrawableProvider
{
	private HashMap<String, HtmlImageGetter.DrawableProvider> imageProviders;

	public DifficultySegmentButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		registerDrawables();
	}

	private void registerDrawables()
	{
		// This is used with HtmlImageGetter to get drawables when inserting images in segment button text
		imageProviders = new HashMap<String, HtmlImageGetter.DrawableProvider>();
		// Both names map to this object, so getDrawable below decides which image each name gets.
		imageProviders.put("tick_in_circle", this);
		imageProviders.put("plus_in_circle_disabled", this);
	}

	@Override
	public Drawable getDrawable(String id)
	{
		// Matching ignores case, and any other id falls back to the tick image.
		if ("tick_in_circle".equalsIgnoreCase(id))
			return getContext().getResources().getDrawable(R.drawable.tick_in_circle);
		else if ("plus_in_circle_disabled".equalsIgnoreCase(id))
			return getContext().getResources().getDrawable(R.drawable.plus_in_circle_disabled);

		return getContext().getResources().getDrawable(R.drawable.tick_in_circle);
	}

	@Override
	public void setChecked(boolean checked)
	{
		super.setChecked(checked);

		// Wait for constructor to finish
		if (imageProviders == null)
			return;

		CharSequence textWithTags = getText();
		if (textWithTags == null)
			textWithTags = "";

		String html = "";
		// Spanned text is serialized with Html.toHtml. Anything else is treated as a plain String.
		if (Spanned.class.isAssignableFrom(textWithTags.getClass()))
		{
			Spanned spanned = (Spanned) textWithTags;
			html = Html.toHtml(spanned);
		}
		else
		{
			html = (String) textWithTags;
		}

		// Locale.US keeps the formatting fixed. A checked button appends ' <img
		// src="tick_in_circle"/>'.
		html += String.format(Locale.US, " <img src=\"%s\"/>",
				isChecked() ? "tick_in_circle" : "plus_in_circle_disabled");

		HtmlImageGetter.setHtmlWithImages(this, html, imageProviders);
	}

	@Override
	protected void selectExclusively(View exclusive) {} // Do nothing

	@Override
	protected boolean isClickBlockedWhenChecked()
	{
		// Clicks are not blocked while this button is checked.
		return false;
	}
}
