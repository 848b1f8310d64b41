/*
 * Runs a ten-question true/false division quiz. generateQuestions builds exact divisions and shows
 * the first one. Each question displays either the real quotient or a different random number. A
 * tap on either option compares that option's text with the question's correct option. The first
 * tap on a question scores it and adds a labelled record to GameState.answerRecords; a correct tap
 * also disables both options and schedules nextQuestion one second later. The next index is
 * derived from correctCount + wrongCount, and after the tenth question showQuestion hands the
 * totals to GameState and opens the score screen. A settings dialog can set a custom operand
 * range, which resets the game. Sounds, looping music and ads follow the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.model.LabeledItem;
import com.daltatro.math.games.kids.learning.activities.Division.model.DivisionQuestion;
import com.daltatro.math.games.kids.learning.binding.TrueFalseDivisionBinding;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseDivisionActivity extends AppCompatActivity {

    TrueFalseDivisionBinding binding;
    /**
     * Holds exactly ten questions once generateQuestions finishes, indexed by showQuestion;
     * applySettings clears it before regenerating.
     */
    ArrayList<DivisionQuestion> questions = new ArrayList<>();
    DivisionQuestion currentQuestion;
    /**
     * minValue and maxValue are inclusive bounds for both factors; wrongRange is the exclusive
     * upper bound for the number shown on a False question.
     */
    int minValue = 1, maxValue = 20, wrongRange = 200;
    int startIndex = 0;
    /**
     * Set once the current question has been scored, so later taps play a sound but change no
     * count; showQuestion resets it.
     */
    Boolean answered = false;
    /**
     * Their sum is the index of the question to show next.
     */
    int correctCount = 0, wrongCount = 0;
    /**
     * Slider values from the settings dialog; they persist between dialog openings and reach the
     * game only through applySettings.
     */
    int selectedMin = 0, selectedMax = 20;
    //-------- button sound --------
    MediaPlayer correctSound, wrongSound, backButtonSound;
    MediaPlayer backgroundMusic;
    private InterstitialAd interstitialAd;
    /**
     * Runs the delayed nextQuestion on the main thread; its pending work is cleared on back and in
     * onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrueFalseDivisionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        loadBannerAd();
        // GameState is static and outlives this screen, so records from an earlier game are
        // cleared before new questions are made.
        GameState.questionRecords.clear();
        GameState.answerRecords.clear();
        // Must come after setContentView, because generateQuestions also shows the first question
        // through the binding.
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        // Preloads an interstitial so one may be ready when the back button calls
        // showInterstitialAd.
        loadInterstitialAd();
        //----------------------------------------------------- //button sound load
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);


        //-------------------- back & settings button --------------
        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);

        //-------------------- two option button click ------------------
        binding.trueLayout.setOnClickListener(this::onTopOptionClicked);
        binding.falseLayout.setOnClickListener(this::onBottomOptionClicked);
    }

    // Release background music and sounds when activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending nextQuestion so it cannot update views or open the results after the
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // A stopped MediaPlayer cannot start again without being prepared, which is why
            // onResume builds a new one.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume, so music starts from the beginning each time
        // the screen returns. The previous one is released first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Loop indefinitely
            backgroundMusic.start();
        }
    }


    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String clickAnswer) {
        // Counts only the first tap on a question. The options stay enabled and nothing advances,
        // so the child can still tap the other option; that later correct tap moves on without
        // adding to correctCount.
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // The "false" label marks a question whose first tap was wrong.
            GameState.answerRecords.add(new LabeledItem(currentQuestion, "false"));
            answered = true;
        }
    }

    /// handle correct answer
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String clickAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            GameState.answerRecords.add(new LabeledItem(currentQuestion, "true"));
            answered = true;
        }
        // Both options are disabled so repeated taps during the one-second delay cannot score
        // again or post another nextQuestion.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        // Posted on a correct tap, even on an already answered question; nextQuestion reads the
        // index from the two counters.
        handler.postDelayed(this::nextQuestion, 1000);
    }

    /// create question
    private void generateQuestions() {
        // Ten questions. After the tenth is added, the first one is shown.
        for (int i = 0; i < 10; i++) {
            // nextInt(max - min + 1) + min gives an inclusive range; with the default 1 and 20,
            // nextInt(20) yields 0..19, shifted to 1..20.
            int a = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int b = new Random().nextInt((maxValue - minValue) + 1) + minValue;

            // 0 shows the real quotient labelled True; 1 shows the redrawn number labelled False.
            int questionMode = new Random().nextInt(2);

            // The false option shows rand, redrawn until it differs from a, so a question labelled
            // "False" never shows the correct quotient.
            int rand;
            do {
                rand = new Random().nextInt(wrongRange);
            } while (rand == a);
            // Building the dividend as a product keeps the division exact; a = 4 and b = 6 give 24
            // ÷ 6, whose quotient is 4.
            int dividend = a * b;



            if (questionMode == 0) {
                // Both modes pass a, the real quotient, as the last argument. They differ in the
                // number shown and the True/False label.
                questions.add(new DivisionQuestion(dividend + "", b + "", a + "", "True", a + ""));
            } else if (questionMode == 1) {
                questions.add(new DivisionQuestion(dividend + "", b + "", rand + "", "False", a + ""));
            } else if (questionMode == 2) {
                questions.add(new DivisionQuestion(dividend + "", b + "", a + "", "True", a + ""));
            }

            // Showing the first question waits until all ten exist, since showQuestion reads from
            // the list.
            if (i == 9) {
                showQuestion(startIndex);
            }
        }
    }

    ///next question
    private void nextQuestion() {
        // After 3 correct and 1 wrong, the index is 4, which is the fifth question.
        int currentIndex = correctCount + wrongCount;
        showQuestion(currentIndex);
        // At index 10, showQuestion has already opened the results, and 11 fails this test, so the
        // label stops at "10 / 10".
        if ((currentIndex + 1) <= 10) {
            binding.score.setText((currentIndex + 1) + " / 10");
        }
    }

    private void onBackClicked(View view) {
        if (backButtonSound != null) backButtonSound.start();
        // Cancels a scheduled nextQuestion so it cannot open the results screen after leaving.
        handler.removeCallbacksAndMessages(null);
        showInterstitialAd();
        finish();
    }

    private void onSettingsClicked(View view) {
        //-------------- showing alert dialog --------------
        showSettingsDialog();
    }

    //----------------------- check result for top option---------------------------------------
    private void onTopOptionClicked(View view) {
        // A match between this option's text and the question's correct option counts as correct,
        // and the tapped option turns green; otherwise it turns red.
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            handleCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    // ------------------------- check result for bottom option --------------------------------
    private void onBottomOptionClicked(View view) {
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            handleCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    //-------------- apply button use to set the max and min value in alert ---------------------------
    private void applySettings(CheckBox customeRange, Dialog dialog, View view) {
        // With the box unchecked, the dialog just closes and the running game is untouched.
        if (customeRange.isChecked()) {
            // Sliders can reach 0, so the minimum is lifted to 1 and the maximum is kept no lower
            // than it. For example, 0 and 15 become 1 and 15.
            minValue = Math.max(1, selectedMin);
            maxValue = Math.max(minValue, selectedMax);

            questions.clear();
            // The false-number range grows with the operands; min 2 and max 12 give 124, so false
            // numbers come from 0..123.
            wrongRange = (minValue * maxValue) + 100;

            // Every counter, label and shared record is reset so the new questions start a fresh
            // game at question one.
            startIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");

            GameState.questionRecords.clear();
            GameState.answerRecords.clear();

            // Regenerating also shows the first new question.
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        // The empty callback means the banner request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    //------------------------------------- load interstitial ad -------------------------------------------------
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; interstitialAd stays null until onAdLoaded runs and is set back
        // to null on failure, which showInterstitialAd checks.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    ///alert dialog for set the minimum and maximum
    private void showSettingsDialog() {

        Dialog dialog = new Dialog(TrueFalseDivisionActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // Not cancelable, so the back key does not close it; the close and apply buttons do.
        dialog.setCancelable(false);

        ImageView closeBtn = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox customeRange = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar smallerNumber = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar LargerNumber = dialog.findViewById(R.id.maximum_seekBar);
        TextView smallerNumberTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView LargerNumberTextView = dialog.findViewById(R.id.maximum_textView);
        TextView applyBtn = dialog.findViewById(R.id.ok_min_max_alert);

        // The sliders start disabled; the checkbox listener enables them while a custom range is
        // checked.
        smallerNumber.setEnabled(false);
        LargerNumber.setEnabled(false);

        closeBtn.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        //--------------- setOnCheckedChangeListener --------------------
        customeRange.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                smallerNumber.setEnabled(isChecked);
                LargerNumber.setEnabled(isChecked);
            }
        });

        //------------------ setOnSeekBarChangeListener for smaller number --------------------------

        smallerNumber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                smallerNumberTextView.setText("" + i);
                selectedMin = i;
                // A minimum at or above the current maximum snaps the slider back to 0.
                if (i >= selectedMax) {
                    smallerNumber.setProgress(0);
                    smallerNumberTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //----------------- setOnSeekBarChangeListener for larger number -------------------
        LargerNumber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
                LargerNumberTextView.setText(i + "");
                selectedMax = i;
                // Moving the maximum to or below the minimum resets the minimum to 0; with min 8,
                // dragging max to 5 clears min.
                if (selectedMin >= i) {
                    selectedMin = 0;
                    smallerNumber.setProgress(0);
                    smallerNumberTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //---------------- set on click on apply  button -------------------------
        applyBtn.setOnClickListener(view -> {
            applySettings(customeRange, dialog, view);
        });

        dialog.show();
    }  //----------------------------- settings alert created ---------------------

    // function used to show the question
    @SuppressLint("SetTextI18n")
    private void showQuestion(int currentIndex) {
        // Index 10 means all ten questions are done, so the results open instead.
        if (currentIndex < 10) {
            // Re-enables the options that a correct tap disabled.
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText(questions.get(currentIndex).getDividend() + "");
            binding.digit2.setText(questions.get(currentIndex).getDivisor() + "");
            binding.answer.setText(questions.get(currentIndex).getShownAnswer() + "");
            // Tap handlers grade against currentQuestion, so it must be updated together with the
            // displayed text.
            currentQuestion = questions.get(currentIndex);
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            // Clears the flag so the first tap on this question is scored.
            answered = false;
        } else {
            showResults();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A fresh ad is requested after every show attempt, whether or not one was shown.
        loadInterstitialAd();
    }

    /**
     * The totals go through the static GameState before the score screen starts; finish takes
     * this quiz off the back stack.
     */
    private void showResults() {
        GameState.correctCount = correctCount;
        GameState.wrongCount = wrongCount;
        GameState.gameMode = "TrueFalse";
        Intent intent = new Intent(TrueFalseDivisionActivity.this, ShowScoreDivisionActivity.class);
        startActivity(intent);
        finish();
    }
}
