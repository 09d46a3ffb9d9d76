/*
 * Holds static hooks for Animator start, end and repeat events, each with an empty body, so a call
 * does nothing.
 */
package app.utils;

import android.animation.Animator;

public final class AnimatorListeners {

    public static void handleAnimatorStart(AnimatorEndListener animatorEndListener, Animator animation){

    }

    public static void handleAnimatorEnd(AnimatorEndListener animatorEndListener, Animator animation){

    }

    public static void handleAnimatorRepeat(AnimatorEndListener animatorEndListener, Animator animation){

    }
}
