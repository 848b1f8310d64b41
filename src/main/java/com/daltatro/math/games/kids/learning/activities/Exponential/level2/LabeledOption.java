package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

public class LabeledOption {
    Question question;
    String label;

    public LabeledOption() {
    }

    public LabeledOption(Question question, String label) {
        this.question = question;
        this.label = label;
    }

    /**
     * Returns the label string, "true" or "false".
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the Question the label was given to.
     */
    public Question getOption() {
        return question;
    }
}
