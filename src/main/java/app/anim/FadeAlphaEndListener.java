/*
 * Finishes a fade after the settle phase from FadeAlphaListener ends. It reads the target alpha,
 * view and callback from that listener.
 */
package app.anim;

import android.animation.Animator;
import android.view.View;

import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

class FadeAlphaEndListener implements AnimatorEndListener {

    FadeAlphaEndListener(FadeAlphaListener fadeAlphaListener) {
        this.fadeAlphaListener = fadeAlphaListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A target near zero is a full fade-out, so the view is taken out of layout. The callback
        // still receives the view afterwards.
        if (fadeAlphaListener.alpha < 0.001) {
            fadeAlphaListener.view.setVisibility(View.GONE);
        }
        ResultCallback callback = fadeAlphaListener.callback;
        if (callback != null) {
            callback.onCallback(fadeAlphaListener.view);
        }
    }

    final FadeAlphaListener fadeAlphaListener;

}
