// Stand-in for com.facebook.share.widget.ShareDialog of the Facebook SDK (not served here): sharing to the signed-in
// user's wall. show() posts the content to the Graph store (the server stand-in, through LocalFacebook) as a public post
// and answers the registered callback with its post id on the main thread; without a signed-in user, or when the store
// refuses, it answers with an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LocalFacebook;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content, Mode mode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (AccessToken.getCurrentAccessToken() == null) {
                callback.onError(new FacebookException("Not signed in"));
                return;
            }
            String postId = LocalFacebook.post(content);
            if (postId == null) {
                callback.onError(new FacebookException("The post was not stored"));
                return;
            }
            callback.onSuccess(new Sharer.Result(postId));
        });
    }
}
