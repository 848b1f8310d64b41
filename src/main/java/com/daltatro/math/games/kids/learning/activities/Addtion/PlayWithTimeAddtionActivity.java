/*
 * Runs a timed true-or-false addition quiz. Ten questions each show two numbers and a sum, and the
 * player taps the true or false option before a 21-second countdown runs out. generateQuestions
 * fills the list and shows the first question. showQuestion puts a question on screen and restarts
 * the countdown, and both answers and timeouts move on by counting how many questions have been
 * scored so far. Scores and each answer record go to GameState, and after the tenth question the
 * totals go to ShowScoreAdditionActivity. A settings dialog can pause the countdown and, when
 * confirmed, rebuild the whole quiz with a new number range.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeAdditionBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionAnswerPair;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.Question2;

import java.util.ArrayList;
import java.util.Random;

/**
 * All quiz state lives in plain instance fields with no locking. Clicks, the CountDownTimer and
 * the delayed Handler post are all created on the main thread, so their callbacks take turns
 * reading and writing these fields.
 */
public class PlayWithTimeAddtionActivity extends AppCompatActivity {



    /**
     * Short effect players are created in onCreate. backgroundMusic is instead created anew in
     * every onResume and released in onDestroy.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backButtonSound;
    MediaPlayer backgroundMusic;
    /**
     * Set by the load callback when an ad arrives and set to null when loading fails.
     * showInterstitialAd checks it before showing.
     */
    private InterstitialAd interstitialAd;


    /**
     * The ten questions in play order. The number of questions already scored is the index of the
     * one to show next. The list is cleared and refilled when new settings are confirmed.
     */
    ArrayList<Question2> questions = new ArrayList<>();
    /**
     * Inclusive range for both operands. With the defaults 1 and 80, a true sum lies between 2 and
     * 160.
     */
    int minNumber = 1, maxNumber = 80;
    /**
     * Exclusive upper bound for the sum shown in a false statement, so fakeSum runs from 0 to
     * wrongAnswerBound - 1. It becomes minNumber + maxNumber + 100 when settings are confirmed.
     */
    int wrongAnswerBound = 200;
    /**
     * Only ever 0 in this class. showQuestion's parameter of the same name hides this field, so
     * the field only selects the first question at the end of generateQuestions.
     */
    int questionIndex = 0;
    /**
     * Guard so each question is scored once. It is set by the first tap or by the timeout path,
     * and cleared when showQuestion puts up the next question.
     */
    Boolean answered = false;
    /**
     * correctCount + wrongCount is both the number of questions scored and the index of the next
     * question to show.
     */
    int correctCount = 0, wrongCount = 0, minSetting = 0, maxSetting = 20;
    //minSetting is the minimum number the user can enter, maxSetting is the maximum number the user can enter.

    private CountDownTimer countDownTimer;
    private final Handler advanceHandler = new Handler();
    /**
     * Whole seconds remaining, as last reported by onTick. It is used to restart the countdown
     * with the remaining time when the settings dialog is closed.
     */
    long secondsLeft = 0;
    boolean settingsOpen = false;


    /**
     * Set in onCreate before generateQuestions runs, because that call already writes question
     * text into these views.
     */
    PlayWithTimeAdditionBinding binding;

    /**
     * The question on screen. The click handlers check its correct option, and the answer records
     * store it.
     */
    Question2 currentQuestion;




