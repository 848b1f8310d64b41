/*
 * Runs a timed division memory game. Six random pairs are built, each made of a dividend card with
 * its divisor and an answer card holding the quotient, and they are shuffled into a three-column
 * grid. A countdown first shows the cards through MemoryCardAdapter. When it ends, the grid
 * switches to MemoryGridAdapter, which reports each tap back through onCardRevealed. Each pair of
 * taps is reduced to two numbers and compared in checkMatch, with the pick fields as the state
 * those steps share. A settings dialog can change the number range and rebuild the board, while
 * sounds, a banner and interstitial ads surround the game.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.adapters.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Division.adapters.MemoryGridAdapter;
import com.daltatro.math.games.kids.learning.activities.Division.model.Card;
import com.daltatro.math.games.kids.learning.binding.MemoryDivisionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * Receives taps from the grid adapter as its OnCardRevealListener. All game state lives in the
 * fields below and is reset either after each pick or at the start of each round.
 */
public class MemoryDivisionActivity extends AppCompatActivity implements MemoryGridAdapter.OnCardRevealListener {
    MemoryDivisionBinding binding;
    MediaPlayer backgroundMusic, correctSound, wrongSound, backButtonSound;
    /**
     * Board in grid order. After building it always holds twelve cards, two per pair, and its
     * positions are the ones the adapters report back.
     */
    ArrayList<Card> cards = new ArrayList<>();
    ArrayList<Card> pairCards = new ArrayList<>();
    String firstValue = "";
    String secondValue = "";
    /**
     * totalCards is the number of cards to match before the next-round button appears, six pairs
     * of two. minValue and maxValue bound a and b in buildCards, while minSetting and maxSetting
     * hold the dialog's slider values until they are confirmed.
     */
    int firstCardPos, secondCardPos, matchedCount = 0, totalCards = 12, firstNumber = 0, secondNumber = 0, minValue = 1, maxValue = 15, minSetting = 0, maxSetting = 20,
            firstSelected = -1;
    /**
     * firstSelected and secondSelected carry the last two tapped positions into the next
     * MemoryGridAdapter and go back to -1 once refreshGrid has passed them on.
     */
    int secondSelected = -2;
    CountDownTimer countDownTimer;
    private InterstitialAd interstitialAd;

    /**
     * Each pair is built backwards from its answer, so the division always comes out even. For a =
     * 3 and b = 4, the dividend card reads 12 with divisor 4 and the answer card reads 3. The
     * countdown is restarted first, so every rebuild also restarts the preview.
     */
    private void buildCards() {
        startTimer();
        cards.clear();
        pairCards.clear();
        for (int i = 0; i < 6; i++) {
            int a = new Random().nextInt(maxValue - minValue + 1) + minValue;
            // The divisor must not be zero, the pair's quotient is computed from it.
            int b = Math.max(1, new Random().nextInt(maxValue - minValue + 1) + minValue);
            int dividend = a * b;
            cards.add(new Card(dividend + "", b + "", "invisible"));
            cards.add(new Card("", a + "", "invisible"));
            // Shuffling and attaching the preview adapter happen once, after the last pair, so the
            // adapter never receives a half-built list.
            if (i == 5) {
                shuffleCards();
            }
        }
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }

    private void onBackClicked(View view) {
        if (backButtonSound != null)
            backButtonSound.start();
        showInterstitialAd();
        // Cancelling the countdown keeps its onFinish from rebuilding the grid after the activity
        // has been finished.
        if (countDownTimer != null)
            countDownTimer.cancel();
        finish();
    }

