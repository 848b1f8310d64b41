/*
 * Pairs a Question2 with a string label; the constructor sets both, and two getters read them
 * back.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.model;

public class AdditionAnswerPair {
    Question2 question;
    String label;

    public AdditionAnswerPair(Question2 question, String label) {
        this.question = question;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public Question2 getQuestion() {
        return question;
    }

}
