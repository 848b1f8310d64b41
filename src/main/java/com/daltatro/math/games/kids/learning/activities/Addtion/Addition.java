/*
 * Runs one addition puzzle per activity instance. onCreate reads the stage index from
 * ProgressStore and uses it to pick a puzzleSums entry. That entry sets the two addend images and
 * their tags, derives answerSum from the tags, and tags the three choice views with the answer and
 * two distractors. onResume rebuilds the looping music and starts the idle animations. Depending
 * on the stored attempt count it then either plays a timed, narrated counting hint (attempts 0 or
 * 1) or accepts taps at once. A correct tap slides that choice onto the answer spot, shows praise
 * after 3 s and calls advanceLevel after 6 s, which either shows a sticker dialog on every third
 * attempt or relaunches this activity through its own intent. Queued Handler callbacks are not
 * cancelled, so the shared flags active, voiceEnabled and hintEnabled decide whether a pending
 * step still acts.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Stickers;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.ArrayList;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Moving to the next puzzle starts this activity again through its own intent and finishes the
 * current one. Per-puzzle state therefore lives in plain instance fields with declared starting
 * values, and nothing here resets it by hand.
 */
public class Addition extends AppCompatActivity {


    /**
     * Made visible by enableChoices, at the same moment the three choice listeners are attached.
     */
    ImageView backButton;
    /**
     * Holds the persistent stage index and attempt counter. onCreate and onResume read them; they
     * are written only by advanceLevel and by the range reset in onCreate.
     */
    ProgressStore progress;
    /**
     * Stopped together with the other two players in finishLevel and onPause.
     */
    SoundPlayer2 soundPlayer;
    /**
     * The two addend views and the three tappable choices come first, then the answer slot and the
     * praise views, then the hint views that the narration chains flash one at a time. The
     * attempts-0 chain uses the plain hint views, and the attempts-1 chain uses the ones ending in
     * Pt. hintFirst, hintSecond, hintPlus, hintEquals, hintSix, hintSeven and hintEight serve both
     * chains.
     */
    ImageView numberOneView, numberTwoView, choiceOne, choiceTwo, choiceThree, answerView, glowView, greatJobView, hintOne, hintOneOne, hintTwo, hintTwoTwo, hintThree, hintFour, hintSix, hintSeven, hintEight, hintPlus, hintEquals, hintSecond, hintFirst, hintOnePt, hintTwoPt, hintThreePt, hintFourPt, hintOneePt, hintTwooPt, hintThreeePt, hintFourrPt;
    /**
     * startIntroAnimations gives each of these an endless swing, starting 1.5 s, 2 s and 3 s after
     * it runs.
     */
    ImageView appleOne, appleTwo, appleThree;
    /**
     * Shown by showGreatJob together with the glow and the praise image.
     */
    View overlayView;
    /**
     * Stays null until advanceLevel builds a sticker dialog. From then on, onBackPressed
     * relaunches the screen instead of leaving it.
     */
    Dialog stickerDialog;
    /**
     * Loaded in bindViews and played on glowView by showGreatJob.
     */
    Animation rotateAnim;
    /**
     * Loaded in onCreate, which runs before the onResume that passes it to frameView through
     * startIntroAnimations.
     */
    Animation topAnim;
    /**
     * Opens the Stickers screen through openStickers.
     */
    ImageView giftsButton;
    /**
     * Created anew in every onResume, because a player stopped in onPause cannot simply be started
     * again. finishLevel and onPause stop it.
     */
    MediaPlayer bgmPlayer;
    /**
     * MediaPlayer.create returns null when the sound cannot be prepared, which is why onBackClick
     * checks this field before playing it.
     */
    MediaPlayer backSound;
    /**
     * Carries all the spoken narration, separate from soundPlayer. onPause, onStop and finishLevel
     * each stop it.
     */
    SoundPlayer2 voicePlayer;
    /**
     * Null until the load callback delivers an ad, and set back to null if a load fails.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the endless wobble and apple swings so that onPause can stop them. Each onResume
     * refills it.
     */
    private final ArrayList<YoYo.YoYoString> idleSwings = new ArrayList<>();
    /**
     * Holds every blinking hint started by startBlink. onPause cancels them all and empties the
     * list.
     */
    private final ArrayList<AnimatorSet> blinkAnimators = new ArrayList<>();
    /**
     * Holds the endless pulse played on a correct choice. onDestroy stops these, not onPause.
     */
    private final ArrayList<YoYo.YoYoString> choicePulses = new ArrayList<>();
    /**
     * Gates the attempts-0 narration chain and showHint. moveToAnswer, onPause, onStop and
     * onBackPressed clear it, and the attempts-0 branch of onResume sets it.
     */
    Boolean voiceEnabled = true;
    /**
     * Gates the attempts-1 hint chain and showHintIfEnabled. moveToAnswer, onPause and
     * onBackPressed clear it; the attempts-1 branch of onResume sets it and the attempts-0 branch
     * clears it.
     */
    Boolean hintEnabled = true;

    /**
     * Replaced on every moveToAnswer call. It keeps the last slide so the moved choice stays drawn
     * at the answer spot.
     */
    Animation translateAnim;

    Animation bounceAnim;

    /**
     * The two picture images showing the addends, and the frame that slides in with topAnim.
     */
    ImageView setImageOne,setImageTwo,frameView;
    // Choice slots already filled; 4, 5 and 6 mean none yet
    int[] usedPositions = {4, 5, 6};

    /**
     * Counts the slots placed so far and also picks which value goes next: at 0 the answer, at 1
     * the first distractor, at 2 the second distractor, after which filling stops. It ends at 3.
     */
    int usedCount = 0;
    /**
     * Set in onCreate as the sum of the two addend tags. Each choice click compares its own tag
     * against this value.
     */
    int answerSum;
    /**
     * Indexed by the stored stage. Each value picks one branch in onCreate; for example 44 sets 4
     * + 4 and 62 sets 6 + 2. There are 14 entries, so valid stages run from 0 to 13.
     */
    int[] puzzleSums = {4, 44, 7, 3, 33, 6, 5, 62, 55, 71, 22, 21, 81, 91};

    /**
     * Loop guard for placing the three choices. It is cleared only when the third value has been
     * placed.
     */
    Boolean fillingSlots = true;

    /**
     * False from onPause or a back action until the next onResume. advanceLevel and showGreatJob
     * check it so that delayed calls do nothing to a screen that is not showing.
     */
    boolean active = true;
    /**
     * Set by advanceLevel when it fires while the screen is inactive. onResume then performs the
     * relaunch that was skipped.
     */
    boolean advancePending = false;

