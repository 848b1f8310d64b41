/*
 * Runs one round of a fill-in-the-series game and relaunches itself for each new round. onCreate
 * builds a five-term series, hides two of its terms and deals four option tiles. Touching a tile
 * stores its value in draggedValue and starts a drag, and a drop on a slot compares that value
 * with the slot's term. Each correct drop fills the slot, hides the tile and counts toward
 * advanceRound, which after the second fill schedules a relaunch; restartPending defers that
 * relaunch to onResume when the screen is not in front. Background music, a banner and an
 * interstitial ad follow the lifecycle callbacks.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.NumberInSeriesBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Game screen for a five-term number series: two terms are hidden and the player drags the
 * matching values from four option tiles into the "?" slots. terms holds the series in slot
 * order, options holds the tile values in tile order, draggedValue is the value of the tile being
 * dragged and filledCount counts correct drops in this round.
 */
public class Numberinseries extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Created in onResume, paused in onPause and released on the next resume or in onDestroy, so
     * it is null until the first resume.
     */
    MediaPlayer bgmPlayer;
    MediaPlayer backButtonSound;
    /**
     * Set when the delayed restart fires while the screen is not resumed; onResume clears it and
     * relaunches.
     */
    private boolean restartPending = false;
    NumberInSeriesBinding binding;
    ArrayList<Integer> terms = new ArrayList<>();
    ArrayList<Integer> options = new ArrayList<>();
    /**
     * Written on touch-down of a tile and read by whichever slot receives the drop, so it carries
     * the value across the drag; it keeps its last value after the drag ends.
     */
    int draggedValue = 0;
    int filledCount = 0;
    private InterstitialAd interstitialAd;
    /**
     * Keeps every bobbing AnimatorSet started by animateView so onDestroy can cancel them, since
     * they repeat without end.
     */
    private final ArrayList<AnimatorSet> bobAnimators = new ArrayList<>();

    /**
     * Shows the interstitial only if a load has already completed, then always requests a new one,
     * so a later call may find an ad ready even when this one found none.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null)
            interstitialAd.show(Numberinseries.this);
        else Log.d("TAG", "The interstitial ad wasn't ready yet.");

        loadInterstitial();

    }

    /**
     * Starts the bobbing animation on the four option tiles and the four decorative views, and
     * creates the back-button sound before the click listener that plays it is attached.
     */
    private void setupUi() {
        animateView(binding.option0);
        animateView(binding.option1);
        animateView(binding.option2);
        animateView(binding.option3);
        animateView(binding.animatedView2);
        animateView(binding.animatedView4);
        animateView(binding.animatedView3);
        animateView(binding.animatedView1);
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void restartActivity() {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
            return;
        }
        relaunch();
    }

    /**
     * Replaces this screen with a fresh instance built from the same intent; the new instance runs
     * onCreate again and so deals a new question with empty lists. Zero transitions before and
     * after keep the swap from animating.
     */
    private void relaunch() {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Plays the click sound when it was created, stops the music, shows an interstitial if one is
     * loaded and then leaves through onBackPressed.
     */
    private void onBackClicked(View view) {

        if (backButtonSound != null) {
            backButtonSound.start();
        }
        bgmPlayer.stop();

        showInterstitialAd();
        onBackPressed();


    }

    private void openStickers(View view) {
        Intent stickIntent = new Intent(this, Stickers.class);
        startActivity(stickIntent);
    }

    /**
     * The listener answers true for every drag event, which keeps the slot receiving the rest of
     * the drag, but it acts only on the drop. A matching value writes the term into the slot,
     * counts the fill and hides the tile; a wrong value vibrates for 250 ms and leaves the tile in
     * place for another try.
     */
    private boolean onDropSlot0(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == terms.get(0)) {
                binding.slot0.setText(terms.get(0).toString());
                // hideOption still reads options after advanceRound, which only schedules the
                // restart one second later, so the tile can still be hidden in time.
                advanceRound();
                hideOption(draggedValue);
            } else {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // VibrationEffect exists from API 26 on; older devices use the overload that takes
                // milliseconds.
                if (Build.VERSION.SDK_INT >= 26) {
                    vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vib.vibrate(250);
                }
            }
        }

        return true;
    }

    /**
     * Same drop rule as onDropSlot0, checked against the second term.
     */
    private boolean onDropSlot1(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == terms.get(1)) {
                binding.slot1.setText(terms.get(1).toString());
                advanceRound();

                hideOption(draggedValue);
            } else {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vib.vibrate(250);
                }
            }
        }
        return true;

    }

    private boolean onDropSlot2(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == terms.get(2)) {
                binding.slot2.setText(terms.get(2).toString());
                advanceRound();

                hideOption(draggedValue);
            } else {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vib.vibrate(250);
                }
            }
        }
        return true;

    }

    private boolean onDropSlot3(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == terms.get(3)) {
                binding.slot3.setText(terms.get(3).toString());
                advanceRound();

                hideOption(draggedValue);
            } else {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vib.vibrate(250);
                }
            }
        }
        return true;

    }

    private boolean onDropSlot4(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == terms.get(4)) {
                binding.slot4.setText(terms.get(4).toString());
                advanceRound();

                hideOption(draggedValue);
            } else {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    vib.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vib.vibrate(250);
                }
            }
        }
        return true;

    }

    /**
     * Starts a drag only on ACTION_DOWN and stores options.get(3) first, so the drop handler sees
     * this tile's value; returning false for other actions leaves them to the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchOption3(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.option3);
            draggedValue = options.get(3);
            binding.option3.startDrag(data, shadowBuilder, binding.option3, 0);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as the handler for tile 3, here for tile 0 and options.get(0).
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchOption0(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.option0);
            draggedValue = options.get(0);
            binding.option0.startDrag(data, shadowBuilder, binding.option0, 0);

            return true;
        } else {
            return false;
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchOption1(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.option1);
            draggedValue = options.get(1);
            binding.option1.startDrag(data, shadowBuilder, binding.option1, 0);

            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onTouchOption2(View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.option2);
            draggedValue = options.get(2);
            binding.option2.startDrag(data, shadowBuilder, binding.option2, 0);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Initializes the Mobile Ads SDK and loads a banner into adView; this runs from every
     * onResume, so each return to the screen requests a new banner.
     */
    private void initAds() {

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Load a banner ad into the ad view
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @SuppressLint({"SetTextI18n", "SetTextI18n"})
    private void generateQuestion() {

        // Five-term arithmetic series; larger starts count down, smaller ones count up
        Random r = new Random();
        // start is 1 to 100 and step is 1 to 10, so the descending branch never goes below 51 - 40
        // = 11 and the ascending branch never goes above 50 + 40 = 90.
        int start = r.nextInt(100) + 1;
        terms.add(start);
        int step = r.nextInt(10) + 1;

        // Example: start 73 with step 4 gives 73, 69, 65, 61, 57; start 20 with step 7 gives 20,
        // 27, 34, 41, 48.
        if (start > 50) {
            terms.add(start - step);
            terms.add(start - (step * 2));
            terms.add(start - (step * 3));
            terms.add(start - (step * 4));
        } else {
            terms.add(start + step);
            terms.add(start + (step * 2));
            terms.add(start + (step * 3));
            terms.add(start + (step * 4));
        }

        // All five terms are written first, and the two hidden ones are then overwritten with a
        // question mark.
        binding.slot0.setText(terms.get(0).toString());
        binding.slot1.setText(terms.get(1).toString());
        binding.slot2.setText(terms.get(2).toString());
        binding.slot3.setText(terms.get(3).toString());
        binding.slot4.setText(terms.get(4).toString());

        // Hide two different terms; their values become draggable options
        int firstHidden = r.nextInt(5);
        if (firstHidden == 0) {
            binding.slot0.setText("?");
            options.add(terms.get(0));
        } else if (firstHidden == 1) {
            binding.slot1.setText("?");
            options.add(terms.get(1));
        } else if (firstHidden == 2) {
            binding.slot2.setText("?");
            options.add(terms.get(2));
        } else if (firstHidden == 3) {
            binding.slot3.setText("?");
            options.add(terms.get(3));
        } else {
            binding.slot4.setText("?");
            options.add(terms.get(4));
        }
        // Because step is at least 1, the five terms are distinct, so contains rejects only the
        // index already hidden and each draw succeeds with chance four in five; the loop ends with
        // exactly two answers in options.
        while (true) {
            int secondHidden = r.nextInt(5);
            if (!options.contains(terms.get(secondHidden))) {
                if (secondHidden == 0) {
                    binding.slot0.setText("?");
                    options.add(terms.get(0));
                } else if (secondHidden == 1) {
                    binding.slot1.setText("?");
                    options.add(terms.get(1));
                } else if (secondHidden == 2) {
                    binding.slot2.setText("?");
                    options.add(terms.get(2));
                } else if (secondHidden == 3) {
                    binding.slot3.setText("?");
                    options.add(terms.get(3));
                } else {
                    binding.slot4.setText("?");
                    options.add(terms.get(4));
                }
                break;
            }
        }

        // Distractors come from 0 to 99 independently of the series, so one may equal an answer or
        // the other distractor; hideOption then acts on the first tile holding that value.
        int firstDistractor = r.nextInt(100);
        int secondDistractor = r.nextInt(100);
        options.add(firstDistractor);
        options.add(secondDistractor);
        // Shuffling mixes the two answers in among the distractors. From here, tile i shows
        // options.get(i).
        Collections.shuffle(options);

        binding.option0.setText(options.get(0).toString());
        binding.option1.setText(options.get(1).toString());
        binding.option2.setText(options.get(2).toString());
        binding.option3.setText(options.get(3).toString());

    }

    /**
     * Requests an interstitial with the configured unit id; the callback stores the ad on success
     * or clears the field on failure, and showInterstitialAd checks that field.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(ContentValues.TAG, loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitial) {
                interstitialAd = interstitial;
                Log.i(ContentValues.TAG, "onAdLoaded");
            }
        });
    }

    /**
     * Connects each of the five slots to its own drop handler, so slot i is always checked against
     * terms.get(i).
     */
    @SuppressLint("SetTextI18n")
    private void setDropListeners() {

        binding.slot0.setOnDragListener((view, dragEvent) -> onDropSlot0(view, dragEvent));
        binding.slot1.setOnDragListener((view, dragEvent) -> onDropSlot1(view, dragEvent));
        binding.slot2.setOnDragListener((view, dragEvent) -> onDropSlot2(view, dragEvent));
        binding.slot3.setOnDragListener((view, dragEvent) -> onDropSlot3(view, dragEvent));
        binding.slot4.setOnDragListener((view, dragEvent) -> onDropSlot4(view, dragEvent));


    }

    /**
     * Connects each option tile to the touch handler that reads the matching index of options.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListeners() {
        binding.option0.setOnTouchListener((view, motionEvent) -> onTouchOption0(view, motionEvent));
        binding.option1.setOnTouchListener((view, motionEvent) -> onTouchOption1(view, motionEvent));
        binding.option2.setOnTouchListener((view, motionEvent) -> onTouchOption2(view, motionEvent));
        binding.option3.setOnTouchListener((view, motionEvent) -> onTouchOption3(view, motionEvent));


    }

    /**
     * Moves the view 50 pixels down over one second and back again, forever, while alpha stays at
     * 1; the set goes into bobAnimators so it can be cancelled.
     */
    @SuppressLint("WrongConstant")
    private void animateView(View view) {
        ValueAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 50f);
        translateAnimator.setDuration(1000);
        translateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translateAnimator.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnimator, translateAnimator);
        set.setStartDelay(0);
        set.start();
        bobAnimators.add(set);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void hideOption(int value) {
        if (value == options.get(0)) {
            binding.option0.setOnTouchListener(null);
            binding.option0.setVisibility(View.INVISIBLE);
        } else if (value == options.get(1)) {
            binding.option1.setOnTouchListener(null);
            binding.option1.setVisibility(View.INVISIBLE);
        } else if (value == options.get(2)) {
            binding.option2.setOnTouchListener(null);
            binding.option2.setVisibility(View.INVISIBLE);
        } else if (value == options.get(3)) {
            binding.option3.setOnTouchListener(null);
            binding.option3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * After two correct drops, both hidden terms are filled and the next question loads after a
     * one-second pause. Resetting filledCount does not matter much, because the restarted activity
     * starts with a new field anyway.
     */
    public void advanceRound() {
        filledCount = filledCount + 1;
        if (filledCount >= 2) {
            filledCount = 0;

            // The no-argument Handler posts to the current thread's looper, here the main thread;
            // the one-second pause lets the player see the completed series before restartActivity
            // runs.
            new Handler().postDelayed(() -> restartActivity(), 1000);


        }
    }

    /**
     * The system back gesture also lands here, so the music stops on either path out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bgmPlayer.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setupUi and generateQuestion, which both use its views;
        // the interstitial load starts first so an ad may be ready by the time the player goes
        // back.
        super.onCreate(savedInstanceState);
        binding = NumberInSeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadInterstitial();
        setupUi();
        generateQuestion();
        setTouchListeners();
        setDropListeners();
        binding.stickersButton.setOnClickListener(view -> openStickers(view));

    }

    @Override
    protected void onDestroy() {
        bgmPlayer.stop();
        bgmPlayer.release();
        if (backButtonSound != null)
            backButtonSound.release();
        // The bobbing sets repeat without end, so they are cancelled explicitly here.
        for (AnimatorSet s : bobAnimators) {
            s.cancel();
        }
        bobAnimators.clear();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.pause();
    }

    /**
     * A new player is created on every resume and paired with pause in onPause; the paused one is
     * released first. initAds also reloads the banner on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bgmPlayer != null)
            bgmPlayer.release();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        initAds();
        // A restart that fired while another screen covered this one is carried out now, after the
        // music and banner have started.
        if (restartPending) {
            restartPending = false;
            relaunch();
        }
    }
}
