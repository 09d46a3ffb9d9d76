/*
 * A TextView that sets its typeface from an asset path through FontLoader when it is constructed,
 * except in the layout editor.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ui.FontLoader;

public class FontTextView extends TextView {
    /**
     * Public and static, so changing it affects every FontTextView created afterwards but not ones
     * that already exist.
     */
    public static String fontPath = "fonts/OpenSans-Regular.ttf";

    public FontTextView(Context context) {
        super(context);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    private void applyFont() {
        // isInEditMode is true in the layout preview, where loading the font is skipped.
        if (!isInEditMode()) {
            setTypeface(FontLoader.getTypeface(getContext(), fontPath));
        }
    }

    /** Subclasses set their own face once their path field is set, after this constructor. */
    protected void applyFont(String path) {
        if (!isInEditMode()) {
            setTypeface(FontLoader.getTypeface(getContext(), path));
        }
    }
}