    // Function to load the interstitial ad
    private void loadInterstitialAd() {
        // Loading is asynchronous. The field stays as it was until one of the callbacks below
        // runs, and showInterstitialAd only shows an ad once onAdLoaded has stored it.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from string resources, and the callback is tied to this activity as
        // the context.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("ContentValues", adError.toString());
                        // Clearing the field on failure means a later showInterstitialAd call logs
                        // instead of showing an earlier ad again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter has the same name as the field, so the
                        // Addition.this qualifier is needed to write the field rather than the
                        // parameter.
                        Addition.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }
    /**
     * Called from onResume on every return to the screen, after the music player is rebuilt. It
     * attaches the slide-in and bounce animations, plays the entrance effects, and queues the
     * staggered apple swings.
     */
    private void startIntroAnimations() {
        frameView.setAnimation(topAnim);
        setImageOne.setAnimation(bounceAnim);
        setImageTwo.setAnimation(bounceAnim);

        // RubberBand is the entrance effect for the addend numbers. Each call plays it once for
        // 2000 ms.
        Techniques entranceStyle = Techniques.RubberBand;

        YoYo.with(entranceStyle)
                .duration(2000)
                .playOn(numberOneView);
        YoYo.with(entranceStyle)
                .duration(2000)
                .playOn(numberTwoView);
        YoYo.with(entranceStyle)
                .duration(2000)
                .playOn(numberOneView);

        // The answer slot wobbles every 1500 ms with no end. Its handle goes into idleSwings so
        // onPause can stop it.
        idleSwings.add(YoYo.with(Techniques.Wobble)
                .repeat(Animation.INFINITE)
                .duration(1500)
                .playOn(answerView));

        // The apples start swinging at 1.5 s, 2 s and 3 s, so the three never move in step.
        new Handler().postDelayed(this::swingAppleOne, 1500);
        new Handler().postDelayed(this::swingAppleTwo, 2000);
        new Handler().postDelayed(this::swingAppleThree, 3000);
    }
    /**
     * Shows the interstitial only if one has already been delivered; otherwise it just logs.
     * Either way it then requests the next ad.
     */
    private void showInterstitialAd() {
        // Show the interstitial ad if it's loaded
        if (interstitialAd != null) {
            interstitialAd.show(Addition.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        // Requests a fresh ad after every show attempt, because a shown interstitial cannot be
        // shown a second time.
        loadInterstitialAd();
    }


    /**
     * This runs alpha and a 30 px vertical bounce together, reversing until onPause cancels it.
     */
    @SuppressLint("WrongConstant")
    private void startBlink(View view) {
        // Hint views may have been hidden by showHint, so the view is made visible before
        // blinking.
        view.setVisibility(View.VISIBLE);
        // Fades from fully opaque to fully transparent over 1000 ms. With REVERSE and INFINITE it
        // fades back in on the next cycle and keeps going.
        ValueAnimator blinkAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        blinkAnimator.setDuration(1000);
        blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        blinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // With only one value, ObjectAnimator starts from the view's current translationY. From 0
        // it drops 30 px and returns on each reversed cycle.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 30f);
        translateAnimator.setDuration(1000);
        translateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        translateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // The fade and the drop run together with equal 1000 ms durations, so the view is faintest
        // at its lowest point.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(blinkAnimator, translateAnimator);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        // Stored so that onPause can cancel the endless animation. Without this it would keep
        // running off-screen.
        blinkAnimators.add(animatorSet);
    }

    /**
     * Linear scan of the three usedPositions entries. Slot indices 0 to 2 count as taken only
     * after the shuffle has written them, because the starting values 4, 5 and 6 never match.
     */
    private boolean isUsedPosition(int index) {
        for (int usedPosition : usedPositions) {
            if (usedPosition == index) {
                return true;
            }
        }
        return false;
    }
    /**
     * Must run after setContentView and before anything that touches a view field. onCreate calls
     * it before choosing the puzzle, and it also creates both SoundPlayer2 instances.
     */
    private void bindViews() {
        overlayView = findViewById(R.id.view);
        setImageOne = findViewById(R.id.iv_set_img_one);
        setImageTwo = findViewById(R.id.iv_set_img_two);
        KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
        glowView = findViewById(R.id.glow);
        greatJobView = findViewById(R.id.greatJob);

        appleOne = findViewById(R.id.apple1);
        appleTwo = findViewById(R.id.apple2);
        appleThree = findViewById(R.id.apple3);
        // Loaded here and reused by every showGreatJob call on glowView.
        rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        backButton = findViewById(R.id.back_btn);
        // The back arrow goes through onBackClick, which plays a sound and shows an ad before
        // closing.
        backButton.setOnClickListener(this::onBackClick);
        numberOneView = findViewById(R.id.iv_one);
        frameView = findViewById(R.id.img_frame);
        numberTwoView = findViewById(R.id.iv_two);
        choiceOne = findViewById(R.id.iv_three);
        choiceTwo = findViewById(R.id.iv_four);
        choiceThree = findViewById(R.id.iv_five);
        answerView = findViewById(R.id.ans);
        // Separate from voicePlayer, so stopping narration does not stop this player.
        soundPlayer = new SoundPlayer2(this);
        hintOne = findViewById(R.id.hint_one);
        hintTwo = findViewById(R.id.hint_two);
        hintThree = findViewById(R.id.hint_three);
        hintFour = findViewById(R.id.hint_four);
        hintOneOne = findViewById(R.id.hint_one_one);
        hintTwoTwo = findViewById(R.id.hint_two_two);
        hintSix = findViewById(R.id.hint_six);
        hintSeven = findViewById(R.id.hint_seven);
        hintEight = findViewById(R.id.hint_eight);
        hintPlus = findViewById(R.id.hint_plus);
        hintEquals = findViewById(R.id.hint_equall);
        hintFirst = findViewById(R.id.hint_first);
        hintSecond = findViewById(R.id.hint_second);

        hintOnePt = findViewById(R.id.hint_one_pt);
        hintTwoPt = findViewById(R.id.hint_two_pt);
        hintThreePt = findViewById(R.id.hint_three_pt);
        hintFourPt = findViewById(R.id.hint_four_pt);
        hintOneePt = findViewById(R.id.hint_onee_pt);
        hintTwooPt = findViewById(R.id.hint_twoo_pt);
        hintThreeePt = findViewById(R.id.hint_threee_pt);
        hintFourrPt = findViewById(R.id.hint_fourr_pt);
        voicePlayer = new SoundPlayer2(this);
        giftsButton = findViewById(R.id.gifts);

    }
    /**
     * Only attached by enableChoices, so taps made before the hint chain finishes are ignored. A
     * right pick locks this view and animates it into place; a wrong pick shakes it and vibrates.
     */
    private void onChoiceOneClick(View view) {
        // Choice tags are Integers, so toString gives plain digits. For example, a tag of 9 gives
        // "9", which equals String.valueOf(9) when answerSum is 9. Every puzzleSums entry has a
        // branch that tags all three choices.
        if (choiceOne.getTag().toString().equals(String.valueOf(answerSum))) {
            // The answer slot is hidden so the moving choice takes its place instead of
            // overlapping it.
            answerView.setVisibility(View.INVISIBLE);
            moveToAnswer(choiceOne);
            // Blocks a second tap on the same correct choice while the 6 s sequence runs.
            choiceOne.setClickable(false);
            // The endless pulse is kept in choicePulses and stopped only in onDestroy.
            choicePulses.add(YoYo.with(Techniques.Pulse)
                    .duration(1000)
                    .repeat(ValueAnimator.INFINITE)
                    .playOn(choiceOne));
        } else {
            // Swings the wrong choice for 1000 ms with one repeat, as feedback that does not
            // advance anything.
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .repeat(1)
                    .playOn(choiceOne);
            // Vibrates for 250 ms in both branches. From API 26 the VibrationEffect form is used;
            // older devices take the plain duration call.
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(250);
            }
        }
    }

    /**
     * Same checks and feedback as onChoiceOneClick, applied to choiceTwo.
     */
    private void onChoiceTwoClick(View view) {
        if (choiceTwo.getTag().toString().equals(String.valueOf(answerSum))) {
            answerView.setVisibility(View.INVISIBLE);
            moveToAnswer(choiceTwo);
            choiceTwo.setClickable(false);
            choicePulses.add(YoYo.with(Techniques.Pulse)
                    .duration(1000)
                    .repeat(ValueAnimator.INFINITE)
                    .playOn(choiceTwo));
        } else {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .repeat(1)
                    .playOn(choiceTwo);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(250);
            }
        }
    }

