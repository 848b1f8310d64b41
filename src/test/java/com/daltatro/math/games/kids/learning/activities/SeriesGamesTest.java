/*
 * Plays the number-order screens: ascending and descending ordering, largest and smallest tapping,
 * counting in sequence, and filling in missing terms of a series. The order games and the series
 * game are driven by setting their public draggedValue and then sending a bare drop event to a
 * slot, so no real drag is needed. GameState keeps its level and counters in static fields, so
 * setUp resets them before each test. Several helpers are static and package-visible because
 * SeriesRulesTest reuses them.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.data.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SeriesGamesTest {
    /**
     * CARDS and SLOTS line up by index: the i-th card is dealt and the i-th slot is where the i-th
     * value in order belongs.
     */
    static final int[] CARDS = {R.id.num_one, R.id.num_two, R.id.num_three, R.id.num_four, R.id.num_five};
    static final int[] SLOTS = {R.id.num_onee, R.id.num_twoo, R.id.num_threee, R.id.num_fourr, R.id.num_fivee};

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // These static fields outlive any one activity. Resetting them starts every test at level
        // 1, expecting the number 1.
        GameState.currentLevel = 1;
        GameState.sequenceIndex = 0;
        GameState.expectedNumber = 1;
        GameState.completedCount = 1;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the five dealt card values and sorts them in ascending order. For example, cards 17,
     * 3, 25, 9, 12 become [3, 9, 12, 17, 25], so sorted[0] is the smallest and sorted[4] is the
     * largest.
     */
    static int[] sortedCards(Activity a) {
        int[] values = new int[5];
        for (int i = 0; i < 5; i++) values[i] = Integer.parseInt(text(a, CARDS[i]));
        Arrays.sort(values);
        return values;
    }

    /**
     * The drop event carries no value. The game reads the value from the draggedValue field the
     * test has just set.
     */
    static void drop(View slot) {
        slot.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
    }

    /**
     * Reads the time the shadow vibrator reports for the latest vibrate call. A wrong move in
     * these games is expected to give 250, and no vibration gives 0.
     */
    static long vibration(Activity a) {
        return shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void ascendingTakesTheSmallestFirstAndStartsANewSetWhenFull() {
        AscOrder game = Robolectric.buildActivity(AscOrder.class).setup().get();
        int[] sorted = sortedCards(game);

        // The largest card dropped on the first slot is refused, and the slot stays empty.
        game.draggedValue = sorted[4];
        drop(game.findViewById(SLOTS[0]));
        assertEquals("", text(game, SLOTS[0]));

        // Placing the values in ascending order fills each slot in turn with its own value.
        for (int i = 0; i < 5; i++) {
            game.draggedValue = sorted[i];
            drop(game.findViewById(SLOTS[i]));
            assertEquals(String.valueOf(sorted[i]), text(game, SLOTS[i]));
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.excellentAscending).getVisibility());
        // After two seconds, the full board is expected to have started a fresh AscOrder and
        // finished this one.
        idle(2000);
        assertEquals(AscOrder.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void descendingTakesTheLargestFirst() {
        DescOrder game = Robolectric.buildActivity(DescOrder.class).setup().get();
        int[] sorted = sortedCards(game);

        // In descending order, the smallest value is refused on the first slot and the largest is
        // taken, which raises placedCount to 1.
        game.draggedValue = sorted[0];
        drop(game.findViewById(SLOTS[0]));
        assertEquals("", text(game, SLOTS[0]));

        game.draggedValue = sorted[4];
        drop(game.findViewById(SLOTS[0]));
        assertEquals(String.valueOf(sorted[4]), text(game, SLOTS[0]));
        assertEquals(1, game.placedCount);
    }

    /** Taps a wrong tile (it vibrates, the numbers stay) and then the right one (a new set). */
    static void playTapGame(Activity game, boolean largest) {
        // The first numbers appear after 500 ms, so the test waits that long before reading them.
        idle(500);
        int[] ids = {R.id.num_one, R.id.num_two, R.id.num_three};
        // The right tile starts at index 0 and moves to any tile that beats it. The wrong tile is
        // index 1, or index 2 when index 1 turned out to be right. For example, with 4, 9, 2 and
        // largest=true, right is 1 and wrong is 2.
        int right = 0, wrong = 1;
        for (int i = 1; i < 3; i++) {
            int v = Integer.parseInt(text(game, ids[i]));
            int best = Integer.parseInt(text(game, ids[right]));
            if (largest ? v > best : v < best) right = i;
        }
        if (wrong == right) wrong = 2;

        // The three texts are joined so that one comparison can show that no number changed after
        // the wrong tap.
        String before = text(game, ids[0]) + text(game, ids[1]) + text(game, ids[2]);
        game.findViewById(ids[wrong]).performClick();
        assertEquals(250, vibration(game));
        idle(500);
        assertEquals(before, text(game, ids[0]) + text(game, ids[1]) + text(game, ids[2]));

        game.findViewById(ids[right]).performClick();
        // Only the right tap gives the "Great!!!" toast.
        assertEquals("Great!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void largestAndSmallestTakeOnlyTheRightTap() {
        playTapGame(Robolectric.buildActivity(LargestActivity.class).setup().get(), true);
        playTapGame(Robolectric.buildActivity(SmallestActivity.class).setup().get(), false);
    }

    @Test
    public void tappingANumberBeforeTheNumbersShowDoesNothing() {
        // Without visible(), whose layout pass moves the clock on by 2 s, the screen is as just
        // opened: the first numbers are still 500 ms away.
        Activity largest = Robolectric.buildActivity(LargestActivity.class).create().start().resume().get();
        largest.findViewById(R.id.num_one).performClick();
        Activity smallest = Robolectric.buildActivity(SmallestActivity.class).create().start().resume().get();
        smallest.findViewById(R.id.num_one).performClick();
        // The two times are added together, so a zero shows that neither screen vibrated on the
        // early tap.
        assertEquals(0, vibration(largest) + vibration(smallest));
    }

    /**
     * Searches the ten sequence tiles for the text of the number. It throws when no tile shows it,
     * so it also serves as a check that the number is present.
     */
    static TextView tileShowing(Activity a, int number) {
        int[] ids = {R.id.one_seq, R.id.two_seq, R.id.three_seq, R.id.four_seq, R.id.five_seq,
                R.id.six_seq, R.id.seven_seq, R.id.eight_seq, R.id.nine_seq, R.id.ten_seq};
        for (int id : ids) {
            if (text(a, id).equals(String.valueOf(number))) return a.findViewById(id);
        }
        throw new AssertionError("no tile shows " + number);
    }

    @Test
    public void sequenceTakesTheNextNumberAndAdvancesTheLevelAfterTen() {
        NumberInSequence game = Robolectric.buildActivity(NumberInSequence.class).setup().get();
        // The counting prompt starts at the first entry of GameState.countTexts.
        assertEquals(GameState.countTexts[0], text(game, R.id.count_in_sequence));

        // Tapping 2 before 1 vibrates and leaves the expected number at 1.
        tileShowing(game, 2).performClick();
        assertEquals(250, vibration(game));
        assertEquals(1, GameState.expectedNumber);

        tileShowing(game, 1).performClick();
        // A tapped right tile is disabled. After 700 ms, the prompt moves on to the second count
        // text.
        assertFalse(tileShowing(game, 1).isEnabled());
        idle(700);
        assertEquals(GameState.countTexts[1], text(game, R.id.count_in_sequence));

        // Tapping 2 through 10 completes the level. Three seconds later, the level and the
        // expected number are both 11, and a new NumberInSequence is started for the next ten
        // numbers.
        for (int n = 2; n <= 10; n++) tileShowing(game, n).performClick();
        idle(3000);
        assertEquals(11, GameState.currentLevel);
        assertEquals(11, GameState.expectedNumber);
        assertEquals(NumberInSequence.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sequenceOpensTheNextLevelOnlyAfterTheStickersScreenCloses() {
        ActivityController<NumberInSequence> controller = Robolectric.buildActivity(NumberInSequence.class).setup();
        NumberInSequence game = controller.get();
        for (int n = 1; n <= 10; n++) tileShowing(game, n).performClick();
        // After the level is complete, the gifts button opens Stickers. Stopping the controller
        // stands for Stickers covering the game, and while the game is stopped the next level must
        // not start, even after three seconds.
        game.findViewById(R.id.gifts).performClick();
        assertEquals(Stickers.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop();
        idle(3000);
        assertEquals(null, shadowOf(game).getNextStartedActivity());

        // The next level is expected to start as soon as the game is restarted and resumed.
        controller.restart().start().resume();
        assertEquals(NumberInSequence.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seriesTakesTheHiddenTermsFromTheOptions() {
        Numberinseries game = Robolectric.buildActivity(Numberinseries.class).setup().get();
        TextView[] slots = {game.binding.slot0, game.binding.slot1, game.binding.slot2,
                game.binding.slot3, game.binding.slot4};
        TextView[] options = {game.binding.option0, game.binding.option1, game.binding.option2,
                game.binding.option3};
        // Finds the first two slots that show a number rather than "?". Their values and positions
        // give the common difference of the series.
        int first = -1, second = -1;
        for (int i = 0; i < 5; i++) {
            if (slots[i].getText().toString().equals("?")) continue;
            if (first < 0) first = i; else if (second < 0) second = i;
        }
        int a = Integer.parseInt(slots[first].getText().toString());
        // The difference is the change in value divided by the gap in positions. For slots 3, ?,
        // 9, 12, ?, first=0 and second=2, so step is (9 - 3) / 2 = 3, and the hidden terms are 6
        // and 15.
        int step = (Integer.parseInt(slots[second].getText().toString()) - a) / (second - first);

        int filled = 0;
        for (int i = 0; i < 5; i++) {
            if (!slots[i].getText().toString().equals("?")) continue;
            int term = a + (i - first) * step;
            // A value 1000 away from the term can never be the term. It must be refused: the slot
            // keeps "?" and the phone vibrates for 250 ms.
            game.draggedValue = term + 1000;
            drop(slots[i]);
            assertEquals("?", slots[i].getText().toString());
            assertEquals(250, vibration(game));

            boolean offered = false;
            // At least one of the four options must show the missing term.
            for (TextView option : options) offered |= option.getText().toString().equals(String.valueOf(term));
            assertTrue(offered);
            game.draggedValue = term;
            drop(slots[i]);
            assertEquals(String.valueOf(term), slots[i].getText().toString());
            filled++;
        }
        // The series is expected to hide exactly two terms. One second after they are filled, a
        // new Numberinseries is started.
        assertEquals(2, filled);
        idle(1000);
        assertEquals(Numberinseries.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
