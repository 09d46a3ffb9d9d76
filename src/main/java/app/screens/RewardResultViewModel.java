/*
 * Shows a reward result message, parsed as HTML, between two reward-box icons exposed as
 * observable drawables for data binding. Both icons are RewardIconDrawable instances that differ
 * only in whether the box sits on the top or the bottom edge of their bounds.
 */
package app.screens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.ObservableField;

import icons.RewardsBox;

import app.databinding.ImageTextBinding;

import pes.vres.R;

public class RewardResultViewModel extends ScreenNavigator.NavigableScreen<ImageTextBinding> {
    private final ObservableField<Spanned> messageText = new ObservableField<>();
    private final ObservableField<Drawable> leftIcon = new ObservableField<>();
    private final ObservableField<Drawable> rightIcon = new ObservableField<>();

    public RewardResultViewModel(Context context, String message) {
        super(BaseScreen.ScreenType.REWARD_RESULT, context, R.layout.reward_result);

        messageText.set(Html.fromHtml(message));
        leftIcon.set(new RewardResultViewModel.RewardIconDrawable(true));
        rightIcon.set(new RewardResultViewModel.RewardIconDrawable(false));
    }

    @Override
    protected void bindBinding(ImageTextBinding binding) {
        binding.setViewModel(this);
    }


    public ObservableField<Drawable> getLeftIcon() {
        return leftIcon;
    }

    public ObservableField<Drawable> getRightIcon() {
        return rightIcon;
    }

    public ObservableField<Spanned> getMessageText() {
        return messageText;
    }


    /**
     * Draws a RewardsBox as a square whose side is the width after any narrowing, centred
     * horizontally and centred vertically on one edge, so half of it lies outside the bounds.
     */
    private static class RewardIconDrawable extends Drawable {

        private RewardsBox rewardsBox;
        private final boolean atTop;
        private Rect bounds;
        /**
         * Reused on every draw call rather than created per call.
         */
        private Rect targetRect = new Rect();
        private int centerX;
        private int radius;
        private int top;
        private int bottom;

        public RewardIconDrawable(boolean atTop) {
            rewardsBox = new RewardsBox();
            this.atTop = atTop;
        }

        @Override
        public void draw(Canvas canvas) {
            // Example with bounds 0,0,100,40: the width is larger, so left and right become 30 and
            // 70 and the side is 40; the box spans -20 to 20 vertically when atTop is set and 20
            // to 60 otherwise, and 30 to 70 across. Bounds taller than wide are left alone, so the
            // side is their width.
            bounds = getBounds();

            // Narrow wide bounds to a square around the center
            if (bounds.width() > bounds.height()) {
                centerX = bounds.centerX();
                radius = bounds.height() / 2;
                bounds.left = centerX - radius;
                bounds.right = centerX + radius;
            }


            top = bounds.centerY() - bounds.width() / 2;
            bottom = bounds.centerY() + bounds.width() / 2;

            // Center the box on the top or bottom edge
            top = atTop ? bounds.top - bounds.width() / 2 :  bounds.bottom - bounds.width() / 2;
            bottom = top + bounds.width();


            targetRect.set(bounds.centerX() - bounds.width() / 2, top, bounds.centerX() + bounds.width() / 2, bottom);
            rewardsBox.setBounds(targetRect);
            rewardsBox.draw(canvas);
        }


        /**
         * Alpha and colour filter are ignored, and the drawable always reports TRANSLUCENT.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
