/*
 * A BottomButton that, once constructed, labels itself with the menu string, gray and the
 * hourglass icon, all passed to configure.
 */
package controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import pes.vres.R;

public class MenuButton extends BottomButton {

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLabel();
    }

    private void initLabel() {
        configure(getContext().getString(R.string.menu), Color.GRAY, ButtonIconKind.HOURGLASS);
    }
}
