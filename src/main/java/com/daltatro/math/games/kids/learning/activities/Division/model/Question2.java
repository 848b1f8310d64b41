/*
 * Holds a four-option division question as seven strings set once and read through getters, with
 * no parsing.
 */
package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * A four-option question "dividend ÷ divisor"; answer is the text of the right option.
 */
public class Question2 {
    String dividend;
    String divisor;
    String option1;
    String option2;
    String option3;
    String option4;
    /**
     * Holds the text of the right option rather than its position, so a text comparison finds it
     * only when it matches one of option1 to option4 exactly. For example, options "3", "4", "5",
     * "6" with answer "5".
     */
    String answer;

    public Question2(String dividend, String divisor, String option1, String option2, String option3,
                     String option4, String answer) {
        this.dividend = dividend;
        this.divisor = divisor;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public String getDividend() {
        return dividend;
    }

    public String getDivisor() {
        return divisor;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}
