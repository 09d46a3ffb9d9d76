/*
 * Connects the app to the Facebook SDK. It watches the access token and profile, turns a logged-in
 * profile into a saved AppUser filled with extra Graph fields, and tells the rest of the app
 * through local broadcasts. A single instance is created by initialize and reached through
 * getInstance. Logins run through a callback registered on MainActivity's CallbackManager, or
 * through the profile tracker, and both end in handleLogin. That method starts a server sync, a
 * page-like check that can reward the user, and a one-time cursor-paged fetch of the page's posts
 * into inbox items. Network results arrive through callbacks from asynchronous Graph requests or a
 * shared thread pool.
 */
package app.social;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import api.ApiHandler;
import api.models.AppUser;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import com.google.gson.Gson;

import facebook.models.FacebookBaseResponse;
import facebook.models.FacebookCursors;
import facebook.models.FacebookImageType;
import facebook.models.FacebookPageFeedResponse;
import facebook.models.FacebookPost;
import facebook.models.FacebookPostStatusType;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.FirebaseLogger;

import app.rewards.RewardManager;
import app.utils.ResultCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import objects.InboxItem;
import objects.InboxItemDao;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.time.DateUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pes.vres.MainActivity;
import pes.vres.R;

import vres.coredata.GameRepository;

/**
 * Keeps the per-instance login state (user, pageLiked, feedLoaded), which the asynchronous Graph
 * callbacks below read and write.
 */
public class SocialHandler {

    /**
     * Set only by initialize. getInstance returns null until then, and a second initialize
     * replaces the instance without stopping the old one's trackers.
     */
    private static SocialHandler instance;
    /**
     * Cached pool shared by every instance. Only fetchProfilePicture uses it, so that Picasso's
     * blocking get() runs off the calling thread.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Read permissions every session must hold. checkLoginState logs out when the token lacks any
     * of them, and loginWithPermissions appends them to each login request.
     */
    private static final String[] permissions = new String[]{"public_profile", "email", "user_friends", "user_age_range"};

    /**
     * Weak reference to parent context
     */
    private final WeakReference<Context> contextRef;
    /**
     * Token change listener
     */
    private final AccessTokenTracker accessTokenTracker;
    /**
     * Profile change listener
     */
    private final ProfileTracker profileTracker;

    /**
     * Current logged in user
     */
    private AppUser user;

    /**
     * Result of the last completed checkPageLiked request. It is false until one completes and is
     * reset to false at the start of each response.
     */
    private boolean pageLiked;

    /**
     * Becomes true once createInboxItems receives a non-null list, even an empty one. After that
     * handleLogin no longer fetches page posts for this instance.
     */
    private boolean feedLoaded;

