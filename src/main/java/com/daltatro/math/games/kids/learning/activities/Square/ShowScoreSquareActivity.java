/*
 * Shows the result of a finished square round, driven by the static values the previous screen
 * left in SquareScoreStore. The mode string decides whether the best-score block appears, which
 * screen Play Again opens, and which list and adapter the score-list dialog uses. In best-score
 * mode it compares correct minus wrong with the best kept by ProgressStore and saves it when
 * higher. The other buttons share the app, open its store page, or leave, showing an interstitial
 * when one has loaded.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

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
import com.daltatro.math.games.kids.learning.binding.ShowScoreSquareBinding;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Square.adapters.ShowAnswerAdapter;
import com.daltatro.math.games.kids.learning.activities.Square.adapters.ShowResultAdapter;
import com.daltatro.math.games.kids.learning.activities.Square.adapters.ShowSquareAdapter;

public class ShowScoreSquareActivity extends AppCompatActivity {
    ShowScoreSquareBinding binding;
    /**
     * Correct total minus wrong total; only computed in best-score mode.
     */
    int scoreDifference = 0;
    ProgressStore bestScoreStore;
    MediaPlayer bgMusic;
    MediaPlayer backSound;
    private InterstitialAd interstitialAd;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShowScoreSquareBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        loadBannerAd();
        // Created before the best-score check below, which reads the stored best and may write it.
        bestScoreStore = new ProgressStore(ShowScoreSquareActivity.this);
        loadInterstitialAd();

        backSound = MediaPlayer.create(ShowScoreSquareActivity.this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);

        // Example: 12 correct and 3 wrong give 9. A stored best of 7 is replaced by 9 with the
        // new-record text, a stored 9 gives the tie text, and a stored 11 shows both 11 and 9.
        if (SquareScoreStore.mode.equals("BestScoreActivity")) {
            binding.bestScoreLayout.setVisibility(View.VISIBLE);
            scoreDifference = SquareScoreStore.correctTotal-SquareScoreStore.wrongTotal;
            if(bestScoreStore.getBestSquareScore()<scoreDifference){
                bestScoreStore.setBestSquareScore(scoreDifference);
                binding.bestScore.setText("Great..!\nNew Best Record" +
                        " \n Your Best Score One Minutes is = "+scoreDifference);
            }else if(bestScoreStore.getBestSquareScore()==scoreDifference){
                binding.bestScore.setText("So Close..!\nLevel To Best Score " +
                        "\n Your Best Score One Minutes is = "+scoreDifference);
            }else{
                binding.bestScore.setText("Ohh !" +
                        "\n Your Best Score One Minutes is = " + bestScoreStore.getBestSquareScore() + "" +
                        "\nYour Score= " + scoreDifference);
            }
        } else {
            binding.bestScoreLayout.setVisibility(View.GONE);
        }

        binding.shareLayout.setOnClickListener(this::shareApp);
        binding.rateUsLayout.setOnClickListener(this::onRateClicked);
        binding.exit.setOnClickListener(this::onHomeClicked);
        // The totals are shown in every mode, including when the best-score block is hidden.
        binding.correctScore.setText("Correct = "+ SquareScoreStore.correctTotal);
        binding.wrongScore.setText("Wrong  = "+ SquareScoreStore.wrongTotal);
        binding.restart.setOnClickListener(this::onPlayAgainClicked);
        binding.checkList.setOnClickListener(this::onScoreListClicked);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bgMusic != null) {
            bgMusic.release();
            bgMusic = null;
        }
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same stop handling as the quiz screen, and a new player is created on every resume.
        if (bgMusic != null && bgMusic.isPlaying()) {
            bgMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bgMusic != null) {
            bgMusic.release();
        }
        bgMusic = MediaPlayer.create(ShowScoreSquareActivity.this, R.raw.background_music_new);
        if (bgMusic != null) {
            bgMusic.setLooping(true);
            bgMusic.start();
        }
    }

    private void onScoreListClicked(View view) {
        showScoreList();
    }

    /**
     * Plays the back sound, shows an interstitial if one has loaded, and closes this screen.
     */
    private void onBackClicked(View view) {
        if (backSound != null)
            backSound.start();
        showInterstitialAd();
        finish();
    }

    /**
     * Opens the activity for the mode that produced this result and closes this screen; an
     * interstitial is shown first only for practice, true/false and quiz modes. A mode matching
     * none of the branches leaves intent null, so the tap does nothing.
     */
    private void onPlayAgainClicked(View view) {
        Intent intent = null;

        if (SquareScoreStore.mode.equals("Practice")) {
            showInterstitialAd();
            intent = new Intent(ShowScoreSquareActivity.this, SquarePracticeActivity.class);
        } else if (SquareScoreStore.mode.equals("TrueFalse")) {
            showInterstitialAd();
            intent = new Intent(ShowScoreSquareActivity.this, TrueFalseSquareActivity.class);
        } else if (SquareScoreStore.mode.equals("TrueFalseWithTime")) {
            intent = new Intent(ShowScoreSquareActivity.this, PlayWithTimeSquareActivity.class);
        } else if (SquareScoreStore.mode.equals("BestScoreActivity")) {
            intent = new Intent(ShowScoreSquareActivity.this, BestScoreWithTimeSquareActivity.class);
        }else if (SquareScoreStore.mode.equals("QuizActivity")) {
            showInterstitialAd();
            intent = new Intent(ShowScoreSquareActivity.this, QuizSquareActivity.class);
        }

        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    private void onHomeClicked(View view) {
        showInterstitialAd();
        finish();
    }

    private void onRateClicked(View view) {
        rateApp();
    }

    /**
     * Sends a plain-text recommendation carrying the app's store address through a chooser; any
     * exception while building or starting it is caught and ignored, leaving the screen as it is.
     */
    private void shareApp(View view) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareText = "\nLet me recommend you this application\n\n";
            shareText = shareText + "https://play.google.com/store/apps/details?id=" + "com.daltatro.math.games.kids.learning" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Tries the store app's market scheme first, with flags that open it as a separate document
     * task kept out of history; if no activity handles it, the store's web page is opened instead.
     */
    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * The banner request is sent without waiting for MobileAds initialization to finish.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The loaded ad arrives later through the callbacks; until then showInterstitialAd finds the
     * field null and only logs.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        ShowScoreSquareActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }

    /**
     * Lists the finished round's answers in a full-screen dialog. Practice and best-score modes
     * both show squareAnswers through ShowResultAdapter, the two true/false modes show
     * trueFalseAnswers, and quiz mode shows squareRecords; any other mode leaves the list without
     * an adapter.
     */
    private void showScoreList() {
        Dialog dialog = new Dialog(ShowScoreSquareActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.alert_score_show);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeImg = dialog.findViewById(R.id.close_alert_show_score);
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView_alert_show_score);

        closeImg.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ShowScoreSquareActivity.this, RecyclerView.VERTICAL, false));
        RecyclerView.Adapter adapter = null;
        if (SquareScoreStore.mode.equals("Practice")) {
            adapter = new ShowResultAdapter(SquareScoreStore.squareAnswers,this);
            recyclerView.setAdapter(adapter);
        } else if (SquareScoreStore.mode.equals("TrueFalse") || SquareScoreStore.mode.equals("TrueFalseWithTime")) {
            adapter = new ShowAnswerAdapter(SquareScoreStore.trueFalseAnswers, this);
            recyclerView.setAdapter(adapter);
        } else if (SquareScoreStore.mode.equals("BestScoreActivity")) {
            adapter = new ShowResultAdapter(SquareScoreStore.squareAnswers, this);
            recyclerView.setAdapter(adapter);
        }else if (SquareScoreStore.mode.equals("QuizActivity")) {
            adapter = new ShowSquareAdapter(SquareScoreStore.squareRecords, this);
            recyclerView.setAdapter(adapter);
        }
        dialog.show();
    }
    /**
     * After each attempt to show, a new load is started so a later call can show a fresh ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(ShowScoreSquareActivity.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

}
