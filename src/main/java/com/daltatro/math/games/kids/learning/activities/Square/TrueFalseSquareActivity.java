/*
 * Runs a ten-question true/false round on squares: each question shows a number, the power 2 and a
 * candidate value, and the player says whether that value is the square. All questions are built
 * up front. Only the first click on each question is scored and logged to
 * SquareScoreStore.trueFalseAnswers, and a correct click moves on after one second. The sum of
 * correctCount and wrongCount gives the next index. After ten questions, the totals and the mode
 * "TrueFalse" go to the store and the score screen opens. A settings dialog can change the range
 * and restart the round.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Square.model.Answer;
import com.daltatro.math.games.kids.learning.activities.Square.model.Option;
import com.daltatro.math.games.kids.learning.binding.TrueFalseSquareBinding;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseSquareActivity extends AppCompatActivity {
    /**
     * Question on screen; set by showQuestion and read by both button handlers and the answer
     * recorders.
     */
    Option currentQuestion;
    TrueFalseSquareBinding binding;
    /**
     * Ten entries per round, read by index 0..9; cleared by applySettings before rebuilding.
     */
    ArrayList<Option> questions = new ArrayList<>();
    /**
     * Default base range is 1..30. upperBound is recomputed per question inside generateQuestions.
     */
    int minValue = 1, maxValue = 30, upperBound = 1000, questionIndex = 0;
    /**
     * True once the current question is scored; showQuestion resets it.
     */
    Boolean answered = false;
    /**
     * Their sum equals the number of questions scored and is used as the next index.
     */
    int correctCount = 0, wrongCount = 0;
    /**
     * Slider values copied into the range only on OK with the checkbox ticked; they persist
     * between dialog openings.
     */
    int pendingMinValue = 0, pendingMaxValue = 20;
    MediaPlayer backgroundMusic,correctSound,wrongSound,backSound;

    private InterstitialAd interstitialAd;
    /**
     * Carries the delayed advance; cleared on destroy and on back so it cannot fire after the
     * activity closes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrueFalseSquareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // Both static logs are emptied, so no entries from an earlier round of either mode reach
        // the score screen.
        SquareScoreStore.squareAnswers.clear();
        SquareScoreStore.trueFalseAnswers.clear();

        // Must follow setContentView, because it writes the first question into the bound views.
        generateQuestions();
        correctSound =MediaPlayer.create(this,R.raw.correct_new_sound);
        wrongSound =MediaPlayer.create(this,R.raw.wrong_new_sound);

        loadInterstitialAd();

        backSound =MediaPlayer.create(this,R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackButtonClick);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);
        // The whole True and False areas are the click targets, and their label texts decide
        // correctness.
        binding.trueLayout.setOnClickListener(this::onTrueClick);
        binding.falseLayout.setOnClickListener(this::onFalseClick);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued showNextQuestion so it cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        if (backSound != null) backSound.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // A stopped player cannot restart without preparing again, so onResume creates a new
            // one.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases any earlier player before creating the new looping one, so the music restarts
        // on each resume.
        if (backgroundMusic != null) backgroundMusic.release();
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /**
     * Plays the wrong sound on each wrong click, but only the first answer to a question is
     * scored. Both buttons stay enabled, so the player can still pick the other one; that later
     * correct click advances the round without raising correctCount.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // Logs the question with the outcome "false".
            SquareScoreStore.trueFalseAnswers.add(new Answer(currentQuestion, "false"));
            answered = true;
        }
    }

    /**
     * A correct click disables both choices and schedules the next question; disabling them keeps
     * a second click from queuing a second advance.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            SquareScoreStore.trueFalseAnswers.add(new Answer(currentQuestion, "true"));
            answered = true;
        }
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);

        // Example: with four questions scored, a correct click on the fifth raises the sum to 5,
        // so this call shows index 5.
        handler.postDelayed(this::showNextQuestion, 1000);
    }

    /**
     * Builds ten questions from the current range and shows the first once the tenth is added.
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            int n1 = new Random().nextInt(maxValue - minValue + 1) + minValue;
            // pos is 0 or 1. At 0 the real square is shown with the expected verdict "True"; at 1
            // a different value is shown with "False". Each kind has an even chance.
            int pos = new Random().nextInt(2);
            int correct = (int) (Math.pow(n1, 2));
            // Example: n1 = 5 gives correct = 25 and candidate wrong values in 0..124.
            upperBound = correct + 100;
            // a value shown as "False" must differ from the real square
            int wrong;
            do {
                wrong = new Random().nextInt(upperBound);
            } while (wrong == correct);
            if (pos == 0) {
                questions.add(new Option(n1 + "", 2 + "", correct + "", "True", correct + ""));
            } else if (pos == 1) {
                questions.add(new Option(n1 + "", 2 + "", wrong + "", "False", correct + ""));
            } else if (pos == 2) {
                questions.add(new Option(n1 + "", 2 + "", correct + "", "True", correct + ""));
            }
            // Shows question 0 only after the list is complete, since showQuestion reads from it.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }

    /**
     * Shows the question at the index equal to the number scored; at 10, showQuestion opens the
     * score screen. The counter shows the index plus one and is left alone after the tenth
     * question.
     */
    private void showNextQuestion() {
        int totalAttempts = correctCount + wrongCount;
        showQuestion(totalAttempts);
        int displayIndex = totalAttempts + 1;
        if (displayIndex <= 10) {
            binding.score.setText(displayIndex + " / 10");
        }
    }

    /**
     * Plays the back sound, shows a loaded interstitial if any, and closes without publishing a
     * score.
     */
    private void onBackButtonClick(View v) {
        if (backSound != null) backSound.start();
        showInterstitialThenContinue();
        // Also drops a pending next-question callback before finishing.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onSettingsClick(View v) {
        showSettingsDialog();
    }

    /**
     * Decides by string equality between the True label's text and the question's expected
     * verdict, so the label must read exactly "True" as stored by generateQuestions. The displayed
     * candidate value is passed as the chosen answer.
     */
    private void onTrueClick(View v) {
        if (binding.trueTextXml.getText().toString().equals((currentQuestion.getTrueFalse()).toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check for the False label, which must read exactly "False" to match the stored verdict.
     */
    private void onFalseClick(View v) {
        if (binding.falseTextXml.getText().toString().equals((currentQuestion.getTrueFalse()).toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Runs when OK is pressed. With the checkbox ticked, it copies the pending range, resets
     * counters, labels and both static logs, and rebuilds the round, which shows the first
     * question. With the checkbox unticked, it only closes the dialog.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View v) {
        if (checkBox.isChecked()) {
            minValue = pendingMinValue;
            maxValue = pendingMaxValue;
            questions.clear();
            upperBound = (maxValue * maxValue) + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            SquareScoreStore.squareAnswers.clear();
            SquareScoreStore.trueFalseAnswers.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Initialises the Mobile Ads SDK and requests a banner for the bound ad view.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(
                this,
                initializationStatus -> {
                }
        );
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads asynchronously; the field is set on success and cleared on failure.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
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

    /**
     * Builds a new full-screen range dialog on each opening; the sliders stay disabled until the
     * checkbox is ticked.
     */
    private void showSettingsDialog() {
        Dialog alertDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        alertDialog.setContentView(R.layout.set_max_min_alert);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(false);
        ImageView close_btn = alertDialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = alertDialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = alertDialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = alertDialog.findViewById(R.id.maximum_seekBar);
        TextView minTextView = alertDialog.findViewById(R.id.mimimum_textView);
        TextView maxTextView = alertDialog.findViewById(R.id.maximum_textView);
        TextView okButton = alertDialog.findViewById(R.id.ok_min_max_alert);
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);
        close_btn.setOnClickListener(v -> {
            alertDialog.cancel();
            alertDialog.dismiss();
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);
            }
        });
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A minimum at or above the pending maximum snaps the bar to 0; that setProgress
                // call fires this listener again with 0, storing 0 as the pending minimum.
                minTextView.setText(progress + "");
                pendingMinValue = progress;
                if (progress >= pendingMaxValue) {
                    minSeekBar.setProgress(0);
                    minTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // If the pending minimum is not below the new maximum, the minimum is reset to 0
                // in the field and on the slider.
                maxTextView.setText(progress + "");
                pendingMaxValue = progress;
                if (pendingMinValue >= progress) {
                    pendingMinValue = 0;
                    minSeekBar.setProgress(0);
                    minTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        okButton.setOnClickListener(v -> applySettings(checkBox, alertDialog, v));
        alertDialog.show();
    }

    /**
     * For indexes 0..9, it re-enables both choices, writes the number, power and candidate value,
     * makes the question current and gives both areas the same neutral background. Index 10 or
     * more ends the round through showScore.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit2.setText(questions.get(index).getDigit2() + "");
            binding.digit1.setText(questions.get(index).getDigit1() + "");
            binding.answer.setText(questions.get(index).getAnswer() + "");
            currentQuestion = questions.get(index);
            binding.trueLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_1_back));
            answered = false;
        } else {
            showScore();
        }
    }

    /**
     * Shows the loaded interstitial, if any, and starts loading the next one in either case.
     */
    private void showInterstitialThenContinue() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Publishes the totals and the "TrueFalse" mode through the static store, opens the score
     * screen and finishes this round.
     */
    private void showScore() {
        SquareScoreStore.correctTotal = correctCount;
        SquareScoreStore.wrongTotal = wrongCount;
        SquareScoreStore.mode = "TrueFalse";
        Intent intent = new Intent(this, ShowScoreSquareActivity.class);
        startActivity(intent);
        finish();
    }
}
