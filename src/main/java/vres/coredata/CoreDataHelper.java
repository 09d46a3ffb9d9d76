/*
 * Opens a bundled SQLite file of legacy game data, upgrading its schema or restoring it from the
 * app assets, and moves any games it holds into the store reached through GameRepository's
 * greenDAO session. The constructor runs createDatabase, openDatabase and migrateInTransaction in
 * that order. initialize builds the single shared instance after setting up GameRepository,
 * CardDatabase and StatsUploader, and shutdown tears them down. Legacy rows point to each other
 * through JSON arrays of arrays whose first entry is a rowid, and the load methods follow these
 * from Game to Settings, Team, Round, Card, Answer and Score. fetchGames and getSettings then read
 * only from the greenDAO store, pruning incomplete games and keeping one cached default Settings
 * object.
 */
package vres.coredata;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Environment;

import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import storage.DatabaseState;

import objects.Answer;
import objects.Card;
import objects.Category;
import objects.Game;
import objects.GameDao;
import objects.Round;
import objects.Score;
import objects.Settings;
import objects.SettingsDao;
import objects.Team;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;

import database.StatsUploader;

import pes.vres.CardDatabase;
import pes.vres.MainActivity;

// DB model for game data
public class CoreDataHelper extends SQLiteOpenHelper {

    /**
     * Single shared instance, created by initialize and read through getInstance. shutdown closes
     * it and sets it back to null, so a later initialize builds a new one.
     */
    private static CoreDataHelper CDHInstance = null;

    /**
     * Weak, so the helper does not keep the context alive; the delete and asset-copy methods call
     * get() on it each time they run.
     */
    private final WeakReference<Context> context_holder;
    /**
     * Absolute path of the database file in the context's database directory; the direct opens,
     * the asset copy and the backup all use it.
     */
    private final String DB_PATH;
    /**
     * Holds the SQLiteDatabase opened by openDatabase, which every load method queries and close
     * shuts; its backupOnOpen flag decides whether opening also backs up the file.
     */
    private final DatabaseState databaseState;
    private final Set<Object> obj2delete = new HashSet<>();

    /**
     * Cache for getSettings; once set, later calls return this object without querying.
     */
    private Settings fetchedSettings = null;

    private static void log(String message) {
    }

