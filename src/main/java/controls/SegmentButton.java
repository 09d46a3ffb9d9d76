/*
 * A toggle button used as one segment of a group: checking it unchecks every other SegmentButton
 * with the same parent, and a tap on a checked segment does nothing. Changes go to a listener held
 * here instead of the ToggleButton's own. After a check, that listener hears false for each
 * sibling, then true for this button.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

public class SegmentButton extends ToggleButton {
    /**
     * Kept here and never passed to super, so CompoundButton reports nothing itself and the
     * listener is only called from selectExclusively.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public SegmentButton(Context context) {
        super(context);
        setup();
    }

    public SegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
    }

    protected boolean isClickBlockedWhenChecked() {
        return true;
    }

    /**
     * Siblings are reported through this button's listener, not their own. setChecked(false) on
     * them does not run the exclusive pass, so there is no recursion.
     */
    protected void selectExclusively(View clickedView) {
        SegmentButton button = (SegmentButton) clickedView;

        ViewGroup parent;
        parent = (ViewGroup) button.getParent();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (SegmentButton.class.isAssignableFrom(v.getClass()) && !v.equals(clickedView)) {
                    ((SegmentButton) v).setChecked(false);
                    if (checkedChangeListener != null)
                        checkedChangeListener.onCheckedChanged((SegmentButton) v, false);
                }
            }
        }

        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(button, true);
    }

    @Override
    public boolean performClick() {
        // Returns true without toggling when blocking is on and the button is checked. Otherwise
        // the normal click toggles it, and a resulting check clears the siblings through
        // setChecked.
        return isClickBlockedWhenChecked() && isChecked() || super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchecking changes only this button; checking runs the exclusive pass and the listener
        // again, even if it was already checked.
        super.setChecked(checked);
        if (checked)
            selectExclusively(this);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Only one listener is kept; passing null stops the notifications.
        checkedChangeListener = listener;
    }
}
