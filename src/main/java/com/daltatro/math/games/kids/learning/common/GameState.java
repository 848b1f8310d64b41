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

    // addition
    /** Index of the learn-addition puzzle being played; advanced on each solve, reset on leaving. */
    public static int currentLevel = 0;

    // subtraction
    /** Index of the learn screen's current problem; back resets it to the first. */
    public static int levelIndex = 0;
    /** False once a drag game is left, so its queued pop-ins do nothing. */
    public static boolean popUpsEnabled = true;

    // series

    /** NumberInSequence: the level's first number, the number to tap next, correct taps + 1. */
    public static int currentLevel = 1;
    public static int expectedNumber = 1;
    public static int completedCount = 1;
    /** NumberInSequence: index of the prompt shown; one past the last step when a run ends. */
    public static int sequenceIndex = 0;
    /** NumberInSequence prompts: countTexts[i] asks for number i + 1. */
    public static final String[] countTexts = new String[101];

    static {
        for (int i = 0; i < countTexts.length; i++) {
            countTexts[i] = "Tap " + (i + 1);
        }
    }

    // count, compare, scratch

    // practice
}
