/*
 * Keeps an Activity through a weak reference; getActivity returns null once the activity has been
 * collected.
 */
package lorvivio;

import android.app.Activity;

import java.lang.ref.WeakReference;

abstract public class ActivityHolder {

    private final WeakReference<Activity> activityRef;

    public ActivityHolder(Activity activity)
    {
        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity()
    {
        return activityRef.get();
    }
}
