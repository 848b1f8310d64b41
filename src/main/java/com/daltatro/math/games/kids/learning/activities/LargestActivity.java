/*
 * Runs a pick-the-largest-number game: three distinct numbers from 1 to 50 are shown, and the
 * player taps the one they think is biggest. A correct tap zooms the number, shows a toast and,
 * through scheduleNextRound, draws a fresh set 500 ms later. A wrong tap swings the number and
 * vibrates the device for 250 ms. Background music, the bobbing number animations and a banner ad
 * are started in onResume and paused or cancelled in onPause. An interstitial ad is loaded at
 * creation and shown when the close button is pressed, and a new one is requested after each show
 * attempt.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class LargestActivity extends AppCompatActivity {

    TextView numberOneText,numberTwoText,numberThreeText;
    ImageView imageOne,imageTwo,imageThree,closeButton,hintLargeButton,hintGreatestView;
    /**
     * Holds the current round's three values in display order, index 0 to 2 matching the first to
     * third text; empty until the first round is drawn.
     */
    ArrayList<Integer> numbers;
    /**
     * selectionMusic is created in onResume, so it stays null until the first resume; clickSound
     * is created in initViews.
     */
    MediaPlayer selectionMusic,clickSound;
    View hintBackground;

    /**
     * Set by the load callbacks: the loaded ad on success, null on failure.
     */
    private InterstitialAd interstitialAd;
    private final Handler roundHandler = new Handler();
    /**
     * One Runnable instance kept in a field so removeCallbacks in scheduleNextRound can find and
     * drop an earlier post of it.
     */
    private final Runnable nextRound = this::generateNumbers;
    /**
     * AnimatorSets started by pulseView; onPause cancels and clears them so each resume starts a
     * fresh set instead of stacking more.
     */
    private final ArrayList<AnimatorSet> pulseAnimators = new ArrayList<>();

    /**
     * Must run first in onCreate, because the later steps there use the views and the numbers list
     * set up here.
     */
    private void initViews() {

        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);
        closeButton = findViewById(R.id.btn_cross);
        closeButton.setOnClickListener(this::onCloseClick);

        numbers = new ArrayList<>();

        imageOne = findViewById(R.id.iv_one);
        imageTwo = findViewById(R.id.iv_two);
        imageThree = findViewById(R.id.iv_three);
        numberOneText = findViewById(R.id.num_one);
        numberTwoText = findViewById(R.id.num_two);
        numberThreeText = findViewById(R.id.num_three);
        hintLargeButton = findViewById(R.id.hintBtnLarge);
        hintGreatestView = findViewById(R.id.hintGreatest);
        hintBackground = findViewById(R.id.viewbgLg);
    }

    private void generateNumbers() {

        // Clearing first keeps the list at exactly three entries after each round.
        numbers.clear();

        Random random = new Random();
        // nextInt(50) gives 0 to 49, so adding 1 yields 1 to 50.
        int firstNum = random.nextInt(50) + 1;
        numbers.add(firstNum);
        int count = 0;
        // Keeps drawing until two values not already in the list have been added, so the three
        // numbers are distinct and exactly one of them is the maximum. For example, draws of 12,
        // then 12 again (rejected), then 40 and 7 give the list 12, 40, 7, and only the second
        // text counts as correct.
        while( count < 2){
            int nextNum = random.nextInt(50) + 1;

            if(!numbers.contains(nextNum)){
                numbers.add(nextNum);
                count++;
            }
        }
        // Texts are written in list order; the click handlers parse a text and compare it with the
        // list maximum.
        numberOneText.setText(numbers.get(0).toString());
        numberTwoText.setText(numbers.get(1).toString());
        numberThreeText.setText(numbers.get(2).toString());
    }

    private void onCloseClick(View view) {

        if(clickSound != null){
            clickSound.start();
        }
        showInterstitialAd();
        selectionMusic.stop();
        onBackPressed();
    }

    private void openStickers (View view){
        startActivity(new Intent(LargestActivity.this, Stickers.class));
    }

    private void hideHint() {
        hintGreatestView.setVisibility(View.GONE);
        hintBackground.setVisibility(View.GONE);
    }

    private void onHintClick(View v) {

        // Taps while the hint is visible are ignored, so only one hide is pending per showing.
        if(hintGreatestView.getVisibility() == View.GONE){
            hintGreatestView.setVisibility(View.VISIBLE);
            hintBackground.setVisibility(View.VISIBLE);
            new Handler().postDelayed(this::hideHint, 2000);
        }

    }


    private void onFirstNumberClick(View v){

        // Before the first round, which is drawn 500 ms after creation, the list is empty and
        // Collections.max would throw NoSuchElementException; returning here also skips parsing
        // whatever text is shown at that point.
        if(numbers.isEmpty()){
            return;
        }
        // The shown text is parsed back to an int and compared with the largest value in the list;
        // because the values are distinct, a match means this is the one correct choice.
        int numberOne = Integer.parseInt(numberOneText.getText().toString());
        int maxNumber = Collections.max(numbers);

        if(numberOne == maxNumber){

            YoYo.with(Techniques.ZoomIn).duration(1000).playOn(numberOneText);
            Toast.makeText(LargestActivity.this, "Great!!!", Toast.LENGTH_SHORT).show();

            // Repeated correct taps within 500 ms still produce only one new round, because
            // scheduleNextRound replaces any pending post.
            scheduleNextRound();

        }else{

            YoYo.with(Techniques.Swing).duration(1000).playOn(numberOneText);
            Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

            // VibrationEffect exists only from API 26 (Android O); older versions use the plain
            // millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250);
            }

        }
    }

    /**
     * Same check as onFirstNumberClick, applied to the second text.
     */
    private void onSecondNumberClick(View v) {

        if(numbers.isEmpty()){
            return;
        }
        int numberTwo = Integer.parseInt(numberTwoText.getText().toString());
        int maxNumber = Collections.max(numbers);

        if(numberTwo == maxNumber){

            YoYo.with(Techniques.ZoomIn).duration(1000).playOn(numberTwoText);
            Toast.makeText(LargestActivity.this, "Great!!!", Toast.LENGTH_SHORT).show();
            scheduleNextRound();

        }else{

            YoYo.with(Techniques.Swing).duration(1000).playOn(numberTwoText);
            Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250);
            }

        }


    }

    /**
     * Same check as onFirstNumberClick, applied to the third text.
     */
    private void onThirdNumberClick(View v) {

        if(numbers.isEmpty()){
            return;
        }
        int numberThree = Integer.parseInt(numberThreeText.getText().toString());
        int maxNumber = Collections.max(numbers);

        if(numberThree == maxNumber){

            YoYo.with(Techniques.ZoomIn).duration(1000).playOn(numberThreeText);
            Toast.makeText(LargestActivity.this, "Great!!!", Toast.LENGTH_SHORT).show();
            scheduleNextRound();

        }else{

            YoYo.with(Techniques.Swing).duration(1000).playOn(numberThreeText);
            Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(250);
            }
        }

    }

    private void loadBannerAd() {
        // Called on every resume; the initialisation listener is empty, and the banner request is
        // sent straight after it without waiting.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load completes asynchronously; until a callback runs, interstitialAd keeps its
        // previous value.
        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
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
        });

    }

    @SuppressLint("WrongConstant")
    private void pulseView(View view) {

        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);


        // With a single target value, translationY runs from its value at start to 50 px and, with
        // REVERSE and INFINITE, back again: 1000 ms down and 1000 ms up, without end.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 50f);
        translateAnimator.setDuration(1000);
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);


        AnimatorSet animationSet = new AnimatorSet();
        animationSet.playTogether(alphaAnimator, translateAnimator);
        animationSet.setStartDelay(0);
        // Resetting translationY to 0 before start makes each resume begin the bob from the rest
        // position, even if onPause cancelled it halfway.
        view.setTranslationY(0f);
        animationSet.start();
        // Stored so onPause can cancel it; otherwise every resume would add another endless
        // animator to the same view.
        pulseAnimators.add(animationSet);
    }

    private void showInterstitialAd() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // A fresh load is requested whether or not an ad was shown, so a later call may find one
        // ready.
        loadInterstitialAd();
    }

    /**
     * Called from each onResume; it adds six AnimatorSets to pulseAnimators, three for the images
     * and three for the texts.
     */
    public void startNumberAnimations() {

        YoYo.with(Techniques.ZoomInRight).duration(1000).playOn(numberOneText);
        YoYo.with(Techniques.ZoomInRight).duration(1000).playOn(numberTwoText);
        YoYo.with(Techniques.ZoomInRight).duration(1000).playOn(numberThreeText);

        pulseView(imageOne);
        pulseView(imageTwo);
        pulseView(imageThree);

        pulseView(numberOneText);
        pulseView(numberTwoText);
        pulseView(numberThreeText);
    }

    @SuppressLint("SetTextI18n")
    public void scheduleNextRound() {

        // Dropping the pending post first means at most one round change is queued at any time.
        roundHandler.removeCallbacks(nextRound);
        roundHandler.postDelayed(nextRound,500);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        selectionMusic.stop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_largest);

        initViews();
        loadInterstitialAd();

        // The first numbers appear 500 ms after creation, through the same delayed path used after
        // a correct answer.
        scheduleNextRound();

        ImageView giftView = findViewById(R.id.gifts);
        giftView.setOnClickListener(this::openStickers);

        hintLargeButton.setOnClickListener(this::onHintClick);

        numberOneText.setOnClickListener(this::onFirstNumberClick);
        numberTwoText.setOnClickListener(this::onSecondNumberClick);
        numberThreeText.setOnClickListener(this::onThirdNumberClick);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the music player created in onResume.
        selectionMusic.stop();
        selectionMusic.release();
        if(clickSound != null){
            clickSound.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused rather than released, so onResume can continue the same player.
        selectionMusic.pause();
        for (AnimatorSet set : pulseAnimators) {
            set.cancel();
        }
        pulseAnimators.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The looping player is created on the first resume; later resumes continue the one onPause paused.
        if(selectionMusic == null){
            selectionMusic = MediaPlayer.create(this,R.raw.selection_bgm);
            selectionMusic.setLooping(true);
        }
        selectionMusic.start();

        // Restarts the bobbing animations that onPause cancelled; the banner is reloaded on every
        // resume.
        startNumberAnimations();
        loadBannerAd();
    }
}
