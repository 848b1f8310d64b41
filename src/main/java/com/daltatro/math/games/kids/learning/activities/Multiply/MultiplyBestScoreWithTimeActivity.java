/*
 * Runs a one-minute multiplication quiz with four answer choices per question, counting right and
 * wrong answers into a running score. On creation it fills a list of 500 random questions and
 * shows the first, and showing that first question starts the countdown. Each answer records an
 * entry in GameStats.multiplyAnswers and advances to the question at index
 * correctCount+wrongCount. The timer's remaining time is kept in a field, so pausing cancels it
 * and resuming restarts it from where it stopped. When time runs out or the questions are used up,
 * the counts go into GameStats and the score screen replaces this one.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MultiplyQuestion;
import com.daltatro.math.games.kids.learning.binding.MultiplyBestScoreWithTimeBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class MultiplyBestScoreWithTimeActivity extends AppCompatActivity {

    /**
     * Filled by generateQuestions and only cleared by applySettings; showQuestion reads it by
     * index, so it must hold at least index+1 entries before a question is shown.
     */
    ArrayList<MultiplyQuestion> questions=new ArrayList<>();
    /**
     * Inclusive bounds for both factors; with the defaults each factor is drawn from 1 to 20.
     */
    int minValue=1;
    int maxValue=20;

    /**
     * Exclusive upper bound for wrong choices; 500 covers every product of the default range,
     * since 20*20 is 400.
     */
    int distractorBound=500;
    int currentIndex=0;

    /**
     * Guards against counting one question twice; showQuestion sets it back to false for each new
     * question.
     */
    Boolean answered=false;

    int correctCount=0;
    int wrongCount=0;

    /**
     * One point up for each right answer and one down for each wrong one, so it can go below zero.
     */
    int score=0;

    /**
     * Values picked in the settings dialog; they only take effect when applySettings copies them
     * into minValue and maxValue.
     */
    int selectedMin = 0, selectedMax = 20;

    MultiplyQuestion currentQuestion;
    MultiplyBestScoreWithTimeBinding binding;
    MediaPlayer backgroundMusic;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    private InterstitialAd interstitialAd;

    MediaPlayer backButtonSound;


    private CountDownTimer countDownTimer;
    /**
     * Starts just over a minute so the first tick shows about 01:00; onTick overwrites it so a
     * restarted timer continues from the saved value.
     */
    private long remainingMillis = 61000;
    /**
     * Lets resumeTimer avoid starting a second CountDownTimer while one is already active.
     */
    private boolean timerRunning;

    boolean settingsOpen = false;

    /**
     * Splits whole seconds into minutes and seconds; for example 45300 ms gives 45 seconds, shown
     * as "00:45".
     */
    private void updateTimerText() {
        int minutes = (int) (remainingMillis / 1000) / 60;
        int seconds = (int) (remainingMillis / 1000) % 60;
        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timeOneMinute.setText(timeFormatted);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=MultiplyBestScoreWithTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAds();
        // Answers from an earlier game are still in the shared list, so they are cleared before
        // new ones are recorded.
        GameStats.multiplyAnswers.clear();
        // Must run after the binding is set, because its last step calls showQuestion, which
        // writes to the views and starts the timer.
        generateQuestions();

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        loadInterstitialAd();
        backButtonSound=MediaPlayer.create(this,R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onResetClicked);
        binding.optionOne.setOnClickListener(this::onOption1Clicked);
        binding.optionTwo.setOnClickListener(this::onOption2Clicked);
        binding.optionThree.setOnClickListener(this::onOption3Clicked);
        binding.optionFour.setOnClickListener(this::onOption4Clicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer(); // Stop and clean up the timer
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
        // remainingMillis keeps the last tick's value, so onResume continues the countdown instead
        // of restarting the minute.
        cancelTimer(); // Stop the timer when activity is paused
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first launch the timer is already running from showQuestion, so timerRunning prevents
        // a second one here. While the settings dialog is open the timer stays paused.
        if (!settingsOpen) {
            resumeTimer();
        }

        // A new player is created on every resume and started looping.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Loop the music
            backgroundMusic.start();
        }
    }

    private void startTimer() {
        // Ticks once a second from the saved remaining time; each tick stores the new value so a
        // later pause keeps it.
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished; // Save remaining time
                updateTimerText();
            }

            @Override
            public void onFinish() {
                // Cleared before leaving so the finished timer is not treated as still running.
                timerRunning = false;
                // Time is up: show the score screen
                showScoreScreen();
            }
        }.start();
        // Set right after start so resumeTimer and cancelTimer see the timer as active.
        timerRunning = true;
    }


    private void onOption1Clicked(View view) {
        // Compares the button label with the answer as strings; both come from int values turned
        // into text, so equal numbers give equal text. The other three handlers work the same way.
        if (binding.optionOne.getText().toString().equals(currentQuestion.getAnswer().toString())){
            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionOne.getText().toString());
        }else{
            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionOne.getText().toString());
        }
    }
    private void onOption2Clicked(View view) {
        if (binding.optionTwo.getText().toString().equals(currentQuestion.getAnswer().toString())){
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionTwo.getText().toString());
        }else{
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionTwo.getText().toString());
        }
    }
    private void onOption3Clicked(View view) {
        if (binding.optionThree.getText().toString().equals(currentQuestion.getAnswer().toString())){
            binding.optionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionThree.getText().toString());
        }else{
            binding.optionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionThree.getText().toString());
        }
    }
    private void onOption4Clicked(View view) {
        if (binding.optionFour.getText().toString().equals(currentQuestion.getAnswer().toString())){
            binding.optionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionFour.getText().toString());
        }else{
            binding.optionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionFour.getText().toString());
        }

    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            // Shown only when a previous load has finished; otherwise the click simply goes on
            // without an ad.
            interstitialAd.show(MultiplyBestScoreWithTimeActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Loads the next ad whether one was shown or not, because a shown interstitial cannot be
        // shown again.
        loadInterstitialAd();
    }

    private void onBackClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        cancelTimer();
        finish();
    }

    private void onResetClicked(View view) {
        // The countdown stops while the settings dialog is open; closing it with the close icon
        // resumes it.
        cancelTimer();
        settingsOpen = true;
        showSettingsDialog();

    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared even when no timer exists, so the next resumeTimer always starts one.
        timerRunning = false;
    }

    private void resumeTimer() {
        if (!timerRunning) { // Only start a new timer if not already running
            startTimer();
        }
    }


    /**
     * When the checkbox is ticked, resets every count, the score and the recorded answers, and
     * builds 500 new questions in the chosen range. With the checkbox clear the dialog closes and
     * the paused countdown resumes.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minValue = selectedMin;
            maxValue = selectedMax;
            questions.clear();
            // Sizes the wrong-answer range from the new bounds; for example min 2 and max 10 give
            // 10*10+100 = 200, so wrong choices fall in 0 to 199.
            distractorBound=(maxValue*maxValue)+100;
            currentIndex=0;
            answered=false;
            correctCount=0;
            wrongCount=0;

            binding.trueScore.setText("0");
            binding.falseScore.setText("0");

            score=0;
            binding.score.setText("Score= "+score);

            GameStats.multiplyAnswers.clear();

            // Reset the timer so it restarts with the first question
            countDownTimer = null;
            // Puts the clock back to a full minute before that new timer is created.
            remainingMillis = 61000;

            // Runs after questions.clear(), so the new 500 questions begin at index 0 and match
            // currentIndex.
            generateQuestions();
        }
        // After a reset, generateQuestions has already started the new timer, so the resumeTimer
        // inside does nothing.
        closeSettingsDialog(dialog, view);
    }

    private void closeSettingsDialog(Dialog dialog, View view) {
        settingsOpen = false;
        dialog.cancel();
        dialog.dismiss();
        resumeTimer();
    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog closes only through the close icon or the OK button.
        dialog.setCancelable(false);

        final ImageView closeDialog = dialog.findViewById(R.id.close_alert_max_min);
        final CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        final SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        final SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        final TextView minimumText = dialog.findViewById(R.id.mimimum_textView);
        final TextView maximumText = dialog.findViewById(R.id.maximum_textView);
        final TextView okButton = dialog.findViewById(R.id.ok_min_max_alert);

        // The range can only be changed after the checkbox is ticked; the listener below switches
        // both bars on and off with it.
        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        closeDialog.setOnClickListener(v->closeSettingsDialog(dialog, v));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }
        });
        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                minimumText.setText(""+progress);
                selectedMin = progress;

                // Keeps the minimum below the maximum: a value at or above it is reset to 0.
                // setProgress(0) fires this listener again with 0, which sets selectedMin to 0 as
                // well.
                if(progress>=selectedMax){
                    minimumSeekBar.setProgress(0);
                    minimumText.setText("0");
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                maximumText.setText(""+progress);
                selectedMax = progress;

                // Moving the maximum to or below the current minimum resets the minimum bar to 0;
                // for example minimum 15 and maximum moved to 10 sets the minimum back to 0.
                if(selectedMin>=progress){
                    selectedMin = 0;
                    minimumSeekBar.setProgress(0);
                    minimumText.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        okButton.setOnClickListener(v->applySettings(checkBox, dialog, v));

        dialog.show();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ContentValues", adError.toString());
                // Leaves the field null, so showInterstitialAd skips showing until a later load
                // succeeds.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");

            }
        });
    }

    private void initAds(){
        AdView mAdView=binding.adView;

        // Starts the ads SDK; the completion callback does nothing, and the banner request is sent
        // right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd((adRequest));
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedAnswer) {
        // The sound plays on every tap, but the counts only change while the current question is
        // still unanswered.
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(""+correctCount);
            GameStats.multiplyAnswers.add(new AnswerRecord(currentQuestion.getDigitOne(), currentQuestion.getDigitTwo(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;

            score++;
            binding.score.setText("Score= "+score);
            // correctCount+wrongCount equals the number of answered questions, which is also the
            // index of the next one.
            showQuestion(correctCount+wrongCount);
        }

    }

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(""+wrongCount);
            GameStats.multiplyAnswers.add(new AnswerRecord(currentQuestion.getDigitOne(), currentQuestion.getDigitTwo(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;

            score--;
            binding.score.setText("Score= "+score);
            showQuestion(correctCount+wrongCount);
        }

    }



    @SuppressLint("SetTextI18n")
    private void showQuestion(int index){
        // Indexes 0 to 498 are shown, so after 499 answers the score screen opens.
        if (index<499) {
            binding.digitOne.setText(""+questions.get(index).getDigitOne());
            binding.digitTwo.setText(""+questions.get(index).getDigitTwo());
            binding.optionOne.setText(""+questions.get(index).getOptionOne());
            binding.optionTwo.setText(""+questions.get(index).getOptionTwo());
            binding.optionThree.setText(""+questions.get(index).getOptionThree());
            binding.optionFour.setText(""+questions.get(index).getOptionFour());

            currentQuestion=questions.get(index);
            answered=false;


            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this,R.drawable.option_2_back));
            binding.optionThree.setBackground(ContextCompat.getDrawable(this,R.drawable.option_3_back));
            binding.optionFour.setBackground(ContextCompat.getDrawable(this,R.drawable.option_4_back));

            // Only the first question shown after launch or after applySettings starts the timer;
            // later questions leave it running.
            if (countDownTimer == null) {
                startTimer();
            }

        }else {
            showScoreScreen();
        }

    }

    private void showScoreScreen() {
        // GameStats is how the counts and game type reach ShowScoreMulActivity.
        GameStats.correctCount=correctCount;
        GameStats.wrongCount=wrongCount;
        GameStats.gameType="BestScoreActivity";

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        startActivity(new Intent(this, ShowScoreMulActivity.class));
        // Ends this activity so going back from the score screen does not return to a finished
        // game.
        finish();
    }

    private void generateQuestions() {

        for(int i=0;i<500;i++) {
            // nextInt(max-min+1)+min gives an inclusive range; with 1 and 20, nextInt(20) gives 0
            // to 19, so factors run from 1 to 20.
            int num1 = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int num2 = new Random().nextInt((maxValue - minValue) + 1) + minValue;

            // Picks which of the four buttons holds the correct product; the value is 0 to 3.
            int correctPos = new Random().nextInt(4);

            int correct = (num1*num2);
            int wrong1;
            int wrong2;
            int wrong3;

            // Draws the three wrong choices again until none equals the product and all three
            // differ, so each question has four different options.
            do {
                wrong1 = new Random().nextInt(distractorBound);
                wrong2 = new Random().nextInt(distractorBound);
                wrong3 = new Random().nextInt(distractorBound);
            } while (wrong1 == correct || wrong2 == correct || wrong3 == correct || wrong1 == wrong2 || wrong1 == wrong3 || wrong2 == wrong3);

            // The first four arguments after the factors fill the buttons in order, and the last
            // argument is the answer the click handlers compare against.
            if(correctPos == 0)
                questions.add(new MultiplyQuestion(num1+"", num2+"",correct+"",wrong1+"",wrong2+"",wrong3+"",correct+""));
            else if(correctPos == 1)
                questions.add(new MultiplyQuestion(num1+"", num2+"",wrong1+"",correct+"",wrong2+"",wrong3+"",correct+""));
            else if(correctPos == 2)
                questions.add(new MultiplyQuestion(num1+"", num2+"",wrong1+"",wrong2+"",correct+"",wrong3+"",correct+""));
            else if(correctPos == 3)
                questions.add(new MultiplyQuestion(num1+"", num2+"",wrong1+"",wrong2+"",wrong3+"",correct+"",correct+""));
            else if(correctPos == 4)
                questions.add(new MultiplyQuestion(num1+"", num2+"",correct+"",wrong1+"",wrong2+"",wrong3+"",correct+""));

            // The first question is shown only after the whole list is built; currentIndex is 0
            // both at launch and after applySettings.
            if(i==499){
                showQuestion(currentIndex);
            }
        }
    }
}
