/*
 * Static helpers fade and pulse views and screens, while instance methods build slide transitions.
 * Each fade has two legs: a 350 ms set moves alpha to an intermediate value while growing the view
 * to scale 1.1. A listener then settles it back to scale 1 at the final alpha over 150 ms and
 * invokes the optional callback. The screen helpers add the root view to a layout first or detach
 * the screen afterwards, and they report the screen instead of the view.
 */
package app.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.screens.BaseScreen;
import app.utils.ResultCallback;

public class ViewAnimations {

    /**
     * Shared by all four slide methods, so every slide runs at constant speed.
     */
    private Interpolator interpolator;
    public ViewAnimations() {
        interpolator = new LinearInterpolator();
    }

    public static void fadeAlpha(View view, float alpha){
        fadeAlphaWithCallback(view, alpha, null);
    }
    public static void fadeAlphaWithCallback(View view, float alpha, ResultCallback<View> callback){
        // Only animates when the view has to become more transparent
        float delta = view.getAlpha() - alpha;
        // With alpha 0.4 and a target of 0.5, the delta is -0.1, so nothing runs and the callback
        // is never called. The 0.001 margin also skips values that are nearly equal.
        if (delta > 0.001) {
            // The first leg ends at 0.35 whatever the target is; FadeAlphaListener runs the 150 ms
            // leg from there to the target.
            ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.35f);
            ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
            ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(animAlpha, animScaleX, animScaleY);
            animSet.setDuration(350);
            animSet.addListener(new FadeAlphaListener(alpha, view, callback));
            animSet.start();
        }
    }

    private static void completeBinding(BaseScreen screen, ResultCallback callback, View view) {
        // Called only once the fade to 0 has finished. The invisible view is removed, then the
        // screen is told it disappeared before the caller hears of it.
        screen.detachFromParent();
        screen.onViewDidDisappear();
        invokeCallback(callback, screen, view);
    }

    public static <T extends ViewDataBinding> void addAndFadeIn(RelativeLayout root, BaseScreen<T> screen){
        addAndFadeInWithCallback(root, screen, null);

    }
    public static <T extends ViewDataBinding> void addAndFadeInWithCallback(RelativeLayout root, BaseScreen<T> screen, ResultCallback<BaseScreen<T>> callback) {
        // Alpha is zeroed before adding, so the screen is not drawn fully opaque for a frame
        // before the animation starts.
        screen.getRootView().setAlpha(0);
        root.addView(screen.getRootView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The lambda turns the view-based fade callback into one that receives the screen.
        fadeInWithCallback(screen.getRootView(), view -> invokeCallback(callback, screen, view));
    }

    public static void fadeInWithCallback(View view, ResultCallback<View> resultCallback) {
        // Alpha always starts from 0 rather than the current value. The 0.65 reached here is
        // carried on to 1 by PulseInListener.
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0, 0.65f);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animAlpha, animScaleX, animScaleY);
        animSet.setDuration(350);
        animSet.addListener(new PulseInListener(view, resultCallback));
        animSet.start();
    }

    public Animation slideInFromLeft(){
        // RELATIVE_TO_PARENT -1.0 starts the view one parent width to the left of its place and
        // ends it at its normal position; only X moves.
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f , Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(interpolator);
        return inFromLeft;
    }

    public Animation slideInFromRight(long transition_speed){
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f , Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        // Unlike the fixed 500 ms in slideInFromLeft, the duration here comes from the caller.
        inFromRight.setDuration(transition_speed);
        inFromRight.setInterpolator(interpolator);
        return inFromRight;
    }

    public Animation slideOutToLeft(long transition_speed){
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f , Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(transition_speed);
        outToLeft.setInterpolator(interpolator);
        return outToLeft;
    }

    public Animation slideOutToRight(){
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f , Animation.RELATIVE_TO_PARENT,  0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        outToRight.setDuration(500);
        outToRight.setInterpolator(interpolator);
        return outToRight;
    }

    public static <T extends ViewDataBinding> void fadeInBinding(BaseScreen<T> screen) {
        fadeInBindingWithCallback(screen, null);
    }

    public static <T extends ViewDataBinding> void fadeInBindingWithCallback(BaseScreen<T> screen, ResultCallback<BaseScreen<T>> callback) {
        // Targets alpha 0, so the root view fades out and becomes GONE, and then completeBinding
        // detaches the screen. If the view is already at alpha 0, nothing runs and the screen
        // stays attached.
        fadeAlphaWithCallback(screen.getRootView(), 0, view -> completeBinding(screen, callback, view));
    }

    public static void fadeOut(View view) {
        fadeOutWithCallback(view, null);
    }

    public static void fadeIn(View view) {
        fadeInWithCallback(view, null);
    }


    public static void fadeOutWithCallback(View view, ResultCallback<View> callback) {
        fadeAlphaWithCallback(view, 0, callback);
    }

    private static void invokeCallback(ResultCallback callback, BaseScreen screen, View view) {
        // The callback receives the screen, not the view passed in.
        if (callback != null) {
            callback.onCallback(screen);
        }
    }

}
