// Stand-in for com.twitter.sdk.android.core.AuthToken of the Twitter Kit SDK (not served here).
package com.twitter.sdk.android.core;

public abstract class AuthToken {
}
