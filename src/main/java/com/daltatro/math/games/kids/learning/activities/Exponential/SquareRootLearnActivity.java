/*
 * Shows children a table of square roots: ten numbered buttons each pick a block of five
 * consecutive integers, and the table lists the square of each integer after a root sign, with the
 * integer as the answer. onCreate inflates the view binding, fills the first block, starts loading
 * a banner and an interstitial ad, and wires the buttons. Every range button calls showRange,
 * which rewrites the five rows and moves the highlight. The interstitial is kept in a field that
 * the load callback fills and the back button uses before it closes the screen. Looping music is
 * created on each resume, stopped on pause, and released with the click sound on destroy.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.SquareRootLearnBinding;

public class SquareRootLearnActivity extends AppCompatActivity {
    /**
     * View binding for the inflated layout, assigned in onCreate before any other method reads it,
     * so showRange, loadBannerAd and every click handler depend on onCreate having run first.
     */
    SquareRootLearnBinding binding;
    /**
     * Looping music player that stays null until the first onResume, and can stay null if
     * MediaPlayer.create fails, which is why every use is null-checked.
     */
    MediaPlayer backgroundMusic;
    /**
     * Click sound created once in onCreate and reused for every back press; it is null if creation
     * failed and is set back to null after release in onDestroy.
     */
    MediaPlayer backButtonSound;
    /**
     * Most recently loaded interstitial, or null while none has loaded or after a failed load;
     * only the load callback assigns it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Plays the click sound, shows a loaded interstitial through showInterstitialAd, then finishes
     * the activity, so a new ad load is already requested before finish runs.
     */
    private void onBackButtonClick(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        finish();
    }

    /**
     * Each range handler passes the first integer of its block and its button number; block n
     * starts at 5·(n−1)+1, so button 4 gives start 16 and rows for 16 to 20, whose squares run
     * from 256 to 400.
     */
    private void onRange1Click(View view) {
        showRange(1,1);
    }
    private void onRange2Click(View view) {
        showRange(6,2);
    }
    private void onRange3Click(View view) {
        showRange(11,3);
    }
    private void onRange4Click(View view) {
        showRange(16,4);
    }
    private void onRange5Click(View view) {
        showRange(21,5);
    }
    private void onRange6Click(View view) {
        showRange(26,6);
    }
    private void onRange7Click(View view) {
        showRange(31,7);
    }
    private void onRange8Click(View view) {
        showRange(36,8);
    }
    private void onRange9Click(View view) {
        showRange(41,9);
    }
    private void onRange10Click(View view) {
        showRange(46,10);
    }

    /**
     * Starts SDK initialization with a listener that does nothing, then loads the banner at once
     * without waiting for initialization to complete. It reads binding, so it must run after
     * setContentView.
     */
    private void loadBannerAd(){

        // Load an ad into the AdMob banner view.
        AdView mAdView=binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A default request with no extra options is built and handed straight to the banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests a new interstitial with the unit id from the string resource intertitial_ads_id;
     * the result arrives later through the callback, which is the only place interstitialAd is
     * assigned.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the error is logged and the field is cleared, so the next
                // showInterstitialAd call takes its not-ready branch.
                Log.d(TAG, loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The loaded ad is only stored here; it is shown later, when the back button is
                // pressed.
                interstitialAd = ad;
                Log.i(TAG, "onAdLoaded");
            }
        });

    }
    /**
     * Shows the stored ad if one has loaded, otherwise only logs; either way a new load is then
     * started. A back press before the first load completes therefore closes the screen with no
     * ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // The new load replaces interstitialAd only when its callback runs, so until then the
        // field still holds whatever it held before.
        loadInterstitialAd();
    }

    // Shows the square roots of start..start+4 and highlights the button of the chosen range.
    @SuppressLint("SetTextI18n")
    private void showRange(int start,int range){
        // The heading is set on every call, so it reads the same for all ten ranges.
        binding.tableOf.setText("Square roots");
        // The loop runs i from 0 to 4, and each pass fills only row i+1 with the number start+i:
        // its square after a root sign, and the number itself as the answer. For start 11 the rows
        // read √121 = 11, √144 = 12, √169 = 13, √196 = 14 and √225 = 15.
        for(int i=0;i<5;i++){
            if(i==0){
                // Math.pow returns a double; casting it to int is exact here because the largest
                // square shown is 50² = 2500 (start 46, last row), a small whole number that a
                // double holds exactly.
                int square= (int) Math.pow(start,2);
                binding.digit1Q1.setText("\u221A"+square);
                // Appending an empty string converts the int answer to text for setText.
                binding.answer1.setText(start+"");
            }
            if(i==1){
                int square= (int) Math.pow(start+1,2);
                binding.digit1Q2.setText("\u221A"+square);
                binding.answer2.setText((start+1)+"");
            }
            if(i==2){
                int square= (int) Math.pow(start+2,2);
                binding.digit1Q3.setText("\u221A"+square);
                binding.answer3.setText((start+2)+"");
            }
            if(i==3){
                int square= (int) Math.pow(start+3,2);
                binding.digit1Q4.setText("\u221A"+square);
                binding.answer4.setText((start+3)+"");
            }
            // The fifth row uses offset 4; for start 1 it shows √25 with answer 5, which closes
            // the first block.
            if(i==4){
                int square= (int) Math.pow(start+4,2);
                binding.digit1Q5.setText("\u221A"+square);
                binding.answer5.setText((start+4)+"");
            }

        }
        // In each branch, exactly one of the ten buttons gets selected_button_back and the other
        // nine get button_back, so the earlier highlight is always cleared. A range value outside
        // 1 to 10 matches no branch and leaves every background as it was.
        if(range==1){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        }else if(range==2){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        }else if(range==3){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        }else if(range==4){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        }else if(range==5){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        } else if(range==6){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        } else if(range==7){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        } else if(range==8){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        } else if(range==9){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
        } else if(range==10){
            binding.oneText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.twoText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.threeText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fourText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.fiveText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sixText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.sevenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.eightText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.nineText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.button_back));
            binding.tenText.setBackground(ContextCompat.getDrawable(SquareRootLearnActivity.this,R.drawable.selected_button_back));
        }


    }

    /**
     * Order matters here: the binding is inflated and set as the content view before loadBannerAd
     * and showRange touch its views, and the first table is filled before any button can be
     * pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=SquareRootLearnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadBannerAd();
        // The screen opens on the first block, 1 to 5, with button one highlighted, so the table
        // is never blank at start.
        showRange(1,1);
        // The first interstitial load starts here, so an ad may already be ready by the time the
        // back button is pressed.
        loadInterstitialAd();
        // MediaPlayer.create returns null if the sound can't be prepared, and onBackButtonClick
        // checks for that.
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Method references bind each button to its handler; no handler reads its View argument.
        binding.backBtn.setOnClickListener(this::onBackButtonClick);

        // The ten buttons map one to one onto ranges 1 to 10, matching the highlight branches in
        // showRange.
        binding.oneText.setOnClickListener(this::onRange1Click);
        binding.twoText.setOnClickListener(this::onRange2Click);
        binding.threeText.setOnClickListener(this::onRange3Click);
        binding.fourText.setOnClickListener(this::onRange4Click);
        binding.fiveText.setOnClickListener(this::onRange5Click);
        binding.sixText.setOnClickListener(this::onRange6Click);
        binding.sevenText.setOnClickListener(this::onRange7Click);
        binding.eightText.setOnClickListener(this::onRange8Click);
        binding.nineText.setOnClickListener(this::onRange9Click);
        binding.tenText.setOnClickListener(this::onRange10Click);
    }
    @Override
    protected void onDestroy() {
        // Both players are released and set to null; the null checks cover a player that was never
        // created or whose creation failed, such as backgroundMusic when onResume never ran.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Only a player that is actually playing is stopped. onResume releases it and creates a
        // new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier player, including one that onPause stopped, is released instead of
        // restarted, and a new one is created, so the music starts again from the beginning each
        // time the screen resumes.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        // MediaPlayer.create returns null on failure; in that case the screen runs without music,
        // and onPause and onDestroy skip it through their own null checks.
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }
}
