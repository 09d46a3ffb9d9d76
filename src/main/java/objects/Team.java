/*
 * Team entity persisted with greenDAO and observable for data binding, belonging to a game through
 * gameId and owning a list of scores. Once __setDaoSession attaches a session, it lazily loads its
 * Game and its scores and can update, refresh or delete itself. Without a session those calls
 * throw DaoException. It also copies its fields to and from a cloud database node under short
 * keys, for format version 1 only. The two counters read as -1 when they are unset.
 */
package objects;

import android.graphics.Color;

import java.util.List;
import java.util.Map;

import n1.CloudDatabaseNode;
import n1.CloudSyncable;

import org.greenrobot.greendao.DaoException;

import app.utils.AppUtils;

import androidx.databinding.BaseObservable;

public class Team extends BaseObservable implements Storable, CloudSyncable {

	/**
	 * Both -1 values are what the getters substitute for a null counter.
	 */
	public static final int REPLACE_CARD_NOT_SET = -1;
	public static final int EXTRA_TIME_NOT_SET = -1;

	public static final float EXTRA_TIME_REWARD_PERCENT = 0.25f;

	private Long id;
	private String color;
	private Long gameId;
	private Integer team_index;
	private String name;
	private boolean inDeathMatch;
	private Integer remainingAdditionalTimeAdditions;
	private Integer remainingCardReplacements;

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	private transient TeamDao myDao;

	private Game game;
	/**
	 * Key the cached game was loaded for; getGame reloads whenever gameId no longer equals it.
	 */
	private transient Long game__resolvedKey;

	private List<Score> scores;

	public Team() {
	}

	public Team(Long id) {
		this.id = id;
	}

	public Team(Long id, String color, Integer team_index, String name,
			boolean inDeathMatch, Integer remainingAdditionalTimeAdditions,
			Integer remainingCardReplacements, Long gameId) {
		this.id = id;
		this.color = color;
		this.team_index = team_index;
		this.name = name;
		this.inDeathMatch = inDeathMatch;
		this.remainingAdditionalTimeAdditions = remainingAdditionalTimeAdditions;
		this.remainingCardReplacements = remainingCardReplacements;
		this.gameId = gameId;
	}

	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// The Team DAO is taken from the session so update, refresh and delete can run; passing
		// null detaches both.
		myDao = daoSession != null ? daoSession.getTeamDao() : null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an
	 * entity context.
	 */
	@Override
	public void delete() {
		if (myDao == null)
			throw new DaoException("Entity is detached from DAO context");
		myDao.delete(this);
	}

	/** To-one relationship, resolved on first access. */
	public Game getGame() {
		Long __key = gameId;
		// Example: the team is loaded with gameId 3, then setGameId(7) is called. The resolved key
		// 3 no longer matches, so the next call loads game 7.
		if (game__resolvedKey == null || !game__resolvedKey.equals(__key)) {
			if (daoSession == null)
				throw new DaoException("Entity is detached from DAO context");
			GameDao targetDao = daoSession.getGameDao();
			// The load runs outside the lock; only the two assignments are synchronized, so game
			// and its key change together.
			Game gameNew = targetDao.load(__key);
			synchronized (this) {
				game = gameNew;
				game__resolvedKey = __key;
			}
		}
		return game;
	}

	public boolean canAddAdditionalTime() {
		// Reads through the getter, so a counter never set is -1. The not-set value -1
		// counts as no additions left.
		return getRemainingAdditionalTimeAdditions() > 0;
	}

	public boolean canReplaceCard() {
		// As with additional time, a null counter reads as -1 through the getter and so allows no
		// replacement.
		return getRemainingCardReplacements() > 0;
	}

	@Override
	public long getCloudDatabaseLastUpdate() {
		// Cloud timestamps are not kept for teams: both getters return 0 and both setters ignore
		// their argument.
		return 0;
	}

	@Override
	public void setCloudDatabaseLastUpdate(long cloudDatabaseLastUpdate) {
		// not implemented
	}

	@Override
	public long getCloudDatabaseLastRemoteUpdate() {
		return 0;
	}

	@Override
	public void setCloudDatabaseLastRemoteUpdate(
			long cloudDatabaseLastRemoteUpdate) {
		// not implemented
	}

	public String getColor() {
		return color;
	}

	public Long getGameId() {
		return gameId;
	}

	@Override
	public Long getId() {
		return id;
	}

	public boolean getInDeathMatch() {
		return inDeathMatch;
	}

