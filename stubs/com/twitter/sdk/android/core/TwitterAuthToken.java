// Stand-in for com.twitter.sdk.android.core.TwitterAuthToken of the Twitter Kit SDK (not served here).
package com.twitter.sdk.android.core;

public class TwitterAuthToken extends AuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
