// Stand-in for com.twitter.sdk.android.core.TwitterException of the Twitter Kit SDK (not served here).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
