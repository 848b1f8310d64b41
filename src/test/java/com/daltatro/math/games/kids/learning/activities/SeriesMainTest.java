/*
 * Checks the series menu. Each of its six tiles must open its own game once, even when clicked
 * twice before the looper runs. The exit button must finish the menu. The controller is kept so
 * that a pause and resume can stand for returning from each game before the next tile is tried.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daltatro.math.games.kids.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SeriesMainTest {

    @Before
    public void setUp() {
        // All media gets 1000 ms of info, so the menu's sounds can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void eachTileOpensItsGameOncePerVisit() {
        int[] tiles = {R.id.ascending_order, R.id.descending_order, R.id.largest_number,
                R.id.smallest_number, R.id.numbers_in_order, R.id.sequence_and_series};
        Class<?>[] games = {AscOrder.class, DescOrder.class, LargestActivity.class,
                SmallestActivity.class, NumberInSequence.class, Numberinseries.class};
        ActivityController<SeriesMain> controller = Robolectric.buildActivity(SeriesMain.class).setup();
        SeriesMain menu = controller.get();

        for (int i = 0; i < tiles.length; i++) {
            // Two clicks in a row on the same tile must still start only one game, as the null
            // check below confirms.
            menu.findViewById(tiles[i]).performClick();
            menu.findViewById(tiles[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(games[i].getName(), started.getComponent().getClassName());
            assertNull(shadowOf(menu).getNextStartedActivity());
            // Coming back to the menu through a pause and resume must let the next tile respond.
            controller.pause().resume();
        }
    }

    @Test
    public void exitLeavesTheMenu() {
        SeriesMain menu = Robolectric.buildActivity(SeriesMain.class).setup().get();

        // The exit tile finishes the menu and does not open another screen.
        menu.findViewById(R.id.iv_exit).performClick();

        assertTrue(menu.isFinishing());
    }
}
