/*
 * Question and answer text that Gson reads from the "question" and "answer" keys.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question of getFaq with its answer.
 */
public class FaqModel {

    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
