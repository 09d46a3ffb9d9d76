/*
 * Maps InboxItem objects to rows of the INBOX_ITEM SQLite table and back, for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * item's eleven fields into statement parameters 1 to 11 in column order, and the two readEntity
 * overloads read them back from a cursor, starting at a given column offset. The column order in
 * createTable, the Properties ordinals, the bind indexes (ordinal plus one) and the cursor offsets
 * must all agree, so adding or moving a column means changing all four. After an insert the new
 * row id is written back into the item, and each attached item is handed this DAO's session.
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
 * DAO for table "INBOX_ITEM". Messages of the inbox.
 */
public class InboxItemDao extends AbstractDao<InboxItem, Long> {

    public static final String TABLENAME = "INBOX_ITEM";

    /**
     * Properties of entity InboxItem. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, mapped to the "_id" column that
         * createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Version = new Property(2, int.class, "version", false, "VERSION");
        public final static Property Date = new Property(3, Long.class, "date", false, "DATE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Image_url = new Property(5, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        /**
         * Read is a primitive boolean kept in an INTEGER NOT NULL column: bindValues writes 1 or
         * 0, and readEntity treats any non-zero value as true.
         */
        public final static Property Read = new Property(7, boolean.class, "read", false, "READ");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Actions = new Property(9, String.class, "actions", false, "ACTIONS");
        public final static Property Expired_date = new Property(10, Long.class, "expired_date", false, "EXPIRED_DATE");
    }

    /**
     * Stays null when the DAO is built with the config-only constructor, and attachEntity passes
     * it on to each item either way.
     */
    private DaoSession daoSession;

    public InboxItemDao(DaoConfig config) {
        super(config);
    }

    public InboxItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "INBOX_ITEM" (...),
        // so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields (TYPE, VERSION, READ) are NOT NULL, while those for boxed
        // Long and String fields accept NULL; bindValues and readEntity follow the same split.
        db.execSQL("CREATE TABLE " + constraint + "\"INBOX_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"VERSION\" INTEGER NOT NULL," + // 2: version
                "\"DATE\" INTEGER," + // 3: date
                "\"TITLE\" TEXT," + // 4: title
                "\"IMAGE_URL\" TEXT," + // 5: image_url
                "\"URL\" TEXT," + // 6: url
                "\"READ\" INTEGER NOT NULL," + // 7: read
                "\"DESCRIPTION\" TEXT," + // 8: description
                "\"ACTIONS\" TEXT," + // 9: actions
                "\"EXPIRED_DATE\" INTEGER );"); // 10: expired_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INBOX_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InboxItem entity) {
        // Clearing comes first because null fields are skipped below rather than bound. A skipped
        // parameter is then NULL, instead of still holding the value from the entity last bound to
        // a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so an insert stores NULL into the AUTOINCREMENT
        // key and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound every time; the index is the Properties ordinal plus one, so
        // type (ordinal 1) goes to parameter 2.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getVersion());

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(6, image_url);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        // READ is NOT NULL, so the flag is always bound: true as 1, false as 0.
        stmt.bindLong(8, entity.getRead() ? 1L: 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }

        String actions = entity.getActions();
        if (actions != null) {
            stmt.bindString(10, actions);
        }

        Long expired_date = entity.getExpired_date();
        if (expired_date != null) {
            stmt.bindLong(11, expired_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InboxItem entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a plain SQLiteStatement;
        // any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getVersion());

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(6, image_url);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
        stmt.bindLong(8, entity.getRead() ? 1L: 0L);

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }

        String actions = entity.getActions();
        if (actions != null) {
            stmt.bindString(10, actions);
        }

        Long expired_date = entity.getExpired_date();
        if (expired_date != null) {
            stmt.bindLong(11, expired_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // + 0, and a NULL id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InboxItem readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, so NULL becomes null in the item; NOT
        // NULL columns are read directly. With offset 2, for example, type is read from column 3
        // and expired_date from column 12.
        InboxItem entity = new InboxItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.getShort(offset + 7) != 0, // read
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // actions
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // expired_date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InboxItem entity, int offset) {
        // Uses the same column mapping as the readEntity above, but overwrites the fields of an
        // item that already exists; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getInt(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRead(cursor.getShort(offset + 7) != 0);
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setActions(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExpired_date(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(InboxItem entity, long rowId) {
        // Receives SQLite's new row id after an insert. Storing it in the item lets the same
        // object later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InboxItem entity) {
        // Returns null for a null item instead of failing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InboxItem entity) {
        // An item counts as stored once it has an id, so a new item reports false until an insert
        // sets it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to write changed items back with update.
        return true;
    }

    @Override
    protected final void attachEntity(InboxItem entity) {
        super.attachEntity(entity);
        // Once the base class has attached the item, the item is given this DAO's session; the
        // session is null for a DAO built without one.
        entity.__setDaoSession(daoSession);
    }

}
