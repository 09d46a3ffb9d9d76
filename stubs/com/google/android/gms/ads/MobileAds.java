// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served here.
// Initialising succeeds at once; the request configuration is kept for later requests.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;
    private static RequestConfiguration requestConfiguration;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
