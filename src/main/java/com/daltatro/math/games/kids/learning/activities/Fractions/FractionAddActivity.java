/*
 * Runs a ten-question quiz on adding two fractions, with four answer options for each question.
 * generateQuestions builds all ten questions at once from random operands in minValue..maxValue
 * and then shows the first. Option taps compare the option's text with the current question's
 * answer and score only the first tap. After a correct tap the quiz waits one second and shows the
 * next question, indexed by how many questions have been scored. Each scored question is appended
 * as an AnswerRecord to the static list in FractionGameState, and after ten questions showScore
 * stores the totals there and opens ShowScoreFractionActivity. A settings dialog can change the
 * operand range and restart the round, while banner and interstitial ads and looping background
 * music follow the activity lifecycle.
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
import com.daltatro.math.games.kids.learning.binding.FractionAddBinding;

import java.util.ArrayList;
import java.util.Random;

public class FractionAddActivity extends AppCompatActivity {
    FractionAddBinding binding;
    /**
     * The ten questions of the current round, filled by generateQuestions and read by position in
     * showQuestion.
     */
    ArrayList<FractionQuestion> questions = new ArrayList<>();
    /**
     * Inclusive bounds for operand numerators and denominators. They start at 1..10 and are
     * replaced by the dialog's choices in applyRangeSettings.
     */
    int minValue = 1;
    int maxValue = 10;
    /**
     * Bound passed to nextInt when the wrong options are drawn. generateQuestions sets it from the
     * answer before each group of draws.
     */
    int numberRange = 200;
    /**
     * Index of the first question shown after a round is generated. Nothing increments it, so it
     * stays 0.
     */
    int currentIndex = 0;
    /**
     * Set once the first tap on the current question has been scored, and cleared again by
     * showQuestion.
     */
    Boolean answered = false;
    FractionQuestion currentQuestion;
    private InterstitialAd interstitialAd;
    /**
     * Each finished question adds exactly one to one of these two counters, from its first tap, so
     * their sum is the number of finished questions.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Last values reported by the seek bars. They persist between openings of the dialog and are
     * copied into minValue and maxValue only when OK is pressed with the checkbox ticked.
     */
    int minSelection = 0;
    int maxSelection = 20;
    /**
     * musicPlayer loops the background music between onResume and onPause, and backSoundPlayer
     * plays the back button sound.
     */
    MediaPlayer musicPlayer;
    MediaPlayer backSoundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FractionAddBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        loadBannerAd();

        // The static answer list outlives this activity, so it is emptied here to keep records
        // from an earlier run out of the new round.
        FractionGameState.questions.clear();
        // generateQuestions also shows the first question, so the binding must already be set as
        // the content view.
        generateQuestions();
        // The interstitial is requested early so it may be ready when back is pressed. Until it
        // loads, the field stays null.
        loadInterstitialAd();
        backSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        // Each option layout has its own handler, which reads its own numerator and denominator
        // views.
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1Layout.setOnClickListener(this::onOption1Clicked);
        binding.option2Layout.setOnClickListener(this::onOption2Clicked);
        binding.option3Layout.setOnClickListener(this::onOption3Clicked);
        binding.option4Layout.setOnClickListener(this::onOption4Clicked);
    }

    /**
     * Unlike a correct answer, a wrong one neither disables the options nor advances, so the
     * player keeps tapping until the right option is found.
     */
    @SuppressLint("SetTextI18n")
    private void recordWrongAnswer(String answerNumerator, String answerDenominator) {
        // The answered flag makes only the first pick per question count. Later taps still
        // recolour the option but change no score.
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            // The record holds both operands, the pair the player picked and the correct pair, all
            // as strings.
            FractionGameState.questions.add(new AnswerRecord(
                    currentQuestion.getFirstNumerator(),
                    currentQuestion.getFirstDenominator(),
                    currentQuestion.getSecondNumerator(),
                    currentQuestion.getSecondDenominator(),
                    answerNumerator,
                    answerDenominator,
                    currentQuestion.getAnswerNumerator(),
                    currentQuestion.getAnswerDenominator()
            ));
            answered = true;
        }
    }

    /**
     * Scores only if this is the first tap on the question. Even after an earlier wrong tap, it
     * then locks the options and moves on one second later.
     */
    @SuppressLint("SetTextI18n")
    private void recordCorrectAnswer(String answerNumerator, String answerDenominator) {
        if (!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            FractionGameState.questions.add(new AnswerRecord(
                    currentQuestion.getFirstNumerator(),
                    currentQuestion.getFirstDenominator(),
                    currentQuestion.getSecondNumerator(),
                    currentQuestion.getSecondDenominator(),
                    answerNumerator,
                    answerDenominator,
                    currentQuestion.getAnswerNumerator(),
                    currentQuestion.getAnswerDenominator()
            ));
            answered = true;
        }
        // The options are disabled even when answered was already true, so a second tap on the
        // correct option during the one-second delay cannot post another showNextQuestion.
        binding.option1Layout.setEnabled(false);
        binding.option2Layout.setEnabled(false);
        binding.option3Layout.setEnabled(false);
        binding.option4Layout.setEnabled(false);
        // The Handler is created on the main thread during a click, so the delayed
        // showNextQuestion runs there and can update views.
        new Handler().postDelayed(() -> showNextQuestion(), 1000);
    }

    /**
     * Builds the ten questions of a round, appends them to questions, and shows the first once the
     * last one is added.
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // Each operand part is drawn from minValue..maxValue inclusive, e.g. 1..10 gives
            // nextInt(10)+1. nextInt needs maxValue >= minValue. After the range dialog, minValue
            // can be 0, so denominators are drawn from at least 1.
            int minDenominator = Math.max(minValue, 1);
            int firstNumerator = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int firstDenominator = new Random().nextInt(maxValue - minDenominator + 1) + minDenominator;
            int secondNumerator = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int secondDenominator = new Random().nextInt(maxValue - minDenominator + 1) + minDenominator;
            // randomIndex 0..3 picks the slot for the correct answer. In the constructor calls
            // below, the correct pair is passed as option randomIndex+1 and again as the final
            // pair.
            int randomIndex = new Random().nextInt(4);
            Fraction answer = new Fraction(firstNumerator, firstDenominator).add(new Fraction(secondNumerator, secondDenominator));

            int wrongNumerator1;
            int wrongNumerator2;
            int wrongNumerator3;
            int wrongDeno1;
            int wrongDeno2;
            int wrongDeno3;
            // Draw wrong options until none of them equals the correct answer
            do {
                // Wrong numerators come from 0 up to the answer's numerator plus 49, and wrong
                // denominators from 0 up to its denominator plus 49. For an answer of 5/6 the
                // ranges are 0..54 and 0..55. If any of the three pairs matches the answer in both
                // parts, all six numbers are redrawn.
                numberRange = answer.getNumerator() + 50;
                wrongNumerator1 = new Random().nextInt(numberRange);
                wrongNumerator2 = new Random().nextInt(numberRange);
                wrongNumerator3 = new Random().nextInt(numberRange);
                numberRange = answer.getDenominator() + 50;
                wrongDeno1 = new Random().nextInt(numberRange);
                wrongDeno2 = new Random().nextInt(numberRange);
                wrongDeno3 = new Random().nextInt(numberRange);
            } while ((wrongNumerator1 == answer.getNumerator() && wrongDeno1 == answer.getDenominator()) || (wrongNumerator2 == answer.getNumerator() && wrongDeno2 == answer.getDenominator()) || (wrongNumerator3 == answer.getNumerator() && wrongDeno3 == answer.getDenominator()));


            // Each call passes both operands, the "+" sign, four option pairs and the answer pair,
            // all as strings.
            if (randomIndex == 0) {
                questions.add(new FractionQuestion("" + firstNumerator, "" + firstDenominator, "" + secondNumerator, "" + secondDenominator, "+", "" + answer.getNumerator(), "" + answer.getDenominator(), "" + wrongNumerator1, "" + wrongDeno1, "" + wrongNumerator2, "" + wrongDeno2, "" + wrongNumerator3, "" + wrongDeno3, "" + answer.getNumerator(), "" + answer.getDenominator()));
            } else {
                if (randomIndex == 1) {
                    questions.add(new FractionQuestion("" + firstNumerator, "" + firstDenominator, "" + secondNumerator, "" + secondDenominator, "+", "" + wrongNumerator1, "" + wrongDeno1, "" + answer.getNumerator(), "" + answer.getDenominator(), "" + wrongNumerator2, "" + wrongDeno2, "" + wrongNumerator3, "" + wrongDeno3, "" + answer.getNumerator(), "" + answer.getDenominator()));
                } else if (randomIndex == 2) {
                    questions.add(new FractionQuestion("" + firstNumerator, "" + firstDenominator, "" + secondNumerator, "" + secondDenominator, "+", "" + wrongNumerator1, "" + wrongDeno1, "" + wrongNumerator2, "" + wrongDeno2, "" + answer.getNumerator(), "" + answer.getDenominator(), "" + wrongNumerator3, "" + wrongDeno3, "" + answer.getNumerator(), "" + answer.getDenominator()));
                } else if (randomIndex == 3) {
                    questions.add(new FractionQuestion("" + firstNumerator, "" + firstDenominator, "" + secondNumerator, "" + secondDenominator, "+", "" + wrongNumerator1, "" + wrongDeno1, "" + wrongNumerator2, "" + wrongDeno2, "" + wrongNumerator3, "" + wrongDeno3, "" + answer.getNumerator(), "" + answer.getDenominator(), "" + answer.getNumerator(), "" + answer.getDenominator()));
                } else if (randomIndex == 4) {
                    questions.add(new FractionQuestion("" + firstNumerator, "" + firstDenominator, "" + secondNumerator, "" + secondDenominator, "+", "" + answer.getNumerator(), "" + answer.getDenominator(), "" + wrongNumerator1, "" + wrongDeno1, "" + wrongNumerator2, "" + wrongDeno2, "" + wrongNumerator3, "" + wrongDeno3, "" + answer.getNumerator(), "" + answer.getDenominator()));
                }
            }
            // The first question is shown only after all ten are in the list, so showQuestion
            // cannot read past its end.
            if (i == 9)
                showQuestion(currentIndex);
        }
    }

    /**
     * Uses the number of scored questions as the next index. After two right and one wrong, index
     * is 3, the fourth question is shown and the label reads 4 / 10. At index 10, showQuestion
     * opens the score screen instead, and the label, which would read 11 / 10, is left unchanged.
     */
    private void showNextQuestion() {
        int index = wrongCount + correctCount;
        showQuestion(index);
        int nextNumber = index + 1;
        if (nextNumber <= 10)
            binding.score.setText(nextNumber + " / " + 10);
    }

    /**
     * The interstitial is shown only if one has loaded. Either way, the activity then finishes.
     */
    private void onBackClicked(View view) {
        if (backSoundPlayer != null) {
            backSoundPlayer.start(); // Play the sound
        }
        showInterstitialAd();
        finish();
    }

    private void onSettingsClicked(View view) {
        showRangeDialog();
    }

    /**
     * The check compares the shown text, not fraction values, so with an answer of 5/6 an option
     * reading 10/12 counts as wrong. Either way, the tapped option is recoloured after scoring.
     */
    private void onOption1Clicked(View view) {
        // An option is right only when both its numerator and its denominator match the answer.
        if (!binding.option1Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString()) || !binding.option1Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) {
            recordWrongAnswer(binding.option1Numerator.getText().toString(), binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        } else {
            recordCorrectAnswer(binding.option1Numerator.getText().toString(), binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }
    }

    /**
     * Same check as for the first option, applied to the second option's views.
     */
    private void onOption2Clicked(View view) {
        if (!binding.option2Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString()) || !binding.option2Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) {
            recordWrongAnswer(binding.option2Numerator.getText().toString(), binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        } else {
            recordCorrectAnswer(binding.option2Numerator.getText().toString(), binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }
    }

    private void onOption3Clicked(View view) {
        if (!binding.option3Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString()) || !binding.option3Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) {
            recordWrongAnswer(binding.option3Numerator.getText().toString(), binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        } else {
            recordCorrectAnswer(binding.option3Numerator.getText().toString(), binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }
    }

    /**
     * Same check as for the first option, applied to the fourth option's views.
     */
    private void onOption4Clicked(View view) {
        if (!binding.option4Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString()) || !binding.option4Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) {
            recordWrongAnswer(binding.option4Numerator.getText().toString(), binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        } else {
            recordCorrectAnswer(binding.option4Numerator.getText().toString(), binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }
    }

    /**
     * With the checkbox ticked, the new range replaces the old one and the round restarts at
     * question one with zero scores and an empty answer list. With it unticked, OK only closes the
     * dialog.
     */
    private void applyRangeSettings(CheckBox maxMinCheckBox, Dialog range_alert, View view) {
        if (maxMinCheckBox.isChecked()) {
            minValue = minSelection;
            maxValue = maxSelection;
            // Clearing is needed because showQuestion indexes questions from 0. Without it, the
            // new questions would follow the old ten and never be shown.
            questions.clear();
            numberRange = minValue * maxValue + 100;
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
        range_alert.cancel();
        range_alert.dismiss();
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        // The initialization callback is empty, so the banner request is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The load is asynchronous. interstitialAd becomes the ad on success and null on failure, and
     * it stays as it was until one of these callbacks runs.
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
     * Opens a full-screen dialog with a checkbox and two seek bars for the operand range. The seek
     * bars accept input only while the checkbox is ticked.
     */
    @SuppressLint("SetTextI18n")
    private void showRangeDialog() {
        Dialog range_alert = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        range_alert.setContentView(R.layout.set_max_min_alert);
        range_alert.setCanceledOnTouchOutside(true);
        // Because setCancelable(false) comes last, neither the back key nor a touch outside closes
        // the dialog. Only the close icon or OK closes it.
        range_alert.setCancelable(false);
        ImageView closeRangeAlert = range_alert.findViewById(R.id.close_alert_max_min);
        CheckBox maxMinCheckBox = range_alert.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = range_alert.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = range_alert.findViewById(R.id.maximum_seekBar);
        TextView minSeekBarValue = range_alert.findViewById(R.id.mimimum_textView);
        TextView maxSeekBarValue = range_alert.findViewById(R.id.maximum_textView);
        TextView okButton = range_alert.findViewById(R.id.ok_min_max_alert);

        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);
        closeRangeAlert.setOnClickListener(v -> {
            range_alert.cancel();
            range_alert.dismiss();
        });
        maxMinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);
            }
        });
        // The minimum must stay below the maximum. With the maximum at 20, moving the minimum to
        // 20 snaps it back to 0, and setProgress calls this listener again with 0, which also
        // resets minSelection.
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minSeekBarValue.setText("" + progress);
                minSelection = progress;
                if (minSelection >= maxSelection) {
                    minSeekBar.setProgress(0);
                    minSeekBarValue.setText("0");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Lowering the maximum to or below the current minimum resets the minimum to 0. For
        // example, a minimum of 8 with the maximum moved to 5 gives 0..5.
        maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxSeekBarValue.setText("" + progress);
                maxSelection = progress;
                if (minSelection >= maxSelection) {
                    minSelection = 0;
                    minSeekBar.setProgress(0);
                    minSeekBarValue.setText("0");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Only OK applies the choices. The close icon discards them, though minSelection and
        // maxSelection keep whatever the seek bars last reported.
        okButton.setOnClickListener(v -> applyRangeSettings(maxMinCheckBox, range_alert, v));
        range_alert.show();
    }

    /**
     * For an index below 10, re-enables the options, fills the operand and option views, makes
     * that question current, and resets the answered flag and the backgrounds. Index 10 ends the
     * round.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.option1Layout.setEnabled(true);
            binding.option2Layout.setEnabled(true);
            binding.option3Layout.setEnabled(true);
            binding.option4Layout.setEnabled(true);

            binding.digit1Numerator.setText("" + questions.get(index).getFirstNumerator());
            binding.digit1Denominator.setText("" + questions.get(index).getFirstDenominator());

            binding.digit2Numerator.setText("" + questions.get(index).getSecondNumerator());
            binding.digit2Denominator.setText("" + questions.get(index).getSecondDenominator());

            binding.option1Denominator.setText("" + questions.get(index).getOption1Denominator());
            binding.option1Numerator.setText("" + questions.get(index).getOption1Numerator());

            binding.option2Denominator.setText("" + questions.get(index).getOption2Denominator());
            binding.option2Numerator.setText("" + questions.get(index).getOption2Numerator());

            binding.option3Denominator.setText("" + questions.get(index).getOption3Denominator());
            binding.option3Numerator.setText("" + questions.get(index).getOption3Numerator());

            binding.option4Denominator.setText("" + questions.get(index).getOption4Denominator());
            binding.option4Numerator.setText("" + questions.get(index).getOption4Numerator());

            // The option handlers check taps against currentQuestion and score only while answered
            // is false, so both must change together.
            currentQuestion = questions.get(index);
            answered = false;


            // Restoring the default backgrounds removes the red and green left by taps on the
            // previous question.
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
        } else {
            showScore();
        }
    }

    /**
     * An interstitial can be shown only once, so a new load starts every time, whether or not one
     * was shown.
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
     * Totals and the operation name go into FractionGameState's static fields before
     * ShowScoreFractionActivity starts. finish removes the quiz, so back does not return to it.
     */
    private void showScore() {
        FractionGameState.score = correctCount;
        FractionGameState.wrongCount = wrongCount;
        FractionGameState.operation = "AddFraction";
        Intent intent = new Intent(this, ShowScoreFractionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both players hold native resources, so they are released when the activity is destroyed.
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null; // Ensure that it's null to avoid further use
        }
        if (backSoundPlayer != null) {
            backSoundPlayer.release();
            backSoundPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A stopped MediaPlayer cannot start again without being prepared, which is why onResume
        // builds a new one instead of restarting this one.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop(); // Stop the music
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume, after the previous one is released here;
        // onDestroy releases the current one.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        // MediaPlayer.create returns null when the player cannot be made, hence the check below.
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);

        if (musicPlayer != null) {
            musicPlayer.setLooping(true); // Set to loop the music
            musicPlayer.start(); // Start playing the music
        }
    }
}
