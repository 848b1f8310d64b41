/*
 * Holds ten text values for a decimal question, set once through the full constructor and read
 * back through getters, with no setters and no parsing.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * A four-option question: two numbers, the four option texts and the right answer. The quiz also
 * keeps the sum shown, which number is hidden ("digit_1" or "digit_2") and the option picked.
 */
public class DecimalQuestion {

    String firstNumber;
    String secondNumber;
    String option1;
    String option2;
    String option3;
    String option4;
    String result;
    String missingDigit;
    String answer;
    String userAnswer;

    /**
     * Delegates to the full constructor with "" for result, missingDigit and userAnswer, so those
     * getters return an empty string rather than null. For example, new DecimalQuestion("2",
     * "0.25", "a", "b", "c", "d", "2.25") gives "" from getResult(), getMissingDigit() and
     * getUserAnswer().
     */
    public DecimalQuestion(String firstNumber, String secondNumber, String option1, String option2,
                           String option3, String option4, String answer) {
        this(firstNumber, secondNumber, option1, option2, option3, option4, "", "", answer, "");
    }

    /**
     * The parameter order differs from the short form: result and missingDigit sit between the
     * options and answer, and userAnswer comes last. Because all ten are String, an argument in
     * the wrong place still compiles.
     */
    public DecimalQuestion(String firstNumber, String secondNumber, String option1, String option2,
                           String option3, String option4, String result, String missingDigit,
                           String answer, String userAnswer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.result = result;
        this.missingDigit = missingDigit;
        this.answer = answer;
        this.userAnswer = userAnswer;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getResult() {
        return result;
    }

    public String getMissingDigit() {
        return missingDigit;
    }

    public String getAnswer() {
        return answer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }
}
