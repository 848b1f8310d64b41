/*
 * Pairs a DecimalQuestion2 with a String label and exposes both through getters; the no-argument
 * constructor leaves both fields null.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.model;

public class ValuePair {

    String label;
    DecimalQuestion2 item;

    public ValuePair(){}

    public ValuePair(DecimalQuestion2 item, String label){
        this.item = item;
        this.label = label;
    }
    // Getters
    public String getLabel(){
        return label;
    }
    public DecimalQuestion2 getItem(){
        return item;
    }
}
