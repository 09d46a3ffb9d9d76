/*
 * A single-line, ellipsizing FontTextView with the bold font that lowers its text size while the
 * last line stays ellipsized.
 */
package controls;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

public class OpenSansBoldAR extends FontTextView {

    protected String fontPath4 = "fonts/OpenSans-Bold.ttf";

    public OpenSansBoldAR(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(fontPath4);
        init();
    }

    private void init() {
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
                    // The nested measure runs onMeasure again, cutting 2 px per pass until no
                    // ellipsis remains or the size is under 8 px; from 12 px that is 10, 8 and 6,
                    // then it stops. Nothing in this class enlarges the text again.
                    measure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }
}
