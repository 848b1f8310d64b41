/*
 * Pairs a MultiplyQuestion2 with the choice string given for it; the two-argument constructor sets
 * both fields, and the no-argument one leaves them null.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

public class AnsweredQuestion {
    MultiplyQuestion2 question;
    String choice;
    public AnsweredQuestion() {

    }

    public AnsweredQuestion(MultiplyQuestion2 question, String  choice) {
        this.question = question;
        this.choice = choice;
    }

    public String getChoice() {
        return choice;
    }

    public MultiplyQuestion2 getQuestion() {
        return question;
    }
}
