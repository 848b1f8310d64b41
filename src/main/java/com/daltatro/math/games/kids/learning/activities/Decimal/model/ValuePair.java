package com.daltatro.math.games.kids.learning.activities.Decimal.model;

/**
 * Holds one DecimalQuestion2 together with a text label; both fields stay null after the
 * no-argument constructor.
 */
public class ValuePair {

    String label;
    DecimalQuestion2 item;

    public ValuePair(){}

    public ValuePair(DecimalQuestion2 i, String l){
        this.item = i;
        this.label = l;
    }
    // Getters
    public String getLabel(){
        return label;
    }
    public DecimalQuestion2 getItem(){
        return item;
    }
}
