/*
 * Robolectric tests of the division menu: each of its eight buttons must start its own division
 * activity, the back button must finish the menu, and the best division score stored in
 * ProgressStore must appear on the menu once it is built. The buttons are tapped one after another
 * on a single menu instance, which is paused and resumed between taps.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.BestScoreInOneMinuteDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.ExamDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.LearnDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.MemoryDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.PlayWithTimeDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.PracticeDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.QuizDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.TrueFalseDivisionActivity;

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
public class DivisionMenuTest {

    @Before
    public void setUp() {
        // Every media source reports a one-second clip, so any player the menu starts has a finite
        // length.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Button ids and expected activity classes are matched by index; adding a button means
        // adding an entry to both arrays at the same place.
        int[] buttons = {R.id.learn, R.id.exam, R.id.practice, R.id.quiz, R.id.true_false,
                R.id.play_with_time, R.id.best_score_in_one_minute, R.id.memory};
        Class<?>[] screens = {LearnDivisionActivity.class, ExamDivisionActivity.class,
                PracticeDivisionActivity.class, QuizDivisionActivity.class, TrueFalseDivisionActivity.class,
                PlayWithTimeDivisionActivity.class, BestScoreInOneMinuteDivisionActivity.class,
                MemoryDivisionActivity.class};
        ActivityController<DivisionMenuActivity> controller =
                Robolectric.buildActivity(DivisionMenuActivity.class).setup();
        DivisionMenuActivity menu = controller.get();
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // A second of main-looper time passes before the started intent is read, so a launch
            // that is posted with a delay is also seen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // getNextStartedActivity consumes the intent, so each pass sees only the launch from
            // its own tap.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Coming back from the game enables the buttons again.
            controller.pause().resume();
        }
        menu.findViewById(R.id.back_btn).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void showsTheDivisionBestScore() {
        // The score is written before the menu is built, so the menu created by setup can show it.
        new ProgressStore(RuntimeEnvironment.getApplication()).setBestDivideScore(7);

        DivisionMenuActivity menu = Robolectric.buildActivity(DivisionMenuActivity.class).setup().get();

        assertEquals("7", ((TextView) menu.findViewById(R.id.best_score)).getText().toString());
    }
}
