/*
 * A FontTextView that applies the italic font path, held in a per-instance field, right after
 * construction.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

public class OpenSansItalic extends FontTextView {

    protected String fontPath5 = "fonts/OpenSans-Italic.ttf";

    public OpenSansItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(fontPath5);
    }
}
