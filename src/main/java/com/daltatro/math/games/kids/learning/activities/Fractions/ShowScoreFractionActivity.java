/*
 * Shows the results of a finished fraction quiz, read from the static FractionGameState fields
 * that the quiz set before starting this screen. Those fields are score as the correct count,
 * wrongCount as the wrong count, operation naming the quiz, and questions as the logged answers.
 * Buttons restart the quiz named by operation, open a dialog listing the logged answers, share or
 * rate the app, or leave, and most exits show an interstitial ad. Background music uses the same
 * pause and resume handling as the quiz screens.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.ShowScoreFractionBinding;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

public class ShowScoreFractionActivity extends AppCompatActivity {
    ShowScoreFractionBinding binding;
    MediaPlayer musicPlayer;
    MediaPlayer backButtonPlayer;
    private InterstitialAd interstitialAd;



    private void openPlayStore() {
        // Tries the store app through a market: URI and, if no app handles it, falls back to the
        // web page for the same package id. The flags open the listing as a separate task that is
        // not kept in history.
        Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(fallbackIntent);
        }
    }
    private void onBackClicked(View view) {
        if (backButtonPlayer != null) {
            backButtonPlayer.start();
        }
        showInterstitialAd();
        finish();
    }
    private void shareApp(View view) {
        // Sends a plain-text message with the store link through a chooser; any exception is
        // caught and ignored, so a failure shows nothing.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            // Add the subject
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");

            // Add the app's description and link
            String appLink = "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning";
            String shareMessage = "\nLet me recommend you this application\n\n" + appLink + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            // Show chooser dialog
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }


    private void rateApp(View view) {
        openPlayStore();
    }

    private void closeScore(View view) {
        showInterstitialAd();
        finish();
    }

    private void openLastActivity(View view) {
        // Restarts the quiz whose exact operation string was stored; an unknown value does
        // nothing, and this screen stays open. The multiplication branch starts its quiz without
        // showing an interstitial.
        if (FractionGameState.operation.equals("AddFraction")) {
            showInterstitialAd();
            Intent intent = new Intent(ShowScoreFractionActivity.this, FractionAddActivity.class);
            startActivity(intent);
            finish();
        } else if (FractionGameState.operation.equals("SubtractFraction")) {
            showInterstitialAd();
            Intent intent = new Intent(ShowScoreFractionActivity.this, FractionSubtractActivity.class);
            startActivity(intent);
            finish();
        } else if (FractionGameState.operation.equals("DivideFraction")) {
            showInterstitialAd();
            Intent intent = new Intent(ShowScoreFractionActivity.this, FractionDivisionActivity.class);
            startActivity(intent);
            finish();
        } else if (FractionGameState.operation.equals("MultiplyFraction")) {
            Intent intent = new Intent(ShowScoreFractionActivity.this, FractionMultiplicationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void onScoreClicked(View view) {
        showScoreDialog();
    }



    private void loadBannerAd() {

        AdView mAdView = binding.adView;
        MobileAds.initialize(ShowScoreFractionActivity.this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("ContentValues", adError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                ShowScoreFractionActivity.this.interstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }
    private void showScoreDialog() {

        // Lists the round's AnswerRecords in a vertical RecyclerView. The quiz logs only the first
        // counted tap of each question, so each question appears once with the first choice made.
        Dialog dialog=new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeButton=dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerView=dialog.findViewById(R.id.recyclerView_alert_show_score);

        closeButton.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        FractionAdapter showScoreAdapter=new FractionAdapter(FractionGameState.questions,this);
        recyclerView.setAdapter(showScoreAdapter);



        dialog.show();


    }

    private void showInterstitialAd() {
        // Shows a loaded ad if one is ready, then always requests the next one, the same as in the
        // quiz screen.
        if (interstitialAd != null) {
            interstitialAd.show(ShowScoreFractionActivity.this);

        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();


    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The labels are filled directly from FractionGameState, so they show whatever the last
        // quiz stored there. The share action is attached to shareLayout.
        super.onCreate(savedInstanceState);
        binding = ShowScoreFractionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        new ProgressStore(this);
        loadInterstitialAd();
        backButtonPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.shareLayout.setOnClickListener(this::shareApp);
        binding.rateUsLayout.setOnClickListener(this::rateApp);
        binding.exitView.setOnClickListener(this::closeScore);
        binding.correctScore.setText("Correct = "+ FractionGameState.score);
        binding.wrongScore.setText("Wrong  = "+ FractionGameState.wrongCount);
        binding.restart.setOnClickListener(this::openLastActivity);
        binding.checkList.setOnClickListener(this::onScoreClicked);


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (backButtonPlayer != null) {
            backButtonPlayer.release();
            backButtonPlayer = null;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        // The player is only stopped here; onResume releases it and creates a new one.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a fresh looping player on every resume and starts it only if MediaPlayer.create
        // did not return null.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if (musicPlayer != null) {
            musicPlayer.setLooping(true);
            musicPlayer.start();
        }
    }
}
