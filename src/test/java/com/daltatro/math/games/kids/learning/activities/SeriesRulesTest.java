/*
 * Checks the rules behind the series games, using helpers from SeriesGamesTest. Deals are dealt
 * again over three rounds and must hold distinct numbers in each game's range: 1 to 30 for the
 * order games and 1 to 50 for largest and smallest. At level 11, the sequence game must show the
 * numbers 11 to 20. A value that is right for one slot must be refused on other slots.
 */
package com.daltatro.math.games.kids.learning.activities;

import static com.daltatro.math.games.kids.learning.activities.SeriesGamesTest.drop;
import static com.daltatro.math.games.kids.learning.activities.SeriesGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.SeriesGamesTest.sortedCards;
import static com.daltatro.math.games.kids.learning.activities.SeriesGamesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.data.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class SeriesRulesTest {

    @Before
    public void setUp() {
        // All media gets 1000 ms of info, so each game's sound players can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A TreeSet drops duplicates, so its size equals the number of ids only when all values
     * differ. Its first and last elements are the minimum and the maximum. For example, values 4,
     * 4, 9 give a size of 2 instead of 3, and the check fails.
     */
    static void assertDistinctInRange(Activity a, int[] ids, int max) {
        TreeSet<Integer> seen = new TreeSet<>();
        for (int id : ids) seen.add(Integer.parseInt(text(a, id)));
        assertEquals(ids.length, seen.size());
        assertTrue(seen.first() >= 1 && seen.last() <= max);
    }

    @Test
    public void everyGameDealsDistinctNumbersInItsRange() {
        int[] three = {R.id.num_one, R.id.num_two, R.id.num_three};
        // Deals are random, so three rounds give more deals a chance to break the rule.
        for (int round = 0; round < 3; round++) {
            assertDistinctInRange(Robolectric.buildActivity(AscOrder.class).setup().get(), SeriesGamesTest.CARDS, 30);
            assertDistinctInRange(Robolectric.buildActivity(DescOrder.class).setup().get(), SeriesGamesTest.CARDS, 30);
            Activity largest = Robolectric.buildActivity(LargestActivity.class).setup().get();
            Activity smallest = Robolectric.buildActivity(SmallestActivity.class).setup().get();
            // The largest and smallest games show their numbers 500 ms after opening.
            idle(500);
            assertDistinctInRange(largest, three, 50);
            assertDistinctInRange(smallest, three, 50);
        }

        // With the level set to 11, tileShowing throws unless every number from 11 to 20 is on a
        // tile.
        GameState.currentLevel = 11;
        Activity sequence = Robolectric.buildActivity(NumberInSequence.class).setup().get();
        for (int n = 11; n <= 20; n++) SeriesGamesTest.tileShowing(sequence, n);
    }

    @Test
    public void orderGamesRefuseARightNumberOnAnotherSlot() {
        AscOrder asc = Robolectric.buildActivity(AscOrder.class).setup().get();
        int[] sorted = sortedCards(asc);
        // The second-smallest value is refused both on the first slot and on the third slot, so
        // nothing is placed.
        asc.draggedValue = sorted[1];
        drop(asc.findViewById(SeriesGamesTest.SLOTS[0]));
        drop(asc.findViewById(SeriesGamesTest.SLOTS[2]));
        assertEquals(0, asc.placedCount);

        DescOrder desc = Robolectric.buildActivity(DescOrder.class).setup().get();
        sorted = sortedCards(desc);
        // The second-largest value is refused on the first slot. It is taken on the second slot
        // even while the first slot is still empty, which sets placedCount to 1.
        desc.draggedValue = sorted[3];
        drop(desc.findViewById(SeriesGamesTest.SLOTS[0]));
        drop(desc.findViewById(SeriesGamesTest.SLOTS[1]));
        assertEquals(String.valueOf(sorted[3]), text(desc, SeriesGamesTest.SLOTS[1]));
        assertEquals(1, desc.placedCount);
    }
}
