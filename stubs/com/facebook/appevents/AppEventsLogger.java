// Stand-in for com.facebook.appevents.AppEventsLogger of the Facebook SDK (not served here): app-event logging, which
// has nowhere to go here; activateApp records nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
