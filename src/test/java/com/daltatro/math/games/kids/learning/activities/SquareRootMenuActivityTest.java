/*
 * Drives the square root menu screen. Buttons are looked up by name as public fields of the menu's
 * view binding, clicked, and given a second of main-looper time before the started intent is read
 * and matched to its expected game. A second test checks the stored best score display and the
 * back button.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltatro.math.games.kids.learning.activities.Exponential.BestScoreWithTimeSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.MemorySquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.PlayWithTimeSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.QuizSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootExamActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootPracticeActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.TrueFalseSquareRootActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SquareRootMenuActivityTest {

    @Before
    public void setUp() {
        // A one-second length for every sound the menu plays.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachButtonOpensItsGameAfterTheSwing() {
        // Each pair holds a binding field name and the activity that button must start; the name
        // also labels a failing assertion.
        Object[][] buttons = {
                {"learn", SquareRootLearnActivity.class}, {"exam", SquareRootExamActivity.class},
                {"practice", SquareRootPracticeActivity.class}, {"quiz", QuizSquareRootActivity.class},
                {"trueFalse", TrueFalseSquareRootActivity.class}, {"playWithTime", PlayWithTimeSquareRootActivity.class},
                {"bestScoreInOneMinute", BestScoreWithTimeSquareRootActivity.class}, {"memory", MemorySquareRootActivity.class}};
        for (Object[] b : buttons) {
            // A new menu per button, so the intent read after the click can only be this button's.
            SquareRootMenuActivity menu = Robolectric.buildActivity(SquareRootMenuActivity.class).setup().get();
            View button = button(menu, (String) b[0]);
            button.performClick();
            // The start waits for the button's swing, so one second of looper time passes before
            // the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals((String) b[0], ((Class<?>) b[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void showsStoredBestAndBackLeaves() {
        new ProgressStore(org.robolectric.RuntimeEnvironment.getApplication()).setBestSquareRootScore(7);
        SquareRootMenuActivity menu = Robolectric.buildActivity(SquareRootMenuActivity.class).setup().get();
        // The binding's bestScore view must show the best stored in ProgressStore just before the
        // menu was built.
        assertEquals("7", menu.binding.bestScore.getText().toString());
        menu.binding.backBtn.performClick();
        assertTrue(menu.isFinishing());
    }

    /**
     * Reads a public field of the binding by reflection; a misspelled or missing field turns into
     * an AssertionError that fails the test.
     */
    private static View button(SquareRootMenuActivity menu, String name) {
        try {
            return (View) menu.binding.getClass().getField(name).get(menu.binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
