/*
 * Shows the result of a finished square-root round from values another screen left in GameResults:
 * correct and wrong counts, answer lists and a mode string. The mode decides whether the timed
 * best-score panel appears, which adapter fills the answer-list dialog, and which game screen the
 * replay button opens. Best scores are kept in ProgressStore, and the screen also offers sharing,
 * store rating and interstitial ads on leaving.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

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
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.AnswerScoreAdapter;
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.SquareRootResultAdapter;
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.TrueFalseScoreAdapter;
import com.daltatro.math.games.kids.learning.binding.ShowScoreSquareRootBinding;

public class ShowScoreSquareRootActivity extends AppCompatActivity {
    /**
     * Correct minus wrong; computed only in best-score mode.
     */
    int score = 0;
    ProgressStore bestScoreStore;
    //Media View for play back sound and correct and wrong answer sound
    MediaPlayer backgroundMusic,backButtonSound;
    //Interstitial ad
    private InterstitialAd interstitialAd;
    ShowScoreSquareRootBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowScoreSquareRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //Load Banner Ad
        loadBannerAd();
        // Created before the mode check below, which reads and writes the stored best.
        bestScoreStore = new ProgressStore(this);
        loadInterstitialAd();
        backButtonSound=MediaPlayer.create(this,R.raw.back_button_sound);
        binding.backButton.setOnClickListener(view -> onBackButtonClick(view));

        // Example: 12 correct and 3 wrong give 9. A stored best of 7 is replaced and reported as a
        // new record, a stored 9 gives the tie message, and a stored 11 is kept and shown next to
        // 9.
        if (GameResults.mode.equals("BestScoreActivity")) {
            binding.bestScoreLayout.setVisibility(View.VISIBLE);
            score = GameResults.correctCount - GameResults.wrongCount;
            // The best is saved only when the new score is strictly greater, so a tie leaves the
            // store untouched.
            if (bestScoreStore.getBestSquareRootScore() < score) {
                bestScoreStore.setBestSquareRootScore(score);
                binding.bestScore.setText("Great..!\nNew Best Record \n Your Best Score One Minutes is = "+score);
            } else if (bestScoreStore.getBestSquareRootScore() == score) {
                binding.bestScore.setText("So Close..!\nLevel To Best Score \n Your Best Score One Minutes is = "+score);
            } else
                binding.bestScore.setText("Ohh !\n Your Best Score One Minutes is = " + bestScoreStore.getBestSquareRootScore() + "\nYour Score= " + score);
        } else {
            // Other modes hide the panel and show only the counts.
            binding.bestScoreLayout.setVisibility(View.GONE);
        }
        binding.shareLayout.setOnClickListener(view -> onShareClick(view));
        binding.rateUsLayout.setOnClickListener(v -> onRateClick(v));
        binding.exit.setOnClickListener(view -> onHomeClick(view));
        binding.correctScore.setText("Correct = "+GameResults.correctCount);
        binding.wrongScore.setText("Wrong  = "+GameResults.wrongCount);
        binding.restart.setOnClickListener(view -> onPlayAgainClick(view));
        binding.checkList.setOnClickListener(view -> onShowListClick(view));
    }

    private void  onBackButtonClick (View v){
        // Same exit path as the home button, apart from the click sound.
        if (backButtonSound!=null) backButtonSound.start();
        showInterstitialAd();
        finish();
    }
    private void onShareClick(View v){
        // Builds a plain-text send intent with the app's store page link and lets the user pick a
        // target through a chooser; any failure is caught and ignored, so the screen stays as it
        // is.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
        }
    }
    private void onRateClick(View v) {
        openStoreRating();
    }

    private void onHomeClick(View v){
        showInterstitialAd();
        finish();
    }

    private void onPlayAgainClick(View v){
        Intent intent;
        // Practice, TrueFalse and QuizActivity show an interstitial before relaunching, the two
        // timed modes relaunch without one, and an unrecognized mode makes the button do nothing.
        if (GameResults.mode.equals("Practice")){
            showInterstitialAd();
            intent = new Intent(this, SquareRootPracticeActivity.class);
        }else if (GameResults.mode.equals("TrueFalse")){
            showInterstitialAd();
            intent=new Intent(this,TrueFalseSquareRootActivity.class);
        }else if (GameResults.mode.equals("TrueFalseWithTime")) {
            intent = new Intent(this, PlayWithTimeSquareRootActivity.class);
        }else if (GameResults.mode.equals("BestScoreActivity")) {
            intent = new Intent(this, BestScoreWithTimeSquareRootActivity.class);
        }else if (GameResults.mode.equals("QuizActivity")){
            showInterstitialAd();
            intent = new Intent(this, QuizSquareRootActivity.class);
        }else return;
        startActivity(intent);
        // Finishing means the back key in the new round does not return to this screen.
        finish();
    }

    private void onShowListClick(View v){
        showScoreDialog();
    }
    private void loadBannerAd() {
        // Create an ad request.
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {});
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);

    }
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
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
    private  void showScoreDialog(){
        // Full-screen list of this round's answers; with cancelable turned off the back key does
        // not close it, so the close icon dismisses it.
        Dialog dialog=new Dialog(this,android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        RecyclerView recyclerView;
        ImageView closeAlert=dialog.findViewById(R.id.close_alert_show_score);
        recyclerView=dialog.findViewById(R.id.recyclerView_alert_show_score);
        closeAlert.setOnClickListener(view ->{
            dialog.cancel();
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Practice and BestScoreActivity both use AnswerScoreAdapter over answerItems, both
        // TrueFalse modes share trueFalseItems, and the quiz uses quizAnswers; any other mode
        // leaves the list without an adapter, so it stays empty.
        if (GameResults.mode.equals("Practice")){
            AnswerScoreAdapter answerScoreAdapter=new AnswerScoreAdapter(GameResults.answerItems,this);
            recyclerView.setAdapter(answerScoreAdapter);
        }else if (GameResults.mode.equals("TrueFalse")||GameResults.mode.equals("TrueFalseWithTime")){
            TrueFalseScoreAdapter trueFalseScoreAdapter= new TrueFalseScoreAdapter(GameResults.trueFalseItems,this);
            recyclerView.setAdapter(trueFalseScoreAdapter);
        }else if (GameResults.mode.equals("BestScoreActivity")){
            AnswerScoreAdapter answerScoreAdapter= new AnswerScoreAdapter(GameResults.answerItems,this);
            recyclerView.setAdapter(answerScoreAdapter);
        }else if (GameResults.mode.equals("QuizActivity")) {
            SquareRootResultAdapter squareRootResultAdapter= new SquareRootResultAdapter(GameResults.quizAnswers,this);
            recyclerView.setAdapter(squareRootResultAdapter);
        }


        dialog.show();
    }

    private void showInterstitialAd() {
        // Shows a loaded ad if there is one and in every case requests the next, so a later exit
        // may find one ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }
    private void openStoreRating() {
        // The market: scheme opens the store app directly; the flags keep it out of this screen's
        // history and open it as a separate document task.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        goToMarketIntent.addFlags(flags);
        try {
            startActivity(goToMarketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // backButtonSound is created in onCreate and backgroundMusic only in onResume, so each is
        // null-checked before release.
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
        // The player is only stopped; onResume frees it and creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Created again on every resume; the previous player is freed first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null if the track cannot be prepared, and in that case the
        // screen stays silent.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
