/*
 * Plays the spelling scratch game by dragging letter tiles onto the answer field. Each test starts
 * at level 0, so the target word is GameState.words[0]. A right word shows a well-done view and,
 * two seconds later, raises the level and starts a new ScratchActivity. The tests also cover undo,
 * clearing on a wrong word, a single start even after undo, and hiding the hint once the picture
 * is scratched.
 */
package com.daltatro.math.games.kids.learning.activities.spellinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import com.daltatro.math.games.kids.learning.activities.CountCompareTest;
import com.daltatro.math.games.kids.learning.common.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {
    ScratchActivity game;

    @Before
    public void setUp() {
        // Every sound reports a 1000 ms length, so the game's media players can prepare under
        // Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // GameState.level is static, so it is reset here; otherwise one test's level-up would
        // change the next test's word.
        GameState.level = 0;
        game = Robolectric.buildActivity(ScratchActivity.class).setup().get();
    }

    /** Touches the letter's tile, as a drag starts, and drops it on the answer. */
    void dragLetter(char letter) {
        // Each tile's view id is named iv_ followed by the lowercase letter, so the id is looked
        // up by name at run time.
        View tile = game.findViewById(game.getResources().getIdentifier(
                "iv_" + Character.toLowerCase(letter), "id", game.getPackageName()));
        long t = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The drop is sent straight to the answer field with no other drag data, so the letter
        // must come from the touched tile.
        game.binding.answerText.dispatchDragEvent(
                DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
    }

    @Test
    public void spellingTheWordOfThePictureMovesToTheNextWord() {
        String word = GameState.words[0].toUpperCase();
        // Picks a last letter that differs from the word's real last letter: Z, or A when the word
        // ends in Z.
        char wrongLast = word.charAt(word.length() - 1) == 'Z' ? 'A' : 'Z';

        for (int i = 0; i < word.length() - 1; i++) dragLetter(word.charAt(i));
        game.binding.undo.performClick();
        // All letters but the last were dropped, and undo took one off, so the first length minus
        // two letters remain.
        assertEquals(word.substring(0, word.length() - 2), game.binding.answerText.getText().toString());
        dragLetter(word.charAt(word.length() - 2));
        dragLetter(wrongLast);
        // A full-length answer that is wrong clears the field and vibrates the device for 250 ms.
        assertEquals("", game.binding.answerText.getText().toString());
        assertEquals(250, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        for (char c : word.toCharArray()) dragLetter(c);
        assertEquals(View.VISIBLE, game.binding.weldone.getVisibility());
        // Two seconds after the word is completed, the level rises and the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, GameState.level);
        assertEquals(ScratchActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void undoingAndRedroppingTheLastLetterOfTheRightWordMovesOnOnlyOnce() {
        String word = GameState.words[0].toUpperCase();
        for (char c : word.toCharArray()) dragLetter(c);
        game.binding.undo.performClick();
        dragLetter(word.charAt(word.length() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, GameState.level);
        assertEquals(ScratchActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // After one read the queue is empty, so undoing and redropping the last letter did not
        // start a second screen.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void scratchingThePictureHidesTheHint() {
        assertEquals(View.VISIBLE, game.binding.hint.getVisibility());
        // Scratches the whole image with CountCompareTest's helper, after which the hint must be
        // gone.
        CountCompareTest.scratchAll(game.binding.scratchImage);
        assertEquals(View.GONE, game.binding.hint.getVisibility());
    }
}
