// Stand-in for com.twitter.sdk.android.core.Result of the Twitter Kit SDK (not served here).
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
