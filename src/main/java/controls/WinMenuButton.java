/*
 * A BottomButton that gets the menu label and the hourglass icon through configure right after the
 * base constructor returns.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

import pes.vres.R;

public class WinMenuButton extends BottomButton {
    public WinMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMenuLabel();
    }

    private void setupMenuLabel() {
        String title = getContext().getString(R.string.menu);
        configure(title, 0, ButtonIconKind.HOURGLASS);
    }
}
