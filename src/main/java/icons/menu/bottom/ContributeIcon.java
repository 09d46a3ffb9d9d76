package icons.menu.bottom;

import android.graphics.Color;

/** The menu's "contribute a card" button: a "+" in a green circle. */
public class ContributeIcon extends GlyphIcon {
    public ContributeIcon(boolean pressed) {
        super(Color.rgb(46, 158, 79), pressed, "+");
    }
}
