/*
 * Runs a ten-question multiplication practice round with four answer buttons, counts right and
 * wrong first taps, and passes the totals and per-question answer records to ShowScoreMulActivity
 * through the static GameStats fields. generateQuestions fills the question list and shows the
 * first question. Each option listener compares the tapped text with the answer and calls
 * handleCorrectAnswer or handleWrongAnswer, and a correct tap schedules nextQuestion on the shared
 * Handler one second later. The sum of correctCount and wrongCount doubles as the index of the
 * next question, so each question must add exactly one to that sum. A settings dialog can change
 * the factor range and restart the round, and the ads and sound players follow the activity
 * lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MultiplyQuestion;
import com.daltatro.math.games.kids.learning.binding.PracticeMulBinding;

import java.util.ArrayList;
import java.util.Random;

public class PracticeMulActivity extends AppCompatActivity {
    /**
     * Inflated in onCreate before generateQuestions runs, because the last loop pass of
     * generateQuestions writes the first question into these views.
     */
    PracticeMulBinding binding;

    /**
     * Holds the ten questions of the current round, indexed 0 to 9. applySettings clears it before
     * generating a new set, so it never holds more than one round.
     */
    ArrayList<MultiplyQuestion> questions = new ArrayList<>();

    /**
     * Sound-effect players created in onCreate and released in onDestroy. The music player is
     * created in onResume instead.
     */
    MediaPlayer backSound;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backgroundMusic;

    /**
     * The question now on screen, which the option listeners check taps against. It is set only by
     * showQuestion.
     */
    MultiplyQuestion currentQuestion;

    /**
     * Inclusive bounds for both factors. With the defaults 1 and 20, each factor is drawn from
     * nextInt(20) + 1, which gives 1 to 20.
     */
    int minValue = 1;
    int maxValue = 20;
    /**
     * Exclusive upper bound for the wrong options. The default 500 is above the largest default
     * product, 20 * 20 = 400.
     */
    int numberRange = 500;

    /**
     * Used only as the index of the first question shown and reset by applySettings. Later
     * questions are indexed by the answer counts.
     */
    int questionIndex = 0;
    /**
     * True once the current question has had its first tap scored. It stops repeat taps from
     * changing the counts or adding more answer records.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;

    /**
     * Values picked in the settings dialog. They reach minValue and maxValue only when OK is
     * pressed with the checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;

    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Runs the delayed nextQuestion calls. Its pending callbacks are removed on back press and in
     * onDestroy.
     */
    private final Handler handler = new Handler();





//    basic data about response of user to every question

    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String selectedAnswer) {
        // The sound plays on every wrong tap, but only the first tap on a question is counted and
        // recorded. The options stay enabled, so the child can keep trying until the right one
        // moves the round on.
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            GameStats.multiplyAnswers.add(new AnswerRecord(currentQuestion.getFirstFactor(), currentQuestion.getSecondFactor(), selectedAnswer, currentQuestion.getAnswer()));
            answered = true;
        }

    }

    /**
     * Unlike a wrong tap, a correct tap always ends the question. If a wrong tap was already
     * scored, answered is true, so nothing more is counted, but the round still advances.
     */
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String selectedAnswer) {
        correctSound.start();
            if (!answered) {
                correctCount++;
                binding.trueScore.setText(correctCount + "");
                GameStats.multiplyAnswers.add(new AnswerRecord(currentQuestion.getFirstFactor(), currentQuestion.getSecondFactor(), selectedAnswer, currentQuestion.getAnswer()));
                answered = true;
            }

            // Disabling the options blocks further taps during the one-second delay, so
            // nextQuestion cannot be scheduled twice for one question.
            binding.option1.setEnabled(false);
            binding.option2.setEnabled(false);
            binding.option3.setEnabled(false);
            binding.option4.setEnabled(false);
            // The delay keeps the green highlight visible before showQuestion resets the option
            // backgrounds.
            handler.postDelayed(this::nextQuestion, 1000);
    }


