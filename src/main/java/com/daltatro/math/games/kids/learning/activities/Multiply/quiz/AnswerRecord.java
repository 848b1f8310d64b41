package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * One answered question of the practice and best-score rounds: the two factors, the answer the
 * player gave and the right one, as the score list shows them.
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
