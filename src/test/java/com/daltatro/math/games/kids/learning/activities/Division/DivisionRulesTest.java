/*
 * Robolectric tests of the division games' rules: when a one-minute round ends and whether its
 * results screen shows the best score, when a timed question counts as wrong, how pausing with the
 * settings dialog open affects the countdown, how the best one-minute score is kept, and where the
 * results screen's buttons lead. The timing tests move the main looper forward with the idle
 * helper from DivisionGamesTest. The results-screen tests write the static GameState fields first
 * and build ShowScoreDivisionActivity only after that. The best-score checks read back what that
 * screen stored in ProgressStore.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.judge;
import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.openResults;
import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.quotient;
import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.tapOption;
import static com.daltatro.math.games.kids.learning.activities.Division.DivisionGamesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daltatro.math.games.kids.learning.R;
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

@RunWith(RobolectricTestRunner.class)
public class DivisionRulesTest {

    @Before
    public void setUp() {
        // A long clip, as in DivisionGamesTest: looping music must not restart during the test.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300_000, 0));
    }

    @Test
    public void oneMinuteRoundEndsOnTheResultsScreen() {
        BestScoreInOneMinuteDivisionActivity game =
                Robolectric.buildActivity(BestScoreInOneMinuteDivisionActivity.class).setup().get();
        // One correct tap, on the quotient itself, so the results screen later reads "Correct =
        // 1".
        tapOption(game, "" + quotient(game), true);
        // After exactly 60 s no activity has started yet, and the extra second below must end the
        // round, so the limit lies between 60 and 61 s.
        idle(60000);
        assertNull(shadowOf(game).getNextStartedActivity());

        idle(1000);

        ShowScoreDivisionActivity results = openResults(game);
        assertEquals("Correct = 1", text(results, R.id.correct_score));
        // The one-minute mode shows the best-score area; a Practice screen hides it, as a test
        // below checks.
        assertEquals(View.VISIBLE, results.findViewById(R.id.best_score_layout).getVisibility());
    }

    @Test
    public void unansweredTimedQuestionCountsWrongWhenTimeRunsOut() {
        PlayWithTimeDivisionActivity game = Robolectric.buildActivity(PlayWithTimeDivisionActivity.class).setup().get();
        // At 20 s into the first question nothing has been counted yet.
        idle(20000);
        assertEquals("0", text(game, R.id.false_score));

        idle(1000);

        // The 21st second runs the clock out: one wrong answer is added and the round moves from
        // question 1 to question 2.
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("2 / 10", text(game, R.id.score));
        // A question already judged wrongly is not counted again when its time runs out.
        judge(game, false);
        // Trace: the wrong judgment alone raises the wrong count from 1 to 2; 21 s later the clock
        // only moves the round from 2 / 10 to 3 / 10.
        idle(21000);
        assertEquals("2", text(game, R.id.false_score));
        assertEquals("3 / 10", text(game, R.id.score));
    }

    @Test
    public void aPauseWhileTheSettingsAreOpenLeavesOneTimerRunning() {
        ActivityController<PlayWithTimeDivisionActivity> controller =
                Robolectric.buildActivity(PlayWithTimeDivisionActivity.class).setup();
        PlayWithTimeDivisionActivity game = controller.get();
        idle(5000);
        // The settings dialog opens 5 s into the first question, and the activity is then paused
        // and resumed while the dialog stays open.
        game.findViewById(R.id.setting_alert).performClick();
        controller.pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();

        // The paused countdown ends about 17 s later; only the first question runs out of time.
        idle(22000);

        // One wrong answer and "2 / 10" mean one timeout; a second clock running alongside would
        // have added another.
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("2 / 10", text(game, R.id.score));
    }

    /**
     * Fills the static GameState fields that the score screen reads, then builds and sets up the
     * screen; the fields are written first because the screen is created during setup and the
     * asserts expect it to reflect these values.
     */
    static ShowScoreDivisionActivity results(String mode, int correct, int wrong) {
        GameState.gameMode = mode;
        GameState.correctCount = correct;
        GameState.wrongCount = wrong;
        return Robolectric.buildActivity(ShowScoreDivisionActivity.class).setup().get();
    }

    @Test
    public void bestOneMinuteScoreIsKeptUntilBeaten() {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());

        // Six correct and one wrong give a best of 6 − 1 = 5, the first record stored.
        ShowScoreDivisionActivity first = results("BestScoreActivity", 6, 1);
        assertTrue(text(first, R.id.best_score).contains("New Best Record"));
        assertEquals(5, store.getBestDivideScore());

        // 3 − 1 = 2 is below 5, so the screen shows the old best next to this score while the
        // stored value stays 5.
        ShowScoreDivisionActivity lower = results("BestScoreActivity", 3, 1);
        assertTrue(text(lower, R.id.best_score).endsWith("= 5\nYour Score= 2"));
        assertEquals(5, store.getBestDivideScore());

        // Other modes neither show nor change the best score.
        ShowScoreDivisionActivity practice = results("Practice", 10, 0);
        assertEquals(View.GONE, practice.findViewById(R.id.best_score_layout).getVisibility());
        assertEquals(5, store.getBestDivideScore());
    }

    @Test
    public void playAgainRestartsTheModeJustPlayed() {
        // The two arrays are matched by index: each mode name must open the activity at the same
        // position.
        String[] modes = {"Practice", "TrueFalse", "TrueFalseWithTime", "BestScoreActivity", "QuizActivity"};
        Class<?>[] screens = {PracticeDivisionActivity.class, TrueFalseDivisionActivity.class,
                PlayWithTimeDivisionActivity.class, BestScoreInOneMinuteDivisionActivity.class,
                QuizDivisionActivity.class};
        for (int i = 0; i < modes.length; i++) {
            ShowScoreDivisionActivity screen = results(modes[i], 1, 1);
            screen.findViewById(R.id.restart).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        ShowScoreDivisionActivity screen = results("Practice", 1, 1);
        // Back leaves the results screen by finishing it instead of starting another screen.
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
