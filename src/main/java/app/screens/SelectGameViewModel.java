/*
 * Lists saved games in a grid so the user can pick one and play it. Games come from the list
 * passed in or from CoreDataHelper, are sorted with LastPlayedComparator and loaded behind a
 * loader that populateGames hides once the adapter is set. Tapping a game's details stores it in
 * selectedGame and highlights it, and onPlayClick sends that game to a scoreboard screen chosen by
 * device type and whether the game should end. While the screen is visible a local broadcast
 * reloads the list, and the clear-all button shows an inline delete icon this class supplies.
 */
package app.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import controls.ActionClickListener;
import controls.BitmapUtils;
import controls.cells.SelectGameCell;

import fragments.CustomLoaderFragment;

import app.contrib.CurrentGame;
import app.contrib.LastPlayedComparator;

import icons.DeleteIcon;

import app.databinding.PlayerSelectBaseBinding;

import app.utils.HtmlImageGetter;

import vres.coredata.CoreDataHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import objects.Game;
import objects.Score;
import objects.Team;

import pes.vres.AlertView;
import pes.vres.GameGridAdapter;
import pes.vres.MainActivity;
import pes.vres.R;

public class SelectGameViewModel extends RewardShareBase<PlayerSelectBaseBinding> implements HtmlImageGetter.DrawableProvider {
    /**
     * Set each time setGridAdapter runs; onDeleteAllClick deletes through it.
     */
    private GameGridAdapter gameAdapter;
    private ObservableField<Game> selectedGame = new ObservableField<>();

