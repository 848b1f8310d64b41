/*
 * Runs one picture-based subtraction exercise per activity instance. onCreate reads the stored
 * sub-stage, picks that entry of problems, shows the two operands and three answer choices, and
 * derives answer from the operand tags. onResume plays a timed chain of narrated hints, chosen by
 * the stored attempt count, and then calls showChoices to wire the choice taps. A correct tap runs
 * moveAnswerTo, which schedules showCelebration and then advanceLevel; advanceLevel stores the
 * progress and restarts this activity, sometimes after a sticker dialog. The flags isRunning,
 * isLevelZero, isLevelOne and advancePending, with null checks on nums_sound, tell delayed
 * callbacks that the screen was paused or left.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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
import com.daltatro.math.games.kids.learning.activities.Stickers;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.ArrayList;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Only GameState statics and the values ProgressStore hands back carry over from one problem to
 * the next. Every restart here goes through startActivity with the same intent followed by finish,
 * so firstTime, numCount, usedSlots and the animation lists start fresh in the new instance. The
 * next problem comes only from the stored sub-stage, and the narration only from the stored
 * attempt count.
 */
public class Substract extends AppCompatActivity {
    /**
     * Full-screen overlay that showCelebration makes visible; bindViews fills it from R.id.view.
     */
    View view;
    /**
     * apple1 to apple3 get the endless swings that initAnimations schedules; glow and greatJob
     * stay hidden until showCelebration zooms them in.
     */
    ImageView apple1, apple2, apple3, glow, greatJob;
    /**
     * rotate is loaded once in bindViews and spun on glow during the celebration; bottomAnimation
     * is loaded again on every initAnimations call and slides in ivSetImgOne.
     */
    Animation rotate, bottomAnimation;
    /**
     * ivOne and ivTwo show the two operands and carry them as String tags; ivThree, ivFour and
     * ivFive are the three answer choices and carry Integer tags; ans marks where a correct choice
     * slides to and is hidden when it does. The hint_ views flash one after another during the
     * narration, and cross and cross_count_two are made visible partway through it.
     */
    ImageView ivSetImgOne, btnCross, ivOne, ivTwo, ivThree, ivFour, ivFive, ans, hint_one, hint_two, hint_three, hint_four, hint_five, hint_six, hint_plus, hint_equall, hint_first, hint_second
            , cross, cross_count_two, hint_eight, hint_seven, hint_nine;
    /**
     * Click sound for btnCross; created in onCreate and released only in onDestroy.
     */
    MediaPlayer backClickPlayer;
    /**
     * Holds the last loaded interstitial. It is set from the load callback and set back to null
     * when loading fails, so showInterstitial then falls through to its log line.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Endless YoYo animations started by initAnimations and the swingapple methods; onPause stops
     * and clears them so each onResume can start a fresh set.
     */
    private final ArrayList<YoYo.YoYoString> idleSwings = new ArrayList<>();
    /**
     * Float loops from startFloatAnimation, which repeat forever and are cancelled in onDestroy.
     */
    private final ArrayList<AnimatorSet> floatAnimators = new ArrayList<>();
    /**
     * Endless pulses put on the correct choice after a right answer; onDestroy stops them.
     */
    private final ArrayList<YoYo.YoYoString> choicePulses = new ArrayList<>();
    /**
     * Sticker dialog built by advanceLevel; it cannot be cancelled, so its OK button is the only
     * way on from it.
     */
    Dialog dialog;
    ImageView iv_sticker_add;
    /**
     * game_sound is made in bindViews and nums_sound in onCreate. onPause releases both and sets
     * them to null, and nothing in this class creates them again, which is why every delayed
     * playSound call checks nums_sound for null first.
     */
    SoundPlayer2 game_sound, nums_sound;
    /**
     * Progress store for the sub-stage and attempt count; onCreate and onResume each make a new
     * instance, and advanceLevel writes through whichever one is current.
     */
    ProgressStore prefs;
    /**
     * Built fresh in moveAnswerTo for each correct tap, from the distance between the choice and
     * ans.
     */
    Animation moveAnimation;
    /**
     * Looping background track. onResume releases any earlier player and creates a new one,
     * onPause stops it, and onDestroy releases it.
     */
    MediaPlayer backgroundMusicPlayer;
    /**
     * Gate for zoomInAndOutSix: true while the first walkthrough, for attempt count 0, may still
     * flash hint views. moveAnswerTo, onPause and onBackPressed clear it, after which queued hint
     * steps still run but leave the views alone.
     */
    Boolean isLevelZero = true;
    /**
     * Same kind of gate for zoomInAndOutSixOne; onResume sets it when the attempt count is 1.
     */
    Boolean isLevelOne = false;
    /**
     * Filled in draw order by the random placement in onCreate: usedSlots[0] becomes the slot that
     * got the correct answer, usedSlots[1] and usedSlots[2] the slots of the first and second
     * distractor.
     */
    int[] usedSlots = new int[]{4, 5, 6};
    /**
     * Number of slots filled so far by the random placement; it is also the next index to write in
     * usedSlots and the index into choiceValues of the value placed next.
     */
    int numCount = 0;
    /**
     * Problems in play order, indexed by the stored sub-stage: stage 0 is 61 and stage 14 is 92.
     * Each value only selects a branch in onCreate, and that branch sets the operands itself; 84
     * gives 8 and 4, 105 gives 10 and 5, and 611 gives 6 and 1 like 61 but with another sheet and
     * other distractors. A new value needs its own branch there to get operands and choices.
     */
    int[] problems = new int[]{61, 62, 84, 54, 74, 95, 85, 82, 105, 83, 63, 611, 41, 104, 92};


    /**
     * Guards the choice-placement loops in onCreate; the branch that runs sets it to false once
     * all three choices are placed, which ends both nested loops at once.
     */
    Boolean firstTime = true;
    /**
     * True from onResume until onPause or onBackPressed. showCelebration and advanceLevel read it
     * because their Handler posts are never removed and can fire after the user has left the
     * screen.
     */
    boolean isRunning = true;
    /**
     * Set by advanceLevel when it fires while the screen is not running; onResume then restarts at
     * once instead of replaying animations and narration.
     */
    boolean advancePending = false;
    /**
     * Minuend minus subtrahend for the current problem, set in onCreate; a choice matches when its
     * tag text equals the decimal text of this value.
     */
    int answer;

    /**
     * Plays the reward for a correct choice on a fixed timeline after the tap: at 0 ms the choice
     * starts a 2500 ms slide toward ans, at 3000 ms showCelebration runs, and at 6000 ms
     * advanceLevel moves on. Clearing isLevelZero and isLevelOne first keeps any hint steps still
     * queued from flashing views over the reward. Neither post is removed if the user leaves; both
     * called methods check isRunning themselves.
     */
    public void moveAnswerTo(ImageView selectedImage) {
        isLevelZero = isLevelOne = false;
        new Handler().postDelayed(() -> {
            advanceLevel();
        }, 6000);
        // Calculate the translation distance for horizontal and vertical movement
        float translateX = ans.getX() - selectedImage.getX();
        // The offset is the plain difference of the two views' positions: with ans at x 600 and
        // the choice at x 200, translateX is 400, so the choice ends up drawn where ans sits.
        float translateY = ans.getY() - selectedImage.getY();
        // Create the translation animation
        moveAnimation = new TranslateAnimation(0, translateX, 0, translateY);
        moveAnimation.setDuration(2500);  // Animation duration in milliseconds
        moveAnimation.setFillAfter(true);  // Keep the final state after animation
        // Start the translation animation
        selectedImage.startAnimation(moveAnimation);
        // 3000 ms leaves 500 ms after the 2500 ms slide before the praise starts.
        new Handler().postDelayed(() -> {
            showCelebration();
        }, 3000);
    }

