package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * A memory card: two addends, or an empty first number and a sum; status is "invisible" until matched, then "visible".
 */
public class MemoryCard {
    String firstNumber;
    String secondNumber;
    String status;

    public MemoryCard(String firstNumber, String secondNumber, String status) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.status = status;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
