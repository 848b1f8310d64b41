/*
 * Runs a ten-question true-or-false subtraction quiz. generateQuestions fills the list with
 * problems that show either the real difference or some other number, and showQuestion displays
 * one by index. Tapping the top or bottom option compares that option's label with the question's
 * correct result and routes to onTrueAnswer or onFalseAnswer. Those methods update the counts and
 * record each answer in the static SubtractionResults. The next index is the sum of both counts,
 * and at index ten the counts are handed to the score screen.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.TrueFalseSubtractionBinding;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.Question2;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.QuestionAnswer;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseSubtractionActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    MediaPlayer correctSound, wrongSound, backSound, backgroundMusic;
    TrueFalseSubtractionBinding binding;
    Question2 currentQuestion;
    ArrayList<Question2> questions = new ArrayList<>();
    /**
     * falseRange bounds the wrong numbers a False question may show. startIndex is the question
     * shown first after generation.
     */
    int minNumber = 1, maxNumber = 80, falseRange = 100, startIndex = 0, trueCount,
            falseCount, minSetting = 0, maxSetting = 20;
    /**
     * Set once an answer is counted for the current question, so further taps still play a sound
     * but add no score. showQuestion clears it for each new question.
     */
    Boolean answered = false;
    private final Handler handler = new Handler();

    @SuppressLint("SetTextI18n")
    private void onFalseAnswer(String answer) {
        wrongSound.start();
        if (answered);
        else {
            falseCount++;
            binding.falseScore.setText(falseCount + "");
            // Records the current question with outcome "false" in the shared answers list that
            // the score screen reads.
            SubtractionResults.answers.add(
                    new QuestionAnswer(currentQuestion, "false"));
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onTrueAnswer(String answer) {
        correctSound.start();
        if (answered);
        else {
            trueCount++;
            binding.trueScore.setText(trueCount + "");
            SubtractionResults.answers.add(
                    new QuestionAnswer(currentQuestion, "true"));
            answered = true;
        }
        // After a correct tap both options are disabled, and the handler below shows the next
        // question one second later.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        handler.postDelayed(() -> showNextQuestion(), 1000);
    }

    private void generateQuestions() {
        // Appends ten questions, so callers clear the list first; showQuestion reads indexes 0 to
        // 9.
        for (int i = 0; i < 10; i++) {
            int first, second;
            // Redraws until first is at least second, which keeps every difference non-negative.
            do {
                first = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
                second = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            }
            while (first < second);
            // trueOrFalse is 0 or 1 from nextInt(2), and false_value lies in 0 to falseRange - 1,
            // which is 0 to 99 by default.
            int trueOrFalse = new Random().nextInt(2),
                    false_value = new Random().nextInt(falseRange),
                    trueValue = first - second;
            // a "False" question must not show the real result
            while (false_value == trueValue)
                false_value = new Random().nextInt(falseRange);
            // 0 shows the real difference and expects True, e.g. 45 - 12 shown as 33. 1 shows
            // false_value and expects False, e.g. 45 - 12 shown as 70.
            if (trueOrFalse == 0) {
                questions.add(new Question2(first + "", second + "",
                        (first - second) + "", "True", trueValue+""));
            }
            else if (trueOrFalse == 1) {
                questions.add(new Question2(first + "", second + "",
                        false_value + "", "False", trueValue+""));
            }
            else if (trueOrFalse == 2) {
                questions.add(new Question2(first + "", second + "",
                        (first - second) + "", "True", trueValue+""));
            }
            // The first question is shown only once all ten exist.
            if (i == 9) {
                showQuestion(startIndex);
            }
        }
    }

    private void showNextQuestion() {
        // Each counted answer raises exactly one count, so their sum indexes the next question:
        // after 3 right and 1 wrong it is 4, labelled "5 / 10".
        int index = trueCount + falseCount;
        showQuestion(index);
        int questionNumber = index + 1;
        // At index 10 showQuestion opens the score screen instead, and the label is left at "10 /
        // 10".
        if (index + 1 <= 10) {
            binding.score.setText(questionNumber + " / 10");
        }
    }

    private void onBackClick(View view) {
        if (backSound != null)
            backSound.start();
        // Shows an interstitial only if one has loaded before finishing. showInterstitialAd also
        // requests the next one.
        showInterstitialAd();
        handler.removeCallbacksAndMessages(null);
        TrueFalseSubtractionActivity.this.finish();
    }

    private void onSettingsClick(View view) {
        buildSettingsDialog();
    }

    private void onTopOptionClick(View view) {
        // The top option is right when its label equals the question's correct result as text. The
        // option turns green on a right answer and red on a wrong one.
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getCorrectResult().toString())) {
            onTrueAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.true_green_layout_back));
        } else {
            onFalseAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onBottomOptionClick(View view) {
        // Same check as the top option, made against the bottom option's label.
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getCorrectResult().toString())) {
            onTrueAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.true_green_layout_back));
        } else {
            onFalseAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minNumber = minSetting;
            maxNumber = maxSetting;
            // The list is cleared before generateQuestions appends, so indexes 0 to 9 hold the new
            // set.
            questions.clear();
            // Widens the pool of wrong numbers with the range: minimum 5 and maximum 15 give 5 *
            // 15 + 100 = 175, so false values run from 0 to 174.
            falseRange = minNumber * maxNumber + 100;
            startIndex = 0;
            answered = false;
            trueCount = 0;
            falseCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            // Shared results are cleared as well, so the score screen sees only answers from the
            // new set.
            SubtractionResults.scores.clear();
            SubtractionResults.answers.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stop the music
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new looping player is created on every resume after the previous one is released;
        // onDestroy releases whichever one is current.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Below index ten, a question is shown and both options are reset to enabled, neutral and
        // unanswered. Index ten or more ends the quiz.
        if (index < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText(questions.get(index).getFirstNumber() + "");
            binding.digit2.setText(questions.get(index).getSecondNumber() + "");
            binding.answer.setText(questions.get(index).getShownResult() + "");
            currentQuestion = questions.get(index);
            binding.trueLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(TrueFalseSubtractionActivity.this, R.drawable.option_1_back));
            answered = false;
        } else {
            openScoreScreen();
        }
    }



    private void showInterstitialAd() {
        // Shows the ad only if the load callback has delivered one. Either way a fresh load is
        // requested.
        if (interstitialAd != null) {
            interstitialAd.show(TrueFalseSubtractionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    private void openScoreScreen() {
        // Counts and mode go through static fields of SubtractionResults because the score
        // activity starts from an intent with no extras.
        SubtractionResults.trueCount = trueCount;
        SubtractionResults.falseCount = falseCount;
        SubtractionResults.mode = "TrueFalse";
        startActivity(new Intent(
                TrueFalseSubtractionActivity.this, ShowScoreSubtractionActivity.class));
        // Finishing removes the quiz, so leaving the score screen does not return to it.
        TrueFalseSubtractionActivity.this.finish();
    }

    private void buildSettingsDialog() {
        Dialog minMaxAlert = new Dialog(this,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        minMaxAlert.setContentView(R.layout.set_max_min_alert);
        minMaxAlert.setCanceledOnTouchOutside(true);
        // Back cannot close the dialog; the close icon, OK or a touch outside it can.
        minMaxAlert.setCancelable(false);

        ImageView closeAlert = minMaxAlert.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = minMaxAlert.findViewById(R.id.checkbox_max_min_alert);
        SeekBar seekBarMin = minMaxAlert.findViewById(R.id.minimum_seekBar);
        SeekBar seekBarMax = minMaxAlert.findViewById(R.id.maximum_seekBar);
        TextView textViewMin = minMaxAlert.findViewById(R.id.mimimum_textView),
                textViewMax = minMaxAlert.findViewById(R.id.maximum_textView),
                okButton = minMaxAlert.findViewById(R.id.ok_min_max_alert);
        // Seek bars stay disabled until the checkbox is ticked, and only then can the range
        // change.
        seekBarMin.setEnabled(false);
        seekBarMax.setEnabled(false);

        closeAlert.setOnClickListener(view -> {
            minMaxAlert.cancel();
            minMaxAlert.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                seekBarMin.setEnabled(b);
                seekBarMax.setEnabled(b);
            }
        });

        seekBarMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textViewMin.setText(i + "");
                minSetting = i;
                // Keeps the minimum below the maximum. setProgress(0) re-enters this listener with
                // 0, which stores minSetting as 0.
                if (i >= maxSetting) {
                    seekBarMin.setProgress(0);
                    textViewMin.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekBarMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textViewMax.setText(i + "");
                maxSetting = i;
                // A maximum at or below the current minimum resets the minimum bar to 0, e.g.
                // minimum 12 with a new maximum of 10.
                if (minSetting >= i) {
                    minSetting = 0;
                    seekBarMin.setProgress(0);
                    textViewMin.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        okButton.setOnClickListener(view -> applySettings(checkBox, minMaxAlert, view));

        minMaxAlert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = TrueFalseSubtractionBinding.inflate(getLayoutInflater())).getRoot());

        loadBannerAd();
        // Results from an earlier round are cleared before any new answer is recorded.
        SubtractionResults.scores.clear();
        SubtractionResults.answers.clear();
        // generateQuestions also shows the first question, so binding must already be set here.
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        loadInterstitialAd();
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(view -> onBackClick(view));

        binding.settingAlert.setOnClickListener(view -> onSettingsClick(view));
        binding.trueLayout.setOnClickListener(view -> onTopOptionClick(view));
        binding.falseLayout.setOnClickListener(view -> onBottomOptionClick(view));
    }
}
