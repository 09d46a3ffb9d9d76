// Stand-in for com.facebook.ProfileTracker of the Facebook SDK (not served here): tracks from construction until
// stopTracking and hears every change of the current profile.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileTracker {
    private static final List<ProfileTracker> trackers = new ArrayList<>();

    public ProfileTracker() {
        synchronized (trackers) {
            trackers.add(this);
        }
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        synchronized (trackers) {
            trackers.remove(this);
        }
    }

    /** A new process: no tracker of an earlier one is left. */
    static void clear() {
        synchronized (trackers) {
            trackers.clear();
        }
    }

    static void notifyAll(Profile oldProfile, Profile newProfile) {
        List<ProfileTracker> copy;
        synchronized (trackers) {
            copy = new ArrayList<>(trackers);
        }
        for (ProfileTracker tracker : copy) {
            tracker.onCurrentProfileChanged(oldProfile, newProfile);
        }
    }
}
