package vres.coredata;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import coredata.MigrationStep;
import migrations.Migration9To10;

import objects.Answer;
import objects.Card;
import objects.DaoMaster;
import objects.DaoSession;
import objects.Game;
import objects.GameDao;
import objects.InboxItem;
import objects.InboxItemDao;
import objects.Round;
import objects.Score;
import objects.Settings;
import objects.Storable;
import objects.SettingsDao;
import objects.Team;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The game store: games with their settings, teams, rounds, scores, cards and answers, the inbox
 * and the user's rewards, kept with greenDAO in one SQLite file. Saving a game saves everything
 * it holds.
 */
public class GameRepository {

    private static final String DATABASE_NAME = "pes_vres_games.sqlite";

    private static GameRepository instance;

    private final Context context;
    private final DaoMaster.OpenHelper helper;
    private final DaoSession session;
    private long lastNextId;

    private GameRepository(Context context) {
        this.context = context.getApplicationContext();
        helper = new DaoMaster.OpenHelper(this.context, DATABASE_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                upgrade(db, oldVersion, newVersion);
            }
        };
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new GameRepository(context);
        }
    }

    public static void release() {
        if (instance != null) {
            instance.session.clear();
            instance.helper.close();
        }
        instance = null;
    }

    public static GameRepository getInstance() {
        return instance;
    }

    public static GameRepository getSession() {
        return instance;
    }

    public static GameRepository getCoreDataHelper() {
        return instance;
    }

    /**
     * Runs the migration steps from the store's version up; a store older than the oldest step is
     * recreated.
     */
    private static void upgrade(Database db, int oldVersion, int newVersion) {
        List<MigrationStep> steps = new ArrayList<>();
        for (MigrationStep step = new Migration9To10(); step != null; step = step.getNextMigration()) {
            steps.add(0, step);
        }
        if (oldVersion < steps.get(0).getFromVersion()) {
            DaoMaster.dropAllTables(db, true);
            DaoMaster.createAllTables(db, false);
            return;
        }
        int version = oldVersion;
        for (MigrationStep step : steps) {
            if (step.getFromVersion() >= version) {
                version = step.migrate(db, version);
            }
        }
    }

    public DaoSession getDaoSession() {
        return session;
    }

    /** The session, which runs work in a transaction (runInTx). */
    public DaoSession getDatabase() {
        return session;
    }

    public GameDao getGameDao() {
        return session.getGameDao();
    }

    public SettingsDao getSettingsDao() {
        return session.getSettingsDao();
    }

    public InboxItemDao getInboxItemDao() {
        return session.getInboxItemDao();
    }

    /** Inserts or replaces the entity together with what it holds (see save(Object, boolean)). */
    public void save(Object entity) {
        save(entity, true);
    }

    /**
     * Inserts or replaces the entity. With cascade, a game also saves its settings, teams and
     * rounds; a round its cards and scores; a card its answers; a score its given answers.
     */
    public void save(Object entity, boolean cascade) {
        if (!cascade) {
            session.insertOrReplace(entity);
        } else if (entity instanceof Game) {
            session.runInTx(() -> saveGameTree((Game) entity));
        } else if (entity instanceof Round) {
            session.runInTx(() -> saveRound((Round) entity));
        } else if (entity instanceof Card) {
            saveCardTree((Card) entity);
        } else if (entity instanceof Score) {
            saveScore((Score) entity);
        } else {
            session.insertOrReplace(entity);
        }
    }

    public void insert(Object entity) {
        save(entity);
    }

    public void insertGame(Game game) {
        session.insertOrReplace(game);
    }

    public void insertSettings(Settings settings) {
        session.insertOrReplace(settings);
    }

    public void saveSettings(Settings settings) {
        session.insertOrReplace(settings);
    }

    public void saveCard(Card card) {
        session.insertOrReplace(card);
    }

    public void saveGame(Game game) {
        save(game);
        notifyGamesUpdated();
    }

    /** Saves the game with all it holds; false when that failed. */
    public boolean persistGame(Game game) {
        try {
            save(game);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void update(Object entity) {
        session.update(entity);
    }

    public void delete(Object entity) {
        session.delete(entity);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void detach(Object entity) {
        ((AbstractDao) session.getDao(entity.getClass())).detach(entity);
    }

    public <T> T find(Class<T> entityClass, Object key) {
        return session.load(entityClass, key);
    }

    public <T> QueryBuilder<T> queryBuilder(Class<T> entityClass) {
        return session.queryBuilder(entityClass);
    }

    public <T> QueryBuilder<T> query(Class<T> entityClass) {
        return session.queryBuilder(entityClass);
    }

    public void clearCache() {
        session.clear();
    }

    public Boolean runInTransaction(Callable<Boolean> work) {
        return session.callInTxNoException(work);
    }

    /** An id for a round made before it is stored: above every id the ROUND table has used. */
    public synchronized Long nextId() {
        long max = 0;
        Cursor cursor = session.getDatabase().rawQuery(
                "SELECT MAX(seq) FROM sqlite_sequence WHERE name = ?", new String[]{"ROUND"});
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            max = cursor.getLong(0);
        }
        cursor.close();
        lastNextId = Math.max(max, lastNextId) + 1;
        return lastNextId;
    }

    /** A new stored game, played now. */
    public Game createGame() {
        Game game = new Game();
        game.setStartDate(System.currentTimeMillis());
        game.setLast_date_played(System.currentTimeMillis());
        session.insert(game);
        return game;
    }

    /** The game a new play starts with. */
    public Game getCurrentGame() {
        return createGame();
    }

    /** Deletes the game with everything it holds; default settings stay. */
    public void deleteGame(Game game) {
        session.runInTx(() -> deleteGameTree(game));
        notifyGamesUpdated();
    }

    /** Removes a finished game from the saved games. */
    public void clearGame(Game game) {
        deleteGame(game);
    }

    public void addInboxItem(InboxItem item) {
        session.insertOrReplace(item);
    }

    private void saveGameTree(Game game) {
        Settings settings = game.getSettings();
        if (settings != null) {
            session.insertOrReplace(settings);
            game.setSettings(settings);
        }
        session.insertOrReplace(game);
        for (Team team : game.getTeams()) {
            team.setGameId(game.getId());
            session.insertOrReplace(team);
        }
        for (Round round : game.getRounds()) {
            round.setGameId(game.getId());
            saveRound(round);
        }
    }

    /**
     * A round's cards are read back in id order, which is their team order. A card put in by a
     * replacement has a newer id than the cards after it, so those are stored again under new ids.
     */
    private void saveRound(Round round) {
        session.insertOrReplace(round);
        long lastId = Long.MIN_VALUE;
        boolean renumber = false;
        for (Card card : round.getSelectedCards()) {
            card.setRoundId(round.getId());
            renumber = renumber || (card.getId() != null && card.getId() <= lastId);
            if (renumber && card.getId() != null) {
                session.delete(card);
                card.setId(null);
            }
            saveCardTree(card);
            lastId = card.getId();
        }
        for (Score score : round.getScores()) {
            score.setRoundId(round.getId());
            saveScore(score);
        }
    }

    private void saveCardTree(Card card) {
        session.insertOrReplace(card);
        for (Answer answer : card.getAnswers()) {
            answer.setCardId(card.getId());
            session.insertOrReplace(answer);
        }
    }

    private void saveScore(Score score) {
        session.insertOrReplace(score);
        for (Answer answer : score.getGivenAnswers()) {
            answer.setScoreId(score.getId());
            session.insertOrReplace(answer);
        }
    }

    private void deleteGameTree(Game game) {
        for (Round round : game.getRounds()) {
            for (Card card : round.getSelectedCards()) {
                for (Answer answer : card.getAnswers()) {
                    deleteStored(answer);
                }
                deleteStored(card);
            }
            for (Score score : round.getScores()) {
                deleteStored(score);
            }
            deleteStored(round);
        }
        for (Team team : game.getTeams()) {
            deleteStored(team);
        }
        Settings settings = game.getSettings();
        if (settings != null && !Boolean.TRUE.equals(settings.getIsDefault())) {
            deleteStored(settings);
        }
        deleteStored(game);
    }

    private void deleteStored(Storable entity) {
        if (entity.getId() != null) {
            session.delete(entity);
        }
    }

    private void notifyGamesUpdated() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("gr.pesvres.GAMES_UPDATED_ACTION"));
    }
}
