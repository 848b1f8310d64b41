/*
 * Checks the sticker album screen: which tab's sticker group is visible, and how stored add-stage
 * attempts light stickers at full opacity while the rest stay dim. Stickers.selectedSticker is
 * static and decides the opening tab, so it is reset to 0 before every test.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.daltatro.math.games.kids.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    @Before
    public void openOnAddTab() {
        // Static state outlives one test; without this reset, a tab chosen in another test would
        // set which group opens.
        Stickers.selectedSticker = 0;
    }

    @Test
    public void albumOpensOnTheChosenTab() {
        Stickers stickers = Robolectric.buildActivity(Stickers.class).setup().get();

        assertEquals(View.VISIBLE, stickers.binding.addStickers.getVisibility());
        assertEquals(View.INVISIBLE, stickers.binding.subStickers.getVisibility());
        assertEquals(View.INVISIBLE, stickers.binding.comStickers.getVisibility());
    }

    @Test
    public void sevenAddAttemptsLightTwoStickers() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        // Seven add-stage attempts must light exactly the first two add stickers. The third stays
        // at 0.3, and the first subtraction sticker, with no subtraction attempts, stays dim too.
        for (int i = 0; i < 7; i++) {
            progress.incrementAddStageAttempts();
        }

        Stickers stickers = Robolectric.buildActivity(Stickers.class).setup().get();

        assertEquals(1.0f, stickers.binding.addStickers.getChildAt(0).getAlpha(), 0f);
        assertEquals(1.0f, stickers.binding.addStickers.getChildAt(1).getAlpha(), 0f);
        assertEquals(0.3f, stickers.binding.addStickers.getChildAt(2).getAlpha(), 0.001f);
        assertEquals(0.3f, stickers.binding.subStickers.getChildAt(0).getAlpha(), 0.001f);
    }

    @Test
    public void subTabShowsOnlyTheSubGroup() {
        Stickers stickers = Robolectric.buildActivity(Stickers.class).setup().get();

        // The sub tab shows only its group and is drawn at full opacity, while the add tab drops
        // to 0.5.
        stickers.findViewById(R.id.sub_tab).performClick();

        assertEquals(View.INVISIBLE, stickers.binding.addStickers.getVisibility());
        assertEquals(View.VISIBLE, stickers.binding.subStickers.getVisibility());
        assertEquals(View.INVISIBLE, stickers.binding.comStickers.getVisibility());
        assertEquals(1.0f, stickers.binding.subTab.getAlpha(), 0f);
        assertEquals(0.5f, stickers.binding.addTab.getAlpha(), 0f);
    }
}
