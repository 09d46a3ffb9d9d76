/*
 * Maps Answer entities to the ANSWER table for greenDAO. createTable and dropTable manage the
 * table, the bindValues overloads write an entity's fields into an insert or update statement, and
 * the readEntity overloads rebuild one from a cursor row. Column positions are shared by
 * Properties, createTable, binding and reading, so all four must change together. After a load or
 * insert, attachEntity hands the entity the session so it can delete itself. The two _query
 * methods back the answer lists of a card and of a score; each builds its query once and reuses it
 * per thread.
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
 * DAO for table "ANSWER". An answer is shown on a card (CARD_ID) and, once found, given in a score (SCORE_ID).
 */
public class AnswerDao extends AbstractDao<Answer, Long> {

    public static final String TABLENAME = "ANSWER";

    /**
     * Properties of entity Answer. Ordinals follow the column order of createTable.
     */
    public static class Properties {
        /**
         * Ordinal n is the cursor offset n used by readEntity and the statement index n+1 used by
         * bindValues. For example, Grade is ordinal 3, offset 3 and bind index 4. Id maps to the
         * _id primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Answer = new Property(1, String.class, "answer", false, "ANSWER");
        public final static Property Answer_id = new Property(2, Long.class, "answer_id", false, "ANSWER_ID");
        public final static Property Grade = new Property(3, Integer.class, "grade", false, "GRADE");
        public final static Property Weight = new Property(4, Integer.class, "weight", false, "WEIGHT");
        public final static Property Success = new Property(5, Double.class, "success", false, "SUCCESS");
        public final static Property CardId = new Property(6, Long.class, "cardId", false, "CARD_ID");
        public final static Property ScoreId = new Property(7, Long.class, "scoreId", false, "SCORE_ID");
    }

    /**
     * Kept from the session constructor so attachEntity can pass it on. It is null when the DAO is
     * built with the config-only constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then cached. Access is guarded by synchronizing on this DAO.
     */
    private Query<Answer> card_AnswersQuery;
    private Query<Answer> score_GivenAnswersQuery;

    public AnswerDao(DaoConfig config) {
        super(config);
    }

    public AnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of failing. AUTOINCREMENT keeps SQLite from reusing
        // the ids of deleted rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANSWER\" TEXT," + // 1: answer
                "\"ANSWER_ID\" INTEGER," + // 2: answer_id
                "\"GRADE\" INTEGER," + // 3: grade
                "\"WEIGHT\" INTEGER," + // 4: weight
                "\"SUCCESS\" REAL," + // 5: success
                "\"CARD_ID\" INTEGER," + // 6: cardId
                "\"SCORE_ID\" INTEGER );"); // 7: scoreId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Answer entity) {
        // Clears values left by a previous entity, because null fields are skipped below and their
        // parameters must stay NULL. For example, an answer with a null scoreId bound after one
        // with scoreId 5 would otherwise be stored with 5.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next autoincrement value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(2, answer);
        }

        Long answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindLong(3, answer_id);
        }

        Integer grade = entity.getGrade();
        if (grade != null) {
            stmt.bindLong(4, grade);
        }

        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }

        Double success = entity.getSuccess();
        if (success != null) {
            stmt.bindDouble(6, success);
        }

        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(7, cardId);
        }

        Long scoreId = entity.getScoreId();
        if (scoreId != null) {
            stmt.bindLong(8, scoreId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Answer entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(2, answer);
        }

        Long answer_id = entity.getAnswer_id();
        if (answer_id != null) {
            stmt.bindLong(3, answer_id);
        }

        Integer grade = entity.getGrade();
        if (grade != null) {
            stmt.bindLong(4, grade);
        }

        Integer weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(5, weight);
        }

        Double success = entity.getSuccess();
        if (success != null) {
            stmt.bindDouble(6, success);
        }

        Long cardId = entity.getCardId();
        if (cardId != null) {
            stmt.bindLong(7, cardId);
        }

        Long scoreId = entity.getScoreId();
        if (scoreId != null) {
            stmt.bindLong(8, scoreId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column, the first column at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Answer readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a null field rather than
        // the 0 that the numeric cursor getters would return.
        Answer entity = new Answer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // answer
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // answer_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // grade
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // success
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // cardId
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // scoreId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Answer entity, int offset) {
        // Refills an existing entity in place. setAnswer and setGrade also fire property-change
        // notifications to bound views.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer_id(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGrade(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setWeight(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSuccess(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setCardId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setScoreId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Answer entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity, so hasKey is true
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Answer entity) {
        // This method is null-safe, while hasKey dereferences the entity and throws on null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Answer entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Answer entity) {
        // Gives the entity its session so that Answer.delete finds this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "Answers" to-many relationship of Card. */
    public List<Answer> _queryCard_Answers(Long cardId) {
        // Building inside the lock ensures that concurrent first calls create the query only once.
        synchronized (this) {
            if (card_AnswersQuery == null) {
                QueryBuilder<Answer> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0. The real card id is set on each call
                // below.
                queryBuilder.where(Properties.CardId.eq(null));
                // Orders by _id ascending, which with AUTOINCREMENT is insertion order.
                queryBuilder.orderRaw("T.\"_id\" ASC");
                card_AnswersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy of the query, so setting the parameter
        // here cannot disturb a list call running on another thread.
        Query<Answer> query = card_AnswersQuery.forCurrentThread();
        query.setParameter(0, cardId);
        return query.list();
    }

    /** Internal query to resolve the "GivenAnswers" to-many relationship of Score. */
    public List<Answer> _queryScore_GivenAnswers(Long scoreId) {
        // Follows the same pattern as _queryCard_Answers but filters on SCORE_ID, returning the
        // answers linked to one score in _id order.
        synchronized (this) {
            if (score_GivenAnswersQuery == null) {
                QueryBuilder<Answer> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ScoreId.eq(null));
                queryBuilder.orderRaw("T.\"_id\" ASC");
                score_GivenAnswersQuery = queryBuilder.build();
            }
        }
        Query<Answer> query = score_GivenAnswersQuery.forCurrentThread();
        query.setParameter(0, scoreId);
        return query.list();
    }

}