    //called when the user selects the wrong option

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String selectedOption) {

        // The sound plays on every wrong tap, even after the question is scored. Nothing here
        // advances to the next question, so after a wrong tap the question stays up until the
        // countdown's onFinish moves on.
        wrongSound.start();  //plays the wrong sound
        if (!answered) {  //if the user has not answered the current question yet, we go in and update the number of
        //questions the user has answered wrongly
            ++wrongCount; //incrementing the number of wrongly answered questions
            binding.falseScore.setText("" + wrongCount);  //changing the text on the wrong score text view
            // Appends the current question with the string "false" to the shared answer list,
            // keeping the list in answer order.
            GameState.answers.add(new AdditionAnswerPair(currentQuestion, "false"));

            answered = true;  //answered is set to true depicting the user has already answered the current question the user
            // should not be able to answer it again
        }


    }

    //called when the user selects the correct option
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String selectedOption) {

        correctSound.start();  //plays the correct sound
        if (!answered) {  //if the user has not answered the current question yet, we go in and update the number of
        //questions the user has answered correctly
            ++correctCount;   //incrementing the number of correctly answered questions
            binding.trueScore.setText("" + correctCount);  //changing the text on the correct score text view
            GameState.answers.add(new AdditionAnswerPair(currentQuestion, "true"));

            answered = true;  //answered is set to true depicting the user has already answered the current question the user
            // should not be able to answer it again
        }

        // The next question appears one second later, and showQuestion then cancels the running
        // countdown and starts a new one. A further correct tap during that second replaces the
        // pending advance, so the quiz moves on only once.
        advanceHandler.removeCallbacksAndMessages(null);
        advanceHandler.postDelayed(() -> {

            showNextQuestion();  //showing the next question

        }, 1000); //runs the code above after the given delay in milliseconds

    }


    //method used to generate the questions that are shown
    private void generateQuestions() {
        // we run a for loop 10 times so that 10 questions are generated
        for (int i = 0; i < 10; i++) {
            ///The first two lines below generate random numbers between the min and max number (both inclusive).
            int firstNumber = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            // Example with the defaults: nextInt(80) gives 0 to 79, and adding 1 makes 1 to 80.
            // nextInt needs a positive bound, so maxNumber must not be below minNumber.
            int secondNumber = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int ansNumber = firstNumber + secondNumber;


            //firstNumber is the first number in the question that is being generated
            //secondNumber is the second number in the question that is being generated
            //ansNumber stores the correct answer for the question being generated; in this class the correct answer is always equal to the
            //firstNumber + secondNumber(look at the variable above)

            int statementType = new Random().nextInt(2);  //generates random numbers between 0 - 1 inclusive range.
            //if statementType is equal to 0, the correct sum is shown and the statement is true
            // else a random sum is shown and the statement is false

            int fakeSum = new Random().nextInt(wrongAnswerBound); // generates a number between 0 - (wrongAnswerBound-1)
            //This number is shown as the sum when the statement is false


            //here, we go in only if the shown sum is the correct one
            if (statementType == 0) {

                //we add the firstNumber, secondNumber and ansNumber to the questions ArrayList
                //the last parameter keeps track of the correct answer for the specific question. The user never sees the
                // last parameter.

                questions.add(new Question2("" + firstNumber, "" + secondNumber, "" + ansNumber, "True", "" + ansNumber));

            }

            //here, we go in only if the shown sum is the wrong one and that is what fakeSum is used for
            else if (statementType == 1) {


                //we add the firstNumber, secondNumber and fakeSum to the questions ArrayList
                //for example, if  firstNumber = 23, secondNumber = 50 , fakeSum = 30 then the correct answer is 73
                // and the user will have to choose the false option

                // a fakeSum that happens to equal the true sum makes a true statement
                questions.add(new Question2("" + firstNumber, "" + secondNumber, "" + fakeSum, fakeSum == ansNumber ? "True" : "False", "" + ansNumber));

            } else //never reached, nextInt(2) only returns 0 or 1
                if (statementType == 2) {

                    questions.add(new Question2("" + firstNumber, "" + secondNumber, "" + ansNumber, "True", "" + ansNumber));

                }


            //if the condition below is true, then we call showQuestion on the first question
            // note that this(the method calling showQuestion on the first question) is only called on the last iteration of the for loop
            if (i == 9) {
                // Waiting for the last iteration ensures all ten entries exist before index 0 is
                // read. This call also starts the first 21-second countdown.
                showQuestion(questionIndex);
            }


        }

    }


    ///method that shows the next question after the current one was answered
    private void showNextQuestion() {

        int questionNumber = correctCount + wrongCount; //the number of answered questions is the index of the next question
        showQuestion(questionNumber);
        // Example: after three answers the label reads "4 / 10". After the tenth answer,
        // questionNumber is 10 and showQuestion has already opened the results. The label is then
        // left as it was, since 11 is above 10.
        if ((questionNumber + 1) <= 10) {
            binding.score.setText((questionNumber + 1) + " / 10");
        }
    }


    /**
     * Shows an interstitial if one is loaded, plays the back sound, stops the countdown and closes
     * the activity. The timer is set to null so onDestroy skips it.
     */
    private void  onBackClicked(View view) {
        showInterstitialAd();
        if (backButtonSound != null) {
            backButtonSound.start();
        }

        if (countDownTimer != null) {

            countDownTimer.cancel();
            countDownTimer = null;
        }
        advanceHandler.removeCallbacksAndMessages(null);
        finish();
    }


    /**
     * Pauses the question by cancelling the countdown but keeps the object. onSettingsCloseClicked
     * can then see it is non-null and restart it from secondsLeft.
     */
    private void onSettingsButtonClicked(View view) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        settingsOpen = true;

        showSettingsDialog();
    }


    /// called when the first option is clicked
    private void onOption1Clicked(View v) {

        // Compares the text of the true option view with the question's correct option. The tapped
        // layout turns green on a match and red otherwise.
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));

        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }

    }


    /// called when the second option is clicked
    private void onOption2Clicked(View v) {

        // Mirror of onOption1Clicked, using the false option view and layout.
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }

    }

    /**
     * Resumes with the whole seconds that were left. For example, secondsLeft of 13 gives a new
     * 13000 ms timer ticking every 2 s, so the segment bar continues near where it stopped. The
     * chosen range is not applied on this path.
     */
    private void onSettingsCloseClicked(Dialog dialog, View v) {
        if (countDownTimer != null) {
            startCountDown(Math.toIntExact(secondsLeft) * 1000, 2000);
        }
        settingsOpen = false;
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Applies the dialog only when the checkbox is ticked. It stores the slider values as the new
     * range, resets scores, labels and both GameState lists, then builds ten new questions.
     * generateQuestions ends in showQuestion(0), which cancels the paused countdown and starts a
     * fresh 21-second one.
     */
    private void onSettingsOkClicked(CheckBox checkBox, Dialog dialog, View v) {

        if (checkBox.isChecked()) {
            minNumber = minSetting;
            maxNumber = maxSetting;  //maximum number changed to user input

            questions.clear(); //clearing the contents in the question array list


            // Example: a range of 5 to 15 gives a bound of 120, so a false statement shows a sum
            // from 0 to 119.
            wrongAnswerBound = minNumber + maxNumber + 100;  //new sum for the false answers

            questionIndex = 0;  //reseting the question  index to zero since we will be showing a new list of questions to the user
            answered = false;
            correctCount = 0;
            wrongCount = 0;

            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");


            //clearing the contents off the the Game state memoryTestItems and stored answers
            GameState.memoryItems.clear();
            // Cleared before generateQuestions so the records for the new quiz start empty.
            GameState.answers.clear();


            generateQuestions();  //generating a new replacement list of questions with generated minimum and maximum numbers
            settingsOpen = false;

            dialog.cancel();
            dialog.dismiss();
        } else {
            // Unticked, OK acts as close: the paused question goes on with the seconds it had left.
            onSettingsCloseClicked(dialog, v);
        }


    }

    /**
     * Initializes the Mobile Ads SDK with an empty completion callback, then requests a banner for
     * the layout's ad view.
     */
    private  void loadBannerAd() {
        AdView mAdView = binding.adView;

        MobileAds.initialize(this, initializationStatus -> {});

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    /**
     * Requests an interstitial asynchronously. The callbacks run later and store the ad in
     * interstitialAd, or null on failure.
     */
    private void loadInterstitialAd() {


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only logged; the quiz carries on without an ad.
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
     * Builds a full-screen dialog for choosing the operand range. The slider listeners write
     * minSetting and maxSetting directly, so values moved here stay in those fields even if the
     * dialog is closed without OK.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);


        final ImageView alertCloseBtn = dialog.findViewById(R.id.close_alert_max_min);


        final CheckBox minMaxAlertCheckBox = dialog.findViewById(R.id.checkbox_max_min_alert);


        final SeekBar minSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        final SeekBar maxSeekBar = dialog.findViewById(R.id.maximum_seekBar);

        final TextView minAlertTextView = dialog.findViewById(R.id.mimimum_textView);
        final TextView maxAlertTextView = dialog.findViewById(R.id.maximum_textView);


        TextView okTextView = dialog.findViewById(R.id.ok_min_max_alert);


        // Disabled at the start; the checkbox listener enables or disables both sliders together.
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);

        alertCloseBtn.setOnClickListener(v -> onSettingsCloseClicked(dialog, v));


        minMaxAlertCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);



            }
        });
        // Keeps the minimum below the current maximum by resetting any value that reaches
        // maxSetting to 0. Example with maxSetting 20: dragging to 20 first stores 20, then
        // setProgress(0) fires this listener again and stores 0.
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                minAlertTextView.setText(progress + "");

                minSetting = progress;  //user's minimum input assigned

                if (progress >= maxSetting) {
                    minSeekBar.setProgress(0);
                    minAlertTextView.setText("0");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // After a new maximum, a minimum that is not below it is reset to 0, both in minSetting
        // and on the min slider. Example: min 15 and max dragged to 10 end as min 0 and max 10.
        maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                maxAlertTextView.setText(progress + "");

                maxSetting = progress;  //user's maximum input assigned

                if (minSetting >= progress) {
                    minSetting = 0;
                    minSeekBar.setProgress(0);
                    minAlertTextView.setText("0");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The checkbox is passed along so onSettingsOkClicked can decide whether to apply the
        // range.
        okTextView.setOnClickListener(v -> onSettingsOkClicked(minMaxAlertCheckBox, dialog, v));


        dialog.show();
    }


    /**
     * Shows the question at questionIndex when the index is below 10, otherwise opens the results.
     * Showing a question resets both option backgrounds, lights all ten time segments, clears
     * answered and replaces the countdown.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionIndex) {

        if (questionIndex < 10) {

            //we assign the getter methods so that they can retrieve their respective values and assign them to their respective TextViews
            binding.digit1.setText("" + questions.get(questionIndex).getFirstNumber());
            binding.digit2.setText("" + questions.get(questionIndex).getSecondNumber());
            binding.answer.setText("" + questions.get(questionIndex).getAnswer());

            currentQuestion = questions.get(questionIndex);  //we are just assigning the question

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


            // Cancelling first keeps a single timer active. Otherwise the old timer's onFinish
            // could still count a timeout against the new question.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            startCountDown(21000, 2000); //21 seconds, ticking every 2 seconds
        } else {

            showResults();
        }

    }

    /**
     * Shows the loaded ad if there is one, then always requests another so one may be ready next
     * time.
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
     * Hands the totals and a mode string to GameState for the score screen. It stops the countdown
     * so no timer callback runs after this screen is done, then replaces this activity with
     * ShowScoreAdditionActivity.
     */
    private void showResults() {

        GameState.correctTotal = correctCount;
        GameState.wrongTotal = wrongCount;

        GameState.mode = "TrueFalseWithTime";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(this, ShowScoreAdditionActivity.class));
        finish();

    }


    /**
     * Replaces countDownTimer with a new timer and starts it. Callers cancel any earlier timer
     * first.
     */
    private void startCountDown(final int timeoutMills, int intervalMills) {
        countDownTimer = new CountDownTimer(timeoutMills, intervalMills) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {

                // A timeout counts as wrong only if the question is still unanswered. Either way,
                // the next index is correctCount + wrongCount. Example: after two correct answers
                // and one timeout the count is 3, so question 3 is shown with "4 / 10"; at a count
                // of 10 the results open.
                onWrongAnswer(binding.answer.getText().toString());
                int questionNumber = correctCount + wrongCount;
                showQuestion(questionNumber);

                if ((questionNumber + 1) <= 10) {
                    binding.score.setText((questionNumber + 1) + " / 10");
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division gives whole seconds, so 13400 ms becomes 13. With 2-second
                // ticks from 21000 ms, onTick sees roughly 21, 19, 17 and so on down to 1.
                long left = millisUntilFinished / 1000;
                secondsLeft = left;

                // Each 2-second band dims one more segment, from time10 downward. At 20 or more
                // seconds all ten stay lit, and at 0 or 1 all ten are dimmed. Example: 13 seconds
                // falls in the 12 band, so time1 to time6 stay lit and time7 to time10 are dimmed.
                if (left >= 20) {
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
                } else if (left >= 18) {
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
                } else if (left >= 16) {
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
                } else if (left >= 14) {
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
                } else if (left >= 12) {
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
                } else if (left >= 10) {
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
                } else if (left >= 8) {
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
                } else if (left >= 6) {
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
                } else if (left >= 4) {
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
                } else if (left >= 2) {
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
                } else if (left >= 0) {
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
        };
        countDownTimer.start();
    }


    /**
     * The binding must be set before generateQuestions, since that call fills the views and starts
     * the first countdown. Sounds and click listeners are attached right after, and the first
     * timer callback that plays a sound comes only when the 21 seconds run out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PlayWithTimeAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        loadBannerAd();


        // Both shared lists are cleared so the answer records describe only this quiz.
        GameState.memoryItems.clear();  //Clearing out the values saved in Game state memory test items
        GameState.answers.clear();
        generateQuestions();  //generating questions


        correctSound = MediaPlayer.create(PlayWithTimeAddtionActivity.this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(PlayWithTimeAddtionActivity.this, R.raw.wrong_new_sound);
        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);




        //Setting event listeners for the buttons
        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsButtonClicked);
        binding.trueLayout.setOnClickListener(this::onOption1Clicked);
        binding.falseLayout.setOnClickListener(this::onOption2Clicked);



    }


    /**
     * Stops the countdown so it no longer updates this activity's views, and releases the
     * media players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (backgroundMusic != null) {  // Release the MediaPlayer instance
            backgroundMusic.release();
            backgroundMusic = null;
        }
        advanceHandler.removeCallbacksAndMessages(null);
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

    /**
     * Cancels the countdown while the screen is hidden. It also stops the music.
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

    /**
     * CountDownTimer.start() counts again from the timer's full duration. A question resumed after
     * a pause therefore gets its whole time back: 21 s, or the shorter time set when the settings
     * dialog closed. On the first resume it restarts the timer just started by onCreate. While the
     * settings dialog is open the timer stays stopped until the dialog closes. A new looping
     * background player is created on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countDownTimer != null && !settingsOpen) {
            countDownTimer.start();
        }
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
