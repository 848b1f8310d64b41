/*
 * Pairs a DivisionQuestion with a string label; the no-argument constructor leaves both null, and
 * only getters read them back.
 */
package com.daltatro.math.games.kids.learning.activities.Division.model;

public class LabeledItem {
    public LabeledItem(){}
    DivisionQuestion item;

    public LabeledItem(DivisionQuestion item, String label) {
        this.item = item;
        this.label = label;
    }

    String label;

    public String getLabel() {
        return label;
    }

    public DivisionQuestion getItem() {
        return item;
    }
}
