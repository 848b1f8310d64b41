/*
 * Plays every mode opened from the square menu: learn, exam, practice, quiz, true or false, play
 * with time, best score in one minute, and memory. Each game is built with the intent that the
 * menu test gives for the button, and is answered by reading the question from its views and
 * working out n squared or a square root. At the end, scoreScreen follows the game's next intent
 * into the score screen and checks the right and wrong counts there. Several tests press back or
 * pause straight after the last answer, to check that a pending score screen or timeout is
 * dropped.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.SquareMenuActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Each mode opened from the square menu and played as a child would. */
@RunWith(RobolectricTestRunner.class)
public class SquareGamesTest {

    /**
     * The four answer choices shared by the practice, quiz and best-score modes.
     */
    static final int[] OPTIONS = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};
    /**
     * Listed in digit order, so KEYS[c - '0'] turns a typed character into its key. For example,
     * '7' gives seven_text.
     */
    static final int[] KEYS = {R.id.zero_text, R.id.one_text, R.id.two_text, R.id.three_text,
            R.id.four_text, R.id.five_text, R.id.six_text, R.id.seven_text, R.id.eight_text,
            R.id.nine_text};

    @Before
    public void sounds() {
        // Longer than any test's clock, so the looping music never wraps (a wrap keeps the
        // shadow player re-posting its events and the test crawls).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int number(Activity a, int id) {
        return Integer.parseInt(text(a, id));
    }

    /**
     * Builds the screen with the intent that SquareMenuActivityTest.open returns for the menu
     * button, so the game starts as if it had been opened from the menu.
     */
    static <T extends Activity> T fromMenu(Class<T> screen, int button) {
        return Robolectric.buildActivity(screen, SquareMenuActivityTest.open(button)).setup().get();
    }

    /**
     * The game must have asked for the score screen and be finishing. The score screen is then
     * built from that same intent, so it shows what the game passed on.
     */
    static ShowScoreSquareActivity scoreScreen(Activity game) {
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ShowScoreSquareActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return Robolectric.buildActivity(ShowScoreSquareActivity.class, intent).setup().get();
    }

    /** Taps the option whose text is (right) or is not (wrong) the answer. */
    static void tapOption(Activity a, String answer, boolean right) {
        // Taps the first option whose equality with the answer matches right. When no option
        // qualifies, nothing is tapped.
        for (int id : OPTIONS) {
            if (text(a, id).equals(answer) == right) {
                a.findViewById(id).performClick();
                return;
            }
        }
    }

    static void assertCounts(ShowScoreSquareActivity score, int right, int wrong) {
        // The expected texts are exact, including the two spaces after "Wrong".
        assertEquals("Correct = " + right, text(score, R.id.correct_score));
        assertEquals("Wrong  = " + wrong, text(score, R.id.wrong_score));
    }

    @Test
    public void learnShowsThePowersOfThePickedNumber() {
        SquareLearnActivity learn = fromMenu(SquareLearnActivity.class, R.id.learn);
        // 12 gives 12 squared, which is 144, and 12 to the fifth power, which is 248832.
        learn.findViewById(R.id.button_12).performClick();

        assertEquals("Exponents of 12", text(learn, R.id.title_text));
        assertEquals("144", text(learn, R.id.result_text_2));
        assertEquals("248832", text(learn, R.id.result_text_5));
        learn.findViewById(R.id.back_btn).performClick();
        assertTrue(learn.isFinishing());
    }

    @Test
    public void examMarksTypedSquaresRightAndWrong() {
        SquareExamActivity exam = fromMenu(SquareExamActivity.class, R.id.exam);
        // Holds the eight exam questions. Each one shows the number to square.
        int[] digits = {R.id.digit1_Q_1, R.id.digit1_Q_2, R.id.digit1_Q_3, R.id.digit1_Q_4,
                R.id.digit1_Q_5, R.id.digit1_Q_6, R.id.digit1_Q_7, R.id.digit1_Q_8};
        for (int i = 0; i < 8; i++) {
            int n = number(exam, digits[i]);
            // the second answer is typed one too high
            for (char c : String.valueOf(n * n + (i == 1 ? 1 : 0)).toCharArray()) {
                exam.findViewById(KEYS[c - '0']).performClick();
            }
            // The tab key ends each answer. The verify button is expected only after all eight
            // answers are in.
            exam.findViewById(R.id.tab_text).performClick();
        }
        assertEquals(View.VISIBLE, exam.findViewById(R.id.verify).getVisibility());
        exam.findViewById(R.id.verify).performClick();

        // After verify, a right answer turns green and a wrong one turns red.
        int green = ContextCompat.getColor(exam, R.color.green);
        int red = ContextCompat.getColor(exam, R.color.red);
        assertEquals(green, ((TextView) exam.findViewById(R.id.answer_1)).getCurrentTextColor());
        assertEquals(red, ((TextView) exam.findViewById(R.id.answer_2)).getCurrentTextColor());
    }

    @Test
    public void practiceCountsTheFirstTapOfEachQuestion() {
        SquarePracticeActivity practice = fromMenu(SquarePracticeActivity.class, R.id.practice);
        for (int q = 0; q < 10; q++) {
            int n = number(practice, R.id.digit_1);
            // Only the first question gets a wrong tap first. It counts at once, and the right tap
            // after it is not scored.
            if (q == 0) {
                tapOption(practice, String.valueOf(n * n), false);
                assertEquals("1", text(practice, R.id.false_score));
            }
            tapOption(practice, String.valueOf(n * n), true);
            // The next question appears within a second of a right tap.
            idle(1000);
        }
        // Ten questions with one spoiled give 9 right and 1 wrong, on the game screen and on the
        // score screen alike.
        assertEquals("9", text(practice, R.id.true_score));
        assertCounts(scoreScreen(practice), 9, 1);
    }

    @Test
    public void practiceLeftRightAfterTheLastAnswerOpensNoScoreScreen() {
        ActivityController<SquarePracticeActivity> run = Robolectric.buildActivity(
                SquarePracticeActivity.class, SquareMenuActivityTest.open(R.id.practice)).setup();
        SquarePracticeActivity practice = run.get();
        for (int q = 0; q < 10; q++) {
            int n = number(practice, R.id.digit_1);
            tapOption(practice, String.valueOf(n * n), true);
            // There is no idle after the last answer. Back and destroy come while the score screen
            // is still pending, and it must never be started.
            if (q < 9) idle(1000);
        }
        practice.findViewById(R.id.back_btn).performClick();
        run.pause().stop().destroy();
        idle(1000);
        assertNull(shadowOf(practice).getNextStartedActivity());
    }

    @Test
    public void quizAsksForTheNumberBehindTheSquare() {
        QuizSquareActivity quiz = fromMenu(QuizSquareActivity.class, R.id.quiz);
        for (int q = 0; q < 10; q++) {
            // The square is turned back into its root, and rounding guards against floating-point
            // error. For example, 144 gives 12.0, which becomes "12".
            String root = String.valueOf((int) Math.round(Math.sqrt(number(quiz, R.id.answer))));
            if (q == 0) {
                tapOption(quiz, root, false);
            }
            tapOption(quiz, root, true);
            idle(1000);
        }
        assertCounts(scoreScreen(quiz), 9, 1);
    }

    /** A finger tap, which a disabled view ignores. */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    @Test
    public void quizOpensTheScoreScreenOnceAfterAWrongThenTwoRightTaps() {
        QuizSquareActivity quiz = fromMenu(QuizSquareActivity.class, R.id.quiz);
        for (int q = 0; q < 10; q++) {
            String root = String.valueOf((int) Math.round(Math.sqrt(number(quiz, R.id.answer))));
            // On the last question, after a wrong tap, the right option is touched twice. Only one
            // score screen may follow, and the null check below confirms it.
            if (q == 9) {
                tapOption(quiz, root, false);
                for (int id : OPTIONS) {
                    if (text(quiz, id).equals(root)) {
                        touch(quiz.findViewById(id));
                        touch(quiz.findViewById(id));
                    }
                }
            } else {
                tapOption(quiz, root, true);
            }
            idle(1000);
        }
        assertCounts(scoreScreen(quiz), 9, 1);
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    /** Taps the true or false panel, rightly or wrongly, for the value shown. */
    static void judge(Activity a, boolean right) {
        // Decides whether the shown answer is n squared, then taps the panel that agrees with it
        // when right is set, or the other panel when it is not. For example, with 6 and 36 and
        // right=false, it taps false_layout.
        int n = number(a, R.id.digit_1);
        boolean isSquare = text(a, R.id.answer).equals(String.valueOf(n * n));
        a.findViewById(isSquare == right ? R.id.true_layout : R.id.false_layout).performClick();
    }

    @Test
    public void trueFalseJudgesTheShownSquare() {
        TrueFalseSquareActivity game = fromMenu(TrueFalseSquareActivity.class, R.id.true_false);
        for (int q = 0; q < 10; q++) {
            if (q == 0) {
                judge(game, false);
            }
            judge(game, true);
            idle(1000);
        }
        assertCounts(scoreScreen(game), 9, 1);
    }

    @Test
    public void playWithTimeCountsAQuestionLeftToTheTimerAsWrong() {
        PlayWithTimeSquareActivity game = fromMenu(PlayWithTimeSquareActivity.class, R.id.play_with_time);
        // A wrong judgment and then a right one on the first question move the counter to the
        // second of ten.
        judge(game, false);
        judge(game, true);
        idle(1000);
        assertEquals("2 / 10", text(game, R.id.score));

        // About 21 seconds with no answer lets the question time out. The timeout counts as a
        // second wrong answer and moves on to question three.
        idle(21000);
        assertEquals("2", text(game, R.id.false_score));
        assertEquals("3 / 10", text(game, R.id.score));

        // The remaining eight right answers give a total of 8 right and 2 wrong.
        for (int q = 2; q < 10; q++) {
            judge(game, true);
            idle(1000);
        }
        assertCounts(scoreScreen(game), 8, 2);
    }

    @Test
    public void playWithTimeClockStaysStoppedWhileSettingsAreOpenAcrossAPause() {
        ActivityController<PlayWithTimeSquareActivity> run = Robolectric.buildActivity(
                PlayWithTimeSquareActivity.class, SquareMenuActivityTest.open(R.id.play_with_time)).setup();
        PlayWithTimeSquareActivity game = run.get();
        // Opening the settings dialog stops the clock. A pause and resume while it is open must
        // not start the clock again, so 22 seconds pass without a timeout.
        game.findViewById(R.id.setting_alert).performClick();
        run.pause().resume();
        idle(22000);
        assertEquals("0", text(game, R.id.false_score));
        // Closing the dialog resumes a single clock: one timeout, one question skipped.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();
        idle(22000);
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("2 / 10", text(game, R.id.score));
    }

    @Test
    public void backAfterTheLastRightAnswerOpensNoScoreScreen() {
        // Both timed modes must drop the pending score screen when back is pressed right after the
        // tenth answer.
        leaveAfterTheLastRightAnswer(fromMenu(PlayWithTimeSquareActivity.class, R.id.play_with_time));
        leaveAfterTheLastRightAnswer(fromMenu(TrueFalseSquareActivity.class, R.id.true_false));
    }

    /** Answers all ten questions right and presses back straight after the last right answer. */
    static void leaveAfterTheLastRightAnswer(Activity game) {
        for (int q = 0; q < 10; q++) {
            judge(game, true);
            // There is no idle after the tenth answer, so back comes within the delay before the
            // score screen.
            if (q < 9) idle(1000);
        }
        game.findViewById(R.id.back_btn).performClick();
        idle(1000);
        assertEquals("10 / 10", text(game, R.id.score));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void bestScoreGameEndsAfterOneMinuteAndKeepsTheNewBest() {
        BestScoreWithTimeSquareActivity game =
                fromMenu(BestScoreWithTimeSquareActivity.class, R.id.best_score_in_one_minute);
        // Right, wrong, right: the shown score is expected to be 1, while the counts on the score
        // screen are 2 right and 1 wrong.
        boolean[] taps = {true, false, true};
        for (boolean right : taps) {
            int n = number(game, R.id.digit_1);
            tapOption(game, String.valueOf(n * n), right);
        }
        assertEquals("Score= 1", text(game, R.id.score));
        // At 59 seconds the game is still running. Two more seconds take it past one minute, when
        // it should end.
        idle(59000);
        assertFalse(game.isFinishing());
        idle(2000);

        ShowScoreSquareActivity score = scoreScreen(game);
        assertCounts(score, 2, 1);
        // The score of 1 beats the stored best, so the score screen announces a new record and
        // ProgressStore keeps it.
        assertTrue(text(score, R.id.best_score).startsWith("Great..!\nNew Best Record"));
        assertEquals(1, new com.daltatro.math.games.kids.learning.activities.ProgressStore(score)
                .getBestSquareScore());
    }

    @Test
    public void memoryKeepsAMatchedPairAndTurnsAMissBack() {
        MemorySquareActivity memory = fromMenu(MemorySquareActivity.class, R.id.memory);
        // A short idle lets the board lay out its twelve tiles, which start face up.
        idle(100);
        RecyclerView board = memory.findViewById(R.id.recycler_view);
        // While the tiles are face up, note what each one holds: "b^2" or a plain value
        String[] shown = new String[12];
        for (int i = 0; i < 12; i++) {
            View tile = board.findViewHolderForAdapterPosition(i).itemView;
            String base = ((TextView) tile.findViewById(R.id.base_square_memory)).getText().toString();
            // A tile with the power visible holds base squared. For example, base 5 becomes "25",
            // so a number can be matched with its square.
            boolean plain = tile.findViewById(R.id.power_square_memory).getVisibility() != View.VISIBLE;
            shown[i] = plain ? base : String.valueOf(Integer.parseInt(base) * Integer.parseInt(base));
        }
        // Picks a pair and two unmatched tiles. partner is the first later tile equal to tile 0,
        // stranger is the first tile that differs from it, and other is a further tile that
        // differs from stranger and is not partner. For example, with shown values 9, 4, 9, 16,
        // partner is 2, stranger is 1 and other is 3.
        int first = 0, partner = 1, stranger = 1;
        while (!shown[partner].equals(shown[first])) partner++;
        while (shown[stranger].equals(shown[first])) stranger++;
        int other = stranger + 1;
        while (other == partner || shown[other].equals(shown[stranger])) other++;

        // Six seconds takes the board past its face-up preview, so the taps count as a game.
        idle(6000);
        board.findViewHolderForAdapterPosition(first).itemView.performClick();
        board.findViewHolderForAdapterPosition(partner).itemView.performClick();
        board.findViewHolderForAdapterPosition(stranger).itemView.performClick();
        board.findViewHolderForAdapterPosition(other).itemView.performClick();
        // After a short idle, the matched pair is disabled, while the two tiles that missed are
        // turned back and can be tapped again.
        idle(200);

        assertFalse(board.findViewHolderForAdapterPosition(first).itemView.isEnabled());
        assertFalse(board.findViewHolderForAdapterPosition(partner).itemView.isEnabled());
        assertTrue(board.findViewHolderForAdapterPosition(stranger).itemView.isEnabled());
        assertTrue(board.findViewHolderForAdapterPosition(other).itemView.isEnabled());
    }
}
