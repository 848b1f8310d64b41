/*
 * Runs a timed memory game that pairs square-root cards with their answers. populateTiles builds
 * six number pairs, shuffles them and starts a six-second countdown; when it ends, showTiles
 * installs a clickable adapter that reports picks back through onSquareSelected. The first and
 * second picks are turned into plain numbers and compared by checkMatch, which reveals matched
 * cards or rebuilds the grid after a mismatch. When all twelve cards are matched, the next button
 * offers a fresh round, and the settings dialog can change the range of numbers used. Banner and
 * interstitial ads and the sound players live alongside this game state on the activity.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.ClickableMemoryAdapter;
import com.daltatro.math.games.kids.learning.activities.Exponential.adapters.SquareRootMemoryAdapter;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.MemoryCard;
import com.daltatro.math.games.kids.learning.binding.MemorySquareRootBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MemorySquareRootActivity extends AppCompatActivity implements ClickableMemoryAdapter.SquareSelectionListener {
    CountDownTimer countDownTimer;
    ArrayList<MemoryCard> tiles = new ArrayList<>();
    ArrayList<MemoryCard> selectedTiles = new ArrayList<>();
    String firstValue = "", secondValue = "";
    /**
     * The index and count fields are shared state between onSquareSelected, checkMatch and
     * showTiles; targetMatches is twelve because each of the six pairs adds two matched cards.
     */
    int firstSelectedIndex, secondSelectedIndex, matchedCount = 0, targetMatches = 12, firstNumber = 0, secondNumber = 0,minRange = 1, maxRange = 15, minSeekValue = 0, maxSeekValue = 20,restoreFirstIndex = -1, restoreSecondIndex = -2;
    MemorySquareRootBinding binding;
    MediaPlayer correctSound, wrongSound, backgroundMusic, backSound;
    private InterstitialAd interstitialAd;

    /**
     * Restarts the timer and rebuilds the board from the current minRange and maxRange, discarding
     * previous cards and selections.
     */
    private void populateTiles(){
       new ArrayList<MemoryCard>();
       startCountdown();
       tiles.clear();
       selectedTiles.clear();
        // Each pass adds two cards, so six passes yield the twelve cards that targetMatches
        // expects and that fill four rows of the three-column grid.
        for (int i = 0; i < 6; i++) {
            Random random = new Random();
            // nextInt(bound) returns 0 to bound-1, so adding minRange gives an inclusive range;
            // with the defaults 1 and 15, nextInt(15) gives 0 to 14 and the result is 1 to 15.
            int root = minRange + random.nextInt((maxRange - minRange) + 1);
            int square = (int)Math.pow(root,2);
            // The root card shows the square as its value, for example 49, while its partner below
            // holds 7.
            tiles.add(new MemoryCard("√", square+"", "invisible"));
            tiles.add(new MemoryCard("", root+"", "invisible"));
            // Shuffling runs only once the last pair has been added, so each card's position is
            // fixed only after all twelve exist.
            if(i == 5){
                shuffleTiles();
            }
        }
    }

    private void onSettingsClicked(View view){
        showSettingsDialog();
    }

    /**
     * The timer is cancelled before finishing so its onFinish does not rebuild the grid after the
     * activity is closed.
     */
    private void onBackClicked(View view){
        if(backSound!=null) backSound.start();
        showInterstitialAd();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        finish();
    }

    /**
     * Clears every selection and score field back to its starting value before repopulating, so a
     * pick left from the previous round cannot be compared against the new cards.
     */
    private void onRestartClicked(View view){
        firstValue = "";
        secondValue = "";
        firstSelectedIndex = -1;
        secondSelectedIndex = -1;
        restoreFirstIndex = -1;
        restoreSecondIndex = -1;
        matchedCount = 0;
        targetMatches = 12;
        firstNumber = 0;
        secondNumber = 0;
        populateTiles();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    /**
     * Settings take effect only while the checkbox is ticked; otherwise the dialog closes and the
     * current range and board stay as they are.
     */
    private void applySettings(CheckBox maxMinAlertCheckBox,Dialog dialog,View view){
        if(maxMinAlertCheckBox.isChecked()){
            minRange = minSeekValue;
            maxRange = maxSeekValue;
            tiles.clear();
            onRestartClicked(view);
        }
        dialog.cancel();
        dialog.dismiss();
    }

    private void initBannerAd(){
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The load is asynchronous: the field stays null until onAdLoaded runs, and a failed load sets
     * it back to null.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

   /**
    * Both numbers were already reduced to roots by onSquareSelected, so a √49 card and a 7 card
    * compare as 7 and 7.
    */
   private void checkMatch(){
        if(firstNumber == secondNumber){
            correctSound.start();
            tiles.get(firstSelectedIndex).setState("visible");
            tiles.get(secondSelectedIndex).setState("visible");
            // Counts cards rather than pairs, which is why the win check compares against 12 and
            // not 6.
            matchedCount = matchedCount+2;
            if(targetMatches == matchedCount){
                binding.nextExam.setVisibility(View.VISIBLE);
            }
        }else{
            wrongSound.start();
            // After a mismatch, the grid is rebuilt 100 ms later, so the wrong sound starts first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTiles();
                }
            }, 100);
        }
   }

    /**
     * Builds a full-screen dialog whose two seek bars choose the new minimum and maximum; their
     * values are stored in minSeekValue and maxSeekValue and applied only by the OK button.
     */
    private void showSettingsDialog(){
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        ImageView closeIcon = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox maxMinAlertCheckBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minimumSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maximumSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minimumTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView maximumTextView = dialog.findViewById(R.id.maximum_textView);
        TextView okAlertTextView = dialog.findViewById(R.id.ok_min_max_alert);
        // The bars start disabled and are enabled only while the checkbox is ticked, matching the
        // check in applySettings.
        minimumSeekBar.setEnabled(false);
        maximumSeekBar.setEnabled(false);
        closeIcon.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });
        maxMinAlertCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minimumSeekBar.setEnabled(isChecked);
                maximumSeekBar.setEnabled(isChecked);
            }
        });
        minimumSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                        minimumTextView.setText(""+progress);
                        minSeekValue = progress;
                        // A minimum that reaches the current maximum is reset to 0; with the
                        // maximum at 20, dragging the minimum to 20 snaps it back to 0.
                        if(progress >= maxSeekValue){
                            minimumSeekBar.setProgress(0);
                            minimumTextView.setText("0");
                        }
                    }
                    public void onStartTrackingTouch(SeekBar seek) {}
                    public void onStopTrackingTouch(SeekBar seek) {}
                });
        maximumSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                        maximumTextView.setText(progress+"");
                        maxSeekValue = progress;
                        // Lowering the maximum to or below the minimum resets the minimum bar
                        // and minSeekValue to 0.
                        if(minSeekValue >= progress){
                            minSeekValue = 0;
                            minimumSeekBar.setProgress(0);
                            minimumTextView.setText("0");
                        }
                    }
                    public void onStartTrackingTouch(SeekBar seek) {}
                    public void onStopTrackingTouch(SeekBar seek) {}
                });

        okAlertTextView.setOnClickListener(view -> applySettings(maxMinAlertCheckBox,dialog,view));
        dialog.show();
    }

    /**
     * Replaces the adapter, passing the two saved pick positions, then clears them to -1 so a
     * later rebuild does not carry them over.
     */
    private void showTiles(){
        binding.recyclerView.removeAllViews();
        binding.recyclerView.setAdapter(new ClickableMemoryAdapter(tiles,this,MemorySquareRootActivity.this,restoreFirstIndex,restoreSecondIndex));
        restoreFirstIndex = -1;
        restoreSecondIndex = -1;
    }


    /**
     * The shuffled list is shown through the non-clickable preview adapter until the countdown
     * replaces it in showTiles.
     */
    private void shuffleTiles(){
        Collections.shuffle(tiles);
        binding.recyclerView.setAdapter(new SquareRootMemoryAdapter(tiles,this));
    }

    /**
     * Whether or not an ad was ready, a new one is requested so the field is refilled for the next
     * call.
     */
    private void showInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.show(MemorySquareRootActivity.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Gives the player six seconds, updated once per second, to memorise the preview before the
     * cards switch to the clickable adapter.
     */
    private void startCountdown() {
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into minutes and seconds; for example, 4999 ms gives 4
                // seconds and 0 minutes, shown as 00:04.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                String timeLeft = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " + timeLeft);
            }
            @Override
            public void onFinish() {
                showTiles();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                // Settings become usable only after the preview ends.
                binding.settingAlert.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemorySquareRootBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated before populateTiles, because the countdown and shuffle
        // both write to its views.
        initBannerAd();
        populateTiles();
        binding.settingAlert.setOnClickListener(view -> onSettingsClicked(view));
        //sound
        correctSound = MediaPlayer.create(MemorySquareRootActivity.this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(MemorySquareRootActivity.this, R.raw.wrong_new_sound);
        //interstitial Ad
        loadInterstitialAd();
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(view -> {onBackClicked(view);});
        binding.recyclerView.setHasFixedSize(true);
        // Three columns lay the twelve cards out as a four-row grid.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(MemorySquareRootActivity.this, 3));
        binding.nextExam.setOnClickListener(view->{onRestartClicked(view);});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(backgroundMusic!=null) {
            backgroundMusic.release();
            backgroundMusic = null;
        }
        if(correctSound!=null) {
            correctSound.release();
            correctSound = null;
        }
        if(wrongSound!=null) {
            wrongSound.release();
            wrongSound = null;
        }
        if(backSound!=null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is only stopped here; onResume releases it and creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new looping player is created on every resume after the previous one is released,
        // and onDestroy releases whichever one the field holds last.
        if(backgroundMusic!=null){
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if(backgroundMusic!=null){
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    @Override
    public void onSquareSelected(MemoryCard item, int position) {
        if(firstValue.equals("")){
            firstValue = item.getValue();
            firstSelectedIndex = position;
            restoreFirstIndex = position;
            final boolean isSquareRoot = item.getSymbol().equals("√");
            final int firstNum = Integer.parseInt(item.getValue());
            // Root cards hold a perfect square, so Math.sqrt is exact and the cast loses nothing;
            // for example, 144 becomes 12.
            firstNumber = isSquareRoot? (int)Math.sqrt(firstNum):firstNum;
        }else if(secondValue.equals("")){
            secondValue = item.getValue();
            secondSelectedIndex = position;
            restoreSecondIndex = position;
            final boolean isSquareRoot = item.getSymbol().equals("√");
            final int secondNum = Integer.parseInt(item.getValue());
            secondNumber = isSquareRoot? (int)Math.sqrt(secondNum):secondNum;
            // Resetting happens right after checkMatch, which has already used the indexes; the
            // restore indexes are kept for the delayed showTiles call after a mismatch.
            checkMatch();
            firstValue = "";
            secondValue = "";
            firstNumber = 0;
            secondNumber = 0;
            firstSelectedIndex = -1;
            secondSelectedIndex = -1;
        }
    }
}
