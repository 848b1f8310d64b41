package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * One row of the learn list: a whole number, the hundredths added to it and their sum.
 */
public class DecimalDigitItem {

    String firstDigit;
    String secondDigit;
    String answer;

    public DecimalDigitItem(String firstDigit, String secondDigit, String answer) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.answer = answer;
    }

    public String getFirstDigit() {
        return firstDigit;
    }

    public String getSecondDigit() {
        return secondDigit;
    }

    public String getAnswer() {
        return answer;
    }
}
