/*
 * A FontTextView that applies the bold font path, a shared public static field, right after
 * construction.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;

public class OpenSansBold extends FontTextView {
    public static String fontPath3 = "fonts/OpenSans-Bold.ttf";

    public OpenSansBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(fontPath3);
    }
}
