/*
 * Runs a ten-question multiple-choice quiz on squares and roots. generateQuestions builds the
 * whole set up front, showQuestion puts one entry on screen, and the four option handlers send
 * each pick to onCorrectAnswer or onWrongAnswer. Those handlers update the counters and add one
 * entry per question to the shared GameResults.quizAnswers list, and a correct pick disables the
 * options and posts nextQuestion one second later. nextQuestion finds the next index from
 * correctCount + wrongCount, and after the tenth question showQuestion passes the counts to
 * ShowScoreSquareRootActivity through GameResults. The settings dialog can replace the root range
 * and restart the round, and background music is rebuilt on each resume.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.ResultEntry;
import com.daltatro.math.games.kids.learning.binding.QuizSquareRootBinding;

import java.util.ArrayList;
import java.util.Random;

/**
 * Ten-question square quiz: each question shows a root and asks for its square among four options,
 * with the answer log kept in GameResults.quizAnswers for the score screen.
 */
public class QuizSquareRootActivity extends AppCompatActivity {
    // Generated questions
    ArrayList<ResultEntry> questions = new ArrayList<>();
    //Minimum  and Maximum Value For generate Square
    int minValue = 1, maxValue = 20,upperBound=30;
    /**
     * Read only when generateQuestions shows its first entry, and reset to 0 on restart; later
     * questions are found from correctCount + wrongCount instead.
     */
    int questionIndex = 0;
    // Current question and whether it has already been answered
    ResultEntry currentQuestion;
    /**
     * Set by the first pick on a question and cleared by showQuestion, so each question adds
     * exactly one to the counters and one entry to the log, however many options are clicked.
     */
    Boolean answered = false;
    //For counting correct answer and wrong answer
    int correctCount = 0, wrongCount = 0;
    //Range chosen in the settings dialog
    int minSetting=0,maxSetting=20;
    //Media View for play back sound and correct and wrong answer sound
    MediaPlayer backgroundMusic,correctSound,wrongSound,backButtonSound;
    //Interstitial ad
    private InterstitialAd interstitialAd;
    /**
     * Bound to the main looper so the delayed nextQuestion runs on the UI thread; onDestroy clears
     * it so no question is shown after the screen is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    QuizSquareRootBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  QuizSquareRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Load Banner Ad
        loadBannerAd();
        // The log is static and shared with the score screen, so entries from an earlier round are
        // dropped before new ones are added.
        GameResults.quizAnswers.clear();
        // generateQuestions also displays the first question, so the binding must already be
        // inflated and set as content here.
        generateQuestions();
        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(this::onBackButtonClick);
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);

        // The four handlers differ only in which option view they read and recolor.
        binding.option1.setOnClickListener(this::onOption1Click);
        binding.option2.setOnClickListener(this::onOption2Click);
        binding.option3.setOnClickListener(this::onOption3Click);
        binding.option4.setOnClickListener(this::onOption4Click);
    }

    private void onBackButtonClick (View v){
        if (backButtonSound!=null) backButtonSound.start();
        showInterstitialAd();
        finish();
    }
    private void onSettingsClick(View view) {
        showSettingsDialog();
    }
    private void onOption1Click(View v){
        // The pick is judged by comparing the option's visible text with the string form of the
        // current entry's correct answer, so the match is purely textual; the background is
        // recolored after the answer handler has run.
        if (binding.option1.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            onCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            // A wrong pick leaves the options enabled, so the player can keep choosing on the same
            // question; the red background stays until showQuestion resets all four.
            onWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }
    private void onOption2Click(View v){
        if (binding.option2.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            onCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            onWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }
    private void onOption3Click(View v){
        if (binding.option3.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            onCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            onWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }
    private void onOption4Click(View v){
        if (binding.option4.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            onCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            onWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String select) {
        //count the wrong answer only once per question, even on repeated clicks
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // The sound plays on every wrong click, but only the first pick on a question logs an
            // entry, and that entry records the clicked text as the selection.
            GameResults.quizAnswers.add(new ResultEntry(currentQuestion.getDigit1(), currentQuestion.getDigit2(), currentQuestion.getOption1(), currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getCorrectAnswer(), currentQuestion.getType(), currentQuestion.getAnswer(), select));
            answered = true;
        }
    }
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String select) {
        correctSound.start();
        // Counted and logged only when no wrong pick came first on this question.
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount+"");
            // The logged selection here is the entry's own answer value rather than the clicked
            // text.
            GameResults.quizAnswers.add(new ResultEntry(currentQuestion.getDigit1(), currentQuestion.getDigit2(), currentQuestion.getOption1(), currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getCorrectAnswer(), currentQuestion.getType(), currentQuestion.getAnswer(), currentQuestion.getAnswer()));
            answered = true;
        }
        // Either way the options are disabled, so this is the question's only correct click and
        // the next question is scheduled once; the one-second delay leaves the green highlight
        // visible before it is replaced.
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);
        handler.postDelayed(this::nextQuestion, 1000);
    }
    private void generateQuestions() {
        //Generate 10 questions
        for (int index = 0; index < 10; index++) {
            // The root is uniform over minValue..maxValue inclusive; with the defaults 1 and 20,
            // nextInt(20) gives 0..19, which is shifted to 1..20.
            int root = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int answerIndex = new Random().nextInt(4);
            new Random().nextInt(2);
            int answer = (int)Math.pow(root, 2);
            // Example: root 7 gives answer 49 and upperBound 99, so the wrong options are drawn
            // from 0..98.
            upperBound=answer+50;
            int wrong1;
            int wrong2;
            int wrong3;
            //Pick three different wrong options
            do {
                wrong1 = new Random().nextInt(upperBound);
                wrong2 = new Random().nextInt(upperBound);
                wrong3 = new Random().nextInt(upperBound);
            } while (wrong1 == answer || wrong2 == answer || wrong3 == answer || wrong1 == wrong2 || wrong1 == wrong3 || wrong2 == wrong3);
            // answerIndex chooses which slot holds the answer, and the wrong values fill the other
            // three; each entry also carries root and answer as strings, the type "digit_1", and
            // an empty string in the slot that onWrongAnswer fills with the picked text.
            if (answerIndex==0){
                questions.add(new ResultEntry("?", "√", answer + "", wrong1 + "", wrong2 + "", wrong3 + "", root + "", "digit_1", answer + "",""));
            }else if (answerIndex==1){
                questions.add(new ResultEntry("?", "√", wrong1 + "", answer + "", wrong2 + "", wrong3 + "", root + "", "digit_1", answer + "",""));
            }else if (answerIndex==2){
                questions.add(new ResultEntry("?", "√", wrong2 + "", wrong1 + "", answer + "", wrong3 + "", root + "", "digit_1", answer + "",""));
            }else if (answerIndex==3){
                questions.add(new ResultEntry("?", "√", wrong2 + "", wrong1 + "", wrong3 + "", answer + "", root + "", "digit_1", answer + "",""));
            }else if (answerIndex==4){
                questions.add(new ResultEntry("?", "√", answer + "", wrong1 + "", wrong2 + "", wrong3 + "", root + "", "digit_1", answer + "",""));
            }

            //Show first question
            if (index == 9) showQuestion(questionIndex);
        }
    }
    private void nextQuestion() {
        // Each finished question adds one to exactly one counter, so the sum is the index of the
        // next question. After 2 correct and 1 wrong it is 3, shown as "4 / 10"; after the tenth
        // it is 10, showQuestion opens the score screen and the label is left unchanged.
        int currentIndex = correctCount + wrongCount;
        showQuestion(currentIndex);
        if ((currentIndex + 1) <= 10) {
            binding.score.setText((currentIndex + 1) + " / 10");
        }
    }
    private void showSettingsDialog() {
        // Full-screen dialog; with cancelable turned off the back key does not close it, so it is
        // left through the close icon or the OK button.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox applySetting = dialog.findViewById(R.id.checkbox_max_min_alert);

        SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minimumTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView maximumTextView = dialog.findViewById(R.id.maximum_textView);
        TextView ok=dialog.findViewById(R.id.ok_min_max_alert);


        // The range can be changed only after the checkbox is ticked, which enables both bars.
        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);
        closeAlert.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        applySetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }
        });
        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                minimumTextView.setText(""+i);
                minSetting=i;
                // A minimum at or above the current maximum snaps back to 0; setProgress fires
                // this listener again with 0, which also resets minSetting. Example: with maximum
                // 20, dragging the minimum to 24 ends at 0.
                if (i>=maxSetting){
                    minimumSeekBar.setProgress(0);
                    minimumTextView.setText("0");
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maximumTextView.setText(""+i);
                maxSetting=i;
                // Lowering the maximum to or below the stored minimum resets the minimum to 0,
                // which keeps minSetting below maxSetting whenever the maximum is above 0.
                if (minSetting>=i) {
                    minSetting=0;
                    minimumSeekBar.setProgress(0);
                    minimumTextView.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ok.setOnClickListener(view -> applySettings(applySetting,dialog,view));
        dialog.show();
    }
    private void applySettings(CheckBox applySetting, Dialog dialog, View view) {
        // OK applies the range and restarts the round only when the checkbox is ticked; in both
        // cases the dialog closes.
        if (applySetting.isChecked()){
            minValue=minSetting;
            maxValue=maxSetting;
            // Clearing is needed because generateQuestions appends to the list and showQuestion
            // starts again from index 0.
            questions.clear();
            upperBound=maxValue+10;
            questionIndex=0;
            answered=false;
            correctCount=0;
            wrongCount=0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            // The shared log is emptied so answers from the abandoned round do not reach the score
            // screen.
            GameResults.quizAnswers.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();

    }
    private void loadBannerAd() {
        // Create an ad request.
        AdView adView = binding.adView;
        // Initialization runs asynchronously with an empty completion callback, and the banner
        // request follows at once without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {});
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks set interstitialAd to the loaded ad or to null, which is the field
        // showInterstitialAd checks.
        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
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
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Indexes 0..9 display an entry; any higher index ends the round.
        if (index < 10) {
            // The last correct pick disabled the options, so they are turned back on here, and
            // their default backgrounds and the answered flag are restored with them.
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(questions.get(index).getDigit1() + "");
            binding.digit2.setText(questions.get(index).getDigit2() + "");
            binding.option1.setText(questions.get(index).getOption1() + "");
            binding.option2.setText(questions.get(index).getOption2() + "");
            binding.option3.setText(questions.get(index).getOption3() + "");
            binding.option4.setText(questions.get(index).getOption4() + "");
            binding.answer.setText(questions.get(index).getAnswer() + "");
            currentQuestion = questions.get(index);
            answered = false;

            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.option_4_back));


        } else {
            showScore();
        }
    }
    private void showInterstitialAd() {
        // Shows the ad only if one has finished loading, then always requests another, so a later
        // call may find one ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }
    private void showScore() {
        // The score screen reads these static fields; mode "QuizActivity" selects the quiz log
        // adapter and the replay target there.
        GameResults.correctCount = correctCount;
        GameResults.wrongCount = wrongCount;
        GameResults.mode = "QuizActivity";
        Intent intent = new Intent(this, ShowScoreSquareRootActivity.class);
        startActivity(intent);
        // Finishing removes the quiz from the back stack.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending nextQuestion so it cannot update views or start the score screen after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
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
        // Only stopped; onResume releases it and creates a fresh player.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume after the previous one is released.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when the track cannot be prepared, so playback starts
        // only on success.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
