/*
 * Backs the saved-games GridView with its own copy of the game list, creating or reusing a
 * SelectGameCell for each position and marking the one equal to selectedGame. The caller's
 * listener is wrapped: detail taps pass straight through, while a cell's play callback asks for
 * confirmation and then deletes the game from GameRepository and from the grid.
 */
package pes.vres;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import controls.cells.SelectGameCell;
import objects.Game;
import vres.coredata.GameRepository;

/** The saved-games grid: one select_game_cell per game, the selected one highlighted. */
public class GameGridAdapter extends BaseAdapter {
    private final GridView gridView;
    private final List<Game> games;
    // Held here: the cells keep the listener only weakly.
    private final SelectGameCell.GameActionListener listener;
    private Game selectedGame;

    public GameGridAdapter(GridView gridView, List<Game> games, SelectGameCell.GameActionListener listener) {
        this.gridView = gridView;
        // A copy, so later changes to the caller's list do not reach the grid, and removals here
        // do not reach the caller.
        this.games = new ArrayList<>(games);
        // A cell's delete icon (onPlay) deletes its game once confirmed; a tap (onDetails) selects it.
        this.listener = new SelectGameCell.GameActionListener() {
            @Override
            public void onPlay(Game game) {
                confirmDelete(game);
            }

            @Override
            public void onDetails(Game game) {
                listener.onDetails(game);
            }
        };
    }

    private void confirmDelete(final Game game) {
        AlertView.builder(gridView.getContext())
                .setTitle(R.string.DELETE_GAME_TTL)
                .setMessage(R.string.DELETE_GAME_MSG)
                .addButton(R.string.DELETE, new controls.ActionClickListener<Object>() {
                    @Override
                    public void onAction(Object data) {
                        GameRepository.getInstance().deleteGame(game);
                        games.remove(game);
                        // The selection is cleared if it was the deleted game, so no cell stays
                        // highlighted for it.
                        if (game.equals(selectedGame)) {
                            selectedGame = null;
                        }
                        notifyDataSetChanged();
                    }
                })
                .show();
    }

    public void setSelectedGame(Game game) {
        // No refresh happens here; the highlight moves when cells are next bound, for example
        // after notifyDataSetChanged.
        this.selectedGame = game;
    }

    /** Empties the grid; the games stay stored. */
    public void clearGames() {
        games.clear();
        selectedGame = null;
        notifyDataSetChanged();
    }

    /** Deletes every listed game from storage and empties the grid. */
    public void deleteAllGames() {
        // Each game is deleted from storage first; clearGames then empties the list, drops the
        // selection and refreshes.
        for (Game game : games) {
            GameRepository.getInstance().deleteGame(game);
        }
        clearGames();
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Game getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift after a game is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled SelectGameCell is rebound; any other view is replaced by a freshly inflated
        // cell.
        SelectGameCell cell = convertView instanceof SelectGameCell ? (SelectGameCell) convertView
                : (SelectGameCell) LayoutInflater.from(gridView.getContext()).inflate(R.layout.select_game_cell, parent, false);
        Game game = games.get(position);
        cell.bindGame(game, game.equals(selectedGame), listener);
        return cell;
    }
}
