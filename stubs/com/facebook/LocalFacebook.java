// Part of the stand-in for the Facebook SDK (not served here): the one local Facebook account and a small in-memory
// Graph store. LoginManager signs the local user in with the permissions the app asks for and logOut clears it;
// GraphRequest answers "me", "me/friends", "me/likes/<page>", "<page>/posts" and "<user>_<post>" from this store;
// ShareDialog/MessageDialog record what was shared here; profile pictures (https://graph.facebook.com/<id>/picture, loaded
// through Picasso) are answered with a plain placeholder picture.
package com.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class LocalFacebook {
    public static final String USER_ID = "100000000000001";
    public static final String FIRST_NAME = "Alex";
    public static final String LAST_NAME = "Player";

    /** Friends of the local user (Graph "me/friends"). */
    public static final List<JSONObject> friends = new ArrayList<>();
    /** Pages the local user likes (Graph "me/likes/<page id>"). */
    public static final HashSet<String> likedPages = new HashSet<>();
    /** Posts of each page (Graph "<page id>/posts"); a page gets two seed posts when first asked for. */
    public static final Map<String, List<JSONObject>> pagePosts = new LinkedHashMap<>();
    /** The local user's own posts made through ShareDialog, by post id: privacy value. */
    public static final Map<String, String> userPosts = new LinkedHashMap<>();
    /** Everything shared (ShareDialog, MessageDialog, ShareButton), newest last. */
    public static final List<Object> shared = new ArrayList<>();
    private static int nextPostId = 1;

    private LocalFacebook() {
    }

    /** Signs the local user in holding the given permissions (what a successful login would leave). */
    public static AccessToken signIn(Collection<String> permissions) {
        AccessToken token = new AccessToken("local-token-" + System.currentTimeMillis(), USER_ID, new HashSet<>(permissions));
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(USER_ID, FIRST_NAME, LAST_NAME));
        return token;
    }

    /** Has Picasso answer Graph picture URLs with a placeholder picture (once, before the app loads any). */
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
                public Result load(Request request, int networkPolicy) {
                    Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                    picture.eraseColor(0xFF5B7BC0);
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

    /** Records a post on the local user's wall and returns its id. */
    public static synchronized String post(Object content) {
        shared.add(content);
        String id = String.valueOf(nextPostId++);
        userPosts.put(id, "EVERYONE");
        return id;
    }

    public static synchronized void message(Object content) {
        shared.add(content);
    }

    /** Clears the store and signs out (for tests). */
    public static synchronized void reset() {
        signOut();
        friends.clear();
        likedPages.clear();
        pagePosts.clear();
        userPosts.clear();
        shared.clear();
        nextPostId = 1;
    }

    /** The answer to a Graph GET, or null when the path is unknown or the caller isn't signed in. */
    static synchronized JSONObject answer(AccessToken token, String path, Bundle params) throws JSONException {
        if (token == null || AccessToken.getCurrentAccessToken() == null) {
            return null;
        }
        String[] parts = path.split("/");
        if (path.equals("me")) {
            JSONObject me = new JSONObject();
            me.put("id", USER_ID);
            me.put("first_name", FIRST_NAME);
            me.put("last_name", LAST_NAME);
            me.put("name", FIRST_NAME + " " + LAST_NAME);
            me.put("email", "alex.player@example.com");
            me.put("gender", "male");
            me.put("locale", "en_US");
            me.put("timezone", 0);
            me.put("age_range", new JSONObject().put("min", "21"));
            return me;
        }
        if (path.equals("me/friends")) {
            return new JSONObject().put("data", new JSONArray(friends));
        }
        if (parts.length == 3 && parts[0].equals("me") && parts[1].equals("likes")) {
            JSONArray data = new JSONArray();
            if (likedPages.contains(parts[2])) {
                data.put(new JSONObject().put("id", parts[2]));
            }
            return new JSONObject().put("data", data);
        }
        if (parts.length == 2 && parts[1].equals("posts")) {
            return new JSONObject().put("data", new JSONArray(postsSince(parts[0], params == null ? null : params.getString("since"))));
        }
        if (parts.length == 1 && path.startsWith(USER_ID + "_")) {
            String privacy = userPosts.get(path.substring(USER_ID.length() + 1));
            if (privacy == null) {
                return null;
            }
            return new JSONObject().put("id", path).put("privacy", new JSONObject().put("value", privacy));
        }
        return null;
    }

    private static List<JSONObject> postsSince(String pageId, String since) throws JSONException {
        List<JSONObject> posts = pagePosts.get(pageId);
        if (posts == null) {
            posts = new ArrayList<>();
            posts.add(seedPost(pageId, "1", "added_photos", "New cards are in: try the new categories tonight!", 1));
            posts.add(seedPost(pageId, "2", "wall_post", "Who won your last game night? Tell us!", 2));
            pagePosts.put(pageId, posts);
        }
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject post : posts) {
            if (since == null || post.getString("created_time").substring(0, 10).compareTo(since) >= 0) {
                result.add(post);
            }
        }
        return result;
    }

    private static JSONObject seedPost(String pageId, String id, String statusType, String message, int daysAgo) throws JSONException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+0000'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JSONObject post = new JSONObject();
        post.put("id", pageId + "_" + id);
        post.put("created_time", format.format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        post.put("from", new JSONObject().put("id", pageId).put("name", "Pes Vres"));
        post.put("message", message);
        post.put("status_type", statusType);
        return post;
    }
}
