/*
 * Runs a timed true-or-false subtraction quiz: ten statements of the form a − b = c are generated,
 * each is shown with a 21-second countdown drawn as ten segments, and the player taps the true or
 * the false panel. Control flows from generateQuestions to showQuestion to startCountdown. A
 * correct tap (after a short delay) or an expiring countdown then picks the next index from
 * correctCount + wrongCount, until the tenth answer routes to openScoreScreen. The answered flag,
 * the timer field and the two counters are shared by every path, and results reach the score
 * screen through static fields on SubtractionResults. A settings dialog pauses the countdown and
 * can regenerate the quiz with a new operand range, while lifecycle callbacks stop and restart the
 * timer and background music.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeSubtractionBinding;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.Question2;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.QuestionAnswer;

import java.util.ArrayList;
import java.util.Random;

/**
 * All state lives in plain fields and is touched only from view clicks, CountDownTimer callbacks
 * and a Handler created on the main thread, so no locking is involved.
 */
public class PlayWithTimeSubtractionActivity extends AppCompatActivity {

    PlayWithTimeSubtractionBinding binding;

    /**
     * The ten statements in play order. generateQuestions only appends, so the list must be
     * cleared before regenerating, as onApplySettingsClicked does. The current position is not
     * stored here but derived from correctCount + wrongCount.
     */
    ArrayList<Question2> questions = new ArrayList<>();

    /**
     * Inclusive bounds for both operands; with the defaults each operand is drawn from 1 to 80.
     * The settings dialog can replace them with seek-bar values.
     */
    int minimumValue=1;
    int maximumValue=80;
    int answerValue=100;//exclusive upper bound of the random answer shown in false statements
    /**
     * Read once, when generateQuestions shows the first statement; it stays 0, and later positions
     * come from the answer counters.
     */
    int questionIndex=0;
    /**
     * Set once the current statement has been scored, so repeated taps or a late timeout cannot
     * count it twice; showQuestion clears it for each new statement.
     */
    Boolean answered=false;
    /**
     * The statement on screen, compared by the option handlers and stored with each recorded
     * result.
     */
    Question2 currentQuestion;
    /**
     * Their sum is both the number of answered statements and the index of the next one to show;
     * 10 ends the quiz.
     */
    int correctCount = 0;
    int wrongCount = 0;
    MediaPlayer correctSound,wrongSound, backgroundMusic,backButtonSound;
    private InterstitialAd interstitialAd;
    /**
     * Range picked in the settings dialog. It is copied into minimumValue and maximumValue only
     * when the dialog is applied with its checkbox ticked.
     */
    int minSetting= 0;
    int maxSetting= 20;
    private CountDownTimer timer;
    private final Handler handler = new Handler();
    /**
     * Whole seconds left at the last tick, used to rebuild a shorter countdown when the settings
     * dialog is closed or the screen resumes.
     */
    private long secondsRemaining = 0;
    boolean settingsOpen = false;
    @SuppressLint("SetTextI18n")
    private void generateQuestions(){
        // Builds exactly ten statements per call and appends them to questions.
        for (int i=0;i<10;i++){
            int number1=0;
            int number2=0;
            int answer=0;
            // Redraws both operands until the first is not smaller, so the true difference is
            // never negative. For example, 30 and 45 is rejected and redrawn, while 45 and 30
            // gives 15.
            do {
                Random random=new Random();
                number1=random.nextInt(maximumValue-minimumValue+1)+minimumValue;
                number2=random.nextInt(maximumValue-minimumValue+1)+minimumValue;
            }while (number1 < number2);
            Random random2=new Random();
            // nextInt(2) yields 0 or 1, picking a true or a false statement with equal odds.
            int decision=random2.nextInt(2);//0 will be True and 1 will be false statement
            Random random3=new Random();
            // Candidate shown answer in 0..answerValue−1, used only for false statements; by
            // default that is 0 to 99.
            do {
                answer=random3.nextInt(answerValue);
            } while (answer==number1-number2);
            if (decision==0){
                // The arguments are the two operands, the answer shown on screen, the True/False
                // label and the real difference. Here the shown answer is the real difference.
                questions.add(new Question2(number1+"",number2+"",(number1-number2)+"","True",(number1-number2)+""));
            }
            else if (decision==1){
                // A false statement shows the random answer, while the real difference is still
                // stored as the last argument.
                questions.add(new Question2(number1+"",number2+"",answer+"","False",(number1-number2)+""));
            }
            else if (decision==2){
                answer=number1-number2;
                questions.add(new Question2(number1+"",number2+"",answer+"","True",(number1-number2)+""));
            }
            // The first statement is shown only after the tenth one is built, so showQuestion
            // always indexes a full list.
            if (i==9){
                showQuestion(questionIndex);
            }
        }
    }
    @SuppressLint("SetTextI18n")
    private void showQuestion(int i){
        // Indices 0 to 9 show a statement; index 10, reached after the tenth answer, goes to the
        // score screen instead.
        if (i<10){
            binding.digit1.setText(questions.get(i).getFirstNumber()+"");
            binding.digit2.setText(questions.get(i).getSecondNumber()+"");
            binding.answer.setText(questions.get(i).getShownResult()+"");
            currentQuestion=questions.get(i);
            // Clears the green or red feedback left on both panels by the previous answer.
            binding.topLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));