// generating every question ,both options and right answer---

    private void generateQuestions()
    {
        // Builds exactly ten questions, matching the hard-coded limit of 10 in showQuestion and
        // nextQuestion.
        for(int i=0;i<10;i++) {

            // nextInt(max - min + 1) + min gives an inclusive range. For example, with min 2 and
            // max 12 this is nextInt(11) + 2, so 2 to 12.
            int num1 = new Random().nextInt((maxValue-minValue) +1)+minValue;

            int num2 = new Random().nextInt((maxValue-minValue) +1)+minValue;

            // Chooses the slot, 0 to 3, where the correct product is placed among the four
            // options.
            int correct_position = new Random().nextInt(5-1);
            int correct_answer = num1*num2;

            int a = 0;
            int b = 0;
            int c = 0;

            // Draws again until the three wrong options differ from one another and from the
            // product, so the four buttons never show the same value twice. For example, with
            // product 12, a draw of 12, 40, 40 is rejected and the loop runs again.
            do {
                a = new Random().nextInt(numberRange);
                b = new Random().nextInt(numberRange);
                c = new Random().nextInt(numberRange);
            }while (a==correct_answer || b==correct_answer || c==correct_answer || a==b || a==c || b==c);

            // Each branch puts the correct product in option slot correct_position + 1 and fills
            // the other slots with a, b and c in order. The last argument is always the answer,
            // which the listeners compare against as text.
            if(correct_position==0 )
            {
                questions.add(new MultiplyQuestion(num1+"",num2+"",correct_answer+"",a+"",b+"",c+"",correct_answer+""));
            }
            else if(correct_position==1)
            {
                questions.add(new MultiplyQuestion(num1+"",num2+"",a+"",correct_answer+"",b+"",c+"",correct_answer+""));
            }
            else if(correct_position==2)
            {
                questions.add(new MultiplyQuestion(num1+"",num2+"",a+"",b+"",correct_answer+"",c+"",correct_answer+""));
            }
            else if(correct_position==3)
            {
                questions.add(new MultiplyQuestion(num1+"",num2+"",a+"",b+"",c+"",correct_answer+"",correct_answer+""));
            }
            else if(correct_position==4)
            {
                questions.add(new MultiplyQuestion(num1+"",num2+"",correct_answer+"",a+"",b+"",c+"",correct_answer+""));
            }

            // The first question is shown only after all ten are built, because showQuestion reads
            // from the list.
            if(i==9)
            {
                showQuestion(questionIndex);
            }
        }
    }


// go to next question if answer is correct--

    private void nextQuestion() {
        // go to next question...

        int answeredCount = (correctCount+wrongCount);
        // Each question adds exactly one to correctCount + wrongCount, through its first scored
        // tap, so this sum is the zero-based index of the next question. After the last question
        // the sum is 10, and showQuestion opens the score screen.
        showQuestion(answeredCount);
        // After the tenth question answeredCount is 10 and showQuestion has already opened the score
        // screen, so the counter text is left alone.
        if((answeredCount+1)<=10) {
            binding.score.setText((answeredCount + 1) + " / 10");
        }
    }


