/*
 * Robolectric tests of the app's stores. Each test runs between an openStores in setUp and a
 * shutdown in tearDown. One test checks what initialize leaves on disk and in the default
 * settings. Another saves a game built by newGame and reads it back. The third scores one turn,
 * saves the game and finds it again through fetchGames. Clearing the repository cache before each
 * read makes the checks see what was stored rather than the objects still held in memory.
 */
package vres.coredata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import objects.Answer;
import objects.Card;
import objects.Game;
import objects.Round;
import objects.Score;
import objects.Settings;
import objects.Team;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pes.vres.CardDatabase;

/** The game store as the app initializes it: first run, saving a new game, resuming a saved one. */
@RunWith(RobolectricTestRunner.class)
public class GameStoreTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        openStores(context);
    }

    @After
    public void tearDown() {
        // Pairs with the initialize in setUp, so the next test's setUp opens the stores anew.
        CoreDataHelper.shutdown();
    }

    /** The stores as a start opens them; the card database's tasks run at once. */
    public static void openStores(Context context) {
        CoreDataHelper.initialize(context, new CardDatabase.TaskRunner() {
            @Override
            public void post(Runnable runnable) {
                // The task runs on the calling thread before post returns, so work handed to post
                // is already done and no test has to wait for it.
                runnable.run();
            }

            @Override
            public boolean isReady() {
                return false;
            }
        });
    }

    /** A new game set up as the settings and team screens do it. */
    public static Game newGame(int teams, int rounds) {
        GameRepository repository = GameRepository.getInstance();
        Game game = repository.createGame();
        Settings settings = new Settings();
        // Rounds and teams are changed on a new Settings object seeded from the defaults, not on
        // the object getSettings returns; categories are never set here, so they stay as cloneFrom
        // left them.
        settings.cloneFrom(CoreDataHelper.getInstance().getSettings(), false);
        settings.setTeams(teams);
        settings.setRounds(rounds);
        repository.save(settings);
        game.setSettings(settings);
        List<Team> gameTeams = game.getTeams();
        // For teams = 3 this makes Team 1, Team 2 and Team 3 with indexes 0 to 2 and colors
        // #000000, #000001 and #000002. The color is plain concatenation, so a tenth team would
        // get the longer #0000010.
        for (int i = 0; i < teams; i++) {
            Team team = new Team();
            team.setGameId(game.getId());
            team.setName("Team " + (i + 1));
            team.setTeam_index(i);
            team.setColor("#00000" + i);
            repository.save(team);
            gameTeams.add(team);
        }
        repository.save(game);
        return game;
    }

    @Test
    public void firstRunCopiesAndOpensTheCardAsset() {
        // Both database files must exist as soon as initialize returns, because nothing between
        // setUp and this line waits for them.
        assertTrue(context.getDatabasePath("top10v62_encrypted.sqlite").exists());
        assertTrue(context.getDatabasePath("pes_vres_core_data.v1.sqlite").exists());

        Settings defaults = CoreDataHelper.getInstance().getSettings();
        assertEquals(Integer.valueOf(10), defaults.getRounds());
        assertEquals(Integer.valueOf(2), defaults.getTeams());
        assertEquals(Integer.valueOf(60), defaults.getTime());
        assertEquals(Integer.valueOf(7), defaults.getDifficulty());
        assertEquals(Integer.valueOf(1), defaults.getAgeRating());
        CardDatabase cards = CardDatabase.getInstance();
        // By default every category the card database lists is chosen. The candidate count below
        // uses the default difficulty 7 and age rating 1 checked just above.
        assertEquals(cards.getAllCategories().size(), defaults.getCategoriesArray().length);
        // Game start needs at least 240 cards for the default choice.
        assertTrue(cards.countCandidates(7, 1, defaults.getCategoriesArray()) >= 240);
    }

    @Test
    public void newGameWithSettingsAndTeamsIsSavedAndReadBack() {
        Game game = newGame(3, 5);
        // Dropping the cached objects makes find build a new Game from the store, which
        // assertNotSame confirms.
        GameRepository.getInstance().clearCache();

        Game loaded = GameRepository.getInstance().find(Game.class, game.getId());
        assertNotSame(game, loaded);
        assertEquals(Integer.valueOf(5), loaded.getSettings().getRounds());
        assertEquals(Integer.valueOf(3), loaded.getSettings().getTeams());
        // newGame never sets categories, so the eight expected here are those its Settings had
        // after cloneFrom.
        assertEquals(8, loaded.getSettings().getCategoriesArray().length);
        List<Team> teams = loaded.getTeams();
        assertEquals(3, teams.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(Integer.valueOf(i), teams.get(i).getTeam_index());
            assertEquals("Team " + (i + 1), teams.get(i).getName());
        }
    }

    @Test
    public void savedGameResumesWithItsRoundsAndScores() {
        Game game = newGame(2, 5);
        Round round = game.createNewRound(new ArrayList<>());
        List<Long> cardIds = new ArrayList<>();
        for (Card card : round.getSelectedCards()) {
            cardIds.add(card.getCard_id());
        }
        Team first = round.nextTeam();
        // A team's card is the one at the team's index among the selected cards; the first two of
        // its answers count as found.
        Card card = round.getSelectedCards().get(first.getTeam_index());
        List<Answer> found = Arrays.asList(card.getAnswers().get(0), card.getAnswers().get(1));
        game.createScoreForTeam(round, first, 4, 9, 0.5, found);
        GameRepository.getInstance().saveGame(game);
        GameRepository.getInstance().clearCache();

        Game resumed = null;
        for (Game g : CoreDataHelper.getInstance().fetchGames()) {
            if (g.getId().equals(game.getId())) resumed = g;
        }
        assertNotNull(resumed);
        assertEquals(1, resumed.getRounds().size());
        Round resumedRound = resumed.getRounds().get(0);
        assertEquals(1, resumedRound.getNumber());
        List<Long> resumedIds = new ArrayList<>();
        for (Card c : resumedRound.getSelectedCards()) {
            resumedIds.add(c.getCard_id());
            assertFalse(c.getAnswers().isEmpty());
        }
        assertEquals(cardIds, resumedIds);
        // Trace: the first nextTeam gave the team with index 0, which got score 4 with two given
        // answers; with that score stored, nextTeam moves on to index 1.
        Score score = resumedRound.getScores().get(0);
        assertEquals(Integer.valueOf(4), score.getScore());
        assertEquals(Integer.valueOf(0), score.getTeam().getTeam_index());
        assertEquals(2, score.getGivenAnswers().size());
        // The next turn is the second team's.
        assertEquals(Integer.valueOf(1), resumedRound.nextTeam().getTeam_index());
    }
}
