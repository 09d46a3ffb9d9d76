/*
 * Holds one answer row as a greenDAO entity whose fields match the columns of AnswerDao's ANSWER
 * table; AnswerDao fills it from a cursor and writes it back. As a BaseObservable it lets
 * data-bound views refresh when the answer text or grade is set. delete works only after AnswerDao
 * has attached the entity to a session, which it does when it loads or inserts it.
 */
package objects;

import androidx.databinding.BaseObservable;

import org.greenrobot.greendao.DaoException;

/**
 * An answer of a card as shown in a round (cardId) and, once the team found it, as given in a
 * score (scoreId). grade is its points.
 */
public class Answer extends BaseObservable implements Storable {

    private Long id;
    private String answer;
    private Long answer_id;
    private Integer grade;
    private Integer weight;
    private Double success;
    private Long cardId;
    private Long scoreId;

    /**
     * Transient, so session state is not serialized with the entity. Set only through
     * __setDaoSession and null while the entity is detached.
     */
    private transient DaoSession daoSession;
    private transient AnswerDao myDao;

    public Answer() {
    }

    public Answer(Long id, String answer, Long answer_id, Integer grade, Integer weight, Double success, Long cardId, Long scoreId) {
        this.id = id;
        this.answer = answer;
        this.answer_id = answer_id;
        this.grade = grade;
        this.weight = weight;
        this.success = success;
        this.cardId = cardId;
        this.scoreId = scoreId;
    }

    /**
     * Called by AnswerDao.attachEntity. Passing null detaches the entity, and delete then throws
     * DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAnswerDao() : null;
    }

    @Override
    public void delete() {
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
        // Notifies bound observers with the generated property id. Setters without such a call,
        // like setWeight, do not refresh bound views.
        notifyPropertyChanged(3);
    }

    public Long getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(Long answer_id) {
        this.answer_id = answer_id;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
        notifyPropertyChanged(10);
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Double getSuccess() {
        return success;
    }

    public void setSuccess(Double success) {
        this.success = success;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public Long getScoreId() {
        return scoreId;
    }

    public void setScoreId(Long scoreId) {
        this.scoreId = scoreId;
    }
}
