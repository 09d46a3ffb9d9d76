/*
 * Sets up the game store. It lists ten DAO classes, creates or drops their tables, and opens
 * sessions that share the database and the per-DAO configs collected at construction. OpenHelper
 * creates every table when a database is first made and leaves upgrades to its subclass.
 */
package objects;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the game store (schema version 10): creates the tables and the sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to AbstractDaoMaster and to the open helper. Raising it makes Android call the
     * helper's onUpgrade on a database with an older version.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table, and ifNotExists is passed through unchanged.
        GameDao.createTable(db, ifNotExists);
        SettingsDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        RoundDao.createTable(db, ifNotExists);
        ScoreDao.createTable(db, ifNotExists);
        CardDao.createTable(db, ifNotExists);
        AnswerDao.createTable(db, ifNotExists);
        InboxItemDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        RewardDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GameDao.dropTable(db, ifExists);
        SettingsDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        RoundDao.dropTable(db, ifExists);
        ScoreDao.dropTable(db, ifExists);
        CardDao.dropTable(db, ifExists);
        AnswerDao.dropTable(db, ifExists);
        InboxItemDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        RewardDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap. DaoSession looks up every one of
        // these ten, so a DAO missing here makes session creation fail.
        registerDaoClass(GameDao.class);
        registerDaoClass(SettingsDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(RoundDao.class);
        registerDaoClass(ScoreDao.class);
        registerDaoClass(CardDao.class);
        registerDaoClass(AnswerDao.class);
        registerDaoClass(InboxItemDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(RewardDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; upgrades run in the subclass's onUpgrade.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Uses false because onCreate runs on a new, empty database, where plain CREATE TABLE
            // cannot collide.
            createAllTables(db, false);
        }
    }
}
