package icons.menu.bottom;

import android.graphics.Color;

/** The menu's "about" button: an "i" in a blue circle. */
public class AboutIcon extends GlyphIcon {
    public AboutIcon(boolean pressed) {
        super(Color.rgb(0, 133, 234), pressed, "i");
    }
}
