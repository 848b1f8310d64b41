/*
 * Plays the practice screens through Robolectric. The practice menu must open each game once for
 * each pair of clicks. The multiplication game must take four right drops, refuse a wrong one, and
 * then restart itself. The mental math game must take a right drop and refuse a wrong one. Leaving
 * a drag game must stop its delayed pop-ups and its restart. Drags are faked with a touch-down on
 * the tile followed by a drop event on the target. The helper tileFor finds the matching or
 * non-matching tile by comparing text.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.daltatro.math.games.kids.learning.activities.Addtion.AdditionPractice;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PracticeSubstration;

import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PracticeGamesTest {

    @Before
    public void soundsHaveMedia() {
        // Every data source gets 1000 ms of media info, so the sound players inside the games can
        // prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Touches the tile, which starts its drag, then drops it on the target. */
    private static void drag(TextView tile, View target) {
        // Only ACTION_DOWN at (0, 0) is sent, with no up event. The tile is expected to start its
        // drag from the down event alone.
        tile.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The drop carries no clip data or local state, so the game must already know which tile
        // is being dragged from the touch in the previous step.
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
    }

    /**
     * A tile whose value is the target's text, or, with wrong set, one whose value is not. Placed
     * tiles are set to null by the caller and skipped.
     */
    private static TextView tileFor(TextView target, boolean wrong, TextView... tiles) {
        // Tiles are scanned in array order, and the first match wins. The `!= wrong` flips the
        // test. For a target "12" with tiles "8" and "12", wrong=false returns the "12" tile and
        // wrong=true returns the "8" tile.
        for (TextView tile : tiles) {
            if (tile != null && tile.getText().toString().equals(target.getText().toString()) != wrong) {
                return tile;
            }
        }
        // Null means every remaining tile matches, when wrong is set, or none does.
        return null;
    }

    @Test
    public void eachPracticeButtonOpensItsScreenOncePerVisit() {
        ActivityController<PracticeMain> controller = Robolectric.buildActivity(PracticeMain.class).setup();
        PracticeMain menu = controller.get();
        View[] buttons = {menu.binding.additionButton, menu.binding.subtractionButton,
                menu.binding.multiplicationButton, menu.binding.mentalMathButton};
        Class<?>[] screens = {AdditionPractice.class, PracticeSubstration.class,
                MultiplicationActivity.class, MentalMath.class};

        for (int i = 0; i < buttons.length; i++) {
            // Button i and then the next button are both clicked before the looper runs. Only
            // screen i is expected to start, so the menu must ignore the second click.
            buttons[i].performClick();
            buttons[(i + 1) % buttons.length].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            // A second intent here would mean that both clicks got through.
            assertEquals(null, shadowOf(menu).getNextStartedActivity());
            // A pause and resume stands for coming back from the opened screen. The next round
            // expects the buttons to respond again after it.
            controller.pause().resume();
        }
        menu.binding.backButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void multiplicationTakesRightDropsRefusesWrongOnesAndRestartsAfterFour() {
        MultiplicationActivity game = Robolectric.buildActivity(MultiplicationActivity.class).setup().get();
        TextView[] tiles = {game.binding.tvAnsOne, game.binding.tvAnsTwo, game.binding.tvAnsThree,
                game.binding.tvAnsFour};
        TextView[] targets = {game.binding.tvProductOne, game.binding.tvProductTwo,
                game.binding.tvProductThree, game.binding.tvProductFour};
        View[] tags = {game.binding.tagOne, game.binding.tagTwo, game.binding.tagThree,
                game.binding.tagFour};
        // Idles for ten seconds so that the answer tiles have appeared. The check on the fourth
        // tile confirms that they have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, tiles[3].getVisibility());

        // Only when the random products are all equal is there no wrong tile to try.
        TextView wrongTile = tileFor(targets[0], true, tiles);
        // After a refused drop, the wrong tile stays in play, a toast is shown, and the target's
        // tag stays visible.
        if (wrongTile != null) {
            drag(wrongTile, targets[0]);
            assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, tags[0].getVisibility());
        }

        for (int i = 0; i < 4; i++) {
            TextView tile = tileFor(targets[i], false, tiles);
            drag(tile, targets[i]);
            // A placed tile is nulled out so that tileFor cannot hand it out again when two
            // targets show the same product.
            tiles[Arrays.asList(tiles).indexOf(tile)] = null;
            // A right drop hides the tag and makes the target invisible but keeps its space.
            assertEquals(View.GONE, tags[i].getVisibility());
            assertEquals(View.INVISIBLE, targets[i].getVisibility());
        }
        // Three seconds covers the delay before the game restarts itself with a new activity and
        // finishes the old one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MultiplicationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void mentalMathTakesARightAnswerAndRefusesAWrongOne() {
        MentalMath game = Robolectric.buildActivity(MentalMath.class).setup().get();
        TextView[] choices = {game.binding.choiceOne, game.binding.choiceTwo,
                game.binding.choiceThree, game.binding.choiceFour};
        TextView sum = game.binding.sumResult;
        // Ten seconds is long enough for the choices to be shown before any drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        TextView wrongChoice = tileFor(sum, true, choices);
        if (wrongChoice != null) {
            drag(wrongChoice, sum);
            assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, game.binding.sumResultImage.getVisibility());
        }

        // The right choice is the one whose text equals the sum shown. It is taken in array order.
        drag(tileFor(sum, false, choices), sum);

        assertEquals(View.GONE, game.binding.sumResultImage.getVisibility());
        assertEquals(View.INVISIBLE, sum.getVisibility());
    }

    @Test
    public void leavingADragGameStopsItsPendingPopUpsAndRestart() {
        MentalMath mental = Robolectric.buildActivity(MentalMath.class).setup().get();
        // Back is pressed before the choices appear. After ten idle seconds, choiceOne must still
        // be invisible, which shows that the pending show was dropped.
        mental.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.INVISIBLE, mental.binding.choiceOne.getVisibility());

        MultiplicationActivity game = Robolectric.buildActivity(MultiplicationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView[] tiles = {game.binding.tvAnsOne, game.binding.tvAnsTwo, game.binding.tvAnsThree,
                game.binding.tvAnsFour};
        TextView[] targets = {game.binding.tvProductOne, game.binding.tvProductTwo,
                game.binding.tvProductThree, game.binding.tvProductFour};
        for (TextView target : targets) {
            TextView tile = tileFor(target, false, tiles);
            drag(tile, target);
            tiles[Arrays.asList(tiles).indexOf(tile)] = null;
        }
        // Back comes right after the fourth right drop, within the three-second restart delay. No
        // restart intent may follow.
        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }
}
