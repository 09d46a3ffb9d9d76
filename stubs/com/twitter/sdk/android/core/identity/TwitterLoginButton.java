// Stand-in for com.twitter.sdk.android.core.identity.TwitterLoginButton of the Twitter Kit SDK (not served here): the
// sign-in button. A click signs in one local Twitter user (an active session in TwitterCore) and answers the callback
// with it on the main thread, as the SDK's authorization result would; onActivityResult has nothing pending then.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    public static final long LOCAL_USER_ID = 100000001L;
    public static final String LOCAL_USER_NAME = "pesvres_player";

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> logIn());
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    public Callback<TwitterSession> getCallback() {
        return callback;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void logIn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TwitterSession session = new TwitterSession(
                    new TwitterAuthToken("local-token-" + System.currentTimeMillis(), "local-secret"), LOCAL_USER_ID, LOCAL_USER_NAME);
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            if (callback != null) {
                callback.success(new Result<>(session));
            }
        });
    }
}
