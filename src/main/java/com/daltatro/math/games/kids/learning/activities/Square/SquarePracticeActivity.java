/*
 * Runs a ten-question practice round in which the player picks the square of a number from four
 * choices. onCreate builds all ten questions up front and shows the first. Each option click is
 * checked by comparing text against the stored answer, and only the first click on a question is
 * scored and logged to SquareScoreStore.squareAnswers. A correct click moves to the next question
 * one second later. The sum of correctCount and wrongCount doubles as the position in the round;
 * after the tenth question the totals go to SquareScoreStore and the score screen opens. A
 * settings dialog can change the number range and restart the round.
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
import com.daltatro.math.games.kids.learning.activities.Square.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Square.model.SquareQuestion;
import com.daltatro.math.games.kids.learning.binding.SquarePracticeBinding;

import java.util.ArrayList;
import java.util.Random;

public class SquarePracticeActivity extends AppCompatActivity {

    /**
     * Question on screen; set only by showQuestion and read by the option handlers and the two
     * answer recorders.
     */
    SquareQuestion currentQuestion;
    SquarePracticeBinding binding;

    /**
     * Holds exactly ten entries per round, built by generateQuestions and read by index 0..9 in
     * showQuestion; applySettings clears it before rebuilding.
     */
    ArrayList<SquareQuestion> questions = new ArrayList<>();
    /**
     * minValue and maxValue bound the base number inclusively, defaulting to 1..20. upperBound is
     * recomputed for each question inside generateQuestions. questionIndex is only used to show
     * the first question.
     */
    int minValue = 1, maxValue = 20, upperBound = 500, questionIndex = 0;
    /**
     * True once the current question has been scored, so later clicks still play sounds but change
     * neither the counts nor the log; showQuestion resets it.
     */
    Boolean answered = false;
    /**
     * Each question adds exactly one to one of these, so their sum is the number scored so far and
     * the index of the next question.
     */
    int correctCount = 0, wrongCount = 0;
    /**
     * Slider values from the settings dialog, copied into minValue and maxValue only when OK is
     * pressed with the checkbox ticked. Being fields, they keep the last slider positions between
     * dialog openings.
     */
    int pendingMinValue = 0, pendingMaxValue = 20;
    MediaPlayer backgroundMusic, correctSound, wrongSound, backSound;

    private InterstitialAd interstitialAd;
    /**
     * Runs the one-second delay before the next question on the main thread; onDestroy clears it
     * so a pending advance cannot touch a destroyed activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SquarePracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // The answer log is static and outlives this activity, so it is emptied before a new round
        // starts.
        SquareScoreStore.squareAnswers.clear();

        // Must come after setContentView, because it ends by writing the first question into the
        // bound views.
        generateQuestions();

        loadInterstitialAd();

        backSound = MediaPlayer.create(this,R.raw.back_button_sound);

        binding. backButton.setOnClickListener(this::onBackButtonClick);
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);
        // Each option button has its own handler, and each compares its own text with the current
        // answer.
        binding.option1.setOnClickListener(this::onOption1Click);
        binding.option2.setOnClickListener(this::onOption2Click);
        binding.option3.setOnClickListener(this::onOption3Click);
        binding.option4.setOnClickListener(this::onOption4Click);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued showNextQuestion so it cannot run after the views are gone.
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
            // Uses stop rather than pause. A stopped MediaPlayer needs preparing again before it
            // can play, which is why onResume builds a fresh one instead of restarting this one.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases any earlier player before creating a new looping one, so each resume restarts
        // the music from the beginning without leaving an old player unreleased.
        if (backgroundMusic != null) backgroundMusic.release();
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when the resource cannot be prepared, hence the check.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /**
     * Plays the wrong sound on every wrong click, but scores and logs only the first answer to a
     * question. The options stay enabled, so the player can keep trying; a later correct click
     * then advances the round without adding to correctCount.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // The record keeps the number, the power, the chosen text and the expected answer.
            SquareScoreStore.squareAnswers.add(new AnswerRecord(currentQuestion.getNumber(), currentQuestion.getPower(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;
        }
    }

    /**
     * A correct click disables all four options and schedules the next question, even when an
     * earlier wrong click already scored this one. Disabling the buttons keeps a second click from
     * queuing a second advance.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            SquareScoreStore.squareAnswers.add(new AnswerRecord(currentQuestion.getNumber(), currentQuestion.getPower(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;
        }
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // Example: with two questions already scored, a wrong click and then a right click on the
        // third raise the sum to 3, so this delayed call shows index 3, the fourth question.
        handler.postDelayed(this::showNextQuestion, 1000);
    }

    /**
     * Builds ten questions from the current range, putting the correct square into one of the four
     * option slots at random. It shows the first question once the tenth has been added.
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // Draws the base number uniformly from minValue to maxValue inclusive; nextInt needs
            // maxValue >= minValue.
            int n1 = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int pos = new Random().nextInt(4);
            int correct = (int) (Math.pow(n1, 2));
            // Wrong choices come from 0 up to correct + 49, which keeps them near the right
            // answer. Example: n1 = 7 gives correct = 49 and wrong values in 0..98.
            upperBound = correct + 50;
            int wrongOne, wrongTwo, wrongThree;
            // Redraws all three until none equals the correct square and no two are equal, giving
            // four distinct options. The range always holds at least 51 values, so a valid draw
            // exists.
            do {
                wrongOne = new Random().nextInt(upperBound);
                wrongTwo = new Random().nextInt(upperBound);
                wrongThree = new Random().nextInt(upperBound);
            } while (wrongOne == correct || wrongTwo == correct || wrongThree == correct
                    || wrongOne == wrongTwo || wrongOne == wrongThree || wrongTwo == wrongThree);
            // pos chooses which slot holds the correct square. Every branch also passes the
            // correct square as the last argument.
            if (pos == 0) {
                questions.add(new SquareQuestion(
                        n1 + "", 2 + "", correct + "", wrongOne + "", wrongTwo + "", wrongThree + "", correct + ""));
            } else if (pos == 1) {
                questions.add(new SquareQuestion(
                        n1 + "", 2 + "", wrongOne + "", correct + "", wrongTwo + "", wrongThree + "", correct + ""));
            } else if (pos == 2) {
                questions.add(new SquareQuestion(
                        n1 + "", 2 + "", wrongOne + "", wrongTwo + "", correct + "", wrongThree + "", correct + ""));
            } else if (pos == 3) {
                questions.add(new SquareQuestion(
                        n1 + "", 2 + "", wrongOne + "", wrongTwo + "", wrongThree + "", correct + "", correct + ""));
            } else if (pos == 4) {
                questions.add(new SquareQuestion(
                        n1 + "", 2 + "", correct + "", wrongOne + "", wrongTwo + "", wrongThree + "", correct + ""));
            }
            // Shows question 0 only after the list is complete, since showQuestion reads from it.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }

    /**
     * Shows the question whose index equals the number scored so far; at 10, showQuestion opens
     * the score screen instead. The counter shows the index plus one, e.g. "4 / 10" for index 3,
     * and is left alone once all ten are done.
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
     * Plays the back sound, shows an interstitial if one has loaded, and closes the round without
     * publishing a score.
     */
    private void onBackButtonClick(View v) {
        if (backSound != null) backSound.start();
        showInterstitialThenContinue();
        finish();
    }

    private void onSettingsClick(View v) {
        showSettingsDialog();
    }

    /**
     * Compares the button text with the current answer as strings; both were set from the same
     * integer-to-string form in generateQuestions. The green or red background stays until
     * showQuestion resets it for the next question.
     */
    private void onOption1Click(View v) {
        if (binding.option1.getText().toString().equals((currentQuestion.getAnswer()).toString())) {
            onCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check as the first option, applied to the second button.
     */
    private void onOption2Click(View v) {
        if (binding.option2.getText().toString().equals((currentQuestion.getAnswer()).toString())) {
            onCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check as the first option, applied to the third button.
     */
    private void onOption3Click(View v) {
        if (binding.option3.getText().toString().equals((currentQuestion.getAnswer()).toString())) {
            onCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check as the first option, applied to the fourth button.
     */
    private void onOption4Click(View v) {
        if (binding.option4.getText().toString().equals((currentQuestion.getAnswer()).toString())) {
            onCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Runs when OK is pressed. With the checkbox ticked, it copies the pending range, resets the
     * counters, score labels and static answer log, and rebuilds the ten questions, which also
     * shows the first. With the checkbox unticked, it only closes the dialog.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View v) {
        if (checkBox.isChecked()) {
            minValue = pendingMinValue;
            maxValue = pendingMaxValue;
            questions.clear();
            upperBound = (minValue * maxValue) + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            SquareScoreStore.squareAnswers.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Initialises the Mobile Ads SDK with an empty completion callback and requests a banner for
     * the bound ad view.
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
     * Loads asynchronously. The field is set on success and cleared on failure, so
     * showInterstitialThenContinue shows only an ad that has finished loading.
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
     * Builds a new full-screen range dialog each time it opens. The sliders start disabled and
     * follow the checkbox, so a range can only be chosen after ticking it.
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
                // Takes the new minimum. A value at or above the pending maximum is rejected by
                // snapping the bar back to 0; that setProgress call fires this listener again with
                // 0, which stores 0 as the pending minimum. Example: with max 20, dragging min to
                // 25 ends at min 0.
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
                // Takes the new maximum. If the pending minimum is not below it, the minimum is
                // reset to 0 in both the field and the slider, so min stays below max whenever max
                // is above 0.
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
     * For indexes 0..9, it re-enables the options, writes the number, power and four choices,
     * makes the question current, clears the answered flag and restores the neutral backgrounds.
     * Index 10 or more ends the round through showScore.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(questions.get(index).getNumber() + "");
            binding.digit2.setText(questions.get(index).getPower() + "");
            binding.option1.setText(questions.get(index).getOption1() + "");
            binding.option2.setText(questions.get(index).getOption2() + "");
            binding.option3.setText(questions.get(index).getOption3() + "");
            binding.option4.setText(questions.get(index).getOption4() + "");
            currentQuestion = questions.get(index);
            answered = false;
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.option_4_back));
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
     * Publishes the totals and the mode label through the static store, then opens the score
     * screen. finish removes this round, so going back from the score screen does not return to
     * it.
     */
    private void showScore() {
        SquareScoreStore.correctTotal = correctCount;
        SquareScoreStore.wrongTotal = wrongCount;
        SquareScoreStore.mode = "Practice";
        Intent intent = new Intent(this, ShowScoreSquareActivity.class);
        startActivity(intent);
        finish();
    }
}
