/*
 * Runs a ten-question multiple-choice drill in which the player picks the square root of a shown
 * perfect square. generateQuestions builds all ten questions up front and shows the first. Each
 * tap on one of four option buttons is scored by comparing the button text with the question's
 * answer string. The first tap on a question updates the counters and appends an AnswerRecord to
 * the shared static GameResults.answerItems list. Only a correct tap schedules the next question,
 * whose index is the number of questions already scored; at ten the totals go to GameResults and
 * the score screen opens.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.SquareRootQuestion;
import com.daltatro.math.games.kids.learning.binding.SquareRootPracticeBinding;

import java.util.ArrayList;
import java.util.Random;

public class SquareRootPracticeActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Holds the ten questions of the current round, indexed 0 to 9; it is cleared before every
     * regeneration so the indices stay in step with the running score.
     */
    ArrayList<SquareRootQuestion> questions = new ArrayList<>();

    MediaPlayer wrongSound, correctSound, backSound, backgroundMusic;

    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Inclusive bounds for the root; the shown number is its square, so with these defaults the
     * largest square is 400.
     */
    int minValue = 1;
    int maxValue = 20;
    int numberRange = 500;
    /**
     * Stays 0; it only picks which question is shown right after a fresh generation.
     */
    int currentIndex = 0;
    /**
     * True once the current question's first tap has been scored, so later taps on the same
     * question play a sound but change no counter or record; showQuestion resets it.
     */
    Boolean answered = false;

    int correctCount = 0;
    int wrongCount = 0;

    /**
     * Seek bar choices held here until OK is pressed with the checkbox ticked; until then they do
     * not touch minValue or maxValue.
     */
    int pendingMinValue = 0;
    int pendingMaxValue = 20;

    SquareRootQuestion currentQuestion;

    SquareRootPracticeBinding binding;

    /* ================= LIFECYCLE ================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SquareRootPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();
        // Cleared before the round starts because every scored tap appends to this shared list,
        // and records from an earlier round would otherwise be mixed in.
        GameResults.answerItems.clear();
        generateQuestions();
        loadInterstitialAd();

        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.settingAlert.setOnClickListener(v -> onSettingsClicked(v));

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        binding.option1.setOnClickListener(v -> onOption1Clicked(v));
        binding.option2.setOnClickListener(v -> onOption2Clicked(v));
        binding.option3.setOnClickListener(v -> onOption3Clicked(v));
        binding.option4.setOnClickListener(v -> onOption4Clicked(v));
    }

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
        // The player is only stopped; onResume releases it and creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new looping player is created on every resume, and creation can return null, hence the
        // check before starting it.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /* ================= UI ================= */

    private void onBackClicked(View v) {
        if (backSound != null) backSound.start();
        // The interstitial is shown if one has loaded and another load is started, then finish()
        // closes this screen.
        showInterstitialAd();
        finish();
    }

    private void onSettingsClicked(View v) {
        showSettingsDialog();
    }

    private void onOption1Clicked(View v) {
        // Scoring is a plain string comparison of button text with the answer string: for a root
        // of 7 the correct button reads "7", as does getAnswer(). The button turns green or red
        // after the counters are updated, and the other three handlers repeat this logic for their
        // own button.
        if (binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption2Clicked(View v) {
        if (binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption3Clicked(View v) {
        if (binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onOption4Clicked(View v) {
        if (binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /* ================= LOGIC ================= */

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String text) {
        // The sound plays on every wrong tap, but the buttons stay enabled and no next question is
        // scheduled, so the player keeps trying until the right option is tapped.
        wrongSound.start();
        // Only the first tap on a question counts: a wrong first tap raises wrongCount and records
        // the chosen text, and a later correct tap on the same question adds nothing.
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            GameResults.answerItems.add(new AnswerRecord(currentQuestion.getNumber(), currentQuestion.getSymbol(), text, currentQuestion.getAnswer()));
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String text) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);

            GameResults.answerItems.add(new AnswerRecord(currentQuestion.getNumber(), currentQuestion.getSymbol(), text, currentQuestion.getAnswer()));

            answered = true;
        }
        // Disabling all four buttons blocks further taps on a correctly answered question
        // during the pause before the next one.
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // Posted even when an earlier wrong tap already scored the question, so a wrong-then-right
        // sequence still advances; the one-second delay keeps the green highlight visible.
        handler.postDelayed(this::showNextQuestion, 1000);
    }

    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // root is drawn uniformly from minValue to maxValue inclusive; with the defaults,
            // nextInt(20) gives 0..19 and adding 1 gives 1..20.
            int root = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            int correctPosition = new Random().nextInt(4);
            int square = (int) Math.pow(root, 2);
            // Wrong options come from 0 up to root + 49, so they stay near the root; for root = 7
            // the square is 49 and the distractors lie in 0..56.
            numberRange = root + 50;

            // three wrong answers, distinct from each other and from the root
            int wrong1, wrong2, wrong3;
            // Redraws all three until they are pairwise distinct and none equals root; the draw
            // range always holds at least 50 values, so this usually ends within a few tries.
            do {
                wrong1 = new Random().nextInt(numberRange);
                wrong2 = new Random().nextInt(numberRange);
                wrong3 = new Random().nextInt(numberRange);
            } while (wrong1 == root || wrong2 == root || wrong3 == root ||
                    wrong1 == wrong2 || wrong1 == wrong3 || wrong2 == wrong3);

            // correctPosition (0..3) picks the slot holding the root, while the last argument is
            // always the root as the answer string; for root = 7 and position 2 the options read
            // wrong1, wrong2, 7, wrong3.
            if (correctPosition == 0) {
                questions.add(new SquareRootQuestion("" + square, "√", "" + root, "" + wrong1, "" + wrong2, "" + wrong3, "" + root));
            } else if (correctPosition == 1) {
                questions.add(new SquareRootQuestion("" + square, "√", "" + wrong1, "" + root, "" + wrong2, "" + wrong3, "" + root));
            } else if (correctPosition == 2) {
                questions.add(new SquareRootQuestion("" + square, "√", "" + wrong1, "" + wrong2, "" + root, "" + wrong3, "" + root));
            } else if (correctPosition == 3) {
                questions.add(new SquareRootQuestion("" + square, "√", "" + wrong1, "" + wrong2, "" + wrong3, "" + root, "" + root));
            } else if (correctPosition == 4) {
                questions.add(new SquareRootQuestion("" + square, "√", "" + root, "" + wrong1, "" + wrong2, "" + wrong3, "" + root));
            }

            // The first question is displayed only after all ten exist, so showQuestion can index
            // the list.
            if (i == 9) showQuestion(currentIndex);
        }
    }

    private void showNextQuestion() {
        // The number of scored questions doubles as the index of the next one: after three scored
        // questions, index 3 (the fourth) is shown, and at 10 showQuestion ends the round instead.
        int total = correctCount + wrongCount;
        showQuestion(total);
        total++;
        // The label shows the position of the question now on screen, one past its index; once
        // total passes 10 the round is over and the label is left alone.
        if (total <= 10) binding.score.setText(total + " / 10");
    }

    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        // The SDK is initialised with an empty completion callback, and the banner request is sent
        // at once without waiting for it.
        MobileAds.initialize(SquareRootPracticeActivity.this, initializationStatus -> { });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: interstitialAd stays null until onAdLoaded runs and is set back
        // to null on failure, so callers must check it before showing.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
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

    private void showSettingsDialog() {
        Dialog dialog = new Dialog(SquareRootPracticeActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView closeButton = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minText = dialog.findViewById(R.id.mimimum_textView);
        TextView maxText = dialog.findViewById(R.id.maximum_textView);
        TextView ok = dialog.findViewById(R.id.ok_min_max_alert);

        // Range bars start disabled and follow the checkbox, matching the rule that OK applies the
        // range only when it is ticked.
        minBar.setEnabled(false);
        maxBar.setEnabled(false);

        closeButton.setOnClickListener(a -> { dialog.cancel(); dialog.dismiss(); });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minBar.setEnabled(isChecked);
                maxBar.setEnabled(isChecked);
            }
        });

        minBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minText.setText("" + progress);
                pendingMinValue = progress;
                // Keeps min below max: with max at 20, dragging min to 20 snaps the min bar back
                // to 0, and setProgress(0) calls this listener again with 0, which also resets
                // pendingMinValue.
                if (progress >= pendingMaxValue) { minBar.setProgress(0); minText.setText("0"); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        maxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxText.setText("" + progress);
                pendingMaxValue = progress;
                // Lowering max to or below the pending min resets the min bar to 0 rather than
                // pushing max back up.
                if (pendingMinValue >= progress) { pendingMinValue = 0; minBar.setProgress(0); minText.setText("0"); }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        ok.setOnClickListener(view -> onSettingsConfirmed(checkBox, dialog, view));

        dialog.show();
    }

    private void onSettingsConfirmed(CheckBox checkBox, Dialog dialog, View view) {
        // With the checkbox unticked, OK only closes the dialog and the current round continues
        // unchanged.
        if (checkBox.isChecked()) {
            minValue = pendingMinValue;
            maxValue = pendingMaxValue;
            // Everything tied to the old round is reset before generateQuestions refills the list
            // with ten questions in the new range and shows the first.
            questions.clear();
            numberRange = maxValue + 30;
            currentIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameResults.answerItems.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int i) {
        // Any index of 10 or more ends the round, so the list is never read past its last
        // question.
        if (i < 10) {
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(questions.get(i).getNumber() + "");
            binding.digit2.setText(questions.get(i).getSymbol() + "");
            binding.option1.setText(questions.get(i).getOption1() + "");
            binding.option2.setText(questions.get(i).getOption2() + "");
            binding.option3.setText(questions.get(i).getOption3() + "");
            binding.option4.setText(questions.get(i).getOption4() + "");
            currentQuestion = questions.get(i);
            // A fresh question starts unscored, and the default backgrounds replace the green or
            // red highlight from the previous tap.
            answered = false;
            binding.option1.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.option_1_back));
            binding.option2.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.option_2_back));
            binding.option3.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.option_3_back));
            binding.option4.setBackground(androidx.core.content.ContextCompat.getDrawable(SquareRootPracticeActivity.this, R.drawable.option_4_back));
        } else {
            showScore();
        }
    }

    private void showInterstitialAd() {
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            ad.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A shown interstitial cannot be shown again, so another is requested right away; the
        // field is replaced only when that load's callback runs.
        loadInterstitialAd();
    }

    private void showScore() {
        // Counters and a mode tag are written to the static GameResults fields before
        // ShowScoreSquareRootActivity opens; finish() removes this screen so back does not return
        // to a finished round.
        GameResults.correctCount = correctCount;
        GameResults.wrongCount = wrongCount;
        GameResults.mode = "Practice";

        Intent intent = new Intent(this, ShowScoreSquareRootActivity.class);
        startActivity(intent);
        finish();
    }
}
