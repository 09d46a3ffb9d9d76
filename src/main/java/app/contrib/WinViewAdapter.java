/*
 * Builds one ranked row per entry for a list of teams and their points. Row i shows rank i+1, the
 * name of the team whose id sits at index i of the id list, that team's points, and a bar in the
 * team's color whose width grows with the points. getCount follows the points list while getView
 * reads both lists at the same index, so the id list must be at least as long. Both lists are kept
 * by reference as passed in.
 */
package app.contrib;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.ui.AnimUtils;

import objects.Game;
import objects.Team;

import pes.vres.MainActivity;
import pes.vres.R;

public class WinViewAdapter extends BaseAdapter {
    private ArrayList<Integer> points;
    private ArrayList<Integer> teamIds;
    private Game g;

    public WinViewAdapter(Game game, ArrayList<Integer> pts, ArrayList<Integer> ids) {
        points = pts;
        teamIds = ids;
        g = game;
    }

    /**
     * Folds the list into a float maximum starting from -1, so [3, 7, 5] gives 7 and an empty list
     * gives -1.
     */
    private float max(ArrayList<Integer> pts) {
        float max = -1;
        for (Integer num : pts) {
            max = Math.max(num, max);
        }
        return max;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.win_view_row, null);
        // Round-trips the id through a String to get the Integer used as the key into the game's
        // team collection.
        Integer tid = Integer.valueOf(String.valueOf(teamIds.get(position)));
        Team team = g.getTeams().get(tid);

        float maxPoints = max(points);

        ((TextView)vi.findViewById(R.id.winViewRateTextView)).setText(String.format("#%d", position+1));
        ((TextView)vi.findViewById(R.id.winViewTeamName)).setText(g.getTeams().get(tid).getName());
        ((TextView)vi.findViewById(R.id.winViewPoints)).setText(String.format("%d", (int)(float)points.get(position)));

        ImageView bar = (ImageView)vi.findViewById(R.id.winViewScorebar);

        // Full bar width is half the screen width minus 50 dp in pixels; with a 1080-pixel screen
        // and 50 dp = 150 px, 30 points against a top score of 60 gives (540 - 150) × 0.5 = 195
        // px.
        ScaledRect r = new ScaledRect(0, 0, (int)(AnimUtils.getScreenWidth(MainActivity.getInstance())/2 - MainActivity.dpToPx(50, MainActivity.getInstance())), 25);

        // bar length is proportional to the team's share of the top score
        r.width = maxPoints != 0 ? r.width * ((float)points.get(position) / maxPoints) : 0;

        // Color.parseColor throws IllegalArgumentException if team.getColor() is not a color
        // string it accepts, such as #RRGGBB.
        AnimUtils.setBackground(new ColorDrawable(Color.parseColor(team.getColor())), bar);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)bar.getLayoutParams();
        layoutParams.width = (int)r.width;
        bar.setLayoutParams(layoutParams);

        return vi;
    }

    @Override
    public Integer getItem(int i) {
        return points.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return points.size();
    }
}