    /**
     * Registered in onViewDidAppear and unregistered in onViewDidDisappear, so broadcasts reload
     * the list only while the screen is visible; reloading passes null, so games are fetched again
     * from CoreDataHelper.
     */
    private BroadcastReceiver gamesUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            post(this::reloadGames);
        }

        private void reloadGames() {
            loadGames(null);
        }
    };


    public SelectGameViewModel(Context context, List<Game> reselectGames) {
        super(BaseScreen.ScreenType.SELECT_GAME, context, R.layout.select_game);

        Map<String, HtmlImageGetter.DrawableProvider> images = new HashMap<>();
        // The key must equal the img src in txt and the name checked in getDrawable.
        images.put("clear_icon", this);

        // The result is the delete_all text, a space and <img src="clear_icon"/>, which is passed
        // with the map to setHtmlWithImages.
        String txt = String.format(Locale.US, "%s <img src=\"%s\"/>", getContext().getString(R.string.delete_all), "clear_icon");
        TextView clearAll = findView(R.id.selectGameClearAllButton);

        HtmlImageGetter.setHtmlWithImages(clearAll, txt, images);

        loadGames(reselectGames);
    }

    /**
     * A non-null preSelected list is used as given and sorted in place, so the caller's list is
     * reordered too. The loader is hidden only after the adapter is attached.
     */
    private void populateGames(List<Game> preSelected, CustomLoaderFragment loader) {
        List<Game> gameList = preSelected != null
                ? preSelected
                : CoreDataHelper.getInstance().fetchGames();

        Collections.sort(gameList, new LastPlayedComparator());
        setGridAdapter(gameList);

        MainActivity.hideLoader(loader);
    }

    private void setGridAdapter(final List<Game> games) {
        final GridView gridView = (GridView)getRootView().findViewById(R.id.selectGameGridView);
        // The new adapter is stored in gameAdapter and is also read back from the grid inside
        // onDetails.
        gridView.setAdapter(gameAdapter = new GameGridAdapter(gridView, games, new SelectGameCell.GameActionListener() {
            @Override
            public void onDetails(Game selected) {
                selectedGame.set(selected);

                GameGridAdapter ga = (GameGridAdapter)gridView.getAdapter();
                ga.setSelectedGame(selected);
                ga.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Calls clearGames on whatever adapter the grid currently holds; onPlayClick calls this before
     * starting play.
     */
    public void refreshGrid() {
        GridView grid = getRootView().findViewById(R.id.selectGameGridView);
        GameGridAdapter adapter = (GameGridAdapter)grid.getAdapter();

        adapter.clearGames();
    }


    /**
     * Deletion runs only from the DELETE button's action.
     */
    public void onDeleteAllClick(View view) {
        AlertView.builder(getContext())
                .setTitle(R.string.DELETE_GAME_TTL)
                .setMessage(R.string.DELETE_ALL_GAMES_MSG)
                .addButton(R.string.DELETE, new ActionClickListener<Object>() {
                    @Override
                    public void onAction(Object data) {
                        gameAdapter.deleteAllGames();
                    }
                })
                .show();
    }

    /**
     * Does nothing until a game is selected. The game is adjusted for category changes and saved
     * first; an IllegalArgumentException from the save is printed and play still goes ahead.
     */
    public void onPlayClick(View view) {
        final Game game = selectedGame.get();
        if (game == null)
            return;

        refreshGrid();

        game.fixForCategoriesUpdate();
        try {
            game.update();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        final Score score = MainActivity.getScore(game);

        // Non-tablets always get a ScoreboardController. On tablets an unfinished game opens a
        // ScoreboardPlaycardFragment, and a game that should end is finished, unless death match
        // is enabled and there are several winners, in which case a tie-break dialog is shown.
        if (MainActivity.isTablet()) {

            if (game.shouldEnd()) {
                final List<Team> winners = Game.getWinners(game);
                // A tie between several winners offers a death match
                if (MainActivity.deathMatchEnabled && winners.size() > 1) {
                    // Three actions: the first marks the game and each winning team as in death
                    // match and reopens play with a freshly fetched score, the second finishes the
                    // game from CurrentGame.getCurrent with its winners, and the third does
                    // nothing.
                    ScoreboardController.showTieBreakDialog(new ActionClickListener[]{
                            new ActionClickListener<Void>() {
                                @Override
                                public void onAction(Void data) {
                                    Score score = MainActivity.getScore(game);
                                    final List<Team> winners = Game.getWinners(game);

                                    game.setInDeathMatch(true);
                                    for (Team team : winners) {
                                        team.setInDeathMatch(true);
                                    }

                                    ScoreboardPlaycardFragment sbpf = new ScoreboardPlaycardFragment(MainActivity.getInstance(), game, score);
                                    MainActivity.getInstance().pushScreen(sbpf);
                                }
                            },

                            new ActionClickListener<Void>() {
                                @Override
                                public void onAction(Void data) {
                                    final Game game = CurrentGame.getCurrent();
                                    final List<Team> winners = Game.getWinners(game);
                                    ScoreboardController.finishGame(game, winners);
                                }
                            },

                            AlertView.noOpAction
                    });
                }
                else {
                    ScoreboardController.finishGame(game, winners);
                }
            } else {
                ScoreboardPlaycardFragment sbpf = new ScoreboardPlaycardFragment(MainActivity.getInstance(), game, score);
                MainActivity.getInstance().pushScreen(sbpf);
            }
        } else {
            ScoreboardController controller = new ScoreboardController(MainActivity.getInstance(), score, game, true);
            MainActivity.getInstance().pushScreen(controller);
        }
    }


    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(gamesUpdatedReceiver, new IntentFilter("gr.pesvres.GAMES_UPDATED_ACTION"));
    }

    @Override
    public void onViewDidDisappear() {
        super.onViewDidDisappear();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gamesUpdatedReceiver);
    }

    @Override
    public Drawable getDrawable(String name) {
        // For the name registered in the constructor, returns a pressed-state drawable built from
        // a black and a red DeleteIcon; any other name gets null.
        if ("clear_icon".equals(name)) {
            return BitmapUtils.createPressedStateDrawable(new DeleteIcon(Color.BLACK), new DeleteIcon(Color.RED));
        }

        return null;
    }


    /**
     * The loader fragment created here is handed to populateGames, which hides it when the grid is
     * filled.
     */
    private void loadGames(List<Game> gameList) {
        MainActivity.showLoader(true, MainActivity.getLocalizedString(R.string.LOADING_GAMES),
                customLoaderFragment -> populateGames(gameList, customLoaderFragment));
    }


    @Override
    protected void bindBinding(PlayerSelectBaseBinding binding) {
        binding.setViewModel(this);
    }

    public ObservableField<Game> getSelectedGame() {
        return selectedGame;
    }

    public void onCancelClick(View view) {
        MainActivity.getInstance().navigateBack();
    }

    @Override
    protected RelativeLayout getDialogContainer() {
        return MainActivity.getInstance().findViewById(R.id.all_fragments_container);
    }
}
