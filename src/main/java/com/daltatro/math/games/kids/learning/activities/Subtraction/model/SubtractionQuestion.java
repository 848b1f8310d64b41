package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

/**
 * An exam row "firstOperand - secondOperand": the typed answer (empty when built) and the right
 * answer as text.
 */
public class SubtractionQuestion {
    String firstOperand;
    String secondOperand;
    String typedAnswer;
    String answer;

    public SubtractionQuestion(String firstOperand, String secondOperand, String typedAnswer,
                               String answer) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.typedAnswer = typedAnswer;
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
