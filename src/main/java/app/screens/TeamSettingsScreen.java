/*
 * Team setup screen for one game. The constructor makes that game current and attaches a
 * TeamSettingsAdapter over its teams. A toggle listener keeps the set of taken colors in step with
 * each team's color and refreshes the list after every change. startGame checks that every team
 * has a color and a name, alerts about and logs the first team that lacks one, and only then
 * prepares and runs the game start. clearTeams empties the current game's teams and navigates
 * back.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.contrib.CurrentGame;
import app.contrib.TeamSettingsAdapter;
import app.databinding.TeamSettingsBaseBinding;
import app.utils.GameStarter;

import controls.MenuButton;

import java.util.HashSet;

import objects.Game;
import objects.Team;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

public class TeamSettingsScreen extends RewardShareBase<TeamSettingsBaseBinding> {

    /**
     * Colors currently held by teams. It is passed to the adapter and replaced by an empty set on
     * each resetAdapter call.
     */
    private HashSet<String> usedColors;
    private ListView teamList;

    public TeamSettingsScreen(Context context, Game game) {
        super(ScreenType.TEAM_SETTINGS, context, R.layout.team_settings);
        MenuButton backButton = rootView.findViewById(R.id.teamSettingsMenuButton);
        backButton.setTitle(R.string.BACK);
        teamList = rootView.findViewById(R.id.teamSettingsListView);
        // Set before resetAdapter, because the adapter is built from CurrentGame.getCurrent().
        CurrentGame.setCurrent(game);
        resetAdapter();
    }

    private void refreshTeamList() {

        // The first call creates the adapter; later calls only push the color set and request a
        // redraw.
        if (teamList.getAdapter() == null) {
            TeamSettingsAdapter adapter = new TeamSettingsAdapter(getContext(), CurrentGame.getCurrent(), usedColors, colorListener);
            teamList.setAdapter(adapter);
            teamList.setCacheColorHint(0);
        } else {
            TeamSettingsAdapter adapter = (TeamSettingsAdapter) teamList.getAdapter();
            adapter.setTeamNames(usedColors);
            adapter.notifyDataSetChanged();
        }
    }


    public void clearTeams(View view) {
        CurrentGame.getCurrent().getTeams().clear();
        MainActivity.getInstance().navigateBack();
    }

    public void resetAdapter() {
        // Clearing the adapter makes refreshTeamList build a new one bound to the new empty color
        // set.
        teamList.setAdapter(null);
        usedColors = new HashSet<>();
        refreshTeamList();
    }




    private TeamSettingsAdapter.TeamToggleListener colorListener = new TeamSettingsAdapter.TeamToggleListener() {

        @Override public void onToggle(Team team, String color, boolean toggleOn) {
            // Frees the team's previous color first, so each team holds at most one color in the
            // set. Toggling on adds and assigns the new color; toggling off removes it again and
            // clears the team's color. For example, a red team toggling blue on leaves the set
            // without red and with blue.
            String c = team.getColor();
            if (c != null) {
                usedColors.remove(c);
            }
            usedColors.add(color);
            if (toggleOn) {
                team.setColor(color);
            } else {
                usedColors.remove(color);
                team.setColor(null);
            }
            refreshTeamList();
        }
    };

    public void removeBottomBar() {
        View bottomLinearLayout = findView(R.id.teamSettingsBottomLinearLayout);
        ViewGroup parent = (ViewGroup) bottomLinearLayout.getParent();
        if (parent != null) {
            parent.removeView(findView(R.id.teamSettingsBottomLinearLayout));
        }
    }

    public void startGame(View view) {
        int index = 0;
        for (Team t : CurrentGame.getCurrent().getTeams()) {
            // Teams are checked in order, color before name. index + 1 gives a 1-based team
            // number, so a second team with no color is reported as team 2.
            if (t.getColor() == null || t.getColor().length() == 0) {
                AlertView.builder(getContext())
                        .setTitle(R.string.TEAM_COLOR)
                        .setMessage(getContext().getString(R.string.PLEASE_GIVE_COLOR, index + 1))
                        .addButton(R.string.OK, AlertView.noOpAction)
                        .show();
                MainActivity.logEvent("START GAME", String.format(MainActivity.getLocalizedString(R.string.PLEASE_GIVE_COLOR), index + 1));
                return;
            }
            if (t.getName() == null || t.getName().length() == 0)  {
                AlertView.builder(getContext())
                        .setTitle(R.string.TEAM_NAME)
                        .setMessage(getContext().getString(R.string.PLEASE_GIVE_NAME, index + 1))
                        .addButton(R.string.OK, AlertView.noOpAction)
                        .show();
                MainActivity.logEvent("START GAME", String.format(MainActivity.getLocalizedString(R.string.PLEASE_GIVE_NAME), index + 1));
                return;
            }
            index ++;
        }

        // Reached only when every team passed both checks, which includes the case of an empty
        // team list.
        MainActivity.prepareGameStart();
        new GameStarter(getContext(), false).run();
    }

    @Override protected void bindBinding(TeamSettingsBaseBinding binding) {
    binding.setViewModel(this);
}

    @Override protected RelativeLayout getDialogContainer() {
        return MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }
}
