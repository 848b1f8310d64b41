package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * A memory card: two addends, or an empty first operand and a sum; visibility is "visible" once
 * matched.
 */
public class MemoryCard {

    String firstOperand;
    String secondOperand;
    String visibility;

    public MemoryCard(String firstOperand, String secondOperand, String visibility) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.visibility = visibility;
    }

    public String getFirstOperand() {
        return firstOperand;
    }

    public String getSecondOperand() {
        return secondOperand;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
