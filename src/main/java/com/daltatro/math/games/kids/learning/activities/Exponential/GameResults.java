package com.daltatro.math.games.kids.learning.activities.Exponential;

import com.daltatro.math.games.kids.learning.activities.Exponential.level2.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.LabeledOption;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.ResultEntry;

import java.util.ArrayList;

/**
 * Shared static state for the square root activities; mode selects how TrueFalseScoreAdapter
 * formats rows, and the lists and counters persist until something resets them.
 */
public class GameResults {
    public static String mode = "";

    public static ArrayList<AnswerRecord> answerItems = new ArrayList<>();
    public static ArrayList<ResultEntry> quizAnswers = new ArrayList<>();
    public static ArrayList<LabeledOption> trueFalseItems = new ArrayList<>();

    public static int correctCount;
    public static int wrongCount;
}
