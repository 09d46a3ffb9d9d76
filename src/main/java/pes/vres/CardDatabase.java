/*
 * Stores and serves the quiz's card data, held in an encrypted SQLite file that is copied from the
 * app's assets on first launch. It also keeps the player's card and game statistics. Construction
 * opens the file, creates the stats tables, and loads the difficulty bounds and the list of cards
 * with too few non-adult answers. After a fresh copy, a background migrator brings over data from
 * the newest older file it finds. Picking cards builds SQL text from small clause objects whose
 * placeholder order must match their argument order. Picked cards are written to the last_cards
 * table so that later picks leave them out.
 */
package pes.vres;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import fragments.CustomLoaderFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import objects.Answer;
import objects.Card;
import objects.CardReference;
import objects.Category;
import objects.Game;
import objects.ListUtils;
import objects.Reward;
import objects.Round;
import objects.Settings;
import objects.Team;
import objects.User;

import org.apache.commons.lang.ArrayUtils;

import app.rewards.RewardManager;
import app.utils.AppUtils;
import sync.AnswerUpdate;
import sync.CardUpdate;
import sync.SyncPayload;
import vres.coredata.GameRepository;

/**
 * Used as a process-wide singleton: init builds it, getInstance hands it out, and closeDatabase
 * closes the connection and clears it, after which getInstance returns null.
 */
public class CardDatabase {

    /**
     * Held weakly, so getContext can return null once the context has been collected; every file
     * path here is resolved through it.
     */
    private final WeakReference<Context> contextRef;
    /**
     * These bounds on mean_success come from the stats table in loadStats; difficultyClause turns
     * them into SQL comparisons.
     */
    private double easyBound;
    private double hardBound;
    private double mediumLowBound;
    private double mediumHighBound;
    private double easyMediumBound;
    private double mediumHardBound;
    private String databaseName;

    /**
     * Public and mutable, so changing them shifts every later pick. pickCards uses the wide step
     * on one side of the pivot's band and the narrow step on the other, and grows both sides on
     * each retry.
     */
    public static double rangeWiden = 0.03;
    public static double rangeNarrow = 0.01;

    /**
     * Built once in the constructor from loadExcludedCards. It is appended only for non-adult
     * ratings, so changes to answers made later in the session are not reflected here.
     */
    private SqlQuery excludedCards;
    /**
     * Read from the stats table; pickCards multiplies it by perCardFraction to get the sample
     * size, so a value of 0 leaves the sample unlimited.
     */
    private int totalCards;
    /**
     * Decides which side of a pivot card's band is the narrow one in pickCards.
     */
    private float medianSuccess;

    /**
     * Fraction of the total cards used as the sample size of a pick
     */
    public static double perCardFraction = 0.10000000149011612;

    /**
     * The shared instance read by the static helpers through instance.db; those helpers fail if it
     * has not been set.
     */
    private static CardDatabase instance;
    private SQLiteDatabase db;
    /**
     * Recomputed at the start of each pickCards call and used as the LIMIT of the pivot query.
     */
    private int sampleSize;
    /**
     * Filled lazily on the first categoryClause call and never refreshed while the instance lives.
     */
    private ArrayList<Category> categories;
    /**
     * Runs the migrator's work and its progress updates; see TaskRunner.
     */
    private final TaskRunner callback;

    /**
     * The numeric values match the age_rating column and the game settings: 0 allows only kid
     * cards, 1 allows everything except adult cards, and 2 applies no age filter.
     */
    public enum AgeRating {
        KID(0),
        NONE(1),
        ADULT(2);

        private int value;

        AgeRating(int sizeByIndex) {
            this.value = sizeByIndex;
        }

        public int getValue() {
            return value;
        }

        /**
         * True only for 0, 1 or 2.
         */
        public static boolean isValid(int age) {
            return age == KID.getValue() ||
                    age == NONE.getValue() ||
                    age == ADULT.getValue();
        }
    }

    /**
     * Does setup in a fixed order: load the cipher libraries, copy the asset if the file is
     * absent, open, create the stats tables, read the stats, build the exclusion clause, and run
     * the migration only after a fresh copy. Each step needs the open connection from
     * openConnection.
     */
    public CardDatabase(Context context, TaskRunner callback) {
        this.callback = callback;
        this.contextRef = new WeakReference<>(context);

        boolean exists;
        // The SQLCipher native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context);
        // Gives "top10v62_encrypted.sqlite"; the migrator reads the version 62 back out of this
        // name.
        databaseName = encryptedName("top10v62");
        try {
            // Holds whether the file was present before the copy, not after it. A failed copy
            // raises an Error inside prepareDatabase, so this catch only sees IOExceptions thrown
            // outside the copy.
            exists = prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
            exists = false;
        }


        log("Databases directory:" + context.getDatabasePath(databaseName).getAbsolutePath());
        openConnection();

        // Must run before loadStats and before any score is saved, because both stats tables are
        // created here when absent.
        createStatsTables();

        loadStats();
        loadExcludedCards();

        // Only a newly copied file is migrated, so user data from older files is brought over
        // once.
        if (!exists) {
            migrate();
        }
    }

    /**
     * The LEFT JOIN keeps card_category rows whose category is missing from categories, and such
     * rows come back with a null name.
     */
    public ArrayList<Category> getCardCategories(Card card) {

        String query = "SELECT card_category.category_id,category_name " +
                "FROM card_category LEFT JOIN " +
                "    categories ON categories.category_id = card_category" +
                ".category_id " +
                "WHERE card_category.card_id = %d";

        return queryCategories(String.format(Locale.US, query, card.getCard_id()));
    }

    /**
     * Reads only cards_id and mean_success into new Card objects; titles and answers are filled
     * later by loadAnswers. An empty result gives an empty list.
     */
    private List<Card> queryCards(String query, String[] args) {

        List<Card> cards = new ArrayList<>();
        Cursor cursor = db.rawQuery(query, args);


        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Card card = new Card();

            card.setCard_id(cursor.getLong(cursor.getColumnIndex("cards_id")));
            card.setMean_success((double) cursor.getFloat(cursor.getColumnIndex(
                    "mean_success")));

            cards.add(card);
            cursor.moveToNext();
        }

        cursor.close();

