/*
 * Runs a timed quiz of ten true/false questions, each asking whether a shown value is the sum of
 * two decimal numbers. fillQuestions builds the list and shows the first question, and
 * showQuestion starts a 21-second countdown that is drawn as ten time slots. A correct tap is
 * counted and moves on after one second. A wrong tap is counted, but the question stays until the
 * countdown's onFinish moves on, and a question left unanswered is also counted as wrong. The next
 * index always comes from correctCount + wrongCount, and after ten questions the counts go to
 * GameSession and the score screen opens. A settings dialog pauses the countdown and can rebuild
 * the round with a new number range.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.PlayWithTimeDecimalBinding;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion2;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.ValuePair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class PlayWithTimeDecimalActivity extends AppCompatActivity {

    /**
     * Up to ten questions from fillQuestions. It is cleared and refilled only when the settings
     * dialog is confirmed with its box ticked.
     */
    ArrayList<DecimalQuestion2> questionList = new ArrayList<>();
    /**
     * Set by showQuestion. The option handlers compare against it, and it is stored in the history
     * entries.
     */
    DecimalQuestion2 currentQuestion;

    PlayWithTimeDecimalBinding binding;
    /**
     * Inclusive bounds for the integer part of both operands. With the defaults 1 and 80, each
     * operand lies in [1.00, 80.99].
     */
    int minValue = 1;
    int maxValue = 80;
    /**
     * Exclusive bound for the integer part of a "False" distractor. onSettingsOkClick recomputes
     * it from the new bounds.
     */
    int valueRange = 200;

    /**
     * Read only for the first showQuestion call in fillQuestions, and reset to 0 on a settings
     * rebuild.
     */
    int questionIndex = 0;
    /**
     * True once the current question has been scored. It keeps the counts and history at one entry
     * per question, even when onFinish calls onWrongAnswer after a tap.
     */
    Boolean answered = false;

    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    MediaPlayer backButtonSound;

    MediaPlayer backgroundMusic;

    /**
     * Each scored question raises exactly one of these two counts, so their sum is the index of
     * the next question.
     */
    int correctCount = 0;
    int wrongCount = 0;

    private CountDownTimer countDownTimer;
    /**
     * Mirror the dialog's seek bars. If the box is ticked but the bars are never moved, OK applies
     * these defaults of 0 and 20.
     */
    int minProgress = 0;
    int maxProgress = 20;
    /**
     * Whole seconds left, rounded down from the latest tick. onSettingsCloseClick reads it to
     * restart the countdown.
     */
    long secondsRemaining = 0;
    /**
     * Set while the settings dialog is up, so that onResume does not restart the paused countdown
     * behind it.
     */
    boolean settingsOpen = false;
    /**
     * Bound to the main looper, so the delayed advance runs on the UI thread. onBackClick and
     * onDestroy clear its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until a load succeeds and again after a failed load, which makes showInterstitialAd
     * skip showing.
     */
    private InterstitialAd interstitialAd;

    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String ans)
    {
        // The sound plays on every wrong tap and on every time-out, but the count and the history
        // change only once per question.
        wrongSound.start();
        if(!answered)
        {
            wrongCount++;
            binding.falseScore.setText(wrongCount+"");
            // Pairs the question with "false" for the history of this round.
            GameSession.trueFalseHistory.add(new ValuePair(currentQuestion,"false"));
            // The options stay enabled and nothing is posted here, so the question stays until the
            // countdown finishes. Further taps only replay the sound and recolour the option.
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String ans)
    {
        correctSound.start();
        if(!answered)
        {
            correctCount++;
            binding.trueScore.setText(correctCount + "");
            // Records the question with "true". The flag below keeps a repeated call from adding a
            // second entry.
            GameSession.trueFalseHistory.add(new ValuePair(currentQuestion,"true"));
            answered = true;
        }
        // The options stay locked until showQuestion, so a second tap cannot post another advance.
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);
        // The one-second delay leaves the green feedback visible. advanceQuestion then finds the
        // next index from the updated counts.
        handler.postDelayed(this::advanceQuestion,1000);

    }
    @SuppressLint("DefaultLocale")
    private void fillQuestions()
    {
        Random rnd = new Random();
        double number_1;
        double number_2;
        // Each pass adds one question. A pass that throws adds nothing and is only logged.
        for (int count = 0; count < 10; count++)
        {
            try {

                // nextInt(max - min + 1) + min gives an integer in [min, max], which needs max >=
                // min. The seek-bar listeners keep the minimum below the maximum.
                int randomInt_1 = rnd.nextInt(maxValue - minValue + 1) + minValue;
                // Adds a fraction in [0, 1) and rounds to two places through text. For example, 37
                // + 0.456 becomes "37.46" and then 37.46. Locale.US keeps the decimal point a dot
                // so that parseDouble accepts it.
                number_1 = Double.parseDouble ( String.format(Locale.US, "%.2f", randomInt_1 + rnd.nextDouble()));
                int randomInt_2 = rnd.nextInt(maxValue - minValue + 1) + minValue;
                number_2 = Double.parseDouble ( String.format(Locale.US, "%.2f", randomInt_2 + rnd.nextDouble()));

                // Values 0 and 2 build the same true-sum question, so about two questions in three
                // show the real sum.
                int random_option_selector = rnd.nextInt(3);
                // The distractor for "False" questions lies in [0, valueRange). It is drawn on its
                // own, so it can by chance equal the real sum; that question is labelled "True".
                int randomInt_3 = rnd.nextInt(valueRange);
                double distractor = Double.parseDouble(String.format(Locale.US, "%.2f", randomInt_3 + rnd.nextDouble()));
                // The double addition can leave binary noise, such as 37.46 + 12.3 giving
                // 49.760000000000005. Rounding to two places HALF_UP brings it back to 49.76, so
                // the shown text matches the decimal sum.
                double sum = BigDecimal.valueOf(number_1 + number_2).setScale(2, RoundingMode.HALF_UP).doubleValue();

                switch (random_option_selector) {
                    case 0:
                        // The shown value is the real sum, so the expected label is "True".
                        questionList.add(new DecimalQuestion2(String.valueOf(number_1), String.valueOf(number_2), String.valueOf(sum), "True", String.valueOf(sum)));
                        break;
                    case 1:
                        // Shows the distractor. The label is "True" only when the distractor
                        // happens to equal the rounded sum exactly.
                        questionList.add(new DecimalQuestion2(String.valueOf(number_1), String.valueOf(number_2), String.valueOf(distractor), distractor == sum ? "True" : "False", String.valueOf(sum)));
                        break;
                    case 2:
                        questionList.add(new DecimalQuestion2(String.valueOf(number_1), String.valueOf(number_2), String.valueOf(sum), "True", String.valueOf(sum)));
                        break;
                    default:
                        Log.e("FillArrayError", "Unexpected random_option_selector value: " + random_option_selector);
                        break;
                }

                // The first question is shown only after the last pass, so that
                // showQuestion(questionIndex) reads a list that is already filled.
                if (count == 9) {
                    showQuestion(questionIndex);
                }
            } catch (NumberFormatException e) {
                Log.e("FillArrayError", "NumberFormatException occurred at iteration " + count, e);

            } catch (Exception e) {
                Log.e("FillArrayError", "Unexpected exception occurred at iteration " + count, e);
            }
        }
    }

    private void advanceQuestion()
    {
        // For example, 3 right and 2 wrong give index 5, which is the sixth question with the
        // label "6 / 10". At index 10 showQuestion opens the score screen, and the check below
        // leaves the label unchanged.
        int index = correctCount + wrongCount;
        showQuestion(index);
        if(index+1<=10)
        {
            binding.score.setText((index+1)+" / 10");
        }
    }

    private void onBackClick(View v)
    {
        // MediaPlayer.create returns null when the player cannot be created, so the sound is
        // skipped in that case.
        if (backButtonSound != null) {
            backButtonSound.start();
        }

        // The ad shows over this screen before finish. showInterstitialAd also starts loading the
        // next ad.
        showInterstitialAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Drops a pending advanceQuestion, so that it cannot run on a screen that is finishing.
        handler.removeCallbacksAndMessages(null);
        finish();
    }
    private void onSettingsClick(View v)
    {
        // The timer is only paused here. onSettingsCloseClick restarts it, and so does
        // onSettingsOkClick, by rebuilding the questions or, unticked, like the close button.
        if(countDownTimer !=null)
        {
            countDownTimer.cancel();
        }
        settingsOpen = true;
        showSettingsDialog();
    }
    private void onFirstOptionClick(View v)
    {
        // Compares the option's label text with the stored answer label, so the layout text must
        // match "True" or "False" exactly for a tap to count as correct.
        if(binding.trueTextXml.getText().toString().equals(currentQuestion.getAnswer().toString()))
        {
            onCorrectAnswer(binding.answer.getText().toString());
            // Colours the tapped option green. showQuestion resets both options to the neutral
            // background for the next question.
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this,R.drawable.true_green_layout_back));
        }
        else
        {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this,R.drawable.false_red_layout_back));
        }
    }
    private void onSecondOptionClick(View v)
    {
        // Same check as the first option, using the false option's label.
        if(binding.falseTextXml.getText().toString().equals(currentQuestion.getAnswer().toString()))
        {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this, R.drawable.true_green_layout_back));
        }
        else
        {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this, R.drawable.false_red_layout_back));
        }
    }

    private void onSettingsCloseClick(Dialog dialog,View v)
    {
        if(countDownTimer != null) {
            // Rebuilds the countdown from the whole seconds left. With 13 seconds left, a new
            // 13000 ms timer replaces the paused one, the part of a second below the last tick is
            // dropped, and the slot bar continues from that point.
            int millisecondsRemaining = Math.toIntExact(secondsRemaining) * 1000;
            startTimer(millisecondsRemaining, 2000);
        }
        // Cleared before the dialog closes, so that a later onResume may restart the countdown
        // again.
        settingsOpen = false;
        dialog.cancel();
        dialog.dismiss();
    }

    private void onSettingsOkClick(CheckBox checkBox, Dialog dialog, View v)
    {
        if (checkBox.isChecked())
        {
            // Applies the seek-bar values. The listeners keep minProgress below maxProgress, or
            // reset it to 0.
            minValue = minProgress;
            maxValue = maxProgress;
            questionList.clear();
            // For example, a minimum of 5 and a maximum of 30 give 135, so distractors range from
            // 0.00 to 134.99.
            valueRange = minValue + maxValue + 100;
            questionIndex = 0;
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            // Both histories are cleared, as in onCreate, so that only the rebuilt round is
            // recorded.
            GameSession.practiceHistory.clear();
            GameSession.trueFalseHistory.clear();
            // fillQuestions shows question 0 through showQuestion, which cancels the paused
            // countdown and starts a fresh one.
            fillQuestions();
            settingsOpen = false;
            dialog.cancel();
            dialog.dismiss();
        } else {
            // With the box unticked, OK acts like the close button: the questions stay and the
            // countdown resumes.
            onSettingsCloseClick(dialog, v);
        }
    }

    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        AdRequest adRequest = new AdRequest.Builder().build();
        // The initialise callback is empty, and the banner request below is sent without waiting
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });


        mAdView.loadAd(adRequest);
    }



    private void loadInterstitialAd() {
        String TAG = "ContentValues";
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives asynchronously in
        // the callback.
        InterstitialAd.load(PlayWithTimeDecimalActivity.this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.d(TAG, loadAdError.toString());
                        // A null field makes showInterstitialAd log instead of showing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }
                });
    }

    private void showSettingsDialog()
    {
        // Opens the range settings in a full-screen dialog built from its own layout.
        Dialog dialog = new Dialog(PlayWithTimeDecimalActivity.this,android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView alertCloseBtn = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBoxAlert = dialog.findViewById(R.id.checkbox_max_min_alert);

        SeekBar seekbarMinimum = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar seekbarMaximum = dialog.findViewById(R.id.maximum_seekBar);

        TextView textViewMin = dialog.findViewById(R.id.mimimum_textView);
        TextView textViewMax = dialog.findViewById(R.id.maximum_textView);
        TextView textViewOk = dialog.findViewById(R.id.ok_min_max_alert);

        // Both bars start disabled, and the checkbox enables them. Only a ticked box makes OK
        // apply the values.
        seekbarMinimum.setEnabled(false);
        seekbarMaximum.setEnabled(false);

        alertCloseBtn.setOnClickListener(v -> onSettingsCloseClick(dialog,v));

        checkBoxAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                seekbarMinimum.setEnabled(isChecked);
                seekbarMaximum.setEnabled(isChecked);

            }
        });

        seekbarMinimum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textViewMin.setText(progress + "");
                // The field is updated before the check. When setProgress(0) changes the bar, it
                // calls this listener again with 0, which sets minProgress back to 0.
                minProgress = progress;


                // For example, with the maximum at 20, dragging the minimum to 25 resets it to 0,
                // so that the minimum never reaches the maximum.
                if(progress >= maxProgress)
                {
                    seekbarMinimum.setProgress(0);
                    textViewMin.setText("0");

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbarMaximum.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textViewMax.setText(progress+"");
                maxProgress = progress;

                // Lowering the maximum to 10 while the minimum is 12 resets the minimum and its
                // bar to 0.
                if(minProgress >= progress)
                {
                    minProgress = 0;
                    seekbarMinimum.setProgress(0);
                    textViewMin.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        textViewOk.setOnClickListener(v -> onSettingsOkClick(checkBoxAlert,dialog,v));

        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index)
    {

        {
            // An index of 10 or more means every question has been scored, so the score screen
            // opens instead.
            if (index < 10) {
                binding.digit1.setText("" + questionList.get(index).getFirstNumber());
                binding.digit2.setText("" + questionList.get(index).getSecondNumber());
                binding.answer.setText("" + questionList.get(index).getResult());

                currentQuestion = questionList.get(index);
                // Re-enables the options that onCorrectAnswer disabled.
                binding.trueLayout.setEnabled(true);
                binding.falseLayout.setEnabled(true);

                binding.trueLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this,R.drawable.option_1_back));
                binding.falseLayout.setBackground(ContextCompat.getDrawable(PlayWithTimeDecimalActivity.this, R.drawable.option_1_back));

                // Marks all ten slots as active before the new countdown's first tick.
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


                // Cleared before the countdown restarts, so that the next tap or time-out is
                // scored.
                answered = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs 21000 ms with a two-second interval. The extra second makes the first tick
                // read at least 20 seconds and show the full bar. Later ticks land about two
                // seconds apart, and each one enters the next branch and marks one more slot as
                // past.
                startTimer(20000 + 1000, 2000);
            } else {
                showScore();
            }
        }
    }


    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(PlayWithTimeDecimalActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Starts loading the next ad whether or not one was shown, so that a later call may have
        // one ready.
        loadInterstitialAd();
    }

    private void showScore()
    {
        // The results are handed to the score screen through GameSession.
        GameSession.correctCount= correctCount;
        GameSession.wrongCount = wrongCount;
        GameSession.mode = "TrueFalseWithTime";
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, ShowScoreDecimalActivity.class);
        startActivity(intent);
        // Finishing removes the quiz from the back stack, so leaving the score screen does not
        // return to a finished round.
        finish();
    }

    private void startTimer(int totalTime, int countDownInterval) {

        // Replaces the field with a new timer. Callers cancel the previous timer first, either
        // showQuestion or the settings path.
        countDownTimer = new CountDownTimer(totalTime, countDownInterval) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds down, so 18990 ms reads as 18 seconds.
                secondsRemaining = millisUntilFinished / 1000;
                // Each two seconds one more slot of the time bar turns to "past"
                if (secondsRemaining >= 20) {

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

                } else if (secondsRemaining >= 18) {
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

                } else if (secondsRemaining >= 16) {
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

                } else if (secondsRemaining >= 14) {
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

                } else if (secondsRemaining >= 12) {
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

                } else if (secondsRemaining >= 10) {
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

                } else if (secondsRemaining >= 8) {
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

                } else if (secondsRemaining >= 6) {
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

                } else if (secondsRemaining >= 4) {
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

                } else if (secondsRemaining >= 2) {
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

                } else if (secondsRemaining >= 0) {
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

                } else {

                    return;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // A time-out counts as wrong only if the question has not been scored yet.
                // Otherwise only the wrong sound plays.
                onWrongAnswer(binding.answer.getText().toString());
                // Uses the same index rule as advanceQuestion, so a time-out after the tenth
                // question opens the score screen.
                int index = correctCount + wrongCount;
                showQuestion(index);
                if (index+1 <= 10) {
                    binding.score.setText((index+1) + " / 10");
                }
            }



        }.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must exist before fillQuestions and showQuestion write to its views.
        binding = PlayWithTimeDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();


        // The histories are cleared before the first question, so that this round starts with
        // empty records.
        GameSession.practiceHistory.clear();
        GameSession.trueFalseHistory.clear();
        // Builds the questions and shows the first one, which also starts the first countdown.
        fillQuestions();

        correctSound = MediaPlayer.create(PlayWithTimeDecimalActivity.this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(PlayWithTimeDecimalActivity.this, R.raw.wrong_new_sound);





            // Loads an ad in advance, so that a back press may already have one to show.
            loadInterstitialAd();


        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);

        // Both options route through handlers that compare their label with the current question's
        // answer.
        binding.trueLayout.setOnClickListener(this::onFirstOptionClick);

        binding.falseLayout.setOnClickListener(this::onSecondOptionClick);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending advance, so that it does not touch the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Releases the looping music player, and the back-button player below, and sets the fields
        // to null.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The timer is cancelled on pause. Unless the settings dialog is open, onResume calls
        // start() on the same object, which runs again from its full original length.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            // onResume creates a new player, so this one is only stopped.
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (countDownTimer != null && !settingsOpen) {
            countDownTimer.start();
        }
        // A new player is created on every resume. onPause stops the previous one, which is
        // released here before it is replaced.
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
