package app.utils;

import android.view.animation.Animation;

/**
 * Adds no methods, so implementers still supply the start, end and repeat callbacks.
 */
public interface AnimationEndListener extends Animation.AnimationListener {
}
