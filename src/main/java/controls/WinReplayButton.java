/*
 * A BottomButton that gets the replay label and the reload icon through configure right after the
 * base constructor returns.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

import pes.vres.R;

public class WinReplayButton extends BottomButton {
    public WinReplayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupReplayLabel();
    }

    private void setupReplayLabel() {
        String title = getContext().getString(R.string.replay);
        configure(title, 0, ButtonIconKind.RELOAD);
    }
}
