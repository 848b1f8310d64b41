/*
 * Plays the timed addition games under Robolectric, advancing the main looper clock so countdowns
 * expire. Each test then checks the counters, the question number and the score screen the round
 * opens. num, idle and openScore are reused from AdditionQuizGamesTest. isTrue and option are
 * local helpers that read the two shown addends. The play-with-time tests depend on a 21-second
 * countdown per question, and the best-score tests depend on a one-minute round.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import static com.daltatro.math.games.kids.learning.activities.Addtion.AdditionQuizGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.Addtion.AdditionQuizGamesTest.num;
import static com.daltatro.math.games.kids.learning.activities.Addtion.AdditionQuizGamesTest.openScore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AdditionTimedGamesTest {

    @Before
    public void setUp() {
        // Ten-minute clips: a looping one-second clip makes the shadow player flood the looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    static boolean isTrue(PlayWithTimeAddtionActivity g) {
        // The shown sum is right exactly when the answer equals digit1 plus digit2. Callers pick
        // trueLayout or falseLayout from this.
        return num(g.binding.answer) == num(g.binding.digit1) + num(g.binding.digit2);
    }

    static TextView option(BestScoreWithTimeAdditionActivity g, boolean right) {
        // No addend is hidden in this game, so the right option is the sum itself. For example, 4
        // and 7 give "11".
        String sum = String.valueOf(num(g.binding.digit1) + num(g.binding.digit2));
        for (TextView o : new TextView[]{g.binding.option1, g.binding.option2, g.binding.option3, g.binding.option4}) {
            if (o.getText().toString().equals(sum) == right) return o;
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void playWithTimeRoundCountsAnswersAndTimeoutsThenShowsTheScore() {
        PlayWithTimeAddtionActivity game = Robolectric.buildActivity(PlayWithTimeAddtionActivity.class).setup().get();

        (isTrue(game) ? game.binding.falseLayout : game.binding.trueLayout).performClick();
        assertEquals("1", game.binding.falseScore.getText().toString());
        (isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout).performClick();
        // One second lets the delayed move to question 2 run.
        idle(1000);
        assertEquals("2 / 10", game.binding.score.getText().toString());

        // the 21-second countdown running out counts the question as wrong and moves on
        idle(21000);
        // The timeout adds a second wrong answer: one came from the first pick and one from the
        // timeout.
        assertEquals("2", game.binding.falseScore.getText().toString());
        assertEquals("3 / 10", game.binding.score.getText().toString());

        // Eight right first picks answer questions 3 to 10, so trueScore is 8. Question 1 was
        // found after a wrong pick and question 2 timed out.
        for (int i = 0; i < 8; i++) {
            (isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout).performClick();
            idle(1000);
        }
        assertEquals("8", game.binding.trueScore.getText().toString());
        // The game stores its mode before opening the score screen, which uses it to choose what
        // restart replays.
        assertEquals("TrueFalseWithTime", GameState.mode);
        ShowScoreAdditionActivity score = openScore(game);
        assertEquals("Correct = 8", score.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 2", score.binding.wrongScore.getText().toString());
    }

    @Test
    public void playWithTimeDoubleTapOnTheLastRightAnswerOpensTheScoreOnce() {
        PlayWithTimeAddtionActivity game = Robolectric.buildActivity(PlayWithTimeAddtionActivity.class).setup().get();
        for (int i = 0; i < 9; i++) {
            (isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout).performClick();
            idle(1000);
        }
        View right = isTrue(game) ? game.binding.trueLayout : game.binding.falseLayout;
        // performClick reaches the listener even on a disabled view, so the game itself must
        // ignore the second click.
        right.performClick();
        right.performClick();
        idle(1000);
        openScore(game);
        // openScore consumed the first start, so nothing further may follow.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void playWithTimeClockStaysStoppedWhileSettingsAreOpenAcrossAPause() {
        ActivityController<PlayWithTimeAddtionActivity> run = Robolectric.buildActivity(PlayWithTimeAddtionActivity.class).setup();
        PlayWithTimeAddtionActivity game = run.get();
        game.binding.settingAlert.performClick();
        // Pausing and resuming while the dialog is open must not restart the clock.
        run.pause().resume();
        // 22 seconds is one more than the countdown, so a running clock would have timed out and
        // raised falseScore.
        idle(22000);
        assertEquals("0", game.binding.falseScore.getText().toString());
        // closing the dialog resumes a single clock: one timeout, one question skipped
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();
        idle(22000);
        // One timeout fell at 21 s, and the next question's countdown has run for only 1 s, so
        // exactly one wrong answer is counted.
        assertEquals("1", game.binding.falseScore.getText().toString());
        assertEquals("2 / 10", game.binding.score.getText().toString());
    }

    @Test
    public void bestScoreRoundScoresRightMinusWrongUntilTheMinuteEnds() {
        BestScoreWithTimeAdditionActivity game = Robolectric.buildActivity(BestScoreWithTimeAdditionActivity.class).setup().get();

        option(game, true).performClick();
        // The score is right minus wrong: 1 - 0 = 1.
        assertEquals("Score= 1", game.binding.score.getText().toString());
        option(game, false).performClick(); // a wrong answer also moves on
        // 1 - 1 = 0.
        assertEquals("Score= 0", game.binding.score.getText().toString());
        assertEquals("1", game.binding.trueScore.getText().toString());
        assertEquals("1", game.binding.falseScore.getText().toString());

        // 59 seconds falls short of the minute, so no score screen starts yet. The next 3 seconds
        // pass the end of the round.
        idle(59000);
        assertNull(shadowOf(game).getNextStartedActivity());
        idle(3000);
        assertEquals("BestScoreActivity", GameState.mode);
        // One score entry per answered question: the right one and the wrong one.
        assertEquals(2, GameState.scoreItems.size());
        ShowScoreAdditionActivity score = openScore(game);
        assertEquals("Correct = 1", score.binding.correctScore.getText().toString());
    }

    @Test
    public void settingsPauseTheMinuteAndSavingWithoutNewRangeGoesOn() {
        BestScoreWithTimeAdditionActivity game = Robolectric.buildActivity(BestScoreWithTimeAdditionActivity.class).setup().get();
        // Ten seconds of the minute are used up.
        idle(10000);
        game.binding.settingAlert.performClick();
        idle(120000); // paused while the dialog is open
        assertNull(shadowOf(game).getNextStartedActivity());

        // Confirming without ticking the range box lets the round go on.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_min_max_alert).performClick();
        // 10 s before the dialog plus 52 s after it make 62 s. That passes the minute only if the
        // clock resumed where it stopped rather than restarting at 60.
        idle(52000);
        assertEquals(ShowScoreAdditionActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
