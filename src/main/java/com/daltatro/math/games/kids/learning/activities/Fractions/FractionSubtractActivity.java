/*
 * Runs a ten-question multiple-choice quiz on fraction subtraction. generateQuestions fills the
 * questions list with random fraction pairs whose difference is not negative, plus three
 * distractor fractions, and showQuestion copies one entry into the bound views. A tap on an option
 * layout goes to its checkOptionN method, which compares the shown text with the stored answer and
 * calls recordCorrectAnswer or recordWrongAnswer. These update the counters and log an
 * AnswerRecord in the shared static FractionGameState.questions list, and a correct tap schedules
 * showNextQuestion. The answered flag lets only the first tap on each question count; after the
 * tenth question, showScore passes the totals through FractionGameState to
 * ShowScoreFractionActivity.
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
import com.daltatro.math.games.kids.learning.binding.FractionSubtractBinding;

import java.util.ArrayList;
import java.util.Random;

public class FractionSubtractActivity extends AppCompatActivity {

    FractionSubtractBinding binding;
    MediaPlayer musicPlayer;
    MediaPlayer backButtonPlayer;
    private InterstitialAd interstitialAd;
    /**
     * Holds the ten generated questions, read by index 0 to 9 in showQuestion; applySettings
     * clears it before generating a new set.
     */
    ArrayList<FractionQuestion> questions= new ArrayList<>();
    /**
     * minValue and maxValue form the inclusive range for every random numerator and denominator,
     * though a denominator is never below 1; applySettings replaces both with the seek bar choices.
     */
    int minValue=1;
    int maxValue=10;
    /**
     * Scratch bound for the distractor draws; generateQuestions sets it again before each draw.
     */
    int randomBound=200;
    /**
     * Index shown once a new set is generated; nothing in this class changes it from 0.
     */
    int startIndex=0;
    /**
     * Set by the first counted tap on the current question and cleared again by showQuestion;
     * while it is true, later taps only repaint the tapped option.
     */
    Boolean answered=false;
    FractionQuestion currentQuestion;
    /**
     * Each question adds exactly one to one of these counters, so their sum is also the index of
     * the next question to show.
     */
    int correctCount=0,wrongCount=0;
    /**
     * Values picked on the settings seek bars; they reach minValue and maxValue only when the
     * dialog is confirmed with the checkbox ticked.
     */
    int minSelected=0,maxSelected=20;

    @SuppressLint("SetTextI18n")
    private void recordWrongAnswer(String numerator, String denominator) {
        if(!answered){
            wrongCount++;
            binding.falseScore.setText(""+wrongCount);

            FractionGameState.questions.add(new AnswerRecord(currentQuestion.getFirstNumerator(),
                    currentQuestion.getFirstDenominator(),
                    currentQuestion.getSecondNumerator(),
                    currentQuestion.getSecondDenominator(),
                    numerator,
                    denominator,
                    currentQuestion.getAnswerNumerator(),
                    currentQuestion.getAnswerDenominator()
            ));

            answered=true;

        }
    }

    @SuppressLint("SetTextI18n")
    private void recordCorrectAnswer(String numerator, String denominator) {
        if(!answered){
            correctCount++;
            binding.trueScore.setText(""+correctCount);

            FractionGameState.questions.add(new AnswerRecord(currentQuestion.getFirstNumerator(),
                    currentQuestion.getFirstDenominator(),
                    currentQuestion.getSecondNumerator(),
                    currentQuestion.getSecondDenominator(),
                    numerator,
                    denominator,
                    currentQuestion.getAnswerNumerator(),
                    currentQuestion.getAnswerDenominator()
            ));
            answered=true;
        }
        binding.option1Layout.setEnabled(false);
        binding.option2Layout.setEnabled(false);
        binding.option3Layout.setEnabled(false);
        binding.option4Layout.setEnabled(false);

        // Posted outside the check, so a correct tap made after a wrong one still moves on; the
        // one-second delay keeps the green background visible before the next question replaces
        // it.
        new Handler().postDelayed(() -> showNextQuestion(),1000);
    }

    /**
     * Builds ten questions and shows the first one only after all ten exist. With the default
     * range, nextInt(10) + 1 gives each of the four terms a value from 1 to 10.
     */
    private void generateQuestions(){
        for (int i=0;i<10;i++){
            int numerator1=0,denominator1=0,numerator2=0,denominator2=0,answerSlot=0;
            Fraction difference;

            int minDenominator = Math.max(minValue, 1);
            // Redraws all four terms, and the answer slot, until the difference's numerator is
            // zero or more.
            do {
                // Generate random numerators and denominators
                numerator1 = new Random().nextInt(maxValue - minValue + 1) + minValue;
                denominator1 = new Random().nextInt(maxValue - minDenominator + 1) + minDenominator;

                numerator2 = new Random().nextInt(maxValue - minValue + 1) + minValue;
                denominator2 = new Random().nextInt(maxValue - minDenominator + 1) + minDenominator;
                // nextInt(4) gives 0 to 3, choosing which option slot holds the correct answer.
                answerSlot = new Random().nextInt(4);
                // Create fractions and calculate the difference
                Fraction fraction1 = new Fraction(numerator1, denominator1);
                Fraction fraction2 = new Fraction(numerator2, denominator2);
                difference = fraction1.subtract(fraction2);

                // Repeat while the resulting difference is negative
            } while (difference.getNumerator() < 0);

            int wrongNumerator1,wrongNumerator2,wrongNumerator3,wrongDenominator1,wrongDenominator2,wrongDenominator3;

            // Wrong options must not equal the correct answer
            do {
                // Each bound is the matching part of the difference plus 50, so for a difference
                // of 7/20 the numerators come from 0 to 56 and the denominators from 0 to 69. The
                // loop repeats only when some distractor pair matches both parts of the
                // difference.
                randomBound=difference.getNumerator()+50;
                wrongNumerator1 = new Random().nextInt(randomBound);
                wrongNumerator2 = new Random().nextInt(randomBound);
                wrongNumerator3 = new Random().nextInt(randomBound);
                randomBound=difference.getDenominator()+50;
                wrongDenominator1 = new Random().nextInt(randomBound);
                wrongDenominator2 = new Random().nextInt(randomBound);
                wrongDenominator3 = new Random().nextInt(randomBound);

            }while ((wrongNumerator1==difference.getNumerator() && wrongDenominator1==difference.getDenominator())
                    ||(wrongNumerator2==difference.getNumerator() && wrongDenominator2==difference.getDenominator())
                    ||(wrongNumerator3==difference.getNumerator() && wrongDenominator3==difference.getDenominator()));

            // The difference pair goes into the option position given by answerSlot: 0 puts it
            // first among the four option pairs, 1 second, 2 third and 3 fourth. In every branch
            // the last two arguments repeat the difference as the stored answer.
            if(answerSlot==0){
                questions.add(new FractionQuestion(
                        numerator1+"",denominator1+"",numerator2+"",denominator2+"","+",
                        difference.getNumerator()+"",
                        difference.getDenominator()+"",
                        wrongNumerator1+"",wrongDenominator1+"",wrongNumerator2+"",wrongDenominator2+"",wrongNumerator3+"",wrongDenominator3+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+""
                ));
            }
            else if(answerSlot==1){
                questions.add(new FractionQuestion(
                        numerator1+"",denominator1+"",numerator2+"",denominator2+"","+",
                        wrongNumerator1+"",wrongDenominator1+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+"",
                        wrongNumerator2+"",wrongDenominator2+"",wrongNumerator3+"",wrongDenominator3+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+""
                ));
            }

            else if(answerSlot==2){
                questions.add(new FractionQuestion(numerator1+"",denominator1+"",numerator2+"",denominator2+"","+",
                        wrongNumerator1+"",wrongDenominator1+"",
                        wrongNumerator2+"",wrongDenominator2+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+"",
                        wrongNumerator3+"",wrongDenominator3+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+""
                ));
            }
            else if(answerSlot==3){
                questions.add(new FractionQuestion(
                        numerator1+"",denominator1+"",numerator2+"",denominator2+"","+",
                        wrongNumerator1+"",wrongDenominator1+"",wrongNumerator2+"",wrongDenominator2+"",wrongNumerator3+"",wrongDenominator3+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+""

                ));
            }
            else if(answerSlot==4){
                questions.add(new FractionQuestion(
                        numerator1+"",denominator1+"",numerator2+"",denominator2+"","+",
                        difference.getNumerator()+"",
                        difference.getDenominator()+"",
                        wrongNumerator1+"",wrongDenominator1+"",wrongNumerator2+"",wrongDenominator2+"",wrongNumerator3+"",wrongDenominator3+"",
                        difference.getNumerator()+"",
                        difference.getDenominator()+""
                ));
            }

            // Runs only after the tenth add, so showQuestion reads from a full list.
            if(i==9){
                showQuestion(startIndex);
            }
        }
    }

    private void showNextQuestion() {
        // The index comes from the counters rather than a cursor. If question 0 is answered wrong
        // and then right, wrongCount is 1, so question 1 is shown and the label reads 2 / 10. When
        // the sum reaches 10, showQuestion moves to the score screen, and the label is skipped
        // because questionNumber is 11.
        int i=wrongCount+correctCount;
        showQuestion(i);
        int questionNumber=i+1;
        if(questionNumber<=10){
            binding.score.setText(questionNumber+" / 10");
        }
    }
    private void onSettingsClicked(View view) {

            showSettingsDialog();
    }

    private void checkOption1(View view) {
        // Compares the displayed text with the stored answer as strings; both were built from the
        // same integers with + "", so equal text means an equal pair. The background is set after
        // the record call, so the tapped option turns green or red even when the tap is not
        // counted.
        if(((binding.option1Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) &&
                (binding.option1Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())))){

            recordCorrectAnswer(binding.option1Numerator.getText().toString(),binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));


        }
        else{
            recordWrongAnswer(binding.option1Numerator.getText().toString(),binding.option1Denominator.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));

        }

    }

    /**
     * Same check as checkOption1, applied to the second option's views.
     */
    private void checkOption2(View view) {
        if(((binding.option2Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) &&
                (binding.option2Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())))){
            recordCorrectAnswer(binding.option2Numerator.getText().toString(),binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));


        }
        else{
            recordWrongAnswer(binding.option2Numerator.getText().toString(),binding.option2Denominator.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));

        }

    }

    /**
     * Same check as checkOption1, applied to the third option's views.
     */
    private void checkOption3(View view) {
        if(((binding.option3Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) &&
                (binding.option3Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())))){
            recordCorrectAnswer(binding.option3Numerator.getText().toString(),binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));

        }
        else{
            recordWrongAnswer(binding.option3Numerator.getText().toString(),binding.option3Denominator.getText().toString());
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));

        }

    }

    /**
     * Same check as checkOption1, applied to the fourth option's views.
     */
    private void checkOption4(View view) {
        if(((binding.option4Numerator.getText().toString().equals(currentQuestion.getAnswerNumerator().toString())) &&
                (binding.option4Denominator.getText().toString().equals(currentQuestion.getAnswerDenominator().toString())))){
            recordCorrectAnswer(binding.option4Numerator.getText().toString(),binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));

        }
        else{
            recordWrongAnswer(binding.option4Numerator.getText().toString(),binding.option4Denominator.getText().toString());
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));

        }

    }

    private void applySettings(CheckBox checkBox, Dialog dialog, View v) {
        // Only with the checkbox ticked does it adopt the picked range and restart the round. The
        // list, counters, score labels and shared answer log are reset before generateQuestions,
        // which then shows question 0. With the box unticked, the dialog just closes and the
        // current round goes on.
        if(checkBox.isChecked()){
            minValue=minSelected;
            maxValue=maxSelected;
            questions.clear();
            randomBound=((minValue)*(maxValue)+100);
            startIndex=0;
            answered=false;
            correctCount=0;
            wrongCount=0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            FractionGameState.questions.clear();
            generateQuestions();
        }

        dialog.cancel();
        dialog.dismiss();
    }


    /**
     * Starts the Mobile Ads SDK with an empty completion callback and requests the banner ad
     * without waiting for initialization to finish.
     */
    private void loadBannerAd() {

        AdView mAdView = binding.adView;
        MobileAds.initialize(FractionSubtractActivity.this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



    /**
     * Loads the ad asynchronously: interstitialAd stays null until onAdLoaded and is set back to
     * null on failure, and showInterstitialAd relies on that null check.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ContentValues", adError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The qualified name is needed because the callback parameter hides the field.
                FractionSubtractActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {

        // A full-screen dialog whose two seek bars stay disabled until the checkbox is ticked.
        // Their listeners keep the choices in minSelected and maxSelected, and the OK button hands
        // everything to applySettings.
        Dialog dialog=new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView closeButton=dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox=dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar sbMin=dialog.findViewById(R.id.minimum_seekBar);
        SeekBar sbMax=dialog.findViewById(R.id.maximum_seekBar);
        TextView textMin=dialog.findViewById(R.id.mimimum_textView);
        TextView textMax=dialog.findViewById(R.id.maximum_textView);
        TextView okButton=dialog.findViewById(R.id.ok_min_max_alert);

        sbMin.setEnabled(false);
        sbMax.setEnabled(false);
        closeButton.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sbMin.setEnabled(isChecked);
                sbMax.setEnabled(isChecked);
            }
        });

        sbMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textMin.setText(""+progress);
                minSelected=progress;
                // A minimum at or above the current maximum is reset to 0. setProgress fires this
                // listener again with 0, and that second call also sets minSelected back to 0.
                if(progress>=maxSelected){
                    sbMin.setProgress(0);
                    textMin.setText("0");
                }




            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textMax.setText(""+progress);
                maxSelected=progress;
                // Moving the maximum to or below the chosen minimum resets the minimum bar the
                // same way; for example, a minimum of 8 followed by a maximum of 5 leaves the
                // minimum at 0.
                if(minSelected>=progress){
                    minSelected=0;
                    sbMin.setProgress(0);
                    textMin.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        okButton.setOnClickListener(v -> applySettings(checkBox,dialog,v));


        dialog.show();


    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int number){
        if(number < 10) {
            binding.option1Layout.setEnabled(true);
            binding.option2Layout.setEnabled(true);
            binding.option3Layout.setEnabled(true);
            binding.option4Layout.setEnabled(true);
            binding.digit1Numerator.setText(questions.get(number).getFirstNumerator() + "");
            binding.digit1Denominator.setText(questions.get(number).getFirstDenominator() + "");
            binding.digit2Numerator.setText(questions.get(number).getSecondNumerator() + "");
            binding.digit2Denominator.setText(questions.get(number).getSecondDenominator() + "");
            binding.option1Numerator.setText(questions.get(number).getOption1Numerator() + "");
            binding.option1Denominator.setText(questions.get(number).getOption1Denominator() + "");
            binding.option2Numerator.setText(questions.get(number).getOption2Numerator() + "");
            binding.option2Denominator.setText(questions.get(number).getOption2Denominator() + "");
            binding.option3Numerator.setText(questions.get(number).getOption3Numerator() + "");
            binding.option3Denominator.setText(questions.get(number).getOption3Denominator() + "");
            binding.option4Numerator.setText(questions.get(number).getOption4Numerator() + "");
            binding.option4Denominator.setText(questions.get(number).getOption4Denominator() + "");
            // Must be set before any tap is handled, since the checkOption and record methods read
            // it.
            currentQuestion = questions.get(number);

            answered = false;
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
        }
        else{
            showScore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FractionSubtractBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();

        // The shared answer log is cleared first, so the score screen lists only this round;
        // generateQuestions then shows question 0 before the click listeners below are attached.
        FractionGameState.questions.clear();


        generateQuestions();

        loadInterstitialAd();
        backButtonPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1Layout.setOnClickListener(this::checkOption1);
        binding.option2Layout.setOnClickListener(this::checkOption2);
        binding.option3Layout.setOnClickListener(this::checkOption3);
        binding.option4Layout.setOnClickListener(this::checkOption4);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (backButtonPlayer != null) {
            backButtonPlayer.release();
            backButtonPlayer = null;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new looping background player is created on every resume; MediaPlayer.create returns
        // null when it fails, hence the check.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
    private void showInterstitialAd() {
        // Shows the ad only if one has finished loading, then always starts loading the next one.
        if (interstitialAd != null) {
            interstitialAd.show(FractionSubtractActivity.this);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();


    }
    private void onBackClicked(View view) {
        // The click sound and the ad are started before finish() closes the quiz.
        if (backButtonPlayer != null) {
            backButtonPlayer.start();
        }
        showInterstitialAd();
        finish();
    }


    private void showScore() {
        // Results travel to the score screen through static fields: score carries the correct
        // count, wrongCount the wrong count, and operation tells the score screen which quiz to
        // restart.
        FractionGameState.score=correctCount;
        FractionGameState.wrongCount=wrongCount;
        FractionGameState.operation="SubtractFraction";
        Intent intent = new Intent(FractionSubtractActivity.this, ShowScoreFractionActivity.class);
        startActivity(intent);
        finish();
    }
}
