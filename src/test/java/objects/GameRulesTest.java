/*
 * Plays small games through Game and Round on the stores that GameStoreTest opens, and checks when
 * a game ends, who wins, ties, and death-match rounds. playRound drives every round: it creates
 * the round, scores teams in the order Round.nextTeam gives, and calls insertLostTeams after each
 * score so teams that are out get their automatic entries. Stores are opened before each test and
 * shut down through CoreDataHelper after it.
 */
package objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameStoreTest;

/** The rules a game rests on: totals over complete rounds, winners and ties, the end, death-match elimination. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        GameStoreTest.openStores(context);
    }

    @After
    public void tearDown() {
        CoreDataHelper.shutdown();
    }

    /** One round in which each team in turn scores the given points (the team's found grades). */
    public static Round playRound(Game game, int... points) {
        Round round = game.createNewRound(new ArrayList<>());
        for (int p : points) {
            // Stops once every team has a score, so surplus points are ignored; because
            // insertLostTeams fills in teams that are out, fewer points than teams can complete a
            // round.
            if (round.getScores().size() == game.getTeams().size()) {
                break;
            }
            // The 10 and 0.5 arguments are the same for every score, so teams differ only in their
            // points.
            game.createScoreForTeam(round, round.nextTeam(), p, 10, 0.5, new ArrayList<>());
            game.insertLostTeams(round);
        }
        return round;
    }

    @Test
    public void theWinnerHasTheHighestTotalOverCompleteRoundsAndTheGameEndsAfterTheLastRound() {
        Game game = GameStoreTest.newGame(2, 2);
        playRound(game, 3, 5);
        assertFalse(game.shouldEnd());
        playRound(game, 4, 1);
        assertTrue(game.shouldEnd());
        // Totals over the two rounds are 3 + 4 = 7 against 5 + 1 = 6, so only the first team wins.
        assertEquals(Arrays.asList(game.getTeams().get(0)), Game.getWinners(game));
    }

    @Test
    public void equalTotalsAreATieBetweenThoseTeams() {
        Game game = GameStoreTest.newGame(3, 1);
        playRound(game, 4, 4, 2);
        List<Team> winners = Game.getWinners(game);
        // Totals 4, 4 and 2: both teams on 4 come back as winners, in team order.
        assertEquals(Arrays.asList(game.getTeams().get(0), game.getTeams().get(1)), winners);
    }

    @Test
    public void inADeathMatchOnlyTheTiedTeamsPlayAndTheOthersGetNothing() {
        Game game = GameStoreTest.newGame(3, 1);
        // The first and third teams tie on 4; the second, on 2, is left out of the death match.
        playRound(game, 4, 2, 4);
        game.setInDeathMatch(true);
        for (Team team : Game.getWinners(game)) {
            team.setInDeathMatch(true);
        }
        Round extra = playRound(game, 6, 1);
        // The second team is out: it got an automatic 0 and the third team played after the first.
        assertEquals(3, extra.getScores().size());
        assertEquals(game.getTeams().get(1), extra.getScores().get(1).getTeam());
        assertEquals(0, extra.getScores().get(1).getScore().intValue());
        assertEquals(1, extra.getScores().get(2).getScore().intValue());
        // After the extra round the tied teams have 4 + 6 = 10 against 4 + 1 = 5, so only the
        // first team wins.
        assertEquals(Arrays.asList(game.getTeams().get(0)), Game.getWinners(game));
    }
}
