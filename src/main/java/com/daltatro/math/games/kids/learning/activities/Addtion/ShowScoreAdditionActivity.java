/*
 * Shows the results of a finished addition game, reading everything from GameState's static fields
 * set by the game that just ran. GameState.mode decides whether the best-score panel appears,
 * which activity Play Again restarts, and which adapter and stored list the details dialog uses.
 * In best-score mode the score is correct minus wrong, and it is compared with and saved through
 * ProgressStore. Interstitials are loaded on creation and reloaded after each show, and the
 * background music follows the resume and pause lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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
import com.daltatro.math.games.kids.learning.binding.ShowScoreAdditionBinding;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.AdditionScoreAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.ResultAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.ScoreAdapter;

public class ShowScoreAdditionActivity extends AppCompatActivity {
    ShowScoreAdditionBinding binding;
    int currentScore = 0;
    MediaPlayer backButtonSound,backgroundMusic;
    ProgressStore bestScoreStore;
    private InterstitialAd interstitialAd;

    /**
     * Tries the store app's market: link first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and the same page opens as a web link. NO_HISTORY keeps the store
     * page out of the back stack.
     */
    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        goToMarket.addFlags(flags);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Plays the preloaded sound, shows an interstitial if one is ready, then closes this screen.
     */
    private void onBackButtonClicked(View view){
        if (backButtonSound != null) {
            backButtonSound.start(); // استخدام الصوت المُعدّ مسبقًا
        }
        showInterstitialAd();
        finish();
    }
    /**
     * Shares a plain-text recommendation with a store link through a chooser. Any exception is
     * dropped, so a failure leaves the screen unchanged.
     */
    private void onShareClicked (View view){
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String shareText = "\n" + "Let me recommend you this application" + "\n\n";
            shareText += "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" + "\n\n";
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }
    private void onRateClicked (View view){
        openMarketPage();
    }
    /**
     * Shows an interstitial if one is ready and closes this screen without starting another
     * activity.
     */
    private void onHomeClicked (View view){
        showInterstitialAd();
        finish();
    }
    /**
     * Restarts the game named by GameState.mode and closes this screen. The two timed modes skip
     * the interstitial, and a mode that matches no branch leaves the button with no effect.
     */
    private void onPlayAgainClicked (View view){
        if (GameState.mode.equals("Practice")) {
            showInterstitialAd();
            Intent intent = new Intent(this, AdditionPractice.class);
            startActivity(intent);
            finish();
        } else if (GameState.mode.equals("TrueFalse")) {
            showInterstitialAd();
            Intent intent = new Intent(this, TrueFalseAdditionActivity.class);
            startActivity(intent);
            finish();
        } else if (GameState.mode.equals("TrueFalseWithTime")) {

            Intent intent = new Intent(this, PlayWithTimeAddtionActivity.class);
            startActivity(intent);
            finish();
        } else if (GameState.mode.equals("BestScoreActivity")) {

            Intent intent = new Intent(this, BestScoreWithTimeAdditionActivity.class);
            startActivity(intent);
            finish();
        } else if (GameState.mode.equals("QuizActivity")) {
            showInterstitialAd();
            Intent intent = new Intent(this, QuizAdditionActivity.class);
            startActivity(intent);
            finish();
        }
    }
    private void onScoreDetailsClicked (View view){
        showScoreDialog();
    }
    private void loadBannerAd() {
        // Initialize the Mobile Ads SDK
        AdView adView = binding.adView;
        MobileAds.initialize(ShowScoreAdditionActivity.this, initializationStatus -> {
        });
        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad.
        adView.loadAd(adRequest);

    }

    /**
     * The load callback stores the ad or clears the field, so showInterstitialAd only shows an ad
     * that has finished loading.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                ShowScoreAdditionActivity.this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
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
                }
        );
    }
    /**
     * Fills a full-screen dialog's list from the store that matches the mode: scoreItems for
     * Practice and best-score, answers for both true/false modes, and memoryItems (the quiz
     * history) for QuizActivity. Any other mode leaves the list without an adapter, so it shows
     * nothing.
     */
    private void showScoreDialog(){
        final Dialog dialog = new Dialog(ShowScoreAdditionActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView close_alert = dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_alert_show_score);

        close_alert.setOnClickListener(v -> {

            dialog.cancel();
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ShowScoreAdditionActivity.this, LinearLayoutManager.VERTICAL,false));
        if (GameState.mode.equals("Practice")){
            ScoreAdapter scoreAdapter = new ScoreAdapter(GameState.scoreItems,ShowScoreAdditionActivity.this);
            recyclerView.setAdapter(scoreAdapter);
        } else if (GameState.mode.equals("TrueFalse") || GameState.mode.equals("TrueFalseWithTime")) {
            ResultAdapter resultAdapter = new ResultAdapter(GameState.answers,ShowScoreAdditionActivity.this);
            recyclerView.setAdapter(resultAdapter);
        }
        else if (GameState.mode.equals("BestScoreActivity")) {
            ScoreAdapter scoreAdapter = new ScoreAdapter(GameState.scoreItems,ShowScoreAdditionActivity.this);
            recyclerView.setAdapter(scoreAdapter);
        }
        else if (GameState.mode.equals("QuizActivity")) {
            AdditionScoreAdapter additionScoreAdapter= new AdditionScoreAdapter(GameState.memoryItems,ShowScoreAdditionActivity.this);
            recyclerView.setAdapter(additionScoreAdapter);
        }
        dialog.show();
    }
    /**
     * Shows a loaded interstitial if there is one, then always requests the next one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(ShowScoreAdditionActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd(); // إعادة تحميل الإعلان

    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShowScoreAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();
        // Created before the best-score branch below, which reads and writes the stored record
        // through it.
        bestScoreStore = new ProgressStore(this);
        loadInterstitialAd();

// تحميل الصوت الخاص بزر الرجوع مرة واحدة
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::onBackButtonClicked);
        if (GameState.mode.equals("BestScoreActivity")) {
            binding.bestScoreLayout.setVisibility(View.VISIBLE);
            // The score is correct minus wrong and can be negative. Example: 15 correct and 3
            // wrong give 12. A stored best of 10 is replaced and "New Best Record" is shown, a
            // stored 12 shows the tie text, and a stored 14 shows both 14 and 12.
            currentScore = GameState.correctTotal - GameState.wrongTotal;
            if (bestScoreStore.getBestAdditionScore() < currentScore) {
                bestScoreStore.setBestAdditionScore(currentScore);
                binding.bestScore.setText("Great..!" + "\n"+ "New Best Record" +" \n Your Best Score One Minutes is = " + currentScore);
            } else if (bestScoreStore.getBestAdditionScore() == currentScore) {
                binding.bestScore.setText("So Close..!" + "\n"+ "Level To Best Score" +" \n Your Best Score One Minutes is = " + currentScore);
            } else {
                binding.bestScore.setText("Ohh !" + "\n" +" Your Best Score One Minutes is = " + bestScoreStore.getBestAdditionScore() + "\nYour Score= " + currentScore);
            }
        } else {
            binding.bestScoreLayout.setVisibility(View.GONE);
        }

        binding.shareLayout.setOnClickListener(this::onShareClicked);
        binding.rateUsLayout.setOnClickListener(this::onRateClicked);
        binding.exit.setOnClickListener(this::onHomeClicked);
        // The totals come straight from GameState, as written by the game that opened this screen.
        binding.correctScore.setText("Correct = " + GameState.correctTotal);
        binding.wrongScore.setText("Wrong  = " + GameState.wrongTotal);
        binding.restart.setOnClickListener(this::onPlayAgainClicked);
        binding.checkList.setOnClickListener(this::onScoreDetailsClicked);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players and clears the fields.
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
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
        // Creates and starts a fresh looping player each time the screen resumes; create returns
        // null on failure, which the check covers. Any earlier player is released first.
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
