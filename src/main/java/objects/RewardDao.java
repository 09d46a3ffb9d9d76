/*
 * Maps Reward objects to rows of the REWARD table for greenDAO's AbstractDao, and lists a user's
 * rewards through USER_ID. createTable and dropTable manage the schema. bindValues writes nine
 * fields into parameters 1 to 9 in column order, and readEntity reads them back from a cursor at
 * an offset, so the column order, ordinals, bind indexes and offsets must agree. Inserted rewards
 * receive their new row id, and attached rewards get this DAO's session, which Reward.delete
 * requires. _queryUser_Rewards builds its query once and reuses it through a copy for each thread.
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
 * DAO for table "REWARD". A reward belongs to a user (USER_ID).
 */
public class RewardDao extends AbstractDao<Reward, Long> {

    public static final String TABLENAME = "REWARD";

    /**
     * Properties of entity Reward. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Applied = new Property(1, String.class, "applied", false, "APPLIED");
        public final static Property Reason = new Property(2, String.class, "reason", false, "REASON");
        /**
         * A boxed Boolean has three states, true, false and null, which are stored as 1, 0 and
         * NULL.
         */
        public final static Property Redeemed = new Property(3, Boolean.class, "redeemed", false, "REDEEMED");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property NumRedeemed = new Property(5, int.class, "numRedeemed", false, "NUM_REDEEMED");
        public final static Property NumTotal = new Property(6, int.class, "numTotal", false, "NUM_TOTAL");
        public final static Property FirebaseLastUpdate = new Property(7, long.class, "firebaseLastUpdate", false, "FIREBASE_LAST_UPDATE");
        public final static Property FirebaseLastRemoteUpdate = new Property(8, long.class, "firebaseLastRemoteUpdate", false, "FIREBASE_LAST_REMOTE_UPDATE");
    }

    /**
     * Stays null with the config-only constructor; attachEntity then hands null to each Reward,
     * whose delete will throw.
     */
    private DaoSession daoSession;

    /**
     * Built on the first _queryUser_Rewards call and reused by every later call, under
     * synchronized (this).
     */
    private Query<Reward> user_RewardsQuery;

    public RewardDao(DaoConfig config) {
        super(config);
    }

    public RewardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // APPLIED, REASON, REDEEMED and USER_ID accept NULL because their fields are boxed or
        // String; the count and FIREBASE columns are NOT NULL because their fields are primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPLIED\" TEXT," + // 1: applied
                "\"REASON\" TEXT," + // 2: reason
                "\"REDEEMED\" INTEGER," + // 3: redeemed
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"NUM_REDEEMED\" INTEGER NOT NULL," + // 5: numRedeemed
                "\"NUM_TOTAL\" INTEGER NOT NULL," + // 6: numTotal
                "\"FIREBASE_LAST_UPDATE\" INTEGER NOT NULL," + // 7: firebaseLastUpdate
                "\"FIREBASE_LAST_REMOTE_UPDATE\" INTEGER NOT NULL );"); // 8: firebaseLastRemoteUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Reward entity) {
        // Null fields below are skipped rather than bound, so clearing first is what turns them
        // into NULL instead of values left over from the previous reward bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the AUTOINCREMENT key unbound, so SQLite assigns the next row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String applied = entity.getApplied();
        if (applied != null) {
            stmt.bindString(2, applied);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(3, reason);
        }

        // A null redeemed leaves parameter 4 unbound (NULL); true and false bind 1 and 0.
        Boolean redeemed = entity.getRedeemed();
        if (redeemed != null) {
            stmt.bindLong(4, redeemed ? 1L: 0L);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
        // The two counts and the two FIREBASE values are primitive and are bound every time, to
        // parameters 6 to 9.
        stmt.bindLong(6, entity.getNumRedeemed());
        stmt.bindLong(7, entity.getNumTotal());
        stmt.bindLong(8, entity.getFirebaseLastUpdate());
        stmt.bindLong(9, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Reward entity) {
        // Makes the same bindings as the DatabaseStatement overload for a plain SQLiteStatement;
        // the two must be kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String applied = entity.getApplied();
        if (applied != null) {
            stmt.bindString(2, applied);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(3, reason);
        }

        Boolean redeemed = entity.getRedeemed();
        if (redeemed != null) {
            stmt.bindLong(4, redeemed ? 1L: 0L);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
        stmt.bindLong(6, entity.getNumRedeemed());
        stmt.bindLong(7, entity.getNumTotal());
        stmt.bindLong(8, entity.getFirebaseLastUpdate());
        stmt.bindLong(9, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; NULL reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Reward readEntity(Cursor cursor, int offset) {
        // The REDEEMED column (offset + 3) keeps all three states: NULL becomes null, 0 becomes
        // false and any other value becomes true. The NOT NULL count and FIREBASE columns are read
        // without an isNull check.
        Reward entity = new Reward( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // applied
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // reason
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // redeemed
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.getInt(offset + 5), // numRedeemed
            cursor.getInt(offset + 6), // numTotal
            cursor.getLong(offset + 7), // firebaseLastUpdate
            cursor.getLong(offset + 8) // firebaseLastRemoteUpdate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Reward entity, int offset) {
        // Uses the same column mapping as the readEntity above, but fills an existing Reward; the
        // two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApplied(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReason(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRedeemed(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNumRedeemed(cursor.getInt(offset + 5));
        entity.setNumTotal(cursor.getInt(offset + 6));
        entity.setFirebaseLastUpdate(cursor.getLong(offset + 7));
        entity.setFirebaseLastRemoteUpdate(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Reward entity, long rowId) {
        // Writes the row id SQLite assigned on insert back into the reward, so a later update or
        // delete finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Reward entity) {
        // Returns null for a null reward instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Reward entity) {
        // A reward is treated as stored only once it has an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update stored rewards in place.
        return true;
    }

    @Override
    protected final void attachEntity(Reward entity) {
        super.attachEntity(entity);
        // Gives the reward this DAO's session, from which Reward.__setDaoSession takes its
        // RewardDao; with a null session that DAO is null and Reward.delete throws.
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "Rewards" to-many relationship of User. */
    public List<Reward> _queryUser_Rewards(Long userId) {
        // The lock ensures only one thread sees the query missing and builds it, so every caller
        // shares one built query.
        synchronized (this) {
            if (user_RewardsQuery == null) {
                QueryBuilder<Reward> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which each call fills through setParameter.
                // Rows come back ordered by _id ascending, which for ids assigned by AUTOINCREMENT
                // is insert order.
                queryBuilder.where(Properties.UserId.eq(null));
                queryBuilder.orderRaw("T.\"_id\" ASC");
                user_RewardsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter here does not alter a query that another thread is running.
        Query<Reward> query = user_RewardsQuery.forCurrentThread();
        query.setParameter(0, userId);
        return query.list();
    }

}
