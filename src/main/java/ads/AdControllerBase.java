/*
 * Keeps the activity through a weak reference, so this controller does not keep it alive, along
 * with the listener that subclasses report ad events to.
 */
package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class AdControllerBase {

    protected final WeakReference<Activity> activityRef;
    protected final AdListener listener;

  public AdControllerBase(Activity context, AdListener callback) {
        this.activityRef = new WeakReference<>(context);
        this.listener = callback;
    }

    // Debug logging is disabled
    protected void log(String s, Object... args) {
    }

}
