/*
 * Drives the addition quiz and true/false games and their score screen under Robolectric. Each
 * test reads the numbers shown on screen, works out the right answer and clicks or taps
 * accordingly. The static helpers num, idle and openScore are shared with the timed-game tests.
 * idle advances the main looper clock so that delayed moves to the next question run. openScore
 * takes the next started intent and builds the score screen from it. The score screen reads
 * GameState's static fields, so it sees what the game left there or what a test assigns directly.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionQuestion;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdditionQuizGamesTest {

    @Before
    public void setUp() {
        // Ten-minute clips: a looping one-second clip makes the shadow player flood the looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    static int num(TextView v) {
        // Throws NumberFormatException on text that is not a whole number, such as the "?"
        // placeholder, so callers read only fields known to hold a number.
        return Integer.parseInt(v.getText().toString());
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every task that falls due,
        // including ones posted with a delay. idle(0) runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The option whose number fills the "?" of the shown sum, or (right == false) another one. */
    static TextView option(QuizAdditionActivity quiz, boolean right) {
        // Whichever addend is not "?" is the known one. For example, digit1 "?", digit2 "3" and
        // answer "8" give a missing "5".
        TextView shown = quiz.binding.digit1.getText().toString().equals("?") ? quiz.binding.digit2 : quiz.binding.digit1;
        String missing = String.valueOf(num(quiz.binding.answer) - num(shown));
        for (TextView o : new TextView[]{quiz.binding.option1, quiz.binding.option2, quiz.binding.option3, quiz.binding.option4}) {
            // With right true this returns the first option equal to the missing number; with
            // right false it returns the first option that differs.
            if (o.getText().toString().equals(missing) == right) return o;
        }
        throw new AssertionError("no such option");
    }

    static ShowScoreAdditionActivity openScore(android.app.Activity game) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only starts
        // made after this one. The second-tap tests rely on that.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ShowScoreAdditionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        // Building the score screen from the same intent hands it whatever extras the game put on
        // it.
        return Robolectric.buildActivity(ShowScoreAdditionActivity.class, next).setup().get();
    }

    @Test
    public void quizRoundCountsFirstPicksAndShowsThemOnTheScoreScreen() {
        QuizAdditionActivity quiz = Robolectric.buildActivity(QuizAdditionActivity.class).setup().get();

        option(quiz, false).performClick();
        option(quiz, false).performClick(); // a second wrong pick on the same question is not counted
        assertEquals("1", quiz.binding.falseScore.getText().toString());
        option(quiz, true).performClick(); // found after a wrong pick: moves on, not counted
        // The move to the next question is posted with a delay. One second of looper time lets it
        // run, after which the counter reads question 2 of 10.
        idle(1000);
        assertEquals("0", quiz.binding.trueScore.getText().toString());
        assertEquals("2 / 10", quiz.binding.score.getText().toString());
        // Nine right first picks finish questions 2 to 10, so trueScore ends at 9 and the last
        // pick starts the score screen.
        for (int i = 0; i < 9; i++) {
            option(quiz, true).performClick();
            idle(1000);
        }
        assertEquals("9", quiz.binding.trueScore.getText().toString());

        ShowScoreAdditionActivity score = openScore(quiz);
        assertEquals("Correct = 9", score.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 1", score.binding.wrongScore.getText().toString());
        // The best-score row stays hidden after a quiz round.
        assertEquals(View.GONE, score.binding.bestScoreLayout.getVisibility());
        // One memory entry per question of the round, ten in all.
        assertEquals(10, GameState.memoryItems.size());

        score.binding.restart.performClick();
        assertEquals(QuizAdditionActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        assertTrue(score.isFinishing());
    }

    /** A finger tap, which a disabled option ignores. */
    static void tap(View v) {
        // A real down/up touch sequence goes through the view's enabled check, whereas
        // performClick calls the listener directly.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs whatever the touch posted to the main looper without moving the clock.
        idle(0);
    }

    @Test
    public void quizRightPickTappedTwiceAfterAWrongOneOpensTheScoreOnce() {
        QuizAdditionActivity quiz = Robolectric.buildActivity(QuizAdditionActivity.class).setup().get();
        for (int i = 0; i < 9; i++) {
            option(quiz, true).performClick();
            idle(1000);
        }
        tap(option(quiz, false));
        TextView right = option(quiz, true);
        // Two quick taps on the right option after a wrong pick must still lead to a single score
        // screen.
        tap(right);
        tap(right);
        idle(1000);
        openScore(quiz);
        // openScore took the one start, so null here means the second tap started nothing more.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void quizOffersTheMissingNumberOnlyOnce() {
        QuizAdditionActivity quiz = Robolectric.buildActivity(QuizAdditionActivity.class).setup().get();
        // Thirty rounds of ten questions check 300 generated questions for a missing or repeated
        // correct option.
        for (int round = 0; round < 30; round++) {
            for (AdditionQuestion q : quiz.questions) {
                int found = 0;
                for (String o : new String[]{q.getOption1(), q.getOption2(), q.getOption3(), q.getOption4()}) {
                    if (o.equals(q.getCorrectAnswer())) found++;
                }
                assertEquals(1, found);
            }
            // a new range deals ten new questions
            quiz.binding.settingAlert.performClick();
            // The latest dialog is the settings dialog just opened by the click above.
            Dialog settings = ShadowDialog.getLatestDialog();
            settings.findViewById(R.id.checkbox_max_min_alert).performClick();
            settings.findViewById(R.id.ok_min_max_alert).performClick();
        }
    }

    static boolean isTrue(TrueFalseAdditionActivity g) {
        return num(g.binding.answer) == num(g.binding.digit1) + num(g.binding.digit2);
    }

    @Test
    public void trueFalseRoundJudgesTheShownSumAndListsTheAnswers() {
        TrueFalseAdditionActivity game = Robolectric.buildActivity(TrueFalseAdditionActivity.class).setup().get();

        (isTrue(game) ? game.binding.falseLayout : game.binding.trueLayout).performClick();
        // Picking the layout that disagrees with isTrue counts one wrong answer.
        assertEquals("1", game.binding.falseScore.getText().toString());
        for (int i = 0; i < 10; i++) {
            (isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout).performClick();
            idle(1000);
        }
        // the tenth right pick is the eleventh tap: the first question was found after a wrong pick
        ShowScoreAdditionActivity score = openScore(game);
        assertEquals("Correct = 9", score.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 1", score.binding.wrongScore.getText().toString());

        score.binding.checkList.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_alert_show_score);
        // Ten rows, one per question of the round.
        assertEquals(10, list.getAdapter().getItemCount());
        // A RecyclerView creates its row views only during layout, so the list is measured and
        // laid out at a fixed 800 by 1600 before its first child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.table_score_show_addition)).getText().toString();
        // Passing the text as the message shows the actual row when the pattern fails.
        assertTrue(first, first.matches("\\d+ \\+ \\d+ = \\d+"));

        score.binding.backButton.performClick();
        assertTrue(score.isFinishing());
    }

    @Test
    public void trueFalseRightPickTappedTwiceAfterAWrongOneOpensTheScoreOnce() {
        TrueFalseAdditionActivity game = Robolectric.buildActivity(TrueFalseAdditionActivity.class).setup().get();
        for (int i = 0; i < 9; i++) {
            (isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout).performClick();
            idle(1000);
        }
        tap(isTrue(game) ? game.binding.falseLayout : game.binding.trueLayout);
        View right = isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout;
        tap(right);
        tap(right);
        idle(1000);
        openScore(game);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void scoreScreenReplaysTheModeThatOpenedItAndKeepsTheBestScore() {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        // The score screen reads mode and totals from GameState when it is created, so assigning
        // them here sets up a best-score result of 8 right and 3 wrong.
        GameState.mode = "BestScoreActivity";
        GameState.correctTotal = 8;
        GameState.wrongTotal = 3;
        ShowScoreAdditionActivity score = Robolectric.buildActivity(ShowScoreAdditionActivity.class).setup().get();
        // best-score mode scores right minus wrong and keeps a new record
        assertEquals(5, store.getBestAdditionScore());
        // 8 - 3 = 5, and the screen reports it as a new record.
        assertTrue(score.binding.bestScore.getText().toString().contains("New Best Record"));
        score.binding.restart.performClick();
        assertEquals(BestScoreWithTimeAdditionActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());

        // a lower score leaves the record as it is
        GameState.correctTotal = 4;
        // Rebuilding the screen rescores the round: 4 - 3 = 1, which is below the stored 5.
        score = Robolectric.buildActivity(ShowScoreAdditionActivity.class).setup().get();
        assertEquals(5, store.getBestAdditionScore());
        assertTrue(score.binding.bestScore.getText().toString().contains("Your Score= 1"));

        // The totals stay 4 and 3; only the mode changes, and with it the game that restart opens.
        GameState.mode = "TrueFalseWithTime";
        score = Robolectric.buildActivity(ShowScoreAdditionActivity.class).setup().get();
        score.binding.restart.performClick();
        assertEquals(PlayWithTimeAddtionActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        score.binding.exit.performClick();
        assertTrue(score.isFinishing());
    }
}
