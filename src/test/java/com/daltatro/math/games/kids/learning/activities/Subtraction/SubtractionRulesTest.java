/*
 * Checks the subtraction games' rules through Robolectric, each test building a real activity,
 * acting on its views and advancing the main looper's clock with the shared idle helper. The score
 * screen's mode and counts are static fields of SubtractionResults, so results sets them before
 * that screen is built. Learning progress and the best score go through ProgressStore. Started
 * screens are checked through the activity shadow's queue of started intents, and an empty queue
 * after a first read shows that nothing was started twice.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static com.daltatro.math.games.kids.learning.activities.Subtraction.SubtractionGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.Subtraction.SubtractionGamesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Stickers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The rules the subtraction games rest on: results, the best score, timers and rewards. */
@RunWith(RobolectricTestRunner.class)
public class SubtractionRulesTest {

    @Before
    public void setUp() {
        // Runs SubtractionGamesTest's shared setup before every test here, so both classes start
        // from the same conditions.
        SubtractionGamesTest.sounds();
    }

    /**
     * The fields must be set before setup, because the screen is only created inside it and these
     * values are what it shows for this mode.
     */
    static ShowScoreSubtractionActivity results(String mode, int right, int wrong) {
        SubtractionResults.mode = mode;
        SubtractionResults.trueCount = right;
        SubtractionResults.falseCount = wrong;
        return Robolectric.buildActivity(ShowScoreSubtractionActivity.class).setup().get();
    }

    @Test
    public void oneMinuteBestIsRightMinusWrongAndKeptUntilBeaten() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        progress.setBestSubtractionScore(3);

