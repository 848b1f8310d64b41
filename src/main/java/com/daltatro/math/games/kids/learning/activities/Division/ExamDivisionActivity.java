/*
 * Runs a twelve-question exam screen: it fills a pool with entries built from num * i, i, an empty
 * string and num for num 1 to 15 and i 1 to 12, draws questions from that pool at random, writes
 * their two operands into twelve rows and lets the user type answers on an on-screen keypad. The
 * string selectedAnswerKey is the shared state that routes every digit, backspace and tab press to
 * one of twelve answer views. After each edit, updateSubmitVisibility shows the verify and
 * next-exam buttons only while all twelve boxes hold text. Verify colours each answer green or red
 * by exact string match. Next-exam draws a new set and clears the boxes. A banner and an
 * interstitial ad are requested at creation, the interstitial is offered on next-exam and on back,
 * and a looping music player is rebuilt on every resume and released on destroy.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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
import com.daltatro.math.games.kids.learning.activities.Division.model.Question;
import com.daltatro.math.games.kids.learning.binding.ExamDivisionBinding;

import java.util.ArrayList;
import java.util.Random;

public class ExamDivisionActivity extends AppCompatActivity {
    /**
     * Generated view binding for the exam layout. It stays null until onCreate inflates it, so
     * every method that touches a view may only run after that assignment, including
     * generateQuestions through fillQuestionViews and updateSubmitVisibility.
     */
    ExamDivisionBinding binding;
    /**
     * Looping music player governed by the lifecycle: onResume releases any old instance and
     * creates a new one, onPause only stops it, and onDestroy releases it and sets the field to
     * null. It stays null when MediaPlayer.create fails, and every use checks for that.
     */
    MediaPlayer backgroundMusic;
    /**
     * Short sound that goBack plays before closing the screen. It is created once in onCreate and
     * released in onDestroy, and it can be null because MediaPlayer.create returns null when a
     * player cannot be made.
     */
    MediaPlayer backSound;
    /**
     * Names the box that the keypad writes to, as one of the literals answer1 to answer12. The
     * empty starting value matches no branch in the append, delete and tab handlers, so they
     * change nothing until onCreate sets it to answer1. Any other spelling behaves the same way,
     * so new code must use exactly these strings.
     */
    String selectedAnswerKey = "";
    /**
     * Questions drawn for the current exam, which generateQuestions clears and refills. Entry n -
     * 1 belongs to row n: fillQuestionViews reads indices 0 to 11 to show operands, and
     * checkAnswers reads the same indices to grade, so the two must stay aligned.
     */
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * List that the random draws pick from. addMultiplicationRow appends to it and nothing in this
     * class removes entries, so it holds 180 entries after the first generateQuestions, 360 after
     * the second, and so on.
     */
    ArrayList<Question> questionPool = new ArrayList<>();
    /**
     * Loaded full-screen ad, or null when none is ready. The load callback fills it later on its
     * own schedule. showInterstitialAd clears it after showing so the same object is not shown
     * twice, and the failure callback also sets it to null.
     */
    private InterstitialAd interstitialAd;


    /**
     * Keypad handler for the 0 key. It appends the digit to the box named by selectedAnswerKey and
     * resets that box's text colour to white, which removes any green or red left by checkAnswers
     * once the answer is edited. It takes a View only so it can be passed as a method reference to
     * setOnClickListener.
     */
    private void appendZero(View view) {
        // Only the first matching branch runs, so one keystroke changes at most one box. If the
        // key matches none of the twelve literals, no text changes, but visibility is still
        // recomputed below.
        if (selectedAnswerKey.equals("answer1")) {
            // Appends to the current string rather than replacing it, with no length cap: a box
            // holding 4 becomes 40 after this key.
            binding.answer1.setText(binding.answer1.getText().toString() + "0");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "0");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "0");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "0");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "0");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "0");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "0");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "0");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "0");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "0");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "0");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "0");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // Runs after every branch, including when no box matched, so the verify and next-exam
        // buttons always reflect the current contents of all twelve boxes.
        updateSubmitVisibility();
    }

    /**
     * Backspace handler that removes the last character of the selected box. Unlike the digit
     * handlers, it leaves the text colour unchanged, so a box coloured by checkAnswers keeps green
     * or red after a deletion until a digit is typed.
     */
    private void deleteDigit(View view) {
        // Each branch also requires a non-empty box. On an empty box every condition fails and
        // nothing happens; without this guard, substring(0, -1) would throw
        // StringIndexOutOfBoundsException.
        if (selectedAnswerKey.equals("answer1") && binding.answer1.getText().length() > 0) {
            String txt = binding.answer1.getText().toString();
            // Drops exactly one character: for the text 56, the length is 2 and substring(0, 1)
            // keeps 5.
            txt = txt.substring(0, binding.answer1.getText().length() - 1);
            binding.answer1.setText(txt);
        } else if (selectedAnswerKey.equals("answer2") && binding.answer2.getText().length() > 0) {
            String txt = binding.answer2.getText().toString();
            txt = txt.substring(0, binding.answer2.getText().length() - 1);
            binding.answer2.setText(txt);
        } else if (selectedAnswerKey.equals("answer3") && binding.answer3.getText().length() > 0) {
            String txt = binding.answer3.getText().toString();
            txt = txt.substring(0, binding.answer3.getText().length() - 1);
            binding.answer3.setText(txt);
        } else if (selectedAnswerKey.equals("answer4") && binding.answer4.getText().length() > 0) {
            String txt = binding.answer4.getText().toString();
            txt = txt.substring(0, binding.answer4.getText().length() - 1);
            binding.answer4.setText(txt);
        } else if (selectedAnswerKey.equals("answer5") && binding.answer5.getText().length() > 0) {
            String txt = binding.answer5.getText().toString();
            txt = txt.substring(0, binding.answer5.getText().length() - 1);
            binding.answer5.setText(txt);
        } else if (selectedAnswerKey.equals("answer6") && binding.answer6.getText().length() > 0) {
            String txt = binding.answer6.getText().toString();
            txt = txt.substring(0, binding.answer6.getText().length() - 1);
            binding.answer6.setText(txt);
        }else if (selectedAnswerKey.equals("answer7") && binding.answer7.getText().length() > 0) {
            String txt = binding.answer7.getText().toString();
            txt = txt.substring(0, binding.answer7.getText().length() - 1);
            binding.answer7.setText(txt);
        } else if (selectedAnswerKey.equals("answer8") && binding.answer8.getText().length() > 0) {
            String txt = binding.answer8.getText().toString();
            txt = txt.substring(0, binding.answer8.getText().length() - 1);
            binding.answer8.setText(txt);
        } else if (selectedAnswerKey.equals("answer9") && binding.answer9.getText().length() > 0) {
            String txt = binding.answer9.getText().toString();
            txt = txt.substring(0, binding.answer9.getText().length() - 1);
            binding.answer9.setText(txt);
        } else if (selectedAnswerKey.equals("answer10") && binding.answer10.getText().length() > 0) {
            String txt = binding.answer10.getText().toString();
            txt = txt.substring(0, binding.answer10.getText().length() - 1);
            binding.answer10.setText(txt);
        } else if (selectedAnswerKey.equals("answer11") && binding.answer11.getText().length() > 0) {
            String txt = binding.answer11.getText().toString();
            txt = txt.substring(0, binding.answer11.getText().length() - 1);
            binding.answer11.setText(txt);
        } else if (selectedAnswerKey.equals("answer12") && binding.answer12.getText().length() > 0) {
            String txt = binding.answer12.getText().toString();
            txt = txt.substring(0, binding.answer12.getText().length() - 1);
            binding.answer12.setText(txt);
        }
        // Removing the only character of a box leaves it empty, so this call then hides both
        // buttons again.
        updateSubmitVisibility();
    }

    // Moves the selection to the next answer box, wrapping from the last back to the first.
    private void selectNextAnswerBox(View view) {
        // Each branch assigns the following key and repaints all twelve backgrounds, so exactly
        // one box carries the selected drawable afterwards. When selectedAnswerKey matches none of
        // the literals, no branch runs and neither the key nor any background changes.
        if (selectedAnswerKey.equals("answer1")) {
            selectedAnswerKey = "answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        }else if (selectedAnswerKey.equals("answer2")) {
            selectedAnswerKey = "answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer3")) {
            selectedAnswerKey = "answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if(selectedAnswerKey.equals("answer4")){
            selectedAnswerKey = "answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer5")) {
            selectedAnswerKey = "answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else  if (selectedAnswerKey.equals("answer6")) {
            selectedAnswerKey = "answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer7")) {
            selectedAnswerKey = "answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer8")) {
            selectedAnswerKey = "answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer9")) {
            selectedAnswerKey = "answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer10")) {
            selectedAnswerKey = "answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        } else if (selectedAnswerKey.equals("answer11")) {
            selectedAnswerKey = "answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        } else if (selectedAnswerKey.equals("answer12")) {
            // Twelve presses of the tab key from any box bring the selection back to where it
            // started.
            selectedAnswerKey = "answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        }
    }

    /**
     * Verify handler that compares the text of box n with getAnswer() of questions.get(n - 1)
     * using String.equals, then colours the text green on a match and red otherwise. The match is
     * character-for-character, so typing 0 then 7 gives 07, which does not equal a stored 7. It
     * only recolours: it keeps no score and leaves the selection and the texts as they are.
     */
    private void checkAnswers(View view) {
        // Reads questions at fixed indices 0 to 11. generateQuestions fills the list in onCreate
        // before any click can be delivered, so these get calls have entries to read.
        if (binding.answer1.getText().toString().equals(questions.get(0).getAnswer())) {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer2.getText().toString().equals(questions.get(1).getAnswer())) {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer3.getText().toString().equals(questions.get(2).getAnswer())) {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer4.getText().toString().equals(questions.get(3).getAnswer())) {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer5.getText().toString().equals(questions.get(4).getAnswer())) {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer6.getText().toString().equals(questions.get(5).getAnswer())) {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer7.getText().toString().equals(questions.get(6).getAnswer())) {
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer8.getText().toString().equals(questions.get(7).getAnswer())) {
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer9.getText().toString().equals(questions.get(8).getAnswer())) {
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer10.getText().toString().equals(questions.get(9).getAnswer())) {
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer11.getText().toString().equals(questions.get(10).getAnswer())) {
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.red));
        }

        if (binding.answer12.getText().toString().equals(questions.get(11).getAnswer())) {
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
    }

    /**
     * Tap handler for box 2. It makes box 2 the keypad target and repaints all twelve backgrounds
     * so only box 2 shows the selected drawable. Setting every background instead of only the old
     * and new box means the handler does not need to know which box was selected before.
     */
    private void selectAnswerBox2(View view) {
        selectedAnswerKey = "answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Tap handler for box 3, using the same pattern: the key changes first, then every background
     * is reset so only box 3 is highlighted.
     */
    private void selectAnswerBox3(View view) {
        selectedAnswerKey = "answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Tap handler for box 4. The key it stores must be spelled exactly answer4, because the
     * append, delete and tab handlers compare against that literal.
     */
    private void selectAnswerBox4(View view) {
        selectedAnswerKey = "answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Tap handler for box 5. Tapping a box only moves the selection and never changes its text, so
     * an existing answer stays until it is edited.
     */
    private void selectAnswerBox5(View view) {
        selectedAnswerKey = "answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Tap handler for box 6, which repaints all twelve backgrounds and makes box 6 the only
     * highlighted one.
     */
    private void selectAnswerBox6(View view) {
        selectedAnswerKey = "answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Builds a new exam. It empties questions, grows questionPool by 180 entries, draws thirteen
     * questions with replacement, and then writes rows 1 to 12 through fillQuestionViews. It is
     * called from onCreate and resetExam, both after binding exists, because fillQuestionViews
     * writes to views.
     */
    private void generateQuestions() {
        questions.clear();
        // The boxes may still hold the previous exam's answers here, so this check sees the old
        // contents. fillQuestionViews clears the boxes later without rechecking, which is why
        // resetExam hides the buttons itself and onCreate calls updateSubmitVisibility again.
        updateSubmitVisibility();
        // Fifteen calls of twelve entries each add 15 × 12 = 180 entries per exam. The largest
        // product is 15 × 12 = 180.
        addMultiplicationRow(1);
        addMultiplicationRow(2);
        addMultiplicationRow(3);
        addMultiplicationRow(4);
        addMultiplicationRow(5);
        addMultiplicationRow(6);
        addMultiplicationRow(7);
        addMultiplicationRow(8);
        addMultiplicationRow(9);
        addMultiplicationRow(10);
        addMultiplicationRow(11);
        addMultiplicationRow(12);
        addMultiplicationRow(13);
        addMultiplicationRow(14);
        addMultiplicationRow(15);

        // The loop runs for i = 0 to 12, so questions ends with thirteen entries;
        // fillQuestionViews and checkAnswers read only indices 0 to 11.
        for (int i = 0; i < 13; i++) {
            // A new Random instance is created for each of the thirteen draws.
            Random rand = new Random();

            // Picks any index into questionPool. Each call appends the same 180 questions again,
            // so every one of them stays equally likely. Draws are made with replacement, so the
            // same question can appear in more than one box.
            int randomIndex = rand.nextInt(questionPool.size());

            // With a pool of 180, index 25 falls in the third block of twelve (num 3) at i = 25 %
            // 12 + 1 = 2, so the entry was built from 6, 2, an empty string and 3. Because later
            // exams append the same block again, index k picks the same values as index k % 180.
            questions.add(questionPool.get(randomIndex));

            // The views are filled once, after the last draw, so fillQuestionViews always sees at
            // least twelve entries. Filling them earlier would make its get calls run past the end
            // of the list.
            if (i == 12) {
                fillQuestionViews();
            }
        }
    }


    /**
     * Tap handler for box 7, which stores answer7 and highlights only box 7.
     */
    private void selectAnswerBox7(View view) {
        selectedAnswerKey = "answer7";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Next-exam handler. It draws a new question set, offers an interstitial ad, hides both
     * buttons, and clears and unhighlights all twelve boxes. selectedAnswerKey keeps its old
     * value, so digits typed next still go to the previously chosen box, even though no box is
     * drawn as selected until one is tapped.
     */
    private void resetExam(View view) {
        generateQuestions();
        // Runs whether or not an ad is ready, and it always starts loading the next interstitial.
        showInterstitialAd();
        // Set directly because the updateSubmitVisibility call inside generateQuestions ran while
        // the old answers were still present, and it left both buttons visible.
        binding.verifyButton.setVisibility(View.GONE);
        binding.nextExam.setVisibility(View.GONE);
        // Every box goes back to the plain background, including the one selectedAnswerKey still
        // names.
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        // fillQuestionViews has already emptied these boxes, so these calls keep them empty. The
        // old green or red text colour stays on the view, but the next digit typed resets it to
        // white.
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
     * Tap handler for box 8, which makes it the single highlighted keypad target.
     */
    private void selectAnswerBox8(View view) {
        selectedAnswerKey = "answer8";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Back-button handler. It plays the back sound when its player exists, offers an interstitial,
     * and closes the activity with finish().
     */
    private void goBack(View view) {
        // backSound is null if MediaPlayer.create failed in onCreate or after onDestroy released
        // it.
        if (backSound != null) {
            backSound.start();
        }

        // Also starts another interstitial load, even though the screen is closing.
        showInterstitialAd();
        finish();
    }

    /**
     * Starts the Mobile Ads SDK and requests a banner for the adView in the layout. The
     * initialization callback is empty, and the banner request is sent right after initialize
     * returns, without waiting for that callback.
     */
    private void initAds(){
        AdView adMobView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });

        // A default request with no extra targeting parameters.
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobView.loadAd(adRequest);
    }

    /**
     * Requests one interstitial using the ad unit id from the string resource. The result arrives
     * later through the callback, so interstitialAd is still null when this method returns. A show
     * attempted before onAdLoaded only logs that the ad was not ready.
     */
    private void loadInterstitialAd(){
        AdRequest adRequest= new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The error is logged, and the field is cleared so showInterstitialAd
                        // takes its not-ready branch.
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        // The loaded ad is kept until the next showInterstitialAd call consumes
                        // it.
                        interstitialAd = loadedAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });

    }

    /**
     * Tap handler for box 9, which stores answer9 and repaints all backgrounds.
     */
    private void selectAnswerBox9(View view) {
        selectedAnswerKey = "answer9";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Writes the two operands of questions 0 to 11 into rows 1 to 12 and empties each answer box.
     * Each "" + value concatenation turns an operand into a string for setText, which is the
     * pattern the suppressed SetTextI18n lint warning reports. The get calls require at least
     * twelve entries in questions, or IndexOutOfBoundsException is thrown.
     */
    @SuppressLint("SetTextI18n")
    private void fillQuestionViews() {

        // Row n uses questions.get(n - 1), the same index that checkAnswers grades against box n.
        binding.digit1Q1.setText("" + questions.get(0).getFirstOperand());
        binding.digit2Q1.setText("" + questions.get(0).getSecondOperand());
        // Clearing the box here means a new exam never starts with answers from the previous one.
        binding.answer1.setText("");

        binding.digit1Q2.setText("" + questions.get(1).getFirstOperand());
        binding.digit2Q2.setText("" + questions.get(1).getSecondOperand());
        binding.answer2.setText("");

        binding.digit1Q3.setText("" + questions.get(2).getFirstOperand());
        binding.digit2Q3.setText("" + questions.get(2).getSecondOperand());
        binding.answer3.setText("");

        binding.digit1Q4.setText("" + questions.get(3).getFirstOperand());
        binding.digit2Q4.setText("" + questions.get(3).getSecondOperand());
        binding.answer4.setText("");

        binding.digit1Q5.setText("" + questions.get(4).getFirstOperand());
        binding.digit2Q5.setText("" + questions.get(4).getSecondOperand());
        binding.answer5.setText("");

        binding.digit1Q6.setText("" + questions.get(5).getFirstOperand());
        binding.digit2Q6.setText("" + questions.get(5).getSecondOperand());
        binding.answer6.setText("");

        binding.digit1Q7.setText("" + questions.get(6).getFirstOperand());
        binding.digit2Q7.setText("" + questions.get(6).getSecondOperand());
        binding.answer7.setText("");

        binding.digit1Q8.setText("" + questions.get(7).getFirstOperand());
        binding.digit2Q8.setText("" + questions.get(7).getSecondOperand());
        binding.answer8.setText("");

        binding.digit1Q9.setText("" + questions.get(8).getFirstOperand());
        binding.digit2Q9.setText("" + questions.get(8).getSecondOperand());
        binding.answer9.setText("");

        binding.digit1Q10.setText("" + questions.get(9).getFirstOperand());
        binding.digit2Q10.setText("" + questions.get(9).getSecondOperand());
        binding.answer10.setText("");

        binding.digit1Q11.setText("" + questions.get(10).getFirstOperand());
        binding.digit2Q11.setText("" + questions.get(10).getSecondOperand());
        binding.answer11.setText("");

        binding.digit1Q12.setText("" + questions.get(11).getFirstOperand());
        binding.digit2Q12.setText("" + questions.get(11).getSecondOperand());
        binding.answer12.setText("");
    }

    /**
     * Shows the loaded interstitial if there is one, then drops the reference so the next call
     * will not show the same object again. If none is loaded, it only logs.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            // Shown over this activity. The ad takes the foreground, and the methods that call
            // this continue immediately afterward.
            interstitialAd.show(ExamDivisionActivity.this);
            interstitialAd = null;
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Runs on both branches, so a failed or unfinished load is retried on every show attempt.
        // The next call finds an ad only if this load succeeds before it.
        loadInterstitialAd();
    }

    /**
     * Tap handler for box 10. Its key, answer10, is distinct from answer1 because equals compares
     * whole strings.
     */
    private void selectAnswerBox10(View view) {
        selectedAnswerKey = "answer10";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Appends twelve entries for one value of num, one for each i from 1 to 12, each built from
     * the strings of num * i, i, an empty string and num. For num = 7 the first entry is built
     * from 7, 1, empty and 7, and the last from 84, 12, empty and 7. Entries are only appended,
     * never replaced.
     */
    private void addMultiplicationRow(int num) {
        for (int i = 1; i <= 12; i++) {
            // Numbers become decimal strings with no leading zeros, for example 7 * 3 gives 21.
            questionPool.add(new Question("" + (num * i), "" + i, "", "" + num));
        }
    }

    /**
     * Shows the verify and next-exam buttons together only when every one of the twelve boxes
     * holds at least one character; if any box is empty, both are set to GONE and take no layout
     * space. Each digit and backspace ends with this call, so the buttons appear on the keystroke
     * that fills the last empty box and disappear on the one that empties a box.
     */
    private void updateSubmitVisibility() {
        if (!binding.answer1.getText().toString().equals("") &&
                !binding.answer2.getText().toString().equals("") &&
                !binding.answer3.getText().toString().equals("") &&
                !binding.answer4.getText().toString().equals("") &&
                !binding.answer5.getText().toString().equals("") &&
                !binding.answer6.getText().toString().equals("") &&
                !binding.answer7.getText().toString().equals("") &&
                !binding.answer8.getText().toString().equals("") &&
                !binding.answer9.getText().toString().equals("") &&
                !binding.answer10.getText().toString().equals("") &&
                !binding.answer11.getText().toString().equals("") &&
                !binding.answer12.getText().toString().equals("")) {
            // Both buttons share one condition, so next-exam is offered only after all twelve
            // boxes hold text.
            binding.verifyButton.setVisibility(View.VISIBLE);
            binding.nextExam.setVisibility(View.VISIBLE);
        } else {
            binding.verifyButton.setVisibility(View.GONE);
            binding.nextExam.setVisibility(View.GONE);
        }
    }

    /**
     * Tap handler for box 11, following the same key and background pattern as the other tap
     * handlers.
     */
    private void selectAnswerBox11(View view) {
        selectedAnswerKey = "answer11";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Tap handler for box 12, the last box. The tab key moves from this box back to box 1.
     */
    private void selectAnswerBox12(View view) {
        selectedAnswerKey = "answer12";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
    }


    /**
     * Handler for the 1 key. It follows the same routing as appendZero with 1 as the appended
     * character, and it also sets the text colour back to white.
     */
    private void appendOne(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            // For an empty box this yields 1, and for a box holding 2 it yields 21.
            binding.answer1.setText(binding.answer1.getText().toString() + "1");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "1");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "1");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "1");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "1");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "1");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "1");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "1");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "1");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "1");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "1");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "1");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 2 key. Typing 1 then 2 into an empty box gives 12, because each handler adds
     * to the end of the existing string.
     */
    private void appendTwo(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "2");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "2");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "2");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "2");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "2");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "2");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "2");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "2");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "2");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "2");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "2");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "2");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 3 key. Resetting the colour to white on each keystroke means a box marked
     * red by checkAnswers turns white as soon as another digit is added.
     */
    private void appendThree(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "3");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "3");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "3");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "3");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "3");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "3");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "3");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "3");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "3");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "3");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "3");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "3");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 4 key. Like every digit handler it ends with updateSubmitVisibility, so the
     * buttons can appear on this keystroke.
     */
    private void appendFour(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "4");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "4");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "4");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "4");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "4");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "4");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "4");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "4");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "4");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "4");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "4");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "4");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 5 key, which changes only the box that selectedAnswerKey names.
     */
    private void appendFive(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "5");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "5");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "5");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "5");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "5");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "5");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "5");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "5");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "5");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "5");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "5");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "5");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 6 key. When selectedAnswerKey is empty, as it is before onCreate sets it, no
     * branch matches and no box changes.
     */
    private void appendSix(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "6");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "6");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "6");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "6");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "6");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "6");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "6");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "6");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "6");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "6");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "6");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "6");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Tap handler for box 1. It applies the same key and backgrounds that onCreate sets at
     * start-up, so tapping box 1 restores the initial selection state.
     */
    private void selectAnswerBox1(View view) {
        selectedAnswerKey = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
    }

    /**
     * Handler for the 7 key, which appends 7 to the selected box and sets its colour to white.
     */
    private void appendSeven(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "7");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "7");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "7");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "7");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "7");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "7");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "7");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "7");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "7");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "7");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "7");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "7");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 8 key. Its branch for each box sets the text first and then the colour, as
     * the other digit handlers do.
     */
    private void appendEight(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "8");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "8");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "8");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "8");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "8");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "8");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "8");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "8");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "8");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "8");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "8");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "8");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }

    /**
     * Handler for the 9 key, the last of the ten digit handlers wired to the keypad in onCreate.
     */
    private void appendNine(View view) {
        if (selectedAnswerKey.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString() + "9");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString() + "9");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString() + "9");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString() + "9");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString() + "9");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString() + "9");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString() + "9");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString() + "9");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString() + "9");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString() + "9");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString() + "9");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedAnswerKey.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString() + "9");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }


    /**
     * Builds the screen in a fixed order. It inflates and attaches the binding first, because
     * initAds, generateQuestions and every later step read views through it. It then requests ads,
     * fills the first exam, selects box 1 and wires every click listener. Clicks are only
     * delivered after onCreate returns, so every handler sees drawn questions and a selected box.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initAds and generateQuestions. Both read views through binding and
        // would throw NullPointerException while it is null.
        binding = ExamDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAds();
        // Draws the first exam and writes its operands into the twelve rows.
        generateQuestions();
        // Starts loading the interstitial that resetExam or goBack may show later.
        loadInterstitialAd();
        binding.nextExam.setOnClickListener(this::resetExam);
        // Runs after fillQuestionViews has cleared the boxes, so every box is empty and both
        // buttons are hidden at start.
        updateSubmitVisibility();
        // Box 1 becomes the keypad target at start, matching the highlighted background set below.
        // While the key is empty, every digit, backspace and tab press does nothing.
        selectedAnswerKey = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this, R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this, R.drawable.answer_textview_back));
        // Created once for this activity. goBack checks it for null because create returns null
        // when the sound cannot be loaded.
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // The back button plays its sound, offers an ad and closes the screen through goBack.
        binding.backButton.setOnClickListener(this::goBack);
        // Tapping an answer box only selects it, and text arrives through the keypad handlers
        // wired below.
        binding.answer1.setOnClickListener(this::selectAnswerBox1);
        binding.answer2.setOnClickListener(this::selectAnswerBox2);
        binding.answer3.setOnClickListener(this::selectAnswerBox3);
        binding.answer4.setOnClickListener(this::selectAnswerBox4);
        binding.answer5.setOnClickListener(this::selectAnswerBox5);
        binding.answer6.setOnClickListener(this::selectAnswerBox6);
        binding.answer7.setOnClickListener(this::selectAnswerBox7);
        binding.answer8.setOnClickListener(this::selectAnswerBox8);
        binding.answer9.setOnClickListener(this::selectAnswerBox9);
        binding.answer10.setOnClickListener(this::selectAnswerBox10);
        binding.answer11.setOnClickListener(this::selectAnswerBox11);
        binding.answer12.setOnClickListener(this::selectAnswerBox12);
        // Each digit key has its own handler that appends that digit to the selected box.
        binding.oneText.setOnClickListener(this::appendOne);
        binding.twoText.setOnClickListener(this::appendTwo);
        binding.threeText.setOnClickListener(this::appendThree);
        binding.fourText.setOnClickListener(this::appendFour);
        binding.fiveText.setOnClickListener(this::appendFive);
        binding.sixText.setOnClickListener(this::appendSix);
        binding.sevenText.setOnClickListener(this::appendSeven);
        binding.eightText.setOnClickListener(this::appendEight);
        binding.nineText.setOnClickListener(this::appendNine);
        binding.zeroText.setOnClickListener(this::appendZero);
        // Backspace removes one character from the selected box and updates button visibility.
        binding.backspaceText.setOnClickListener(this::deleteDigit);
        // The tab key moves the selection to the next box, going from box 12 back to box 1.
        binding.tabText.setOnClickListener(this::selectNextAnswerBox);
        // Verify is visible only while all boxes hold text, so checkAnswers only grades a complete
        // set of answers.
        binding.verifyButton.setOnClickListener(this::checkAnswers);
    }

    /**
     * Releases both players and sets the fields to null, so no later call uses a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // backgroundMusic is null when MediaPlayer.create failed in the last onResume.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            // Releasing the player frees its native resources. After this, the player cannot be
            // started again.
            backSound.release();
            backSound = null;
        }
    }

    /**
     * Stops the music only while it is playing. onResume replaces the player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The null check comes first because the player is null when create failed in onResume,
        // and isPlaying would throw on a null reference.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * Starts the music fresh on every resume. Any old player, already stopped by onPause, is
     * released, and a new looping player is created and started. A new player is needed because a
     * MediaPlayer stopped with stop() cannot start again without being prepared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the field is still null, so there is nothing to
        // release.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        // MediaPlayer.create prepares the player, so it can start right away. It returns null if
        // the resource cannot be opened.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // If creation failed, the screen runs without music, and onPause and onDestroy skip the
        // null player.
        if (backgroundMusic != null) {
            // Looping keeps the track playing until onPause stops it.
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
