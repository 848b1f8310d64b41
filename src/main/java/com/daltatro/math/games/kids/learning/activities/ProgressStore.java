/*
 * Keeps the app's learning progress in one private SharedPreferences file named after the app_name
 * string resource. It stores per-topic stage values, per-topic attempt counters and one-minute
 * best scores, with one int key for each. Every setter writes through a single shared Editor and
 * calls apply right away. Every getter reads the same key back with 0 as the default, so a value
 * never written reads as 0. The increment methods read the current count, add one and write it
 * back.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltatro.math.games.kids.learning.R;

public class ProgressStore {

    private final SharedPreferences prefs;
    /**
     * One Editor is kept for the object's life and reused by every setter. Each setter puts a
     * single key and applies it at once, so no write waits for a later call to be committed.
     */
    private final SharedPreferences.Editor editor;

    public ProgressStore(Context context) {
        // MODE_PRIVATE keeps the file to this app. Any ProgressStore built from this app's Context
        // opens the same named file, so the menus and the sticker screen read the same values.
        prefs = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // ─── Addition ───────────────────────────────────────────────────────────

    public void setAddStage(int stage) {
        // The stage is stored as given, with no range check; any earlier stage value is simply
        // overwritten.
        editor.putInt("add_stage", stage);
        editor.apply();
    }

    public int getAddStage() {
        return prefs.getInt("add_stage", 0);
    }

    public void incrementAddStageAttempts() {
        // apply updates the in-memory preferences at once, so this read sees the previous
        // increment even before the disk write finishes. Example: a stored 4 becomes 5, and with
        // nothing stored, 0 + 1 writes 1.
        editor.putInt("add_stage_st", prefs.getInt("add_stage_st", 0) + 1);
        editor.apply();
    }

    public int getAddStageAttempts() {
        // Stickers divides this count by 3 to decide how many addition stickers to light.
        return prefs.getInt("add_stage_st", 0);
    }

    // ─── Subtraction ────────────────────────────────────────────────────────

    public void setSubStage(int stage) {
        editor.putInt("sub_stage", stage);
        editor.apply();
    }

    public int getSubStage() {
        return prefs.getInt("sub_stage", 0);
    }

    public void incrementSubStageAttempts() {
        editor.putInt("sub_stage_st", prefs.getInt("sub_stage_st", 0) + 1);
        editor.apply();
    }

    public int getSubStageAttempts() {
        return prefs.getInt("sub_stage_st", 0);
    }

    // ─── Com stage ──────────────────────────────────────────────────────────

    public void setComStage(int stage) {
        editor.putInt("com_stage", stage);
        editor.apply();
    }

    public int getComStage() {
        return prefs.getInt("com_stage", 0);
    }

    public void incrementComStageAttempts() {
        editor.putInt("com_stage_st", prefs.getInt("com_stage_st", 0) + 1);
        editor.apply();
    }

    public int getComStageAttempts() {
        return prefs.getInt("com_stage_st", 0);
    }

    // ─── Best Scores down from here ─────────────────────────────────────────

    public void setBestAdditionScore(int score) {
        // The score is overwritten unconditionally; whether it beats the old best is for the
        // caller to check.
        editor.putInt("best_score_in_one_minute_addition", score);
        editor.apply();
    }

    public int getBestAdditionScore() {
        return prefs.getInt("best_score_in_one_minute_addition", 0);
    }

    public void setBestSubtractionScore(int score) {
        editor.putInt("best_score_in_one_minute_subtraction", score);
        editor.apply();
    }

    /**
     * This writes the same key as setBestSubtractionScore, so both setters feed
     * getBestSubtractionScore.
     */
    public void setBestSubtractionScoreAgain(int score) {
        editor.putInt("best_score_in_one_minute_subtraction", score);
        editor.apply();
    }

    public int getBestSubtractionScore() {
        return prefs.getInt("best_score_in_one_minute_subtraction", 0);
    }

    public void setBestDivideScore(int score) {
        editor.putInt("best_score_in_one_minute_divide", score);
        editor.apply();
    }

    public int getBestDivideScore() {
        return prefs.getInt("best_score_in_one_minute_divide", 0);
    }

    public void setBestMultiplyScore(int score) {
        editor.putInt("best_score_in_one_minute_multiply", score);
        editor.apply();
    }

    public int getBestMultiplyScore() {
        return prefs.getInt("best_score_in_one_minute_multiply", 0);
    }

    /* square and square root */

    public void setBestSquareRootScore(int score) {
        // SharedPreferences keys are case-sensitive, so this spelling, capital R included, must
        // match the getter below exactly.
        editor.putInt("best_score_in_one_minute_squareRoot", score);
        editor.apply();
    }

    public int getBestSquareRootScore() {
        return prefs.getInt("best_score_in_one_minute_squareRoot", 0);
    }

    public void setBestSquareScore(int score) {
        editor.putInt("best_score_in_one_minute_square", score);
        editor.apply();
    }

    public int getBestSquareScore() {
        return prefs.getInt("best_score_in_one_minute_square", 0);
    }
}
