/*
 * Runs a ten-question true/false addition quiz in which each question shows two addends and a
 * proposed sum. generateQuestions fills the list and shows the first item. A tap on True or False
 * is checked against the stored result and passed to markCorrect or markWrong, which update the
 * counters and append an AdditionAnswerPair to GameState.answers. Only a correct pick queues
 * nextQuestion on advanceHandler, which takes the next index from the answer counts; index 10
 * copies the totals into GameState and opens the score screen. The settings dialog can restart the
 * round with a new addend range.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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
import com.daltatro.math.games.kids.learning.binding.TrueFalseAdditionBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionAnswerPair;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.Question2;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseAdditionActivity extends AppCompatActivity {

    MediaPlayer backSound;
    TrueFalseAdditionBinding binding;
    Question2 currentQuestion;
    /**
     * Holds the ten generated questions; showQuestion reads it by position, so it must be emptied
     * before a new round is generated.
     */
    ArrayList<Question2> questions = new ArrayList<>();
    /**
     * Inclusive bounds for both addends; maxNumber must be at least minNumber, or Random.nextInt
     * in generateQuestions gets a bound below 1.
     */
    int minNumber = 1;
    int maxNumber = 80;
    /**
     * Exclusive upper bound for the random number shown on a false-type question; recomputed from
     * the range when settings are confirmed.
     */
    int answerRange = 100;
    /**
     * Recomputed from the answer counts in nextQuestion rather than kept as a running counter.
     */
    int questionIndex = 0;
    /**
     * Set once the current question has been scored, so later taps on it add no further count or
     * record; showQuestion clears it.
     */
    Boolean answered = false;
    MediaPlayer backgroundMusic, correctSound, wrongSound;
    int correctCount = 0;
    int wrongCount = 0;
    private InterstitialAd interstitialAd;
    /**
     * Carries the delayed nextQuestion call; its callbacks are removed on back and in onDestroy so
     * no advance runs after the screen closes.
     */
    private final Handler advanceHandler = new Handler();
    /**
     * Values picked on the dialog's seek bars; they reach minNumber and maxNumber only when the
     * dialog is confirmed with its checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrueFalseAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        // These static lists outlive this screen, so records from an earlier round are dropped
        // before new answers are added.
        GameState.scoreItems.clear();
        GameState.answers.clear();
        // Fills the list and shows question 0 before any tap listener is attached.
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();

        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(view -> {
            onBackClicked(view);
        });
        binding.settingAlert.setOnClickListener(view -> {
            onSettingsClicked(view);
        });
        binding.trueLayout.setOnClickListener(view -> {
            onTrueClicked(view);
        });
        binding.falseLayout.setOnClickListener(view -> {
            onFalseClicked(view);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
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
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A stopped MediaPlayer cannot start again without being prepared, which is why onResume
        // builds a fresh player instead of restarting this one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume; the one from the last resume is released first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    @SuppressLint("SetTextI18n")
    private void markWrong(String answer) {
        // The sound plays on every wrong tap, but only the first pick on a question is counted and
        // recorded. The buttons stay enabled, so the child can still tap the other option;
        // markCorrect then moves on without counting the question again.
        wrongSound.start();
        if (answered)
            return;
        answered = true;
        wrongCount++;
        binding.falseScore.setText(wrongCount + "");
        GameState.answers.add(new AdditionAnswerPair(currentQuestion, "false"));
    }

    @SuppressLint("SetTextI18n")
    private void markCorrect(String answer) {
        correctSound.start();
        // A correct pick after a wrong one adds nothing, since the question is already recorded as
        // "false".
        if (!answered) {
            answered = true;

            correctCount++;
            binding.trueScore.setText(correctCount + "");
            GameState.answers.add(new AdditionAnswerPair(currentQuestion, "true"));
        }
        // Both buttons are disabled after a correct pick, also one that follows a wrong pick, so
        // no further taps register before moving on.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);

        // Moves on after a correct pick, also when a wrong pick came first
        // The next question comes only after a correct pick, one second later so the green
        // feedback stays visible.
        advanceHandler.postDelayed(this::nextQuestion, 1000);
    }

    private void generateQuestions() // Generate the 10 Questions
    {
        for (int i = 0; i < 10; i++) {
            // Each addend is uniform in [minNumber, maxNumber]; with the defaults 1 and 80 the
            // bound is 80 and the value falls in 1..80.
            int number1 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int number2 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            // Yields 0 or 1, choosing between a statement showing the true sum and one showing a
            // random number.
            int appearanceType = new Random().nextInt(2);
            // The shown answer for a "False" question is random in [0, answerRange); if it happens
            // to equal the true sum, the statement is labelled "True", since it is true.
            int randomNumber = new Random().nextInt(answerRange);
            int trueAnswer = number1 + number2;

            // For 7 and 5 the true sum is 12: type 0 shows 12 labelled "True"; type 1 with a
            // random 40 shows 40 labelled "False", and with a random 12 shows 12 labelled "True".
            if (appearanceType == 0) {
                questions.add(new Question2(number1 + "", number2 + "", trueAnswer + "", "True", trueAnswer + ""));
            } else if (appearanceType == 1) {
                questions.add(new Question2(number1 + "", number2 + "", randomNumber + "", randomNumber == trueAnswer ? "True" : "False", trueAnswer + ""));
            } else if (appearanceType == 2) {
                questions.add(new Question2(number1 + "", number2 + "", trueAnswer + "", "True", trueAnswer + ""));
            }
            // Shows the current question only once all ten are stored, so showQuestion never reads
            // past the end of the list.
            if (i == 9)
                showQuestion(questionIndex);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Indexes 0 to 9 display a question; 10 or more ends the round through showScore.
        if (index < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);

            binding.digit1.setText(questions.get(index).getFirstNumber() + "");
            binding.digit2.setText(questions.get(index).getSecondNumber() + "");

            binding.answer.setText(questions.get(index).getAnswer() + "");
            currentQuestion = questions.get(index);
            // Clears the previous pick's green or red background, alongside re-enabling the
            // buttons that markCorrect disabled.
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            answered = false;
        } else {
            showScore();
        }
    }

    @SuppressLint("SetTextI18n")
    private void nextQuestion() {
        // The index equals the number of questions answered, e.g. after 3 answers question 3, the
        // fourth, is shown.
        questionIndex = correctCount + wrongCount;
        showQuestion(questionIndex);
        // questionIndex becomes the one-based number of the displayed question for the counter,
        // e.g. "4 / 10"; after the tenth answer it becomes 11, so the counter is left alone while
        // the score screen opens.
        questionIndex++;
        if (questionIndex <= 10)
            binding.score.setText(questionIndex + " / 10");
    }

    private void onBackClicked(View view) {
        if (backSound != null)
            backSound.start();
        showInterstitialAd();
        // Removes a pending advance so nextQuestion cannot fire after finish.
        advanceHandler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }

    private void onTrueClicked(View view) {
        // The button's label text must read exactly like the stored result string, "True" or
        // "False", for the pick to count as correct.
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            // if the answer is correct
            markCorrect(binding.answer.getText().toString());
            // Colouring follows markCorrect, which has already queued the one-second advance;
            // showQuestion resets the colour when that runs.
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onFalseClicked(View view) {
        // Same check as onTrueClicked, using the False button's label.
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            // if the answer is correct
            markCorrect(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    private void onSettingsConfirmed(CheckBox checkBox, Dialog alert, View view) {
        // Left unticked, the dialog closes and the running round continues unchanged.
        if (checkBox.isChecked()) {
            minNumber = selectedMin;
            maxNumber = selectedMax;
            // Emptied because showQuestion reads positions 0 to 9; appending would keep showing
            // the old questions.
            questions.clear();
            // E.g. a range of 0 to 20 gives 120, so random shown answers fall in 0..119.
            answerRange = minNumber + maxNumber + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            // The counter restarts at question one of the fresh round.
            binding.score.setText(" 1 / 10");
            GameState.scoreItems.clear();
            GameState.answers.clear();
            generateQuestions();
        }
        alert.cancel();
        alert.dismiss();
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        // The empty callback ignores the initialization result, and the banner request is sent
        // right after without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        // Create the InterstitialAdLoadCallback that is notified when an ad is received
        // or fails to be received.
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            // Handle the error
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                // With no ad stored, showInterstitialAd only logs and requests another.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                TrueFalseAdditionActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, adLoadCallback);
    }

    private void showSettingsDialog() {
        Dialog alertDialog = new Dialog(TrueFalseAdditionActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        alertDialog.setContentView(R.layout.set_max_min_alert);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(false);
        ImageView close = alertDialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = alertDialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = alertDialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = alertDialog.findViewById(R.id.maximum_seekBar);
        final TextView minSeekBarText = alertDialog.findViewById(R.id.mimimum_textView);
        final TextView maxSeekBarText = alertDialog.findViewById(R.id.maximum_textView);
        TextView done = alertDialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars stay locked until the checkbox is ticked, matching onSettingsConfirmed,
        // which applies values only in that case.
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);

        close.setOnClickListener(view -> {
            alertDialog.cancel();
            alertDialog.dismiss();
        });
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);

            }
        });
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minSeekBarText.setText(progress + "");
                selectedMin = progress;
                // A minimum at or above the current maximum snaps back to 0; setProgress(0)
                // re-enters this listener, which then sets selectedMin to 0. E.g. with selectedMax
                // 20, dragging to 25 ends at 0.
                if (progress >= selectedMax) {
                    minSeekBar.setProgress(0);
                    minSeekBarText.setText("0");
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
                maxSeekBarText.setText(progress + "");
                selectedMax = progress;
                // Keeps selectedMin below selectedMax, except when the maximum is 0; then both are
                // 0 and generateQuestions uses 0 for every addend.
                if (selectedMin >= progress) {
                    selectedMin = 0;
                    minSeekBar.setProgress(0);
                    minSeekBarText.setText("0");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        done.setOnClickListener(view -> onSettingsConfirmed(checkBox, alertDialog, view));
        alertDialog.show();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new request follows every call, shown or not, so a later back press can find a loaded
        // ad.
        loadInterstitialAd();
    }

    private void showScore() {
        // The score screen reads these totals and the mode from GameState, so they are set before
        // it starts; finish takes the quiz off the back stack.
        GameState.correctTotal = correctCount;
        GameState.wrongTotal = wrongCount;
        GameState.mode = "TrueFalse";
        startActivity(new Intent(TrueFalseAdditionActivity.this, ShowScoreAdditionActivity.class));
        finish();
    }
}
