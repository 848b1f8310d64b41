package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * One answered question of the practice or one-minute round: the division, the answer the player
 * tapped and the right one.
 */
public class AnswerRecord {
    String dividend;
    String divisor;
    String userAnswer;
    String correctAnswer;

    public AnswerRecord(String dividend, String divisor, String userAnswer, String correctAnswer) {
        this.dividend = dividend;
        this.divisor = divisor;
        this.userAnswer = userAnswer;
        this.correctAnswer = correctAnswer;
    }

    public String getDividend() {
        return dividend;
    }

    public String getDivisor() {
        return divisor;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }
}
