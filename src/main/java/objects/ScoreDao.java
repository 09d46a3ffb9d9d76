/*
 * Maps Score objects to rows of the SCORE table for greenDAO's AbstractDao, which calls these
 * overrides to bind inserts and updates, read cursors and handle keys. Four things describe the
 * same six columns: the Properties ordinals, the column order in createTable, the bind indexes
 * (ordinal + 1) and the cursor offsets (offset + ordinal). A column change must be made in all of
 * them together. attachEntity hands each entity the session, and the two cached queries load the
 * scores of one round or one team for the to-many lists of Round and Team.
 */
package objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "SCORE". A score belongs to a round (ROUND_ID, in play order) and a team (TEAM_ID).
 */
public class ScoreDao extends AbstractDao<Score, Long> {

    public static final String TABLENAME = "SCORE";

    /**
     * Properties of entity Score. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Score = new Property(1, Integer.class, "score", false, "SCORE");
        public final static Property MaxPossibleScore = new Property(2, Integer.class, "maxPossibleScore", false, "MAX_POSSIBLE_SCORE");
        public final static Property CardMeanSuccess = new Property(3, Double.class, "cardMeanSuccess", false, "CARD_MEAN_SUCCESS");
        public final static Property RoundId = new Property(4, Long.class, "roundId", false, "ROUND_ID");
        public final static Property TeamId = new Property(5, Long.class, "teamId", false, "TEAM_ID");
    }

    /**
     * Passed to every attached Score. It stays null when the one-argument constructor is used, so
     * those entities stay detached.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then reused; creation is guarded by synchronized(this).
     */
    private Query<Score> round_ScoresQuery;
    private Query<Score> team_ScoresQuery;

    public ScoreDao(DaoConfig config) {
        super(config);
    }

    public ScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps _id values rising and never reused, so ordering by _id gives
        // insertion order.
        db.execSQL("CREATE TABLE " + constraint + "\"SCORE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCORE\" INTEGER," + // 1: score
                "\"MAX_POSSIBLE_SCORE\" INTEGER," + // 2: maxPossibleScore
                "\"CARD_MEAN_SUCCESS\" REAL," + // 3: cardMeanSuccess
                "\"ROUND_ID\" INTEGER," + // 4: roundId
                "\"TEAM_ID\" INTEGER );"); // 5: teamId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Score entity) {
        // The statement is reused, so this clear matters: a null field is skipped below, and
        // without the clear it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, i.e. NULL, so SQLite picks the next key on
            // insert.
            stmt.bindLong(1, id);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }

        Integer maxPossibleScore = entity.getMaxPossibleScore();
        if (maxPossibleScore != null) {
            stmt.bindLong(3, maxPossibleScore);
        }

        Double cardMeanSuccess = entity.getCardMeanSuccess();
        if (cardMeanSuccess != null) {
            // cardMeanSuccess is the only REAL column and the only one bound as a double.
            stmt.bindDouble(4, cardMeanSuccess);
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(5, roundId);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(6, teamId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Score entity) {
        // Same bindings as the DatabaseStatement overload, for the plain SQLite statement type;
        // the two must keep the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }

        Integer maxPossibleScore = entity.getMaxPossibleScore();
        if (maxPossibleScore != null) {
            stmt.bindLong(3, maxPossibleScore);
        }

        Double cardMeanSuccess = entity.getCardMeanSuccess();
        if (cardMeanSuccess != null) {
            stmt.bindDouble(4, cardMeanSuccess);
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(5, roundId);
        }

        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(6, teamId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, which lets the same code read rows
        // where the SCORE columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Score readEntity(Cursor cursor, int offset) {
        // Nullable columns map to null wrapper values rather than 0, so a stored NULL score stays
        // distinguishable from a score of 0.
        Score entity = new Score( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // maxPossibleScore
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // cardMeanSuccess
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // roundId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // teamId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Score entity, int offset) {
        // Refreshes an existing object in place, overwriting all six fields including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMaxPossibleScore(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCardMeanSuccess(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setRoundId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTeamId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(Score entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a Score inserted with a null
        // id gets its key, e.g. 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Score entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Score entity) {
        // A score with a null id counts as not stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Score entity) {
        // Gives the entity the session it needs for delete, getTeam and getGivenAnswers.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "Scores" to-many relationship of Round. */
    public List<Score> _queryRound_Scores(Long roundId) {
        synchronized (this) {
            if (round_ScoresQuery == null) {
                QueryBuilder<Score> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call sets the real roundId below. Rows
                // come in _id order, which is insertion order.
                queryBuilder.where(Properties.RoundId.eq(null));
                queryBuilder.orderRaw("T.\"_id\" ASC");
                round_ScoresQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not disturb another thread using the same cached query.
        Query<Score> query = round_ScoresQuery.forCurrentThread();
        query.setParameter(0, roundId);
        return query.list();
    }

    /** Internal query to resolve the "Scores" to-many relationship of Team. */
    public List<Score> _queryTeam_Scores(Long teamId) {
        synchronized (this) {
            if (team_ScoresQuery == null) {
                QueryBuilder<Score> queryBuilder = queryBuilder();
                // Same scheme as the round query, filtered on TEAM_ID instead.
                queryBuilder.where(Properties.TeamId.eq(null));
                queryBuilder.orderRaw("T.\"_id\" ASC");
                team_ScoresQuery = queryBuilder.build();
            }
        }
        Query<Score> query = team_ScoresQuery.forCurrentThread();
        query.setParameter(0, teamId);
        return query.list();
    }

}
