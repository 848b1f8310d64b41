/*
 * Shows the end-of-round score for the multiplication games from static GameStats fields that the
 * game screen set just before starting it: the correct and wrong counts, the gameType tag and the
 * per-question answer lists. The tag decides whether the best-score panel appears, which activity
 * Play Again starts and which adapter fills the details list. For the BestScoreActivity tag it
 * computes correct minus wrong and compares the result with the stored best through ProgressStore,
 * saving any higher value. The other buttons share the app, open its store page or leave, mostly
 * after trying to show an interstitial ad.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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
import com.daltatro.math.games.kids.learning.binding.ShowScoreMulBinding;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Multiply.m3.ResultScoreAdapter;
import com.daltatro.math.games.kids.learning.activities.Multiply.m3.TableScoreAdapter;
import com.daltatro.math.games.kids.learning.activities.Multiply.m3.TrueFalseScoreAdapter;

public class ShowScoreMulActivity extends AppCompatActivity {

    ShowScoreMulBinding binding;

    private InterstitialAd interstitialAd;

    MediaPlayer backSound, backgroundMusic;

    /**
     * Created in onCreate before the best-score check reads it.
     */
    ProgressStore bestScoreStore;

    /**
     * Set only for the BestScoreActivity tag; it stays 0 otherwise.
     */
    int score = 0;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowScoreMulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        ///////////// Loading Banner Ads.....
        loadBannerAd();

        bestScoreStore = new ProgressStore(this);

        ///////////////////// Load Interstitial AD....
        loadInterstitialAd();

        //////// Back Button And Its Sound....
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(this::onBackButtonClicked);

        // gameType must be set before this screen opens, because equals is called on it. Example:
        // 18 correct and 4 wrong give 14; a stored best of 12 saves 14 as the new record, a stored
        // 14 shows the tie text, and a stored 20 shows both 20 and 14.
        if (GameStats.gameType.equals("BestScoreActivity")) {
            score = GameStats.correctCount - GameStats.wrongCount;
            binding.bestScoreLayout.setVisibility(View.VISIBLE);

            if (bestScoreStore.getBestMultiplyScore() < score) {
                bestScoreStore.setBestMultiplyScore(score);
                binding.bestScore.setText("Great..!\nNew Best Record \n Your Best Score One Minutes is = " + score);
            } else if (bestScoreStore.getBestMultiplyScore() == score) {
                binding.bestScore.setText("So Close..!\nLevel To Best Score \n Your Best Score One Minutes is = " + score);
            } else {
                binding.bestScore.setText("Ohh !\n Your Best Score One Minutes is = " + bestScoreStore.getBestMultiplyScore() + "\nYour Score= " + score);
            }
        } else {
            binding.bestScoreLayout.setVisibility(View.GONE);
        }


        binding.shareLayout.setOnClickListener(this::shareApp);

        binding.rateUsLayout.setOnClickListener(this::onRateClicked);

        binding.exit.setOnClickListener(this::onHomeClicked);

        // The correct and wrong counts are shown for every game type, not only the best-score
        // mode.
        binding.correctScore.setText("Correct = " + GameStats.correctCount);

        binding.wrongScore.setText("Wrong  = " + GameStats.wrongCount);


        binding.restart.setOnClickListener(this::onPlayAgainClicked);

        binding.checkList.setOnClickListener(this::onScoreDetailsClicked);

    }

    /**
     * Releases the looping music player and clears the field so that no later lifecycle call
     * touches a released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }

        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    /**
     * Stops the music while it is playing. onResume replaces the player with a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * A fresh looping player is built on every resume; create may return null, so start is
     * guarded.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    /**
     * Tries the market: scheme first, which a store app handles. If no activity can take it,
     * ActivityNotFoundException leads to the web page instead. The flags keep the store out of
     * this task's history and open it as a separate document task.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void onBackButtonClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }

        // The ad attempt comes before finish, so it can show over the screen that is returning.
        showInterstitialAd();

        finish();
    }

    /**
     * Sends a plain-text recommendation with a store link built from a fixed package string
     * through a chooser; any exception is swallowed, so failure has no visible effect.
     */
    private void shareApp(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    private void onRateClicked(View view) {
        openPlayStore();
    }

    /**
     * Starts nothing new; finishing returns to whatever activity is below this one.
     */
    private void onHomeClicked(View view) {
        showInterstitialAd();

        finish();
    }

    /**
     * Maps the tag to the game to replay; only Practice, TrueFalse and QuizActivity try an ad
     * first. An unknown tag returns before finish, so the score screen stays open. finish keeps
     * this screen out of the back stack behind the new game.
     */
    private void onPlayAgainClicked(View view) {
        Intent intent = null;

        if (GameStats.gameType.equals("Practice")) {
            intent = new Intent(this, PracticeMulActivity.class);
            showInterstitialAd();
        } else if (GameStats.gameType.equals("TrueFalse")) {
            intent = new Intent(this, TrueFalseMultiplyActivity.class);
            showInterstitialAd();
        } else if (GameStats.gameType.equals("TrueFalseWithTime")) {
            intent = new Intent(this, MultiplayPlayWithTimeActivity.class);
        } else if (GameStats.gameType.equals("BestScoreActivity")) {
            intent = new Intent(this, MultiplyBestScoreWithTimeActivity.class);
        } else if (GameStats.gameType.equals("QuizActivity")) {
            intent = new Intent(this, QuizMultiplyActivity.class);
            showInterstitialAd();
        } else {
            return;
        }

        startActivity(intent);

        finish();
    }

    private void onScoreDetailsClicked(View view) {
        showScoreDetails();
    }

    /**
     * Starts the ads SDK with an empty callback and loads one banner request; no listener is
     * attached here.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Asynchronous load: the field is filled only in onAdLoaded and set to null on failure.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id),
                adRequest, new InterstitialAdLoadCallback() {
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

    /**
     * The adapter follows the tag: Practice and BestScoreActivity both list
     * GameStats.multiplyAnswers, the two TrueFalse modes list trueFalseAnswers, and QuizActivity
     * lists resultItems. Any other tag sets no adapter and the dialog opens with an empty list.
     */
    private void showScoreDetails() {
        Dialog dialogDetails = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialogDetails.setContentView(R.layout.alert_score_show);
        dialogDetails.setCanceledOnTouchOutside(true);
        dialogDetails.setCancelable(false);

        ImageView close = dialogDetails.findViewById(R.id.close_alert_show_score);
        RecyclerView detailsRecyclerView = dialogDetails.findViewById(R.id.recyclerView_alert_show_score);

        close.setOnClickListener(view -> {
            dialogDetails.cancel();
            dialogDetails.dismiss();
        });

        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        TableScoreAdapter tableScoreAdapter;
        TrueFalseScoreAdapter trueFalseScoreAdapter;
        ResultScoreAdapter resultScoreAdapter;

        if (GameStats.gameType.equals("Practice")) {
            tableScoreAdapter = new TableScoreAdapter(GameStats.multiplyAnswers, this);
            detailsRecyclerView.setAdapter(tableScoreAdapter);

        } else if (GameStats.gameType.equals("TrueFalse") || GameStats.gameType.equals("TrueFalseWithTime")) {
            trueFalseScoreAdapter = new TrueFalseScoreAdapter(GameStats.trueFalseAnswers, this);
            detailsRecyclerView.setAdapter(trueFalseScoreAdapter);
        } else if (GameStats.gameType.equals("BestScoreActivity")) {
            tableScoreAdapter = new TableScoreAdapter(GameStats.multiplyAnswers, this);
            detailsRecyclerView.setAdapter(tableScoreAdapter);

        } else if (GameStats.gameType.equals("QuizActivity")) {
            resultScoreAdapter = new ResultScoreAdapter(GameStats.resultItems, this);
            detailsRecyclerView.setAdapter(resultScoreAdapter);
        }

        dialogDetails.show();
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

}
