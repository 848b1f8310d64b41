/*
 * Checks that each button on the decimal menu starts its matching game screen and that the back
 * button finishes the menu. The two arrays pair by index, button i with screen i. After each click
 * the started intent is taken from Robolectric's queue and compared by class name. A pause and
 * resume then returns the menu to its state before the next button is tried.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.BestScoreWithTimeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.ExamDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.LearnDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.MemoryDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.PlayWithTimeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.PracticeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.QuizDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.TrueFalseDecimalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DecimalMenuTest {

    @Before
    public void setUp() {
        // One-second clips are enough here because no step waits longer than one second at a time.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachButtonOpensItsScreenAndBackLeaves() {
        ActivityController<DecimalMenuActivity> controller = Robolectric.buildActivity(DecimalMenuActivity.class).setup();
        DecimalMenuActivity menu = controller.get();
        int[] buttons = {R.id.learn, R.id.exam, R.id.practice, R.id.quiz, R.id.true_false,
                R.id.play_with_time, R.id.best_score_in_one_minute, R.id.memory};
        Class<?>[] screens = {LearnDecimalActivity.class, ExamDecimalActivity.class,
                PracticeDecimalActivity.class, QuizDecimalActivity.class, TrueFalseDecimalActivity.class,
                PlayWithTimeDecimalActivity.class, BestScoreWithTimeDecimalActivity.class,
                MemoryDecimalActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the start
        // caused by its own click.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Runs any work the click posted within one second before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Coming back from the screen enables the buttons again.
            controller.pause().resume();
        }

        // With every screen tried, the back button must finish the menu itself.
        menu.findViewById(R.id.back_btn).performClick();
        assertTrue(menu.isFinishing());
    }
}
