/*
 * Runs a one-minute timed quiz on squares: it builds 500 multiple-choice questions whose base lies
 * in a configurable range, shows them one at a time, and turns right and wrong taps into a running
 * score. Each answer is logged to SquareScoreStore. When the countdown ends or the list runs out,
 * showScore copies the totals there and opens ShowScoreSquareActivity. One CountDownTimer is
 * shared by the lifecycle callbacks and the settings dialog: they cancel it, and later restart it
 * from the saved remaining time. Banner and interstitial ads and sound effects surround the game.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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
import com.daltatro.math.games.kids.learning.binding.BestScoreWithTimeSquareBinding;
import com.daltatro.math.games.kids.learning.activities.Square.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Square.model.SquareQuestion;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreWithTimeSquareActivity extends AppCompatActivity {

    /**
     * Pool filled by generateQuestions and indexed by the count of answered questions, so the list
     * must be filled before the first showQuestion call.
     */
    ArrayList<SquareQuestion> questions = new ArrayList<>();
    /**
     * Inclusive range of the base being squared; the settings dialog replaces both values when the
     * reset box is checked.
     */
    int minValue = 1;
    int maxValue = 30;
    /**
     * Upper bound, exclusive, for wrong options; generateQuestions sets it again per question to
     * the square plus 100.
     */
    int randomBound = 1000;
    int firstIndex = 0;
    /**
     * Guards each question from being counted twice; showQuestion sets it back to false for the
     * next one.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Net score: plus one per correct answer, minus one per wrong one, so it can go negative.
     */
    int score = 0;
    SquareQuestion currentQuestion;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backSound;
    BestScoreWithTimeSquareBinding binding;
    MediaPlayer musicPlayer;
    /**
     * Values picked on the dialog's seek bars; they only take effect when OK is pressed with the
     * reset box checked.
     */
    int minSelected = 0;
    int maxSelected = 20;
    private InterstitialAd interstitialAd;
    private CountDownTimer countDownTimer;
    private long timeLeft = 61000; // الوقت المتبقي بالمللي ثانية (61 ثانية)
    /**
     * True while a started timer has not been cancelled or finished; resumeTimer uses it to avoid
     * starting a second timer.
     */
    private boolean timerRunning;

    private void updateTimerText() {
        // حساب الدقائق والثواني
        long minutes = (timeLeft / 1000) / 60;
        // Example: 61000 ms gives 61 whole seconds, so minutes 1 and seconds 1, shown as "01:01";
        // 45500 ms shows "00:45".
        long seconds = (timeLeft / 1000) % 60;

        // تحديث النص المعروض في الـ TextView
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timeOneMinute.setText(timeLeftFormatted);


    }

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String txt) {
        // The sound plays on every tap, but only the first tap on a question changes the counters.
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // Records base, power, the chosen text and the correct answer, so the log holds both
            // right and wrong answers.
            SquareScoreStore.squareAnswers.add(new AnswerRecord(currentQuestion.getNumber(),
                    currentQuestion.getPower(), txt, currentQuestion.getAnswer()));
            answered = true;
            score--;
            binding.score.setText("Score= " + score);
            // The next index equals the number answered so far; after 7 right and 3 wrong,
            // question 10 is shown and the score is 4.
            showQuestion(correctCount + wrongCount);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String txt) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            SquareScoreStore.squareAnswers.add(new AnswerRecord(currentQuestion.getNumber(),
                    currentQuestion.getPower(), txt, currentQuestion.getAnswer()));
            answered = true;
            score++;
            binding.score.setText("Score= " + score);
            showQuestion(correctCount + wrongCount);
        }

    }

    /**
     * Each of the 500 questions draws a base from minValue to maxValue; with 1 and 30,
     * nextInt(30)+1 gives 1 to 30.
     */
    private void generateQuestions() {
        for (int i = 0; i < 500; i++) {
            int min = minValue;
            int max = maxValue;

            int base = ((new Random().nextInt((max - min) + 1)) + min);
            // Picks which of the four option slots holds the correct square; nextInt(4) yields
            // only 0 to 3.
            int answerSlot = new Random().nextInt(4);

            int answer = (int) Math.pow(base, 2);
            // Wrong options come from 0 up to the square plus 99; for base = 12 the answer is 144
            // and the wrong options fall in 0 to 243. With base = 0 the answer is 0 and the range
            // is 0 to 99.
            this.randomBound = (answer + 100);

            int ans1 = new Random().nextInt(randomBound);
            int ans2 = new Random().nextInt(randomBound);
            int ans3 = new Random().nextInt(randomBound);
            // All three are redrawn together until the four options are pairwise distinct, so no
            // option repeats the answer.
            while (ans1 == answer || ans2 == answer || ans3 == answer || ans1 == ans2 || ans1 == ans3 || ans2 == ans3) {
                ans1 = new Random().nextInt(randomBound);
                ans2 = new Random().nextInt(randomBound);
                ans3 = new Random().nextInt(randomBound);

            }

            if (answerSlot == 0) {
                // Arguments are base, the power "2", four options in display order, and the
                // correct answer last.
                questions.add(new SquareQuestion(base + "", "2", answer + "", ans1 + "", ans2 + "", ans3 + "", answer + ""));
            } else if (answerSlot == 1) {
                questions.add(new SquareQuestion(base + "", "2", ans1 + "", answer + "", ans2 + "", ans3 + "", answer + ""));
            } else if (answerSlot == 2) {
                questions.add(new SquareQuestion(base + "", "2", ans1 + "", ans2 + "", answer + "", ans3 + "", answer + ""));
            } else if (answerSlot == 3) {
                questions.add(new SquareQuestion(base + "", "2", ans1 + "", ans2 + "", ans3 + "", answer + "", answer + ""));
            } else if (answerSlot == 4) {
                questions.add(new SquareQuestion(base + "", "2", answer + "", ans1 + "", ans2 + "", ans3 + "", answer + ""));
            }
            // The first question is shown only after all 500 are added; that call also starts the
            // timer when none exists.
            if (i == 499) {
                showQuestion(firstIndex);
            }
        }
    }

    /**
     * Shows an ad if one is loaded and cancels the timer before finish, so onFinish cannot open
     * the score screen later.
     */
    private void onBackClick(View v) {
        if (backSound != null) {
            backSound.start();
        }
        // Show interstitial ad
        showInterstitialAd();

        // Cancel the timer if it's running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerRunning = false;
        finish();
    }

    // Handle settings button click
    private void onSettingsClick(View v) {
        // Pause the timer
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // timeLeft keeps its last ticked value, so closing the dialog restarts the countdown from
        // where it stopped.
        timerRunning = false;

        // Show settings dialog
        showSettingsDialog();
    }

    // Handle answer button clicks
    private void onOption1Click(View v) {
        // The option is judged by comparing its shown text with the answer string.
        if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option1.getText().toString());
        } else {
            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option1.getText().toString());
        }
    }

    private void onOption2Click(View v) {
        if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option2.getText().toString());
        } else {
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option2.getText().toString());
        }
    }

    private void onOption3Click(View v) {
        if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option3.getText().toString());
        } else {
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option3.getText().toString());
        }
    }

    private void onOption4Click(View v) {
        if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.option4.getText().toString());
        } else {
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.option4.getText().toString());
        }
    }

    // Handle close button click in dialog
    private void onCloseDialog(Dialog dialog, View v) {
        // Resume the timer
        dialog.cancel();
        dialog.dismiss();
        // Starts a new timer from timeLeft only if none is running.
        resumeTimer();
    }

    // Handle ok button click in dialog
    private void onOkClick(CheckBox checkBox, Dialog dialog, View v) {
        if (checkBox.isChecked()) {
            // A checked box starts a new game with the selected range; either way the dialog then
            // closes through the close button's handler.
            minValue = minSelected;
            maxValue = maxSelected;

            // Reset the game state
            questions.clear();
            this.randomBound = (maxValue * maxValue) + 100;
            firstIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            score = 0;
            binding.score.setText("Score= " + score);
            SquareScoreStore.squareAnswers.clear();
            // Dropping the timer reference makes showQuestion, called from generateQuestions,
            // start a fresh 61-second countdown.
            countDownTimer = null;
            timeLeft = 61000;
            generateQuestions();
        }

        onCloseDialog(dialog, v);
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        // Starts the Mobile Ads SDK before the banner request; the completion callback does
        // nothing.
        MobileAds.initialize(this, initializationStatus -> {
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("ContentValues", loadAdError.toString());
                // A null field makes showInterstitialAd skip showing and log instead.
                BestScoreWithTimeSquareActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                BestScoreWithTimeSquareActivity.this.interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    // Show settings dialog
    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        // Create and show the settings dialog
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // Find views in the dialog
        ImageView closeDialog = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox resetBox = dialog.findViewById(R.id.checkbox_max_min_alert);

        SeekBar minimum = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximum = dialog.findViewById(R.id.maximum_seekBar);
        TextView minText = dialog.findViewById(R.id.mimimum_textView);
        TextView maxText = dialog.findViewById(R.id.maximum_textView);
        TextView ok = dialog.findViewById(R.id.ok_min_max_alert);

        // Set initial state of seek bars
        minimum.setEnabled(false);
        maximum.setEnabled(false);

        // Set close dialog click listener
        closeDialog.setOnClickListener(v -> onCloseDialog(dialog, v));

        // Set checkbox change listener
        resetBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimum.setEnabled(isChecked);
                maximum.setEnabled(isChecked);
            }
        });

        // Set minimum seek bar change listener
        minimum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minText.setText(progress + "");

                // Prevent minimum value from reaching maximum
                minSelected = progress;
                // Keeps the minimum below the maximum: with max 20, dragging min to 20 snaps it
                // back to 0. setProgress(0) calls this listener again, which sets minSelected to
                // 0.
                if (minSelected >= maxSelected) {
                    minimum.setProgress(0);
                    minText.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Set maximum seek bar change listener
        maximum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxText.setText(progress + "");

                // Reset minimum when maximum is not above it
                maxSelected = progress;
                // Lowering the maximum to or below the current minimum resets the minimum to 0 in
                // the same way.
                if (minSelected >= maxSelected) {
                    minSelected = 0;
                    minimum.setProgress(0);
                    minText.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Set ok button click listener
        ok.setOnClickListener(v -> onOkClick(resetBox, dialog, v));

        dialog.show();
    }

    // Resume the timer
    private void resumeTimer() {
        if (!timerRunning) {
            startTimer();
        }
    }

    // Show next question
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Indexes 0 to 498 show a question; reaching 499 answered questions ends the game through
        // showScore.
        if (index < 499) {
            binding.digit1.setText(questions.get(index).getNumber() + "");
            binding.digit2.setText(questions.get(index).getPower() + "");
            binding.option1.setText(questions.get(index).getOption1() + "");
            binding.option2.setText(questions.get(index).getOption2() + "");
            binding.option3.setText(questions.get(index).getOption3() + "");
            binding.option4.setText(questions.get(index).getOption4() + "");
            // Kept for the option click handlers, which compare against its answer.
            currentQuestion = questions.get(index);
            answered = false;
            // Restores the neutral backgrounds that the previous answer turned green or red.
            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreWithTimeSquareActivity.this, R.drawable.option_4_back));

            // Start the timer if it has not been started yet
            if (countDownTimer == null) {
                startTimer();
            }

        } else {
            showScore();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(BestScoreWithTimeSquareActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new ad is requested after every attempt, so the next back press can show one.
        loadInterstitialAd();
    }

    // Show score
    private void showScore() {
        // The totals and the mode string are left in SquareScoreStore for the score screen,
        // together with the answer log.
        SquareScoreStore.correctTotal = correctCount;
        SquareScoreStore.wrongTotal = wrongCount;
        SquareScoreStore.mode = "BestScoreActivity";

        // Show the score activity
        if (countDownTimer != null) {
            // Cancels the countdown so it cannot fire again while the score activity is opened.
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, ShowScoreSquareActivity.class));
        finish();
    }

    // Start or restart the timer
    private void startTimer() {
        // Counts down from the remaining time in one-second ticks, so a resumed timer continues
        // rather than restarting at 61 seconds.
        countDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the time left and display it
                timeLeft = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // Timer has finished, show the score
                timerRunning = false;
                showScore();
            }
        }.start();
        timerRunning = true;
    }

    // Activity lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before generateQuestions, because it ends by writing the first
        // question into these views.
        binding = BestScoreWithTimeSquareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // Clears the shared answer log left by any earlier game before new answers are recorded.
        SquareScoreStore.squareAnswers.clear();

        // This already starts the timer, so the resumeTimer call in onResume sees timerRunning
        // true and does not start a second one.
        generateQuestions();

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        loadInterstitialAd();

        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Set back button click listener
        binding.backButton.setOnClickListener(this::onBackClick);

        // Set settings button click listener
        binding.settingAlert.setOnClickListener(this::onSettingsClick);

        // Set answer button click listeners
        binding.option1.setOnClickListener(this::onOption1Click);
        binding.option2.setOnClickListener(this::onOption2Click);
        binding.option3.setOnClickListener(this::onOption3Click);
        binding.option4.setOnClickListener(this::onOption4Click);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel the timer if it's running
        if (countDownTimer != null) {
            // Stops ticks and onFinish from reaching this destroyed activity.
            countDownTimer.cancel();
        }
        timerRunning = false;

        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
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

        // Cancel the timer if it's running
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // With the flag false, onResume restarts the countdown from the saved timeLeft.
        timerRunning = false;

        if (musicPlayer != null && musicPlayer.isPlaying()) {
            // Only stopped; onResume releases this player and creates a new one.
            musicPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume the timer when the activity is visible again
        resumeTimer();

        // A new looping background player is created each time the activity resumes after the
        // previous one is released; onDestroy releases the current one.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if (musicPlayer !=null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
}
