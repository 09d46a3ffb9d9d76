/*
 * Maps Game entities to and from rows of the SQLite table GAME through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes the nine entity fields to
 * statement parameters 1 to 9, and both readEntity methods read them back from cursor columns
 * offset+0 to offset+8. The column order in createTable, bindValues, readEntity and Properties
 * must stay identical, because each one addresses columns by position. The deep-load methods join
 * SETTINGS on SETTINGS_ID and read the Game columns first, then the Settings columns. They need
 * the daoSession that only the two-argument constructor sets.
 */
package objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "GAME".
*/
public class GameDao extends AbstractDao<Game, Long> {

    public static final String TABLENAME = "GAME";

    /**
     * Set only by the two-argument constructor. It stays null with the config-only constructor, so
     * attachEntity then hands entities a null session, and every deep-load path fails at
     * daoSession.getSettingsDao().
     */
    private DaoSession daoSession;

    public GameDao(DaoConfig config) {
        super(config);
    }

    public GameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    @Override
    protected final void attachEntity(Game entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, so the entity can reach this session
        // for its own delete, refresh or update calls and for relation lookups.
        entity.__setDaoSession(daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nullable columns back boxed Long fields and NOT NULL columns back primitives; readEntity
        // relies on this split when it decides whether to check isNull. With AUTOINCREMENT on _id,
        // a NULL id on insert makes SQLite assign a new, never-reused row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LAST_DATE_PLAYED\" INTEGER," + // 1: last_date_played
                "\"IN_DEATH_MATCH\" INTEGER NOT NULL ," + // 2: inDeathMatch
                "\"DURATION\" INTEGER NOT NULL ," + // 3: duration
                "\"START_DATE\" INTEGER," + // 4: startDate
                "\"END_DATE\" INTEGER," + // 5: endDate
                "\"SETTINGS_ID\" INTEGER," + // 6: settingsId
                "\"FIREBASE_LAST_UPDATE\" INTEGER NOT NULL ," + // 7: firebaseLastUpdate
                "\"FIREBASE_LAST_REMOTE_UPDATE\" INTEGER NOT NULL );"); // 8: firebaseLastRemoteUpdate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Game entity) {
        // Statements are reused, and a null field skips its bindLong, so without clearing, the
        // previous entity's value would remain bound. A cleared parameter binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so an insert lets SQLite choose the key, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long last_date_played = entity.getLast_date_played();
        if (last_date_played != null) {
            stmt.bindLong(2, last_date_played);
        }
        // The boolean is stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getInDeathMatch() ? 1L: 0L);
        stmt.bindLong(4, entity.getDuration());
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(5, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(6, endDate);
        }
 
        Long settingsId = entity.getSettingsId();
        if (settingsId != null) {
            stmt.bindLong(7, settingsId);
        }
        stmt.bindLong(8, entity.getFirebaseLastUpdate());
        stmt.bindLong(9, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Game entity) {
        // Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement
        // type. Any change to one must be mirrored in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long last_date_played = entity.getLast_date_played();
        if (last_date_played != null) {
            stmt.bindLong(2, last_date_played);
        }
        stmt.bindLong(3, entity.getInDeathMatch() ? 1L: 0L);
        stmt.bindLong(4, entity.getDuration());
 
        Long startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(5, startDate);
        }
 
        Long endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(6, endDate);
        }
 
