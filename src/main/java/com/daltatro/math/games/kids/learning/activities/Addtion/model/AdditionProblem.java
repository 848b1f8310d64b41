package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * One exam problem: the two addends and their sum as text; the third value is kept as given.
 */
public class AdditionProblem {
    String firstNumber;
    String secondNumber;
    String userAnswer;
    String answer;

    public AdditionProblem(String firstNumber, String secondNumber, String userAnswer, String answer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.userAnswer = userAnswer;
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