	public Integer getRemainingAdditionalTimeAdditions() {
		if (remainingAdditionalTimeAdditions == null) {
			// Reading a null counter stores -1 in the field, so a later writeToCloudDatabase sends
			// -1 instead of null.
			remainingAdditionalTimeAdditions = EXTRA_TIME_NOT_SET;
		}
		return remainingAdditionalTimeAdditions;
	}

	public Integer getRemainingCardReplacements() {
		if (remainingCardReplacements == null) {
			remainingCardReplacements = REPLACE_CARD_NOT_SET;
		}
		return remainingCardReplacements;
	}

	public List<Score> getScores() {
		if (scores == null) {
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			ScoreDao targetDao = daoSession.getScoreDao();
			// Scores are queried by this team's id; the null check is repeated under the lock so a
			// concurrent first call cannot replace a list that is already set.
			List<Score> scoresNew = targetDao._queryTeam_Scores(id);
			synchronized (this) {
				if (scores == null) {
					scores = scoresNew;
				}
			}
		}
		return scores;
	}

	public String getName() {
		return name;
	}

	public Integer getTeam_index() {
		return team_index;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an
	 * entity context.
	 */
	public void refresh() {
		if (myDao == null)
			throw new DaoException("Entity is detached from DAO context");
		myDao.refresh(this);
	}

	/** Resets a to-many relationship, making the next get call to query for a new result object. */
	public synchronized void resetScores() {
		scores = null;
	}

	@Override
	public boolean readFromCloudDatabase(int versionNumber,
			CloudDatabaseNode child, Map<String, Object> context) {
		// Any other version number leaves every field untouched but still returns true; id and
		// gameId are never read here.
		if (versionNumber == 1) {
			color = child.readValue("c", String.class);
			team_index = child.readValue("tI", Integer.class);
			name = child.readValue("n", String.class);
			inDeathMatch = child.readValue("iDM", boolean.class);
			remainingAdditionalTimeAdditions = child.readValue("rATA",
					Integer.class);
			remainingCardReplacements = child.readValue("rCR", Integer.class);
		}
		return true;
	}

	public void setColor(String color) {
		this.color = color;
		notifyPropertyChanged(5); // data binding property id
	}

	public void setGame(Game game) {
		synchronized (this) {
			this.game = game;
			// Setting the object also sets gameId and the resolved key to its id, so getGame
			// returns it without a load; null clears both.
			gameId = game == null ? null : game.getId();
			game__resolvedKey = gameId;
		}
	}

	public void setGameId(Long gameId) {
		// Changes only the key, so the cached game is replaced on the next getGame.
		this.gameId = gameId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInDeathMatch(boolean inDeathMatch) {
		this.inDeathMatch = inDeathMatch;
		notifyPropertyChanged(12); // data binding property id
	}

	public void setName(String name) {
		this.name = name;
		notifyPropertyChanged(14); // data binding property id
	}

	public void setRemainingAdditionalTimeAdditions(
			Integer remainingAdditionalTimeAdditions) {
		// Unlike setColor, setName, setInDeathMatch and setTeam_index, the counter setters send no
		// change notification.
		this.remainingAdditionalTimeAdditions = remainingAdditionalTimeAdditions;
	}

	public void setRemainingCardReplacements(Integer remainingCardReplacements) {
		this.remainingCardReplacements = remainingCardReplacements;
	}

	public void setTeam_index(Integer team_index) {
		this.team_index = team_index;
		notifyPropertyChanged(24); // data binding property id
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an
	 * entity context.
	 */
	public void update() {
		if (myDao == null)
			throw new DaoException("Entity is detached from DAO context");
		myDao.update(this);
	}

	@Override
	public void writeToCloudDatabase(int versionNumber, CloudDatabaseNode child) {

		if (versionNumber == 1) {
			// color must be a string Color.parseColor accepts, or it throws
			// IllegalArgumentException; the parsed int is written as the string
			// AppUtils.toHexColor returns. The keys match those in readFromCloudDatabase. The
			// counters are written raw, so null stays null unless a getter has already set -1.
			child.writeValue("c", AppUtils.toHexColor(Color.parseColor(color)));
			child.writeValue("tI", team_index);
			child.writeValue("n", name);
			child.writeValue("iDM", inDeathMatch);
			child.writeValue("rATA", remainingAdditionalTimeAdditions);
			child.writeValue("rCR", remainingCardReplacements);
		}

	}

}
