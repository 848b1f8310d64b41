/*
 * Runs a twelve-question subtraction exam screen. It draws random subtraction pairs, shows the
 * first twelve as problems, and lets the user type answers on an on-screen keypad into whichever
 * of twelve answer boxes is currently selected. The shared string selectedAnswer routes every
 * digit, backspace and tab press to one box. After each edit, updateSubmitVisibility shows the
 * verify and next-exam buttons once all twelve boxes hold text. Verifying colors each box green or
 * red by exact text comparison with its question, and next-exam builds a fresh set and clears the
 * boxes. Banner and interstitial ads, looping background music and a back-button sound are tied to
 * the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.SubtractionQuestion;
import com.daltatro.math.games.kids.learning.binding.ExamSubtractionBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that keeps all exam state in its own fields and reaches every view through the
 * generated binding, so binding must be assigned in onCreate before any other method here runs.
 * Answer boxes are addressed by the fixed key strings answer1 to answer12. Box n always
 * corresponds to questions index n minus 1, both for display in populateQuestions and for grading
 * in checkAnswers, so reordering either side would grade answers against the wrong problems.
 */
public class ExamSubtractionActivity extends AppCompatActivity {
    /**
     * Holds the last interstitial delivered by onAdLoaded. It is null before the first load
     * completes and after any load fails, which is why showInterstitialAd checks it before calling
     * show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Key of the answer box that receives keypad input, one of answer1 to answer12. It starts
     * empty, which matches no branch in the append, delete or tab handlers, so keypad presses
     * would change nothing until onCreate sets it to answer1. Any new key value must match the
     * exact strings compared in those handlers.
     */
    String selectedAnswer = "";
    /**
     * Questions in creation order, refilled by generateQuestions. populateQuestions and
     * checkAnswers read only indices 0 to 11, so the list must hold at least twelve entries before
     * either runs, or get throws IndexOutOfBoundsException.
     */
    ArrayList<SubtractionQuestion> questions = new ArrayList<>();
    /**
     * Inclusive lower bound for both operands. With maxValue of 80, nextInt(80 - 1 + 1) gives 0 to
     * 79, and adding 1 shifts the range to 1 to 80.
     */
    int minValue = 1;
    /**
     * Inclusive upper bound for both operands. maxValue - minValue + 1 is the bound passed to
     * Random.nextInt, which throws IllegalArgumentException when that bound is zero or negative,
     * so maxValue must stay at or above minValue.
     */
    int maxValue = 80;
    /**
     * View binding for the exam layout, inflated once in onCreate; every handler and helper in
     * this class dereferences it.
     */
    ExamSubtractionBinding binding;
    /**
     * Looping background music player. It stays null until the first onResume, is stopped in
     * onPause, replaced on each onResume and released in onDestroy.
     */
    MediaPlayer musicPlayer;
    /**
     * Short sound played when the back button is pressed. Created once in onCreate, released and
     * nulled in onDestroy; MediaPlayer.create can also return null, so users of this field check
     * it first.
     */
    MediaPlayer backSound;

