package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * A true/false question: two numbers, the sum shown for them, the verdict ("True" or "False") and
 * the real sum.
 */
public class DecimalQuestion2 {

    String firstNumber;
    String secondNumber;
    String result;
    String answer;
    String correctAnswer;

    public DecimalQuestion2(String firstNumber, String secondNumber, String result, String answer, String correctAnswer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.result = result;
        this.answer = answer;
        this.correctAnswer = correctAnswer;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getResult() {
        return result;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
