/*
 * Maps User objects to rows of the USER table for greenDAO. Properties gives each field an ordinal
 * that is also its column position in createTable. bindValues writes each field at its ordinal
 * plus one, because statement parameters count from 1, and readEntity reads each at a cursor
 * offset plus the ordinal. After an insert the generated row id is copied back into the entity,
 * and attachEntity hands the entity the DaoSession so User.delete and User.getRewards can reach
 * storage. Adding a column means changing createTable, Properties, both bindValues methods, both
 * readEntity methods and the User constructor, all in the same order.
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

/**
 * DAO for table "USER". The signed-in player.
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The table name used by greenDAO for this entity; createTable and dropTable spell it out
     * again in their SQL, so a rename must change all three.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, type, field name, primary key flag and column name. Id
         * is the only primary key, and its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Gender = new Property(5, String.class, "gender", false, "GENDER");
        public final static Property Locale = new Property(6, String.class, "locale", false, "LOCALE");
        public final static Property Timezone = new Property(7, Float.class, "timezone", false, "TIMEZONE");
        public final static Property Facebook_id = new Property(8, String.class, "facebook_id", false, "FACEBOOK_ID");
        public final static Property Age_range_max = new Property(9, String.class, "age_range_max", false, "AGE_RANGE_MAX");
        public final static Property Age_range_min = new Property(10, String.class, "age_range_min", false, "AGE_RANGE_MIN");
        /**
         * Primitive long properties matching the NOT NULL columns; every earlier property may hold
         * null.
         */
        public final static Property TotalPoints = new Property(11, long.class, "totalPoints", false, "TOTAL_POINTS");
        public final static Property RedeemedPoints = new Property(12, long.class, "redeemedPoints", false, "REDEEMED_POINTS");
        public final static Property FirebaseLastUpdate = new Property(13, long.class, "firebaseLastUpdate", false, "FIREBASE_LAST_UPDATE");
        public final static Property FirebaseLastRemoteUpdate = new Property(14, long.class, "firebaseLastRemoteUpdate", false, "FIREBASE_LAST_REMOTE_UPDATE");
    }

    /**
     * Null when the one-argument constructor was used, in which case attached users receive a null
     * session.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER", so it can
        // run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id. The four long
        // columns are NOT NULL because User stores them as primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"EMAIL\" TEXT," + // 2: email
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"GENDER\" TEXT," + // 5: gender
                "\"LOCALE\" TEXT," + // 6: locale
                "\"TIMEZONE\" REAL," + // 7: timezone
                "\"FACEBOOK_ID\" TEXT," + // 8: facebook_id
                "\"AGE_RANGE_MAX\" TEXT," + // 9: age_range_max
                "\"AGE_RANGE_MIN\" TEXT," + // 10: age_range_min
                "\"TOTAL_POINTS\" INTEGER NOT NULL," + // 11: totalPoints
                "\"REDEEMED_POINTS\" INTEGER NOT NULL," + // 12: redeemedPoints
                "\"FIREBASE_LAST_UPDATE\" INTEGER NOT NULL," + // 13: firebaseLastUpdate
                "\"FIREBASE_LAST_REMOTE_UPDATE\" INTEGER NOT NULL );"); // 14: firebaseLastRemoteUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "USER", which does nothing when the
        // table is missing; with false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first matters because statements are reused. A null field below is simply left
        // unbound, and without the clear it would keep the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so an insert lets SQLite choose the key.
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(7, locale);
        }

        Float timezone = entity.getTimezone();
        if (timezone != null) {
            // The Float is widened to double for bindDouble; the column is REAL.
            stmt.bindDouble(8, timezone);
        }

        String facebook_id = entity.getFacebook_id();
        if (facebook_id != null) {
            stmt.bindString(9, facebook_id);
        }

        String age_range_max = entity.getAge_range_max();
        if (age_range_max != null) {
            stmt.bindString(10, age_range_max);
        }

        String age_range_min = entity.getAge_range_min();
        if (age_range_min != null) {
            stmt.bindString(11, age_range_min);
        }
        // The four primitive fields are always bound, at positions 12 to 15, one past their
        // ordinals 11 to 14.
        stmt.bindLong(12, entity.getTotalPoints());
        stmt.bindLong(13, entity.getRedeemedPoints());
        stmt.bindLong(14, entity.getFirebaseLastUpdate());
        stmt.bindLong(15, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for the plain Android
        // statement type; the two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(6, gender);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(7, locale);
        }

        Float timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindDouble(8, timezone);
        }

        String facebook_id = entity.getFacebook_id();
        if (facebook_id != null) {
            stmt.bindString(9, facebook_id);
        }

        String age_range_max = entity.getAge_range_max();
        if (age_range_max != null) {
            stmt.bindString(10, age_range_max);
        }

        String age_range_min = entity.getAge_range_min();
        if (age_range_min != null) {
            stmt.bindString(11, age_range_min);
        }
        stmt.bindLong(12, entity.getTotalPoints());
        stmt.bindLong(13, entity.getRedeemedPoints());
        stmt.bindLong(14, entity.getFirebaseLastUpdate());
        stmt.bindLong(15, entity.getFirebaseLastRemoteUpdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at the offset; a NULL id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The offset lets the User columns start partway through a row; with offset 3, the id is
        // read at column 3 and email at column 5. Nullable columns are checked with isNull first,
        // because getLong, getFloat and getString cannot report a NULL themselves.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gender
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // locale
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // timezone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // facebook_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // age_range_max
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // age_range_min
            cursor.getLong(offset + 11), // totalPoints
            cursor.getLong(offset + 12), // redeemedPoints
            cursor.getLong(offset + 13), // firebaseLastUpdate
            cursor.getLong(offset + 14) // firebaseLastRemoteUpdate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing User in place instead of building a new one; columns and null
        // handling match the constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocale(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimezone(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setFacebook_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAge_range_max(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAge_range_min(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotalPoints(cursor.getLong(offset + 11));
        entity.setRedeemedPoints(cursor.getLong(offset + 12));
        entity.setFirebaseLastUpdate(cursor.getLong(offset + 13));
        entity.setFirebaseLastRemoteUpdate(cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // The rowId returned by the insert becomes the entity's id, since _id is the row id; a
        // user inserted without an id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Tolerates a null entity, whereas hasKey below dereferences the entity and so needs a
        // non-null one.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks User rows as updatable by greenDAO.
        return true;
    }

    @Override
    protected final void attachEntity(User entity) {
        // Passing the session on lets the User reach its UserDao for delete and the reward query
        // in getRewards.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
