/*
 * Static fields share results between activities. The true/false quiz fills answers as questions
 * are counted, sets trueCount, falseCount and mode before opening the score screen, and clears
 * scores and answers each round.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import com.daltatro.math.games.kids.learning.activities.Subtraction.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.SubtractionCard;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.QuestionAnswer;

import java.util.ArrayList;

public class SubtractionResults {
    public static int trueCount, falseCount;
    public static String mode = "";
    public static ArrayList<AnswerRecord> scores = new ArrayList<>();
    public static ArrayList<SubtractionCard> cards = new ArrayList<>();
    public static ArrayList<QuestionAnswer> answers = new ArrayList<>();
}
