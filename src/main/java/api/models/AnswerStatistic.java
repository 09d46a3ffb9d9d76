/*
 * Carries the shown and answered counts for one answer id on a date string; the class exposes
 * setters only, with no getters.
 */
package api.models;

public class AnswerStatistic
{
    private long num_shown;

    private long num_answered;

    private String date;

    private long answer_id;

    public void setAnswer_id(long answer_id)
    {
        this.answer_id = answer_id;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setNum_answered(long num_answered)
    {
        this.num_answered = num_answered;
    }

    public void setNum_shown(long num_shown)
    {
        this.num_shown = num_shown;
    }
}
