package controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Shrinks the text during measurement until it is not ellipsized, fits the padded height and stays
 * within maxLines. 8px is the floor.
 */
public class MultiLineTextViewAR extends TextView {

    private int attrMaxLines;
    private String logTag = MultiLineTextViewAR.class.getSimpleName();
    protected int fitAttempts = 0;
    protected float lastTextSize;


    public MultiLineTextViewAR(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setEllipsize(TextUtils.TruncateAt.END);

        if (!isInEditMode()) {
            setCustomTypeface(context);
        }
        if (attrs != null) {
            TypedArray a = context
                    .obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
            // Defaults to 1 when maxLines is not given in XML.
            attrMaxLines = a.getInt(0, 1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getText().length() == 0) return;
        Layout layout = getLayout();
        if (layout != null) {
            // An empty-height layout jumps straight to the 8px floor instead of scaling.
            if (layout.getHeight() < 1) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 8);
                return;
            }
            int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                int maxLines = getMaxLines();
                if (maxLines < 0) {
                    // getMaxLines returns -1 if maxLines isn't specified
                    maxLines = 1;
                }
                float availableHeight = (float)(getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
                // No height measured (e.g. a zero measure spec): nothing to fit into.
                if (availableHeight > 0 && (ellipsisCount > 0 ||
                        layout.getHeight() > availableHeight ||
                        lineCount > maxLines)) {
                    float textSize = getTextSize();
                    // Scaling by this ratio sizes the text to the available height. For example,
                    // 30px text laid out 120px tall in 80px gives a ratio of 1.5, so 20px.
                    float screenRatio = layout.getHeight() / availableHeight;
                    // The counter persists across measure passes until the text fits or changes,
                    // or setTextSize(float) or setTextAppearance is called. The internal
                    // two-argument setTextSize calls do not reset it.
                    fitAttempts++; // we take note of how many times the following process is
                    // repeated.

                    // if we have adjusted our text size too many times, we resort to a fallback
                    // this should prevent the UI form freezing up completely.
                    if (fitAttempts > 20) {
                        fitText(textSize); // use the fallback for too many attempts.
                    } else {
                        if (textSize < 8) {
                            // A jump of more than 1px since the last adjustment first snaps the
                            // size back to the floor.
                            if ((int) Math.abs(lastTextSize - textSize) > 1) {
                                // there has been a recent adjustment to our size, so fall back
                                // to the smallest size first.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, 8);
                            }

                            fitText(8); // use the smallest text allowed.
                            return;
                        }
                        lastTextSize = textSize; // keep track of our last setting for possible use
                        // later, and try a different size.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(textSize / screenRatio, textSize - 1));
                        // Re-measures at the new size. Each nested pass increments fitAttempts, so
                        // after 20 attempts the loop stops shrinking.
                        measure(widthMeasureSpec, heightMeasureSpec);
                    }
                    return;
                }
            }
        }
        // if we are here then we are fine, and there is no reason to resize.
        fitAttempts = 0;
        fitText(getTextSize());
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        // since we changed our text appearance, we try to fit it again.
        fitAttempts = 0;
        super.setTextAppearance(context, resid);
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        // only if the textsize has been changed by outside forces do we try and fit it again.
        fitAttempts = 0;
        super.setTextSize(size);
        invalidate();

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitAttempts = 0;
    }

    // Called with the final text size; currently does nothing.
    private void fitText(float textSize) {
    }

    private void setCustomTypeface(Context context) {
    }

    @Override
    public int getMaxLines() {
        return super.getMaxLines();
    }

    public void setListener(FitListener listener) {
    }

    public interface FitListener {
    }
}
