/*
 * Runs a twelve-question addition exam screen: it builds a table of sums, draws problems at
 * random, shows the first twelve, and lets the child type answers into twelve boxes with an
 * on-screen keypad. The string field selectedAnswer names the box that receives keypad input, and
 * tapping a box or the tab key changes it and moves the highlight. Each digit or backspace press
 * reruns updateActionVisibility, which shows the verify and next-exam buttons only when all twelve
 * boxes hold text. Verify colours each box green or red, and next exam shows an interstitial ad
 * and draws a fresh set. Banner and interstitial ads load at creation, and looping background
 * music follows the pause and resume lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionProblem;
import com.daltatro.math.games.kids.learning.binding.ExamAdditionBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps all exam state in instance fields and writes nothing to the saved-instance bundle. If the
 * system recreates the activity, onCreate runs again on a new instance, which draws a new exam and
 * starts with every answer box empty and the first box selected. The twelve answer boxes, twelve
 * pairs of operand views and the keypad views are all reached through the generated binding, so
 * any rename in the layout must be matched in every hand-written branch below.
 */
public class ExamAdditionActivity extends AppCompatActivity {
    /**
     * backgroundMusic is created in onResume and replaced on each resume, while backSound is
     * created once in onCreate and only played by the back button. Both are released and set to
     * null in onDestroy, so the null checks elsewhere matter: MediaPlayer.create returns null when
     * it cannot build a player, and both fields are null before their first creation.
     */
    MediaPlayer backgroundMusic ,backSound;
    /**
     * Holds one of the twelve strings answer1 to answer12, naming the box that keypad presses
     * edit. It starts empty, and in that state every digit, backspace and tab press falls through
     * its whole if-else chain and changes nothing. onCreate sets it to answer1 right after the
     * first question set is drawn, and only the selectAnswer methods and selectNextAnswer change
     * it afterwards.
     */
    String selectedAnswer = "";
    /**
     * Holds the last interstitial ad that finished loading, or null before any load succeeds or
     * after a load fails. It is written from the load callback and read by showInterstitialAd, so
     * a show request made before loading ends simply logs and shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate before any listener is registered, so every click handler and lifecycle
     * method after that point can use it without a null check.
     */
    ExamAdditionBinding binding;
    /**
     * Filled by generateQuestions with one hundred drawn problems; only indices 0 to 11 are ever
     * displayed or checked, index n going to box n + 1. Cleared at the start of each
     * generateQuestions call so the twelve displayed problems always come from the latest draw.
     */
    ArrayList<AdditionProblem> questions = new ArrayList<>();
    /**
     * The source table that generateQuestions draws from. Problems are appended in row order,
     * first operand outer and second operand inner, so index k holds first operand k / 50 + 1 and
     * second operand k % 50 + 1. For example index 0 is 1 + 1, index 51 is 2 + 2 and index 1099 is
     * 22 + 50.
     */
    ArrayList<AdditionProblem> allProblems = new ArrayList<>();

