package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * A four-choice question of the practice and best-score rounds: two factors, the four options in
 * button order and the right answer. The practice screen reads the factors and options under the
 * names getFirstFactor/getOption1..4, the best-score screen under getDigitOne/getOptionOne...
 */
public class MultiplyQuestion {
    String firstFactor;
    String secondFactor;
    String option1;
    String option2;
    String option3;
    String option4;
    String answer;

    public MultiplyQuestion(String firstFactor, String secondFactor, String option1, String option2,
                            String option3, String option4, String answer) {
        this.firstFactor = firstFactor;
        this.secondFactor = secondFactor;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public String getFirstFactor() {
        return firstFactor;
    }

    public String getSecondFactor() {
        return secondFactor;
    }

    public String getDigitOne() {
        return firstFactor;
    }

    public String getDigitTwo() {
        return secondFactor;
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

    public String getOptionOne() {
        return option1;
    }

    public String getOptionTwo() {
        return option2;
    }

    public String getOptionThree() {
        return option3;
    }

    public String getOptionFour() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}
