// Stand-in for com.facebook.login.LoginManager of the Facebook SDK (not served here). logInWithReadPermissions signs
// in the one local user (LocalFacebook) holding the permissions asked for and answers the registered callback on the
// main thread, as the SDK's login activity result would; logOut clears the token and profile.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LocalFacebook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public class LoginManager {
    private static LoginManager instance;
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new IdentityHashMap<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final Collection<String> asked = new ArrayList<>(permissions);
        LocalFacebook.servePictures(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = LocalFacebook.signIn(asked);
            LoginResult result = new LoginResult(token);
            for (FacebookCallback<LoginResult> callback : new ArrayList<>(callbacks.values())) {
                callback.onSuccess(result);
            }
        });
    }

    public void logOut() {
        LocalFacebook.signOut();
    }
}
