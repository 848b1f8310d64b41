/*
 * Runs a timed square-root quiz: it builds 500 four-option questions up front, shows them one at a
 * time, and counts correct and wrong picks until the countdown ends or the last shown index is
 * passed. Each option click compares that option's text with the question's answer, stores an
 * AnswerRecord in the static GameResults list, updates the score and loads the next question at
 * index correctCount + wrongCount. The countdown is canceled while paused or while the settings
 * dialog is open, and it restarts from the stored remaining time. Ticking the checkbox and
 * pressing OK in the settings dialog applies a new root range, resets every counter and the timer,
 * and regenerates the round. At the end, counts go into GameResults and
 * ShowScoreSquareRootActivity is opened.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.SquareRootQuestion;
import com.daltatro.math.games.kids.learning.binding.BestScoreWithTimeSquareRootBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreWithTimeSquareRootActivity extends AppCompatActivity {
    /**
     * Filled with 500 entries by generateQuestions and read by index in showQuestion;
     * onSettingsOkClicked clears it before refilling.
     */
    ArrayList<SquareRootQuestion> questions = new ArrayList<>();
    SquareRootQuestion currentQuestion;
    BestScoreWithTimeSquareRootBinding binding;

    MediaPlayer correctSound, wrongSound, backgroundMusic, backButtonSound;

    /**
     * minValue and maxValue are inclusive bounds for the generated root; OK with the checkbox
     * ticked copies minSetting and maxSetting into them, and a minimum of 0 is possible.
     */
    int minValue = 1;
    int maxValue = 30;
    /**
     * Exclusive upper bound for wrong option values, reassigned to root + 50 for every generated
     * question.
     */
    int optionRange = 1000;
    /**
     * Only used to show the first question of a round; later questions are chosen by correctCount
     * + wrongCount.
     */
    int currentIndex = 0;
    /**
     * Set once a pick has been counted and cleared again by showQuestion when the next question
     * loads.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Correct picks add one and wrong picks subtract one, so the score can go negative.
     */
    int score = 0;
    /**
     * minSetting and maxSetting follow the dialog's seek bars and only take effect when OK is
     * pressed with the checkbox ticked.
     */
    int minSetting = 0;
    int maxSetting = 20;
    private CountDownTimer timer;
    private boolean timerRunning;
    /**
     * Updated on every tick, so a timer started again after cancelTimer continues from here; reset
     * to 61000 for each new round.
     */
    private long timeLeftMillis = 61000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BestScoreWithTimeSquareRootBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initBannerAd();
        // The answer list is static and outlives this activity, so it is emptied before a new
        // round records into it.
        GameResults.answerItems.clear();
        // Must run after setContentView, because it ends by calling showQuestion, which writes to
        // the views and starts the countdown.
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.optionOne.setOnClickListener(this::onOption1Clicked);
        binding.optionTwo.setOnClickListener(this::onOption2Clicked);
        binding.optionThree.setOnClickListener(this::onOption3Clicked);
        binding.optionFour.setOnClickListener(this::onOption4Clicked);

    }

    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView closeBtn = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar seekBarMin = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar seekBarMax = dialog.findViewById(R.id.maximum_seekBar);
        final TextView minTextView = dialog.findViewById(R.id.mimimum_textView);
        final TextView maxTextView = dialog.findViewById(R.id.maximum_textView);
        TextView okBtn = dialog.findViewById(R.id.ok_min_max_alert);

        // Both seek bars stay disabled until the checkbox is ticked, and unticking disables them
        // again.
        seekBarMax.setEnabled(false);
        seekBarMin.setEnabled(false);

        closeBtn.setOnClickListener(v -> onSettingsCloseClicked(dialog, v));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                seekBarMax.setEnabled(b ? true : false);
                seekBarMin.setEnabled(b ? true : false);
            }
        });

        seekBarMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                minTextView.setText("" + i);
                minSetting = i;
                // A minimum at or above maxSetting snaps back to 0; setProgress(0) fires this
                // listener again with 0, which also resets minSetting. Example: with maxSetting
                // 20, dragging the minimum to 20 puts it back at 0.
                if (i >= maxSetting) {
                    seekBarMin.setProgress(0);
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

        seekBarMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maxTextView.setText("" + i);
                maxSetting = i;
                // Lowering the maximum to or below the current minimum resets the minimum, e.g.
                // minimum 15 and maximum moved to 10 gives minimum 0.
                if (minSetting >= i) {
                    minSetting = 0;
                    seekBarMin.setProgress(0);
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

        okBtn.setOnClickListener(v -> onSettingsOkClicked(checkBox, dialog, v));

        dialog.show();
    }

    private void startTimer() {
        // Counts down from whatever time is left with one-second ticks; reaching zero marks the
        // timer stopped and ends the round.
        timer = new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftMillis = millisUntilFinished;
                updateTimerText();
            }

            @Override
            public void onFinish() {
                timerRunning = false;
                openScoreScreen();
            }
        }.start();
        // Set only after start so resumeTimer can tell that a countdown is active.
        timerRunning =true;
    }

    /**
     * Starts a countdown only when none is running, so onResume after onCreate, where showQuestion
     * already started one, does not create a second.
     */
    private void resumeTimer() {
        if (!timerRunning) {
            startTimer();
        }
    }

    /**
     * The timer object is kept, not nulled, so showQuestion's null check does not restart it;
     * resumeTimer relies on timerRunning instead.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }

        timerRunning = false;
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        // Indexes 0 to 498 are displayed; reaching 499 opens the score screen instead.
        if (index < 499) {
            binding.digitOne.setText("" + questions.get(index).getFirstNumber());
            binding.optionOne.setText("" + questions.get(index).getOptionOne());
            binding.optionTwo.setText("" + questions.get(index).getOptionTwo());
            binding.optionThree.setText("" + questions.get(index).getOptionThree());
            binding.optionFour.setText("" + questions.get(index).getOptionFour());
            currentQuestion = questions.get(index);
            answered = false;
            // Backgrounds are reset because a click paints the chosen option green or red.
            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.optionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.optionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
            // timer is null only for the first question of a round, after onCreate or after
            // onSettingsOkClicked nulls it, so one countdown starts per round.
            if (timer == null)
                startTimer();
        } else {
            openScoreScreen();
        }
    }

    private void generateQuestions() {
        for (int i = 0; i < 500; i++) {
            // root falls in [minValue, maxValue]; with the defaults that is 1 to 30, so the square
            // is at most 900.
            int root = new Random().nextInt(maxValue - minValue + 1) + minValue;
            int filledPos = new Random().nextInt(4);
            int square = (int) Math.pow(root, 2);
            // Wrong options come from [0, root + 50), e.g. root = 12 gives 0 to 61, which always
            // leaves room for three distinct values other than root.
            optionRange = root + 50;
            int op1, op2, op3;
            // three distinct wrong options, none equal to the answer
            do {
                // All three values are drawn again on each pass until one draw meets every
                // condition below.
                op1 = new Random().nextInt(optionRange);
                op2 = new Random().nextInt(optionRange);
                op3 = new Random().nextInt(optionRange);
            }
            while (op1 == root || op2 == root || op3 == root || op1 == op2 || op1 == op3 || op2 == op3);

            // filledPos is in 0 to 3, so the correct root lands in option slot one to four; the
            // exponent slot always holds 2 and the answer is root.
            if (filledPos == 0)
                questions.add(new SquareRootQuestion(square + "", 2 + "", root + "", op1 + "", op2 + "", op3 + "", root + ""));
            else if (filledPos == 1)
                questions.add(new SquareRootQuestion(square + "", 2 + "", op1 + "", root + "", op2 + "", op3 + "", root + ""));
            else if (filledPos == 2)
                questions.add(new SquareRootQuestion(square + "", 2 + "", op1 + "", op2 + "", root + "", op3 + "", root + ""));
            else if (filledPos == 3)
                questions.add(new SquareRootQuestion(square + "", 2 + "", op1 + "", op2 + "", op3 + "", root + "", root + ""));
            else if (filledPos == 4)
                questions.add(new SquareRootQuestion(square + "", 2 + "", root + "", op1 + "", op2 + "", op3 + "", root + ""));

            // Once the last question is added the first one is shown, which also starts the timer.
            if (i == 499) {
                showQuestion(currentIndex);
            }
        }
    }

    private void updateTimerText() {
        // Example: 45500 ms gives 45 whole seconds, minute 0 and second 45, shown as 00:45.
        int minute = (int) (timeLeftMillis / 1000) / 60;
        int second = (int) (timeLeftMillis / 1000) % 60;

        String timeLeftShow = String.format(Locale.getDefault(), "%02d:%02d", minute, second);
        binding.timeOneMinute.setText(timeLeftShow);
    }

    /**
     * Shows a loaded interstitial if there is one, then cancels the timer so onFinish cannot open
     * the score screen after this activity finishes.
     */
    private void onBackClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        cancelTimer();
        finish();
    }

    private void onSettingsClicked(View view) {
        // The timer is stopped while the settings dialog is open; closing the dialog or OK without
        // the checkbox resumes it, while a ticked OK relies on the regenerated round to start a new
        // one.
        cancelTimer();
        showSettingsDialog();
    }

    private void onOption1Clicked(View view) {
        // The option text and the answer are compared as text, so a match needs exactly the
        // characters showQuestion wrote.
        if (binding.optionOne.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionOne.getText().toString());
        } else {
            binding.optionOne.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionOne.getText().toString());
        }
    }

    private void onOption2Clicked(View view) {
        if (binding.optionTwo.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionTwo.getText().toString());
        } else {
            binding.optionTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionTwo.getText().toString());
        }
    }

    private void onOption3Clicked(View view) {
        if (binding.optionThree.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.optionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionThree.getText().toString());
        } else {
            binding.optionThree.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionThree.getText().toString());
        }
    }

    private void onOption4Clicked(View view) {
        if (binding.optionFour.getText().toString().equals(currentQuestion.getAnswer().toString())) {

            binding.optionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
            onCorrectAnswer(binding.optionFour.getText().toString());
        } else {
            binding.optionFour.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
            onWrongAnswer(binding.optionFour.getText().toString());
        }
    }

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String s) {
        // The sound plays on every wrong tap, but only the first pick for a question is counted.
        wrongSound.start();
        if (answered == false) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            // Each record keeps the question's first and second numbers, the text picked and the
            // correct answer.
            GameResults.answerItems.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), s, currentQuestion.getAnswer()));
            answered = true;
            score--;
            binding.score.setText("Score= " + score);
            // The next index equals the number of answered questions, e.g. after 3 correct and 2
            // wrong picks the question at index 5 is shown.
            showQuestion(correctCount + wrongCount);
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String s) {
        // Like onWrongAnswer, the sound always plays while scoring happens only for the first
        // pick.
        correctSound.start();
        if (answered == false) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            GameResults.answerItems.add(new AnswerRecord(currentQuestion.getFirstNumber(), currentQuestion.getSecondNumber(), s, currentQuestion.getAnswer()));
            answered = true;
            score++;
            binding.score.setText("Score= " + score);
            showQuestion(correctCount + wrongCount);
        }

    }

    /**
     * Closing the dialog restarts a countdown only if none is running, picking up the time left
     * when settings opened.
     */
    private void onSettingsCloseClicked(Dialog dialog, View view) {
        dialog.cancel();
        dialog.dismiss();
        resumeTimer();
    }

    private void onSettingsOkClicked(CheckBox checkBox, Dialog dialog, View view) {
        // Without the checkbox ticked nothing changes and the dialog simply closes with the paused
        // timer resumed.
        if (checkBox.isChecked()) {
            minValue = minSetting;
            maxValue = maxSetting;
            questions.clear();
            optionRange = maxValue + 20;
            currentIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            score = 0;
            binding.score.setText("Score= " + score);
            GameResults.answerItems.clear();
            // Nulling timer lets showQuestion start a fresh countdown from 61000 when
            // generateQuestions shows the first question; because startTimer sets timerRunning,
            // the resumeTimer call that follows does not start a second one.
            timer = null;
            timeLeftMillis = 61000;
            generateQuestions();
        }
        onSettingsCloseClicked(dialog, view);
    }

    /**
     * Starts the Mobile Ads SDK and requests a banner for the layout's ad view.
     */
    private void initBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this,
                initializationStatus -> {
                });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private InterstitialAd interstitialAd;

    /**
     * The load runs asynchronously; until onAdLoaded runs, interstitialAd stays null and
     * showInterstitialAd only logs.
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
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        BestScoreWithTimeSquareRootActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    private void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(BestScoreWithTimeSquareRootActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Each show attempt requests another ad, which replaces interstitialAd once it loads.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceling stops any pending onFinish, and each player is released and nulled so the null
        // checks elsewhere skip it.
        cancelTimer();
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
        // Only the countdown is stopped; timeLeftMillis keeps the remaining time for resumeTimer
        // in onResume.
        cancelTimer();
        // The music is only stopped; onResume releases this player and creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown paused in onPause; nothing new starts when one is already running.
        resumeTimer();
        // Re-initialize and start the background music on resume
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Set looping to true
            backgroundMusic.start(); // Start playing the music
        }
    }

    private void openScoreScreen() {
        // The results are passed through static GameResults fields, together with the answerItems
        // recorded during play.
        GameResults.correctCount = correctCount;
        GameResults.wrongCount = wrongCount;
        GameResults.mode = "BestScoreActivity";
        // The timer is canceled here as well, since this is also reached from showQuestion while
        // the countdown is still running.
        if (timer != null)
            timer.cancel();
        startActivity(new Intent(BestScoreWithTimeSquareRootActivity.this, ShowScoreSquareRootActivity.class));
        // Finishing removes this quiz, so it is not left behind the score screen.
        finish();
    }
}
