// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), not served here.
// No consent form is required where this runs: the consent information updates at once, ads may
// then be requested, and "load and show if required" finishes at once without a form (null error).
// The app's own dialog (ads.AdsConsentRequest) asks about personalised ads.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
