/*
 * A reward row whose texts and icon all come from one icon name. onChildrenChanged looks up the
 * child views, and bindReward fills them in from a RewardInfo.
 */
package controls.cells;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import controls.ChangeNotifyingLayout;

import pes.vres.R;

public class RewardCell extends ChangeNotifyingLayout {
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private TextView remainingView;
    private TextView subtitleView;

    /**
     * Lookups repeat whenever children change, so bindReward must come after the children exist.
     */
    @Override
    protected void onChildrenChanged() {
        titleView = findViewById(R.id.rewardCellTitle);
        descriptionView = findViewById(R.id.rewardCellDescription);
        remainingView = findViewById(R.id.rewardCellRemaining);
        iconView = findViewById(R.id.rewardCellIcon);
        subtitleView = findViewById(R.id.rewardCellSubtitle);
    }

    /**
     * For icon name "x", the title, description and subtitle come from the localized keys "x",
     * "x_desc" and "x_sub". The icon is the drawable named "x". getIdentifier returns 0 if no such
     * drawable exists.
     */
    public void bindReward(RewardCell.RewardInfo info) {
        titleView.setText(Html.fromHtml(localize(info.iconName)));
        descriptionView.setText(Html.fromHtml(localize(info.iconName + "_desc")));
        subtitleView.setText(Html.fromHtml(localize(info.iconName + "_sub")));
        iconView.setImageResource(getResources().getIdentifier(info.iconName, "drawable", getContext().getPackageName()));
        remainingView.setText(Html.fromHtml(info.text));
    }

    /**
     * Constructor order is icon first, then the already-formatted HTML text for the remaining
     * view.
     */
    public static class RewardInfo {
        private String text;
        private String iconName;

        public RewardInfo(String icon, String text) {
            this.text = text;
            this.iconName = icon;
        }
    }

    public RewardCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
