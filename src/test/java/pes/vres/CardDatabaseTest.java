/*
 * Exercises the CardDatabase singleton on the stores that GameStoreTest opens before each test and
 * CoreDataHelper shuts down after it, with RewardManager initialised for the reward-based
 * allowances. Card picks and statistics are checked row by row with raw SQL through query against
 * the cards, card_category, answers, stats_card and stats_game tables. Games from
 * GameStoreTest.newGame supply the rounds, teams and selected cards used by the statistics,
 * replace-card and extra-time checks. One check clears GameRepository's cache and reloads a game
 * to confirm the stored order of a round's cards.
 */
package pes.vres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import app.rewards.RewardManager;

import objects.Answer;
import objects.Card;
import objects.Game;
import objects.Round;
import objects.Team;
import objects.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;
import vres.coredata.GameStoreTest;

/** Card picking, statistics, and the replace-card and extra-time allowances. */
@RunWith(RobolectricTestRunner.class)
public class CardDatabaseTest {

    /**
     * Both fields are set afresh in setUp before each test.
     */
    private Context context;
    private CardDatabase cards;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        GameStoreTest.openStores(context);
        // Initialised here because the replace-card test grants a reward through
        // User.rewardReason.
        RewardManager.init(context);
        cards = CardDatabase.getInstance();
    }

    @After
    public void tearDown() {
        CoreDataHelper.shutdown();
    }

    /**
     * Binds each argument as its string form, as rawQuery takes only String arguments, and fails
     * the test with the SQL as the message when no row comes back; the caller must close the
     * returned cursor.
     */
    private Cursor query(String sql, Object... args) {
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = String.valueOf(args[i]);
        Cursor c = cards.getDatabase().rawQuery(sql, strings);
        assertTrue(sql, c.moveToFirst());
        return c;
    }

    @Test
    public void cardsArePickedByDifficultyAgeAndCategoriesWithoutRepeats() {
        String[] categories = {"3", "7"};
        List<Card> used = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        for (int round = 0; round < 5; round++) {
            // Asks for four cards each round with the growing used list, so every round must avoid
            // all cards picked before it; the last argument differs each round.
            List<Card> picked = cards.pickCards(4, used, 1, 1, categories, 100 + round);
            assertEquals(4, picked.size());
            for (Card card : picked) {
                assertTrue("picked twice: " + card.getCard_id(), seen.add(card.getCard_id()));
                Cursor c = query("SELECT mean_success, age_rating, (SELECT category_id FROM card_category WHERE card_id = cards_id) AS cat"
                        + " FROM cards WHERE cards_id = ?", card.getCard_id());
                // The rules the pick is expected to follow for these arguments: mean_success above
                // 0.6, an age_rating other than 2, and category 3 or 7, the two requested.
                assertTrue(c.getDouble(0) > 0.6);
                assertTrue(c.getInt(1) != 2);
                assertTrue(c.getInt(2) == 3 || c.getInt(2) == 7);
                c.close();
                // Every picked card comes with ten answers, and none of them is adult-rated.
                assertEquals(10, card.getAnswers().size());
                for (Answer answer : card.getAnswers()) {
                    Cursor a = query("SELECT adult_rated FROM answers WHERE answers_id = ?", answer.getAnswer_id());
                    assertEquals(0, a.getInt(0));
                    a.close();
                }
            }
            used.addAll(picked);
        }
    }

    /**
     * The timeout fails the test if picking keeps searching for a fourth card that does not exist.
     */
    @Test(timeout = 60000)
    public void pickingFromTooFewEligibleCardsEndsWithAShortSelection() {
        // Only three easy animal cards are rated for children.
        List<Card> picked = cards.pickCards(4, new ArrayList<>(), 1, 0, new String[]{"2"}, 1);
        // Three of the four asked for: the pick returns what it found rather than repeating cards
        // to fill the count.
        assertEquals(3, picked.size());
    }

    @Test
    public void aScoreUpdatesCardAndGameStatistics() {
        Game game = GameStoreTest.newGame(2, 5);
        Calendar wednesday = Calendar.getInstance(TimeZone.getDefault());
        // A fixed Wednesday at noon in the default zone, so the weekday checked below does not
        // depend on when the test runs.
        wednesday.set(2024, Calendar.JANUARY, 10, 12, 0, 0);
        game.setStartDate(wednesday.getTimeInMillis());
        Round round = game.createNewRound(new ArrayList<>());
        Team team = round.nextTeam();
        Card card = round.getSelectedCards().get(0);
        game.createScoreForTeam(round, team, 3, 6, card.getMean_success(), new ArrayList<>());

        // Score 3 out of 6 is expected to store success 3 / 6 = 0.5 for the card, checked below.
        assertTrue(cards.saveCardScore(card, 3, 6));
        assertTrue(cards.saveGameScore(game, 3));
        // A second, lower score of 1 for the same game must leave the best score at 3 and still
        // count as one played game.
        assertTrue(cards.saveGameScore(game, 1));

        Map<String, Number> statistics = cards.getStatistics();
        assertEquals(1, statistics.get("kStatisticsPlayedCards").intValue());
        assertEquals(1, cards.countPlayedGames().intValue());
        Cursor c = query("SELECT success, score FROM stats_card WHERE card_id = ?", card.getCard_id());
        assertEquals(0.5, c.getDouble(0), 1e-6);
        c.close();
        Cursor g = query("SELECT best_score FROM stats_game");
        assertEquals(3, g.getInt(0));
        g.close();
        // The game counts on the weekday it was played (Wednesday = 3).
        assertEquals(1, cards.playsByWeekday().get(3).intValue());
    }

    @Test
    public void replaceCardFollowsTheTeamsAllowanceAndTheUsersRewards() {
        Game game = GameStoreTest.newGame(2, 5);
        Round round = game.createNewRound(new ArrayList<>());
        Team first = game.getTeams().get(0);
        Team second = game.getTeams().get(1);
        User player = new User();
        Card current = round.getSelectedCards().get(0);

        // A new team has no replacement yet, stored or not.
        assertFalse(cards.canReplaceCard(new Team(), player));
        assertFalse(cards.canReplaceCard(first, player));
        // With no allowance, availability is 0 and replaceCard returns null instead of swapping.
        assertEquals(0, cards.replaceCardAvailability(first, player).intValue());
        assertNull(cards.replaceCard(context, current, first, round, player, false));

        first.setRemainingCardReplacements(1);
        Set<Long> shown = new HashSet<>();
        for (Card c : round.getSelectedCards()) shown.add(c.getCard_id());
        // With one replacement the card is swapped for one not yet in the round, put at the same
        // index, and the allowance drops to 0.
        Card replacement = cards.replaceCard(context, current, first, round, player, false);
        assertNotNull(replacement);
        assertFalse(shown.contains(replacement.getCard_id()));
        assertSame(replacement, round.getSelectedCards().get(0));
        assertEquals(Integer.valueOf(0), first.getRemainingCardReplacements());
        assertFalse(cards.canReplaceCard(first, player));

        // A rewarded video gives the player a replacement; using it gives every team one and
        // this team spends its own.
        player.rewardReason(context, RewardManager.RewardType.ADMOB_REWARD_VIDEO.getId(), RewardManager.ReasonType.REPLACE_CARD.getId());
        assertTrue(cards.canReplaceCard(first, player));
        assertNotNull(cards.replaceCard(context, replacement, first, round, player, true));
        // Traced: the reward lifts both teams from 0 to 1, then the first team's replacement takes
        // it back to 0 while the second keeps 1 and the player has none left.
        assertEquals(Integer.valueOf(0), first.getRemainingCardReplacements());
        assertEquals(Integer.valueOf(1), second.getRemainingCardReplacements());
        assertFalse(player.canReplaceCard());

        // The round keeps its cards in team order when read back.
        Long firstCard = round.getSelectedCards().get(0).getCard_id();
        Long secondCard = round.getSelectedCards().get(1).getCard_id();
        // Clearing the cache makes find read the game back from storage rather than return the
        // objects already in memory.
        GameRepository.getInstance().clearCache();
        Round loaded = GameRepository.getInstance().find(Game.class, game.getId()).getRounds().get(0);
        // One selected card per team, two teams.
        assertEquals(2, loaded.getSelectedCards().size());
        assertEquals(firstCard, loaded.getSelectedCards().get(0).getCard_id());
        assertEquals(secondCard, loaded.getSelectedCards().get(1).getCard_id());
    }

    @Test
    public void extraTimeFollowsTheTeamsAllowance() {
        Game game = GameStoreTest.newGame(2, 5);
        Team team = game.getTeams().get(0);
        User player = new User();

        // Neither a blank team nor a new game's team starts with extra time, and useExtraTime
        // returns false instead of spending any.
        assertFalse(cards.canAddExtraTime(new Team(), player));
        assertFalse(cards.canAddExtraTime(team, player));
        assertFalse(cards.useExtraTime(context, team, player, false));

        team.setRemainingAdditionalTimeAdditions(1);
        // Traced: allowance 1, availability 1, useExtraTime true, allowance 0, and canAddExtraTime
        // false afterwards.
        assertEquals(1, cards.extraTimeAvailability(team, player).intValue());
        assertTrue(cards.useExtraTime(context, team, player, false));
        assertEquals(Integer.valueOf(0), team.getRemainingAdditionalTimeAdditions());
        assertFalse(cards.canAddExtraTime(team, player));
    }
}
