/*
 * Pairs an Option with a text string; the no-argument constructor leaves both fields null.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class Answer {

  Option option;
  String text;

  public Answer() {}

  public Answer(Option option, String text) {
    this.option = option;
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public Option getOption() {
    return option;
  }
}
