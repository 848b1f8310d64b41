/*
 * Runs a timed true-or-false division quiz of ten questions, each showing a dividend, a divisor
 * and a proposed quotient that the player marks with one of two option layouts. onCreate builds
 * the question list and shows the first question, which starts a 21-second countdown that repaints
 * ten time slots every two seconds and, when it runs out, counts the question as wrong and moves
 * on. Answers update correctCount and wrongCount, whose sum is the index of the next question, and
 * each first response is appended to GameState.answerRecords. A settings dialog pauses the
 * countdown and can rebuild the quiz with a new operand range; after the tenth question the counts
 * go to GameState and the score screen opens.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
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
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeDivisionBinding;
import com.daltatro.math.games.kids.learning.activities.Division.model.DivisionQuestion;
import com.daltatro.math.games.kids.learning.activities.Division.model.LabeledItem;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds quiz state in plain fields shared by the tap handlers, the countdown callbacks and the
 * settings dialog, all of which run on the main thread.
 */
public class PlayWithTimeDivisionActivity extends AppCompatActivity {

    PlayWithTimeDivisionBinding binding;
    /**
     * The ten generated questions, indexed by correctCount + wrongCount; onApplySettings clears
     * and refills it.
     */
    ArrayList<DivisionQuestion> questions = new ArrayList<>();
    /**
     * Inclusive range for both operands; a question's dividend is their product, so with the
     * defaults it lies between 1 and 400.
     */
    int minValue = 1;
    int maxValue = 20;
    /**
     * Exclusive upper bound for the value shown on a False question; onApplySettings recomputes it
     * as minValue * maxValue + 100.
     */
    int randomBound = 200;

    /**
     * Only ever set to 0 in this class, so generateQuestions always ends by showing the first
     * question.
     */
    int questionIndex =0;
    /**
     * True once the current question has a recorded result, so only the first response per
     * question changes a count or appends a record; showQuestion clears it.
     */
    Boolean answered=false;
    int correctCount =0;
    int wrongCount =0;

    /**
     * Set by showQuestion and read by the option handlers and answer records; it is non-null from
     * onCreate on, because generateQuestions shows the first question.
     */
    DivisionQuestion currentQuestion;

    MediaPlayer wrongSound;
    MediaPlayer correctSound;
            MediaPlayer backgroundMusic;

    MediaPlayer backButtonSound;

    private InterstitialAd interstitialAd;

    /**
     * Seek bar values picked in the settings dialog; they reach minValue and maxValue only when OK
     * is pressed with the box ticked, and they keep their values between dialog openings.
     */
    int selectedMin =0;
    int selectedMax =20;