    /**
     * Same checks and feedback as onChoiceOneClick, applied to choiceThree.
     */
    private void onChoiceThreeClick(View view) {
        if (choiceThree.getTag().toString().equals(String.valueOf(answerSum))) {
            answerView.setVisibility(View.INVISIBLE);
            moveToAnswer(choiceThree);
            choiceThree.setClickable(false);

            choicePulses.add(YoYo.with(Techniques.Pulse)
                    .duration(1000)
                    .repeat(ValueAnimator.INFINITE)
                    .playOn(choiceThree));
        } else {
            YoYo.with(Techniques.Swing)
                    .duration(1000)
                    .repeat(1)
                    .playOn(choiceThree);
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE);
                vibrator.vibrate(vibrationEffect);
            } else {
                vibrator.vibrate(250);
            }
        }
    }
    /**
     * Runs 200 ms after the back arrow is tapped. All three players are stopped before leaving.
     */
    private void finishLevel() {
        bgmPlayer.stop();
        voicePlayer.stop();
        soundPlayer.stop();
        // Goes through the overridden onBackPressed, so with a sticker dialog built it relaunches
        // rather than leaving.
        onBackPressed();
    }

    /**
     * Plays the back sound, closes after 200 ms, and tries an interstitial straight away, so the
     * ad opens before finishLevel runs.
     */
    private void onBackClick(View v) {
        if (backSound != null) {
            // Skipped when MediaPlayer.create returned null in onCreate.
            backSound.start();
        }

        // The 200 ms delay lets the back sound begin before the screen goes.
        new Handler().postDelayed(this::finishLevel, 200);

        // Show interstitial ad when the back button is clicked
        showInterstitialAd();
    }

    /**
     * Reached from the sticker dialog's OK button and from onBackPressed; the View argument is not
     * read, so null is accepted. The activity starts itself anew from its own intent and finishes
     * this instance.
     */
    private void restartLevel(View v) {
        stickerDialog.dismiss();
        // Zero transitions around both the start and the finish make the relaunch look like an
        // in-place refresh.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Runs 6 s after a correct tap, posted by moveToAnswer. The stored progress always moves
     * forward first; what happens on screen then depends on active and on the new attempt count.
     */
    private void advanceLevel() {
        // Progress update
        if (progress.getAddStage() < puzzleSums.length - 1) {
            progress.setAddStage(progress.getAddStage() + 1);
        } else {
            progress.setAddStage(0);
        }
        // The attempt count only grows. It decides both sticker rewards and which narration
        // onResume plays.
        progress.incrementAddStageAttempts();

        // This is skipped once the user has backed out or the screen is paused, so a delayed call
        // from moveToAnswer cannot restart the activity over another screen; onResume runs it.
        if (active) {
            // A sticker is due after every third solved puzzle. When attempts goes from 5 to 6, 6
            // % 3 is 0, so confetti runs. The non-zero test keeps a count of 0 out, which % 3
            // would otherwise accept.
            if (progress.getAddStageAttempts() % 3 == 0 && progress.getAddStageAttempts() != 0) {
                final KonfettiView konfettiView = findViewById(R.id.con);
                konfettiView.setVisibility(View.VISIBLE);
                // Confetti in three colours flies in every direction from 0 to 359 degrees at
                // speeds from 1 to 5. Each piece fades out within 2000 ms. streamFor emits 200 per
                // second for 1000 ms from a band above the top edge.
                final ParticleSystem party = konfettiView.build();
                party.addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                        .setDirection(0.0, 359.0)
                        .setSpeed(1f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(2000L)
                        .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(50f, konfettiView.getWidth() + 500f, -10f, -100f)
                        .streamFor(200, 1000L);

                // This index is one-based here, so the image shown is stickerImages[stickerIndex -
                // 1]; every sticker up to the last one is announced.
                int stickerIndex = progress.getAddStageAttempts() / 3;
                // If stickerImages holds N entries, sticker rewards stop after the attempt count
                // reaches 3N. From then on a multiple of three shows confetti and falls through to
                // the plain relaunch.
                if (stickerIndex <= GameState.stickerImages.length) {
                    voicePlayer.play(R.raw.you_got_a_sticker);
                    // Resets the shared Stickers selection before showing the reward.
                    Stickers.selectedSticker = 0;

                    // Assigning the field here also changes onBackPressed, which from now on
                    // relaunches instead of leaving.
                    stickerDialog = new Dialog(this);
                    stickerDialog.setContentView(R.layout.dialog_exit);
                    ImageView stickerView = stickerDialog.findViewById(R.id.iv_sticker);
                    ImageView okButton = stickerDialog.findViewById(R.id.ok_button);

                    stickerView.setVisibility(View.VISIBLE);
                    // Not cancelable, so the dialog can only be closed with its OK button, which
                    // relaunches the screen.
                    stickerDialog.setCancelable(false);

                    // At the sixth attempt stickerIndex is 2, so the dialog shows
                    // stickerImages[1].
                    stickerView.setImageResource(GameState.stickerImages[stickerIndex - 1]);
                    Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_anim);
                    stickerView.startAnimation(anim);

                    voicePlayer.play(R.raw.you_got_a_sticker);
                    // The OK button relaunches the screen with the next puzzle, which the stored
                    // stage already points to.
                    okButton.setOnClickListener(this::restartLevel);

                    stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    stickerDialog.show();
                    // Returns early so the relaunch below does not happen while the dialog is
                    // open; restartLevel performs it later.
                    return;
                }
            }

            // No sticker is due, so the next puzzle is loaded at once by relaunching without
            // transitions.
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            finish();
        } else {
            // The stage and attempt updates above are already stored; only the relaunch waits for
            // onResume.
            advancePending = true;
        }
    }


    /**
     * Posted 3 s after a correct tap, once the 2.5 s slide has finished. It does nothing if the
     * screen has gone inactive by then.
     */
    private void showGreatJob() {
        if (active) {
            Random random = new Random();
            // nextInt(length) returns 0 to length - 1, so a praise list of 4 sounds yields index
            // 0, 1, 2 or 3 with equal chance.
            voicePlayer.play(GameState.praiseSounds[random.nextInt(GameState.praiseSounds.length)]);

            YoYo.with(Techniques.ZoomIn)
                    .duration(3000)
                    .playOn(glowView);
            YoYo.with(Techniques.ZoomInRight)
                    .duration(2000)
                    .playOn(greatJobView);
            // The glow zooms in over 3000 ms while also spinning with rotateAnim. The praise image
            // zooms from the right over 2000 ms.
            glowView.startAnimation(rotateAnim);
            glowView.setVisibility(View.VISIBLE);
            greatJobView.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets the shared Stickers selection, then opens the sticker screen on top of this one; the
     * puzzle is left in place underneath.
     */
    private void openStickers(View v) {
        Stickers.selectedSticker = 0;
        Intent myIntent = new Intent(Addition.this, Stickers.class);
        Addition.this.startActivity(myIntent);
    }


    /**
     * Started by startIntroAnimations 1.5 s after onResume. The endless swing's handle is added to
     * idleSwings so onPause can stop it.
     */
    private void swingAppleOne() {

        int animationDuration = 2000;
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(Animation.INFINITE)
                .duration(animationDuration)
                .playOn(appleOne));
    }

    /**
     * Same as swingAppleOne for the second apple, started at 2 s.
     */
    private void swingAppleTwo() {

        int animationDuration = 2000;
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(Animation.INFINITE)
                .duration(animationDuration)
                .playOn(appleTwo));
    }
    /**
     * Same as swingAppleOne for the third apple, started at 3 s.
     */
    private void swingAppleThree() {

        int animationDuration = 2000;
        idleSwings.add(YoYo.with(Techniques.Swing)
                .repeat(Animation.INFINITE)
                .duration(animationDuration)
                .playOn(appleThree));
    }
    /**
     * Called from both onCreate and onResume, so the banner asks for a new ad each time the screen
     * returns.
     */
    private void loadBannerAd() {
        // The initialization callback is empty; the banner request below does not wait for it.
        MobileAds.initialize(this, initializationStatus -> {});
        ImageView snailImageView = findViewById(R.id.snail);
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts the correct-answer sequence for the tapped choice. Both hint flags are cleared, the
     * choice slides onto the answer spot over 2.5 s, praise follows at 3 s and advanceLevel at 6
     * s.
     */
    public void moveToAnswer(ImageView view) {
        // Clearing both flags makes any queued narration or hint step return at its next check, so
        // no counting plays over the praise.
        hintEnabled = voiceEnabled = false;
        // This delay starts before the slide. It gives 3.5 s after the slide ends for the praise
        // before progress moves on.
        new Handler().postDelayed(() -> advanceLevel(), 6000);

        // The offset is the distance between the two views' positions. For example, a choice at x
        // 200 and the answer at x 600 slides 400 px right, and likewise in y.
        translateAnim = new TranslateAnimation(0, answerView.getX() - view.getX(), 0, answerView.getY() - view.getY());
        translateAnim.setDuration(2500);
        // TranslateAnimation only moves the drawing, not the layout position. fillAfter keeps the
        // choice drawn at the answer spot after the 2500 ms slide ends.
        translateAnim.setFillAfter(true);
        view.startAnimation(translateAnim);

        // The 3000 ms delay lets the 2500 ms slide finish before the praise appears.
        new Handler().postDelayed(() -> showGreatJob(), 3000);
    }

    /**
     * Flashes one hint view for the attempts-0 chain: it zooms in over 1000 ms and is hidden again
     * after 1000 ms. Nothing happens once voiceEnabled is false.
     */
    @SuppressLint("WrongConstant")
    public void showHint(ImageView view) {
        if (voiceEnabled) {
            view.setVisibility(View.VISIBLE);
            int animationDuration = 1000;
            YoYo.with(Techniques.ZoomIn)
                    .duration(animationDuration)
                    .playOn(view);

            // The hide step runs even if voiceEnabled is cleared during that second, so a flashed
            // hint never stays on screen.
            new Handler().postDelayed(() -> {
                view.setVisibility(View.GONE);
            }, 1000);
        }
    }

    /**
     * Same flash as showHint, but gated by hintEnabled, which the attempts-1 chain uses.
     */
    @SuppressLint("WrongConstant")
    public void showHintIfEnabled(ImageView view) {
        if (hintEnabled) {
            view.setVisibility(View.VISIBLE);
            int animationDuration = 1000;
            YoYo.with(Techniques.ZoomIn)
                    .duration(animationDuration)
                    .playOn(view);

            new Handler().postDelayed(() -> {
                view.setVisibility(View.GONE);
            }, 1000);
        }
    }

    /**
     * Choices ignore taps until this runs. That happens at the end of either hint chain, or at
     * once in onResume when attempts are 2 or more.
     */
    public void enableChoices() {
        choiceOne.setOnClickListener(this::onChoiceOneClick);
        choiceTwo.setOnClickListener(this::onChoiceTwoClick);
        choiceThree.setOnClickListener(this::onChoiceThreeClick);
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Once a sticker dialog has been built, back relaunches the screen instead of leaving.
     * Otherwise the screen is marked inactive before the default back behaviour finishes it.
     */
    @Override
    public void onBackPressed() {


        // The field is never reset to null, so this stays true for the rest of the instance once a
        // sticker dialog has been shown.
        if (stickerDialog != null) {
            restartLevel(null);
        } else {
            // Clearing active makes a still-queued advanceLevel defer instead of relaunching over
            // whatever screen comes next. Clearing the flags stops queued hint steps.
            active = false;
            hintEnabled = voiceEnabled = false;
            super.onBackPressed();
        }
    }
    /**
     * Prepares the puzzle once per instance. It restores progress, binds views, then fills the two
     * addends and three choices for the stored stage. Narration and choice listeners wait for
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);
        // FLAG_KEEP_SCREEN_ON stops the screen from dimming during the timed sequences.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Progress must exist before the stage is read below.
        progress = new ProgressStore(this);
        loadBannerAd();
        // May be null; onBackClick checks for that before playing.
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Brings an out-of-range stored stage back to 0 so the lookup below stays inside the 14
        // entries.
        if (progress.getAddStage() >= puzzleSums.length) {
            progress.setAddStage(0);
        }

        if (progress.getAddStageAttempts() != 0) {
            int remainder = progress.getAddStageAttempts() % 3;
        }



        // Every view field is null until this runs, and the puzzle branches below write into them.
        bindViews();
        giftsButton.setOnClickListener(this::openStickers);
        Random random = new Random();
        // The stage picks the puzzle. For example, stage 1 reads 44, which selects the 4 + 4
        // branch.
        int currentSumIndex = progress.getAddStage();
        int currentSum = puzzleSums[currentSumIndex];
        // Loaded here because startIntroAnimations in onResume attaches it to frameView.
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        // 4 + 4 = 8 with distractors 6 and 10. The placement is fixed: the answer always goes to
        // choiceThree, 6 to choiceTwo and 10 to choiceOne.
        if (currentSum == 44) {

            numberOneView.setImageResource(R.drawable.four);
            numberOneView.setTag("4");
            numberTwoView.setImageResource(R.drawable.four);
            numberTwoView.setTag( "4");

            setImageOne.setImageResource(R.drawable.ic_img_four_lemon);
            setImageTwo.setImageResource(R.drawable.ic_img_four_lemon);
            // The sum is read back from the string tags just set, so it is 4 + 4 = 8. Both loops
            // below run only once, because the inner one clears fillingSlots on its first pass.
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());while (fillingSlots) {
                // The answer comes first, then the two distractors; each value's image is chosen
                // to match it.
                int[] possibleValues = {answerSum, 6, 10};
                while (fillingSlots) {
                    choiceThree.setTag( possibleValues[0]);
                    choiceThree.setImageResource(R.drawable.eight);
                    choiceTwo.setTag( possibleValues[1]);
                    choiceTwo.setImageResource(R.drawable.six);
                    choiceOne.setTag( possibleValues[2]);
                    choiceOne.setImageResource(R.drawable.ten);
                    fillingSlots = false;
                }
            }
        } else if (currentSum == 7) {
            // 7 + 2 = 9 with distractors 5 and 10. Unlike the 44 branch, the three values go to
            // random slots.
            numberOneView.setImageResource(R.drawable.seven_purple);
            numberOneView.setTag( "7");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag("2");

            setImageOne.setImageResource(R.drawable.ic_img_seven_cap);
            setImageTwo.setImageResource(R.drawable.ic_img_two_cap);
            // Parsing the tags gives 7 + 2 = 9, the value the matching choice must carry.
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            // The outer loop runs once. The inner loop keeps drawing until all three values are
            // placed, because fillingSlots is cleared only with the third one.
            while (fillingSlots) {
                // Placement order follows usedCount: the answer first, then 5, then 10.
                int[] possibleValues = {answerSum, 5, 10};
                int randomIndex;
                while (fillingSlots) {
                    // Each draw is a slot from 0 to 2. A draw that hits a filled slot is simply
                    // discarded and drawn again. On average filling the three slots takes 1 + 1.5
                    // + 3 = 5.5 draws.
                    randomIndex = random.nextInt(3);
                    // For example, draws 2, 2, 0, 1 put 9 in choiceThree, skip the repeated 2,
                    // then put 5 in choiceOne and 10 in choiceTwo.
                    if (!isUsedPosition(randomIndex)) {
                        // Records the slot before filling it, so later draws see it as taken.
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.nine);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.nine);
                            }
                        } else if (usedCount == 1) {
                            // The second value goes into whichever of the two remaining slots was
                            // drawn.
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.five);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.five);
                            }
                        } else if (usedCount == 2) {
                            // Only one slot is left at this point, so every draw but that one is
                            // discarded until it comes up.
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                            // usedCount has reached 3 here, so stopping the loop also keeps
                            // usedPositions from being written past its end.
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 3) {

            // 3 + 2 = 5 with distractors 1 and 6, placed in random slots by the same draw loop as
            // the 7 branch.
            numberOneView.setImageResource(R.drawable.three);
            numberOneView.setTag("3");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag("2");

            setImageOne.setImageResource(R.drawable.ic_img_three_fan);
            setImageTwo.setImageResource(R.drawable.ic_img_two_fan);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 5 is placed first, then 1, then 6, each with its matching image.
                int[] possibleValues = {answerSum, 1, 6};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.five);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.five);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.one);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.one);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.one);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.six);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.six);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 33) {

            // 3 + 3 = 6 with distractors 9 and 5, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.three);
            numberOneView.setTag( "3");
            numberTwoView.setImageResource(R.drawable.three);
            numberTwoView.setTag("3");

            setImageOne.setImageResource(R.drawable.ic_img_three_fan);
            setImageTwo.setImageResource(R.drawable.ic_img_three_fan);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 6 is placed first, then 9, then 5.
                int[] possibleValues = {answerSum, 9, 5};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.six);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.six);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.six);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.nine);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.nine);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.five);
                            } else {
                                choiceThree.setTag(possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.five);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 4) {
             // 4 + 2 = 6 with distractors 8 and 10. Like the 44 branch, placement is fixed: 6 in
             // choiceThree, 8 in choiceOne, 10 in choiceTwo.
             numberOneView.setImageResource(R.drawable.four);
            numberOneView.setTag("4");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag("2");

            setImageOne.setImageResource(R.drawable.ic_img_four_pom);
            setImageTwo.setImageResource(R.drawable.ic_img_two_pom);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());
            // A single loop that runs once, since fillingSlots is cleared at the end of its first
            // pass.
            while (fillingSlots) {
                int[] possibleValues = {answerSum, 8, 10};
                choiceThree.setTag( possibleValues[0]);
                choiceThree.setImageResource(R.drawable.six);
                choiceOne.setTag( possibleValues[1]);
                choiceOne.setImageResource(R.drawable.eight);
                choiceTwo.setTag( possibleValues[2]);
                choiceTwo.setImageResource(R.drawable.ten);
                fillingSlots = false;
            }
        } else if (currentSum == 6) {

            // 6 + 4 = 10 with distractors 2 and 7, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.six);
            numberOneView.setTag( "6");
            numberTwoView.setImageResource(R.drawable.four);
            numberTwoView.setTag( "4");

            setImageOne.setImageResource(R.drawable.ic_img_six_fish);
            setImageTwo.setImageResource(R.drawable.ic_img_four_fish);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 10 is placed first, then 2, then 7.
                int[] possibleValues = {answerSum, 2, 7};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.two);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.two);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.two);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.seven
                                );
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.seven
                                );
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.seven
                                );
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 5) {
            // 5 + 2 = 7 with distractors 8 and 3, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.five);
            numberOneView.setTag( "5");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag( "2");

            setImageOne.setImageResource(R.drawable.ic_img_five_hat);
            setImageTwo.setImageResource(R.drawable.ic_img_two_hat);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 7 is placed first, then 8, then 3.
                int[] possibleValues = {answerSum, 8, 3};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.seven);
                            } else {
                                choiceThree.setTag(possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.seven);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.three);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.three);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 62) {

            // 6 + 2 = 8 with distractors 3 and 9, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.six);
            numberOneView.setTag( "6");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag( "2");

            setImageOne.setImageResource(R.drawable.ic_img_six_bag);
            setImageTwo.setImageResource(R.drawable.ic_img_two_bag);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 8 is placed first, then 3, then 9.
                int[] possibleValues = {answerSum, 3, 9};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.three);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.three);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.nine);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.nine);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 55) {
            // 5 + 5 = 10 with distractors 8 and 9, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.five);
            numberOneView.setTag( "5");
            numberTwoView.setImageResource(R.drawable.five);
            numberTwoView.setTag("5");

            setImageOne.setImageResource(R.drawable.ic_img_five_butterfly);
            setImageTwo.setImageResource(R.drawable.ic_img_five_butterfly);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 10 is placed first, then 8, then 9.
                int[] possibleValues = {answerSum, 8, 9};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.nine);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.nine);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 71) {

            // 7 + 1 = 8 with distractors 3 and 10, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.seven);
            numberOneView.setTag( "7");
            numberTwoView.setImageResource(R.drawable.one);
            numberTwoView.setTag( "1");

            setImageOne.setImageResource(R.drawable.ic_img_seven_macron);
            setImageTwo.setImageResource(R.drawable.ic_img_one_macron);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 8 is placed first, then 3, then 10.
                int[] possibleValues = {answerSum, 3, 10};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.three);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.three);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag(possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 22) {
            // 2 + 2 = 4 with distractors 10 and 7, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.two);
            numberOneView.setTag( "2");
            numberTwoView.setImageResource(R.drawable.two);
            numberTwoView.setTag("2");

            setImageOne.setImageResource(R.drawable.ic_img_two_rocket);
            setImageTwo.setImageResource(R.drawable.ic_img_two_rocket);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 4 is placed first, then 10, then 7.
                int[] possibleValues = {answerSum, 10, 7};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.four);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag(possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.four);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.four);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.seven);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.seven);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 21) {
            // 2 + 1 = 3 with distractors 5 and 8, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.two);
            numberOneView.setTag( "2");
            numberTwoView.setImageResource(R.drawable.one);
            numberTwoView.setTag("1");

            setImageOne.setImageResource(R.drawable.ic_img_two_cows);
            setImageTwo.setImageResource(R.drawable.ic_img_one_cow);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 3 is placed first, then 5, then 8.
                int[] possibleValues = {answerSum, 5, 8};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.three);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.three);
                            } else {
                                choiceThree.setTag(possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.three);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.five);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.five);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.five);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 81) {
            // 8 + 1 = 9 with distractors 7 and 10, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.eight);
            numberOneView.setTag( "8");
            numberTwoView.setImageResource(R.drawable.one);
            numberTwoView.setTag("1");

            setImageOne.setImageResource(R.drawable.c_img_eight_pencil);
            setImageTwo.setImageResource(R.drawable.ic_img_one_pencil);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 9 is placed first, then 7, then 10.
                int[] possibleValues = {answerSum, 7, 10};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.nine);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.nine);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.nine);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag( possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.seven);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.seven);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.seven);
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        } else if (currentSum == 91) {
            // 9 + 1 = 10 with distractors 7 and 8, placed in random slots by the same draw loop.
            numberOneView.setImageResource(R.drawable.nine);
            numberOneView.setTag( "9");
            numberTwoView.setImageResource(R.drawable.one);
            numberTwoView.setTag("1");

            setImageOne.setImageResource(R.drawable.ic_img_nine_candy);
            setImageTwo.setImageResource(R.drawable.ic_img_one_candy);
            answerSum = Integer.parseInt(numberOneView.getTag().toString()) + Integer.parseInt(numberTwoView.getTag().toString());

            while (fillingSlots) {
                // The answer 10 is placed first, then 7, then 8.
                int[] possibleValues = {answerSum, 7, 8};
                while (fillingSlots) {
                    int randomIndex = random.nextInt(3);
                    if (!isUsedPosition(randomIndex)) {
                        if (usedCount == 0) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[0]);
                                choiceOne.setImageResource(R.drawable.ten);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag(possibleValues[0]);
                                choiceTwo.setImageResource(R.drawable.ten);
                            } else {
                                choiceThree.setTag( possibleValues[0]);
                                choiceThree.setImageResource(R.drawable.ten);
                            }
                        } else if (usedCount == 1) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[1]);
                                choiceOne.setImageResource(R.drawable.seven
                                );
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[1]);
                                choiceTwo.setImageResource(R.drawable.seven);
                            } else {
                                choiceThree.setTag( possibleValues[1]);
                                choiceThree.setImageResource(R.drawable.seven
                                );
                            }
                        } else if (usedCount == 2) {
                            usedPositions[usedCount++] = randomIndex;
                            if (randomIndex == 0) {
                                choiceOne.setTag(possibleValues[2]);
                                choiceOne.setImageResource(R.drawable.eight);
                            } else if (randomIndex == 1) {
                                choiceTwo.setTag( possibleValues[2]);
                                choiceTwo.setImageResource(R.drawable.eight);
                            } else {
                                choiceThree.setTag( possibleValues[2]);
                                choiceThree.setImageResource(R.drawable.eight);
                            }
                            fillingSlots = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Silences the screen and stops everything endless. onResume always runs before onPause, so
     * bgmPlayer exists by the time it is stopped here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.stop();
        voicePlayer.stop();
        soundPlayer.stop();
        // Queued narration and hint steps check these flags, so clearing them makes the pending
        // chain stop at its next step.
        hintEnabled = voiceEnabled = false;
        // A correct-answer advanceLevel that fires while paused sets advancePending instead of
        // relaunching.
        active = false;
        // The endless wobble, swings and hint blink start again after onResume.
        for (YoYo.YoYoString swing : idleSwings) {
            // Stopping and clearing keeps each onResume from piling new endless animations on top
            // of old ones.
            swing.stop();
        }
        idleSwings.clear();
        for (AnimatorSet s : blinkAnimators) {
            // Cancels the endless blink and bounce on the hint view so it does not keep running
            // while paused.
            s.cancel();
        }
        blinkAnimators.clear();
    }
    /**
     * Runs on first show and on every return. It rebuilds the music player, performs a deferred
     * relaunch if one is pending, then picks one of three start modes by the stored attempt count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Null only on the first onResume after onCreate. Later calls release the player that
        // onPause stopped.
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        // A new player is created because one that has been stopped must be prepared again before
        // it can play.
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        // Setting looping only prepares it; the player is started later by the attempts-0 chain or
        // the plain start below.
        bgmPlayer.setLooping(true);
        // Set before the pending check so that the relaunched screen's calls start out active.
        active = true;
        // A correct answer finished while the screen was paused. The relaunch it skipped runs now,
        // and the intro for this old puzzle is skipped.
        if (advancePending) {
            advancePending = false;
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        // Runs before any mode is picked, so the idle animations play in all three modes.
        startIntroAnimations();
        // Requests a fresh banner on every return to the screen.
        loadBannerAd();
        // Attempts 0 plays the spoken counting tutorial, attempts 1 plays the hint-view counting
        // chain, and any other count starts the music and takes taps at once.
        if (progress.getAddStageAttempts() == 0) {
            // Narration mode: voiceEnabled drives the chain below, and hintEnabled is cleared so
            // showHintIfEnabled stays quiet.
            voiceEnabled = true;
            hintEnabled = false;

            // The "let's add" prompt comes 500 ms in, before the counting starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    voicePlayer.play(R.raw.let_add);
                }
            }, 500);

            // Runs 700 ms in. The helper methods are declared out of call order; the chain goes
            // run, countFourStart, countOneAgain, countTwoAgain, countThreeAgain, countFourAgain,
            // countPlus, countSecond, countOneOne, countTwoTwo, countEquals, countOne, countTwo,
            // countThree, countFour, countFive, countSix, highlightEight, highlightSeven, then
            // revealAnswer. Each helper checks voiceEnabled on entry, so clearing it ends the
            // chain.
            new Handler().postDelayed(new Runnable() {
                // Reached about 26.4 s after onResume. It speaks five over hintOneOne, then hands
                // on to countSix 1.5 s later.
                private void countFive() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_five);
                        showHint(hintOneOne);
                        new Handler().postDelayed(() -> countSix(), 1500);
                    }
                }

                // Reached about 23.4 s in. It speaks four and schedules "continue counting" 1.5 s
                // later without checking any flag. countFive follows at 3 s to leave room for that
                // prompt.
                private void countFour() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_four);
                        showHint(hintFour);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.continue_counting);
                            }
                        }, 1500);
                        voicePlayer.play(R.raw.s_four);
                        new Handler().postDelayed(() -> countFive(), 3000);
                    }
                }

                // Reached about 21.9 s in. It speaks three over hintThree and moves on after 1.5
                // s.
                private void countThree() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_three);
                        showHint(hintThree);
                        new Handler().postDelayed(() -> countFour(), 1500);
                    }
                }

                // Reached about 20.4 s in. It speaks two over hintTwo and moves on after 1.5 s.
                private void countTwo() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_two);
                        showHint(hintTwo);
                        new Handler().postDelayed(() -> countThree(), 1500);
                    }
                }

                // Reached about 18.9 s in, after "let's count". It begins counting the total again
                // from one over hintOne.
                private void countOne() {
                    if (voiceEnabled) {
                        showHint(hintOne);
                        voicePlayer.play(R.raw.t_one);
                        new Handler().postDelayed(() -> countTwo(), 1500);
                    }
                }

                // Reached about 15.9 s in. It speaks "equals" over hintEquals, then "let's count"
                // 1.5 s later. The count restarts 3 s after this step so the two sounds do not
                // overlap.
                private void countEquals() {
                    if (voiceEnabled) {
                        showHint(hintEquals);
                        voicePlayer.play(R.raw.t_equals_to);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.lets_count);
                            }
                        }, 1500);
                        new Handler().postDelayed(() -> countOne(), 3000);
                    }
                }

                // Last step, about 37.4 s in. hintEight starts blinking, six is spoken, the
                // choices start taking taps, and "yes" follows 1.5 s later.
                private void revealAnswer() {
                    if (voiceEnabled) {
                        // The blink is endless and registered in blinkAnimators, so onPause
                        // cancels it.
                        startBlink(hintEight);
                        voicePlayer.play(R.raw.t_six);
                        // Choices become tappable only here in this mode. If the chain stopped
                        // earlier because voiceEnabled was cleared, this step never runs.
                        enableChoices();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.t_yes);
                            }
                        }, 1500);
                    }
                }

                // About 33.9 s in. It speaks ten over hintSeven, then "no" 1.5 s later.
                // revealAnswer follows after 3.5 s.
                private void highlightSeven() {
                    if (voiceEnabled) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.t_no);
                            }
                        }, 1500);
                        voicePlayer.play(R.raw.t_ten);
                        showHint(hintSeven);
                        new Handler().postDelayed(() -> revealAnswer(), 3500);
                    }
                }

                // About 14.4 s in. It speaks two over hintTwoTwo, finishing the count of the
                // second addend.
                private void countTwoTwo() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_two);
                        showHint(hintTwoTwo);
                        new Handler().postDelayed(() -> countEquals(), 1500);
                    }
                }

                // About 12.9 s in. It starts counting the second addend from one over hintOneOne.
                private void countOneOne() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_one);
                        showHint(hintOneOne);
                        new Handler().postDelayed(() -> countTwoTwo(), 1500);
                    }
                }

                // About 11.4 s in. It names the second addend, two, over hintSecond.
                private void countSecond() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_two);
                        showHint(hintSecond);
                        new Handler().postDelayed(() -> countOneOne(), 1500);
                    }
                }

                // About 9.9 s in. It speaks "plus" over hintPlus.
                private void countPlus() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_plus);
                        showHint(hintPlus);
                        new Handler().postDelayed(() -> countSecond(), 1500);
                    }
                }

                // About 8.4 s in. It finishes the first count at four over hintFour.
                private void countFourAgain() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_four);
                        showHint(hintFour);
                        new Handler().postDelayed(() -> countPlus(), 1500);
                    }
                }

                // About 6.9 s in. It speaks three over hintThree.
                private void countThreeAgain() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_three);
                        showHint(hintThree);
                        new Handler().postDelayed(() -> countFourAgain(), 1500);
                    }
                }

                // About 5.4 s in. It speaks two over hintTwo.
                private void countTwoAgain() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_two);
                        showHint(hintTwo);
                        new Handler().postDelayed(() -> countThreeAgain(), 1500);
                    }
                }

                // About 3.9 s in. It starts counting the first addend from one over hintOne.
                private void countOneAgain() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_one);
                        showHint(hintOne);
                        new Handler().postDelayed(() -> countTwoAgain(), 1500);
                    }
                }

                // First counting step, about 2.4 s in. It names the first addend, four, over
                // hintFirst.
                private void countFourStart() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_four);
                        showHint(hintFirst);
                        new Handler().postDelayed(() -> countOneAgain(), 1500);
                    }
                }

                // About 30.9 s in. It speaks eight, then "no" 1.5 s later, while hintSix flashes.
                // highlightSeven follows at 3 s.
                private void highlightEight() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_eight);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.t_no);
                            }
                        }, 1500);
                        showHint(hintSix);
                        new Handler().postDelayed(() -> highlightSeven(), 3000);
                    }
                }

                // About 27.9 s in. It speaks six over hintTwoTwo, then "the correct answer is
                // this" 1.5 s later. highlightEight follows at 3 s.
                private void countSix() {
                    if (voiceEnabled) {
                        voicePlayer.play(R.raw.t_six);
                        showHint(hintTwoTwo);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                voicePlayer.play(R.raw.correct_answe_is_this);
                            }
                        }, 1500);
                        new Handler().postDelayed(() -> highlightEight(), 3000);
                    }
                }

                // Entry point of the chain, 700 ms after onResume. The first counting step follows
                // 1.7 s later, at about 2.4 s.
                @Override
                public void run() {
                    // voiceEnabled was set just above in onResume, so during narration the music
                    // is not started here.
                    if (!voiceEnabled) {
                        bgmPlayer.start();
                    }

                    new Handler().postDelayed(() -> countFourStart(), 1700);
                }
            }, 700);
        } else if (progress.getAddStageAttempts() == 1) {
            // In this mode hintEnabled drives the chain, and each nested step checks the flag
            // before playing its sound, so clearing it stops the chain at its next step. Only
            // revealCorrect checks the flag before enabling the choices.
            voiceEnabled = false;
            // hintEnabled gates both the nested steps and showHintIfEnabled. voiceEnabled is
            // cleared so showHint stays quiet.
            hintEnabled = true;

            // Like the attempts-0 mode, the "let's add" prompt comes 500 ms in.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    voicePlayer.play(R.raw.let_add);
                }
            }, 500);

            // The first step runs 3 s in, and each nested step posts the next, mostly 2 s apart.
            // Counting the total finishes at eight about 43 s in, ten and six are rejected at
            // about 46 s and 49 s, and revealCorrect runs at about 52 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Every nested step begins with this same check, so a correct tap, pause or
                    // back action ends the chain at the next step.
                    if (!hintEnabled) return;
                    showHintIfEnabled(hintFirst);
                    voicePlayer.play(R.raw.t_four);

                    // From here hintOnePt to hintFourPt are counted one to four, 2 s apart, ending
                    // about 11 s in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!hintEnabled) return;
                            showHintIfEnabled(hintOnePt);
                            voicePlayer.play(R.raw.t_one);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!hintEnabled) return;
                                    voicePlayer.play(R.raw.t_two);
                                    showHintIfEnabled(hintTwoPt);

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!hintEnabled) return;
                                            voicePlayer.play(R.raw.t_three);
                                            showHintIfEnabled(hintThreePt);

                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (!hintEnabled) return;
                                                    voicePlayer.play(R.raw.t_four);
                                                    showHintIfEnabled(hintFourPt);

                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (!hintEnabled) return;
                                                            voicePlayer.play(R.raw.t_plus);
                                                            showHintIfEnabled(hintPlus);

                                                            // About 15 s in, after "plus" at 13 s, the second
                                                            // addend is named four over hintSecond. Its count of
                                                            // one to four on the Ptt views follows.
                                                            new Handler().postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (!hintEnabled) return;
                                                                    voicePlayer.play(R.raw.t_four);
                                                                    showHintIfEnabled(hintSecond);

                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (!hintEnabled) return;
                                                                            voicePlayer.play(R.raw.t_one);
                                                                            showHintIfEnabled(hintOneePt);

                                                                            new Handler().postDelayed(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    if (!hintEnabled) return;
                                                                                    voicePlayer.play(R.raw.t_two);
                                                                                    showHintIfEnabled(hintTwooPt);

                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            if (!hintEnabled) return;
                                                                                            voicePlayer.play(R.raw.t_three);
                                                                                            showHintIfEnabled(hintThreeePt);

                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    if (!hintEnabled) return;
                                                                                                    voicePlayer.play(R.raw.t_four);
                                                                                                    showHintIfEnabled(hintFourrPt);

                                                                                                    // About 25 s in, "equals" is spoken; "let's count"
                                                                                                    // follows 1.5 s later. The recount waits 3 s so the
                                                                                                    // two do not overlap.
                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                        @Override
                                                                                                        public void run() {
                                                                                                            if (!hintEnabled) return;
                                                                                                            voicePlayer.play(R.raw.t_equals_to);
                                                                                                            showHintIfEnabled(hintEquals);

                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                @Override
                                                                                                                public void run() {
                                                                                                                    if (!hintEnabled) return;
                                                                                                                    voicePlayer.play(R.raw.lets_count);
                                                                                                                }
                                                                                                            }, 1500);

                                                                                                            // About 28 s in, counting of the total starts again
                                                                                                            // from one on the first addend's hint views.
                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                @Override
                                                                                                                public void run() {
                                                                                                                    if (!hintEnabled) return;
                                                                                                                    voicePlayer.play(R.raw.t_one);
                                                                                                                    showHintIfEnabled(hintOnePt);

                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                        @Override
                                                                                                                        public void run() {
                                                                                                                            if (!hintEnabled) return;
                                                                                                                            voicePlayer.play(R.raw.t_two);
                                                                                                                            showHintIfEnabled(hintTwoPt);

                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                @Override
                                                                                                                                public void run() {
                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                    voicePlayer.play(R.raw.t_three);
                                                                                                                                    showHintIfEnabled(hintThreePt);

                                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                                        @Override
                                                                                                                                        public void run() {
                                                                                                                                            if (!hintEnabled) return;
                                                                                                                                            voicePlayer.play(R.raw.t_four);
                                                                                                                                            showHintIfEnabled(hintFourPt);

                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                @Override
                                                                                                                                                public void run() {
                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                    voicePlayer.play(R.raw.continue_counting);
                                                                                                                                                }
                                                                                                                                            }, 1500);

                                                                                                                                            // About 37 s in, after "continue counting", the
                                                                                                                                            // count goes on from five to eight over the second
                                                                                                                                            // addend's views, 2 s apart.
                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                @Override
                                                                                                                                                public void run() {
                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                    voicePlayer.play(R.raw.t_five);
                                                                                                                                                    showHintIfEnabled(hintOneePt);

                                                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                                                        @Override
                                                                                                                                                        public void run() {
                                                                                                                                                            if (!hintEnabled) return;
                                                                                                                                                            voicePlayer.play(R.raw.t_six);
                                                                                                                                                            showHintIfEnabled(hintTwooPt);

                                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                                @Override
                                                                                                                                                                public void run() {
                                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                                    voicePlayer.play(R.raw.t_seven);
                                                                                                                                                                    showHintIfEnabled(hintThreeePt);

                                                                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                                                                        @Override
                                                                                                                                                                        public void run() {
                                                                                                                                                                            if (!hintEnabled) return;
                                                                                                                                                                            voicePlayer.play(R.raw.t_eight);
                                                                                                                                                                            showHintIfEnabled(hintFourrPt);

                                                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void run() {
                                                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                                                    voicePlayer.play(R.raw.correct_answe_is_this);
                                                                                                                                                                                }
                                                                                                                                                                            }, 1500);

                                                                                                                                                                            // About 46 s in, 3 s after eight, ten is spoken over
                                                                                                                                                                            // hintSix and rejected 1.5 s later.
                                                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                @Override
                                                                                                                                                                                public void run() {
                                                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                                                    voicePlayer.play(R.raw.t_ten);
                                                                                                                                                                                    showHintIfEnabled(hintSix);

                                                                                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                        @Override
                                                                                                                                                                                        public void run() {
                                                                                                                                                                                            if (!hintEnabled) return;
                                                                                                                                                                                            voicePlayer.play(R.raw.t_no);
                                                                                                                                                                                        }
                                                                                                                                                                                    }, 1500);

                                                                                                                                                                                    // About 49 s in, six is spoken over hintSeven and
                                                                                                                                                                                    // rejected. Then revealCorrect runs 3 s later.
                                                                                                                                                                                    new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                        // Final step, about 52 s in. It speaks eight, starts
                                                                                                                                                                                        // the hintEight blink, lets the choices take taps,
                                                                                                                                                                                        // then says "yes" 1.5 s later. If hintEnabled has
                                                                                                                                                                                        // been cleared, the choices are never enabled in
                                                                                                                                                                                        // this mode.
                                                                                                                                                                                        private void revealCorrect() {
                                                                                                                                                                                            if (hintEnabled) {
                                                                                                                                                                                                voicePlayer.play(R.raw.t_eight);
                                                                                                                                                                                                new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                    @Override
                                                                                                                                                                                                    public void run() {
                                                                                                                                                                                                        voicePlayer.play(R.raw.t_yes);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }, 1500);
                                                                                                                                                                                                startBlink(hintEight);
                                                                                                                                                                                                enableChoices();
                                                                                                                                                                                            }
                                                                                                                                                                                        }

                                                                                                                                                                                        @Override
                                                                                                                                                                                        public void run() {
                                                                                                                                                                                            if (!hintEnabled) return;
                                                                                                                                                                                            showHintIfEnabled(hintSeven);
                                                                                                                                                                                            voicePlayer.play(R.raw.t_six);

                                                                                                                                                                                            new Handler().postDelayed(new Runnable() {
                                                                                                                                                                                                @Override
                                                                                                                                                                                                public void run() {
                                                                                                                                                                                                    if (!hintEnabled) return;
                                                                                                                                                                                                    voicePlayer.play(R.raw.t_no);
                                                                                                                                                                                                }
                                                                                                                                                                                            }, 1500);

                                                                                                                                                                                            // Waits 3 s so the "no" posted above, 1.5 s in,
                                                                                                                                                                                            // finishes before the answer is revealed.
                                                                                                                                                                                            new Handler().postDelayed(() -> {
                                                                                                                                                                                                revealCorrect();
                                                                                                                                                                                            }, 3000);
                                                                                                                                                                                        }
                                                                                                                                                                                    }, 3000);
                                                                                                                                                                                }
                                                                                                                                                                            }, 3000);
                                                                                                                                                                        }
                                                                                                                                                                    }, 2000);
                                                                                                                                                                }
                                                                                                                                                            }, 2000);
                                                                                                                                                        }
                                                                                                                                                    }, 2000);
                                                                                                                                                }
                                                                                                                                            }, 3000);
                                                                                                                                        }
                                                                                                                                    }, 2000);
                                                                                                                                }
                                                                                                                            }, 2000);
                                                                                                                        }
                                                                                                                    }, 2000);
                                                                                                                }
                                                                                                            }, 3000);
                                                                                                        }
                                                                                                    }, 2000);
                                                                                                }
                                                                                            }, 2000);
                                                                                        }
                                                                                    }, 2000);
                                                                                }
                                                                            }, 2000);
                                                                        }
                                                                    }, 2000);
                                                                }
                                                            }, 2000);
                                                        }
                                                    }, 2000);
                                                }
                                            }, 2000);
                                        }
                                    }, 2000);
                                }
                            }, 2000);
                        }
                    }, 2000);
                }
            }, 3000);
        } else {
            // No narration at attempts 2 or more: the music starts straight away and the choices
            // take taps at once.
            bgmPlayer.start();
            enableChoices();
        }
    }
    /**
     * Stops narration once the screen is fully hidden. That is also covered by onPause, which runs
     * before this.
     */
    @Override
    protected void onStop() {
        super.onStop();
        voiceEnabled = false;
        voicePlayer.stop();
    }
    /**
     * The correct-answer pulses are stopped only here, so they keep running through a pause until
     * the instance is destroyed.
     */
    @Override
    protected void onDestroy() {
        for (YoYo.YoYoString pulse : choicePulses) {
            pulse.stop();
        }
        choicePulses.clear();
        super.onDestroy();
    }

}
