/*
 * Tracks one reward count for a user, keyed by an applied id and a reason id, as numTotal earned
 * and numRedeemed used. firebaseKey joins the two ids with a colon, and componentsFromKey splits
 * such a key back into a RewardComponents pair. redeem raises the used count, recomputes the
 * redeemed flag and passes the reward to GameRepository's save. RewardDao fills and stores these
 * fields, and on attach sets the session through __setDaoSession, which delete depends on.
 */
package objects;

import android.content.Context;

import org.greenrobot.greendao.DaoException;

import vres.coredata.GameRepository;

/**
 * Rewards a user earned for one reason (a RewardType id such as fb_share_win) and applied to one
 * use (a ReasonType id: replace_card or extra_time): numTotal earned, numRedeemed used.
 */
public class Reward implements Storable {

    /** The applied and reason ids of a reward, split back out of its firebase key. */
    public static class RewardComponents {
        private final String applied;
        private final String reason;

        /**
         * Package-private, so code outside this package gets instances only from
         * componentsFromKey.
         */
        RewardComponents(String applied, String reason) {
            this.applied = applied;
            this.reason = reason;
        }

        public String getApplied() {
            return applied;
        }

        public String getReason() {
            return reason;
        }
    }

    private Long id;
    private String applied;
    private String reason;
    /**
     * Boxed so it can be null; RewardDao writes a null as a NULL column and reads NULL back as
     * null.
     */
    private Boolean redeemed;
    private Long userId;
    private int numRedeemed;
    private int numTotal;
    private long firebaseLastUpdate;
    private long firebaseLastRemoteUpdate;

    /**
     * Set when RewardDao attaches the entity and marked transient, so it is left out of Java
     * serialization.
     */
    private transient DaoSession daoSession;
    private transient RewardDao myDao;

    public Reward() {
    }

    public Reward(Long id, String applied, String reason, Boolean redeemed, Long userId, int numRedeemed, int numTotal,
                  long firebaseLastUpdate, long firebaseLastRemoteUpdate) {
        this.id = id;
        this.applied = applied;
        this.reason = reason;
        this.redeemed = redeemed;
        this.userId = userId;
        this.numRedeemed = numRedeemed;
        this.numTotal = numTotal;
        this.firebaseLastUpdate = firebaseLastUpdate;
        this.firebaseLastRemoteUpdate = firebaseLastRemoteUpdate;
    }

    /** "applied:reason", e.g. "replace_card:fb_share_win". */
    public static String firebaseKey(String applied, String reason) {
        // Nothing is escaped, so an id that itself contains a colon produces a key that
        // componentsFromKey will not split back into the same pair.
        return applied + ":" + reason;
    }

    /** Null for a key that does not have the form of firebaseKey. */
    public static RewardComponents componentsFromKey(String key) {
        // "replace_card:fb_share_win" splits into two parts, giving applied "replace_card" and
        // reason "fb_share_win". A key with no colon (one part) or with two colons, such as
        // "a:b:c" (three parts), returns null.
        String[] parts = key.split(":");
        return parts.length == 2 ? new RewardComponents(parts[0], parts[1]) : null;
    }

    public int rewardsLeft() {
        // For example, numTotal 3 with numRedeemed 1 gives 2 left.
        return numTotal - numRedeemed;
    }

    /** Uses one of the rewards left and stores the count. */
    public void redeem(Context context) {
        // The count is raised before the flag is computed. With numTotal 3 and numRedeemed 2, the
        // count becomes 3, rewardsLeft() gives 0 and redeemed becomes true; computing the flag
        // first would leave it false.
        numRedeemed++;
        redeemed = rewardsLeft() <= 0;
        GameRepository.getInstance().save(this);
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which makes delete throw.
        myDao = daoSession != null ? daoSession.getRewardDao() : null;
    }

    @Override
    public void delete() {
        // An entity with no DAO, because it was never attached or was given a null session, cannot
        // delete itself and throws a DaoException.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getApplied() {
        return applied;
    }

    public void setApplied(String applied) {
        this.applied = applied;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getRedeemed() {
        return redeemed;
    }

    public void setRedeemed(Boolean redeemed) {
        this.redeemed = redeemed;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getNumRedeemed() {
        return numRedeemed;
    }

    public void setNumRedeemed(int numRedeemed) {
        this.numRedeemed = numRedeemed;
    }

    public int getNumTotal() {
        return numTotal;
    }

    public void setNumTotal(int numTotal) {
        this.numTotal = numTotal;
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
