/*
 * Shows a game's general settings panel and its team settings panel together on one screen. Each
 * panel's root view is placed in its own container, and each panel's bottom bar is removed. A
 * listener keeps the two panels in step. When the settings panel reports a change of teams, the
 * game's teams are rebuilt, the settings and the game are saved, and the team list is reloaded.
 * Confirming validates and saves the settings, and only a save that reports success starts the
 * game through the team panel.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import analytics.FirebaseLogger;

import app.databinding.SettingsBindingBase;

import objects.Game;
import objects.Settings;

import pes.vres.MainActivity;
import pes.vres.R;

import vres.coredata.GameRepository;

public class AllSettingsScreen extends ScreenNavigator.NavigableScreen<SettingsBindingBase> {

    private final Game game;
    private final SettingsFragment settingsScreen;
    private final TeamSettingsScreen teamScreen;
    /**
     * createTeams runs first and resetAdapter runs last. This way the saved game already carries
     * the new settings and teams, and the team list is reloaded from that saved state.
     */
    private final SettingsFragment.TeamsChangedListener settingsListener = new SettingsFragment.TeamsChangedListener() {
        @Override
        public void onTeamsChanged(Settings newSettings, int numTeams) {
            settingsScreen.createTeams(game);
            GameRepository.getInstance().saveSettings(newSettings);
            game.setSettings(newSettings);
            GameRepository.getInstance().saveGame(game);
            teamScreen.resetAdapter();
        }
    };

    @Override
    protected void bindBinding(SettingsBindingBase binding) {
        binding.setViewModel(this);
    }

    public AllSettingsScreen(Context c, Game game) {
        super(ScreenType.ALL_SETTINGS, c, R.layout.allsettings);
        this.game = game;
        this.settingsScreen = new SettingsFragment(c, game);
        RelativeLayout container = (RelativeLayout) findView(R.id.allSettingsSettingsContainer);
        container.addView(this.settingsScreen.getRootView());
        this.settingsScreen.removeBottomBar();
        this.teamScreen = new TeamSettingsScreen(c, game);
        this.teamScreen.removeBottomBar();
        container = (RelativeLayout) findView(R.id.allSettingsTeamSettingsContainer);
        // The -1, -1 layout params are MATCH_PARENT in both directions, so the team panel fills
        // its container.
        container.addView(this.teamScreen.getRootView(), new RelativeLayout.LayoutParams(-1, -1));

        this.settingsScreen.setTeamsListener(settingsListener);
        // The listener is called once by hand so the current settings are saved and the team panel
        // matches them before the user changes anything. It has to run after both panels are
        // assigned, because the listener uses both fields.
        this.settingsListener.onTeamsChanged(this.settingsScreen.getSettings(), this.settingsScreen.getSettings().getTeams());

        FirebaseLogger.getInstance().logEvent("All_Settings");

    }

    public void onMenuClick(View v) {
        MainActivity.getInstance().returnToMenu();
    }

    public void onConfirmClick(View v) {
        settingsScreen.validateAndSave(this::onSettingsApplied);
    }

    private void onSettingsApplied(Boolean applied) {
        // Boolean.TRUE.equals treats a null result the same as false and avoids unboxing, so a
        // null callback value does nothing instead of throwing.
        if (Boolean.TRUE.equals(applied)) {
            this.teamScreen.startGame(null);
        }
    }

}
