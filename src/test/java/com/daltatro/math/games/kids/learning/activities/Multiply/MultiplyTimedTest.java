/*
 * Robolectric tests of the timed multiplication games. They cover the per-question timer in the
 * play-with-time true/false game, the one-minute best-score game scored as right minus wrong, the
 * best score stored by ProgressStore, a double tap on the last answer, and the settings dialog.
 * The helpers come from MultiplyGamesTest. Every media source gets a 600-second clip, so long
 * idles do not keep replaying sounds.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.number;
import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.open;
import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.optionWith;
import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.optionWithout;
import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.results;
import static com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyGamesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MultiplyTimedTest {

    @Before
    public void sounds() {
        // Clips longer than the waits below: with a looping one-second clip, idleFor did not
        // get through the minute in any useful time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void playWithTimeCountsARightAnswerAndAnEndedTimerAsWrong() {
        // Which layout is right comes from the game's own label for the current question, not from
        // the numbers shown.
        MultiplayPlayWithTimeActivity game = open(MultiplayPlayWithTimeActivity.class);
        // The game's own label: a "False" statement's random value can equal the product.
        boolean statementTrue = "True".equals(game.currentQuestion.getTrueOrFalse());
        (statementTrue ? game.binding.trueLayout : game.binding.falseLayout).performClick();
        // The right tap raises the true score to 1. After a one-second idle, question 2 is shown.
        assertEquals("1", game.binding.trueScore.getText().toString());
        idle(1000);
        assertEquals("2 / 10", game.binding.score.getText().toString());

        // Question 2 is left alone until its 21 seconds run out.
        idle(21000);

        // Question 2 was left unanswered for 21 seconds and counted wrong. The game moved on to
        // question 3 and stored record 1 with choice "false".
        assertEquals("1", game.binding.falseScore.getText().toString());
        assertEquals("3 / 10", game.binding.score.getText().toString());
        assertEquals("false", GameStats.trueFalseAnswers.get(1).getChoice());
    }

    @Test
    public void bestScoreCountsRightMinusWrongUntilTheMinuteEnds() {
        // The stored best is reset to 0, so the score of 1 earned below becomes the new best.
        new ProgressStore(RuntimeEnvironment.getApplication()).setBestMultiplyScore(0);
        MultiplyBestScoreWithTimeActivity game = open(MultiplyBestScoreWithTimeActivity.class);
        // Answers 1 and 3 are right and answer 2 is wrong. There is no idle between taps, because
        // each pass reads a new product and expects the next question to be there already.
        for (int answer = 1; answer <= 3; answer++) {
            TextView[] options = {game.binding.optionOne, game.binding.optionTwo,
                    game.binding.optionThree, game.binding.optionFour};
            String product = "" + number(game.binding.digitOne) * number(game.binding.digitTwo);
            (answer == 2 ? optionWithout(product, options) : optionWith(product, options)).performClick();
        }
        assertEquals("2", game.binding.trueScore.getText().toString());
        assertEquals("1", game.binding.falseScore.getText().toString());
        // 2 right minus 1 wrong gives 1.
        assertEquals("Score= 1", game.binding.score.getText().toString());

        // 61 seconds passes the one-minute limit, so the game ends and starts the score screen.
        idle(61000);

        ShowScoreMulActivity score = results(game);
        // The game itself stores "BestScoreActivity" as gameType, and that makes the score screen
        // show the best-score layout.
        assertEquals("BestScoreActivity", GameStats.gameType);
        assertEquals(View.VISIBLE, score.binding.bestScoreLayout.getVisibility());
        assertTrue(score.binding.bestScore.getText().toString().startsWith("Great..!"));
        assertEquals(1, new ProgressStore(score).getBestMultiplyScore());
    }

    @Test
    public void aLowerScoreKeepsTheBestAndTiesAreSaidSo() {
        // With a stored best of 5, the counts 4 and 1 give 4 − 1 = 3. The best stays 5, and the
        // text shows "= 5\nYour Score= 3".
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        store.setBestMultiplyScore(5);
        GameStats.gameType = "BestScoreActivity";
        GameStats.correctCount = 4;
        GameStats.wrongCount = 1;

        ShowScoreMulActivity lower = open(ShowScoreMulActivity.class);
        assertEquals(5, store.getBestMultiplyScore());
        assertTrue(lower.binding.bestScore.getText().toString().contains("= 5\nYour Score= 3"));

        // 5 − 0 = 5 equals the stored best, which gives the "So Close" text and leaves the best at
        // 5.
        GameStats.correctCount = 5;
        GameStats.wrongCount = 0;
        ShowScoreMulActivity tie = open(ShowScoreMulActivity.class);
        assertTrue(tie.binding.bestScore.getText().toString().startsWith("So Close"));
        assertEquals(5, store.getBestMultiplyScore());
    }

    @Test
    public void aDoubleTapOnTheLastRightAnswerOpensTheScoreOnce() {
        MultiplayPlayWithTimeActivity game = open(MultiplayPlayWithTimeActivity.class);
        for (int question = 1; question <= 10; question++) {
            // The right layout is re-read for each question from the game's label.
            View right = "True".equals(game.currentQuestion.getTrueOrFalse())
                    ? game.binding.trueLayout : game.binding.falseLayout;
            right.performClick();
            if (question == 10) {
                // Only the tenth answer is tapped twice. The two reads below find one score-screen
                // intent, then nothing.
                right.performClick();
            }
            idle(1000);
        }

        assertEquals(ShowScoreMulActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void settingsLeftUntickedKeepTheMinuteRunning() {
        MultiplyBestScoreWithTimeActivity game = open(MultiplyBestScoreWithTimeActivity.class);
        // The settings dialog is confirmed with nothing ticked. The minute keeps running, so the
        // score screen still starts after 61 seconds.
        game.binding.settingAlert.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_min_max_alert).performClick();

        idle(61000);

        assertEquals(ShowScoreMulActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
