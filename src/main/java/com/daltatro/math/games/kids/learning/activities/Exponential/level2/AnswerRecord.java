package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

/**
 * One answered choice question of the practice and best-score modes: the number asked about, its
 * sign or exponent, the option the player picked and the right answer.
 */
public class AnswerRecord {
    String number, symbol, userAnswer, correctAnswer;

    public AnswerRecord(String number, String symbol, String userAnswer, String correctAnswer) {
        this.number = number;
        this.symbol = symbol;
        this.userAnswer = userAnswer;
        this.correctAnswer = correctAnswer;
    }

    public String getNumber() {
        return number;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
