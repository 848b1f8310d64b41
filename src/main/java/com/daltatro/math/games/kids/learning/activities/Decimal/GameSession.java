/*
 * Static state shared by the decimal activities. A game writes mode, the two counts and its
 * history list before opening the score screen, which reads them back. The values last as long as
 * the process and stay until they are overwritten or cleared.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import com.daltatro.math.games.kids.learning.activities.Decimal.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.ValuePair;

import java.util.ArrayList;

public class GameSession {

    public static String mode = "";
    public static int correctCount = 0;
    public static int wrongCount = 0;
    public static ArrayList<AnswerRecord> practiceHistory = new ArrayList<>();
    public static ArrayList<DecimalQuestion> quizHistory = new ArrayList<>();

    public static ArrayList<ValuePair> trueFalseHistory = new ArrayList<>();

}
