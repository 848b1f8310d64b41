/*
 * Shows a menu of six image tiles, each opening a different number-ordering activity, plus an exit
 * tile that plays a click sound, shows an interstitial ad if one has loaded, and leaves the
 * screen. onCreate binds the views, wires the click handlers and starts the entry animations. The
 * flip-in plays first, and a handler post 3000 ms later starts endless swings that onDestroy
 * stops. A looping background track is rebuilt and started in every onResume and stopped in
 * onPause. Tile taps wait 1000 ms for a short swing before navigating, and canNavigate lets only
 * one of those delayed opens start a screen per visit.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daltatro.math.games.kids.learning.R;

import java.util.ArrayList;

public class SeriesMain extends AppCompatActivity {
    /**
     * Filled by bindViews; every other method uses these views, so bindViews must run before
     * setupListeners and startEntryAnimations in onCreate.
     */
    ImageView exitView, descendingView, smallestView, ascendingView, largestView, sequenceView;
    /**
     * bgmPlayer is replaced on each onResume, so it is null only before the first resume;
     * clickSoundPlayer is created once in setupListeners.
     */
    MediaPlayer bgmPlayer, clickSoundPlayer;
    Animation leftRightAnimation;
    ImageView numbersInOrderView;
    // Set back to true in onResume so only one game screen is opened per visit
    boolean canNavigate = true;

    /**
     * Holds the latest loaded ad. It is null until the load callback succeeds, and is set back to
     * null after a failed load.
     */
    private InterstitialAd interstitialAd;
    /**
     * Handles of the endless swings, kept so onDestroy can stop each one; only
     * startSwingAnimations adds to it.
     */
    private final ArrayList<YoYo.YoYoString> tileSwings = new ArrayList<>();
    /**
     * Runs the delayed swing start; onDestroy empties its queue so the swings cannot start on a
     * destroyed screen.
     */
    private final Handler swingHandler = new Handler();

    public void bindViews() {
        numbersInOrderView = findViewById(R.id.numbers_in_order);
        ascendingView = findViewById(R.id.ascending_order);
        largestView = findViewById(R.id.largest_number);
        sequenceView = findViewById(R.id.sequence_and_series);
        descendingView = findViewById(R.id.descending_order);
        smallestView = findViewById(R.id.smallest_number);
        exitView = findViewById(R.id.iv_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_main);
        // The returned instance is not kept; the call is made only for its effect.
        FirebaseAnalytics.getInstance(this);
        bindViews();
        // Also starts the first interstitial load, so an ad has the whole visit to arrive before
        // the exit tile is tapped.
        setupListeners();
        startEntryAnimations();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bgmPlayer.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stops this player, and a stopped MediaPlayer cannot start again without being
        // prepared. So the old one is released here and a fresh one is created on each resume.
        if (bgmPlayer != null)
            bgmPlayer.release();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        // Reopens navigation after a game screen returns, since each open method clears the flag
        // once it has started an activity.
        canNavigate = true;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending swing start in case the screen is destroyed within its first 3000 ms,
        // before startSwingAnimations has run.
        swingHandler.removeCallbacksAndMessages(null);
        // Each stored swing repeats forever, so it has to be stopped explicitly here.
        for (YoYo.YoYoString swing : tileSwings) {
            swing.stop();
        }
        tileSwings.clear();
        bgmPlayer.stop();
        bgmPlayer.release();
        if (clickSoundPlayer != null)
            clickSoundPlayer.release();
        super.onDestroy();
    }

    public void startEntryAnimations() {
        // One Animation object is shared by all six tiles, so they slide in together while each
        // also runs its own 2000 ms FlipInX.
        leftRightAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);
        numbersInOrderView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(numbersInOrderView);

        ascendingView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(ascendingView);

        largestView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(largestView);

        sequenceView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(sequenceView);

        descendingView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(descendingView);

        smallestView.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(smallestView);

        // Starts the repeating swing after 3000 ms, once the 2000 ms flip has finished, so the two
        // YoYo animations on a view do not overlap.
        swingHandler.postDelayed(this::startSwingAnimations, 3000);
    }

    /**
     * repeat(YoYo.INFINITE) makes each swing loop at one cycle per 2500 ms until onDestroy
     * stops it.
     */
    private void startSwingAnimations() {
        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(numbersInOrderView));

        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(ascendingView));

        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(largestView));

        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(sequenceView));

        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(descendingView));

        tileSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(smallestView));
    }

    public void setupListeners() {
        loadInterstitialAd();

        clickSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        exitView.setOnClickListener(this::onExitClicked);
        numbersInOrderView.setOnClickListener(this::onNumbersInOrderClicked);
        smallestView.setOnClickListener(this::onSmallestClicked);
        ascendingView.setOnClickListener(this::onAscendingClicked);
        largestView.setOnClickListener(this::onLargestClicked);
        sequenceView.setOnClickListener(this::onSequenceClicked);
        descendingView.setOnClickListener(this::onDescendingClicked);
    }

    private void onExitClicked(View view) {
        if (clickSoundPlayer != null)
            clickSoundPlayer.start();
        // Shows the ad, if ready, before onBackPressed leaves the screen; showInterstitialAd also
        // starts the next load.
        showInterstitialAd();
        bgmPlayer.stop();
        onBackPressed();
    }

    /**
     * Each tap posts its own delayed open, so three quick taps queue three calls to openLargest;
     * only the first finds canNavigate true and starts the activity.
     */
    private void onLargestClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(largestView);

        // Waits the 1000 ms length of the swing so it plays out before the new screen covers the
        // menu.
        new Handler().postDelayed(this::openLargest, 1000);
    }

    /**
     * The same flag check and clear is repeated by the five other open methods, sharing one flag
     * so taps on different tiles also yield a single screen.
     */
    private void openLargest() {
        if (canNavigate) {
            Intent intent = new Intent(this, LargestActivity.class);
            startActivity(intent);
            canNavigate = false;
        }
    }

    private void onAscendingClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(ascendingView);

        new Handler().postDelayed(this::openAscOrder, 1000);
    }

    private void openAscOrder() {
        if (canNavigate) {
            Intent intent = new Intent(this, AscOrder.class);
            startActivity(intent);
            canNavigate = false;
        }
    }

    private void onSmallestClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(smallestView);

        new Handler().postDelayed(this::openSmallest, 1000);
    }

    private void openSmallest() {
        if (canNavigate) {
            Intent intent = new Intent(this, SmallestActivity.class);
            startActivity(intent);
            canNavigate = false;
        }
    }

    private void onNumbersInOrderClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(numbersInOrderView);

        new Handler().postDelayed(this::openNumberInSequence, 1000);
    }

    private void openNumberInSequence() {
        if (canNavigate) {
            Intent intent = new Intent(this, NumberInSequence.class);
            startActivity(intent);
            canNavigate = false;

        }
    }

    private void onDescendingClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(descendingView);

        new Handler().postDelayed(this::openDescOrder, 1000);
    }

    private void openDescOrder() {
        if (canNavigate) {
            Intent intent = new Intent(this, DescOrder.class);
            startActivity(intent);
            canNavigate = false;
        }
    }

    private void onSequenceClicked(View view) {
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(sequenceView);

        new Handler().postDelayed(this::openNumberInSeries, 1000);
    }

    private void openNumberInSeries() {
        if (canNavigate) {
            Intent intent = new Intent(this, Numberinseries.class);
            startActivity(intent);
            canNavigate = false;
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously. The callback later replaces interstitialAd with the new
        // ad, or with null on failure.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Shows the ad only if the last load succeeded; otherwise it just logs.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // An interstitial can be shown only once, so a new load starts either way to have one
        // ready for the next exit.
        loadInterstitialAd();
    }
}
