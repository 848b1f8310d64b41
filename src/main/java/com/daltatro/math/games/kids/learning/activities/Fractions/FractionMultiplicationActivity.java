/*
 * Runs a ten-question fraction multiplication quiz in which each question offers four fraction
 * options. generateQuestions fills the questions list and shows index 0. Each option click
 * compares the displayed text with the current answer and passes it to onCorrectAnswer or
 * onWrongAnswer, which count the result and add an AnswerRecord to the shared
 * FractionGameState.questions. A correct tap schedules nextQuestion one second later, and
 * showQuestion opens the score screen once the index reaches 10. The settings dialog can change
 * the operand range and restart the round; background music follows the pause and resume
 * lifecycle.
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
import com.daltatro.math.games.kids.learning.activities.Fractions.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Fractions.model.FractionQuestion;
import com.daltatro.math.games.kids.learning.binding.FractionMultiplicationBinding;

import java.util.ArrayList;
import java.util.Random;

public class FractionMultiplicationActivity extends AppCompatActivity {

    FractionMultiplicationBinding binding;
    /**
     * The question now on screen; the option handlers and both answer callbacks read it, so
     * showQuestion must have run before any option is tapped.
     */
    FractionQuestion currentQuestion;
    MediaPlayer backgroundMusic, backButtonSound;
    private InterstitialAd interstitialAd;

    ArrayList<FractionQuestion> questions = new ArrayList<>();

    /**
     * Inclusive range for all four operands; generateQuestions draws each one from minValue to
     * maxValue, the denominators from at least 1.
     */
    int minValue = 1;
    int maxValue = 20;
    /**
     * Overwritten inside the generation loop before each use, so the value set here or in
     * applySettings does not reach the random draws.
     */
    int randomBound = 200;
    /**
     * Only used as the first index shown after generation, and it stays 0.
     */
    int currentIndex = 0;
    /**
     * Guard that lets each question be scored only once; showQuestion resets it for every new
     * question.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Staging values written by the settings seek bars; they only become minValue and maxValue
     * when the dialog is confirmed with the checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String numerator, String denominator) {
        // Counts and records only the first answer to a question. The options stay enabled and
        // nothing is scheduled here, so the round moves on only after the matching option is
        // tapped, and that tap scores nothing more.
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            FractionGameState.questions.add(new AnswerRecord(currentQuestion.digit1Numerator(), currentQuestion.digit1Denominator(), currentQuestion.digit2Numerator(), currentQuestion.digit2Denominator(), numerator, denominator, currentQuestion.answerNumerator(), currentQuestion.answerDenominator()));
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String numerator, String denominator) {
        // Option layouts are disabled after a correct answer, so repeated taps cannot schedule
        // nextQuestion more than once for the same question.
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            FractionGameState.questions.add(new AnswerRecord(currentQuestion.digit1Numerator(), currentQuestion.digit1Denominator(), currentQuestion.digit2Numerator(), currentQuestion.digit2Denominator(), numerator, denominator, currentQuestion.answerNumerator(), currentQuestion.answerDenominator()));
            answered = true;
        }
        binding.option1Layout.setEnabled(false);
        binding.option2Layout.setEnabled(false);
        binding.option3Layout.setEnabled(false);
        binding.option4Layout.setEnabled(false);

        // Sits outside the guard, so a correct tap after an earlier wrong one still advances the
        // round, one second later.
        new Handler().postDelayed(this::nextQuestion, 1000);
    }

    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // nextInt(max - min + 1) + min gives the inclusive range; with min 1 and max 20 that
            // is nextInt(20) + 1, or 1 to 20.
            int minDenominator = Math.max(minValue, 1);
            int firstNumerator = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int firstDenominator = new Random().nextInt((maxValue - minDenominator) + 1) + minDenominator;
            int secondNumerator = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int secondDenominator = new Random().nextInt((maxValue - minDenominator) + 1) + minDenominator;
            int randomNumber = new Random().nextInt(4);
            Fraction answer = new Fraction(firstNumerator,firstDenominator).multiply(new Fraction(secondNumerator,secondDenominator));

            // Draw wrong options until none of them equals the answer
            while (true) {
                // Wrong numerators come from 0 up to the answer numerator plus 49, so distractors
                // stay close in size to the answer. For an answer of 3/8, numerators fall in 0..52
                // and denominators in 0..57.
                randomBound = answer.getNumerator() + 50;
                int wrongNumerator1 = new Random().nextInt(randomBound);
                int wrongNumerator2 = new Random().nextInt(randomBound);
                int wrongNumerator3 = new Random().nextInt(randomBound);

                randomBound = answer.getDenominator() + 50;
                int wrongDenominator1 = new Random().nextInt(randomBound);
                int wrongDenominator2 = new Random().nextInt(randomBound);
                int wrongDenominator3 = new Random().nextInt(randomBound);

                // A draw is rejected only when one of the three option pairs matches both parts of
                // the answer. A distractor that shares only the numerator or only the denominator
                // is kept.
                if(!( (wrongNumerator1 == answer.getNumerator() && wrongDenominator1 == answer.getDenominator()) || (wrongNumerator2 == answer.getNumerator() && wrongDenominator2 == answer.getDenominator()) || (wrongNumerator3 == answer.getNumerator() && wrongDenominator3 == answer.getDenominator()) )) {

                    // randomNumber, from 0 to 3, decides which of the four option positions holds
                    // the answer pair. The last two arguments always repeat the answer so the
                    // click handlers can check against it.
                    if (randomNumber == 0) {
                        questions.add(new FractionQuestion(firstNumerator+"",firstDenominator+"",secondNumerator+"",secondDenominator+"", "+", answer.getNumerator()+"", answer.getDenominator()+"", wrongNumerator1+"", wrongDenominator1+"", wrongNumerator2+"", wrongDenominator2+"", wrongNumerator3+"", wrongDenominator3+"",answer.getNumerator()+"",answer.getDenominator()+""));
                    } else if (randomNumber == 1) {
                        questions.add(new FractionQuestion(firstNumerator+"",firstDenominator+"",secondNumerator+"",secondDenominator+"","+", wrongNumerator1+"", wrongDenominator1+"", answer.getNumerator()+"", answer.getDenominator()+"", wrongNumerator2+"", wrongDenominator2+"", wrongNumerator3+"", wrongDenominator3+"",answer.getNumerator()+"",answer.getDenominator()+""));
                    }else if (randomNumber == 2) {
                        questions.add(new FractionQuestion(firstNumerator+"",firstDenominator+"",secondNumerator+"",secondDenominator+"","+", wrongNumerator1+"", wrongDenominator1+"", wrongNumerator2+"", wrongDenominator2+"", answer.getNumerator()+"", answer.getDenominator()+"", wrongNumerator3+"", wrongDenominator3+"",answer.getNumerator()+"",answer.getDenominator()+""));
                    }else if (randomNumber == 3) {
                        questions.add(new FractionQuestion(firstNumerator+"",firstDenominator+"",secondNumerator+"",secondDenominator+"","+", wrongNumerator1+"", wrongDenominator1+"", wrongNumerator2+"", wrongDenominator2+"", wrongNumerator3+"", wrongDenominator3+"", answer.getNumerator()+"", answer.getDenominator()+"",answer.getNumerator()+"",answer.getDenominator()+""));
                    }else if (randomNumber == 4) {
                        questions.add(new FractionQuestion(firstNumerator+"",firstDenominator+"",secondNumerator+"",secondDenominator+"","+", answer.getNumerator()+"", answer.getDenominator()+"", wrongNumerator1+"", wrongDenominator1+"", wrongNumerator2+"", wrongDenominator2+"", wrongNumerator3+"", wrongDenominator3+"",answer.getNumerator()+"",answer.getDenominator()+""));
                    }
                    // Leaves the retry loop once a valid set of options has been added, so each
                    // pass of the outer loop adds exactly one question.
                    break;
                }
            }

            // The first question is shown only after all ten exist, because showQuestion reads
            // from the list by index.
            if (i == 9) {
                showQuestion(currentIndex);
            }
        }
    }

    private void nextQuestion() {
        // Each question adds exactly one to either count, so their sum is the number answered so
        // far. After three answers, index 3 shows the fourth question and the label reads "4 /
        // 10".
        int index = correctCount + wrongCount;
        showQuestion(index);
        index++;
        // After the tenth answer, index 10 makes showQuestion open the score screen, and the
        // incremented 11 leaves the label alone.
        if (index <= 10) {
            binding.score.setText(index + " / 10");
        }
    }

    private void onBackButtonClick(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        // The activity finishes right after the ad is shown, if one has loaded.
        finish();
    }

    private void onSettingsClick(View view) {
        //open setting alert
        showSettingsDialog();
    }

    private void onOption1Click(View view) {
        //option1
        if (binding.option1Numerator.getText().toString().equals(currentQuestion.answerNumerator().toString()) && binding.option1Denominator.getText().toString().equals(currentQuestion.answerDenominator().toString())) {
            onCorrectAnswer(binding.option1Numerator.getText().toString(),binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option1Numerator.getText().toString(),binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption2Click(View view) {
        //option2
        if (binding.option2Numerator.getText().toString().equals(currentQuestion.answerNumerator().toString()) && binding.option2Denominator.getText().toString().equals(currentQuestion.answerDenominator().toString())) {
            onCorrectAnswer(binding.option2Numerator.getText().toString(),binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option2Numerator.getText().toString(),binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption3Click(View view) {
        //option3
        if (binding.option3Numerator.getText().toString().equals(currentQuestion.answerNumerator().toString()) && binding.option3Denominator.getText().toString().equals(currentQuestion.answerDenominator().toString())) {
            onCorrectAnswer(binding.option3Numerator.getText().toString(),binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option3Numerator.getText().toString(),binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption4Click(View view) {
        //option4
        if (binding.option4Numerator.getText().toString().equals(currentQuestion.answerNumerator().toString()) && binding.option4Denominator.getText().toString().equals(currentQuestion.answerDenominator().toString())) {
            onCorrectAnswer(binding.option4Numerator.getText().toString(),binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option4Numerator.getText().toString(),binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        // Without the checkbox ticked, confirming only closes the dialog and the current round
        // continues unchanged.
        if (checkBox.isChecked()) {
            minValue = selectedMin;
            maxValue = selectedMax;
            // The list must be emptied because generateQuestions appends and showQuestion reads
            // indexes 0 to 9. The shared answer records are cleared as well, so the score screen
            // sees only the new round.
            questions.clear();
            randomBound = (minValue*maxValue) + 100;
            currentIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            FractionGameState.questions.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        // The initialization callback is empty, so the banner request is issued right away rather
        // than after initialization completes.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The result arrives later through the callback. Until onAdLoaded runs, interstitialAd
        // stays null and showInterstitialAd just logs.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                // Reset on failure so a stale ad is never shown.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog can only be closed through the close or OK buttons, since cancelling is
        // disabled.
        dialog.setCancelable(false);

        ImageView closeButton = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekbar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekbar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minText = dialog.findViewById(R.id.mimimum_textView);
        TextView maxText = dialog.findViewById(R.id.maximum_textView);
        TextView okButton = dialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars stay locked until the checkbox is ticked, and the checkbox listener keeps
        // them in step with it.
        minSeekbar.setEnabled(false);
        maxSeekbar.setEnabled(false);

        closeButton.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                minSeekbar.setEnabled(checked);
                maxSeekbar.setEnabled(checked);
            }
        });

        minSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minText.setText(progress + "");
                selectedMin = progress;
                // The minimum must stay below the chosen maximum. Otherwise it snaps back to 0,
                // and setProgress calls this listener again with 0, which resets selectedMin too.
                // For example, with a maximum of 10, dragging the minimum to 12 resets it to 0.
                if(progress >= selectedMax) {
                    minSeekbar.setProgress(0);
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

        maxSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxText.setText(progress + "");
                selectedMax = progress;
                // Lowering the maximum to or below the current minimum resets the minimum to 0 in
                // the same way, so selectedMin stays below selectedMax.
                if(selectedMin >= progress) {
                    selectedMin = 0;
                    minSeekbar.setProgress(0);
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

        okButton.setOnClickListener(view -> applySettings(checkBox, dialog, view));

        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FractionMultiplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // Clear answers kept from a previous round before generating new questions
        FractionGameState.questions.clear();
        generateQuestions();
        // Loaded up front so an ad may be ready by the time the back button is pressed.
        loadInterstitialAd();

        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackButtonClick);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);
        binding.option1Layout.setOnClickListener(this::onOption1Click);
        binding.option2Layout.setOnClickListener(this::onOption2Click);
        binding.option3Layout.setOnClickListener(this::onOption3Click);
        binding.option4Layout.setOnClickListener(this::onOption4Click);
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Any index of 10 or more ends the round, which is how nextQuestion reaches the score
        // screen after the tenth answer.
        if (index < 10) {
            binding.option1Layout.setEnabled(true);
            binding.option2Layout.setEnabled(true);
            binding.option3Layout.setEnabled(true);
            binding.option4Layout.setEnabled(true);
            binding.digit1Numerator.setText(questions.get(index).digit1Numerator() + "");
            binding.digit1Denominator.setText(questions.get(index).digit1Denominator() + "");
            binding.digit2Numerator.setText(questions.get(index).digit2Numerator() + "");
            binding.digit2Denominator.setText(questions.get(index).digit2Denominator() + "");
            binding.option1Numerator.setText(questions.get(index).option1Numerator() + "");
            binding.option1Denominator.setText(questions.get(index).option1Denominator() + "");
            binding.option2Numerator.setText(questions.get(index).option2Numerator() + "");
            binding.option2Denominator.setText(questions.get(index).option2Denominator() + "");
            binding.option3Numerator.setText(questions.get(index).option3Numerator() + "");
            binding.option3Denominator.setText(questions.get(index).option3Denominator() + "");
            binding.option4Numerator.setText(questions.get(index).option4Numerator() + "");
            binding.option4Denominator.setText(questions.get(index).option4Denominator() + "");
            // Set only after the option texts are filled, so the click handlers compare against
            // the question now on screen.
            currentQuestion = questions.get(index);

            // Re-enables scoring and restores the original option backgrounds, undoing the green
            // or red marking from the previous question.
            answered = false;
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
        } else {
            openScoreScreen();
        }

    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Starts a new load after every attempt, so the next call can find an ad whether or not
        // one was shown this time.
        loadInterstitialAd();
    }

    private void openScoreScreen() {
        FractionGameState.score = correctCount;
        FractionGameState.wrongCount = wrongCount;
        FractionGameState.operation = "MultiplyFraction";
        Intent intent = new Intent(this, ShowScoreFractionActivity.class);
        startActivity(intent);
        // Finishing here keeps the quiz from being returned to with a spent question list.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the background music when the activity is destroyed
        if (backgroundMusic != null) {
            // Releasing the player frees its resources, and nulling the field keeps onPause from
            // touching a released player.
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop the background music when the activity is paused
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start the background music when the activity is resumed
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
