/*
 * One memory tile: a base with its power ("3", "2"), or an empty base with a plain value in the
 * power slot ("", "9"), and its status, "invisible" until matched and "visible" after.
 */
package com.daltatro.math.games.kids.learning.activities.Square.model;

public class MemoryCell {
  String base, power, status;

  public MemoryCell(String base, String power, String status) {
    this.base = base;
    this.power = power;
    this.status = status;
  }

  public String getBase() {
    return base;
  }

  public String getPower() {
    return power;
  }

  public String getStatus() {
    return status;
  }

  public void setVisibility(String status) {
    this.status = status;
  }
}
