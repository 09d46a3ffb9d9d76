/*
 * Base for helpers that hold an activity through a weak reference and keep the full-screen
 * listener given at construction.
 */
package ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class BaseAdHelper {

    protected final WeakReference<Activity> activityRef;
    protected final FullscreenAdListener callback;

    public BaseAdHelper(Activity activity, FullscreenAdListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = listener;
    }

    protected void logDebug(String msg, Object... arguments) {
    }

}
