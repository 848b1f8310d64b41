package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * One answered question of the timed quiz: the addends, the answer given and the correct one.
 */
public class AnswerRecord {
    String firstNumber;
    String secondNumber;
    String userAnswer;
    String correctAnswer;

    public AnswerRecord(String firstNumber, String secondNumber, String userAnswer, String correctAnswer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.userAnswer = userAnswer;
        this.correctAnswer = correctAnswer;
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

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
