package com.daltatro.math.games.kids.learning.activities.Subtraction.model;

/**
 * A four-option question of the one-minute game: the two operands, the four options in button
 * order and the right answer, all as text.
 */
public class Question {
    String firstNumber;
    String secondNumber;
    String option1;
    String option2;
    String option3;
    String option4;
    String answer;

    public Question(String firstNumber, String secondNumber, String option1, String option2,
                    String option3, String option4, String answer) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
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

    public String getAnswer() {
        return answer;
    }
}
