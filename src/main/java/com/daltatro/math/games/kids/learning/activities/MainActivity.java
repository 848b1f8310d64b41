/*
 * Runs the app's main menu of thirteen activity buttons. Each button's handler plays the shared
 * click sound, swings the button and, 100 ms later, calls an open method that starts the chosen
 * screen. Some of those open methods also show an interstitial ad. The navigationEnabled flag lets
 * only the first open call through until onResume sets it again, so quick repeated taps do not
 * open several screens. onResume creates the looping background music, resets the flag, requests
 * an ad and replays the entrance animations; onPause releases the music and stops the endless
 * button swings.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.MainBinding;
import com.daltatro.math.games.kids.learning.activities.spellinggame.ScratchActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    MainBinding binding;
    Animation entranceAnimation;
    /**
     * A new player is made on each onResume and released on each onPause, so the field holds a
     * released player while the menu is paused.
     */
    MediaPlayer backgroundMusic;
    /**
     * One player created in setupClickListeners and passed to every click handler; released in
     * onDestroy.
     */
    private MediaPlayer clickSound;
    /**
     * Swing handles added by startButtonPulse; onPause stops and clears them.
     */
    private final ArrayList<YoYo.YoYoString> buttonPulses = new ArrayList<>();

    /**
     * Holds the last loaded interstitial, or null after a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Checked and cleared by each open method, and set back to true in onResume. Several taps
     * inside the 100 ms delay post several open calls, but only the first of them starts a screen.
     */
    boolean navigationEnabled = true;

    /**
     * Starts the fraction menu, then shows an interstitial if one is loaded; the flag is cleared
     * afterwards so later posted calls do nothing.
     */
    private void openFractionMenu() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, FractionMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onFractionClick(MediaPlayer sound,View view)  {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.fractionButton);
        // The 100 ms delay is shorter than the 1000 ms swing, so the next screen is started while
        // the swing is still running.
        new Handler().postDelayed(this::openFractionMenu, 100);
    }

    private void openDecimalMenu() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, DecimalMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onDecimalClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.decimalButton);
        new Handler().postDelayed(this::openDecimalMenu, 100);
    }

    private void onAdditionClick(MediaPlayer sound,View view)  {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.additionButton);
        new Handler().postDelayed(this::openAdditionMenu, 100);
    }

    private void openSubtractionMenu() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, SubtractionMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }

    }

    private void onSubtractionClick(MediaPlayer sound,View view)  {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.subtractionButton);
        new Handler().postDelayed(this::openSubtractionMenu, 100);
    }

    /**
     * The count, practice, compare, scratch and series screens open without an interstitial; the
     * other open methods call showInterstitialAd.
     */
    private void openCountActivity() {

        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, CountActivity.class));
            navigationEnabled = false;
        }
    }

    private void onCountClick(MediaPlayer sound,View view)  {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.countButton);
        new Handler().postDelayed(this::openCountActivity, 100);
    }

    /**
     * Runs 3000 ms after each startEntranceAnimations call; each of the thirteen buttons gets an
     * endless 2500 ms swing whose handle goes into buttonPulses.
     */
    private void startButtonPulse() {
        Techniques technique = Techniques.Swing;
        long duration = 2500;

        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.additionButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.subtractionButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.compareButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.scratchButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.practiceButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.seriesButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.countButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.multiplyButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.divisionButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.squareButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.squareRootButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.fractionButton));
        buttonPulses.add(YoYo.with(technique).duration(duration).repeat(YoYo.INFINITE).playOn(binding.decimalButton));
    }

    private void openPracticeMain()  {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, PracticeMain.class));
            navigationEnabled = false;
        }
    }

    /**
     * Plays the click sound and then takes the default back behaviour, with no delay and no flag
     * check.
     */
    private void onBackClick(MediaPlayer sound,View view) {
        sound.start();
        onBackPressed();
    }

    private void onPracticeClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.practiceButton);
        new Handler().postDelayed(this::openPracticeMain, 100);
    }

    private void openCompare()  {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, Compare.class));
            navigationEnabled = false;
        }
    }
    /**
     * Called from onCreate, from onResume and after every show attempt; each result replaces
     * interstitialAd, with null on failure.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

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

    private void onCompareClick(MediaPlayer sound,View view)  {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.compareButton);
        new Handler().postDelayed(this::openCompare, 100);
    }

    /**
     * Shows the ad only if one has loaded, then always requests a new one.
     */
    private void showInterstitialAd() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    private void openScratch() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, ScratchActivity.class));
            navigationEnabled = false;
        }
    }

    private void onScratchClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.scratchButton);
        new Handler().postDelayed(this::openScratch, 100);
    }

    private void openSeries() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, SeriesMain.class));
            navigationEnabled = false;
        }
    }

    private void onSeriesClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.seriesButton);
        new Handler().postDelayed(this::openSeries, 100);
    }

    private void openMultiplyMenu() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, MultiplyMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onMultiplyClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.multiplyButton);
        new Handler().postDelayed(this::openMultiplyMenu, 100);
    }

    private void openDivisionMenu() {

        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, DivisionMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onDivisionClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.divisionButton);
        new Handler().postDelayed(this::openDivisionMenu, 100);
    }

    private void openAdditionMenu() {
        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, AdditionMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void openSquareMenu() {

        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, SquareMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onSquareClick(MediaPlayer sound,View view) {

        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.squareButton);
        new Handler().postDelayed(this::openSquareMenu, 100);
    }

    private void openSquareRootMenu() {

        if(navigationEnabled){
            startActivity(new Intent(MainActivity.this, SquareRootMenuActivity.class));
            showInterstitialAd();
            navigationEnabled = false;
        }
    }

    private void onSquareRootClick(MediaPlayer sound,View view) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.squareRootButton);
        new Handler().postDelayed(this::openSquareRootMenu, 100);
    }

    /**
     * Called from every onResume, so returning to the menu replays the entrance. Each of the
     * thirteen buttons gets the shared left_right_anim animation plus a 2000 ms FlipInX.
     */
    public void startEntranceAnimations() {

        entranceAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.left_right_anim);
        binding.additionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.additionButton);

        binding.subtractionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.subtractionButton);

        binding.compareButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.compareButton);

        binding.scratchButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.scratchButton);

        binding.practiceButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.practiceButton);

        binding.seriesButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.seriesButton);

        binding.countButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.countButton);

        binding.multiplyButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.multiplyButton);

        binding.divisionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.divisionButton);

        binding.squareButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.squareButton);

        binding.squareRootButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.squareRootButton);

        binding.fractionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.fractionButton);

        binding.decimalButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.decimalButton);

        // The endless swing is posted 3000 ms later, 1000 ms after the flips end.
        new Handler().postDelayed(this::startButtonPulse, 3000);

    }

    /**
     * Must run after the binding exists. It creates the single clickSound player, which every
     * listener passes to its handler, so the back button and all thirteen menu buttons share one
     * player.
     */
    public void setupClickListeners() {

        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(v -> onBackClick(clickSound,v));

        binding.additionButton.setOnClickListener(v -> onAdditionClick(clickSound,v));

        binding.subtractionButton.setOnClickListener(v -> onSubtractionClick(clickSound,v));

        binding.countButton.setOnClickListener(v -> onCountClick(clickSound,v));

        binding.practiceButton.setOnClickListener(v -> onPracticeClick(clickSound,v));

        binding.compareButton.setOnClickListener(v -> onCompareClick(clickSound,v));

        binding.scratchButton.setOnClickListener(v -> onScratchClick(clickSound,v));

        binding.seriesButton.setOnClickListener(v -> onSeriesClick(clickSound,v));

        binding.multiplyButton.setOnClickListener(v -> onMultiplyClick(clickSound,v));

        binding.divisionButton.setOnClickListener(v -> onDivisionClick(clickSound,v));

        binding.squareButton.setOnClickListener(v -> onSquareClick(clickSound,v));

        binding.squareRootButton.setOnClickListener(v -> onSquareRootClick(clickSound,v));

        binding.fractionButton.setOnClickListener(v -> onFractionClick(clickSound,v));

        binding.decimalButton.setOnClickListener(v -> onDecimalClick(clickSound,v));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gets the analytics instance and turns Crashlytics collection on before any listener is
        // set or any ad load runs.
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        setupClickListeners();
        loadInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped and released on pause because onResume always creates a new player.
        backgroundMusic.stop();
        backgroundMusic.release();
        // The endless swings start again from onResume.
        for (YoYo.YoYoString pulse : buttonPulses) {
            pulse.stop();
        }
        buttonPulses.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh looping player each time, because onPause released the previous one.
        backgroundMusic = MediaPlayer.create(this,R.raw.selection_bgm);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
        // Reopens navigation when the user comes back from a screen that cleared the flag.
        navigationEnabled = true;
        loadInterstitialAd();
        startEntranceAnimations();
    }

    @Override
    protected void onDestroy() {
        // Only clickSound is released here; backgroundMusic is released in onPause instead.
        super.onDestroy();
        if (clickSound != null) {
            clickSound.release();
        }
    }
}