            // Refills all ten time segments before the new countdown starts.
            binding.time1.setImageResource(R.drawable.selected_button_back);
            binding.time2.setImageResource(R.drawable.selected_button_back);
            binding.time3.setImageResource(R.drawable.selected_button_back);
            binding.time4.setImageResource(R.drawable.selected_button_back);
            binding.time5.setImageResource(R.drawable.selected_button_back);
            binding.time6.setImageResource(R.drawable.selected_button_back);
            binding.time7.setImageResource(R.drawable.selected_button_back);
            binding.time8.setImageResource(R.drawable.selected_button_back);
            binding.time9.setImageResource(R.drawable.selected_button_back);
            binding.time10.setImageResource(R.drawable.selected_button_back);
            // Opens scoring for the new statement; this must happen before the new countdown can
            // call handleWrongAnswer.
            answered = false;
            binding.topLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            // Stop any running timer before starting a new one
            if (timer != null) {
                timer.cancel();
            }
            int totalTime,interval;
            // Twenty-one seconds ticking every two seconds gives ticks at about 21, 19, 17 … 1
            // seconds left, which lines up with the ten segments below.
            totalTime = 21*1000;//21 seconds
            interval=2*1000;
            startCountdown(totalTime, interval);
        }
        else {
            openScoreScreen();
        }
    }
    /**
     * Builds and starts a fresh CountDownTimer, stored in timer so that every other path can
     * cancel it. Each tick maps the remaining seconds onto how many of the ten segments are shown
     * as used.
     */
    private void startCountdown(int totalTime,int interval) {
        timer = new CountDownTimer(totalTime, interval) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates. For example, 16 990 ms left gives 16, which falls in
                // the ">= 16" branch and marks time9 and time10 as past.
                long seconds = millisUntilFinished / 1000; // Convert to seconds
                secondsRemaining = seconds;
                // Each lower two-second band marks one more segment, from time10 down to time1, as
                // past. The first tick (about 21 s) shows all ten full, and the last (about 1 s)
                // lands in the final branch with all ten empty.
                if (seconds >= 20) {
                    // All time remaining
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.selected_button_back);
                    binding.time7.setImageResource(R.drawable.selected_button_back);
                    binding.time8.setImageResource(R.drawable.selected_button_back);
                    binding.time9.setImageResource(R.drawable.selected_button_back);
                    binding.time10.setImageResource(R.drawable.selected_button_back);

                } else if (seconds >= 18) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.selected_button_back);
                    binding.time7.setImageResource(R.drawable.selected_button_back);
                    binding.time8.setImageResource(R.drawable.selected_button_back);
                    binding.time9.setImageResource(R.drawable.selected_button_back);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 16) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.selected_button_back);
                    binding.time7.setImageResource(R.drawable.selected_button_back);
                    binding.time8.setImageResource(R.drawable.selected_button_back);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 14) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.selected_button_back);
                    binding.time7.setImageResource(R.drawable.selected_button_back);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 12) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.selected_button_back);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 10) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.selected_button_back);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 8) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.selected_button_back);
                    binding.time5.setImageResource(R.drawable.past_time_background);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 6) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.selected_button_back);
                    binding.time4.setImageResource(R.drawable.past_time_background);
                    binding.time5.setImageResource(R.drawable.past_time_background);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 4) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.selected_button_back);
                    binding.time3.setImageResource(R.drawable.past_time_background);
                    binding.time4.setImageResource(R.drawable.past_time_background);
                    binding.time5.setImageResource(R.drawable.past_time_background);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 2) {
                    binding.time1.setImageResource(R.drawable.selected_button_back);
                    binding.time2.setImageResource(R.drawable.past_time_background);
                    binding.time3.setImageResource(R.drawable.past_time_background);
                    binding.time4.setImageResource(R.drawable.past_time_background);
                    binding.time5.setImageResource(R.drawable.past_time_background);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                } else if (seconds >= 0) {
                    binding.time1.setImageResource(R.drawable.past_time_background);
                    binding.time2.setImageResource(R.drawable.past_time_background);
                    binding.time3.setImageResource(R.drawable.past_time_background);
                    binding.time4.setImageResource(R.drawable.past_time_background);
                    binding.time5.setImageResource(R.drawable.past_time_background);
                    binding.time6.setImageResource(R.drawable.past_time_background);
                    binding.time7.setImageResource(R.drawable.past_time_background);
                    binding.time8.setImageResource(R.drawable.past_time_background);
                    binding.time9.setImageResource(R.drawable.past_time_background);
                    binding.time10.setImageResource(R.drawable.past_time_background);

                }
            }
            // On timeout the current statement counts as wrong through handleWrongAnswer, unless a
            // tap already scored it, and the quiz then moves on just as showNextQuestion does.
            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // Time's up for this question
                handleWrongAnswer(binding.answer.getText().toString());
                // After the third statement times out, the counters sum to 3, so showQuestion(3)
                // shows the fourth statement and the label reads "4 / 10".
                int i=correctCount+wrongCount;
                showQuestion(i);
                i++;
                // When i was 10, showQuestion has already opened the score screen, and 11 is never
                // written to the label.
                if (i<=10) {
                    binding.score.setText(i+" / "+"10");
                }
            }
        }.start();
    }
    @SuppressLint("SetTextI18n")
    private void showNextQuestion(){
        // Called by handleCorrectAnswer after its delay. The next index is the number of answered
        // statements, so it advances only if the current one was scored.
        int i=correctCount+wrongCount;
        showQuestion(i);
        i++;
        if (i<=10) {
            binding.score.setText(i+" / "+"10");
        }
    }
    private void openScoreScreen(){
        // The score screen reads these static fields, so they must be set before startActivity.
        SubtractionResults.trueCount=correctCount;
        SubtractionResults.falseCount=wrongCount;
        SubtractionResults.mode="TrueFalseWithTime";
        // Stop the timer when leaving the activity
        if (timer != null) {
            // Cancelled here so that no onFinish fires after the quiz is over and scores a
            // statement that no longer exists.
            timer.cancel();
        }
        startActivity(new Intent(this, ShowScoreSubtractionActivity.class));
        finish();
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before generateQuestions, because that call ends in showQuestion,
        // which writes to the views.
        binding = PlayWithTimeSubtractionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Banner Ad Request
        loadBannerAd();

        // Drops results from any earlier session so that only this quiz's ten answers reach the
        // score screen.
        SubtractionResults.scores.clear();
        SubtractionResults.answers.clear();
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound=MediaPlayer.create(this, R.raw.wrong_new_sound);
        //Interstitial Ad Request
        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(view -> onBackClicked(view));
        binding.settingAlert.setOnClickListener(view -> onSettingsClicked(view));
        binding.topLayout.setOnClickListener(view -> onFirstOptionClicked(view));
        binding.falseLayout.setOnClickListener(view -> onSecondOptionClicked(view));
    }
    private void onBackClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        // Shows the interstitial only if one has finished loading; the activity closes either way.
        showInterstitialAd();
        // Stop the timer and release it to avoid memory leaks
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        finish();
    }
    private void onSettingsClicked(View view) {
        // The timer is cancelled but the reference is kept, because onCloseAlertClicked checks it
        // for non-null before resuming.
        if (timer != null) {
            timer.cancel();
        }
        settingsOpen = true;
        showSettingsDialog();
    }
    @SuppressLint("SetTextI18n")
    private void onFirstOptionClicked(View view) {
        // The tapped panel's text is compared with the statement's True/False label. A match
        // scores correct and turns the panel green; otherwise the tap scores wrong and turns it
        // red.
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getCorrectResult().toString())){
            handleCorrectAnswer(binding.answer.getText().toString());
            binding.topLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            handleWrongAnswer(binding.answer.getText().toString());
            binding.topLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }
    @SuppressLint("SetTextI18n")
    private void onSecondOptionClicked(View view) {
        // Same check as the first panel, using the false panel's text.
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getCorrectResult().toString())){
            handleCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            handleWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }
    private void onCloseAlertClicked(Dialog dialog, View v) {
        if (timer != null) {
            // Resumes with a new countdown of the seconds left at the last tick. For example, 13 s
            // left gives 13 000 ms, and the first tick immediately shows four segments as used.
            startCountdown(Math.toIntExact(secondsRemaining) * 1000, 2 * 1000);
        }
        settingsOpen = false;
        dialog.cancel();
        dialog.dismiss();
    }

    private void onApplySettingsClicked(CheckBox checkboxMinMaxAlert, Dialog dialog, View v) {
        // Only with the checkbox ticked are the range and all progress reset. The new quiz then
        // starts through generateQuestions and showQuestion, which also builds a fresh 21-second
        // countdown.
        if (checkboxMinMaxAlert.isChecked()) {
            minimumValue = minSetting;
            maximumValue = maxSetting;
            questions.clear();
            // Keeps false answers in the same scale as the operands. For example, a maximum of 20
            // gives shown answers from 0 to 29.
            answerValue = maximumValue + 10;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            // Label for the first of the new statements; later updates come from the advance
            // paths.
            binding.score.setText(" 1 / 10");
            SubtractionResults.scores.clear();
            SubtractionResults.answers.clear();
            generateQuestions();
            settingsOpen = false;
            dialog.cancel();
            dialog.dismiss();
        } else {
            onCloseAlertClicked(dialog, v);
        }
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; the ad is stored only when onAdLoaded runs, so showInterstitialAd
        // may find it still null.
        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                PlayWithTimeSubtractionActivity.this.interstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                // Clears the field so showInterstitialAd logs instead of showing a failed ad.
                interstitialAd = null;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String answer) {
        wrongSound.start();
        // Counts the statement and records it only on its first answer.
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount+"");
            SubtractionResults.answers.add(new QuestionAnswer(currentQuestion, "false"));
            answered = true;
        }
    }

    /**
     * Plays the correct sound, scores the statement once, then posts showNextQuestion 100 ms later
     * on the main thread so the green panel is visible briefly.
     */
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String answer) {
        correctSound.start(); // Play correct sound

        // The guard keeps a statement first answered wrong from also counting as correct, although
        // a correct tap still advances the quiz.
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount+"");
            SubtractionResults.answers.add(new QuestionAnswer(currentQuestion, "true"));
            answered = true;
        }
        // Both panels stay disabled until showQuestion, so a second tap cannot queue another advance.
        binding.topLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        // Start next question after a short delay
        handler.postDelayed(this::showNextQuestion, 100);
    }
    private void showSettingsDialog(){
        // A full-screen dialog for choosing the operand range. Because setCancelable(false)
        // follows setCanceledOnTouchOutside(true), neither back nor an outside touch closes it;
        // only the close icon and the OK text do.
        Dialog maxMinSettingsAlert=new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        maxMinSettingsAlert.setContentView(R.layout.set_max_min_alert);
        maxMinSettingsAlert.setCanceledOnTouchOutside(true);
        maxMinSettingsAlert.setCancelable(false);
        ImageView imageViewCloseMinMaxAlert=maxMinSettingsAlert.findViewById(R.id.close_alert_max_min);
        CheckBox checkboxMinMaxAlert=maxMinSettingsAlert.findViewById(R.id.checkbox_max_min_alert);
        SeekBar simpleSeekBarMinimum=maxMinSettingsAlert.findViewById(R.id.minimum_seekBar);
        SeekBar simpleSeekBarMaximum=maxMinSettingsAlert.findViewById(R.id.maximum_seekBar);
        TextView minimumTextView=maxMinSettingsAlert.findViewById(R.id.mimimum_textView);
        TextView maximumTextView=maxMinSettingsAlert.findViewById(R.id.maximum_textView);
        TextView okMinMaxTextView=maxMinSettingsAlert.findViewById(R.id.ok_min_max_alert);
        // The seek bars stay disabled until the checkbox is ticked, so the range can be changed
        // only after opting in.
        simpleSeekBarMinimum.setEnabled(false);
        simpleSeekBarMaximum.setEnabled(false);

        imageViewCloseMinMaxAlert.setOnClickListener(v->onCloseAlertClicked(maxMinSettingsAlert, v));

        // enable the seek bars only while the checkbox is checked
        checkboxMinMaxAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                simpleSeekBarMinimum.setEnabled(isChecked);
                simpleSeekBarMaximum.setEnabled(isChecked);
            }
        });

        simpleSeekBarMinimum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change is written to minSetting, including programmatic ones, so the
                // setProgress(0) below fires this listener again and leaves minSetting at 0.
                minimumTextView.setText(progress+"");
                minSetting =progress;
                // A minimum at or above the current maximum snaps back to 0. For example, with
                // maxSetting 20, dragging the minimum to 25 resets it to 0.
                if (progress>=maxSetting){
                    simpleSeekBarMinimum.setProgress(0);
                    minimumTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // called when user first touches SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // called after user finish his/her touch on SeekBar
            }
        });

        simpleSeekBarMaximum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximumTextView.setText(progress+"");
                maxSetting =progress;
                // Lowering the maximum to or below the minimum resets the minimum to 0. For
                // example, minimum 15 and maximum dragged to 12 leaves the range 0..12.
                if (minSetting >=progress){
                    minSetting = 0;
                    simpleSeekBarMinimum.setProgress(0);
                    minimumTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // called when user first touches SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // called after user finish his/her touch on SeekBar

            }
        });
        // OK applies the range through onApplySettingsClicked if the checkbox is ticked, else
        // resumes the countdown, and then dismisses the dialog.
        okMinMaxTextView.setOnClickListener(v->onApplySettingsClicked(checkboxMinMaxAlert, maxMinSettingsAlert, v));
        maxMinSettingsAlert.show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the timer when activity is destroyed to prevent memory leaks
        if (timer != null) {
            // Cancelling stops any pending onTick or onFinish from reaching views after the
            // activity is gone.
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        // Release MediaPlayer resources
        if (backgroundMusic != null) {
            // Each player is released here.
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
        // Cancelled so the countdown does not finish and score a statement while the screen is
        // hidden.
        if (timer != null) {
            timer.cancel(); // Stop the timer when app is paused
        }
        // Stop the background music when pausing
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (timer != null && !settingsOpen) {
            if (secondsRemaining > 0) {
                // Continues from the seconds left at the last tick, as onCloseAlertClicked does.
                startCountdown(Math.toIntExact(secondsRemaining) * 1000, 2 * 1000); // Resume the timer when app is resumed
            } else {
                // CountDownTimer.start() runs the existing timer again from the full duration it was
                // built with.
                timer.start();
            }
        }

        // Create and start the background music
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when the player cannot be created, hence the check
        // before looping and starting.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Loop background music
            backgroundMusic.start();
        }
    }
    private void showInterstitialAd() {
        // A loaded interstitial is shown on this activity; otherwise the fact is only logged.
        if (interstitialAd != null) {
            interstitialAd.show(PlayWithTimeSubtractionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new load is always requested afterwards, so a later call can find an ad ready.
        loadInterstitialAd();
    }
}
