/*
 * Shows the result of a finished division game from values that game left in GameState: correct
 * and wrong counts, the mode name and the per-mode answer lists. gameMode decides three things:
 * whether a best-score comparison against ProgressStore is shown, which list and adapter fill the
 * details dialog, and which activity Play Again starts. Other buttons share or rate the app or
 * leave the screen, some of them after trying an interstitial ad. Background music follows the
 * same resume, pause and destroy handling as QuizDivisionActivity.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Division.adapters.AnswerAdapter;
import com.daltatro.math.games.kids.learning.activities.Division.adapters.ShowAnswerAdapter;
import com.daltatro.math.games.kids.learning.activities.Division.adapters.ShowResultAdapter;
import com.daltatro.math.games.kids.learning.binding.ShowScoreDivisionBinding;

public class ShowScoreDivisionActivity extends AppCompatActivity {
    /**
     * Holds the persisted best one-minute score, read and written only in BestScoreActivity mode.
     */
    ProgressStore scoreStore;
    /**
     * Set only in BestScoreActivity mode, as correct minus wrong.
     */
    int score = 0;

    MediaPlayer backgroundMusic;



    ShowScoreDivisionBinding binding;
    private InterstitialAd interstitialAd;
    MediaPlayer click;

    /**
     * Tries the store app's market URI first and falls back to the web page when no activity can
     * handle it.
     */
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void onBackClick(View v) {
        if (click != null) {
            click.start();
        }
        showInterstitialAd();
        finish();
    }

    private void onShareClick(View v) {
        // Any failure while building or launching the chooser is swallowed, so the tap simply does
        // nothing.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\n";
            shareMessage += "Let me recommend you this application\n\n";
            shareMessage += "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {

        }
    }

    private void onRateClick(View v) {
        rateApp();
    }

    private void onHomeClick(View v) {
        showInterstitialAd();
        finish();
    }

    /**
     * Maps gameMode to the activity to restart; an unrecognised mode returns without leaving this
     * screen. An interstitial is attempted only for Practice, TrueFalse and QuizActivity. gameMode
     * must be set before this screen opens, since equals is called on it.
     */
    private void onPlayAgainClick(View v) {
        Intent intent;
        if (GameState.gameMode.equals("Practice")) {
            showInterstitialAd();
            intent = new Intent(this, PracticeDivisionActivity.class);
        } else if (GameState.gameMode.equals("TrueFalse")) {
            showInterstitialAd();
            intent = new Intent(this, TrueFalseDivisionActivity.class);
        } else if (GameState.gameMode.equals("TrueFalseWithTime")) {
            intent = new Intent(this, PlayWithTimeDivisionActivity.class);
        } else if (GameState.gameMode.equals("BestScoreActivity")) {
            intent = new Intent(this, BestScoreInOneMinuteDivisionActivity.class);
        } else if (GameState.gameMode.equals("QuizActivity")) {
            showInterstitialAd();
            intent = new Intent(this, QuizDivisionActivity.class);
        } else return;
        startActivity(intent);
        finish();
    }

    private void onScoreDetailsClick(View v) {
        showScoreDialog();
    }


    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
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
     * Fills the details list from whichever GameState list the finished mode wrote; Practice and
     * BestScoreActivity share questionRecords, and an unknown mode shows an empty list.
     */
    private void showScoreDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        // Back cannot dismiss the dialog, so the close button is the way out.
        dialog.setCancelable(false);
        ImageView closeButton = dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_alert_show_score);

        closeButton.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (GameState.gameMode.equals("Practice")) {
            ShowAnswerAdapter adapter = new ShowAnswerAdapter(GameState.questionRecords, this);
            recyclerView.setAdapter(adapter);
        } else if (GameState.gameMode.equals("TrueFalse") || GameState.gameMode.equals("TrueFalseWithTime")) {
            ShowResultAdapter adapter = new ShowResultAdapter(GameState.answerRecords, this);
            recyclerView.setAdapter(adapter);
        } else if (GameState.gameMode.equals("BestScoreActivity")) {
            ShowAnswerAdapter adapter = new ShowAnswerAdapter(GameState.questionRecords, this);
            recyclerView.setAdapter(adapter);
        } else if (GameState.gameMode.equals("QuizActivity")) {
            AnswerAdapter adapter = new AnswerAdapter(GameState.gradedAnswers, this);
            recyclerView.setAdapter(adapter);
        }

        dialog.show();
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowScoreDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        scoreStore = new ProgressStore(this);
        loadInterstitialAd();
        click = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        // The best-score panel appears only for BestScoreActivity and is hidden for every other
        // mode.
        if (GameState.gameMode.equals("BestScoreActivity")) {
            // Wrong answers subtract, so 12 correct and 3 wrong give 9, and a result can be
            // negative.
            score = GameState.correctCount - GameState.wrongCount;

            // The stored best is replaced only when it is strictly beaten; an equal score shows
            // the tie message, and a lower one shows both the best and this score.
            if (scoreStore.getBestDivideScore() < score) {
                scoreStore.setBestDivideScore(score);
                binding.bestScore.setText("Great..!\nNew Best Record \n Your Best Score One Minutes is = " + score);
            } else if (scoreStore.getBestDivideScore() == score) {

                binding.bestScore.setText("So Close..!\nLevel To Best Score \n Your Best Score One Minutes is = " + score);
            } else {
                binding.bestScore.setText("Ohh !\n Your Best Score One Minutes is = " + scoreStore.getBestDivideScore() + "\nYour Score= " + score);
            }

            binding.bestScoreLayout.setVisibility(View.VISIBLE);
        } else binding.bestScoreLayout.setVisibility(View.GONE);

        binding.shareLayout.setOnClickListener(v -> onShareClick(v));
        binding.rateUsLayout.setOnClickListener(v -> onRateClick(v));
        binding.exit.setOnClickListener(v -> onHomeClick(v));
        // The counts shown come from GameState and are not recomputed here.
        binding.correctScore.setText("Correct = " + GameState.correctCount);
        binding.wrongScore.setText("Wrong  = " + GameState.wrongCount);

        binding.restart.setOnClickListener(v -> onPlayAgainClick(v));
        binding.checkList.setOnClickListener(v -> onScoreDetailsClick(v));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (click != null) {
            click.release();
            click = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new looping player is created on every resume; MediaPlayer.create returns null when it
        // fails, hence the check.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);

        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
