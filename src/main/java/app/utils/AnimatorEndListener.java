package app.utils;

import android.animation.Animator;

/**
 * Redeclares only onAnimationEnd. Implementers still supply the other AnimatorListener methods.
 */
public interface AnimatorEndListener extends Animator.AnimatorListener {

    @Override
    public void onAnimationEnd(Animator animation);
}
