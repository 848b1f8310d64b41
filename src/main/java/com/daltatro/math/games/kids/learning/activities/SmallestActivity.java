/*
 * Runs a round-based game in which the player taps the smallest of three distinct numbers from 1
 * to 50 shown on three tiles. A correct tap zooms the tile, shows a toast and schedules a new
 * round 500 ms later through roundHandler. A wrong tap swings the tile and vibrates for 250 ms.
 * Each resume restarts the background music, requests a banner ad and starts endless bobbing
 * animations that the next pause cancels. The cross button plays a click sound, shows an
 * interstitial ad if one has loaded, and goes back.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.SmallestBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SmallestActivity extends AppCompatActivity {

    SmallestBinding binding;
    /**
     * The current round's numbers in tile order: index 0 is numOne, 1 is numTwo, 2 is numThree.
     * Empty until the first scheduled round runs, which the tap handlers check before reading it.
     */
    ArrayList<Integer> choices;
    /**
     * bgmPlayer is created on the first onResume and after that is only paused and restarted;
     * clickSoundPlayer is created in setup.
     */
    MediaPlayer bgmPlayer, clickSoundPlayer;

    private InterstitialAd interstitialAd;
    /**
     * Animator sets started by animateView during the current visit; onPause cancels them and
     * empties the list.
     */
    private final ArrayList<AnimatorSet> bobAnimators = new ArrayList<>();
    private final Handler roundHandler = new Handler();
    /**
     * Kept as a single Runnable instance so refreshNumbers can remove exactly the callback it
     * posted earlier.
     */
    private final Runnable nextRound = this::generateNumbers;

    private void setup() {
        loadInterstitialAd();
        clickSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.btnCross.setOnClickListener(this::onBackClicked);
        // Must exist before refreshNumbers schedules generateNumbers, which is why onCreate calls
        // setup first.
        choices = new ArrayList<>();
    }

    // Picks three distinct numbers from 1 to 50
    private void generateNumbers() {
        // Clearing drops the previous round, so Collections.min in the tap handlers sees only the
        // three current numbers.
        choices.clear();
        Random random = new Random();
        // nextInt(50) returns 0 to 49, so adding 1 gives the range 1 to 50.
        int num = random.nextInt(50) + 1;
        choices.add(num);
        // The counter advances only when a new value is added, so a duplicate is simply drawn
        // again. For example, draws of 17, 17, 42, 8 give choices [17, 42, 8], with 8 the answer
        // on numThree.
        for (int i = 0; i < 2; ) {
            num = random.nextInt(50) + 1;
            if (!choices.contains(num)) {
                choices.add(num);
                i++;
            }
        }
        // Tile text is written from the list in order, so a tap handler can parse its tile's text
        // and compare it with the list's minimum.
        binding.numOne.setText(choices.get(0).toString());
        binding.numTwo.setText(choices.get(1).toString());
        binding.numThree.setText(choices.get(2).toString());
    }

    @Override
    public void onBackPressed() {
        bgmPlayer.stop();
        super.onBackPressed();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmallestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup();
        // Only schedules the first round, so the tiles receive their numbers 500 ms after
        // creation.
        refreshNumbers();
        binding.gifts.setOnClickListener(this::onStickersClicked);
        binding.hintBtnSmall.setOnClickListener(this::onHintClicked);
        binding.numOne.setOnClickListener(this::onFirstNumberClicked);
        binding.numTwo.setOnClickListener(this::onSecondNumberClicked);
        binding.numThree.setOnClickListener(this::onThirdNumberClicked);
    }

    private void onStickersClicked(View view) {
        Intent intent = new Intent(this, Stickers.class);
        startActivity(intent);
    }

    private void hideHint() {
        binding.hintSmall.setVisibility(View.GONE);
        binding.viewSmallLg.setVisibility(View.GONE);
    }

    private void onHintClicked(View view) {
        // Taps while the hint is showing do nothing, so only one hide is pending at a time. The
        // hint and its companion view stay visible for 2000 ms.
        if (binding.hintSmall.getVisibility() == View.GONE) {
            binding.hintSmall.setVisibility(View.VISIBLE);
            binding.viewSmallLg.setVisibility(View.VISIBLE);
            new Handler().postDelayed(this::hideHint, 2000);
        }
    }

    private void onFirstNumberClicked(View v) {
        // Before the first round has run the list is empty, and Collections.min would throw, so
        // the tap is ignored.
        if (choices.isEmpty()) return;
        // The three numbers are distinct, so exactly one tile matches the minimum.
        if (Integer.parseInt(binding.numOne.getText().toString()) == Collections.min(choices)) {
            YoYo.with(Techniques.ZoomIn)
                    .duration(1000)
                    .playOn(binding.numOne);
            Toast.makeText(this, "Great!!!", Toast.LENGTH_SHORT).show();
            // Several correct taps during the 500 ms wait still produce one new round, because
            // refreshNumbers keeps only one pending.
            refreshNumbers();
        } else {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .playOn(binding.numOne);
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and later take a VibrationEffect; earlier versions use the older
            // duration-only call. Both vibrate for 250 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250L);
            }
        }
    }

    private void onSecondNumberClicked(View v) {
        if (choices.isEmpty()) return;
        // Same check as onFirstNumberClicked, applied to the second tile.
        if (Integer.parseInt(binding.numTwo.getText().toString()) == Collections.min(choices)) {
            YoYo.with(Techniques.ZoomIn)
                    .duration(1000)
                    .playOn(binding.numTwo);
            Toast.makeText(this, "Great!!!", Toast.LENGTH_SHORT).show();
            refreshNumbers();
        } else {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .playOn(binding.numTwo);
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250L);
            }
        }
    }

    private void onThirdNumberClicked(View v) {
        if (choices.isEmpty()) return;
        // Same check as onFirstNumberClicked, applied to the third tile.
        if (Integer.parseInt(binding.numThree.getText().toString()) == Collections.min(choices)) {
            YoYo.with(Techniques.ZoomIn)
                    .duration(1000)
                    .playOn(binding.numThree);
            Toast.makeText(this, "Great!!!", Toast.LENGTH_SHORT).show();
            refreshNumbers();
        } else {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .playOn(binding.numThree);
            final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250L, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250L);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void refreshNumbers() {
        // Cancels any round still waiting, so two correct taps within 500 ms start one new round
        // rather than two.
        roundHandler.removeCallbacks(nextRound);
        roundHandler.postDelayed(nextRound, 500);
    }

    private void onBackClicked(View view) {
        if (clickSoundPlayer != null)
            clickSoundPlayer.start();
        showInterstitialAd();
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        bgmPlayer.stop();
        bgmPlayer.release();
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // startEntryAnimations adds six new endless sets on every resume; without this cancel and
        // clear they would pile up across visits.
        for (AnimatorSet s : bobAnimators) {
            s.cancel();
        }
        bobAnimators.clear();
        // Paused here and started again by onResume.
        bgmPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is created on the first resume and started again on later ones.
        if (bgmPlayer == null) {
            bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
            bgmPlayer.setLooping(true);
        }
        bgmPlayer.start();
        // Runs on every resume, so MobileAds.initialize and a banner request are repeated each
        // time the screen returns.
        initAds();
        startEntryAnimations();
    }

    private void initAds() {
        // The completion listener is empty, and the banner load below is issued right away without
        // waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }
                });
    }

    @SuppressLint("WrongConstant")
    private void animateView(View view) {
        ValueAnimator alphaValueAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 1);
        alphaValueAnimator.setDuration(1000L);
        alphaValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaValueAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Given one value, the animator moves from the view's translationY at start to 50 pixels.
        // REVERSE with INFINITE swings it back and forth, 1000 ms each way.
        ValueAnimator translationValueAnimator = ObjectAnimator.ofFloat(view, "translationY", 50);
        translationValueAnimator.setDuration(1000L);
        translationValueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translationValueAnimator.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaValueAnimator, translationValueAnimator);
        set.setStartDelay(0);
        // Reset first so every set begins at 0, even if a cancelled set left the view partway
        // down; this keeps the bob between 0 and 50.
        view.setTranslationY(0f);
        set.start();
        // Registered so onPause can cancel it.
        bobAnimators.add(set);
    }

    public void startEntryAnimations() {
        // The tiles zoom in while the bob sets started below already move them.
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(binding.numOne);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(binding.numTwo);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(binding.numThree);

        // The icons and number tiles bob together; onPause cancels these sets, so each resume
        // starts one endless animator set per view.
        animateView(binding.ivOne);
        animateView(binding.ivTwo);
        animateView(binding.ivThree);
        animateView(binding.numOne);
        animateView(binding.numTwo);
        animateView(binding.numThree);
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A new load starts whether or not an ad was shown, so one can be ready for the next back
        // tap.
        loadInterstitialAd();
    }
}
