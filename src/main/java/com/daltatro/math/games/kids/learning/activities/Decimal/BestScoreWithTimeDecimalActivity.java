/*
 * Runs a timed quiz on adding two decimal numbers, with four answer choices per question. onCreate
 * builds up to 500 random questions and shows the first, which also starts a countdown from 61
 * seconds. Each option click checks the tapped text against the answer, updates the counters and
 * score, adds an AnswerRecord to GameSession.practiceHistory and loads the next question. The
 * session ends when the countdown finishes or the question index reaches 499; either way the
 * counts are written to GameSession and the score screen opens. The settings dialog pauses the
 * clock and, if its reset box is ticked, clears everything and rebuilds the questions.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import static android.content.ContentValues.TAG;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion;
import com.daltatro.math.games.kids.learning.binding.BestScoreWithTimeDecimalBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreWithTimeDecimalActivity extends AppCompatActivity {
    ArrayList<DecimalQuestion> questions = new ArrayList<>();
    DecimalQuestion currentQuestion;
    BestScoreWithTimeDecimalBinding binding;
    /**
     * minValue and maxValue bound the whole-number part of both addends, and rangeLimit bounds the
     * whole part of the wrong options (0 to rangeLimit - 1). questionIndex only feeds the first
     * showQuestion call; later questions are indexed by correctCount + wrongCount.
     */
    int minValue = 1, maxValue = 80, rangeLimit = 100, questionIndex = 0;
    /**
     * Set once an answer has been counted, so the same question cannot be scored twice;
     * showQuestion clears it when it loads the next question.
     */
    Boolean Answered = false;
    MediaPlayer correctSound, wrongSound, backSound, backgroundMusic;
    /**
     * score is correct answers minus wrong ones and can go below zero. selectedMin and selectedMax
     * hold the seek bar values until OK applies them.
     */
    int correctCount = 0, wrongCount = 0, score = 0,
            selectedMin = 0, selectedMax = 20;
    private InterstitialAd interstitialAd;
    private CountDownTimer countDownTimer;
    /**
     * Time left in milliseconds. It is kept across pauses and dialogs, so each new CountDownTimer
     * resumes from it instead of from a full minute.
     */
    private long remainingMillis = 61000;
    /**
     * Tells startTimerIfStopped whether a countdown is already active, so a second timer is not
     * started on top of it.
     */
    private boolean timerRunning;

    private void updateTimerText() {
        // Whole seconds are split into minutes and seconds; for example, 45500 ms gives 45 s and
        // the text "00:45", and 61000 ms gives "01:01".
        int minute = (int) (remainingMillis / 1000) / 60;
        int seconds = (int) (remainingMillis / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minute, seconds);
        binding.timeOneMinute.setText(timeFormatted);
    }

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String giveAnswer) {
        wrongSound.start();
        if (!Answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            GameSession.practiceHistory.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), giveAnswer, currentQuestion.getAnswer()));

            Answered = true;
            score--;
            binding.score.setText("Score= " + score);

            // The next index equals the number of answers so far; for example, after 3 right and 2
            // wrong, index 5 is shown.
            showQuestion(correctCount + wrongCount);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String correctAnswer) {
        correctSound.start();
        if (!Answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            GameSession.practiceHistory.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), correctAnswer, currentQuestion.getAnswer()));

            Answered = true;
            score++;
            binding.score.setText("Score= " + score);

            showQuestion(correctCount + wrongCount);
        }
    }


    @SuppressLint("DefaultLocale")
    private void generateQuestions() {
        Random random = new Random();
        for (int i = 0; i < 500; i++) {
            try {
                // Generate random decimal numbers within a space
                int minInt = minValue;
                int maxInt = maxValue;
                // The whole part is drawn inclusively from [minInt, maxInt]; with 1 and 80 this is
                // nextInt(80) + 1. If maxInt were below minInt, nextInt would throw, and the catch
                // below would log it for that attempt.
                int intPart1 = random.nextInt(maxInt - minInt + 1) + minInt;
                int intPart2 = random.nextInt(maxInt - minInt + 1) + minInt;

                // Chooses the slot that holds the sum: 0 and 4 both put it in the first option,
                // and 1 to 3 put it in the second to fourth.
                int option_selector = random.nextInt(5);
                // Locale.US makes the decimal separator a dot, which parseDouble accepts. For
                // example, 12 + 0.347 formats to "12.35" and parses to 12.35. A fraction near 1
                // rounds up to the next whole number: 12.996 gives "13.00".
                double digit1 = Double.parseDouble(String.format(Locale.US, "%.2f", intPart1 + random.nextDouble()));
                double digit2 = Double.parseDouble(String.format(Locale.US, "%.2f", intPart2 + random.nextDouble()));
                double result = digit1 + digit2;
                // Adding two doubles can leave a tiny binary error, so the sum is rounded HALF_UP
                // to two places before it is turned into text. String.valueOf later drops any
                // trailing zero, so 19.50 shows as "19.5".
                result = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();

                double wrong1, wrong2, wrong3;

                // Draw all three wrong options again until they differ from the sum and from each other
                do {
                    // Wrong options use their own range, 0 to rangeLimit - 1 for the whole part (0
                    // to 99 by default), not the addend range.
                    int wrongPart1 = random.nextInt(rangeLimit);
                    int wrongPart2 = random.nextInt(rangeLimit);
                    int wrongPart3 = random.nextInt(rangeLimit);
                    wrong1 = Double.parseDouble(String.format(Locale.US, "%.2f", wrongPart1 + random.nextDouble()));
                    wrong2 = Double.parseDouble(String.format(Locale.US, "%.2f", wrongPart2 + random.nextDouble()));
                    wrong3 = Double.parseDouble(String.format(Locale.US, "%.2f", wrongPart3 + random.nextDouble()));
                } while (wrong1 == result || wrong2 == result || wrong3 == result
                        || wrong1 == wrong2 || wrong1 == wrong3 || wrong2 == wrong3);


                // The sum and every option go through the same String.valueOf(double), so the
                // tapped option's text matches the answer string exactly in the click handlers.
                // The last argument is the answer.
                switch (option_selector) {
                    case 0:
                        questions.add(new DecimalQuestion(String.valueOf(digit1), String.valueOf(digit2), String.valueOf(result), String.valueOf(wrong1), String.valueOf(wrong2), String.valueOf(wrong3), String.valueOf(result)));
                        break;
                    case 1:
                        questions.add(new DecimalQuestion(String.valueOf(digit1), String.valueOf(digit2), String.valueOf(wrong1), String.valueOf(result), String.valueOf(wrong2), String.valueOf(wrong3), String.valueOf(result)));
                        break;
                    case 2:
                        questions.add(new DecimalQuestion(String.valueOf(digit1), String.valueOf(digit2), String.valueOf(wrong1), String.valueOf(wrong2), String.valueOf(result), String.valueOf(wrong3), String.valueOf(result)));
                        break;
                    case 3:
                        questions.add(new DecimalQuestion(String.valueOf(digit1), String.valueOf(digit2), String.valueOf(wrong1), String.valueOf(wrong2), String.valueOf(wrong3), String.valueOf(result), String.valueOf(result)));
                        break;
                    case 4:
                        questions.add(new DecimalQuestion(String.valueOf(digit1), String.valueOf(digit2), String.valueOf(result), String.valueOf(wrong1), String.valueOf(wrong2), String.valueOf(wrong3), String.valueOf(result)));
                        break;
                    default:
                        // Handle unexpected values of option_selector
                        Log.e("FillArrayError", "Unexpected option_selector value: " + option_selector);
                        break;
                }
                // The first question is shown only once the whole batch has been built, because
                // showQuestion reads from the list and may start the countdown.
                if (i == 499) {
                    showQuestion(questionIndex);
                }

            } catch (NumberFormatException e) {
                // Handle exception
                Log.e("FillArrayError", "NumberFormatException occurred at iteration " + i, e);
            } catch (Exception e) {
                // Handle other exceptions
                Log.e("FillArrayError", "Unexpected exception occurred at iteration " + i, e);
            }
        }
    }

    /**
     * The timer is cancelled before finishing, so onFinish cannot open the score screen after the
     * quiz has closed. An interstitial ad is shown only if one has loaded.
     */
    private void onBackClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }
        showInterstitialAd();
        cancelTimer();
        finish();
    }

    /**
     * The clock stops while the dialog is open. remainingMillis keeps the last tick, so closing
     * the dialog resumes from there.
     */
    private void onSettingsClicked(View view) {
        cancelTimer();
        showSettingsDialog();
    }

    private void onFirstOptionClicked(View view) {
        // The tapped option's displayed text is compared with the answer string, and its
        // background is colored green or red. The answer handler then moves straight to the next
        // question, whose showQuestion restores all four backgrounds.
        if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option1.getText().toString());
        } else {
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option1.getText().toString());
        }
    }

    /**
     * Same check as the first option, applied to the second option.
     */
    private void onSecondOptionClicked(View view) {
        if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option2.getText().toString());
        } else {
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option2.getText().toString());
        }
    }

    /**
     * Same check as the first option, applied to the third option.
     */
    private void onThirdOptionClicked(View view) {
        if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option3.getText().toString());
        } else {
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option3.getText().toString());
        }
    }

    /**
     * Same check as the first option, applied to the fourth option.
     */
    private void onFourthOptionClicked(View view) {
        if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option4.getText().toString());
        } else {
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option4.getText().toString());
        }
    }

    /**
     * Both the close button and OK end here, so the countdown restarts from remainingMillis unless
     * a reset has already started a new one.
     */
    private void closeDialog(Dialog dialog, View view) {
        dialog.cancel();
        dialog.dismiss();
        startTimerIfStopped();
    }

    /**
     * The order matters. countDownTimer is set to null so that generateQuestions, through
     * showQuestion(0), starts a fresh 61-second countdown and sets timerRunning. closeDialog's
     * startTimerIfStopped then sees it running and does not start a second timer. For example, a
     * min of 5 and a max of 20 give rangeLimit 35, so wrong whole parts run from 0 to 34.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minValue = selectedMin;
            maxValue = selectedMax;
            questions.clear();
            rangeLimit = minValue + maxValue + 10;
            questionIndex = 0;
            Answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            score = 0;
            binding.score.setText("Score= " + score);
            GameSession.practiceHistory.clear();
            countDownTimer = null;
            remainingMillis = 61000;
            generateQuestions();
        }
        // Without the reset box ticked, OK only closes the dialog and, like the close button,
        // resumes the countdown.
        closeDialog(dialog, view);
    }

    /**
     * Initialises the ads SDK with an empty completion callback and then requests a banner for the
     * layout's ad view.
     */
    private void initMobileAds() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads asynchronously. On success the ad is stored for showInterstitialAd; on failure the
     * field is set back to null, so nothing is shown.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        // setCancelable(false) stops the back key from dismissing the dialog, so it normally
        // closes through the close image or OK.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeButton = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox resetCheckbox = dialog.findViewById(R.id.checkbox_max_min_alert);

        final SeekBar minimumSeekbar = dialog.findViewById(R.id.minimum_seekBar);
        final SeekBar maximumSeekbar = dialog.findViewById(R.id.maximum_seekBar);
        TextView min_seekbarTxt = dialog.findViewById(R.id.mimimum_textView);
        TextView max_seekbarTxt = dialog.findViewById(R.id.maximum_textView);

        TextView ok_button = dialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars stay disabled until the reset box is ticked, and unticking disables them
        // again. applySettings ignores their values unless the box is checked.
        minimumSeekbar.setEnabled(false);
        maximumSeekbar.setEnabled(false);

        closeButton.setOnClickListener(view -> closeDialog(dialog, view));

        resetCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minimumSeekbar.setEnabled(b);
                maximumSeekbar.setEnabled(b);
            }
        });

        minimumSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The minimum must stay below the selected maximum. With a maximum of 20, dragging
                // the minimum to 20 or higher snaps it back to 0. setProgress(0) calls this
                // listener again with 0, which stores 0 in selectedMin.
                min_seekbarTxt.setText(i + "");
                selectedMin = i;
                if (i >= selectedMax) {
                    minimumSeekbar.setProgress(0);
                    min_seekbarTxt.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        maximumSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Lowering the maximum to or below the current minimum resets the minimum to 0.
                // For example, a minimum of 15 with the maximum moved to 10 gives selectedMin 0.
                max_seekbarTxt.setText(i + "");
                selectedMax = i;
                if (selectedMin >= i) {
                    selectedMin = 0;
                    minimumSeekbar.setProgress(0);
                    min_seekbarTxt.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        ok_button.setOnClickListener(view -> applySettings(resetCheckbox, dialog, view));
        dialog.show();
    }

    /**
     * timerRunning is cleared even when no timer exists, so the next startTimerIfStopped always
     * starts one.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
    }

    private void startTimerIfStopped() {
        if (!timerRunning) {
            startCountdown();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionIndex) {
        if (questionIndex < 499) {
            binding.digit1.setText("" + questions.get(questionIndex).getFirstNumber());
            binding.digit2.setText("" + questions.get(questionIndex).getSecondNumber());
            binding.option1.setText("" + questions.get(questionIndex).getOption1());
            binding.option2.setText("" + questions.get(questionIndex).getOption2());
            binding.option3.setText("" + questions.get(questionIndex).getOption3());
            binding.option4.setText("" + questions.get(questionIndex).getOption4());
            // The click handlers compare against currentQuestion, so it must be set to the
            // question now on screen.
            currentQuestion = questions.get(questionIndex);
            Answered = false;
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));

            if (countDownTimer == null) {
                startCountdown();
            }
        } else {
            openScoreScreen();
        }
    }

    /**
     * Whether or not an ad was ready, another one starts loading, so a later back press can show
     * it.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * The counts and mode are handed to the score screen through GameSession fields. The timer is
     * cancelled so it cannot fire again. finish removes the quiz, so going back from the score
     * screen does not return to it.
     */
    private void openScoreScreen() {
        GameSession.correctCount = correctCount;
        GameSession.wrongCount = wrongCount;
        GameSession.mode = "BestScoreActivity";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, ShowScoreDecimalActivity.class));
        finish();
    }

    /**
     * Each start creates a new timer from remainingMillis with one-second ticks. onTick saves the
     * time left, so a later restart continues from that point.
     */
    private void startCountdown() {
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false; // Timer has finished, so mark it as stopped
                openScoreScreen();
            }
        }.start();
        timerRunning = true; // Timer is running
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BestScoreWithTimeDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initMobileAds();
        GameSession.practiceHistory.clear();
        // load questions and init views
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();
        // back button sound
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        // game start
        binding.option1.setOnClickListener(this::onFirstOptionClicked);
        binding.option2.setOnClickListener(this::onSecondOptionClicked);
        binding.option3.setOnClickListener(this::onThirdOptionClicked);
        binding.option4.setOnClickListener(this::onFourthOptionClicked);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so that its onFinish cannot start the score screen after the
        // activity is gone.
        super.onDestroy();
        // The background music and the other sound players are released here.
        cancelTimer();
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
        // Pausing stops the clock and keeps the last tick in remainingMillis. The music is stopped
        // but not released here.
        super.onPause();
        cancelTimer();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The countdown continues from remainingMillis. On the first resume after onCreate the
        // timer is already running, so no second timer starts.
        startTimerIfStopped();

        // A new music player is created on each resume, and the previous one is released here.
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
