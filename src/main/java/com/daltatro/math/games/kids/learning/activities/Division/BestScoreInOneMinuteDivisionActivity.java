/*
 * Runs a one-minute division quiz. generateQuestions builds a list of exact-division problems with
 * four answer choices and shows the first, which also starts the countdown. Each option tap
 * compares the button text with the answer, updates the correct, wrong and net score counters,
 * records the attempt in GameState, and moves to the next question. The game ends when the
 * countdown finishes or the question limit is reached; openScoreScreen then copies the counts into
 * GameState and opens ShowScoreDivisionActivity. The settings dialog pauses the timer and can
 * restart the game with a new operand range, and the lifecycle callbacks pause and resume both the
 * timer and the background music.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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
import com.daltatro.math.games.kids.learning.activities.Division.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Division.model.Question2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class BestScoreInOneMinuteDivisionActivity extends AppCompatActivity {

    com.daltatro.math.games.kids.learning.binding.BestScoreInOneMinuteDivisionBinding binding;
    ArrayList<Question2> questions = new ArrayList<>();
    /**
     * Both operands of each question are drawn from minOperand to maxOperand inclusive;
     * onApplySettings replaces these bounds.
     */
    int minOperand = 1;
    int maxOperand = 20;
    /**
     * Exclusive upper bound for the random wrong choices; onApplySettings sets it to
     * minOperand*maxOperand+100.
     */
    int distractorBound = 100;
    int startIndex = 0;
    Question2 currentQuestion;
    /**
     * Set once an answer is scored for the current question and cleared by showQuestion when the
     * next question appears.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Net score: plus one per correct answer and minus one per wrong one, so it can go below zero.
     */
    int score = 0;
    /**
     * Seek bar values from the settings dialog; they take effect only when OK is pressed with the
     * checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    private CountDownTimer timer;
    /**
     * Remaining countdown in milliseconds. Every tick overwrites it, so a cancelled timer can be
     * restarted from where it stopped.
     */
    private long timeLeftMillis = 61000;
    /**
     * True while a countdown is active; resumeTimer checks it so that a second timer is not
     * started on top of a running one.
     */
    private boolean timerRunning;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer musicPlayer;
    MediaPlayer backSound;
    private InterstitialAd interstitialAd;
    /**
     * Clears answer records left in GameState by an earlier game, then builds the questions, which
     * shows the first one and starts the countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = com.daltatro.math.games.kids.learning.binding.BestScoreInOneMinuteDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        initAds();
        GameState.questionRecords.clear();
        generateQuestions();
        loadInterstitialAd();

        correctSound = MediaPlayer.create(this, com.daltatro.math.games.kids.learning.R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, com.daltatro.math.games.kids.learning.R.raw.wrong_new_sound);
        backSound = MediaPlayer.create(this, com.daltatro.math.games.kids.learning.R.raw.back_button_sound);


        binding.backBtn.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1.setOnClickListener(this::onOption1Clicked);
        binding.option2.setOnClickListener(this::onOption2Clicked);
        binding.option3.setOnClickListener(this::onOption3Clicked);
        binding.option4.setOnClickListener(this::onOption4Clicked);

    }

    /**
     * Converts the remaining milliseconds to whole seconds and splits them into minutes and
     * seconds, so 75000 becomes 75 s and is shown as 01:15.
     */
    private void updateTimerText() {
        int minutes = (int) (timeLeftMillis / 1000) / 60;
        int seconds = (int) (timeLeftMillis / 1000) % 60;

        String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timeOneMinute.setText(timeFormatted);
    }

    /**
     * Plays the wrong sound on every tap but scores only an unanswered question. It adds an
     * AnswerRecord, lowers the score and shows the question at index correctCount+wrongCount,
     * which equals the number answered so far; after 3 correct and 2 wrong, index 5 comes next.
     */
    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String selectedAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount+=1;
            binding.falseScore.setText(""+wrongCount);
            GameState.questionRecords.add(new AnswerRecord(currentQuestion.getDividend(),currentQuestion.getDivisor(),selectedAnswer,currentQuestion.getAnswer()));
            answered = true;

           score-=1;
            binding.score.setText("Score= "+score);
            showQuestion(correctCount+wrongCount);
        }
    }
    /**
     * Does the same as handleWrongAnswer for a right choice, but increments correctCount and
     * raises the score, so 7 correct and 3 wrong give a score of 4.
     */
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount+=1;
            binding.trueScore.setText(""+correctCount);
            GameState.questionRecords.add(new AnswerRecord(currentQuestion.getDividend(),currentQuestion.getDivisor(),selectedAnswer,currentQuestion.getAnswer()));
            answered = true;
           score+=1;
             binding.score.setText("Score= "+score);
            showQuestion(correctCount+wrongCount);
        }
    }
    /**
     * Appends 500 questions to the list. Multiplying two random operands makes the dividend an
     * exact multiple of the divisor, so the quotient is whole: operands 6 and 4 give 24 ÷ 4 with
     * answer 6.
     */
    private void generateQuestions() {

        for (int i = 0; i < 500; i++) {
            int digit1 = new Random().nextInt(maxOperand - minOperand + 1) + minOperand;
            int digit2 = new Random().nextInt(maxOperand - minOperand + 1) + minOperand;
            // Chooses which of the four option slots receives the correct value; nextInt(4) yields
            // 0 to 3.
            int option = new Random().nextInt(4);
            int dividend = digit1 * digit2;
            int others1;
            int others2;
            int others3;

            // Draws again until the three distractors differ from each other and from the correct value.
            // It relies on distractorBound being large enough for that to be possible.
            do {
                others1 = new Random().nextInt(distractorBound);
                others2 = new Random().nextInt(distractorBound);
                others3 = new Random().nextInt(distractorBound);
            } while (others1 == digit1 || others2 == digit1 || others3 == digit1
                    || others1 == others2 || others1 == others3 || others2 == others3);  // Ensure others1, others2, and others3 are distinct from each other

            Question2 question = null;
            // Each branch puts digit1 in a different slot and fills the others with the
            // distractors in order; option 2, for example, puts the answer third.
            if (option == 0) {
                question = new Question2("" + dividend, "" + digit2, "" + digit1, "" + others1, "" + others2, "" + others3, "" + digit1);
                questions.add(question);
            } else if (option == 1) {
                question = new Question2("" + dividend, "" + digit2, "" + others1, "" + digit1, "" + others2, "" + others3, "" + digit1);
                questions.add(question);
            } else if (option == 2) {
                question = new Question2("" + dividend, "" + digit2, "" + others1, "" + others2, "" + digit1, "" + others3, "" + digit1);
                questions.add(question);
            } else if (option == 3) {
                question = new Question2("" + dividend, "" + digit2, "" + others1, "" + others2, "" + others3, "" + digit1, "" + digit1);
                questions.add(question);
            } else if (option == 4) {
                question = new Question2("" + dividend, "" + digit2, "" + digit1, "" + others1, "" + others2, "" + others3, "" + digit1);
                questions.add(question);
            }

            // The first question is shown only after all 500 exist, because showQuestion reads
            // from the list and may start the timer.
            if (i == 499) {
                showQuestion(startIndex);
            }
        }
    }


    /**
     * Stops the countdown before finishing so that onFinish cannot open the score screen
     * afterwards; the interstitial appears only if one has loaded.
     */
    private void onBackClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }
        showInterstitialAd();
        cancelTimer();
        finish();
    }

    /**
     * Pauses the countdown while the dialog is open; the dialog's close and OK handlers resume it.
     */
    private void onSettingsClicked(View view) {
        cancelTimer();
        showSettingsDialog();
    }

    /**
     * Compares the tapped button's text with the answer string. Both were built from ints with ""
     * + value, so a text match is a numeric match; the button turns green or red before the answer
     * is scored.
     */
    private void onOption1Clicked(View view) {
        if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.true_green_layout_back));
            handleCorrectAnswer(binding.option1.getText().toString());
        } else {
            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.false_red_layout_back));
            handleWrongAnswer(binding.option1.getText().toString());
        }
    }

    /**
     * Same check as onOption1Clicked, applied to the second button.
     */
    private void onOption2Clicked(View view) {
        if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.true_green_layout_back));
            handleCorrectAnswer(binding.option2.getText().toString());
        } else {
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.false_red_layout_back));
            handleWrongAnswer(binding.option2.getText().toString());
        }
    }

    private void onOption3Clicked(View view) {
        if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.true_green_layout_back));
            handleCorrectAnswer(binding.option3.getText().toString());
        } else {
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.false_red_layout_back));
            handleWrongAnswer(binding.option3.getText().toString());
        }
    }

    /**
     * Same check as onOption1Clicked, applied to the fourth button.
     */
    private void onOption4Clicked(View view) {
        if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.true_green_layout_back));
            handleCorrectAnswer(binding.option4.getText().toString());
        } else {
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this, com.daltatro.math.games.kids.learning.R.drawable.false_red_layout_back));
            handleWrongAnswer(binding.option4.getText().toString());
        }
    }

    /**
     * Closes the dialog, then restarts the countdown from timeLeftMillis unless a new game has
     * already started it.
     */
    private void onCloseSettings(Dialog dialog, View view) {
        dialog.cancel();
        dialog.dismiss();
        resumeTimer();
    }
    /**
     * With the checkbox ticked, clamps the chosen range, resets all counters and records, and
     * regenerates the questions; selectedMin 0 and selectedMax 12 give operands 1 to 12 and a
     * distractor bound of 1*12+100 = 112. Without the tick it only closes the dialog.
     */
    private void onApplySettings(CheckBox box, Dialog dialog, View view) {
        if (box.isChecked()) {
            // Operands start at 1 so the divisor is never zero, and maxOperand is raised to at
            // least minOperand so the nextInt range in generateQuestions stays positive.
            minOperand = Math.max(1, selectedMin);
            maxOperand = Math.max(minOperand, selectedMax);
            // The old list is emptied because generateQuestions appends to it.
            questions.clear();
            distractorBound = (minOperand*maxOperand)+100;
            startIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            score = 0;
            binding.score.setText("Score= " + score);
            GameState.questionRecords.clear();
            // The old timer was already cancelled when the dialog opened. Nulling it lets
            // showQuestion, called from generateQuestions, start a fresh full-length countdown,
            // which sets timerRunning so the resumeTimer in onCloseSettings does nothing.
            timer = null;
            timeLeftMillis = 61_000;
            generateQuestions();
        }
        // The timer was paused when the dialog opened; restart it if no new game started it
        onCloseSettings(dialog, view);
    }

    /**
     * Initialises the Mobile Ads SDK and loads the banner into the layout's adView.
     */
    private void initAds() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {});

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Loads an interstitial asynchronously. interstitialAd stays null until onAdLoaded runs and is
     * reset to null if loading fails.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(com.daltatro.math.games.kids.learning.R.string.intertitial_ads_id), adRequest,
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
    @SuppressLint("SetTextI18n")
    private void showSettingsDialog() {
        // Full-screen dialog built from the set_max_min_alert layout; its seek bars stay disabled
        // until the checkbox is ticked.
        Dialog dialog = new Dialog( BestScoreInOneMinuteDivisionActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(com.daltatro.math.games.kids.learning.R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView close = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.minimum_seekBar);
        SeekBar maximumSeekBar = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.maximum_seekBar);
        TextView minimumTextView = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.mimimum_textView);
        TextView maximumTextView = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.maximum_textView);

        TextView ok = dialog.findViewById(com.daltatro.math.games.kids.learning.R.id.ok_min_max_alert);

        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        close.setOnClickListener(v-> onCloseSettings(dialog, v));

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minimumSeekBar.setEnabled(b);
                maximumSeekBar.setEnabled(b);
            }
        });
        // Keeps the minimum below the selected maximum. A value at or above selectedMax snaps the
        // bar back to 0, and the callback that follows sets selectedMin to 0.
        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                minimumTextView.setText(""+i);
                 selectedMin = i;

                if(i>=selectedMax){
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

        // When the maximum drops to or below the current minimum, the minimum is reset to 0 so the
        // pair stays ordered.
        maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                maximumTextView.setText(""+i);
                selectedMax = i;
                if(i<=selectedMin) {
                    selectedMin = 0;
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

        ok.setOnClickListener(v-> onApplySettings(checkBox, dialog, v));


        dialog.show();
    }

    /**
     * Stops the countdown without touching timeLeftMillis, which keeps the remaining time for a
     * later resumeTimer.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timerRunning = false;
    }

    /**
     * Starts a new countdown from the saved remaining time, but only when none is running.
     */
    private void resumeTimer() {

        if (!timerRunning) {
            startTimer();
        }
    }
    /**
     * Shows the question at index, clears the answered flag and the option highlights, and starts
     * the timer if none exists yet. An index of 499 or more ends the game, so at most 499 of the
     * 500 questions are shown.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 499) {
            binding.digit1.setText(""+questions.get(index).getDividend());
            binding.digit2.setText(""+questions.get(index).getDivisor());
            binding.option1.setText(""+questions.get(index).getOption1());
            binding.option2.setText(""+questions.get(index).getOption2());
            binding.option3.setText(""+questions.get(index).getOption3());
            binding.option4.setText(""+questions.get(index).getOption4());

            currentQuestion = questions.get(index);
            answered = false;

            binding.option1.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this,
                    com.daltatro.math.games.kids.learning.R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this,
                    com.daltatro.math.games.kids.learning.R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this,
                    com.daltatro.math.games.kids.learning.R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(BestScoreInOneMinuteDivisionActivity.this,
                    com.daltatro.math.games.kids.learning.R.drawable.option_4_back));

            // timer is null only before the first question and after onApplySettings clears it, so
            // later calls do not restart the countdown.
            if(timer==null){
                startTimer();
            }
        } else {
            openScoreScreen();

        }

    }

    /**
     * Loads the next interstitial whether or not one was shown, so a later call can find one
     * ready.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(BestScoreInOneMinuteDivisionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Writes the final counts and a mode string into GameState for ShowScoreDivisionActivity,
     * stops the timer, and finishes this activity so it leaves the back stack.
     */
    private void openScoreScreen() {
        GameState.correctCount = correctCount;
        GameState.wrongCount = wrongCount;
        GameState.gameMode = "BestScoreActivity";

        if (timer != null) {
            timer.cancel();
        }

        Intent scoreIntent = new Intent(BestScoreInOneMinuteDivisionActivity.this, ShowScoreDivisionActivity.class);
        startActivity(scoreIntent);
        finish();
    }


    /**
     * Counts down from timeLeftMillis in one-second steps. Each tick stores the remaining time and
     * refreshes the display, and onFinish ends the game.
     */
    private void startTimer() {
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

        timerRunning = true;
    }

    /**
     * Stops the countdown and releases every MediaPlayer, setting each to null so the null checks
     * in the other methods skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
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

    /**
     * Cancels the countdown so no time runs while the activity is not in the foreground; onResume
     * restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
        // Stops the music. The player is replaced with a new one in onResume.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Continues the countdown from timeLeftMillis. On the first resume, the timer started in
        // onCreate is already running, so no new one starts.
        resumeTimer();
        // Creates a new player on every resume. onPause stops the old one, which is released here
        // before it is replaced.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, com.daltatro.math.games.kids.learning.R.raw.background_music_new);

        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
}
