/*
 * One scored answer of a four-choice round: the number, its power, the option the child picked
 * and the right answer.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class AnswerRecord {
  String digit1, digit2, userAnswer, answer;

  public AnswerRecord(String digit1, String digit2, String userAnswer, String answer) {
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.userAnswer = userAnswer;
    this.answer = answer;
  }

  public String getDigit1() {
    return digit1;
  }

  public String getDigit2() {
    return digit2;
  }

  public String getUserAnswer() {
    return userAnswer;
  }

  public String getAnswer() {
    return answer;
  }
}
