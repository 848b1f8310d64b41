/*
 * Runs one round of a drag-and-drop arithmetic quiz. onCreate draws random operands for two
 * products, a sum and a difference, writes each result into its result view, and scatters the four
 * results over four draggable choice views in random order. Touching a choice starts a drag and
 * records its number in draggedValue and its slot in dragSource. The drop listener on each result
 * view compares that number with the view's text, buzzing and showing a toast on a mismatch or
 * calling onCorrectAnswer on a match. After the fourth match the screen relaunches itself with a
 * fresh round, waiting until it is resumed if another screen covers it; music follows pause and
 * resume, a banner loads on each resume, and an interstitial is loaded at start and shown from the
 * back button.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.daltatro.math.games.kids.learning.binding.MentalMathBinding;
import com.daltatro.math.games.kids.learning.common.GameState;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;

import java.util.Random;

/**
 * Keeps the whole round's state in fields shared by the touch, drag, timer and lifecycle
 * callbacks, all of which run on the main thread.
 */
public class MentalMath extends AppCompatActivity {
    /**
     * Click sound for the back button, created in setupListeners and released in onDestroy.
     */
    MediaPlayer buttonSound;
    /**
     * Last interstitial handed over by the load callback, or null after a failed load; read by
     * showInterstitialAd.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looping background music player, recreated on every onResume, only stopped in onPause,
     * released in onDestroy.
     */
    MediaPlayer bgmPlayer;
    SoundPlayer2 soundManager;
    /**
     * Correct results of the four problems; onCreate writes them into the result views and spreads
     * them over the choices.
     */
    int multiplyAnswer;
    int sumAnswer;
    int differenceAnswer;
    int secondMultiplyAnswer;
    MentalMathBinding binding;

    /**
     * Number on the choice being dragged, parsed from its text on ACTION_DOWN and compared by the
     * drop listeners, which never read the drag event's own data.
     */
    int draggedValue = 0;
    // Choice slots already filled; the initial values are outside the 0..3 range of real slots.
    int[] positionOrder = new int[]{5, 6, 7, 8};
    /**
     * Stays true until the fourth answer has been placed, which ends both shuffle loops in
     * onCreate.
     */
    Boolean placementPending = true;
    /**
     * How many answers are placed so far; it selects which answer goes next and which
     * positionOrder entry records its slot.
     */
    int placedCount = 0;
    /**
     * Which choice the current drag came from, 1 to 4; onCorrectAnswer animates that choice and
     * treats any value other than 1, 2 or 3 as choice four.
     */
    int dragSource = 0;
    /**
     * Matches made this round; the fourth one schedules the restart.
     */
    int correctCount = 0;
    /**
     * Cleared by onBackPressed so a restart that comes due after leaving does nothing; set again
     * in onResume.
     */
    boolean isActive = true;
    /**
     * Set when the restart timer fires while the screen is not resumed; onResume consumes it.
     */
    private boolean restartPending = false;
    /**
     * Milliseconds between consecutive pop-ups, multiplied by each view's step number.
     */
    int delayStep = 800;
    int subtrahend;


    /**
     * Wires the back button and the touch handlers that start drags from the four choices; the
     * drop side is wired in onCreate once the results exist.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        buttonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.choiceOne.setOnTouchListener(this::startDragFromChoiceOne);
        binding.choiceTwo.setOnTouchListener(this::startDragFromChoiceTwo);
        binding.choiceThree.setOnTouchListener(this::startDragFromChoiceThree);
        binding.choiceFour.setOnTouchListener(this::startDragFromChoiceFour);
    }

    /**
     * Linear scan of positionOrder for a slot index; the placeholder values 5 to 8 can never equal
     * a drawn index 0 to 3, so an unfilled entry never blocks a slot.
     */
    private boolean isUsedPosition(int value) {
        boolean used = false;
        for (int position : positionOrder) {
            if (position == value) {
                used = true;
                break;
            }
        }
        return used;
    }


