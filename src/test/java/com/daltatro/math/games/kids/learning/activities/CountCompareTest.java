/*
 * Checks the counting and comparison games under Robolectric. A count answer is judged only after
 * the picture has been scratched. Wrong picks vibrate, while right picks lead to a delayed success
 * and the next puzzle. A finished compare round updates the stored progress that the sticker album
 * reads. scratchAll drags a finger over the whole picture, vibration reads the shadow vibrator,
 * and options returns the three answer images. GameState.sequenceIndex and questionIndex are
 * static, so setUp zeroes them and tests set sequenceIndex to choose a puzzle.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.common.GameState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CountCompareTest {
    /**
     * Each word's index in the list is the number it names, so indexOf turns a resource-name
     * suffix such as "six" into 6.
     */
    static final List<String> WORDS = Arrays.asList("zero", "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen");

    @Before
    public void setUp() {
        // One-second clips for every sound the games play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameState.sequenceIndex = 0;
        GameState.questionIndex = 0;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Drags a finger over every part of the view, as a child scratching the whole picture. */
    public static void scratchAll(View view) {
        // Runs pending main-looper work first so the view has its final size.
        shadowOf(Looper.getMainLooper()).idle();
        // Each step is a twentieth of the size, found by integer division. Below 20 pixels the
        // step would be 0 and the loops would never end.
        assertTrue(view.getWidth() >= 20 && view.getHeight() >= 20);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The moves sweep a grid that includes both edges. For example, a height of 200 steps y
        // through 0, 10, ..., 200.
        for (int y = 0; y <= view.getHeight(); y += view.getHeight() / 20) {
            for (int x = 0; x <= view.getWidth(); x += view.getWidth() / 20) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static long vibration(Context c) {
        // Duration in milliseconds of the vibration the game last requested.
        return shadowOf((Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    static ImageView[] options(CountActivity game) {
        return new ImageView[]{game.findViewById(R.id.iv_three), game.findViewById(R.id.iv_four),
                game.findViewById(R.id.iv_five)};
    }

    @Test
    public void countJudgesATapOnlyOnceThePictureIsScratched() {
        CountActivity game = Robolectric.buildActivity(CountActivity.class).setup().get();
        ImageView right = null, wrong = null;
        for (ImageView option : options(game)) {
            // The option whose tag equals targetNumber is the right one; any other option can
            // serve as the wrong one.
            if (option.getTag().equals(game.targetNumber)) right = option; else wrong = option;
        }

        // Before scratching, a right pick is refused with a toast and the answer board stays up.
        right.performClick();
        assertEquals(game.getString(R.string.scratch_image_first), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, game.findViewById(R.id.ans).getVisibility());

        scratchAll(game.findViewById(R.id.count_image));
        wrong.performClick();
        // After scratching, a wrong pick vibrates for 250 ms and leaves the board in place.
        assertEquals(250, vibration(game));
        assertEquals(View.VISIBLE, game.findViewById(R.id.ans).getVisibility());

        right.performClick();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ans).getVisibility());
        // Six seconds covers the delayed praise and the start of the next puzzle, which moves
        // sequenceIndex to 1.
        idle(6000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.greatJob).getVisibility());
        assertEquals(1, GameState.sequenceIndex);
        assertEquals(CountActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countPicturesOfSixAndFourteenTakeTheirOwnNumber() {
        for (int i : new int[]{7, 10}) {
            GameState.sequenceIndex = i;
            // create() alone is enough, because the picture and options are already set when
            // onCreate returns.
            ActivityController<CountActivity> controller = Robolectric.buildActivity(CountActivity.class).create();
            CountActivity game = controller.get();
            int picture = shadowOf(((ImageView) game.findViewById(R.id.count_image)).getDrawable())
                    .getCreatedFromResId();
            String name = game.getResources().getResourceEntryName(picture);
            // The word after the last underscore of the drawable's resource name gives the count;
            // a name ending in "_six" yields 6.
            int counted = WORDS.indexOf(name.substring(name.lastIndexOf('_') + 1));

            assertEquals(name, counted, game.targetNumber);
            int matches = 0;
            for (ImageView option : options(game)) matches += option.getTag().equals(counted) ? 1 : 0;
            // Exactly one of the three options may carry that number.
            assertEquals(name, 1, matches);
        }
    }

    @Test
    public void eachCountPuzzleOfTheRunShowsItsOwnPicture() {
        Set<Integer> pictures = new HashSet<>();
        // Puzzle positions 0 to 12 must yield thirteen distinct drawable resource ids.
        for (int i = 0; i < 13; i++) {
            GameState.sequenceIndex = i;
            CountActivity game = Robolectric.buildActivity(CountActivity.class).create().get();
            pictures.add(shadowOf(((ImageView) game.findViewById(R.id.count_image)).getDrawable())
                    .getCreatedFromResId());
        }
        assertEquals(13, pictures.size());
    }

    @Test
    public void leavingRightAfterACorrectCountKeepsTheFirstPuzzleForNextTime() {
        CountActivity game = Robolectric.buildActivity(CountActivity.class).setup().get();
        scratchAll(game.findViewById(R.id.count_image));
        for (ImageView option : options(game)) {
            if (option.getTag().equals(game.targetNumber)) option.performClick();
        }
        // Back is pressed straight after the right pick, before the six-second delay runs.
        game.onBackPressed();
        idle(6000);
        // The pending advance must not move the sequence once the screen has been left.
        assertEquals(0, GameState.sequenceIndex);
    }

    @Test
    public void aFinishedCompareRoundRaisesTheComCounterAndLightsASticker() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        // Two earlier attempts are recorded, so this round makes the third.
        progress.incrementComStageAttempts();
        progress.incrementComStageAttempts();
        Compare game = Robolectric.buildActivity(Compare.class).setup().get();
        int left = Integer.parseInt(game.findViewById(R.id.number_one).getTag().toString());
        int right = Integer.parseInt(game.findViewById(R.id.number_two).getTag().toString());
        int answer = left > right ? R.id.greater : left < right ? R.id.smaller : R.id.equal;
        // Equal is the wrong pick unless the answer is equal, in which case greater is used, so
        // the wrong pick always differs from the answer.
        int wrong = answer == R.id.equal ? R.id.greater : R.id.equal;

        game.findViewById(wrong).performClick();
        assertEquals(250, vibration(game));
        assertEquals(View.VISIBLE, game.findViewById(R.id.ans_board).getVisibility());

        game.findViewById(answer).performClick();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.ans_board).getVisibility());
        idle(6000);
        // After the third finished round the attempt count is 3 and the stage reads 1.
        assertEquals(3, progress.getComStageAttempts());
        assertEquals(1, progress.getComStage());
        Dialog sticker = ShadowDialog.getLatestDialog();
        assertTrue(sticker.isShowing());
        sticker.findViewById(R.id.ok_button).performClick();
        assertEquals(Compare.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // A fresh album reads the stored stage: the first compare sticker is at full alpha and the
        // second stays dimmed to 0.3.
        Stickers album = Robolectric.buildActivity(Stickers.class).setup().get();
        assertEquals(1.0f, album.binding.comStickers.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.3f, album.binding.comStickers.getChildAt(1).getAlpha(), 0.001f);
    }
}
