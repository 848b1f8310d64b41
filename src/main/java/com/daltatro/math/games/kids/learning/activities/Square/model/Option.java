/*
 * A true/false question on a square: the number, the power, the value shown, the verdict
 * ("True" or "False") that fits it, and the real square.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class Option {
  String digit1, digit2, answer, trueFalse, square;

  public Option(String digit1, String digit2, String answer, String trueFalse, String square) {
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.answer = answer;
    this.trueFalse = trueFalse;
    this.square = square;
  }

  public String getDigit1() {
    return digit1;
  }

  public String getDigit2() {
    return digit2;
  }

  /**
   * The value shown to the child, which is the square only when the verdict is "True".
   */
  public String getAnswer() {
    return answer;
  }

  public String getTrueFalse() {
    return trueFalse;
  }
}
