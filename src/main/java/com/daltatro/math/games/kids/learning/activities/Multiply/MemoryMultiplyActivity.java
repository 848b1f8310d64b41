/*
 * A timed memory game that pairs multiplication questions with their products on a three-column
 * grid. populateCards deals six question cards holding two factors and six answer cards holding
 * their products, shuffles them into a MemoryItemAdapter and starts a six-second countdown. When
 * the countdown ends, refreshCardGrid installs a MemoryCardAdapter with this activity passed in,
 * and the range settings become available. onCardSelected collects two picks and checkMatch
 * compares their numeric values, counting matched cards until all twelve match and the restart
 * button appears.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Multiply.m3.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Multiply.m3.MemoryItemAdapter;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MemoryCard;
import com.daltatro.math.games.kids.learning.binding.MemoryMultiplyBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MemoryMultiplyActivity extends AppCompatActivity implements MemoryCardAdapter.CardClickListener {

    MemoryMultiplyBinding binding;
    /**
     * The deck in shuffled grid order; positions passed to onCardSelected index into this list.
     */
    ArrayList<MemoryCard> cards = new ArrayList<>();
    ArrayList<MemoryCard> spareCards = new ArrayList<>();
    /**
     * Card values of the current picks, reset to "" once a pair is checked, so the first tap fills
     * firstValue and the next fills secondValue.
     */
    String firstValue = "",secondValue = "";
    /**
     * Indices in cards of the two picks, used by checkMatch to mark a matched pair.
     */
    int firstIndex,secondIndex;
    /**
     * totalCards is six pairs of two cards; the round is won when matchedCount reaches it.
     */
    int matchedCount = 0,totalCards = 12;
    /**
     * Numeric value of each pick: factor times value for a question card, the value itself for an
     * answer card.
     */
    int firstNumber=0,secondNumber = 0;
    /**
     * minFactor and maxFactor are the inclusive bounds for dealt factors; the selected pair holds
     * the dialog's seek bar values until they are confirmed.
     */
    int minFactor = 1,maxFactor = 20;
    int selectedMinFactor = 0,selectedMaxFactor = 20;
    /**
     * Positions of the last pair handed to MemoryCardAdapter on the next refresh. onCardSelected
     * leaves them set; only refreshCardGrid, a restart and a new range clear them.
     */
    int firstPosition = -1,secondPosition = -2;
    private InterstitialAd interstitialAd ;
    MediaPlayer correctSound,wrongSound,backButtonSound;
    CountDownTimer countDownTimer;
    MediaPlayer backgroundMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemoryMultiplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stays disabled until the countdown's onFinish enables it, so the range cannot be changed
        // during the first look at the cards.
        binding.settingAlert.setEnabled(false);
        loadBannerAd();
        populateCards();

        binding.settingAlert.setOnClickListener(this::onSettingsClicked);

        loadInterstitialAd();
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(this::onBackClicked);

        // Three columns for the twelve cards give a grid of four rows.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        binding.nextExam.setOnClickListener(this::onRestartClicked);
    }

    private void initializeAds() {
        MobileAds.initialize(this, initializationStatus -> {
            // Initialization is complete
        });
    }

    private void onSettingsClicked(View view) {
        showRangeDialog();
    }

    private void onBackClicked(View view) {
        // MediaPlayer.create returns null when it cannot create the player, hence the check.
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        // Cancelling the countdown keeps its onFinish from touching the grid of a finishing
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    private void onRestartClicked(View view) {
        // Clears the picks and counters. populateCards then deals a new deck, which also starts a
        // new countdown, and the restart button is hidden until the next full match.
        firstValue = "" ;
        secondValue = "";
        firstIndex = -1;
        secondIndex = -1;
        matchedCount = 0;
        totalCards = 12;
        firstPosition = -1;
        secondPosition = -1;
        firstNumber = 0;
        secondNumber = 0;
        populateCards();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    private void onRangeConfirmed(CheckBox checkBox, Dialog dialog, View view) {
        // The new range is applied only when the checkbox is ticked. Otherwise the seek bar values
        // are ignored and the current deck stays.
        if (checkBox.isChecked()) {
            minFactor = selectedMinFactor;
            maxFactor = selectedMaxFactor;
            matchedCount = 0;
            firstValue = "";
            secondValue = "";
            firstPosition = -1;
            secondPosition = -1;
            cards.clear();
            populateCards();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        // The SDK start runs on a new thread while the banner request is built and sent on this
        // one.
        new Thread(() -> initializeAds()).start();
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        // Every callback only logs.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Ad is clicked
                Log.d("AdMob", "Ad clicked");
            }

            @Override
            public void onAdClosed() {
                // Ad is closed
                Log.d("AdMob", "Ad closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Ad failed to load
                Log.e("AdMob", "Ad failed to load: " + loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                // Ad impression is logged
                Log.d("AdMob", "Ad impression logged");
            }

            @Override
            public void onAdLoaded() {
                // Ad is loaded and ready to be displayed
                Log.d("AdMob", "Ad loaded successfully");
            }

            @Override
            public void onAdOpened() {
                // Ad is opened
                Log.d("AdMob", "Ad opened");
            }
        });
    }

    private void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requests an interstitial with the id from string resources. onAdFailedToLoad clears
        // interstitialAd on failure and onAdLoaded stores the loaded ad for showInterstitialAd.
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
                        // 'interstitialAd' contains a reference to the requested interstitial ad
                        // Now the ad is loaded, and you can show it later
                        interstitialAd = ad;

                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    private void checkMatch(){
        // Values are compared, not cards: question 3 x 4 gives 12 and answer card 12 gives 12, so
        // they match; two question cards such as 2 x 6 and 3 x 4 also give equal values.
        if(firstNumber == secondNumber){
            correctSound.start();
            // Both cards become visible and two are counted; once all 12 are matched the restart
            // button shows.
            cards.get(firstIndex).setStatus("visible");
            cards.get(secondIndex).setStatus("visible");
            matchedCount+=2;
            if(totalCards == matchedCount){
                binding.nextExam.setVisibility(View.VISIBLE);
            }
        }else{
            wrongSound.start();
            // After 100 ms the grid is rebuilt from cards, with firstPosition and secondPosition
            // still holding the failed pair.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCardGrid();
                }},100);
        }
    }

    private void populateCards() {

        startTimer();

        cards.clear();
        spareCards.clear();
        for(int i =0;i<6;i++){
            // nextInt(max - min + 1) + min gives an inclusive range; with the defaults,
            // nextInt(20) + 1 yields 1 to 20. A bound of zero or less makes nextInt throw.
            int firstFactor = new Random().nextInt(maxFactor-minFactor+1)+minFactor;
            int secondFactor = new Random().nextInt(maxFactor-minFactor+1)+minFactor;

            // A question card holds the first factor as its factor and the second as its value.
            // The answer card has a blank factor and the product as its value, which
            // onCardSelected uses to tell them apart.
            cards.add(new MemoryCard(""+firstFactor, ""+secondFactor,"invisible"));
            cards.add(new MemoryCard("", ""+firstFactor*secondFactor,"invisible"));

            // The test is true only on the last pass, so the shuffle runs once all 12 cards are in
            // the list.
            if(i == 5){
                shuffleCards();
            }
        }
    }

    private void showRangeDialog() {

        // A fullscreen dialog that the back key cannot cancel, though a touch outside it can.
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView cancelBtn = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minimumRangeTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView maximumRangeTextView = dialog.findViewById(R.id.maximum_textView);
        TextView btnOk = dialog.findViewById(R.id.ok_min_max_alert);

        // The seek bars stay locked until the checkbox is ticked.
        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);

        cancelBtn.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minimumSeekBar.setEnabled(b);
                maximumSeekBar.setEnabled(b);
            }
        });

        minimumSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minimumRangeTextView.setText(""+progress);
                selectedMinFactor = progress;
                // If the minimum reaches the current maximum, it snaps back to 0. That setProgress
                // call fires this listener again, which also resets selectedMinFactor to 0.
                if(progress>=selectedMaxFactor){
                    minimumSeekBar.setProgress(0);
                    minimumRangeTextView.setText(""+0);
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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maximumRangeTextView.setText(""+progress);
                selectedMaxFactor = progress;
                // Lowering the maximum to or below the chosen minimum resets the minimum to 0 the
                // same way.
                if(selectedMinFactor>=progress){
                    selectedMinFactor = 0;
                    minimumSeekBar.setProgress(0);
                    minimumRangeTextView.setText(""+0);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        btnOk.setOnClickListener(view -> onRangeConfirmed(checkBox,dialog,view));

        dialog.show();
    }

    @Override
    public void onCardSelected(MemoryCard card, int position) {
        if(firstValue.equals("")){
            firstValue = card.getValue();
            firstIndex = position;
            firstPosition = position;
            // A blank factor marks an answer card. A question card's number is factor times value,
            // so factor 3 and value 4 give 12.
            if(card.getFactor().equals("")){
                firstNumber = Integer.parseInt(card.getValue());
            }
            else {
                firstNumber = Integer.parseInt(card.getFactor())*Integer.parseInt(card.getValue());
            }
        }
        else if(secondValue.equals("")){
            secondValue = card.getValue();
            secondIndex = position;
            secondPosition = position;
            if(card.getFactor().equals("")){
                secondNumber = Integer.parseInt(card.getValue());
            }
            else {
                secondNumber = Integer.parseInt(card.getFactor())*Integer.parseInt(card.getValue());
            }
            // Once checkMatch has run, the pick fields are cleared so the next tap starts a new
            // pair; the positions stay set for refreshCardGrid.
            checkMatch();
            firstValue = "";
            secondValue = "";
            firstNumber = 0;
            secondNumber = 0;
            firstIndex = -1;
            secondIndex = -1;
        }
    }

    private void refreshCardGrid(){
        // A new adapter receives the last pair's positions, and they are cleared afterwards so a
        // later refresh does not reuse them.
        binding.recyclerView.removeAllViews();
        MemoryCardAdapter adapter = new MemoryCardAdapter(cards,this,this,firstPosition,secondPosition);
        binding.recyclerView.setAdapter(adapter);
        firstPosition = -1;
        secondPosition = -1;
    }

    private void shuffleCards(){
        Collections.shuffle(cards);
        // Shows the freshly shuffled deck; refreshCardGrid later replaces this with a
        // MemoryCardAdapter.
        MemoryItemAdapter adapter = new MemoryItemAdapter(cards,this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void showInterstitialAd() {
        // Uses a cached ad if one has loaded, otherwise only logs. In both cases a fresh request
        // follows, so a later call may find an ad.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        AdView adView = binding.adView;
        if (adView != null) {
            adView.destroy();
        }
        // Releases the player created in onResume and drops the reference.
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
        if (backButtonSound != null) {
            backButtonSound.release();
        }
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
        AdView adView = binding.adView;
        if (adView != null) {
            adView.pause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new looping player is created on every resume, replacing any earlier one.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
        AdView adView = binding.adView;
        if (adView != null) {
            adView.resume();
        } else {
            // With no banner view bound, the banner setup runs again.
            loadBannerAd();
        }
    }
    private void startTimer(){
        // Runs 6000 ms with a tick every 1000 ms. For example, 4900 ms left gives 4 seconds and 0
        // minutes, shown as "Time = 00:04".
        countDownTimer = new CountDownTimer(6000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                String timeFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " +timeFormatted);
            }

            @Override
            public void onFinish() {
                // At the end, the grid is rebuilt with MemoryCardAdapter, the timer label is
                // hidden and the settings button is enabled.
                refreshCardGrid();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                binding.settingAlert.setEnabled(true);
            }
        }.start();
    }
}