    /**
     * Constructor
     *
     * @param context Context of parent activity/application
     */
    public SocialHandler(Context context) {

        // Every later use dereferences contextRef.get() directly, so the caller must keep the
        // context alive while the handler is in use.
        this.contextRef = new WeakReference<>(context);

        // Fires on every token change, but only a null current token leads to logout. A refreshed
        // or replaced token is ignored.
        this.accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                logoutIfNoToken();
            }
        };

        // Non-null profile changes go to handleLogin. This is how a login finished outside
        // loginWithPermissions still produces a logged-in AppUser.
        this.profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                onProfileChanged(currentProfile);
            }
        };
    }

    /**
     * Returns false for every request code, so callers never treat an activity result as handled
     * here.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Logout user and notify App
     */
    private void logout() {
        logEvent("userLogoutOut");

        // Reloads the stored user instead of using the in-memory one, then clears its logged-in
        // flag. Because this.user now reports logged out, handleLogin's early return no longer
        // blocks a later login.
        user = AppUser.load();
        user.setLoggedIn(false);
        LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("kAppUserDidLogoutNotification"));
    }

    /**
     * Callback for access token tracker. Logout if no access token
     */
    private void logoutIfNoToken() {
        // Reads the SDK's current token rather than the tracker's new value. A logout happens only
        // when no token remains.
        if (AccessToken.getCurrentAccessToken() == null) {
            logout();
        }
    }

    public void stopTracking() {
        this.accessTokenTracker.stopTracking();
        this.profileTracker.stopTracking();
        // Any exception while unregistering the login callback is logged at debug level and
        // swallowed. The two trackers stay stopped either way.
        try {
            LoginManager.getInstance().unregisterCallback(MainActivity.getInstance().getCallbackManager());
        } catch (Exception e) {
            Log.d("SocialHandler", e.getMessage());
        }
    }

    private void createInboxItems(ArrayList<FacebookPost> posts) {

        // A null list leaves feedLoaded false, so a later login fetches again. An empty list
        // counts as loaded.
        if (posts == null) {
            return;
        }
        this.feedLoaded = true;
        if (posts.size() == 0) {
            return;
        }

        String facebookId = this.contextRef.get().getString(R.string.facebook_page_id);

        boolean newInboxItems = false;
        for (FacebookPost post : posts) {
            // Keeps only posts authored by the configured page id and whose status is added
            // photos, added video or wall post. Posts with no author are skipped.
            if (post.hasFrom() && facebookId.equals(post.getFrom().getId())) {
                if (post.getStatus_type() == FacebookPostStatusType.added_photos
                        || post.getStatus_type() == FacebookPostStatusType.added_video
                        || post.getStatus_type() == FacebookPostStatusType.wall_post) {
                    // Posts are deduplicated by their link among Facebook-post inbox items. For
                    // example, a post whose link already has a row gets a count of 1 and is not
                    // inserted again.
                    long inboxItemCount = GameRepository.getInstance().queryBuilder(InboxItem.class).where(
                            InboxItemDao.Properties.Type.eq(InboxItem.INBOX_TYPE_FACEBOOK_POST),
                            InboxItemDao.Properties.Url.eq(post.link(this.contextRef.get()))
                    ).buildCount().count();
                    if (inboxItemCount == 0) {
                        // A post that fails to convert or insert is dropped, and the loop goes on
                        // with the next one.
                        try {
                            InboxItem inboxItem = InboxItem.fromFacebookPost(this.contextRef.get(), post);
                            GameRepository.getInstance().insert(inboxItem);
                            newInboxItems = true;
                        } catch (Exception e) {
                            // posts that can't be stored are skipped
                        }

                    } else {
                        logEvent("Inbox item already exists");
                    }
                }

            }
        }

        // Sends one broadcast after the loop, however many items were inserted, and none if every
        // post was a duplicate or failed.
        if (newInboxItems) {
            LocalBroadcastManager.getInstance(this.contextRef.get()).sendBroadcast(new Intent("gr.pesvres.INBOX_ITEMS_UPDATED_ACTION"));
        }
    }

    /**
     * Handler for a successful login
     *
     * @param loggedInProfile Facebook profile with data
     */
    public void handleLogin(Profile loggedInProfile) {

        // A null profile is ignored, so callers may pass Profile.getCurrentProfile() without
        // checking it.
        if (loggedInProfile == null) {
            return;
        }

        // Returns early while the user is already logged in. The profile tracker and the login
        // callback can both report the same login, and only the first call does the work.
        if (this.user != null && this.user.isLoggedIn()) {
            return;
        }

        logEvent("loginViewShowingLoggedInUser");

        // Loads the stored user for this Facebook id and overwrites its fields from the profile
        // before the extra Graph fields arrive.
        this.user = AppUser.loadWithFacebookID(loggedInProfile.getId());
        this.user.updateWithFacebookInfo(loggedInProfile);

        // Prepare request for additional user info
        Bundle params = new Bundle();
        params.putString("fields", "age_range,gender,locale,timezone,email");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The callback runs after the synchronous steps below. So the user is first marked logged
        // in, saved and announced, then saved and announced again once the extra fields have been
        // applied.
        GraphRequest request = new GraphRequest(accessToken, "me", params, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // On a Graph error the fields are skipped, but the user is still saved, both ready
                // broadcasts go out and the server sync still runs.
                if (response.getError() == null) {
                    JSONObject res = response.getJSONObject();
                    //get facebook data from the JSON object
                    try {
                        if (res.has("age_range")) {
                            JSONObject age_range = res.getJSONObject("age_range");
                            if (age_range.has("max")) {
                                // getString also accepts numeric JSON values, so an age bound of
                                // 21 is stored as "21".
                                user.setAge_range_max(age_range.getString("max"));
                            }
                            if (age_range.has("min")) {
                                user.setAge_range_min(age_range.getString("min"));
                            }
                        }
                        if (res.has("email")) {
                            user.setEmail(res.getString("email"));
                        }
                        if (res.has("locale")) {
                            user.setLocale(res.getString("locale"));
                        }
                        if (res.has("gender")) {
                            String gender = res.getString("gender");
                            user.setGender(gender);
                        }

                        if (res.has("timezone")) {
                            // The timezone is read as a double and narrowed to float, so 5.5 stays
                            // 5.5f.
                            user.setTimezone(((float) res.getDouble("timezone")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                user.save();

                LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("kAppUserReadyNotification"));
                LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(new Intent("kAppUserReadyWithExtraNotification"));

                // Server sync. Only after it succeeds is the device tied to the user and the
                // page-like check made, in that order.
                ApiHandler.sharedInstance().updateAppUser(user, new ApiHandler.UpdateAppUserCallback() {
                    @Override
                    public void onUpdateAppUser(AppUser user, boolean existed) {

                        if (!existed) {
                            logEvent("Rewarding user because it did not exist");
                        }

                        ApiHandler.sharedInstance().updateDeviceWithAppUser(SocialHandler.this.user);

                        // Goes through the singleton, but the reward goes to this handler's user.
                        // FB_PAGE_LIKED is granted each time this chain finds the page liked.
                        SocialHandler.getInstance().checkPageLiked(new ResultCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean result) {
                                if (result) {
                                    SocialHandler.this.user.rewardReason(contextRef.get(), RewardManager.RewardType.FB_PAGE_LIKED.getId(), null);
                                }
                            }
                        });


                    }

                    // A failed server update ends the chain here: there is no device update and no
                    // page-like check.
                    @Override
                    public void onFailure(String message) {

                    }
                });

            }
        });
        // Asynchronous request: the lines that follow run before the Graph callback above.
        request.executeAsync();
        this.user.setLoggedIn(true);
        this.user.save();
        LocalBroadcastManager.getInstance(this.contextRef.get()).sendBroadcast(new Intent("kAppUserReadyNotification"));

        // The post window starts at the cloud database's last-update time when it is positive. A
        // value of 0 makes the window start six months before now.
        if (!this.feedLoaded) {
            Date lastFetchDate = this.user.getInternalUser().getCloudDatabaseLastUpdate() > 0 ? new Date(this.user.getInternalUser().getCloudDatabaseLastUpdate()) : DateUtils.addMonths(new Date(), -6);
            fetchPagePosts(lastFetchDate, posts -> createInboxItems(posts));
        }

    }


    /**
     * The Graph id is the user's Facebook id and postID joined by an underscore, so user 123 and
     * post 456 give "123_456". The method needs this.user to be set. The result is true only when
     * privacy.value exists and is not "SELF" in any letter case. Errors and missing fields give
     * false.
     */
    public void isPostPublic(String postID, final ResultCallback<Boolean> callback) {
        Bundle params = new Bundle();
        params.putString("fields", "privacy");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest graphRequest = new GraphRequest(accessToken, String.format(Locale.US, "%s_%s", this.user.getFacebook_id(), postID), params, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                boolean result = false;
                if (response.getError() == null) {
                    try {
                        JSONObject res = response.getJSONObject();
                        if (res.has("privacy")) {
                            JSONObject privacy = res.getJSONObject("privacy");
                            if (privacy.has("value")) {
                                result = !privacy.getString("value").equalsIgnoreCase("SELF");
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callback.onCallback(result);

            }
        });
        graphRequest.executeAsync();
    }

    /**
     * Check facebook login state to see if user is logged in
     */
    public void checkLoginState() {
        // Does nothing unless both a profile and a token exist. A missing token is left to the
        // token tracker.
        Profile profile = Profile.getCurrentProfile();
        AccessToken token = AccessToken.getCurrentAccessToken();

        if (profile != null && token != null) {
            Set<String> grantedPermissions = token.getPermissions();

            boolean hasAllPermissions = true;

            // A single missing permission triggers an SDK logout, which clears the current token.
            // The token tracker then runs logout().
            for (String permission : permissions) {
                if (!grantedPermissions.contains(permission)) {
                    hasAllPermissions = false;
                    break;
                }
            }

            if (!hasAllPermissions) {
                logoutFromFacebook();
                return;
            }

            handleLogin(profile);
        }
    }

    /**
     * Asks for me/likes/<page id>. A non-empty data array means liked. The result is stored in
     * pageLiked before the callback runs, and errors give false.
     */
    public void checkPageLiked(ResultCallback<Boolean> callback) {
        String pageId = this.contextRef.get().getString(R.string.facebook_page_id);

        Bundle params = new Bundle();
        params.putString("fields", "");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest request = new GraphRequest(accessToken, String.format(Locale.US, "me/likes/%s", pageId), params, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                pageLiked = false;
                if (response.getError() == null) {
                    try {

                        boolean public_page_liked = response.getJSONObject() != null && response.getJSONObject().has("data") && response.getJSONObject().getJSONArray("data").length() > 0;
                        pageLiked = public_page_liked;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callback.onCallback(pageLiked);
            }
        });
        request.executeAsync();
    }

    /**
     * Recursive accumulator. Each page builds a fresh list holding the earlier items plus its own,
     * then either requests the next page or ends. The callback fires once, with everything
     * gathered. An error on a later page still returns the items from earlier pages.
     */
    public void fetchAllJson(String path, Bundle parameters, final ArrayList<JSONObject> items, final ResultCallback<ArrayList<JSONObject>> callback) {
        GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), path, parameters, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                ArrayList<JSONObject> updatedItems = new ArrayList<>();
                updatedItems.addAll(items);
                boolean done = false;
                if (response.getError() == null) {
                    JSONObject res = response.getJSONObject();
                    //get facebook data from the JSON object
                    try {
                        if (res.has("data")) {
                            JSONArray data = res.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                updatedItems.add(data.getJSONObject(i));
                            }

                            // Stops unless paging.cursors.after is present. That cursor is the
                            // only signal used to continue.
                            if (res.has("paging")) {
                                JSONObject paging = res.getJSONObject("paging");
                                if (paging != null && paging.has("cursors")) {
                                    JSONObject cursors = paging.getJSONObject("cursors");
                                    if (cursors != null && cursors.has("after")) {
                                        String after = cursors.getString("after");
                                        if (after != null) {
                                            // Copies the original parameters and sets after, so
                                            // each request carries only the newest cursor.
                                            Bundle params = new Bundle(parameters);
                                            params.putString("after", after);
                                            fetchAllJson(path, params, updatedItems, callback);
                                        } else {
                                            done = true;
                                        }
                                    } else {
                                        done = true;
                                    }
                                } else {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }

                        } else {
                            done = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        done = true;
                    }
                } else {
                    done = true;
                    logEvent("Facebook error " + response.getError().getErrorMessage());
                }

                // Pages that started a follow-up request never call back. Only the final page of
                // the chain delivers the list.
                if (done) {
                    callback.onCallback(updatedItems);
                }
            }
        });
        graphRequest.executeAsync();
    }

    /**
     * Collects every page of me/friends into one list through fetchAllJson.
     */
    public void fetchFriends(ResultCallback<ArrayList<JSONObject>> callback) {
        Bundle params = new Bundle();
        params.putString("friends", "");
        fetchAllJson("me/friends", params, new ArrayList<JSONObject>(), callback);
    }

    public void fetchPagePosts(Date afterDate, ResultCallback<ArrayList<FacebookPost>> callback) {

        // Formats with the default locale and time zone at day precision, so the time of day in
        // afterDate is dropped from since.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Bundle parameters = new Bundle();
        parameters.putString("fields", "full_picture,message,id,attachments{unshimmed_url,title},created_time,actions,from,privacy,status_type");
        parameters.putString("since", dateFormat.format(afterDate));
        fetchPagedResponse(
                String.format(Locale.US, "%s/posts", this.contextRef.get().getString(R.string.facebook_page_id)),
                parameters,
                new ArrayList<FacebookPost>(),
                FacebookPageFeedResponse.class,
                FacebookPost.class,
                callback);
    }

    /**
     * Lazily loads the stored user the first time. Later calls return the same object, including
     * one that logout or handleLogin replaced.
     */
    public AppUser getAppUser() {

        if (this.user == null) {
            this.user = AppUser.load();
        }

        return user;
    }

    /**
     * Typed version of fetchAllJson. Gson parses each raw response, and the same after-cursor
     * recursion gathers every page into one list handed to the callback once. Null parameters are
     * allowed, and later pages then get a new Bundle.
     */
    public <T, S extends FacebookBaseResponse<T>> void fetchPagedResponse(final String path, final Bundle parameters, final ArrayList<T> items, final Class<S> responseClass, final Class<T> itemClass, final ResultCallback<ArrayList<T>> callback) {
        GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), path, parameters, HttpMethod.GET, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                ArrayList<T> updatedItems = new ArrayList<>();
                updatedItems.addAll(items);
                boolean done = false;
                if (graphResponse.getError() == null) {

                    Gson gson = new Gson();

                    // The runtime ParameterizedType presents responseClass as parameterized by
                    // itemClass. That lets Gson build the data list from T objects, such as
                    // FacebookPost, instead of generic maps.
                    S response = gson.fromJson(graphResponse.getRawResponse(), new ParameterizedType() {
                        @Override
                        public Type[] getActualTypeArguments() {
                            return new Type[]{itemClass};
                        }

                        @Override
                        public Type getOwnerType() {
                            return null;
                        }

                        @Override
                        public Type getRawType() {
                            return responseClass;
                        }
                    });
                    if (response.hasData()) {
                        updatedItems.addAll(response.getData());
                        // Any missing link in paging, cursors and after ends the recursion with
                        // the items gathered so far.
                        if (!response.hasPaging() || response.getPaging() == null || !response.getPaging().hasCursors() || response.getPaging().getCursors() == null || !response.getPaging().getCursors().hasAfter()) {
                            done = true;
                        } else {
                            FacebookCursors cursors = response.getPaging().getCursors();
                            String after = cursors.getAfter();
                            Bundle nextParameters = parameters != null ? new Bundle(parameters) : new Bundle();
                            nextParameters.putString("after", after);
                            fetchPagedResponse(path, nextParameters, updatedItems, responseClass, itemClass, callback);
                        }
                    } else {
                        done = true;
                    }
                } else {
                    done = true;
                    logEvent("Facebook error " + graphResponse.getError());
                }
                if (done) {
                    callback.onCallback(updatedItems);
                }
            }
        });
        graphRequest.executeAsync();
    }

    public void openPageInFacebook() {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.US, "fb://page/%s", this.contextRef.get().getString(R.string.facebook_page_id))));
        List<ResolveInfo> list = this.contextRef.get().getPackageManager().queryIntentActivities(intent, 0);
        // When no installed activity can handle that scheme, it falls back to a web address.
        if (list == null || list.size() <= 0) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
        this.contextRef.get().startActivity(intent);
    }

    public boolean isPageLiked() {
        return this.pageLiked;
    }

    public void fetchProfilePicture(final String userID, final FacebookImageType imageType, final ResultCallback<Bitmap> callback) {
        // Without a token nothing is submitted and the callback is never invoked.
        if (AccessToken.getCurrentAccessToken() != null) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // The token is read again on the pool thread, when the task runs, not when it
                    // is submitted.
                    String token = AccessToken.getCurrentAccessToken().getToken();
                    Bitmap bitmap = null;
                    try {
                        bitmap = Picasso.with(contextRef.get())
                                .load(String.format(Locale.US, "https://graph.facebook.com/%s/picture?type=%s&return_ssl_resources=1&access_token=%s", userID, imageType.name(), token))
                                .get();
                        // Copies to an immutable ARGB_8888 bitmap. On an IOException the callback
                        // receives null, and it runs on the pool thread in both cases.
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    callback.onCallback(bitmap);
                }
            });
        }
    }

    public void login() {
        // Logs in with only the base permissions. The outcome is handled inside
        // loginWithPermissions, so these button callbacks do nothing.
        SocialHandler.this.loginWithPermissions(new String[0], new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
            }

            @Override
            public void onError(FacebookException error) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void loginWithPermissions(String[] permissions, FacebookCallback<LoginResult> btnCallback) {
        CallbackManager mainActivity = MainActivity.getInstance().getCallbackManager();
        // Registers a new callback on each call. On success it runs handleLogin with the current
        // profile, broadcasts extra readiness, and then notifies the caller.
        LoginManager.getInstance().registerCallback(mainActivity, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                SocialHandler.this.handleLogin(Profile.getCurrentProfile());
                LocalBroadcastManager.getInstance(SocialHandler.this.contextRef.get()).sendBroadcast(new Intent("kAppUserReadyWithExtraNotification"));
                btnCallback.onSuccess(loginResult);
            }

            @Override
            public void onError(FacebookException error) {
                btnCallback.onError(error);
            }

            @Override
            public void onCancel() {
                btnCallback.onCancel();
            }
        });
        // The parameter hides the static field, which is why the base list is reached as
        // SocialHandler.permissions.
        String[] appPermissions = permissions;
        // The caller's permissions come first, then the base list, and duplicates are kept. For
        // example, {"user_posts"} becomes user_posts, public_profile, email, user_friends,
        // user_age_range.
        appPermissions = (String[]) ArrayUtils.addAll(appPermissions, SocialHandler.permissions);
        LoginManager.getInstance().logInWithReadPermissions(MainActivity.getInstance(), Arrays.asList(appPermissions));
    }

    /**
     * Perform logout from Facebook.login manager
     */
    public void logoutFromFacebook() {
        // Clears the SDK session. The app-side logout and its broadcast come from the token
        // tracker, not from here.
        LoginManager.getInstance().logOut();
        FirebaseLogger.getInstance().logEvent("fb_logout");

    }

    /**
     * Callback for profile tracker. Handles successful logins
     *
     * @param profile Current profile
     */
    private void onProfileChanged(Profile profile) {
        // A null profile, as after a logout, is ignored here.
        if (profile != null) {
            handleLogin(profile);
        }
    }

    public static SocialHandler getInstance() {
        // Returns null until initialize has been called.
        return SocialHandler.instance;
    }

    public static void initialize(Context context) {
        instance = new SocialHandler(context);
    }

    /**
     * Does nothing: every logEvent call in the handler has no effect, and args is unused.
     */
    private void logEvent(String message, Object... args) {
        // logging is disabled
    }

}
