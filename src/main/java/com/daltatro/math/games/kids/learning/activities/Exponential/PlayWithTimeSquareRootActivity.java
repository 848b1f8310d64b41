/*
 * Runs a timed quiz of ten true-or-false square-root questions, where each question pairs a square
 * with a shown root that is either its real root or a random other number, and the player must tap
 * True or False before a 21-second countdown runs out. generateQuestions fills the question list
 * and shows the first question. showQuestion resets the tiles and the ten time slots and starts a
 * fresh countdown. A correct tap, or the countdown ending, leads to advanceQuestion, which takes
 * the next index from correctCount plus wrongCount. Results go into the static lists and counts of
 * GameResults, and after the tenth question showScore hands over to ShowScoreSquareRootActivity. A
 * settings dialog pauses the countdown and, with its box ticked, replaces the number range and
 * restarts the round, while the lifecycle methods pause, restart and release the countdown, the
 * delayed callbacks and the sound players.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.LabeledOption;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.Question;
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeSquareRootBinding;

import java.util.ArrayList;
import java.util.Random;

public class PlayWithTimeSquareRootActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so none
     * of the handlers may run before onCreate has set it.
     */
    PlayWithTimeSquareRootBinding binding;

    /**
     * Question now on screen, set by showQuestion; the tile handlers compare the tapped text with
     * its answer, and the result items record it.
     */
    Question currentQuestion;
    /**
     * The ten questions of the round. generateQuestions only appends, so the list must be cleared
     * before regenerating, as onApplySettings does.
     */
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * Inclusive bounds for the random root in generateQuestions; they change only when settings
     * are applied with the box ticked. With the defaults the root is 1 to 30, so the square is 1
     * to 900.
     */
    int minNumber = 1;
    int maxNumber = 30;
    /**
     * Exclusive upper bound for the wrong root drawn in generateQuestions.
     */
    int optionRange = 50;
    /**
     * Index of the question shown right after generation; later questions are reached through
     * advanceQuestion, which derives its index from the counts instead.
     */
    int questionIndex = 0;
    /**
     * Set once the current question has been scored, so repeated taps or the countdown ending add
     * at most one result per question; showQuestion clears it.
     */
    Boolean answered = false;
    /**
     * Running totals shown on the score views; their sum is also the index of the next question,
     * so each question has to raise exactly one of them.
     */
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Range picked on the seek bars, held here until OK is pressed with the box ticked; the dialog
     * listeners keep the minimum below the maximum.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    /**
     * Whole seconds left at the last tick, used to rebuild the countdown when the settings dialog
     * is closed without applying.
     */
    long secondsLeft = 0;
    /**
     * True while the settings dialog is up, so onResume does not restart the paused countdown
     * behind it.
     */
    boolean settingsOpen = false;

    /**
     * Sound players created in onCreate and onResume and released and nulled in onDestroy.
     */
    MediaPlayer backgroundMusic, correctSound, wrongSound, backSound;
    /**
     * Countdown for the current question; replaced for every new question and when resuming after
     * the dialog.
     */
    private CountDownTimer questionTimer;
    /**
     * Main-thread handler for the delayed move to the next question; its callbacks are removed on
     * back and in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen and a fresh round. The static result lists are cleared before
        // generateQuestions, because the lists outlive this activity and generation ends by
        // showing the first question and starting its countdown.
        super.onCreate(savedInstanceState);
        binding = PlayWithTimeSquareRootBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        loadBannerAd();
        GameResults.answerItems.clear();
        GameResults.trueFalseItems.clear();
        generateQuestions();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Taps are wired after the first question exists, since the tile handlers read
        // currentQuestion.
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.trueLayout.setOnClickListener(this::onTrueClicked);
        binding.falseLayout.setOnClickListener(this::onFalseClicked);
    }


    /**
     * Plays the back sound, offers an interstitial ad and leaves the screen without recording a
     * score.
     */
    private void onBackClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }
        showInterstitialAd();
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        // The timer is cancelled and cleared and the pending advance removed first, so that
        // neither can fire on a finished screen.
        finish();
    }

    private void onSettingsClicked(View view) {
        if (questionTimer != null) {
            // The timer is cancelled but its reference is kept, so closing the dialog, or OK with
            // the box unticked, can resume it. The back button clears the reference instead.
            questionTimer.cancel();
        }
        // Set before the dialog is shown, so pausing and resuming the app while it is open keeps
        // the countdown stopped.
        settingsOpen = true;
        showSettingsDialog();
    }

    /**
     * Scores a tap on the True tile. A correct tap also disables both tiles and schedules the next
     * question. A wrong tap only turns the tile red, so the player may still tap the other tile,
     * which plays the correct sound and moves on without adding a second result.
     */
    private void onTrueClicked(View view) {
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            handleCorrectAnswer(binding.answerText.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.answerText.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same as onTrueClicked, for the False tile.
     */
    private void onFalseClicked(View view) {
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            handleCorrectAnswer(binding.answerText.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.true_green_layout_back));
        } else {
            handleWrongAnswer(binding.answerText.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.false_red_layout_back));
        }
    }


    /**
     * Closes the dialog without changing settings and resumes the countdown from secondsLeft with
     * the same 2000 ms step. Example: closed with 12 seconds left, a new 12000 ms countdown
     * replaces the cancelled one.
     */
    private void onDialogCloseClicked(Dialog dialog, View view) {
        if (questionTimer != null) {
            // Resume the timer with remaining time
            startQuestionTimer(Math.toIntExact(secondsLeft) * 1000, 2000);
        }
        settingsOpen = false;
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * OK button. With the box ticked it makes the picked range current, resets counts, score views
     * and result lists, and generates a new round, which shows the first question with a fresh
     * 21000 ms countdown. Unticked, it behaves like the close button.
     */
    private void onApplySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minNumber = selectedMin;
            maxNumber = selectedMax;
            // Cleared because generateQuestions appends; without this, indexes 0 to 9 would still
            // point at the old questions.
            questions.clear();
            // generateQuestions overwrites optionRange for every question with root + 40, so this
            // value does not reach the options.
            optionRange = maxNumber * maxNumber + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameResults.answerItems.clear();
            GameResults.trueFalseItems.clear();
            generateQuestions();
            settingsOpen = false;
            dialog.cancel();
            dialog.dismiss();
        } else {
            onDialogCloseClicked(dialog, view);
        }
    }


    /**
     * Initialises the ads SDK and requests a banner for the layout's ad view; the init callback is
     * empty and the request does not wait for it.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Latest loaded interstitial, or null while none is ready or after a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * Starts an asynchronous load; the field is only filled when the callback reports success.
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
                        // Qualified with the outer class because the parameter has the same name
                        // as the field.
                        PlayWithTimeSquareRootActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Builds a new settings dialog each time it is opened. The range seek bars stay disabled until
     * the box is ticked, and ticking or unticking it toggles them.
     */
    private void showSettingsDialog() {
        Dialog setMaxMinAlert = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        setMaxMinAlert.setContentView(R.layout.set_max_min_alert);
        setMaxMinAlert.setCanceledOnTouchOutside(true);
        setMaxMinAlert.setCancelable(false);

        ImageView closeXml = setMaxMinAlert.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = setMaxMinAlert.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = setMaxMinAlert.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = setMaxMinAlert.findViewById(R.id.maximum_seekBar);
        TextView minimumTextView = setMaxMinAlert.findViewById(R.id.mimimum_textView);
        TextView maximumTextView = setMaxMinAlert.findViewById(R.id.maximum_textView);
        TextView okTextView = setMaxMinAlert.findViewById(R.id.ok_min_max_alert);

        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        closeXml.setOnClickListener(v -> onDialogCloseClicked(setMaxMinAlert, v));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }

        });
        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minimumTextView.setText(progress + "");
                selectedMin = progress;
                // If the minimum reaches the maximum it snaps back to 0. setProgress(0) calls this
                // listener again with 0, which is how selectedMin also becomes 0. Example: with
                // maximum 20, dragging the minimum to 20 leaves it at 0.
                if (progress >= selectedMax) {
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximumTextView.setText(progress + "");
                selectedMax = progress;
                // Lowering the maximum to or below the minimum resets the minimum to 0. Example:
                // minimum 15 and maximum moved to 10 give a range of 0 to 10; moving the maximum
                // to 0 gives 0 to 0, so every root would be 0.
                if (selectedMin >= progress) {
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

        // The box state is read when OK is tapped, not when it was ticked.
        okTextView.setOnClickListener(v -> onApplySettings(checkBox, setMaxMinAlert, v));

        setMaxMinAlert.show();
    }


    /**
     * Creates and starts the countdown for the current question and stores it in questionTimer so
     * other methods can cancel or restart it. Callers pass 21000 ms for a fresh question or the
     * remaining seconds when resuming, always with a 2000 ms step.
     */
    private void startQuestionTimer(int totalTime, int intervalTime) {
        questionTimer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncated to whole seconds: 16999 ms gives 16, which falls in the >= 16 branch
                // and greys time9 and time10.
                long secondsLeft = millisUntilFinished / 1000;
                // Kept on the activity so the dialog's close button can resume from it. Each
                // branch below sets all ten images, so the bar is right even when a resumed
                // shorter countdown starts partway down.
                PlayWithTimeSquareRootActivity.this.secondsLeft = secondsLeft;

                // One time slot turns to "past" for every two elapsed seconds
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
                } else if (secondsLeft >= 18) {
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
                } else if (secondsLeft >= 16) {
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
                } else if (secondsLeft >= 14) {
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
                } else if (secondsLeft >= 12) {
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
                } else if (secondsLeft >= 10) {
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
                } else if (secondsLeft >= 8) {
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
                } else if (secondsLeft >= 6) {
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
                } else if (secondsLeft >= 4) {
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
                } else if (secondsLeft >= 2) {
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
                } else if (secondsLeft >= 0) {
                    // Under two seconds left, every slot is greyed.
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
                // Time ran out. handleWrongAnswer adds a wrong result only if the question has not
                // been scored, and advanceQuestion moves on, so an unanswered question counts as
                // wrong.
                handleWrongAnswer(binding.answerText.getText().toString());
                advanceQuestion();
            }
        }.start();
    }


    /**
     * Appends ten random questions and, after the tenth, shows the one at questionIndex, which
     * starts its countdown. Each question gets its real root, labelled True, or a different random
     * number, labelled False, with equal chance.
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // root is uniform in [minNumber, maxNumber]. nextInt needs a positive bound, so
            // maxNumber must not be below minNumber. The seek bar listeners reset the minimum to 0
            // whenever it reaches the maximum.
            int root = new Random().nextInt((maxNumber - minNumber) + 1) + minNumber;
            // trueOrFalse is 0 or 1. It picks whether the shown root is the real one (labelled
            // True) or a random number (labelled False).
            int trueOrFalse = new Random().nextInt(2);
            // Math.pow gives an exact result for whole numbers whose result fits in a double, so
            // the cast is exact here; 30 gives 900.
            int square = (int) Math.pow(root, 2);
            // Always at least 40, so nextInt below gets a positive bound and at least 39 values
            // besides root, and the redraw loop ends.
            optionRange = root + 40;
            // falseRoot is redrawn from 0 to root + 39 until it differs from root, so for root = 7
            // it is any of 0..46 except 7.
            int falseRoot;
            do {
                falseRoot = new Random().nextInt(optionRange);
            } while (falseRoot == root);

            if (trueOrFalse == 0) {
                // With root = 7 this shows 49 with root 7, labelled True, and keeps 7 as the last
                // field.
                questions.add(new Question(square + "", "√", root + "", "True", root + ""));
            } else if (trueOrFalse == 1) {
                // Example: root 7 with falseRoot 12 shows 49 with 12, labelled False, and keeps 7
                // as the last field.
                questions.add(new Question(square + "", "√", falseRoot + "", "False", root + ""));
            } else if (trueOrFalse == 2) {
                questions.add(new Question(square + "", "√", root + "", "True", root + ""));
            }
            // Showing only after the last add means all ten questions exist before any index is
            // read.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }

    /**
     * Puts the question at index on screen and restarts its countdown, or ends the round once
     * index reaches 10. Tiles are re-enabled and their backgrounds and all ten time slots reset,
     * since a previous tap or tick left them coloured.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText(questions.get(index).getDigit1() + "");
            binding.digit2.setText(questions.get(index).getDigit2() + "");
            binding.answerText.setText(questions.get(index).getOption() + "");
            currentQuestion = questions.get(index);
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareRootActivity.this, R.drawable.option_1_back));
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
            // The old countdown is cancelled before the new one starts, so only one timer drives
            // the time slots and calls onFinish.
            if (questionTimer != null) {
                questionTimer.cancel();
            }
            startQuestionTimer(21000, 2000);
        } else {
            showScore();
        }
    }

    /**
     * Shows the interstitial if one has loaded, and in either case requests the next one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(PlayWithTimeSquareRootActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }


    /**
     * Copies the counts and a mode tag into GameResults for the score screen, stops the countdown
     * and replaces this screen with ShowScoreSquareRootActivity; finish keeps back navigation from
     * returning to the finished round.
     */
    private void showScore() {
        GameResults.correctCount = correctCount;
        GameResults.wrongCount = wrongCount;
        GameResults.mode = "TrueFalseWithTime";
        if (questionTimer != null) {
            questionTimer.cancel();
        }

        Intent intent = new Intent(PlayWithTimeSquareRootActivity.this, ShowScoreSquareRootActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Plays the wrong sound on every call but records only the first result per question. It
     * neither disables the tiles nor advances, so the question stays until a correct tap or the
     * end of the countdown.
     */
    @SuppressLint("SetTextI18n")
    private void handleWrongAnswer(String selected) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            GameResults.trueFalseItems.add(new LabeledOption(currentQuestion, "false"));
            answered = true;
        }
    }

    /**
     * Plays the correct sound, records a correct result unless the question was already scored,
     * and schedules the next question one second later; during that second the tapped tile stays
     * green.
     */
    @SuppressLint("SetTextI18n")
    private void handleCorrectAnswer(String selected) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            GameResults.trueFalseItems.add(new LabeledOption(currentQuestion, "true"));
            answered = true;
        }
        // Both tiles are disabled until the next question, so only one correct tap schedules it.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        handler.postDelayed(this::advanceQuestion, 1000);
    }


    /**
     * Moves to the question after the ones already scored. Example: 4 correct and 2 wrong give
     * index 6, so the seventh question is shown and the label reads 7 / 10. At index 10,
     * showQuestion ends the round and the label is left as it was.
     */
    private void advanceQuestion() {
        int index = correctCount + wrongCount;
        showQuestion(index);
        if (index + 1 <= 10) {
            binding.score.setText((index + 1) + " / 10");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending advance and the countdown are stopped first so neither touches views after
        // destruction; each player is then released and nulled so later null checks skip it.
        handler.removeCallbacksAndMessages(null);
        if (questionTimer != null) {
            questionTimer.cancel();
            questionTimer = null;
        }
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
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        // Stops the countdown and the music while the screen is hidden; the timer reference is
        // kept so onResume can start it again.
        super.onPause();
        if (questionTimer != null) {
            questionTimer.cancel(); // pause timer
        }
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // Stopped, not released; onResume releases this player and makes a new one.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The full duration is the length this timer was built with: 21000 ms after showQuestion,
        // or the remaining seconds if it was rebuilt by closing the dialog.
        if (questionTimer != null && !settingsOpen) {
            questionTimer.start(); // Restart the timer from its full duration
        }

        // A new player is created on every resume, after the previous one is released, and
        // started looping from the beginning.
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
