/*
 * Drives custom controls through the calls the screens use and checks the rules they enforce.
 * CustomSegmentControl checks one segment at a time, and DifficultySegmentControl keeps its
 * on-positions within its rules. DynamicImageButton swaps images with its checked state, and the
 * OpenSans text views pick their faces. LoaderDrawable places its bar by progress. Controls get
 * their attributes from Robolectric-built attribute sets or null, and drawing is captured by
 * Canvas subclasses that record calls instead of rendering.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import ui.FontLoader;

import pes.vres.R;

/** The controls that carry rules, driven the way the screens drive them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ControlRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void segmentControlChecksOneSegmentAndReportsItsIndex() {
        // The title and labels are resource references, resolved when the control is built. The
        // asserts below expect the title "Ads" and two segments from the array.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.segmentTitle, "@string/personal_ads_title")
                .addAttribute(R.attr.segmentLabels, "@array/personal_ads_segments")
                .build();
        CustomSegmentControl control = new CustomSegmentControl(context, attrs);
        List<Integer> selected = new ArrayList<>();
        // Each reported index is appended, so the list shows both the order and the number of
        // change events.
        control.setOnSegmentChangedListener(selected::add);

        assertEquals("Ads", ((TextView) control.findViewById(R.id.segmentTitle)).getText().toString());
        LinearLayout row = control.findViewById(R.id.segmentLL);
        assertEquals(2, row.getChildCount());
        // -1 means no segment is checked yet.
        assertEquals(-1, control.getSelectedIndex());

        row.getChildAt(1).performClick();
        assertEquals(1, control.getSelectedIndex());
        // A checked segment can't be clicked off again.
        row.getChildAt(1).performClick();
        assertEquals(1, control.getSelectedIndex());

        // Selecting from code also reports to the listener and unchecks the segment that was on.
        control.setSelectedIndex(0);
        assertEquals(0, control.getSelectedIndex());
        assertFalse(((SegmentButton) row.getChildAt(1)).isChecked());
        assertEquals(List.of(1, 0), selected);
    }

    @Test
    public void difficultyNeverLeavesTheEndsOnWithoutTheCenterNorAllOff() {
        // Built with null attributes. The buttons are added by hand with their position as the
        // tag, and toggleAt(i) is addressed by that position.
        DifficultySegmentControl control = new DifficultySegmentControl(context, null);
        for (int i = 0; i < 3; i++) {
            DifficultySegmentButton button = new DifficultySegmentButton(context, null);
            button.setTag(i);
            control.addView(button);
        }
        List<Integer> reported = new ArrayList<>();
        control.setListener(reported::add);
        // Starting value for the trace below.
        control.setDifficulty(1);

        // As the settings screen does: the toggle flips on click, then toggleAt applies the rules.
        control.getChildAt(2).performClick();
        // Read as a mask with one bit per position (1, 2, 4), starting from 1: turning on 2 gives
        // 4, not 5, because the ends can't be on without the center. Turning on 1 gives 6, then 0
        // gives 7. Turning 1 off gives 4, not 5. Turning 2 off would leave 0, so it stays 4.
        assertEquals(4, control.toggleAt(2));
        control.getChildAt(1).performClick();
        assertEquals(6, control.toggleAt(1));
        control.getChildAt(0).performClick();
        assertEquals(7, control.toggleAt(0));
        control.getChildAt(1).performClick();
        assertEquals(4, control.toggleAt(1));
        control.getChildAt(2).performClick();
        assertEquals(4, control.toggleAt(2));
        // The listener's last report matches the value toggleAt returned last.
        assertEquals(Integer.valueOf(4), reported.get(reported.size() - 1));
    }

    @Test
    public void dynamicImageButtonShowsItsSecondImageWhileChecked() {
        // drawableClass names the icon class to draw, and the two colours style its normal and
        // checked images.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableClass, "icons.RewardsBox")
                .addAttribute(R.attr.normalColor, "@color/color_0")
                .addAttribute(R.attr.pressedColor, "@color/color_2")
                .build();
        DynamicImageButton button = new DynamicImageButton(context, attrs);
        // The button's drawable is expected to be a StateListDrawable, whose getCurrent returns
        // the image for the button's present state.
        StateListDrawable images = (StateListDrawable) button.getDrawable();
        Drawable normal = images.getCurrent();

        button.setChecked(true);
        // While checked, the first state image is shown, and it differs from the unchecked one.
        assertSame(images.getStateDrawable(0), images.getCurrent());
        assertNotEquals(normal, images.getCurrent());

        // toggle flips back to unchecked, restoring the very same normal image.
        button.toggle();
        assertSame(normal, images.getCurrent());
    }

    @Test
    public void boldAndItalicTextViewsUseTheirOwnFaces() {
        // assertSame holds only if FontLoader returns one shared Typeface instance per font path.
        assertSame(FontLoader.getTypeface(context, "fonts/OpenSans-Bold.ttf"), new OpenSansBold(context, null).getTypeface());
        assertSame(FontLoader.getTypeface(context, "fonts/OpenSans-Bold.ttf"), new OpenSansBoldAR(context, null).getTypeface());
        assertSame(FontLoader.getTypeface(context, "fonts/OpenSans-Italic.ttf"), new OpenSansItalic(context, null).getTypeface());
        // The plain OpenSans view must not end up with the bold face.
        assertNotEquals(FontLoader.getTypeface(context, "fonts/OpenSans-Bold.ttf"), new OpenSans(context, null).getTypeface());
    }

    @Test
    public void loaderDrawableRaisesItsBarWithProgress() {
        LoaderDrawable loader = new LoaderDrawable(context, false, "");
        // On a 200x200 canvas the bar stands on the icon's bottom (y 150) and is 100 high when full.
        assertEquals(130f, barTop(loader, 0.2f), 0.01f);
        // 150 - 0.8 × 100 = 70, just as 0.2 gives 150 - 20 = 130 above.
        assertEquals(70f, barTop(loader, 0.8f), 0.01f);
        // getProgress returns the last value set, 0.8.
        assertEquals(0.8f, loader.getProgress(), 0f);
    }

    /**
     * Sets the progress, draws once on a 200x200 recording canvas, and returns the top of the
     * single rectangle drawn. It also checks that exactly one rectangle was drawn and that its
     * bottom is at y 150.
     */
    private static float barTop(LoaderDrawable loader, float progress) {
        List<RectF> rects = new ArrayList<>();
        // Only the float drawRect overload is captured. A bar drawn any other way leaves rects
        // empty and fails the size check.
        Canvas canvas = new Canvas() {
            @Override public int getWidth() { return 200; }
            @Override public int getHeight() { return 200; }
            @Override public void drawRect(float l, float t, float r, float b, Paint paint) {
                rects.add(new RectF(l, t, r, b));
            }
        };
        loader.setProgress(progress);
        loader.draw(canvas);
        assertEquals(1, rects.size());
        assertEquals(150f, rects.get(0).bottom, 0.01f);
        return rects.get(0).top;
    }
}
