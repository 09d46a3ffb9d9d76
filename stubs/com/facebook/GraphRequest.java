// Stand-in for com.facebook.GraphRequest of the Facebook SDK (not served here): a Graph API request. executeAsync
// asks the Graph store of the server stand-in (through LocalFacebook) and calls back on the main thread, as the SDK does.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response;
            try {
                JSONObject answer = httpMethod == HttpMethod.GET ? LocalFacebook.answer(accessToken, graphPath, parameters) : null;
                response = answer != null ? new GraphResponse(answer, null)
                        : new GraphResponse(null, new FacebookRequestError("Unknown path or no access token: " + graphPath));
            } catch (Exception e) {
                response = new GraphResponse(null, new FacebookRequestError(e.getMessage()));
            }
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
