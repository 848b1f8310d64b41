/*
 * Runs a ten-question multiplication quiz in which one factor of a product is hidden and the
 * player picks it from four option buttons. onCreate fills the question list through
 * generateQuestions, which also shows question 0. Each option click compares the button text with
 * the current question's correct option and calls markCorrect or markWrong. Both score a question
 * once, guarded by the answered flag, and record it in the shared GameStats.resultItems list. Only
 * a correct pick schedules nextQuestion, which takes its index from correctCount + wrongCount.
 * After the tenth question, showQuestion passes the counts to GameStats and opens
 * ShowScoreMulActivity, while a settings dialog can change the factor range and restart the round.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.QuizMultiplyBinding;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.ResultItem;

import java.util.ArrayList;
import java.util.Random;

public class QuizMultiplyActivity extends AppCompatActivity {

    QuizMultiplyBinding binding;

    /**
     * Set only by showQuestion; the option handlers compare against its correct option, and
     * markCorrect and markWrong copy its fields into the result entry.
     */
    ResultItem currentQuestion;

    /**
     * generateQuestions appends ten items without clearing, so the list must be empty before each
     * call or indexes 0 to 9 would still show the older items; applySettings clears it first.
     */
    ArrayList<ResultItem> questions = new ArrayList<>();

    /**
     * The factors are drawn from minNumber to maxNumber inclusive, and distractorLimit is the
     * exclusive upper bound for the wrong options. questionIndex is only reset to 0 and used for
     * the first question shown; later indexes come from the score counts.
     */
    int minNumber = 1, maxNumber = 20, distractorLimit = 100, questionIndex = 0;

    /**
     * True once the current question has been scored; showQuestion resets it, which limits each
     * question to one count and one result entry.
     */
    Boolean answered = false;

    int correctCount = 0, wrongCount = 0;

    /**
     * Pending range values written by the dialog seek bars; they reach minNumber and maxNumber
     * only when applySettings runs with the checkbox ticked.
     */
    int selectedMin = 0, selectedMax = 20;
    /**
     * Null until the load callback delivers an ad, and null again if a load fails.
     */
    private InterstitialAd interstitialAd;

    private final Handler handler = new Handler();

    /**
     * backgroundMusic is replaced by a new player on every onResume; the other three are created
     * once in onCreate.
     */
    MediaPlayer backSound, correctSound, wrongSound, backgroundMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuizMultiplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        //////////// Load Banner Ad.....
        loadBannerAd();


        ///////////////// Generate Questions......
        GameStats.resultItems.clear();
        // The shared results list is emptied just before this call so the score screen lists only
        // this round. This call also displays the first question, so binding must already be
        // inflated.
        generateQuestions();


        ///////////////////// Load Interstitial AD....
        loadInterstitialAd();

        //////// Back Button And Its Sound....
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(view -> {
            onBackButtonClicked(view);
        });


        //////////// Correct And Wrong Sounds.....
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);


        //////////// Setting Button
        binding.settingAlert.setOnClickListener(view -> {
            onSettingsClicked(view);
        });


        ///////////// Check Answers........
        binding.option1.setOnClickListener(view -> {
            // All four option handlers follow the same pattern: they compare the text, score the
            // pick, then color the pressed button green or red.
            onOption1Clicked(view);
        });

        binding.option2.setOnClickListener(view -> {
            onOption2Clicked(view);
        });

        binding.option3.setOnClickListener(view -> {
            onOption3Clicked(view);
        });

        binding.option4.setOnClickListener(view -> {
            onOption4Clicked(view);
        });

    }

    /**
     * Releases the sound players and clears the music field so that no later lifecycle call
     * touches a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backSound != null) {
            backSound.release();
        }
        if (correctSound != null) {
            correctSound.release();
        }
        if (wrongSound != null) {
            wrongSound.release();
        }
    }

    /**
     * Stops the music while it is playing. onResume replaces the player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * MediaPlayer.create returns null when the player cannot be built, which is why start is
     * guarded.
     */
    @Override
    protected void onResume() {
        super.onResume();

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
     * The sound plays on every wrong click, but the count and the result entry happen only for the
     * first pick of a question. The buttons stay enabled and no next question is scheduled, so the
     * player can keep trying on the same question.
     */
    @SuppressLint("SetTextI18n")
    private void markWrong(String answer) {
        wrongSound.start();

        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");

            // Every field except the last is copied from currentQuestion; the last one holds the
            // text of the option the player actually chose.
            GameStats.resultItems.add(new ResultItem(currentQuestion.getFirstDigit(), currentQuestion.getSecondDigit(), currentQuestion.getOption1(), currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getAnswer(), currentQuestion.getMissingDigit(), currentQuestion.getCorrectOption(), answer));
            answered = true;
        }
    }

    /**
     * Disables the buttons on every correct pick and always moves on after 1000 ms. Example: on
     * question 1 a wrong pick gives wrong=1; the later right pick adds
     * no count, yet nextQuestion still computes 0 + 1 = 1 and shows question 2.
     */
    @SuppressLint("SetTextI18n")
    private void markCorrect(String answer) {
        correctSound.start();

        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");

            GameStats.resultItems.add(new ResultItem(currentQuestion.getFirstDigit(), currentQuestion.getSecondDigit(), currentQuestion.getOption1(), currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getAnswer(), currentQuestion.getMissingDigit(), currentQuestion.getCorrectOption(), answer));
            answered = true;
        }

        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        int delay = 1000;
        // The no-argument Handler uses the creating thread's looper, which here is the main thread,
        // so nextQuestion runs where it may touch views.
        handler.postDelayed(() -> nextQuestion(), delay);
    }

    /**
     * Every question adds exactly one to correctCount or wrongCount, so their sum is the next
     * index. Example: 3 correct and 1 wrong give index 4 and the label 5 / 10. Index 10 goes to
     * the results instead, and the label is left unchanged because 11 is greater than 10.
     */
    private void nextQuestion() {

        int nextQuestionIndex = correctCount + wrongCount;
        showQuestion(nextQuestionIndex);

        int number = nextQuestionIndex + 1;

        if (number <= 10) {
            binding.score.setText(number + " / 10");
        }

    }

    /**
     * Plays the click sound, tries to show an interstitial ad, then closes the quiz without
     * recording a result.
     */
    private void onBackButtonClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }

        showInterstitialAd();
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }

    /**
     * The match is by displayed text, so any button whose text equals the hidden factor counts as
     * correct. The scoring call comes before the background change.
     */
    private void onOption1Clicked(View view) {
        if (binding.option1.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            markCorrect(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same as onOption1Clicked, for the second button.
     */
    private void onOption2Clicked(View view) {
        if (binding.option2.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            markCorrect(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same as onOption1Clicked, for the third button.
     */
    private void onOption3Clicked(View view) {
        if (binding.option3.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            markCorrect(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Same as onOption1Clicked, for the fourth button.
     */
    private void onOption4Clicked(View view) {
        if (binding.option4.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            markCorrect(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            markWrong(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Does nothing to the game unless the checkbox is ticked; the dialog is closed in either case.
     * With the box ticked, it adopts the selected range and resets every count, label and list
     * before building a fresh round.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minNumber = selectedMin;
            maxNumber = selectedMax;

            questions.clear();
            // Example: min 2 and max 12 give 2 * 12 + 100 = 124, so the wrong options fall between
            // 0 and 123.
            distractorLimit = minNumber * maxNumber + 100;
            // generateQuestions shows questions.get(questionIndex), so this reset makes the new
            // round start at the first item.
            questionIndex = 0;
            answered = false;

            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");

            GameStats.resultItems.clear();

            generateQuestions();
        }

        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Builds ten ResultItems from random factors a and b and appends them to questions. Each item
     * holds a slot for the correct option and a choice of which factor to hide as "?".
     */
    private void generateQuestions() {

        int answer = 0;

        for (int i = 0; i < 10; i++) {
            // nextInt(max - min + 1) + min covers the range inclusively; with 1 and 20 it is
            // nextInt(20) + 1, giving 1 to 20.
            int a = new Random().nextInt((maxNumber - minNumber) + 1) + minNumber;
            int b = new Random().nextInt((maxNumber - minNumber) + 1) + minNumber;

            // nextInt(4) yields 0 to 3, the button slot for the correct value; digit 0 hides a and
            // digit 1 hides b.
            int correctSlot = new Random().nextInt(4);
            int digit = new Random().nextInt(2);

            int randomAnswer3;
            int randomAnswer1 = 0, randomAnswer2 = 0;

            // Three wrong options, each drawn from 0 up to distractorLimit - 1.
            randomAnswer1 = new Random().nextInt(distractorLimit);
            randomAnswer2 = new Random().nextInt(distractorLimit);
            randomAnswer3 = new Random().nextInt(distractorLimit);

            // All three are redrawn together until they differ from each other and none equals
            // the hidden factor.
            int hiddenFactor = digit == 0 ? a : b;
            while (randomAnswer1 == hiddenFactor || randomAnswer2 == hiddenFactor || randomAnswer3 == hiddenFactor || randomAnswer1 == randomAnswer2 || randomAnswer1 == randomAnswer3 || randomAnswer2 == randomAnswer3) {
                randomAnswer1 = new Random().nextInt(distractorLimit);
                randomAnswer2 = new Random().nextInt(distractorLimit);
                randomAnswer3 = new Random().nextInt(distractorLimit);
            }

            answer = a * b;

            // correctSlot picks the position of the correct option, digit picks which factor is hidden
            if (correctSlot == 0) {
                if (digit == 0) {

                    // Arguments are first digit, second digit, options 1 to 4, product,
                    // missing-digit tag, correct option and chosen answer, which is empty until
                    // scored. Example: a=3, b=7 gives "?", "7", "3", r1, r2, r3, "21", "digit_1",
                    // "3", "".
                    questions.add(new ResultItem("?", b + "", a + "", randomAnswer1 + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_1", a + "", ""));

                } else if (digit == 1) {

                    questions.add(new ResultItem(a + "", "?", b + "", randomAnswer1 + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_2", b + "", ""));

                }

            } else if (correctSlot == 1) {
                if (digit == 0) {

                    // Slot 1: the correct factor sits in option 2 and randomAnswer1 moves to
                    // option 1.
                    questions.add(new ResultItem("?", b + "", randomAnswer1 + "", a + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_1", a + "", ""));

                } else if (digit == 1) {

                    questions.add(new ResultItem(a + "", "?", randomAnswer1 + "", b + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_2", b + "", ""));

                }

            } else if (correctSlot == 2) {
                if (digit == 0) {

                    // Slot 2: the options read randomAnswer2, randomAnswer1, the correct factor,
                    // randomAnswer3.
                    questions.add(new ResultItem("?", b + "", randomAnswer2 + "", randomAnswer1 + "", a + "", randomAnswer3 + "", answer + "", "digit_1", a + "", ""));

                } else if (digit == 1) {

                    questions.add(new ResultItem(a + "", "?", randomAnswer2 + "", randomAnswer1 + "", b + "", randomAnswer3 + "", answer + "", "digit_2", b + "", ""));

                }

            } else if (correctSlot == 3) {
                if (digit == 0) {

                    // Slot 3: the correct factor is the last option, after randomAnswer2,
                    // randomAnswer1 and randomAnswer3.
                    questions.add(new ResultItem("?", b + "", randomAnswer2 + "", randomAnswer1 + "", randomAnswer3 + "", a + "", answer + "", "digit_1", a + "", ""));

                } else if (digit == 1) {

                    questions.add(new ResultItem(a + "", "?", randomAnswer2 + "", randomAnswer1 + "", randomAnswer3 + "", b + "", answer + "", "digit_2", b + "", ""));

                }

            } else if (correctSlot == 4) {
                if (digit == 0) {

                    questions.add(new ResultItem("?", b + "", a + "", randomAnswer1 + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_1", a + "", ""));

                } else if (digit == 1) {

                    questions.add(new ResultItem(a + "", "?", b + "", randomAnswer1 + "", randomAnswer2 + "", randomAnswer3 + "", answer + "", "digit_2", b + "", ""));

                }

            }

            // Runs once, after the tenth item is added, so the list is complete before the first
            // question is displayed.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }

    }

    /**
     * Indexes 0 to 9 are displayed and anything higher ends the round. Re-enabling the buttons and
     * restoring their original backgrounds undoes the disabling and the green or red coloring left
     * by the previous question. The list must hold at least questionIndex + 1 items.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionIndex) {
        if (questionIndex < 10) {
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);

            binding.digit1.setText(questions.get(questionIndex).getFirstDigit() + "");
            binding.digit2.setText(questions.get(questionIndex).getSecondDigit() + "");
            binding.option1.setText(questions.get(questionIndex).getOption1() + "");
            binding.option2.setText(questions.get(questionIndex).getOption2() + "");
            binding.option3.setText(questions.get(questionIndex).getOption3() + "");
            binding.option4.setText(questions.get(questionIndex).getOption4() + "");
            binding.answer.setText(questions.get(questionIndex).getAnswer() + "");

            // Set after the texts so that the handlers compare against the question now on screen;
            // clearing answered lets it be scored once.
            currentQuestion = questions.get(questionIndex);
            answered = false;

            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));

        } else {
            showResults();
        }
    }

    /**
     * Starts the ads SDK with an empty completion callback and loads one request into the banner
     * view. The listener overrides only write log lines and change no state.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                Log.d("AdMob", "Ad loaded successfully");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                Log.e("AdMob", "Ad failed to load: " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {

                Log.d("AdMob", "Ad opened");
            }

            @Override
            public void onAdClicked() {

                Log.d("AdMob", "Ad clicked");
            }

            @Override
            public void onAdClosed() {

                Log.d("AdMob", "Ad closed");
            }

            @Override
            public void onAdImpression() {

                Log.d("AdMob", "Ad impression logged");
            }
        });

    }

    /**
     * Loading is asynchronous: the field is filled only in onAdLoaded and cleared on failure, so
     * showInterstitialAd skips showing until a load succeeds.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id),
                adRequest, new InterstitialAdLoadCallback() {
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
     * Shows the ad only if one has loaded, and always requests another afterwards.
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
     * Opens a full-screen dialog with two seek bars that stay disabled until the checkbox is
     * ticked. setCancelable(false) blocks the back key, so the dialog closes through the close
     * icon or OK, and OK passes control to applySettings.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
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

        closeAlert.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minimumSeekBar.setEnabled(b);
                maximumSeekBar.setEnabled(b);
            }
        });

        // Keeps the minimum below selectedMax. Example: with max 10, dragging min to 10 calls
        // setProgress(0), which fires this listener again with 0 and sets selectedMin back to 0.
        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                minimumText.setText(i + "");
                selectedMin = i;

                if (i >= selectedMax) {
                    minimumSeekBar.setProgress(0);
                    minimumText.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // If the new maximum drops to or below selectedMin, selectedMin and the minimum bar are
        // reset to 0. Example: min 8 and max moved to 5 puts min back to 0.
        maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maximumText.setText(i + "");
                selectedMax = i;

                if (selectedMin >= i) {
                    selectedMin = 0;
                    minimumSeekBar.setProgress(0);
                    minimumText.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        okButton.setOnClickListener(view -> applySettings(checkBox, dialog, view));


        dialog.show();
    }

    /**
     * The counts and the "QuizActivity" tag must be in GameStats before the score screen starts,
     * since it reads them in onCreate to choose the replay target and the details adapter. finish
     * keeps the quiz out of the back stack.
     */
    private void showResults() {
        GameStats.correctCount = correctCount;
        GameStats.wrongCount = wrongCount;
        GameStats.gameType = "QuizActivity";

        Intent intent = new Intent(this, ShowScoreMulActivity.class);
        startActivity(intent);

        finish();
    }

}
