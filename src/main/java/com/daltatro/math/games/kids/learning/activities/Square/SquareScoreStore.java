/*
 * Static state shared by the square activities and the score screen: the answer logs of both
 * modes, a question list, the round's totals and a mode label, kept until overwritten or cleared.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

import com.daltatro.math.games.kids.learning.activities.Square.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Square.model.Answer;
import com.daltatro.math.games.kids.learning.activities.Square.model.Question;

import java.util.ArrayList;

public class SquareScoreStore {
    public static ArrayList<AnswerRecord> squareAnswers = new ArrayList<>();
    public static ArrayList<Answer> trueFalseAnswers = new ArrayList<>();
    public static ArrayList<Question> squareRecords = new ArrayList<>();
    public static int correctTotal = 0;
    public static int wrongTotal = 0;
    public static String mode = "";
}
