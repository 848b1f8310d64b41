/*
 * Holds two strings set in the constructor and returns them unchanged through getFirst and
 * getSecond.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class TextPair {
  String first, second;

  public TextPair(String first, String second) {
    this.first = first;
    this.second = second;
  }

  public String getSecond() {
    return second;
  }

  public String getFirst() {
    return first;
  }
}
