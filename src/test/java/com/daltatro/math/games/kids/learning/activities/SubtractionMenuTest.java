/*
 * Checks the subtraction menu under Robolectric: that each of its eight buttons starts its own
 * game screen, that it shows the stored best score, and that back closes it.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Subtraction.BestScoreWithTimeSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.ExamSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PlayWithTimeSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PracticeSubstration;
import com.daltatro.math.games.kids.learning.activities.Subtraction.QuizSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.Substract;
import com.daltatro.math.games.kids.learning.activities.Subtraction.SubtractionMemoryActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.TrueFalseSubtractionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SubtractionMenuTest {

    @Before
    public void setUp() {
        // Every sound the menu loads reports a 1000 ms length, so Robolectric's media player can
        // prepare and play it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Paired by index with screens, so the order of the two arrays must match.
        int[] buttons = {R.id.learn, R.id.exam, R.id.practice, R.id.quiz, R.id.true_false,
                R.id.play_with_time, R.id.best_score_in_one_minute, R.id.memory};
        Class<?>[] screens = {Substract.class, ExamSubtractionActivity.class,
                PracticeSubstration.class, QuizSubtractionActivity.class,
                TrueFalseSubtractionActivity.class, PlayWithTimeSubtractionActivity.class,
                BestScoreWithTimeSubtractionActivity.class, SubtractionMemoryActivity.class};
        ActivityController<SubtractionMenuActivity> controller =
                Robolectric.buildActivity(SubtractionMenuActivity.class).setup();
        SubtractionMenuActivity menu = controller.get();

        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Advances the clock by a second in case the screen is started only after a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Pausing and resuming brings the menu back as if returning from the game, so the next
            // button can start its own screen.
            controller.pause().resume(); // back on the menu: its buttons work again
        }
    }

    @Test
    public void showsTheStoredBestScoreAndBackLeaves() {
        // Written before the menu is built, so the menu reads 7 when it starts.
        new ProgressStore(RuntimeEnvironment.getApplication())
                .setBestSubtractionScore(7);
        SubtractionMenuActivity menu = Robolectric.buildActivity(SubtractionMenuActivity.class).setup().get();

        // The value 7 shows the menu reads the best score from ProgressStore and prints it as a
        // bare number.
        assertEquals("7", ((TextView) menu.findViewById(R.id.best_score)).getText().toString());
        menu.findViewById(R.id.back_btn).performClick();
        assertTrue(menu.isFinishing());
    }
}
