/*
 * Holds static results that a game fills in before opening the score screen: the correct and wrong
 * counts, a game-type tag and three answer lists. TrueFalseMultiplyActivity clears the lists when
 * it starts and fills trueFalseAnswers.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnsweredQuestion;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.ResultItem;

import java.util.ArrayList;

public class GameStats {
    public static int correctCount;
    public static int wrongCount;
    public static String gameType="";
    public static ArrayList<AnswerRecord> multiplyAnswers = new ArrayList<>();
    public static ArrayList<ResultItem> resultItems=new ArrayList<>();
    public static ArrayList<AnsweredQuestion> trueFalseAnswers=new ArrayList<>();
}
