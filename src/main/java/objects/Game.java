/*
 * Holds one game's settings, teams and rounds, stores it through a greenDAO session and mirrors it
 * to a cloud database node. Settings, teams and rounds are loaded from the attached DaoSession on
 * first access and then cached in fields, so a loaded Game needs __setDaoSession before those
 * getters run. Play goes through createNewRound, then createScoreForTeam for each team, with
 * shouldEnd and getWinners judging the finish. readFromCloudDatabase and writeToCloudDatabase use
 * the same node layout: scalar fields first, then settings under "s", teams under "t" and rounds
 * under "r".
 */
package objects;

import android.os.Bundle;

import analytics.FirebaseLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vres.coredata.CoreDataHelper;
import vres.coredata.GameRepository;

import n1.CloudDatabaseNode;
import n1.CloudDatabaseWrapper;
import n1.CloudSyncable;
import n1.NodeFactory;
import n1.RealtimeDatabaseManager;
import n1.TeamUtils;

import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.greendao.DaoException;

import pes.vres.MainActivity;
import pes.vres.CardDatabase;

public class Game implements Storable, CloudSyncable {
    private static final String TAG = "Game";
    /**
     * Evaluates to 600,000 ms; it is declared non-final, so its value can be reassigned at run
     * time.
     */
    public static long VALID_DURATION_PER_ROUND_MILLISECONDS = 1000 * 60 * 10; //10 mins
    private Long id;

    /**
     * The cached to-one Settings, valid only while settings__resolvedKey equals settingsId;
     * otherwise getSettings reloads it.
     */
    private Settings settings;
    /**
     * Null means not yet loaded; resetTeams and resetRounds set these back to null so the next
     * getter queries again.
     */
    private List<Team> teams;
    private List<Round> rounds;

    private Long last_date_played;
    private boolean inDeathMatch;
    /**
     * Accumulated play time in milliseconds, increased by updateDuration.
     */
    private long duration;
    private Long startDate;
    private Long endDate;
    private Long settingsId;

    /**
     * Set by markStartDuration; the full constructor does not take it and writeToCloudDatabase
     * does not write it.
     */
    private long startRoundTimestamp;

    /**
     * Sync timestamps returned by the CloudSyncable getters; the setFirebase* setters write these
     * same fields.
     */
    private long firebaseLastUpdate;
    private long firebaseLastRemoteUpdate;

    public Game() {
    }

    public Game(Long id) {
        this.id = id;
    }

    /**
     * Sums each team's score over complete rounds and returns every team whose total equals the
     * highest. Totals are kept by position: slot i of teamsScore belongs to the i-th team in
     * getTeams() and receives the i-th score of each round, so both lists must be in the same
     * order. Example: two teams with round scores (3,5) and (4,1) get totals 7 and 6, so only the
     * first team is returned; equal totals return both teams.
     */
    public static List<Team> getWinners(Game game) {
        List<Integer> teamsScore = new ArrayList<>();
        HashMap<Integer, Integer> scoreBoard = new HashMap<>();

        // Seeds both tallies with zero. The second loop re-zeroes them by list position and by
        // team_index, so scoreBoard holds keys 0..n-1 plus every team_index.
        int teamCount = 0;
        for (Team team :
                game.getTeams()) {
            teamsScore.add(0);
            scoreBoard.put(teamCount, 0);
            teamCount++;
        }

        for (Team team : game.getTeams()) {
            teamsScore.set(game.getTeams().indexOf(team), 0);
            scoreBoard.put(team.getTeam_index(), 0);
        }

        for (Round round : game.getRounds()) {
            List<Score> scores = round.getScores();

            // A round that is still missing a team's score is left out of the totals.
            if (scores.size() != game.teams.size())
                continue;

            for (Score score : round.getScores()) {
                // indexOf returns the first equal element, so the score's position in the round
                // list selects its slot.
                int score_teamIndex = round.getScores().indexOf(score);
                int team_score = score.getScore();
                teamsScore.set(score_teamIndex, teamsScore.get(score_teamIndex) + team_score);
                // Keeps the running total under the scoring team's team_index as well.
                scoreBoard.put(score.getTeam().getTeam_index(), teamsScore.get(score_teamIndex));
            }
        }

        // The maximum includes the zero seeds; with no teams the map is empty, maxValue returns -1
        // and no winner is added.
        int maxScore = maxValue(scoreBoard);

        List<Team> winners = new ArrayList<>();
        int teamIndex = 0;

        for (Integer sc : teamsScore) {
            // Comparing an Integer with an int unboxes the Integer, so values are compared, not
            // references.
            if (sc == maxScore) {
                Team t = game.getTeams().get(teamIndex);
                winners.add(t);
            }
            teamIndex++;
        }

        return winners;
    }

