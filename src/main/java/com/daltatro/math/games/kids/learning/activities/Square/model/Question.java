/*
 * A quiz question that shows a square and asks for its root: the shown digits, the four options,
 * the square shown as the result, a key, the right option and the option the child picked (empty
 * until answered).
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class Question {
  String digit1, digit2, option1, option2, option3, option4, result, key, correctAnswer,
      userAnswer;

  public Question(String digit1, String digit2, String option1, String option2, String option3,
      String option4, String result, String key, String correctAnswer, String userAnswer) {
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.result = result;
    this.key = key;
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

  public String getResult() {
    return result;
  }

  public String getKey() {
    return key;
  }

  public String getCorrectAnswer() {
    return correctAnswer;
  }

  public String getUserAnswer() {
    return userAnswer;
  }
}
