/*
 * Maps Card entities to the CARD table for greenDAO. It creates and drops the table, binds an
 * entity's fields into statements, and rebuilds entities from cursor rows. Properties,
 * createTable, bindValues and readEntity share one column order, so all of them must change
 * together. attachEntity gives loaded or inserted cards the session so they can delete and update
 * themselves. _queryRound_SelectedCards returns the cards whose ROUND_ID matches a round, building
 * its query once and reusing it per thread.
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
 * DAO for table "CARD". A card is selected in a round (ROUND_ID); a round's cards are in team order.
 */
public class CardDao extends AbstractDao<Card, Long> {

    public static final String TABLENAME = "CARD";

    /**
     * Properties of entity Card. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset n in readEntity and the bind index n+1 in bindValues. For
         * example, RoundId is ordinal 6, offset 6 and bind index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Card_id = new Property(1, Long.class, "card_id", false, "CARD_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Mean_success = new Property(3, Double.class, "mean_success", false, "MEAN_SUCCESS");
        public final static Property Last_time_played = new Property(4, Long.class, "last_time_played", false, "LAST_TIME_PLAYED");
        public final static Property UpdatedAt = new Property(5, java.util.Date.class, "updatedAt", false, "UPDATED_AT");
        public final static Property RoundId = new Property(6, Long.class, "roundId", false, "ROUND_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call of _queryRound_SelectedCards and then cached under this DAO's lock.
     */
    private Query<Card> round_SelectedCardsQuery;

    public CardDao(DaoConfig config) {
        super(config);
    }

    public CardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARD_ID\" INTEGER," + // 1: card_id
                "\"TITLE\" TEXT," + // 2: title
                "\"MEAN_SUCCESS\" REAL," + // 3: mean_success
                "\"LAST_TIME_PLAYED\" INTEGER," + // 4: last_time_played
                "\"UPDATED_AT\" INTEGER," + // 5: updatedAt
                "\"ROUND_ID\" INTEGER );"); // 6: roundId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Card entity) {
        // Clears earlier bindings because null fields below are skipped. For example, a card with
        // a null roundId bound after one with roundId 2 would otherwise be stored with 2.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long card_id = entity.getCard_id();
        if (card_id != null) {
            stmt.bindLong(2, card_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        Double mean_success = entity.getMean_success();
        if (mean_success != null) {
            stmt.bindDouble(4, mean_success);
        }

        Long last_time_played = entity.getLast_time_played();
        if (last_time_played != null) {
            stmt.bindLong(5, last_time_played);
        }

        java.util.Date updatedAt = entity.getUpdatedAt();
        // Dates are stored as milliseconds since the epoch through getTime, and readEntity turns
        // them back into a Date. The epoch itself is stored as 0.
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(7, roundId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Card entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long card_id = entity.getCard_id();
        if (card_id != null) {
            stmt.bindLong(2, card_id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        Double mean_success = entity.getMean_success();
        if (mean_success != null) {
            stmt.bindDouble(4, mean_success);
        }

        Long last_time_played = entity.getLast_time_played();
        if (last_time_played != null) {
            stmt.bindLong(5, last_time_played);
        }

        java.util.Date updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindLong(6, updatedAt.getTime());
        }

        Long roundId = entity.getRoundId();
        if (roundId != null) {
            stmt.bindLong(7, roundId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column, the first column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Card readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so SQL NULL becomes a null field rather than 0.
        // UPDATED_AT is wrapped back into a Date.
        Card entity = new Card( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // card_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // mean_success
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // last_time_played
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // updatedAt
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // roundId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Card entity, int offset) {
        // Refills an existing card in place. Its cached answers list is left untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCard_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMean_success(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setLast_time_played(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setUpdatedAt(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRoundId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Card entity, long rowId) {
        // Stores the row id that SQLite assigned on insert in the entity, so later updates and
        // deletes target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Card entity) {
        // This method is null-safe, while hasKey dereferences the entity and throws on null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Card entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Card entity) {
        // Gives the card its session so delete, the update in removeRoundsInWhichIsSelectedObject
        // and getAnswers can reach the DAOs.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "SelectedCards" to-many relationship of Round. */
    public List<Card> _queryRound_SelectedCards(Long roundId) {
        // Building inside the lock ensures that concurrent first calls create the query only once.
        synchronized (this) {
            if (round_SelectedCardsQuery == null) {
                QueryBuilder<Card> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The round id is set on each call below.
                queryBuilder.where(Properties.RoundId.eq(null));
                // Cards come back in _id ascending order, the order in which they were inserted.
                queryBuilder.orderRaw("T.\"_id\" ASC");
                round_SelectedCardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy, so setting parameter 0 here does not
        // race with other threads.
        Query<Card> query = round_SelectedCardsQuery.forCurrentThread();
        query.setParameter(0, roundId);
        return query.list();
    }

}
