package com.daltatro.math.games.kids.learning.activities.Exponential.level2;

/**
 * A card of the memory game: symbol is "√" for a root card and "" for a plain number, value the
 * number it shows, state "visible" once matched and "invisible" before.
 */
public class MemoryCard {
    String symbol, value, state;

    public MemoryCard(String symbol, String value, String state) {
        this.symbol = symbol;
        this.value = value;
        this.state = state;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValue() {
        return value;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