    /**
     * Returns false instead of throwing when the loaded graph breaks a limit: settings present, 2
     * to 4 teams, and each round non-null with between 1 and teams.size() scores. Each score must
     * also have a value, a team and at most 10 given answers. Only AssertionError is caught, so a
     * DaoException from a detached game still propagates. The first failed check's message is
     * printed with the stack trace.
     */
    public static boolean isDBValid(Game game) {
        boolean valid = false;
        try {
            assertion(game.getSettings() != null, "settings is null");
            List<Team> teams = game.getTeams();
            assertion(teams != null, "teams is null");
            assertion(teams.size() >= 2 && teams.size() < 5, "teams size error " + teams.size());

            List<Round> rounds = game.getRounds();
            assertion(rounds != null, "rounds is null");

            for (Round round : rounds) {
                assertion(round != null, "round is null");

                List<Score> scores = round.getScores();
                assertion(scores != null, "scores is null");
                assertion(scores.size() > 0 && scores.size() <= teams.size(), "scores size error " + scores.size() + " teams " + teams.size());

                for (Score score : scores) {
                    assertion(score != null, "score is null");
                    assertion(score.getGivenAnswers() != null, "given answers is null");
                    assertion(score.getGivenAnswers().size() <= 10, "given answers size error " + score.getGivenAnswers().size());
                    assertion(score.getScore() != null, "score null");
                    assertion(score.getTeam() != null, "team of score is null");
                }
            }

            valid = true;
        } catch (AssertionError e) {
            e.printStackTrace();
        }

        return valid;
    }

    /**
     * Throws explicitly, so the checks run whether or not JVM assertions are enabled.
     */
    private static void assertion(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }

    /**
     * Returns -1 for an empty map, otherwise the largest value.
     */
    private static int maxValue(HashMap<Integer, Integer> map) {
        int max = -1;
        for (Integer i : map.values()) {
            max = Math.max(max, i);
        }
        return max;
    }

    /**
     Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     Used for active entity operations.
     */
    private transient GameDao myDao;

    /**
     * The settingsId that the cached settings were loaded for. getSettings compares it with
     * settingsId to detect a changed key.
     */
    private transient Long settings__resolvedKey;

