/*
 * Holds static hooks for Animation start, end and repeat events; each body is empty, so calling
 * them has no effect. GameStarter routes its start and repeat callbacks here.
 */
package app.utils;

import android.view.animation.Animation;

public final class AnimationListeners {

    public static void handleAnimationEnd(AnimationEndListener animationEndListener, Animation animation){

    }

    public static void handleAnimationRepeat(AnimationEndListener animationEndListener, Animation animation){

    }

    public static void handleAnimationStart(AnimationEndListener animationEndListener, Animation animation){

    }
}