        // 6 right minus 2 wrong gives 4, which beats the stored 3, so the screen reports a record
        // and stores 4.
        assertTrue(text(results("BestScoreActivity", 6, 2).binding.bestScore).contains("New Best Record"));
        assertEquals(4, progress.getBestSubtractionScore());
        // 5 minus 1 is 4, equal to the best but not above it, so the best is not beaten.
        assertTrue(text(results("BestScoreActivity", 5, 1).binding.bestScore).contains("So Close"));
        // 9 minus 7 gives 2, well below 4, so only the plain score appears and the stored best
        // stays 4.
        assertTrue(text(results("BestScoreActivity", 9, 7).binding.bestScore).contains("Your Score= 2"));
        assertEquals(4, progress.getBestSubtractionScore());
    }

    @Test
    public void playAgainOpensTheGameThatEndedAndBackLeaves() {
        // Paired by index with games below, so the mode named BestScoreActivity must restart
        // BestScoreWithTimeSubtractionActivity.
        String[] modes = {"TrueFalse", "TrueFalseWithTime", "BestScoreActivity", "QuizActivity"};
        Class<?>[] games = {TrueFalseSubtractionActivity.class, PlayWithTimeSubtractionActivity.class,
                BestScoreWithTimeSubtractionActivity.class, QuizSubtractionActivity.class};
        for (int i = 0; i < modes.length; i++) {
            ShowScoreSubtractionActivity screen = results(modes[i], 1, 1);
            screen.binding.restart.performClick();
            assertEquals(games[i].getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // A fresh screen, because the loop's screens already have a started intent.
        ShowScoreSubtractionActivity screen = results("QuizActivity", 1, 1);
        screen.binding.backBtn.performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void playWithTimeCountsATimeoutAsWrongAndMovesOn() {
        PlayWithTimeSubtractionActivity game =
                Robolectric.buildActivity(PlayWithTimeSubtractionActivity.class).setup().get();
        Object first = game.currentQuestion;

        // 21 seconds pass with no answer, so the question times out.
        idle(21000);
        assertEquals("1", text(game.binding.falseScore));
        // The counter reading 2 of 10 shows the game went on to the second question instead of
        // waiting.
        assertEquals("2 / 10", text(game.binding.score));
        assertEquals("false", SubtractionResults.answers.get(0).getAnswer());
        // Compared by reference, so this only passes if a new question object replaced the first
        // one.
        assertTrue(first != game.currentQuestion);
    }

    /** A finger tap, which unlike performClick does nothing on a disabled view. */
    static void tap(View v) {
        // Both events share one down time, which makes them a single gesture that the view's click
        // handling completes on the up event.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs whatever the tap posted, so its effect is visible before the next tap.
        idle(0);
    }

    @Test
    public void quizOpensTheResultsOnceWhenTheLastRightAnswerIsTappedTwice() {
        QuizSubtractionActivity quiz =
                Robolectric.buildActivity(QuizSubtractionActivity.class).setup().get();
        // Nine right answers, with a second after each for the next question to load, bring the
        // quiz to its tenth and last question.
        for (int i = 1; i < 10; i++) {
            SubtractionGamesTest.quizOption(quiz, true).performClick();
            idle(1000);
        }
        // A wrong pick first, so the right one is still on screen to be tapped afterwards.
        SubtractionGamesTest.quizOption(quiz, false).performClick();
        View right = SubtractionGamesTest.quizOption(quiz, true);
        // Real taps rather than performClick, so a second tap on a disabled option has no effect.
        tap(right);
        tap(right);
        idle(1000);

        assertNotNull(shadowOf(quiz).getNextStartedActivity());
        // The queue is empty after one read, so the results screen opened only once.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void bestScoreMinuteGoesOnAfterSettingsAreClosedWithOk() {
        BestScoreWithTimeSubtractionActivity game =
                Robolectric.buildActivity(BestScoreWithTimeSubtractionActivity.class).setup().get();
        // Ten seconds into the minute the settings dialog is opened and then confirmed.
        idle(10000);
        game.binding.settingAlert.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_min_max_alert).performClick();

        // 10 plus 52 gives 62 seconds, so the results only open if the countdown resumed after OK.
        idle(52000);
        assertEquals(ShowScoreSubtractionActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void learnMovesOnOnlyOnceTheChildIsBack() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        // setSubStage takes a zero-based index, so 2 is the third problem.
        progress.setSubStage(2); // third problem: 8 - 4
        for (int i = 0; i < 3; i++) progress.incrementSubStageAttempts();
        ActivityController<Substract> controller = Robolectric.buildActivity(Substract.class).setup();
        Substract learn = controller.get();

        // The choice whose tag is 4 is the right answer to 8 - 4.
        for (View choice : new View[]{learn.ivThree, learn.ivFour, learn.ivFive}) {
            if (choice.getTag().toString().equals("4")) choice.performClick();
        }
        controller.pause(); // Home
        idle(6000);
        // While paused, six seconds pass without the next problem opening, although the stage has
        // already moved to 3.
        assertNull(shadowOf(learn).getNextStartedActivity());
        assertEquals(3, progress.getSubStage());

        // The next problem opens only once the activity is resumed.
        controller.resume();
        assertEquals(Substract.class.getName(),
                shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void learnGivesASubStickerEveryThirdProblemAndWrapsAfterTheLast() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        progress.setSubStage(14); // the last problem, 9 - 2
        for (int i = 0; i < 2; i++) progress.incrementSubStageAttempts();
        Substract learn = Robolectric.buildActivity(Substract.class).setup().get();

        for (View choice : new View[]{learn.ivThree, learn.ivFour, learn.ivFive}) {
            // The choice tagged 7 answers 9 - 2.
            if (choice.getTag().toString().equals("7")) choice.performClick();
        }
        idle(6000);
        // The sticker dialog must be showing before its OK button can move on.
        Dialog sticker = ShadowDialog.getLatestDialog();
        assertTrue(sticker.isShowing());
        assertEquals(1, Stickers.selectedSticker);
        sticker.findViewById(R.id.ok_button).performClick();
        // After OK the stage wraps to the start, so the next problem's first two tags read 6 and
        // 1.
        Substract next = SubtractionGamesTest.nextScreen(learn, Substract.class);
        assertEquals("6", next.ivOne.getTag().toString()); // the first problem, 6 - 1
        assertEquals("1", next.ivTwo.getTag().toString());
    }

    @Test
    public void backLeavesEveryGameScreen() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 2; i++) progress.incrementSubStageAttempts(); // learn shows its back button
        // Paired by index with backs: the learn and practice screens use btn_cross, all the others
        // back_btn.
        Class<?>[] screens = {Substract.class, ExamSubtractionActivity.class,
                PracticeSubstration.class, QuizSubtractionActivity.class,
                TrueFalseSubtractionActivity.class, PlayWithTimeSubtractionActivity.class,
                BestScoreWithTimeSubtractionActivity.class, SubtractionMemoryActivity.class};
        int[] backs = {R.id.btn_cross, R.id.back_btn, R.id.btn_cross, R.id.back_btn,
                R.id.back_btn, R.id.back_btn, R.id.back_btn, R.id.back_btn};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup().get();
            View back = screen.findViewById(backs[i]);
            // The simple name labels the failure, so a failing screen is named in the message.
            assertEquals(screens[i].getSimpleName(), View.VISIBLE, back.getVisibility());
            back.performClick();
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }
}
