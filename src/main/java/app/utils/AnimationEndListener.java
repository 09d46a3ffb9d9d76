package app.utils;

import android.view.animation.Animation;

/**
 * Start and repeat default to no-ops, so implementers supply only the end callback.
 */
public interface AnimationEndListener extends Animation.AnimationListener {
    @Override
    default void onAnimationStart(Animation animation) { }
    @Override
    default void onAnimationRepeat(Animation animation) { }
}