    /**
     * Keeps the target bobbing 30 px up and down until onDestroy cancels it. The alpha animator
     * goes from 1 to 1, so the view stays fully opaque while it bobs.
     */
    private void startFloatAnimation(View targetView) {
        targetView.setVisibility(View.VISIBLE);
        ValueAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 1f);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        // With a single value the start is read from the view's current translationY, so from 0 it
        // moves to 30 and, with REVERSE, back again, each leg taking 1000 ms. A view that already
        // has an offset would bob between that offset and 30 instead.
        ValueAnimator moveAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 30f);
        moveAnimator.setDuration(1000);
        moveAnimator.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        // playTogether starts both animators at once; since both repeat forever the set never ends
        // by itself.
        animatorSet.playTogether(animator, moveAnimator);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        // Kept so onDestroy can cancel the set; nothing else stops these infinite animators.
        floatAnimators.add(animatorSet);
    }

    /**
     * Starts the idle motion of the screen and runs on every onResume that does not restart.
     * One-shot RubberBand plays on the two operands, while the endless wobble on ans and the apple
     * swings go into idleSwings so onPause can stop them. The apple swings start at 1500, 2000 and
     * 3000 ms so they do not move in step. The sheet picture slides in with bottom_anim.
     */
    private void initAnimations() {
        Techniques techniques = Techniques.RubberBand;
        YoYo.with(techniques).duration(2000).playOn(ivOne);
        YoYo.with(techniques).duration(2000).playOn(ivTwo);
        // duration is called twice on the same builder; the later 2000 ms value is the one kept,
        // so each wobble cycle takes 2000 ms.
        idleSwings.add(YoYo.with(Techniques.Wobble).duration(1500).repeat(YoYo.INFINITE).duration(2000).playOn(ans));
        new Handler().postDelayed(() -> {
            swingapple1();
        }, 1500);
        new Handler().postDelayed(this::swingapple2
                , 2000);
        new Handler().postDelayed(() -> {
            swingapple3();
        }, 3000);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_anim);
        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        ivSetImgOne.startAnimation(bottomAnimation);
    }

    /**
     * Shows the loaded interstitial when there is one and always requests the next one afterwards,
     * so a failed or empty load does not block a later show. The request is asynchronous;
     * mInterstitialAd changes only when its callback runs.
     */
    private void showInterstitial() {
        // Show the ad if it's ready, otherwise log that it isn't.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd();

    }

    /**
     * Looks up the views from activity_substract and must run after setContentView and before
     * anything reads the fields, since every view field stays null until here. It also loads the
     * rotate animation and creates game_sound.
     */
    private void bindViews() {
        ImageView snail = (ImageView) findViewById(R.id.snail);
        view = (View) findViewById(R.id.view);
        apple1 = findViewById(R.id.apple1);
        apple2 = findViewById(R.id.apple2);
        apple3 = findViewById(R.id.apple3);
        glow = (ImageView) findViewById(R.id.glow);
        greatJob = (ImageView) findViewById(R.id.greatJob);
        rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        ivSetImgOne = (ImageView) findViewById(R.id.iv_set_img_one);
        btnCross = (ImageView) findViewById(R.id.btn_cross);
        ivOne = (ImageView) findViewById(R.id.iv_one);
        ivTwo = (ImageView) findViewById(R.id.iv_two);
        ivThree = (ImageView) findViewById(R.id.iv_three);
        ivFour = (ImageView) findViewById(R.id.iv_four);
        ivFive = (ImageView) findViewById(R.id.iv_five);
        KonfettiView konfettiView = (KonfettiView) findViewById(R.id.viewKonfetti);
        ans = (ImageView) findViewById(R.id.ans);
        game_sound = new SoundPlayer2(this);
        hint_one = findViewById(R.id.hint_one);
        hint_two = findViewById(R.id.hint_two);
        hint_three = findViewById(R.id.hint_three);
        hint_four = findViewById(R.id.hint_four);
        hint_five = findViewById(R.id.hint_five);
        hint_six = findViewById(R.id.hint_six);
        hint_plus = findViewById(R.id.hint_plus);
        hint_equall = findViewById(R.id.hint_equall);
        hint_first = findViewById(R.id.hint_first);
        hint_second = findViewById(R.id.hint_second);
        cross = findViewById(R.id.iv_cross_count);
        cross_count_two = findViewById(R.id.iv_cross_count_two);
        hint_eight = findViewById(R.id.hint_eight);
        hint_seven = findViewById(R.id.hint_seven);
        hint_nine = findViewById(R.id.hint_nine);
        iv_sticker_add = findViewById(R.id.gifts);
    }


    /**
     * Linear scan over the three usedSlots entries. Example: after the first draw wrote 2,
     * usedSlots is {2, 5, 6}, so isUsedSlot(2) is true while 0 and 1 are still false.
     */
    private boolean isUsedSlot(int slot) {
        for (int used : usedSlots) {
            if (used == slot) {
                return true;
            }
        }
        return false;

    }

    /**
     * Checks the tapped choice by comparing its tag's text with answer's text; the tag is an
     * Integer set in onCreate, so tag 5 gives "5" and matches answer 5. On a match ans is hidden
     * before the slide so only the moving choice shows, the choice is made unclickable so it
     * cannot start a second moveAnswerTo, and an endless pulse is kept in choicePulses for
     * onDestroy. On a miss the choice swings once and the phone buzzes for 250 ms.
     */
    private void handleIvThreeClick(View view) {
        if (ivThree.getTag().toString().equals(String.valueOf(answer))) {
            ans.setVisibility(View.INVISIBLE);
            moveAnswerTo(ivThree);
            ivThree.setClickable(false);
            choicePulses.add(YoYo.with(Techniques.Pulse).duration(1000).repeat(YoYo.INFINITE).playOn(ivThree));
        } else {
            YoYo.with(Techniques.Swing).duration(1000).repeat(1).playOn(ivThree);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists from API 26 (O); older devices take the plain duration
            // overload instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(250);
            }
        }
    }

    /**
     * Same check as handleIvThreeClick, for ivFour. Each handler reads the tag of its own field
     * rather than the view passed in, so it must stay wired to ivFour only.
     */
    private void handleIvFourClick(View view) {
        if (ivFour.getTag().toString().equals(String.valueOf(answer))) {
            ans.setVisibility(View.INVISIBLE);
            moveAnswerTo(ivFour);
            ivFour.setClickable(false);
            choicePulses.add(YoYo.with(Techniques.Pulse).duration(1000).repeat(YoYo.INFINITE).playOn(ivFour));
        } else {
            YoYo.with(Techniques.Swing).duration(1000).repeat(1).playOn(ivFour);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(250);
            }
        }

    }

    /**
     * Same check again for ivFive; the three handlers differ only in which view they read, move,
     * disable and pulse.
     */
    private void handleIvFiveClick(View view) {

        if (ivFive.getTag().toString().equals(String.valueOf(answer))) {
            ans.setVisibility(View.INVISIBLE);
            moveAnswerTo(ivFive);
            ivFive.setClickable(false);
            choicePulses.add(YoYo.with(Techniques.Pulse).duration(1000).repeat(YoYo.INFINITE).playOn(ivFive));
        } else {
            YoYo.with(Techniques.Swing).duration(1000).repeat(1).playOn(ivFive);
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(250);
            }
        }
    }

    /**
     * Reloads this screen as a new instance with the same intent. Zero resources for
     * overridePendingTransition switch off the swap animation, and finish drops the current
     * instance so the back stack does not grow by one entry per problem. The new instance reads
     * the updated sub-stage in onCreate. The view argument is not read, which is why onResume can
     * pass null.
     */
    private void restartActivity(View view) {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Moves GameState.levelIndex and the stored sub-stage forward together, and wraps both to 0
     * after the last problem. Every third completed attempt shows confetti and a sticker dialog.
     * Otherwise the activity restarts straight away with the next problem. If the user has left,
     * the restart waits for onResume.
     */
    private void advanceLevel() {

        // Get the current level index from GameState
        final int currentLevelIndex = GameState.levelIndex;

        // Check if there are more levels after the current one
        if (currentLevelIndex < problems.length - 1) {
            // Move to the next level by incrementing the index
            GameState.levelIndex = currentLevelIndex + 1;
            // Update the progress to reflect the advancement
            prefs.setSubStage(prefs.getSubStage() + 1);

        } else {
            // Reset the level index if all levels are completed
            GameState.levelIndex = 0;
            // Reset progress to reflect the reset
            prefs.setSubStage(0);

        }

        // Increment the progress count
        prefs.incrementSubStageAttempts();
        // Proceed to the next level
        if (isRunning) {
            // The count is checked after the increment above, so the 3rd, 6th, 9th completed
            // problem and so on get the reward: a stored 2 becomes 3 and 3 % 3 is 0, while 1, 2, 4
            // and 5 take the plain restart. The range check above uses GameState.levelIndex, not
            // the stored sub-stage, and onBackPressed zeroes only levelIndex, so the stored stage
            // can pass the last problem; onCreate wraps it back to 0.
            if (prefs.getSubStageAttempts() % 3 == 0 && prefs.getSubStageAttempts() != 0) {
                // Show celebration animation (confetti)
                final KonfettiView konfettiViewOne = findViewById(R.id.con);

                // Make the confetti view visible
                konfettiViewOne.setVisibility(View.VISIBLE);

                // Initialize and configure the confetti parameters
                ParticleSystem emitterConfigOne = konfettiViewOne.build();
                // The burst lasts one second at 200 particles per second and each particle lives
                // 2000 ms, so the confetti is gone about three seconds after this point while the
                // dialog is already up. Particles start in a band above the view's top edge, y
                // from -10 to -100, spread from x 50 to 500 past the view's width.
                emitterConfigOne.addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA); // Set colors
                emitterConfigOne.setDirection(0.0, 359.0); // Set angle range
                emitterConfigOne.setSpeed(1f, 5f); // Set speed range
                emitterConfigOne.setFadeOutEnabled(true); // Enable fade out
                emitterConfigOne.setTimeToLive(2000L); // Set confetti duration
                emitterConfigOne.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE); // Set the shapes of the confetti

                // Set the particle size
                emitterConfigOne.addSizes(new Size(12, 5f));

                // Set the area the confetti is emitted from
                emitterConfigOne.setPosition(50f, konfettiViewOne.getWidth() + 500f, -10f, -100f);

                // Start the confetti emission
                emitterConfigOne.streamFor(200, 1000L);

                // Determine which sticker to show based on the current progress
                int stickerIndex = prefs.getSubStageAttempts() / 3;

                // Check if the sticker index is within the bounds of available sticker images
                if (stickerIndex <= GameState.stickerImages.length) {
                    // Play reward sound
                    if (nums_sound != null) {
                        // The same sound is requested again once the dialog is set up below; both
                        // calls are skipped when onPause has already set nums_sound to null.
                        nums_sound.playSound(R.raw.you_got_a_sticker);
                    }
                    // Set the selected sticker for the next activity
                    Stickers.selectedSticker = 1;

                    // Initialize the dialog
                    dialog = new Dialog(this);
                    // The popup layout is dialog_exit; this code looks up only iv_sticker and
                    // ok_button in it.
                    dialog.setContentView(R.layout.dialog_exit);

                    // Get references to the views in the dialog
                    ImageView ivSticker = dialog.findViewById(R.id.iv_sticker);
                    ImageView ok_button = dialog.findViewById(R.id.ok_button);

                    // Set sticker image and visibility
                    ivSticker.setVisibility(View.VISIBLE);
                    // Not cancelable, so back presses and outside taps cannot close it; the OK
                    // button is the only path to restartActivity, which keeps a reward from ending
                    // without the next problem loading.
                    dialog.setCancelable(false);
                    // For counts 3, 6, 9 stickerIndex is 1, 2, 3, and the bound check above keeps
                    // it at most the array length, so stickerIndex - 1 is a valid index: count 3
                    // shows stickerImages[0], count 6 shows stickerImages[1]. Once the count
                    // reaches three times the array length plus 3, the else branch restarts
                    // without a dialog.
                    ivSticker.setImageResource(GameState.stickerImages[stickerIndex - 1]);

                    // Apply animation to the sticker image
                    Animation topAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_anim);
                    // top_anim is loaded from the application context here; it only drives the
                    // sticker image, not the dialog window.
                    ivSticker.startAnimation(topAnimation);

                    // Play sticker sound
                    if (nums_sound != null) {
                        nums_sound.playSound(R.raw.you_got_a_sticker);
                    }

                    // Set click listener for OK button

                    ok_button.setOnClickListener(v -> {
                        // Dismissed before the restart so the dialog window is not left attached
                        // to the finishing activity.
                        dialog.dismiss();
                        restartActivity(v);
                    });

                    // Make the dialog background transparent and show the dialog
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The transparent window background lets the layout's own shape show instead
                    // of the default dialog frame.
                    dialog.show();

                } else {
                    // Restart the activity if all stickers have been shown
                    overridePendingTransition(0, 0);
                    // Every sticker is already handed out: restart straight away, the same way
                    // restartActivity does.
                    startActivity(getIntent());
                    overridePendingTransition(0, 0);
                    finish();

                }
            } else {
                // Otherwise restart the activity with the next problem
                overridePendingTransition(0, 0);
                // No reward this time, so the next problem loads at once; by now the celebration
                // from showCelebration has been on screen for about 3000 ms.
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                finish();

            }


        } else {
            // The user left before the 6000 ms post fired, so the progress is already stored but
            // the restart waits; onResume sees the flag and restarts before anything else.
            advancePending = true;
        }
    }

    /**
     * Skipped when the user has left, since isRunning is cleared in onBackPressed and onPause, so
     * no praise sound plays over another screen.
     */
    private void showCelebration() {
        if (isRunning) {
            SoundPlayer2 praiseSoundPlayer = new SoundPlayer2(this);
            Random randomGenerator = new Random();
            // The bound of nextInt is the array length, so the index runs from 0 to length - 1;
            // with four praise sounds it would be 0, 1, 2 or 3.
            int random = randomGenerator.nextInt(GameState.praiseSounds.length);
            praiseSoundPlayer.playSound(GameState.praiseSounds[random]);
            // glow gets two animations at once: the YoYo zoom scales it in over 3000 ms while the
            // view animation rotate spins it.
            YoYo.with(Techniques.ZoomIn).duration(3000).playOn(glow);
            YoYo.with(Techniques.ZoomInRight)
                    .duration(2000).playOn(greatJob);
            glow.startAnimation(rotate);
            // The views are made visible after their animations start; all of this runs in one
            // message on the main thread, so they appear already animating.
            glow.setVisibility(View.VISIBLE);
            greatJob.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the sticker collection with Stickers.selectedSticker set to 1. This activity is not
     * finished, so it pauses, with isRunning cleared and sounds released, and comes back through
     * onResume.
     */
    private void openStickers(View view) {
        Stickers.selectedSticker = 1;
        startActivity(new Intent(Substract.this, Stickers.class));
    }

    /**
     * Handles btnCross: plays the click, shows an interstitial if one is loaded, stops the music
     * and frees nums_sound, then hands off to onBackPressed, which leaves the screen and resets
     * GameState.levelIndex. backgroundMusicPlayer is created in onResume, which has run by the
     * time the button can be tapped.
     */
    private void onBackButton(View view) {
        if (backClickPlayer != null) {
            backClickPlayer.start();
        }
        showInterstitial();
        // Only stopped here; the player is released later in onDestroy.
        backgroundMusicPlayer.stop();
        if (nums_sound != null) {
            nums_sound.release();
        }
        onBackPressed();
    }

    /**
     * A repeat of YoYo.INFINITE makes the swing run until onPause stops it.
     */
    private void swingapple3() {
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(YoYo.INFINITE)
                .duration(2000)
                .playOn(apple3));
    }

    /**
     * Same endless swing as swingapple3, on apple2; initAnimations starts it 2000 ms after it
     * runs.
     */
    private void swingapple2() {
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(YoYo.INFINITE)
                .duration(2000)
                .playOn(apple2));
    }

    /**
     * Same endless swing on apple1; initAnimations starts it first, 1500 ms after it runs.
     */
    private void swingapple1() {
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(YoYo.INFINITE)
                .duration(2000)
                .playOn(apple1));
    }

    /**
     * Starts the Mobile Ads SDK with a listener that does nothing on completion, then requests a
     * banner for R.id.adView with a default AdRequest. The banner request is sent right away
     * rather than from the completion listener.
     */
    private void initAds() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial for the unit id in R.string.intertitial_ads_id. It runs from
     * onCreate and after every showInterstitial; the result arrives later in one of the two
     * callbacks, which set or clear mInterstitialAd.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    /**
     * Flashes one hint view during the first walkthrough: it appears, zooms in over 1000 ms and is
     * set GONE at 1100 ms, 100 ms after the zoom ends. Walkthrough steps are at least 1500 ms
     * apart, so each view is gone before the next step. Does nothing once isLevelZero is cleared,
     * though the GONE post of a flash already begun still runs.
     */
    @SuppressLint("WrongConstant")
    public void zoomInAndOutSix(ImageView imageView) {
        if (isLevelZero) {
            imageView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(1000)
                    .playOn(imageView);
            new Handler().postDelayed(() -> {
                imageView.setVisibility(View.GONE);
            }, 1100);
        }
    }

    /**
     * Same flash for the second walkthrough, gated on isLevelOne instead of isLevelZero.
     */
    @SuppressLint("WrongConstant")
    public void zoomInAndOutSixOne(ImageView imageView) {
        if (isLevelOne) {
            imageView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(1000)
                    .playOn(imageView);
            new Handler().postDelayed(() -> {
                imageView.setVisibility(View.GONE);
            }, 1100);
        }
    }

    /**
     * Final step of every onResume path that reaches the choices: shows btnCross and attaches the
     * three tap handlers. Until this runs the choice views have no listener from this class, so
     * taps during the narration do nothing here.
     */
    public void showChoices() {
        btnCross.setVisibility(View.VISIBLE);
        ivThree.setOnClickListener(this::handleIvThreeClick);
        ivFour.setOnClickListener(this::handleIvFourClick);
        ivFive.setOnClickListener(this::handleIvFiveClick);
    }

    /**
     * Leaves the screen through the default back handling, then marks it stopped so pending posts
     * stay quiet, puts GameState.levelIndex back to 0 and turns off both hint gates. The stored
     * sub-stage and attempt count are left as they are, so the next visit starts at the same
     * problem.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isRunning = false;
        GameState.levelIndex = 0;
        isLevelOne = isLevelZero = false;

    }

    /**
     * Builds the problem for the stored sub-stage. The order matters: setContentView before
     * bindViews, bindViews before listeners and choices touch the fields, and prefs before the
     * stage is read. Each branch below writes the operands as String tags on ivOne and ivTwo,
     * derives answer from them, then writes the three choices as Integer tags with a drawable
     * showing the same number. The first two problems use fixed slots; the rest use random draws.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_KEEP_SCREEN_ON stops the display from turning off during the long narrated hints;
        // it applies only while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_substract);
        prefs = new ProgressStore(this);
        // A stored stage at or past problems.length is reset to 0, so problems[stage]
        // below never indexes out of bounds.
        if (prefs.getSubStage() >= problems.length) {
            prefs.setSubStage(0);
        }
        if (prefs.getSubStageAttempts() != 0) {
            int progressCount = prefs.getSubStageAttempts() % 3;

        }
        bindViews();
        initAds();
        // Created after bindViews and before onResume, so the first onResume finds it non-null and
        // posts the narration.
        nums_sound = new SoundPlayer2(this);
        // Tapping the gifts view opens the sticker collection.
        iv_sticker_add.setOnClickListener(v -> openStickers(v));
        // The first interstitial is requested now so one may be ready by the time btnCross is
        // tapped.
        loadInterstitialAd();
        backClickPlayer = MediaPlayer.create(this, R.raw.back_button_sound);

        // btnCross gets its listener here, but showChoices is what makes it visible.
        btnCross.setOnClickListener(this::onBackButton);


        // One Random serves every draw of the placement loop below.
        Random random = new Random();
        int levelIndex1 = GameState.levelIndex;
        int stage = prefs.getSubStage();
        int problem = problems[stage];
        // 6 - 1 gives answer 5. The choices are fixed: ivFour holds the answer 5, ivThree 4 and
        // ivFive 7, each with the matching numeral drawable. The outer and inner loops each run
        // once because the inner body sets firstTime to false.
        if (problem == 61) {
            ivOne.setImageResource(R.drawable.six);
            ivOne.setTag("6");
            ivTwo.setImageResource(R.drawable.one);
            ivTwo.setTag("1");
            // Sheet drawables follow the stage: stage 0 shows sheet 1 and stage 14 shows sheet 15.
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_1);

            // parseInt on "6" and "1" gives 6 - 1 = 5; every branch uses this same two-tag
            // subtraction, so answer follows the operand tags, not the drawables.
            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString()) ;

            while (firstTime) {
                int ans1 = answer;
                int ans2 = 4;
                int ans3 = 7;

                int[] choiceValues = {ans1, ans2, ans3};

                while (firstTime) {

                    // choiceValues[0] is the correct value in every branch, so in this branch the
                    // answer always sits on ivFour.
                    ivFour.setTag(choiceValues[0]);
                    ivFour.setImageResource(R.drawable.five);

                    ivThree.setTag(choiceValues[1]);
                    ivThree.setImageResource(R.drawable.four);


                    ivFive.setTag(choiceValues[2]);
                    ivFive.setImageResource(R.drawable.seven);


                    firstTime = Boolean.FALSE;
                }
            }
        } else if (problem == 62) {
            // 6 - 2 gives answer 4; the slots are fixed again, with 4 on ivFour, 5 on ivThree and
            // 8 on ivFive.
            ivOne.setImageResource(R.drawable.six);
            ivOne.setTag("6");
            ivTwo.setImageResource(R.drawable.two);
            ivTwo.setTag("2");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_2);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 8;

                int[] choiceValues = {ans1, ans2, ans3};

                while (firstTime) {
                    ivFour.setTag(choiceValues[0]);
                    ivFour.setImageResource(R.drawable.four);

                    ivThree.setTag(choiceValues[1]);
                    ivThree.setImageResource(R.drawable.five);

                    ivFive.setTag(choiceValues[2]);
                    ivFive.setImageResource(R.drawable.eight);
                    firstTime = Boolean.FALSE;
                }
            }
        } else if (problem == 84) {
            // 8 - 4 gives answer 4, with distractors 5 and 6. From this branch on, the three
            // values are dealt to random slots; the drawables four, five and six go with
            // choiceValues[0], [1] and [2], so each image keeps showing its own tag's number
            // wherever it lands.
            ivOne.setImageResource(R.drawable.eight);
            ivOne.setTag("8");
            ivTwo.setImageResource(R.drawable.four);
            ivTwo.setTag("4");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_3);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 6;

                int[] choiceValues = {ans1, ans2, ans3};

                while (firstTime) {

                    // Picks a slot: 0 is ivThree, 1 is ivFour, 2 is ivFive. usedSlots starts as
                    // {4, 5, 6}, so no slot counts as taken at first. A slot already drawn is
                    // skipped, and the loop keeps drawing until all three slots are filled.
                    int randomIndex = random.nextInt(3);
                    // A draw that hits a filled slot does nothing and the loop draws again;
                    // filling all three slots takes about 5.5 draws on average (1 + 1.5 + 3).
                    if (!isUsedSlot(randomIndex)) {
                        // numCount picks which value is placed: 0 the answer, 1 the first
                        // distractor, 2 the second.
                        if (numCount == 0) {
                            // Records the slot so isUsedSlot rejects it on later draws. numCount
                            // never goes past 2 before firstTime ends the loop, so this write
                            // stays inside the array.
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            // Example: draws 2, 2, 0, 1 put the answer 4 on ivFive, skip the
                            // repeated 2, put 5 on ivThree and 6 on ivFour.
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.four);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.four);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.six);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.six);
                            }
                            // Only the third placement ends the loops; before that the inner loop
                            // keeps drawing.
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 54) {
            // 5 - 4 gives answer 1, the smallest value in the set; the distractors 9 and 2 go in
            // with drawables one, nine and two in that order, dealt by the same loop as for 84.
            ivOne.setImageResource(R.drawable.five);
            ivOne.setTag("5");
            ivTwo.setImageResource(R.drawable.four);
            ivTwo.setTag("4");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_4);

            // ans1 copies answer, so a new operand pair only needs its operand images, tags and
            // the two distractors changed.
            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 9;
                int ans3 = 2;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.one);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.one);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.one);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.nine);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.nine);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.two);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.two);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.two);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 74) {
            // 7 - 4 gives answer 3; both distractors, 1 and 2, are below it, drawn as three, one
            // and two.
            ivOne.setImageResource(R.drawable.seven);
            ivOne.setTag("7");
            ivTwo.setImageResource(R.drawable.four);
            ivTwo.setTag("4");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_5);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 1;
                int ans3 = 2;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.three);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.one);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.one);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.one);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.two);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.two);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.two);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 95) {
            // 9 - 5 gives answer 4; the distractors 5 and 3 sit one on either side of it, drawn as
            // four, five and three.
            ivOne.setImageResource(R.drawable.nine);
            ivOne.setTag("9");
            ivTwo.setImageResource(R.drawable.five);
            ivTwo.setTag("5");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_6);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 3;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.four);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.four);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.three);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 85) {
            // 8 - 5 gives answer 3; distractors 6 and 5, drawn as three, six and five.
            ivOne.setImageResource(R.drawable.eight);
            ivOne.setTag("8");
            ivTwo.setImageResource(R.drawable.five);
            ivTwo.setTag("5");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_7);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 6;
                int ans3 = 5;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.three);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.six);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.six);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.five);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 82) {
            // 8 - 2 gives answer 6; distractors 5 and 4, drawn as six, five and four.
            ivOne.setImageResource(R.drawable.eight);
            ivOne.setTag("8");
            ivTwo.setImageResource(R.drawable.two);
            ivTwo.setTag("2");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_8);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 4;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.six);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.six);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.four);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.four);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 105) {
            // The minuend is the tag "10", so parseInt reads both digits: 10 - 5 gives answer 5;
            // distractors 4 and 2, drawn as five, four and two.
            ivOne.setImageResource(R.drawable.ten);
            ivOne.setTag("10");
            ivTwo.setImageResource(R.drawable.five);
            ivTwo.setTag("5");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_9);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 4;
                int ans3 = 2;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.four);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.four);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.two);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.two);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.two);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 83) {
            // 8 - 3 gives answer 5; distractors 3 and 9, drawn as five, three and nine.
            ivOne.setImageResource(R.drawable.eight);
            ivOne.setTag("8");

            ivTwo.setImageResource(R.drawable.three);
            ivTwo.setTag("3");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_10);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 3;
                int ans3 = 9;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.three);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.nine);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.nine);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 63) {
            // 6 - 3 gives answer 3; distractors 9 and 5, drawn as three, nine and five.
            ivOne.setImageResource(R.drawable.six);
            ivOne.setTag("6");
            ivTwo.setImageResource(R.drawable.three);
            ivTwo.setTag("3");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_11);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 9;
                int ans3 = 5;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.three);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.nine);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.nine);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.five);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 611) {
            // Same operands as 61, 6 - 1 = 5, but with sheet 12, distractors 7 and 4 and random
            // placement instead of fixed slots; drawn as five, seven and four.
            ivOne.setImageResource(R.drawable.six);
            ivOne.setTag("6");
            ivTwo.setImageResource(R.drawable.one);
            ivTwo.setTag("1");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_12);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 7;
                int ans3 = 4;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.seven);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.seven);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.four);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.four);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 41) {
            // 4 - 1 gives answer 3; distractors 5 and 7, drawn as three, five and seven.
            ivOne.setImageResource(R.drawable.four);
            ivOne.setTag("4");
            ivTwo.setImageResource(R.drawable.one);
            ivTwo.setTag("1");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_13);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 7;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.three);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.three);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.seven);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.seven);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 104) {
            // 10 - 4 gives answer 6; distractors 5 and 7, drawn as six, five and seven.
            ivOne.setImageResource(R.drawable.ten);
            ivOne.setTag("10");
            ivTwo.setImageResource(R.drawable.four);
            ivTwo.setTag("4");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_14);

            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 5;
                int ans3 = 7;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.six);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.six);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.five);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.five);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.seven);

                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.seven);

                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        } else if (problem == 92) {
            // Last problem, stage 14: 9 - 2 gives answer 7; distractors 6 and 8, drawn as seven,
            // six and eight. After it the stage comes back to 0, either in advanceLevel or through
            // the wrap in onCreate.
            ivOne.setImageResource(R.drawable.nine);
            ivOne.setTag("9");
            ivTwo.setImageResource(R.drawable.two);
            ivTwo.setTag("2");
            ivSetImgOne.setImageResource(R.drawable.ic_img_sub_sheet_15);
            answer = Integer.parseInt(ivOne.getTag().toString()) - Integer.parseInt(ivTwo.getTag().toString());
            while (firstTime) {
                int ans1 = answer;
                int ans2 = 6;
                int ans3 = 8;

                int[] choiceValues = {ans1, ans2, ans3};
                while (firstTime) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedSlot(randomIndex)) {
                        if (numCount == 0) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[0]);
                                ivThree.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[0]);
                                ivFour.setImageResource(R.drawable.seven);
                            } else {
                                ivFive.setTag(choiceValues[0]);
                                ivFive.setImageResource(R.drawable.seven);
                            }

                        } else if (numCount == 1) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[1]);
                                ivThree.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[1]);
                                ivFour.setImageResource(R.drawable.six);
                            } else {
                                ivFive.setTag(choiceValues[1]);
                                ivFive.setImageResource(R.drawable.six);
                            }

                        } else if (numCount == 2) {
                            usedSlots[numCount] = randomIndex;
                            numCount++;
                            if (randomIndex == 0) {
                                ivThree.setTag(choiceValues[2]);
                                ivThree.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                ivFour.setTag(choiceValues[2]);
                                ivFour.setImageResource(R.drawable.eight);
                            } else {
                                ivFive.setTag(choiceValues[2]);
                                ivFive.setImageResource(R.drawable.eight);
                            }
                            firstTime = Boolean.FALSE;

                        }
                    }
                }
            }
        }
    }

    /**
     * Winds the screen down when it loses focus: stops the music, frees both sound players and
     * sets them to null, and clears both hint gates and isRunning. Handler posts already queued
     * from onResume, moveAnswerTo and initAnimations are not removed, so each of those steps
     * checks nums_sound, a gate or isRunning and goes quiet instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // stop is called only while playing; onResume releases this player and makes a new one, so
        // a stopped player is not restarted there.
        if (backgroundMusicPlayer.isPlaying()) {
            backgroundMusicPlayer.stop();
        }
        if (nums_sound != null) {
            nums_sound.release();
        }
        if (game_sound != null) {
            game_sound.release();
        }
        // Nulling after release is what the many nums_sound != null checks in the queued steps
        // rely on; game_sound is handled the same way.
        game_sound = null;
        nums_sound = null;
        isLevelOne = isLevelZero = false;
        isRunning = false;
        // The endless wobble and swings start again from onResume.
        for (YoYo.YoYoString swing : idleSwings) {
            swing.stop();
        }
        // Cleared so the next onResume starts with an empty list; stopped entries would otherwise
        // pile up across pauses.
        idleSwings.clear();
    }


    /**
     * Prepares music, then either runs a deferred restart or starts the idle animations and a
     * narration picked by the stored attempt count: 0 runs the first walkthrough under
     * isLevelZero, 1 runs the second under isLevelOne, and any other count skips narration, starts
     * the music and shows the choices at once. advanceLevel raises the count by one per solved
     * problem, so a fresh run narrates only its first two problems.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Any player from an earlier resume is released before a new one is made, so each resume
        // holds exactly one player.
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
        }
        backgroundMusicPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        // Looping is set now, but start is called only in the later branches.
        backgroundMusicPlayer.setLooping(true);

        isRunning = true;
        // A restart deferred by advanceLevel runs here before any animation or narration starts;
        // the return skips the rest.
        if (advancePending) {
            advancePending = false;
            restartActivity(null);
            return;
        }
        initAnimations();
        // A new ProgressStore is made so the attempt count below is read fresh.
        prefs = new ProgressStore(this);

        // First walkthrough: lets_do_sub plays at 500 ms, the outer post fires at 3000 ms and the
        // first counting step at 4500 ms. Steps then follow 1500 ms apart, except a 2500 ms wait
        // after the cross step and 3000 ms gaps over the last three steps, so the choices go live
        // at 37000 ms. This branch starts no background music.
        if (prefs.getSubStageAttempts() == 0) {
            isLevelZero = true;
            isLevelOne = false;

            // Checked here and again inside the post, since onPause may null the player in the 500
            // ms between.
            if (nums_sound != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nums_sound != null) {
                            nums_sound.playSound(R.raw.lets_do_sub);
                        }
                    }
                }, 500);
            }

            if (nums_sound != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLevelZero) {
                        }

                        // First counting step at 4500 ms: t_six with hint_first, then t_one to
                        // t_six with hint_one to hint_six every 1500 ms, up to 13500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (nums_sound != null) {
                                    nums_sound.playSound(R.raw.t_six);
                                }
                                zoomInAndOutSix(hint_first);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (nums_sound != null) {
                                            nums_sound.playSound(R.raw.t_one);
                                        }
                                        zoomInAndOutSix(hint_one);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (nums_sound != null) {
                                                    nums_sound.playSound(R.raw.t_two);
                                                }
                                                zoomInAndOutSix(hint_two);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (nums_sound != null) {
                                                            nums_sound.playSound(R.raw.t_three);
                                                        }
                                                        zoomInAndOutSix(hint_three);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (nums_sound != null) {
                                                                    nums_sound.playSound(R.raw.t_four);
                                                                }
                                                                zoomInAndOutSix(hint_four);
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (nums_sound != null) {
                                                                            nums_sound.playSound(R.raw.t_five);
                                                                        }
                                                                        zoomInAndOutSix(hint_five);
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (nums_sound != null) {
                                                                                    nums_sound.playSound(R.raw.t_six);
                                                                                }
                                                                                zoomInAndOutSix(hint_six);
                                                                                new Handler().postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        if (nums_sound != null) {
                                                                                            // t_minus with hint_plus at 15000 ms, then t_one
                                                                                            // with hint_second at 16500 ms.
                                                                                            nums_sound.playSound(R.raw.t_minus);
                                                                                        }
                                                                                        zoomInAndOutSix(hint_plus);
                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                if (nums_sound != null) {
                                                                                                    nums_sound.playSound(R.raw.t_one);
                                                                                                }
                                                                                                zoomInAndOutSix(hint_second);
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        // At 18000 ms cross_one_panda_from_six_pandas plays,
                                                                                                        // hint_six flashes and cross is shown; cross is set
                                                                                                        // visible whenever this step runs, whether
                                                                                                        // isLevelZero is set or not.
                                                                                                        if (nums_sound != null) {
                                                                                                            nums_sound.playSound(R.raw.cross_one_panda_from_six_pandas);
                                                                                                        }
                                                                                                        zoomInAndOutSix(hint_six);
                                                                                                        cross.setVisibility(View.VISIBLE);
                                                                                                        // This wait is 2500 ms instead of 1500, so
                                                                                                        // t_equals_to with hint_equall comes at 20500 ms.
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {
                                                                                                                zoomInAndOutSix(hint_equall);
                                                                                                                if (nums_sound != null) {
                                                                                                                    nums_sound.playSound(R.raw.t_equals_to);
                                                                                                                }
                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {
                                                                                                                        // Counting again: t_one to t_five with hint_one to
                                                                                                                        // hint_five from 22000 to 28000 ms.
                                                                                                                        if (nums_sound != null) {
                                                                                                                            nums_sound.playSound(R.raw.t_one);
                                                                                                                        }
                                                                                                                        zoomInAndOutSix(hint_one);
                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                            @Override
                                                                                                                            public void run() {
                                                                                                                                if (nums_sound != null) {
                                                                                                                                    nums_sound.playSound(R.raw.t_two);
                                                                                                                                }
                                                                                                                                zoomInAndOutSix(hint_two);
                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                    @Override
                                                                                                                                    public void run() {
                                                                                                                                        if (nums_sound != null) {
                                                                                                                                            nums_sound.playSound(R.raw.t_three);
                                                                                                                                        }
                                                                                                                                        zoomInAndOutSix(hint_three);
                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                    nums_sound.playSound(R.raw.t_four);
                                                                                                                                                }
                                                                                                                                                zoomInAndOutSix(hint_four);
                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                    @Override
                                                                                                                                                    public void run() {
                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                            nums_sound.playSound(R.raw.t_five);
                                                                                                                                                        }
                                                                                                                                                        zoomInAndOutSix(hint_five);
                                                                                                                                                        // correct_answe_is_this plays at 29500 ms while the
                                                                                                                                                        // next step is posted separately for 31000 ms, so
                                                                                                                                                        // from here each step posts two timers instead of
                                                                                                                                                        // one.
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {
                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                    nums_sound.playSound(R.raw.correct_answe_is_this);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }, 1500);

                                                                                                                                                        // At 31000 ms t_four with hint_seven, answered by
                                                                                                                                                        // t_no 1500 ms later; at 34000 ms t_seven with
                                                                                                                                                        // hint_nine, again followed by t_no.
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {
                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                    nums_sound.playSound(R.raw.t_four);
                                                                                                                                                                }
                                                                                                                                                                zoomInAndOutSix(hint_seven);

                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {
                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                            nums_sound.playSound(
                                                                                                                                                                                    R.raw.t_no);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }, 1500);

                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {
                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                            nums_sound.playSound(R.raw.t_seven);
                                                                                                                                                                        }
                                                                                                                                                                        zoomInAndOutSix(hint_nine);

                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {
                                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                                    nums_sound.playSound(R.raw.t_no);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }, 1500);

                                                                                                                                                                        // At 37000 ms t_five plays, hint_eight appears and
                                                                                                                                                                        // starts floating, and showChoices wires the taps;
                                                                                                                                                                        // t_yes follows at 38500 ms.
                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {
                                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                                    nums_sound.playSound(R.raw.t_five);
                                                                                                                                                                                }

                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                    @Override
                                                                                                                                                                                    public void run() {
                                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                                            nums_sound.playSound(R.raw.t_yes);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }, 1500);

                                                                                                                                                                                // hint_eight is set visible here and again inside
                                                                                                                                                                                // startFloatAnimation; its float keeps going until
                                                                                                                                                                                // onDestroy.
                                                                                                                                                                                hint_eight.setVisibility(View.VISIBLE);
                                                                                                                                                                                startFloatAnimation(hint_eight);
                                                                                                                                                                                // showChoices runs even if the sounds were released
                                                                                                                                                                                // during the chain, since only the playSound calls
                                                                                                                                                                                // check nums_sound.
                                                                                                                                                                                showChoices();
                                                                                                                                                                            }
                                                                                                                                                                        }, 3000);
                                                                                                                                                                    }
                                                                                                                                                                }, 3000);
                                                                                                                                                            }
                                                                                                                                                        }, 3000);
                                                                                                                                                    }
                                                                                                                                                }, 1500);
                                                                                                                                            }
                                                                                                                                        }, 1500);
                                                                                                                                    }
                                                                                                                                }, 1500);
                                                                                                                            }
                                                                                                                        }, 1500);
                                                                                                                    }
                                                                                                                }, 1500);
                                                                                                            }
                                                                                                        }, 2500);
                                                                                                    }
                                                                                                }, 1500);
                                                                                            }
                                                                                        }, 1500);
                                                                                    }
                                                                                }, 1500);
                                                                            }
                                                                        }, 1500);
                                                                    }
                                                                }, 1500);
                                                            }
                                                        }, 1500);
                                                    }
                                                }, 1500);
                                            }
                                        }, 1500);
                                    }
                                }, 1500);
                            }
                        }, 1500);
                    }
                }, 3000);
            }
        } else if (prefs.getSubStageAttempts() == 1) {           isLevelZero = false;
            // Second walkthrough, for attempt count 1: lets_do_sub at 300 ms, the outer post at
            // 1500 ms and the first counting step at 3000 ms. Steps follow 1500 ms apart up to the
            // 3000 ms gaps over the last three steps, so the choices go live at 34500 ms.
            isLevelOne = true;

            if (nums_sound != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nums_sound != null) {

                            nums_sound.playSound(R.raw.lets_do_sub);
                        }
                    }
                }, 300);
            }
            //Second Time when you start an activity

            if (nums_sound != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isLevelOne was set true just before this post, so the music starts here
                        // only if something cleared it in the 1500 ms since, such as onPause or
                        // onBackPressed.
                        if (!isLevelOne) {
                            backgroundMusicPlayer.start();

                        }

                        // t_six with hint_first at 3000 ms, then t_one to t_six with hint_one to
                        // hint_six every 1500 ms, up to 12000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (nums_sound != null) {
                                    nums_sound.playSound(R.raw.t_six);
                                }
                                zoomInAndOutSixOne(hint_first);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (nums_sound != null) {
                                            nums_sound.playSound(R.raw.t_one);
                                        }
                                        zoomInAndOutSixOne(hint_one);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (nums_sound != null) {
                                                    nums_sound.playSound(R.raw.t_two);
                                                }
                                                zoomInAndOutSixOne(hint_two);
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (nums_sound != null) {
                                                            nums_sound.playSound(R.raw.t_three);
                                                        }
                                                        zoomInAndOutSixOne(hint_three);
                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (nums_sound != null) {
                                                                    nums_sound.playSound(R.raw.t_four);
                                                                }
                                                                zoomInAndOutSixOne(hint_four);
                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (nums_sound != null) {
                                                                            nums_sound.playSound(R.raw.t_five);
                                                                        }
                                                                        zoomInAndOutSixOne(hint_five);
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                if (nums_sound != null) {
                                                                                    nums_sound.playSound(R.raw.t_six);
                                                                                }
                                                                                zoomInAndOutSixOne(hint_six);
                                                                                new Handler().postDelayed(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        if (nums_sound != null) {
                                                                                            // t_minus with hint_plus at 13500 ms, then t_two
                                                                                            // with hint_second at 15000 ms.
                                                                                            nums_sound.playSound(R.raw.t_minus);
                                                                                        }
                                                                                        zoomInAndOutSixOne(hint_plus);
                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                if (nums_sound != null) {
                                                                                                    nums_sound.playSound(R.raw.t_two);
                                                                                                }
                                                                                                zoomInAndOutSixOne(hint_second);
                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        // At 16500 ms now_cut_two_pumpkins plays, hint_three
                                                                                                        // flashes and cross_count_two is shown; at 18000 ms
                                                                                                        // hint_six flashes and cross is shown too, with no
                                                                                                        // sound.
                                                                                                        if (nums_sound != null) {
                                                                                                            nums_sound.playSound(R.raw.now_cut_two_pumpkins);
                                                                                                        }
                                                                                                        zoomInAndOutSixOne(hint_three);
                                                                                                        cross_count_two.setVisibility(View.VISIBLE);
                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {
                                                                                                                zoomInAndOutSixOne(hint_six);
                                                                                                                cross.setVisibility(View.VISIBLE);
                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {
                                                                                                                        // t_equals_to with hint_equall at 19500 ms; unlike
                                                                                                                        // the first walkthrough there is no 2500 ms wait
                                                                                                                        // before it.
                                                                                                                        if (nums_sound != null) {
                                                                                                                            nums_sound.playSound(R.raw.t_equals_to);
                                                                                                                        }
                                                                                                                        zoomInAndOutSixOne(hint_equall);
                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                            @Override
                                                                                                                            public void run() {
                                                                                                                                if (nums_sound != null) {
                                                                                                                                    // The recount plays t_one to t_four but flashes
                                                                                                                                    // hint_one, hint_two, hint_four and hint_five, from
                                                                                                                                    // 21000 to 25500 ms.
                                                                                                                                    nums_sound.playSound(R.raw.t_one);
                                                                                                                                }
                                                                                                                                zoomInAndOutSixOne(hint_one);
                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                    @Override
                                                                                                                                    public void run() {
                                                                                                                                        if (nums_sound != null) {
                                                                                                                                            nums_sound.playSound(R.raw.t_two);
                                                                                                                                        }
                                                                                                                                        zoomInAndOutSixOne(hint_two);
                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                    nums_sound.playSound(R.raw.t_three);
                                                                                                                                                }
                                                                                                                                                zoomInAndOutSixOne(hint_four);
                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                    @Override
                                                                                                                                                    public void run() {
                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                            nums_sound.playSound(R.raw.t_four);
                                                                                                                                                        }
                                                                                                                                                        zoomInAndOutSixOne(hint_five);
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {
                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                    nums_sound.playSound(R.raw.correct_answe_is_this);
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }, 1500);

                                                                                                                                                        // At 28500 ms t_five plays; hint_seven flashes
                                                                                                                                                        // outside the null check, so it still flashes after
                                                                                                                                                        // the sounds were released, as long as isLevelOne is
                                                                                                                                                        // set.
                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                            @Override
                                                                                                                                                            public void run() {
                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                    nums_sound.playSound(R.raw.t_five);
                                                                                                                                                                }

                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {
                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                            nums_sound.playSound(R.raw.t_no);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }, 1500);
                                                                                                                                                                zoomInAndOutSixOne(hint_seven);

                                                                                                                                                                // s_eight with hint_nine at 31500 ms, followed by
                                                                                                                                                                // t_no 1500 ms later.
                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                    @Override
                                                                                                                                                                    public void run() {
                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                            nums_sound.playSound(R.raw.s_eight);
                                                                                                                                                                        }
                                                                                                                                                                        zoomInAndOutSixOne(hint_nine);

                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {
                                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                                    nums_sound.playSound(R.raw.t_no);
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }, 1500);

                                                                                                                                                                        // At 34500 ms t_four plays, hint_eight floats in and
                                                                                                                                                                        // the choices go live; t_yes follows at 36000 ms.
                                                                                                                                                                        new Handler().postDelayed(new Runnable() {
                                                                                                                                                                            @Override
                                                                                                                                                                            public void run() {
                                                                                                                                                                                if (nums_sound != null) {
                                                                                                                                                                                    nums_sound.playSound(R.raw.t_four);
                                                                                                                                                                                }

                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                    @Override
                                                                                                                                                                                    public void run() {
                                                                                                                                                                                        if (nums_sound != null) {
                                                                                                                                                                                            nums_sound.playSound(R.raw.t_yes);
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }, 1500);

                                                                                                                                                                                hint_eight.setVisibility(View.VISIBLE);
                                                                                                                                                                                startFloatAnimation(hint_eight);
                                                                                                                                                                                showChoices();
                                                                                                                                                                            }
                                                                                                                                                                        }, 3000);
                                                                                                                                                                    }
                                                                                                                                                                }, 3000);
                                                                                                                                                            }
                                                                                                                                                        }, 3000);
                                                                                                                                                    }
                                                                                                                                                }, 1500);
                                                                                                                                            }
                                                                                                                                        }, 1500);
                                                                                                                                    }
                                                                                                                                }, 1500);
                                                                                                                            }
                                                                                                                        }, 1500);
                                                                                                                    }
                                                                                                                }, 1500);
                                                                                                            }
                                                                                                        }, 1500);
                                                                                                    }
                                                                                                }, 1500);
                                                                                            }
                                                                                        }, 1500);
                                                                                    }
                                                                                }, 1500);
                                                                            }
                                                                        }, 1500);
                                                                    }
                                                                }, 1500);
                                                            }
                                                        }, 1500);
                                                    }
                                                }, 1500);
                                            }
                                        }, 1500);
                                    }
                                }, 1500);
                            }
                        }, 1500);
                    }
                }, 1500);
            }
        } else if (prefs.getSubStageAttempts() != 1) {
            // From the third problem on, attempt count 2 or more, there is no narration: the music
            // starts and the choices are live at once.
            backgroundMusicPlayer.start();
            showChoices();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Frees what onPause does not: both MediaPlayers and the endless float and pulse animations.
     * idleSwings were already stopped in onPause, which runs before this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backClickPlayer != null) {
            backClickPlayer.release();
        }
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
        }
        for (AnimatorSet s : floatAnimators) {
            s.cancel();
        }
        floatAnimators.clear();
        for (YoYo.YoYoString pulse : choicePulses) {
            pulse.stop();
        }
        choicePulses.clear();
    }

}