    /**
     * Appends the digit 0 to the selected box. The text grows by string concatenation, so a zero
     * typed first becomes a leading zero: pressing 0 then 7 shows 07, which does not equal an
     * answer stored as 7 when checkAnswers compares text.
     */
    private void appendZero(View view){
        // Dispatches on selectedAnswer through an else-if chain. The twelve keys are distinct, so
        // at most one branch runs; an unmatched key leaves every box untouched but still reaches
        // the visibility update at the end.
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "0");
            // Resets the text to white so a box colored green or red by an earlier verify returns
            // to the neutral color as soon as it is edited again, and stale grading is not shown
            // against a changed answer.
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "0");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "0");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "0");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "0");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "0");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "0");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "0");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "0");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "0");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "0");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "0");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        // Recomputed after every keypad press so the verify and next-exam buttons appear the
        // moment the twelfth box becomes non-empty, without a separate check elsewhere.
        updateSubmitVisibility();
    }

    /**
     * Appends 1 to the selected box; bound to oneText. Successive presses build a number left to
     * right: with box 3 selected, pressing 1 then 5 turns empty into 1 and then 15. No length
     * limit is applied, so further presses keep extending the text.
     */
    private void appendDigit1(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "1");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "1");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "1");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "1");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "1");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "1");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "1");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "1");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "1");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "1");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "1");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "1");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 2 to the selected box using the same routing and recoloring as the other digit
     * handlers; bound to twoText in onCreate.
     */
    private void appendDigit2(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "2");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "2");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "2");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "2");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "2");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "2");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "2");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "2");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "2");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "2");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "2");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "2");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 3 on the right of the existing text: a box holding 4 becomes 43, not 34, because the
     * new digit is concatenated after the current string.
     */
    private void appendDigit3(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "3");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "3");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "3");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "3");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "3");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "3");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "3");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "3");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "3");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "3");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "3");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "3");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 4 to whichever box selectedAnswer names, sets it to white, then rechecks whether all
     * twelve boxes are filled.
     */
    private void appendDigit4(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "4");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "4");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "4");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "4");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "4");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "4");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "4");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "4");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "4");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "4");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "4");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "4");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 5; for example with answer9 selected and text 2, answer9 becomes 25 and is shown in
     * white even if it had just been graded red.
     */
    private void appendDigit5(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "5");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "5");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "5");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "5");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "5");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "5");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "5");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "5");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "5");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "5");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "5");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "5");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 6 and re-evaluates button visibility; bound to sixText. If this press fills the last
     * empty box, both buttons become visible.
     */
    private void appendDigit6(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "6");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "6");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "6");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "6");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "6");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "6");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "6");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "6");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "6");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "6");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "6");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "6");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 7. While selectedAnswer is still the empty string no branch matches and no text
     * changes, though the visibility check still runs.
     */
    private void appendDigit7(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "7");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "7");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "7");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "7");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "7");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "7");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "7");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "7");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "7");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "7");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "7");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "7");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 8 to the selected box and clears any verify coloring by setting the text back to
     * white.
     */
    private void appendDigit8(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "8");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "8");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "8");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "8");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "8");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "8");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "8");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "8");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "8");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "8");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "8");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "8");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Appends 9, the highest keypad digit; bound to nineText. Together with the other nine
     * handlers this covers every digit the keypad offers.
     */
    private void appendDigit9(View view){
        if(selectedAnswer.equals("answer1")){
            binding.answer1.setText(binding.answer1.getText().toString() + "9");
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer2")){
            binding.answer2.setText(binding.answer2.getText().toString() + "9");
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer3")){
            binding.answer3.setText(binding.answer3.getText().toString() + "9");
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer4")){
            binding.answer4.setText(binding.answer4.getText().toString() + "9");
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer5")){
            binding.answer5.setText(binding.answer5.getText().toString() + "9");
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer6")){
            binding.answer6.setText(binding.answer6.getText().toString() + "9");
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer7")){
            binding.answer7.setText(binding.answer7.getText().toString() + "9");
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer8")){
            binding.answer8.setText(binding.answer8.getText().toString() + "9");
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer9")){
            binding.answer9.setText(binding.answer9.getText().toString() + "9");
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer10")){
            binding.answer10.setText(binding.answer10.getText().toString() + "9");
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer11")){
            binding.answer11.setText(binding.answer11.getText().toString() + "9");
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }else if(selectedAnswer.equals("answer12")){
            binding.answer12.setText(binding.answer12.getText().toString() + "9");
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Backspace for the selected box: drops its last character. Unlike the append handlers it does
     * not set the text color, so a box graded green or red keeps that color after a deletion until
     * a digit is typed.
     */
    private void deleteDigit(View view){
        if(selectedAnswer.equals("answer1")){
        // The length check avoids substring(0, -1) on an empty box, which would throw
        // StringIndexOutOfBoundsException. Tracing one box: 34 becomes 3, then empty, and a
        // further press leaves it empty.
        if(binding.answer1.getText().length() > 0)
                binding.answer1.setText(binding.answer1.getText().toString().substring(0, binding.answer1.getText().length() - 1));
        }else if(selectedAnswer.equals("answer2")){
            if(binding.answer2.getText().length() > 0)
                binding.answer2.setText(binding.answer2.getText().toString().substring(0, binding.answer2.getText().length() - 1));
        }else if(selectedAnswer.equals("answer3")){
            if(binding.answer3.getText().length() > 0)
                binding.answer3.setText(binding.answer3.getText().toString().substring(0, binding.answer3.getText().length() - 1));
        }else if(selectedAnswer.equals("answer4")){
            if(binding.answer4.getText().length() > 0)
                binding.answer4.setText(binding.answer4.getText().toString().substring(0, binding.answer4.getText().length() - 1));
        }else if(selectedAnswer.equals("answer5")){
            if(binding.answer5.getText().length() > 0)
                binding.answer5.setText(binding.answer5.getText().toString().substring(0, binding.answer5.getText().length() - 1));
        }else if(selectedAnswer.equals("answer6")){
            if(binding.answer6.getText().length() > 0)
                binding.answer6.setText(binding.answer6.getText().toString().substring(0, binding.answer6.getText().length() - 1));
        }else if(selectedAnswer.equals("answer7")){
            if(binding.answer7.getText().length() > 0)
                binding.answer7.setText(binding.answer7.getText().toString().substring(0, binding.answer7.getText().length() - 1));
        }else if(selectedAnswer.equals("answer8")){
            if(binding.answer8.getText().length() > 0)
                binding.answer8.setText(binding.answer8.getText().toString().substring(0, binding.answer8.getText().length() - 1));
        }else if(selectedAnswer.equals("answer9")){
            if(binding.answer9.getText().length() > 0)
                binding.answer9.setText(binding.answer9.getText().toString().substring(0, binding.answer9.getText().length() - 1));
        }else if(selectedAnswer.equals("answer10")){
            if(binding.answer10.getText().length() > 0)
                binding.answer10.setText(binding.answer10.getText().toString().substring(0, binding.answer10.getText().length() - 1));
        }else if(selectedAnswer.equals("answer11")){
            if(binding.answer11.getText().length() > 0)
                binding.answer11.setText(binding.answer11.getText().toString().substring(0, binding.answer11.getText().length() - 1));
        }else if(selectedAnswer.equals("answer12")){
            if(binding.answer12.getText().length() > 0)
                binding.answer12.setText(binding.answer12.getText().toString().substring(0, binding.answer12.getText().length() - 1));
        }
        // Deleting the last character of a box empties it, so the buttons must hide again; this
        // call reapplies that rule after any deletion.
        updateSubmitVisibility();
    }

    /**
     * Moves the keypad target to the next box in order 1 through 12, wrapping from 12 back to 1,
     * and repaints all twelve backgrounds so only the new target shows the selected drawable.
     * Bound to tabText, it gives the user a way to move between boxes without tapping them.
     */
    private void selectNextAnswer(View view){
        // Each branch reads the old key and writes the next one. Because the chain is else-if, the
        // newly written key is not tested again, so one press advances by exactly one box; an
        // unrecognized key leaves both selection and backgrounds unchanged.
        if(selectedAnswer.equals("answer1")) {
            selectedAnswer = "answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer2")){
            selectedAnswer = "answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer3")){
            selectedAnswer = "answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer4")){
            selectedAnswer = "answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer5")){
            selectedAnswer = "answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer6")){
            selectedAnswer = "answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer7")){
            selectedAnswer = "answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer8")){
            selectedAnswer = "answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer9")){
            selectedAnswer = "answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer10")){
            selectedAnswer = "answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }else if(selectedAnswer.equals("answer11")){
            selectedAnswer = "answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        }else if(selectedAnswer.equals("answer12")){
            // Wrap-around case: from the last box the selection returns to answer1, so repeated
            // tab presses cycle through all twelve boxes.
            selectedAnswer = "answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        }
    }

    /**
     * Grades all twelve boxes at once by comparing each box's text with getAnswer() of the
     * matching question index, coloring equal text green and everything else red. It is reached
     * through the verify button, which updateSubmitVisibility only shows when every box is
     * non-empty, and it needs at least twelve entries in questions.
     */
    private void checkAnswers(View view){
        // String.equals compares exact text, so formatting matters. For 57 minus 23,
        // generateQuestions built the answer argument as 34; typed 34 turns green, while 034 or 34
        // with any extra character turns red.
        if(binding.answer1.getText().toString().equals(questions.get(0).getAnswer()))
        {
            // Green marks a correct box; the color stays until the next digit is typed into that
            // box, since the append handlers reset it to white.
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer2.getText().toString().equals(questions.get(1).getAnswer()))
        {
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer3.getText().toString().equals(questions.get(2).getAnswer()))
        {
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer3.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer4.getText().toString().equals(questions.get(3).getAnswer()))
        {
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer4.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer5.getText().toString().equals(questions.get(4).getAnswer()))
        {
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer5.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer6.getText().toString().equals(questions.get(5).getAnswer()))
        {
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer6.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer7.getText().toString().equals(questions.get(6).getAnswer()))
        {
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer7.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer8.getText().toString().equals(questions.get(7).getAnswer()))
        {
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer8.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer9.getText().toString().equals(questions.get(8).getAnswer()))
        {
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer9.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer10.getText().toString().equals(questions.get(9).getAnswer()))
        {
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer10.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        if(binding.answer11.getText().toString().equals(questions.get(10).getAnswer()))
        {
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer11.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
        // Box 12 maps to index 11, the last of the twelve questions that populateQuestions
        // displayed.
        if(binding.answer12.getText().toString().equals(questions.get(11).getAnswer()))
        {
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
        }else{
            binding.answer12.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
    }

    /**
     * Tap handler for box 1: records it as the keypad target and repaints all twelve backgrounds
     * so exactly one carries the selected drawable.
     */
    private void selectAnswer1(View view){
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }

    /**
     * Same pattern for box 2. Every selectAnswer method resets all other boxes rather than only
     * the previously selected one, so no stale highlight can survive whatever the earlier
     * selection was.
     */
    private void selectAnswer2(View view){
        selectedAnswer = "answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }

    private void selectAnswer3(View view){
        selectedAnswer = "answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    /**
     * Selects box 4; the selected drawable goes only to answer4 and the other eleven views get the
     * normal background.
     */
    private void selectAnswer4(View view){
        selectedAnswer = "answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    private void selectAnswer5(View view){
        selectedAnswer = "answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    private void selectAnswer6(View view){
        selectedAnswer = "answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    private void selectAnswer7(View view){
        selectedAnswer = "answer7";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    private void selectAnswer8(View view){
        selectedAnswer = "answer8";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    private void selectAnswer9(View view){
        selectedAnswer = "answer9";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    /**
     * Selects box 10. The key string written here must match the one tested in the append, delete
     * and tab handlers, or keypad input for this box would go nowhere.
     */
    private void selectAnswer10(View view){
        selectedAnswer = "answer10";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }

    private void selectAnswer11(View view){
        selectedAnswer = "answer11";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
    }
    /**
     * Selects box 12, the last box; a tab press from here wraps to box 1.
     */
    private void selectAnswer12(View view){
        selectedAnswer = "answer12";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
    }

    /**
     * Refills the question list with random pairs and, once the first twelve exist, writes them to
     * the screen. Each pair is drawn so the first operand is at least the second, so every stored
     * difference is zero or positive and can be typed with the keypad, which has no minus key.
     */
    private void generateQuestions(){
        // Clearing first keeps indices 0 to 11 pointing at the new batch; without it new questions
        // would be appended after the old ones and the displayed problems would stay the same.
        questions.clear();
        // Runs before populateQuestions empties the boxes, so it reflects whatever the boxes held
        // at that moment; onCreate calls it again afterwards and restartExam hides the buttons
        // directly.
        updateSubmitVisibility();
        // Builds 100 questions in total; populateQuestions and checkAnswers read the first twelve.
        for(int i = 0; i < 100; i++){
            int num1, num2;
            // Redraws both numbers while the first is smaller. For example a draw of 23 and 57 is
            // rejected and repeated, while 57 and 23 is kept. Equal numbers pass the test, giving
            // a difference of 0.
            do {
                // nextInt(80) yields 0 to 79, and adding minValue shifts that to 1 to 80
                // inclusive. A new Random instance is created for each of the two draws.
                num1 = new Random().nextInt(maxValue - minValue + 1) + minValue;
                num2 = new Random().nextInt(maxValue - minValue + 1) + minValue;
            } while (num1 < num2);

            // Operands and their difference are stored as text built by concatenation with an
            // empty string; for 57 and 23 the arguments are 57, 23, an empty third argument, and
            // 34.
            questions.add(new SubtractionQuestion("" + num1, "" + num2, "", "" + (num1 - num2)));
            // When i is 11 the list holds exactly twelve entries, indices 0 to 11, which is
            // everything populateQuestions reads, so the screen is filled part way through the
            // loop.
            if(i == 11){
                populateQuestions();
            }
        }
    }

    /**
     * Shows the verify and next-exam buttons together only when all twelve boxes contain text, and
     * hides both when any box is empty.
     */
    private void updateSubmitVisibility(){
        // Any single empty box makes the whole condition true through short-circuit evaluation.
        // Only emptiness is tested, not whether the text is a valid number.
        if(binding.answer1.getText().toString().equals("") ||
        binding.answer2.getText().toString().equals("") ||
        binding.answer3.getText().toString().equals("") ||
        binding.answer4.getText().toString().equals("") ||
        binding.answer5.getText().toString().equals("") ||
        binding.answer6.getText().toString().equals("") ||
        binding.answer7.getText().toString().equals("") ||
        binding.answer8.getText().toString().equals("") ||
        binding.answer9.getText().toString().equals("") ||
        binding.answer10.getText().toString().equals("") ||
        binding.answer11.getText().toString().equals("") ||
        binding.answer12.getText().toString().equals("")
                ){
            // GONE hides the buttons and frees their layout space, so verify cannot be tapped
            // while an answer is missing.
            binding.verify.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }else{
            // All twelve boxes filled: both buttons become visible and tappable at the same time.
            binding.verify.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Copies the first twelve questions into the layout: digit1Qn receives the first operand and
     * digit2Qn the second operand of index n minus 1, then every answer box is emptied. Statement
     * order does not matter because each view is set independently. The lint suppression covers
     * passing concatenated strings to setText.
     */
    @SuppressLint("SetTextI18n")
    private void populateQuestions(){
        // Labels and boxes are numbered from 1 while list indices start at 0, so Q1 reads index 0
        // and Q10 reads index 9.
        binding.digit1Q1.setText("" + questions.get(0).getFirstOperand());
        binding.digit1Q10.setText("" + questions.get(9).getFirstOperand());
        binding.digit1Q11.setText("" + questions.get(10).getFirstOperand());
        binding.digit1Q12.setText("" + questions.get(11).getFirstOperand());
        binding.digit1Q2.setText("" + questions.get(1).getFirstOperand());
        binding.digit1Q3.setText("" + questions.get(2).getFirstOperand());
        binding.digit1Q4.setText("" + questions.get(3).getFirstOperand());
        binding.digit1Q5.setText("" + questions.get(4).getFirstOperand());
        binding.digit1Q6.setText("" + questions.get(5).getFirstOperand());
        binding.digit1Q7.setText("" + questions.get(6).getFirstOperand());
        binding.digit1Q8.setText("" + questions.get(7).getFirstOperand());
        binding.digit1Q9.setText("" + questions.get(8).getFirstOperand());

        // Second operands use the same mapping, for example digit2Q12 shows index 11 and digit2Q2
        // shows index 1.
        binding.digit2Q1.setText("" + questions.get(0).getSecondOperand());
        binding.digit2Q10.setText("" + questions.get(9).getSecondOperand());
        binding.digit2Q11.setText("" + questions.get(10).getSecondOperand());
        binding.digit2Q12.setText("" + questions.get(11).getSecondOperand());
        binding.digit2Q2.setText("" + questions.get(1).getSecondOperand());
        binding.digit2Q3.setText("" + questions.get(2).getSecondOperand());
        binding.digit2Q4.setText("" + questions.get(3).getSecondOperand());
        binding.digit2Q5.setText("" + questions.get(4).getSecondOperand());
        binding.digit2Q6.setText("" + questions.get(5).getSecondOperand());
        binding.digit2Q7.setText("" + questions.get(6).getSecondOperand());
        binding.digit2Q8.setText("" + questions.get(7).getSecondOperand());
        binding.digit2Q9.setText("" + questions.get(8).getSecondOperand());

        // Emptying the answers here keeps the previous exam's typed values from sitting next to
        // new problems.
        binding.answer1.setText("");
        binding.answer10.setText("");
        binding.answer11.setText("");
        binding.answer12.setText("");
        binding.answer2.setText("");
        binding.answer3.setText("");
        binding.answer4.setText("");
        binding.answer5.setText("");
        binding.answer6.setText("");
        binding.answer7.setText("");
        binding.answer8.setText("");
        binding.answer9.setText("");
    }

    /**
     * Next-exam handler: offers an interstitial, builds and displays a new question set, hides
     * both buttons, removes the selection highlight from every box and empties all boxes.
     */
    private void  restartExam(View view){
        // Shows a ready interstitial if one exists and, through showInterstitialAd, always starts
        // loading the next one.
        showInterstitialAd();
        // Regenerates the questions; populateQuestions inside it writes the new operands and
        // clears the answer boxes.
        generateQuestions();
        // Hidden explicitly because generateQuestions evaluated visibility before the boxes were
        // cleared, when all twelve were still filled and the buttons still showed.
        binding.verify.setVisibility(View.GONE);
        binding.nextExam.setVisibility(View.GONE);
        // Each box gets the unselected drawable, removing the highlight left by the last
        // selection.
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

        // Empties all twelve answer boxes, the same end state populateQuestions leaves, so the new
        // exam starts with blank boxes.
        binding.answer1.setText("");binding.answer2.setText("");binding.answer3.setText("");binding.answer4.setText("");
        binding.answer5.setText("");binding.answer6.setText("");binding.answer7.setText("");binding.answer8.setText("");
        binding.answer9.setText("");binding.answer10.setText("");binding.answer11.setText("");binding.answer12.setText("");
    }
    /**
     * Back-button handler: plays the back sound, offers an interstitial, then finishes the
     * activity, which leads to onPause and onDestroy stopping and releasing the players.
     */
    private void closeActivity(View view){
        // backSound can be null when MediaPlayer.create failed in onCreate, so the check avoids a
        // NullPointerException on start.
        if(backSound != null)
            backSound.start();
        // Offers an interstitial and starts another load before the activity is asked to close.
        showInterstitialAd();
        // finish asks the system to close this activity; the usual lifecycle callbacks, including
        // onDestroy, follow.
        finish();
    }

    /**
     * Starts an asynchronous interstitial load with the ad unit id from string resources. The
     * result arrives later through the callback, so interstitialAd may still be null right after
     * this returns, and a show attempt in that window takes the not-ready path.
     */
    private void loadInterstitialAd(){
        // A default request with no extra parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the error is logged and the field cleared, so
                        // showInterstitialAd takes its not-ready branch until a later load
                        // succeeds.
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The qualified this assigns the activity field; inside this method the
                        // plain name refers to the callback parameter, which shadows the field.
                        ExamSubtractionActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }
    /**
     * Initializes the Mobile Ads SDK and requests a banner for the adView in the layout. The
     * banner request is issued right after initialize is called, and the initialization listener
     * has an empty body.
     */
    private void loadBannerAd(){
        AdView mAdView = binding.adView;
        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // The request is built with defaults; the banner view fetches and displays the ad on its
        // own once loadAd is called.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the cached interstitial if one has loaded, otherwise logs that none is ready, and in
     * both cases requests a new load.
     */
    private void showInterstitialAd() {
        // Null means no load has succeeded yet or the last one failed, as set by the load
        // callbacks.
        if (interstitialAd != null) {
            interstitialAd.show(ExamSubtractionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Each call asks for a fresh interstitial, since an interstitial ad object is meant to be
        // shown once; when the load completes, onAdLoaded replaces the field.
        loadInterstitialAd();
    }

    /**
     * Sets up the screen in a fixed order: inflate the binding, start ads, build the first exam,
     * select box 1, create the back sound and attach every click handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before everything else here, since loadBannerAd, generateQuestions and the
        // listener setup all go through binding.
        binding = ExamSubtractionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        // Needs binding.adView, so it follows inflation.
        loadBannerAd();
        // Fills the question list and the problem labels; populateQuestions writes to views, so
        // binding must already exist.
        generateQuestions();
        // Preloads an interstitial so one may be ready by the first next-exam or back press.
        loadInterstitialAd();

        // The next-exam button regenerates the exam through restartExam.
        binding.nextExam.setOnClickListener(view->{restartExam(view);});

        // Runs after generateQuestions has emptied the boxes, so both buttons start hidden.
        updateSubmitVisibility();

        // Initial selection is box 1, so keypad input has a target before any box is tapped; the
        // backgrounds set below match what selectAnswer1 would set.
        selectedAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.answer_textview_back));

        // Created once and reused for every back press; released in onDestroy.
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // The back button plays the sound, offers an ad and closes the screen.
        binding.backBtn.setOnClickListener(view->{closeActivity(view);});

        // Tapping a box makes it the keypad target and moves the highlight to it.
        binding.answer1.setOnClickListener(view->{selectAnswer1(view);});
        binding.answer2.setOnClickListener(view->{selectAnswer2(view);});
        binding.answer3.setOnClickListener(view->{selectAnswer3(view);});
        binding.answer4.setOnClickListener(view->{selectAnswer4(view);});
        binding.answer5.setOnClickListener(view->{selectAnswer5(view);});
        binding.answer6.setOnClickListener(view->{selectAnswer6(view);});
        binding.answer7.setOnClickListener(view->{selectAnswer7(view);});
        binding.answer8.setOnClickListener(view->{selectAnswer8(view);});
        binding.answer9.setOnClickListener(view->{selectAnswer9(view);});
        binding.answer10.setOnClickListener(view->{selectAnswer10(view);});
        binding.answer11.setOnClickListener(view->{selectAnswer11(view);});
        binding.answer12.setOnClickListener(view->{selectAnswer12(view);});

        // Digit keys append to the selected box; the zero key is wired to appendZero below.
        binding.oneText.setOnClickListener(view->{appendDigit1(view);});
        binding.twoText.setOnClickListener(view->{appendDigit2(view);});
        binding.threeText.setOnClickListener(view->{appendDigit3(view);});
        binding.fourText.setOnClickListener(view->{appendDigit4(view);});
        binding.fiveText.setOnClickListener(view->{appendDigit5(view);});
        binding.sixText.setOnClickListener(view->{appendDigit6(view);});
        binding.sevenText.setOnClickListener(view->{appendDigit7(view);});
        binding.eightText.setOnClickListener(view->{appendDigit8(view);});
        binding.nineText.setOnClickListener(view->{appendDigit9(view);});
        binding.zeroText.setOnClickListener(view->{appendZero(view);});

        // Backspace removes the last character of the selected box.
        binding.backspaceText.setOnClickListener(view->{deleteDigit(view);});

        // Tab moves the selection to the next box, wrapping from 12 to 1.
        binding.tabText.setOnClickListener(view->{selectNextAnswer(view);});

        // Verify grades all twelve boxes; it can only be tapped once updateSubmitVisibility has
        // shown it.
        binding.verify.setOnClickListener(view->{checkAnswers(view);});
    }
    /**
     * Releases both players, freeing their native resources, and nulls the fields so the null
     * checks elsewhere treat them as gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (backSound != null) {
            // After release a MediaPlayer must not be used again, hence the field is cleared right
            // after.
            backSound.release();
            backSound = null;
        }
    }

    /**
     * Stops the music while the screen is not in the foreground. The isPlaying test skips players
     * that are already stopped or never started.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stop the music player
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            // A stopped MediaPlayer cannot be started again without preparing it, which is why
            // onResume builds a new player instead of restarting this one.
            musicPlayer.stop();
        }

    }

    /**
     * Creates a fresh looping music player each time the screen returns to the foreground,
     * releasing any earlier one first so only one player exists at a time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Releases the player from the previous foreground period, which onPause left stopped.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // MediaPlayer.create returns an already prepared player, so start can be called directly,
        // or null on failure, which the check below handles.
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        // Start music player in a loop
        if (musicPlayer != null) {
            // Looping restarts the track at its end for as long as the screen stays in the
            // foreground.
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

}
