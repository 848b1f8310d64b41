package com.daltatro.math.games.kids.learning.activities.Addtion.model;

/**
 * A memory-game card: a problem card holds both operands, an answer card an empty first number
 * and the value as second number; visibility is "invisible" until the card is matched, then
 * "visible".
 */
public class MemoryCard {
    String firstNumber;
    String secondNumber;
    String visibility;

    public MemoryCard(String firstNumber, String secondNumber, String visibility) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.visibility = visibility;
    }

    public String getFirstNumber() {
        return firstNumber;
    }

    public String getSecondNumber() {
        return secondNumber;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setStatus(String visibility) {
        this.visibility = visibility;
    }
}
