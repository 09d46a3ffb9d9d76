/*
 * A horizontal RadioGroup of custom-drawn segments built from a label array. setSegments replaces
 * the buttons, gives each an allocated id and an equal width, and checks the first. The group's
 * own checked-change callback maps the checked id back to a position in segmentViews and passes it
 * to the listener. Each segment draws only its fitted, centered label and, when checked, an
 * underline bar.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.apache.commons.lang.ArrayUtils;

import app.utils.RequestCodeAllocator;

import ui.FontLoader;

public class ProfileSegmentsBar extends RadioGroup implements RadioGroup.OnCheckedChangeListener {
    private SegmentSelectedListener listener;
    /**
     * Same order as the labels, so a position here is the index reported; it starts empty so the
     * callback finds nothing before setSegments.
     */
    private SegmentButton2[] segmentViews = new SegmentButton2[0];
    private String[] segmentLabels;

    public ProfileSegmentsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (listener != null) {
            // Linear scan by id, so ids must be unique for the index to be right; an id not found
            // reports nothing.
            int i = 0;
            for (SegmentButton2 view : segmentViews) {
                if (view.getId() == checkedId) {
                    listener.onSegmentSelected(i);
                    return;
                }
                i++;
            }
        }
    }

    public void setSegments(String[] segments) {
        removeAllViews();

        segmentViews = new SegmentButton2[0];

        if (segments == null) return;

        segmentLabels = segments;

        for (int i = 0; i < segments.length; i++) {
            SegmentButton2 button = new SegmentButton2(getContext());
            button.setText(segments[i]);
            button.setId(RequestCodeAllocator.allocateRequestCode(getContext()));
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.WHITE);

            // Zero width with weight 1 splits the width evenly: three segments each get a third.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

            addView(button, layoutParams);

            // ArrayUtils.add returns a new array one longer with the input's component type, so
            // the cast holds.
            segmentViews = (SegmentButton2[]) ArrayUtils.add(segmentViews, button);
        }
        // Through the group this also reaches onCheckedChanged, so a listener set beforehand is
        // told index 0.
        if (segments.length > 0) segmentViews[0].setChecked(true);
    }

    public void setChecked(int index) {
        // index must lie within the current segments, or the array access throws.
        segmentViews[index].setChecked(true);
    }

    public void setOnSegmentSelectedListener(SegmentSelectedListener listener) {
        this.listener = listener;
    }

    private class SegmentButton2 extends RadioButton {
        private final Paint underlinePaint = BitmapUtils.createFillPaint(Color.argb(200, 255, 255, 255));
        private final int inset = 4, underlineHeight = 10;
        private float width, height;
        private Rect clipBounds;
        private TextPaint textPaint;

        public SegmentButton2(Context context) {
            super(context);
            setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
        }

        /**
         * Replaces the whole drawing without calling super.draw, so no radio mark or background
         * appears.
         */
        @Override
        public void draw(Canvas canvas) {
            clipBounds = canvas.getClipBounds();
            width = canvas.getWidth();
            height = canvas.getHeight();

            // Draw text for the button.
            textPaint = getPaint();
            textPaint.setColor(Color.argb(isChecked() ? 255 : 200, 255, 255, 255));
            Layout layout = BitmapUtils.createFittedStaticLayout (getText().toString() , getPaint(), (int) width, (int) height, getTextSize(), 1, Layout.Alignment.ALIGN_CENTER);
            canvas.save();
            // Centers the text vertically: a height of 100 and a layout height of 40 shift it down
            // 30.
            canvas.translate(0, (height - layout.getHeight()) / 2);
            layout.draw(canvas);
            canvas.restore();

            if (isChecked()) {
                // A 10 px bar inset 4 px from the sides and bottom: with a clip bottom of 100 it
                // spans 86 to 96.
                canvas.drawRect(clipBounds.left + inset, clipBounds.bottom - underlineHeight - inset, clipBounds.right - inset, clipBounds.bottom - inset, underlinePaint);
            }
        }

        @Override
        public void setChecked(boolean checked) {
            super.setChecked(checked);
            invalidate();
        }
    }

    public interface SegmentSelectedListener {
        void onSegmentSelected(int selectedIndex);
    }
}
