package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

/**
 * One answered question of the one-minute game: both operands, the option the player picked and
 * the right result, all as text.
 */
public class AnswerRecord {
    String firstNumber;
    String secondNumber;
    String userAnswer;
    String result;

    public AnswerRecord(String firstNumber, String secondNumber, String userAnswer, String result) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.userAnswer = userAnswer;
        this.result = result;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getResult() {
        return result;
    }
}
