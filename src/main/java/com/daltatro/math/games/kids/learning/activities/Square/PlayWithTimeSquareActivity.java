/*
 * Runs a timed true-or-false quiz on squares. Each of ten questions shows a base, the exponent 2
 * and a proposed answer, and the player taps the true panel or the false panel before a 21-second
 * countdown runs out. generateQuestions fills the list and shows the first question, and
 * showQuestion resets the panels and starts a CountDownTimer whose ticks grey ten indicators two
 * seconds at a time. Progress is always correctCount + wrongCount, and after the tenth question
 * the totals go into the shared SquareScoreStore fields and the score screen opens. A settings
 * dialog pauses the timer and can regenerate the set from a chosen base range.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeSquareBinding;
import com.daltatro.math.games.kids.learning.activities.Square.model.Answer;
import com.daltatro.math.games.kids.learning.activities.Square.model.Option;

import java.util.ArrayList;
import java.util.Random;

public class PlayWithTimeSquareActivity extends AppCompatActivity {

    PlayWithTimeSquareBinding binding;

    /**
     * Inclusive range that each question's base is drawn from; applySettings replaces both with
     * the dialog's values.
     */
    int minValue = 1;
    int maxValue = 30;
    /**
     * Exclusive upper limit for the random proposed answer; generateQuestions recomputes it for
     * every question as that question's square plus 100.
     */
    int randomBound = 1000;

    /**
     * Holds ten questions after generateQuestions runs; applySettings clears it before refilling,
     * so indexes 0 to 9 always refer to the current set.
     */
    ArrayList<Option> questions = new ArrayList<>();
    Option currentQuestion;
    /**
     * Read only when generateQuestions shows the first question; later positions come from
     * correctCount + wrongCount instead.
     */
    int questionIndex = 0;
    /**
     * Set once the current question has been scored, so handleCorrect and handleWrong count it at
     * most once; showQuestion clears it for each new question.
     */
    Boolean answered = false;
    int correctCount = 0;
    int wrongCount = 0;

    /**
     * Values picked in the settings dialog; they persist across openings of the dialog and take
     * effect only when applySettings runs with the checkbox checked.
     */
    int minSetting = 0;
    int maxSetting = 20;

    private CountDownTimer countDownTimer;
    /**
     * Whole seconds left at the last tick, which closeSettingsDialog uses to resume the countdown.
     */
    long secondsLeft = 0;
    boolean settingsOpen = false;

    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backgroundMusic;
    MediaPlayer backSound;
    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

      binding = PlayWithTimeSquareBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        /// Loading the Banner Ad.............
        loadBannerAd();


        // These SquareScoreStore lists are static, so they outlive this screen; entries from an
        // earlier round are cleared before new answers are added.
        SquareScoreStore.squareAnswers.clear();
        SquareScoreStore.trueFalseAnswers.clear();

        // Must run after the binding is set, because it ends by showing the first question and
        // starting its timer.
        generateQuestions();

        // The answer sounds are created after the first question is shown; handleCorrect and
        // handleWrong only run from taps or timer callbacks, and those arrive after onCreate
        // returns.
        correctSound = MediaPlayer.create(PlayWithTimeSquareActivity.this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(PlayWithTimeSquareActivity.this, R.raw.wrong_new_sound);
        loadInterstitialAd();

        backSound = MediaPlayer.create(PlayWithTimeSquareActivity.this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);

        binding.settingAlert.setOnClickListener(this::onSettingsClicked);

        binding.trueLayout.setOnClickListener(this::onTrueClicked);

        binding.falseLayout.setOnClickListener(this::onFalseClicked);
    }

    /**
     * Shows an interstitial if one is loaded, then cancels and drops the timer and removes the
     * pending advance so that neither can advance or open the score screen after this activity
     * finishes.
     */
    private void onBackClicked(View view){
        if(backSound!=null) backSound.start();
        showInterstitialAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        finish();
    }
    /**
     * Cancels the timer but keeps the reference, which closeSettingsDialog checks when it resumes
     * the countdown after the cross or an unticked OK is tapped.
     */
    private void onSettingsClicked(View view){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        settingsOpen = true;
        showSettingsDialog();
    }


    private void onTrueClicked(View view){

        //option 1 clicked...........
        if (binding.trueTextXml.getText().toString().equals(currentQuestion.getTrueFalse().toString())) {

            handleCorrect(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.true_green_layout_back));

        } else {


            // A wrong tap does not advance: the question stays until the countdown's onFinish
            // moves on, and that call adds no second miss because answered is already set.
            handleWrong(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
        }
    }
    /**
     * Works like onTrueClicked but for the other panel, and colours the false panel green or
     * red.
     */
    private void onFalseClicked(View view){
        if (binding.falseTextXml.getText().toString().equals(currentQuestion.getTrueFalse().toString())) {

            handleCorrect(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.true_green_layout_back));


        } else {

            handleWrong(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.false_red_layout_back));
        }
    }


    /**
     * Starts the Mobile Ads SDK and requests a banner for the layout's ad view; the empty lambda
     * ignores the initialization result.
     */
    private void loadBannerAd(){

        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Loads one interstitial asynchronously; the field stays null until onAdLoaded runs and is set
     * back to null on failure, and showInterstitialAd checks it before showing.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }

    /**
     * Each call uses the loaded ad, if there is one, and starts loading another, so only an ad
     * that has finished loading is ever shown.
     */
    private void showInterstitialAd() {
        // Show the ad if it's ready, then load the next one.
        if (interstitialAd != null) {
            interstitialAd.show(PlayWithTimeSquareActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }

        loadInterstitialAd();
    }


    private void showSettingsDialog() {
        // A full-screen dialog built fresh on each opening; its SeekBars start disabled and are
        // enabled only while the checkbox is checked.
        Dialog dialogMaxMin = new Dialog(PlayWithTimeSquareActivity.this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialogMaxMin.setContentView(R.layout.set_max_min_alert);
        dialogMaxMin.setCanceledOnTouchOutside(true);
        dialogMaxMin.setCancelable(false);

        ImageView cross_alert = dialogMaxMin.findViewById(R.id.close_alert_max_min);
        CheckBox checkBoxmaxMin = dialogMaxMin.findViewById(R.id.checkbox_max_min_alert);

        SeekBar minSeekB = dialogMaxMin.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekB = dialogMaxMin.findViewById(R.id.maximum_seekBar);

        TextView minTextview = dialogMaxMin.findViewById(R.id.mimimum_textView);
        TextView maxTextview = dialogMaxMin.findViewById(R.id.maximum_textView);

        TextView ok = dialogMaxMin.findViewById(R.id.ok_min_max_alert);
        minSeekB.setEnabled(false);
        maxSeekB.setEnabled(false);

        cross_alert.setOnClickListener(view1 -> {
            closeSettingsDialog(dialogMaxMin, view1);
        });


        checkBoxmaxMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minSeekB.setEnabled(isChecked);
                maxSeekB.setEnabled(isChecked);
            }
        });

        minSeekB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The displayed text is updated first, then cleared again below if the value is
                // rejected.
                minTextview.setText("" + i);
                minSetting = i;
                // Keeps the minimum below the maximum. With maxSetting 20, dragging the minimum to
                // 20 resets the bar to 0, and that setProgress call runs this listener again with
                // 0, so minSetting ends at 0.
                if (i >= maxSetting) {
                    minSeekB.setProgress(0);
                    minTextview.setText("" + 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        maxSeekB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maxTextview.setText("" + i);
                maxSetting = i;
                // Moving the maximum to or below the current minimum resets the minimum to 0.
                // Together with the other listener, this keeps maxSetting - minSetting + 1 at
                // least 1, which is the value generateQuestions passes to Random.nextInt.
                if (minSetting >= i) {
                    minSetting = 0;
                    minSeekB.setProgress(0);
                    minTextview.setText("" + 0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ok.setOnClickListener(view1 -> {
            applySettings(checkBoxmaxMin, dialogMaxMin, view1);
        });

        dialogMaxMin.show();
    }

    /**
     * Resumes the paused question with a new timer built from the seconds left at the last tick.
     * With 13 seconds left this gives a 13000 ms countdown whose first tick lands in the same
     * two-second band as before, so the indicators continue from where they were.
     */
    private void closeSettingsDialog(Dialog dialogMaxMin, View view1) {
        if (countDownTimer != null) {
            startTimer(Math.toIntExact(secondsLeft) * 1000, 2000);
        }
        settingsOpen = false;
        dialogMaxMin.cancel();
        dialogMaxMin.dismiss();
    }
    /**
     * With the box checked the round restarts: counters, score labels and the shared answer lists
     * are reset, then generateQuestions refills the ten questions for the new range and shows the
     * first one, which starts a fresh timer. Unchecked, it acts as the close button and the paused
     * countdown resumes.
     */
    private void applySettings(CheckBox checkBoxmaxMin, Dialog dialogMaxMin, View view1) {
        if (checkBoxmaxMin.isChecked()) {
            minValue = minSetting;
            maxValue = maxSetting;

            questions.clear();
            randomBound = (maxValue * maxValue) + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            // Resets the progress label to the first of ten questions.
            binding.score.setText(" 1 / 10");

            SquareScoreStore.squareAnswers.clear();
            SquareScoreStore.trueFalseAnswers.clear();
            generateQuestions();
            settingsOpen = false;
            dialogMaxMin.cancel();
            dialogMaxMin.dismiss();
        } else {
            closeSettingsDialog(dialogMaxMin, view1);
        }

    }


    /**
     * Stops the countdown while the screen is hidden, and stops the music; onResume replaces the
     * stopped player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * CountDownTimer.start() counts down again from the full duration the current timer was built
     * with, so a resumed question gets that whole time back rather than only what was left. While
     * the settings dialog is open the timer stays stopped; closing the dialog resumes it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countDownTimer != null && !settingsOpen) {
            countDownTimer.start();
        }

        // A new looping player is created on every resume and assigned to backgroundMusic, after
        // the previous one is released.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(PlayWithTimeSquareActivity.this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /**
     * Cancels the timer so its callbacks cannot touch views after destruction, and releases the
     * music and sound players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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

    /**
     * Builds ten questions and, once the tenth has been added, shows the one at questionIndex,
     * which starts its timer.
     */
    private void generateQuestions() {
        for (int i = 0; i < 10; i++) {
            // The base is drawn uniformly from minValue to maxValue inclusive; with the defaults 1
            // and 30 this is nextInt(30) + 1, giving 1 to 30.
            int base = new Random().nextInt((maxValue - minValue) + 1) + minValue;
            // trueOrFalse is 0 or 1 with equal odds. It chooses between a question that shows the
            // true square, labelled True, and one that shows a random number, labelled False.
            int trueOrFalse = new Random().nextInt(2);
            int correctAnswer = ((int) Math.pow(base, 2));
            randomBound = ((int) Math.pow(base, 2)) + 100;
            // For base 7 the square is 49 and randomBound becomes 149, so the proposed answer is
            // any value from 0 to 148 other than the square itself.
            int falseAnswer;
            do {
                falseAnswer = new Random().nextInt(randomBound);
            } while (falseAnswer == correctAnswer);
            if (trueOrFalse == 0) {
                // Each Option is built from the base, the exponent text "2", the answer to
                // display, the True or False label for that answer, and the real square.
                questions.add(new Option("" + base, "" + 2, "" + correctAnswer, "True", "" + correctAnswer));
            } else if (trueOrFalse == 1) {
                questions.add(new Option("" + base, "" + 2, "" + falseAnswer, "False", "" + correctAnswer));
            } else if (trueOrFalse == 2) {
                questions.add(new Option("" + base, "" + 2, "" + correctAnswer, "True", "" + correctAnswer));

            }
            // Showing from inside the loop only at i == 9 means the list is complete before the
            // question at questionIndex is read.
            if (i == 9) {
                showQuestion(questionIndex);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index) {
        if (index < 10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText("" + questions.get(index).getDigit1());
            binding.digit2.setText("" + questions.get(index).getDigit2());
            binding.answer.setText("" + questions.get(index).getAnswer());

            currentQuestion = questions.get(index);
            // Both panels and all ten time indicators return to their starting look, because the
            // previous answer and countdown changed them.
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeSquareActivity.this, R.drawable.option_1_back));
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
            // The old timer is cancelled before the field is replaced, so the previous question's
            // onFinish cannot fire later and advance a second time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Each question gets 21000 ms with a tick every 2000 ms, which matches the two-second
            // bands in onTick.
            startTimer(1000 * 21, 1000 * 2);

        } else {
            showScore();
        }
    }

    @SuppressLint("SetTextI18n")
    private void startTimer(int time, int interval) {
        countDownTimer = new CountDownTimer(time, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. A tick at 17400 ms gives 17, which falls in the
                // >= 16 band and greys time9 and time10.
                long seconds = millisUntilFinished / 1000;
                secondsLeft = seconds;
                // Each two-second band greys one more indicator, from time10 down to time1; at 20
                // seconds or more all ten stay active, and below 2 all ten are greyed.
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

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                handleWrong(binding.answer.getText().toString());
                int newIndex = (correctCount + wrongCount);
                showQuestion(newIndex);
                if ((newIndex + 1) <= 10) {
                    binding.score.setText(((newIndex + 1) + " / " + "10"));
                }
            }
        };
        countDownTimer.start();
    }


    @SuppressLint("SetTextI18n")
    private void handleCorrect(String answer) {
        correctSound.start();
        if (!answered) {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            SquareScoreStore.trueFalseAnswers.add(new Answer(currentQuestion, "true"));
            answered = true;

        }
        // Both panels are disabled until the next question, so only one correct tap schedules it.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        handler.postDelayed(() -> advanceQuestion(), 1000);

    }

    @SuppressLint("SetTextI18n")
    private void handleWrong(String answer) {
        wrongSound.start();
        if (!answered) {
            wrongCount++;
            binding.falseScore.setText(wrongCount + "");
            SquareScoreStore.trueFalseAnswers.add(new Answer(currentQuestion, "false"));
            answered = true;


        }

    }

    /**
     * The next position comes from the counts, not from questionIndex, so it equals the number of
     * scored questions. With 3 correct and 2 wrong this shows index 5 and the label 6 / 10.
     */
    private void advanceQuestion() {
        int index = (wrongCount + correctCount);
        showQuestion(index);
        if ((index + 1) <= 10) {
            binding.score.setText(((index + 1) + " / " + "10"));
        }
    }

    /**
     * Stores the totals and a mode string in SquareScoreStore's static fields before opening
     * ShowScoreSquareActivity. It cancels the timer so no onFinish runs after leaving, and
     * finishes this activity so the completed round is removed from the back stack.
     */
    private void showScore() {
        SquareScoreStore.correctTotal = correctCount;
        SquareScoreStore.wrongTotal = wrongCount;
        SquareScoreStore.mode = "TrueFalseWithTime";

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        startActivity(new Intent(PlayWithTimeSquareActivity.this, ShowScoreSquareActivity.class));
        finish();
    }

}
