/*
 * A four-choice question on a square: the number, the power, the four options in display order
 * and the right answer.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class SquareQuestion {
  String number, power, option1, option2, option3, option4, answer;

  public SquareQuestion(String number, String power, String option1, String option2,
      String option3, String option4, String answer) {
    this.number = number;
    this.power = power;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.answer = answer;
  }

  public String getNumber() {
    return number;
  }

  public String getPower() {
    return power;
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
