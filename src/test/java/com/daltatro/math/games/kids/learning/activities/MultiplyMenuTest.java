/*
 * Checks the multiply menu screen. Each of its eight buttons is clicked on a freshly built menu,
 * and the test checks which screen that click asks to start. A second test stores a best score
 * before the menu is created, checks that the menu shows it, and checks that the back button
 * finishes the menu.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daltatro.math.games.kids.learning.activities.Multiply.MemoryMultiplyActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MulLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplayPlayWithTimeActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyBestScoreWithTimeActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyExamActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.PracticeMulActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.QuizMultiplyActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.TrueFalseMultiplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MultiplyMenuTest {

    @Before
    public void sounds() {
        // Robolectric's shadow player needs media info for every data source the screen plays.
        // This gives each source a length of 1000 ms and no preparation delay, so the menu's
        // sounds load without error.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Builds a new menu on each call, so no earlier click can affect the next one. It idles the
     * main looper for 1000 ms so that a start posted after a short delay is still caught. It then
     * returns the class name from the next started intent. A button that starts nothing makes the
     * component lookup throw a NullPointerException.
     */
    private static String opened(Function<MultiplyMenuActivity, View> button) {
        MultiplyMenuActivity menu = Robolectric.buildActivity(MultiplyMenuActivity.class).setup().get();
        button.apply(menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent started = shadowOf(menu).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(MulLearnActivity.class.getName(), opened(m -> m.binding.learn));
        assertEquals(MultiplyExamActivity.class.getName(), opened(m -> m.binding.exam));
        assertEquals(PracticeMulActivity.class.getName(), opened(m -> m.binding.practice));
        assertEquals(QuizMultiplyActivity.class.getName(), opened(m -> m.binding.quiz));
        assertEquals(TrueFalseMultiplyActivity.class.getName(), opened(m -> m.binding.trueFalse));
        assertEquals(MultiplayPlayWithTimeActivity.class.getName(), opened(m -> m.binding.playWithTime));
        assertEquals(MultiplyBestScoreWithTimeActivity.class.getName(), opened(m -> m.binding.bestScore));
        assertEquals(MemoryMultiplyActivity.class.getName(), opened(m -> m.binding.memory));
    }

    @Test
    public void menuShowsTheKeptBestScoreAndBackLeaves() {
        // The score is stored before the menu is built, because the menu is expected to read it
        // during setup and show it as plain text.
        new ProgressStore(RuntimeEnvironment.getApplication()).setBestMultiplyScore(7);
        MultiplyMenuActivity menu = Robolectric.buildActivity(MultiplyMenuActivity.class).setup().get();

        assertEquals("7", menu.binding.multiplyScore.getText().toString());
        // A click on back is expected to finish the menu, not to open another screen.
        menu.binding.backButton.performClick();
        assertEquals(true, menu.isFinishing());
    }
}
