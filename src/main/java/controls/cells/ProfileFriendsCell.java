/*
 * Shows a user's friends as a grid of round profile pictures. bind copies the given list of friend
 * JSON objects into the shared friends list and attaches the adapter. The adapter reads that list
 * directly and asks each cell view to load the picture for the friend's "id". The grid starts at 6
 * columns with no spacing. applyGridLayout and columnsFor can later resize it, but only once the
 * grid has a measured width.
 */
package controls.cells;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import facebook.models.FacebookImageType;

import base.BaseCell;

import app.social.SocialHandler;

import app.utils.ResultCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import drawables.CircleBitmapDrawable;

import pes.vres.R;

public class ProfileFriendsCell extends BaseCell {

    /**
     * Owned by the cell and read live by the adapter, so it must only change on the UI thread,
     * followed by a new setAdapter call.
     */
    private final ArrayList<JSONObject> friends = new ArrayList<JSONObject>();
    private GridView gridView;
    /**
     * getItem and getCount index straight into friends, so positions are valid only while the list
     * is unchanged.
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are. New ones take the full column width and a
            // fixed height from the friends_image_cell_dim dimension.
            if (convertView == null) {
                convertView = new FriendImageView(getContext());
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getContext().getResources().getDimension(R.dimen.friends_image_cell_dim)));
            }

            // The cast relies on every recycled view having been created by this adapter.
            FriendImageView friendImageView = (FriendImageView) convertView;

            // If a friend has no "id", the error is only logged, and a recycled view keeps the
            // picture of whichever friend it showed before.
            try {
                JSONObject friend = getItem(position);
                String id = friend.getString("id");
                friendImageView.loadImage(id);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return convertView;
        }

        @Override
        public JSONObject getItem(int position) {
            return ProfileFriendsCell.this.friends.get(position);
        }

        @Override
        public int getCount() {
            return ProfileFriendsCell.this.friends.size();
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so item ids cannot tell rows apart.
            return 0;
        }
    };

    @Override
    protected void findViews() {
        gridView = (GridView) findViewById(R.id.profileFriendsGridLayout);

        if (gridView != null) {
            // These defaults last until applyGridLayout sets a real column count and vertical
            // spacing.
            int defaultColumns = 6;

            gridView.setNumColumns(defaultColumns);
            gridView.setHorizontalSpacing(0);
            gridView.setVerticalSpacing(0);
        }
    }

    @Override
    public void bind(String key, Object obj) {
        // ArrayList.equals compares contents, so rebinding an equal list does nothing. Any other
        // list replaces the contents, and setAdapter makes the grid rebuild. The cast assumes obj
        // is an ArrayList of JSONObject.
        if (!obj.equals(friends)) {
            friends.clear();
            friends.addAll((ArrayList<JSONObject>) obj);

            gridView.setAdapter(adapter);
        }
    }

    /**
     * Example: width 600, numColumns 4, dim 120 gives spacing (600 - 480) / 3 = 40. With height
     * 300 and verticalSpacing 2, the grid height is 300 + 40 * 3 = 420.
     */
    public void applyGridLayout(int numColumns, int height, float dim, int verticalSpacing) {
        // spread the free horizontal space evenly between the columns
        float spacing = (gridView.getWidth() - numColumns * dim) / (float) (numColumns - 1);

        float gridHeight = height + spacing * (verticalSpacing + 1);

        RelativeLayout.LayoutParams gridViewLayoutParams = (RelativeLayout.LayoutParams) gridView.getLayoutParams();

        // Without existing params, new ones are made and placed below the friends label. Otherwise
        // only the width and height of the current ones are overwritten.
        if (gridViewLayoutParams == null) {
            gridViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) gridHeight);
            gridViewLayoutParams.addRule(RelativeLayout.BELOW, R.id.profileFriendsLabel);
        }

        gridViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        gridViewLayoutParams.height = (int) gridHeight;

        gridView.setNumColumns(numColumns);
        gridView.setVerticalSpacing((int) spacing);
        gridView.setLayoutParams(gridViewLayoutParams);
    }

    /**
     * Truncates toward zero: a width of 650 with dim 120 gives 5 columns. It returns 0 before the
     * grid has been laid out.
     */
    public int columnsFor(float dim) {
        return (int) (gridView.getWidth() / dim);
    }

    public ProfileFriendsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private class FriendImageView extends AppCompatImageView {
        private String currentUserID;

        public FriendImageView(Context context) {
            super(context);
        }

        /**
         * Clearing the drawable only when the id changes stops a recycled view from showing the
         * previous friend's picture. A repeat load for the same id keeps the current image.
         */
        public void loadImage(final String userID) {
            if (!userID.equals(currentUserID)) {
                setImageDrawable(null);
            }
            currentUserID = userID;

            SocialHandler.getInstance().fetchProfilePicture(userID, FacebookImageType.normal, new ResultCallback<Bitmap>() {
                @Override
                public void onCallback(final Bitmap bitmap) {
                    // The result is applied through post, on the view's thread. It is dropped if
                    // the view was rebound to another friend while the fetch ran.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!userID.equals(currentUserID)) {
                                return;
                            }
                            CircleBitmapDrawable drawable = new CircleBitmapDrawable.CircleBitmapDrawableBuilder(bitmap).build(getContext());
                            setImageDrawable(drawable);
                        }
                    });
                }
            });
        }
    }
}
