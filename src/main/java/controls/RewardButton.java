/*
 * A RelativeLayout showing a reward icon that fills the button, with a round count badge in its
 * top right corner. The icon is the drawable named by rewardName, from XML or setRewardName,
 * paired with a faded copy. The badge text comes from a RewardCountProvider. Count refreshes are
 * posted to the UI thread on attach, on setRewardName, on refresh and on each matching local
 * broadcast. The receiver is registered only while the view is attached.
 */
package controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.rewards.RewardManager;

import app.utils.AppUtils;

import ui.FontLoader;

import pes.vres.MainActivity;
import pes.vres.R;

public class RewardButton extends RelativeLayout implements View.OnAttachStateChangeListener {
    private ImageView iconView;
    private ImageView countView;
    private String rewardName;
    private CounterDrawable counterDrawable;
    /**
     * Without a provider updateCount does nothing and the badge shows no text.
     */
    private RewardCountProvider countListener;
    /**
     * Ignores the intent's contents; any matching broadcast just schedules a recount.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scheduleCountUpdate();
        }
    };

    private class CounterDrawable extends Drawable {
        private float radius, size;
        private Rect bounds;
        private final Paint fillPaint, strokePaint;
        private TextPaint textPaint;
        public String text;

        @Override
        public void draw(Canvas canvas) {
            bounds = getBounds();
            // The smaller side bounds the circle: bounds of 40 by 30 give a radius of 15.
            size = Math.min(bounds.width(), bounds.height());
            radius = size / 2;

            // Fill it with color
            fillPaint.setColor(isEnabled() ?  getContext().getResources().getColor(R.color.color_3) : Color.GRAY);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, fillPaint);
            // The white outline is drawn after the fill so it stays on top.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, strokePaint);

            if (text != null) {
                // The count is fitted into a size-by-size square, starting from a 20 px text size.
                Layout textLayout = BitmapUtils.createFittedStaticLayout(text, textPaint, (int) size, (int) size, 20, 1, Layout.Alignment.ALIGN_CENTER);
                canvas.save();
                canvas.translate(bounds.centerX() - textLayout.getWidth() / 4.0F, bounds.centerY() - textLayout.getHeight() / 2.0F);
                textLayout.draw(canvas);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            // Translucent because everything outside the circle is left transparent.
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * The paints are built once here and reused by every draw call.
         */
        private CounterDrawable() {
            textPaint = BitmapUtils.createTextPaint(Color.WHITE, 20);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(FontLoader.getTypeface(getContext(), "fonts/OpenSans-Regular.ttf"));
            fillPaint = BitmapUtils.createFillPaint(Color.RED);
            strokePaint = BitmapUtils.createStrokePaint(Color.WHITE, 1.0f);
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public RewardButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The view listens to its own attach and detach to manage the broadcast receiver.
        addOnAttachStateChangeListener(this);

        iconView = new ImageView(getContext());
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Added first, so the badge added later draws over it.
        addView(iconView, iconParams);

        countView = new ImageView(getContext());

        // The badge side is 40% of the button height: a 100 px tall button gets a 40 px badge.
        final float ratio = .40f;
        // add listener so that we know when the view has been laid out correctly
        countView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = getWidth();
                int height = getHeight();

                // Waits until the button has a real size, then removes itself, so the badge is
                // sized once and later size changes do not resize it.
                if (width >= 1 && height >= 1) {
                    countView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // square badge sized relative to the button height, in the top right corner
                    int dimension = (int) (height * ratio);
                    RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(dimension, dimension);
                    countParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    countParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    countView.setLayoutParams(countParams);
                }
            }
        });

        counterDrawable = new CounterDrawable();
        countView.setImageDrawable(counterDrawable);

        addView(countView);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RewardButton);

            try {
                String rewardName = ta.getString(R.styleable.RewardButton_rewardName);
                setRewardName(rewardName);

            } catch (Exception e) {
                // Any exception from setRewardName is printed and construction goes on.
                e.printStackTrace();
            } finally {
                ta.recycle();
            }
        }
    }

    private void updateCount() {
        if (countListener != null) {
            Number count = countListener.getCount(this);
            // The provider must return a non-null Number; invalidateSelf redraws the badge with
            // the new text.
            counterDrawable.setText(count.toString());
            counterDrawable.invalidateSelf();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Listens through LocalBroadcastManager for both the reward-given and reward-used actions,
        // so only broadcasts sent within this app reach it.
        IntentFilter filter = new IntentFilter(RewardManager.rewardGivenKey);
        filter.addAction("gr.pesvres.REWARD_USED_ACTION");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(updateReceiver, filter);
        // Recounts on attach to pick up changes made while detached, when no receiver was
        // registered.
        scheduleCountUpdate();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Undoes the attach registration; each later attach registers again.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(updateReceiver);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The icon's state list shows its faded image only while the icon itself is disabled.
        iconView.setEnabled(enabled);
        // Redraws the badge so its color follows the new enabled state.
        counterDrawable.invalidateSelf();
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;

        Drawable normalImage = AppUtils.getDrawableByName(getContext(), rewardName);
        Drawable pressedImage = AppUtils.getDrawableByName(getContext(), rewardName);
        // The pressed image is drawn at alpha 64 of 255, about a quarter opacity.
        // mutate() so the fade stays on this copy and not on the normal image sharing its state.
        pressedImage.mutate().setAlpha(64);
        Drawable drawable = MainActivity.createEnabledStateDrawable(normalImage, pressedImage);

        iconView.setImageDrawable(drawable);

        scheduleCountUpdate();
    }

    private void scheduleCountUpdate() {
        // Posting runs updateCount later on the UI thread instead of inside the constructor, the
        // receiver or the caller.
        post(RewardButton.this::updateCount);
    }

    public void refresh() {
        scheduleCountUpdate();
    }

    public void setOnRewardCountListener(RewardCountProvider provider) {
        this.countListener = provider;
    }

    /**
     * getCount receives the asking button, so one provider can serve several buttons.
     */
    public interface RewardCountProvider {
        Number getCount(RewardButton button);
    }
}
