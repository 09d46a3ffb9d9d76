/*
 * Checks RewardButton as the play card uses it. Once attached to an activity it reads its reward
 * count through the listener, and it reads again on each "reward used" local broadcast. When
 * disabled it greys its badge and fades its icon. The badge colour is read by drawing the badge on
 * a Canvas subclass that records filled circles.
 */
package controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import pes.vres.R;

/** The reward button as the play card uses it: count from its provider, re-read on reward news, dimmed when disabled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class RewardButtonTest {

    @Test
    public void rewardButtonReadsItsCountAndDimsWhenDisabled() {
        // A set-up activity gives the button a window to attach to, and attaching is what triggers
        // the first read.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.rewardName, "get_replace_card_reward")
                .build();
        RewardButton button = new RewardButton(activity, attrs);
        int[] reads = {0};
        // Counts reads in a one-element array, since the lambda can't reassign a local.
        button.setOnRewardCountListener(b -> ++reads[0]);
        activity.setContentView(button, new ViewGroup.LayoutParams(200, 100));
        // Idling runs work posted to the main looper, so reads queued on attach have happened
        // before onAttach is taken.
        shadowOf(Looper.getMainLooper()).idle();
        int onAttach = reads[0];
        // Only at least one read is required on attach, so later counts are measured from
        // onAttach.
        assertEquals(true, onAttach > 0);

        // A reward used elsewhere makes the button read its count again.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("gr.pesvres.REWARD_USED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        // One broadcast adds exactly one read.
        assertEquals(onAttach + 1, reads[0]);

        // The icon is the first child and the badge the second.
        Drawable icon = ((ImageView) button.getChildAt(0)).getDrawable();
        Drawable badge = ((ImageView) button.getChildAt(1)).getDrawable();
        // When enabled, the badge fills with color_3.
        assertEquals(activity.getColor(R.color.color_3), badgeFill(badge));
        // Enabled: the icon shows its normal image, not faded with the disabled one.
        assertNotEquals(64, icon.getCurrent().getAlpha());

        // Disabling turns the badge fill to Color.GRAY and the icon's current image to alpha 64.
        button.setEnabled(false);
        assertEquals(Color.GRAY, badgeFill(badge));
        assertEquals(64, icon.getCurrent().getAlpha());
    }

    /** The colour the badge fills its circle with (its first circle). */
    private static int badgeFill(Drawable badge) {
        // Only FILL-style circles are recorded, so any stroked outline circle is ignored.
        List<Integer> fills = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL) fills.add(paint.getColor());
            }
            // save returns 1 and restore does nothing, so the badge's own save and restore calls
            // leave this recording canvas unchanged.
            @Override public int save() { return 1; }
            @Override public void restore() { }
        };
        // The badge is drawn at a fixed 40x40 size, independent of its layout.
        badge.setBounds(0, 0, 40, 40);
        badge.draw(canvas);
        // With no filled circle drawn, this throws instead of returning a colour.
        return fills.get(0);
    }
}
