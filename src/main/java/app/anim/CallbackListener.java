/*
 * Ends the fade-in chain. When the 150 ms settle phase started by PulseInListener finishes, this
 * hands the pulsed view to that listener's callback, if one was given.
 */
package app.anim;

import android.animation.Animator;

import app.utils.AnimatorEndListener;
import app.utils.ResultCallback;

class CallbackListener implements AnimatorEndListener {

    CallbackListener(PulseInListener pulseInListener) {
        this.pulseInListener = pulseInListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ResultCallback callback = pulseInListener.callback;
        if (callback != null) {
            callback.onCallback(pulseInListener.view);
        }
    }

    final PulseInListener pulseInListener;

}