// set click listeners---

    private void initListeners() {
        // Removing pending callbacks stops a queued nextQuestion from running after finish, which
        // could otherwise open the score screen or update views that are closing.
        binding.backButton.setOnClickListener(v -> {

            // to go to back screen....

            if (backSound != null) {
                backSound.start();
            }
            showInterstitialAd();
            handler.removeCallbacksAndMessages(null);
            finish();
        });



// to show settings dialog---

            binding.settingAlert.setOnClickListener(v -> {
                // show alert dialog to set max and min value of number
                Dialog dialog = new Dialog(PracticeMulActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
                // A new dialog and new listeners are created on every tap of the settings button.
                // Its seek bars write to the activity fields selectedMin and selectedMax.
                dialog.setContentView(R.layout.set_max_min_alert);
                dialog.setCanceledOnTouchOutside(true);
                // With cancelable set to false, the back key does not close the dialog, so it
                // closes through the close icon or OK.
                dialog.setCancelable(false);
                ImageView close_btn = dialog.findViewById(R.id.close_alert_max_min);
                CheckBox checkbox = dialog.findViewById(R.id.checkbox_max_min_alert);
                SeekBar minimum_seekBar = dialog.findViewById(R.id.minimum_seekBar);
                SeekBar maximum_seekBar = dialog.findViewById(R.id.maximum_seekBar);
                TextView minimum_value = dialog.findViewById(R.id.mimimum_textView);
                TextView maximum_value = dialog.findViewById(R.id.maximum_textView);
                TextView ok_btn = dialog.findViewById(R.id.ok_min_max_alert);

                // The seek bars start disabled and are enabled only while the checkbox is ticked,
                // which is also the condition applySettings uses to apply the values.
                minimum_seekBar.setEnabled(false);
                maximum_seekBar.setEnabled(false);

                //close dialog
                close_btn.setOnClickListener(v1 -> {
                    dialog.cancel();
                    dialog.dismiss();
                });

                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        minimum_seekBar.setEnabled(isChecked);
                        maximum_seekBar.setEnabled(isChecked);
                    }
                });

                // The minimum must stay below the maximum. If it reaches or passes selectedMax, it
                // is snapped back to 0. For example, with max 10, dragging min to 10 resets it to
                // 0, and the setProgress(0) call runs this listener again, which stores 0 in
                // selectedMin.
                minimum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        minimum_value.setText(progress+"");
                        selectedMin = progress;
                        if(progress >= selectedMax)
                        {
                            minimum_seekBar.setProgress(0);
                            minimum_value.setText("0");
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // Lowering the maximum to or below the current minimum resets the minimum to 0.
                // For example, with min 8, moving max to 5 leaves min 0 and max 5.
                maximum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        maximum_value.setText(progress+"");
                        selectedMax = progress;
                        if(selectedMin >= progress)
                        {
                            selectedMin = 0;
                            minimum_seekBar.setProgress(0);
                            minimum_value.setText("0");
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

//To perform settings of seekbars---

                ok_btn.setOnClickListener(
                        v1 -> {


                            // With the checkbox unticked, OK only closes the dialog, and the
                            // current round continues unchanged.
                            applySettings(checkbox,dialog,v1);

                        }
                );
                dialog.show();

            });

// to check answer for every option---


            binding.option1.setOnClickListener(v -> {
                // Option text and answer are compared as strings. Both come from the same
                // integer-to-string conversion in generateQuestions, so equal numbers give equal
                // text.
                if(binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString()))
                {
                    // right answer
                    handleCorrectAnswer(binding.option1.getText().toString());
                    binding.option1.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.true_green_layout_back));
                }
                else{
                    // wrong answer
                    handleWrongAnswer(binding.option1.getText().toString());
                    binding.option1.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.false_red_layout_back));
                }
            });

            binding.option2.setOnClickListener(v -> {
                if(binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString()))
                {
                    // right answer
                    handleCorrectAnswer(binding.option2.getText().toString());
                    binding.option2.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.true_green_layout_back));

                }
                else{
                    // wrong answer
                    handleWrongAnswer(binding.option2.getText().toString());
                    binding.option2.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.false_red_layout_back));

                }
            });

            binding.option3.setOnClickListener(v -> {
                if(binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString()))
                {
                    // right answer
                    handleCorrectAnswer(binding.option3.getText().toString());
                    binding.option3.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.true_green_layout_back));

                }
                else{
                    // wrong answer
                    handleWrongAnswer(binding.option3.getText().toString());
                    binding.option3.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.false_red_layout_back));

                }
            });

            binding.option4.setOnClickListener(v -> {
                if(binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString()))
                {
                    // right answer
                    handleCorrectAnswer(binding.option4.getText().toString());
                    binding.option4.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.true_green_layout_back));
                }
                else{
                    // wrong answer
                    handleWrongAnswer(binding.option4.getText().toString());
                    binding.option4.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.false_red_layout_back));

                }
            });
        }



        /**
         * Restarts the round with the chosen range. Scores, on-screen counters and the shared
         * answer list are all reset before generateQuestions shows question 1 again.
         */
        private void applySettings(CheckBox checkbox , Dialog dialog , View v1)
        {
            if(checkbox.isChecked())
            {
                minValue = selectedMin;
                maxValue = selectedMax;

                questions.clear();
                // The distractor range grows with the largest possible product. Example: min 2 and
                // max 12 give 12*12+100 = 244, so distractors fall in 0 to 243 while the products
                // are at most 144.
                numberRange = (maxValue*maxValue)+100;
                questionIndex=0;
                answered = false;
                correctCount=0;
                wrongCount=0;
                binding.trueScore.setText("0");
                binding.falseScore.setText("0");
                binding.score.setText(" 1"+" / "+"10");
                // The answer records belong to one round, so the old round's records are dropped
                // before the new round's answers are added.
                GameStats.multiplyAnswers.clear();
                generateQuestions();
            }
            dialog.cancel();
            dialog.dismiss();
        }