    /**
     * Starts a new round. It clears the pick state and match count, then rebuilds and reshuffles
     * the cards, which also restarts the countdown. The timer is shown again and the next-round
     * button is hidden.
     */
    private void onResetClicked(View view) {
        firstValue = "";
        secondValue = "";
        firstCardPos = -1;
        secondCardPos = -1;
        firstSelected = -1;
        secondSelected = -1;
        matchedCount = 0;
        totalCards = 12;
        firstNumber = 0;
        secondNumber = 0;
        buildCards();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    private void onSettingsConfirmed(CheckBox checkBoxMaxMin, Dialog settingsDialog, View view) {
        // With the checkbox unticked the slider values are ignored and the board stays as it is.
        // With it ticked, the new range takes effect at once and the board is rebuilt, which
        // restarts the countdown.
        if (checkBoxMaxMin.isChecked()) {
            minValue = minSetting;
            maxValue = maxSetting;
            firstValue = "";
            secondValue = "";
            firstCardPos = -1;
            secondCardPos = -1;
            firstSelected = -1;
            secondSelected = -1;
            matchedCount = 0;
            firstNumber = 0;
            secondNumber = 0;
            binding.nextExam.setVisibility(View.GONE);
            cards.clear();
            buildCards();
        }
        settingsDialog.cancel();
        settingsDialog.dismiss();
    }

    private void loadBanner() {
        AdView mAdView = binding.adView;
        // The initialization callback is empty, so the banner request is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field is cleared, so showInterstitialAd skips showing and
                        // just requests again.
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
     * Compares the two values set by onCardRevealed. A mismatch plays the wrong sound and, 100 ms
     * later, rebuilds the grid with both picked positions before they are cleared. A match marks
     * both cards visible and adds two to matchedCount, and at 12 the next-round button appears.
     * Only the numbers are compared, so cards from different pairs also match when their values
     * agree.
     */
    private void checkMatch() {
        if (firstNumber != secondNumber) {
            wrongSound.start();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshGrid();
                }
            }, 100);
        } else {
            correctSound.start();
            cards.get(firstCardPos).setStatus("visible");
            cards.get(secondCardPos).setStatus("visible");
            matchedCount = matchedCount + 2;
            if (totalCards == matchedCount)
                binding.nextExam.setVisibility(View.VISIBLE);
        }
    }

    private void showSettingsDialog() {
        Dialog settingsDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        settingsDialog.setContentView(R.layout.set_max_min_alert);
        settingsDialog.setCanceledOnTouchOutside(true);
        // Because the dialog is not cancelable, neither back nor a touch outside closes it; only
        // the close icon or the OK button does.
        settingsDialog.setCancelable(false);
        ImageView closeSettings = settingsDialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBoxMaxMin = settingsDialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = settingsDialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = settingsDialog.findViewById(R.id.maximum_seekBar);
        TextView mimimum_textView = settingsDialog.findViewById(R.id.mimimum_textView);
        TextView maximum_textView = settingsDialog.findViewById(R.id.maximum_textView);
        TextView ok_min_max_alert = settingsDialog.findViewById(R.id.ok_min_max_alert);
        // The sliders start disabled and follow the checkbox, so the range can only be edited once
        // the box is ticked.
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);
        closeSettings.setOnClickListener(v -> {
            settingsDialog.cancel();
            settingsDialog.dismiss();
        });
        checkBoxMaxMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minSeekBar.setEnabled(b);
                maxSeekBar.setEnabled(b);
            }
        });
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mimimum_textView.setText(i + "");
                minSetting = i;
                // Keeps min below max. With max at 10, moving min to 12 resets the min slider to
                // 0. That reset reports back through this same listener and sets minSetting to 0.
                if (minSetting >= maxSetting) {
                    minSeekBar.setProgress(0);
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

        maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                maximum_textView.setText(i + "");
                maxSetting = i;
                // Lowering max to or below the current min also sends the min slider back to 0,
                // rather than moving max.
                if (minSetting >= maxSetting) {
                    minSetting = 0;
                    minSeekBar.setProgress(0);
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

        ok_min_max_alert.setOnClickListener(view -> onSettingsConfirmed(checkBoxMaxMin, settingsDialog, view));
        settingsDialog.show();
    }

    /**
     * Replaces the preview adapter, or the previous grid, with a fresh MemoryGridAdapter built
     * from the current card statuses and the last two picks. The picks are cleared only after the
     * adapter has received them, so each one is passed exactly once.
     */
    private void refreshGrid() {
        binding.recyclerView.removeAllViews();
        binding.recyclerView.setAdapter(new MemoryGridAdapter(cards, this, this, firstSelected, secondSelected));
        firstSelected = -1;
        secondSelected = -1;
    }

    private void shuffleCards() {
        // Shuffling reorders the shared list in place, so the positions later reported by taps
        // refer to this order.
        Collections.shuffle(cards);
        binding.recyclerView.setAdapter(new MemoryCardAdapter(cards, this));
    }

    /**
     * Shows a loaded ad if there is one and always requests the next, so a used or failed ad is
     * replaced.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(MemoryDivisionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    private void startTimer() {
        // Runs for six seconds with one-second ticks. For example, 4300 ms left gives 4 seconds,
        // which is shown as Time = 00:04.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(6000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " + timeFormatted);
            }

            // When time runs out, the grid switches to the adapter that reports taps, the timer is
            // hidden and settings are unlocked.
            public void onFinish() {
                refreshGrid();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                binding.settingAlert.setEnabled(true);
            }
        }.start();
    }

    /**
     * The first tap only stores its card. The second tap triggers checkMatch and then clears the
     * pick state for the next pair. A card with an empty dividend is an answer card and counts as
     * its own number. Any other card counts as its quotient, so 12 with divisor 4 counts as 3.
     */
    @Override
    public void onCardRevealed(Card card, int position) {
        if (firstValue.equals("")) {
            firstValue = card.getValue();
            firstCardPos = position;
            firstSelected = position;
            if (card.getDividend().equals(""))
                firstNumber = Integer.parseInt(card.getValue());
            else
                firstNumber = Integer.parseInt(card.getDividend()) / Integer.parseInt(card.getValue());
        } else if (secondValue.equals("")) {
            secondValue = card.getValue();
            secondCardPos = position;
            secondSelected = position;
            if (card.getDividend().equals(""))
                secondNumber = Integer.parseInt(card.getValue());
            else
                secondNumber = Integer.parseInt(card.getDividend()) / Integer.parseInt(card.getValue());
            checkMatch();
            firstValue = "";
            secondValue = "";
            firstNumber = 0;
            secondNumber = 0;
            firstCardPos = -1;
            secondCardPos = -1;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemoryDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Settings stay disabled until the first countdown finishes.
        binding.settingAlert.setEnabled(false);
        loadBanner();
        buildCards();

        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        binding.settingAlert.setOnClickListener(view -> onSettingsClicked(view));
        loadInterstitialAd();

        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(view -> onBackClicked(view));
        binding.recyclerView.setHasFixedSize(true);
        // Three columns give a board of four rows by three for the twelve cards.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        binding.nextExam.setOnClickListener(view -> onResetClicked(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the background player and clears the field, so onPause skips it afterwards.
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
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop the background music while the activity is not in the foreground.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Create the MediaPlayer when the activity resumes and assign it to the instance variable.
        if (backgroundMusic != null)
            backgroundMusic.release();
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);

        // MediaPlayer.create returns null when the player cannot be made, so the guard avoids
        // calling methods on a missing player.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
