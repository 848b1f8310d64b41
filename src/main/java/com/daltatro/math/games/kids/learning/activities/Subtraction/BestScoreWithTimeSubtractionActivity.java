/*
 * Runs a timed subtraction quiz: it builds 500 questions up front, shows them one at a time, and
 * counts correct and wrong picks until the countdown ends. Each option click compares the button
 * text with the current answer and calls onCorrectAnswer or onWrongAnswer, which add an
 * AnswerRecord to SubtractionResults.scores, change the score and show the next index. A single
 * CountDownTimer, created on the first shown question, is cancelled on pause, settings or back,
 * and rebuilt from timeLeftMillis on resume, with timerRunning marking whether one is live.
 * Confirming a new number range resets counts, timer and questions; at the end showScoreScreen
 * passes the tallies on.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.BestScoreWithTimeSubtractionBinding;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.Question;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreWithTimeSubtractionActivity extends AppCompatActivity {

  Question currentQuestion;
  BestScoreWithTimeSubtractionBinding binding;
  ArrayList<Question> questions = new ArrayList<>();
  /**
   * minNumber and maxNumber are inclusive bounds for both operands; optionRange is the exclusive
   * upper bound for the wrong options.
   */
  int minNumber = 1, maxNumber = 80, optionRange = 100;
  int startIndex = 0;
  /**
   * Stops a second click on the same question from being counted again; showQuestion sets it back
   * to false.
   */
  Boolean answered = false;
  int correctCount = 0, wrongCount = 0, score = 0;
  /**
   * Values chosen in the settings dialog, copied to minNumber and maxNumber only when the dialog
   * is confirmed with the checkbox ticked.
   */
  int selectedMin = 0, selectedMax = 20;
  MediaPlayer correctSound;
  MediaPlayer wrongSound;
  MediaPlayer backButtonSound;
  MediaPlayer backgroundMusic;
  private InterstitialAd interstitialAd;

  private CountDownTimer countDownTimer;
  /**
   * Starts at 61000 so the first display reads 01:01; each tick overwrites it with the time
   * remaining.
   */
  private long timeLeftMillis = 61000;
  /**
   * True between startTimer and cancelTimer; resumeTimer reads it to avoid starting a second
   * timer.
   */
  private boolean timerRunning;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BestScoreWithTimeSubtractionBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    loadBannerAd();

    // Results are cleared before generateQuestions because that call already shows the first
    // question and starts the countdown.
    SubtractionResults.scores.clear();
    generateQuestions();

    correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
    wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

    loadInterstitialAd();

    backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

    binding.backBtn.setOnClickListener(this::onBackClicked);

    binding.settingAlert.setOnClickListener(this::onSettingsClicked);

    binding.option1.setOnClickListener(this::onOption1Clicked);

    binding.option2.setOnClickListener(this::onOption2Clicked);

    binding.option3.setOnClickListener(this::onOption3Clicked);

    binding.option4.setOnClickListener(this::onOption4Clicked);
  }

  // Start the AdMob Ad
  private void loadBannerAd() {
    AdView mAdView = binding.adView;
    // Initialization gets an empty callback, and the banner request is sent right away without
    // waiting for it.
    MobileAds.initialize(this, initializationStatus -> {});
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }

  /**
   * Builds a new timer from whatever timeLeftMillis holds, so a restart after a cancel continues
   * from the remaining time; for example, pausing at 23000 ms gives a 23-second timer ticking
   * every 1000 ms.
   */
  private void startTimer() {

    countDownTimer =
        new CountDownTimer(timeLeftMillis, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {

            // Saving the remaining time on every tick is what lets resumeTimer pick up where the
            // cancelled timer stopped.
            timeLeftMillis = millisUntilFinished;
            updateTimerText();
          }

          @Override
          public void onFinish() {
            // Acts only while timerRunning is set and clears it first, so the score screen opens
            // once.
            if (timerRunning) {
              timerRunning = false;

              showScoreScreen();
            }
          }
        }.start();

    timerRunning = true;
  }

  private void updateTimerText() {
    // Integer division drops the leftover milliseconds: 61000 gives 61 s, so 01:01, and 9500 gives
    // 9 s, so 00:09.
    int minutes = (int) (timeLeftMillis / 1000) / 60;
    int seconds = (int) (timeLeftMillis / 1000) % 60;

    String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

    binding.timeOneMinute.setText(timeLeftFormatted);
  }

  private void loadInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder().build();
    // Loading runs asynchronously; interstitialAd stays null until onAdLoaded, and a failure sets
    // it back to null so showInterstitialAd skips showing.
    InterstitialAd.load(
        this,
        getString(R.string.intertitial_ads_id),
        adRequest,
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

  private void onBackClicked(View view) {

    if (backButtonSound != null) backButtonSound.start();

    showInterstitialAd();
    // Cancelling the countdown before finish stops its ticks from updating a screen that is
    // closing.
    cancelTimer();

    finish();
  }

  @SuppressLint("SetTextI18n")
  private void onWrongAnswer(String selectedOption) {
    // False Ans
    wrongSound.start();

    // The sound above plays on every click, but the tally, the record and the score change happen
    // only while answered is false.
    if (!answered) {
      wrongCount++;
      binding.falseScore.setText(wrongCount + "");
      // Each record keeps both operands, the text the player picked and the correct answer.
      SubtractionResults.scores.add(
          new AnswerRecord(
              currentQuestion.getFirstNumber(),
              currentQuestion.getSecondNumber(),
              selectedOption,
              currentQuestion.getAnswer()));
      answered = true;

      // Set false score
      score--;
      binding.score.setText("Score= " + score);
      // The next index equals the number answered so far, e.g. after 3 correct and 2 wrong it
      // shows index 5; showQuestion resets the backgrounds, replacing the red highlight at once.
      showQuestion(correctCount + wrongCount);
    }
  }

  @SuppressLint("SetTextI18n")
  private void onCorrectAnswer(String selectedOption) {
    // TRUE Ans
    correctSound.start();
    if (!answered) {
      correctCount++;
      binding.trueScore.setText(correctCount + "");
      SubtractionResults.scores.add(
          new AnswerRecord(
              currentQuestion.getFirstNumber(),
              currentQuestion.getSecondNumber(),
              selectedOption,
              currentQuestion.getAnswer()));
      answered = true;

      // Set true score
      score++;
      // The score rises by one per correct pick and falls by one per wrong pick, so 7 correct and
      // 3 wrong shows "Score= 4".
      binding.score.setText("Score= " + score);
      showQuestion(correctCount + wrongCount);
    }
  }

  private void generateQuestions() {
    // All 500 questions are built before play; showQuestion reads indices 0 to 498 only.
    for (int j = 0; j < 500; j++) {
      int firstNum, secondNum;

      // Pairs are redrawn until firstNum is at least secondNum, so the difference is never
      // negative; with the defaults 1 to 80 the answer lies in 0 to 79.
      do {
        firstNum = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
        secondNum = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
      } while (firstNum < secondNum);

      // nextInt(4) yields 0 to 3, choosing which of the four option slots holds the answer.
      int correctPlace = new Random().nextInt(4);
      int correctAnswer = firstNum - secondNum;
      int wrongOption1, wrongOption2, wrongOption3;

      // The three wrong options come from 0 to optionRange - 1 and are redrawn until they differ
      // from each other and from the answer.
      do {
        wrongOption1 = new Random().nextInt(optionRange);
        wrongOption2 = new Random().nextInt(optionRange);
        wrongOption3 = new Random().nextInt(optionRange);
      } while (wrongOption1 == correctAnswer
          || wrongOption2 == correctAnswer
          || wrongOption3 == correctAnswer
          || wrongOption1 == wrongOption2
          || wrongOption1 == wrongOption3
          || wrongOption2 == wrongOption3);

      // Add the correct answer or false answer option to the question depending on the correct
      // place
      if (correctPlace == 0) {
        questions.add(
            new Question(
                firstNum + "",
                secondNum + "",
                correctAnswer + "",
                wrongOption1 + "",
                wrongOption2 + "",
                wrongOption3 + "",
                correctAnswer + ""));
      } else if (correctPlace == 1) {
        questions.add(
            new Question(
                firstNum + "",
                secondNum + "",
                wrongOption1 + "",
                correctAnswer + "",
                wrongOption2 + "",
                wrongOption3 + "",
                correctAnswer + ""));
      } else if (correctPlace == 2) {
        // Example: 50 and 20 give answer 30, so with correctPlace 2 option3 is "30"; the last
        // argument is the answer that the click handlers compare against.
        questions.add(
            new Question(
                firstNum + "",
                secondNum + "",
                wrongOption1 + "",
                wrongOption2 + "",
                correctAnswer + "",
                wrongOption3 + "",
                correctAnswer + ""));
      } else if (correctPlace == 3) {
        questions.add(
            new Question(
                firstNum + "",
                secondNum + "",
                wrongOption1 + "",
                wrongOption2 + "",
                wrongOption3 + "",
                correctAnswer + "",
                correctAnswer + ""));
      } else if (correctPlace == 4) {
        questions.add(
            new Question(
                firstNum + "",
                secondNum + "",
                correctAnswer + "",
                wrongOption1 + "",
                wrongOption2 + "",
                wrongOption3 + "",
                correctAnswer + ""));
      }

      if (j == 499) {
        // Once all questions are generated, show the first one
        showQuestion(startIndex);
      }
    }
  }

  private void onSettingsClicked(View view) {
    // cancelTimer keeps timeLeftMillis, so closing the dialog with the close icon resumes from the
    // time remaining.
    cancelTimer();

    showSettingsDialog();
  }

  @SuppressLint("SetTextI18n")
  private void showQuestion(int index) {
    // An index of 499 or more ends the round through showScoreScreen instead of reading the list.
    if (index < 499) {
      binding.digit1.setText(questions.get(index).getFirstNumber() + "");
      binding.digit2.setText(questions.get(index).getSecondNumber() + "");
      binding.option1.setText(questions.get(index).getOption1() + "");
      binding.option2.setText(questions.get(index).getOption2() + "");
      binding.option3.setText(questions.get(index).getOption3() + "");
      binding.option4.setText(questions.get(index).getOption4() + "");
      // currentQuestion is what the click handlers compare against, and resetting answered opens
      // the new question for counting.
      currentQuestion = questions.get(index);
      answered = false;
      binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
      binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
      binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
      binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));

      // countDownTimer is null only before the first question and after a confirmed settings
      // change, so one timer covers a whole round while later questions leave it running.
      if (countDownTimer == null) {
        startTimer();
      }
    } else {
      showScoreScreen();
    }
  }

  private void onOption1Clicked(View view) {
    // Compares strings, not numbers; both sides come from ints, so "30" matches "30". The button
    // turns green or red before the text is passed on.
    if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
      binding.option1.setBackground(
          ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
      onCorrectAnswer(binding.option1.getText().toString());
    } else {
      binding.option1.setBackground(
          ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
      onWrongAnswer(binding.option1.getText().toString());
    }
  }

  private void onOption2Clicked(View view) {
    if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
      binding.option2.setBackground(
          ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
      onCorrectAnswer(binding.option2.getText().toString());
    } else {
      binding.option2.setBackground(
          ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
      onWrongAnswer(binding.option2.getText().toString());
    }
  }

  private void onOption3Clicked(View view) {
    if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
      binding.option3.setBackground(
          ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
      onCorrectAnswer(binding.option3.getText().toString());
    } else {
      binding.option3.setBackground(
          ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
      onWrongAnswer(binding.option3.getText().toString());
    }
  }

  private void onOption4Clicked(View view) {
    if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
      binding.option4.setBackground(
          ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
      onCorrectAnswer(binding.option4.getText().toString());
    } else {
      binding.option4.setBackground(
          ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
      onWrongAnswer(binding.option4.getText().toString());
    }
  }

  @SuppressLint("SetTextI18n")
  private void showSettingsDialog() {
    Dialog dialog =
        new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    dialog.setContentView(R.layout.set_max_min_alert);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(false);
    ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);
    CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
    SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
    SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);
    TextView minimumTextView = dialog.findViewById(R.id.mimimum_textView);
    TextView maximumTextView = dialog.findViewById(R.id.maximum_textView);
    TextView okBtn = dialog.findViewById(R.id.ok_min_max_alert);

    // Both seek bars start disabled; the checkbox listener below enables or disables them
    // together.
    minimumSeekBar.setEnabled(false);
    maximumSeekBar.setEnabled(false);

    closeAlert.setOnClickListener(view1 -> onSettingsDialogClosed(dialog, view1));

    checkBox.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            minimumSeekBar.setEnabled(b);
            maximumSeekBar.setEnabled(b);
          }
        });

    minimumSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            minimumTextView.setText(progress + "");

            // selectedMin takes the new value first; if it meets or passes selectedMax the bar is
            // set to 0, which calls this listener again with 0, e.g. dragging to 25 with a maximum
            // of 20 leaves selectedMin at 0.
            selectedMin = progress;
            if (progress >= selectedMax) {
              minimumSeekBar.setProgress(0);
              minimumTextView.setText("0");
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    maximumSeekBar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            maximumTextView.setText(progress + "");

            // Lowering the maximum to or below the current minimum resets the minimum bar to 0 the
            // same way, e.g. a minimum of 15 and a maximum dragged to 10 leaves the minimum at 0.
            selectedMax = progress;

            if (selectedMin >= progress) {
              selectedMin = 0;
              minimumSeekBar.setProgress(0);
              minimumTextView.setText("0");
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {}

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {}
        });

    okBtn.setOnClickListener(view1 -> onSettingsConfirmed(checkBox, dialog, view1));

    dialog.show();
  }

  private void onSettingsConfirmed(CheckBox checkBox, Dialog dialog, View view) {
    // New bounds and a full reset apply only when the checkbox is ticked; either way the dialog
    // then closes as on its close button, resuming the timer if none is running.
    if (checkBox.isChecked()) {
      minNumber = selectedMin;
      maxNumber = selectedMax;

      questions.clear();

      // Wrong options are drawn below maxNumber + 10, so a maximum of 40 gives options from 0 to
      // 49.
      optionRange = maxNumber + 10;

      startIndex = 0;
      answered = false;
      correctCount = 0;
      wrongCount = 0;
      binding.trueScore.setText("0");
      binding.falseScore.setText("0");

      score = 0;
      binding.score.setText("Score= " + score);

      SubtractionResults.scores.clear();

      // Nulling the timer and restoring 61000 makes the showQuestion(0) that generateQuestions
      // reaches start a fresh full-length countdown.
      countDownTimer = null;
      timeLeftMillis = 61000;
      generateQuestions();
    }
    onSettingsDialogClosed(dialog, view);
  }

  private void onSettingsDialogClosed(Dialog dialog, View view) {
    dialog.cancel();
    dialog.dismiss();
    resumeTimer();
  }

  private void cancelTimer() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    timerRunning = false;
  }

  private void resumeTimer() {
    if (!timerRunning) {
      startTimer();
    }
  }

  private void showInterstitialAd() {
    // The ad is shown only if one has loaded; a new load is requested after every attempt either
    // way.
    if (interstitialAd != null) {
      interstitialAd.show(this);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }

    loadInterstitialAd();
  }

  private void showScoreScreen() {
    // The tallies and mode are written to SubtractionResults before ShowScoreSubtractionActivity
    // starts, and finish removes this screen.
    SubtractionResults.trueCount = correctCount;
    SubtractionResults.falseCount = wrongCount;

    SubtractionResults.mode = "BestScoreActivity";

    // Stops further ticks once the score screen has been requested.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    Intent intent = new Intent(BestScoreWithTimeSubtractionActivity.this, ShowScoreSubtractionActivity.class);
    startActivity(intent);

    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling here and releasing the music and sounds frees the timer and players when the
    // activity goes away.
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
    if (backButtonSound != null) {
      backButtonSound.release();
      backButtonSound = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // cancelTimer keeps timeLeftMillis so onResume can continue.
    cancelTimer();
    if (backgroundMusic != null && backgroundMusic.isPlaying()) {
      backgroundMusic.stop();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // On the first resume after onCreate the timer is already running, so resumeTimer does
    // nothing; after a pause it rebuilds the timer from the time remaining.
    resumeTimer();
    // A new looping player is created on every resume and started at once.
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
