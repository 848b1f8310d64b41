/*
 * Runs a subtraction drill: four problems with results from 0 to 19, whose differences are
 * shuffled onto four draggable answer choices that the child drops onto the matching answer slots.
 * onCreate builds the problems and the shuffle, onResume starts looping music and staggers zoom-in
 * pop-ups of the twelve number views, and the touch and drop handlers share draggedValue and
 * draggedChoiceIndex to judge each drop. A correct drop slides the choice onto its slot and counts
 * it. The fourth correct drop restarts the activity for a new round, and that restart waits for
 * onResume if the screen is no longer active. Banner and interstitial ads are loaded alongside,
 * and the close button shows an interstitial before going back.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import android.annotation.SuppressLint;
import android.content.ClipData;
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
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.daltatro.math.games.kids.learning.activities.Stickers;
import com.daltatro.math.games.kids.learning.common.GameState;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;

import java.util.Random;

public class PracticeSubstration extends AppCompatActivity {

    /**
     * Each problem uses a minuend view, a subtrahend view and an answer slot view; the answer
     * slot's text holds the correct difference, which the drop handlers parse to judge a drop.
     */
    TextView minuendOneView, subtrahendOneView, minuendTwoView, subtrahendTwoView,
            minuendThreeView, subtrahendThreeView, minuendFourView, subtrahendFourView,
            answerChoiceOneView, answerChoiceTwoView, answerChoiceThreeView, answerChoiceFourView,
            answerSlotOneView, answerSlotTwoView, answerSlotThreeView, answerSlotFourView;

    /**
     * Tag images sit on the four slots; animateAnswerToSlot hides a slot's tag once it has been
     * answered.
     */
    ImageView tagOneView, tagTwoView, tagThreeView, tagFourView;
    ImageView crossButton;

    MediaPlayer selectionMusicPlayer;
    SoundPlayer2 soundPlayer;
    MediaPlayer backButtonSound;

    /**
     * Differences are kept after onCreate so the shuffle loop can spread them over the answer
     * choices.
     */
    int differenceOne, differenceTwo, differenceThree, differenceFour;
    int subtrahendOneValue, subtrahendTwoValue, subtrahendThreeValue, subtrahendFourValue;

    // Values 5..8 never match a choice index (0..3), so every slot starts out unused
    int[] usedChoices = {5, 6, 7, 8};
    /**
     * Shuffle state for onCreate: keepPlacing stops both loops once all four choices are filled,
     * and filledSlots counts how many differences have been placed so far (0 to 4).
     */
    Boolean keepPlacing = true;
    int filledSlots = 0;
    /**
     * Written on touch-down of a choice and read by the next drop, so a drop is always judged
     * against the most recently touched choice; draggedChoiceIndex runs 1 to 4, unlike the 0 to 3
     * indices used by the shuffle.
     */
    int draggedValue;
    int draggedChoiceIndex = 0;
    /**
     * Counts correct drops in the current round; reaching 4 schedules the restart.
     */
    int correctCount = 0;

    /**
     * isActive is false between onPause or back and the next onResume; restartPending records a
     * restart that arrived during that time.
     */
    boolean isActive = true;
    boolean restartPending = false;

    /**
     * Step between pop-ups: the view with delay index n appears n × 800 ms after showPopUps, so
     * the last of the twelve appears at 9600 ms.
     */
    int popUpDelayMs = 800;

    /**
     * Shows the loaded interstitial if there is one, then always starts loading the next one so a
     * later call has an ad ready.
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
     * Must run after bindViews, because it attaches listeners to the views that bindViews looks
     * up; it also starts the first interstitial load.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        loadInterstitialAd();
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        crossButton.setOnClickListener(this::onCrossClick);
        answerChoiceOneView.setOnTouchListener(this::onAnswerOneTouch);
        answerChoiceTwoView.setOnTouchListener(this::onAnswerTwoTouch);
        answerChoiceThreeView.setOnTouchListener(this::onAnswerThreeTouch);
        answerChoiceFourView.setOnTouchListener(this::onAnswerFourTouch);
    }

    /**
     * Linear scan of the four usedChoices entries; returns true only if choiceIndex was already
     * taken by an earlier placement.
     */
    private boolean containsChoice(int choiceIndex) {
        boolean result = false;
        for (int index : usedChoices) {
            if (index == choiceIndex) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Looks up every view this screen works with; all later methods assume these fields are set.
     */
    private void bindViews() {
        ImageView snailView = (ImageView) findViewById(R.id.snail);

        crossButton = (ImageView) findViewById(R.id.btn_cross);
        minuendOneView = findViewById(R.id.tv_one);
        subtrahendOneView = findViewById(R.id.tv_two);
        minuendTwoView = findViewById(R.id.tv_three);
        subtrahendTwoView = findViewById(R.id.tv_four);
        minuendThreeView = findViewById(R.id.tv_five);
        subtrahendThreeView = findViewById(R.id.tv_six);
        minuendFourView = findViewById(R.id.tv_seven);
        subtrahendFourView = findViewById(R.id.tv_eight);
        answerChoiceOneView = findViewById(R.id.tv_ans_one);
        answerChoiceTwoView = findViewById(R.id.tv_ans_two);
        answerChoiceThreeView = findViewById(R.id.tv_ans_three);
        answerChoiceFourView = findViewById(R.id.tv_ans_four);
        answerSlotOneView = findViewById(R.id.ans_one);
        answerSlotTwoView = findViewById(R.id.ans_two);
        answerSlotThreeView = findViewById(R.id.ans_three);
        answerSlotFourView = findViewById(R.id.ans_four);
        tagOneView = findViewById(R.id.tag_one);
        tagTwoView = findViewById(R.id.tag_two);
        tagThreeView = findViewById(R.id.tag_three);
        tagFourView = findViewById(R.id.tag_four);
    }

    /**
     * Plays the back sound, offers an interstitial, stops the music and sound player, then goes
     * back through onBackPressed so its flags are set.
     */
    private void onCrossClick(View v) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        selectionMusicPlayer.stop();
        soundPlayer.release();
        onBackPressed();
    }

    /**
     * On touch-down this starts a platform drag with the choice view as shadow and records its
     * number and index 1; any other action returns false and starts no drag.
     */
    private boolean onAnswerOneTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(answerChoiceOneView);
            answerChoiceOneView.startDrag(data, shadowBuilder, answerChoiceOneView, 0);
            // The number is parsed from the choice's text, which onCreate set from one of the
            // differences.
            draggedValue = Integer.parseInt(answerChoiceOneView.getText().toString());
            draggedChoiceIndex = 1;
            handled = true;
        }
        return handled;
    }

    private boolean onAnswerTwoTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(answerChoiceTwoView);
            draggedChoiceIndex = 2;
            answerChoiceTwoView.startDrag(data, shadowBuilder, answerChoiceTwoView, 0);
            draggedValue = Integer.parseInt(answerChoiceTwoView.getText().toString());
            handled = true;
        }
        return handled;
    }

    private boolean onAnswerThreeTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(answerChoiceThreeView);
            draggedChoiceIndex = 3;
            answerChoiceThreeView.startDrag(data, shadowBuilder, answerChoiceThreeView, 0);
            draggedValue = Integer.parseInt(answerChoiceThreeView.getText().toString());
            handled = true;
        }
        return handled;
    }

    private boolean onAnswerFourTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(answerChoiceFourView);
            draggedChoiceIndex = 4;
            answerChoiceFourView.startDrag(data, shadowBuilder, answerChoiceFourView, 0);
            draggedValue = Integer.parseInt(answerChoiceFourView.getText().toString());
            handled = true;
        }
        return handled;
    }

    /**
     * Skipped once onBackPressed has cleared GameState.popUpsEnabled, so pop-ups still queued from
     * showPopUps do nothing after the user leaves.
     */
    private void popIn(TextView textView) {
        if (GameState.popUpsEnabled) {
            soundPlayer.play(R.raw.pop_up);
            textView.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).interpolate(new BounceInterpolator()).playOn(textView);
        }
    }

    /**
     * The isActive check stops a restart that was scheduled before the user left; onResume runs
     * it once the user comes back.
     */
    private void restartActivity() {
        if (isActive) {
            // Zero resource ids ask for no transition animation, both when the fresh copy starts
            // and when this instance finishes.
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            finish();
        } else {
            restartPending = true;
        }
    }

    /**
     * Opens the stickers screen from the gifts button.
     */
    private void openStickers(View v) {
        startActivity(new Intent(this, Stickers.class));
    }

    /**
     * A drop is correct when the dragged number equals the difference stored as this slot's text;
     * if two problems share a difference, say both are 5, either choice showing 5 is accepted in
     * either slot.
     */
    private boolean onDropSlotOne(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(answerSlotOneView.getText().toString())) {
                animateAnswerToSlot(answerSlotOneView, 1);
            } else {
                // A wrong drop gives a 250 ms buzz, using VibrationEffect on API 26 and later and
                // the older millisecond overload before that, plus a short toast.
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }
                Toast.makeText(PracticeSubstration.this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this slot
        // registered to receive the rest of the drag, ACTION_DROP among them.
        return true;
    }

    private boolean onDropSlotTwo(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(answerSlotTwoView.getText().toString())) {
                animateAnswerToSlot(answerSlotTwoView, 2);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }
                Toast.makeText(PracticeSubstration.this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private boolean onDropSlotThree(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(answerSlotThreeView.getText().toString())) {
                animateAnswerToSlot(answerSlotThreeView, 3);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }
                Toast.makeText(PracticeSubstration.this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    private boolean onDropSlotFour(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(answerSlotFourView.getText().toString())) {
                animateAnswerToSlot(answerSlotFourView, 4);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }
                Toast.makeText(PracticeSubstration.this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Initializes the ads SDK and loads the banner; onResume calls it each time the screen comes
     * back.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, initializationStatus -> {});
        AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Loads an interstitial asynchronously; the callback stores the ad on success and clears the
     * field on failure, so showInterstitialAd only ever sees a loaded ad or null.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        PracticeSubstration.this.interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        PracticeSubstration.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Queues all twelve number views at increasing delays: the four problems first, top to bottom,
     * then the four answer choices.
     */
    private void showPopUps() {
        showPopUpWithDelay(minuendOneView, 1);
        showPopUpWithDelay(subtrahendOneView, 2);
        showPopUpWithDelay(minuendTwoView, 3);
        showPopUpWithDelay(subtrahendTwoView, 4);
        showPopUpWithDelay(minuendThreeView, 5);
        showPopUpWithDelay(subtrahendThreeView, 6);
        showPopUpWithDelay(minuendFourView, 7);
        showPopUpWithDelay(subtrahendFourView, 8);
        showPopUpWithDelay(answerChoiceOneView, 9);
        showPopUpWithDelay(answerChoiceTwoView, 10);
        showPopUpWithDelay(answerChoiceThreeView, 11);
        showPopUpWithDelay(answerChoiceFourView, 12);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GameState.popUpsEnabled = false;
        isActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_substration);

        soundPlayer = new SoundPlayer2(this);
        // Pop-ups are enabled again here because a previous back press may have turned the shared
        // flag off.
        GameState.popUpsEnabled = true;

        bindViews();
        setupListeners();

        ImageView giftsButton = (ImageView) findViewById(R.id.gifts);
        giftsButton.setOnClickListener(v -> openStickers(v));

        // The banner is loaded here and again in onResume through loadBannerAd.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Random random = new Random();

        // Each minuend is drawn from 0 to 19; the subtrahend is redrawn until it is not larger, so
        // every difference stays between 0 and 19. For example, minuend 7 with a draw of 12 loops
        // again, and a draw of 3 leaves "4" in the slot.
        int minuendOne = random.nextInt(20);
        minuendOneView.setText(String.valueOf(minuendOne));

        // The views are updated on every pass, so only the last, accepted draw remains visible
        // once the loop ends.
        do {
            subtrahendOneValue = random.nextInt(20);
            subtrahendOneView.setText(String.valueOf(subtrahendOneValue));
            differenceOne = minuendOne - subtrahendOneValue;
            answerSlotOneView.setText(String.valueOf(differenceOne));
        } while (minuendOne < subtrahendOneValue);

        int minuendTwo = random.nextInt(20);
        minuendTwoView.setText(String.valueOf(minuendTwo));
        do {
            subtrahendTwoValue = random.nextInt(20);
            subtrahendTwoView.setText(String.valueOf(subtrahendTwoValue));
            differenceTwo = minuendTwo - subtrahendTwoValue;
            answerSlotTwoView.setText(String.valueOf(differenceTwo));
        } while (minuendTwo < subtrahendTwoValue);

        int minuendThree = random.nextInt(20);
        minuendThreeView.setText(String.valueOf(minuendThree));
        do {
            subtrahendThreeValue = random.nextInt(20);
            subtrahendThreeView.setText(String.valueOf(subtrahendThreeValue));
            differenceThree = minuendThree - subtrahendThreeValue;
            answerSlotThreeView.setText(String.valueOf(differenceThree));
        } while (minuendThree < subtrahendThreeValue);

        int minuendFour = random.nextInt(20);
        minuendFourView.setText(String.valueOf(minuendFour));
        do {
            subtrahendFourValue = random.nextInt(20);
            subtrahendFourView.setText(String.valueOf(subtrahendFourValue));
            differenceFour = minuendFour - subtrahendFourValue;
            answerSlotFourView.setText(String.valueOf(differenceFour));
        } while (minuendFour < subtrahendFourValue);

        // Only the answer slots accept drops; the answer choices only start drags.
        answerSlotOneView.setOnDragListener((view, event) -> onDropSlotOne(view, event));
        answerSlotTwoView.setOnDragListener((view, event) -> onDropSlotTwo(view, event));
        answerSlotThreeView.setOnDragListener((view, event) -> onDropSlotThree(view, event));
        answerSlotFourView.setOnDragListener((view, event) -> onDropSlotFour(view, event));

        // Spread the four differences over the answer choices in random order
        while (keepPlacing) {
            // Shuffle: difference k (in order one to four) goes to a random unused choice. For
            // example, a first draw of 2 gives usedChoices {2,6,7,8} and shows differenceOne on
            // choice three; a second draw of 2 is rejected, and a draw of 0 places differenceTwo
            // on choice one.
            int[] differences = {differenceOne, differenceTwo, differenceThree, differenceFour};

            while (keepPlacing) {
                int randomIndex = random.nextInt(4);
                // A repeated index is simply redrawn, so the inner loop can take several passes
                // before all four are placed.
                if (!containsChoice(randomIndex)) {
                    if (filledSlots == 0) {
                        usedChoices[filledSlots] = randomIndex;
                        filledSlots++;
                        if (randomIndex == 0) {
                            answerChoiceOneView.setText(String.valueOf(differences[0]));
                        } else if (randomIndex == 1) {
                            answerChoiceTwoView.setText(String.valueOf(differences[0]));
                        } else if (randomIndex == 2) {
                            answerChoiceThreeView.setText(String.valueOf(differences[0]));
                        } else {
                            answerChoiceFourView.setText(String.valueOf(differences[0]));
                        }
                    } else if (filledSlots == 1) {
                        usedChoices[filledSlots] = randomIndex;
                        filledSlots++;
                        if (randomIndex == 0) {
                            answerChoiceOneView.setText(String.valueOf(differences[1]));
                        } else if (randomIndex == 1) {
                            answerChoiceTwoView.setText(String.valueOf(differences[1]));
                        } else if (randomIndex == 2) {
                            answerChoiceThreeView.setText(String.valueOf(differences[1]));
                        } else {
                            answerChoiceFourView.setText(String.valueOf(differences[1]));
                        }
                    } else if (filledSlots == 2) {
                        usedChoices[filledSlots] = randomIndex;
                        filledSlots++;
                        if (randomIndex == 0) {
                            answerChoiceOneView.setText(String.valueOf(differences[2]));
                        } else if (randomIndex == 1) {
                            answerChoiceTwoView.setText(String.valueOf(differences[2]));
                        } else if (randomIndex == 2) {
                            answerChoiceThreeView.setText(String.valueOf(differences[2]));
                        } else {
                            answerChoiceFourView.setText(String.valueOf(differences[2]));
                        }
                    } else {
                        usedChoices[filledSlots] = randomIndex;
                        filledSlots++;
                        if (randomIndex == 0) {
                            answerChoiceOneView.setText(String.valueOf(differences[3]));
                        } else if (randomIndex == 1) {
                            answerChoiceTwoView.setText(String.valueOf(differences[3]));
                        } else if (randomIndex == 2) {
                            answerChoiceThreeView.setText(String.valueOf(differences[3]));
                        } else {
                            answerChoiceFourView.setText(String.valueOf(differences[3]));
                        }
                        // Set only in the fourth branch, after the last difference is placed,
                        // which ends both loops.
                        keepPlacing = false;
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        selectionMusicPlayer.stop();
        selectionMusicPlayer.release();
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh looping background track is created on every resume, matching the release in
        // onPause.
        selectionMusicPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        selectionMusicPlayer.setLooping(true);
        selectionMusicPlayer.start();

        isActive = true;
        // A restart that arrived while the screen was inactive runs now, skipping the pop-ups and
        // banner for this instance.
        if (restartPending) {
            restartPending = false;
            restartActivity();
            return;
        }

        showPopUps();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backButtonSound != null) {
            backButtonSound.release();
        }
        soundPlayer.release();
    }

    /**
     * Null until a load succeeds, and reset to null whenever a load fails.
     */
    private InterstitialAd interstitialAd;

    /**
     * A Handler created on the main thread posts popIn after delayIndex × popUpDelayMs
     * milliseconds; for example, index 9 (the first answer choice) appears at 7200 ms.
     */
    public void showPopUpWithDelay(TextView textView, int delayIndex) {
        new Handler().postDelayed(() -> popIn(textView), delayIndex * popUpDelayMs);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void animateAnswerToSlot(TextView slotView, int slotIndex) {
        correctCount++;
        slotView.setOnTouchListener(null);
        if (slotIndex == 1) {
            tagOneView.setVisibility(View.GONE);
        } else if (slotIndex == 2) {
            tagTwoView.setVisibility(View.GONE);
        } else if (slotIndex == 3) {
            tagThreeView.setVisibility(View.GONE);
        } else if (slotIndex == 4) {
            tagFourView.setVisibility(View.GONE);
        }

        if (draggedChoiceIndex == 1) {
            // The offsets are the slot's getX and getY minus the choice's, so over 1500 ms the
            // choice is drawn moving from where it is to where the slot is.
            TranslateAnimation animation = new TranslateAnimation(0.0f, slotView.getX() - answerChoiceOneView.getX(), 0.0f, slotView.getY() - answerChoiceOneView.getY());
            animation.setDuration(1500);
            // Fill-after keeps the choice drawn at the slot once the animation ends; the view's
            // own layout position does not move.
            animation.setFillAfter(true);
            answerChoiceOneView.startAnimation(animation);
            // With its listeners cleared the placed choice can no longer be dragged, so each
            // choice can be counted only once.
            answerChoiceOneView.setOnDragListener(null);
            answerChoiceOneView.setOnTouchListener(null);
        } else if (draggedChoiceIndex == 2) {
            TranslateAnimation animation = new TranslateAnimation(0.0f, slotView.getX() - answerChoiceTwoView.getX(), 0.0f, slotView.getY() - answerChoiceTwoView.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            answerChoiceTwoView.startAnimation(animation);
            answerChoiceTwoView.setOnDragListener(null);
            answerChoiceTwoView.setOnTouchListener(null);
        } else if (draggedChoiceIndex == 3) {
            TranslateAnimation animation = new TranslateAnimation(0.0f, slotView.getX() - answerChoiceThreeView.getX(), 0.0f, slotView.getY() - answerChoiceThreeView.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            answerChoiceThreeView.startAnimation(animation);
            answerChoiceThreeView.setOnDragListener(null);
            answerChoiceThreeView.setOnTouchListener(null);
        } else {
            TranslateAnimation animation = new TranslateAnimation(0.0f, slotView.getX() - answerChoiceFourView.getX(), 0.0f, slotView.getY() - answerChoiceFourView.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            answerChoiceFourView.startAnimation(animation);
            answerChoiceFourView.setOnDragListener(null);
            answerChoiceFourView.setOnTouchListener(null);
        }

        // The slot is hidden so the moved choice is what the child sees in that place.
        slotView.setVisibility(View.INVISIBLE);

        // The count is reset before scheduling, and after 2000 ms the restart runs, or is deferred
        // by restartActivity if the user has left by then.
        if (correctCount >= 4) {
            correctCount = 0;
            new Handler().postDelayed(() -> restartActivity(), 2000);
        }
    }
}
