/*
 * Builds an AnimatorSet but does not start it. The set plays scaleX and scaleY from the same
 * scaleValues keyframes together with alpha from alphaValues on one view. The caller sets the
 * duration and starts it.
 */
package app.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorSetFactory {

    public static AnimatorSet createAnimatorSet(View view, int count, float[] values, float[] alphaValues, float[] scaleValues, int flags, String optionalName ) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", scaleValues),
                ObjectAnimator.ofFloat(view, "scaleY", scaleValues),
                ObjectAnimator.ofFloat(view, "alpha", alphaValues)
        );
        return set;
    }
}
