/*
 * Holds one card row as a greenDAO entity, mapped by CardDao to the CARD table and tied to a round
 * through roundId. Its answers are fetched from AnswerDao by this card's id the first time
 * getAnswers is called, and that list is then kept. delete and the update inside
 * removeRoundsInWhichIsSelectedObject use the DAO that CardDao sets when it attaches the entity.
 */
package objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A card as played in a round: a copy of the card database's card (card_id) with the answers that
 * were shown.
 */
public class Card implements Storable {

    private Long id;
    private Long card_id;
    private String title;
    private Double mean_success;
    private Long last_time_played;
    /**
     * CardDao stores this value as epoch milliseconds.
     */
    private Date updatedAt;
    private Long roundId;

    private transient DaoSession daoSession;
    private transient CardDao myDao;

    /**
     * Null until getAnswers first runs. After that the cached list is returned and is not reloaded
     * from the database.
     */
    private List<Answer> answers;

    public Card() {
    }

    public Card(Long id, Long card_id, String title, Double mean_success, Long last_time_played, Date updatedAt, Long roundId) {
        this.id = id;
        this.card_id = card_id;
        this.title = title;
        this.mean_success = mean_success;
        this.last_time_played = last_time_played;
        this.updatedAt = updatedAt;
        this.roundId = roundId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCardDao() : null;
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Takes this card out of the given round's selection (a replaced card). */
    public void removeRoundsInWhichIsSelectedObject(Round round) {
        // Does nothing unless this card currently points at that round. If roundId is set and
        // round is null, this throws NullPointerException.
        if (roundId != null && roundId.equals(round.getId())) {
            roundId = null;
            // On a detached card the change stays in memory only. On an attached card the cleared
            // ROUND_ID is written back at once.
            if (myDao != null) {
                myDao.update(this);
            }
        }
    }

    /** To-many relationship; a card not stored yet starts with an empty list. */
    public List<Answer> getAnswers() {
        if (answers == null) {
            // A card with no session or no id yet gets an empty list. Because that list is cached,
            // answers stored later are not seen by this instance.
            List<Answer> answersNew = daoSession == null || id == null ? new ArrayList<>()
                    : daoSession.getAnswerDao()._queryCard_Answers(id);
            // The query runs outside the lock. The second check keeps the first assigned list if
            // two threads load at once, and the other result is dropped.
            synchronized (this) {
                if (answers == null) {
                    answers = answersNew;
                }
            }
        }
        return answers;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCard_id() {
        return card_id;
    }

    public void setCard_id(Long card_id) {
        this.card_id = card_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getMean_success() {
        return mean_success;
    }

    public void setMean_success(Double mean_success) {
        this.mean_success = mean_success;
    }

    public Long getLast_time_played() {
        return last_time_played;
    }

    public void setLast_time_played(Long last_time_played) {
        this.last_time_played = last_time_played;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getRoundId() {
        return roundId;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }
}
