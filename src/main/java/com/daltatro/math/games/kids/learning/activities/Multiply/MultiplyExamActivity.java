/*
 * Runs a twelve-question multiplication test. A pool of products for the tables 1 to 10, each
 * times 1 to 12, is built; twelve entries are drawn at random, and their factors are written into
 * twelve rows whose answer boxes the user fills from an on-screen digit pad. The String field
 * currentAnswer names the box that receives input, and the select handlers, the next button and
 * the pad all read or write it. Each digit or backspace press re-runs updateSubmitVisibility, so
 * checking and resetting become possible only when every box holds text. checkAnswers colours each
 * box green or red against the question in the same slot, and resetExam draws a new set and clears
 * the boxes. Banner and interstitial ads come from the Google Mobile Ads SDK, and looping
 * background music is rebuilt in each onResume.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.ExamBinding;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.Question;

import java.util.ArrayList;
import java.util.Random;

/**
 * An AppCompatActivity whose state lives in the fields below and in the bound views. Each run of
 * onCreate draws a fresh set of twelve questions.
 */
public class MultiplyExamActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Names the answer box that digit, backspace and next presses act on, as one of the literals
     * "answer1" to "answer12". Every handler matches it with String.equals against those exact
     * literals, so a value that is not one of them matches no branch and presses change nothing.
     * It starts empty, and onCreate sets it to "answer1" before any listener is attached.
     */
    String currentAnswer = "";
    /**
     * View binding for the exam layout. It is inflated first in onCreate, and every other method
     * reaches its views through it, so none of them may run before that assignment.
     */
    ExamBinding binding;
    /**
     * Looping music player. onResume creates it anew each time, onPause stops it and onDestroy
     * releases it. It is null before the first onResume, after onDestroy, or when
     * MediaPlayer.create fails.
     */
    MediaPlayer backgroundMusic;
    /**
     * Click sound for the back button. It is created once in onCreate and released in onDestroy,
     * and it is null if creation failed, which goBack checks before starting it.
     */
    MediaPlayer backSound;
    /**
     * The twelve questions on screen. Slot i feeds row i+1 in showQuestions and is graded against
     * box i+1 in checkAnswers, so the list must hold twelve entries before either of them runs.
     */
    ArrayList<Question>questions = new ArrayList<>();
    /**
     * Every entry generateQuestions draws from. addProductsFor fills it in table order, twelve
     * entries per table.
     */
    ArrayList<Question>questionPool = new ArrayList<>();
    /**
     * Full-screen ad from the latest successful load. The load callback sets it and a failed load
     * sets it back to null, which showInterstitialAd treats as not ready.
     */
    private InterstitialAd interstitialAd;

    /**
     * Builds the screen in a fixed order. The binding must exist before the banner, the question
     * rows and the answer boxes are touched, and generateQuestions must fill questions before any
     * handler that reads it can be clicked.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through view binding; setContentView then installs its root as the
        // activity's content.
        binding = ExamBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Loads the banner into binding.adView, which is why it has to follow the binding
        // assignment.
        loadBannerAd();

        // Draws twelve questions and writes their factors into the rows before any listener
        // exists, so no press can reach checkAnswers while questions is empty.
        generateQuestions();
        // Starts the first interstitial load early, so an ad may be ready by the time back or
        // reset is pressed. The result arrives later through the load callback.
        loadInterstitialAd();
        binding.resetButton.setOnClickListener(this::resetExam);
        // All twelve boxes are empty at this point, so this call hides the check and reset
        // buttons.
        updateSubmitVisibility();
        // Selects box 1 as the input target. The following lines give box 1 the highlighted
        // background and the other eleven the plain one, the same state selectAnswer1 produces.
        this.currentAnswer = "answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));

        // MediaPlayer.create returns null when the sound cannot be prepared, hence the null check
        // in goBack.
        backSound = MediaPlayer.create(this,R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::goBack);

        // Each box gets its own selector, which retargets input and moves the highlight. Tapping
        // box 7, for example, runs selectAnswer7, and currentAnswer becomes "answer7".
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

        // The digit keys append one character to whichever box currentAnswer names. Backspace
        // removes one character, and nextExam steps the selection forward, wrapping from 12 to 1.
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
        binding.backspaceText.setOnClickListener(this::deleteLastDigit);
        binding.nextExam.setOnClickListener(this::moveToNextAnswer);
        // updateSubmitVisibility keeps this button hidden until every box has text, so
        // checkAnswers only ever grades twelve non-empty entries.
        binding.checkButton.setOnClickListener(this::checkAnswers);
    }

    /**
     * Plays the click sound, offers an interstitial if one has loaded, then finishes the activity.
     * onDestroy later releases both media players.
     */
    private void goBack(View view) {
        if (backSound!=null) {
            backSound.start();
        }
        // showInterstitialAd also starts a fresh ad load, whether or not it showed one.
        showInterstitialAd();
        finish();
    }

    /**
     * Initialises the Mobile Ads SDK and requests a banner for the view bound as adView. The
     * completion listener does nothing, and the banner request goes out right away rather than
     * from inside that callback.
     */
    private void loadBannerAd(){
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // A default request with no extra targeting. loadAd fetches and displays the banner
        // asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Requests one interstitial with the ad unit id stored in the intertitial_ads_id string
     * resource. The result arrives later through the callback, the only place interstitialAd is
     * assigned. Any code that reads the field must therefore allow for null while a load is still
     * pending.
     */
    private void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        // With the field cleared, showInterstitialAd logs instead of trying to
                        // show an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad, so the next back or reset press can show it.
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");


                    }
                });
    }

    /**
     * Shows the held ad over this activity when one has loaded; otherwise it only logs. Either way
     * it requests a new ad afterwards, so each back or reset press prepares one for the next
     * press.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Requested after the show attempt. When this load succeeds, its callback replaces
        // interstitialAd with the new ad.
        loadInterstitialAd();
    }
    /**
     * Grades all twelve boxes by comparing each typed string with getAnswer() of the question in
     * the same slot, box n against questions.get(n-1). Text turns green on a match and red
     * otherwise. The test is plain String.equals, so a match must be exact: if getAnswer() gives
     * "42", a typed "42" turns green while "042" turns red. No total is kept; the colours are the
     * only result, and they last until a digit is typed into that box.
     */
    private void checkAnswers(View view) {
        // questions.get(0) would throw on an empty list, but generateQuestions adds exactly twelve
        // entries before any listener is attached.
        if (binding.answer1.getText().toString().equals(questions.get(0).getAnswer())) {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        // Box 2 is compared with slot 1. Every pair below follows the same offset of one between
        // box number and list index.
        if (binding.answer2.getText().toString().equals(questions.get(1).getAnswer())) {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer3.getText().toString().equals(questions.get(2).getAnswer())) {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer4.getText().toString().equals(questions.get(3).getAnswer())) {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer5.getText().toString().equals(questions.get(4).getAnswer())) {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        // Box 6 pairs with index 5. If the row for question 6 shows 8 and 9, the box must hold
        // "72" to turn green, assuming getAnswer() returns the product passed when the question
        // was built.
        if (binding.answer6.getText().toString().equals(questions.get(5).getAnswer())) {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer7.getText().toString().equals(questions.get(6).getAnswer())) {
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer8.getText().toString().equals(questions.get(7).getAnswer())) {
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer9.getText().toString().equals(questions.get(8).getAnswer())) {
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer10.getText().toString().equals(questions.get(9).getAnswer())) {
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        if (binding.answer11.getText().toString().equals(questions.get(10).getAnswer())) {
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        // Box 12 pairs with the last slot, index 11. This is the final colour write, and nothing
        // else is updated afterwards.
        if (binding.answer12.getText().toString().equals(questions.get(11).getAnswer())) {
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.green));
        }
        else {
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
    }

    /**
     * Makes box 1 the input target. currentAnswer becomes "answer1", box 1 takes the selected
     * background and the other eleven take the plain one. All twelve backgrounds are reset, not
     * only the previous one, so exactly one box stays highlighted whatever was selected before.
     */
    private void selectAnswer1(View view) {
        currentAnswer="answer1";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Same pattern for box 2. The literal written here must match the "answer2" branches in the
     * digit, backspace and next handlers, or presses would no longer reach this box.
     */
    private void selectAnswer2(View view) {
        currentAnswer="answer2";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 3. A later digit press then extends box 3's text; if it holds "1", pressing 8
     * gives "18".
     */
    private void selectAnswer3(View view) {
        currentAnswer="answer3";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 4 and highlights only it. The text already typed in any box is left untouched.
     */
    private void selectAnswer4(View view) {
        currentAnswer="answer4";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 5. Tapping a box that is already selected just sets the same value and
     * backgrounds again.
     */
    private void selectAnswer5(View view) {
        currentAnswer="answer5";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 6. The value stays until another selector, nextExam or a new onCreate changes
     * it.
     */
    private void selectAnswer6(View view) {
        currentAnswer="answer6";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 7. After this, nextExam would move the selection to box 8.
     */
    private void selectAnswer7(View view) {
        currentAnswer="answer7";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 8 with the same full redraw of all twelve backgrounds.
     */
    private void selectAnswer8(View view) {
        currentAnswer="answer8";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 9. Selecting it does not clear its text or colour; only typing a digit resets
     * the colour to white.
     */
    private void selectAnswer9(View view) {
        currentAnswer="answer9";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 10. The equals checks elsewhere compare whole strings, so "answer10" is never
     * taken for "answer1" even though it starts with it.
     */
    private void selectAnswer10(View view) {
        currentAnswer="answer10";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets box 11, which nextExam leaves for box 12.
     */
    private void selectAnswer11(View view) {
        currentAnswer="answer11";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
    }
    /**
     * Targets the last box. From here, the next press of nextExam wraps the selection back to box
     * 1.
     */
    private void selectAnswer12(View view) {
        currentAnswer="answer12";
        binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
    }

    /**
     * Appends "1" to the box that currentAnswer names and sets that box's text to white, which
     * clears any green or red left by an earlier check until the next check. At most one branch
     * matches. If currentAnswer names no box, nothing is typed, but button visibility is still
     * recomputed. For example, with box 3 selected and showing "2", a press yields "21".
     */
    private void appendOne(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"1");
            // White text removes the grading colour as soon as the answer changes.
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"1");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"1");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"1");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"1");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"1");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"1");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"1");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"1");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"1");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"1");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"1");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // A digit may have filled the last empty box, so the check and reset buttons are
        // re-evaluated after every press.
        updateSubmitVisibility();
    }
    /**
     * Same as appendOne with the digit "2". With box 5 selected and holding "1", a press gives
     * "12".
     */
    private void appendTwo(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"2");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"2");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"2");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"2");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"2");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"2");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"2");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"2");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"2");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"2");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"2");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"2");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "3" to the selected box and whitens its text. Box 10 holding "2" becomes "23".
     */
    private void appendThree(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"3");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"3");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"3");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"3");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"3");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"3");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"3");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"3");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"3");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"3");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"3");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"3");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "4" in the same way. An empty selected box becomes "4", which may be the last box
     * needed to show the check button.
     */
    private void appendFour(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"4");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"4");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"4");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"4");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"4");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"4");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"4");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"4");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"4");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"4");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"4");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"4");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "5" to the selected box. Box 7 holding "4" becomes "45", the text that 5 x 9 would
     * need.
     */
    private void appendFive(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"5");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"5");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"5");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"5");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"5");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"5");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"5");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"5");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"5");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"5");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"5");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"5");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "6" to the selected box and resets its colour to white.
     */
    private void appendSix(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"6");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"6");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"6");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"6");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"6");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"6");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"6");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"6");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"6");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"6");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"6");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"6");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "7" to the selected box. Box 12 holding "8" becomes "87".
     */
    private void appendSeven(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"7");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"7");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"7");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"7");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"7");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"7");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"7");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"7");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"7");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"7");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"7");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"7");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "8" in the same way, then re-checks whether every box now has text.
     */
    private void appendEight(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"8");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"8");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"8");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"8");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"8");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"8");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"8");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"8");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"8");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"8");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"8");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"8");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "9" to the selected box. Box 2 holding "10" becomes "109"; each press only adds to
     * the end.
     */
    private void appendNine(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"9");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"9");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"9");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"9");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"9");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"9");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"9");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"9");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"9");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"9");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"9");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"9");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Appends "0" like the other digit keys. A box can begin with zero, so "0" then "8" gives
     * "08", a different string from "8" under the exact comparison in checkAnswers.
     */
    private void appendZero(View view) {
        if (this.currentAnswer.equals("answer1")) {
            binding.answer1.setText(binding.answer1.getText().toString()+"0");
            binding.answer1.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer2")) {
            binding.answer2.setText(binding.answer2.getText().toString()+"0");
            binding.answer2.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer3")) {
            binding.answer3.setText(binding.answer3.getText().toString()+"0");
            binding.answer3.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer4")) {
            binding.answer4.setText(binding.answer4.getText().toString()+"0");
            binding.answer4.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer5")) {
            binding.answer5.setText(binding.answer5.getText().toString()+"0");
            binding.answer5.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer6")) {
            binding.answer6.setText(binding.answer6.getText().toString()+"0");
            binding.answer6.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer7")) {
            binding.answer7.setText(binding.answer7.getText().toString()+"0");
            binding.answer7.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer8")) {
            binding.answer8.setText(binding.answer8.getText().toString()+"0");
            binding.answer8.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer9")) {
            binding.answer9.setText(binding.answer9.getText().toString()+"0");
            binding.answer9.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer10")) {
            binding.answer10.setText(binding.answer10.getText().toString()+"0");
            binding.answer10.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer11")) {
            binding.answer11.setText(binding.answer11.getText().toString()+"0");
            binding.answer11.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        else if (this.currentAnswer.equals("answer12")) {
            binding.answer12.setText(binding.answer12.getText().toString()+"0");
            binding.answer12.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        updateSubmitVisibility();
    }
    /**
     * Removes the last character of the selected box. The length check skips empty boxes, because
     * substring(0, -1) on an empty string would throw StringIndexOutOfBoundsException. For "56"
     * the call keeps substring(0, 1), leaving "5".
     */
    private void deleteLastDigit(View view) {
        if (this.currentAnswer.equals("answer1")) {
            // An empty box fails this test, so backspace on it does nothing except the visibility
            // update at the end.
            if (binding.answer1.getText().length()>0) {
                binding.answer1.setText(binding.answer1.getText().toString().substring(0,binding.answer1.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer2")) {
            if (binding.answer2.getText().length()>0) {
                binding.answer2.setText(binding.answer2.getText().toString().substring(0,binding.answer2.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer3")) {
            if (binding.answer3.getText().length()>0) {
                binding.answer3.setText(binding.answer3.getText().toString().substring(0,binding.answer3.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer4")) {
            if (binding.answer4.getText().length()>0) {
                binding.answer4.setText(binding.answer4.getText().toString().substring(0,binding.answer4.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer5")) {
            if (binding.answer5.getText().length()>0) {
                binding.answer5.setText(binding.answer5.getText().toString().substring(0,binding.answer5.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer6")) {
            if (binding.answer6.getText().length()>0) {
                binding.answer6.setText(binding.answer6.getText().toString().substring(0,binding.answer6.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer7")) {
            if (binding.answer7.getText().length()>0) {
                binding.answer7.setText(binding.answer7.getText().toString().substring(0,binding.answer7.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer8")) {
            if (binding.answer8.getText().length()>0) {
                binding.answer8.setText(binding.answer8.getText().toString().substring(0,binding.answer8.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer9")) {
            if (binding.answer9.getText().length()>0) {
                binding.answer9.setText(binding.answer9.getText().toString().substring(0,binding.answer9.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer10")) {
            if (binding.answer10.getText().length()>0) {
                binding.answer10.setText(binding.answer10.getText().toString().substring(0,binding.answer10.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer11")) {
            if (binding.answer11.getText().length()>0) {
                binding.answer11.setText(binding.answer11.getText().toString().substring(0,binding.answer11.getText().length()-1));
            }
        }
        else if (this.currentAnswer.equals("answer12")) {
            if (binding.answer12.getText().length()>0) {
                binding.answer12.setText(binding.answer12.getText().toString().substring(0,binding.answer12.getText().length()-1));
            }
        }
        // Deleting may have emptied a box, in which case the check and reset buttons are hidden
        // again.
        updateSubmitVisibility();
    }

    /**
     * Adds the tables 1 to 10 to questionPool, then draws twelve entries at random into questions,
     * replacing the previous draw. showQuestions runs on the final iteration, after the twelfth
     * add, so it always sees a full list.
     */
    private void generateQuestions() {
        // Emptying the list first keeps it at exactly twelve entries after the loop, including
        // when resetExam calls this again.
        questions.clear();

        // Each call adds twelve entries, so the ten tables give 120 entries in table order.
        addProductsFor(1);
        addProductsFor(2);
        addProductsFor(3);
        addProductsFor(4);
        addProductsFor(5);
        addProductsFor(6);
        addProductsFor(7);
        addProductsFor(8);
        addProductsFor(9);
        addProductsFor(10);

        // Pick 12 random questions from the pool and show them once the last one is added
        for (int i=0;i<12;i++) {
            // Picks any index into questionPool. With the ten tables added above,
            // table n occupies indices (n-1)*12 to (n-1)*12+11, so index 30 is 3 x 7 with answer
            // "21". Draws are independent, so the same question can appear in more than one of the
            // twelve slots.
            int randomNumber = new Random().nextInt(questionPool.size());

            // Adds the pool's own object, not a copy, so a question drawn twice is the same object
            // in both slots.
            questions.add(questionPool.get(randomNumber));

            // Writing the rows only after the twelfth add keeps showQuestions from reading slots
            // that do not exist yet; for i from 0 to 10 nothing is shown.
            if(i==11) {
                showQuestions();
            }
        }


    }

    /**
     * Appends the twelve multiples of numberA, numberA x 1 through numberA x 12, as Question
     * objects. The constructor gets both factors and the product as decimal strings, with an empty
     * third argument. For numberA 7, the last entry is built from "7", "12", "" and "84".
     */
    private void addProductsFor(int numberA) {
        for (int i=1; i<=12; i++) {
            // "" + int turns each number into its decimal text, so both factors and the product
            // reach the constructor as strings.
            questionPool.add(new Question(""+numberA,""+i,"",""+(numberA*i)));
        }
    }

    /**
     * Starts a new round. It offers an interstitial, draws and shows twelve new questions, then
     * gives every box the plain background and empty text. Finally it calls
     * updateSubmitVisibility, which hides the check and reset buttons because all boxes are now
     * empty.
     */
    private void resetExam(View view) {
        showInterstitialAd();
        generateQuestions();
        binding.answer1.setBackground(ContextCompat.getDrawable(getApplicationContext(),R.drawable.answer_textview_back));
        binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));

        // Clearing the text also hides any grading colour, since an empty box shows nothing and
        // the next digit sets the colour back to white.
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
        // Every box is empty at this point, so this call hides both buttons until all twelve are
        // filled again.
        updateSubmitVisibility();
    }

    // The check and reset buttons are only shown once every answer is filled in
    private void updateSubmitVisibility() {
        // Each box's text is tested against the empty string, and a single empty box is enough to
        // hide both buttons. With eleven answers typed and box 12 blank, for instance, they stay
        // GONE.
        if (binding.answer1.getText().toString().equals("") ||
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
                binding.answer12.getText().toString().equals(""))
        {
            // GONE rather than INVISIBLE, so the hidden buttons take no layout space.
            binding.checkButton.setVisibility(View.GONE);
            binding.resetButton.setVisibility(View.GONE);
        }
        else {
            binding.checkButton.setVisibility(View.VISIBLE);
            binding.resetButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves the selection one box forward, 1 to 2 up to 11 to 12, with 12 wrapping to 1, and
     * redraws all twelve backgrounds so only the new target is highlighted. The else-if chain
     * stops at the first match, so one press moves exactly one step even though currentAnswer is
     * reassigned inside the branch. If currentAnswer names no box, nothing changes.
     */
    private void moveToNextAnswer(View view) {

        if (this.currentAnswer.equals("answer1")) {
            // With separate if statements, this new value would match the next test and the
            // selection would run through every box. The else-if chain stops after this one step.
            this.currentAnswer="answer2";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer2")) {
            // From box 2 to box 3. Only the background changes; no text is touched.
            this.currentAnswer="answer3";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer3")) {
            this.currentAnswer="answer4";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer4")) {
            this.currentAnswer="answer5";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer5")) {
            // From box 5 to box 6, with the same full redraw of backgrounds as in the other
            // branches.
            this.currentAnswer="answer6";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer6")) {
            this.currentAnswer="answer7";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer7")) {
            this.currentAnswer="answer8";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer8")) {
            this.currentAnswer="answer9";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer9")) {
            // From box 9 to box 10. The exact equals test keeps "answer9" from matching any other
            // branch.
            this.currentAnswer="answer10";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer10")) {
            this.currentAnswer="answer11";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }
        else if (this.currentAnswer.equals("answer11")) {
            // From box 11 to the last box, whose next step wraps around.
            this.currentAnswer="answer12";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
        }
        else if (this.currentAnswer.equals("answer12")) {
            // Wrap-around: from the last box the selection returns to box 1, so repeated presses
            // cycle through all twelve.
            this.currentAnswer="answer1";
            binding.answer1.setBackground(ContextCompat.getDrawable(this,R.drawable.selected_answer_back));
            binding.answer2.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer3.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer4.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer5.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer6.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer7.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer8.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer9.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer10.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer11.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
            binding.answer12.setBackground(ContextCompat.getDrawable(this,R.drawable.answer_textview_back));
        }

    }

    /**
     * Releases both players and sets the fields to null. The null checks in goBack, onPause and
     * onResume then treat them as absent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release(); // Release MediaPlayer resources
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop(); // Stop the music
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it can restart. So instead of restarting
     * the player stopped in onPause, the old one is released and a new one is created each time
     * the activity returns to the foreground. On first launch this runs after onCreate, and that
     * is when the first player is made.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            // Frees the old player before the field is overwritten; otherwise that player would
            // become unreachable without ever being released.
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when the resource cannot be prepared, in which case
        // there is simply no music.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Loop the background music
            backgroundMusic.start();
        }

    }
    /**
     * Writes the two factors of each drawn question into its row: slot n-1 goes to the
     * digit1QnView and digit2QnView pair of row n. It reads indices 0 to 11, so all twelve
     * questions must be in place, which generateQuestions ensures by calling it only after the
     * last add. The leading "" + turns each getter's result into text for setText.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestions() {
        // Row 1 shows slot 0. If that slot was built from "3" and "7", the two views read 3 and 7.
        binding.digit1Q1View.setText(""+this.questions.get(0).getFirstNumber());
        binding.digit2Q1View.setText(""+this.questions.get(0).getSecondNumber());

        binding.digit1Q2View.setText(""+this.questions.get(1).getFirstNumber());
        binding.digit2Q2View.setText(""+this.questions.get(1).getSecondNumber());

        binding.digit1Q3View.setText(""+this.questions.get(2).getFirstNumber());
        binding.digit2Q3View.setText(""+this.questions.get(2).getSecondNumber());

        binding.digit1Q4View.setText(""+this.questions.get(3).getFirstNumber());
        binding.digit2Q4View.setText(""+this.questions.get(3).getSecondNumber());

        binding.digit1Q5View.setText(""+this.questions.get(4).getFirstNumber());
        binding.digit2Q5View.setText(""+this.questions.get(4).getSecondNumber());

        binding.digit1Q6View.setText(""+this.questions.get(5).getFirstNumber());
        binding.digit2Q6View.setText(""+this.questions.get(5).getSecondNumber());

        binding.digit1Q7View.setText(""+this.questions.get(6).getFirstNumber());
        binding.digit2Q7View.setText(""+this.questions.get(6).getSecondNumber());

        binding.digit1Q8View.setText(""+this.questions.get(7).getFirstNumber());
        binding.digit2Q8View.setText(""+this.questions.get(7).getSecondNumber());

        binding.digit1Q9View.setText(""+this.questions.get(8).getFirstNumber());
        binding.digit2Q9View.setText(""+this.questions.get(8).getSecondNumber());

        binding.digit1Q10View.setText(""+this.questions.get(9).getFirstNumber());
        binding.digit2Q10View.setText(""+this.questions.get(9).getSecondNumber());

        binding.digit1Q11View.setText(""+this.questions.get(10).getFirstNumber());
        binding.digit2Q11View.setText(""+this.questions.get(10).getSecondNumber());

        // Row 12 takes the last slot, index 11, which is why the list must hold twelve entries.
        binding.digit1Q12View.setText(""+this.questions.get(11).getFirstNumber());
        binding.digit2Q12View.setText(""+this.questions.get(11).getSecondNumber());
    }

}
