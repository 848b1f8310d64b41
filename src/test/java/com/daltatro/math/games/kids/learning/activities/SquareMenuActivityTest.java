/*
 * Drives the square menu screen. The helper open taps one button, waits out the button's animation
 * on the main looper, and returns the intent the menu then started. The tests pair each button
 * with the screen it must open, and check that the menu shows the stored square best score and
 * that back finishes the menu.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Square.BestScoreWithTimeSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.MemorySquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.PlayWithTimeSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.QuizSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquareExamActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquareLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquarePracticeActivity;
import com.daltatro.math.games.kids.learning.activities.Square.TrueFalseSquareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SquareMenuActivityTest {

    @Before
    public void sounds() {
        // A one-second length for every sound the menu plays.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Clicks a menu button and returns the intent the menu starts once its wobble is over. */
    public static Intent open(int buttonId) {
        // A fresh menu per call, so getNextStartedActivity sees only this click's intent; it
        // returns null if nothing started in the one second waited.
        SquareMenuActivity menu = Robolectric.buildActivity(SquareMenuActivity.class).setup().get();
        menu.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachButtonStartsItsScreen() {
        // buttons and screens are parallel arrays: index i of one pairs with index i of the other.
        int[] buttons = {R.id.learn, R.id.exam, R.id.practice, R.id.quiz, R.id.true_false,
                R.id.play_with_time, R.id.best_score_in_one_minute, R.id.memory};
        Class<?>[] screens = {SquareLearnActivity.class, SquareExamActivity.class,
                SquarePracticeActivity.class, QuizSquareActivity.class, TrueFalseSquareActivity.class,
                PlayWithTimeSquareActivity.class, BestScoreWithTimeSquareActivity.class,
                MemorySquareActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), open(buttons[i]).getComponent().getClassName());
        }
    }

    @Test
    public void showsTheSquareBestScoreAndBackLeaves() {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        store.setBestSquareScore(7);
        // A different subtraction best is stored too, so the "7" check proves the menu reads the
        // square score and not some other one.
        store.setBestSubtractionScore(3);

        Activity menu = Robolectric.buildActivity(SquareMenuActivity.class).setup().get();
        assertEquals("7", ((TextView) menu.findViewById(R.id.best_score)).getText().toString());

        menu.findViewById(R.id.back_btn).performClick();
        assertTrue(menu.isFinishing());
    }
}
