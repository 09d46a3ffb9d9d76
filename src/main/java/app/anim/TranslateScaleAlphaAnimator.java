/*
 * Works like ScaleAlphaAnimator but also moves the view. One AnimatorSet, built in the
 * constructor, runs translation, scale and alpha keyframes together on a single view. start
 * applies the stored duration, which is 1000 ms unless setDuration was called first.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class TranslateScaleAlphaAnimator {

    private View view;
    private int count, flags, mode, duration = 1000;
    private float[] values, alphaValues, scaleValues, translationValues;
    private AnimatorSet set;

    public TranslateScaleAlphaAnimator(View view, int count, float[] values, float[] alphaValues, float[] scaleValues, float[] translationValues) {
        this.view = view;
        this.count = count;
        this.values = values;
        this.alphaValues = alphaValues;
        this.scaleValues = scaleValues;
        this.translationValues = translationValues;

        this.flags = 0;
        this.mode = 1;

        set = new AnimatorSet();
        // translationValues feeds both axes, so the view moves diagonally by equal amounts. For
        // example, {0, 40} shifts it 40 px right and 40 px down.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", translationValues),
                ObjectAnimator.ofFloat(view, "translationY", translationValues),
                ObjectAnimator.ofFloat(view, "scaleX", scaleValues),
                ObjectAnimator.ofFloat(view, "scaleY", scaleValues),
                ObjectAnimator.ofFloat(view, "alpha", alphaValues)
        );

    }

    public void addListener(Animator.AnimatorListener listener){
        set.addListener(listener);
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public void start(){
        set.setDuration(duration).start();
    }

}