    private CountDownTimer countDownTimer;
    /**
     * Whole seconds remaining, written on each tick so that closing the settings dialog can
     * restart the countdown from that point.
     */
    long secondsLeft=0;
    /**
     * Set while the settings dialog is open so that onResume does not restart the paused countdown
     * behind it.
     */
    boolean settingsOpen=false;
    /**
     * Main-thread handler carrying the delayed advance after a correct answer; its queue is
     * cleared on back and on destroy so no advance runs after the activity is finished.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayWithTimeDivisionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        initBannerAd();


        // Records from a previous game are dropped before the first question is built, since the
        // lists live in GameState rather than in this activity.
        GameState.questionRecords.clear();
        GameState.answerRecords.clear();

        // Must come after the binding is set, because it ends by showing the first question and
        // starting its countdown.
        generateQuestions();


        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);



        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(v -> {
           onBackClicked(v);
        });

        binding.settingAlert.setOnClickListener(v -> {
            onSettingsClicked(v);
        });

        binding.trueLayout.setOnClickListener(v->{

            onFirstOptionClicked(v);
        });

        binding.falseLayout.setOnClickListener(v->{
           onSecondOptionClicked(v);
        });

    }

    /**
     * Leaving mid-game plays the click and shows an interstitial if one is loaded, then cancels
     * the countdown and any pending advance so neither fires on a finished activity.
     */
    private void onBackClicked(View v) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * The countdown is cancelled, not paused: the remaining time survives only in secondsLeft,
     * which onDialogClosed uses to build a new timer.
     */
    private void onSettingsClicked(View v) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        settingsOpen=true;
        showSettingsDialog();
    }

    /**
     * Compares the trueTextXml label with the question's correct option; the layout turns green on
     * a match and red otherwise.
     */
    private void onFirstOptionClicked(View v) {
        if(binding.trueTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())){

            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }
        else
        {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check as the first option, made against the falseTextXml label and painting
     * falseLayout.
     */
    private void onSecondOptionClicked(View v) {
        if(binding.falseTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())){

            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }
        else
        {
            onWrongAnswer(binding.answer.getText().toString());

            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    /**
     * Plays the wrong sound on every call but counts and records only the first response to the
     * question. It neither locks the options nor posts an advance, so after a wrong tap the
     * question stays until the other option is tapped or the countdown finishes.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String  answer) {


        wrongSound.start();
        if(!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);

            GameState.answerRecords.add(new LabeledItem(currentQuestion,"false"));
            answered=true;
        }

    }
    /**
     * Plays the correct sound and counts the answer as correct only if the question has no result
     * yet. Even when a wrong tap came first, a correct tap still locks the options and schedules
     * the advance, so the player moves on without a second count.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String  answer) {


        correctSound.start();

        if(!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            GameState.answerRecords.add(new LabeledItem(currentQuestion, "true"));
            answered=true;
        }
        // The options stay locked until showQuestion, so a second tap cannot post another advance.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        // The one-second delay lets the green highlight and sound play before nextQuestion reads
        // the updated counts.
        handler.postDelayed(() -> nextQuestion(), 1000);





    }


    // Builds ten division questions, each showing either the true quotient or a random value.
    private void generateQuestions() {
        // Appends to questions without clearing it; onApplySettings clears the list before calling
        // this again.
        for (int i = 0; i < 10; i++) {
            int operand1 = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int operand2 = new Random().nextInt(maxValue - minValue + 1) + minValue;
            // nextInt(2) yields only 0 or 1, so True and False questions are picked with equal
            // odds.
            int labelIndex = new Random().nextInt(2);
          // The shown value for a "False" question is drawn from 0 up to randomBound minus one and
          // redrawn until it differs from the real quotient operand1.
          int anotherValue;
          do {
              anotherValue =  new Random().nextInt(randomBound);
          } while (anotherValue == operand1);
            // Worked example with the default range 1 to 20: operand1 = 6 and operand2 = 4 give
            // dividend 24 and divisor 4; a True question shows 6, while a False one shows a value
            // such as 137, anything from 0 to 199 except 6. The last argument always carries the
            // real quotient operand1.
            int dividend = operand1 * operand2;

            if (labelIndex == 0) {
                questions.add(new DivisionQuestion(dividend+"", operand2+"", operand1+"", "True",operand1+""));
            }
            else if (labelIndex == 1)
            {
                questions.add(new DivisionQuestion(dividend+"", operand2+"", anotherValue+"", "False",operand1+""));

            }
            else if(labelIndex == 2)
            {
                questions.add(new DivisionQuestion(dividend+"", operand2+"", operand1+"", "True",operand1+""));

            }


            // Once the tenth question is added, the question at questionIndex is shown, which also
            // starts its countdown.
            if(i  == 9) {
                showQuestion(questionIndex);
            }
        }


    }


    /**
     * The count of answered questions doubles as the next index: after 3 correct and 1 wrong it
     * shows questions.get(4) and labels it 5 / 10. At index 10 showQuestion opens the score screen
     * instead, and the score check skips writing 11 / 10.
     */
    private void nextQuestion() {

        int index = correctCount + wrongCount;

        showQuestion(index);

        int score = index +1;
        if (score <=10) {

            binding.score.setText(score+" / 10");
        }
    }


    /**
     * Initializes the ads SDK and requests a banner for the adView in the layout; the
     * initialization callback is left empty.
     */
    private void initBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Loads one interstitial into the interstitialAd field asynchronously; a failed load leaves
     * the field null, and showInterstitialAd then only logs.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,new InterstitialAdLoadCallback() {



            @Override

            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError){

                Log.d("ContentValues",loadAdError.toString());

                interstitialAd=null;
            }



            @Override

            public void onAdLoaded(@NonNull InterstitialAd ad){
               interstitialAd = ad;
               Log.i("ContentValues","onAdLoaded");
            }

        });

    }

    /**
     * Builds a full-screen dialog with two seek bars for the operand range. The bars stay disabled
     * until the checkbox is ticked, and the listeners keep selectedMin below selectedMax by
     * resetting the minimum to 0 whenever the two would meet or cross.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) stops the back key from cancelling the dialog, leaving the close
        // image and OK as the ways out, and each of them clears settingsOpen.
        dialog.setCancelable(false);

        ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox isApplyCheckBox = dialog.findViewById(R.id.checkbox_max_min_alert);

        final SeekBar seekBarMinimum = dialog.findViewById(R.id.minimum_seekBar);
        final SeekBar seekBarMaximum = dialog.findViewById(R.id.maximum_seekBar);
        final TextView TV_minimum = dialog.findViewById(R.id.mimimum_textView);
        final TextView TV_maximum = dialog.findViewById(R.id.maximum_textView);
        final TextView ok = dialog.findViewById(R.id.ok_min_max_alert);

        seekBarMinimum.setEnabled(false);
        seekBarMaximum.setEnabled(false);

        closeAlert.setOnClickListener(v -> onDialogClosed(dialog, v));

        // Ticking the box only enables the bars; nothing is applied until OK.
        isApplyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                seekBarMinimum.setEnabled(isChecked);
                seekBarMaximum.setEnabled(isChecked);
            }
        });

        seekBarMinimum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TV_minimum.setText("" + progress);
                selectedMin = progress;
                // Example: with selectedMax 15, dragging the minimum to 15 snaps the bar back to
                // 0. setProgress calls this listener again with progress 0, and that second call
                // is what puts 0 into selectedMin.
                if (progress >= selectedMax) {
                    seekBarMinimum.setProgress(0);
                    TV_minimum.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        seekBarMaximum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TV_maximum.setText("" + progress);
                selectedMax = progress;
                // Lowering the maximum to or below the current minimum drops the minimum to 0;
                // with min 10, moving max to 8 leaves min 0 and max 8.
                if (selectedMin >= progress) {
                    selectedMin = 0;
                    seekBarMinimum.setProgress(0);
                    TV_minimum.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        ok.setOnClickListener(v -> onApplySettings(isApplyCheckBox, dialog, v));

        dialog.show();
    }

    /**
     * Resumes the countdown with a fresh timer built from the whole seconds last seen in onTick,
     * so any fraction of a second is lost: with secondsLeft 13 the new timer runs 13000 ms and the
     * slots continue from the same two-second band.
     */
    private void onDialogClosed(Dialog dialog, View v) {
        if (countDownTimer != null) {
            startTimer(Math.toIntExact(secondsLeft) *1000, 2000);
        }
        settingsOpen=false;
        dialog.cancel();
        dialog.dismiss();
    }

    private void onApplySettings(CheckBox isApplyCheckBox, Dialog dialog, View v) {
        if (isApplyCheckBox.isChecked()) {
            // Clamps the chosen range: a minimum of 0 becomes 1 and a maximum below the minimum is
            // raised to it, so selectedMin 0 and selectedMax 0 give the range 1 to 1, while 5 and
            // 15 give 5 to 15 with randomBound 175.
            minValue = Math.max(1, selectedMin);
            maxValue = Math.max(minValue, selectedMax);
            questions.clear();
            // Since minValue is at least 1, the bound always exceeds maxValue, so the redraw loop
            // in generateQuestions can find a value other than operand1; the range 1 to 1 gives
            // 101, allowing values 0 to 100.
            randomBound = (minValue * maxValue) + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameState.questionRecords.clear();
            GameState.answerRecords.clear();
            // Regenerating shows question 0, which starts a full 21-second countdown, so this
            // branch does not resume the old timer.
            generateQuestions();
            settingsOpen=false;
            dialog.cancel();
            dialog.dismiss();
        } else {
            // Without the box ticked, OK resumes the countdown like the close button.
            onDialogClosed(dialog, v);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.digit1.setText(questions.get(index).getDividend() + "");
            binding.digit2.setText(questions.get(index).getDivisor() + "");
            binding.answer.setText(questions.get(index).getShownAnswer() + "");
            currentQuestion = questions.get(index);
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);

            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));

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


            answered = false;

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // With 21000 ms and a 2000 ms interval, the first tick arrives at about 21 seconds
            // left and later ones roughly every two seconds, each repainting the slots.
            startTimer(21000, 2000);
        } else {
            openScoreScreen();
        }
    }




    /**
     * Shows the loaded interstitial if there is one, and in either case starts loading the next.
     */
    private  void showInterstitialAd()
    {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd();
    }

    /**
     * Publishes the final counts and the mode through GameState static fields before starting
     * ShowScoreDivisionActivity; finish keeps back navigation from returning to the ended quiz.
     */
    private void openScoreScreen() {
        GameState.correctCount = correctCount;
        GameState.wrongCount = wrongCount;
        GameState.gameMode = "TrueFalseWithTime";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, ShowScoreDivisionActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Clears the pending advance and the timer, then releases the background and back-button
     * players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    /**
     * Stops the countdown and the music while the activity is hidden; a stopped player cannot
     * simply start again, which is why onResume replaces it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // CountDownTimer.start counts again from the length the timer was built with, so returning
        // from the background gives the current question its full time again, or the remaining
        // seconds if the timer came from onDialogClosed. This is skipped while settings are open,
        // since closing the dialog resumes it.
        if (countDownTimer != null && !settingsOpen) {
            countDownTimer.start();
        }


         // A new player is created on every resume and starts looping the background music. The
         // previous one is released first.
         if (backgroundMusic != null) {
             backgroundMusic.release();
         }
         backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }

    }

    /**
     * Replaces countDownTimer with a new timer and starts it at once; callers cancel any previous
     * one first.
     */
    private void startTimer(final int totalTime, final int interval) {
        countDownTimer = new CountDownTimer(totalTime, interval) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(final long millisUntilFinished) {
                // Integer division truncates, so 12999 ms left gives 12, which falls in the band
                // that marks time7 to time10 as past.
                long secondsLeft = millisUntilFinished / 1000;
                PlayWithTimeDivisionActivity.this.secondsLeft = secondsLeft;


                // Every two seconds that pass turn one more time slot into past time.
                if (secondsLeft >= 20) {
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
                }
                else if (secondsLeft >=18) {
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

                }
                else if (secondsLeft >=16) {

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


                }
                else if (secondsLeft >=14) {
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

                }
                else if (secondsLeft >=12) {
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

                }
                else if (secondsLeft >=10) {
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


                }
                else if (secondsLeft >=8) {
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


                }
                else if (secondsLeft >=6) {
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

                }
                else if (secondsLeft >=4)
                {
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

                }
                else if (secondsLeft >=2)
                {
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

                }
                else if (secondsLeft >=0)
                {
                    // With under two seconds left all ten slots are past; onFinish follows.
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

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // A timeout counts as a wrong answer only when the question had no result yet,
                // then advances by the same rule as nextQuestion: after 3 correct and 1 wrong, a
                // timeout makes wrongCount 2, shows questions.get(5) and labels it 6 / 10.
                onWrongAnswer(binding.answer.getText().toString());
                int index = correctCount+wrongCount;

                showQuestion(index);

                int score = index +1;
                if (score <=10) {

                    binding.score.setText(score+" / 10");
                }
            }
        }.start();
    }

}
