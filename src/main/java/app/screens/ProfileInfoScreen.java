/*
 * Shows the logged-in user's profile as a list of rows, each a string key in profileValues that
 * the anonymous adapter maps to a cell type and layout. onAuthChanged, also called from the
 * constructor, posts loadProfileItems to rebuild the keys; that rebuild also fetches friends,
 * whose arrival is posted to onFriendsLoaded to fill the friends list and notify the adapter
 * again. The friends row is laid out as a grid once its cell has a width. A local logout broadcast
 * pops the screen; its receiver is registered in the constructor and unregistered when the screen
 * disappears or when the broadcast arrives.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import analytics.FirebaseLogger;

import api.misc.OrderedHashMap;
import api.models.AppUser;

import base.BaseCell;

import controls.cells.ProfileFriendsCell;

import n1.RealtimeDatabaseManager;

import app.databinding.ProfileListBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import pes.vres.R;

import app.social.SocialHandler;

public class ProfileInfoScreen extends AuthAwareScreen<ProfileListBaseBinding> {

    /**
     * Friends shown in the friends row; replaced in place by onFriendsLoaded and read whenever
     * that row is bound.
     */
    private final ArrayList<JSONObject> friends = new ArrayList<>();
    /**
     * Row keys in insertion order, which is the order of rows in the list; each value is passed to
     * its non-friends cell's bind.
     */
    private final OrderedHashMap<String, Object> profileValues = new OrderedHashMap<>();
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return profileValues.size();
        }

        @Override
        public String getItem(int position) {
            return (String) profileValues.getKeys().get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        // Unknown keys fall back to TEXT. The refer row's key is the enum constant's name rather
        // than a profile_ string.
        private ProfileCellType typeForKey(String key) {
            if (key.equals("profile_email") || key.equals("profile_name")) {
                return ProfileCellType.TEXT;
            } else if (key.equals("profile_friends")) {
                return ProfileCellType.FRIENDS;
            } else if (key.equals("profile_likes_page")) {
                return ProfileCellType.LIKES_PAGE;
            } else if (key.equals("profile_logout")) {
                return ProfileCellType.LOGOUT;
            } else if (key.equals(ProfileCellType.REFER_PAGE.name())) {
                return ProfileCellType.REFER_PAGE;
            } else if (key.equals("profile_share")) {
                return ProfileCellType.SHARE;
            }
            return ProfileCellType.TEXT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final String key = this.getItem(position);
            final ProfileCellType type = typeForKey(key);
            // A recycled view is reused only when its tag holds the same cell type, since each
            // type has its own layout; otherwise a fresh layout is inflated and tagged. LOGOUT
            // reaches the default branch.
            if (convertView == null || !type.equals(convertView.getTag())) {
                LayoutInflater inflater = LayoutInflater.from(ProfileInfoScreen.this.getContext());
                switch (type) {
                    case TEXT:
                        convertView = inflater.inflate(R.layout.profile_text_cell, null);
                        break;
                    case LIKES_PAGE:
                        convertView = inflater.inflate(R.layout.profile_likes_page_cell, null);
                        break;
                    case REFER_PAGE:
                        convertView = inflater.inflate(R.layout.profile_refer_page_cell, null);
                        break;
                    case FRIENDS:
                        convertView = inflater.inflate(R.layout.profile_friends_cell, null);
                        break;
                    case SHARE:
                        convertView = inflater.inflate(R.layout.profile_share_cell, null);
                        break;
                    default:
                        convertView = inflater.inflate(R.layout.profile_logout_cell, null);
                }
                convertView.setTag(type);
            }
            final BaseCell baseCell = (BaseCell) convertView;
            if (type == ProfileCellType.FRIENDS) {
                // we don't have the correct width yet, wait and retry
                if (baseCell.getWidth() < 1) {
                    // The listener stays attached through layouts where the width is still below 1
                    // and removes itself once it binds, so each listener binds the friends cell
                    // only once.
                    baseCell.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (baseCell.getWidth() < 1) {
                                return;
                            }
                            baseCell.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            bindFriendsCell(key, baseCell);
                        }
                    });
                } else {
                    bindFriendsCell(key, baseCell);
                }
            } else {
                // Non-friends rows get their value and a fixed height from profile_cell_height.
                baseCell.bind(key, profileValues.get(key));
                final int height = (int) getContext().getResources().getDimension(R.dimen.profile_cell_height);
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        height));
            }
            return convertView;
        }

        // Binds the friends list and sizes the grid. Example with 7 friends and 3 columns:
        // totalRows is ceil(7 / 3.0) = 3, totalFriendsWidth is 3 times the image dimension, and
        // rowsPerColumn is 7 / 3 = 2 by integer division. The row then wraps its content instead
        // of taking the fixed height.
        private void bindFriendsCell(String key, BaseCell baseCell) {
            baseCell.bind(key, friends);
            final ProfileFriendsCell friendsCell = (ProfileFriendsCell) baseCell;
            final float imageDimension = getContext().getResources().getDimension(R.dimen.friends_image_cell_dim);
            final int numColumns = friendsCell.columnsFor(imageDimension);
            final double totalRows = Math.ceil(friends.size() / (double) numColumns);
            final int totalFriendsWidth = (int) (imageDimension * totalRows);
            final int rowsPerColumn = friends.size() / numColumns;
            friendsCell.applyGridLayout(numColumns, totalFriendsWidth, imageDimension, rowsPerColumn);
            baseCell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
    };
    /**
     * Unregisters itself on the first logout broadcast so any later one is not received, then pops
     * the screen.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            // Popping the screen is deferred through post instead of running inside onReceive.
            post(() -> logout());
        }

        private static void logout() {
            ScreenNavigator.getInstance().popDefault();
        }
    };

    public ProfileInfoScreen(Context context) {
        super(BaseScreen.ScreenType.PROFILE_INFO, context, R.layout.profile_info);
        final ListView profileListView = (ListView) findView(R.id.profileInfoListView);
        profileListView.setAdapter(adapter);
        onAuthChanged();
        // Registered once here rather than on each appearance, while onViewDidDisappear
        // unregisters it, so after the screen disappears a logout no longer pops it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(contextRef.get()).registerReceiver(logoutReceiver, new IntentFilter("kAppUserDidLogoutNotification"));
    }


    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(logoutReceiver);
    }

    /**
     * Rebuilds the rows from the current user in this order: email (only when non-null), likes,
     * refer (only when the realtime database is available), friends, share, logout. With no
     * logged-in user the rows stay empty. The list is notified right away either way, and again in
     * onFriendsLoaded once the friends arrive.
     */
    private void loadProfileItems() {
        profileValues.clear();
        if (SocialHandler.getInstance().getAppUser() != null && SocialHandler.getInstance().getAppUser().isLoggedIn()) {
            final AppUser user = SocialHandler.getInstance().getAppUser();
            if (user.getEmail() != null) {
                final String email = user.getEmail() == null ? "" : user.getEmail();
                profileValues.put("profile_email", email);
            }
            profileValues.put("profile_likes_page", "");
            if (RealtimeDatabaseManager.getInstance().isAvailable()) {
                profileValues.put(ProfileCellType.REFER_PAGE.name(), "");
            }
            profileValues.put("profile_friends", "");
            profileValues.put("profile_share", "");
            profileValues.put("profile_logout", "");
            SocialHandler.getInstance().fetchFriends(friends -> onFriendsFetched(friends));
        }
        adapter.notifyDataSetChanged();
    }

    private void onFriendsFetched(final ArrayList friends) {
        // Handing off through post keeps the list change and the adapter notify together in one
        // posted runnable.
        post(() -> onFriendsLoaded(friends));
    }

    /**
     * Replaces the friends in place, logs their count as the fb_friends event (numOfFriends "12"
     * for twelve friends), then redraws the list so the friends row is bound with them.
     */
    private void onFriendsLoaded(final ArrayList friends) {
        this.friends.clear();
        this.friends.addAll(friends);
        final HashMap<String, String> fbFriendsMap = new HashMap<>();
        fbFriendsMap.put("numOfFriends", String.valueOf(this.friends.size()));
        FirebaseLogger.getInstance().logEventWithMapParams("fb_friends", fbFriendsMap);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAuthChanged() {
        // Deferred through post, so the call from the constructor loads rows after construction
        // finishes.
        post(() -> loadProfileItems());
    }

    @Override
    protected void bindBinding(ProfileListBaseBinding binding) {
        binding.setViewModel(this);
    }

    /**
     * Row kinds; each selects a layout in getView, and REFER_PAGE's name also serves as its row
     * key.
     */
    private enum ProfileCellType {
        TEXT, LIKES_PAGE, FRIENDS, LOGOUT, REFER_PAGE, SHARE
    }
}
