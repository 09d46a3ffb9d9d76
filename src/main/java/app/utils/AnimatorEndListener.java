package app.utils;

import android.animation.Animator;

/**
 * Redeclares only onAnimationEnd. The other AnimatorListener methods default to no-ops.
 */
public interface AnimatorEndListener extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animation) { }
    @Override
    default void onAnimationCancel(Animator animation) { }
    @Override
    default void onAnimationRepeat(Animator animation) { }

    @Override
    public void onAnimationEnd(Animator animation);
}
