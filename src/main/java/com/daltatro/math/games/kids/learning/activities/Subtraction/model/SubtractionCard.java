package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

/**
 * A quiz card "digit1 - digit2 = answer" with one operand shown as "?": the four options in
 * button order, which operand is hidden ("digit_1" or "digit_2"), the hidden operand's value
 * (the right option) and, once answered, the option the player picked.
 */
public class SubtractionCard {
    String digit1;
    String digit2;
    String option1;
    String option2;
    String option3;
    String option4;
    String answer;
    String hiddenDigit;
    String correctOption;
    String selectedAnswer;

    public SubtractionCard(String digit1, String digit2, String option1, String option2,
                           String option3, String option4, String answer, String hiddenDigit,
                           String correctOption, String selectedAnswer) {
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.hiddenDigit = hiddenDigit;
        this.correctOption = correctOption;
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

    public String getHiddenDigit() {
        return hiddenDigit;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
