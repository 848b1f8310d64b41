/*
 * Holds a quiz question's ten text values exactly as the constructor receives them. Nothing is
 * parsed, checked or computed, and there are no setters. Each value stays as first given unless
 * code in this package writes the package-private fields directly.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * A quiz question with one addend hidden as "?", its four options, the sum, which digit is missing, the correct answer and the answer picked.
 */
public class AdditionQuestion {
    String firstDigit;
    String secondDigit;
    String option1;
    String option2;
    String option3;
    String option4;
    String sum;
    String missingDigit;
    String correctAnswer;
    String selectedAnswer;

    /**
     * All ten parameters are String, so passing them in the wrong order still compiles. The order
     * here is addends, four options, sum, missing digit, correct answer, then selected answer, and
     * the getters report the values back under those roles.
     */
    public AdditionQuestion(String firstDigit, String secondDigit, String option1, String option2, String option3, String option4, String sum, String missingDigit, String correctAnswer, String selectedAnswer) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.sum = sum;
        this.missingDigit = missingDigit;
        this.correctAnswer = correctAnswer;
        this.selectedAnswer = selectedAnswer;
    }

    public String getFirstDigit() {
        return firstDigit;
    }

    public String getSecondDigit() {
        return secondDigit;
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

    public String getSum() {
        return sum;
    }

    public String getMissingDigit() {
        return missingDigit;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
