/*
 * Runs a timed matching game on decimal sums. generateCards builds six pairs: one card holding two
 * random two-place decimals and one card holding their sum. The twelve cards are shuffled into a
 * three-column grid, and a six-second countdown starts. When the countdown ends, the grid is
 * redrawn through resetSelection, the timer is hidden and settings are enabled. Two taps go
 * through onCardSelected, which turns each card into a number, and checkMatch compares the two. A
 * match marks both cards visible and counts toward the twelve needed for the restart button; a
 * miss redraws the grid 100 ms later. The settings dialog changes the range of the whole-number
 * part.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.SimpleMemoryAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.MemoryCard;
import com.daltatro.math.games.kids.learning.binding.MemoryDecimalBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MemoryDecimalActivity extends AppCompatActivity implements MemoryCardAdapter.OnCardClickListener {
    MemoryDecimalBinding binding;
    ArrayList<MemoryCard> cards = new ArrayList<>();
    ArrayList<MemoryCard> matchedCards = new ArrayList<>();
    String firstValue = "";
    String secondValue = "";
    int firstIndex;
    int secondIndex;
    /**
     * matchCount grows by two per matched pair, so six pairs reach the target of 12.
     */
    int matchCount = 0, targetCount = 12;
    /**
     * Numeric values of the two tapped cards. Cleared to 0 after every second tap.
     */
    double firstNumber = 0, secondNumber = 0;
    /**
     * Inclusive range for the whole-number part of each addend. minSetting and maxSetting hold the
     * dialog's slider values until OK applies them.
     */
    int minValue = 1;
    int maxValue = 80;
    int minSetting = 0;
    int maxSetting = 20;
    CountDownTimer countDownTimer;
    private InterstitialAd interstitialAd;
    MediaPlayer musicPlayer, correctSoundPlayer, wrongSoundPlayer, backSoundPlayer;

    @SuppressLint("DefaultLocale")
    private void generateCards() {
        // Restarts the countdown for every new deal, so the cards can be memorised before
        // selection begins.
        startCountdown();
        cards.clear();
        matchedCards.clear();

        // Each round adds one card holding two addends and one card holding their sum
        for (int index = 0; index < 6; index++) {
            // Uniform whole number in [minValue, maxValue]. With the defaults that is 1..80, so
            // nextInt receives 80.
            int firstCardNumber = new Random().nextInt(maxValue - minValue + 1) + minValue;
            // Adds a fraction in [0, 1) and rounds half-up to two places. For example, 37 + 0.4567
            // gives 37.46, while 37 + 0.996 rounds up to 38.0.
            double firstCardTotalValue = Double.parseDouble(new BigDecimal(new Random().nextDouble() + firstCardNumber).setScale(2, RoundingMode.HALF_UP).toString());
            int secondCardNumber = new Random().nextInt(maxValue - minValue + 1) + minValue;
            double secondCardTotalValue = Double.parseDouble(new BigDecimal(new Random().nextDouble() + secondCardNumber).setScale(2, RoundingMode.HALF_UP).toString());
            // The sum is rounded again to two places, which drops binary noise from the double
            // addition. For example, 37.46 + 12.05 gives 49.51.
            double thirdCardTotalValue = Double.parseDouble(new BigDecimal(firstCardTotalValue + secondCardTotalValue).setScale(2, RoundingMode.HALF_UP).toString());
            // The addend card stores both numbers; the sum card below leaves its first operand
            // empty, which is how onCardSelected tells the two kinds apart.
            cards.add(new MemoryCard(firstCardTotalValue + "", secondCardTotalValue + "", "invisible"));
            cards.add(new MemoryCard("", thirdCardTotalValue + "", "invisible"));
            // The shuffle and display happen only after the sixth pair, when all twelve cards
            // exist.
            if (index == 5) {
                showShuffledCards();
            }
        }
    }

    private void showShuffledCards() {
        Collections.shuffle(cards);
        // The first display of a deal uses SimpleMemoryAdapter; resetSelection later replaces it
        // with MemoryCardAdapter.
        binding.recyclerView.setAdapter(new SimpleMemoryAdapter(cards, MemoryDecimalActivity.this, "Addition"));
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }

    private void onBackClicked(View view) {
        if (backSoundPlayer != null) {
            backSoundPlayer.start();
        }
        showInterstitialAd();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Clears the pending selection and the match count, then deals a new set. generateCards
     * restarts the countdown, so the timer text is shown again and the restart button is hidden.
     */
    private void onRestartClicked(View view) {
        firstValue = "";
        secondValue = "";
        firstIndex = -1;
        secondIndex = -1;
        matchCount = 0;
        targetCount = 12;
        firstPosition = -1;
        secondPosition = -1;
        firstNumber = 0;
        secondNumber = 0;
        generateCards();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    /**
     * Only a checked box copies the slider range into minValue and maxValue and deals new cards;
     * otherwise the dialog just closes with the old range.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        if (checkBox.isChecked()) {
            minValue = minSetting;
            maxValue = maxSetting;
            firstValue = "";
            secondValue = "";
            firstIndex = -1;
            secondIndex = -1;
            matchCount = 0;
            firstPosition = -1;
            secondPosition = -1;
            firstNumber = 0;
            secondNumber = 0;
            binding.nextExam.setVisibility(View.GONE);
            cards.clear();
            generateCards();
        }

        dialog.cancel();
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemoryDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Settings stay disabled until the first countdown finishes.
        binding.settingAlert.setEnabled(false);
        loadBannerAd();
        generateCards();
        correctSoundPlayer = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSoundPlayer = MediaPlayer.create(this, R.raw.wrong_new_sound);
        binding.settingAlert.setOnClickListener(this::onSettingsClicked);
        loadInterstitialAd();
        backSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(this::onBackClicked);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.nextExam.setOnClickListener(this::onRestartClicked);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (correctSoundPlayer != null) {
            correctSoundPlayer.release();
            correctSoundPlayer = null;
        }
        if (wrongSoundPlayer != null) {
            wrongSoundPlayer.release();
            wrongSoundPlayer = null;
        }
        if (backSoundPlayer != null) {
            backSoundPlayer.release();
            backSoundPlayer = null;
        }
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        // Initialization runs with an empty completion callback, and the banner request is made
        // right after it.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }
                });
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    private void checkMatch() {
        // Values are doubles, so equality uses a tolerance. For example, 37.46 + 12.05 summed from
        // an addend card may differ in the last bits from the parsed 49.51 of the sum card.
        if (Math.abs(firstNumber - secondNumber) < 1e-9) {
            correctSoundPlayer.start();
            cards.get(firstIndex).setVisibility("visible");
            cards.get(secondIndex).setVisibility("visible");
            matchCount = matchCount + 2;
            if (targetCount == matchCount) {
                // Appears once all six pairs are matched: 6 × 2 = 12.
                binding.nextExam.setVisibility(View.VISIBLE);
            }
        } else {
            wrongSoundPlayer.start();
            // Posts to the current thread's looper, so the grid is redrawn 100 ms after the wrong
            // sound starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetSelection();
                }
            }, 100);
        }
    }

    @Override
    public void onCardSelected(MemoryCard card, int position) {
        // An empty firstValue means no card is pending, so this tap becomes the first of a pair;
        // secondOperand always holds a number string, so a filled slot is never empty.
        if (firstValue.equals("")) {
            firstValue = card.getSecondOperand();
            firstIndex = position;
            firstPosition = position;
            // A sum card has an empty first operand and is worth its single value; an addend card
            // is worth the sum of its two operands.
            if (card.getFirstOperand().equals("")) {
                firstNumber = Double.parseDouble(card.getSecondOperand());
            } else {
                firstNumber = Double.parseDouble(card.getFirstOperand()) + Double.parseDouble(card.getSecondOperand());
            }
        } else if (secondValue.equals("")) {
            secondValue = card.getSecondOperand();
            secondIndex = position;
            secondPosition = position;
            if (card.getFirstOperand().equals("")) {
                secondNumber = Double.parseDouble(card.getSecondOperand());
            } else {
                secondNumber = Double.parseDouble(card.getFirstOperand()) + Double.parseDouble(card.getSecondOperand());
            }
            // The slots are cleared right after the comparison so the next tap starts a new pair.
            // firstPosition and secondPosition survive until the delayed resetSelection has used
            // them.
            checkMatch();
            firstValue = "";
            secondValue = "";
            firstNumber = 0;
            secondNumber = 0;
            firstIndex = -1;
            secondIndex = -1;
        }
    }

    /**
     * A full-screen dialog with two sliders that only become active while the checkbox is ticked.
     * Back presses cannot close it; the close icon and OK can.
     */
    private void showSettingsDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeX = (ImageView) dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = (SeekBar) dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = (SeekBar) dialog.findViewById(R.id.maximum_seekBar);
        TextView minimumText = (TextView) dialog.findViewById(R.id.mimimum_textView);
        TextView maximumText = (TextView) dialog.findViewById(R.id.maximum_textView);
        TextView okButton = (TextView) dialog.findViewById(R.id.ok_min_max_alert);
        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);
        closeX.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked ? true : false);
                maximumSeekBar.setEnabled(isChecked ? true : false);
            }
        });

        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                minimumText.setText(progress + "");
                minSetting = progress;
                // A minimum at or above the current maximum snaps back to 0. With maximum 20,
                // dragging the minimum to 20 resets it; setProgress(0) triggers this listener
                // again, which then stores 0 in minSetting.
                if (progress >= maxSetting) {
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

        maximumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                maximumText.setText(progress + "");
                maxSetting = progress;
                // Lowering the maximum to or below the minimum resets the minimum to 0. For
                // example, minimum 15 with the maximum moved to 10 leaves 0 and 10.
                if (minSetting >= progress) {
                    minSetting = 0;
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

        okButton.setOnClickListener(v -> applySettings(checkBox, dialog, v));

        dialog.show();
    }

    /**
     * Adapter positions of the last tapped pair, kept after the selection is cleared so
     * resetSelection can pass them to the new adapter.
     */
    int firstPosition = -1, secondPosition = -2;

    /**
     * Rebuilds the grid from the current cards with the stored positions, then clears them so the
     * next redraw does not reuse an old pair.
     */
    private void resetSelection() {
        binding.recyclerView.removeAllViews();
        binding.recyclerView.setAdapter(new MemoryCardAdapter(cards, this, MemoryDecimalActivity.this, firstPosition, secondPosition, "Addition"));
        firstPosition = -1;
        secondPosition = -1;
    }

    private void startCountdown() {
        // Every call cancels the running countdown before starting a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Countdown length in milliseconds, ticking once per second.
        int TIME_OUT = 6000;
        countDownTimer = new CountDownTimer(TIME_OUT, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; 4999 ms left gives 4 s, shown as "00:04".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " + timeLeftFormatted);
            }

            @Override
            public void onFinish() {
                // When time is up, the grid switches to the tap-enabled adapter. The timer is
                // hidden and the range settings unlock.
                resetSelection();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                binding.settingAlert.setEnabled(true);
            }
        };
        countDownTimer.start();
    }
}
