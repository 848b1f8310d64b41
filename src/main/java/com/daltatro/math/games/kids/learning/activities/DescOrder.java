/*
 * Runs a drag-and-drop round: five distinct random numbers from 1 to 30 appear on tiles and must
 * be dropped into five slots in descending order, largest first. Each tile's touch listener starts
 * a drag and records its number in draggedValue, and each slot's drop listener accepts it only
 * when it equals that slot's rank in sortedValues, then calls placeValue. After the fifth correct
 * drop a celebration plays. Two seconds later the screen relaunches with new numbers, unless back
 * was pressed; if another screen covers it, the relaunch waits until it is resumed. Music is
 * recreated on each resume, and ads load alongside.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class DescOrder extends AppCompatActivity {
    /**
     * Draggable tiles showing the five numbers in the order they were generated; placeValue hides
     * a tile and removes its touch listener once its number is placed.
     */
    TextView numberOne, numberTwo, numberThree, numberFour, numberFive;
    /**
     * Drop targets: slotOne expects the largest value and slotFive the smallest, and placeValue
     * writes each value in once it is dropped correctly.
     */
    TextView slotOne, slotTwo, slotThree, slotFour, slotFive;
    int lastRandom;
    /**
     * Static, so shared by every instance of this screen. onBackPressed clears it so a relaunch
     * already posted does not reopen the game after the user left, and onResume sets it again.
     */
    static boolean canRestart = true;
    /**
     * Set when the round ends while the screen is not resumed; onResume then performs the relaunch
     * and clears the flag.
     */
    private boolean restartPending = false;
    ImageView excellentImage;
    /**
     * Number on the tile whose drag started last, parsed from its text. The drop listeners compare
     * against this because the drag's clip data is empty.
     */
    int draggedValue;
    /**
     * The same five values as choices, sorted ascending, so index 4 is what slotOne wants and
     * index 0 is what slotFive wants.
     */
    int[] sortedValues;
    Animation topAnimation;
    ArrayList<Integer> choices;
    public com.daltatro.math.games.kids.learning.sound.SoundPlayer2 soundPlayer;
    MediaPlayer backgroundMusic, buttonSound;
    ImageView hintButton, hintImage, closeButton;
    View hintBackground;
    /**
     * Counts correct drops, and reaching 5 ends the round. A relaunch creates a new instance,
     * which starts again at 0.
     */
    int placedCount = 0;
    private InterstitialAd interstitialAd;

    /**
     * Gives each tile its own drag starter and each slot its own drop checker. Must run after
     * bindViews, because every view used here is null until then.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setUpListeners(){
        hintButton.setOnClickListener(this::showHint);
        // The click sound is created here; onBackClicked checks it for null before playing it, and
        // onDestroy releases it.
        buttonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        closeButton.setOnClickListener(this::onBackClicked);
        numberOne.setOnTouchListener(this::startDragOne);
        numberTwo.setOnTouchListener(this::startDragTwo);
        numberThree.setOnTouchListener(this::startDragThree);
        numberFour.setOnTouchListener(this::startDragFour);
        numberFive.setOnTouchListener(this::startDragFive);
        slotOne.setOnDragListener(this::onDropSlotOne);
        slotTwo.setOnDragListener(this::onDropSlotTwo);
        slotThree.setOnDragListener(this::onDropSlotThree);
        slotFour.setOnDragListener(this::onDropSlotFour);
        slotFive.setOnDragListener(this::onDropSlotFive);
    }
    /**
     * Called from onResume, so SDK initialisation and a fresh banner request repeat on every
     * resume. The completion callback is empty, and the banner request is sent without waiting for
     * it.
     */
    private void loadBannerAd() {
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Initialize the banner ad
        AdView adView = (AdView) findViewById(R.id.adView);

        // Initialize an AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the banner ad with the adRequest
        adView.loadAd(adRequest);
    }
    /**
     * Loads an interstitial asynchronously. The field stays null until onAdLoaded stores the ad
     * and is set back to null on failure, which is the state showInterstitialAd checks.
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
                        DescOrder.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Shows the cached interstitial if one has loaded, and in both cases starts loading the next
     * one.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Load the next interstitial ad.
        loadInterstitialAd();
    }
    /**
     * Looks up the views and creates the sound player and the drop-in animation. onCreate calls it
     * before anything that reads these fields.
     */
    private void bindViews(){
        soundPlayer = new com.daltatro.math.games.kids.learning.sound.SoundPlayer2(this);
        closeButton = findViewById(R.id.btn_cross);
        excellentImage = findViewById(R.id.excellentDescending);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        numberOne = findViewById(R.id.num_one);
        numberTwo = findViewById(R.id.num_two);
        numberThree = findViewById(R.id.num_three);
        numberFour = findViewById(R.id.num_four);
        numberFive = findViewById(R.id.num_five);
        slotOne = findViewById(R.id.num_onee);
        slotTwo = findViewById(R.id.num_twoo);
        slotThree = findViewById(R.id.num_threee);
        slotFour = findViewById(R.id.num_fourr);
        slotFive = findViewById(R.id.num_fivee);
        hintButton = findViewById(R.id.hintBtnDesc);
        hintImage = findViewById(R.id.hintDesc);
        hintBackground = findViewById(R.id.viewbgdesc);
    }


    /**
     * Posted by showHint to run two seconds after the hint appears.
     */
    private void hideHint() {
        hintImage.setVisibility(View.GONE);
        hintBackground.setVisibility(View.GONE);
    }

    /**
     * The second slot accepts only the second largest value, sortedValues[3]; a wrong number is
     * ignored and nothing changes.
     */
    private boolean onDropSlotTwo(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == sortedValues[3]) {
                placeValue(draggedValue);
            }
        }
        return true;
    }

    /**
     * The middle slot accepts only sortedValues[2], the median of the five.
     */
    private boolean onDropSlotThree(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == sortedValues[2]) {
                placeValue(draggedValue);
            }
        }
        return true;
    }

    /**
     * The fourth slot accepts only the second smallest value.
     */
    private boolean onDropSlotFour(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == sortedValues[1]) {
                placeValue(draggedValue);
            }
        }
        return true;
    }

    /**
     * The last slot accepts only the smallest value, sortedValues[0].
     */
    private boolean onDropSlotFive(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == sortedValues[0]) {
                placeValue(draggedValue);
            }
        }
        return true;
    }

    /**
     * The visibility check ignores taps while the hint is already showing, so only one hide is
     * scheduled at a time.
     */
    private void showHint(View view) {
        if (hintImage.getVisibility() == View.GONE) {
            hintImage.setVisibility(View.VISIBLE);
            hintBackground.setVisibility(View.VISIBLE);
            new Handler().postDelayed(this::hideHint, 2000);
        }

    }


    /**
     * Plays the click sound and silences the music, then leaves through onBackPressed, which also
     * clears canRestart so a relaunch already posted by placeValue is skipped. The interstitial is
     * requested after the screen has been told to finish.
     */
    private void onBackClicked(View view) {
        if (buttonSound != null) {
            buttonSound.start();
        }
        backgroundMusic.stop();
        soundPlayer.stop();
        onBackPressed();
        showInterstitialAd();
    }

    /**
     * On touch-down, starts a system drag with empty clip data, using the tile itself as both the
     * shadow and the local state, and records the tile's number. Other touch actions return false
     * and are left to the view.
     */
    private boolean startDragOne(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numberOne);
            numberOne.startDrag(data, shadowBuilder, numberOne, 0);
            draggedValue = Integer.parseInt(numberOne.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works like startDragOne for the second tile. Once this tile is placed, placeValue removes
     * this listener, so it cannot be dragged again.
     */
    private boolean startDragTwo(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numberTwo);
            numberTwo.startDrag(data, shadowBuilder, numberTwo, 0);
            draggedValue = Integer.parseInt(numberTwo.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    private boolean startDragThree(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numberThree);
            numberThree.startDrag(data, shadowBuilder, numberThree, 0);
            draggedValue = Integer.parseInt(numberThree.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    private boolean startDragFour(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numberFour);
            numberFour.startDrag(data, shadowBuilder, numberFour, 0);
            draggedValue = Integer.parseInt(numberFour.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    private boolean startDragFive(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numberFive);
            numberFive.startDrag(data, shadowBuilder, numberFive, 0);
            draggedValue = Integer.parseInt(numberFive.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first slot wants the largest value. Example: choices 12, 5, 27, 3, 19 sort to 3, 5, 12,
     * 19, 27, so only a drop of 27 here reaches placeValue. Returning true for every event, not
     * only drops, keeps the slot receiving drag events, because a listener that returns false at
     * drag start gets no later events for that drag.
     */
    private boolean onDropSlotOne(View view, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == sortedValues[4]) {
                placeValue(draggedValue);
            }
        }
        return true;
    }
    /**
     * Runs two seconds after the fifth placement. If the screen is not resumed, for example
     * because the stickers screen is on top, the relaunch is deferred to onResume. If canRestart
     * was cleared by back, nothing happens.
     */
    private void restartActivity() {
        if (canRestart && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else if (canRestart) {
            relaunch();
        }
    }

    /**
     * Restarts this screen from its own intent with transitions turned off on both sides. The new
     * instance picks fresh numbers in its onCreate, and finish removes this one.
     */
    private void relaunch() {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Opens the stickers screen over this one; a round that ends meanwhile has its relaunch
     * deferred by restartActivity.
     */
    private void openStickers(View view) {
        Intent intent = new Intent(this, Stickers.class);
        startActivity(intent);
    }
    /**
     * When called from a drop listener the value is already confirmed, so the first chain fills
     * the slot for that rank, copying the text colours of the tile at the same position. The
     * second chain hides the tile that shows the value and removes its touch listener; values are
     * distinct, so only one tile matches. The count check comes last, so the fifth slot is filled
     * before the celebration.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void placeValue(int draggedValue) {
        placedCount++;
        if (draggedValue == sortedValues[4]) {
            slotOne.setText(String.valueOf(sortedValues[4]));
            slotOne.setTextColor(numberOne.getTextColors());
        } else if (draggedValue == sortedValues[3]) {
            slotTwo.setText(String.valueOf(sortedValues[3]));
            slotTwo.setTextColor(numberTwo.getTextColors());
        } else if (draggedValue == sortedValues[2]) {
            slotThree.setText(String.valueOf(sortedValues[2]));
            slotThree.setTextColor(numberThree.getTextColors());
        } else if (draggedValue == sortedValues[1]) {
            slotFour.setText(String.valueOf(sortedValues[1]));
            slotFour.setTextColor(numberFour.getTextColors());
        } else if (draggedValue == sortedValues[0]) {
            slotFive.setText(String.valueOf(sortedValues[0]));
            slotFive.setTextColor(numberFive.getTextColors());
        }
        // Reads the field rather than the parameter; the drop listeners pass the field in, so both
        // hold the same number.
        if (this.draggedValue == Integer.parseInt(numberOne.getText().toString())) {
            numberOne.setVisibility(View.INVISIBLE);
            numberOne.setOnTouchListener(null);
        } else if (this.draggedValue == Integer.parseInt(numberTwo.getText().toString())) {
            numberTwo.setVisibility(View.INVISIBLE);
            numberTwo.setOnTouchListener(null);
        } else if (this.draggedValue == Integer.parseInt(numberThree.getText().toString())) {
            numberThree.setVisibility(View.INVISIBLE);
            numberThree.setOnTouchListener(null);
        } else if (this.draggedValue == Integer.parseInt(numberFour.getText().toString())) {
            numberFour.setVisibility(View.INVISIBLE);
            numberFour.setOnTouchListener(null);
        } else if (this.draggedValue == Integer.parseInt(numberFive.getText().toString())) {
            numberFive.setVisibility(View.INVISIBLE);
            numberFive.setOnTouchListener(null);
        }
        if (placedCount == 5) {
            showCelebration();
            new Handler().postDelayed(this::restartActivity, 2000); // 2000 milliseconds = 2 seconds
        }
    }

    public void showCelebration() {
        soundPlayer.play(R.raw.kids_celeb);
        excellentImage.setVisibility(View.VISIBLE);
        excellentImage.startAnimation(topAnimation);
    }

    /**
     * Called on every resume, so the tiles zoom in again whenever the screen comes back.
     */
    public void animateNumbers() {
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numberOne);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numberTwo);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numberThree);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numberFour);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numberFive);

    }
    /**
     * Clears canRestart after the superclass handles back, so a relaunch posted before leaving is
     * ignored.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backgroundMusic.stop();
        soundPlayer.stop();
        canRestart = false;
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_order);
        bindViews();
        loadInterstitialAd();
        setUpListeners();
        findViewById(R.id.gifts).setOnClickListener(this::openStickers);
        choices = new ArrayList<>();
        Random random = new Random();
        lastRandom = random.nextInt(30) + 1;
        choices.add(lastRandom);
        // Generate 4 unique random values
        for (int i = 0; i < 4; i++) {
            int randomValue;
            do {
                randomValue = random.nextInt(30) + 1;
            } while (choices.contains(randomValue));
            // This also reassigns lastRandom, so after the loop it holds the last value
            // generated.
            choices.add(lastRandom = randomValue);
        }
        // Copies the boxed list into an int array, so Arrays.sort orders only the copy and the
        // tiles keep the order in which the values were drawn.
        sortedValues = new int[choices.size()];
        for (int i = 0; i < sortedValues.length; i++) {
            sortedValues[i] = choices.get(i);
        }

        // Sort the array in ascending order
        Arrays.sort(sortedValues);


        // Set TextViews with random values
        numberOne.setText(choices.get(0).toString());
        numberTwo.setText(choices.get(1).toString());
        numberThree.setText(choices.get(2).toString());
        numberFour.setText(choices.get(3).toString());
        numberFive.setText(choices.get(4).toString());
    }

    @Override
    protected void onDestroy() {
        backgroundMusic.stop();
        backgroundMusic.release();
        if (buttonSound != null) {
            buttonSound.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        backgroundMusic.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on each resume, so a round finished after returning can relaunch once more.
        canRestart = true;
        // A new player is created on every resume because onStop stops the previous one, and a
        // stopped MediaPlayer cannot be started again without preparing it first. The earlier one
        // is released first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.ascdsc);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
        animateNumbers();
        loadBannerAd();
        // Completes a relaunch deferred by restartActivity while another screen was on top;
        // relaunch then starts a new instance and finishes this one.
        if (restartPending) {
            restartPending = false;
            relaunch();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundMusic.stop();

    }

}
