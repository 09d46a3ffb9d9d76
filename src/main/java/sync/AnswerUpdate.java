package sync;

/**
 * A correction to one answer of the card database: any of text, grade and adult rating.
 */
public class AnswerUpdate {
    private long id;
    private String answer;
    private Integer grade;
    private Integer adultRated;

    public long getId() {
        return id;
    }

    public boolean hasAnswer() {
        return answer != null;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean hasGrade() {
        return grade != null;
    }

    public Integer getGrade() {
        return grade;
    }

    public boolean hasAdultRated() {
        return adultRated != null;
    }

    public Integer getAdultRated() {
        return adultRated;
    }
}
