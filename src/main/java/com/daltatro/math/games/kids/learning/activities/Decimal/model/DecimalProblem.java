package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * One exam sum: its two numbers and their sum as text. The problem text is taken but not kept.
 */
public class DecimalProblem {

    String firstNumber;
    String secondNumber;
    String answer;

    public DecimalProblem(String firstNumber, String secondNumber, String problem, String answer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.answer = answer;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getAnswer() {
        return answer;
    }
}
