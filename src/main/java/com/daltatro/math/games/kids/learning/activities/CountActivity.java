/*
 * Runs one round of a counting quiz. onCreate reads the round's value from numberSequence at the
 * static GameState.sequenceIndex, sets the matching picture on a scratch-off image, and deals
 * three numbered option images into random positions, tagging each with its value. Until the
 * picture is revealed, tapping an option only shows the hand hint and a toast. After that, a wrong
 * option swings and vibrates, while the right one slides onto the answer slot; a celebration plays
 * at 3 s, and at 6 s restartActivity advances the index and relaunches this activity as a fresh
 * instance for the next round. The fields active and restartPending tie these delayed steps to the
 * lifecycle: pressing back makes them do nothing and resets the index, and a relaunch that falls
 * due while another screen is in front waits for onResume. Background music is recreated on each
 * resume and stopped on pause, and banner and interstitial ads load alongside the game.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.cooltechworks.views.ScratchImageView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.ArrayList;
import java.util.Random;

/**
 * Each instance plays exactly one round. The next round is a new instance started by relaunch, so
 * the per-round fields (pending, placedCount, usedPositions, revealed, targetNumber) start from
 * their declared values without any explicit reset. Only GameState.sequenceIndex carries progress
 * from one instance to the next.
 */
public class CountActivity extends AppCompatActivity {
    /**
     * Holds the translation that moveToAnswer starts on the correct option; nothing else in the
     * class reads it.
     */
    Animation moveAnimation;
    /**
     * Refers to the same view that initViews also fetches as a ScratchImageView, so
     * setImageResource here sets the picture the player scratches to reveal.
     */
    ImageView countImage;
    /**
     * The three option views stand for the random positions 0, 1 and 2 in onCreate's placement
     * loop: imageThree is 0, imageFour is 1 and imageFive is 2. Each view's tag holds the Integer
     * value its image shows.
     */
    ImageView imageThree;
    ImageView imageFour;
    ImageView imageFive;
    /**
     * Destination of the correct option's slide. It is made invisible as the move starts, so the
     * moving option appears to take its place.
     */
    ImageView answerImage;
    /**
     * Created in initViews and played by onExitClicked. MediaPlayer.create returns null when it
     * cannot create the player, which is why both uses check for null.
     */
    MediaPlayer buttonSound;
    ImageView exitImage;
    /**
     * Shared by animateAndHide, which shows it at start, and by the three click handlers, which
     * show it for 2.5 s when an option is tapped before the picture is revealed.
     */
    ImageView handWaveImage;
    /**
     * Null until the load callback delivers an ad, and set back to null when a load fails.
     * showInterstitialAd shows it only when it is non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * The correct count for this round. The click handlers compare each option's tag against its
     * decimal string, so 13 matches only a tag whose toString is "13".
     */
    int targetNumber;
    /**
     * Starts with 4, 5 and 6, none of which nextInt(3) can return. The first draw is therefore
     * always free, and each slot is overwritten in order, indexed by placedCount, as an option is
     * placed.
     */
    int[] usedPositions = {4, 5, 6};
    /**
     * Number of options placed so far, from 0 to 3. It is also the index into usedPositions and
     * into each branch's numbers array, so the target (numbers[0]) is always placed first.
     */
    int placedCount = 0;
    /**
     * Play order of the rounds, indexed by GameState.sequenceIndex. It has 13 entries and
     * restartActivity wraps after the last. Fifteen appears at index 6 and again at index 9;
     * onCreate uses isFirstInSequence to give those two rounds different pictures and options.
     */
    int[] numberSequence = {11, 13, 8, 7, 3, 4, 15, 14, 9, 15, 6, 10,12};
    /**
     * celebrationView, glowImage and greatJobImage are made visible only by showCelebration.
     */
    View celebrationView;
    ImageView glowImage;
    ImageView greatJobImage;
    /**
     * Loaded in onCreate. showCelebration starts it on glowImage, which can happen only after a
     * correct tap.
     */
    Animation rotateAnimation;
    /**
     * Replaced on every onResume and stopped on every onPause. It stays null only until the first
     * resume, and onDestroy, onPause and onBackPressed dereference it without a null check.
     */
    MediaPlayer bgmPlayer;
    /**
     * Loop flag for the option placement in onCreate. It is a boxed Boolean, unboxed in each while
     * condition, and it turns false only once the third option is placed.
     */
    Boolean pending = true;
    /**
     * Set false by onBackPressed and true by every onResume. restartActivity and showCelebration
     * check it, so handler callbacks still queued after the user presses back do nothing.
     */
    boolean active = true;
    /**
     * Set by restartActivity when the activity is not resumed at that moment, and consumed by
     * onResume, which clears it and relaunches.
     */
    private boolean restartPending = false;
    /**
     * Every infinite YoYo pulse started by this activity is kept here so onDestroy can stop them
     * all. A pulse that is not stopped would keep repeating.
     */
    private final ArrayList<YoYo.YoYoString> optionPulses = new ArrayList<>();
    /**
     * Becomes true once the scratched fraction reaches 0.6 and never goes back to false in this
     * instance. All three click handlers branch on it.
     */
    boolean revealed = false; // Track if image has been revealed

