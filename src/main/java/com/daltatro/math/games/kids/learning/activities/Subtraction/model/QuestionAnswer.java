/*
 * Pairs one Question2 with an answer string that SubtractionAnswerAdapter reads as "true" or
 * "false".
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

public class QuestionAnswer {
    Question2 question;
    String answer;

    /**
     * Leaves both fields null; no setters exist.
     */
    public QuestionAnswer() {
    }

    public QuestionAnswer(Question2 question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public Question2 getQuestion() {
        return question;
    }
}
