package com.daltatro.math.games.kids.learning.common;

import com.daltatro.math.games.kids.learning.R;

/**
 * Static state that the games keep between their activity instances for the life of the process:
 * where each game stands and the clips and stickers they share.
 */
public class GameState {
    /** Praise clips; a game plays one of them at random after a right answer. */
    public static final int[] praiseSounds = {R.raw.great_job, R.raw.kids_celeb};

    /** The stickers, in the order the album shows them. */
    public static final int[] stickerImages = {
            R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6,
            R.drawable.sticker_7, R.drawable.sticker_8, R.drawable.sticker_9};

    // subtraction
    /** Index of the learn screen's current problem; back resets it to the first. */
    public static int levelIndex = 0;
    /**
     * False once a drag game (subtraction, addition, practice) is left, so its queued pop-ins do
     * nothing.
     */
    public static boolean popUpsEnabled = true;

    // count, compare, scratch

    /** CountActivity: index of the picture in its sequence; set back to 0 on Back. */
    public static int sequenceIndex = 0;

    /** Compare: index of the question (kept beside ProgressStore's com stage). */
    public static int questionIndex = 0;

    /** ScratchActivity: the word being spelled, its picture and its spelling. */
    public static int level = 0;
    public static int currentImage;
    public static final int[] images = {
            R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five};
    public static final String[] words = {"one", "two", "three", "four", "five"};
}
