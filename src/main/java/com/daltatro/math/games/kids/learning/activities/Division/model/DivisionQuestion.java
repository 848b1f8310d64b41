/*
 * Keeps five strings for a true/false division question, set once and read back through getters.
 * The shown value and the real quotient are separate fields, and the verdict in correctOption is
 * stored as given, not worked out here.
 */
package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * A true/false question: "dividend ÷ divisor = shownAnswer", whose right option is "True" or
 * "False"; correctAnswer is the real quotient.
 */
public class DivisionQuestion {
    String dividend;
    String divisor;
    String shownAnswer;
    String correctOption;
    String correctAnswer;

    /**
     * shownAnswer comes before correctOption, and correctAnswer is last; since all five are
     * String, a misordered call compiles.
     */
    public DivisionQuestion(String dividend, String divisor, String shownAnswer, String correctOption,
                            String correctAnswer) {
        this.dividend = dividend;
        this.divisor = divisor;
        this.shownAnswer = shownAnswer;
        this.correctOption = correctOption;
        this.correctAnswer = correctAnswer;
    }

    public String getDividend() {
        return dividend;
    }

    public String getDivisor() {
        return divisor;
    }

    public String getShownAnswer() {
        return shownAnswer;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
