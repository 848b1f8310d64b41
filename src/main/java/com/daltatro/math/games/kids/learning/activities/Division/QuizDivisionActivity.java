/*
 * Runs a ten-question division quiz in which each question shows "?" beside n2 with n1 as the
 * result, and four numeric options, one of which is n1 * n2. generateQuestions fills
 * gradedAnswers, showQuestion copies one entry into the views and into current, and the option
 * click handlers compare the tapped text with current's correct answer. Only the first tap on a
 * question is counted and copied into GameState.gradedAnswers, and only a correct tap schedules
 * the next question. The next index is taken from correctAnswers + wrongAnswers, so after ten
 * graded questions showQuestion passes the counts to GameState and opens the score screen. The
 * settings dialog can reset all of this and build a new set from a chosen operand range.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.model.GradedAnswer;
import com.daltatro.math.games.kids.learning.binding.QuizDivisionBinding;

import java.util.ArrayList;
import java.util.Random;

public class QuizDivisionActivity extends AppCompatActivity {

    QuizDivisionBinding binding;

    /**
     * Question now on screen, set by showQuestion and read by every option click handler and by
     * both record methods.
     */
    GradedAnswer current;

    /**
     * The generated questions in display order, indexed directly by showQuestion;
     * applyMinMaxSettings clears it before refilling, so it never holds more than one set.
     */
    ArrayList<GradedAnswer> gradedAnswers=new ArrayList<>();
    /**
     * Inclusive bounds for both operands n1 and n2.
     */
    int minOperand=1;
    int maxOperand=20;

    /**
     * Exclusive upper bound for the wrong options. applyMinMaxSettings recomputes it as maxOperand *
     * minOperand + 100, so minimum 2 and maximum 15 give 130.
     */
    int wrongOptionBound=100;


    /**
     * Stays 0 in this code; it only picks the first question shown after generation.
     */
    int firstQuestionIndex=0;
    /**
     * True once the current question has been graded, so repeated taps neither count again nor add
     * a second GameState entry; showQuestion resets it for each question.
     */
    Boolean alreadyAnswered=Boolean.FALSE;

    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer click;
    /**
     * correctAnswers + wrongAnswers equals the number of graded questions, which showNextQuestion
     * uses as the index of the next one.
     */
    int correctAnswers=0;
    int wrongAnswers=0;

    private InterstitialAd interstitialAd;
    MediaPlayer backgroundMusic;
    private  void generateQuestions(){

        int right=0;
        for (int i=0;i<10;i++){

            // nextInt(max - min + 1) + min yields min..max inclusive, so the defaults 1 and 20
            // give 1..20.
            int n1=new Random().nextInt(maxOperand-minOperand+1)+minOperand;
            int n2=new Random().nextInt(maxOperand-minOperand+1)+minOperand;
            // Option slot, 0 to 3, that will receive the right answer.
            int rightSlot=new Random().nextInt(4);

            // The question is "? ÷ n2 = n1", so the right answer is n1 * n2
            right=n1*n2;

            int n3;
            int n4;
            int n5;
            // Redraws all three wrong options until none equals the right answer and no two match,
            // so the four options shown are always distinct.
            do {

                n3=  new Random().nextInt(wrongOptionBound);
                n4=new Random().nextInt(wrongOptionBound);
                n5= new Random().nextInt(wrongOptionBound);

            }while (n3==right||n4==right||n5==right||n3==n4||n3==n5||n4==n5);

            // rightSlot is the option slot that holds the right answer
            if (rightSlot==0){
                // Arguments in the order the record methods read them back: digit1 "?", digit2 n2,
                // options 1 to 4, answer n1, missing field, correct answer, and an empty picked
                // answer that recordCorrectAnswer or recordWrongAnswer later fill in.
                gradedAnswers.add(new GradedAnswer("?",""+n2,""+right,""+n3,""+n4,""+n5,""+n1,"digit_1",""+right,""));
            }
            else if (rightSlot==1){
                gradedAnswers.add(new GradedAnswer("?",""+n2,""+n3, ""+right,""+n4,""+n5,""+n1,"digit_1",""+right,""));
            }
            else if (rightSlot==2){
                gradedAnswers.add(new GradedAnswer("?",""+n2,""+n4,""+n3, ""+right,""+n5,""+n1,"digit_1",""+right,""));
            }
            else if (rightSlot==3){
                gradedAnswers.add(new GradedAnswer("?",""+n2,""+n4,""+n3,""+n5, ""+right, ""+n1,"digit_1",""+right,""));
            }
            else if (rightSlot==4){
                gradedAnswers.add(new GradedAnswer("?",""+n2,""+right,""+n3,""+n4,""+n5,""+n1,"digit_1",""+right,""));
            }
            // The first question is shown only after the whole list exists, because showQuestion
            // reads gradedAnswers by index.
            if (i==9){
                showQuestion(firstQuestionIndex);
            }
        }


    }
    private void showNextQuestion() {
        // Each graded question adds exactly one to either count. After question 0 is tapped wrong
        // and then right, wrong is 1 and correct 0, so question 1 is shown with "2 / 10".
        int answeredCount=correctAnswers+wrongAnswers;
         showQuestion(answeredCount);
            int nextQ=  1+answeredCount;
         // After the tenth question nextQ is 11, and showQuestion has already left for the score
         // screen, so the label is not updated.
         if (nextQ <= 10) {
             binding.score.setText( nextQ +" / 10");
         }

    }


    /**
     * Plays the click, tries an interstitial, and closes the quiz without recording a score.
     */
    private void onBackButtonClick(View v) {
        if (click != null) {
            click.start();
        }
        showInterstitialAd();
        finish();
    }

    private void onSettingsClick(View v) {
        showMinMaxDialog();
    }

    private void onOption1Click(View v) {
        // Options are stored and shown as strings, so the comparison is textual. The tile is
        // recoloured on every tap, even after the question has been graded.
        if (binding.option1.getText().toString().equals(current.getCorrectAnswer().toString())) {
            recordCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            recordWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption2Click(View v) {
        if (binding.option2.getText().toString().equals(current.getCorrectAnswer().toString())) {
            recordCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            recordWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption3Click(View v) {
        if (binding.option3.getText().toString().equals(current.getCorrectAnswer().toString())) {
            recordCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            recordWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption4Click(View v) {
        if (binding.option4.getText().toString().equals(current.getCorrectAnswer().toString())) {
            recordCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            recordWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Does anything only when the checkbox is ticked; otherwise OK just closes the dialog. The
     * counters, labels and GameState list are reset before generateQuestions, because it
     * immediately shows question 0 and the score screen must only see answers from the new set.
     */
    private void applyMinMaxSettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minOperand = Math.max(1, mini);
            maxOperand = Math.max(minOperand, maxi);
            gradedAnswers.clear();
            wrongOptionBound = maxOperand * minOperand +100;
            firstQuestionIndex = 0;
            alreadyAnswered = false;
            correctAnswers = 0;
            wrongAnswers = 0;
            binding.trueScore.setText(String.valueOf(correctAnswers));
            binding.falseScore.setText(String.valueOf(wrongAnswers));
            binding.score.setText(" 1 / 10");
            GameState.gradedAnswers.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void recordWrongAnswer(String selectedAnswer) {
        // The sound plays on every tap, but the count and record happen only for the first tap on
        // a question.
        wrongSound.start();
        // A wrong first tap leaves the options enabled and does not advance, so the player must
        // still find the right one to move on; that later tap advances without adding to
        // correctAnswers.
        if (!alreadyAnswered) {
            wrongAnswers++;
            binding.falseScore.setText(String.valueOf(wrongAnswers));
            // Copies the current question together with the tapped text selectedAnswer, which the
            // score screen lists in its details dialog.
            GradedAnswer gradedAnswer = new GradedAnswer(current.getDigit1(), current.getDigit2(), current.getOption1(), current.getOption2(), current.getOption3(), current.getOption4(), current.getAnswer(), current.getMissingField(), current.getCorrectAnswer(), selectedAnswer);
            GameState.gradedAnswers.add(gradedAnswer);
            alreadyAnswered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void recordCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!alreadyAnswered) {
            correctAnswers++;
            binding.trueScore.setText(String.valueOf(correctAnswers));
            GradedAnswer gradedAnswer = new GradedAnswer(current.getDigit1(), current.getDigit2(), current.getOption1(), current.getOption2(), current.getOption3(), current.getOption4(), current.getAnswer(), current.getMissingField(), current.getCorrectAnswer(), selectedAnswer);
            GameState.gradedAnswers.add(gradedAnswer);
            alreadyAnswered = true;

        }
        // Locks the options after a correct tap, until showQuestion re-enables them for
        // the next question.
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // Advancing after one second leaves the green tile and sound in view first. The post runs
        // on every correct tap, not just a first one.
        final Handler handler = new Handler();
        handler.postDelayed(() -> showNextQuestion(), 1000);
    }
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback stores the loaded ad, or null on failure, in interstitialAd, which
        // showInterstitialAd reads.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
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
     * Seek bar values kept between dialog openings; they reach minOperand and maxOperand only through
     * applyMinMaxSettings.
     */
    int mini = 0;
    int maxi = 20;

    private void showMinMaxDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView close = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView maxTextView = dialog.findViewById(R.id.maximum_textView);
        TextView buttonOk = dialog.findViewById(R.id.ok_min_max_alert);
        // The range bars stay disabled until the checkbox is ticked, matching applyMinMaxSettings,
        // which ignores them when it is unticked.
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);
        close.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            minSeekBar.setEnabled(isChecked);
            maxSeekBar.setEnabled(isChecked);
        });

        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minTextView.setText(String.valueOf(progress));
                mini = progress;
                // Keeps the minimum below the maximum. With maxi 10, dragging the minimum to 10
                // calls setProgress(0), which re-enters this listener and sets mini to 0.
                if (mini >= maxi) {
                    minSeekBar.setProgress(0);
                    minTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxTextView.setText(String.valueOf(progress));
                maxi = progress;
                // Lowering the maximum to or below the current minimum resets the minimum bar to 0
                // in the same way.
                if (mini >= maxi) {
                    mini = 0;
                    minSeekBar.setProgress(0);
                    minTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        buttonOk.setOnClickListener(v -> applyMinMaxSettings(checkBox, dialog, v));


        dialog.show();
    }





    /**
     * Indexes 0 to 9 display a question and re-arm it; any higher index ends the quiz.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int i) {
        if (i<10){
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(gradedAnswers.get(i).getDigit1()+"");
            binding.digit2.setText(gradedAnswers.get(i).getDigit2()+"");
            binding.option1.setText(gradedAnswers.get(i).getOption1()+"");
            binding.option2.setText(gradedAnswers.get(i).getOption2()+"");
            binding.option3.setText(gradedAnswers.get(i).getOption3()+"");
            binding.option4.setText(gradedAnswers.get(i).getOption4()+"");
            binding.answer.setText(gradedAnswers.get(i).getAnswer()+"");
            // current must be updated together with the views, because the click handlers grade
            // against it.
            current=gradedAnswers.get(i);
            alreadyAnswered = false;
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
        }
        else goToScoreScreen();


    }


    /**
     * Shows the ad only if one has already loaded, then always requests another.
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
     * Hands results over through static GameState fields; gameMode "QuizActivity" makes the score
     * screen pick the quiz adapter and restart this activity.
     */
    private void goToScoreScreen() {
        GameState.correctCount = correctAnswers;
        GameState.wrongCount = wrongAnswers;
        GameState.gameMode = "QuizActivity";
        Intent intent = new Intent(this, ShowScoreDivisionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before generateQuestions, because that call ends by writing the
        // first question into the views.
        binding = QuizDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();

        // Clears answers left by an earlier game so the details dialog lists only this quiz.
        GameState.gradedAnswers.clear();
        generateQuestions();


        loadInterstitialAd();
        // Sounds and listeners are set up after the first question is displayed but before any tap
        // can reach the handlers that use them.
        click = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(v -> onBackButtonClick(v));
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        binding.settingAlert.setOnClickListener(v -> onSettingsClick(v));

        binding.option1.setOnClickListener(v -> onOption1Click(v));

        binding.option2.setOnClickListener(v -> onOption2Click(v));

        binding.option3.setOnClickListener(v -> onOption3Click(v));

        binding.option4.setOnClickListener(v -> onOption4Click(v));





    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (click != null) {
            click.release();
            click = null;
        }
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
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
        // A new looping player is created on every resume; MediaPlayer.create returns null when it
        // fails, hence the check.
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
