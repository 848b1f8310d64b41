package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * An exam question "firstOperand ÷ secondOperand", graded against answer. The third constructor
 * argument (an empty given answer) is not kept.
 */
public class Question {
    String firstOperand;
    String secondOperand;
    String answer;

    public Question(String firstOperand, String secondOperand, String given, String answer) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.answer = answer;
    }

    public String getFirstOperand() {
        return firstOperand;
    }

    public String getSecondOperand() {
        return secondOperand;
    }

    public String getAnswer() {
        return answer;
    }
}
