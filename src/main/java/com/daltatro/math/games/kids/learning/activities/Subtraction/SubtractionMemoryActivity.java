/*
 * Runs a timed subtraction memory game on a three-column grid. generateCards builds six
 * problem/answer pairs, shuffles them and shows them through ProblemAdapter while a countdown
 * runs. When the countdown ends, showCards swaps in MemoryCardAdapter so the player can pick
 * cards. Each tap goes to onItemSelected, which turns the card into a number and, on the second
 * tap, calls checkPair to compare the two. Picks, positions and the match count live in fields
 * these methods share, and both restart and the settings dialog rebuild the deck from minValue and
 * maxValue.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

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
import com.daltatro.math.games.kids.learning.binding.SubtractionMemoryBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.ProblemAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.MemoryCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class SubtractionMemoryActivity extends AppCompatActivity
        implements MemoryCardAdapter.OnCardSelectListener {
    /**
     * Grid positions of the two picked cards, which checkPair reads to mark a match.
     * onItemSelected sets both back to -1 after every pair.
     */
    int firstIndex, secondIndex;
    CountDownTimer countdownTimer;
    MediaPlayer correctSound, wrongSound, backgroundMusic, backButtonSound;
    private InterstitialAd interstitialAd;
    SubtractionMemoryBinding binding;
    ArrayList<MemoryCard> cards = new ArrayList<>(),
            pendingCards = new ArrayList<>();
    String firstValue = "", secondValue = "";
    /**
     * totalCards is the deck size of six pairs. matchedCount grows by two per match, and once it
     * equals totalCards the next-round button appears.
     */
    int matchedCount = 0, totalCards = 12, firstNumber = 0, secondNumber = 0;
    int minValue = 1, maxValue = 80;
    /**
     * Values chosen in the settings dialog; they take effect only when its checkbox is ticked and
     * OK is pressed.
     */
    int minSetting = 0, maxSetting = 20;
    /**
     * Positions handed to MemoryCardAdapter by showCards. Unlike firstIndex, they survive the
     * reset in onItemSelected until showCards clears them.
     */
    int firstPosition = -1, secondPosition = -2;

    private void generateCards() {
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        startCountdown();
        // Both lists are cleared because the loop below appends, so regenerating would otherwise
        // grow past twelve cards.
        cards.clear();
        pendingCards.clear();
        for (int i = 0; i < 6; i++) {
            int first, second;
            // Redraws until first is not smaller than second, so the answer card is never
            // negative: 7 and 15 are redrawn, 15 and 7 are kept.
            do {
                first = new Random().nextInt(maxValue - minValue + 1) + minValue;
                second = new Random().nextInt(maxValue - minValue + 1) + minValue;
            }
            while (first < second);
            // Each round adds a problem card holding both operands and an answer card with an
            // empty first field, e.g. (15, 7) and ("", 8). onItemSelected uses that empty field to
            // tell them apart.
            cards.add(new MemoryCard(first + "", second + "", "invisible"));
            cards.add(new MemoryCard("", (first-second) + "", "invisible"));
            // Shuffles once, after the sixth pair, when all twelve cards are in the list.
            if (i == 5)
                shuffleCards();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubtractionMemoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Settings stay disabled until the countdown's onFinish enables them, so the range cannot
        // change while the deck is on show.
        binding.settingAlert.setEnabled(false);
        loadBannerAd();
        generateCards();

        binding.settingAlert.setOnClickListener(view -> onSettingsClick(view));

        loadInterstitialAd();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(view -> onBackClick(view));

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        binding.nextExam.setOnClickListener(view -> onRestartClick(view));
    }

    private void onSettingsClick(View view) {
        buildSettingsDialog();
    }

    private void onBackClick(View view) {
        if (backButtonSound != null)
            backButtonSound.start();
        // Cancelling keeps onFinish from running showCards after the activity has finished.
        if (countdownTimer != null)
            countdownTimer.cancel();
        SubtractionMemoryActivity.this.finish();
    }

    private void onRestartClick(View view) {
        firstValue = "";
        secondValue = "";
        firstIndex = -1;
        secondIndex = -1;
        matchedCount = 0;
        totalCards = 12;
        firstPosition = -1;
        secondPosition = -1;
        firstNumber = 0;
        secondNumber = 0;
        generateCards();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    private void applySettings(CheckBox checkBox, Dialog dialog, View view) {
        // Without the ticked checkbox the dialog just closes, and the current range and deck are
        // kept.
        if (checkBox.isChecked()) {
            minValue = minSetting;
            maxValue = maxSetting;
            onRestartClick(view);
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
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

    private void checkPair() {
        // Cards match when they evaluate to the same number: (15, 7) gives 8 and ("", 8) gives 8,
        // so both become visible and matchedCount rises by two.
        if (firstNumber == secondNumber) {
            correctSound.start();
            cards.get(firstIndex).setStatus("visible");
            cards.get(secondIndex).setStatus("visible");
            matchedCount += 2;
            if (totalCards == matchedCount)
                binding.nextExam.setVisibility(View.VISIBLE);
        } else {
            wrongSound.start();
            // On a miss, the grid is rebuilt after 100 ms by showCards, which still sees
            // firstPosition and secondPosition from this pair.
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCards();
                        }
                    }, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        if (backButtonSound != null) backButtonSound.release();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stop the music
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new looping player is created on every resume, after the previous one is released.
        if (backgroundMusic != null)
            backgroundMusic.release();
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    private void buildSettingsDialog() {
        Dialog minMaxAlert = new Dialog(this,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        minMaxAlert.setContentView(R.layout.set_max_min_alert);
        minMaxAlert.setCanceledOnTouchOutside(true);
        // The back key cannot close the dialog; the close icon, OK or a touch outside it can.
        minMaxAlert.setCancelable(false);

        ImageView closeAlert = minMaxAlert.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = minMaxAlert.findViewById(R.id.checkbox_max_min_alert);
        SeekBar seekBarMin = minMaxAlert.findViewById(R.id.minimum_seekBar);
        SeekBar seekBarMax = minMaxAlert.findViewById(R.id.maximum_seekBar);
        TextView textViewMin = minMaxAlert.findViewById(R.id.mimimum_textView),
                textViewMax = minMaxAlert.findViewById(R.id.maximum_textView),
                okButton = minMaxAlert.findViewById(R.id.ok_min_max_alert);
        // Both seek bars start disabled and follow the checkbox, so the range can be edited only
        // once it is ticked.
        seekBarMin.setEnabled(false);
        seekBarMax.setEnabled(false);

        closeAlert.setOnClickListener(view -> {
            minMaxAlert.cancel();
            minMaxAlert.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                seekBarMin.setEnabled(b);
                seekBarMax.setEnabled(b);
            }
        });

        seekBarMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textViewMin.setText(i + "");
                minSetting = i;
                // Keeps the minimum below the maximum: with maxSetting 20, moving the minimum to
                // 20 snaps it back to 0. setProgress(0) calls this listener again with 0, which is
                // what stores minSetting as 0.
                if (i >= maxSetting) {
                    seekBarMin.setProgress(0);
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

        seekBarMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                textViewMax.setText(i + "");
                maxSetting = i;
                // Lowering the maximum to or below the minimum resets the minimum bar and
                // minSetting to 0, e.g. minimum 12 with a new maximum of 10.
                if (minSetting >= i) {
                    minSetting = 0;
                    seekBarMin.setProgress(0);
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

        okButton.setOnClickListener(view -> applySettings(checkBox, minMaxAlert, view));

        minMaxAlert.show();
    }

    private void showCards() {
        // The adapter is replaced rather than updated and receives the two last picked positions.
        // Both are then cleared, so the next rebuild carries no pair.
        binding.recyclerView.removeAllViews();
        binding.recyclerView.setAdapter(new MemoryCardAdapter(
                cards, this, this, firstPosition, secondPosition, "Subtraction"));
        firstPosition = -1;
        secondPosition = -1;
    }

    private void shuffleCards() {
        Collections.shuffle(cards);
        binding.recyclerView.setAdapter(new ProblemAdapter(cards, this, "Subtraction"));
    }

    private void startCountdown() {
        // Runs for 6000 ms with one tick per second, and each tick writes the remaining time.
        if (countdownTimer != null)
            countdownTimer.cancel();
        countdownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is cut to whole seconds: 5400 ms gives 0 minutes and 5 seconds,
                // shown as "Time = 00:05".
                int totalSeconds = (int) (millisUntilFinished / 1000);
                int minutes = totalSeconds / 60;
                int seconds = totalSeconds % 60;

                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " + timeFormatted);
            }

            @Override
            public void onFinish() {
                showCards();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                binding.settingAlert.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onCardSelected(MemoryCard card, int position) {
        // An empty firstValue means nothing is picked yet. An answer card is worth its second
        // field, and a problem card is worth first minus second.
        if (firstValue.equals("")) {
                firstValue = card.getSecondNumber();
                firstIndex = position;
                firstPosition = position;
            if (card.getFirstNumber().equals(""))
                firstNumber = Integer.parseInt(card.getSecondNumber());
            else {
                firstNumber = Integer.parseInt(card.getFirstNumber()) -
                        Integer.parseInt(card.getSecondNumber());
            }
        } else if (secondValue.equals("")) {
                secondValue = card.getSecondNumber();
                secondIndex = position;
                secondPosition = position;
            if (card.getFirstNumber().equals(""))
                secondNumber = Integer.parseInt(card.getSecondNumber());
            else {
                secondNumber = Integer.parseInt(card.getFirstNumber()) -
                        Integer.parseInt(card.getSecondNumber());
            }
            // checkPair must run before the reset below because it reads firstIndex and
            // secondIndex. firstPosition and secondPosition are left in place for showCards.
            checkPair();
                firstValue = "";
                secondValue = "";
            firstNumber = 0;
            secondNumber = 0;
            firstIndex = -1;
            secondIndex = -1;
        }
    }
}
