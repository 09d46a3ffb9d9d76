// Stand-in for com.facebook.FacebookSdk of the Facebook SDK (not served here).
package com.facebook;

public final class FacebookSdk {
    public static String getGraphApiVersion() {
        return "v16.0";
    }
}
