/*
 * Runs a timed round of ten multiplication true-or-false questions. Each question shows two
 * factors and a proposed product, and the player taps the true or false option before a 21-second
 * countdown ends. generateQuestions fills the list and shows the first question. showQuestion
 * resets the screen and starts a fresh CountDownTimer; its ticks gray out ten time slots, and its
 * finish counts a wrong answer and moves on. After the first question, the position comes from
 * correctCount + wrongCount, and results collect in the static GameStats fields that showScore
 * hands to the score screen. The settings dialog pauses the countdown and can regenerate the round
 * for a new factor range.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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
import com.daltatro.math.games.kids.learning.binding.MultiplayPlayWithTimeBinding;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnsweredQuestion;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MultiplyQuestion2;

import java.util.ArrayList;
import java.util.Random;

public class MultiplayPlayWithTimeActivity extends AppCompatActivity {
    MultiplayPlayWithTimeBinding binding;

    /**
     * Ten questions for the current round. generateQuestions appends them, and a range change
     * clears the list before regenerating it; showQuestion reads positions 0 to 9.
     */
    ArrayList<MultiplyQuestion2> questions = new ArrayList<>();
    /**
     * Question on screen, set by showQuestion; both option click handlers compare against its
     * getTrueOrFalse value.
     */
    MultiplyQuestion2 currentQuestion;

    /**
     * Inclusive bounds for both factors. With the defaults 1 and 20, nextInt(20) + 1 gives factors
     * from 1 to 20, so products reach 400.
     */
    int minValue = 1;
    int maxValue = 20;
    /**
     * Exclusive upper bound for fake answers, so the default gives fakes from 0 to 199. It is
     * recomputed from maxValue only when a new range is applied.
     */
    int randomBound = 200;
    /**
     * Position used for the first showQuestion call of a round; later positions come from the
     * answer counts instead.
     */
    int currentIndex = 0;
    /**
     * Set once the current question has been scored, so a second tap or the timer's end cannot
     * count it again; showQuestion clears it for each new question.
     */
    Boolean answered = false;

    /**
     * The two counts add up to the number of questions scored so far, which nextQuestion and the
     * timer's onFinish use as the next position.
     */
    int correctCount = 0;
    int wrongCount = 0;

    /**
     * The three sound players for answers and the back button are created in onCreate and released
     * in onDestroy, while backgroundMusic is rebuilt on every onResume.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backgroundMusic;
    MediaPlayer backButtonSound;

    /**
     * Loaded asynchronously. It stays null until a load succeeds and is set back to null when a
     * load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Range picked on the dialog's seek bars. It becomes minValue and maxValue only when OK is
     * pressed with the checkbox ticked.
     */
    int minSelected = 0;
    int maxSelected = 20;

    /**
     * Countdown for the current question. showQuestion replaces it, the settings click and onPause
     * cancel it but keep the reference, and onBackClick and onDestroy clear it.
     */
    private CountDownTimer timer;

    /**
     * Whole seconds remaining at the last tick, used to rebuild the countdown when the settings
     * dialog closes.
     */
    long secondsLeft = 0;

    /**
     * True while the range dialog is up, so onResume does not restart the paused countdown behind
     * it.
     */
    boolean settingsOpen = false;

    /**
     * Runs the delayed nextQuestion after a correct tap. Clearing it on back and on destroy keeps
     * that call from running after the screen has gone.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultiplayPlayWithTimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        // The static answer lists are shared with the score screen, so they are emptied before
        // this round starts adding to them.
        GameStats.multiplyAnswers.clear();
        GameStats.trueFalseAnswers.clear();

        // Builds the round and, through showQuestion, displays question one and starts its
        // 21-second countdown.
        generateQuestions();

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();

        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(view -> onBackClick(view));

        binding.settingAlert.setOnClickListener(view -> onSettingsClick(view));
        // The option listeners are attached only after generateQuestions has set currentQuestion,
        // which both click handlers read.
        binding.trueLayout.setOnClickListener(view -> onOption1Click(view));
        binding.falseLayout.setOnClickListener(view -> onOption2Click(view));
    }

    /**
     * Plays the wrong sound on every call but records at most one wrong result per question.
     * Unlike a correct answer, it does not advance: the question stays until the timer finishes,
     * or until the player taps the matching option, which then only moves on.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String answer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            // Each scored question adds one entry to the shared list, tagged "false" here and
            // "true" in onCorrectAnswer.
            GameStats.trueFalseAnswers.add(new AnsweredQuestion(currentQuestion, "false"));
            answered = true;
        }
    }

    /**
     * Records the question as correct only if it was not already scored, then moves on after one
     * second whether or not it counted.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String answer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            GameStats.trueFalseAnswers.add(new AnsweredQuestion(currentQuestion, "true"));
            answered = true;
        }

        // Dropping any pending callback first means several quick taps lead to a single
        // nextQuestion call rather than one per tap.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(this::nextQuestion, 1000);
    }

    /**
     * Appends ten questions and shows the one at currentIndex once the last has been built. For
     * each question, two factors are drawn from minValue..maxValue, and a fake product from 0 to
     * randomBound - 1 is redrawn until it differs from the real one. Example: factors 7 and 8 give
     * 56; decision 0 shows 56 labelled "True", and decision 1 might show 131 labelled "False".
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {

            int digit1 = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int digit2 = new Random().nextInt((maxValue - minValue) + 1) + minValue;

            int answer = digit1 * digit2;

            // nextInt(2) yields only 0 or 1, so true and false questions are about equally likely.
            int decision = new Random().nextInt(2);

            int fakeAnswer = new Random().nextInt(randomBound);
            // The loop ends because randomBound is at least 100, which leaves other values to
            // draw. With the range 0..0, every product is 0 and fakes are redrawn until one is
            // non-zero.
            while (fakeAnswer == answer) {
                fakeAnswer = new Random().nextInt(randomBound);
            }

            if (decision == 0) {
                // Arguments are the two factors, the product shown to the player, the label "True"
                // or "False", and the real product, all as strings.
                questions.add(new MultiplyQuestion2(digit1 + "", digit2 + "", answer + "", "True", answer + ""));
            } else if (decision == 1) {
                questions.add(new MultiplyQuestion2(digit1 + "", digit2 + "", fakeAnswer + "", "False", answer + ""));
            } else if (decision == 2) {
                questions.add(new MultiplyQuestion2(digit1 + "", digit2 + "", answer + "", "True", answer + ""));
            }

            // Showing from inside the loop on the last pass means the first question appears only
            // after all ten exist.
            if (i == 9) {
                showQuestion(currentIndex);
            }
        }
    }

    /**
     * Shows the question at correctCount + wrongCount, the number scored so far. After three
     * questions are scored the index is 3, so the fourth question appears and the label reads "4 /
     * 10". Once ten are scored the index is 10, showQuestion opens the score screen, and the label
     * is left alone.
     */
    private void nextQuestion() {


        int nextIndex = correctCount + wrongCount;

        showQuestion(nextIndex);

        if ((nextIndex + 1) <= 10) {
            binding.score.setText((nextIndex + 1) + " / 10");
        }


    }

    /**
     * Plays the back sound and shows an interstitial if one has loaded. It then stops the
     * countdown and drops any pending nextQuestion before finishing, so neither can score an
     * answer or open the score screen after the player has left.
     */
    private void onBackClick(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);

        finish();
    }

    /**
     * Pauses by cancelling the countdown while keeping the timer reference, which
     * onDialogCloseClick checks before restarting. settingsOpen stops onResume from restarting the
     * countdown while the dialog is up.
     */
    private void onSettingsClick(View view) {
        if (timer != null) {
            timer.cancel();
        }
        settingsOpen = true;
        showRangeDialog();
    }

    /**
     * Compares the true option's own label text with the current question's getTrueOrFalse value,
     * so the check depends on the two strings matching exactly, including case. A match scores
     * correct and turns the option green; otherwise it scores wrong and turns it red. The color
     * stays until showQuestion resets both options.
     */
    private void onOption1Click(View view) {
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getTrueOrFalse().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));

        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same check for the false option against its own label. If the player has already tapped the
     * wrong option, a tap here counts nothing but still advances through onCorrectAnswer.
     */
    private void onOption2Click(View view) {
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getTrueOrFalse().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));

        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));

        }
    }

    /**
     * Restarts the countdown from the seconds left at the last tick. Example: a tick at 9,400 ms
     * stored 9, so the new timer runs 9,000 ms and the time-slot display continues from the same
     * step. Because ticks come every two seconds, up to two seconds of play before the pause are
     * given back.
     */
    private void onDialogCloseClick(Dialog dialog, View v) {
        // Whole seconds times 1000; secondsLeft comes from a countdown of at most 21 seconds, so
        // the product stays small.
        long millisLeft = Math.toIntExact(secondsLeft) * 1000;

        // The reference is null only after onBackClick or onDestroy, so a close during play
        // restarts the countdown.
        if (timer != null) {
            startTimer((int) millisLeft, CountDownInterval);
        }
        settingsOpen = false;

        dialog.cancel();
        dialog.dismiss();
    }

    private void onApplyRangeClick(CheckBox checkBox, Dialog dialog, View view) {
        // A new range applies only while the checkbox is ticked. Otherwise the dialog closes and
        // the paused countdown resumes, as with the close icon.
        if (checkBox.isChecked()) {

            // The new range replaces the old one and the whole round restarts: the counts, score
            // labels and both GameStats lists are reset, then ten new questions are drawn.
            minValue = minSelected;
            maxValue = maxSelected;
            // Cleared because generateQuestions appends rather than replaces; without this,
            // showQuestion would keep reading the old first ten.
            questions.clear();
            // The fake-answer bound follows the new range. For example, 2..10 gives 10*10+100 =
            // 200.
            randomBound = (maxValue * maxValue) + 100;

            currentIndex = 0;

            answered = false;
            correctCount = 0;
            wrongCount = 0;

            binding.trueScore.setText("0");
            binding.falseScore.setText("0");

            // Reset here because nextQuestion writes this label only from the second question on.
            binding.score.setText(" 1 / 10");

            GameStats.multiplyAnswers.clear();
            GameStats.trueFalseAnswers.clear();

            // Shows question one and starts a fresh 21-second countdown that replaces the paused
            // timer, so no restart from secondsLeft is needed on this path.
            generateQuestions();
            settingsOpen = false;

            dialog.cancel();
            dialog.dismiss();
        } else {
            onDialogCloseClick(dialog, view);
        }
    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback and requests a banner for the
     * layout's ad view straight away, without waiting for initialization to finish.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial using the ad unit id from string resources. The result arrives
     * later through the callback, which either stores the ad or clears the field.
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
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd1) {
                        interstitialAd = interstitialAd1;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Builds a full-screen dialog for picking a new factor range. The seek bars start disabled and
     * follow the checkbox, and their listeners keep minSelected below maxSelected by snapping the
     * minimum back to 0. Nothing is applied until the OK button runs onApplyRangeClick.
     */
    private void showRangeDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // setCanceledOnTouchOutside(true) also turns cancelable on, so this later call decides the
        // outcome: the back key does not dismiss the dialog. That leaves the close icon and OK as
        // the ways out, and both clear settingsOpen.
        dialog.setCancelable(false);

        ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);

        TextView minimumText = dialog.findViewById(R.id.mimimum_textView);
        TextView maximumText = dialog.findViewById(R.id.maximum_textView);

        TextView okButton = dialog.findViewById(R.id.ok_min_max_alert);


        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        closeAlert.setOnClickListener(v -> onDialogCloseClick(dialog, v));

        okButton.setOnClickListener(v -> onApplyRangeClick(checkBox, dialog, v));


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }


        });


        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Moving the minimum to or above the current maximum resets it to 0. Example: with
            // maxSelected at 12, dragging to 12 calls setProgress(0), which fires this listener
            // again with 0, so minSelected ends as 0 and the text reads 0.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minimumText.setText(progress + "");

                minSelected = progress;
                if (progress >= maxSelected) {
                    minimumSeekBar.setProgress(0);
                    minimumText.setText(0 + "");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Lowering the maximum to or below the minimum resets the minimum to 0. Example: a
            // minimum of 8 with the maximum dragged to 8 leaves 0..8, and a maximum of 0 gives
            // 0..0, where every product is 0.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximumText.setText(progress + "");

                maxSelected = progress;
                if (minSelected >= progress) {
                    minSelected = 0;
                    minimumSeekBar.setProgress(0);
                    minimumText.setText(0 + "");
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        dialog.show();


    }

    /**
     * Displays the question at position and restarts its countdown, or opens the score screen once
     * position reaches 10. It resets both option backgrounds, fills all ten time slots and clears
     * answered, so the next tap or timer end is scored afresh.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int position) {
        if (position < 10) {
            binding.digit1.setText(questions.get(position).getDigit1() + "");
            binding.digit2.setText(questions.get(position).getDigit2() + "");
            binding.answer.setText(questions.get(position).getAnswer() + "");

            currentQuestion = questions.get(position);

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

            // The old countdown is cancelled first; otherwise its onFinish could still score a
            // wrong answer and skip ahead from the new question.
            if (timer != null) {
                timer.cancel();
            }

            // 21,000 ms with a 2,000 ms interval: the first tick reports at least 20 whole
            // seconds, and one slot turns past every two seconds until all ten are past below 2
            // seconds.
            startTimer(21000, CountDownInterval);

        } else {
            showScore();
        }
    }

    /**
     * Shows the loaded ad if there is one and requests another either way, so the field is
     * refilled for the next time.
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
     * Hands the counts and the round type to the score screen through GameStats, whose
     * trueFalseAnswers list was filled as questions were scored. It then stops the countdown and
     * replaces this activity with ShowScoreMulActivity.
     */
    private void showScore() {

        GameStats.correctCount = correctCount;
        GameStats.wrongCount = wrongCount;
        GameStats.gameType = "TrueFalseWithTime";

        if (timer != null) {
            timer.cancel();
        }

        startActivity(new Intent(this, ShowScoreMulActivity.class));
        finish();
    }

    /**
     * Two seconds between ticks, matching the two-second steps of the time-slot display.
     */
    private final int CountDownInterval = 2000;

    /**
     * Creates and starts a CountDownTimer and stores it in timer. Each tick saves the whole
     * seconds left and redraws the ten slots. The finish scores the question as wrong if it was
     * not scored yet, then shows the one at correctCount + wrongCount.
     */
    private void startTimer(int timeInMillis, int countDownInterval) {
        timer = new CountDownTimer(timeInMillis, countDownInterval) {

            public void onTick(long millisUntilFinished) {

                // Integer division floors the value: 9,400 ms gives 9, which falls in the 8
                // branch, so time1 to time4 stay selected and time5 to time10 show as past.
                long seconds = millisUntilFinished / 1000;

                secondsLeft = seconds;

                // Each two seconds one more time slot turns into a past one
                if (seconds >= 20) {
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

            // If the player already tapped the wrong option, onWrongAnswer counts nothing here,
            // and the index already points past this question. If the question is unanswered, it
            // is counted as wrong now. Either way, the round advances by one question.
            public void onFinish() {
                onWrongAnswer(binding.answer.getText().toString());

                int nextIndex = correctCount + wrongCount;

                showQuestion(nextIndex);

                if ((nextIndex + 1) <= 10) {
                    binding.score.setText((nextIndex + 1) + " / 10");
                }
            }

        }.start();
    }

    /**
     * Drops the pending nextQuestion, releases all four sound players and cancels the countdown,
     * so none of them outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (correctSound != null) {
            correctSound.release();
        }
        if (wrongSound != null) {
            wrongSound.release();
        }
        if (backButtonSound != null) {
            backButtonSound.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
    }

    /**
     * Cancels the countdown without clearing the reference, and stops the music player, which
     * onResume then releases and replaces.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Pause the timer
        if (timer != null) {
            timer.cancel();
        }

        // Stop music
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restart the timer
        if (timer != null && !settingsOpen) {
            // start() on an existing CountDownTimer runs it again from its full duration. A
            // question interrupted by leaving the app therefore gets its whole 21 seconds back, or
            // the whole rebuilt remainder if the timer was recreated after the dialog closed.
            timer.start();
        }

        // Start music
        if (backgroundMusic != null) {
            // A stopped MediaPlayer cannot simply be started again, so the old one is released and
            // a new looping player is created on each resume.
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null when it fails, in which case playback is skipped.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
