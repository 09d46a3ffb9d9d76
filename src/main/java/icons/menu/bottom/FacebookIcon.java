package icons.menu.bottom;

import android.graphics.Color;

/** Facebook items of the inbox: an "f" in a dark blue circle. */
public class FacebookIcon extends GlyphIcon {
    public FacebookIcon(boolean pressed) {
        super(Color.rgb(59, 89, 152), pressed, "f");
    }
}
