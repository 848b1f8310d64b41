/*
 * Runs a ten-question quiz in which the player is shown a square value and picks its base from
 * four options. generateQuestions fills the questions list from the current range, and each option
 * tap compares the tapped text with the question's correct answer. The first tap on a question
 * updates a counter and appends a copy of the question to SquareScoreStore.squareRecords. A
 * correct tap locks the options and schedules showNextQuestion on the main-thread handler one
 * second later. After ten answers the totals and mode name go into SquareScoreStore and the score
 * screen opens, while the settings dialog can apply a new range and restart the round.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.QuizSquareBinding;
import com.daltatro.math.games.kids.learning.activities.Square.model.Question;

import java.util.ArrayList;
import java.util.Random;

/**
 * Shared state is the question list, the counters and the answered flag; all are touched only from
 * UI callbacks and the main-looper handler, so they are read and written on one thread.
 */
public class QuizSquareActivity extends AppCompatActivity {
    QuizSquareBinding binding;
    /**
     * Holds the ten questions of the current round, read by index 0 to 9 in showQuestion; it is
     * cleared only when the settings dialog applies a new range, before generateQuestions appends
     * again.
     */
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * minValue and maxValue bound the base of each question inclusively; distractorLimit is the
     * exclusive upper bound for wrong options and becomes maxValue + 10 when a new range is
     * applied.
     */
    int minValue = 1;
    int maxValue = 20;
    int distractorLimit = 30;
    /**
     * Used only for the first question of a round; showNextQuestion works out the next index from
     * correctCount + wrongCount instead.
     */
    int questionIndex = 0;
    /**
     * True once the current question has been scored, so later taps on it still play a sound but
     * change no counter or record; showQuestion sets it back to false.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Values picked on the settings dialog's seek bars; they reach minValue and maxValue only when
     * OK is pressed with the checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    Question currentQuestion;
    private InterstitialAd interstitialAd;
    /**
     * Carries the delayed move to the next question; onDestroy drops its pending callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    MediaPlayer backSound, bgMusic, correctSound, wrongSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuizSquareBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        loadBannerAd();

        // Records left from an earlier round are cleared first, so the score screen lists only
        // this round's answers.
        SquareScoreStore.squareRecords.clear();
        generateQuestions();
        loadInterstitialAd();

        backSound = MediaPlayer.create(QuizSquareActivity.this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackClicked);
        correctSound = MediaPlayer.create(QuizSquareActivity.this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(QuizSquareActivity.this, R.raw.wrong_new_sound);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1.setOnClickListener(this::onOption1Clicked);
        binding.option2.setOnClickListener(this::onOption2Clicked);
        binding.option3.setOnClickListener(this::onOption3Clicked);
        binding.option4.setOnClickListener(this::onOption4Clicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending showNextQuestion so it cannot run, and possibly open the score screen,
        // after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (bgMusic != null) {
            bgMusic.release();
            bgMusic = null;
        }
        if (backSound != null) backSound.release();
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is stopped, not paused; onResume releases it and creates a new player each
        // time.
        if (bgMusic != null && bgMusic.isPlaying()) {
            bgMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume. The one stopped in onPause is released here
        // first.
        if (bgMusic != null) bgMusic.release();
        bgMusic = MediaPlayer.create(QuizSquareActivity.this, R.raw.background_music_new);
        if (bgMusic != null) {
            bgMusic.setLooping(true);
            bgMusic.start();
        }
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }

    private void onBackClicked(View view) {
        if (backSound != null)
            backSound.start();
        // The interstitial is shown only if one has finished loading; finish runs right after
        // either way.
        showInterstitialAd();
        finish();
    }

    /**
     * Each option handler compares the button text with the correct answer as strings, for example
     * "7" against a base of 7, colors that button green or red, and leaves scoring to
     * onCorrectAnswer or onWrongAnswer.
     */
    private void onOption1Clicked(View view) {
        TextView textView;
        int imgId;
        if (binding.option1.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())) {
            onCorrectAnswer(binding.option1.getText().toString());
            textView = binding.option1;
            imgId = R.drawable.true_green_layout_back;
        } else {
            onWrongAnswer(binding.option1.getText().toString());
            textView = binding.option1;
            imgId = R.drawable.false_red_layout_back;
        }
        textView.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, imgId));
    }

    private void onOption2Clicked(View view) {
        TextView textView;
        int imgId;
        if (binding.option2.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())) {
            onCorrectAnswer(binding.option2.getText().toString());
            textView = binding.option2;
            imgId = R.drawable.true_green_layout_back;
        } else {
            onWrongAnswer(binding.option2.getText().toString());
            textView = binding.option2;
            imgId = R.drawable.false_red_layout_back;
        }
        textView.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, imgId));
    }

    private void onOption3Clicked(View view) {
        TextView textView;
        int imgId;
        if (binding.option3.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())) {
            onCorrectAnswer(binding.option3.getText().toString());
            textView = binding.option3;
            imgId = R.drawable.true_green_layout_back;
        } else {
            onWrongAnswer(binding.option3.getText().toString());
            textView = binding.option3;
            imgId = R.drawable.false_red_layout_back;
        }
        textView.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, imgId));
    }

    private void onOption4Clicked(View view) {
        TextView textView;
        int imgId;
        if (binding.option4.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())) {
            onCorrectAnswer(binding.option4.getText().toString());
            textView = binding.option4;
            imgId = R.drawable.true_green_layout_back;
        } else {
            onWrongAnswer(binding.option4.getText().toString());
            textView = binding.option4;
            imgId = R.drawable.false_red_layout_back;
        }
        textView.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, imgId));
    }

    /**
     * Options stay enabled after a wrong tap, so the player can keep trying until the right one is
     * tapped; only the first tap on a question adds to wrongCount and to the record list.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String yourAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            // The stored copy repeats every field of the current question and adds the tapped text
            // as the player's answer; the score screen lists these in quiz mode.
            SquareScoreStore.squareRecords.add(new Question(currentQuestion.getDigit1(),
                    currentQuestion.getDigit2(),
                    currentQuestion.getOption1(),
                    currentQuestion.getOption2(),
                    currentQuestion.getOption3(),
                    currentQuestion.getOption4(),
                    currentQuestion.getResult(),
                    currentQuestion.getKey(),
                    currentQuestion.getCorrectAnswer(), yourAnswer));
            answered = true;
        }
    }

    /**
     * Scores the answer only if the question has not been scored yet, then always locks the
     * options and moves on. Example: a wrong tap followed by the correct tap leaves wrongCount at
     * 1 and correctCount unchanged, and the next index becomes 0 + 1 = 1.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String yourAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            SquareScoreStore.squareRecords.add(new Question(currentQuestion.getDigit1(),
                    currentQuestion.getDigit2(),
                    currentQuestion.getOption1(),
                    currentQuestion.getOption2(),
                    currentQuestion.getOption3(),
                    currentQuestion.getOption4(),
                    currentQuestion.getResult(),
                    currentQuestion.getKey(),
                    currentQuestion.getCorrectAnswer(), yourAnswer));
            answered = true;
        }
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);

        // This is posted even when the question was already answered wrongly. The options are
        // disabled above, so only one correct tap per question schedules showNextQuestion.
        handler.postDelayed(() ->
                showNextQuestion(), 1000);
    }


    /**
     * Appends ten questions, one per pass, using fresh Random instances. Each question holds "?"
     * and "2" as its two digits, the square as its result and the base as its correct answer, so a
     * base of 7 gives result "49" and answer "7".
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // The base lies in minValue to maxValue inclusive: with the defaults, nextInt(20) + 1
            // gives 1 to 20.
            int base = new Random().nextInt(maxValue - minValue + 1) + minValue;
            // A draw from 0 to 3 picks the slot that holds the correct answer in the branches
            // below.
            int correctAnsPos = new Random().nextInt(4);
            int commaNumbers = new Random().nextInt(2);
            int key_1 = 1;
            // Example: a base of 13 gives 169.
            int square = (int) Math.pow(base, 2.0);
            int ans2, ans3, ans4;
            // Three distinct wrong options, none equal to the correct one
            do {
                // Wrong options come from 0 to distractorLimit - 1, which is 0 to 29 with the
                // defaults; all three are redrawn until they differ from the base and from each
                // other.
                ans2 = new Random().nextInt(distractorLimit);
                ans3 = new Random().nextInt(distractorLimit);
                ans4 = new Random().nextInt(distractorLimit);
            } while (ans2 == base || ans3 == base || ans4 == base || ans2 == ans3 || ans2 == ans4 || ans3 == ans4);

            if (correctAnsPos == 0) {
                // Draw 0 to 3 places the base in slot 1 to 4 respectively, and the remaining slots
                // take ans2, ans3 and ans4 in varying orders.
                questions.add(new Question("?",
                        "2",
                        base + "","" +ans2,""+ ans3,"" +ans4,
                        square+"",
                        "digit_" + key_1,
                        base+"",
                        ""));
            } else if (correctAnsPos == 1) {
                questions.add(new Question("?",
                        "2",
                        "" + ans2,""+ base+"",ans3 + "",ans4 +"",
                        square+"",
                        "digit_" + key_1,
                        base+"",
                        ""));
            } else if (correctAnsPos == 2) {
                questions.add(new Question("?",
                        "2",
                        "" + ans3, ""+ans2+"",base + "",ans4 +"",
                        square+"",
                        "digit_" + key_1,
                        base+"",
                        ""));
            } else if (correctAnsPos == 3) {
                questions.add(new Question("?",
                        "2",
                        "" + ans3,ans2+"",""+ ans4+"",base +"",
                        square+"",
                        "digit_" + key_1,
                        base+"",
                        ""));
            } else if (correctAnsPos == 4) {
                questions.add(new Question("?",
                        "2",
                        base+"","" +ans2,""+ ans3,ans4 +"",
                        square+"",
                        "digit_" + key_1,
                        base+"",
                        ""));
            }

            // Once the tenth question is added, the question at questionIndex is shown, which is
            // index 0 at the start of a round.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }

    /**
     * MobileAds.initialize is started with an empty completion callback, and the banner request is
     * sent without waiting for it.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Loading is asynchronous: interstitialAd keeps its old value until one of the callbacks sets
     * it to the loaded ad or to null.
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
                        QuizSquareActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }

    /**
     * Builds a full-screen dialog for choosing the base range. The seek bars stay disabled until
     * the checkbox is ticked, and OK applies the range only while the checkbox is ticked;
     * otherwise it just closes the dialog.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(QuizSquareActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeImg = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minValueTv = dialog.findViewById(R.id.mimimum_textView);
        TextView maxValueTv = dialog.findViewById(R.id.maximum_textView);
        TextView okTv = dialog.findViewById(R.id.ok_min_max_alert);
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);

        closeImg.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    minSeekBar.setEnabled(true);
                    maxSeekBar.setEnabled(true);
                } else {
                    minSeekBar.setEnabled(false);
                    maxSeekBar.setEnabled(false);
                }
            }
        });

        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Moving the minimum to or above the current maximum snaps the bar back to 0;
                // setProgress(0) calls this listener again with 0, so selectedMin also ends at 0.
                // Example: with selectedMax at 20, a minimum of 20 is reset.
                minValueTv.setText(i + "");
                selectedMin = i;
                if (i >= selectedMax) {
                    minSeekBar.setProgress(0);
                    minValueTv.setText("0");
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maxValueTv.setText(i + "");
                selectedMax = i;
                // Lowering the maximum to or below the chosen minimum resets the minimum bar and
                // selectedMin to 0.
                if (selectedMin >= i) {
                    selectedMin = 0;
                    minSeekBar.setProgress(0);
                    minValueTv.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Applying a range restarts the round: counters, score labels, stored records and the
        // question list are reset before ten new questions are generated. Example: a minimum of 5
        // and a maximum of 12 give bases 5 to 12 and wrong options 0 to 21.
        okTv.setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                minValue = selectedMin;
                maxValue = selectedMax;
                questions.clear();
                distractorLimit = maxValue + 10;
                questionIndex = 0;
                answered = false;
                correctCount = 0;
                wrongCount = 0;
                binding.trueScore.setText("0");
                binding.falseScore.setText("0");
                binding.score.setText(" 1 / 10");
                SquareScoreStore.squareRecords.clear();
                generateQuestions();
            }
            dialog.cancel();
            dialog.dismiss();
        });
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionIndex) {
        if (questionIndex < 10) {
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText(questions.get(questionIndex).getDigit1() + "");
            binding.digit2.setText(questions.get(questionIndex).getDigit2() + "");
            binding.option1.setText(questions.get(questionIndex).getOption1() + "");
            binding.option2.setText(questions.get(questionIndex).getOption2() + "");
            binding.option3.setText(questions.get(questionIndex).getOption3() + "");
            binding.option4.setText(questions.get(questionIndex).getOption4() + "");
            binding.answer.setText(questions.get(questionIndex).getResult() + "");

            currentQuestion = questions.get(questionIndex);
            // Resetting the flag here lets the first tap on the new question be scored.
            answered = false;
            binding.option1.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(QuizSquareActivity.this, R.drawable.option_4_back));
        } else {
            showResult();
        }
    }

    /**
     * Each call also requests a new interstitial, so one may be ready for the next show.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(QuizSquareActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * The next index is the number of scored questions: after five answers it is 5, shown as "6 /
     * 10". At ten answers showQuestion opens the results, and the label is left unchanged because
     * qNo is 11.
     */
    private void showNextQuestion() {
        int questionIndex = correctCount + wrongCount;
        showQuestion(questionIndex);
        int qNo = questionIndex + 1;
        if (qNo <= 10) {
            binding.score.setText(qNo + " / 10");
        }
    }

    /**
     * The score screen reads these static totals and the "QuizActivity" mode to choose its list
     * and its play-again target; finish removes the ended quiz from the back stack.
     */
    private void showResult() {
        SquareScoreStore.correctTotal = correctCount;
        SquareScoreStore.wrongTotal = wrongCount;
        SquareScoreStore.mode = "QuizActivity";
        Intent intent = new Intent(QuizSquareActivity.this, ShowScoreSquareActivity.class);
        startActivity(intent);
        finish();
    }
}
