/*
 * Keeps one answered fraction question as eight strings, with each fraction split into a numerator
 * field and a denominator field. All are set once in the constructor and read through getters.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions.model;

/**
 * One answered fraction question for the results list: the two operands, the fraction the player
 * picked and the right one.
 */
public class AnswerRecord {
    String firstNumerator, firstDenominator, secondNumerator, secondDenominator;
    /**
     * The picked fraction and the right one are stored as given, with no reduction, so 2/4 and 1/2
     * stay different strings.
     */
    String answerNumerator, answerDenominator, correctNumerator, correctDenominator;

    /**
     * Arguments go in numerator-then-denominator pairs: first operand, second operand, picked
     * answer, then right answer. A swapped pair still compiles and flips a fraction, so "4", "3"
     * shows 4/3 instead of 3/4.
     */
    public AnswerRecord(String firstNumerator, String firstDenominator, String secondNumerator,
                        String secondDenominator, String answerNumerator, String answerDenominator,
                        String correctNumerator, String correctDenominator) {
        this.firstNumerator = firstNumerator;
        this.firstDenominator = firstDenominator;
        this.secondNumerator = secondNumerator;
        this.secondDenominator = secondDenominator;
        this.answerNumerator = answerNumerator;
        this.answerDenominator = answerDenominator;
        this.correctNumerator = correctNumerator;
        this.correctDenominator = correctDenominator;
    }

    public String getFirstNumerator() {
        return firstNumerator;
    }

    public String getFirstDenominator() {
        return firstDenominator;
    }

    public String getSecondNumerator() {
        return secondNumerator;
    }

    public String getSecondDenominator() {
        return secondDenominator;
    }

    public String getAnswerNumerator() {
        return answerNumerator;
    }

    public String getAnswerDenominator() {
        return answerDenominator;
    }

    public String getCorrectNumerator() {
        return correctNumerator;
    }

    public String getCorrectDenominator() {
        return correctDenominator;
    }
}
