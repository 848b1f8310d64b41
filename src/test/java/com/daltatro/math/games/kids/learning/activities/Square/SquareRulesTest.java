/*
 * Checks three rules of the square games by driving real screens: how the score screen judges and
 * keeps a best score, how the settings dialog affects the one-minute clock, and how a chosen
 * number range limits the practice questions. The helpers fromMenu, idle, number, text and
 * scoreScreen come from SquareGamesTest. Score state passes to the score screen through static
 * fields of SquareScoreStore, and the best score persists through ProgressStore.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

import static com.daltatro.math.games.kids.learning.activities.Square.SquareGamesTest.fromMenu;
import static com.daltatro.math.games.kids.learning.activities.Square.SquareGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.Square.SquareGamesTest.number;
import static com.daltatro.math.games.kids.learning.activities.Square.SquareGamesTest.scoreScreen;
import static com.daltatro.math.games.kids.learning.activities.Square.SquareGamesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.SquareMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules the square modes rest on: the kept best score, the paused clock, the chosen range. */
@RunWith(RobolectricTestRunner.class)
public class SquareRulesTest {

    @Before
    public void sounds() {
        // Every media player gets a 100,000 ms length, so the screens' sounds play for as long as
        // any test here runs.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    /**
     * The score screen reads SquareScoreStore's static fields when it is built, so they must be
     * set before buildActivity. Because they are static, each call overwrites what the last one
     * left.
     */
    static String bestScoreText(int right, int wrong) {
        SquareScoreStore.mode = "BestScoreActivity";
        SquareScoreStore.correctTotal = right;
        SquareScoreStore.wrongTotal = wrong;
        return text(Robolectric.buildActivity(ShowScoreSquareActivity.class).setup().get(), R.id.best_score);
    }

    @Test
    public void bestScoreIsKeptUntilBeatenAndShownOnTheMenu() {
        // Worked case with a stored best of 5, where the kept score is right minus wrong: 3-1=2
        // falls short ("Ohh !"), 6-1=5 only ties and leaves 5 stored ("So Close..!"), and 9-1=8
        // beats it and stores 8 ("Great..!").
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        store.setBestSquareScore(5);

        assertTrue(bestScoreText(3, 1).startsWith("Ohh !"));
        assertTrue(bestScoreText(6, 1).startsWith("So Close..!"));
        assertEquals(5, store.getBestSquareScore());
        assertTrue(bestScoreText(9, 1).startsWith("Great..!"));
        assertEquals(8, store.getBestSquareScore());

        // The menu is built after the record changed, so it has to read 8 back from ProgressStore.
        SquareMenuActivity menu = Robolectric.buildActivity(SquareMenuActivity.class).setup().get();
        assertEquals("8", text(menu, R.id.best_score));
    }

    @Test
    public void settingsDialogStopsTheOneMinuteClockUntilClosed() {
        // Clock arithmetic: 10 s run before the dialog opens, and the 70 s while it is open would
        // end a running one-minute round. 50 s after closing makes 60 s of play with no end yet,
        // and 2 s more passes the minute.
        BestScoreWithTimeSquareActivity game =
                fromMenu(BestScoreWithTimeSquareActivity.class, R.id.best_score_in_one_minute);
        idle(10000);
        game.findViewById(R.id.setting_alert).performClick();
        idle(70000);
        assertFalse(game.isFinishing());

        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();
        idle(50000);
        assertFalse(game.isFinishing());
        idle(2000);
        scoreScreen(game);
    }

    @Test
    public void settingsClosedWithOkLeaveTheClockRunning() {
        // Confirming the dialog at once with OK must not stop the clock: 62 s later the round is
        // over.
        BestScoreWithTimeSquareActivity game =
                fromMenu(BestScoreWithTimeSquareActivity.class, R.id.best_score_in_one_minute);
        game.findViewById(R.id.setting_alert).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_min_max_alert).performClick();
        idle(62000);
        scoreScreen(game);
    }

    @Test
    public void practiceAsksOnlyNumbersFromTheChosenRange() {
        // Range 3 to 4: the checkbox enables the range and the two seek bars set the maximum and
        // minimum before OK applies it.
        SquarePracticeActivity practice = fromMenu(SquarePracticeActivity.class, R.id.practice);
        practice.findViewById(R.id.setting_alert).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
        ((SeekBar) settings.findViewById(R.id.maximum_seekBar)).setProgress(4);
        ((SeekBar) settings.findViewById(R.id.minimum_seekBar)).setProgress(3);
        settings.findViewById(R.id.ok_min_max_alert).performClick();

        // Ten questions, each answered right with n*n, so the score screen must show 10 right and
        // 0 wrong.
        for (int q = 0; q < 10; q++) {
            int n = number(practice, R.id.digit_1);
            assertTrue(n == 3 || n == 4);
            SquareGamesTest.tapOption(practice, String.valueOf(n * n), true);
            idle(1000);
        }
        SquareGamesTest.assertCounts(scoreScreen(practice), 10, 0);
    }
}