    /**
     * Also fetches the GameDao that delete, refresh and update need; passing null detaches both.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getGameDao() : null;
    }

    /**
     * Returns the newest round. If that round has no scores, it is removed from the cached list,
     * deleted from storage, and the round before it is returned instead. Only one empty round is
     * discarded per call. An exception from ListUtils.lastObject leaves the result null.
     */
    public Round chooseLastRound() {
        List<Round> rounds = getRounds();
        Round lastRound = null;
        try {
            lastRound = ListUtils.lastObject(rounds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastRound != null) {
            if (lastRound.getScores().size() == 0) {
                rounds.remove(lastRound);
                GameRepository.getCoreDataHelper().delete(lastRound);
                try {
                    lastRound = ListUtils.lastObject(rounds);
                } catch (Exception e) {
                    lastRound = null;
                }
            }
        }
        return lastRound;
    }

    /**
     * Reuses the last round while some team has not yet scored in it. Otherwise it appends a new
     * round with a fresh id and fills it with cards from CardDatabase, chosen by the settings'
     * difficulty, age rating and categories, with lastCards also passed to pickCards. In both
     * cases insertLostTeams may then add a zero score for an eliminated team.
     */
    public Round createNewRound(List<Card> lastCards) {
        Round round = null;
        List<Round> rounds = getRounds();
        if (!rounds.isEmpty()) {
            round = ListUtils.lastObject(rounds);
        }
        // The isEmpty test short-circuits, so round is never dereferenced while it is still null.
        if (rounds.isEmpty() || round.getScores().size() == this.getTeams().size()) {
            // The round number is the list size plus one; for example, two existing rounds give
            // round number 3.
            round = new Round(GameRepository.getCoreDataHelper().nextId(), this.getId(), rounds.size() + 1);
            this.getRounds().add(round);
            Settings settings = this.getSettings();

            CardDatabase cardDatabase = CardDatabase.getInstance();
            List<Card> cards = cardDatabase.pickCards(getTeams().size(), lastCards
                    , settings.getDifficulty(), settings.getAgeRating(), settings.getCategoriesArray(), round.getId());
            round.getSelectedCards().addAll(cards);
        }
        insertLostTeams(round);
        return round;
    }

    /**
     * The score is inserted empty, then filled in and inserted again. Adding it to
     * round.getScores() is what lets the count checks in createNewRound, shouldEnd and
     * insertLostTeams see this team as done.
     */
    public Score createScoreForTeam(Round round, Team team, int totalScore, int maxPossibleScore, double cardMeanSuccess, List<Answer> givenAnswers) {
        List<Score> scores = round.getScores();
        Score scoreToInsert = new Score();
        GameRepository.getCoreDataHelper().insert(scoreToInsert);
        scoreToInsert.setRoundId(round.getId());
        scores.add(scoreToInsert);
        scoreToInsert.setTeam(team);
        scoreToInsert.setScore(totalScore);
        scoreToInsert.setMaxPossibleScore(maxPossibleScore);
        scoreToInsert.setCardMeanSuccess(cardMeanSuccess);
        scoreToInsert.getGivenAnswers().addAll(givenAnswers);
        GameRepository.getCoreDataHelper().insert(scoreToInsert);
        return scoreToInsert;
    }

    /**
     Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     Entity must attached to an entity context.
     */
    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Only fills missing categories, copying them from the CoreDataHelper instance's settings;
     * existing categories are left alone.
     */
    public void fixForCategoriesUpdate() {
        Settings settings = getSettings();
        if (settings.getCategories() == null) {
            CoreDataHelper coreDataHelper = CoreDataHelper.getInstance();
            Settings defaultSettings = coreDataHelper.getSettings();
            settings.setCategories(defaultSettings.getCategories());
        }
    }

    /**
     To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     make changes to the target entity.
     */
    public List<Round> getRounds() {
        // A session is needed only while the list is not yet loaded; a cached list is returned
        // even after the game is detached.
        if (rounds == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RoundDao targetDao = daoSession.getRoundDao();
            List<Round> roundsNew = targetDao._queryGame_Rounds(id);
            // The query runs outside the lock. If another thread stored a list first, that list is
            // kept and this result is dropped.
            synchronized (this) {
                if (rounds == null) {
                    rounds = roundsNew;
                }
            }
        }
        return rounds;
    }

    /** To-one relationship, resolved on first access. */
    public Settings getSettings() {
        Long __key = this.settingsId;
        // A null settings__resolvedKey means not yet resolved, so a null settingsId causes a load
        // on every call.
        if (settings__resolvedKey == null || !settings__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SettingsDao targetDao = daoSession.getSettingsDao();
            Settings settingsNew = targetDao.load(__key);
            synchronized (this) {
                settings = settingsNew;
                settings__resolvedKey = __key;
            }
        }
        return settings;
    }

    /**
     To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     make changes to the target entity.
     */
    public List<Team> getTeams() {
        // Same lazy, double-checked loading as getRounds, keyed by this game's id.
        if (teams == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TeamDao targetDao = daoSession.getTeamDao();
            List<Team> teamsNew = targetDao._queryGame_Teams(id);
            synchronized (this) {
                if (teams == null) {
                    teams = teamsNew;
                }
            }
        }
        return teams;
    }

    /**
     * Acts only when the global elimination flag is set, the game is in death match and the round
     * still lacks scores. In that case it takes the round's next team and, if that team is not
     * among the current winners, records a zero score with no answers for it. It adds at most one
     * score per call, and an IllegalArgumentException is printed and swallowed.
     */
    public void insertLostTeams(Round round) {
        if (MainActivity.deathMatchEliminationEnabled) {
            if (getInDeathMatch() && round.getScores().size() < getTeams().size()) {
                List<Team> winners = getWinners(this);
                Team lostTeam = round.nextTeam();
                if (!winners.contains(lostTeam)) {
                    try {
                        createScoreForTeam(round, lostTeam, 0, 0, 0.0, new ArrayList<Answer>());
                    } catch (IllegalArgumentException iae) {
                        iae.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Never returns false: it either returns true or throws, so callers must catch the exception
     * to treat the game as invalid.
     */
    public boolean isValid() {
        // Touches every grade and score; a missing value throws
        for (Round round : getRounds()) {
            for (Card card : round.getSelectedCards()) {
                for (Answer answer : card.getAnswers()) {
                    answer.getGrade().intValue();
                }
            }
            for (Score score : round.getScores()) {
                score.getScore().intValue();
            }
        }

        getRounds().size();

        return true;
    }

    /**
     * Runs only when the logger is enabled. It logs one Game_Started event with team count, round
     * count, seconds, difficulty, age rating and the replay flag as strings, then one team_name
     * event per team. When categories are set, it also logs one category_<id> event per known
     * category, marked true or false. Any exception stops the remaining events, and only its stack
     * trace is printed.
     */
    public void logStart(boolean isReplay) {
        if (FirebaseLogger.getInstance().isEnabled()) {
            try {
                HashMap<String, String> gameData = new HashMap<>();
                gameData.put("Number_of_teams", String.valueOf(getTeams().size()));
                gameData.put("Number_of_rounds", String.valueOf(getRounds().size()));
                gameData.put("Number_of_seconds", String.valueOf(getSettings().getTime()));
                gameData.put("Difficulty", String.valueOf(getSettings().getDifficulty()));
                gameData.put("AgeRating", String.valueOf(getSettings().getAgeRating()));
                gameData.put("is_replay", String.valueOf(isReplay));

                FirebaseLogger.getInstance().logEventWithMapParams("Game_Started", gameData);

                for (Team team : getTeams()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", team.getName());
                    FirebaseLogger.getInstance().logEventWithBundle("team_name", bundle);
                }

                // Reads the settings field directly; the getSettings() calls above have already
                // filled it.
                String[] categoriesArray = settings.getCategoriesArray();
                if (categoriesArray != null) {
                    for (Category category : CardDatabase.getInstance().getAllCategories()) {
                        String categorySelected;
                        // Category ids are matched as strings, so category 7 matches the array
                        // entry "7".
                        if (ArrayUtils.contains(categoriesArray, String.valueOf(category.getCategoryID()))) {
                            categorySelected = "true";
                        } else {
                            categorySelected = "false";
                        }
                        HashMap<String, String> categoryMap = new HashMap<>();
                        categoryMap.put("selected", categorySelected);
                        // Locale.US keeps the digits in the event name ASCII whatever the device
                        // locale is.
                        FirebaseLogger.getInstance().logEventWithMapParams(String.format(Locale.US, "category_%d", category.getCategoryID()), categoryMap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Call at the start of a round; updateDuration then adds the time since this mark to duration.
     */
    public void markStartDuration() {
        startRoundTimestamp = System.currentTimeMillis();
        debug("Game mark duration start " + startRoundTimestamp);
    }

    @Override
    public boolean readFromCloudDatabase(int dataFormatVersion, CloudDatabaseNode childNamed, Map<String, Object> additionalData) {
        boolean success = true;
        if (dataFormatVersion == 1) {
            this.last_date_played = childNamed.readValue("lDP", Long.class);
            this.inDeathMatch = childNamed.readValue("iDM", boolean.class);
            this.duration = childNamed.readValue("d", long.class);
            this.startDate = childNamed.readValue("sD", Long.class);
            this.endDate = childNamed.readValue("eD", Long.class);

            // A game without an id is inserted before settings, teams and rounds are attached to
            // it.
            if (id == null) {
                GameRepository.getCoreDataHelper().insertGame(this);
            }

            // A detached game makes getSettings throw; the empty catch treats that like missing
            // settings, so a new Settings row is inserted and linked.
            Settings settings = null;
            try {
                settings = getSettings();
            } catch (Exception e) {
            }
            if (settings == null) {
                settings = new Settings();
                GameRepository.getCoreDataHelper().insert(settings);
                setSettings(settings);
            }
            success = settings.readFromCloudDatabase(dataFormatVersion, childNamed.child("s"), additionalData);
            if (!success) {
                RealtimeDatabaseManager.logError("Failed to read settings data from firebase");
            }

            if (success) {
                List<Team> teams = null;
                try {
                    teams = getTeams();
                } catch (Exception e) {
                }

                // With no stored teams, it creates settings.getTeams() new teams, inserts and
                // links each one, and caches the list directly. For example, a count of 3 gives 3
                // empty teams for the "t" children to fill.
                if (teams == null || teams.size() == 0) {
                    teams = new ArrayList<>();
                    for (int i = 0; i < settings.getTeams(); i++) {
                        Team team = new Team();
                        teams.add(team);
                        GameRepository.getCoreDataHelper().insert(team);
                        team.setGame(this);
                    }
                    this.teams = teams;
                }
                CloudDatabaseNode childNamed2 = childNamed.child("t");
                if (childNamed2.exists()) {
                    int i = 0;
                    // Children are matched to teams by position. Each team read is put into
                    // additionalData under TeamUtils.teamKey of its team_index, and rounds are
                    // read below with the same map.
                    for (CloudDatabaseNode childNamed3 : childNamed2.children()) {
                        Team team = teams.get(i);
                        success = team.readFromCloudDatabase(dataFormatVersion, childNamed3, additionalData);
                        if (!success) {
                            RealtimeDatabaseManager.logError("Failed to read team data from firebase");
                            break;
                        }
                        additionalData.put(TeamUtils.teamKey(team.getTeam_index()), team);
                        i++;
                    }
                }
            }

            if (success) {
                List<Round> rounds = null;
                try {
                    rounds = getRounds();
                } catch (Exception e) {
                }
                // If rounds could not load, an empty list is cached; readList then fills
                // this.rounds, not the local variable.
                if (rounds == null) this.rounds = new ArrayList<>();

                // The factory casts parameters[0] to Game, and this game is passed as the last
                // argument to readList. Each new Round is inserted before it is linked to the
                // game.
                success = CloudDatabaseWrapper.readList(this.rounds, childNamed.child("r"), dataFormatVersion, new NodeFactory<Round>() {
                    @Override
                    public Round instantiateNew(Object... parameters) {
                        Game parent = (Game) parameters[0];
                        Round round = new Round();
                        GameRepository.getCoreDataHelper().insert(round);
                        round.setGame(parent);
                        return round;
                    }
                }, additionalData, this);
            }
        }
        return success;
    }

    /**
     Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRounds() {
        rounds = null;
    }

    /**
     Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTeams() {
        teams = null;
    }

    /**
     Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Setting settings__resolvedKey to the new id stops getSettings from reloading. Passing null
     * clears both the id and the key, so the next getSettings call loads again.
     */
    public void setSettings(Settings settings) {
        synchronized (this) {
            this.settings = settings;
            settingsId = settings == null ? null : settings.getId();
            settings__resolvedKey = settingsId;
        }
    }

    /**
     * True once the configured number of rounds exists and the last round has a score from every
     * team. Example: 5 rounds configured and 5 present, with 2 of 3 scores in the last round,
     * gives false until the third score is added.
     */
    public boolean shouldEnd() {
        List<Round> rounds = getRounds();
        List<Team> teams = getTeams();
        return getSettings().getRounds() <= rounds.size() && ListUtils.lastObject(rounds).getScores().size() == teams.size();
    }

    /**
     * Measures from the last markStartDuration, not from the last update. Example: a mark at
     * 1,000,000 ms and an update at 1,045,000 ms add 45,000 ms, shown as 45.00 secs.
     */
    public void updateDuration() {
        long time = System.currentTimeMillis() - startRoundTimestamp;
        duration += time;
        debug(String.format(Locale.US, "Game update duration with %.2f secs ,total %.2f secs", ((float) time) / 1000, ((float) duration) / 1000));
    }

    @Override
    public void writeToCloudDatabase(int dataFormatVersion, CloudDatabaseNode childNamed) {
        // Writes only for version 1, with the keys readFromCloudDatabase reads. Teams and rounds
        // are written in list order, and the reader matches "t" children to teams by that
        // position.
        if (dataFormatVersion == 1) {
            childNamed.writeValue("lDP", last_date_played);
            childNamed.writeValue("iDM", inDeathMatch);
            childNamed.writeValue("d", duration);
            childNamed.writeValue("sD", startDate);
            childNamed.writeValue("eD", endDate);

            Settings settings = getSettings();
            settings.writeToCloudDatabase(dataFormatVersion, childNamed.child("s"));
            CloudDatabaseWrapper.writeList(getTeams(), childNamed.child("t"), dataFormatVersion);
            CloudDatabaseWrapper.writeList(getRounds(), childNamed.child("r"), dataFormatVersion);
        }
    }

    /**
     * The body is empty, so debug messages are built but never output.
     */
    private void debug(String s) {
    }

    @Override
    public long getCloudDatabaseLastRemoteUpdate() {
        return firebaseLastRemoteUpdate;
    }

    @Override
    public long getCloudDatabaseLastUpdate() {
        return firebaseLastUpdate;
    }

    /**
     * Restores every stored column; startRoundTimestamp and the relation caches keep their
     * defaults, so the relations load when first accessed.
     */
    public Game(Long id, Long last_date_played, boolean inDeathMatch, long duration, Long startDate, Long endDate, Long settingsId, long firebaseLastUpdate, long firebaseLastRemoteUpdate) {
        this.id = id;
        this.last_date_played = last_date_played;
        this.inDeathMatch = inDeathMatch;
        this.duration = duration;
        this.startDate = startDate;
        this.endDate = endDate;
        this.settingsId = settingsId;
        this.firebaseLastUpdate = firebaseLastUpdate;
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }

    public long getDuration() {
        return this.duration;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    public long getFirebaseLastRemoteUpdate() {
        return this.firebaseLastRemoteUpdate;
    }

    public long getFirebaseLastUpdate() {
        return this.firebaseLastUpdate;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    /**
     * Read by insertLostTeams to decide whether elimination scoring applies.
     */
    public boolean getInDeathMatch() {
        return this.inDeathMatch;
    }

    public Long getLast_date_played() {
        return this.last_date_played;
    }

    public Long getSettingsId() {
        return this.settingsId;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public long getStartRoundTimestamp() {
        return this.startRoundTimestamp;
    }

    @Override
    public void setCloudDatabaseLastRemoteUpdate(long lastRemoteUpdate) {
        this.firebaseLastRemoteUpdate = lastRemoteUpdate;
    }

    @Override
    public void setCloudDatabaseLastUpdate(long lastUpdate) {
        this.firebaseLastUpdate = lastUpdate;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFirebaseLastRemoteUpdate(long firebaseLastRemoteUpdate) {
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }

    public void setFirebaseLastUpdate(long firebaseLastUpdate) {
        this.firebaseLastUpdate = firebaseLastUpdate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInDeathMatch(boolean inDeathMatch) {
        this.inDeathMatch = inDeathMatch;
    }

    public void setLast_date_played(Long last_date_played) {
        this.last_date_played = last_date_played;
    }

    public void setSettingsId(Long settingsId) {
        this.settingsId = settingsId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStartRoundTimestamp(long startRoundTimestamp) {
        this.startRoundTimestamp = startRoundTimestamp;
    }

}
