/*
 * Holds game and app settings as a database row, as a data-binding observable and as a cloud node.
 * Setters for values shown in the UI call notifyPropertyChanged so bound views refresh. cloneFrom
 * copies one Settings into another through those setters, so observers see each change. The cloud
 * methods exchange only the game values and do not write the default flag, check URL, database
 * name or ad choice. The firebase fields back the CloudSyncable timestamp methods, and categories
 * are one comma-joined id string built by the setCategories overloads and split again by
 * getCategoriesArray.
 */
package objects;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.util.List;
import java.util.Map;

import n1.CloudDatabaseNode;
import n1.CloudSyncable;

import org.greenrobot.greendao.DaoException;

import pes.vres.R;

/**
 * Settings of one game, or the app's default settings (isDefault). The selected categories are
 * stored as their ids joined by commas.
 */
public class Settings extends BaseObservable implements Storable, CloudSyncable {

    private Long id;
    private Integer rounds;
    private boolean sounds;
    private boolean statistics;
    private Integer teams;
    private Integer time;
    private Boolean isDefault;
    private String checkURL;
    private String currentDatabaseName;
    private Integer difficulty;
    private Integer ageRating;
    private String categories;
    private boolean personalAdsDisabled;
    /**
     * Sync timestamps, read and written through the CloudSyncable methods and their own getters
     * and setters below.
     */
    private long firebaseLastUpdate;
    private long firebaseLastRemoteUpdate;

    private transient DaoSession daoSession;
    private transient SettingsDao myDao;

    public Settings() {
    }

    public Settings(Long id, Integer rounds, boolean sounds, boolean statistics, Integer teams, Integer time,
                    Boolean isDefault, String checkURL, String currentDatabaseName, Integer difficulty,
                    Integer ageRating, String categories, boolean personalAdsDisabled, long firebaseLastUpdate,
                    long firebaseLastRemoteUpdate) {
        this.id = id;
        this.rounds = rounds;
        this.sounds = sounds;
        this.statistics = statistics;
        this.teams = teams;
        this.time = time;
        this.isDefault = isDefault;
        this.checkURL = checkURL;
        this.currentDatabaseName = currentDatabaseName;
        this.difficulty = difficulty;
        this.ageRating = ageRating;
        this.categories = categories;
        this.personalAdsDisabled = personalAdsDisabled;
        this.firebaseLastUpdate = firebaseLastUpdate;
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }

    /**
     * A null session clears myDao as well, after which delete throws.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSettingsDao() : null;
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Copies the game values (rounds, teams, time, sounds, statistics, difficulty, age rating,
     * categories); with all, also the app-wide ones (default flag, check URL, database name,
     * personal ads). The id is never copied.
     */
    public void cloneFrom(Settings src, boolean all) {
        // Setters are used instead of fields so that each changed value reaches bound views. The
        // sync timestamps are not copied either, so the target keeps its own.
        setRounds(src.getRounds());
        setTeams(src.getTeams());
        setTime(src.getTime());
        setSounds(src.getSounds());
        setStatistics(src.getStatistics());
        setDifficulty(src.getDifficulty());
        setAgeRating(src.getAgeRating());
        setCategories(src.getCategories());
        // Without all, a target takes the game values from src while keeping its own default flag
        // and app-wide values.
        if (all) {
            setIsDefault(src.getIsDefault());
            setCheckURL(src.getCheckURL());
            setCurrentDatabaseName(src.getCurrentDatabaseName());
            setPersonalAdsDisabled(src.getPersonalAdsDisabled());
        }
    }

    /** The difficulty levels chosen (bits easy 1, medium 2, hard 4), e.g. "Easy + Hard". */
    public String getDifficultyText(Context context) {
        int[] names = {R.string.difficulty_easy, R.string.difficulty_medium, R.string.difficulty_hard};
        StringBuilder text = new StringBuilder();
        // A null difficulty counts as 7, all three levels. Bit i picks names[i], so 5 (binary 101)
        // gives the easy and hard names joined by " + ". 0 gives an empty string, and bits above 4
        // are ignored.
        int bits = difficulty != null ? difficulty : 7;
        for (int i = 0; i < names.length; i++) {
            if ((bits & (1 << i)) != 0) {
                // The separator goes only between names, never before the first.
                if (text.length() > 0) text.append(" + ");
                text.append(context.getString(names[i]));
            }
        }
        return text.toString();
    }

    /** The selected category ids as strings; null when none were ever set. */
    public String[] getCategoriesArray() {
        // null means never set, while an empty string means set to no categories. The split alone
        // would turn "" into one empty id; "3,7" gives {"3", "7"}.
        if (categories == null) return null;
        return categories.isEmpty() ? new String[0] : categories.split(",");
    }

