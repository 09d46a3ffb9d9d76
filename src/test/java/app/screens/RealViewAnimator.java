package app.screens;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part of ScreenNavigator's transitions. Robolectric's own ViewAnimator shadow switches the child at once and
 * starts no animation, so ScreenNavigator's animation listeners (onPushStart/finishPush, onPopStart/finishPop) never run
 * and the screens list keeps every screen that was popped. With this shadow (no methods: ViewAnimator's own code runs)
 * the in- and out-animations start as on a device and Robolectric's view-animation runner plays them as the clock
 * advances. Use: {@code @Config(shadows = RealViewAnimator.class)}, then advance the clock (idleFor) in small steps.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
