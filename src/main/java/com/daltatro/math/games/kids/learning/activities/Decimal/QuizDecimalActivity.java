/*
 * Runs a ten-question decimal addition quiz in which one addend is hidden and the player picks it
 * from four options, seeing the other addend and the sum. fillQuestions builds all ten questions
 * up front and shows the first one. Each option click is checked against the question's answer,
 * counted once through onCorrectAnswer or onWrongAnswer, and recorded in the shared
 * GameSession.quizHistory list. A correct pick advances after one second through
 * showNextQuestion, which derives the next index from the two counters; after the tenth question,
 * showScore hands the totals to the score screen through GameSession's static fields. The
 * settings dialog can change the number range, which resets every counter and rebuilds the list,
 * while ads and looping background music follow the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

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
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion;
import com.daltatro.math.games.kids.learning.binding.QuizDecimalBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Random;

public class QuizDecimalActivity extends AppCompatActivity {

    /**
     * View binding for the quiz layout, set in onCreate before any other method touches the views.
     */
    QuizDecimalBinding binding;

    /**
     * Holds the ten generated questions in display order; showQuestion reads it by index 0 to 9,
     * and fillQuestions only appends, so it has to be emptied before a refill.
     */
    ArrayList<DecimalQuestion> questions = new ArrayList<>();
    /**
     * Inclusive bounds on the integer part of each addend; with 1 and 80, an addend lies between
     * 1.00 and 81.00 after rounding, because a fraction just under 1 rounds up.
     */
    int minValue = 1;
    int maxValue = 80;
    /**
     * Exclusive upper bound on the integer part of each wrong option; the range dialog sets it to
     * 100 plus the chosen minimum and maximum.
     */
    int wrongAnswerRange = 100;
    /**
     * Always 0 here; it is passed to showQuestion once the list is full.
     */
    int firstQuestionIndex = 0;
    DecimalQuestion currentQuestion;
    /**
     * True once the current question has been scored, so later clicks on the same question change
     * no counter and add no record; showQuestion sets it back to false.
     */
    Boolean answered = false;
    /**
     * correctCount plus wrongCount equals the number of scored questions, which showNextQuestion
     * uses as the next index.
     */
    int correctCount = 0;
    int wrongCount = 0;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    /**
     * Values picked on the dialog's seek bars, held here until OK copies them into minValue and
     * maxValue.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    MediaPlayer backButtonSound;
    MediaPlayer backgroundMusic;

    private InterstitialAd interstitialAd;

    /**
     * Plays the wrong sound on every wrong click, but counts and records only the first pick for a
     * question. The options stay enabled and nothing is scheduled, so the player has to go on and
     * pick the right one to move forward.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedAns){

        wrongSound.start();

        if(!answered){
            wrongCount++;
            binding.falseScore.setText(""+wrongCount);

            // Stores a copy of the question with the chosen text as its final argument, keeping
            // each question's first pick in the shared list.
            GameSession.quizHistory.add(new DecimalQuestion(
                    currentQuestion.getFirstNumber(),
                    currentQuestion.getSecondNumber(),
                    currentQuestion.getOption1(),
                    currentQuestion.getOption2(),
                    currentQuestion.getOption3(),
                    currentQuestion.getOption4(),
                    currentQuestion.getResult(),
                    currentQuestion.getMissingDigit(),
                    currentQuestion.getAnswer(),

                    selectedAns
            ));
            answered=true;
        }
    }

    /**
     * Counts and records the pick only if the question is still unscored, then disables all four
     * options so no later click reaches this question. After a wrong first pick, answered is
     * already true, so a later right pick only plays the sound, disables the options and schedules
     * the advance.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedAns){

        correctSound.start();

        if(!answered){
            correctCount++;
            binding.trueScore.setText(""+correctCount);
            GameSession.quizHistory.add(new DecimalQuestion(
                    currentQuestion.getFirstNumber(),
                    currentQuestion.getSecondNumber(),
                    currentQuestion.getOption1(),
                    currentQuestion.getOption2(),
                    currentQuestion.getOption3(),
                    currentQuestion.getOption4(),
                    currentQuestion.getResult(),
                    currentQuestion.getMissingDigit(),
                    currentQuestion.getAnswer(),

                    selectedAns
            ));

            answered=true;
        }

        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // The Handler is created on the main thread from a click, so the callback runs there; the
        // one-second delay keeps the green highlight visible before showQuestion replaces the
        // texts and backgrounds.
        new Handler().postDelayed(() -> showNextQuestion(), 1000);
    }


    /**
     * Each addend is a random integer in minValue..maxValue plus a random fraction, rounded
     * half-up to two places; for example 12 + 0.345 gives 12.35 and 7 + 0.5 gives 7.5, summing to
     * 19.85. questionType 0 hides the first addend (digit_1) and 1 hides the second (digit_2); the
     * hidden addend becomes the answer, and the sum is shown as the result.
     */
    @SuppressLint("DefaultLocale")
    private void fillQuestions(){

        Random r = new Random();

        for (int i = 0; i < 10; i++) {
            try {
                int questionType = r.nextInt(2);
                int num1 = r.nextInt(maxValue - minValue + 1) + minValue;
                int num2 = r.nextInt(maxValue - minValue + 1) + minValue;
                int correctSlot = r.nextInt(5);

                // Rounding through BigDecimal gives the double whose shortest text has at most two
                // decimals; String.valueOf then drops trailing zeros, so 7.50 is shown and
                // compared as 7.5.
                double decimalNum1 = BigDecimal.valueOf(num1 + r.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                double decimalNum2 = BigDecimal.valueOf(num2 + r.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();

                // The sum is rounded again because adding two doubles can leave a long binary
                // tail, as 0.1 + 0.2 prints as 0.30000000000000004.
                double actualResult = BigDecimal.valueOf(decimalNum1 + decimalNum2).setScale(2, RoundingMode.HALF_UP).doubleValue();

                // three distinct wrong options, none equal to the result
                double wrongResult;
                double wrongResult1;
                double wrongResult2;
                do {
                    // Each wrong value is an integer below wrongAnswerRange plus a random
                    // fraction, rounded like the addends, so with the default 100 it falls between
                    // 0.00 and 100.00; any clash redraws all three together.
                    int wrongPart1 = r.nextInt(wrongAnswerRange);
                    int wrongPart2 = r.nextInt(wrongAnswerRange);
                    int wrongPart3 = r.nextInt(wrongAnswerRange);
                    wrongResult = BigDecimal.valueOf(wrongPart1 + r.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    wrongResult1 = BigDecimal.valueOf(wrongPart2 + r.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    wrongResult2 = BigDecimal.valueOf(wrongPart3 + r.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } while (wrongResult == actualResult || wrongResult1 == actualResult || wrongResult2 == actualResult ||
                        wrongResult == wrongResult1 || wrongResult == wrongResult2 || wrongResult1 == wrongResult2);

                // correctSlot decides where the missing number is placed among the options
                switch (correctSlot) {
                    // The arguments after the two shown numbers are options 1 to 4, then the sum,
                    // the hidden-position tag, the answer and an empty picked text. Case 0 puts
                    // the answer in option 1, case 1 in option 2, case 2 in option 3 and case 3 in
                    // option 4, while case 4 repeats case 0, so option 1 holds it in two of five
                    // draws.
                    case 0:
                        if (questionType == 0) {
                            questions.add(new DecimalQuestion("?", String.valueOf(decimalNum2), String.valueOf(decimalNum1), String.valueOf(wrongResult), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_1", String.valueOf(decimalNum1), ""));
                        } else
                            questions.add(new DecimalQuestion(String.valueOf(decimalNum1), "?", String.valueOf(decimalNum2), String.valueOf(wrongResult), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_2", String.valueOf(decimalNum2), ""));
                        break;

                    case 1:
                        if (questionType == 0) {

                            questions.add(new DecimalQuestion("?", String.valueOf(decimalNum2), String.valueOf(wrongResult), String.valueOf(decimalNum1), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_1", String.valueOf(decimalNum1), ""));
                        } else
                            questions.add(new DecimalQuestion(String.valueOf(decimalNum1), "?", String.valueOf(wrongResult), String.valueOf(decimalNum2), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_2", String.valueOf(decimalNum2), ""));
                        break;

                    case 2:
                        if (questionType == 0) {

                            questions.add(new DecimalQuestion("?", String.valueOf(decimalNum2), String.valueOf(wrongResult1), String.valueOf(wrongResult), String.valueOf(decimalNum1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_1", String.valueOf(decimalNum1), ""));
                        } else
                            questions.add(new DecimalQuestion(String.valueOf(decimalNum1), "?", String.valueOf(wrongResult1), String.valueOf(wrongResult), String.valueOf(decimalNum2), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_2", String.valueOf(decimalNum2), ""));
                        break;

                    case 3:
                        if (questionType == 0) {

                            questions.add(new DecimalQuestion("?", String.valueOf(decimalNum2), String.valueOf(wrongResult1), String.valueOf(wrongResult), String.valueOf(wrongResult2), String.valueOf(decimalNum1), String.valueOf(actualResult), "digit_1", String.valueOf(decimalNum1), ""));
                        } else
                            questions.add(new DecimalQuestion(String.valueOf(decimalNum1), "?", String.valueOf(wrongResult1), String.valueOf(wrongResult), String.valueOf(wrongResult2), String.valueOf(decimalNum2), String.valueOf(actualResult), "digit_2", String.valueOf(decimalNum2), ""));
                        break;

                    case 4:
                        if (questionType == 0) {

                            questions.add(new DecimalQuestion("?", String.valueOf(decimalNum2), String.valueOf(decimalNum1), String.valueOf(wrongResult), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_1", String.valueOf(decimalNum1), ""));
                        } else
                            questions.add(new DecimalQuestion(String.valueOf(decimalNum1), "?", String.valueOf(decimalNum2), String.valueOf(wrongResult), String.valueOf(wrongResult1), String.valueOf(wrongResult2), String.valueOf(actualResult), "digit_2", String.valueOf(decimalNum2), ""));
                        break;
                }

                // Shows question 0 only on the last pass, since showQuestion reads questions by
                // index and the list is complete only then.
                if (i == 9)
                    showQuestion(firstQuestionIndex);

            } catch (NumberFormatException e) {
                // Each pass has its own try, so a failure is logged, only that pass adds no
                // question, and the loop goes on to the next pass.
                Log.e("FillArrayError", "NumberFormatException occurred", e);
            } catch (Exception e) {
                Log.e("FillArrayError", "Unexpected exception occurred", e);
            }
        }
    }

    // the number of answered questions is the index of the next one
    private void showNextQuestion() {
        // Example: after 3 correct and 2 wrong, index 5 is shown and the label reads 6 / 10; after
        // the tenth question, index 10 sends showQuestion to the score and the label is left
        // unchanged.
        int answeredCount = correctCount + wrongCount;

        showQuestion(answeredCount);

        int questionNumber = answeredCount + 1;

        if(questionNumber <= 10)
            binding.score.setText(questionNumber +" / 10");
    }

    /**
     * Starts the back sound if it was created, shows an interstitial if one has loaded, and closes
     * the activity without going to the score screen.
     */
    private void onBackClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }

        showInterstitialAd();
        finish();

    }

    private void onSettingsClicked(View view) {
        showRangeDialog();
    }

    /**
     * Compares the option's text with the answer text; both come from String.valueOf on the same
     * double, so equal values match exactly. The highlight is set after the handler runs, so every
     * wrong option clicked stays red until showQuestion resets the backgrounds.
     */
    private void onOption1Clicked(View view) {
        if(binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())){
            onCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else{
            onWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption2Clicked(View view) {
        if(binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())){
            onCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else{
            onWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption3Clicked(View view) {
        if(binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())){
            onCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.true_green_layout_back));
        }else {
            onWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption4Clicked(View view) {
        if(binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())){
            onCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.true_green_layout_back));
        }else {
            onWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Applies the dialog only when its checkbox is ticked; otherwise the dialog just closes and
     * the quiz goes on unchanged.
     */
    private void onRangeOkClicked(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minValue = selectedMin;
            maxValue = selectedMax;
            questions.clear();
            // Example: a minimum of 5 and a maximum of 20 give addends between 5.00 and 21.00 and
            // a wrongAnswerRange of 125.
            wrongAnswerRange = 100 + minValue + maxValue;
            firstQuestionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            // Empties the shared record so it holds only picks from the restarted quiz.
            GameSession.quizHistory.clear();

            // Refilling also shows the new first question, replacing whatever was on screen.
            fillQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Starts Mobile Ads initialization with an empty completion callback and requests a banner
     * right away, without waiting for it.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;

        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Loads one interstitial asynchronously; on success the ad is kept in the field for
     * showInterstitialAd, and a failure is only logged.
     */
    private void loadInterstitialAd() {
        AdRequest byAdManagerAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), byAdManagerAdRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                QuizDecimalActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;
            }
        });

    }

    /**
     * Builds a full-screen dialog for choosing the addend range. The seek bars start disabled and
     * follow the checkbox, so values can be changed only after ticking it, and OK passes the
     * checkbox to onRangeOkClicked, which ignores the values unless it is ticked.
     */
    private void showRangeDialog() {
        final Dialog max_min_alert_dialog = new Dialog(QuizDecimalActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        max_min_alert_dialog.setContentView(R.layout.set_max_min_alert);

        max_min_alert_dialog.setCanceledOnTouchOutside(true);
        // Not cancelable, so the back key does not close it; the close icon and the OK button both
        // cancel and dismiss it.
        max_min_alert_dialog.setCancelable(false);

        ImageView close_max_min_alert =  max_min_alert_dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkbox_max_min_alert = max_min_alert_dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimum_seekBar = max_min_alert_dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximum_seekBar = max_min_alert_dialog.findViewById(R.id.maximum_seekBar);
        TextView mimimum_textView = max_min_alert_dialog.findViewById(R.id.mimimum_textView);
        TextView maximum_textView = max_min_alert_dialog.findViewById(R.id.maximum_textView);
        TextView ok_min_max_alert = max_min_alert_dialog.findViewById(R.id.ok_min_max_alert);

        minimum_seekBar.setEnabled(false);
        maximum_seekBar.setEnabled(false);

        close_max_min_alert.setOnClickListener(v -> {
            max_min_alert_dialog.cancel();
            max_min_alert_dialog.dismiss();
        });

        checkbox_max_min_alert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimum_seekBar.setEnabled(isChecked);
                maximum_seekBar.setEnabled(isChecked);
            }
        });

        minimum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                mimimum_textView.setText(progress +"");
                selectedMin = progress;

                // If the minimum reaches the maximum, the minimum bar jumps back to 0; with a
                // maximum of 20, dragging the minimum to 20 resets it to 0.
                if(selectedMin >= selectedMax)
                {
                    minimum_seekBar.setProgress(0);
                    mimimum_textView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        maximum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                maximum_textView.setText(progress +"");
                selectedMax = progress;

                // Lowering the maximum to or below the current minimum resets the minimum bar to 0
                // rather than moving the maximum.
                if(selectedMin >= selectedMax)
                {
                    selectedMin = 0;
                    minimum_seekBar.setProgress(0);
                    mimimum_textView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ok_min_max_alert.setOnClickListener(v -> onRangeOkClicked(checkbox_max_min_alert, max_min_alert_dialog, v));

        max_min_alert_dialog.show();

    }

    // shows the question at index, or the score once all ten are done
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index){

        // Re-enables the options a correct answer disabled, fills the texts from the question,
        // makes it current and clears answered, then puts each option's own background back over
        // the last green or red highlight.
        if(index < 10){
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);

            binding.digit1.setText(""+ questions.get(index).getFirstNumber());
            binding.digit2.setText(""+ questions.get(index).getSecondNumber());
            binding.option1.setText(""+ questions.get(index).getOption1());
            binding.option2.setText(""+ questions.get(index).getOption2());
            binding.option3.setText(""+ questions.get(index).getOption3());
            binding.option4.setText(""+ questions.get(index).getOption4());
            binding.answer.setText(""+ questions.get(index).getResult());

            currentQuestion = questions.get(index);
            answered = false;

            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(QuizDecimalActivity.this,R.drawable.option_4_back));

        }else{
            showScore();
        }
    }

    /**
     * Shows the interstitial if one has loaded, then requests a new one, so a later call can find
     * one ready.
     */
    private void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(QuizDecimalActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd();
    }

    /**
     * Hands the totals and a source tag to the score screen through GameSession's static
     * fields, then finishes so that back does not return to the finished quiz.
     */
    private void showScore() {
        GameSession.correctCount = correctCount;
        GameSession.wrongCount = wrongCount;
        GameSession.mode = "QuizActivity";

        Intent scoreIntent = new Intent(QuizDecimalActivity.this, ShowScoreDecimalActivity.class);
        startActivity(scoreIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before fillQuestions, which ends by writing the first question
        // into its views.
        binding = QuizDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // Empties the shared record left from any earlier quiz before new picks are added.
        GameSession.quizHistory.clear();

        fillQuestions();

        // The answer sounds are created after fillQuestions, since they are first needed on a
        // click.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players' native resources and drops the references.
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
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a looping player on every resume; MediaPlayer.create returns null when creation
        // fails, hence the check. The previous player is released first.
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
