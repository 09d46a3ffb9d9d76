/*
 * A single-line FontTextView that ends overflowing text with an ellipsis and shrinks its text
 * until the ellipsis disappears or the size falls below 8 px.
 */
package controls;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

public class OpenSansAR extends FontTextView {

    protected String fontPath2 = "fonts/OpenSans-Regular.ttf";

    public OpenSansAR(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With one line and an end ellipsis, overflow shows up as the ellipsis count that
        // onMeasure checks.
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                if (ellipsisCount > 0) {
                    final float textSize = getTextSize();
                    // stop shrinking once the size is below 8px
                    if (textSize < 8) {
                        return;
                    }
                    // shrink by 2px and measure again
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 2);
                    // Measuring again re-enters onMeasure, so this loops 2 px at a time: 15 px
                    // goes to 13, 11, 9 and 7 and then stops, so the result can end below 8. The
                    // smaller size stays set if the text later fits.
                    measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }
}