// loading banner ad----

        private void loadBannerAd()
        {
            AdView adView;
            adView = binding.adView;
            // The initialization callback does nothing, and the banner request is sent right after
            // the call returns.
            MobileAds.initialize(this, initializationStatus -> {
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }


// load interstitial ad---
        private void loadInterstitialAd()
        {
            AdRequest adRequest = new AdRequest.Builder().build();


            // Loading is asynchronous. interstitialAd becomes usable only when onAdLoaded runs, so
            // showing one right after this call finds the earlier value.
            InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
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


// to show question to user---

    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionNum) {
        // here, if there is more questions to ask

        if(questionNum<10) {
            // Re-enables the options that handleCorrectAnswer disabled and resets answered, so the
            // new question accepts one scored tap.
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(questions.get(questionNum).getFirstFactor() + "");
            binding.digit2.setText(questions.get(questionNum).getSecondFactor() + "");
            binding.option1.setText(questions.get(questionNum).getOption1() + "");
            binding.option2.setText(questions.get(questionNum).getOption2() + "");
            binding.option3.setText(questions.get(questionNum).getOption3() + "");
            binding.option4.setText(questions.get(questionNum).getOption4() + "");

            currentQuestion = questions.get(questionNum);

            answered = false;

            // Restores each option's own background, which removes the green or red highlight left
            // from the previous question.
            binding.option1.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(PracticeMulActivity.this,R.drawable.option_4_back));

        }

        else {
            //else , questions over now goto score screen..

            openScoreScreen();
        }
    }

// to show interstitial ad----
    private void showInterstitialAd()
    {
        // If no ad has loaded yet, nothing is shown, and the back press still finishes the
        // activity.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new load is requested after every show attempt, so a later call may find a ready ad.
        loadInterstitialAd();

    }


// to go to score screen----
    private void openScoreScreen()
    {
        // The counts and game type are stored in static GameStats fields before the score activity
        // starts. finish then removes this activity, so going back from the score screen does not
        // return to a finished round.
        GameStats.correctCount = correctCount;
        GameStats.wrongCount = wrongCount;
        GameStats.gameType = "Practice";
        Intent intent = new Intent(PracticeMulActivity.this, ShowScoreMulActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=PracticeMulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        GameStats.multiplyAnswers.clear();
        // The shared answer list is cleared first, so records from an earlier game are not carried
        // into this one.
        generateQuestions();
        loadInterstitialAd();
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        initListeners();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending nextQuestion calls are dropped before the players are released, so none of them
        // runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Releases the music player and the sound-effect players, and clears the references.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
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
        // The music is stopped on pause. onResume releases this stopped player and creates a new
        // one, instead of restarting it.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }


//initialize background music on resume

    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        // MediaPlayer.create can return null, which is why the looping setup and start are
        // guarded.
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if(backgroundMusic != null)
        {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }

    }
}
