/*
 * Drives the second leg of fadeInWithCallback. The first 350 ms set takes the view from alpha 0 to
 * 0.65 while growing it to scale 1.1. This listener then settles the view to full alpha at scale 1
 * over 150 ms, after which CallbackListener reports the end.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

class PulseInListener implements AnimatorEndListener {

    PulseInListener(View view, ResultCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.65f, 1f);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animAlpha, animScaleX, animScaleY);
        animSet.setDuration(150);
        animSet.addListener(new CallbackListener(this));
        animSet.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A GONE view would not draw the fade, so it is made visible as the first leg begins.
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    final View view;
    final ResultCallback callback;

}
