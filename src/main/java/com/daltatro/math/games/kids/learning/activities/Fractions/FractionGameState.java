/*
 * Static state shared across the fraction screens: the operation name that FractionAdapter turns
 * into a symbol, the answered questions, and the correct and wrong counts.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

import com.daltatro.math.games.kids.learning.activities.Fractions.model.AnswerRecord;

import java.util.ArrayList;

public class FractionGameState {
    public static String operation = "";

    public static ArrayList<AnswerRecord> questions = new ArrayList<>();

    public static int score,wrongCount;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

}