    /**
     * Must run after initViews has assigned the three option views, or these calls would
     * dereference null. onCreate calls them in that order. Each listener forwards to the handler
     * for its own view.
     */
    private void bindClickListeners() {
        // Set click listeners using lambda expressions
        imageThree.setOnClickListener(v -> onThreeClicked(v));
        imageFour.setOnClickListener(v -> onFourClicked(v));
        imageFive.setOnClickListener(v -> onFiveClicked(v));
    }

    /**
     * Returns true when no entry before index has the same value. Index 0 gives an empty loop and
     * true. Index 6 (value 15) is true because 15 does not occur in indexes 0 to 5. Index 9 (also
     * 15) finds the match at i = 6 and returns false.
     */
    private boolean isFirstInSequence(int index) {
        for (int i = 0; i < index; i++) {
            if (numberSequence[i] == numberSequence[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear scan of the three slots. After a first placement at position 1, usedPositions is {1,
     * 5, 6}: position 1 returns true and position 0 returns false, so the loop draws again only
     * for 1.
     */
    private boolean isPositionUsed(int position) {
        boolean isUsed = false;
        for (int used : usedPositions) {
            if (used == position) {
                isUsed = true;
                break;
            }
        }
        return isUsed;
    }

    /**
     * Gives the start-of-round hint: the hand view bobs up and down until a 3.5 s timer cancels
     * the animation and hides the view. onCreate calls it once per round.
     */
    @SuppressLint("WrongConstant")
    private void animateAndHide(View handWaveImage) {
        // The view is shown at once and hidden after 3.5 s, when the bob is cancelled too.
        handWaveImage.setVisibility(View.VISIBLE);
        ValueAnimator fadeAnimator = ObjectAnimator.ofFloat(handWaveImage, "alpha", 1f, 1f);
        fadeAnimator.setDuration(1000); // Set the duration of the animation in milliseconds
        fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // With one value given, the animator runs from the view's current translationY to 100 px.
        // Reversing each 1000 ms cycle makes the hand travel down and back every 2 s.
        ValueAnimator moveAnimator = ObjectAnimator.ofFloat(handWaveImage, "translationY", 100); // Adjust the distance to move the view
        moveAnimator.setDuration(1000); // Set the duration of the animation in milliseconds
        moveAnimator.setRepeatMode(ValueAnimator.REVERSE); // Reverse the animation and loop indefinitely
        moveAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Combine the fade and move animations
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators repeat forever, so the set never ends by itself. The delayed cancel below
        // is the only thing that stops it.
        animatorSet.playTogether(fadeAnimator, moveAnimator);
        animatorSet.setStartDelay(0); // Delay before the animation starts in milliseconds

        // Start the combined animation
        animatorSet.start();

        // Hide the hand gesture after 3.5 seconds
        new Handler().postDelayed(() -> {
            // Cancelling leaves translationY at whatever value it had reached. The view is then
            // hidden until a click handler shows it again.
            animatorSet.cancel();
            handWaveImage.setVisibility(View.GONE);
        }, 3500);
    }

    /**
     * Finds the views, registers the reveal listener, creates the button sound and starts the idle
     * pulses. It also begins an interstitial load. onCreate must call it before bindClickListeners
     * and before the placement code, both of which use the option views.
     */
    @SuppressLint("CutPasteId")
    private void initViews() {
        loadInterstitialAd();
        countImage = findViewById(R.id.count_image);
        // Same id as countImage, fetched again with the ScratchImageView type so the reveal
        // listener can be attached. Both references point to one view; the CutPasteId suppression
        // covers this second lookup.
        ScratchImageView scratchImageView = findViewById(R.id.count_image);
        scratchImageView.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealPercentChangedListener(ScratchImageView view, float percent) {
                // The percent is compared as a fraction, so 0.6 is the 60% threshold. Later calls
                // can only set revealed to true again, never back to false.
                if (percent >= 0.6) { // Reveal after 60% scratched
                    revealed = true;
                }
            }

            @Override
            public void onRevealed(ScratchImageView view) {
            }
        });
        // Created once per instance and released in onDestroy.
        buttonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        exitImage = findViewById(R.id.iv_Exit);
        // Exit follows the same reset path as the system back key because onExitClicked calls
        // onBackPressed.
        exitImage.setOnClickListener(v -> onExitClicked(v));

        // Initialize the other ImageViews
        imageThree = findViewById(R.id.iv_three);
        imageFour = findViewById(R.id.iv_four);
        imageFive = findViewById(R.id.iv_five);
        answerImage = findViewById(R.id.ans);
        ImageView globalEquationImage = findViewById(R.id.snail);
        ImageView minieclipse = findViewById(R.id.equal);
        handWaveImage = findViewById(R.id.hand_wave);


        // Initialize YoYo to apply the Pulse animation with infinite repeat
        Techniques pulseTechnique = Techniques.Pulse;
        // Each option pulses every 2 s until onDestroy stops it, to invite a tap; the correct
        // option gets a faster pulse when it is chosen.
        optionPulses.add(YoYo.with(pulseTechnique)
                .repeat(YoYo.INFINITE) // Repeat the animation infinitely
                .duration(2000)
                .playOn(imageThree));
        optionPulses.add(YoYo.with(pulseTechnique)
                .repeat(YoYo.INFINITE) // Repeat the animation infinitely
                .duration(2000)
                .playOn(imageFour));
        optionPulses.add(YoYo.with(pulseTechnique)
                .repeat(YoYo.INFINITE) // Repeat the animation infinitely
                .duration(2000)
                .playOn(imageFive));
    }

    /**
     * Posted by onThreeClicked to run 2.5 s after the hint is shown.
     */
    private void hideHandWave() {
        handWaveImage.setVisibility(View.GONE);
    }

    /**
     * Handles taps on position 0. Before the picture is revealed, it only shows the hint and a
     * toast. After that, a matching tag starts the win sequence through moveToAnswer and a second
     * pulse; any other tag gets a single swing and a 250 ms vibration. onFourClicked and
     * onFiveClicked follow the same steps for their own views.
     */
    private void onThreeClicked(View v) {
        if (revealed) {
            // The tag was stored with setTag(int), so it is an Integer whose toString is the
            // decimal value. Within a round the three values are distinct; for example {8, 10, 7}.
            // Exactly one option therefore matches targetNumber.
            if (imageThree.getTag().toString().equals(String.valueOf(targetNumber))) {
                answerImage.setVisibility(View.INVISIBLE); // Hide the answer image
                // moveToAnswer also schedules the celebration and the restart, so this is the only
                // point where a round moves toward its end.
                moveToAnswer(imageThree); // Move the corresponding image to answerImage
                // Without this, a second tap on the same view would call moveToAnswer again and
                // queue a second celebration and a second restartActivity, which would advance the
                // index twice. The other two options stay clickable, but their tags never match.
                imageThree.setClickable(false); // Disable click after correct answer
                // Added to optionPulses so onDestroy stops it. Its 1000 ms cycle is twice as fast
                // as the 2000 ms idle pulse, which marks the chosen option.
                optionPulses.add(YoYo.with(Techniques.Pulse) // Apply Pulse animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(YoYo.INFINITE) // Repeat the animation indefinitely
                        .playOn(imageThree)); // Apply to the clicked ImageView
            } else {
                // Apply Swing animation
                YoYo.with(Techniques.Swing) // Apply Swing animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(1) // Repeat the animation once
                        .playOn(imageThree); // Apply to imageThree

                // Vibrate the device for 250 milliseconds
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // VibrationEffect exists from API 26 (Build.VERSION_CODES.O). Older devices use
                // the long-milliseconds overload instead, so the buzz lasts 250 ms either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE)); // 250 ms vibration
                } else {
                    // Deprecated in API 26
                    vibrator.vibrate(250); // 250 ms vibration
                }
            }
        } else {
            // Show the hand wave for 2.5 seconds
            handWaveImage.setVisibility(View.VISIBLE);
            // Handler() with no arguments posts to the current thread's Looper, which is the main
            // thread for a click callback, so the hide runs on the UI thread.
            new Handler().postDelayed(() -> hideHandWave(), 2500);
            // A toast is shown on every early tap, so repeated taps queue repeated toasts and
            // restart the 2.5 s hide timer each time.
            Toast.makeText(this,R.string.scratch_image_first, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posted by onFourClicked 2.5 s after the hint is shown. Its body is the same as hideHandWave.
     */
    private void hideHandWaveFromFour() {
        handWaveImage.setVisibility(View.GONE);
    }
    /**
     * Same flow as onThreeClicked for the view at position 1. Only the view whose tag matches
     * starts moveToAnswer and stops taking clicks.
     */
    private void onFourClicked(View v) {
        if (revealed) {
            // Compares the Integer tag's decimal string with targetNumber, as in onThreeClicked.
            if (imageFour.getTag().toString().equals(String.valueOf(targetNumber))) {
                answerImage.setVisibility(View.INVISIBLE); // Hide the answer image
                moveToAnswer(imageFour); // Move the corresponding image to answerImage
                // Disabling the click here keeps moveToAnswer, and therefore restartActivity, from
                // being scheduled twice by this view.
                imageFour.setClickable(false); // Disable click after correct answer
                optionPulses.add(YoYo.with(Techniques.Pulse) // Apply Pulse animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(YoYo.INFINITE) // Repeat the animation indefinitely
                        .playOn(imageFour)); // Apply to the clicked ImageView
            } else {
                // Apply Swing animation
                YoYo.with(Techniques.Swing) // Apply Swing animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(1) // Repeat the animation once
                        .playOn(imageFour); // Apply to imageFour

                // Vibrate the device for 250 milliseconds
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Picks the VibrationEffect API on 26 and above, and otherwise the plain
                // millisecond overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE)); // 250 ms vibration
                } else {
                    // Deprecated in API 26
                    vibrator.vibrate(250); // 250 ms vibration
                }
            }
        } else {
            // Show the hand wave for 2.5 seconds
            handWaveImage.setVisibility(View.VISIBLE);
            // The hint stays visible for 2500 ms and then hideHandWaveFromFour hides it.
            new Handler().postDelayed(() -> hideHandWaveFromFour(), 2500);
            Toast.makeText(this,R.string.scratch_image_first, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Posted by onFiveClicked 2.5 s after the hint is shown. Its body is the same as hideHandWave.
     */
    private void hideHandWaveFromFive() {
        handWaveImage.setVisibility(View.GONE);
    }
    /**
     * Same flow as onThreeClicked for the view at position 2.
     */
    private void onFiveClicked(View v) {
        if (revealed) {
            // Same tag test as the other handlers. The placement loop may have put the target at
            // this position or at either of the other two.
            if (imageFive.getTag().toString().equals(String.valueOf(targetNumber))) {
                answerImage.setVisibility(View.INVISIBLE); // Hide the answer image
                moveToAnswer(imageFive); // Move the corresponding image to answerImage
                // Disabling the click prevents a second win sequence from this view.
                imageFive.setClickable(false); // Disable click after correct answer
                optionPulses.add(YoYo.with(Techniques.Pulse) // Apply Pulse animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(YoYo.INFINITE) // Repeat the animation indefinitely
                        .playOn(imageFive)); // Apply to the clicked ImageView
            } else {
                // Apply Swing animation
                YoYo.with(Techniques.Swing) // Apply Swing animation
                        .duration(1000) // Animation duration in milliseconds
                        .repeat(1) // Repeat the animation once
                        .playOn(imageFive); // Apply to imageFive

                // Vibrate the device for 250 milliseconds
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // Version check chooses between the two vibrate calls, each 250 ms long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE)); // 250 ms vibration
                } else {
                    // Deprecated in API 26
                    vibrator.vibrate(250); // 250 ms vibration
                }
            }
        } else {
            // Show the hand wave for 2.5 seconds
            handWaveImage.setVisibility(View.VISIBLE);
            // Hides the hint 2500 ms later on the main thread.
            new Handler().postDelayed(() -> hideHandWaveFromFive(), 2500);
            Toast.makeText(this,R.string.scratch_image_first, Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Plays the click sound, stops the music, runs the activity's back handling, then tries to
     * show an interstitial and starts loading the next one.
     */
    private void onExitClicked(View v) {
        if (buttonSound != null) {
            buttonSound.start();
        }
        // bgmPlayer is stopped here and again inside onBackPressed.
        bgmPlayer.stop();
        // Calls the override below, so exit resets GameState.sequenceIndex to 0 and sets active to
        // false, just as the system back key does.
        this.onBackPressed();
        // Runs after the back handling. If no ad has loaded yet, showInterstitialAd only logs and
        // starts a fresh load.
        showInterstitialAd();

    }

    /**
     * Runs 6 s after a correct tap, through the Handler posted in moveToAnswer. It advances the
     * shared round index and then either relaunches at once or leaves the relaunch for onResume.
     */
    private void restartActivity() {
        // When the user has already left, neither the index advances nor a new activity is launched.
        if (!active) {
            return;
        }
        // The index wraps within the 13 entries: 11 becomes 12, and 12 (the last index) becomes 0.
        // This keeps numberSequence[GameState.sequenceIndex] in onCreate within bounds.
        if (GameState.sequenceIndex < numberSequence.length - 1) {
            // The index is advanced even when the relaunch is deferred, so the later relaunch from
            // onResume still reads the next round's value.
            GameState.sequenceIndex++;
        } else {
            GameState.sequenceIndex = 0;
        }
        // A paused or stopped activity, for example one behind the Stickers screen or an
        // interstitial, is below RESUMED. Starting the next round then would run it out of sight.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else {
            relaunch();
        }

    }

    /**
     * Starts this activity again with its own intent. The new instance's onCreate reads the
     * already-advanced GameState.sequenceIndex, and finish removes the current instance so rounds
     * do not pile up on the back stack. A zero transition is set both before and after
     * startActivity so the swap shows no animation.
     */
    private void relaunch() {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Runs 3 s after a correct tap. It plays the sound and shows the three celebration views with
     * zoom and rotate animations. It does nothing once active is false, that is, after the user
     * has pressed back.
     */
    private void showCelebration() {
        if (active) {
            // A new SoundPlayer2 is created on each call; at most one call happens per round
            // because the correct option stops taking clicks.
            SoundPlayer2 soundPlayer2 = new SoundPlayer2(this);
            soundPlayer2.play(R.raw.great_job);
            YoYo.with(Techniques.ZoomIn)
                    .duration(3000)
                    .playOn(glowImage);
            YoYo.with(Techniques.ZoomInRight)
                    .duration(2000)
                    .playOn(greatJobImage);
            // rotateAnimation was loaded in onCreate. It runs on glowImage at the same time as the
            // 3000 ms ZoomIn.
            glowImage.startAnimation(rotateAnimation);
            glowImage.setVisibility(View.VISIBLE);
            greatJobImage.setVisibility(View.VISIBLE);
            // celebrationView is the last view made visible here; nothing in this class hides it
            // again before the relaunch replaces the activity.
            celebrationView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Opens Stickers on top of this activity, which pauses it. A restart that falls due meanwhile
     * is deferred through restartPending until the user comes back.
     */
    private void openStickers(View view) {
        Intent intent = new Intent(this, Stickers.class);
        startActivity(intent);
    }

    /**
     * Called from every onResume, so each return to the screen initializes the ads SDK and sends a
     * new banner request. The listener only logs load failures.
     */
    private void loadBannerAd() {
        // The empty callback means nothing waits for initialization; the banner request below is
        // sent right away.
        MobileAds.initialize(this, initializationStatus -> {
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached after loadAd; its callbacks only log a failure and ignore the
        // other events.
        mAdView.loadAd(adRequest);

        // Set the AdListener to handle ad events
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Logs the error's text under the tag "TAG" so failed banner loads can be seen in
                // logcat.
                Log.d("TAG", adError.toString());
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

        });
    }

    /**
     * Loading is asynchronous: the result arrives later through the callback, which sets or clears
     * interstitialAd. initViews, onCreate and showInterstitialAd each call it, so one round can
     * start more than one load.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                // Cleared so that showInterstitialAd takes its not-ready branch instead of showing
                // a stale ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The latest successful load replaces any earlier ad held in the field.
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }

        });
    }

    /**
     * Shows the ad only if one has loaded, and otherwise just logs. In both cases it then starts
     * another load, whose callback overwrites interstitialAd.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");

        }
        loadInterstitialAd();
    }

    /**
     * Shared by the system back key and onExitClicked. The base call finishes the activity; the
     * music is stopped; active is set false so queued restart and celebration callbacks return
     * early; and the index goes back to 0 so the next visit starts at numberSequence[0].
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bgmPlayer.stop();
        // Without this, the 6 s restart could still fire after leaving, advance the index past the
        // reset below and start a new instance.
        active = false;

        // Resetting here rather than in onDestroy matters because relaunch also destroys instances
        // and must keep the advanced index.
        GameState.sequenceIndex = 0;
    }

    /**
     * Builds one round. It sets up views and listeners, starts the hint animation, reads the
     * round's value, then runs the one branch for that value: set the picture and targetNumber,
     * and place the three options. For example, when GameState.sequenceIndex is 2, the value is 8,
     * so the options are 8, 10 and 7.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count);

        celebrationView = findViewById(R.id.view);
        glowImage = findViewById(R.id.glow);
        greatJobImage = findViewById(R.id.greatJob);
        // The animation loaded here is not kept in any field.
        AnimationUtils.loadAnimation(this, R.anim.top_anim);

        // Must come before bindClickListeners and the placement code, which rely on the views it
        // finds.
        initViews();
        loadInterstitialAd();
        bindClickListeners();

        Random random = new Random();
        // Loaded here so it is ready before showCelebration can run, at least 3 s after a correct
        // tap.
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        // Valid only while the index stays between 0 and 12; restartActivity's wrap and
        // onBackPressed's reset keep it in that range.
        int number = numberSequence[GameState.sequenceIndex];

        ImageView gift = findViewById(R.id.gifts);
        // Tapping the gift opens Stickers; the activity lifecycle then pauses this screen.
        gift.setOnClickListener(view -> openStickers(view));
        // The hint plays at the start of every round because each round is a new instance that
        // runs onCreate.
        animateAndHide(handWaveImage);

        // Every value in numberSequence has a branch, so exactly one branch runs and targetNumber
        // is always set. In each branch, numbers[0] is the target and numbers[1] and numbers[2]
        // are the wrong options.
        if (number == 11) {
            countImage.setImageResource(R.drawable.count_apple_eleven);
            targetNumber = 11; // Set the target number
            // The inner loop does all the work. The outer loop ends as soon as the inner one
            // clears pending.
            while (pending) {
                int[] numbers = {targetNumber, 10, 12};
                while (pending) {
                    // Positions 0, 1 and 2 stand for imageThree, imageFour and imageFive.
                    int randomNumber = random.nextInt(3);
                    // A drawn position that is already used is skipped and a new one is drawn.
                    // Trace: draw 1 places 11 on imageFour; draw 1 again is skipped; draw 0 places
                    // 10 on imageThree; draw 2 places 12 on imageFive and ends the loop.
                    if (!isPositionUsed(randomNumber)) {
                        // placedCount picks which value to place next: 0 is the target, 1 is the
                        // first wrong option and 2 is the second.
                        if (placedCount == 0) {
                            // The position is recorded before placedCount grows, so slot 0 holds
                            // the target's position.
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.eleven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.eleven_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.eleven_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.twelve_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.twelve_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.twelve_bg);
                            }
                            // Set only after all three options are placed, which ends both loops.
                            // The number of draws is random but finishes once each of the three
                            // positions has come up.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 13) {
            // Value 13: options 13, 10 and 12, placed with the same draw loop as the value-11
            // round.
            countImage.setImageResource(R.drawable.count_ball_thirteen);
            targetNumber = 13; // Set the target number
            while (pending) {
                // The target is placed first at a random position, then the two wrong values 10
                // and 12.
                int[] numbers = {targetNumber, 10, 12};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.thirteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.thirteen_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.thirteen_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.twelve_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.twelve_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.twelve_bg);
                            }
                            // Ends the placement after the third option, as in every branch.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 8) {
            // Value 8: options 8, 10 and 7.
            countImage.setImageResource(R.drawable.count_balloon_eight);
            targetNumber = 8; // Set the target number
            while (pending) {
                // numbers[0] is targetNumber, so the tag of the option showing 8 matches the click
                // test.
                int[] numbers = {targetNumber, 10, 7};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.eight_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.eight_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.eight_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.seven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.seven_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.seven_bg);
                            }
                            // Placement for value 8 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 7) {
            // Value 7: options 7, 6 and 9. The array lists 7 directly, which equals targetNumber
            // as set just above.
            countImage.setImageResource(R.drawable.count_capsicum_seven);
            targetNumber = 7;
            while (pending) {
                // The first entry must equal targetNumber, or no option would pass the click test.
                int[] numbers = {7, 6, 9};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.seven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.seven_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.seven_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.six_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.six_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.six_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.nine_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.nine_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.nine_bg);
                            }
                            // Placement for value 7 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 3) {
            // Value 3: options 3, 5 and 4.
            countImage.setImageResource(R.drawable.count_crocodile_three);
            targetNumber = 3; // Set the target number
            while (pending) {
                int[] numbers = {targetNumber, 5, 4}; // Possible counts of crocodiles
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.three_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.three_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.three_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.five_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.five_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.five_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.four_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.four_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.four_bg);
                            }
                            // Placement for value 3 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 4) {
            // Value 4: options 4, 5 and 3. Both this round and the value-3 round use the three_bg,
            // four_bg and five_bg images, in a different role each time.
            countImage.setImageResource(R.drawable.count_flamingo_four);
            targetNumber = 4; // Set the target number
            while (pending) {
                int[] numbers = {targetNumber, 5, 3}; // Possible answers
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.four_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.four_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.four_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.five_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.five_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.five_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.three_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.three_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.three_bg);
                            }
                            // Placement for value 4 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 15 && isFirstInSequence(GameState.sequenceIndex)) {
            // Reached for value 15 only at index 6, the first 15 in numberSequence, using the fly
            // picture with options 15, 14 and 16. The 15 at index 9 fails isFirstInSequence and
            // falls through to the star branch further down.
            countImage.setImageResource(R.drawable.count_fly_fifteen);
            targetNumber = 15; // Set the target number
            while (pending) {
                // Here 16 is offered as a wrong option; the later value-15 round offers 12 in its
                // place.
                int[] numbers = {targetNumber, 14, 16}; // Possible answers
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.fifteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.fifteen_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.fifteen_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.fourteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.fourteen_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.fourteen_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.sixteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.sixteen_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.sixteen_bg);
                            }
                            // Placement for the first value-15 round ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 14) {
            // Value 14: options 14, 10 and 15.
            countImage.setImageResource(R.drawable.count_kettle_fourteen);
            targetNumber = 14;
            while (pending) {
                int[] numbers = {14, 10, 15};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.fourteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.fourteen_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.fourteen_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.fifteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.fifteen_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.fifteen_bg);
                            }
                            // Placement for value 14 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 9) {
            // Value 9: options 9, 10 and 12.
            countImage.setImageResource(R.drawable.count_plum_nine);
            targetNumber = 9; // Set the target number
            while (pending) {
                int[] numbers = {9, 10, 12}; // Possible answers
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.nine_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.nine_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.nine_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.twelve_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.twelve_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.twelve_bg);
                            }
                            // Placement for value 9 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 15) {
            // Reached for value 15 only when an earlier 15 exists, which means index 9. It shows
            // the star picture with options 15, 14 and 12.
            countImage.setImageResource(R.drawable.count_star_fifteen);
            targetNumber = 15; // Set the target number
            while (pending) {
                int[] numbers = {targetNumber, 14, 12}; // Possible answers
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.fifteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.fifteen_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.fifteen_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.fourteen_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.fourteen_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.fourteen_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.twelve_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.twelve_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.twelve_bg);
                            }
                            // Placement for the second value-15 round ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 6) {
            // Value 6: options 6, 5 and 7.
            countImage.setImageResource(R.drawable.count_toucan_six);
            targetNumber = 6; // Set the target number
            while (pending) {
                int[] numbers = {6, 5, 7}; // Possible answers
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.six_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.six_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.six_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.five_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.five_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.five_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.seven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.seven_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.seven_bg);
                            }
                            // Placement for value 6 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 10) {
            // Value 10: options 10, 11 and 9.
            countImage.setImageResource(R.drawable.count_turtle_ten);
            targetNumber = 10;
            while (pending) {
                int[] numbers = {10, 11, 9};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.ten_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.ten_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.ten_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.eleven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.eleven_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.eleven_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.nine_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.nine_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.nine_bg);
                            }
                            // Placement for value 10 ends here.
                            pending = false;
                        }
                    }
                }

            }
        } else if (number == 12) {
            // Value 12, the last entry at index 12: options 12, 11 and 8. After this round,
            // restartActivity wraps the index to 0.
            countImage.setImageResource(R.drawable.count_wm_twelve);
            targetNumber = 12;
            while (pending) {
                int[] numbers = {12, 11, 8};
                while (pending) {
                    int randomNumber = random.nextInt(3);
                    if (!isPositionUsed(randomNumber)) {
                        if (placedCount == 0) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[0]);
                                imageThree.setImageResource(R.drawable.twelve_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[0]);
                                imageFour.setImageResource(R.drawable.twelve_bg);
                            } else {
                                imageFive.setTag(numbers[0]);
                                imageFive.setImageResource(R.drawable.twelve_bg);
                            }

                        } else if (placedCount == 1) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[1]);
                                imageThree.setImageResource(R.drawable.eleven_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[1]);
                                imageFour.setImageResource(R.drawable.eleven_bg);
                            } else {
                                imageFive.setTag(numbers[1]);
                                imageFive.setImageResource(R.drawable.eleven_bg);
                            }
                        } else if (placedCount == 2) {
                            usedPositions[placedCount] = randomNumber;
                            placedCount++;
                            if (randomNumber == 0) {
                                imageThree.setTag(numbers[2]);
                                imageThree.setImageResource(R.drawable.eight_bg);
                            } else if (randomNumber == 1) {
                                imageFour.setTag(numbers[2]);
                                imageFour.setImageResource(R.drawable.eight_bg);
                            } else {
                                imageFive.setTag(numbers[2]);
                                imageFive.setImageResource(R.drawable.eight_bg);
                            }
                            // Placement for value 12 ends here and pending stays false for the
                            // rest of this instance.
                            pending = false;
                        }
                    }
                }

            }
        }
    }

    /**
     * bgmPlayer is stopped and released here, and onPause has usually stopped it already.
     */
    @Override
    protected void onDestroy() {
        // Stopping a player that onPause has already stopped is allowed for MediaPlayer. release
        // then frees it for good.
        bgmPlayer.stop();
        bgmPlayer.release();
        // Null when creation failed in initViews.
        if (buttonSound != null) {
            buttonSound.release();
        }
        // The pulses repeat forever, so they must be stopped explicitly. The list includes the
        // idle pulses and any correct-answer pulse.
        for (YoYo.YoYoString pulse : optionPulses) {
            pulse.stop();
        }
        // Cleared after stopping so no reference to a stopped pulse remains.
        optionPulses.clear();
        super.onDestroy();
    }

    /**
     * Stops the music whenever another screen covers this one. A stopped MediaPlayer must be
     * prepared again before it can restart, which is why onResume builds a new player instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs after the base onPause; bgmPlayer is always set here because onResume runs before
        // any pause.
        bgmPlayer.stop();
    }

    /**
     * A new looping player is created on every resume after the previous one, which onPause
     * stopped, is released. Setting active here lets a restart or celebration scheduled before a pause
     * still run once the user is back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Null only on the very first resume of this instance.
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        // selection_bgm loops until the next onPause.
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        active = true;
        // The banner is requested on each resume, including the first.
        loadBannerAd();
        // Completes a restart that restartActivity deferred because the activity was not resumed.
        // The index was already advanced then, so relaunch opens the next round.
        if (restartPending) {
            restartPending = false;
            relaunch();
        }
    }

    /**
     * Starts the win sequence for the tapped option. It schedules restartActivity at 6000 ms,
     * slides the view onto answerImage over 2500 ms, and schedules showCelebration at 3000 ms.
     */
    public void moveToAnswer(ImageView clickedImageView) {
        // Posted first so its delay counts from the tap. restartActivity checks active and the
        // lifecycle state when it fires.
        new Handler().postDelayed(() -> restartActivity(), 6000);

        // Calculate the target coordinates in terms of visual positions
        float startX = clickedImageView.getX();
        float startY = clickedImageView.getY();
        float endX = answerImage.getX();
        float endY = answerImage.getY();

        // Create a translation animation
        moveAnimation = new TranslateAnimation(0, endX - startX, 0, endY - startY);
        moveAnimation.setDuration(2500);
        // fillAfter keeps the view drawn at the end point. Its layout position does not change, so
        // its touch area stays where it was, but it no longer takes clicks.
        moveAnimation.setFillAfter(true);

        // The slide ends at 2500 ms, the celebration starts 500 ms later at 3000 ms, and the
        // restart at 6000 ms leaves the celebration on screen for 3000 ms.
        clickedImageView.startAnimation(moveAnimation);

        // Show the celebration after 3 seconds
        new Handler().postDelayed(() -> showCelebration(), 3000);
    }
}
