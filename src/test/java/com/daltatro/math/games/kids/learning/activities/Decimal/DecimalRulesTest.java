/*
 * Robolectric tests for three decimal-game rules. A timed question that runs out counts as wrong
 * and the game moves on. Pausing with the settings dialog open leaves no second countdown. The
 * one-minute round ends on a results screen that keeps the higher best score. Each test builds the
 * activity, advances the paused main looper's clock through DecimalTestSupport.idle and reads the
 * score views as text; the last test also sets the static GameSession counters itself before
 * building a fresh results screen.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.click;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.idle;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.number;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.option;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.DecimalMenuActivity;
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
public class DecimalRulesTest {

    /**
     * Each clip reports 600000 ms, ten minutes, far longer than the longest 61 s wait in these
     * tests.
     */
    @Before
    public void setUp() {
        // Long sounds: a short looping one keeps the paused looper busy over a long wait.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void playWithTimeCountsARunOutQuestionAsWrongAndMovesOn() {
        PlayWithTimeDecimalActivity game = Robolectric.buildActivity(PlayWithTimeDecimalActivity.class).setup().get();
        // The wait is long enough for the first question alone to time out: one wrong, none right,
        // and the counter already on question 2.
        idle(21000);

        assertEquals("1", text(game, R.id.false_score));
        assertEquals("0", text(game, R.id.true_score));
        assertEquals("2 / 10", text(game, R.id.score));
    }

    @Test
    public void playWithTimeKeepsOneTimerWhenPausedWithTheSettingsOpen() {
        ActivityController<PlayWithTimeDecimalActivity> controller =
                Robolectric.buildActivity(PlayWithTimeDecimalActivity.class).setup();
        PlayWithTimeDecimalActivity game = controller.get();
        // Opens the settings dialog 5 s in, then pauses and resumes the activity while the dialog
        // still shows, and only then closes it; a resume that started another countdown would time
        // out extra questions in the wait below.
        idle(5000);
        click(game, R.id.setting_alert);
        controller.pause().resume();
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();

        // The paused countdown ends about 17 s later; only the first question runs out of time.
        idle(22000);

        assertEquals("1", text(game, R.id.false_score));
        assertEquals("2 / 10", text(game, R.id.score));
    }

    @Test
    public void bestScoreMinuteEndsOnTheResultsScreenWhichKeepsTheBest() {
        // The store is built on the application context, so the best score seeded here is the one
        // the results screen and menu read later.
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        store.setBestDivideScore(5);
        BestScoreWithTimeDecimalActivity game = Robolectric.buildActivity(BestScoreWithTimeDecimalActivity.class).setup().get();
        // Answers the first question right by picking the option equal to digit_1 + digit_2.
        // BigDecimal.compareTo ignores scale, so 0.5 and 0.50 still match.
        click(game, option(game, number(game, R.id.digit_1).add(number(game, R.id.digit_2)), true,
                R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4));

        // 61 s passes the one-minute limit, so the game starts its results screen.
        idle(61000);

        // A score of 1 does not beat the kept 5.
        ShowScoreDecimalActivity score = DecimalGamesTest.results(game, "BestScoreActivity");
        assertEquals("Correct = 1", text(score, R.id.correct_score));
        assertTrue(text(score, R.id.best_score).endsWith("= 5\nYour Score= 1"));
        assertEquals(5, store.getBestDivideScore());

        // Nine right and one wrong make 8, a new best, which the menu then shows.
        GameSession.correctCount = 9;
        GameSession.wrongCount = 1;
        score = Robolectric.buildActivity(ShowScoreDecimalActivity.class).setup().get();
        assertTrue(text(score, R.id.best_score).contains("New Best Record"));
        assertEquals(8, store.getBestDivideScore());
        DecimalMenuActivity menu = Robolectric.buildActivity(DecimalMenuActivity.class).setup().get();
        assertEquals("8", text(menu, R.id.best_score));
    }
}
