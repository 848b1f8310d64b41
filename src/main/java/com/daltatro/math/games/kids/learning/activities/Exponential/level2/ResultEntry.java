package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

/**
 * A question of the square root quiz and, once answered, its log entry: the two shown parts, the
 * four options, the root asked about (answer), the question type, the right option and the option
 * the player picked ("" while unanswered).
 */
public class ResultEntry {
    String digit1, digit2, option1, option2, option3, option4, answer, type, correctAnswer, userAnswer;

    public ResultEntry(String digit1, String digit2, String option1, String option2, String option3,
                       String option4, String answer, String type, String correctAnswer, String userAnswer) {
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.type = type;
        this.correctAnswer = correctAnswer;
        this.userAnswer = userAnswer;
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

    /** The root the question names, shown in the result list. */
    public String getNumber() {
        return answer;
    }

    public String getType() {
        return type;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getUserAnswer() {
        return userAnswer;
    }
}