    /**
     * Schedules the staggered pop-in of the eight operand views and then the four choices: step n
     * appears n times delayStep after the call, so with 800 ms the first operand shows at 0.8 s
     * and choiceFour at 9.6 s. The delays start before onCreate writes the numbers, so each view
     * already holds its value when it appears.
     */
    private void setupViews() {
        soundManager = new SoundPlayer2(this);

        // The flag is static in GameState, so a false left by an earlier back press would
        // otherwise silence this screen's pop-ups.
        GameState.popUpsEnabled = true;

        popUpDelayed(binding.multiplyFirstOperand, 1);
        popUpDelayed(binding.multiplySecondOperand, 2);
        popUpDelayed(binding.sumFirstOperand, 3);
        popUpDelayed(binding.sumSecondOperand, 4);
        popUpDelayed(binding.differenceFirstOperand, 5);
        popUpDelayed(binding.differenceSecondOperand, 6);
        popUpDelayed(binding.secondMultiplyFirstOperand, 7);
        popUpDelayed(binding.secondMultiplySecondOperand, 8);
        popUpDelayed(binding.choiceOne, 9);
        popUpDelayed(binding.choiceTwo, 10);
        popUpDelayed(binding.choiceThree, 11);
        popUpDelayed(binding.choiceFour, 12);
    }

