/*
 * As a record, its fifteen components are final, and Java generates their accessors plus equals,
 * hashCode and toString over all of them. The get... methods below return those same components,
 * so both names read one value.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions.model;

/**
 * One fraction question: the two operands, the operation sign, four options (numerator and
 * denominator each) and the right answer, all as text. The multiplication screen reads the
 * components directly, the other screens through the get... names.
 */
public record FractionQuestion(String digit1Numerator, String digit1Denominator,
                               String digit2Numerator, String digit2Denominator, String operation,
                               String option1Numerator, String option1Denominator,
                               String option2Numerator, String option2Denominator,
                               String option3Numerator, String option3Denominator,
                               String option4Numerator, String option4Denominator,
                               String answerNumerator, String answerDenominator) {

    /**
     * The get... aliases cover the operands, options and answer but not operation, which is
     * reachable only through operation().
     */
    public String getFirstNumerator() {
        return digit1Numerator;
    }

    public String getFirstDenominator() {
        return digit1Denominator;
    }

    public String getSecondNumerator() {
        return digit2Numerator;
    }

    public String getSecondDenominator() {
        return digit2Denominator;
    }

    /**
     * Each option keeps its numerator and denominator as separate strings, such as "1" and "2" for
     * 1/2.
     */
    public String getOption1Numerator() {
        return option1Numerator;
    }

    public String getOption1Denominator() {
        return option1Denominator;
    }

    public String getOption2Numerator() {
        return option2Numerator;
    }

    public String getOption2Denominator() {
        return option2Denominator;
    }

    public String getOption3Numerator() {
        return option3Numerator;
    }

    public String getOption3Denominator() {
        return option3Denominator;
    }

    public String getOption4Numerator() {
        return option4Numerator;
    }

    public String getOption4Denominator() {
        return option4Denominator;
    }

    /**
     * The answer parts are stored apart from the options, so nothing ties the answer to one of the
     * four options or checks that it is in lowest terms.
     */
    public String getAnswerNumerator() {
        return answerNumerator;
    }

    public String getAnswerDenominator() {
        return answerDenominator;
    }
}
