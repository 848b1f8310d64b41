/*
 * Static state shared between the addition screens; TrueFalseAdditionActivity clears scoreItems
 * and answers at start, fills answers while playing, then writes the totals and mode before
 * opening the score screen.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionAnswerPair;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionQuestion;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AnswerRecord;

import java.util.ArrayList;

public class GameState {
    public static String mode = "";
    public static int correctTotal;
    public static int wrongTotal;
    public static ArrayList<AnswerRecord> scoreItems = new ArrayList<>();
    public static ArrayList<AdditionQuestion> memoryItems = new ArrayList<>();
    public static ArrayList<AdditionAnswerPair> answers = new ArrayList<>();
}
