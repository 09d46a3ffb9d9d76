/*
 * Robolectric tests under the sw600dp qualifier drive MainActivity by tapping shown labels and
 * view ids, moving the main looper clock by set seconds after each step so delayed screen changes
 * finish. A new game goes Play, then five rounds, then one colour per team, then confirm, into
 * ScoreboardPlaycardFragment, where playTurn presses the split OK button twice for each turn. The
 * top screen is read from ScreenNavigator and the game from CurrentGame. Saved games are deleted
 * before and after each test because the store outlives a test.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.contrib.CurrentGame;
import app.utils.PreferenceHelper;

import java.time.Duration;

import objects.Game;
import objects.Round;
import objects.Score;
import objects.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

/** The tablet layout (sw600dp), from MainActivity's start: settings side by side, the split game, resume, popups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabletGameTest {

    private MainActivity activity;

    @Before
    public void start() {
        // A start without a network (default config, no terms) and without the remove-ads offer.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Set before the activity is built, so its start reads the value.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Run after start-up so a Play tap offers to resume a game only when the test itself saved
        // one.
        deleteSavedGames();
        idle(1);
    }

    /** The game store outlives a test: no saved games from an earlier one, none left for a later one. */
    @After
    public void deleteSavedGames() {
        for (Game game : CoreDataHelper.getInstance().fetchGames()) {
            GameRepository.getInstance().deleteGame(game);
        }
    }

    private static void idle(double seconds) {
        // Moves the clock by the seconds given, in whole milliseconds, and runs the tasks that
        // fall due. For example, idle(0.2) advances 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static BaseScreen top() {
        return ScreenNavigator.getInstance().getTopScreen();
    }

    private void tapText(String text) {
        View v = MainActivityStartTest.findText(activity.getWindow().getDecorView(), text);
        // The text serves as the failure message when no view shows it.
        assertNotNull(text, v);
        // A label takes the tap of the nearest view around it that takes taps (its cell).
        View target = v;
        // Climbs while the target takes no taps. At each parent, the first clickable child becomes
        // the target. For example, a label beside a clickable button in the same cell gives that
        // button. If nothing up to the root takes taps, the root is clicked.
        while (!target.isClickable() && target.getParent() instanceof ViewGroup) {
            target = (View) target.getParent();
            for (int i = 0; !target.isClickable() && i < ((ViewGroup) target).getChildCount(); i++) {
                if (((ViewGroup) target).getChildAt(i).isClickable()) {
                    target = ((ViewGroup) target).getChildAt(i);
                }
            }
        }
        target.performClick();
        idle(1);
    }

    private void tap(int id) {
        // The id must be present in the current layout.
        activity.findViewById(id).performClick();
        idle(1);
    }

    /** Each team row takes its own colour (row i, colour i). */
    private void chooseColours() {
        ListView teams = activity.findViewById(R.id.teamSettingsListView);
        for (int i = 0; i < teams.getChildCount(); i++) {
            // Row i taps the i-th of the two colour ids, so this expects the two team rows of
            // these games.
            teams.getChildAt(i).findViewById(new int[]{R.id.teamSettingsColor0, R.id.teamSettingsColor1}[i]).performClick();
            idle(0.2);
        }
    }

    /** Play, 5 rounds, colours, confirm: the split screen. */
    private ScoreboardPlaycardFragment newGame() {
        tapText("Play");
        tapText("5");
        chooseColours();
        tap(R.id.allSettingsOkButton);
        // Three seconds let the move to the split screen finish before the top screen is read.
        idle(3);
        return (ScoreboardPlaycardFragment) top();
    }

    /** One turn in the split screen: OK starts the card, the first {@code found} answers are tapped, OK scores it. */
    private void playTurn(ScoreboardPlaycardFragment split, int found) {
        tap(R.id.splitScoreboardPlaycardOkButton);
        ListView answers = split.getPlaycard().getRootView().findViewById(R.id.answersListView);
        for (int i = 0; i < found; i++) {
            // Taps the first found answers of the card shown in the split screen, passing each
            // position as the id too.
            answers.performItemClick(answers.getChildAt(i), i, i);
        }
        tap(R.id.splitScoreboardPlaycardOkButton);
        // Six seconds cover the scoring and the move to the next turn or to the win screen.
        idle(6);
    }

    /**
     * Adds every round's score of the team, matched by Team.equals. A team without scores gives 0.
     */
    private static int total(Game game, Team team) {
        int sum = 0;
        for (Round round : game.getRounds()) {
            for (Score score : round.getScores()) {
                if (score.getTeam().equals(team)) {
                    sum += score.getScore();
                }
            }
        }
        return sum;
    }

    @After
    public void endBilling() throws InterruptedException {
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void playOpensAllSettingsWhoseConfirmChecksTheTeamsAndWhoseMenuGoesBack() {
        tapText("Play");
        assertTrue(top() instanceof AllSettingsScreen);
        // Both sides at once, under one pair of buttons.
        assertNotNull(activity.findViewById(R.id.teamSettingsListView));
        // On a tablet the settings use the all-settings OK button, so the single-screen one is
        // absent.
        assertNull(activity.findViewById(R.id.settingsOkButton));
        tap(R.id.allSettingsMenuButton);
        assertNotNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), "Play"));

        tapText("Play");
        // Confirming without colours shows the PLEASE_GIVE_COLOR message for team 1 and keeps the
        // settings on top, and the message's OK closes it.
        tap(R.id.allSettingsOkButton);
        assertNotNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), activity.getString(R.string.PLEASE_GIVE_COLOR, 1)));
        assertTrue(top() instanceof AllSettingsScreen);
        tapText(activity.getString(R.string.OK));

        chooseColours();
        tap(R.id.allSettingsOkButton);
        idle(3);
        assertTrue(top() instanceof ScoreboardPlaycardFragment);
    }

    @Test
    public void theSplitScreenPlaysEveryTurnToTheWinScreen() {
        ScoreboardPlaycardFragment split = newGame();
        // Ten turns make five rounds of two teams. Even turns find two answers and odd turns none,
        // so team 1 leads, and the split screen must stay on top after every turn.
        for (int turn = 0; turn < 10; turn++) {
            assertTrue("turn " + turn, top() == split);
            playTurn(split, turn % 2 == 0 ? 2 : 0);  // team 1 wins: no tie-break
        }
        assertTrue(top() instanceof WinFragment);
        assertNotNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), "Team 1"));
        Game game = CurrentGame.getCurrent();
        assertEquals(5, game.getRounds().size());
        for (Round round : game.getRounds()) {
            assertEquals(2, round.getScores().size());
        }
    }

    @Test
    public void resumingASavedGameOpensTheSplitScreen() {
        ScoreboardPlaycardFragment split = newGame();
        // One turn scored, so the game left at the menu is saved part-way.
        playTurn(split, 1);
        // The split screen's menu button leaves to the menu; the game stays saved.
        activity.findViewById(R.id.splitScoreboardPlaycardMenuButton).performClick();
        idle(3);
        assertNotNull(MainActivityStartTest.findText(activity.getWindow().getDecorView(), "Play"));

        tapText("Play");
        tapText(activity.getString(R.string.GAME_EXISTS_RESUME));
        idle(2);
        assertTrue(top() instanceof SelectGameViewModel);
        ViewGroup grid = activity.findViewById(R.id.selectGameGridView);
        // The first cell is the only saved game, since the store was emptied in start().
        grid.getChildAt(0).performClick();
        idle(0.5);
        tap(R.id.selectGameOkButton);
        idle(2);
        assertTrue(top() instanceof ScoreboardPlaycardFragment);
    }

    @Test
    public void popupsTakeHalfTheWidthAndCategoriesOverlayTheSettings() {
        tapText("About");
        ViewGroup container = activity.findViewById(R.id.all_fragments_container);
        // The newest popup is the container's last child.
        View about = container.getChildAt(container.getChildCount() - 1);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Integer half of the screen width in pixels, so a width of 1201 gives 600.
        assertEquals(width / 2, about.getLayoutParams().width);
        activity.onBackPressed();
        idle(1);

        tapText("Play");
        // The categories grid opens in the fragments container over the settings, and its OK
        // removes it, leaving the all-settings screen on top with its OK button shown.
        tap(R.id.settingsCategoriesSegment);
        ViewGroup overlays = activity.findViewById(R.id.all_fragments_container);
        assertNotNull(overlays.findViewById(R.id.selectCategoriesGridView));
        tap(R.id.selectCategoriesOKButton);
        assertNull(overlays.findViewById(R.id.selectCategoriesGridView));
        assertTrue(top() instanceof AllSettingsScreen);
        assertTrue(activity.findViewById(R.id.allSettingsOkButton).isShown());
    }

    @Test
    public void theSplitScoreboardKeepsEachTeamsPointsAfterTheRanksChange() {
        ScoreboardPlaycardFragment split = newGame();
        playTurn(split, 0);
        playTurn(split, 3);  // team 2 goes first
        playTurn(split, 1);  // round 2: team 1 scores, the reused list is updated
        Game game = CurrentGame.getCurrent();
        ListView list = split.getScoreboard().getRootView().findViewById(R.id.scoreboardListView);
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Builds a new row from the adapter rather than reading a shown one, so each check
            // reflects the adapter's current data.
            View row = list.getAdapter().getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.teamName)).getText().toString();
            for (Team team : game.getTeams()) {
                if (team.getName().equals(name)) {
                    // Each row's points must equal the summed scores of the team with that row's
                    // name.
                    assertEquals(name, String.valueOf(total(game, team)),
                            ((TextView) row.findViewById(R.id.points)).getText().toString());
                }
            }
        }
    }
}
