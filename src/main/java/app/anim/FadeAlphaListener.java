/*
 * Drives the second leg of fadeAlphaWithCallback. The first 350 ms set leaves the view at alpha
 * 0.35 and scale 1.1, and this listener then eases it to the target alpha at scale 1 over 150 ms.
 * It keeps the target, view and callback for FadeAlphaEndListener.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

class FadeAlphaListener implements AnimatorEndListener {

    FadeAlphaListener(float alpha, View view, ResultCallback callback) {
        this.alpha = alpha;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A GONE view is shown only for a nonzero target, so a hidden view can be faded to a
        // partial alpha while a fade to 0 leaves it alone.
        if (alpha > 0.001f && view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Starts from 0.35, where the first leg ended. With a target of 0.5 the alpha runs 1 →
        // 0.35 → 0.5 overall.
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.35f, alpha);
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animAlpha, animScaleX, animScaleY);
        animSet.setDuration(150);
        animSet.addListener(new FadeAlphaEndListener(this));
        animSet.start();
    }

    final float alpha;
    final View view;
    final ResultCallback callback;

}