    /**
     * Only ACTION_DOWN starts a drag; the empty ClipData carries nothing, so the value and slot 4
     * go to fields instead, and returning false leaves other touch actions to the view.
     */
    private boolean startDragFromChoiceFour(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.choiceFour);
            dragSource = 4;
            binding.choiceFour.startDrag(data, shadowBuilder, binding.choiceFour, 0);
            draggedValue = Integer.parseInt(binding.choiceFour.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plays the click, offers an interstitial, silences music and effects, then goes back through
     * onBackPressed, which stops them again and also disables pop-ups and restarts.
     */
    private void onBackClicked(View view) {
        if (buttonSound != null) {
            buttonSound.start();
        }

        showInterstitialAd();
        bgmPlayer.stop();
        soundManager.stopAll();
        onBackPressed();
    }

    /**
     * Starts a drag of choice one on ACTION_DOWN and records its number and slot 1 for the drop
     * listeners.
     */
    private boolean startDragFromChoiceOne(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.choiceOne);
            binding.choiceOne.startDrag(data, shadowBuilder, binding.choiceOne, 0);
            draggedValue = Integer.parseInt(binding.choiceOne.getText().toString());
            dragSource = 1;
            return true;
        }
        return false;
    }

    /**
     * Same drag start for choice two, recording slot 2.
     */
    private boolean startDragFromChoiceTwo(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.choiceTwo);
            dragSource = 2;
            binding.choiceTwo.startDrag(data, shadowBuilder, binding.choiceTwo, 0);
            draggedValue = Integer.parseInt(binding.choiceTwo.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same drag start for choice three, recording slot 3.
     */
    private boolean startDragFromChoiceThree(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.choiceThree);
            dragSource = 3;
            binding.choiceThree.startDrag(data, shadowBuilder, binding.choiceThree, 0);
            draggedValue = Integer.parseInt(binding.choiceThree.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs from the delayed pop-up callbacks; when pop-ups are off after a back press, the view is
     * left untouched and no sound plays.
     */
    private void showWithPopUp(TextView target) {
        if (GameState.popUpsEnabled) {
            soundManager.play(R.raw.pop_up);
            target.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).interpolate(new BounceInterpolator()).playOn(target);
        }
    }

    /**
     * Called 2 s after the fourth match; does nothing once isActive is false, and while the
     * lifecycle is below RESUMED it only sets restartPending for onResume.
     */
    private void restartActivity() {
        if (isActive && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else if (isActive) {
            relaunch();
        }
    }

    /**
     * Starts a new instance from the same intent and finishes this one, so every field and the
     * random problems start over; the zero transitions around startActivity make the swap show no
     * animation.
     */
    private void relaunch() {
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Opens the stickers screen on top of this one; a restart that comes due while it is shown is
     * deferred by restartActivity.
     */
    private void openStickers(View v) {
        Intent stickers = new Intent(this, Stickers.class);
        startActivity(stickers);
    }



    /**
     * Returning true for every drag event, including ACTION_DRAG_STARTED, keeps this view
     * accepting the drag so the ACTION_DROP reaches it. The check is textual, so when two results
     * are equal either choice matches both.
     */
    private boolean onDropOnMultiplyResult(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.multiplyResult.getText().toString())) {
                onCorrectAnswer(binding.multiplyResult,1);
            } else {
                // Wrong drop: a 250 ms buzz through VibrationEffect on API 26 and later, or the
                // older vibrate(long) below it, then a short toast.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }

                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }



    /**
     * Same drop handling for the sum, reporting problem number 2 on a match.
     */
    private boolean onDropOnSumResult(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.sumResult.getText().toString())) {
                onCorrectAnswer(binding.sumResult,2);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }

                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    /**
     * Same drop handling for the difference, reporting problem number 3.
     */
    private boolean onDropOnDifferenceResult(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.differenceResult.getText().toString())) {
                onCorrectAnswer(binding.differenceResult,3);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }

                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    /**
     * Same drop handling for the second product, reporting problem number 4.
     */
    private boolean onDropOnSecondMultiplyResult(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.secondMultiplyResult.getText().toString())) {
                onCorrectAnswer(binding.secondMultiplyResult,4);
            } else {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(250);
                }

                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }

    /**
     * Initializes the Mobile Ads SDK and requests a banner for the layout's adView; onResume calls
     * this, so each resume requests a new banner.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial asynchronously; the callback stores it when it arrives or clears
     * the field on failure, so a show before the callback sees the previous value.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("ContentValues", "onAdLoaded");
            }
        });
    }

    /**
     * Shows the interstitial only if one has been delivered, then always asks for the next one.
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
     * Besides the default back handling, stops music and effects, turns off the shared pop-up flag
     * so queued pop-ups stay silent, and clears isActive so a pending restart does not relaunch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bgmPlayer.stop();
        soundManager.stopAll();
        GameState.popUpsEnabled = false;
        isActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MentalMathBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
        loadInterstitialAd();
        setupListeners();
        binding.stickersButton.setOnClickListener(this::openStickers);

        Random random = new Random();

        // nextInt(n) yields 0 to n-1, so this product's factors are 0..14 and 0..10 and its result
        // is at most 140.
        int firstFactor = random.nextInt(15);
        binding.multiplyFirstOperand.setText(String.valueOf(firstFactor));

        int secondFactor = random.nextInt(11);
        binding.multiplySecondOperand.setText(String.valueOf(secondFactor));

        multiplyAnswer = firstFactor * secondFactor;
        binding.multiplyResult.setText(String.valueOf(multiplyAnswer));

        // Both addends are 0..19, so the sum is 0..38.
        int firstAddend = random.nextInt(20);
        binding.sumFirstOperand.setText(String.valueOf(firstAddend));


        int secondAddend = random.nextInt(20);
        binding.sumSecondOperand.setText(String.valueOf(secondAddend));

        sumAnswer = firstAddend + secondAddend;
        binding.sumResult.setText(String.valueOf(sumAnswer));

        int minuend = random.nextInt(20);
        binding.differenceFirstOperand.setText(String.valueOf(minuend));

        // Pick subtrahends until the difference is not negative.
        do{
            // With a minuend of 7, a draw of 12 gives -5 and repeats, then a draw of 4 leaves 3;
            // equal values give 0, and a minuend of 0 keeps drawing until the subtrahend is 0 too.
            // The views are rewritten on each pass, so the last draw is what shows.
            subtrahend = random.nextInt(20);
            binding.differenceSecondOperand.setText(String.valueOf(subtrahend));
            differenceAnswer = minuend - subtrahend;
            binding.differenceResult.setText(String.valueOf(differenceAnswer));
        }while(minuend < subtrahend);

        // Factors 0..11 and 0..10, so this result is at most 110.
        int thirdFactor = random.nextInt(12);
        binding.secondMultiplyFirstOperand.setText(String.valueOf(thirdFactor));

        int fourthFactor = random.nextInt(11);
        binding.secondMultiplySecondOperand.setText(String.valueOf(fourthFactor));

        secondMultiplyAnswer = thirdFactor * fourthFactor;
        binding.secondMultiplyResult.setText(String.valueOf(secondMultiplyAnswer));



        // Drop listeners go on only after the results are written, since each compares against its
        // view's text.
        binding.multiplyResult.setOnDragListener(this::onDropOnMultiplyResult);
        binding.sumResult.setOnDragListener(this::onDropOnSumResult);
        binding.differenceResult.setOnDragListener(this::onDropOnDifferenceResult);
        binding.secondMultiplyResult.setOnDragListener(this::onDropOnSecondMultiplyResult);


        // Spread the four answers over the draggable choices in random order.
        while (placementPending) {
            // A slot index 0..3 is drawn until one not yet in positionOrder turns up; that slot
            // gets answers[placedCount], its index is recorded and the count advances. Draws 2, 2,
            // 0, 3, 1 put the product in choiceThree, skip the repeated 2, then put the sum in
            // choiceOne, the difference in choiceFour and the second product in choiceTwo.
            int[] answers = new int[]{multiplyAnswer, sumAnswer, differenceAnswer, secondMultiplyAnswer};
            while (placementPending) {
                int index = random.nextInt(4);
                if (!isUsedPosition(index)) {
                    if (placedCount == 0) {
                        positionOrder[placedCount] = index;
                        placedCount++;
                        if (index == 0) {
                            binding.choiceOne.setText(String.valueOf(answers[0]));
                        } else if (index == 1) {
                            binding.choiceTwo.setText(String.valueOf(answers[0]));
                        } else if (index == 2) {
                            binding.choiceThree.setText(String.valueOf(answers[0]));
                        } else {
                            binding.choiceFour.setText(String.valueOf(answers[0]));
                        }
                    } else if (placedCount == 1) {
                        positionOrder[placedCount] = index;
                        placedCount++;
                        if (index == 0) {
                            binding.choiceOne.setText(String.valueOf(answers[1]));
                        } else if (index == 1) {
                            binding.choiceTwo.setText(String.valueOf(answers[1]));
                        } else if (index == 2) {
                            binding.choiceThree.setText(String.valueOf(answers[1]));
                        } else {
                            binding.choiceFour.setText(String.valueOf(answers[1]));
                        }
                    } else if (placedCount == 2) {
                        positionOrder[placedCount] = index;
                        placedCount++;
                        if (index == 0) {
                            binding.choiceOne.setText(String.valueOf(answers[2]));
                        } else if (index == 1) {
                            binding.choiceTwo.setText(String.valueOf(answers[2]));
                        } else if (index == 2) {
                            binding.choiceThree.setText(String.valueOf(answers[2]));
                        } else {
                            binding.choiceFour.setText(String.valueOf(answers[2]));
                        }
                    } else {
                        positionOrder[placedCount] = index;
                        placedCount++;
                        if (index == 0) {
                            binding.choiceOne.setText(String.valueOf(answers[3]));
                        } else if (index == 1) {
                            binding.choiceTwo.setText(String.valueOf(answers[3]));
                        } else if (index == 2) {
                            binding.choiceThree.setText(String.valueOf(answers[3]));
                        } else {
                            binding.choiceFour.setText(String.valueOf(answers[3]));
                        }
                        // The fourth placement ends both loops; the outer loop never makes a
                        // second pass because the inner one only exits here.
                        placementPending = false;
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops all effects and the music, then releases both media players.
        soundManager.stopAll();
        bgmPlayer.stop();
        bgmPlayer.release();
        if (buttonSound != null) {
            buttonSound.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only stops the music; onResume replaces the stopped player rather than restarting it.
        super.onPause();
        bgmPlayer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stopped MediaPlayer must be prepared again before start, so the old one is released
        // and MediaPlayer.create supplies a fresh prepared one.
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        // Re-arms restarts and, if the restart timer fired while another screen was on top,
        // relaunches now.
        isActive = true;
        loadBannerAd();
        if (restartPending) {
            restartPending = false;
            relaunch();
        }
    }

    /**
     * Posts showWithPopUp on a Handler bound to the calling thread's looper, here the main thread;
     * step 3 with 800 ms waits 2400 ms. Nothing here removes the posted callbacks, so
     * showWithPopUp relies on the shared flag to stay quiet after leaving.
     */
    public void popUpDelayed(TextView target, int transitionStep) {
        new Handler().postDelayed(() -> showWithPopUp(target), transitionStep * delayStep);
    }




    @SuppressLint("ClickableViewAccessibility")
    public void onCorrectAnswer(TextView target, int number){
        correctCount++;
        target.setOnTouchListener(null);
        if(number == 1){
            binding.multiplyResultImage.setVisibility(View.GONE);
        }
        else if(number == 2){
            binding.sumResultImage.setVisibility(View.GONE);
        }
        else if(number == 3){
            binding.differenceResultImage.setVisibility(View.GONE);
        }
        else if(number == 4){
            binding.secondMultiplyResultImage.setVisibility(View.GONE);
        }
        // The offset is target position minus choice position: a choice at x 100 dropped on a
        // target at x 400 moves 300 pixels right over 1.5 s. fillAfter keeps it drawn at the end
        // point, its touch listener is removed so it cannot be dragged again, and the target is
        // hidden so only the moved choice shows there.
        if (dragSource == 1) {
            TranslateAnimation animationOne = new TranslateAnimation(0, target.getX() - binding.choiceOne.getX(), 0, target.getY() - binding.choiceOne.getY());
            animationOne.setDuration(1500);
            animationOne.setFillAfter(true);
            binding.choiceOne.startAnimation(animationOne);
            binding.choiceOne.setOnTouchListener(null);
            target.setVisibility(View.INVISIBLE);
        }
        else if (dragSource == 2) {
            TranslateAnimation animationOne = new TranslateAnimation(0, target.getX() - binding.choiceTwo.getX(), 0, target.getY() - binding.choiceTwo.getY());
            animationOne.setDuration(1500);
            animationOne.setFillAfter(true);
            binding.choiceTwo.startAnimation(animationOne);
            binding.choiceTwo.setOnTouchListener(null);
            target.setVisibility(View.INVISIBLE);
        }
        else if (dragSource == 3) {
            TranslateAnimation animationOne = new TranslateAnimation(0, target.getX() - binding.choiceThree.getX(), 0, target.getY() - binding.choiceThree.getY());
            animationOne.setDuration(1500);
            animationOne.setFillAfter(true);
            binding.choiceThree.startAnimation(animationOne);
            binding.choiceThree.setOnTouchListener(null);
            target.setVisibility(View.INVISIBLE);
        }
        else {
            // Reached for dragSource 4, and for any value other than 1, 2 or 3.
            TranslateAnimation animationOne = new TranslateAnimation(0, target.getX() - binding.choiceFour.getX(), 0, target.getY() - binding.choiceFour.getY());
            animationOne.setDuration(1500);
            animationOne.setFillAfter(true);
            binding.choiceFour.startAnimation(animationOne);
            binding.choiceFour.setOnTouchListener(null);
            target.setVisibility(View.INVISIBLE);
        }
        // On the fourth match the counter is reset and the restart is scheduled 2 s later, after
        // the last 1.5 s slide has finished.
        if (correctCount >= 4) {
            correctCount = 0;
            new Handler().postDelayed(this::restartActivity, 2000);
        }
    }
}
