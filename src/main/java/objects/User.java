/*
 * Holds one player's profile columns together with a lazily loaded list of Reward rows, and
 * decides how rewards are granted and spent. UserDao fills the fields through the long constructor
 * and attaches a DaoSession. getRewards then uses that session to query the player's rewards once
 * and cache them. rewardReason reads reward definitions from RewardManager, changes or adds a
 * Reward in the cached list, and calls save, which stores the user and then every cached reward
 * through GameRepository. The counting and lookup methods only scan the cached list, so they also
 * see grants that are not saved yet.
 */
package objects;

import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import app.rewards.RewardManager;
import app.rewards.RewardReason;

import org.greenrobot.greendao.DaoException;

import vres.coredata.GameRepository;

/**
 * The signed-in player's stored profile and the rewards earned.
 */
public class User implements Storable {

    private Long id;
    private String username;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String locale;
    private Float timezone;
    private String facebook_id;
    private String age_range_max;
    private String age_range_min;
    /**
     * Primitive longs, so they are never null; UserDao maps them to NOT NULL columns and reads
     * them without a null check.
     */
    private long totalPoints;
    private long redeemedPoints;
    private long firebaseLastUpdate;
    private long firebaseLastRemoteUpdate;

    /**
     * Transient session state set by __setDaoSession. Both stay null until a UserDao attaches the
     * entity; until then delete throws and getRewards returns an empty list.
     */
    private transient DaoSession daoSession;
    private transient UserDao myDao;

    /**
     * Null until the first getRewards call. After that the same list object is kept and never
     * queried again, even once the user is stored, so rewards added to it stay visible.
     */
    private List<Reward> rewards;

    public User() {
    }

