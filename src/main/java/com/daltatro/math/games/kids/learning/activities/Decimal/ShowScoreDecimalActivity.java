/*
 * Shows the end-of-round results screen for the decimal games. It reads the counts, mode and
 * history lists that the game activity left in GameSession, fills the correct and wrong labels,
 * and in BestScoreActivity mode compares correctCount minus wrongCount with the record held by
 * ProgressStore, saving it when it is higher. The buttons share or rate the app, list the round's
 * answers in a dialog chosen by mode, replay the same mode, or leave. Interstitial ads are
 * requested in onCreate and again after every show attempt. Looping background music is created on
 * each onResume and released in onDestroy.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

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
import com.daltatro.math.games.kids.learning.binding.ShowScoreDecimalBinding;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.AdditionResultAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.ExpressionResultAdapter;
import com.daltatro.math.games.kids.learning.activities.Decimal.adapters.ScoreAdapter;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

public class ShowScoreDecimalActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; every click handler reaches its views through it, so none
     * of them can run before onCreate has set it.
     */
    ShowScoreDecimalBinding binding;
    /**
     * Net score, filled only in BestScoreActivity mode; in every other mode it stays 0.
     */
    int score=0;
    /**
     * Most recently loaded interstitial, or null while none has loaded or after a load failed;
     * only the asynchronous load callback assigns it.
     */
    private InterstitialAd interstitialAd;
    ProgressStore progressStore;
    /**
     * backSound is created once in onCreate, while backgroundMusic is created anew on every
     * onResume.
     */
    MediaPlayer backSound,backgroundMusic;
    /**
     * Opens this package's store listing through the market scheme. If no app on the device
     * handles that scheme, startActivity throws ActivityNotFoundException and the same listing is
     * opened as a web page instead. The flags keep the store page out of this task's history and
     * open it as a separate document.
     */
    private void rateApp() {

        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }
    /**
     * Plays the back sound when its player was created, tries to show an interstitial, then
     * finishes, returning to whatever activity lies underneath.
     */
    private void onBackClicked(View view) {
        if (backSound != null) {
            backSound.start();
        }
            showInterstitialAd();
        finish();
    }

    /**
     * Builds a plain-text share intent with a short recommendation and the store link for the
     * fixed package id, and offers it through a chooser; any exception thrown while starting it is
     * caught and ignored, so the screen stays open.
     */
    private void shareApp(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage= "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" +"\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch(Exception e) {
        }
    }

    private void onRateClicked(View view) {
        rateApp();

    }
    private void onHomeClicked(View view) {
        showInterstitialAd();
        finish();
    }
    /**
     * Restarts the game that produced this score, chosen by GameSession.mode, and finishes this
     * screen so it does not remain underneath the new game. The two timed modes start without an
     * interstitial. An empty or unknown mode returns without starting anything.
     * TrueFalseDecimalActivity, for example, clears the shared histories again in its own
     * onCreate.
     */
    private void openGameMode(View view) {
        Intent intent;
        if (GameSession.mode.equals("Practice")) {
            showInterstitialAd();
            intent = new Intent(this, PracticeDecimalActivity.class);
        } else if (GameSession.mode.equals("TrueFalse")) {
            showInterstitialAd();
            intent = new Intent(this, TrueFalseDecimalActivity.class);
        } else if (GameSession.mode.equals("TrueFalseWithTime")) {
            intent = new Intent(this, PlayWithTimeDecimalActivity.class);
        } else if (GameSession.mode.equals("BestScoreActivity")) {
            intent = new Intent(this, BestScoreWithTimeDecimalActivity.class);
        } else if (GameSession.mode.equals("QuizActivity")) {
            showInterstitialAd();
            intent = new Intent(this, QuizDecimalActivity.class);
        } else {
            return;
        }
        startActivity(intent);
        finish();// finish current activity
    }
    private void onScoreListClicked(View view) {

        showScoreDialog();
    }
    /**
     * Initializes the Mobile Ads SDK and requests a banner for the layout's adView; the
     * initialization callback is empty, so the request is sent without waiting for it.
     */
    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this,initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * The request runs asynchronously: the field is filled only once onAdLoaded runs, so a show
     * attempt made right after this call still sees the previous value.
     */
    private void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("ContentValues", loadAdError.toString());
                        // Clearing the field makes showInterstitialAd skip showing until a later
                        // load succeeds.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ShowScoreDecimalActivity.this.interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });

    }

    /**
     * Opens a full-screen dialog that lists this round's answers. Back press cannot cancel it;
     * only the close icon or a touch outside closes it.
     */
    private void showScoreDialog() {
        Dialog dialog = new Dialog(ShowScoreDecimalActivity.this,
                android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView close = dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerview_score = dialog.findViewById(R.id.recyclerView_alert_show_score);

        close.setOnClickListener(v1 -> {
            dialog.cancel();
            dialog.dismiss();

        });

        // Vertical and not reversed, so rows appear in the order they were added to the history
        // list.
        recyclerview_score.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        // The adapter depends on mode. Practice and BestScoreActivity both show practiceHistory,
        // TrueFalse and TrueFalseWithTime show trueFalseHistory, and QuizActivity shows
        // quizHistory. Any other mode leaves the list without an adapter, so it stays empty.
        RecyclerView.Adapter adapter;
        if (GameSession.mode.equals("Practice")) {
            adapter = new AdditionResultAdapter(GameSession.practiceHistory,this);
            recyclerview_score.setAdapter(adapter);
        } else if (GameSession.mode.equals("TrueFalse") ||
                GameSession.mode.equals("TrueFalseWithTime")) {
            adapter = new ExpressionResultAdapter(GameSession.trueFalseHistory,this);
            recyclerview_score.setAdapter(adapter);

        } else if (GameSession.mode.equals("BestScoreActivity")) {
            adapter = new AdditionResultAdapter(GameSession.practiceHistory,this);
            recyclerview_score.setAdapter(adapter);

        } else if (GameSession.mode.equals("QuizActivity")) {
            adapter = new ScoreAdapter(GameSession.quizHistory, this);
            recyclerview_score.setAdapter(adapter);
        }

        dialog.show();

    }

    /**
     * Shows the loaded interstitial if one is ready. In either case it then starts loading the
     * next one, so a later call can find it ready. Callers finish the activity right after calling
     * this.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(ShowScoreDecimalActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Builds the screen entirely from GameSession. mode is compared with equals, so it must not be
     * null; it starts as an empty string.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        binding = ShowScoreDecimalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        progressStore = new ProgressStore(this);
        loadInterstitialAd();
        backSound = MediaPlayer.create(ShowScoreDecimalActivity.this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(this::onBackClicked);
        if (GameSession.mode.equals("BestScoreActivity")) {
            // Correct answers minus wrong ones: 12 correct and 3 wrong give 9. The result can be
            // negative.
            score = GameSession.correctCount-GameSession.wrongCount;
            // There are three outcomes against the stored best. A higher score saves the new
            // record; an equal score reports a match; a lower score shows both values. For
            // example, with 7 stored a score of 9 is saved, and with 9 stored a score of 9 takes
            // the middle branch.
            if (progressStore.getBestDivideScore() < score) {
                progressStore.setBestDivideScore(score);
                binding.bestScoreText.setText("Great..!\nNew Best Record \n Your Best Score One Minutes is = "+score);
            }
            else if (progressStore.getBestDivideScore() ==score) {
                binding.bestScoreText.setText("So Close..!\nLevel To Best Score \n Your Best Score One Minutes is = "+score);
            }
            else
            {
                binding.bestScoreText.setText("Ohh !\n Your Best Score One Minutes is = "+ progressStore.getBestDivideScore()+ "\nYour Score= "+score);
            }
            binding.bestScoreLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // Other modes hide the record panel and show only the correct and wrong counts.
            binding.bestScoreLayout.setVisibility(View.GONE);
        }
        binding.shareLayout.setOnClickListener(this ::shareApp);
        binding.rateUsLayout.setOnClickListener(this ::onRateClicked);
        binding.exit.setOnClickListener(this ::onHomeClicked);
        binding.correctScore.setText("Correct = "+GameSession.correctCount);
        binding.wrongScore.setText("Wrong  = "+GameSession.wrongCount);
        binding.restart.setOnClickListener(this::openGameMode);
        binding.checkList.setOnClickListener(this::onScoreListClicked);

    }
    /**
     * Releases the player created by the last onResume and clears the reference, so the null
     * checks in onPause see that it is gone.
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
     * When leaving the screen, stops the music if it is playing. onResume replaces the player with
     * a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    /**
     * Creates a new looping player on every resume. MediaPlayer.create returns null when the
     * resource cannot be loaded, and in that case no music plays.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(ShowScoreDecimalActivity.this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