        return cards;
    }

    /**
     * Reads the single stats row. If there are several rows the last one wins; if there are none,
     * every bound, the median and totalCards stay 0.
     */
    private void loadStats() {

        String query = "SELECT mean,median,stdev,totalCards,easy,mediumLow," +
                "mediumHigh,hard,easymedium,mediumhard FROM stats";


        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            medianSuccess = cursor.getFloat(cursor.getColumnIndex("median"));
            totalCards = cursor.getInt(cursor.getColumnIndex("totalCards"));
            easyBound = cursor.getDouble(cursor.getColumnIndex("easy"));
            mediumLowBound = cursor.getDouble(cursor.getColumnIndex("mediumLow"));
            mediumHighBound = cursor.getDouble(cursor.getColumnIndex("mediumHigh"));
            hardBound = cursor.getDouble(cursor.getColumnIndex("hard"));
            easyMediumBound = cursor.getDouble(cursor.getColumnIndex("easymedium"));
            mediumHardBound = cursor.getDouble(cursor.getColumnIndex("mediumhard"));

            cursor.moveToNext();
        }

        cursor.close();
    }

    /**
     * Compares the numbers after the last 'v' in each string. For example, "top10v62" against
     * "v60" compares 62 with 60 and returns true. Either tail must parse as an integer or parseInt
     * throws.
     */
    public static boolean isVersionAtLeast(String databaseName, String current) {

        String[] dbNames = databaseName.split("v");
        String currentDb = dbNames[dbNames.length - 1];

        String[] versionSplit = current.split("v");
        String currentVersion = versionSplit[versionSplit.length - 1];

        return Integer.parseInt(currentDb) >= Integer.parseInt(currentVersion);
    }

    /**
     * Brings last-played times and stats from an older database file into the new one while a
     * progress loader is shown. The steps are start, then showProgress, then runMigration, then
     * migrateOldDatabases, with progress posted back through the TaskRunner.
     */
    private static class DatabaseMigrator {
        private CustomLoaderFragment progressFragment;
        private final String tag = "MigrateTimestamps";


        /**
         * Progress only moves forward. A lower value, such as one from the start of a smaller
         * second query, is ignored, so the bar never jumps back.
         */
        private void updateProgress(int pos, int total) {

            if (progressFragment != null) {
                float progress = ((float) pos) / ((float) total);
                if (progressFragment.getProgress() < progress) {
                    progressFragment.setProgress(progress);
                }

            }

        }

        /**
         * Looks for the newest older file, copies its data, stops after that one file, then adds
         * the card_count column to the new file if needed. Any exception ends the work quietly,
         * and the loader is hidden either way.
         */
        private void migrateOldDatabases(Context context,
                final TaskRunner callback, SQLiteDatabase db, String databaseName) {

            try {

                Thread.sleep(1000);
                ArrayList<String> oldDatabases = new ArrayList<>();
                // For "top10v62_encrypted.sqlite", the text after the first 'v' is
                // "62_encrypted.sqlite", and cutting at "_encrypted" leaves "62".
                String originDatabaseVersion = databaseName.split("v")[1];

                if(originDatabaseVersion.contains("_encrypted")) {
                    originDatabaseVersion = originDatabaseVersion.split("_encrypted")[0];
                }

                // With version 62, the candidates run from top10v61 down to top10v8, newest first,
                // so the most recent older file is found first.
                int originVersion = Integer.parseInt(originDatabaseVersion);
                // Older database names, newest first
                for (int i = originVersion - 1; i > 7; i--) {
                    String name = "top10v" + i + "_encrypted.sqlite";
                    oldDatabases.add(name);
                }
                for (String name : oldDatabases) {
                    /**
                     * databases has entry
                     */

                    if (databaseExists(context, name)) {
                        //Select cards,timestamps
                        SQLiteDatabase prevDb = openDatabase(context, name);
                        Cursor timestampCursor = null;
                        try {
                        // Only values shaped like "YYYY-MM-DD HH:MM:SS" and later than 2010 are
                        // carried over; other text in the column is skipped.
                        timestampCursor = prevDb
                                .rawQuery("SELECT cards_id , cards_last_time_played " +
                                        " FROM cards WHERE cards_last_time_played LIKE '____-__-__ " +
                                        "__:__:__' AND cards_last_time_played > '2010-01-01 00:00:00'", null);
                        timestampCursor.moveToFirst();
                        /**
                         * For every card play,update old stats
                         */
                        int size = timestampCursor.getCount();
                        int pos = 0;

                        while (!timestampCursor.isAfterLast()) {

                            updateLastPlayed(timestampCursor.getLong(timestampCursor.getColumnIndex("cards_id")),
                                    timestampCursor.getString(timestampCursor.getColumnIndex("cards_last_time_played")));

                            // Progress is posted through the runner rather than set here, so the
                            // fragment is touched only on the runner's thread.
                            reportProgress(callback, pos, size);

                            timestampCursor.moveToNext();
                            pos++;
                        }

                        timestampCursor.close();

                        // Stats rows are copied after the timestamps. Inserts that clash with rows
                        // already in the new file only return false, and their results are
                        // ignored.
                        copyGameStats(db, prevDb);
                        copyCardStats(db, prevDb);
                        } finally {
                            if (timestampCursor != null && !timestampCursor.isClosed()) {
                                timestampCursor.close();
                            }
                            prevDb.close();
                        }
                        // Only the newest older file that exists is migrated; older ones are left
                        // alone.
                        break;
                    }
                }

                /**
                 * Add card_count
                 */

                if (!hasColumn(db, "cards", "card_count")) {
                    // Existing rows get 0, so incrementCardCount can add to the count without null
                    // checks.
                    String q = "ALTER TABLE cards ADD COLUMN card_count INTEGER NOT NULL DEFAULT 0";
                    SQLiteStatement query = db.compileStatement(q);
                    query.clearBindings();
                    query.execute();
                    query.close();
                    hasColumn(db, "cards", "card_count");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            log("Loader should be dismissed");

            // Reached after success and after a swallowed exception alike, so the loader is always
            // dismissed.
            MainActivity.hideLoader(progressFragment);
        }

        /**
         * If the runner is not ready, nothing is posted and no migration runs at all.
         */
        public void start(final Context context,final TaskRunner r,
                final SQLiteDatabase db,final String name) {

            if(r.isReady()) {
                r.post(() -> showProgress(context,r,db,name));
            }

        }

        /**
         * Copies every stats_card row one by one with insertCardStat into the output database.
         */
        public void copyCardStats(SQLiteDatabase out, SQLiteDatabase in) {
            Cursor cursor = in.rawQuery("SELECT card_id,success,score FROM stats_card", null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                insertCardStat(out, cursor.getLong(cursor.getColumnIndex("card_id")),
                        cursor.getFloat(cursor.getColumnIndex("success")),
                        cursor.getInt(cursor.getColumnIndex("score"))
                );
                cursor.moveToNext();
            }
            cursor.close();
        }

        /**
         * Copies every stats_game row one by one with insertGameStat into the output database.
         */
        public void copyGameStats(SQLiteDatabase out, SQLiteDatabase in) {
            Cursor cursor = in.rawQuery("SELECT difficulty,game_id,best_score FROM stats_game",
                    null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                insertGameStat(out, cursor.getInt(cursor.getColumnIndex("difficulty")),
                        cursor.getInt(cursor.getColumnIndex("game_id")),
                        cursor.getInt(cursor.getColumnIndex("best_score")));
                cursor.moveToNext();
            }
            cursor.close();
        }

    /**
     * The loader's callback. The fragment argument is not used, because progressFragment was
     * already stored by showProgress.
     */
    private void runMigration(Context context, TaskRunner r, SQLiteDatabase db, String name,
                      CustomLoaderFragment fragment) {
        migrateOldDatabases(context, r, db, name);
    }

    /**
     * Keeps the loader fragment so that updateProgress and hideLoader can reach it. The migration
     * itself starts from the loader's callback.
     */
    private void showProgress(Context context, TaskRunner r, SQLiteDatabase db, String name) {

        progressFragment = MainActivity.showLoader(false,
                context.getString(R.string.updating_database),
                fragment -> runMigration(context,r,db,name,fragment));
    }

    /**
     * Captures pos and size by value, so each posted update reports the row it was made for.
     */
    private void reportProgress(TaskRunner r, int pos, int size) {
        r.post(() -> updateProgress(pos,size));
    }

    }

    /**
     * Uses the platform SQLite class, not SQLCipher. The statement runs at most once per version:
     * the version is raised even when the statement throws SQLException, so a failed statement is
     * not retried.
     */
    public static void applyMigrationIfNewer(android.database.sqlite.SQLiteDatabase db, int newVersion,
            String backTimestamp) {
        // Returns the version of the database (0 if it is newly created)
        if (db.getVersion() < newVersion) {
            android.database.sqlite.SQLiteStatement backTimestampQuery = null;

            try {
                backTimestampQuery = db.compileStatement(backTimestamp);
                backTimestampQuery.execute();

            } catch (SQLException e) {
                e.printStackTrace();
            }

            db.setVersion(newVersion);
        }
    }

    /**
     * Synchronized so that two closing threads do not both close the handle. The singleton is
     * cleared even when it was already null.
     */
    public static synchronized void closeDatabase() {

        if (instance != null) {
            SQLiteDatabase database = instance.getDatabase();

            if (database != null) {
                database.close();
            }


            log("Closed db");
        }


        setInstance(null);

    }


    /**
     * Removes every row whose tableid is below the given cutoff and reports whether any row went.
     */
    private static boolean deleteOldLastCards(long latest) {
        return instance.db.delete("last_cards", "tableid < ?", new String[]{String.valueOf(latest)}) > 0;
    }

    /**
     * Return the oldest tableid among the 100 most recent entries of the last cards table
     */

    private static long latestTableId() {
        // With 150 rows, this returns the tableid of the 100th newest row. Fewer rows give the
        // oldest one, and an empty table gives 0.
        String query = String.format(Locale.US,"SELECT * FROM last_cards WHERE tableid != 0 ORDER BY tableid DESC LIMIT %d",100);
        Cursor cursor = instance.db.rawQuery(query,null);

        cursor.moveToFirst();
        long id = 0;

        while (!cursor.isAfterLast()) {
            id = cursor.getLong(cursor.getColumnIndex("tableid"));
            cursor.moveToNext();
        }

        cursor.close();

        return id;
    }

    /**
     * Runs only through the TaskRunner, so the constructor returns before the migration finishes.
     */
    private void migrate() {
        new DatabaseMigrator().start(getContext(), callback, db, databaseName);
    }

    /**
     * COUNT always yields one row, so this is the row count, and 0 for an empty table.
     */
    private static int countLastCards() {
        Cursor cursor = instance.db.rawQuery("SELECT count(*) as cnt FROM last_cards", null);

        cursor.moveToFirst();
        int rows = 0;
        while (!cursor.isAfterLast()) {
            rows = cursor.getInt(cursor.getColumnIndex("cnt"));
            cursor.moveToNext();
        }

        cursor.close();

        return rows;
    }

    /**
     * The tableid is the play time in milliseconds, which recordPlayed and latestTableId use to
     * order rows by age.
     */
    private static boolean insertLastCard(long cardId, long timestamp) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("last_card_id", cardId);
        contentValues.put("tableid", timestamp);

        //null nullcolumnhack -> we sure we have no null values
        return instance.db.insert("last_cards", null, contentValues) > 0;
    }

    /**
     * card_id is the primary key, so a second insert for the same card fails and returns false;
     * saveCardScore updates first to avoid that.
     */
    private static boolean insertCardStat(SQLiteDatabase db, long cardId, float success, int score) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("card_id", cardId);
        contentValues.put("success", success);
        contentValues.put("score", score);

        return db.insert("stats_card", null, contentValues) > -1;
    }

    /**
     * game_id is unique, so inserting a game already present returns false.
     */
    public static boolean insertGameStat(SQLiteDatabase db, int difficulty, long gameId,
            int bestScore) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("difficulty", difficulty);
        contentValues.put("game_id", gameId);
        contentValues.put("best_score", bestScore);

        return db.insert("stats_game", null, contentValues) > -1;
    }

    public static void logIds(HashSet<Long> recents, String suffix) {
    }

    /**
     * Opens an older file with the same key and read-write mode as openConnection; used only by
     * the migrator.
     */
    private static SQLiteDatabase openDatabase(Context context, String databaseName) throws
            SQLException {

        String path = context.getDatabasePath(databaseName).getAbsolutePath();

        return SQLiteDatabase.openDatabase(path, "CHANGE_ME_DB_PASSWORD",
                null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Must run before any static helper that reads instance.db.
     */
    public static void init(Context context, TaskRunner callback) {
        instance = new CardDatabase(context,callback);
    }

    public static CardDatabase getInstance() {

        return instance;
    }

    /**
     * Replaces the shared instance; closeDatabase passes null here.
     */
    public static void setInstance(CardDatabase newInstanceForTesting) {
        instance = newInstanceForTesting;
    }

    /**
     * Lists the ids of categories not named in excludedCategories and places them in a NOT IN
     * subquery. Because the argument is inlined into the text, the returned clause carries no
     * bound arguments.
     */
    private SqlQuery categoryClause(String[] excludedCategories) {

        SqlQuery excluded = new SqlQuery();
        String query;
        String[] args = new String[]{};

        String[] ids = new String[]{};

        // Categories are read once and cached, so categories added later are not seen by this
        // instance.
        if(this.categories == null) {
            this.categories = getAllCategories();
        }

        if (this.categories != null) {
            for (Category c : this.categories) {
                if (!ArrayUtils.contains(excludedCategories,
                        String.valueOf(c.getCategoryID()))) {
                    ids = (String[]) ArrayUtils.add(ids, String.valueOf(c.getCategoryID()));
                }
            }
        }

        if (excludedCategories != null && excludedCategories.length > 0) {

            query = " AND card_id NOT IN ( ";
            query += "SELECT DISTINCT cards_id FROM cards,card_category WHERE card_category" +
                    ".card_id = cards.cards_id AND card_category.category_id IN ( ? )  ) ";
            // The ids are joined into one string that fills the single placeholder, since a single
            // bound value cannot stand for a list.
            args = new String[]{AppUtils.join(ids)};
        } else {
            query = " AND card_category.category_id IN (  ) ";
        }

        excluded.clause = query;
        excluded.args = args;

        // Arguments are inlined into the clause
        excluded.clause = excluded.toString();
        // Emptied because the values are already in the text; binding them again would not match
        // any placeholder.
        excluded.args = new String[]{};

        return excluded;
    }

    /**
     * A SQL fragment with its positional arguments. Fragments are joined by String.format and
     * their args concatenated in the same order.
     */
    private static class SqlQuery {
        private String clause;
        private String[] args = new String[]{};

        /**
         * Replaces each '?' from left to right with the next argument as plain text. For " a > ?
         * AND b < ? " with ["0.1","0.9"], the result is " a > 0.1 AND b < 0.9 ".
         */
        @Override
        public String toString() {
            String query = clause;

            for (String arg : args) {
                query = query.replaceFirst("\\?", arg);
            }

            return query;
        }
    }

    /**
     * Gives an empty clause with null args for difficulty 0 or below. Values 1, 3 and 5 upward
     * compare one way, 2 uses a window, and 4 and 6 compare the other way.
     */
    private SqlQuery difficultyClause(int difficulty) {

        SqlQuery built = new SqlQuery();
        String query = "";
        String[] args = null;

        if (difficulty > 0) {

            query = " mean_success > ? ";

            switch (difficulty) {
                case 1: // easy
                    args = new String[]{formatDouble(easyBound)};
                    break;

                // For medium, both bounds are bound in order: the lower bound first, then the
                // upper.
                case 2: // medium
                    args = new String[]{formatDouble(mediumLowBound),
                            formatDouble(mediumHighBound)};
                    query = " (mean_success > ? AND mean_success < ?) ";
                    break;

                case 4: // hard
                    args = new String[]{formatDouble(hardBound)};
                    query = " mean_success < ? ";
                    break;

                case 3: // easy to medium
                    args = new String[]{formatDouble(easyMediumBound)};
                    break;

                case 6: // medium to hard
                    args = new String[]{formatDouble(mediumHardBound)};
                    query = " mean_success < ? ";
                    break;
                // Any other positive value, such as 5 or 7, matches every mean_success between -1
                // and 1.
                default:
                    args = new String[]{"-1", "1"};
                    query = "(mean_success > ? AND mean_success < ?)";
                    break;
            }
        }

        built.clause = query;
        built.args = args;

        return built;
    }

    /**
     * Ratings other than 0 and 1, including ADULT, give an empty clause with null args, so no age
     * filter is applied.
     */
    private SqlQuery ageRatingClause(int ageRating) {

        String query = "";
        String[] args = null;

        SqlQuery built = new SqlQuery();

        switch (ageRating) {

            case 0: // kids only
                query = " AND age_rating = ? ";
                args = new String[]{String.valueOf(AgeRating.KID.getValue())};
                break;
            case 1: // anything but adult
                query = " AND age_rating != ? ";
                args = new String[]{String.valueOf(AgeRating.ADULT.getValue())};
                break;
        }

        built.clause = query;
        built.args = args;

        return built;
    }

    /**
     * Builds the card selection query together with its arguments
     */
    private SqlQuery buildCardQuery(SqlQuery difficulty, int age, int limit,SqlQuery recents
            , String[] excludedCategories) {

        // Adult games skip the clause for cards with too few non-adult answers, because adult
        // answers count for them.
        boolean isAdult = age == AgeRating.ADULT.getValue();
        SqlQuery query = new SqlQuery();
        SqlQuery ageRatingQuery = ageRatingClause(age);
        SqlQuery cat = categoryClause(excludedCategories);

        // The inner query keeps the least recently played eligible cards, up to the limit, and the
        // outer ORDER BY RANDOM shuffles that sample.
        String base = "SELECT *" +
                " FROM (SELECT DISTINCT cards_id,mean_success" +
                " FROM cards LEFT JOIN card_category" +
                " ON card_category.card_id = cards.cards_id" +
                " WHERE %s %s %s %s %s ORDER BY cards_last_time_played %s) as first ORDER BY RANDOM()";

        //trick query to return random results
        base = String.format(base, difficulty.clause,
                ageRatingQuery.clause,
                recents.clause,
                !isAdult ? excludedCards.clause : "",
                cat.clause,
                limit > 0 ? String.format(Locale.US, " LIMIT %d", limit) : ""
        );


        // Arguments are added in the same order as the %s slots, because the placeholders are
        // bound by position.
        query.clause = base;
        query.args = new String[]{};
        query.args = (String[]) ArrayUtils.addAll(query.args, difficulty.args);
        query.args = (String[]) ArrayUtils.addAll(query.args, ageRatingQuery.args);
        query.args = (String[]) ArrayUtils.addAll(query.args, recents.args);

        // Matches the clause left out above, so the argument count stays equal to the placeholder
        // count.
        if (!isAdult) {
            query.args = (String[]) ArrayUtils.addAll(query.args, excludedCards.args);
        }

        query.args = (String[]) ArrayUtils.addAll(query.args, cat.args);

        return query;
    }

    /**
     * Takes the last card of the shuffled sample as the pivot; an empty sample gives null.
     */
    private Card pickCard(SqlQuery difficulty, int age, SqlQuery recents
            , String[] excludedCategories) {
        SqlQuery query = buildCardQuery(difficulty, age, sampleSize, recents, excludedCategories);
        return ListUtils.lastObject(queryCards(query.clause, query.args));
    }

    /**
     * Collects up to 100 card ids from rows with a non-zero tableid. No ORDER BY is given, but
     * recordPlayed keeps the table near 100 rows.
     */
    private static HashSet<Long> recentCardIds() {

        HashSet<Long> recents = new HashSet<>();

        String query = "SELECT last_card_id,tableid FROM last_cards WHERE tableid != 0 LIMIT %d";
        query = String.format(query,100);
        Cursor recentCursor = CardDatabase.getInstance().db.rawQuery(query, null);

        recentCursor.moveToFirst();
        while (!recentCursor.isAfterLast()) {
            recents.add(recentCursor.getLong(recentCursor.getColumnIndex("last_card_id")));
            recentCursor.moveToNext();
        }

        recentCursor.close();


        return recents;
    }

    /**
     * Checks only that the file exists in the app's databases directory, not that it opens.
     */
    private static boolean databaseExists(Context context, String name) {

        boolean exists = false;

        File sqlLiteFile = context.getDatabasePath(name);
        exists = sqlLiteFile.exists();

        return exists;
    }

    /**
     * Copies the bundled file when absent and returns whether it existed before, which tells the
     * constructor to migrate.
     */
    private boolean prepareDatabase() throws IOException {
        boolean exists = databaseExists(getContext(), databaseName);
        if (!exists) {
            try {
                copyDatabase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }

        return exists;
    }

    /**
     * Each card gets a separate millisecond timestamp. Once more than 100 rows exist, only the 100
     * newest are kept.
     */
    private static void recordPlayed(List<Card> cards) {

        for (Card c : cards) {
            long timestamp = System.currentTimeMillis();
            insertLastCard(c.getCard_id(), timestamp);
        }

        int rows = countLastCards();

        // For example, 103 rows give the cutoff of the 100th newest, and the 3 older rows are
        // deleted.
        if (rows > 100) {
            deleteOldLastCards(latestTableId());
        }
    }

    /**
     * Opens the encrypted file read-write and then runs a read, because a wrong key or damaged
     * file only fails once data is read.
     */
    public void openConnection() throws SQLException {

        Context context = getContext();
        String path = context.getDatabasePath(databaseName).getAbsolutePath();
        db = SQLiteDatabase.openDatabase(path, "CHANGE_ME_DB_PASSWORD", null, SQLiteDatabase.OPEN_READWRITE);

        //simple request(s) to check if database is ok
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master", null);

        // Stepping the cursor executes the count, so a file that cannot be read fails here rather
        // than at a later query.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            cursor.getString(cursor.getColumnIndex("count(*)"));
            cursor.moveToNext();
        }

        cursor.close();

    }

    /**
     * Fills title, mean success, last-played time and update time for the card with this id. It
     * returns false for a null card, a null id or no matching row. Age rating is selected but not
     * copied onto the card.
     */
    public boolean fillCard(Card card) {

        if (card != null && card.getCard_id() != null) {

            String query = "SELECT cards_title, " +
                    "mean_success, " +
                    "cards_last_time_played, " +
                    "mean_success, " +
                    "age_rating, " +
                    "updated_at " +
                    "FROM cards WHERE cards_id = ?";

            Cursor cardCursor = db.rawQuery(query,
                    new String[]{card.getCard_id().toString()});

            boolean found = false;

            cardCursor.moveToFirst();
            if (!cardCursor.isAfterLast()) {

                card.setTitle(
                        cardCursor.getString(cardCursor.getColumnIndex("cards_title")));
                card.setMean_success(
                        (double) cardCursor.getFloat(cardCursor.getColumnIndex("mean_success"))
                );
                card.setLast_time_played(
                        cardCursor.getLong(cardCursor.getColumnIndex("cards_last_time_played"))
                );

                card.setUpdatedAt(
                        new Date(cardCursor.getLong(cardCursor.getColumnIndex("updated_at")))
                );

                found = true;
            }

            cardCursor.close();
            return found;

        } else {
            return false;
        }
    }

    /**
     * Fills text, grade, weight and success for the answer with this id; the other selected
     * columns are not copied. It returns false for a null answer, a null id or no matching row.
     */
    public boolean fillAnswer(Answer answer) {

        if (answer != null && answer.getAnswer_id() != null) {
            String query = "SELECT answer," +
                    "grade," +
                    "answers_card," +
                    "weight," +
                    "success," +
                    "adult_rated," +
                    "sort FROM answers WHERE answers_id = ?";

            Cursor answerCursor = db.rawQuery(query, new String[]{answer.getAnswer_id().toString()});

            boolean found = false;

            answerCursor.moveToFirst();
            if (!answerCursor.isAfterLast()) {
                answer.setAnswer(answerCursor.getString(answerCursor.getColumnIndex("answer")));
                answer.setGrade(answerCursor.getInt(answerCursor.getColumnIndex("grade")));
                answer.setWeight(answerCursor.getInt(answerCursor.getColumnIndex("weight")));
                answer.setSuccess(
                        (double) answerCursor.getFloat(answerCursor.getColumnIndex("success"))
                );
                found = true;
            }

            answerCursor.close();

            return found;

        } else {
            return false;
        }

    }

    /**
     * Swaps the team's card in the given round for a new pick and uses up one replacement. When
     * the team has none left and reward is set, a user reward is redeemed first. It returns null
     * when replacing is not allowed or when saving the game fails.
     */
    public Card replaceCard(Context context,Card currentCard,Team team,Round round,User player,boolean reward) {

        if (canReplaceCard(team,player)) {

            User p = player;

            // Redeeming grants one replacement to every team, with negative counts raised to 0
            // first. The team that asked then spends its own, so the other teams keep the extra
            // one.
            if(reward && !team.canReplaceCard()) {

                 Reward r = p.rewardToReplaceCard();

                 if(r != null) {
                     r.redeem(context);

                     Game game = team.getGame();
                     List<Team> teams = game.getTeams();

                     // Grant replace card to all teams
                     for(Team t: teams) {
                         t.setRemainingCardReplacements(Math.max(t.getRemainingCardReplacements(),0)+1);
                     }
                 }
            }


            /**
             * Have to get already answered cards to avoid picking the same card
             *
             * Get current settings
             *
             */
            ArrayList<Card> cards = new ArrayList<>();
            // Cards already chosen in every round, plus the current one, go into the skip list so
            // that the new pick is not a repeat.
            List<Round> rounds = team.getGame().getRounds();
            for(Round r: rounds) {
                cards.addAll(r.getSelectedCards());
            }

            if(round != null) {
                cards.addAll(round.getSelectedCards());
            }
            Settings currentSettings = team.getGame().getSettings();

            // One card is requested with the game's own difficulty, age and category settings.
            // pickCards also adds that card to the skip list.
            Card replacement = pickCards(1,
                    cards,
                    currentSettings.getDifficulty(),
                    currentSettings.getAgeRating(),
                    currentSettings.getCategoriesArray(), round.getId()).get(0);


            ArrayList<Card> selectedCards = new ArrayList<>(round.getSelectedCards());
            // The selected cards list is indexed by team, so only this team's slot changes.
            selectedCards.set(team.getTeam_index(),replacement);

            // Unlinks the round from the card it replaces before the new list is stored.
            currentCard.removeRoundsInWhichIsSelectedObject(round);
            round.setSelectedCards(selectedCards);

            // Never drops below 0.
            team.setRemainingCardReplacements(
                    Math.max(team.getRemainingCardReplacements()-1,0)
            );

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent
                    ("gr.pesvres.REWARD_USED_ACTION"));

            // Saving is done last, so a failure returns null even though the in-memory game has
            // already changed.
            if(!GameRepository.getInstance().persistGame(team.getGame())) {
                replacement = null;
            }

            return replacement;
        }

        return null;
    }


    /**
     * Returns 0 when neither the team nor the user can add time. Otherwise it adds the team's
     * remaining count, floored at 0, to the user's rewards and returns at least 1. For example,
     * team -1 and 2 rewards give 0 + 2 = 2; team 0 and no rewards give 1.
     */
    public Number extraTimeAvailability(Team team,User player) {

        Integer result = 0;


        if (canAddExtraTime(team,player)) {

            result = Math.max(team.getRemainingAdditionalTimeAdditions(), 0);

            int userRewards = 0;

            if(player.canUseExtraTime()) {
                userRewards = player.availableRewardsCount(RewardManager.ReasonType.EXTRA_TIME.getId());
                result += userRewards;
            }

            log("Extra time availability for team '%s' %d, user %d",team.getName(),result-userRewards,userRewards);

            result = Math.max(result, 1);
        }


        return result;
    }

    /**
     * Returns 0 when replacing is not allowed. Otherwise it adds the team's remaining
     * replacements, floored at 0, to the user's replace-card rewards and returns at least 1. For
     * example, team 3 and 1 reward give 4.
     */
    public Number replaceCardAvailability(Team team,User player) {

        Integer result = 0;

        if (canReplaceCard(team,player)) {

            result = Math.max(team.getRemainingCardReplacements(), 0);

            int userRewards = 0;

            if(player.canReplaceCard()) {
                userRewards = player.availableRewardsCount(RewardManager.ReasonType.REPLACE_CARD.getId());

                result += userRewards;
            }

            log("Replace card availability for team '%s' %d, user %d",team.getName(),result-userRewards,userRewards);

            result = Math.max(result, 1);
        }

        return result;
    }

    /**
     * Uses one extra-time addition for the team and redeems a user reward first when the team has
     * none left. It returns the result of saving the game, or false when adding time is not
     * allowed.
     */
    public boolean useExtraTime(Context context,Team team,User player,boolean rewardExtraTime) {


        if(canAddExtraTime(team,player)) {

            Game game = team.getGame();

            User p = player;

            // Each team gets one extra addition, then the asking team spends one, which leaves the
            // other teams ahead by one.
            if(rewardExtraTime && !team.canAddAdditionalTime()) {

                Reward r = p.rewardToExtraTime();

                if(r != null) {
                    r.redeem(context);

                    List<Team> teams = game.getTeams();

                    for(Team t: teams) {
                        t.setRemainingAdditionalTimeAdditions(Math.max(t.getRemainingAdditionalTimeAdditions(),0)+1);
                    }
                }
            }



            team.setRemainingAdditionalTimeAdditions(
                    Math.max(team.getRemainingAdditionalTimeAdditions() - 1, 0)
            );

            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent
                    ("gr.pesvres.REWARD_USED_ACTION"));

            return GameRepository.getInstance().persistGame(team.getGame());
        }

        return false;
    }

    /**
     * Picks a pivot card, then gathers cards whose mean success is near it, widening the band
     * until selection_size-1 are found or the band covers everything. It saves the cards with
     * their answers, shuffles them and records them as played. The caller's skip list gains the
     * pivot.
     */
    public List<Card> pickCards(int selection_size, List<Card> skip, int difficulty, int age_rating, String[] categories, long roundId) {

        // For example, 1000 cards give a sample of 100; a totalCards of 0 gives 0, which builds no
        // LIMIT at all.
        sampleSize = (int) (totalCards * perCardFraction);

        // Filter out past cards (by timestamp)
        HashSet<Long> recents = recentCardIds();
        logIds(recents, "Blacklist cards: ");
        // The pivot pick leaves out the cards in skip but not the recent ids. Only the
        // least-recently-played ordering and the sample limit in
        // buildCardQuery steer it away from recent cards.
        SqlQuery chosenCards = excludeCards(skip);
        SqlQuery diff = difficultyClause(difficulty);
        // Difficulty, age and categories are shared by this call and the fallback below, so the
        // fallback repeats a card only inside the same filters.
        Card card = pickCard(diff, age_rating, chosenCards, categories);
        // When every eligible card is in skip already, a card is repeated rather than none given.
        if (card == null) card = pickCard(diff, age_rating, excludeCards(new ArrayList<>()), categories);
        card.setRoundId(roundId);
        // Saved before answers are loaded, since loadAnswers saves the card again with its round
        // id.
        GameRepository.getInstance().saveCard(card);

        List<Card> selected = new ArrayList<>();
        List<Card> givenCard = new ArrayList<>();
        givenCard.add(card);
        List<Card> forSelection = new ArrayList<>();
        loadAnswers(givenCard, age_rating,roundId);
        //Bound estimation
        double upperBound;
        double lowerBound;

        // The band is narrow toward the median and wide away from it. With a median of 0.5 and a
        // pivot of 0.60, the bounds are 0.57 and 0.61; with a pivot of 0.40, they are 0.39 and
        // 0.43.
        if (card.getMean_success() > medianSuccess) {
            upperBound = card.getMean_success() + rangeNarrow;
            lowerBound = card.getMean_success() - rangeWiden;
        } else {
            upperBound = card.getMean_success() + rangeWiden;
            lowerBound = card.getMean_success() - rangeNarrow;
        }

        forSelection.add(card);
        // Adds the pivot to the caller's list, so the caller sees it as skipped after the call.
        skip.add(card);
        SqlQuery excluded = excludeCards(skip);
        SqlQuery recentsQuery = excludeIds(recents);

        selected.clear();

        boolean isAdult = age_rating == AgeRating.ADULT.getValue();
        int itr = 0;

        /**
         * Stop if cards in list  >= selection size(-1)
         */
        while ((selected.size() + 1) < selection_size) {

            // Leaves out cards already gathered, so repeated rounds add only new cards.
            chosenCards = excludeCards(selected);
            // The growth builds up over rounds: round 0 adds nothing, round 1 adds 0.03 above and
            // 0.01 below, round 2 adds 0.06 and 0.02 more, and so on.
            upperBound += itr * rangeWiden;
            lowerBound -= itr * rangeNarrow;

            SqlQuery bound = new SqlQuery();
            bound.clause = " ? < mean_success AND mean_success < ? ";
            bound.args = new String[]{formatDouble(lowerBound), formatDouble(upperBound)};

            SqlQuery age = ageRatingClause(age_rating);
            SqlQuery cat = categoryClause(categories);

            // Unlike the pivot query, this one has no LIMIT or random order, so one round can
            // return more cards than needed.
            String query = "SELECT DISTINCT cards_id,mean_success FROM cards" +
                    " LEFT JOIN card_category ON card_category.card_id = cards.cards_id" +
                    " WHERE %s %s %s %s %s AND %s %s %s ORDER BY cards_last_time_played";

            SqlQuery built = new SqlQuery();

            built.clause = String.format(query, bound.clause, excluded.clause, recentsQuery
                    .clause, chosenCards.clause, !isAdult ? excludedCards.clause : "",
                    diff.clause, age.clause, cat.clause);
            built.args = new String[]{};

            // The argument order must follow the %s order above: bound, skip, recents, selected,
            // exclusions, difficulty, age, category.
            built.args = (String[]) ArrayUtils.addAll(built.args, bound.args);
            built.args = (String[]) ArrayUtils.addAll(built.args, excluded.args);
            built.args = (String[]) ArrayUtils.addAll(built.args, recentsQuery.args);
            built.args = (String[]) ArrayUtils.addAll(built.args, chosenCards.args);
            if (!isAdult) {
                built.args = (String[]) ArrayUtils.addAll(built.args, excludedCards.args);
            }

            built.args = (String[]) ArrayUtils.addAll(built.args, diff.args);
            built.args = (String[]) ArrayUtils.addAll(built.args, age.args);
            built.args = (String[]) ArrayUtils.addAll(built.args, cat.args);

            // All matches are added. The list may overshoot and is cut after the loop.
            selected.addAll(CardDatabase.getInstance().queryCards(built.clause, built.args));
            itr++;
            // Once the band spans every mean_success, recently played cards are allowed again;
            // if that still leaves too few, the selection stays short.
            if (lowerBound < 0 && upperBound > 1) {
                // A second full-band pass with recents allowed ends the loop; otherwise the
                // recents filter is emptied and the band is tried again.
                if (recentsQuery.args.length == 0) break;
                recentsQuery = excludeIds(new HashSet<>());
            }
        }
        //Truncate
        List<Card> newSelected = selected.subList(0, Math.min(selection_size - 1, selected.size()));
        loadAnswers(newSelected, age_rating,roundId);
        forSelection.addAll(newSelected);
        // Shuffled so that the pivot does not always come first.
        Collections.shuffle(forSelection);

        // Remember the picked cards so they are skipped next time
        recordPlayed(forSelection);
        return forSelection;
    }

    /**
     * The CASE keeps the larger of the stored and new scores; an insert follows only when no row
     * matched the game.
     */
    public boolean saveGameScore(Game game, Integer maxScore) {
        /**
         * Set best score only if current score is less than new one
         */

        String query = "UPDATE stats_game SET best_score = " +
                "CASE WHEN best_score > ? THEN best_score ELSE ?  END WHERE game_id = ?";

        // The score is bound twice, once for the comparison and once for the new value.
        db.execSQL(query, new Object[]{maxScore, maxScore, gameStatsId(game)});

        /*a change means we've seen this game before*/
        if (changedRowCount() > 0) {
            return true;
        } else {
            // The game's difficulty setting is stored only when its row is first created.
            return insertGameStat(db, game.getSettings().getDifficulty()
                    , gameStatsId(game), maxScore);
        }
    }

    /**
     * stats_game keys a game by its start time in Unix seconds, which playsByWeekday reads back as
     * the day it was played.
     */
    private static long gameStatsId(Game game) {
        // Games without a start date fall back to their id, which playsByWeekday then reads as
        // seconds.
        return game.getStartDate() != null ? game.getStartDate() / 1000 : game.getId();
    }


    /**
     * Overwrites the previous success and score for the card; no best value is kept. A missing row
     * is inserted instead.
     */
    public boolean saveCardScore(Card card, int score, int maxScore) {

        // For example, 7 of 10 gives 0.7. Float division makes a maxScore of 0 give infinity, or
        // NaN when score is also 0.
        float calculatedSuccess = (float) score / maxScore;

        db.execSQL("UPDATE stats_card SET success = ?,score = ? WHERE card_id = ?", new Object[]{
                calculatedSuccess, score, card.getCard_id()
        });

        // Zero changed rows means the card has no stats row yet.
        if (changedRowCount() == 0) {
            return insertCardStat(db, card.getCard_id(), calculatedSuccess, score);
        }

        return true;
    }

    /**
     * SQLite's changes() counts rows touched by the most recent INSERT, UPDATE or DELETE on this
     * connection, so it must run right after the statement it checks. It returns -1 when the query
     * fails.
     */
    private long changedRowCount() {

        Cursor c = null;
        long result = -1;

        try {
            c = db.rawQuery("SELECT changes() AS affected_row_count", null);

            if (c != null && (c.getCount() > 0) && c.moveToFirst()) {
                result = c.getLong(c.getColumnIndex("affected_row_count"));
            }

        } catch (SQLException ex) {
            // fall through and return -1
        } finally {
            if (c != null) c.close();
        }

        return result;
    }

    private static boolean hasColumn(SQLiteDatabase db, String tableName, String columnToCheck) {

        Cursor c = db.rawQuery(
                String.format("PRAGMA table_info(%s)", tableName), null);

        int nameColumnIndex = c.getColumnIndex("name");
        boolean found = false;

        c.moveToFirst();
        while (!c.isAfterLast()) {
            if (c.getString(nameColumnIndex).equals(columnToCheck)) {
                found = true;
                break;
            }

            c.moveToNext();
        }

        c.close();

        return found;
    }

    /**
     * Applies card and answer changes in one transaction and returns whether the number of updated
     * rows equals the number of entries sent. An entry with id 0 or no fields still counts toward
     * that number, which turns the result false. A null payload returns true.
     */
    public boolean applyUpdates(SyncPayload payload){

        boolean propagate = true;
        long cardsUpdated = 0;
        long answerUpdated = 0;

        if(payload != null) {
            db.beginTransaction();

            if(payload.hasCards()) {
                int expected = payload.getCards().length;

                for(CardUpdate card : payload.getCards()) {

                    // Id 0 marks an entry that cannot be matched to a row.
                    if(card.getId() == 0) {
                        log("No id found,skipping");
                        continue;
                    }

                    ContentValues contentValues = new ContentValues();

                    if(card.hasTitle()) {
                        contentValues.put("cards_title",card.getTitle());
                    }
                    if(card.hasSuccess()) {
                        contentValues.put("mean_success",card.getSuccess());
                    }
                    if(card.hasAgeRating()) {
                        contentValues.put("age_rating",card.getAgeRating());
                    }

                    // Only fields the update carries are written, so absent fields keep their
                    // stored values.
                    if(contentValues.size() > 0) {
                        String where = "cards_id = ?";
                        String[] whereArgs = new String[] { String.valueOf(card.getId()) };
                        int result = db.update("cards", contentValues, where, whereArgs);
                        cardsUpdated += result;
                    } else {
                        log("No values found,skipping");
                    }
                }

                // For example, 5 entries with one skipped update 4 rows, and 4 != 5 gives false.
                propagate = expected == cardsUpdated;

                log("Updated %d cards,expected %d",cardsUpdated,expected);
            }


            if(payload.hasAnswers()) {
                int expected = payload.getAnswers().length;

                for(AnswerUpdate answer : payload.getAnswers()) {

                    if(answer.getId() == 0) {
                        log("No id found,skipping");
                        continue;
                    }

                    ContentValues contentValues = new ContentValues();

                    if(answer.hasAnswer()) {
                        contentValues.put("answer",answer.getAnswer());
                    }
                    if(answer.hasGrade()) {
                        contentValues.put("grade",answer.getGrade());
                    }
                    if(answer.hasAdultRated()) {
                        contentValues.put("adult_rated",answer.getAdultRated());
                    }

                    if(contentValues.size() > 0) {
                        String where = "answers_id = ?";
                        String[] whereArgs = new String[] { String.valueOf(answer.getId())  };
                        int result = db.update("answers", contentValues, where, whereArgs);
                        answerUpdated += result;
                    } else {
                        log("No values found,skipping");
                    }
                }
                // The cards' result is carried through, so either part failing makes the whole
                // result false.
                propagate = propagate && expected == answerUpdated;

                log("Updated %d answers,expected %d",answerUpdated,expected);
            }
            // Committed whatever the counts are; the returned flag only reports the mismatch.
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return propagate;
    }

    /**
     * Any error, such as a missing card_count column, is swallowed, so the count simply does not
     * change.
     */
    public void incrementCardCount(long cardId) {


        String q = "UPDATE cards SET card_count = card_count + 1 where cards_id = ?";

        try {

            SQLiteStatement plays = db.compileStatement(q);
            plays.clearBindings();

            plays.bindLong(1, cardId);


            plays.execute();
            plays.close();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Stores the timestamp text as given, through the shared instance's connection; the migrator
     * uses this to carry old play times over.
     */
    public static void updateLastPlayed(long cardId, String timestamp) {


        String q = "UPDATE cards SET cards_last_time_played = ? where cards_id = ?";
        log("UPDATE cards SET cards_last_time_played = " + timestamp + " where cards_id = " +
                cardId);

        SQLiteStatement questionQuery = getInstance().db.compileStatement(q);
        questionQuery.clearBindings();

        questionQuery.bindString(1, timestamp);
        questionQuery.bindLong(2, cardId);


        questionQuery.execute();
        questionQuery.close();

    }

    /**
     * SQLite's current_timestamp is UTC text shaped like "YYYY-MM-DD HH:MM:SS", the same shape the
     * migrator's LIKE filter accepts.
     */
    public void touchCardPlayed(long cardId) {


        String q = "UPDATE cards SET cards_last_time_played = current_timestamp where cards_id = " +
                "?";

        SQLiteStatement question = db.compileStatement(q);
        question.clearBindings();

        question.bindLong(1, cardId);


        question.execute();
        question.close();
    }


    public ArrayList<Category> getAllCategories() {
        String query = "SELECT category_id,category_name FROM categories";
        return queryCategories(query);
    }

    /**
     * Collects cards with fewer than 10 answers marked adult_rated = 0. Non-adult games leave
     * these cards out, since they could not fill the 10 answers loadAnswers reads. Cards with no
     * answers at all form no group and are not listed.
     */
    private void loadExcludedCards() {

        String query = "SELECT * FROM (" +
                "SELECT answers_card,SUM(CASE WHEN adult_rated = 0 THEN 1 ELSE 0 END) AS total_cards " +
                "FROM answers " +
                "GROUP BY answers_card) AS inner WHERE inner.total_cards < 10";

        Cursor cursor = db.rawQuery(query, null);

        // Sized from the row count, so the array has no unused slots.
        int[] ids = new int[cursor.getCount()];
        int pos = 0;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int cardId = cursor.getInt(cursor.getColumnIndex("answers_card"));

            ids[pos] = cardId;
            pos++;
            cursor.moveToNext();
        }

        cursor.close();

        this.excludedCards = excludeCardIds(ids);
    }

    /**
     * Ids {5, 9} give " AND cards.cards_id NOT IN ( ? , ? ) " with args ["5","9"]. An empty array
     * gives an empty clause and no args.
     */
    private static SqlQuery excludeCardIds(int[] ids) {

        SqlQuery where = new SqlQuery();
        String start = "";

        if (ids.length > 0) {
            start += " AND cards.cards_id NOT IN ( ";
        }

        int pos = 0;
        for (int i : ids) {
            start += "?";
            where.args = (String[]) ArrayUtils.add(where.args, String.valueOf(i));
            if (pos != ids.length - 1) {
                start += " , ";
            }
            pos++;
        }

        start = ids.length > 0 ? start + " ) " : start;

        where.clause = start;

        return where;
    }

    /**
     * Same clause shape as excludeCardIds, built from a set of ids; the set's order decides the
     * argument order.
     */
    private static SqlQuery excludeIds(HashSet<Long> ids) {

        SqlQuery where = new SqlQuery();
        String start = "";

        if (ids.size() > 0) {
            start += " AND cards.cards_id NOT IN ( ";
        }

        int pos = 0;
        for (long i : ids) {
            start += "?";
            where.args = (String[]) ArrayUtils.add(where.args, String.valueOf(i));
            if (pos != ids.size() - 1) {
                start += " , ";
            }
            pos++;
        }

        start = ids.size() > 0 ? start + " ) " : start;

        where.clause = start;

        return where;
    }

    /**
     * Same clause shape, built from the cards' ids; an empty list gives an empty clause.
     */
    private static SqlQuery excludeCards(List<Card> cards) {

        SqlQuery where = new SqlQuery();
        String start = "";

        if (cards.size() > 0) {
            start += " AND cards.cards_id NOT IN ( ";
        }

        int pos = 0;
        for (Card i : cards) {
            start += "?";
            where.args = (String[]) ArrayUtils.add(where.args, String.valueOf(i.getCard_id()));
            if (pos != cards.size() - 1) {
                start += " , ";
            }
            pos++;
        }

        start = cards.size() > 0 ? start + " ) " : start;

        where.clause = start;

        return where;
    }

    /**
     * Runs a category query
     *
     * @return list of categories
     */
    public ArrayList<Category> queryCategories(String query) {

        ArrayList<Category> categories = new ArrayList<>();

        // The query must return category_id and category_name columns.
        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Category category = new Category();

            category.setName(cursor.getString(cursor.getColumnIndex("category_name")));
            category.setCategoryID(cursor.getLong(cursor.getColumnIndex("category_id")));

            categories.add(category);

            cursor.moveToNext();
        }

        cursor.close();

        return categories;
    }

    /**
     * Returns every reference row for the card, in table order; no match gives an empty list.
     */
    public List<CardReference> getCardReferences(Long cardId) {

        String query = "SELECT * FROM card_references WHERE card_id = ?";

        Cursor references = db.rawQuery(query, new String[]{cardId.toString()});

        ArrayList<CardReference> cardReferences = new ArrayList<>();

        references.moveToFirst();
        while (!references.isAfterLast()) {

            CardReference reference = new CardReference();

            reference.setTitle(references.getString(references.getColumnIndex("title")));
            reference.setLink(references.getString(references.getColumnIndex("link")));
            reference.setCardId(cardId);

            cardReferences.add(reference);

            references.moveToNext();
        }

        references.close();
        return cardReferences;
    }

    /**
     * Inside one GameRepository transaction, gives each card its round id and saves it. It then
     * reads up to 10 answers, highest weight first with ties in random order. Each answer is
     * saved, added to the card's list, and the card is saved again with the title from the row.
     */
    private void loadAnswers(List<Card> cards, final int age, final long roundId) {

        GameRepository.getInstance().runInTransaction(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                final boolean isAdult = age == AgeRating.ADULT.getValue();

                for (Card card : cards) {
                    card.setRoundId(roundId);
                    GameRepository.getInstance().save(card, false);
                    long cardId = card.getCard_id();

                    String query = "SELECT * FROM cards INNER JOIN answers ON " +
                            "cards.cards_id=answers.answers_card AND cards.cards_id = ? %s " +
                            "ORDER BY weight DESC,RANDOM() limit 10";

                    // Non-adult ratings add the adult_rated = 0 filter, matching the cards left
                    // out by loadExcludedCards.
                    query = String.format(query, isAdult ? "" : "AND adult_rated = 0");

                    Cursor c = db.rawQuery(query, new String[]{String.valueOf(cardId)});

                    // Answers are appended to the card's existing list, so loading the same card
                    // twice doubles them.
                    List<Answer> answers = card.getAnswers();

                    c.moveToFirst();
                    while (!c.isAfterLast()) {

                        Answer answer = new Answer();

                        answer.setCardId(card.getId());
                        answer.setAnswer(c.getString(c.getColumnIndex("answer")));
                        answer.setAnswer_id(c.getLong(c.getColumnIndex("answers_id")));
                        answer.setGrade(c.getInt(c.getColumnIndex("grade")));
                        answer.setWeight(c.getInt(c.getColumnIndex("weight")));
                        answer.setSuccess((double) c.getFloat(c.getColumnIndex("success")));

                        String title = c.getString(c.getColumnIndex("cards_title"));
                        long rowCardId = c.getLong(c.getColumnIndex("cards_id"));

                        GameRepository.getInstance().save(answer, false);

                        answers.add(answer);

                        card.setTitle(title);
                        card.setCard_id(rowCardId);
                        GameRepository.getInstance().save(card, false);

                        c.moveToNext();
                    }

                    c.close();
                }

                return true;
            }

        });
    }

    /**
     * Either the team's own replacements or the user's rewards allow a replacement.
     */
    public boolean canReplaceCard(Team team,User player) {
        return team.canReplaceCard() || player.canReplaceCard();
    }

    /**
     * Either the team's own additions or the user's rewards allow extra time.
     */
    public boolean canAddExtraTime(Team team,User player) {
        return team.canAddAdditionalTime() || player.canUseExtraTime();
    }

    /**
     * Reads each game_id as Unix seconds in local time and counts games per weekday. The keys run
     * from 0 for Sunday to 6 for Saturday, and days without games are absent.
     */
    public HashMap<Number, Number> playsByWeekday() {

        HashMap<Number, Number> results = new HashMap<>();
        String query = "SELECT DAY,COUNT(*) as cnt FROM (SELECT strftime('%w', datetime(stats_game" +
                ".game_id, 'unixepoch', 'localtime')) as DAY FROM stats_game )GROUP BY DAY";

        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int value = cursor.getInt(cursor.getColumnIndex("cnt"));
            int day = cursor.getInt(cursor.getColumnIndex("DAY"));

            results.put(day, value);

            cursor.moveToNext();
        }

        cursor.close();

        return results;
    }

    /**
     * Counts cards with stats per category, most first. A card in several categories counts in
     * each, and a card with no category falls under a null name.
     */
    public ArrayList<Pair<String, Number>> categoryCompletionCounts() {

        ArrayList<Pair<String, Number>> results = new ArrayList<>();
        String query = "SELECT  category_name,COUNT(card_id) as cnt " +
                "FROM ( " +
                "SELECT * FROM ( SELECT * FROM stats_card LEFT JOIN cards ON stats_card" +
                ".card_id = cards.cards_id ) all_completed_cards " +
                "LEFT JOIN ( SELECT * FROM categories LEFT JOIN card_category ON categories" +
                ".category_id = card_category.category_id ) all_categories ON all_completed_cards.CARD_ID = all_categories.card_id) " +
                "GROUP BY category_id " +
                "ORDER BY cnt DESC";

        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int value = cursor.getInt(cursor.getColumnIndex("cnt"));
            String category = cursor.getString(cursor.getColumnIndex("category_name"));

            results.add(new Pair<>(category, value));

            cursor.moveToNext();
        }

        cursor.close();

        return results;
    }

    /**
     * Counts every eligible card with no LIMIT and no recent or skipped cards left out.
     */
    public int countCandidates(int difficulty, int ageRating, String[] categories) {

        SqlQuery where = difficultyClause(difficulty);

        SqlQuery built = buildCardQuery(where, ageRating, -1, excludeCards(new ArrayList<>()),
                categories);
        String query = String.format("SELECT count(cards_id) as cnt FROM (%s)", built.clause);

        Cursor cursor = db.rawQuery(query, built.args);

        int candidates = 0;

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            candidates = cursor.getInt(cursor.getColumnIndex("cnt"));
            cursor.moveToNext();
        }

        cursor.close();

        return candidates;
    }

    /**
     * COUNT always yields a row, so an empty table returns 0; the -1 is kept only if no row comes
     * back.
     */
    public Number countPlayedGames() {

        Number result = -1;

        String q = "SELECT COUNT(game_id) as cnt FROM stats_game as played_games";

        Cursor c = db.rawQuery(q, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            result = c.getInt(c.getColumnIndex("cnt"));
            c.moveToNext();
        }

        c.close();

        return result;
    }


    /**
     * Played cards are rows in stats_card and total cards are rows in cards; for example, 25 of
     * 200 gives 12.5 percent.
     */
    public HashMap<String, Number> getStatistics() {

        HashMap<String, Number> map = new HashMap<>();

        String query = "SELECT played_cards , total_cards , " +
                " (played_cards*1.0)/(total_cards*1.0)*100 as percent" +
                " FROM (" +
                " SELECT COUNT(*) as played_cards FROM ( SELECT CARD_ID FROM stats_card )" +
                " ) ," +
                "    ( SELECT COUNT(*) as total_cards FROM cards)";

        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();
        while (!c.isAfterLast()) {

            map.put("kStatisticsPlayedCards", c.getInt(c.getColumnIndex("played_cards")));
            map.put("kStatisticsTotalCards", c.getInt(c.getColumnIndex("total_cards")));
            map.put("kStatisticsPlayedToTotalCardsPercent", c.getDouble(c.getColumnIndex(
                    "percent")));

            c.moveToNext();
        }

        c.close();

        return map;
    }

    /**
     * Averages stats_card success per category, highest first, with the same joins and null-name
     * case as categoryCompletionCounts.
     */
    public ArrayList<Pair<String, Number>> categoryAverageSuccess() {

        ArrayList<Pair<String, Number>> results = new ArrayList<>();
        String query = "SELECT  category_name,avg(success) as avg_suc " +
                "FROM ( " +
                "SELECT * FROM ( SELECT * FROM stats_card LEFT JOIN cards ON stats_card.card_id " +
                "= cards.cards_id ) all_completed_cards " +
                "LEFT JOIN ( SELECT * FROM categories LEFT JOIN card_category ON categories" +
                ".category_id = card_category.category_id ) all_categories ON all_completed_cards.CARD_ID = all_categories.card_id) " +
                "GROUP BY category_id " +
                "ORDER BY avg_suc DESC";

        Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            double value = cursor.getDouble(cursor.getColumnIndex("avg_suc"));
            String category = cursor.getString(cursor.getColumnIndex("category_name"));

            results.add(new Pair<>(category, value));

            cursor.moveToNext();
        }

        cursor.close();

        return results;
    }

    /**
     * Copies the bundled database from the assets folder into the databases directory.
     */
    public void copyDatabase() throws IOException {

        Context context = getContext();
        // The asset name equals the database file name, so the bundled file must be shipped under
        // that name.
        InputStream myInput = context.getAssets().open(databaseName);
        try {

        String outFileName = context.getDatabasePath(databaseName).getAbsolutePath();
        // The databases directory may not exist on a fresh install, so it is created before the
        // file is written.
        String dirName = outFileName.substring(0, outFileName.lastIndexOf("/"));
        File file = new File(dirName);

        if (!file.exists()) {
            boolean dirs = file.mkdirs();
            log(file.getAbsolutePath() + " created " + dirs);
        }
        log(file.getAbsolutePath() + " exists " + file.exists());

        OutputStream myOutput = new FileOutputStream(outFileName);
        try {

        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        } finally {
            myOutput.close();
        }
        } finally {
            myInput.close();
        }
    }

    /**
     * Locale.US gives a dot decimal separator and six places, such as "0.570000", so the inlined
     * SQL number parses in any device locale.
     */
    private static String formatDouble(double val) {
         return String.format(Locale.US, "%f", val);
    }

    public Context getContext() {
        return contextRef.get();
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    /**
     * Supplied by the caller to run work later. isReady gates whether the migration starts at all.
     */
    public interface TaskRunner {
        void post(final Runnable runnable);
        boolean isReady();
    }


    /**
     * Creates the per-card and per-game stats tables if absent. Both are keyed uniquely by id,
     * which the insert-after-update pattern in the save methods relies on.
     */
    private void createStatsTables() {

        /**
         * One table that will hold game statistics
         * one for card statistics
         */

        String[] queries = new String[]{
                "CREATE TABLE IF NOT EXISTS `stats_card`" +
                        " (" +
                        "`card_id`   INTEGER NOT NULL UNIQUE," +
                        "`success`   REAL NOT NULL," +
                        "`score` INTEGER NOT NULL, PRIMARY KEY(`card_id`)" +
                        ");",

                "CREATE TABLE IF NOT EXISTS `stats_game`" +
                        " (" +
                        "`game_id`   INTEGER NOT NULL UNIQUE, " +
                        "`best_score`   INTEGER NOT NULL," +
                        " `difficulty` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`game_id`)" +
                        ")" +
                        ";"

        };

        for (String s : queries) {
            log(s);
            db.execSQL(s);
        }
    }

    /**
     * For example, "top10v62" becomes "top10v62_encrypted.sqlite".
     */
    public static String encryptedName(String databaseFile) {
        return databaseFile + "_encrypted.sqlite";
    }

    public static void log(String text,Object ...args) {
    }
}