    /**
     * Joins the ids with commas and no spaces, e.g. {3, 7} gives "3,7". An empty array gives "",
     * which getCategoriesArray reads back as no categories.
     */
    public void setCategories(long[] ids) {
        StringBuilder b = new StringBuilder();
        for (long id : ids) {
            if (b.length() > 0) b.append(',');
            b.append(id);
        }
        this.categories = b.toString();
    }

    public void setCategories(List<Number> ids) {
        StringBuilder b = new StringBuilder();
        for (Number id : ids) {
            if (b.length() > 0) b.append(',');
            // longValue drops any fraction, so 3.9 is stored as 3; Integer and Long entries join
            // the same way as in the long[] overload.
            b.append(id.longValue());
        }
        this.categories = b.toString();
    }

    @Override
    public boolean readFromCloudDatabase(int version, CloudDatabaseNode node, Map<String, Object> parametersToPass) {
        // Only version 1 reads values. Other versions change nothing, and the result then depends
        // on the team count already held.
        if (version == 1) {
            rounds = node.readValue("r", Integer.class);
            teams = node.readValue("t", Integer.class);
            time = node.readValue("ti", Integer.class);
            // The fields are assigned directly rather than through the setters, so values read
            // from the cloud send no change notification.
            sounds = node.readValue("so", boolean.class);
            statistics = node.readValue("st", boolean.class);
            difficulty = node.readValue("d", Integer.class);
            ageRating = node.readValue("aR", Integer.class);
            categories = node.readValue("c", String.class);
        }
        // Settings without a team count cannot build the game's teams.
        return teams != null;
    }

    @Override
    public void writeToCloudDatabase(int version, CloudDatabaseNode node) {
        // Uses the same keys and version check as readFromCloudDatabase, so the two must change
        // together.
        if (version == 1) {
            node.writeValue("r", rounds);
            node.writeValue("t", teams);
            node.writeValue("ti", time);
            node.writeValue("so", sounds);
            node.writeValue("st", statistics);
            node.writeValue("d", difficulty);
            node.writeValue("aR", ageRating);
            node.writeValue("c", categories);
        }
    }

    @Override
    public long getCloudDatabaseLastUpdate() {
        // Returns the same field as getFirebaseLastUpdate; the CloudSyncable setters below write
        // the same two fields.
        return firebaseLastUpdate;
    }

    @Override
    public long getCloudDatabaseLastRemoteUpdate() {
        return firebaseLastRemoteUpdate;
    }

    @Override
    public void setCloudDatabaseLastUpdate(long timestamp) {
        firebaseLastUpdate = timestamp;
    }

    @Override
    public void setCloudDatabaseLastRemoteUpdate(long timestamp) {
        firebaseLastRemoteUpdate = timestamp;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRounds() {
        return rounds;
    }

    public void setRounds(Integer rounds) {
        this.rounds = rounds;
        // Notifies data-binding observers of the change; the id passed must match the one that
        // bound views listen for.
        notifyPropertyChanged(18);
    }

    public boolean getSounds() {
        return sounds;
    }

    public void setSounds(boolean sounds) {
        this.sounds = sounds;
        notifyPropertyChanged(21);
    }

    public boolean getStatistics() {
        return statistics;
    }

    public void setStatistics(boolean statistics) {
        this.statistics = statistics;
        notifyPropertyChanged(22);
    }

    public Integer getTeams() {
        return teams;
    }

    public void setTeams(Integer teams) {
        this.teams = teams;
        notifyPropertyChanged(25);
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
        notifyPropertyChanged(26);
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getCheckURL() {
        return checkURL;
    }

    public void setCheckURL(String checkURL) {
        this.checkURL = checkURL;
    }

    public String getCurrentDatabaseName() {
        return currentDatabaseName;
    }

    public void setCurrentDatabaseName(String currentDatabaseName) {
        this.currentDatabaseName = currentDatabaseName;
    }

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getAgeRating() {
        return ageRating;
    }

    public void setAgeRating(Integer ageRating) {
        this.ageRating = ageRating;
        notifyPropertyChanged(2);
    }

    public String getCategories() {
        return categories;
    }

    /**
     * Takes the comma-joined form as is. getCategoriesArray splits on commas only, so spaces would
     * stay inside the ids.
     */
    public void setCategories(String categories) {
        this.categories = categories;
    }

    public boolean getPersonalAdsDisabled() {
        return personalAdsDisabled;
    }

    public void setPersonalAdsDisabled(boolean personalAdsDisabled) {
        this.personalAdsDisabled = personalAdsDisabled;
    }

    public long getFirebaseLastUpdate() {
        return firebaseLastUpdate;
    }

    public void setFirebaseLastUpdate(long firebaseLastUpdate) {
        this.firebaseLastUpdate = firebaseLastUpdate;
    }

    public long getFirebaseLastRemoteUpdate() {
        return firebaseLastRemoteUpdate;
    }

    public void setFirebaseLastRemoteUpdate(long firebaseLastRemoteUpdate) {
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }
}
