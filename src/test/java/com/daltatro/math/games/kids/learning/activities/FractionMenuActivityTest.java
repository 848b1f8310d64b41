/*
 * Robolectric test of the fraction menu. Each of the four operation buttons, clicked on a freshly
 * built menu, must start the matching fraction game activity. The back button must finish the
 * menu. Before the test, every media source is given a fake one-second clip.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.daltatro.math.games.kids.learning.activities.Fractions.FractionAddActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionMultiplicationActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionSubtractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FractionMenuActivityTest {

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. This
        // provider answers every source with a 1000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachButtonOpensItsOperation() {
        // A new menu is built on each pass, so getNextStartedActivity returns only the intent
        // started by that pass's click.
        for (int i = 0; i < 4; i++) {
            FractionMenuActivity menu = Robolectric.buildActivity(FractionMenuActivity.class).setup().get();
            View[] buttons = {menu.binding.addButton, menu.binding.subtractButton,
                    menu.binding.multiplicationButton, menu.binding.divisionButton};
            Class<?>[] screens = {FractionAddActivity.class, FractionSubtractActivity.class,
                    FractionMultiplicationActivity.class, FractionDivisionActivity.class};
            buttons[i].performClick();
            // Runs the main-looper tasks due within the next second, so a start that the click
            // posts with a delay has happened before the assertion.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The back button is checked on its own menu, after the four start checks.
        FractionMenuActivity menu = Robolectric.buildActivity(FractionMenuActivity.class).setup().get();
        menu.binding.backBtn.performClick();
        assertTrue(menu.isFinishing());
    }
}
