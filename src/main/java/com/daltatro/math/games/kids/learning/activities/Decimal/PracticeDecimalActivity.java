/*
 * Runs a ten-question multiple-choice quiz on adding two decimal numbers, with sounds, a banner
 * and an interstitial ad. onCreate builds the quiz with generateQuestions, which also shows the
 * first question. Each option tap goes to handleCorrectAnswer or handleWrongAnswer, which update
 * the counters and GameSession.practiceHistory, and a correct tap schedules showNextQuestion. The
 * sum correctCount + wrongCount serves as the index of the next question, so after ten answers
 * showQuestion hands the totals to GameSession and opens ShowScoreDecimalActivity. The range
 * dialog can reset every counter and rebuild the ten questions from a new minimum and maximum.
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
import com.daltatro.math.games.kids.learning.binding.PracticeDecimalBinding;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps the quiz state in plain fields shared by the click handlers, the dialog listeners and the
 * delayed next-question callback, all of which run on the main thread.
 */
public class PracticeDecimalActivity extends AppCompatActivity {

    PracticeDecimalBinding binding;
    ArrayList<DecimalQuestion> questions = new ArrayList<>();
    /**
     * Integer parts of both operands fall in minValue..maxValue, and randomRange bounds the
     * integer part of the wrong options; all three change only in applyRangeSettings.
     */
    int minValue = 1;
    int maxValue = 20;
    int randomRange = 100;
    /**
     * Question shown right after generateQuestions builds a set; progress through the set comes
     * from correctCount + wrongCount instead.
     */
    int questionIndex = 0;
    /**
     * True once the current question has been scored, so later taps on the same question play a
     * sound but change no count; showQuestion clears it.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Values picked on the range dialog's seek bars; they take effect only when OK is pressed with
     * the checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    /**
     * Null until a load succeeds, and set back to null after a failed load; showInterstitialAd
     * checks it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Question on screen, set by showQuestion and read by the option handlers to check and record
     * answers.
     */
    DecimalQuestion currentQuestion;
    MediaPlayer backgroundMusic;
    MediaPlayer backButtonSound;
    MediaPlayer wrongSound;
    MediaPlayer correctSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAds();
        // Clearing before the new set is generated keeps records from an earlier run out of this
        // one.
        GameSession.practiceHistory.clear();
        // generateQuestions also displays the first question, so the binding must already be
        // inflated and set.
        generateQuestions();
        loadInterstitialAd();

        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackButtonClicked);
        binding.settingAlert.setOnClickListener(this::onSetRangeClicked);

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        binding.option1.setOnClickListener(this::onOption1Clicked);
        binding.option2.setOnClickListener(this::onOption2Clicked);
        binding.option3.setOnClickListener(this::onOption3Clicked);
        binding.option4.setOnClickListener(this::onOption4Clicked);
    }

    /**
     * Plays the wrong sound on every tap but scores only the first tap on a question: it counts a
     * wrong answer, updates the red tally and records the chosen text with the question. The
     * options stay enabled, so the child can keep trying, and only tapping the right one moves on.
     */
    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String selected) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            GameSession.practiceHistory.add(new AnswerRecord(
                    currentQuestion.getFirstNumber(),
                    currentQuestion.getSecondNumber(),
                    selected,
                    currentQuestion.getAnswer()));
            answered = true;
        }
    }

    /**
     * A first tap counts as correct. If a wrong option was tapped first, the question stays
     * counted as wrong, but this tap still advances the quiz.
     */
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String selected) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            GameSession.practiceHistory.add(new AnswerRecord(
                    currentQuestion.getFirstNumber(),
                    currentQuestion.getSecondNumber(),
                    selected,
                    currentQuestion.getAnswer()));
            answered = true;
        }

        // Disabling all four blocks further taps during the one-second pause; showQuestion enables
        // them again.
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // The pause keeps the green highlight visible before showNextQuestion replaces the
        // options. Exactly one counter rose for this question, so correctCount + wrongCount now
        // points at the next one.
        new Handler().postDelayed(this::showNextQuestion, 1000);
    }

    /**
     * Appends ten questions to the list, so callers that replace a set clear it first. Example
     * with minValue 1 and maxValue 20: nextInt(20) gives 4, and adding minValue and a fraction of
     * 0.376 makes 5.376, rounded to 5.38. The second draw, nextInt(20) + 1 = 7 plus 0.914, gives
     * 7.91. The raw double sum can carry error such as 13.290000000000001, so it is rounded again
     * to 13.29.
     */
    @SuppressLint("DefaultLocale")
    private void generateQuestions() {
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            // The first integer part gets minValue added later, inside the operand expression.
            // nextInt needs maxValue - minValue + 1 to be positive.
            int firstNumberIntegerPart = random.nextInt(maxValue - minValue + 1);
            int secondNumberIntegerPart = random.nextInt(maxValue - minValue + 1) + minValue;
            int answerSlot = random.nextInt(5);

            // Generate the two operands and their sum, rounded to two decimal places
            double firstOperand = BigDecimal.valueOf((firstNumberIntegerPart + minValue) + random.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            double secondOperand = BigDecimal.valueOf(secondNumberIntegerPart + random.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            double answer = BigDecimal.valueOf(firstOperand + secondOperand).setScale(2, RoundingMode.HALF_UP).doubleValue();
            double option1, option2, option3;

            // Draws three wrong options with integer parts 0..randomRange-1 and retries until none
            // equals the answer and all three differ, so exactly one option's text can match the
            // answer string. With randomRange 100, a draw of 99 plus 0.997 rounds to 100.0.
            do {
                int wrongPart1 = random.nextInt(randomRange);
                int wrongPart2 = random.nextInt(randomRange);
                int wrongPart3 = random.nextInt(randomRange);
                option1 = BigDecimal.valueOf(wrongPart1 + random.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                option2 = BigDecimal.valueOf(wrongPart2 + random.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
                option3 = BigDecimal.valueOf(wrongPart3 + random.nextDouble()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            } while (option1 == answer || option2 == answer || option3 == answer ||
                    option1 == option2 || option1 == option3 || option2 == option3);

            // Place the correct answer in one of the four option slots
            switch (answerSlot) {
                case 0:
                    questions.add(new DecimalQuestion(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(answer), String.valueOf(option1), String.valueOf(option2), String.valueOf(option3), String.valueOf(answer)));
                    break;
                case 1:
                    questions.add(new DecimalQuestion(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(option1), String.valueOf(answer), String.valueOf(option2), String.valueOf(option3), String.valueOf(answer)));
                    break;
                case 2:
                    questions.add(new DecimalQuestion(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(option1), String.valueOf(option2), String.valueOf(answer), String.valueOf(option3), String.valueOf(answer)));
                    break;
                case 3:
                    questions.add(new DecimalQuestion(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(option1), String.valueOf(option2), String.valueOf(option3), String.valueOf(answer), String.valueOf(answer)));
                    break;
                case 4:
                    questions.add(new DecimalQuestion(String.valueOf(firstOperand), String.valueOf(secondOperand), String.valueOf(answer), String.valueOf(option1), String.valueOf(option2), String.valueOf(option3), String.valueOf(answer)));
                    break;
            }

            // The set is complete once the tenth question is added, so the question at
            // questionIndex is shown; this also runs after a range reset.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }


    /**
     * Shows the question whose index equals the number of questions answered so far. Example:
     * after 3 correct and 1 wrong, index 4 is shown and the counter reads 5 / 10. After the tenth
     * answer, index 10 opens the score screen and the counter is left unchanged.
     */
    private void showNextQuestion() {

        int currentQuestionIndex = correctCount + wrongCount;

        showQuestion(currentQuestionIndex);
        if (currentQuestionIndex + 1 <= 10) {
            binding.score.setText((currentQuestionIndex + 1) + " / 10");
        }
    }


    /**
     * The interstitial is shown before finish(), and showInterstitialAd also starts loading the
     * next ad.
     */
    private void onBackButtonClicked(View v) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        finish();
    }

    private void onSetRangeClicked(View v) {
        showRangeDialog();
    }

    /**
     * Each option handler compares its own text with the question's answer string. Both strings
     * come from String.valueOf on the same rounded doubles, so an exact text match is enough. The
     * background changes after the handler returns, so a correct option stays green during the
     * pause until showQuestion restores the slot colours.
     */
    private void onOption1Clicked(View v) {
        if (binding.option1.getText().toString().equals((currentQuestion.getAnswer().toString()))) {
            handleCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check for the second slot; a wrong option turns red and stays red while the other
     * options remain tappable.
     */
    private void onOption2Clicked(View v) {
        if (binding.option2.getText().toString().equals((currentQuestion.getAnswer().toString()))) {
            handleCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption3Clicked(View v) {
        if (binding.option3.getText().toString().equals((currentQuestion.getAnswer().toString()))) {
            handleCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption4Clicked(View v) {
        if (binding.option4.getText().toString().equals((currentQuestion.getAnswer().toString()))) {
            handleCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Applies the dialog's choice only when the checkbox is ticked; otherwise OK just closes the
     * dialog. A reset copies selectedMin and selectedMax and widens the wrong-option range (min 5
     * and max 50 give 155). It then zeroes the counters and tallies and clears the history, and
     * generateQuestions shows a fresh first question.
     */
    private void applyRangeSettings(CheckBox checkbox, Dialog alertDialog, View v) {
        if (checkbox.isChecked()) {
            minValue = selectedMin;
            maxValue = selectedMax;
            // The list must be emptied before generateQuestions appends to it; otherwise index 0
            // would still hold an old question.
            questions.clear();
            randomRange = 100 + minValue + maxValue;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameSession.practiceHistory.clear();
            generateQuestions();
        }
        alertDialog.cancel();
        alertDialog.dismiss();
    }


    /**
     * Starts the Mobile Ads SDK and requests a banner for the layout's ad view; the init callback
     * is empty, so the banner request does not wait for it.
     */
    private void initAds() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Requests an interstitial with the ad unit id from resources. On success the ad is stored in
     * the field; on failure the error is logged and the field is cleared.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError interstitialAd) {
                Log.d("ContentValues", interstitialAd.toString());
                PracticeDecimalActivity.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(final InterstitialAd interstitialAd) {
                PracticeDecimalActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    /**
     * Builds a full-screen dialog from set_max_min_alert. The seek bars start disabled and follow
     * the checkbox, and their listeners write selectedMin and selectedMax directly, keeping the
     * minimum below the maximum by snapping it to 0. The dialog is not cancelable, so closing is
     * left to the close icon and the OK button.
     */
    @SuppressLint("SetTextI18n")
    private void showRangeDialog() {
        Dialog changeMaxMinDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        changeMaxMinDialog.setContentView(R.layout.set_max_min_alert);
        changeMaxMinDialog.setCanceledOnTouchOutside(true);
        changeMaxMinDialog.setCancelable(false);

        ImageView close = changeMaxMinDialog.findViewById(R.id.close_alert_max_min);
        CheckBox changeMaxMin = changeMaxMinDialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = changeMaxMinDialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = changeMaxMinDialog.findViewById(R.id.maximum_seekBar);
        TextView minimumText = changeMaxMinDialog.findViewById(R.id.mimimum_textView);
        TextView maximumText = changeMaxMinDialog.findViewById(R.id.maximum_textView);
        TextView okButton = changeMaxMinDialog.findViewById(R.id.ok_min_max_alert);

        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        close.setOnClickListener(v -> {
            changeMaxMinDialog.cancel();
            changeMaxMinDialog.dismiss();
        });


        changeMaxMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }
        });

        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minimumText.setText(progress + "");
                selectedMin = progress;
                // A minimum at or above the maximum snaps back to 0, and setProgress(0) fires this
                // listener again with progress 0, which stores 0 in selectedMin. Example: with a
                // maximum of 10, dragging the minimum to 12 leaves it at 0.
                if (selectedMin >= selectedMax) {
                    minimumSeekBar.setProgress(0);
                    minimumText.setText(0 + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximumText.setText(progress + "");
                selectedMax = progress;
                // Lowering the maximum to or below the minimum resets the minimum to 0, both in
                // the field and on its seek bar. Example: with a minimum of 8, dragging the
                // maximum to 8 leaves the minimum at 0 and the maximum at 8.
                if (selectedMin >= selectedMax) {
                    selectedMin = 0;
                    minimumSeekBar.setProgress(0);
                    minimumText.setText(0 + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // OK passes the checkbox and the dialog so applyRangeSettings can decide whether to reset,
        // and then closes the dialog.
        okButton.setOnClickListener((v -> applyRangeSettings(changeMaxMin, changeMaxMinDialog, v)));

        changeMaxMinDialog.show();
    }

    /**
     * For indexes 0 to 9, fills in the operands and four options, makes the question current,
     * clears answered, and restores each slot's own background and enabled state. Any index of 10
     * or more ends the round by opening the score screen.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);

            binding.digit1.setText("" + questions.get(index).getFirstNumber());
            binding.digit2.setText("" + questions.get(index).getSecondNumber());
            binding.option1.setText("" + questions.get(index).getOption1());
            binding.option2.setText("" + questions.get(index).getOption2());
            binding.option3.setText("" + questions.get(index).getOption3());
            binding.option4.setText("" + questions.get(index).getOption4());
            currentQuestion = questions.get(index);

            answered = false;
            binding.option1.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(PracticeDecimalActivity.this, R.drawable.option_4_back));
        } else {
            openScoreScreen();
        }
    }

    /**
     * Shows the cached interstitial if one has loaded, then always requests a new one so a later
     * call has an ad ready.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(PracticeDecimalActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Passes the totals and the mode name through GameSession's static fields instead of Intent
     * extras. It then finishes, so Back from the score screen does not return to the completed
     * quiz.
     */
    private void openScoreScreen() {
        GameSession.correctCount = correctCount;
        GameSession.wrongCount = wrongCount;
        GameSession.mode = "Practice";
        startActivity(new Intent(PracticeDecimalActivity.this, ShowScoreDecimalActivity.class));
        finish();
    }

    /**
     * Releases each player and sets its field to null, so the null checks elsewhere skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            // stop() leaves a player unable to start again until it is prepared, which is why
            // onResume builds a new player rather than restarting this one.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume, so the music starts from the beginning each
        // time the screen returns. The previous one is released first.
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
