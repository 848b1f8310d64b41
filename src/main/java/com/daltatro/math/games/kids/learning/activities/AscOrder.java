/*
 * Runs one round of an ordering game: five distinct random numbers from 1 to 30 are shown in the
 * order they were drawn, and the player drags each one onto five slots that must end up in
 * ascending order. A touch handler records the dragged number in draggedValue. Each slot's drop
 * handler compares that value with its entry in the sorted answers array and, on a match, calls
 * placeNumber, which fills the slot, hides the source number and counts placements. After the
 * fifth placement a celebration plays and, two seconds later, the activity relaunches itself for a
 * new round unless the player has left. Background music, a banner ad and an interstitial ad shown
 * on exit run alongside the game.
 */
package com.daltatro.math.games.kids.learning.activities;

import static android.content.ContentValues.TAG;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class AscOrder extends AppCompatActivity {


    /**
     * The five draggable number views, shown in the order the numbers were drawn.
     */
    TextView numOne, numTwo, numThree, numFour, numFive;
    /**
     * The five target slots; slot i accepts only answers[i], so left to right they must hold the
     * numbers in ascending order.
     */
    TextView slotOne, slotTwo, slotThree, slotFour, slotFive;
    /**
     * Value of the number view last touched, set when its drag starts and read by every drop
     * handler and by placeNumber.
     */
    int draggedValue;
    Animation topAnimation;
    ImageView closeButton;
    ImageView excellentImage;
    ImageView hintAscImage;
    ImageView hintButton;
    View hintOverlay;
    public SoundPlayer2 soundPlayer;
    /**
     * Count of correct drops so far; reaching 5 ends the round.
     */
    int placedCount = 0;
    /**
     * The five drawn numbers in draw order, which is also the order they appear on the number
     * views.
     */
    ArrayList<Integer> choices;
    /**
     * Sorted copy of choices; answers[i] is the only value slot i accepts.
     */
    int[] answers;
    int lastRandom;
    MediaPlayer backButtonSound;
    private InterstitialAd interstitialAd;
    /**
     * Static, so every instance of this screen shares it; it is cleared when the player backs out
     * so a pending relaunch is skipped, and set again on each resume.
     */
    static boolean shouldRestart = true;
    /**
     * Set when a finished round wants to relaunch while another screen covers this one; onResume
     * performs the relaunch then.
     */
    private boolean restartPending = false;


    MediaPlayer backgroundMusic;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // backgroundMusic is only created in onResume, so this assumes the activity has been
        // resumed at least once.
        backgroundMusic.stop();
        soundPlayer.stopSound();
        // Stops the delayed restartActivity from relaunching this screen after the player has left
        // it.
        shouldRestart = false;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asc_order);
        // Starts loading an interstitial in the background so it may be ready when the close
        // button is tapped.
        loadInterstitialAd();
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);

        numOne = findViewById(R.id.num_one);
        numTwo = findViewById(R.id.num_two);
        numThree = findViewById(R.id.num_three);
        numFour = findViewById(R.id.num_four);
        numFive = findViewById(R.id.num_five);
        slotOne = findViewById(R.id.num_onee);
        slotTwo = findViewById(R.id.num_twoo);
        slotThree = findViewById(R.id.num_threee);
        slotFour = findViewById(R.id.num_fourr);
        slotFive = findViewById(R.id.num_fivee);
        closeButton = findViewById(R.id.btn_cross);
        excellentImage = findViewById(R.id.excellentAscending);
        hintOverlay = findViewById(R.id.viewbg);
        soundPlayer = new SoundPlayer2(this);

        hintButton = findViewById(R.id.hint);
        hintAscImage = findViewById(R.id.hintAsc);
        ImageView giftButton = findViewById(R.id.gifts);

        giftButton.setOnClickListener(this::openStickers);
        hintButton.setOnClickListener(this::showHint);


        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        closeButton.setOnClickListener(this::onBackButtonClicked);

        // Initial drop listeners; each one accepts a drop only when draggedValue equals the sorted
        // answer for its slot.
        slotOne.setOnDragListener(this::onDropFirstSlot);
        slotTwo.setOnDragListener(this::onDropSecondSlotInit);
        slotThree.setOnDragListener(this::onDropThirdSlotInit);
        slotFour.setOnDragListener(this::onDropFourthSlotInit);
        slotFive.setOnDragListener(this::onDropFifthSlotInit);

        // Pick five distinct numbers from 1 to 30
        choices = new ArrayList<>();
        Random random = new Random();
        lastRandom = random.nextInt(30) + 1;
        choices.add(lastRandom);
        // The counter only advances when the draw is new, so duplicates are redrawn until four
        // more distinct values join the first one.
        for (int i = 0; i < 4; ) {
            lastRandom = random.nextInt(30) + 1;
            if (!choices.contains(lastRandom)) {
                i++;
                choices.add(lastRandom);
            }
        }

        // answers is filled from choices and then sorted, leaving choices in draw order. Example:
        // draws 17, 4, 29, 8, 12 give answers 4, 8, 12, 17, 29, so the slots expect 4, then 8, 12,
        // 17 and 29.
        answers = new int[choices.size()];

        for (int i = 0; i < answers.length; i++) {
            answers[i] = choices.get(i);
        }

        Arrays.sort(answers);


        // The number views show the unsorted draw order; the startDrag handlers later parse this
        // text back into draggedValue.
        numOne.setText(choices.get(0).toString());
        numTwo.setText(choices.get(1).toString());
        numThree.setText(choices.get(2).toString());
        numFour.setText(choices.get(3).toString());
        numFive.setText(choices.get(4).toString());

        // These replace the drag listeners set above
        slotOne.setOnDragListener(this::onDropFirstSlotInit);
        slotTwo.setOnDragListener(this::onDropSecondSlot);
        slotThree.setOnDragListener(this::onDropThirdSlot);
        slotFour.setOnDragListener(this::onDropFourthSlot);
        slotFive.setOnDragListener(this::onDropFifthSlot);


        // Each touch listener starts a drag from its own number view.
        numOne.setOnTouchListener(this::startDragFirst);
        numTwo.setOnTouchListener(this::startDragSecond);
        numThree.setOnTouchListener(this::startDragThird);
        numFour.setOnTouchListener(this::startDragFourth);
        numFive.setOnTouchListener(this::startDragFifth);
    }

    @Override
    protected void onDestroy() {
        // Releases the music player created by the most recent onResume and the back-button sound.
        backgroundMusic.stop();
        backgroundMusic.release();
        if (backButtonSound != null) {
            backButtonSound.release();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than stops; onStop then stops the same player once the screen is fully
        // hidden.
        backgroundMusic.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms relaunching, which onBackPressed disables.
        shouldRestart = true;
        // A new looping player is created on every resume. The earlier one is released first.
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        // A player stopped in onStop could not start again without being prepared, so a fresh one
        // is created instead.
        backgroundMusic = MediaPlayer.create(this, R.raw.ascdsc);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();
        loadBannerAd();
        // Replays the zoom-in entrance of the five numbers on each return to the screen.
        animateNumbers();
        // Completes a relaunch that restartActivity deferred while this screen was covered.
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


    private void loadBannerAd() {
        // Runs on every resume, so each return to the screen initializes the ads SDK again and
        // requests a new banner; the completion callback does nothing.
        MobileAds.initialize(this, initializationStatus -> {

        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callback stores the loaded ad, or clears the field on failure so showInterstitialAd
        // logs instead of showing.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AscOrder.this.interstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

    private void showInterstitialAd() {
        // Shows the ad only if a load has completed; in either case a fresh load is started
        // afterwards.
        if (interstitialAd != null) {
            interstitialAd.show(AscOrder.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    private void restartActivity() {
        // Runs two seconds after the fifth placement. Does nothing when shouldRestart is false, as
        // after the player backed out; otherwise it relaunches at once if the screen is resumed,
        // or defers through restartPending.
        if (shouldRestart && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else if (shouldRestart) {
            relaunch();
        }
    }

    private void relaunch() {
        // Starting the same intent and finishing this instance gives a fresh round with new
        // numbers; the zero transitions around both calls mean no open or close animation plays.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Opens the sticker screen on top of this one, so a relaunch that falls due meanwhile is
     * deferred through restartPending.
     */
    private void openStickers(View view) {

        startActivity(new Intent(AscOrder.this, Stickers.class));

    }

    private void hideHint() {
        hintAscImage.setVisibility(View.GONE);
        hintOverlay.setVisibility(View.GONE);

    }

    /**
     * Drop handler for the first slot. Actions other than a drop are ignored, and returning true
     * for every event keeps the slot receiving the drag's events, including the drop. A wrong drop
     * does nothing, so the number stays in place and can be dragged again.
     */
    private boolean onDropFirstSlotInit(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[0]) {
                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Same rule for the second slot, checked against answers[1].
     */
    private boolean onDropSecondSlotInit(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[1]) {
                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Same rule for the third slot, checked against answers[2].
     */
    private boolean onDropThirdSlotInit(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[2]) {
                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Same rule for the fourth slot, checked against answers[3].
     */
    private boolean onDropFourthSlotInit(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[3]) {
                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Same rule for the fifth slot, checked against answers[4], the largest number.
     */
    private boolean onDropFifthSlotInit(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[4]) {
                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Active handler for the second slot; it accepts only answers[1], the second smallest number.
     */
    private boolean onDropSecondSlot(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {

            if (draggedValue == answers[1]) {


                placeNumber(draggedValue);
            }


        }
        return true;
    }

    /**
     * Active handler for the third slot; it accepts only the middle number, answers[2].
     */
    private boolean onDropThirdSlot(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[2]) {


                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Active handler for the fourth slot; it accepts only answers[3].
     */
    private boolean onDropFourthSlot(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[3]) {


                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * Active handler for the last slot; it accepts only the largest number, answers[4].
     */
    private boolean onDropFifthSlot(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[4]) {


                placeNumber(draggedValue);
            }
        }
        return true;
    }

    /**
     * On ACTION_DOWN, starts a drag with empty clip data and the number view as local state, and
     * records the number's value for the drop handlers. Returning true consumes the touch; other
     * actions return false.
     */
    private boolean startDragFirst(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numOne);
            numOne.startDrag(data, shadowBuilder, numOne, 0);
            draggedValue = Integer.parseInt(numOne.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Same as startDragFirst, for the second number view.
     */
    private boolean startDragSecond(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numTwo);
            numTwo.startDrag(data, shadowBuilder, numTwo, 0);
            draggedValue = Integer.parseInt(numTwo.getText().toString());
            return true;
        }
        return false;
    }

    private boolean startDragThird(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numThree);
            numThree.startDrag(data, shadowBuilder, numThree, 0);
            draggedValue = Integer.parseInt(numThree.getText().toString());
            return true;
        }
        return false;
    }

    private boolean startDragFourth(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numFour);
            numFour.startDrag(data, shadowBuilder, numFour, 0);
            draggedValue = Integer.parseInt(numFour.getText().toString());
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the fifth number view; once placeNumber removes this listener, the number
     * can no longer be dragged.
     */
    private boolean startDragFifth(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(numFive);
            numFive.startDrag(data, shadowBuilder, numFive, 0);
            draggedValue = Integer.parseInt(numFive.getText().toString());
            return true;
        }
        return false;
    }


    /**
     * Shows the hint image and its overlay for 2000 ms. Taps while the hint is visible are
     * ignored, so only one hide is scheduled at a time.
     */
    private void showHint(View view) {
        if (hintAscImage.getVisibility() == View.GONE) {
            hintAscImage.setVisibility(View.VISIBLE);
            hintOverlay.setVisibility(View.VISIBLE);
            new Handler().postDelayed(this::hideHint, 2000);
        }
    }

    /**
     * Stops sounds and tries the interstitial before leaving; onBackPressed then finishes the
     * screen and clears shouldRestart.
     */
    private void onBackButtonClicked(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        backgroundMusic.stop();
        soundPlayer.stopSound();
        showInterstitialAd();
        onBackPressed();
    }

    /**
     * First-slot handler set at the start of onCreate; it accepts only answers[0], the smallest
     * number.
     */
    private boolean onDropFirstSlot(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == answers[0]) {

                placeNumber(draggedValue);

            }
        }
        return true;
    }


    @SuppressLint("ClickableViewAccessibility")
    public void placeNumber(int value) {
        // Incremented once per correct drop; a placed number loses its touch listener, so it
        // cannot be dragged and counted again.
        placedCount++;

        // Chooses the slot by the value's position in answers; for example, 12 in answers 4, 8,
        // 12, 17, 29 goes to the third slot. The slot copies the text colors of the number view
        // with the same index, which need not be the view that was dragged.
        if (value == answers[0]) {
            slotOne.setText(String.valueOf(answers[0]));
            slotOne.setTextColor(numOne.getTextColors());
        } else if (value == answers[1]) {
            slotTwo.setText(String.valueOf(answers[1]));
            slotTwo.setTextColor(numTwo.getTextColors());
        } else if (value == answers[2]) {
            slotThree.setText(String.valueOf(answers[2]));
            slotThree.setTextColor(numThree.getTextColors());
        } else if (value == answers[3]) {
            slotFour.setText(String.valueOf(answers[3]));
            slotFour.setTextColor(numFour.getTextColors());
        } else if (value == answers[4]) {
            slotFive.setText(String.valueOf(answers[4]));
            slotFive.setTextColor(numFive.getTextColors());
        }
        // Finds the source view by matching its text to draggedValue. Since the five numbers are
        // distinct, only one view matches, and it is hidden and made undraggable. INVISIBLE keeps
        // its layout space, so the other numbers don't shift.
        if (draggedValue == Integer.parseInt(numOne.getText().toString())) {
            numOne.setVisibility(View.INVISIBLE);
            numOne.setOnTouchListener(null);
        } else if (draggedValue == Integer.parseInt(numTwo.getText().toString())) {
            numTwo.setVisibility(View.INVISIBLE);
            numTwo.setOnTouchListener(null);
        } else if (draggedValue == Integer.parseInt(numThree.getText().toString())) {
            numThree.setVisibility(View.INVISIBLE);
            numThree.setOnTouchListener(null);
        } else if (draggedValue == Integer.parseInt(numFour.getText().toString())) {
            numFour.setVisibility(View.INVISIBLE);
            numFour.setOnTouchListener(null);
        } else if (draggedValue == Integer.parseInt(numFive.getText().toString())) {
            numFive.setVisibility(View.INVISIBLE);
            numFive.setOnTouchListener(null);
        }

        // On the fifth placement, the celebration plays and restartActivity is tried 2000 ms
        // later, which gives the celebration time to show.
        if (placedCount == 5) {
            playCelebration();
            new Handler().postDelayed(this::restartActivity, 2000);
        }
    }


    /**
     * Plays the celebration sound and brings in the excellent image with the top animation.
     */
    public void playCelebration() {
        soundPlayer.playSound(R.raw.kids_celeb);
        excellentImage.setVisibility(View.VISIBLE);
        excellentImage.startAnimation(topAnimation);
    }

    /**
     * Zooms each number in from the right over 1000 ms; onResume calls this each time.
     */
    public void animateNumbers() {
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numOne);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numTwo);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numThree);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numFour);
        YoYo.with(Techniques.ZoomInRight)
                .duration(1000)
                .playOn(numFive);
    }


}
