/*
 * Maps Team objects to rows of the TEAM table for greenDAO's AbstractDao, which calls these
 * overrides when it inserts, updates, loads and keys teams. Four things describe the same eight
 * columns and have to change together: the Properties ordinals, the createTable column order, the
 * bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal). attachEntity gives each
 * team the session, and _queryGame_Teams serves a game's to-many team list in team-index order.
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
 * DAO for table "TEAM". A team belongs to a game (GAME_ID).
 */
public class TeamDao extends AbstractDao<Team, Long> {

    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Color = new Property(1, String.class, "color", false, "COLOR");
        public final static Property Team_index = new Property(2, Integer.class, "team_index", false, "TEAM_INDEX");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Declared as primitive boolean, matching the NOT NULL column, so it is never null.
         */
        public final static Property InDeathMatch = new Property(4, boolean.class, "inDeathMatch", false, "IN_DEATH_MATCH");
        public final static Property RemainingAdditionalTimeAdditions = new Property(5, Integer.class, "remainingAdditionalTimeAdditions", false, "REMAINING_ADDITIONAL_TIME_ADDITIONS");
        public final static Property RemainingCardReplacements = new Property(6, Integer.class, "remainingCardReplacements", false, "REMAINING_CARD_REPLACEMENTS");
        public final static Property GameId = new Property(7, Long.class, "gameId", false, "GAME_ID");
    }

    /**
     * Handed to every attached Team; it is null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use under synchronized(this), then reused with a new parameter per call.
     */
    private Query<Team> game_TeamsQuery;

    public TeamDao(DaoConfig config) {
        super(config);
    }

    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IN_DEATH_MATCH is the only NOT NULL column and holds 1 or 0 for the boolean. Every other
        // column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLOR\" TEXT," + // 1: color
                "\"TEAM_INDEX\" INTEGER," + // 2: team_index
                "\"NAME\" TEXT," + // 3: name
                "\"IN_DEATH_MATCH\" INTEGER NOT NULL," + // 4: inDeathMatch
                "\"REMAINING_ADDITIONAL_TIME_ADDITIONS\" INTEGER," + // 5: remainingAdditionalTimeAdditions
                "\"REMAINING_CARD_REPLACEMENTS\" INTEGER," + // 6: remainingCardReplacements
                "\"GAME_ID\" INTEGER );"); // 7: gameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Team entity) {
        // The statement is reused, so clearing first makes skipped null fields bind as NULL
        // instead of keeping the previous team's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String color = entity.getColor();
        if (color != null) {
            // color and name are the only TEXT columns and the only values bound as strings.
            stmt.bindString(2, color);
        }

        Integer team_index = entity.getTeam_index();
        if (team_index != null) {
            stmt.bindLong(3, team_index);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // Always bound, as 1 or 0, because the column is NOT NULL and the field cannot be null.
        stmt.bindLong(5, entity.getInDeathMatch() ? 1L: 0L);

        Integer remainingAdditionalTimeAdditions = entity.getRemainingAdditionalTimeAdditions();
        if (remainingAdditionalTimeAdditions != null) {
            stmt.bindLong(6, remainingAdditionalTimeAdditions);
        }

        Integer remainingCardReplacements = entity.getRemainingCardReplacements();
        if (remainingCardReplacements != null) {
            stmt.bindLong(7, remainingCardReplacements);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(8, gameId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Team entity) {
        // Same bindings as the DatabaseStatement overload; both must keep the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(2, color);
        }

        Integer team_index = entity.getTeam_index();
        if (team_index != null) {
            stmt.bindLong(3, team_index);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getInDeathMatch() ? 1L: 0L);

        Integer remainingAdditionalTimeAdditions = entity.getRemainingAdditionalTimeAdditions();
        if (remainingAdditionalTimeAdditions != null) {
            stmt.bindLong(6, remainingAdditionalTimeAdditions);
        }

        Integer remainingCardReplacements = entity.getRemainingCardReplacements();
        if (remainingCardReplacements != null) {
            stmt.bindLong(7, remainingCardReplacements);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(8, gameId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code reads rows
        // whose TEAM columns start past 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // Nullable columns come back as null, not 0, so a team with no stored team_index stays
        // distinguishable from index 0. inDeathMatch reads any non-zero value as true.
        Team entity = new Team( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // color
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // team_index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getShort(offset + 4) != 0, // inDeathMatch
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // remainingAdditionalTimeAdditions
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // remainingCardReplacements
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // gameId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        // Refreshes an existing team in place, all eight fields including id, with the same
        // non-zero test for inDeathMatch.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColor(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeam_index(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInDeathMatch(cursor.getShort(offset + 4) != 0);
        entity.setRemainingAdditionalTimeAdditions(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRemainingCardReplacements(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGameId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Team entity, long rowId) {
        // Stores the row id SQLite assigned, so a Score given this team through setTeam after
        // insertion gets a non-null teamId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Team entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Team entity) {
        // A null id means the team is not stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Team entity) {
        super.attachEntity(entity);
        // Hands the session to the team, as ScoreDao does for scores.
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "Teams" to-many relationship of Game. */
    public List<Team> _queryGame_Teams(Long gameId) {
        synchronized (this) {
            if (game_TeamsQuery == null) {
                QueryBuilder<Team> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 for the game id, which is filled in per call
                // below.
                queryBuilder.where(Properties.GameId.eq(null));
                // Ordered by TEAM_INDEX, so the list follows team order rather than insertion
                // order; SQLite places NULL indexes first in ascending order.
                queryBuilder.orderRaw("T.\"TEAM_INDEX\" ASC");
                game_TeamsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting parameter 0 here does
        // not race with another thread running the same query.
        Query<Team> query = game_TeamsQuery.forCurrentThread();
        query.setParameter(0, gameId);
        return query.list();
    }

}
