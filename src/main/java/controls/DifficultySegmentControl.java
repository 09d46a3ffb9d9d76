/*
 * Keeps three ToggleButton children in allowed combinations and turns the checked ones into a
 * difficulty bit mask. enforceRules reacts to one toggle by unchecking others as needed.
 * computeDifficulty adds 1, 2 and 4 for a checked left, center and right button and notifies the
 * listener, and setDifficulty sets the toggles from such a mask. toggleAt runs the rules with the
 * listener detached, then recomputes so the listener hears one result.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class DifficultySegmentControl extends LinearLayout {
    /**
     * Optional; computeDifficulty skips notification while it is null, which toggleAt uses to
     * silence the inner recompute.
     */
    private DifficultySegmentListener listener;

    /**
     * The value of the passed toggle has been changed.
     * @param thatButton is the view of the toggle
     */
    public void enforceRules(ToggleButton thatButton) {
        ToggleButton leftButton = (ToggleButton) getChildAt(0);
        ToggleButton centerButton = (ToggleButton) getChildAt(1);
        ToggleButton rightButton = (ToggleButton) getChildAt(2);

        // Each child's tag must be its Integer position 0 to 2; any other tag type makes this cast
        // throw.
        int index = (Integer) thatButton.getTag();

        // Checking an outer button while the center is off clears the opposite outer one: checking
        // left clears right, checking right clears left. This path returns before the at-least-one
        // check and before computeDifficulty.
        if (thatButton.isChecked() && !centerButton.isChecked()) {
            switch (index) {
                case 0: {
                    rightButton.setChecked(false);
                    break;
                }
                case 2: {
                    leftButton.setChecked(false);
                    break;
                }
            }
            return;
        } else {
            // Reached when the button was unchecked or the center is on; e.g. toggling the center
            // while right is on clears left.
            if (index == 0 && !centerButton.isChecked()) {
                rightButton.setChecked(false);
            } else if (index == 1 && rightButton.isChecked()) {
                leftButton.setChecked(false);
            } else if (index == 2 && !centerButton.isChecked()) {
                leftButton.setChecked(false);
            }
        }

        // At least one button must always stay selected
        if (!leftButton.isChecked() && !centerButton.isChecked() && !rightButton.isChecked()) {
            // Re-checks the button just acted on when no button is left on.
            thatButton.setChecked(true);
        }

        computeDifficulty();
    }

    public int toggleAt(int index) {
        ToggleButton toggle = (ToggleButton) getChildAt(index);
        // getChildAt gives null for an index outside the children, which is reported as -1.
        if (toggle == null) return -1;

        // The listener is parked so the computeDifficulty inside enforceRules does not notify;
        // finally restores it even if enforceRules throws. The button's checked state is not
        // flipped here; only the rules run on its current state.
        DifficultySegmentListener saved = listener;
        listener = null;
        try {
            enforceRules(toggle);
        } finally {
            listener = saved;
        }
        return computeDifficulty();
    }

    public int computeDifficulty() {
        int value = 0;
        int num = 0;
        for (int i = 0; i < getChildCount(); i++) {
            ToggleButton toggle = (ToggleButton) getChildAt(i);
            // Child i adds 2^i when checked: left and center on gives 1 + 2 = 3.
            value += toggle.isChecked() ? (int) Math.pow(2, num) : 0;
            num++;
        }
        if (listener != null) {
            listener.onDifficultyChanged(value);
        }
        return value;
    }
    public void setDifficulty(int value) {
        // Splits value into bits from the right button down: 5 checks right (5 / 4 = 1, remainder
        // 1), leaves center off and checks left. Only a quotient of exactly 1 checks a button, so
        // 8 leaves all three off. Neither enforceRules nor computeDifficulty runs here.
        for (int pow2 = 2; pow2 >= 0; pow2--) {
            ToggleButton toggle = (ToggleButton) getChildAt(pow2);
            int divisor = (int) Math.pow(2, pow2);
            int tmp = value / divisor;
            value %= divisor;
            toggle.setChecked(tmp == 1);
        }
    }

    public DifficultySegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(DifficultySegmentListener listener) {
        this.listener = listener;
    }

    public interface DifficultySegmentListener {
        /**
         * The difficulty of the segment changed.
         *
         * @param newDifficulty is the new computed difficulty value.
         */
        void onDifficultyChanged(int newDifficulty);
    }
}