        Long settingsId = entity.getSettingsId();
        if (settingsId != null) {
            stmt.bindLong(7, settingsId);
        }
        stmt.bindLong(8, entity.getFirebaseLastUpdate());
        stmt.bindLong(9, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this DAO's block, so it sits at offset+0 even in a joined
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Game readEntity(Cursor cursor, int offset) {
        // The offset lets the Game columns start anywhere in the row. The plain select passes 0,
        // and the deep join also reads Game at 0, with the Settings columns following.
        Game entity = new Game( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // last_date_played
            cursor.getShort(offset + 2) != 0, // inDeathMatch
            cursor.getLong(offset + 3), // duration
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // startDate
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // endDate
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // settingsId
            cursor.getLong(offset + 7), // firebaseLastUpdate
            cursor.getLong(offset + 8) // firebaseLastRemoteUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Game entity, int offset) {
        // Overwrites an existing instance in place instead of allocating a new one, with the same
        // column positions and null handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLast_date_played(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInDeathMatch(cursor.getShort(offset + 2) != 0);
        entity.setDuration(cursor.getLong(offset + 3));
        entity.setStartDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEndDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSettingsId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setFirebaseLastUpdate(cursor.getLong(offset + 7));
        entity.setFirebaseLastRemoteUpdate(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Game entity, long rowId) {
        // Copies the row id assigned by the insert into the entity, so a later update or delete
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Game entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Game entity) {
        // Unlike getKey, this dereferences entity without a null check, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built lazily on first use and then cached for the life of this DAO instance.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Game columns use alias T and come first; Settings columns use T0 and follow.
            // loadCurrentDeep depends on that order for its offset.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getSettingsDao().getAllColumns());
            builder.append(" FROM GAME T");
            // The LEFT JOIN keeps games whose SETTINGS_ID is null or matches no row; their
            // Settings columns come back NULL.
            builder.append(" LEFT JOIN SETTINGS T0 ON T.\"SETTINGS_ID\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Game loadCurrentDeep(Cursor cursor, boolean lock) {
        Game entity = loadCurrent(cursor, 0, lock);
        // The Settings columns begin right after the nine Game columns, so with the current schema
        // the offset is 9.
        int offset = getAllColumns().length;

        Settings settings = loadCurrentOther(daoSession.getSettingsDao(), cursor, offset);
        entity.setSettings(settings);

        return entity;    
    }

    public Game loadDeep(Long key) {
        // Deep loading by key assumes a single-column primary key. The key is then bound as one
        // string argument.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends an equality test on T's primary key with a placeholder, which the single entry
        // in keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row throws; for example, two matches produce
            // "Expected unique result, but count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception above.
            cursor.close();
        }
    }
    
    /** Reads all available elements from the given cursor deeply. */
    public List<Game> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Game> list = new ArrayList<Game>(count);
        
        // An empty cursor skips the loop and returns an empty list without touching the identity
        // scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and sized for count entries.
            // That is why each row is loaded with lock=false, and the finally block releases the
            // lock even if a row fails.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor after reading it, whether or not the read succeeds.
     */
    protected List<Game> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Game> queryDeep(String where, String... selectionArg) {
        // The caller's text is concatenated straight after the join, so it must begin with its own
        // keyword, for example "WHERE T.\"DURATION\" > ?", with one selectionArg per placeholder.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

 
    /** Properties of entity Game.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column index, matching createTable. Only Id is
         * marked as the primary key. Long.TYPE and Boolean.TYPE mark NOT NULL primitive columns,
         * while Long.class marks nullable ones.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Last_date_played = new Property(1, Long.class, "last_date_played", false, "LAST_DATE_PLAYED");
        public final static Property InDeathMatch = new Property(2, Boolean.TYPE, "inDeathMatch", false, "IN_DEATH_MATCH");
        public final static Property Duration = new Property(3, Long.TYPE, "duration", false, "DURATION");
        public final static Property StartDate = new Property(4, Long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(5, Long.class, "endDate", false, "END_DATE");
        public final static Property SettingsId = new Property(6, Long.class, "settingsId", false, "SETTINGS_ID");
        public final static Property FirebaseLastUpdate = new Property(7, Long.TYPE, "firebaseLastUpdate", false, "FIREBASE_LAST_UPDATE");
        public final static Property FirebaseLastRemoteUpdate = new Property(8, Long.TYPE, "firebaseLastRemoteUpdate", false, "FIREBASE_LAST_REMOTE_UPDATE");
    }

}
