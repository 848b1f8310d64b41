/*
 * Shows the result of a finished subtraction game using the static fields in SubtractionResults
 * that the game screen filled before opening it. The mode string decides which screen Play Again
 * starts, which list the review dialog shows, and whether the one-minute best-score block appears.
 * In that mode the score is checked against the value kept by ProgressStore and saved when it is
 * higher. Leaving the screen tries to show an interstitial and begins loading the next one.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static android.content.ContentValues.TAG;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.ShowScoreSubtractionBinding;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Subtraction.adapters.SubtractionAnswerAdapter;
import com.daltatro.math.games.kids.learning.activities.Subtraction.adapters.SubtractionReviewAdapter;
import com.daltatro.math.games.kids.learning.activities.Subtraction.adapters.SubtractionScoreAdapter;

public class ShowScoreSubtractionActivity extends androidx.appcompat.app.AppCompatActivity {

    ShowScoreSubtractionBinding binding;
    private InterstitialAd interstitialAd;
    MediaPlayer backgroundMusic;
    MediaPlayer backButtonSound;

    /**
     * Persistent store for the best one-minute score; it is read and written only when the mode is
     * "BestScoreActivity".
     */
    ProgressStore bestScoreStore;
    int currentScore = 0;

    /**
     * Closes the result screen after trying to show an interstitial; no game is restarted.
     */
    private void onBackClicked(View view){
        if (backButtonSound != null) {
            backButtonSound.start();
        }

        showInterstitialAd();
        finish();
    }
    /**
     * Opens the system share chooser with a plain-text recommendation that includes the store
     * link. Any exception from building or starting the chooser is ignored, so the screen stays as
     * it was.
     */
    private void shareApp(View view){

        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch(Exception e) {
        }

    }
    private void rateApp(View view){
        openStorePage();
    }
    private void onHomeClicked(View v){
        showInterstitialAd();
        finish();
    }
    /**
     * Starts the game screen that matches the mode. Practice, TrueFalse and QuizActivity try to
     * show an interstitial first, but the two timed modes do not. An unknown mode returns without
     * leaving the screen.
     */
    private void onPlayAgainClicked(View view){
        Intent intent = null;

        if (SubtractionResults.mode.equals("Practice"))
        {
            showInterstitialAd();
            intent = new Intent(ShowScoreSubtractionActivity.this, PracticeSubstration.class);
        }
        else if(SubtractionResults.mode.equals("TrueFalse"))
        {
            showInterstitialAd();
            intent = new Intent(ShowScoreSubtractionActivity.this, TrueFalseSubtractionActivity.class);
        }

        else if(SubtractionResults.mode.equals("TrueFalseWithTime"))
        {
            intent = new Intent(ShowScoreSubtractionActivity.this, PlayWithTimeSubtractionActivity.class);
        }
        else if(SubtractionResults.mode.equals("BestScoreActivity"))
        {
            intent = new Intent(ShowScoreSubtractionActivity.this, BestScoreWithTimeSubtractionActivity.class);
        }
        else if(SubtractionResults.mode.equals("QuizActivity"))
        {
            showInterstitialAd();
            intent = new Intent(ShowScoreSubtractionActivity.this, QuizSubtractionActivity.class);
        }
        else
            return;


        startActivity(intent);
        finish();

    }
    private void onScoreClicked(View view){
        showScoreDialog();

    }
    /**
     * Tries the store app's own link scheme first; if no activity can handle it, the same page
     * opens as a web link.
     */
    private void openStorePage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }
    private void loadBannerAd(){
        final AdView adView = binding.adView;
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener()
                {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus)
                    {

                    }
                });

        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    private void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                }
        );


    }
    /**
     * Shows a full-screen list that reviews the finished game; the adapter and source list depend
     * on the mode. If no mode matches, the list stays empty.
     */
    private void showScoreDialog(){

        final Dialog dialog = new Dialog(this,android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        ImageView close = dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_alert_show_score);

        close.setOnClickListener((View view)->{
            dialog.cancel();
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Practice and the best-score mode list the scores, the true/false modes list the answers,
        // and the quiz lists the review cards it recorded.
        if (SubtractionResults.mode.equals("Practice")) {

            SubtractionScoreAdapter scoreAdapter = new SubtractionScoreAdapter(SubtractionResults.scores, this);
            recyclerView.setAdapter(scoreAdapter);
        }
        else if(SubtractionResults.mode.equals("TrueFalse") || SubtractionResults.mode.equals("TrueFalseWithTime")) {

            SubtractionAnswerAdapter answerAdapter = new SubtractionAnswerAdapter(SubtractionResults.answers, this);
            recyclerView.setAdapter(answerAdapter);
        }
        else if(SubtractionResults.mode.equals("BestScoreActivity")){

            SubtractionScoreAdapter scoreAdapter = new SubtractionScoreAdapter(SubtractionResults.scores, this);
            recyclerView.setAdapter(scoreAdapter);
        }
        else if(SubtractionResults.mode.equals("QuizActivity")){

            SubtractionReviewAdapter reviewAdapter = new SubtractionReviewAdapter(SubtractionResults.cards, this);
            recyclerView.setAdapter(reviewAdapter);
        }

        dialog.show();

    }
    /**
     * Shows the loaded ad if there is one, and always requests a new one so the next exit can show
     * it.
     */
    private void showInterstitialAd() {

        if(interstitialAd != null){

            interstitialAd.show(this);

        }
        else{
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowScoreSubtractionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();

        bestScoreStore = new ProgressStore(this);


        loadInterstitialAd();

        //button click effect sounds
        backButtonSound = MediaPlayer.create(ShowScoreSubtractionActivity.this, R.raw.back_button_sound);


        binding.backBtn.setOnClickListener(view -> onBackClicked(view));

        // The best-score block is shown only for the one-minute mode and hidden in every other
        // mode.
        if (SubtractionResults.mode.equals("BestScoreActivity"))
        {
            // Wrong answers cancel out correct ones: 12 correct and 3 wrong give 9, and more wrong
            // than correct gives a negative score.
            currentScore = SubtractionResults.trueCount - SubtractionResults.falseCount;

            // Only a strictly higher score replaces the stored best; a tie or a lower score shows
            // a message and keeps the stored value.
            if (bestScoreStore.getBestSubtractionScore() < currentScore)
            {
                bestScoreStore.setBestSubtractionScoreAgain(currentScore);

                binding.bestScore.setText("Great..!\nNew Best Record \n Your Best Score One Minutes is = " + currentScore);
            }
            else if(bestScoreStore.getBestSubtractionScore() == currentScore)
            {
                binding.bestScore.setText("So Close..!\nLevel To Best Score \n Your Best Score One Minutes is = " + currentScore);
            }
            else
            {
                binding.bestScore.setText("Ohh !\n Your Best Score One Minutes is = " + bestScoreStore.getBestSubtractionScore() + "\nYour Score= " +currentScore);
            }

            binding.bestScoreLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.bestScoreLayout.setVisibility(View.GONE);
        }


        binding.shareLayout.setOnClickListener(view -> shareApp(view));
        binding.rateUsLayout.setOnClickListener(view -> rateApp(view));

        binding.exit.setOnClickListener(view -> onHomeClicked(view));

        // These counts come from the static fields, so they show whatever the last game wrote
        // before opening this screen.
        binding.correctScore.setText("Correct = "+SubtractionResults.trueCount);
        binding.wrongScore.setText("Wrong  = "+SubtractionResults.falseCount);

        binding.restart.setOnClickListener(view -> onPlayAgainClicked(view));
        binding.checkList.setOnClickListener(view ->onScoreClicked(view));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
    }

    /**
     * Stops any playing music when the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * Creates and starts a new looping player each time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Optional: set looping
            backgroundMusic.start();          // Start playing the music
        }
    }
}
