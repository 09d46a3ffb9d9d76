/*
 * Animates a roll button's rotation and two views' vertical offsets as one set. With left true,
 * the button turns to the given rotation and the two views move apart by distance in opposite
 * directions. With left false, all three go back to 0. Each animator has only an end value, so it
 * starts from the property's current value.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class RotateTranslateAnimator {

    private int duration = 1000;
    private float distance;
    public double rotation;
    private AnimatorSet set;

    public RotateTranslateAnimator(View dice1, View dice2, View rollButton, float distance, double rotation, boolean left) {
        this.distance = distance;
        this.rotation = rotation;

        set = new AnimatorSet();
        float rot = (float)(left ? rotation : 0);
        float dist = left ? this.distance : 0;
        float dist2 = left ? -this.distance : 0;

        set.playTogether(
                ObjectAnimator.ofFloat(rollButton, "rotation", rot),
                ObjectAnimator.ofFloat(dice1, "translationY", dist),
                ObjectAnimator.ofFloat(dice2, "translationY", dist2)

        );

    }

    public void addListener(Animator.AnimatorListener listener){
        set.addListener(listener);
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public void setReversed(boolean reversed){

    }

    public void start(){

        // The stored duration is applied only here, so setDuration must come before start;
        // otherwise it is 1000 ms.
        set.setDuration(duration).start();
    }


}
