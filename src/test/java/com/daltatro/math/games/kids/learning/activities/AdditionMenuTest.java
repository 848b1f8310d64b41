/*
 * Checks AdditionMenuActivity under Robolectric. Each of its eight buttons must lock the menu and
 * open its screen within a second of the click. Its endless swing animations must stop once the
 * menu is destroyed. It must show the stored best addition score and finish on back. setUp gives
 * every clip a ten-minute duration before any player is created, and each test builds its own
 * activity.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.daltatro.math.games.kids.learning.activities.Addtion.Addition;
import com.daltatro.math.games.kids.learning.activities.Addtion.AdditionPractice;
import com.daltatro.math.games.kids.learning.activities.Addtion.BestScoreWithTimeAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.ExamAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.MemoryAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.PlayWithTimeAddtionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.QuizAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.TrueFalseAdditionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdditionMenuTest {

    @Before
    public void setUp() {
        // Ten-minute clips: a looping one-second clip makes the shadow player flood the looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheSwing() {
        ActivityController<AdditionMenuActivity> controller = Robolectric.buildActivity(AdditionMenuActivity.class).setup();
        AdditionMenuActivity menu = controller.get();
        // buttons and screens are parallel arrays: buttons[i] must open screens[i], so both orders
        // must change together.
        View[] buttons = {menu.binding.learn, menu.binding.exam, menu.binding.practice, menu.binding.quiz,
                menu.binding.trueFalse, menu.binding.playWithTime, menu.binding.bestScoreInOneMinute, menu.binding.memory};
        Class<?>[] screens = {Addition.class, ExamAdditionActivity.class, AdditionPractice.class, QuizAdditionActivity.class,
                TrueFalseAdditionActivity.class, PlayWithTimeAddtionActivity.class, BestScoreWithTimeAdditionActivity.class,
                MemoryAdditionActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // learn and memory are the first and last buttons, so checking both after each click
            // covers the lock across the whole menu.
            buttons[i].performClick();
            // every button is locked until the chosen screen has opened and the menu resumes
            assertTrue(!menu.binding.memory.isEnabled() && !menu.binding.learn.isEnabled());
            // One second covers the delay between the click and the screen opening.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // Pausing and resuming stands in for coming back from the opened screen; the clicked
            // button must be enabled again afterwards.
            controller.pause().resume();
            assertTrue(buttons[i].isEnabled());
        }
    }

    /** With the choreographer paused, each idle runs about one animation frame. */
    private static void idleInFrames(int millis) {
        // Steps in 100 ms slices. For example, 3500 ms runs 35 idles, each advancing about one
        // frame while the choreographer is paused.
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theEndlessSwingsStopWhenTheMenuIsDestroyed() {
        // Frames follow the clock instead of playing each animation to its end on every idle.
        ShadowChoreographer.setPaused(true);
        ActivityController<AdditionMenuActivity> controller = Robolectric.buildActivity(AdditionMenuActivity.class).setup();
        View learn = controller.get().binding.learn;
        idleInFrames(3500);
        // After 3.5 s the swings are running. Destroying the menu must freeze the rotation, so 300
        // ms later it must not have changed.
        controller.pause().stop().destroy();
        float rotation = learn.getRotation();
        idleInFrames(300);
        assertEquals(rotation, learn.getRotation(), 0f);

        // left within the first three seconds, the swings never start
        controller = Robolectric.buildActivity(AdditionMenuActivity.class).setup();
        learn = controller.get().binding.learn;
        // Destroyed right after setup, before the three seconds pass, so after 4 s more the
        // rotation must still be 0.
        controller.pause().stop().destroy();
        idleInFrames(4000);
        assertEquals(0f, learn.getRotation(), 0f);
    }

    @Test
    public void showsTheStoredBestScoreAndBackLeaves() {
        // Stored before the activity is built, so the menu reads 7 when it is created.
        new ProgressStore(RuntimeEnvironment.getApplication()).setBestAdditionScore(7);
        AdditionMenuActivity menu = Robolectric.buildActivity(AdditionMenuActivity.class).setup().get();

        assertEquals("7", menu.binding.bestScore.getText().toString());
        menu.binding.backBtn.performClick();
        assertTrue(menu.isFinishing());
    }
}
