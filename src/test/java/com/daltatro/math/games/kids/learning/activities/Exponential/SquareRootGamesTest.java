/*
 * Robolectric tests of the square-root games and of their score, learning, exam and memory
 * screens. Helpers work out the expected answer from the digits a screen shows: root takes the
 * integer square root of a shown square, pick taps the option that does or does not equal an
 * answer, and isTrue checks a True statement against the real root. Time moves forward through
 * idle on the main looper, and background music is first set not to loop. Game screens record
 * their mode and answer lists in static GameResults fields, which the tests read. The tests also
 * set those fields before building ShowScoreSquareRootActivity.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.SquareRootResultAdapter;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SquareRootGamesTest {

    @Before
    public void setUp() {
        // Each media source reports a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A looping background player makes Robolectric's media shadow spin on long idles; let it play once. */
    private static void quiet(android.media.MediaPlayer music) {
        // A null player is skipped, so a screen whose music field is empty can be passed as well.
        if (music != null) music.setLooping(false);
    }

    private static void idle(long ms) {
        // Runs the tasks queued on the main looper within the given span, including delayed ones,
        // so timers and posted steps fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String root(TextView square) {
        // Integer root of the shown square, truncated: "49" gives "7", and a non-square such as
        // "50" would also give "7"; surrounding spaces are trimmed, and text that is not a number
        // throws NumberFormatException.
        return "" + (int) Math.sqrt(Integer.parseInt(square.getText().toString().trim()));
    }

    /** Clicks the option whose text is (right) or is not (wrong) the given answer. */
    private static void pick(String answer, boolean right, TextView... options) {
        // Only the first fitting option is tapped: when right is false, that is the first option
        // that differs from the answer.
        for (TextView o : options) {
            if (o.getText().toString().equals(answer) == right) {
                o.performClick();
                return;
            }
        }
        // Reached when no option fits, for example when right is true and the answer is not
        // offered.
        throw new AssertionError("no option for " + answer);
    }

    @Test
    public void practiceRoundEndsOnTheScoreScreenWithItsCounts() {
        SquareRootPracticeActivity a = Robolectric.buildActivity(SquareRootPracticeActivity.class).setup().get();
        quiet(a.backgroundMusic);
        for (int q = 0; q < 10; q++) {
            // On question two a wrong tap comes first and must raise the wrong count to 1 before
            // the right tap.
            if (q == 1) {
                pick(root(a.binding.digit1), false, a.binding.option1, a.binding.option2, a.binding.option3, a.binding.option4);
                assertEquals("1", a.binding.falseScore.getText().toString());
            }
            pick(root(a.binding.digit1), true, a.binding.option1, a.binding.option2, a.binding.option3, a.binding.option4);
            if (q == 0) assertEquals("1", a.binding.trueScore.getText().toString());
            // A second of idle time lets the game move to the next question, or to the score
            // screen after the tenth.
            idle(1000);
        }
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowScoreSquareRootActivity.class.getName(), score.getComponent().getClassName());

        ShowScoreSquareRootActivity s = Robolectric.buildActivity(ShowScoreSquareRootActivity.class, score).setup().get();
        // Ten right taps and one wrong give Correct = 9, so the question first answered wrongly is
        // not also counted right.
        assertEquals("Correct = 9", s.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 1", s.binding.wrongScore.getText().toString());
        s.binding.restart.performClick();
        // Restart reopens the mode that was just played.
        assertEquals(SquareRootPracticeActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quizAsksForTheSquareOfTheShownRoot() {
        QuizSquareRootActivity a = Robolectric.buildActivity(QuizSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // The quiz shows a root and asks for its square: a shown "6" means the option "36" must be
        // tapped.
        String square = "" + (int) Math.pow(Integer.parseInt(a.binding.answer.getText().toString()), 2);
        pick(square, true, a.binding.option1, a.binding.option2, a.binding.option3, a.binding.option4);
        assertEquals("1", a.binding.trueScore.getText().toString());
        // The score screen's answer list reads the square under the root sign, then the root.
        String root = a.binding.answer.getText().toString();
        // The raw cast lets the test call the generic createViewHolder and bindViewHolder directly
        // on the result adapter, binding the first recorded answer without any RecyclerView.
        RecyclerView.Adapter<RecyclerView.ViewHolder> list = (RecyclerView.Adapter) new SquareRootResultAdapter(GameResults.quizAnswers, a);
        RecyclerView.ViewHolder row = list.createViewHolder(new FrameLayout(a), 0);
        list.bindViewHolder(row, 0);
        // For the example root 6 the row reads " √ 36 = 6", and the next check expects " ( 6 )".
        assertEquals(" \u221A " + square + " = " + root, ((TextView) row.itemView.findViewById(R.id.digit_1_square)).getText().toString());
        assertEquals(" ( " + root + " )", ((TextView) row.itemView.findViewById(R.id.answer_score_show)).getText().toString());
        idle(1000);
        // One second after the right answer the quiz is on question 2.
        assertEquals("2 / 10", a.binding.score.getText().toString());
        square = "" + (int) Math.pow(Integer.parseInt(a.binding.answer.getText().toString()), 2);
        pick(square, false, a.binding.option1, a.binding.option2, a.binding.option3, a.binding.option4);
        assertEquals("1", a.binding.falseScore.getText().toString());
        // Both answers, the right one and the wrong one, are recorded in GameResults.quizAnswers.
        assertEquals(2, GameResults.quizAnswers.size());
    }

    @Test
    public void quizOffersTheRightSquareExactlyOnce() throws Exception {
        QuizSquareRootActivity a = Robolectric.buildActivity(QuizSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // generateQuestions is private, so it is reached by reflection; forty calls build a large
        // question list to check.
        Method more = QuizSquareRootActivity.class.getDeclaredMethod("generateQuestions");
        more.setAccessible(true);
        for (int i = 0; i < 40; i++) more.invoke(a);
        for (com.daltatro.math.games.kids.learning.activities.Exponential.level2.ResultEntry q : a.questions) {
            int hits = 0;
            for (String o : new String[]{q.getOption1(), q.getOption2(), q.getOption3(), q.getOption4()}) {
                if (o.equals(q.getCorrectAnswer())) hits++;
            }
            // Each question must show its correct answer in exactly one of its four options; the
            // question's answer text serves as the failure message.
            assertEquals(q.getAnswer(), 1, hits);
        }
    }

    /**
     * Whether the game labelled the shown statement True. A True statement must show the root; a
     * False one shows a random number other than the root.
     */
    private static boolean isTrue(String label, TextView square, TextView shown) {
        boolean labelledTrue = "True".equals(label);
        if (labelledTrue) {
            assertEquals(root(square), shown.getText().toString());
        }
        return labelledTrue;
    }

    @Test
    public void trueFalseScoresTheTileThatMatchesTheRoot() {
        TrueFalseSquareRootActivity a = Robolectric.buildActivity(TrueFalseSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // digit2 holds the square and answer holds the number offered as its root; tapping the
        // tile that matches the label is the right answer.
        boolean t = isTrue(a.currentQuestion.getResult(), a.binding.digit2, a.binding.answer);
        (t ? a.binding.trueLayout : a.binding.falseLayout).performClick();
        assertEquals("1", a.binding.trueScore.getText().toString());
        // 100 ms is enough for the next question to show.
        idle(100);
        t = isTrue(a.currentQuestion.getResult(), a.binding.digit2, a.binding.answer);
        (t ? a.binding.falseLayout : a.binding.trueLayout).performClick();
        assertEquals("1", a.binding.falseScore.getText().toString());
        // Each answer adds an item to trueFalseItems in order, labelled lowercase "true" when
        // right and "false" when wrong.
        assertEquals("true", GameResults.trueFalseItems.get(0).getLabel());
        assertEquals("false", GameResults.trueFalseItems.get(1).getLabel());
    }

    @Test
    public void trueFalseBackAfterTheLastRightAnswerOpensNoScoreScreen() {
        TrueFalseSquareRootActivity a = Robolectric.buildActivity(TrueFalseSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        for (int q = 0; q < 10; q++) {
            boolean t = isTrue(a.currentQuestion.getResult(), a.binding.digit2, a.binding.answer);
            (t ? a.binding.trueLayout : a.binding.falseLayout).performClick();
            // There is no pause after the tenth answer, so back is tapped before anything queued
            // by that last answer can run.
            if (q < 9) idle(100);
        }
        a.binding.backBtn.performClick();
        idle(100);
        // The back tap must keep the score screen from starting, even after 100 ms more.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void playWithTimeCountsRightWrongAndTimeOut() {
        PlayWithTimeSquareRootActivity a = Robolectric.buildActivity(PlayWithTimeSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // In this mode digit1 holds the square, answerText holds the offered root and getAnswer
        // holds the True or False label.
        boolean t = isTrue(a.currentQuestion.getAnswer(), a.binding.digit1, a.binding.answerText);
        (t ? a.binding.trueLayout : a.binding.falseLayout).performClick();
        assertEquals("1", a.binding.trueScore.getText().toString());
        idle(1000);
        t = isTrue(a.currentQuestion.getAnswer(), a.binding.digit1, a.binding.answerText);
        (t ? a.binding.falseLayout : a.binding.trueLayout).performClick();
        assertEquals("1", a.binding.falseScore.getText().toString());
        // A wrong tap waits for the clock: when it runs out the round moves on, counting nothing more.
        idle(21000);
        assertEquals("1", a.binding.falseScore.getText().toString());
        assertEquals("3 / 10", a.binding.score.getText().toString());
        // An unanswered question that runs out of time counts as wrong.
        idle(21000);
        assertEquals("2", a.binding.falseScore.getText().toString());
    }

    @Test
    public void playWithTimeNeverShowsTheRealRootInAFalseStatement() {
        PlayWithTimeSquareRootActivity a = Robolectric.buildActivity(PlayWithTimeSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // Roots 0 and 1 only, so a random number from 0 to root + 39 would hit the root about
        // once in 80 questions.
        for (int round = 0; round < 60; round++) {
            // Each round opens settings, turns the range on, sets the maximum seek bar to 1 and
            // confirms, which gives a newly generated question list to check.
            a.binding.settingAlert.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
            ((SeekBar) dialog.findViewById(R.id.maximum_seekBar)).setProgress(1);
            dialog.findViewById(R.id.ok_min_max_alert).performClick();
            for (com.daltatro.math.games.kids.learning.activities.Exponential.level2.Question q : a.questions) {
                // A False statement must offer a number other than its correct root.
                if (q.getAnswer().equals("False")) {
                    assertNotEquals(q.getCorrectResult(), q.getOption());
                }
            }
        }
    }

    @Test
    public void playWithTimeClockStaysStoppedWhileSettingsAreOpenAcrossAPause() {
        ActivityController<PlayWithTimeSquareRootActivity> run = Robolectric.buildActivity(PlayWithTimeSquareRootActivity.class).setup();
        PlayWithTimeSquareRootActivity a = run.get();
        quiet(a.backgroundMusic);
        a.binding.settingAlert.performClick();
        run.pause().resume();
        // The field is read again after the resume, so whatever player it holds at that point is
        // also kept from looping.
        quiet(a.backgroundMusic);
        idle(22000);
        // With the dialog open, 22 s pass across the pause and resume without any timeout.
        assertEquals("0", a.binding.falseScore.getText().toString());
        // Closing the dialog resumes a single clock: one timeout, one question skipped.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();
        idle(22000);
        assertEquals("1", a.binding.falseScore.getText().toString());
        // Trace: one timeout adds one wrong answer and moves the round from question 1 to question
        // 2.
        assertEquals("2 / 10", a.binding.score.getText().toString());
    }

    @Test
    public void playWithTimeBackAfterTheLastRightAnswerOpensNoScoreScreen() {
        PlayWithTimeSquareRootActivity a = Robolectric.buildActivity(PlayWithTimeSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        for (int q = 0; q < 10; q++) {
            boolean t = isTrue(a.currentQuestion.getAnswer(), a.binding.digit1, a.binding.answerText);
            (t ? a.binding.trueLayout : a.binding.falseLayout).performClick();
            // One second passes between answers and none after the last, so back comes straight
            // after the tenth answer.
            if (q < 9) idle(1000);
        }
        a.binding.backButton.performClick();
        idle(1000);
        // All ten questions were shown, yet the back tap means no score screen is started.
        assertEquals("10 / 10", a.binding.score.getText().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bestScoreAddsAndSubtractsThenEndsAfterAMinute() {
        BestScoreWithTimeSquareRootActivity a = Robolectric.buildActivity(BestScoreWithTimeSquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        TextView[] options = {a.binding.optionOne, a.binding.optionTwo, a.binding.optionThree, a.binding.optionFour};
        // Two right taps and one wrong give "Score= 1": each right answer adds 1 and each wrong
        // one takes 1 away, so 2 − 1 = 1.
        pick(root(a.binding.digitOne), true, options);
        pick(root(a.binding.digitOne), true, options);
        pick(root(a.binding.digitOne), false, options);
        assertEquals("Score= 1", a.binding.score.getText().toString());
        assertEquals("2", a.binding.trueScore.getText().toString());
        assertEquals("1", a.binding.falseScore.getText().toString());

        // 61 s outlasts the one-minute round, which then opens the score screen and records its
        // mode.
        idle(61000);
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowScoreSquareRootActivity.class.getName(), score.getComponent().getClassName());
        assertEquals("BestScoreActivity", GameResults.mode);
    }

    @Test
    public void scoreScreenKeepsOnlyABetterBest() {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        // Mode and counts are written before the screen is built, so it can read them when it is
        // created.
        GameResults.mode = "BestScoreActivity";
        GameResults.correctCount = 5;
        GameResults.wrongCount = 2;
        ShowScoreSquareRootActivity s = Robolectric.buildActivity(ShowScoreSquareRootActivity.class).setup().get();
        // 5 − 2 = 3 becomes the stored best square-root score.
        assertEquals(3, store.getBestSquareRootScore());
        assertTrue(s.binding.bestScore.getText().toString().contains("New Best Record"));

        GameResults.correctCount = 1;
        GameResults.wrongCount = 0;
        s = Robolectric.buildActivity(ShowScoreSquareRootActivity.class).setup().get();
        // 1 − 0 = 1 is below 3, so the stored best stays 3 and the screen shows the "Ohh" message
        // instead of a new record.
        assertEquals(3, store.getBestSquareRootScore());
        assertTrue(s.binding.bestScore.getText().toString().startsWith("Ohh"));

        s.binding.backButton.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void learnShowsTheRootsOfThePickedRange() {
        SquareRootLearnActivity a = Robolectric.buildActivity(SquareRootLearnActivity.class).setup().get();
        // The four key picks a range whose first row is √256 = 16 and whose fifth row is √400 =
        // 20.
        a.binding.fourText.performClick();
        assertEquals("\u221A256", a.binding.digit1Q1.getText().toString());
        assertEquals("16", a.binding.answer1.getText().toString());
        assertEquals("\u221A400", a.binding.digit1Q5.getText().toString());
        assertEquals("20", a.binding.answer5.getText().toString());
        a.binding.backBtn.performClick();
        assertTrue(a.isFinishing());
    }

    private static void type(SquareRootExamActivity a, String digits) {
        TextView[] keys = {a.binding.zeroText, a.binding.oneText, a.binding.twoText, a.binding.threeText, a.binding.fourText,
                a.binding.fiveText, a.binding.sixText, a.binding.sevenText, a.binding.eightText, a.binding.nineText};
        // Each digit taps the key at its own index, c − '0': "12" taps one, then two; any
        // character that is not a digit falls outside the array.
        for (char c : digits.toCharArray()) keys[c - '0'].performClick();
    }

    @Test
    public void examMarksTypedRootsGreenOrRed() {
        SquareRootExamActivity a = Robolectric.buildActivity(SquareRootExamActivity.class).setup().get();
        TextView[] questions = {a.binding.digit1Q1, a.binding.digit1Q2, a.binding.digit1Q3, a.binding.digit1Q4,
                a.binding.digit1Q5, a.binding.digit1Q6, a.binding.digit1Q7, a.binding.digit1Q8};
        TextView[] answers = {a.binding.answer1, a.binding.answer2, a.binding.answer3, a.binding.answer4,
                a.binding.answer5, a.binding.answer6, a.binding.answer7, a.binding.answer8};
        // The last field is chosen by tapping it, the others by the next key.
        for (int i = 0; i < 7; i++) {
            // The first field gets "0" and must turn red; every other field gets its true root and
            // must turn green. tabText moves input to the next field.
            type(a, i == 0 ? "0" : root(questions[i]));
            a.binding.tabText.performClick();
        }
        answers[7].performClick();
        type(a, root(questions[7]));
        // The verify button shows once all eight fields are filled.
        assertEquals(android.view.View.VISIBLE, a.binding.verify.getVisibility());
        a.binding.verify.performClick();
        int red = a.getColor(R.color.red), green = a.getColor(R.color.green);
        assertEquals(red, answers[0].getCurrentTextColor());
        for (int i = 1; i < 8; i++) assertEquals(green, answers[i].getCurrentTextColor());
    }

    @Test
    public void memoryRevealsAMatchedPair() {
        MemorySquareRootActivity a = Robolectric.buildActivity(MemorySquareRootActivity.class).setup().get();
        quiet(a.backgroundMusic);
        // Six seconds pass before any tile is tapped.
        idle(6000);
        RecyclerView grid = a.binding.recyclerView;
        // Measure and layout give the grid a 1000 × 4000 area, so its rows have view holders that
        // can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 4000);
        int first = -1, second = -1;
        // Finds a root-sign tile and a plain tile holding its root, such as √ of "25" with "5";
        // the outer loop stops once a pair is found.
        for (int i = 0; i < a.tiles.size() && second < 0; i++) {
            for (int j = 0; j < a.tiles.size(); j++) {
                if (a.tiles.get(i).getSymbol().equals("\u221A") && a.tiles.get(j).getSymbol().isEmpty()
                        && (int) Math.sqrt(Integer.parseInt(a.tiles.get(i).getValue())) == Integer.parseInt(a.tiles.get(j).getValue())) {
                    first = i;
                    second = j;
                    break;
                }
            }
        }
        grid.findViewHolderForAdapterPosition(first).itemView.performClick();
        grid.findViewHolderForAdapterPosition(second).itemView.performClick();
        assertEquals("visible", a.tiles.get(first).getState());
        assertEquals("visible", a.tiles.get(second).getState());
        // One matched pair gives matchedCount 2, so the count is of tiles.
        assertEquals(2, a.matchedCount);
    }
}
