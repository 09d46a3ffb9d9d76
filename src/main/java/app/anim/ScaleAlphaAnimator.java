/*
 * Wraps one AnimatorSet, built in the constructor, that scales a view on both axes through the
 * scaleValues keyframes while its alpha follows alphaValues. Duration is stored separately and
 * applied only in start, defaulting to 1000 ms.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAlphaAnimator {

    private View view;
    private int count, flags, mode, duration = 1000;
    private float[] values, alphaValues, scaleValues;
    /**
     * Public, so callers can reach the set directly. Listeners from addListener are attached to
     * this same set.
     */
    public AnimatorSet set;

    public ScaleAlphaAnimator(View view, int count, float[] values, float[] alphaValues, float[] scaleValues) {
        this.view = view;
        this.count = count;
        this.values = values;
        this.alphaValues = alphaValues;
        this.scaleValues = scaleValues;

        this.flags = 0;
        this.mode = 1;

        set = new AnimatorSet();
        set.playTogether(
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
