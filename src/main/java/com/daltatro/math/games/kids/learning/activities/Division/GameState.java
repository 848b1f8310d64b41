/*
 * Keeps game results in static fields shared between screens. The true/false quiz copies its
 * totals and mode here before opening the score screen, and appends per-question records to the
 * lists, clearing two of them whenever a game starts.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import com.daltatro.math.games.kids.learning.activities.Division.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Division.model.GradedAnswer;
import com.daltatro.math.games.kids.learning.activities.Division.model.LabeledItem;

import java.util.ArrayList;

public class GameState {
    public static int correctCount = 0;
    public static int wrongCount = 0;

    public static String gameMode = "";

    public static ArrayList<AnswerRecord> questionRecords = new ArrayList<>();
    public static ArrayList<GradedAnswer> gradedAnswers = new ArrayList<>();
    /**
     * The true/false quiz adds each question here with a "true" or "false" label for its first
     * answer, the same two labels ShowResultAdapter tests for.
     */
    public static ArrayList<LabeledItem> answerRecords = new ArrayList<>();

}
