/*
 * A BottomButton labeled with the inherited title, or the ok string when that is null or empty,
 * with a transparent color and the given icon, TICK when inflated from XML.
 */
package controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import pes.vres.R;

public class OkButton extends BottomButton {
    public OkButton(Context context, ButtonIconKind iconKind) {
        super(context);
        initIcon(iconKind);
    }

    private void initIcon(ButtonIconKind iconKind) {
        String text = title == null || title.length() == 0 ? getContext().getString(R.string.ok) : title;
        configure(text, Color.TRANSPARENT, iconKind);
    }

    public OkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIcon(ButtonIconKind.TICK);
    }
}
