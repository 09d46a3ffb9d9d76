/*
 * Maps Settings entities to rows of the SETTINGS table for greenDAO's AbstractDao, which calls
 * these hooks to create and drop the table, bind an entity's fields into insert and update
 * statements, and rebuild entities from query cursors. Properties, the CREATE TABLE column list,
 * the bind indexes and the cursor offsets all follow one column order. Position k in one is
 * position k in the others, except that bind indexes are one higher because SQLite binds from 1.
 * Adding or moving a column means changing all of them together. Loaded entities receive the DAO
 * session in attachEntity.
 */
package objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "SETTINGS".
*/
public class SettingsDao extends AbstractDao<Settings, Long> {

    public static final String TABLENAME = "SETTINGS";

    /**
     * Properties of entity Settings.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is the cursor offset
         * readEntity uses and one less than the bind index; the fourth argument marks the primary
         * key, true only for Id, which maps to SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rounds = new Property(1, Integer.class, "rounds", false, "ROUNDS");
        /**
         * Primitive-typed properties (boolean and long) have NOT NULL columns and are always
         * bound, while boxed ones may be null and are then left unbound.
         */
        public final static Property Sounds = new Property(2, boolean.class, "sounds", false, "SOUNDS");
        public final static Property Statistics = new Property(3, boolean.class, "statistics", false, "STATISTICS");
        public final static Property Teams = new Property(4, Integer.class, "teams", false, "TEAMS");
        public final static Property Time = new Property(5, Integer.class, "time", false, "TIME");
        public final static Property IsDefault = new Property(6, Boolean.class, "isDefault", false, "IS_DEFAULT");
        public final static Property CheckURL = new Property(7, String.class, "checkURL", false, "CHECK_URL");
        public final static Property CurrentDatabaseName = new Property(8, String.class, "currentDatabaseName", false, "CURRENT_DATABASE_NAME");
        public final static Property Difficulty = new Property(9, Integer.class, "difficulty", false, "DIFFICULTY");
        public final static Property AgeRating = new Property(10, Integer.class, "ageRating", false, "AGE_RATING");
        public final static Property Categories = new Property(11, String.class, "categories", false, "CATEGORIES");
        public final static Property PersonalAdsDisabled = new Property(12, boolean.class, "personalAdsDisabled", false, "PERSONAL_ADS_DISABLED");
        public final static Property FirebaseLastUpdate = new Property(13, long.class, "firebaseLastUpdate", false, "FIREBASE_LAST_UPDATE");
        public final static Property FirebaseLastRemoteUpdate = new Property(14, long.class, "firebaseLastRemoteUpdate", false, "FIREBASE_LAST_REMOTE_UPDATE");
    }

    /**
     * Session passed to each attached entity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public SettingsDao(DaoConfig config) {
        super(config);
    }
    
    public SettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SETTINGS" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with the id unbound gets a
        // fresh row id; booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"SETTINGS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROUNDS\" INTEGER," + // 1: rounds
                "\"SOUNDS\" INTEGER NOT NULL ," + // 2: sounds
                "\"STATISTICS\" INTEGER NOT NULL ," + // 3: statistics
                "\"TEAMS\" INTEGER," + // 4: teams
                "\"TIME\" INTEGER," + // 5: time
                "\"IS_DEFAULT\" INTEGER," + // 6: isDefault
                "\"CHECK_URL\" TEXT," + // 7: checkURL
                "\"CURRENT_DATABASE_NAME\" TEXT," + // 8: currentDatabaseName
                "\"DIFFICULTY\" INTEGER," + // 9: difficulty
                "\"AGE_RATING\" INTEGER," + // 10: ageRating
                "\"CATEGORIES\" TEXT," + // 11: categories
                "\"PERSONAL_ADS_DISABLED\" INTEGER NOT NULL ," + // 12: personalAdsDisabled
                "\"FIREBASE_LAST_UPDATE\" INTEGER NOT NULL ," + // 13: firebaseLastUpdate
                "\"FIREBASE_LAST_REMOTE_UPDATE\" INTEGER NOT NULL );"); // 14: firebaseLastRemoteUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Settings entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null
        // nullable field is then simply not bound and goes in as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves _id unbound so SQLite assigns the row id on insert;
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rounds = entity.getRounds();
        if (rounds != null) {
            stmt.bindLong(2, rounds);
        }
        // Primitive booleans are bound unconditionally as 1 or 0, e.g. sounds true binds 1 at
        // index 3 (ordinal 2 plus one).
        stmt.bindLong(3, entity.getSounds() ? 1L: 0L);
        stmt.bindLong(4, entity.getStatistics() ? 1L: 0L);
 
        Integer teams = entity.getTeams();
        if (teams != null) {
            stmt.bindLong(5, teams);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        // isDefault is a boxed Boolean with three states: null stays NULL, true binds 1, false
        // binds 0.
        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindLong(7, isDefault ? 1L: 0L);
        }
 
        String checkURL = entity.getCheckURL();
        if (checkURL != null) {
            stmt.bindString(8, checkURL);
        }
 
        String currentDatabaseName = entity.getCurrentDatabaseName();
        if (currentDatabaseName != null) {
            stmt.bindString(9, currentDatabaseName);
        }
 
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(10, difficulty);
        }
 
        Integer ageRating = entity.getAgeRating();
        if (ageRating != null) {
            stmt.bindLong(11, ageRating);
        }
 
        String categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(12, categories);
        }
        stmt.bindLong(13, entity.getPersonalAdsDisabled() ? 1L: 0L);
        // Both long timestamps are bound as they are, including 0, since their columns are NOT
        // NULL.
        stmt.bindLong(14, entity.getFirebaseLastUpdate());
        stmt.bindLong(15, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Settings entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
        // change in step so that both paths write identical rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rounds = entity.getRounds();
        if (rounds != null) {
            stmt.bindLong(2, rounds);
        }
        stmt.bindLong(3, entity.getSounds() ? 1L: 0L);
        stmt.bindLong(4, entity.getStatistics() ? 1L: 0L);
 
        Integer teams = entity.getTeams();
        if (teams != null) {
            stmt.bindLong(5, teams);
        }
 
        Integer time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
 
        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindLong(7, isDefault ? 1L: 0L);
        }
 
        String checkURL = entity.getCheckURL();
        if (checkURL != null) {
            stmt.bindString(8, checkURL);
        }
 
        String currentDatabaseName = entity.getCurrentDatabaseName();
        if (currentDatabaseName != null) {
            stmt.bindString(9, currentDatabaseName);
        }
 
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(10, difficulty);
        }
 
        Integer ageRating = entity.getAgeRating();
        if (ageRating != null) {
            stmt.bindLong(11, ageRating);
        }
 
        String categories = entity.getCategories();
        if (categories != null) {
            stmt.bindString(12, categories);
        }
        stmt.bindLong(13, entity.getPersonalAdsDisabled() ? 1L: 0L);
        stmt.bindLong(14, entity.getFirebaseLastUpdate());
        stmt.bindLong(15, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, which is past 0 when a
        // query also selects other columns; a NULL key column yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Settings readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first because getInt and getLong give 0 for
        // NULL, which would hide a missing value; NOT NULL boolean columns skip the check and
        // treat any nonzero value as true. Example with offset 0: IS_DEFAULT NULL gives isDefault
        // null, SOUNDS 1 gives sounds true.
        Settings entity = new Settings(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // rounds
            cursor.getShort(offset + 2) != 0, // sounds
            cursor.getShort(offset + 3) != 0, // statistics
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // teams
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isDefault
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // checkURL
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // currentDatabaseName
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // difficulty
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // ageRating
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // categories
            cursor.getShort(offset + 12) != 0, // personalAdsDisabled
            cursor.getLong(offset + 13), // firebaseLastUpdate
            cursor.getLong(offset + 14) // firebaseLastRemoteUpdate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Settings entity, int offset) {
        // Fills an existing entity in place, column for column like the constructing readEntity,
        // so both must use the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRounds(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSounds(cursor.getShort(offset + 2) != 0);
        entity.setStatistics(cursor.getShort(offset + 3) != 0);
        entity.setTeams(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsDefault(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCheckURL(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurrentDatabaseName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDifficulty(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAgeRating(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCategories(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPersonalAdsDisabled(cursor.getShort(offset + 12) != 0);
        entity.setFirebaseLastUpdate(cursor.getLong(offset + 13));
        entity.setFirebaseLastRemoteUpdate(cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Settings entity, long rowId) {
        // Writes the SQLite row id back as the entity's id, so after insert hasKey returns true
        // and the entity can be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Settings entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Settings entity) {
        // An entity counts as keyed as soon as its id is non-null, whether or not a row with that
        // id exists.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override    
    protected final void attachEntity(Settings entity) {
        // The base class attaches first; the entity then receives this DAO's session through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }
}