    public CoreDataHelper(Context context) {
        // The name passed to the superclass is the same file that DB_PATH resolves to and that is
        // copied from the assets.
        super(context, "pes_vres_core_data.v1.sqlite", null, 1);
        this.context_holder = new WeakReference<>(context);
        DB_PATH = context.getDatabasePath("pes_vres_core_data.v1.sqlite").getAbsolutePath();
        log("PesVresDBModel started");
        databaseState = new DatabaseState(false);

        // createDatabase must run before openDatabase: it upgrades an existing file or puts the
        // bundled copy in place, so the open below finds a file. The Error thrown when that copy
        // fails is not an IOException and passes through this catch.
        try {
            createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        openDatabase();

        // Runs after the open because the migration reads the legacy tables through
        // databaseState.database.
        migrateInTransaction();
    }

    public static void initialize(Context context, CardDatabase.TaskRunner taskRunner) {
        GameRepository.init(context);
        CardDatabase.init(context, taskRunner);
        StatsUploader.initialize(context);

        // A second call still initializes the three other services but keeps the existing helper.
        if( CDHInstance == null ){
            CDHInstance = new CoreDataHelper(context);
        }
    }

    /**
     * Cards are loaded before scores because loading each card records its answers in answerMap by
     * legacy rowid, and loadGivenAnswers looks them up there. The map is local to this call, so
     * given answers can only resolve to answers of this round's cards.
     */
    private void loadRound(Round round, Long rowid, final List<Team> teams) {
        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        Cursor c = databaseState.database.query("Round", columns, where, whereArgs, null, null, null, null);
        try {
        c.moveToFirst();
        HashMap<Long, Answer> answerMap = new HashMap<>();
        while (!c.isAfterLast()) {
            round.setNumber(c.getInt(c.getColumnIndex("number")));
            String cards = c.getString(c.getColumnIndex("selectedCards"));
            try {
                JSONArray array = new JSONArray(cards);
                int length = array.length();
                final List<Card> c_cards = round.getSelectedCards();
                // Each element is an array whose first entry is a legacy Card rowid; for
                // [[12],[15]] two cards are built, from rows 12 and 15.
                for( int i = 0; i < length; i++ ){
                    JSONArray pair = array.getJSONArray(i);
                    Card card = new Card();
                    // Saving before the fields are set gives the card the id that loadCard then
                    // stores as each answer's card id; the later saves store the round link and
                    // the loaded fields.
                    GameRepository.getSession().save(card);
                    card.setRoundId(round.getId());
                    GameRepository.getSession().save(card);
                    loadCard(card, pair.getLong(0), answerMap);
                    GameRepository.getSession().save(card);
                    c_cards.add(card);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String scores = c.getString(c.getColumnIndex("scores"));
            try {
                JSONArray array = new JSONArray(scores);
                int length = array.length();
                final List<Score> c_scores = round.getScores();
                for( int i = 0; i < length; i++ ){
                    // Scores pair with teams by position: score i belongs to teams.get(i). More
                    // score entries than teams throws IndexOutOfBoundsException, which the
                    // JSONException catch does not handle and which ends in the per-game catch of
                    // migrateLegacyGames.
                    Team team = teams.get(i);
                    JSONArray pair = array.getJSONArray(i);
                    Score score = new Score();
                    GameRepository.getSession().save(score);
                    score.setRoundId(round.getId());
                    score.setTeamId(team.getId());
                    GameRepository.getSession().save(score);
                    score.getGivenAnswers().addAll(loadGivenAnswers(score, pair.getLong(0), team, answerMap));
                    GameRepository.getSession().save(score);
                    c_scores.add(score);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            c.moveToNext();
        }
        } finally {
            c.close();
        }
    }

    /**
     * Builds one Team per JSON entry, reading each from its legacy row, and saves the game once
     * after the loop. A malformed entry stops the loop; the teams already added stay on the game.
     */
    private void loadTeams(String teams, Game game) {
        try {
            JSONArray array = new JSONArray(teams);
            int length = array.length();
            final List<Team> c_teams = game.getTeams();
            for( int i = 0; i < length; i++ ){
                JSONArray pair = array.getJSONArray(i);
                Team team = new Team();
                GameRepository.getSession().save(team);
                team.setGameId(game.getId());
                loadTeam(team, pair.getLong(0)); // rowid of teamEntity in sqlite db
                GameRepository.getSession().save(team);
                c_teams.add(team);
            }
            GameRepository.getSession().save(game);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored integer 1 maps to true for inDeathMatch and any other value to false. When no row
     * has this rowid, team is left unchanged.
     */
    private void loadTeam(Team team, Long rowid) {
        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        Cursor c = databaseState.database.query("Team", columns, where, whereArgs, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            team.setTeam_index(c.getInt(c.getColumnIndex("team_index")));
            team.setColor(c.getString(c.getColumnIndex("color")));
            team.setInDeathMatch(c.getInt(c.getColumnIndex("inDeathMatch")) == 1);
            team.setName(c.getString(c.getColumnIndex("name")));
            c.moveToNext();
        }
        c.close();
    }

    /**
     * Returns the answers listed in the legacy Score row. These are the same Answer objects that
     * loadCard put in answerMap, now pointed at this score. The caller adds them to the score and
     * saves it afterwards.
     */
    private ArrayList<Answer> loadGivenAnswers(Score score, Long rowid, Team team, HashMap<Long, Answer> answerMap) {
        ArrayList<Answer> answers = new ArrayList<>();

        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        Cursor c = databaseState.database.query("Score", columns, where, whereArgs, null, null, null, null);
        try {
        c.moveToFirst();
        while (!c.isAfterLast()) {
            score.setCardMeanSuccess(c.getDouble(c.getColumnIndex("cardMeanSuccess")));
            score.setMaxPossibleScore(c.getInt(c.getColumnIndex("maxPossibleScore")));
            score.setScore(c.getInt(c.getColumnIndex("score")));
            score.setTeamId(team.getId());
            String givenAnswers = c.getString(c.getColumnIndex("givenAnswers"));
            try {
                JSONArray array = new JSONArray(givenAnswers);
                int length = array.length();
                for( int i = 0; i < length; i++ ){
                    JSONArray pair = array.getJSONArray(i);
                    // The first entry of each pair is a legacy Answer rowid, the same key loadCard
                    // used when it filled the map.
                    Answer answer = answerMap.get(pair.getLong(0));
                    answer.setScoreId(score.getId());
                    answers.add(answer);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            c.moveToNext();
        }
        } finally {
            c.close();
        }

        return answers;
    }

    /**
     * When a row matches, isDefault is set to false, so getSettings, which queries only default
     * rows, never picks up migrated settings.
     */
    private void loadSettings(Settings settings, Long rowid) {
        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        SQLiteDatabase db = databaseState.database;
        Cursor c = db.query("Settings", columns, where, whereArgs, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            settings.setIsDefault(false);
            settings.setAgeRating(c.getInt(c.getColumnIndex("ageRating")));
            settings.setDifficulty(c.getInt(c.getColumnIndex("difficulty")));
            settings.setRounds(c.getInt(c.getColumnIndex("rounds")));
            settings.setSounds(c.getInt(c.getColumnIndex("sounds")) == 1);
            settings.setStatistics(c.getInt(c.getColumnIndex("statistics")) == 1);
            settings.setTeams(c.getInt(c.getColumnIndex("teams")));
            settings.setTime(c.getInt(c.getColumnIndex("time")));

            c.moveToNext();
        }
        c.close();
    }

    /**
     * Each answer is keyed in answerMap by the rowid that loadAnswer returns, so score loading
     * later in loadRound can find it.
     */
    private void loadCard(Card card, Long rowid, HashMap<Long, Answer> answerMap) {
        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        SQLiteDatabase db = databaseState.database;
        Cursor c = db.query("Card", columns, where, whereArgs, null, null, null, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            card.setCard_id(c.getLong(c.getColumnIndex("card_id")));
            card.setLast_time_played(c.getLong(c.getColumnIndex("last_time_played")));
            card.setMean_success(c.getDouble(c.getColumnIndex("mean_success")));
            card.setTitle(c.getString(c.getColumnIndex("title")));

            String answers = c.getString(c.getColumnIndex("answers"));
            final List<Answer> c_answers = card.getAnswers();
            try {
                JSONArray array = new JSONArray(answers);
                int length = array.length();
                for( int i = 0; i < length; i++ ){
                    JSONArray pair = array.getJSONArray(i);
                    Answer answer = new Answer();
                    GameRepository.getSession().save(answer);
                    answer.setCardId(card.getId());
                    // The answer is saved first so that card.getId() and the answer's own id
                    // exist; a rowid with no row gives the key 0.
                    answerMap.put(loadAnswer(answer, pair.getLong(0)), answer);
                    GameRepository.getSession().save(answer);
                    c_answers.add(answer);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            c.moveToNext();
        }
        c.close();
    }

    /**
     * The rowid is requested as the first column so it can be returned; when no row matches,
     * answer keeps its fields and 0 is returned.
     */
    private long loadAnswer(Answer answer, Long rowid) {
        String[] columns = { "rowid", "*" };
        String[] whereArgs = { rowid.toString() };
        String where = "rowid = ?";
        SQLiteDatabase db = databaseState.database;
        Cursor c = db.query("Answer", columns, where, whereArgs, null, null, null, null);
        c.moveToFirst();
        long retval = 0L;
        while (!c.isAfterLast()) {
            answer.setAnswer(c.getString(c.getColumnIndex("answer")));
            answer.setAnswer_id(c.getLong(c.getColumnIndex("answer_id")));
            answer.setGrade(c.getInt(c.getColumnIndex("grade")));
            answer.setSuccess(c.getDouble(c.getColumnIndex("success")));
            answer.setWeight(c.getInt(c.getColumnIndex("weight")));
            retval = c.getLong(c.getColumnIndex("rowid"));
            c.moveToNext();
        }
        c.close();

        return retval;
    }

    /**
     * Runs after loadTeams in migrateLegacyGames, since loadRound matches scores to
     * game.getTeams() by index.
     */
    private void loadRounds(String rounds, Game game) {
        try {
            JSONArray array = new JSONArray(rounds);
            int length = array.length();
            final List<Round> c_rounds = game.getRounds();
            for( int i = 0; i < length; i++ ){
                JSONArray pair = array.getJSONArray(i);
                Round round = new Round();

                GameRepository.getSession().save(round);
                round.setGameId(game.getId());
                GameRepository.getSession().save(round);

                loadRound(round, pair.getLong(0), game.getTeams());

                GameRepository.getSession().save(round);

                c_rounds.add(round);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean columnExists(SQLiteDatabase db, String table, String column) {
        boolean hasColumn = false;
        String string = String.format("PRAGMA table_info(%s)", table);
        Cursor cursor = db.rawQuery(string, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            if( cursor.getString(cursor.getColumnIndex("name")).equals(column) ){
                hasColumn = true;
                break;
            }
            cursor.moveToNext();
        }
        cursor.close();

        return hasColumn;
    }

    /**
     * The table name is bound as an argument, and any count above zero means a table of that name
     * exists.
     */
    private static boolean tableExists(SQLiteDatabase db, String table) {
        String string = "SELECT * FROM sqlite_master WHERE type='table' AND name=?";
        Cursor cursor = db.rawQuery(string, new String[] { table });
        long count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Context.deleteDatabase returns false when no such file was deleted.
     */
    private boolean deleteOldDatabase() {
        return context_holder.get().deleteDatabase("db_old.sqlite");
    }

    private boolean deleteDatabaseFile(String s) {
        return context_holder.get().deleteDatabase(s);
    }

    /**
     * runInTx wraps the whole migration in one transaction of the greenDAO store, so its saves
     * commit together, or roll back if an exception leaves migrateLegacyGames.
     */
    private void migrateInTransaction() {
        GameRepository.getSession().getDatabase().runInTx(this::migrateLegacyGames);
    }

    private void migrateLegacyGames() {
        // Without a legacy Game table there is nothing to move, and the database file is neither
        // deleted nor replaced.
        if( !tableExists(databaseState.database, "Game") ){
            return;
        }

        String[] columns = { "rowid", "*" };
        Cursor gc = databaseState.database.query("Game", columns, null, null, null, null, null, null);
        gc.moveToFirst();
        int migrated = 0;
        while (!gc.isAfterLast()) {
            // An exception while loading this game is caught below, so one bad row does not stop
            // the others, and migrated counts only games that got through every step.
            Game new_game = GameRepository.getSession().createGame();
            try {
                // This column holds the rowid of the game's legacy Settings row.
                long settings = gc.getLong(gc.getColumnIndex("settings"));
                boolean inDeathMatch = (gc.getInt(gc.getColumnIndex("inDeathMatch")) == 1);
                new_game.setLast_date_played(gc.getLong(gc.getColumnIndex("last_date_played")));
                new_game.setInDeathMatch(inDeathMatch);
                //settings
                Settings game_settings = new Settings();
                GameRepository.getSession().save(game_settings);
                loadSettings(game_settings, settings);
                GameRepository.getSession().save(game_settings);
                new_game.setSettingsId(game_settings.getId());
                //teams
                String teams = gc.getString(gc.getColumnIndex("teams"));
                //rounds
                String rounds = gc.getString(gc.getColumnIndex("rounds"));
                // Teams are loaded first because loadRound pairs scores with the game's teams by
                // position.
                loadTeams(teams, new_game);
                loadRounds(rounds, new_game);
                GameRepository.getSession().save(new_game);
                migrated = migrated + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            gc.moveToNext();
        }
        gc.close();

        // After the loop the file is deleted and the bundled copy is written at the same path,
        // replacing the legacy rows just read.
        deleteDatabaseFile("pes_vres_core_data.v1.sqlite");
        try {
            copyDatabaseFromAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }

        log(String.format(Locale.US, "Migrated %d/%d games", migrated, gc.getCount()));
        // Only when something was migrated are all stored games checked with Game.isDBValid.
        // Failures are collected first and deleted after the loop over the query result.
        if( migrated > 0 ){
            List<Game> currGames = GameRepository.getSession().getGameDao().queryBuilder()
                    .orderDesc(GameDao.Properties.Last_date_played)
                    .build()
                    .list();
            ArrayList<Game> toDelete = new ArrayList<>();
            for( Game g : currGames ){
                if( !Game.isDBValid(g) ){
                    log("Invalid game");
                    toDelete.add(g);
                }
            }
            for( Game g : toDelete ){
                GameRepository.getSession().delete(g);
            }
        }
    }

    /**
     * Checks whether the database can be opened and upgrades it if so
     */
    private boolean databaseExists() {
        // checkDB is assigned before onUpgrade runs, so a file that opens but fails to upgrade
        // still counts as existing. The upgrade target here is 9, not the version passed to the
        // superclass.
        log("checkDataBase");
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            onUpgrade(checkDB, checkDB.getVersion(), 9);
        } catch (Exception e) {
            log("database doesn't exist in " + DB_PATH);
            // database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    /**
     * Clears the session cache and releases the repository before closing the card database, the
     * stats uploader and this helper; CDHInstance ends up null either way.
     */
    public static void shutdown() {
        if( CDHInstance != null ){
            GameRepository.getSession().clearCache();
            GameRepository.release();
            CardDatabase.closeDatabase();
            StatsUploader.closeInstance();
            CDHInstance.close();
        }
        CDHInstance = null;
    }

    public void copyDatabaseFromAssets() throws IOException {
        //Open the dir file
        File dir = new File(DB_PATH.substring(0, DB_PATH.lastIndexOf("/")));
        if(!dir.exists()){
            boolean create = dir.mkdirs();
            log(DB_PATH + " created " + create);
        }
        log(DB_PATH + " exists " + dir.exists());

        //Open your local db as the input stream
        InputStream myInput = context_holder.get().getApplicationContext().getAssets().open("pes_vres_core_data.v1.sqlite");
        // The output stream truncates any file already at DB_PATH, so an older copy is
        // overwritten. Both streams are closed in finally blocks even when a read or write fails.
        try {
            // Path to the just created empty db
            String outFileName = DB_PATH;

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            try {
                //transfer bytes from the input file to the output file
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the asset, which ends the loop; each chunk of up
                // to 1024 bytes is written as read.
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                //Close the streams
                myOutput.flush();
            } finally {
                myOutput.close();
            }
        } finally {
            myInput.close();
        }

        log("copyDataBase successful " + new File(DB_PATH).exists());
    }

    /**
     * Creates no tables; the schema is whatever the copied asset file holds.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        log("onCreate db " + sqLiteDatabase.getPath() + (sqLiteDatabase.getPath().equalsIgnoreCase(DB_PATH) ? " == " : " !=") + DB_PATH);
    }

    /**
     * databaseState.database was opened directly, not through the superclass, so it is closed here
     * before the superclass closes its own handle.
     */
    @Override
    public synchronized void close() {
        if( databaseState.database != null ){
            databaseState.database.close();
            log("Closed core data db");
        }
        super.close();
    }

    /**
     * Applies the steps for every version above oldVersion, in order: from version 6, the steps
     * for 7, 8 and 9 run. Each column is added only when columnExists reports it missing, so a
     * column already present is not added again. The version is written once, at the end.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if( oldVersion < 2 ){
            if( !columnExists(db, "Settings", "checkURL") ){
                CardDatabase.applyMigrationIfNewer(db, 2, "ALTER TABLE Settings ADD checkURL TEXT");
            }
            if( !columnExists(db, "Settings", "currentDatabaseName") ){
                CardDatabase.applyMigrationIfNewer(db, 2, "ALTER TABLE Settings ADD currentDatabaseName TEXT");
            }
        }
        if( oldVersion < 3 ){
            if( !columnExists(db, "Card", "mean_success") ){
                CardDatabase.applyMigrationIfNewer(db, 3, "ALTER TABLE Card ADD COLUMN mean_success FLOAT DEFAULT 0");
            }
            if( !columnExists(db, "Answer", "weight") ){
                CardDatabase.applyMigrationIfNewer(db, 3, "ALTER TABLE Answer ADD COLUMN weight INTEGER DEFAULT 0");
            }
            if( !columnExists(db, "Answer", "success") ){
                CardDatabase.applyMigrationIfNewer(db, 3, "ALTER TABLE Answer ADD COLUMN success FLOAT DEFAULT 0");
            }
            // Creating the Stats table is guarded on its own; a failing statement is printed and
            // the later steps still run.
            try {
                if( !tableExists(db, "Stats") ){
                    String sql = "CREATE TABLE Stats (answer_id INTEGER, shown INTEGER, answered INTEGER)";
                    SQLiteStatement statement = db.compileStatement(sql);
                    statement.execute();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if( oldVersion < 4 ){
            if( !columnExists(db, "Score", "maxPossibleScore") ){
                CardDatabase.applyMigrationIfNewer(db, 4, "ALTER TABLE Score ADD COLUMN maxPossibleScore INTEGER DEFAULT 0");
            }
        }
        if( oldVersion < 5 ){
            if( !columnExists(db, "Game", "inDeathMatch") ){
                CardDatabase.applyMigrationIfNewer(db, 5, "ALTER TABLE Game ADD COLUMN inDeathMatch INTEGER DEFAULT 0");
            }
            if( !columnExists(db, "Team", "inDeathMatch") ){
                CardDatabase.applyMigrationIfNewer(db, 5, "ALTER TABLE Team ADD COLUMN inDeathMatch INTEGER DEFAULT 0");
            }
        }
        if( oldVersion < 6 ){
            if( !columnExists(db, "Score", "cardMeanSuccess") ){
                CardDatabase.applyMigrationIfNewer(db, 6, "ALTER TABLE Score ADD COLUMN cardMeanSuccess FLOAT DEFAULT 0");
            }
        }
        if( oldVersion < 7 ){
            if( !columnExists(db, "Settings", "difficulty") ){
                CardDatabase.applyMigrationIfNewer(db, 7, "ALTER TABLE Settings ADD COLUMN difficulty INTEGER DEFAULT 7");
            }
        }
        if( oldVersion < 8 ){
            if( !columnExists(db, "Settings", "ageRating") ){
                CardDatabase.applyMigrationIfNewer(db, 8, "ALTER TABLE Settings ADD COLUMN ageRating INTEGER DEFAULT 1");
            }
            if( !columnExists(db, "Answer", "adult_rated") ){
                CardDatabase.applyMigrationIfNewer(db, 8, "ALTER TABLE Answer ADD COLUMN adult_rated BOOL DEFAULT 0");
            }
            if( !columnExists(db, "Answer", "sort") ){
                CardDatabase.applyMigrationIfNewer(db, 8, "ALTER TABLE Answer ADD COLUMN sort INTEGER DEFAULT 0");
            }
        }
        if( oldVersion < 9 ){
            if( !columnExists(db, "Score", "givenAnswers") ){
                CardDatabase.applyMigrationIfNewer(db, 9, "ALTER TABLE Score ADD COLUMN givenAnswers TEXT");
            }
            if( !columnExists(db, "Answer", "answeredInScore") ){
                CardDatabase.applyMigrationIfNewer(db, 9, "ALTER TABLE Answer ADD COLUMN answeredInScore INTEGER");
            }
        }
        db.setVersion(newVersion);
    }

    // copies the database file to external storage
    public void backupDatabase() throws IOException {
        // Copies the file with FileChannel.transferFrom to a .BACKUP file at the root of external
        // storage. This happens only when that root is writable and the database file exists.
        // Every exception is caught here, so callers never receive the declared IOException from
        // this body.
        try {
            File sd = Environment.getExternalStorageDirectory();

            if (sd.canWrite()) {
                String currentDBPath = DB_PATH;
                File currentDB = new File(currentDBPath);
                File backupDB = new File(sd, "pes_vres_core_data.v1.sqlite.BACKUP");

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    try {
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        try {
                            dst.transferFrom(src, 0, src.size());
                        } finally {
                            dst.close();
                        }
                    } finally {
                        src.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openDatabase() throws SQLException {
        log("openDataBase");
        try{
            databaseState.database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        } catch( Exception ex ){ // restore the file from the assets and try again
            log("openDatabase EXCEPTION " + ex.getLocalizedMessage());
            // The bundled copy is written over DB_PATH and opened again; a second failure is not
            // caught and propagates to the caller.
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                log("copyDataBase EXCEPTION " + ex.getLocalizedMessage());
                e.printStackTrace();
            }
            databaseState.database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            log("OK!!!");
        }
        // optional backup whenever the database is opened
        try {
            // Backup failures are printed and never stop the open.
            if( databaseState.backupOnOpen ){
                backupDatabase();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bundled database from the assets if it cannot be opened yet.
     * */
    public void createDatabase() throws IOException {
        // A copy failure is rethrown as an Error, which the constructor's IOException catch does
        // not stop. db_old.sqlite is removed only on this fresh-copy path.
        log("createDataBase");

        boolean dbExist = databaseExists();
        log("dbExist " + dbExist);

        if (!dbExist) {
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
            deleteOldDatabase();
        }
    }

    /**
     * Loads all games newest first by last_date_played, then repairs or removes incomplete ones
     * before returning them.
     */
    public List<Game> fetchGames(){
        List<Game> games = GameRepository.getSession().getGameDao().queryBuilder()
                .orderDesc(GameDao.Properties.Last_date_played)
                .build()
                .list();
        log("Fetch games " + games.size() + " games");
        // This local list shadows the field of the same name; only games collected here are
        // deleted.
        List<Game> obj2delete = new ArrayList<>();
        List<Team> team2delete = new ArrayList<>();
        for( Game g : games ){
            team2delete.clear();
            for( Team t : g.getTeams() ){
                if( t.getColor() == null ){ // teams without a color are treated as broken rows
                    // Such teams are unlinked from the game and detached from the session, but not
                    // deleted from the store.
                    t.setGameId(null);
                    GameRepository.getSession().detach(t);
                    team2delete.add(t);
                }
            }
            g.getTeams().removeAll(team2delete);
        }
        for( Game g : games ){
            Round r = g.chooseLastRound();
            // A game is deleted when it has no last round, or no teams left after the pass above.
            if( r == null || g.getTeams() == null || g.getTeams().isEmpty() ){
                obj2delete.add(g);
            } else {
                // Scores beyond the team count are cut from the end: with 2 teams and 3 scores,
                // the score at index 2 is removed, unlinked and detached. A game trimmed here
                // skips the getScore check below.
                if( r.getScores().size() > g.getTeams().size() ){
                    List<Score> scores2delete = new ArrayList<>();
                    scores2delete.addAll(r.getScores().subList(g.getTeams().size(), r.getScores().size()));
                    r.getScores().removeAll(scores2delete);
                    for( Score s : scores2delete ){
                        s.setRound(null);
                        GameRepository.getSession().detach(s);
                    }
                } else if( MainActivity.getScore(g) == null ){
                    obj2delete.add(g);
                }
            }
        }
        games.removeAll(obj2delete);
        for( Game g : obj2delete ){
            GameRepository.getSession().delete(g);
        }
        // After deletions, the list is queried again in the same order so the result reflects the
        // store.
        if( !obj2delete.isEmpty() ){
            games = GameRepository.getSession().getGameDao().queryBuilder()
                    .orderDesc(GameDao.Properties.Last_date_played)
                    .build()
                    .list();
        }
        return games;
    }

    public static CoreDataHelper getInstance() {
        return CDHInstance;
    }

    /**
     * Returns the default Settings object, creating it on first use. It then fills in the category
     * list and makes sure the database name is at least the bundled one.
     */
    public Settings getSettings() {
        if( fetchedSettings != null ){
            return fetchedSettings;
        }
        // The condition is raw SQL text on the IsDefault column; unique() expects at most one
        // matching row.
        WhereCondition.PropertyCondition isDefault = new WhereCondition.PropertyCondition(SettingsDao.Properties.IsDefault, "= 1");
        // [isDefault] == true means we only load the settings that are originally created by the app
        Settings default_settings = GameRepository.getSession().getSettingsDao()
                .queryBuilder()
                .where(isDefault)
                .build()
                .unique();

        if( default_settings == null ){ // create them, it maybe the first time this method is called
            default_settings = new Settings();
            default_settings.setIsDefault(true);
            default_settings.setSounds(true);
            default_settings.setStatistics(true);
            default_settings.setRounds(10);

            default_settings.setTeams(2);
            default_settings.setTime(60);
            default_settings.setDifficulty(7);
            default_settings.setAgeRating(1);
            default_settings.setCurrentDatabaseName("top10v62");
            default_settings.setCheckURL("http://203.0.113.10/version.json");
            GameRepository.getSession().save(default_settings);
        } else if( default_settings.getDifficulty() == 0 ){
            default_settings.setDifficulty(7);
        }

        // Every category id from CardDatabase is appended in list order. ArrayUtils.add returns a
        // new array each time, so for three categories the length goes 0, 1, 2, 3.
        ArrayList<Category> categories = CardDatabase.getInstance().getAllCategories();
        long[] mcategories = {};
        for( Category i : categories ){
            mcategories = (long[]) ArrayUtils.add(mcategories, i.getCategoryID());
        }
        default_settings.setCategories(mcategories);
        String version = default_settings.getCurrentDatabaseName();
        // A missing name, or one that isVersionAtLeast ranks below the bundled name, resets both
        // name and check URL and saves. Otherwise the category list set above is not saved here.
        if( version == null || !CardDatabase.isVersionAtLeast(version, "top10v62") ){
            default_settings.setCurrentDatabaseName("top10v62");
            default_settings.setCheckURL("http://203.0.113.10/version.json");
            GameRepository.getSession().save(default_settings);
        }
        // Because the object is cached, categories are gathered only on the first call.
        fetchedSettings = default_settings;
        return fetchedSettings;
    }

}
