package com.daltatro.math.games.kids.learning.activities.Multiply.quiz;

/**
 * A memory card: a question card holds a factor and a value (factor x value), an answer card an
 * empty factor and the product as its value. The state is "invisible" until the card is matched,
 * then "visible".
 */
public class MemoryCard {
    String factor;
    String value;
    String state;

    public MemoryCard(String factor, String value, String state) {
        this.factor = factor;
        this.value = value;
        this.state = state;
    }

    public String getFactor() {
        return factor;
    }

    public String getValue() {
        return value;
    }

    public String getState() {
        return state;
    }

    public void setStatus(String state) {
        this.state = state;
    }
}
