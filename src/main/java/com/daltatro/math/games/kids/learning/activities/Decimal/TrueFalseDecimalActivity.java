/*
 * Runs a ten-question true/false round on adding two decimals. Each question shows two numbers and
 * a proposed result, and the player taps one of two options whose text is compared with
 * currentQuestion.getAnswer(). generateQuestions fills the list and shows the first question. A
 * correct tap records a ValuePair in GameSession.trueFalseHistory and moves on after a short
 * delay. The position in the round is derived from correctCount plus wrongCount, so the two
 * counters double as the question index. After the tenth question the counts and mode are written
 * to GameSession and ShowScoreDecimalActivity takes over. A settings dialog can change the number
 * range and restart the round.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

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
import com.daltatro.math.games.kids.learning.binding.TrueFalseDecimalBinding;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion2;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.ValuePair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class TrueFalseDecimalActivity extends AppCompatActivity {

    TrueFalseDecimalBinding binding;
    /**
     * Questions for the round, in order. generateQuestions appends to the list, and only
     * applySettings clears it; showQuestion reads it by index 0 to 9.
     */
    ArrayList<DecimalQuestion2> questions = new ArrayList<>();

    /**
     * minValue and maxValue bound, inclusively, the whole part of both addends. optionLimit bounds
     * the whole part of the unrelated result used for False questions, which runs from 0 to
     * optionLimit - 1.
     */
    int minValue = 1;
    int maxValue = 80;
    int optionLimit = 100;
    DecimalQuestion2 currentQuestion;
    /**
     * Used only for the first showQuestion call made from generateQuestions; later questions take
     * their index from the answer counters instead.
     */
    int questionIndex = 0;
    /**
     * Marks the current question as scored, so further taps do not count it again; showQuestion
     * clears it for each new question.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Range picked in the settings dialog. It is copied into minValue and maxValue only when OK is
     * pressed with the checkbox ticked.
     */
    int chosenMin = 0;
    int chosenMax = 20;
    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler(Looper.getMainLooper());
    MediaPlayer correctSound,wrongSound,backSound,backgroundMusic;
    /**
     * Plays the wrong sound on every tap, but counts the question and adds it to the history only
     * on the first scoring tap of that question.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String answer) {

        wrongSound.start();

        if (!answered) {
            wrongCount++;
            binding.falseScore.setText("" + wrongCount);

            GameSession.trueFalseHistory.add(new ValuePair(currentQuestion, "false"));

            answered = true;
        }

    }
    /**
     * Counts the question and records it only if it has not been scored yet. Both options are then
     * disabled against further taps. The move to the next question is scheduled on every call, 300
     * ms later on this thread's looper, so the green highlight stays visible briefly.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String answer) {

        correctSound.start();
        if (!answered) {

            correctCount++;
            binding.trueScore.setText("" + correctCount);

            GameSession.trueFalseHistory.add(new ValuePair(currentQuestion, "true"));

            answered = true;

        }
        binding.option1Layout.setEnabled(false);
        binding.option2Layout.setEnabled(false);

        handler.postDelayed(() -> {
            nextQuestion();
        }, 300);

    }

    /**
     * Builds ten questions. Each addend is a whole number in [minValue, maxValue] plus a random
     * fraction in [0, 1), rounded to two places by String.format with Locale.US and parsed back;
     * for example, 12 + 0.4567 becomes 12.46. The US locale keeps a dot as the separator, so
     * parseDouble can read the text. A coin flip decides the shown result: when showsWrongSum is
     * true it is option_random with answer False (True if it equals the real sum), otherwise the
     * real sum with answer True.
     */
    @SuppressLint("DefaultLocale")
    private void generateQuestions() {

        Random random = new Random();

        String formatted = "";
        for (int i = 0; i < 10; i++) {
            try {
                // Generate a random whole number between minValue and maxValue
                int whole_random = random.nextInt((maxValue - minValue) + 1) + minValue;
                // Generate a random decimal between 0.00 and 1.00
                double decimal_random = random.nextDouble();
                // Add the whole number and decimal part together
                double result = whole_random + decimal_random;
                // Format the result to two decimal places
                formatted = String.format(Locale.US, "%.2f", result);
                double random1 = Double.parseDouble(formatted);
                Log.d("TrueFalseDecimalActivity", "random1: " + random1);


                whole_random = random.nextInt((maxValue - minValue) + 1) + minValue;
                decimal_random = random.nextDouble();
                result = whole_random + decimal_random;
                formatted = String.format(Locale.US, "%.2f", result);
                double random2 = Double.parseDouble(formatted);
                Log.d("TrueFalseDecimalActivity", "random2: " + random2);


                boolean showsWrongSum = random.nextInt(2) != 0;

                // With the default optionLimit of 100, the whole part runs from 0 to 99, and the
                // fraction is added and rounded just as for the addends.
                whole_random = random.nextInt(optionLimit);
                decimal_random = random.nextDouble();
                result = whole_random + decimal_random;
                formatted = String.format(Locale.US, "%.2f", result);
                double option_random = Double.parseDouble(formatted);
                Log.d("TrueFalseDecimalActivity", "option_random: " + option_random);


                // new BigDecimal(double) takes the exact binary value of the double sum, and
                // setScale(2, HALF_UP) then rounds it to two places: 12.46 + 3.57 gives 16.03.
                BigDecimal sum = new BigDecimal(random1 + random2);
                BigDecimal roundedSum = sum.setScale(2, RoundingMode.HALF_UP);
                Double add = Double.parseDouble(roundedSum.toString());
                Log.d("TrueFalseDecimalActivity", "add: " + add);


                if (showsWrongSum) {

                    questions.add(new DecimalQuestion2("" + random1, "" + random2, "" + option_random, option_random == add ? "True" : "False", "" + add));

                } else {
                    questions.add(new DecimalQuestion2("" + random1, "" + random2, "" + add, "True", "" + add));
                }

                // The first question is shown on the last pass, so all earlier entries are already
                // in the list before anything is displayed.
                if (i == 9)
                    showQuestion(questionIndex);

            }catch (NumberFormatException e) {
                Log.e("TrueFalseDecimalActivity", "NumberFormatException at iteration " + i + " with formattedDecimal: " + formatted, e);

            } catch (Exception e) {
                Log.e("TrueFalseDecimalActivity", "Exception at iteration " + i, e);
            }
        }
    }
    /**
     * Uses the answer count as the next index. After 3 correct and 1 wrong it shows index 4 and
     * labels it 5 / 10. When the count reaches 10, showQuestion opens the result screen, and the
     * label is left unchanged because qNum has become 11.
     */
    private void nextQuestion() {
        int qNum = correctCount + wrongCount;
        showQuestion(qNum);
        qNum++;
        if (qNum <= 10) {
            binding.score.setText(qNum + " / 10");
        }
    }
    /**
     * Plays the back sound when available, tries an interstitial, and finishes without writing
     * anything to GameSession.
     */
    private void exitWithAd(View view) {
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
     * Compares the option's label with the question's answer as strings, scores the tap, then
     * colours this option green or red.
     */
    private void onOption1Clicked(View view) {
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.resultText.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.resultText.getText().toString());
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }

    }
    /**
     * Same handling as onOption1Clicked, applied to the second option.
     */
    private void onOption2Clicked(View view) {
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getAnswer().toString())) {
            onCorrectAnswer(binding.resultText.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.true_green_layout_back));
        } else {
            onWrongAnswer(binding.resultText.getText().toString());
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.false_red_layout_back));
        }

    }


    /**
     * Acts only when the checkbox is ticked. It adopts the chosen range and sets optionLimit to
     * min + max + 100, so a range of 5 to 40 gives 145. It then resets the counters, labels and
     * both shared histories and regenerates the questions. questions.clear() must run before
     * generateQuestions, which only appends. In either case the dialog closes.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View v1) {
        if (checkBox.isChecked()) {
            minValue = chosenMin;
            maxValue = chosenMax;
            questions.clear();
            optionLimit = (minValue + maxValue) + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameSession.practiceHistory.clear();
            GameSession.trueFalseHistory.clear();
            generateQuestions();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Initializes the Mobile Ads SDK and requests a banner without waiting for initialization to
     * finish.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this,initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Loads the next interstitial asynchronously; the field changes only when one of the callbacks
     * runs.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        TrueFalseDecimalActivity.this.interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });

    }
    /**
     * Opens the full-screen range dialog. Both sliders start disabled and are enabled only while
     * the checkbox is ticked. Their listeners write chosenMin and chosenMax directly, and those
     * values outlive the dialog even when it is closed without pressing OK.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(TrueFalseDecimalActivity.this,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView close = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimum_seekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximum_seekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView mimimum_textView = dialog.findViewById(R.id.mimimum_textView);
        TextView maximum_textView = dialog.findViewById(R.id.maximum_textView);
        TextView ok = dialog.findViewById(R.id.ok_min_max_alert);
        minimum_seekBar.setEnabled(false);
        maximum_seekBar.setEnabled(false);


        close.setOnClickListener(v1 -> {
            dialog.cancel();
            dialog.dismiss();

        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimum_seekBar.setEnabled(isChecked);
                maximum_seekBar.setEnabled(isChecked);
            }
        });
        minimum_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mimimum_textView.setText("" + progress);
                chosenMin = progress;
                // A minimum at or above chosenMax snaps back to 0, and setProgress(0) fires this
                // listener again, which sets chosenMin to 0. For example, with a maximum of 20, a
                // minimum dragged to 25 ends at 0.
                if (progress >= chosenMax) {
                    minimum_seekBar.setProgress(0);
                    mimimum_textView.setText("0");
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

                maximum_textView.setText("" + progress);
                chosenMax = progress;
                // Lowering the maximum to or below the current minimum resets the minimum slider
                // and chosenMin to 0.
                if (chosenMin >= progress) {
                    chosenMin = 0;
                    minimum_seekBar.setProgress(0);
                    mimimum_textView.setText("0");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        ok.setOnClickListener(v1 -> applySettings(checkBox, dialog, v1));
        dialog.show();

    }
    /**
     * For indices below 10 it shows that question, re-enables and resets both options and clears
     * answered. An index of 10 or more ends the round instead.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int qNum) {
        if (qNum < 10) {
            binding.option1Layout.setEnabled(true);
            binding.option2Layout.setEnabled(true);

            binding.digit1.setText("" + questions.get(qNum).getFirstNumber());
            binding.digit2.setText(""+questions.get(qNum).getSecondNumber());
            binding.resultText.setText(""+ questions.get(qNum).getResult());
            currentQuestion = questions.get(qNum);
            binding.option1Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.option2Layout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            answered = false;
        } else
            showResult();
    }
    /**
     * Shows a ready interstitial if there is one, then always requests the next one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(TrueFalseDecimalActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Hands the round over through GameSession. Mode "TrueFalse" makes the score screen list
     * trueFalseHistory and makes its replay button open this activity again. finish removes the
     * finished round from the back stack.
     */
    private void showResult() {
        GameSession.correctCount = correctCount;
        GameSession.wrongCount = wrongCount;
        GameSession.mode = "TrueFalse";
        Intent intent = new Intent(this, ShowScoreDecimalActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The shared histories are cleared before generateQuestions, so the score list covers only
     * this round. generateQuestions also shows the first question, so the binding must be set
     * before it runs.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        binding = TrueFalseDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        GameSession.practiceHistory.clear();
        GameSession.trueFalseHistory.clear();
        generateQuestions();
        correctSound = MediaPlayer.create(TrueFalseDecimalActivity.this,R.raw.correct_new_sound);

        wrongSound = MediaPlayer.create(TrueFalseDecimalActivity.this,R.raw.wrong_new_sound);
        loadInterstitialAd();
        backSound = MediaPlayer.create(TrueFalseDecimalActivity.this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::exitWithAd);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        binding.option1Layout.setOnClickListener(this::onOption1Clicked);
        binding.option2Layout.setOnClickListener(this::onOption2Clicked);
    }
    /**
     * Releases the music player and clears the reference, so the checks in onPause see null. The
     * sound-effect players are released as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (correctSound != null) {
            correctSound.release();
        }
        if (wrongSound != null) {
            wrongSound.release();
        }
        if (backSound != null) {
            backSound.release();
        }
    }
    /**
     * Stops the music when leaving. onResume replaces the player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    /**
     * Creates a new looping player on every resume; if MediaPlayer.create returns null, no music
     * plays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(TrueFalseDecimalActivity.this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
