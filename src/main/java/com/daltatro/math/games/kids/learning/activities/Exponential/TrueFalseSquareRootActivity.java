/*
 * Runs a ten-question true-or-false drill: each question shows a perfect square and a candidate
 * root, and the player taps the True or False tile. generateQuestions builds all ten up front,
 * labelling each "True" when the candidate is the real root and "False" otherwise, then shows the
 * first. A tap compares the tapped tile's label with the question's result string. The first tap
 * on a question updates the counters and appends a LabeledOption marked "true" or "false" to the
 * shared static GameResults.trueFalseItems list. Only a correct tap moves on, after 100 ms, and
 * after ten scored questions the totals go to GameResults and the score screen opens.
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
import com.daltatro.math.games.kids.learning.binding.TrueFalseSquareRootBinding;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.LabeledOption;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.Question;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseSquareRootActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The ten questions of the current round, indexed 0 to 9 and cleared before every
     * regeneration.
     */
    ArrayList<Question> questions = new ArrayList<>();

    MediaPlayer wrongSound, correctSound, backSound, backgroundMusic;

    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    int minValue = 1;
    /**
     * Inclusive root range; with these defaults the largest square shown is 900.
     */
    int maxValue = 30;
    int numberRange = 1000;
    int currentIndex = 0;
    /**
     * Set once the current question's first tap is scored, so later taps change no counter or
     * record; showQuestion clears it.
     */
    Boolean answered = false;

    int correctCount = 0;
    int wrongCount = 0;

    /**
     * Seek bar choices that reach minValue and maxValue only when OK is pressed with the checkbox
     * ticked.
     */
    int pendingMinValue = 0;
    int pendingMaxValue = 20;

    Question currentQuestion;

    TrueFalseSquareRootBinding binding;

    /* ================= LIFECYCLE ================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrueFalseSquareRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();
        // Both shared result lists are cleared because a round only appends, and leftover entries
        // from an earlier round would otherwise carry over.
        GameResults.answerItems.clear();
        GameResults.trueFalseItems.clear();
        generateQuestions();

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        loadInterstitialAd();

        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(v -> onBackClicked(v));
        binding.settingAlert.setOnClickListener(v -> onSettingsClicked(v));

        binding.trueLayout.setOnClickListener(v -> onTrueClicked(v));
        binding.falseLayout.setOnClickListener(v -> onFalseClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        if (backSound != null) backSound.release();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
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
        // A new looping player is made on each resume; creation can return null, hence the check.
        if (backgroundMusic != null) backgroundMusic.release();
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /* ================= UI ================= */

    private void onBackClicked(View v) {
        if (backSound != null) backSound.start();
        // Shows the interstitial if one is loaded and starts another load before finish() closes
        // the screen.
        showInterstitialAd();
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onSettingsClicked(View v) {
        showSettingsDialog();
    }

    private void onTrueClicked(View v) {
        // The True tile's label text is matched against the question's result string, so tapping
        // True scores as correct exactly when generation labelled the question "True".
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(
                    TrueFalseSquareRootActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(
                    androidx.core.content.ContextCompat.getDrawable(
                            TrueFalseSquareRootActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onFalseClicked(View v) {
        // Same check for the False tile: a question labelled "False" shows a candidate other than
        // the root, so tapping False scores as correct.
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getResult().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(
                    TrueFalseSquareRootActivity.this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(
                    androidx.core.content.ContextCompat.getDrawable(
                            TrueFalseSquareRootActivity.this, R.drawable.false_red_layout_back));
        }
    }

    /* ================= LOGIC ================= */

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String text) {
        // The sound plays on every wrong tap, but the tiles stay enabled and nothing advances, so
        // the player can still tap the other tile.
        wrongSound.start();
        // Only the first tap counts; the record stores "false" to mark that this first tap was
        // wrong.
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);
            GameResults.trueFalseItems.add(
                    new LabeledOption(currentQuestion, "false")
            );
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String text) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            // The record pairs the question with "true", marking that the first tap was right.
            GameResults.trueFalseItems.add(
                    new LabeledOption(currentQuestion, "true")
            );
            answered = true;
        }
        // Both tiles are disabled during the short pause so a correct answer cannot be tapped
        // again.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);

        // Scheduled even when an earlier wrong tap scored the question, so wrong-then-right still
        // advances; 100 ms keeps the green highlight only briefly.
        handler.postDelayed(this::showNextQuestion, 100);
    }

    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {

            // root is uniform over minValue..maxValue inclusive, 1..30 with the defaults; a
            // minimum of 0 from the seek bar makes a root of 0 and a square of 0 possible.
            int root = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            // type is 0 or 1, so True and False questions are equally likely.
            int type = new Random().nextInt(2);
            int square = (int) Math.pow(root, 2);
            // A False candidate is drawn from 0 to root + 19; for root = 12 the square is 144 and
            // the candidate lies in 0..31 but never 12.
            numberRange = root + 20;

            // a "False" question must not show the real root
            int other;
            // Redraws until the candidate differs from the root; the range always holds at least
            // 20 values, so the loop ends quickly.
            do {
                other = new Random().nextInt(numberRange);
            } while (other == root);

            // Type 0 shows the real root labelled "True" and type 1 shows the other value labelled
            // "False"; the last argument is always the real root.
            if (type == 0) {
                questions.add(
                        new Question("√ ", "" + square, "" + root, "True", "" + root)
                );
            } else if (type == 1) {
                questions.add(
                        new Question("√ ", "" + square, "" + other, "False", "" + root)
                );
            } else if (type == 2) {
                questions.add(
                        new Question("√ ", "" + square, "" + root, "True", "" + root)
                );
            }

            // The first question is shown only once all ten exist, so the list can be indexed.
            if (i == 9) showQuestion(currentIndex);
        }
    }

    private void showNextQuestion() {
        // The count of scored questions is the index of the next one; at 10, showQuestion ends the
        // round.
        int total = correctCount + wrongCount;
        showQuestion(total);
        total++;
        // The label shows the on-screen question's position, one past its index, and stops
        // updating once the round is over.
        if (total <= 10) binding.score.setText(total + " / 10");
    }

    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(TrueFalseSquareRootActivity.this, initializationStatus -> { });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Asynchronous: interstitialAd is null until onAdLoaded runs and is reset to null on
        // failure, so it is checked before showing.
        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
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
                }
        );
    }

    private void showSettingsDialog() {

        Dialog dialog = new Dialog(
                TrueFalseSquareRootActivity.this,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen
        );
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

        // Range bars start disabled and follow the checkbox, since OK applies the range only when
        // it is ticked.
        minBar.setEnabled(false);
        maxBar.setEnabled(false);

        closeButton.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minBar.setEnabled(isChecked);
                maxBar.setEnabled(isChecked);
            }
        });

        minBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                minText.setText("" + progress);
                pendingMinValue = progress;
                // Keeps min below max: with max at 20, dragging min to 20 snaps it to 0, and
                // setProgress(0) re-enters this listener, so pendingMinValue also becomes 0.
                if (progress >= pendingMaxValue) {
                    minBar.setProgress(0);
                    minText.setText("0");
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        maxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                maxText.setText("" + progress);
                pendingMaxValue = progress;
                // Lowering max to or below the pending min resets the min bar to 0 instead of
                // raising max.
                if (pendingMinValue >= progress) {
                    pendingMinValue = 0;
                    minBar.setProgress(0);
                    minText.setText("0");
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) { }
            @Override public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        ok.setOnClickListener(view -> onSettingsConfirmed(checkBox, dialog, view));

        dialog.show();
    }

    private void onSettingsConfirmed(CheckBox checkBox, Dialog dialog, View view) {

        // With the checkbox unticked, OK only closes the dialog and the current round continues.
        if (checkBox.isChecked()) {

            minValue = pendingMinValue;
            maxValue = pendingMaxValue;

            // Counters, score labels and both result lists are reset before generateQuestions
            // refills the list in the new range and shows the first question.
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
            GameResults.trueFalseItems.clear();
            generateQuestions();
        }

        dialog.cancel();
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int j) {
        // Any index of 10 or more ends the round, so the list is never read past its end.
        if (j < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText("" + questions.get(j).getSymbol());
            binding.digit2.setText("" + questions.get(j).getNumber());
            binding.answer.setText("" + questions.get(j).getOption());
            currentQuestion = questions.get(j);
            // Both tiles return to the same default background, clearing the previous green or red
            // highlight.
            binding.trueLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(
                    TrueFalseSquareRootActivity.this, R.drawable.option_1_back
            ));
            binding.falseLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(
                    TrueFalseSquareRootActivity.this, R.drawable.option_1_back
            ));
            answered = false;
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
        // A shown interstitial is used up, so a new one is requested at once.
        loadInterstitialAd();
    }

    private void showScore() {
        // Counters and the "TrueFalse" mode tag go into the static GameResults fields before
        // ShowScoreSquareRootActivity opens; finish() keeps back from returning to a finished
        // round.
        GameResults.correctCount = correctCount;
        GameResults.wrongCount = wrongCount;
        GameResults.mode = "TrueFalse";

        Intent intent = new Intent(
                TrueFalseSquareRootActivity.this,
                ShowScoreSquareRootActivity.class
        );
        startActivity(intent);
        finish();
    }
}
