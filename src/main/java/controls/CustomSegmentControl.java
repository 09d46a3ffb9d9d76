/*
 * A LinearLayout holding an inflated segment layout with a title, an icon and a row of
 * SegmentButtons, one per label. The constructor reads the title, icon and label-array attributes,
 * and labels go through setSegments, which rebuilds the buttons. Each button reports its checked
 * change here, and a newly checked button's index is passed to the SegmentChangedListener.
 * getSelectedIndex scans for the first checked button.
 */
package controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

import pes.vres.R;

public class CustomSegmentControl extends LinearLayout implements CompoundButton.OnCheckedChangeListener
{
	private LinearLayout segmentContainer;
	private String[] segmentTitles;
	private final ArrayList<SegmentButton> buttons = new ArrayList<SegmentButton>();

	private TextView titleView;
	private ImageView iconView;
	private SegmentChangedListener segmentListener;

	public CustomSegmentControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize(context, attrs, -1);
	}

	private void initialize(Context context, AttributeSet attrs, int count)
	{
		// Inflated without a parent, then added with explicit params: full width, content height.
		View segmentLayout = LayoutInflater.from(context).inflate(R.layout.segment, null);
		addView(segmentLayout, new LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// These lookups search this view's subtree, so they work only after the addView above.
		titleView = (TextView) findViewById(R.id.segmentTitle);
		iconView = (ImageView) findViewById(R.id.segmentImageView);
		segmentContainer = (LinearLayout) findViewById(R.id.segmentLL);
		
		if(attrs != null) {
			TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSegmentControl);
			// Errors while reading attributes are printed and skipped. recycle in finally runs in
			// every case.
			try
			{
				int titleResourceId = arr.getResourceId(R.styleable.CustomSegmentControl_segmentTitle, -1);
				if(titleResourceId != -1)
					titleView.setText(titleResourceId);
							
				int iconResourceId = arr.getResourceId(R.styleable.CustomSegmentControl_segmentIcon, -1);
				if(iconResourceId != -1)
					iconView.setImageResource(iconResourceId);
				
				int textsResourceId = arr.getResourceId(R.styleable.CustomSegmentControl_segmentLabels, -1);
				if(textsResourceId != -1)
					setSegments(context.getResources().getStringArray(textsResourceId));
			}
			catch (Exception e) { e.printStackTrace(); }
			finally {
				arr.recycle();
			}
		}
	}
	
	private void rebuildButtons()
	{
		// Both the child views and the list are cleared, so list index, child order and label
		// order stay aligned.
		segmentContainer.removeAllViews();
		buttons.clear();
		
		if (segmentTitles != null)
		{
			for(String title : segmentTitles)
			{
				SegmentButton button = new SegmentButton(getContext());

				button.setTextAppearance(getContext(), android.R.style.TextAppearance_Small);
				button.setBackgroundResource(R.drawable.global_segment_button);
				button.setTextColor(getContext().getResources().getColorStateList(R.color.global_settings_button_color));
				button.setTextOn(title);
				button.setTextOff(title);
				buttons.add(button);
				// Width 0 with weight 1 gives every button an equal share of the row.
				segmentContainer.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
				button.setOnCheckedChangeListener(this);
			}
		}
	}
	
	private void setSegments(String[] titles)
	{
		this.segmentTitles = titles;
		rebuildButtons();
	}

	public void setSelectedIndex(int index)
	{
		// Out-of-range indexes, including -1, are ignored. Checking a button that was not already
		// checked reaches the listener through onCheckedChanged.
		if(index < this.buttons.size() && index > -1)
		{
			buttons.get(index).setChecked(true);
		}
	}

	public int getSelectedIndex()
	{
		// Returns -1 when no button is checked or there are no buttons. If several are checked,
		// the lowest index wins.
		int index = -1;
		for(int i = 0; i < buttons.size(); i++)
		{
			if(buttons.get(i).isChecked())
			{
				index = i;
				break;
			}
		}

		return index;
	}

	public interface SegmentChangedListener
	{
		public void onSegmentSelected(int index);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Unchecking is not reported, only newly checked buttons.
		if (isChecked)
		{
			if(segmentListener != null)
				segmentListener.onSegmentSelected(buttons.indexOf((SegmentButton) buttonView));
		}
	}

	public void setImageDrawable(Drawable drawable)
	{
		// Sets the icon view's image, not this layout's.
		iconView.setImageDrawable(drawable);
	}

	public void setImageResource(int resId)
	{
		iconView.setImageResource(resId);
	}

	public void setOnSegmentChangedListener(SegmentChangedListener listener)
	{
		this.segmentListener = listener;
	}
}
