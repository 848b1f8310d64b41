package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * A true/false statement: the addends, the sum shown, whether it is "True" or "False", and the real sum.
 */
public class Question2 {
    String firstNumber;
    String secondNumber;
    String answer;
    String result;
    String trueAnswer;

    public Question2(String firstNumber, String secondNumber, String answer, String result, String trueAnswer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.answer = answer;
        this.result = result;
        this.trueAnswer = trueAnswer;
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

    public String getResult() {
        return result;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }
}
