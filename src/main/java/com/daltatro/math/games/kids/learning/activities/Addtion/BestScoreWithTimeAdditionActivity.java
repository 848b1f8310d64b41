/*
 * Runs a timed addition quiz: the player has a 61-second countdown to answer as many four-choice
 * sums as possible, and the tallies then go to the score screen. onCreate builds a pool of random
 * questions, and showing the first one starts the countdown. Each option tap is checked against
 * the stored answer, counted, recorded in the shared GameState list and followed by the next
 * question, whose index is the number answered so far. The settings dialog stops the countdown and
 * can replace the number range, which resets all tallies and builds a fresh pool; pause and resume
 * stop and restart the countdown from the time left, and back shows an interstitial ad if one has
 * loaded.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.Question;
import com.daltatro.math.games.kids.learning.binding.BestScoreWithTimeAdditionBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreWithTimeAdditionActivity extends AppCompatActivity {

    /**
     * The question on screen; option taps compare their text with its answer.
     */
    Question currentQuestion;
    MediaPlayer backSound, correctSound, wrongSound;
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * Operand range for generated sums and the exclusive upper bound for distractor options;
     * currentIndex is only used as the index of the first question shown for a new pool.
     */
    int minNumber = 1, maxNumber = 80, maxResult = 100, currentIndex = 0, correctCount = 0;
    /**
     * score is correct minus wrong; minSetting and maxSetting hold the seek bar values from the
     * settings dialog and take effect only when Save is pressed with the checkbox ticked.
     */
    int wrongCount = 0, score = 0, minSetting = 0, maxSetting = 20;
    /**
     * Set once a tap has been scored and cleared again when the next question is shown.
     */
    Boolean answered = false;
    /**
     * True while a countdown is live; resumeTimer checks it so a second timer is never started on
     * top of a running one, and onFinish checks it before ending the round.
     */
    private boolean timerRunning;
    /**
     * Both the round length and the time still left: each tick stores the remainder here, so a
     * timer restarted after a pause or the settings dialog carries on from it instead of from the
     * full length.
     */
    private long timeLeftMillis = 61000;
    private CountDownTimer timer;
    /**
     * Holds the last interstitial that loaded, or null when none is ready or loading failed.
     */
    private InterstitialAd interstitialAd ;
    BestScoreWithTimeAdditionBinding binding;
    MediaPlayer backgroundMusic;

    private void startTimer() {
        // Counts down from whatever time is left, ticking once per second.
        timer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved on every tick so that stopping and restarting the timer resumes from this
                // value.
                timeLeftMillis = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the score screen opens, so the round ends only once.
                if (timerRunning) {
                    timerRunning = false;
                    openScoreScreen();
                }
            }
        }.start();

        timerRunning = true;
    }

    private void updateTimerText() {
        // Example: 59500 ms left gives 59 whole seconds, so 0 minutes and 59 seconds, shown as
        // "00:59".
        int minutes = (int) (timeLeftMillis / 1000) / 60;
        int seconds = (int) (timeLeftMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timeOneMinute.setText(timeLeftFormatted);
    }

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedAnswer) {
        // The sound plays on every wrong tap, before the answered guard is checked.
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // Each scored tap adds one record with both operands, the chosen text and the correct
            // answer to the shared list.
            GameState.scoreItems.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;
            // Example: 4 correct and 1 wrong leaves the score at 3.
            score--;
            binding.score.setText("Score= " + score);
            // The next index equals the number of answered questions, so after 4 correct and 1
            // wrong the sixth question, index 5, is shown.
            showQuestion(correctCount + wrongCount);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            GameState.scoreItems.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;
            score++;
            binding.score.setText("Score= " + score);
            showQuestion(correctCount + wrongCount);
        }
    }

    private void generateQuestions() {
        // Builds 500 questions up front; the round ends by time or when the index reaches the
        // limit in showQuestion.
        for (int i = 0; i < 500; i++) {
            // Operands are uniform in [minNumber, maxNumber]; with the defaults 1 and 80 a sum can
            // reach 160.
            int firstNum = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int secondNum = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            // Picks which of the four option slots, 0 to 3, holds the correct sum.
            int ans = new Random().nextInt(4);
            int result = firstNum + secondNum;

            int first = 0, second = 0, third = 0;
            // Redraws three distractors in [0, maxResult) until they differ from each other and
            // from the sum; maxResult is at least 10, so enough distinct values exist for the loop
            // to end.
            do {
                first = new Random().nextInt(maxResult);
                second = new Random().nextInt(maxResult);
                third = new Random().nextInt(maxResult);

            } while (first == result || second == result || third == result ||
                    first == second || first == third || second == third);

            // Example: 7 + 5 with ans 2 and distractors 3, 19 and 40 gives options 3, 19, 12, 40
            // and the answer string "12".
            if (ans == 0) {
                questions.add(new Question(firstNum + "", secondNum + "", (result) + "", first + "", second + "", third + "", result + ""));
            } else if (ans == 1) {
                questions.add(new Question(firstNum + "", secondNum + "", first + "", (result) + "", second + "", third + "", result + ""));
            } else if (ans == 2) {
                questions.add(new Question(firstNum + "", secondNum + "", first + "", second + "", (result) + "", third + "", result + ""));
            } else if (ans == 3) {
                questions.add(new Question(firstNum + "", secondNum + "", first + "", second + "", third + "", (result) + "", result + ""));
            } else if (ans == 4) {
                questions.add(new Question(firstNum + "", secondNum + "", (result) + "", first + "", second + "", third + "", result + ""));
            }
            // Once the last question is added the first one is shown, which also starts the
            // countdown when no timer exists yet.
            if (i == 499) {
                showQuestion(currentIndex);
            }
        }
    }

    private void onBackClicked(View view) {
        // MediaPlayer.create returns null when it fails, so the player is checked before use.
        if (backSound != null) {
            backSound.start();
        }
        // Shows the ad if one is ready; a new one is requested either way.
        showInterstitialAd();
        // Cancelling before finish keeps the countdown from ticking on and opening the score
        // screen after this screen has closed.
        stopTimer();
        finish();
    }

    private void onSettingsClicked(View view) {
        // The countdown stays stopped while the dialog is open; closing or saving restarts it.
        stopTimer();
        showSettingsDialog();
    }

    /**
     * A tap is right when the button text equals the stored answer string exactly; the button
     * turns green or red, and the scoring call then shows the next question, which restores the
     * default backgrounds.
     */
    private void onOption1Clicked(View view) {
        if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option1.getText().toString());
        } else {
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option1.getText().toString());
        }
    }

    /**
     * Same check and scoring as the first option, for the second button.
     */
    private void onOption2Clicked(View view) {
        if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option2.getText().toString());
        } else {
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option2.getText().toString());
        }
    }

    private void onOption3Clicked(View view) {
        if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option3.getText().toString());
        } else {
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option3.getText().toString());
        }
    }

    private void onOption4Clicked(View view) {
        if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option4.getText().toString());
        } else {
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option4.getText().toString());
        }
    }

    private void onSettingsCloseClicked(Dialog dialog, View v) {
        dialog.cancel();
        dialog.dismiss();
        // Picks up from timeLeftMillis; resumeTimer does nothing when a timer is already running.
        resumeTimer();
    }

    /**
     * Unless the checkbox is ticked, Save only closes the dialog and changes nothing; either way
     * the countdown goes on (a new round has already started its own timer).
     */
    private void onSettingsSaveClicked(CheckBox checkBox, Dialog dialog, View v) {
        if (checkBox.isChecked()) {
            minNumber = minSetting;
            maxNumber = maxSetting;
            questions.clear();
            // Keeps distractors close above the largest possible sum: with a range of 3 to 10,
            // sums reach 20 and maxResult is 23.
            maxResult = minNumber + maxNumber + 10;
            currentIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            score = 0;
            binding.score.setText("Score= " + score);
            GameState.scoreItems.clear();
            // Dropping the old reference lets showQuestion start a fresh 61-second timer for the
            // new pool; the old timer was already cancelled when the dialog opened.
            timer = null;
            timeLeftMillis = 61000;
            // Builds the new pool and shows its first question.
            generateQuestions();
        }
        onSettingsCloseClicked(dialog, v);
    }

    private void initMobileAds(){
        AdView mAdView = binding.adView;
        // The completion callback is empty; the banner request is sent right after without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // On failure the field is cleared so showInterstitialAd logs instead of showing; on
        // success it holds the ad for the next back press.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // Qualified with the activity because the callback parameter shadows the field.
                BestScoreWithTimeAdditionActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // Not cancelable, so the back key does not dismiss it; the close icon and Save both
        // restart the countdown.
        dialog.setCancelable(false);
        ImageView close_btn = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minTV = dialog.findViewById(R.id.mimimum_textView);
        TextView maxTV = dialog.findViewById(R.id.maximum_textView);
        TextView saveBtn = dialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars stay disabled until the checkbox is ticked, in line with Save, which
        // ignores them unless it is ticked.
        minimumBar.setEnabled(false);
        maximumBar.setEnabled(false);
        close_btn.setOnClickListener(v -> onSettingsCloseClicked(dialog, v));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumBar.setEnabled(isChecked);
                maximumBar.setEnabled(isChecked);
            }
        });
        minimumBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minTV.setText(progress + "");
                // The value is staged here and only copied into the operand range by Save.
                minSetting = progress;
                // the minimum must stay below the maximum
                if (progress >= maxSetting) {
                    // Example: with the maximum at 10, dragging the minimum to 12 snaps it back to
                    // 0; setProgress calls this listener again with 0, which sets minSetting to 0.
                    minimumBar.setProgress(0);
                    minTV.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        maximumBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxTV.setText(progress + "");
                maxSetting = progress;
                // Lowering the maximum to or below the current minimum resets the minimum: moving
                // the maximum to 5 while the minimum is 8 sets both minSetting and its bar to 0.
                if (minSetting >= progress) {
                    minSetting = 0;
                    minimumBar.setProgress(0);
                    minTV.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        saveBtn.setOnClickListener(v -> onSettingsSaveClicked(checkBox, dialog, v));
        //finally display the dialog
        dialog.show();
    }

    private void stopTimer() {
        // timer is null before the first question of a pool is shown.
        if (timer != null) {
            timer.cancel();
        }
        timerRunning = false;
    }

    private void resumeTimer() {
        // Restarts from timeLeftMillis rather than the full length; the flag keeps a running timer
        // from being doubled, for example on the first resume after onCreate has already started
        // one.
        if (!timerRunning) {
            startTimer();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Indexes up to 498 are shown; reaching 499 ends the round the same way as the countdown
        // running out.
        if (index < 499) {
            binding.digit1.setText(questions.get(index).getFirstNumber() + "");
            binding.digit2.setText(questions.get(index).getSecondNumber() + "");
            binding.option1.setText(questions.get(index).getOption1() + "");
            binding.option2.setText(questions.get(index).getOption2() + "");
            binding.option3.setText(questions.get(index).getOption3() + "");
            binding.option4.setText(questions.get(index).getOption4() + "");
            currentQuestion = questions.get(index);
            // Clearing the guard here lets the new question be scored.
            answered = false;
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
            // Only the first question of a pool starts the countdown; later questions keep the
            // running timer.
            if (timer == null) {
                startTimer();
            }
        } else {
            openScoreScreen();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(BestScoreWithTimeAdditionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new interstitial is requested after every attempt, whether or not one was shown.
        loadInterstitialAd();
    }

    private void openScoreScreen() {
        // The tallies and mode go into the shared GameState fields, beside the scoreItems filled
        // during play, before the score screen starts.
        GameState.correctTotal = correctCount;
        GameState.wrongTotal = wrongCount;
        GameState.mode = "BestScoreActivity";
        // Cancelled so no further ticks or finish run after the round ends, whether it ended by
        // time or by running through the pool.
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(this, ShowScoreAdditionActivity.class));
        // finish closes this quiz, so the score screen replaces it rather than sitting on top of
        // it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BestScoreWithTimeAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initMobileAds();
        // Records from an earlier round are dropped before any new answer is scored.
        GameState.scoreItems.clear();
        // The binding must already be set, since this shows the first question and starts the
        // countdown.
        generateQuestions();
        loadInterstitialAd();

        // Short effects kept for the life of the screen and released in onDestroy.
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1.setOnClickListener(this::onOption1Clicked);
        binding.option2.setOnClickListener(this::onOption2Clicked);
        binding.option3.setOnClickListener(this::onOption3Clicked);
        binding.option4.setOnClickListener(this::onOption4Clicked);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it cannot open the score screen once the activity is gone.
        stopTimer();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The remaining time is already in timeLeftMillis from the last tick, so onResume can
        // continue from there.
        stopTimer();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // Stopped rather than paused; onResume releases it and creates a new player, so the
            // music starts from the beginning.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the timer is already running and this does nothing.
        resumeTimer();
        // A new player is created on every resume; the previous one is released first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);

        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
