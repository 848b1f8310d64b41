package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * A missing-factor quiz question and, once scored, the option the player picked. One factor is
 * "?"; missingDigit ("digit_1"/"digit_2") tells which, correctOption holds its value and answer
 * the product. The score list reads the factors as getFirstNumber/getSecondNumber, the product as
 * getResult and the right option as getCorrectAnswer.
 */
public class ResultItem {
    String firstDigit;
    String secondDigit;
    String option1;
    String option2;
    String option3;
    String option4;
    String answer;
    String missingDigit;
    String correctOption;
    String selectedAnswer;

    public ResultItem(String firstDigit, String secondDigit, String option1, String option2, String option3,
                      String option4, String answer, String missingDigit, String correctOption,
                      String selectedAnswer) {
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.missingDigit = missingDigit;
        this.correctOption = correctOption;
        this.selectedAnswer = selectedAnswer;
    }

    public String getFirstDigit() {
        return firstDigit;
    }

    public String getSecondDigit() {
        return secondDigit;
    }

    public String getFirstNumber() {
        return firstDigit;
    }

    public String getSecondNumber() {
        return secondDigit;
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

    public String getResult() {
        return answer;
    }

    public String getMissingDigit() {
        return missingDigit;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getCorrectAnswer() {
        return correctOption;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }
}
