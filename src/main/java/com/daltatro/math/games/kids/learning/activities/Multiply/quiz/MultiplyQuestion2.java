package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * A true/false statement "first x second = answer": the shown answer is the real product or a
 * random value, trueOrFalse ("True"/"False") says which, and product is the real product.
 */
public class MultiplyQuestion2 {
    String firstNumber;
    String secondNumber;
    String answer;
    String trueOrFalse;
    String product;

    public MultiplyQuestion2(String firstNumber, String secondNumber, String answer, String trueOrFalse, String product) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.answer = answer;
        this.trueOrFalse = trueOrFalse;
        this.product = product;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getDigit1() {
        return firstNumber;
    }

    public String getDigit2() {
        return secondNumber;
    }

    public String getAnswer() {
        return answer;
    }

    public String getTrueOrFalse() {
        return trueOrFalse;
    }

    public String getCorrectOption() {
        return trueOrFalse;
    }

    public String getProduct() {
        return product;
    }
}
