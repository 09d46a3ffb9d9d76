/*
 * An EditText that sets the regular typeface loaded through FontLoader once constructed.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import ui.FontLoader;

public class OpenSansEditText extends EditText {
    public OpenSansEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Skipped in the layout editor, where isInEditMode is true, so the preview keeps the
        // default typeface.
        if (!isInEditMode()) {
            setCustomTypeface(getContext());
        }
    }

    private void setCustomTypeface(Context context) {
        setTypeface(FontLoader.getTypeface(context, "fonts/OpenSans-Regular.ttf"));
    }
}
