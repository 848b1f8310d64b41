package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * One exam question: the two factors and the product as text; the third argument (the exam
 * passes "") is not kept.
 */
public class Question {
    String firstNumber;
    String secondNumber;
    String answer;

    public Question(String firstNumber, String secondNumber, String operator, String answer) {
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
