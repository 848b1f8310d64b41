/*
 * Runs a ten-question quiz on dividing two fractions, with four tappable fraction options per
 * question. onCreate builds the question list through generateQuestions, which shows the first
 * question. Each option handler compares the tapped pair's text with the current answer and
 * records only the first tap per question into FractionGameState.questions and the score counters.
 * A correct tap disables the options and advances after one second, and after the tenth question
 * openScoreScreen passes the totals to ShowScoreFractionActivity. A settings dialog can replace
 * the operand range and restart the round, while banner and interstitial ads and two MediaPlayer
 * instances follow the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.daltatro.math.games.kids.learning.activities.Fractions.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Fractions.model.FractionQuestion;
import com.daltatro.math.games.kids.learning.binding.FractionDivisionBinding;

import java.util.ArrayList;
import java.util.Random;

public class FractionDivisionActivity extends AppCompatActivity {
    FractionDivisionBinding binding;
    /**
     * Holds the ten questions of the current round in display order; showQuestion indexes it by
     * the number of questions already finished, and applySettings clears it before regenerating.
     */
    ArrayList<FractionQuestion> questions= new ArrayList<>();
    /**
     * Inclusive bounds for operands drawn in generateQuestions; applySettings overwrites them with
     * minSelected and maxSelected.
     */
    int minValue=1;
    int maxValue=10;

    /**
     * Reassigned before every wrong-option draw in generateQuestions, so the value it holds
     * beforehand does not affect the draws.
     */
    int randomRange=200;
    int startIndex=0;
    /**
     * True once the current question has a recorded outcome, so only the first tap on a question
     * changes the counts; showQuestion resets it for each new question.
     */
    Boolean answered=false;
    /**
     * correctCount plus wrongCount equals the number of finished questions, since each question
     * adds exactly one to one of them, and showNextQuestion uses that sum as the next index.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Range picked in the settings dialog. The dialog's listeners write these only when a bar
     * moves, so checking the box and pressing OK without moving either bar applies whatever these
     * hold, 0 to 20 the first time.
     */
    int minSelected=0;
    int maxSelected=20;
    /**
     * Question whose options are on screen; the option handlers compare against its answer and
     * copy its operands into each AnswerRecord.
     */
    FractionQuestion currentQuestion;
    /**
     * Null until a load succeeds and again after a failed load; showInterstitialAd checks it
     * before showing.
     */
    private InterstitialAd interstitialAd;
    MediaPlayer backButtonSound;
    MediaPlayer backgroundMusic;
  /**
   * Counts a wrong answer and stores the operands, the tapped pair and the correct pair, only if
   * the question has no outcome yet. The options stay enabled and no advance is scheduled, so the
   * player stays on the question until the right option is tapped; that later correct tap advances
   * without raising correctCount because answered is already true.
   */
  @SuppressLint("SetTextI18n")
  private void recordWrongAnswer(String selectedNumerator, String selectedDenominator) {
    if (!answered) {
      wrongCount++;
      binding.falseScore.setText(wrongCount + "");
      FractionGameState.questions.add(new AnswerRecord(
          currentQuestion.getFirstNumerator(), currentQuestion.getFirstDenominator(),
          currentQuestion.getSecondNumerator(), currentQuestion.getSecondDenominator(),
          selectedNumerator, selectedDenominator,  // store exactly what was selected
          currentQuestion.getAnswerNumerator(), currentQuestion.getAnswerDenominator()
      ));
      answered = true;
    }
  }
  /**
   * Counts a correct answer only if the question has no outcome yet, then in every case disables
   * all four options and schedules showNextQuestion one second later. Disabling blocks more taps
   * during that second, each of which would otherwise post another advance. Example: a wrong tap
   * then a correct one leaves wrongCount at 1 and correctCount at 0, yet still moves on.
   */
  @SuppressLint("SetTextI18n")
  private void recordCorrectAnswer(String selectedNumerator, String selectedDenominator) {
    if (!answered) {
      correctCount++;
      binding.trueScore.setText(correctCount + "");
      FractionGameState.questions.add(new AnswerRecord(
          currentQuestion.getFirstNumerator(), currentQuestion.getFirstDenominator(),
          currentQuestion.getSecondNumerator(), currentQuestion.getSecondDenominator(),
          selectedNumerator, selectedDenominator,
          currentQuestion.getAnswerNumerator(), currentQuestion.getAnswerDenominator()
      ));
      answered = true;
    }
    binding.option1Layout.setEnabled(false);
    binding.option2Layout.setEnabled(false);
    binding.option3Layout.setEnabled(false);
    binding.option4Layout.setEnabled(false);
    // The Handler is created on the main thread during a click, so showNextQuestion runs on the UI
    // thread after 1000 ms.
    new Handler().postDelayed(() -> showNextQuestion(), 1000);
  }
    /**
     * Appends ten new questions to questions and shows the one at startIndex once the tenth is
     * added. The list is empty or just cleared at both call sites, which matters because
     * showQuestion reads indexes 0 to 9.
     */
    private  void generateQuestions() {
        for(int i=0; i<10;i++){
            // Each operand is drawn uniformly from minValue to maxValue inclusive. With the
            // defaults 1 and 10, that is one of ten values. The denominators and the divisor's
            // numerator start at 1 even when minValue is 0, so no zero denominator or zero divisor
            // can be drawn.
            int minDenominator=Math.max(minValue,1);
            int firstNumerator=new Random().nextInt((maxValue-minValue)+1)+minValue;
            int firstDenominator=new Random().nextInt((maxValue-minDenominator)+1)+minDenominator;
            int secondNumerator=new Random().nextInt((maxValue-minDenominator)+1)+minDenominator;
            int secondDenominator=new Random().nextInt((maxValue-minDenominator)+1)+minDenominator;
            // Picks which of the four option slots, 0 to 3, receives the correct pair.
            int trueAnswerIndex=new Random().nextInt(4);
            Fraction f1 = new Fraction(firstNumerator, firstDenominator);
            Fraction f2 = new Fraction(secondNumerator, secondDenominator);
            // The quotient's numerator and denominator become the correct option and set the size
            // of the ranges for the wrong ones.
            Fraction result = f1.divide(f2);
            int wrongNumerator1, wrongNumerator2, wrongNumerator3, wrongDenominator1, wrongDenominator2, wrongDenominator3;
            // Draws three wrong pairs, numerators from 0 to the correct numerator plus 49 and
            // denominators from 0 to the correct denominator plus 49, and redraws all six when any
            // pair equals the correct pair in both parts. Example: a result of 3/4 gives
            // numerators 0 to 52 and denominators 0 to 53, and drawing exactly 3 over 4 in any
            // slot repeats the loop.
            do {
              randomRange = result.getNumerator() + 50;

              wrongNumerator1 = new Random().nextInt(randomRange);
              wrongNumerator2 = new Random().nextInt(randomRange);
              wrongNumerator3 = new Random().nextInt(randomRange);

              randomRange = result.getDenominator() + 50;

              wrongDenominator1 = new Random().nextInt(randomRange);
              wrongDenominator2 = new Random().nextInt(randomRange);
              wrongDenominator3 = new Random().nextInt(randomRange);

            } while
            (
                wrongNumerator1 == result.getNumerator() &&
            wrongDenominator1 == result.getDenominator() ||
            wrongNumerator2 == result.getNumerator() &&
            wrongDenominator2 == result.getDenominator() ||
            wrongNumerator3 == result.getNumerator() &&
            wrongDenominator3 == result.getDenominator());

            // Each branch puts the correct pair in the slot trueAnswerIndex names and the three
            // wrong pairs, in order, in the other slots; the correct pair is also passed as the
            // last two arguments. Example: index 2 gives wrong1, wrong2, correct, wrong3. All
            // numbers are passed as strings.
            if(trueAnswerIndex==0){
              questions.add
                (new FractionQuestion(firstNumerator + "",firstDenominator + "",secondNumerator + "",secondDenominator + "","+",
                 result.getNumerator() + "", result.getDenominator() + "",wrongNumerator1 + "",wrongDenominator1 + "", wrongNumerator2 + "",wrongDenominator2 + "", wrongNumerator3 + "",wrongDenominator3 + "",
                result.getNumerator() + "", result.getDenominator() + "")
                );
            }
            else if(trueAnswerIndex==1){
              questions.add
                (new FractionQuestion(firstNumerator + "",firstDenominator + "",secondNumerator + "",secondDenominator + "","+",
                 wrongNumerator1 + "",wrongDenominator1 + "", result.getNumerator() + "", result.getDenominator() + "",wrongNumerator2 + "",wrongDenominator2 + "", wrongNumerator3 + "",wrongDenominator3 + "",
                 result.getNumerator() + "", result.getDenominator() + "")
                );
            }
            else if(trueAnswerIndex==2){
              questions.add
                ( new FractionQuestion(firstNumerator + "",firstDenominator + "",secondNumerator + "",secondDenominator + "","+",
                 wrongNumerator1 + "",wrongDenominator1 + "", wrongNumerator2 + "",wrongDenominator2 + "", result.getNumerator() + "", result.getDenominator() + "",wrongNumerator3 + "",wrongDenominator3 + "",
                 result.getNumerator() + "", result.getDenominator() + "")
                );
            }
            else if(trueAnswerIndex==3){
              questions.add
                (new FractionQuestion(firstNumerator + "",firstDenominator + "",secondNumerator + "",secondDenominator + "","+",
                 wrongNumerator1 + "",wrongDenominator1 + "", wrongNumerator2 + "",wrongDenominator2 + "", wrongNumerator3 + "",wrongDenominator3 + "",result.getNumerator() + "", result.getDenominator() + "",
                 result.getNumerator() + "", result.getDenominator() + "")
                );
            }
            else if(trueAnswerIndex==4){
              questions.add
                (
                new FractionQuestion(firstNumerator + "",firstDenominator + "",secondNumerator + "",secondDenominator + "","+",
                 result.getNumerator() + "", result.getDenominator() + "",wrongNumerator1 + "",wrongDenominator1 + "", wrongNumerator2 + "",wrongDenominator2 + "", wrongNumerator3 + "",wrongDenominator3 + "",
                 result.getNumerator() + "", result.getDenominator() + "")
                );
            }
            // Shows the first question only after the tenth is added, so showQuestion never reads
            // a partly built list.
            if(i==9){
                showQuestion(startIndex);
            }
        }
    }

  /**
   * Uses the count of finished questions as the next index; after the tenth outcome it is 10 and
   * showQuestion opens the score screen instead. The counter shows the upcoming position, for
   * example 3 / 10 after two questions, and is left as is once all ten are done.
   */
  private void showNextQuestion() {
    int answeredCount = correctCount + wrongCount;
    showQuestion(answeredCount);
    if (answeredCount + 1 <= 10) {
      binding.score.setText((answeredCount + 1) + " / 10");
    }
  }

  /**
   * Plays the click sound, shows an interstitial if one is loaded, and closes the activity; this
   * path opens no score screen.
   */
  private void onBackButtonClicked(View view) {
    if (backButtonSound != null) {
      backButtonSound.start();
    }
    showInterstitialAd();
    finish();
  }

  private void onSettingsButtonClicked(View view) {
    showSettingsDialog();
  }

  /**
   * Compares the option's displayed text with the current answer as strings, so a match needs the
   * same text in both numerator and denominator. The other three option handlers follow the same
   * pattern for their own views.
   */
  private void onOption1Clicked(View view) {
    if (binding.option1Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString()) &&
        binding.option1Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())) {

      recordCorrectAnswer(binding.option1Numerator.getText().toString(), binding.option1Denominator.getText().toString());
      // The green or red background stays until showQuestion restores the default option
      // backgrounds for the next question.
      binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
    } else {
      recordWrongAnswer(binding.option1Numerator.getText().toString(), binding.option1Denominator.getText().toString());
      binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
    }
  }

  private void onOption2Clicked(View view) {
    if (binding.option2Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString()) &&
        binding.option2Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())) {

      recordCorrectAnswer(binding.option2Numerator.getText().toString(), binding.option2Denominator.getText().toString());
      binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
    } else {
      recordWrongAnswer(binding.option2Numerator.getText().toString(), binding.option2Denominator.getText().toString());
      binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
    }
  }

  private void onOption3Clicked(View view) {
    if (binding.option3Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString()) &&
        binding.option3Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())) {

      recordCorrectAnswer(binding.option3Numerator.getText().toString(), binding.option3Denominator.getText().toString());
      binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
    } else {
      recordWrongAnswer(binding.option3Numerator.getText().toString(), binding.option3Denominator.getText().toString());
      binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
    }
  }

  private void onOption4Clicked(View view) {
    if (binding.option4Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString()) &&
        binding.option4Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())) {

      recordCorrectAnswer(binding.option4Numerator.getText().toString(), binding.option4Denominator.getText().toString());
      binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
    } else {
      recordWrongAnswer(binding.option4Numerator.getText().toString(), binding.option4Denominator.getText().toString());
      binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
    }
  }
  /**
   * Resets the round only when the checkbox is ticked: it takes the selected range, zeroes the
   * counters and score text, clears the shared answer list and regenerates, which shows question 1
   * again. The dialog closes whether or not the box is ticked.
   */
  private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
    if (checkBox.isChecked()) {
      minValue = minSelected;
      maxValue = maxSelected;
      questions.clear();
      randomRange = (minValue * maxValue) + 100;
      startIndex = 0;
      answered = false;
      correctCount = 0;
      wrongCount = 0;
      binding.trueScore.setText("0");
      binding.falseScore.setText("0");
      binding.score.setText(" 1 / 10");
      // Clearing the shared list keeps answers from the abandoned round away from the score
      // screen.
      FractionGameState.questions.clear();
      generateQuestions();
    }

    dialog.cancel();
    dialog.dismiss();
  }
    /**
     * Starts the Mobile Ads SDK with an empty completion callback and requests a banner for the
     * layout's AdView right away.
     */
    private void loadBannerAd(){
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }
    /**
     * Loads asynchronously; interstitialAd changes only when a callback runs, so it can still be
     * null when showInterstitialAd is next called.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd
            .load(this, getString(R.string.intertitial_ads_id), adRequest, new
            InterstitialAdLoadCallback() {
              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ContentValues", adError.toString());
                interstitialAd = null;
              }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd = ad;
                    Log.i("ContentValues", "onAdLoaded");
                }
                });

    }
  /**
   * Builds a full-screen range dialog whose bars stay disabled until the checkbox is ticked.
   * Moving a bar writes minSelected or maxSelected, and OK passes the checkbox to applySettings.
   * Because it is not cancelable, the back key leaves it open; the close icon and OK close it.
   */
  @SuppressLint("SetTextI18n")
  private void showSettingsDialog() {
    Dialog settingDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    settingDialog.setContentView(R.layout.set_max_min_alert);
    settingDialog.setCanceledOnTouchOutside(true);
    settingDialog.setCancelable(false);

    ImageView closeAlert = settingDialog.findViewById(R.id.close_alert_max_min);
    CheckBox checkBox = settingDialog.findViewById(R.id.checkbox_max_min_alert);
    SeekBar minimumSeekBar = settingDialog.findViewById(R.id.minimum_seekBar);
    SeekBar maximumSeekBar = settingDialog.findViewById(R.id.maximum_seekBar);
    TextView minText = settingDialog.findViewById(R.id.mimimum_textView);
    TextView maxText = settingDialog.findViewById(R.id.maximum_textView);
    TextView okTextView = settingDialog.findViewById(R.id.ok_min_max_alert);

    // Disable seekbars initially
    minimumSeekBar.setEnabled(false);
    maximumSeekBar.setEnabled(false);

    // Close dialog
    closeAlert.setOnClickListener(view -> {
      settingDialog.cancel();
      settingDialog.dismiss();
    });

    // Toggle seekbar state based on checkbox
    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      minimumSeekBar.setEnabled(isChecked);
      maximumSeekBar.setEnabled(isChecked);
    });

    // Minimum seekbar logic
    minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        minText.setText(progress + "");
        minSelected = progress;
        // Keeps min below max: reaching maxSelected resets the bar to 0, and setProgress calls
        // this listener again with 0, which sets minSelected to 0. Example: with maxSelected 20,
        // dragging the minimum to 20 ends with minSelected 0.
        if (progress >= maxSelected) {
          minimumSeekBar.setProgress(0);
          minText.setText("0");
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });

    // Maximum seekbar logic
    maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        maxText.setText(progress + "");
        maxSelected = progress;
        // Lowering the maximum to or below the current minimum resets the minimum to 0 in the
        // field, the bar and its text. Example: min 8 and max dragged to 5 leave the range 0 to 5.
        if (minSelected >= progress) {
          minSelected = 0;
          minimumSeekBar.setProgress(0);
          minText.setText("0");
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {}

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {}
    });

    // Apply settings button logic
    okTextView.setOnClickListener(view -> applySettings(checkBox, settingDialog, view));

    settingDialog.show();
  }
    /**
     * Fills the operand and option views from questions at index and makes that entry the current
     * question, re-enabling the options, clearing answered and restoring each option's default
     * background. An index of 10 or more means the round is over and opens the score screen
     * instead.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index){
        if(index<10){
            binding.option1Layout.setEnabled(true);
            binding.option2Layout.setEnabled(true);
            binding.option3Layout.setEnabled(true);
            binding.option4Layout.setEnabled(true);
            binding.digit1Numerator.setText(questions.get(index).getFirstNumerator()+"");
            binding.digit1Denominator.setText(questions.get(index).getFirstDenominator()+"");
            binding.digit2Numerator.setText(questions.get(index).getSecondNumerator()+"");
            binding.digit2Denominator.setText(questions.get(index).getSecondDenominator()+"");
            binding.option1Numerator.setText(questions.get(index).getOption1Numerator()+"");
            binding.option1Denominator.setText(questions.get(index).getOption1Denominator()+"");
            binding.option2Numerator.setText(questions.get(index).getOption2Numerator()+"");
            binding.option2Denominator.setText(questions.get(index).getOption2Denominator()+"");
            binding.option3Numerator.setText(questions.get(index).getOption3Numerator()+"");
            binding.option3Denominator.setText(questions.get(index).getOption3Denominator()+"");
            binding.option4Numerator.setText(questions.get(index).getOption4Numerator()+"");
            binding.option4Denominator.setText(questions.get(index).getOption4Denominator()+"");
            currentQuestion=questions.get(index);
            answered=false;
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_2_back));
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_3_back));
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_4_back));
        }
        else{
          openScoreScreen();
        }
    }
    /**
     * Shows the loaded ad if there is one and then starts loading the next, so each call uses at
     * most one ad.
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
   * Stores the totals and the operation name for ShowScoreFractionActivity, then finishes this
   * activity so it leaves the back stack.
   */
  private void openScoreScreen() {
    // The score screen reads these shared fields.
    FractionGameState.score = correctCount;
    FractionGameState.wrongCount = wrongCount;
    FractionGameState.operation = "DivideFraction";

    Intent intent = new Intent(this, ShowScoreFractionActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * The binding must be set before generateQuestions, which writes to its views through
   * showQuestion. The shared answer list is cleared first so records from an earlier round do not
   * carry over.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = FractionDivisionBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    loadBannerAd();
    FractionGameState.questions.clear();
    generateQuestions();
    loadInterstitialAd();

    // If create returns null, the back handler and onDestroy skip this player.
    backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

    binding.backButton.setOnClickListener(this::onBackButtonClicked);

    binding.settingAlert.setOnClickListener(this::onSettingsButtonClicked);

    binding.option1Layout.setOnClickListener(this::onOption1Clicked);

    binding.option2Layout.setOnClickListener(this::onOption2Clicked);

    binding.option3Layout.setOnClickListener(this::onOption3Clicked);

    binding.option4Layout.setOnClickListener(this::onOption4Clicked);
  }

  @Override
  protected void onDestroy() {
    // Releases both players and nulls them so later null checks skip them.
    super.onDestroy();
    if (backButtonSound != null) {
      backButtonSound.release();
      backButtonSound = null;
    }
    if (backgroundMusic != null) {
      backgroundMusic.release();
      backgroundMusic = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (backgroundMusic != null && backgroundMusic.isPlaying()) {
      // Only stopped; onResume releases this player and creates a new one.
      backgroundMusic.stop();
    }
  }

  /**
   * A new looping player is created on each resume after any earlier one is released, so the music
   * restarts from the beginning rather than continuing.
   */
  @Override
  protected void onResume() {
    super.onResume();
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
