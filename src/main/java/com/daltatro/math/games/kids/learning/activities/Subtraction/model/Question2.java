package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

/**
 * A true-or-false statement "first - second = shown result": correctResult is the label of the
 * right reply ("True" or "False") and result the real difference.
 */
public class Question2 {
    String firstNumber;
    String secondNumber;
    String shownResult;
    String correctResult;
    String result;

    public Question2(String firstNumber, String secondNumber, String shownResult,
                     String correctResult, String result) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.shownResult = shownResult;
        this.correctResult = correctResult;
        this.result = result;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getShownResult() {
        return shownResult;
    }

    public String getCorrectResult() {
        return correctResult;
    }

    public String getResult() {
        return result;
    }
}
