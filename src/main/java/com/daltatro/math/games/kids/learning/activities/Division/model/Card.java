package com.daltatro.math.games.kids.learning.activities.Division.model;

/**
 * A memory card: a value card has an empty dividend and shows its value; a division card shows
 * "dividend ÷ value". The status is "visible" once the card is matched.
 */
public class Card {
    String dividend;
    String value;
    String status;

    public Card(String dividend, String value, String status) {
        this.dividend = dividend;
        this.value = value;
        this.status = status;
    }

    public String getDividend() {
        return dividend;
    }

    public String getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
