package com.daltatro.math.games.kids.learning.data;

/**
 * NumberInSequence's state between its activity instances. It stays apart from common.GameState,
 * whose currentLevel and sequenceIndex other games move and reset to other values.
 */
public class GameState {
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
}
