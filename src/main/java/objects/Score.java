/*
 * Holds one team's result for one round, both as a database row and as a cloud node. The DAO
 * attaches a session through __setDaoSession. After that, delete, getTeam and getGivenAnswers can
 * reach the database, while a detached score throws on delete and on any getTeam call that needs a
 * load. getTeam caches the loaded team against the teamId it was loaded for, and setTeam keeps the
 * two in step. The cloud methods carry the team by its index, which the reader turns back into a
 * Team through parametersToPass.
 */
package objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n1.CloudDatabaseNode;
import n1.CloudSyncable;
import n1.TeamUtils;

import org.greenrobot.greendao.DaoException;

/**
 * A team's result for its card in a round: the points of the answers found (score), the points of
 * all answers shown (maxPossibleScore) and the answers found (givenAnswers).
 */
public class Score implements Storable, CloudSyncable {

    private Long id;
    private Integer score;
    private Integer maxPossibleScore;
    private Double cardMeanSuccess;
    private Long roundId;
    private Long teamId;

    private transient DaoSession daoSession;
    private transient ScoreDao myDao;

    private Team team;
    /**
     * The teamId for which team was last resolved. getTeam reloads whenever it differs from
     * teamId, e.g. after setTeamId(5) on a score resolved for team 3.
     */
    private transient Long team__resolvedKey;

    private List<Answer> givenAnswers;

    public Score() {
    }

    public Score(Long id, Integer score, Integer maxPossibleScore, Double cardMeanSuccess, Long roundId, Long teamId) {
        this.id = id;
        this.score = score;
        this.maxPossibleScore = maxPossibleScore;
        this.cardMeanSuccess = cardMeanSuccess;
        this.roundId = roundId;
        this.teamId = teamId;
    }

    /**
     * Called when the entity is attached. A null session also clears myDao, so delete throws
     * afterwards.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getScoreDao() : null;
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, resolved on first access. */
    public Team getTeam() {
        Long __key = teamId;
        // A null resolved key forces a load. With a null teamId the key stays null, so every call
        // goes to TeamDao again.
        if (team__resolvedKey == null || !team__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Team teamNew = daoSession.getTeamDao().load(__key);
            synchronized (this) {
                team = teamNew;
                team__resolvedKey = __key;
            }
        }
        return team;
    }

    public void setTeam(Team team) {
        synchronized (this) {
            this.team = team;
            // teamId follows the team's own id, and marking it resolved keeps getTeam from
            // reloading over the given object as long as that team has an id.
            teamId = team == null ? null : team.getId();
            team__resolvedKey = teamId;
        }
    }

    public void setRound(Round round) {
        // Only the id is kept, so a null round, or a round without an id, leaves the score without
        // a round.
        roundId = round == null ? null : round.getId();
    }

    /** To-many relationship; a score not stored yet starts with an empty list. */
    public List<Answer> getGivenAnswers() {
        // The list is loaded only once. An empty list cached while the score was detached or
        // unsaved is never reloaded here, even after the score is inserted.
        if (givenAnswers == null) {
            List<Answer> answersNew = daoSession == null || id == null ? new ArrayList<>()
                    : daoSession.getAnswerDao()._queryScore_GivenAnswers(id);
            synchronized (this) {
                // Checked again under the lock so that two threads loading at once both return the
                // first list stored.
                if (givenAnswers == null) {
                    givenAnswers = answersNew;
                }
            }
        }
        return givenAnswers;
    }

    @Override
    public boolean readFromCloudDatabase(int version, CloudDatabaseNode node, Map<String, Object> parametersToPass) {
        // Only version 1 is read; for any other version the fields stay unchanged and true is
        // returned. The values are assigned before the team lookup, so a false result still leaves
        // them overwritten. roundId is not part of the node and keeps its value.
        if (version == 1) {
            score = node.readValue("s", Integer.class);
            maxPossibleScore = node.readValue("mPS", Integer.class);
            cardMeanSuccess = node.readValue("cMS", Double.class);
            // The node holds the team index (see writeToCloudDatabase), and the caller supplies
            // the matching Team objects keyed by TeamUtils.teamKey.
            Object t = parametersToPass.get(TeamUtils.teamKey(node.readValue("tI", Integer.class)));
            // instanceof is also false for a missing key, so an unknown team index fails the read.
            if (!(t instanceof Team)) return false;
            setTeam((Team) t);
        }
        return true;
    }

    @Override
    public void writeToCloudDatabase(int version, CloudDatabaseNode node) {
        if (version == 1) {
            node.writeValue("s", score);
            node.writeValue("mPS", maxPossibleScore);
            node.writeValue("cMS", cardMeanSuccess);
            // Needs the team to be resolvable: getTeam loads it through the session unless setTeam
            // already cached it for the current teamId.
            node.writeValue("tI", getTeam().getTeam_index());
        }
    }

    @Override
    public long getCloudDatabaseLastUpdate() {
        // Scores keep no sync timestamps, so both getters report 0 and the two setters below drop
        // their argument.
        return 0;
    }

    @Override
    public long getCloudDatabaseLastRemoteUpdate() {
        return 0;
    }

    @Override
    public void setCloudDatabaseLastUpdate(long timestamp) {
        // not kept per score
    }

    @Override
    public void setCloudDatabaseLastRemoteUpdate(long timestamp) {
        // not kept per score
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getMaxPossibleScore() {
        return maxPossibleScore;
    }

    public void setMaxPossibleScore(Integer maxPossibleScore) {
        this.maxPossibleScore = maxPossibleScore;
    }

    public Double getCardMeanSuccess() {
        return cardMeanSuccess;
    }

    public void setCardMeanSuccess(Double cardMeanSuccess) {
        this.cardMeanSuccess = cardMeanSuccess;
    }

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }
}
