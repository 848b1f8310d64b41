package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

/**
 * A true/false question: the two parts of the shown root (sign and square, in the order the
 * screen gives them), the root shown as the answer, "True" or "False" for whether that root is
 * right, and the right root.
 */
public class Question {
    String firstPart, secondPart, shownResult, result, correctResult;

    public Question(String firstPart, String secondPart, String shownResult, String result, String correctResult) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.shownResult = shownResult;
        this.result = result;
        this.correctResult = correctResult;
    }

    public String getFirstPart() {
        return firstPart;
    }

    public String getDigit1() {
        return firstPart;
    }

    public String getSymbol() {
        return firstPart;
    }

    public String getSecondPart() {
        return secondPart;
    }

    public String getDigit2() {
        return secondPart;
    }

    public String getNumber() {
        return secondPart;
    }

    public String getShownResult() {
        return shownResult;
    }

    public String getOption() {
        return shownResult;
    }

    /** "True" or "False". */
    public String getAnswer() {
        return result;
    }

    public String getResult() {
        return result;
    }

    public String getCorrectResult() {
        return correctResult;
    }
}
