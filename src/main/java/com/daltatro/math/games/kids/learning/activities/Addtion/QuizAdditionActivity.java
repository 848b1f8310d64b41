/*
 * Runs a ten-question addition quiz in which one operand is shown as "?" and the child picks the
 * missing number from four options. generateQuestions fills the question list and shows the first
 * question. Each option click compares the button text with the correct answer and scores only the
 * first pick of a question; a correct pick moves on after one second. correctCount + wrongCount
 * serves as the next question index, and reaching 10 hands the totals and answer history to the
 * score screen through GameState's static fields. A settings dialog can change the operand range,
 * which resets the counters and builds a new round.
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
import com.daltatro.math.games.kids.learning.binding.QuizAdditionBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionQuestion;

import java.util.ArrayList;
import java.util.Random;

public class QuizAdditionActivity extends AppCompatActivity {

    QuizAdditionBinding binding;
    /**
     * Holds the ten questions of the current round; applySettings clears it and generateQuestions
     * refills it, and the question shown is indexed by how many have been scored.
     */
    ArrayList<AdditionQuestion> questions = new ArrayList<>();
    /**
     * Inclusive bounds for both operands; they default to 1..80 and are replaced by the dialog's
     * chosen values when settings are applied.
     */
    int minNumber = 1;
    int maxNumber = 80;
    /**
     * Exclusive upper bound for distractor options, so they fall in 0..answerRange-1;
     * applySettings recomputes it as minNumber + maxNumber + 60.
     */
    int answerRange = 100;
    int questionIndex = 0;
    /**
     * Set once the current question has been scored, so later clicks on the same question don't
     * count again; showQuestion clears it.
     */
    Boolean answered = false;
    /**
     * The two counters together give the number of questions scored, which showNextQuestion uses
     * as the index of the next one.
     */
    int correctCount = 0;
    int wrongCount = 0;
    AdditionQuestion currentQuestion;
    MediaPlayer backButtonSound,correctSound,wrongSound;
    /**
     * Pending range picked on the settings seek bars; it only takes effect when the checkbox is
     * ticked and OK is pressed.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    MediaPlayer backgroundMusic;
    private InterstitialAd interstitialAd;
    private final Handler advanceHandler = new Handler();

    @SuppressLint("SetTextI18n")
    private void recordWrongAnswer(String selectedAnswer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");

            GameState.memoryItems.add(new AdditionQuestion(currentQuestion.getFirstDigit(), currentQuestion.getSecondDigit(), currentQuestion.getOption1(),
                    currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getSum(),
                    currentQuestion.getMissingDigit(), currentQuestion.getCorrectAnswer(), selectedAnswer));

            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void recordCorrectAnswer(String selectedAnswer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText("" + correctCount);
            GameState.memoryItems.add(new AdditionQuestion(currentQuestion.getFirstDigit(), currentQuestion.getSecondDigit(), currentQuestion.getOption1(),
                    currentQuestion.getOption2(), currentQuestion.getOption3(), currentQuestion.getOption4(), currentQuestion.getSum(),
                    currentQuestion.getMissingDigit(), currentQuestion.getCorrectAnswer(), selectedAnswer));
            answered = true;
        }
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);
        // Waits one second so the green highlight stays visible. By then the counters already
        // include this question, so showNextQuestion moves to the next index.
        advanceHandler.postDelayed(() -> showNextQuestion(), 1000);
    }

    /**
     * Builds ten questions that show the sum and hide one operand as "?"; the hidden operand's
     * text is the correct answer. digitLocation (0..3) picks which option slot holds it, and
     * nextLocation (0..1) picks whether the first or second operand is hidden. Example: n1=12,
     * n2=30, digitLocation=2 and nextLocation=0 give "? + 30 = 42", with options ans2, ans1, 12,
     * ans3 and the correct answer "12".
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // nextInt(max - min + 1) + min draws from min..max inclusive; with the defaults that
            // is 1..80.
            int n1 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int n2 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int digitLocation = new Random().nextInt(4);
            int nextLocation = new Random().nextInt(2);
            int trueAnswer = n1 + n2;
            int ans1,ans2,ans3;
            int hiddenDigit = nextLocation == 0 ? n1 : n2;
            // Rerolls all three distractors until none of them equals the hidden operand and no
            // two are equal.
            do {
                ans1 = new Random().nextInt(answerRange);
                ans2 = new Random().nextInt(answerRange);
                ans3 = new Random().nextInt(answerRange);
            }while (ans1 == hiddenDigit || ans2 == hiddenDigit || ans3 == hiddenDigit || ans1 == ans2 || ans1 == ans3 || ans2 == ans3);

            if (digitLocation == 0) {
                if (nextLocation == 0) {
                    questions.add(new AdditionQuestion("?", n2 + "", n1 + "", ans1 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_1", n1 + "", ""));
                } else if (nextLocation == 1) {
                    questions.add(new AdditionQuestion(n1 + "", "?", n2 + "", ans1 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_2", n2 + "", ""));
                }
            } else if (digitLocation == 1) {
                if (nextLocation == 0) {
                    questions.add(new AdditionQuestion("?", n2 + "", ans1 + "", n1 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_1", n1 + "", ""));
                } else if (nextLocation == 1) {
                    questions.add(new AdditionQuestion(n1 + "", "?", ans1 + "", n2 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_2", n2 + "", ""));
                }
            } else if (digitLocation == 2) {
                if (nextLocation == 0) {
                    questions.add(new AdditionQuestion("?", n2 + "", ans2 + "", ans1 + "", n1 + "", ans3 + "", trueAnswer + "", "digit_1", n1 + "", ""));
                } else if (nextLocation == 1) {
                    questions.add(new AdditionQuestion(n1 + "", "?", ans2 + "", ans1 + "", n2 + "", ans3 + "", trueAnswer + "", "digit_2", n2 + "", ""));
                }
            } else if (digitLocation == 3) {
                if (nextLocation == 0) {
                    questions.add(new AdditionQuestion("?", n2 + "", ans2 + "", ans1 + "", ans3 + "", n1 + "", trueAnswer + "", "digit_1", n1 + "", ""));
                } else if (nextLocation == 1) {
                    questions.add(new AdditionQuestion(n1 + "", "?", ans2 + "", ans1 + "", ans3 + "", n2 + "", trueAnswer + "", "digit_2", n2 + "", ""));
                }
            } else if (digitLocation == 4) {
                if (nextLocation == 0) {
                    questions.add(new AdditionQuestion("?", n2 + "", n1 + "", ans1 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_1", n1 + "", ""));
                } else if (nextLocation == 1) {
                    questions.add(new AdditionQuestion(n1 + "", "?", n2 + "", ans1 + "", ans2 + "", ans3 + "", trueAnswer + "", "digit_2", n2 + "", ""));
                }
            }
            // Shows the first question only after all ten are in the list. questionIndex here is
            // the field, which is 0 whenever this runs.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }
    private void showNextQuestion() {
        // Example: after three scored questions i is 3, so question index 3 is shown and the label
        // reads "4 / 10". After ten, showQuestion opens the score screen and the label is not
        // updated.
        int i = correctCount + wrongCount;
        showQuestion(i);
        i = i + 1;
        if (i <= 10) {
            binding.score.setText( (i) + " / 10");
        }
    }

    /**
     * Plays the preloaded sound, shows an interstitial if one has finished loading, then closes
     * the quiz.
     */
    private void onBackButtonClicked(View view){
        if (backButtonSound != null) {
            backButtonSound.start(); // استخدام الصوت المُعدّ مسبقًا
        }
        showInterstitialAd();
        advanceHandler.removeCallbacksAndMessages(null);
        finish();
    }
    private void onSettingsClicked(View view){
        showSettingsDialog();
    }
    private void onOption1Clicked(View view){
        // Compares the button text with the stored correct answer and records the result before
        // coloring the button; showQuestion restores the normal background for the next question.
        // The other three option handlers follow the same steps.
        if (binding.option1.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            recordCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption2Clicked(View view){
        if (binding.option2.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            recordCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption3Clicked(View view){
        if (binding.option3.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            recordCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption4Clicked(View view){
        if (binding.option4.getText().toString().equals(currentQuestion.getCorrectAnswer().toString())){
            recordCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }
    }

    /**
     * Closes the dialog without changes unless the checkbox is ticked; otherwise it starts a fresh
     * round with the chosen range. Example: selectedMin 0 and selectedMax 20 give operands 0..20
     * and answerRange 80, so distractors fall in 0..79.
     */
    private void applySettings( CheckBox checkBox, Dialog dialog, View view){
        if(checkBox.isChecked()){
            minNumber = selectedMin;
            maxNumber = selectedMax;
            questions.clear();
            answerRange = minNumber+maxNumber+60;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");

            // Clears the answer history so the results list covers only the new round;
            // generateQuestions then displays its first question.
            GameState.memoryItems.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }
    private void loadBannerAd() {
        AdView adView = binding.adView;
        // Initializes the ads SDK with an empty completion callback and requests the banner
        // without waiting for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial asynchronously. The callback stores the ad on success or clears the
     * field on failure, so showInterstitialAd only shows an ad that has finished loading.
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

    private void showSettingsDialog(){
        final Dialog dialog = new Dialog(QuizAdditionActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView close_alert = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkbox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimum_seekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximum_seekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minimum_textView = dialog.findViewById(R.id.mimimum_textView);
        TextView maximum_textView = dialog.findViewById(R.id.maximum_textView);
        TextView ok_min_max_alert = dialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars start disabled and follow the checkbox, so a range can only be chosen once
        // the custom range is switched on.
        minimum_seekBar.setEnabled(false);
        maximum_seekBar.setEnabled(false);
        close_alert.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimum_seekBar.setEnabled(isChecked);
                maximum_seekBar.setEnabled(isChecked);
            }
        });
        minimum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minimum_textView.setText(progress+"");
                selectedMin = progress;
                if(progress >= selectedMax){
                    minimum_seekBar.setProgress(0);
                    minimum_textView.setText("0");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        maximum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximum_textView.setText(progress+"");
                selectedMax = progress;
                if(selectedMin >= progress){
                    selectedMin = 0;
                    minimum_seekBar.setProgress(0);
                    minimum_textView.setText("0");
                }

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ok_min_max_alert.setOnClickListener(v -> {
            applySettings(checkbox, dialog, v);

        });
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int questionIndex) {
        if(questionIndex < 10) {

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
            binding.answer.setText(questions.get(questionIndex).getSum() + "");
            currentQuestion = questions.get(questionIndex);
            answered = false;
            // Restores each option's own background, undoing the green or red set by the previous
            // pick.
            binding.option1.setBackground(ContextCompat.getDrawable(this, R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this, R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this, R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this, R.drawable.option_4_back));
        }else {
            openScoreScreen();
        }
    }

    private void showInterstitialAd() {
        // Shows the loaded ad if there is one, then always requests another so a later call may
        // find one ready.
        if (interstitialAd != null) {
            interstitialAd.show(QuizAdditionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd(); // إعادة تحميل الإعلان

    }

    /**
     * Publishes the totals and the mode tag through GameState's static fields, which the score
     * screen reads for its texts, details list and play-again target. Finishing keeps back from
     * returning to the completed quiz.
     */
    private void openScoreScreen() {
        GameState.correctTotal = correctCount;
        GameState.wrongTotal = wrongCount;
        GameState.mode = "QuizActivity";
        startActivity(new Intent(QuizAdditionActivity.this, ShowScoreAdditionActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QuizAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        // Clears answers left from any earlier round before this one is built.
        GameState.memoryItems.clear();
        generateQuestions();
       correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        loadInterstitialAd();
// تحميل الصوت الخاص بزر الرجوع مرة واحدة
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // The click handlers are attached after the sound players are created, so no answer can be
        // scored before correctSound and wrongSound exist.
        binding.backBtn.setOnClickListener(this::onBackButtonClicked);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1.setOnClickListener(this::onOption1Clicked);
        binding.option2.setOnClickListener(this::onOption2Clicked);
        binding.option3.setOnClickListener(this::onOption3Clicked);
        binding.option4.setOnClickListener(this::onOption4Clicked);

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
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Creates and starts a looping player on each resume; create returns null when the
        // resource can't be loaded, which the check covers.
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
