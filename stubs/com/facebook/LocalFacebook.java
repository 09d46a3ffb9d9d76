// Part of the stand-in for the Facebook SDK (not served here): the one local Facebook account, and the way to the Graph
// store, which the server stand-in keeps (stubs/server/ApiServer, paths /graph/..., at the api.base.url system property).
// LoginManager signs the local user in with the permissions the app asks for and logOut clears it; GraphRequest asks
// the store for "me", "me/friends", "me/likes/<page>", "<page>/posts" and "<user>_<post>"; ShareDialog/MessageDialog
// post what was shared there; profile pictures (https://graph.facebook.com/<id>/picture, loaded through Picasso) are a
// plain picture in the colour the store gives.
package com.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.facebook.share.model.ShareContent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;

public final class LocalFacebook {
    public static final String USER_ID = "100000000000001";
    public static final String FIRST_NAME = "Alex";
    public static final String LAST_NAME = "Player";

    private LocalFacebook() {
    }

    /** Signs the local user in holding the given permissions (what a successful login would leave). */
    public static AccessToken signIn(Collection<String> permissions) {
        AccessToken token = new AccessToken("local-token-" + System.currentTimeMillis(), USER_ID, new HashSet<>(permissions));
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(USER_ID, FIRST_NAME, LAST_NAME));
        return token;
    }

    /** Has Picasso answer Graph picture URLs with a picture in the store's colour (once, before the app loads any). */
    public static synchronized void servePictures(Context context) {
        if (picturesServed) {
            return;
        }
        picturesServed = true;
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext()).addRequestHandler(new RequestHandler() {
                @Override
                public boolean canHandleRequest(Request data) {
                    return data.uri != null && "graph.facebook.com".equals(data.uri.getHost())
                            && data.uri.getPath() != null && data.uri.getPath().endsWith("/picture");
                }

                @Override
                public Result load(Request request, int networkPolicy) throws IOException {
                    JSONObject answer = call("GET", "graph" + request.uri.getPath(), null);
                    if (answer == null) {
                        throw new IOException("No picture for " + request.uri);
                    }
                    Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                    picture.eraseColor(Color.parseColor(answer.optString("color", "#5B7BC0")));
                    return new Result(picture, Picasso.LoadedFrom.NETWORK);
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // the app made its own Picasso first
        }
    }

    private static boolean picturesServed;

    /** Clears the signed-in user. */
    public static void signOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    /** Posts shared content on the local user's wall in the store; its post id, or null when the store refuses. */
    public static String post(ShareContent content) {
        JSONObject answer = call("POST", "graph/me/feed", describe(content));
        return answer == null ? null : answer.optString("id").substring(USER_ID.length() + 1);
    }

    /** Sends shared content as a Messenger message to the store; false when the store refuses. */
    public static boolean message(ShareContent content) {
        return call("POST", "graph/me/messages", describe(content)) != null;
    }

    /**
     * The SDK as in a new process (for tests, which start the app many times in one JVM): no tracker of an earlier start
     * is left, and nobody is signed in.
     */
    public static void reset() {
        AccessTokenTracker.clear();
        ProfileTracker.clear();
        signOut();
    }

    private static JSONObject describe(ShareContent content) {
        try {
            return new JSONObject().put("type", content.getClass().getSimpleName())
                    .put("url", content.getContentUrl() == null ? null : content.getContentUrl().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer to a Graph GET, or null when the store doesn't know the path or the caller isn't signed in. */
    static JSONObject answer(AccessToken token, String path, Bundle params) {
        if (token == null || AccessToken.getCurrentAccessToken() == null) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                query.append(query.length() == 0 ? "?" : "&").append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(value == null ? "" : value.toString(), StandardCharsets.UTF_8));
            }
        }
        return call("GET", "graph/" + path + query, null);
    }

    /**
     * One request to the store at the server stand-in (the api.base.url system property): the "data" of its answer, or
     * null when it can't be reached or answers with an error.
     */
    public static JSONObject call(String method, String pathAndQuery, JSONObject body) {
        String base = System.getProperty("api.base.url");
        if (base == null) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + pathAndQuery).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                in.transferTo(text);
                return new JSONObject(text.toString(StandardCharsets.UTF_8.name())).optJSONObject("data");
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        }
    }
}
