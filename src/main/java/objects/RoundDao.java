/*
 * Maps Round objects (id, game id, number) to rows of the ROUND table, and lists a game's rounds
 * through GAME_ID. bindValues writes parameters 1 to 3 in column order, and readEntity reads the
 * same columns back from a cursor offset, so the schema, Properties ordinals, bind indexes and
 * offsets must agree. Inserted rounds receive their row id, and attached rounds get the session
 * they use to load their game, scores and selected cards. _queryGame_Rounds builds its query once
 * and returns the rounds sorted by NUMBER.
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
 * DAO for table "ROUND". A round belongs to a game (GAME_ID).
 */
public class RoundDao extends AbstractDao<Round, Long> {

    public static final String TABLENAME = "ROUND";

    /**
     * Properties of entity Round. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
        public final static Property Number = new Property(2, int.class, "number", false, "NUMBER");
    }

    private DaoSession daoSession;

    /**
     * Built on the first _queryGame_Rounds call under synchronized (this) and reused afterwards.
     */
    private Query<Round> game_RoundsQuery;

    public RoundDao(DaoConfig config) {
        super(config);
    }

    public RoundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GAME_ID accepts NULL because gameId is a boxed Long; NUMBER is a primitive int and is
        // NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GAME_ID\" INTEGER," + // 1: gameId
                "\"NUMBER\" INTEGER NOT NULL );"); // 2: number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Round entity) {
        // Clearing comes first so that a null id or gameId, which is skipped below, ends up NULL
        // rather than holding the previous round's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id the AUTOINCREMENT key stays unbound and SQLite assigns the next row
            // id on insert.
            stmt.bindLong(1, id);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
        // number is a primitive and is bound every time.
        stmt.bindLong(3, entity.getNumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Round entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a plain SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
        stmt.bindLong(3, entity.getNumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Round readEntity(Cursor cursor, int offset) {
        // id and gameId are checked for NULL before reading; number is read directly. With offset
        // 4, for example, the columns are read from 4, 5 and 6.
        Round entity = new Round( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gameId
            cursor.getInt(offset + 2) // number
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Round entity, int offset) {
        // Uses the same mapping as the readEntity above, but refills an existing Round.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNumber(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Round entity, long rowId) {
        // Stores the row id assigned on insert in the round. Round.getScores and getSelectedCards
        // return empty lists while the id is null, and query by it once it is set.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Round entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Round entity) {
        // A round with no id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Round entity) {
        super.attachEntity(entity);
        // Round.__setDaoSession stores this session. getGame, getScores and getSelectedCards use
        // it for lookups, and delete throws without it.
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "Rounds" to-many relationship of Game. */
    public List<Round> _queryGame_Rounds(Long gameId) {
        synchronized (this) {
            if (game_RoundsQuery == null) {
                QueryBuilder<Round> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.GameId.eq(null));
                // Sorting by NUMBER returns a game's rounds in round-number order rather than
                // insert order.
                queryBuilder.orderRaw("T.\"NUMBER\" ASC");
                game_RoundsQuery = queryBuilder.build();
            }
        }
        Query<Round> query = game_RoundsQuery.forCurrentThread();
        // Parameter 0 is the GAME_ID placeholder that eq(null) reserved when the query was built;
        // this thread-local copy takes the caller's game id.
        query.setParameter(0, gameId);
        return query.list();
    }

}
