/*
 * Drives the phone game through MainActivity under Robolectric by tapping views of
 * ScreenNavigator's top screen and advancing the main looper so that screen transitions finish.
 * Each test gets a fresh activity with no network, and start deletes any saved games. The helpers
 * chain along a game's path: newGame goes through the settings and team colours to the first card,
 * startCard and tapAnswers play that card, score opens the scoreboard, and playTurn wraps one
 * whole turn. Assertions read CurrentGame for the game in memory and CoreDataHelper for what was
 * saved. After each test, MainActivityStartTest.endBillingThreads is called.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.contrib.CurrentGame;
import app.utils.PreferenceHelper;

import java.time.Duration;
import java.util.List;

import objects.Game;
import objects.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pes.vres.MainActivity;
import pes.vres.MainActivityStartTest;
import pes.vres.R;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

/** The phone game from MainActivity's menu: setup, a turn, the scoreboard, the end, resume. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealViewAnimator.class)
public class PhoneGameTest {

    /**
     * Built anew in start for every test, so no screen or view carries over between tests.
     */
    private MainActivity activity;

    @Before
    public void start() {
        // A start without a network (default config, no terms) and without the remove-ads offer.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // Written before the activity is built on the next line, so that the activity's setup can
        // already read the stored count.
        PreferenceHelper.setPreference(RuntimeEnvironment.getApplication(), "ask4Valid_v2", "numAsked_v2", 4);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start's posted work and first transition settle before the saved games are
        // fetched.
        idle(1);
        // Games saved by an earlier test of this run are not this test's.
        for (Game game : CoreDataHelper.getInstance().fetchGames()) {
            // Clears the store so counts asserted later, such as one saved game, cover only this
            // test's games.
            GameRepository.getInstance().deleteGame(game);
        }
    }

    /** Advances the clock in small steps, so the screens' transitions play out. */
    private static void idle(double seconds) {
        // Steps of 50 ms until the requested time is reached: idle(1) runs 20 steps for 1000 ms,
        // and idle(0.2) runs 4 steps (0, 50, 100, 150) for 200 ms.
        for (long ms = 0; ms < seconds * 1000; ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Runs whatever is due at the final clock time without moving the clock further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists the simple class names of every screen on the navigator's stack, bottom first,
     * separated by spaces; tests use it as an assertion message.
     */
    private static String screens() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < ScreenNavigator.getInstance().getScreenCount(); i++) {
            b.append(ScreenNavigator.getInstance().screens.get(i).getClass().getSimpleName()).append(' ');
        }
        return b.toString();
    }

    private static BaseScreen top() {
        return ScreenNavigator.getInstance().getTopScreen();
    }

    /**
     * Searches the top screen's root first, then the activity's whole decor view for text outside
     * that root; returns null when neither holds it.
     */
    private TextView text(String text) {
        TextView found = MainActivityStartTest.findText(top().getRootView(), text);
        return found != null ? found : MainActivityStartTest.findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * The text doubles as the assertion message, so a missing label fails with its own name.
     */
    private void tapText(String text) {
        TextView v = text(text);
        assertNotNull(text, v);
        v.performClick();
        idle(1);
    }

    /** Taps a view of the screen on top. */
    private void tap(int id) {
        // Searches only the top screen's root; an id that isn't there gives a NullPointerException
        // here.
        top().getRootView().findViewById(id).performClick();
        idle(1);
    }

    /** Each team row takes its own colour (row i, colour i). */
    private void chooseColours() {
        // Only laid-out rows are counted, and colours holds three ids, so at most three rows can
        // be coloured.
        ListView teams = activity.findViewById(R.id.teamSettingsListView);
        int[] colours = {R.id.teamSettingsColor0, R.id.teamSettingsColor1, R.id.teamSettingsColor2};
        for (int i = 0; i < teams.getChildCount(); i++) {
            teams.getChildAt(i).findViewById(colours[i]).performClick();
            idle(0.2);
        }
    }

    /** Play, the given rounds, colours, OK: the first turn's card. */
    private PlaycardFragment newGame(String rounds) {
        // Play either opens the settings directly or first asks about an existing saved game.
        tapText("Play");
        // When a saved game exists, choosing the new game leads on to the settings screen.
        if (text(activity.getString(R.string.GAME_EXISTS_NEW)) != null) {
            tapText(activity.getString(R.string.GAME_EXISTS_NEW));
        }
        // rounds is the visible label of a rounds option, for example "5".
        tapText(rounds);
        tap(R.id.settingsOkButton);
        chooseColours();
        tap(R.id.teamSettingsOkButton);
        // Extra time for the card screen's transition, so the cast below finds the card on top.
        idle(2);
        return (PlaycardFragment) top();
    }

    /** Taps the "get ready" card: the card's answers show and its timer starts. */
    private void startCard(PlaycardFragment card) {
        card.getStartView().getRootView().performClick();
        idle(1);
    }

    private void tapAnswers(PlaycardFragment card, int... positions) {
        ListView answers = card.getRootView().findViewById(R.id.answersListView);
        for (int p : positions) {
            // Position and id are both p; p indexes laid-out children, so it must be a row
            // currently on screen.
            answers.performItemClick(answers.getChildAt(p), p, p);
        }
    }

    /** OK on the card: the scoreboard, after its rows have animated and the round is saved. */
    private ScoreboardController score() {
        tap(R.id.playcardOkButton);
        idle(4);
        return (ScoreboardController) top();
    }

    /** One whole turn that finds the given answers, then the scoreboard's next button. */
    private void playTurn(int... answers) {
        // Assumes a card is on top; with no answers given, the turn ends with nothing found.
        PlaycardFragment card = (PlaycardFragment) top();
        startCard(card);
        tapAnswers(card, answers);
        score();
        tap(R.id.scoreboardOkButton);
        idle(1);
    }

    /**
     * Sums the grades of the current card's answers at the given positions; for example, grades 3
     * and 5 at positions 0 and 2 give 8.
     */
    private static int grades(PlaycardFragment card, int... positions) {
        int sum = 0;
        for (int p : positions) {
            sum += card.getCurrentCard().get().getAnswers().get(p).getGrade();
        }
        return sum;
    }

    @After
    public void endBilling() throws InterruptedException {
        // Runs after every test in this class.
        MainActivityStartTest.endBillingThreads();
    }

    @Test
    public void setupRefusesTeamsWithoutColourOrNameAndStartsTheSavedGame() {
        tapText("Play");
        assertTrue(top() instanceof SettingsFragment);
        // Chooses the 5-rounds option before confirming the settings.
        tapText("5");
        tap(R.id.settingsOkButton);
        assertTrue(top() instanceof TeamSettingsScreen);

        // OK with no colours chosen is refused.
        tap(R.id.teamSettingsOkButton);
        // The message is formatted with 1, the first team without a colour.
        assertNotNull(text(activity.getString(R.string.PLEASE_GIVE_COLOR, 1)));
        tapText(activity.getString(R.string.OK));

        chooseColours();
        ListView teams = activity.findViewById(R.id.teamSettingsListView);
        ((Team) teams.getAdapter().getItem(1)).setName("");
        idle(0.2);
        // The emptied name field shows the team's placeholder name.
        TextView nameField = (TextView) ((ViewGroup) ((ViewGroup) teams.getChildAt(1)).getChildAt(0)).getChildAt(2);
        // Row index 1 is team 2, so the placeholder is formatted with 2.
        assertEquals(activity.getString(R.string.PLH_TEAM_NAME, 2), nameField.getHint().toString());
        tap(R.id.teamSettingsOkButton);
        // The refusal names team 2, the one whose name is empty, and the team screen stays on top.
        assertNotNull(text(activity.getString(R.string.PLEASE_GIVE_NAME, 2)));
        assertTrue(top() instanceof TeamSettingsScreen);
        tapText(activity.getString(R.string.OK));

        ((Team) teams.getAdapter().getItem(1)).setName("Owls");
        // With both colours and a name set, OK is accepted and the first card opens.
        tap(R.id.teamSettingsOkButton);
        idle(2);
        assertTrue(top() instanceof PlaycardFragment);
        Game game = CurrentGame.getCurrent();
        // A non-null id shows that the game was saved when it started.
        assertNotNull(game.getId());
        assertEquals(5, game.getSettings().getRounds().intValue());
        assertEquals("Owls", game.getTeams().get(1).getName());
        // The setup screens are gone: back from the card leaves no settings behind it.
        assertEquals(screens(), 2, ScreenNavigator.getInstance().getScreenCount());
    }

    @Test
    public void categoriesMustNotBeEmptyAndTooFewCardsForTheChoiceStopTheStart() {
        tapText("Play");
        // The categories segment opens the category picker on top.
        tap(R.id.settingsCategoriesSegment);
        assertTrue(top() instanceof SelectCategoriesScreen);
        tap(R.id.selectCategoriesClearAllButton);
        // Confirming with every category cleared is refused with an error.
        tap(R.id.selectCategoriesOKButton);
        assertNotNull(text(activity.getString(R.string.error_categories_empty)));
        tapText(activity.getString(R.string.ok));

        GridView grid = top().getRootView().findViewById(R.id.selectCategoriesGridView);
        // Picks the first category cell, a single category.
        grid.getChildAt(0).performClick();
        idle(1);
        tap(R.id.selectCategoriesOKButton);
        idle(1);
        assertTrue(screens(), top() instanceof SettingsFragment);
        // Confirming the settings with that single category brings up the too-few-cards error and
        // keeps the settings on top.
        tap(R.id.settingsOkButton);
        // One category holds fewer than the 240 playable cards a game needs.
        assertNotNull(text(activity.getString(R.string.error_cards_filter_too_big)));
        assertTrue(top() instanceof SettingsFragment);
    }

    @Test
    public void aTurnShowsTheAnswersCountsTheFoundOnesAndEndsWhenTheTimeIsUp() throws Exception {
        tapText("Play");
        // Picks the 30-second option inside the seconds row, so the timer's wait below stays
        // short.
        MainActivityStartTest.findText(activity.findViewById(R.id.SettingsSecondsLL), "30").performClick();
        tap(R.id.settingsOkButton);
        chooseColours();
        tap(R.id.teamSettingsOkButton);
        idle(2);
        PlaycardFragment card = (PlaycardFragment) top();
        assertNotNull(text("Team 1:"));
        assertNotNull(text(activity.getString(R.string.START_GET_READY, 1)));

        startCard(card);
        ListView answers = card.getRootView().findViewById(R.id.answersListView);
        // The list shows one row per answer of the current card.
        assertEquals(card.getCurrentCard().get().getAnswers().size(), answers.getAdapter().getCount());
        tapAnswers(card, 0, 2);

        // The turn's timer counts real time (java.util.Timer): wait for the 30 seconds to run out.
        for (int i = 0; i < 400 && !Integer.valueOf(2).equals(card.getPhase().get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The real sleep gives the timer's own thread time to run; 400 passes of at least 100
            // ms cap the wait above the 30-second turn.
            Thread.sleep(100);
            idle(0.1);
        }
        // Phase 2 is the value the loop above waited for, reached only once time is up.
        assertEquals(Integer.valueOf(2), card.getPhase().get());
        assertTrue(card.timeExpired);
        // Time running out vibrates for 1000 ms.
        assertEquals(1000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(View.VISIBLE, card.getRootView().findViewById(R.id.playcardReferencesButton).getVisibility());

        // Read while the card is still current, before OK replaces it with the scoreboard.
        int expected = grades(card, 0, 2);
        ScoreboardController board = score();
        // Round 0's first score, team 1's, holds the same total in memory and in the saved game.
        assertEquals(expected, CurrentGame.getCurrent().getRounds().get(0).getScores().get(0).getScore().intValue());
        assertEquals(expected, CoreDataHelper.getInstance().fetchGames().get(0).getRounds().get(0).getScores().get(0).getScore().intValue());
        assertNotNull(board);
    }

    @Test
    public void theScoreboardLeadsToTheNextTeamAndRoundAndTheMenuKeepsTheGame() {
        PlaycardFragment first = newGame("5");
        startCard(first);
        tapAnswers(first, 1);
        int points = grades(first, 1);
        ScoreboardController board = score();
        ListView ranking = board.getRootView().findViewById(R.id.scoreboardListView);
        // One ranking row per team.
        assertEquals(2, ranking.getChildCount());
        // Row 0 holds Team 1 and the points from its single found answer.
        assertNotNull(MainActivityStartTest.findText(ranking.getChildAt(0), String.valueOf(points)));
        assertNotNull(MainActivityStartTest.findText(ranking.getChildAt(0), "Team 1"));
        tap(R.id.scoreboardOkButton);
        // The next card belongs to the second team.
        assertNotNull(text("Team 2:"));

        PlaycardFragment second = (PlaycardFragment) top();
        startCard(second);
        // The second team finds nothing in its turn.
        score();
        tap(R.id.scoreboardOkButton);
        assertNotNull(text("Team 1:"));
        // After both teams have played, the first team's get-ready text is formatted with round 2.
        assertNotNull(text(activity.getString(R.string.START_GET_READY, 2)));

        // Leaving through the card's menu button saves the game and shows the menu.
        tap(R.id.playcardMenuButton);
        idle(2);
        assertTrue(screens(), top() instanceof MenuScreen);
        List<Game> saved = CoreDataHelper.getInstance().fetchGames();
        assertEquals(1, saved.size());
        // The round not yet begun is dropped from the saved game (Game.chooseLastRound); the first round's two scores stay.
        assertEquals(1, saved.get(0).getRounds().size());
        // One score for each of the two teams.
        assertEquals(2, saved.get(0).getRounds().get(0).getScores().size());
    }

    @Test
    public void theLastRoundShowsTheWinnerAndPlayAgainKeepsTheTeams() {
        newGame("5");
        // Each round, team 1 finds answers 0 and 1 and team 2 finds none, so team 1 leads after
        // the fifth round.
        for (int round = 0; round < 5; round++) {
            playTurn(0, 1);
            playTurn();
        }
        assertTrue(top() instanceof WinFragment);
        assertNotNull(MainActivityStartTest.findText(top().getRootView(), "Game over"));

        Game finished = CurrentGame.getCurrent();
        assertEquals(finished.getTeams().get(0), Game.getWinners(finished).get(0));
        // Replay starts a new game with a new id, while the team count and colours carry over.
        tap(R.id.winViewReplayButton);
        idle(2);
        assertTrue(top() instanceof PlaycardFragment);
        Game again = CurrentGame.getCurrent();
        assertFalse(again.getId().equals(finished.getId()));
        assertEquals(2, again.getTeams().size());
        assertEquals(finished.getTeams().get(1).getColor(), again.getTeams().get(1).getColor());
    }

    @Test
    public void aTieOffersTheDeathMatchAndNoEndsInADraw() {
        newGame("5");
        // No team finds anything in any turn, so all five rounds end level.
        for (int round = 0; round < 5; round++) {
            playTurn();
            playTurn();
        }
        assertNotNull(text(activity.getString(R.string.its_a_tie)));
        // Accepting the death match keeps the game going with an extra round.
        tapText(activity.getString(R.string.yeah_deathmatch));
        idle(2);
        assertTrue(CurrentGame.getCurrent().getInDeathMatch());
        assertTrue(top() instanceof PlaycardFragment);
        // Only team 1 finds an answer, so the extra round ends with a single winner.
        playTurn(0);
        playTurn();
        assertTrue(top() instanceof WinFragment);
        assertEquals(1, Game.getWinners(CurrentGame.getCurrent()).size());
    }

    @Test
    public void resumeListsTheSavedGamesOpensOneWhereItStoppedAndDeletesThem() {
        // Plays one turn, moves on to team 2's card, and leaves through the menu, so one game is
        // saved mid-round.
        PlaycardFragment first = newGame("5");
        startCard(first);
        score();
        tap(R.id.scoreboardOkButton);
        tap(R.id.playcardMenuButton);
        idle(2);

        tapText("Play");
        // With a saved game, Play offers a resume, which opens the list of saved games.
        tapText(activity.getString(R.string.GAME_EXISTS_RESUME));
        idle(1);
        assertTrue(top() instanceof SelectGameViewModel);
        GridView grid = top().getRootView().findViewById(R.id.selectGameGridView);
        // Only the game saved above is listed, since start deleted the others.
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).performClick();
        idle(0.5);
        tap(R.id.selectGameOkButton);
        idle(3);
        // The resumed game opens at the scoreboard where it stopped.
        assertTrue(top() instanceof ScoreboardController);
        tap(R.id.scoreboardOkButton);
        // Play goes on with team 2 in round 1.
        assertNotNull(text("Team 2:"));
        assertNotNull(text(activity.getString(R.string.START_GET_READY, 1)));

        tap(R.id.playcardMenuButton);
        idle(2);
        tapText("Play");
        tapText(activity.getString(R.string.GAME_EXISTS_RESUME));
        idle(1);
        grid = top().getRootView().findViewById(R.id.selectGameGridView);
        // Each grid cell carries its own delete button; a confirmation follows.
        grid.getChildAt(0).findViewById(R.id.selectGameCellDeleteGame).performClick();
        idle(0.5);
        tapText(activity.getString(R.string.DELETE));
        // Confirming removes the game from the grid and from the store.
        assertEquals(0, grid.getAdapter().getCount());
        assertTrue(CoreDataHelper.getInstance().fetchGames().isEmpty());
    }
}
