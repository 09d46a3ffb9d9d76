// Stand-in for com.facebook.share.widget.MessageDialog of the Facebook SDK (not served here): sending through
// Messenger. Messenger counts as available; show() sends the content to the Graph store (the server stand-in, through
// LocalFacebook) and answers the registered callback with a result without a post id on the main thread, or with an
// error when the store refuses.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LocalFacebook;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class MessageDialog {
    private FacebookCallback<Sharer.Result> callback;

    public MessageDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean sent = LocalFacebook.message(content);
            if (callback != null && sent) {
                callback.onSuccess(new Sharer.Result(null));
            } else if (callback != null) {
                callback.onError(new FacebookException("The message was not sent"));
            }
        });
    }
}