    /**
     * Handler for the keypad 1 key: it appends the character 1 to whichever box selectedAnswer
     * names, leaving the other eleven boxes untouched. The branch order matters only in that each
     * name is tested once; answer1 does not collide with answer10 to answer12 because equals
     * compares whole strings. With no valid selection no box changes, but the visibility check
     * still runs.
     */
    private void appendDigit1(View v) {
        // Compares the full name, so selectedAnswer equal to answer1 matches only this first
        // branch and never the answer10, answer11 or answer12 branches further down.
        if(selectedAnswer.equals("answer1")){
            // Builds the new text by string concatenation with no length limit, so pressing 1
            // three times on an empty box gives 1, then 11, then 111. A leading zero is kept as
            // typed, which later counts as a different string in checkAnswers.
            binding.answer1.setText(binding.answer1.getText().toString()+"1");
            // Resets the colour to white because checkAnswers may have left this box green or red;
            // editing a box therefore removes its old marking while the other boxes keep theirs.
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"1");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"1");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"1");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"1");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"1");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"1");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"1");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"1");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"1");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"1");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"1");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        // Runs after the text change so the verify and next-exam buttons reflect the new contents;
        // typing the first character into the last empty box is what makes them appear.
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 2 key, built the same way as appendDigit1 but appending 2. Typing 1
     * and then 2 into an empty selected box yields the text 12, which matches a problem whose sum
     * is twelve, such as 7 + 5.
     */
    private void appendDigit2(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"2");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"2");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"2");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"2");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"2");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"2");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"2");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"2");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"2");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"2");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"2");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"2");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        // Called after every branch, including the no-selection case, so the buttons are
        // re-evaluated even when no text changed.
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 3 key; it appends 3 to the selected box and whitens its text. For a
     * problem such as 20 + 13 the child would type 3 and then 3 to reach 33, each press going
     * through this method.
     */
    private void appendDigit3(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"3");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"3");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"3");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"3");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"3");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"3");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"3");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"3");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"3");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"3");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"3");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"3");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 4 key; it appends 4 to the box named by selectedAnswer. Because only
     * the named box is edited, switching the selection between presses splits input across boxes:
     * 4 in box one, tab, then 4 again lands in box two.
     */
    private void appendDigit4(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"4");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"4");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"4");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"4");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"4");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"4");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"4");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"4");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"4");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"4");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"4");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"4");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 5 key. Same pattern as the other digit handlers: find the selected
     * box by name, append the digit to its current text, set its text colour to white, then
     * recompute button visibility.
     */
    private void appendDigit5(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"5");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"5");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"5");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"5");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"5");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"5");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"5");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"5");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"5");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"5");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"5");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"5");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }

        // Running the check here means that filling the twelfth box with this digit is enough to
        // show verify and next exam without any extra tap.
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 6 key. With answer12 selected, for example, only the twelfth branch
     * runs and the text of box twelve grows by one character.
     */
    private void appendDigit6(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"6");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"6");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"6");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"6");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"6");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"6");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"6");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"6");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"6");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"6");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"6");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"6");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 7 key; it appends 7 to the selected box. For 3 + 4, tapping 7 once
     * into the empty box gives the text 7, which checkAnswers then compares against the expected
     * answer text.
     */
    private void appendDigit7(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"7");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"7");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"7");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"7");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"7");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"7");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"7");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"7");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"7");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"7");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"7");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"7");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 8 key, identical in shape to the other digit handlers apart from the
     * appended character.
     */
    private void appendDigit8(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"8");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"8");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"8");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"8");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"8");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"8");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"8");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"8");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"8");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"8");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"8");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"8");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 9 key. For a sum of 19 the child taps 1 and then 9, the second press
     * going through this method and extending the text from 1 to 19.
     */
    private void appendDigit9(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"9");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"9");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"9");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"9");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"9");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"9");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"9");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"9");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"9");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"9");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"9");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"9");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the keypad 0 key. Zero is appended like any other digit, so it can start an
     * answer: typing 0 and then 5 gives 05, which does not equal 5 as text and is marked red on
     * verify.
     */
    private void appendDigit0(View v) {
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString()+"0");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString()+"0");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString()+"0");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString()+"0");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString()+"0");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString()+"0");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString()+"0");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString()+"0");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString()+"0");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString()+"0");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString()+"0");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString()+"0");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        }
        updateActionVisibility();
    }

    /**
     * Handler for the backspace key: removes the last character of the selected box by taking the
     * substring from 0 up to length minus one. For example 123 becomes 12, and 7 becomes empty.
     * The text colour is not changed here, so a box keeps any green or red set by checkAnswers
     * until a digit is typed into it.
     */
    private void deleteLastDigit(View v) {
        // The length check folds into the branch condition, so an empty selected box falls through
        // every branch and no substring call is made; without it substring(0, -1) would throw
        // StringIndexOutOfBoundsException.
        if(selectedAnswer.equals("answer1") && binding.answer1.getText().length() > 0){
            binding.answer1.setText(binding.answer1.getText().toString().substring(0, binding.answer1.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer2") && binding.answer2.getText().length() > 0){
            binding.answer2.setText(binding.answer2.getText().toString().substring(0, binding.answer2.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer3") && binding.answer3.getText().length() > 0){
            binding.answer3.setText(binding.answer3.getText().toString().substring(0, binding.answer3.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer4") && binding.answer4.getText().length() > 0){
            binding.answer4.setText(binding.answer4.getText().toString().substring(0, binding.answer4.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer5") && binding.answer5.getText().length() > 0){
            binding.answer5.setText(binding.answer5.getText().toString().substring(0, binding.answer5.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer6") && binding.answer6.getText().length() > 0){
            binding.answer6.setText(binding.answer6.getText().toString().substring(0, binding.answer6.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer7") && binding.answer7.getText().length() > 0){
            binding.answer7.setText(binding.answer7.getText().toString().substring(0, binding.answer7.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer8") && binding.answer8.getText().length() > 0){
            binding.answer8.setText(binding.answer8.getText().toString().substring(0, binding.answer8.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer9") && binding.answer9.getText().length() > 0){
            binding.answer9.setText(binding.answer9.getText().toString().substring(0, binding.answer9.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer10") && binding.answer10.getText().length() > 0){
            binding.answer10.setText(binding.answer10.getText().toString().substring(0, binding.answer10.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer11") && binding.answer11.getText().length() > 0){
            binding.answer11.setText(binding.answer11.getText().toString().substring(0, binding.answer11.getText().length() - 1 ));
        }else if(selectedAnswer.equals("answer12") && binding.answer12.getText().length() > 0){
            binding.answer12.setText(binding.answer12.getText().toString().substring(0, binding.answer12.getText().length() - 1 ));
        }

        // Removing the last character of any box makes the all-filled test fail, so this call
        // hides verify and next exam again after such a deletion.
        updateActionVisibility();
    }

    /**
     * Handler for the tab key: moves the selection one box forward and redraws all twelve
     * backgrounds so that exactly the new box shows the selected drawable. The order is 1, 2 up to
     * 12 and then back to 1. If selectedAnswer holds none of the twelve names, no branch runs and
     * neither the field nor the backgrounds change.
     */
    private void selectNextAnswer(View v) {
        // Each branch assigns the next name before redrawing; because the chain is if-else, only
        // one branch runs per press, so the new value is not advanced a second time by a later
        // branch in the same call.
        if(selectedAnswer.equals("answer1")){
            selectedAnswer = "answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));

        }else if(selectedAnswer.equals("answer2")){
            selectedAnswer = "answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer3")){
            selectedAnswer = "answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer4")){
            selectedAnswer = "answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer5")){
            selectedAnswer = "answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer6")){
            selectedAnswer = "answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer7")){
            selectedAnswer = "answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer8")){
            selectedAnswer = "answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer9")){
            selectedAnswer = "answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer10")){
            selectedAnswer = "answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer11")){
            selectedAnswer = "answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        }else if(selectedAnswer.equals("answer12")){
            // Wrap-around case: tabbing from the last box returns to the first, so repeated
            // presses cycle through all twelve boxes without stopping.
            selectedAnswer = "answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        }
    }

    /**
     * Handler for the next-exam button, which is visible only while all twelve boxes are filled.
     * It shows an interstitial ad if one is loaded, draws a new question set, hides both action
     * buttons and resets every box to the unselected background with empty text. selectedAnswer is
     * not changed here, so keypad input still goes to the previously selected box even though no
     * box is highlighted until one is tapped or tab is pressed.
     */
    private void restartExam(View v) {
        // Runs before the new questions are drawn; an ad shown here covers the screen while the
        // exam underneath is regenerated.
        showInterstitialAd();
        // Replaces the questions and, through showQuestions, writes the new operands and empties
        // the twelve answer boxes.
        generateQuestions();
        // Needed because generateQuestions checks visibility before showQuestions empties the
        // boxes, while the old answers are still filled, which leaves both buttons visible;
        // setText alone does not trigger the check, so these two lines hide them.
        binding.verify.setVisibility(View.GONE);
        binding.nextExam.setVisibility(View.GONE);
        // Sets every box to the unselected background, dropping the highlight that marked the
        // selected box during the previous exam.
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        // Empties the boxes again after showQuestions did so; text colours are left as
        // checkAnswers set them, but with empty boxes that colour is not visible until a digit is
        // typed, which whitens it.
        binding.answer1.setText("");
        binding.answer2.setText("");
        binding.answer3.setText("");
        binding.answer4.setText("");
        binding.answer5.setText("");
        binding.answer6.setText("");
        binding.answer7.setText("");
        binding.answer8.setText("");
        binding.answer9.setText("");
        binding.answer10.setText("");
        binding.answer11.setText("");
        binding.answer12.setText("");
    }

    /**
     * Handler for the verify button: compares the text of box n with getAnswer of questions index
     * n - 1 and colours the text green on a match and red otherwise. It reads indices 0 to 11,
     * which generateQuestions always fills since it adds one hundred problems. Nothing is counted
     * or stored, so the only result is the colour of each box.
     */
    private void checkAnswers(View v) {
        // String.equals compares exact text, so the typed answer must match character for
        // character: for 7 + 5, typing 12 matches the sum text 12, while 012 or 12 with a trailing
        // space does not.
        if(binding.answer1.getText().toString().equals(questions.get(0).getAnswer())){
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer2.getText().toString().equals(questions.get(1).getAnswer())){
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer3.getText().toString().equals(questions.get(2).getAnswer())){
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer4.getText().toString().equals(questions.get(3).getAnswer())){
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer5.getText().toString().equals(questions.get(4).getAnswer())){
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer6.getText().toString().equals(questions.get(5).getAnswer())){
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer7.getText().toString().equals(questions.get(6).getAnswer())){
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer8.getText().toString().equals(questions.get(7).getAnswer())){
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer9.getText().toString().equals(questions.get(8).getAnswer())){
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer10.getText().toString().equals(questions.get(9).getAnswer())){
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer11.getText().toString().equals(questions.get(10).getAnswer())){
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
        if(binding.answer12.getText().toString().equals(questions.get(11).getAnswer())){
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        }else{
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.red));
        }
    }

    /**
     * Builds the problem table, draws one hundred problems from it into questions, and displays
     * the first twelve. The table is rebuilt on each call by appending to allProblems without
     * clearing it, so after n calls it holds 2500 times n entries; since draws only use indices
     * below 1100, they always land in the block built by the first call.
     */
    private void generateQuestions() {
        // Clears the previous draw so the add calls below fill indices 0 to 99 afresh; without it
        // the old problems would stay at the front and be displayed again.
        questions.clear();
        // Runs before showQuestions empties the boxes, so it reflects the boxes as they were
        // before this call; on first creation they have not been filled, while restartExam
        // overrides the result afterwards.
        updateActionVisibility();
        // Two loops from 1 to 50 each produce 50 times 50, that is 2500, problems per call,
        // covering every pair of operands from 1 + 1 up to 50 + 50.
        for (int i1 = 1; i1<=50; i1++) {
            for (int i2 = 1; i2<=50; i2++){
                // Operands and sum are passed as decimal strings; for i1 = 7 and i2 = 5 the
                // arguments are 7, 5, an empty string and 12.
                allProblems.add(new AdditionProblem( String.valueOf(i1),  String.valueOf(i2),  "",  String.valueOf(i1 + i2)));
            }

        }
        // Draws one hundred problems although only the first twelve are shown; the rest sit unused
        // in questions until the next call clears them.
        for (int i3 = 0; i3<100 ; i3++) {
            // A new Random is created for each draw. Draws are independent, so the same problem
            // can be picked more than once and appear in two boxes as the same shared object.
            Random rand = new Random();
            // only the first 1100 problems are drawn from
            int random_q = rand.nextInt(1100);
            // Index r holds first operand r / 50 + 1 and second operand r % 50 + 1, so with r
            // below 1100 the first operand ranges from 1 to 22 and the second from 1 to 50; r =
            // 1099 gives 22 + 50 with sum 72.
            questions.add(allProblems.get(random_q));
            // Fires on the last iteration only, after all one hundred draws, so showQuestions
            // always sees a filled list and is called exactly once per generateQuestions call.
            if (i3==99) {
                showQuestions();
            }
        }

    }

    /**
     * Writes the first and second operand of questions 0 to 11 into the twelve pairs of operand
     * views and empties the matching answer box; box n shows question n - 1. The lint suppression
     * covers the concatenated text passed to setText. It must only run after questions holds at
     * least twelve entries, because get(11) would throw otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestions() {
        // Appending the empty string turns whatever getFirstNumber returns into text before it
        // reaches setText.
        binding.digit1Q1.setText(questions.get(0).getFirstNumber()+"");
        binding.digit2Q1.setText(questions.get(0).getSecondNumber()+"");
        // Each answer box is emptied next to its new operands, so answers from a previous exam
        // never remain beside new questions.
        binding.answer1.setText("");

        binding.digit1Q2.setText(questions.get(1).getFirstNumber()+"");
        binding.digit2Q2.setText(questions.get(1).getSecondNumber()+"");
        binding.answer2.setText("");

        binding.digit1Q3.setText(questions.get(2).getFirstNumber()+"");
        binding.digit2Q3.setText(questions.get(2).getSecondNumber()+"");
        binding.answer3.setText("");

        binding.digit1Q4.setText(questions.get(3).getFirstNumber()+"");
        binding.digit2Q4.setText(questions.get(3).getSecondNumber()+"");
        binding.answer4.setText("");

        binding.digit1Q5.setText(questions.get(4).getFirstNumber()+"");
        binding.digit2Q5.setText(questions.get(4).getSecondNumber()+"");
        binding.answer5.setText("");

        binding.digit1Q6.setText(questions.get(5).getFirstNumber()+"");
        binding.digit2Q6.setText(questions.get(5).getSecondNumber()+"");
        binding.answer6.setText("");

        binding.digit1Q7.setText(questions.get(6).getFirstNumber()+"");
        binding.digit2Q7.setText(questions.get(6).getSecondNumber()+"");
        binding.answer7.setText("");

        binding.digit1Q8.setText(questions.get(7).getFirstNumber()+"");
        binding.digit2Q8.setText(questions.get(7).getSecondNumber()+"");
        binding.answer8.setText("");

        binding.digit1Q9.setText(questions.get(8).getFirstNumber()+"");
        binding.digit2Q9.setText(questions.get(8).getSecondNumber()+"");
        binding.answer9.setText("");

        binding.digit1Q10.setText(questions.get(9).getFirstNumber()+"");
        binding.digit2Q10.setText(questions.get(9).getSecondNumber()+"");
        binding.answer10.setText("");

        binding.digit1Q11.setText(questions.get(10).getFirstNumber()+"");
        binding.digit2Q11.setText(questions.get(10).getSecondNumber()+"");
        binding.answer11.setText("");

        binding.digit1Q12.setText(questions.get(11).getFirstNumber()+"");
        binding.digit2Q12.setText(questions.get(11).getSecondNumber()+"");
        binding.answer12.setText("");

    }

    /**
     * Click handler for the first answer box: makes it the target of keypad input and gives it the
     * selected background while the other eleven get the plain one. Text and colours are not
     * touched, so tapping a box never changes its contents or its verify marking.
     */
    private void selectAnswer1(View v) {
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box two; same pattern as selectAnswer1, setting selectedAnswer to answer2
     * and highlighting only the second box. Each of the twelve handlers resets all twelve
     * backgrounds, so whichever box was highlighted before is cleared without needing to know
     * which one it was.
     */
    private void selectAnswer2(View v) {
        selectedAnswer = "answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box three. Tapping a box and pressing tab set the same state, so after
     * this call a tab press moves the selection to box four.
     */
    private void selectAnswer3(View v) {
        selectedAnswer = "answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box four; sets the keypad target and the sole highlighted background to
     * the fourth box.
     */
    private void selectAnswer4(View v) {
        selectedAnswer = "answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box five; after it, digit presses extend the fifth box and backspace
     * shortens it.
     */
    private void selectAnswer5(View v) {
        selectedAnswer = "answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box six; it redraws all twelve backgrounds with only box six selected.
     */
    private void selectAnswer6(View v) {
        selectedAnswer = "answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box seven; the field and the backgrounds are changed together, so the
     * highlight always marks the box that the keypad will edit.
     */
    private void selectAnswer7(View v) {
        selectedAnswer = "answer7";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box eight, following the same select-and-redraw pattern as the other box
     * handlers.
     */
    private void selectAnswer8(View v) {
        selectedAnswer = "answer8";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box nine; makes answer9 the keypad target.
     */
    private void selectAnswer9(View v) {
        selectedAnswer = "answer9";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box ten; the name answer10 is matched by its own branch in every digit
     * handler, separate from answer1.
     */
    private void selectAnswer10(View v) {
        selectedAnswer = "answer10";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for box eleven; a tab press after it moves the selection to box twelve.
     */
    private void selectAnswer11(View v) {
        selectedAnswer = "answer11";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
    }

    /**
     * Click handler for the last box; a tab press after it wraps the selection back to box one.
     */
    private void selectAnswer12(View v) {
        selectedAnswer = "answer12";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
    }

    /**
     * Shows verify and next exam together when all twelve boxes hold text and hides both
     * otherwise. It reads only the current box texts and keeps no state of its own, so it can be
     * called any number of times in any order. It is called by every digit handler, by backspace,
     * by generateQuestions and once in onCreate.
     */
    private void updateActionVisibility() {
        // Tests each box against the empty string; any single empty box fails the whole condition.
        // A box holding any text, correct or not, counts as filled, so the buttons appear as soon
        // as every box has at least one character.
        if(!binding.answer1.getText().toString().equals("") && !binding.answer2.getText().toString().equals("") &&
                !binding.answer3.getText().toString().equals("") && !binding.answer4.getText().toString().equals("") &&
                !binding.answer5.getText().toString().equals("") && !binding.answer6.getText().toString().equals("") &&
                !binding.answer7.getText().toString().equals("") && !binding.answer8.getText().toString().equals("") &&
                !binding.answer9.getText().toString().equals("") && !binding.answer10.getText().toString().equals("") &&
                !binding.answer11.getText().toString().equals("") && !binding.answer12.getText().toString().equals("") ){

            binding.verify.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        }else{
            binding.verify.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the Mobile Ads SDK and asks the banner view in the layout to load an ad; it is called
     * once from onCreate before the questions are drawn.
     */
    private void initAds() {
        AdView mAdView = binding.adView;
        // The completion callback is empty, so the banner load below is requested without waiting
        // for initialization to finish.
        MobileAds.initialize(this, status -> {});
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial ad asynchronously and stores it in interstitialAd when the callback
     * reports success. The field is not touched until a callback arrives, so an earlier ad stays
     * in place while a new load is pending.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource. The callbacks below are delivered to this
        // activity's fields, so the result of a load also lands after the activity has finished if
        // the callback comes late.
        InterstitialAd.load(
                this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the error is logged and the field is cleared, which makes the
                        // next showInterstitialAd call skip showing and only request another load.
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the loaded ad so the next showInterstitialAd call can display it.
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Shows the stored interstitial if one has loaded, otherwise logs that it was not ready.
     * Either way it then requests a fresh load, so each next-exam or back press starts another
     * load request.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Runs after the show attempt in both branches, so a failed or missing ad does not stop
        // later attempts from trying again.
        loadInterstitialAd();
    }
    /**
     * Handler for the back button: plays the back sound if the player was created, tries to show
     * an interstitial, then finishes the activity. The null check covers MediaPlayer.create having
     * returned null in onCreate, or the player having been released.
     */
    private void onBackButtonClick(View v) {
        if (backSound != null) {
            backSound.start();
        }
        // The ad show and load requests are made before finish, so they are started while the
        // activity is still active.
        showInterstitialAd();
        finish();
    }

    /**
     * Builds the screen in a fixed order: inflate the binding, start ads, draw the first exam,
     * select the first box and then register all click handlers. generateQuestions must come after
     * the binding is set because showQuestions writes into its views, and the selection is set
     * after the draw so the highlight is applied to the freshly emptied boxes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the generated binding from this activity's layout inflater; every later binding
        // access depends on this assignment.
        binding = ExamAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAds();
        // Draws and displays the first question set before any listener exists, so no tap can
        // reach checkAnswers while questions is still empty.
        generateQuestions();
        loadInterstitialAd();
        // Registers the next-exam handler; the button starts hidden after the visibility check
        // below and only appears once all twelve boxes are filled.
        binding.nextExam.setOnClickListener(this::restartExam);
        // With every box just emptied by showQuestions, this hides verify and next exam for the
        // first exam.
        updateActionVisibility();
        // Before this line selectedAnswer is the empty string; setting it here is what lets the
        // keypad type into box one without a tap first.
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        // A second load request right after the one made above; whichever callback arrives last
        // decides what interstitialAd holds.
        loadInterstitialAd();

        // Created once per activity and released in onDestroy; it may be null if creation fails,
        // which onBackButtonClick checks for.
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackButtonClick);

        // Each answer box selects itself on tap, routed to its own handler so the handler knows
        // which box name to store without inspecting the view argument.
        binding.answer1.setOnClickListener(this::selectAnswer1);
        binding.answer2.setOnClickListener(this::selectAnswer2);
        binding.answer3.setOnClickListener(this::selectAnswer3);
        binding.answer4.setOnClickListener(this::selectAnswer4);
        binding.answer5.setOnClickListener(this::selectAnswer5);
        binding.answer6.setOnClickListener(this::selectAnswer6);
        binding.answer7.setOnClickListener(this::selectAnswer7);
        binding.answer8.setOnClickListener(this::selectAnswer8);
        binding.answer9.setOnClickListener(this::selectAnswer9);
        binding.answer10.setOnClickListener(this::selectAnswer10);
        binding.answer11.setOnClickListener(this::selectAnswer11);
        binding.answer12.setOnClickListener(this::selectAnswer12);

        // Wires the ten keypad digits; each handler appends its own digit to the selected box and
        // rechecks the buttons.
        binding.oneText.setOnClickListener(this::appendDigit1);
        binding.twoText.setOnClickListener(this::appendDigit2);
        binding.threeText.setOnClickListener(this::appendDigit3);
        binding.fourText.setOnClickListener(this::appendDigit4);
        binding.fiveText.setOnClickListener(this::appendDigit5);
        binding.sixText.setOnClickListener(this::appendDigit6);
        binding.sevenText.setOnClickListener(this::appendDigit7);
        binding.eightText.setOnClickListener(this::appendDigit8);
        binding.nineText.setOnClickListener(this::appendDigit9);
        binding.zeroText.setOnClickListener(this::appendDigit0);

        // Backspace removes one character from the selected box and does nothing on an empty box.
        binding.backspaceText.setOnClickListener(this::deleteLastDigit);

        // The tab key advances the selection to the next box, wrapping from box twelve to box one.
        binding.tabText.setOnClickListener(this::selectNextAnswer);
        // Verify is hidden until all boxes hold text, so checkAnswers is reached through this
        // button only with twelve non-empty answers.
        binding.verify.setOnClickListener(this::checkAnswers);
    }
    /**
     * Releases both media players and clears the fields so no later callback can use a released
     * player; the null checks cover players that were never created or whose creation failed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onPause has stopped the music the player still holds native resources, and this
        // release frees them when the activity is destroyed.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }
    /**
     * Stops the music; onResume replaces the stopped player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The isPlaying guard limits stop to a player that is running, so a player that has
        // already stopped or never started is left alone.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    /**
     * Starts looping background music each time the activity comes to the front. A stopped
     * MediaPlayer cannot simply be started again, so rather than preparing the old player again it
     * releases it and builds a new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Releasing the previous player here, including the one stopped in onPause, keeps only one
        // background player alive at a time.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        // Creates the player from the raw resource; MediaPlayer.create returns null when the
        // player cannot be built, which the next check handles.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // When creation fails the screen simply runs without music, and onPause and onDestroy both
        // tolerate the null field.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    }
