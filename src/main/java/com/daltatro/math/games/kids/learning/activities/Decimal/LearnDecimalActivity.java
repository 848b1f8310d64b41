/*
 * Lets the user pick a whole number from 1 to 100 in a horizontal strip and lists that number plus
 * each hundredth from 0.01 to 1.00, one row per value. onNumberSelected refills the shared
 * decimalRows list and replaces the adapter on each pick. Background music loops while the screen
 * is resumed and is rebuilt on every resume. The back button plays a click sound, tries to show a
 * preloaded interstitial ad and closes the screen. Each attempt to show an ad starts loading the
 * next one.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import static android.content.ContentValues.TAG;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.DecimalDigitAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.NumberPickerAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalDigitItem;
import com.daltatro.math.games.kids.learning.binding.LearnDecimalBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LearnDecimalActivity extends AppCompatActivity implements NumberPickerAdapter.OnNumberClickListener {
    LearnDecimalBinding binding;
    private InterstitialAd interstitialAd;
    ArrayList<DecimalDigitItem> decimalRows = new ArrayList<>();
    ArrayList<Integer> numbers = new ArrayList<>();
    MediaPlayer musicPlayer, backSoundPlayer;

    @Override
    public void onNumberSelected(int number) {
        decimalRows.clear();
        // Old rows are removed before the new adapter replaces the previous one.
        binding.recyclerView.removeAllViews();
        for (int i = 1; i <= 100; i++) {
            // Built as exact hundredths, so each value prints with exactly two decimals.
            String value = BigDecimal.valueOf(i, 2) + "";
            // Holds the chosen number, the fractional step and their sum. For number 3 and i 7 the
            // row is "3", "0.07" and valueOf(307, 2) = "3.07"; at i 100 it is "3", "1.00", "4.00".
            decimalRows.add(new DecimalDigitItem(number + "", value, BigDecimal.valueOf(number * 100L + i, 2) + ""));
            // The adapter is created once, after all 100 rows are in the list.
            if (i == 100) {
                binding.recyclerView.setAdapter(new DecimalDigitAdapter(decimalRows, LearnDecimalActivity.this));
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearnDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        binding.recyclerViewNumbers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Fills the picker with 1..100 and attaches its adapter only after the last value is
        // added. The activity serves as both context and click listener.
        for (int i = 1; i <= 100; i++) {
            numbers.add(new Integer(i));
            if (i == 100) {
                binding.recyclerViewNumbers.setAdapter(new NumberPickerAdapter(numbers, LearnDecimalActivity.this, LearnDecimalActivity.this));
            }
        }
        loadInterstitialAd();
        backSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new player is created on every resume; the previous one is released first.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }

    /**
     * stop() leaves a MediaPlayer needing prepare before it can play again, so onResume builds a
     * fresh player instead of restarting this one.
     */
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
        if (backSoundPlayer != null) {
            backSoundPlayer.release();
            backSoundPlayer = null;
        }
    }

    /**
     * The click sound and the ad are started before finish(), so both are triggered while the
     * activity is still alive.
     */
    private void onBackClicked(View view) {
        if (backSoundPlayer != null) {
            backSoundPlayer.start();
        }
        showInterstitialAd();
        finish();
    }

    /**
     * The ad arrives asynchronously. The field holds it on success and is cleared on failure, so
     * showInterstitialAd shows an ad only once one has loaded.
     */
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
        // A new load is requested whether or not an ad was shown, so a later call may find one
        // ready.
        loadInterstitialAd();
    }
}
