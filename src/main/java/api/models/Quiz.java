/*
 * Holds one quiz question with a single correct answer and a single wrong answer; it has only
 * getters, with no setters or constructor.
 */
package api.models;

public class Quiz {
    private String question;
    private String correct_answer;
    private String wrong_answer;

    public String getCorrect_answer() {
        return correct_answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getWrong_answer() {
        return wrong_answer;
    }
}
