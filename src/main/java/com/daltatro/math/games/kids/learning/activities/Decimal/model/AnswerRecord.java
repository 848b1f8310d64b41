/*
 * Stores an answered sum as four strings for later display, with getters only. The player's answer
 * and the right one sit side by side so a reader can compare them, and nothing here checks that
 * either is a number.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * One answered sum: its two numbers, the answer picked and the right answer.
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
