package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

/**
 * A choice question on a square root: the square shown, its sign (or exponent), four options and
 * the right root. The practice screen reads it as number/symbol/option1..4, the best-score screen
 * as firstNumber/secondNumber/optionOne..Four.
 */
public class SquareRootQuestion {
    String number, symbol, option1, option2, option3, option4, answer;

    public SquareRootQuestion(String number, String symbol, String option1, String option2,
                              String option3, String option4, String answer) {
        this.number = number;
        this.symbol = symbol;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }

    public String getNumber() {
        return number;
    }

    public String getFirstNumber() {
        return number;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSecondNumber() {
        return symbol;
    }

    public String getOption1() {
        return option1;
    }

    public String getOptionOne() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOptionTwo() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOptionThree() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getOptionFour() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }
}
