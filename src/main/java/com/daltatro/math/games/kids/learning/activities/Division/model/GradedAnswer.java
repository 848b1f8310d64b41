/*
 * Stores ten strings for one division quiz question, plus the player's pick, all set in the
 * constructor and exposed only through getters.
 */
package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * A quiz question "digit1 ÷ digit2 = answer" with four options, the name of the missing field,
 * the right option and the option the player picked.
 */
public class GradedAnswer {
    String digit1;
    String digit2;
    String option1;
    String option2;
    String option3;
    String option4;
    String answer;
    /**
     * Stored as plain text; this class does not check that it names digit1, digit2 or answer.
     */
    String missingField;
    String correctAnswer;
    String selectedAnswer;

    /**
     * Three answer-like values are kept apart: answer completes the shown equation, correctAnswer
     * is the right option and selectedAnswer is the pick. This lets a result screen show all
     * three, and nothing here compares them.
     */
    public GradedAnswer(String digit1, String digit2, String option1, String option2, String option3,
                        String option4, String answer, String missingField, String correctAnswer,
                        String selectedAnswer) {
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.missingField = missingField;
        this.correctAnswer = correctAnswer;
        this.selectedAnswer = selectedAnswer;
    }

    public String getDigit1() {
        return digit1;
    }

    public String getDigit2() {
        return digit2;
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

    public String getAnswer() {
        return answer;
    }

    public String getMissingField() {
        return missingField;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
