package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

public class LabeledOption {
    Question label;
    String option;

    public LabeledOption() {
    }

    public LabeledOption(Question label, String option) {
        this.label = label;
        this.option = option;
    }

    /**
     * Returns the option string, not the Question passed as label.
     */
    public String getLabel() {
        return option;
    }

    /**
     * Returns the Question stored as label; the getters are crossed relative to their names.
     */
    public Question getOption() {
        return label;
    }
}
