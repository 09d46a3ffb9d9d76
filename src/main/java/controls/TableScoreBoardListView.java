/*
 * A ListView whose size is always the full size given by its parent's measure specs, however much
 * or little its rows need.
 */
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TableScoreBoardListView extends ListView {
    private int lastWidth;
    private int lastHeight;
    private boolean measureEnabled = true;

    public TableScoreBoardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ListView keeps the width spec to measure its rows with (full width, not unspecified).
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Replaces the size super computed with the raw spec sizes, used even in UNSPECIFIED mode,
        // where the size can be 0.
        setMeasuredDimension(width, height);
        if (lastWidth != width || lastHeight != height) {
            lastWidth = width;
            lastHeight = height;
        }
    }

    public void setMeasureEnabled(boolean measureEnabled) {
        this.measureEnabled = measureEnabled;
    }
}
