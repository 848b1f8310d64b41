/*
 * Practice menu leading to four exercise screens: addition, subtraction, mental math and
 * multiplication. Each button click plays a one-second swing on that button and posts its open
 * method for one second later; canNavigate lets only one of those posted opens start an activity
 * until onResume sets it again. Music, the entrance flips and the endless idle swings start on
 * resume, and the music and swings are torn down on pause. The back button asks for an
 * interstitial ad and then leaves, and a fresh ad is requested each time.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.PracticeMainBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.AdditionPractice;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PracticeSubstration;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;

import java.util.ArrayList;

public class PracticeMain extends androidx.appcompat.app.AppCompatActivity {
    MediaPlayer bgmPlayer;
    PracticeMainBinding binding;
    Animation entranceAnimation;
    private InterstitialAd interstitialAd;
    /**
     * Holds the endless swing handles so onPause can stop them; playEntranceAnimations refills it
     * three seconds after each resume.
     */
    private final ArrayList<YoYo.YoYoString> idleSwings = new ArrayList<>();
    public void prepare(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        prepare();
        loadInterstitial();
        setupListeners();
    }

    /**
     * The first open method that runs clears it, and onResume sets it again. If addition and then
     * subtraction are tapped within one second, only addition opens.
     */
    boolean canNavigate = true;

    private void setupListeners(){
        // playSound is called once here, during setup, not from any click handler.
        new SoundPlayer2(this).playSound(R.raw.back_button_sound);


        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.additionButton.setOnClickListener(this::onAdditionClicked);
        binding.subtractionButton.setOnClickListener(this::onSubtractionClicked);
        binding.mentalMathButton.setOnClickListener(this::onMentalMathClicked);
        binding.multiplicationButton.setOnClickListener(this::onMultiplicationClicked);
    }

    /**
     * The ad is asked to show before onBackPressed finishes this screen.
     */
    private void onBackClicked(View v) {
        showInterstitialAd();
        onBackPressed();
    }

    private void onAdditionClicked(View v) {
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.additionButton);
        // The one-second delay matches the swing's duration, so the animation finishes before the
        // next screen opens.
        new Handler().postDelayed(this::openAddition, 1000);
    }

    private void openAddition() {
        if (canNavigate) {
            startActivity(new Intent(this, AdditionPractice.class));
            canNavigate = false;
        }
    }

    private void onSubtractionClicked(View v) {
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.subtractionButton);
        new Handler().postDelayed(this::openSubtraction, 1000);
    }

    private void openSubtraction() {
        if (canNavigate) {
            startActivity(new Intent(this, PracticeSubstration.class));
            canNavigate = false;
        }
    }

    private void onMentalMathClicked(View v) {
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.mentalMathButton);
        new Handler().postDelayed(this::openMentalMath, 1000);
    }

    private void openMentalMath() {
        if (canNavigate) {
            startActivity(new Intent(this, MentalMath.class));
            canNavigate = false;
        }
    }

    private void onMultiplicationClicked(View v) {
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.multiplicationButton);
        new Handler().postDelayed(this::openMultiplication, 1000);
    }

    private void openMultiplication() {
        if (canNavigate) {
            startActivity(new Intent(this, MultiplicationActivity.class));
            canNavigate = false;
        }
    }

    private void startIdleAnimations() {
        // Each button swings for 2.5 seconds per cycle, without end, until onPause stops it.
        idleSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.additionButton));
        idleSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.multiplicationButton));
        idleSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.subtractionButton));
        idleSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.mentalMathButton));
    }

    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.stop();
        bgmPlayer.release();
        // Cleared after release so the field never points at a released player; onResume creates a
        // new one.
        bgmPlayer = null;
        // The endless swings start again from onResume.
        for (YoYo.YoYoString swing : idleSwings) {
            swing.stop();
        }
        idleSwings.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        // Re-enables navigation after coming back from a practice screen, since the open methods
        // cleared it.
        canNavigate = true;
        playEntranceAnimations();
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

                    @Override

                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        Log.d(ContentValues.TAG, loadAdError.toString());

                        interstitialAd = null;


                    }

                    @Override

                    public void onAdLoaded(InterstitialAd interstitialAd) {

                        // The qualifier is needed because the callback parameter has the same name
                        // as the field.
                        PracticeMain.this.interstitialAd = interstitialAd;

                        Log.i(ContentValues.TAG, "onAdLoaded");

                    }

                });

    }

    private void showInterstitialAd() {

        if (interstitialAd != null) {

            interstitialAd.show(PracticeMain.this);

        } else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }

        // A new load is requested whether or not an ad was shown, so a later back press may find
        // one ready.
        loadInterstitial();

    }

    /**
     * Each flip takes two seconds; the idle swings are posted for three seconds later, after the
     * flips have ended.
     */
    public void playEntranceAnimations() {
        binding.additionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.additionButton);
        binding.subtractionButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.subtractionButton);
        binding.multiplicationButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.multiplicationButton);
        binding.mentalMathButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.mentalMathButton);
        new Handler().postDelayed(this::startIdleAnimations, 3000);
    }
}