    /**
     * The parameter order matches the column order of UserDao.Properties, because
     * UserDao.readEntity passes the cursor columns in that order.
     */
    public User(Long id, String username, String email, String firstName, String lastName, String gender, String locale,
                Float timezone, String facebook_id, String age_range_max, String age_range_min, long totalPoints,
                long redeemedPoints, long firebaseLastUpdate, long firebaseLastRemoteUpdate) {
        this.id = id;
        this.username = username;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.locale = locale;
        this.timezone = timezone;
        this.facebook_id = facebook_id;
        this.age_range_max = age_range_max;
        this.age_range_min = age_range_min;
        this.totalPoints = totalPoints;
        this.redeemedPoints = redeemedPoints;
        this.firebaseLastUpdate = firebaseLastUpdate;
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null as well.
        myDao = daoSession != null ? daoSession.getUserDao() : null;
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Stores the user and its rewards. */
    public void save(boolean cascade) {
        // The user is stored first. Then each cached reward is given the user's current id and
        // stored, so a grant made in memory reaches storage only through this loop.
        GameRepository.getInstance().save(this);
        for (Reward reward : getRewards()) {
            reward.setUserId(id);
            GameRepository.getInstance().save(reward);
        }
    }

    /** To-many relationship; a user not stored yet starts with an empty list. */
    public List<Reward> getRewards() {
        if (rewards == null) {
            // The query runs outside the lock. If two threads race, the first list assigned wins
            // and the other result is discarded.
            List<Reward> rewardsNew = daoSession == null || id == null ? new ArrayList<>()
                    : daoSession.getRewardDao()._queryUser_Rewards(id);
            synchronized (this) {
                if (rewards == null) {
                    rewards = rewardsNew;
                }
            }
        }
        return rewards;
    }

    /** The reward applied to identifier (a ReasonType id) for the reason uuid (a RewardType id). */
    public Reward findReward(String identifier, String uuid) {
        for (Reward reward : getRewards()) {
            // The identifier is compared null-safely, so a null identifier matches rewards with no
            // applied use; uuid must not be null.
            if (java.util.Objects.equals(identifier, reward.getApplied()) && uuid.equals(reward.getReason())) {
                return reward;
            }
        }
        return null;
    }

    /** Rewards earned for the given reason (a RewardType id). */
    public Number numberOfRewardsForName(String rewardIdentifier) {
        int count = 0;
        for (Reward reward : getRewards()) {
            if (rewardIdentifier.equals(reward.getReason())) {
                // Sums numTotal rather than counting rows: two matching rewards with totals 2 and
                // 3 give 5. The result is boxed as an Integer.
                count += reward.getNumTotal();
            }
        }
        return count;
    }

    /**
     * Grants the rewards that the catalogue gives for rewardType (e.g. fb_share_win) to the use
     * applied (replace_card or extra_time), stores them and tells the reward views. A null use (the page-like reward)
     * grants them for every use. A reason given "once" is not given again.
     */
    public Reward rewardReason(Context context, String rewardType, String applied) {
        // A null use fans out into one call per reason id from RewardManager, and each call stores
        // and broadcasts on its own. The last reward is returned, or null when there are no reason
        // ids.
        if (applied == null) {
            Reward last = null;
            for (String use : RewardManager.getInstance().getReasonIds()) {
                last = rewardReason(context, rewardType, use);
            }
            return last;
        }
        Reward reward = findReward(applied, rewardType);
        RewardReason reason = RewardManager.getInstance().findReason(rewardType);
        // An existing reward whose reason repeats "once" returns early, without saving or
        // broadcasting. When the reason definition is missing, this path is never taken.
        if (reward != null && reason != null && "once".equals(reason.getRepeatance())) {
            return reward;
        }
        if (reward == null) {
            reward = new Reward();
            reward.setApplied(applied);
            reward.setReason(rewardType);
            reward.setRedeemed(false);
            // The new reward goes into the cached list so that save below stores it and later
            // lookups find it.
            getRewards().add(reward);
        }
        int count = RewardManager.getInstance().getRewardCount(rewardType, applied).intValue();
        if (count > 0) {
            // Adds the catalogue count to the running total and marks the reward not redeemed
            // again; a total of 2 and a count of 3 give 5. A count of zero or less leaves the
            // total as it is, but the reward is still saved.
            reward.setNumTotal(reward.getNumTotal() + count);
            reward.setRedeemed(false);
        }
        // Stores the user and every cached reward, not only this one, then sends rewardGivenKey as
        // a local broadcast inside the app.
        save(true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(RewardManager.rewardGivenKey));
        return reward;
    }

    /** Rewards left for the use reasonTypeId (replace_card or extra_time). */
    public int availableRewardsCount(String reasonTypeId) {
        int count = 0;
        for (Reward reward : getRewards()) {
            if (reasonTypeId.equals(reward.getApplied())) {
                // A negative rewardsLeft counts as 0, so it cannot cancel out other rewards: 2, -1
                // and 3 left give 5.
                count += Math.max(reward.rewardsLeft(), 0);
            }
        }
        return count;
    }

    public boolean canReplaceCard() {
        return rewardToReplaceCard() != null;
    }

    public boolean canUseExtraTime() {
        return rewardToExtraTime() != null;
    }

    public Reward rewardToReplaceCard() {
        return firstRewardLeft(RewardManager.ReasonType.REPLACE_CARD.getId());
    }

    public Reward rewardToExtraTime() {
        return firstRewardLeft(RewardManager.ReasonType.EXTRA_TIME.getId());
    }

    /**
     * Returns the first reward in cached list order for that use that has more than zero left, or
     * null. canReplaceCard and canUseExtraTime only test this result for null.
     */
    private Reward firstRewardLeft(String applied) {
        for (Reward reward : getRewards()) {
            if (applied.equals(reward.getApplied()) && reward.rewardsLeft() > 0) {
                return reward;
            }
        }
        return null;
    }

    public long getCloudDatabaseLastUpdate() {
        // Returns the same value as getFirebaseLastUpdate.
        return firebaseLastUpdate;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Float getTimezone() {
        return timezone;
    }

    public void setTimezone(Float timezone) {
        this.timezone = timezone;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getAge_range_max() {
        return age_range_max;
    }

    public void setAge_range_max(String age_range_max) {
        this.age_range_max = age_range_max;
    }

    public String getAge_range_min() {
        return age_range_min;
    }

    public void setAge_range_min(String age_range_min) {
        this.age_range_min = age_range_min;
    }

    public long getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(long totalPoints) {
        this.totalPoints = totalPoints;
    }

    public long getRedeemedPoints() {
        return redeemedPoints;
    }

    public void setRedeemedPoints(long redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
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
