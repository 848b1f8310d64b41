/*
 * Runs one round of an addition drag-and-drop game. onCreate draws eight random operands from 0 to
 * 19, writes the four pair sums onto four target views, and scatters the same sums across four
 * draggable answer tiles in random order. Operands and tiles pop into view one after another
 * through delayed handler posts. Touching a tile starts a drag and records its value and position
 * in shared fields, which the target's drop handler compares with its own sum: a match locks both
 * and counts, and a mismatch vibrates and shows a toast. After four matches the activity
 * relaunches itself for a new round, holding the relaunch back while paused, and banner and
 * interstitial ads and background music follow the lifecycle callbacks.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.Stickers;
import com.daltatro.math.games.kids.learning.binding.AdditionPracticeBinding;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer2;
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.Random;

public class AdditionPractice extends AppCompatActivity {

    /**
     * Looping background track, created fresh in each onResume and stopped and released in
     * onPause, so it is only usable between those two calls.
     */
    MediaPlayer bgmPlayer;

    /**
     * Number parsed from the text of the tile most recently picked up; each drop handler compares
     * it with its target's sum.
     */
    int draggedValue;

    /**
     * Click sound for the back button, created in setupTouchListeners and released in onDestroy.
     */
    MediaPlayer backButtonSound;
    AdditionPracticeBinding binding;

    // Answer tiles already filled; starts with values outside the tile range 0..3
    int[] usedSlots = new int[] {5, 6, 7, 8};
    /**
     * Loop flag for the shuffle in onCreate; cleared once the fourth sum is placed.
     */
    Boolean keepGenerating = true;
    /**
     * Counts sums placed so far by the shuffle, 0 to 4; it picks which resArr entry goes to the
     * next free tile and which usedSlots entry records that tile.
     */
    int generationIndex = 0;
    /**
     * Which answer tile, 1 to 4, started the current drag; onCorrectDrop uses it to choose the
     * tile to animate and lock. Its start value 0 would fall into the tile-four branch there, but
     * each drag sets it first.
     */
    int draggedFrom = 0;
    /**
     * Plays short effects such as the pop-up sound; released in onDestroy.
     */
    SoundPlayer2 soundManager;
    /**
     * Set to false by onBackPressed and onPause so a pending delayed restart does nothing after
     * leaving. onResume sets it back to true and runs a restart that was held back.
     */
    boolean isActive = true;
    /**
     * Set when restartActivity runs while the screen is not active; onResume clears it and retries
     * the restart.
     */
    boolean restartPending = false;
    /**
     * Loaded interstitial, or null before the first load completes and after a failed load.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Delay step in milliseconds between consecutive pop-ups; showPopUpDelayed multiplies it by
     * each view's order.
     */
    int timeToAnim = 800;
    /**
     * Shows the interstitial if one has loaded, otherwise only logs, and in both cases starts
     * loading another so a later call can have one ready.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }

    /**
     * Creates the back-click sound and wires the back button and the four answer tiles; each
     * tile's touch listener starts a drag on finger down.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListeners() {
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backButton.setOnClickListener(this::onBackButtonClick);
        binding.tvAnsOne.setOnTouchListener((view, motionEvent) -> beginDragOne(view, motionEvent));
        binding.tvAnsTwo.setOnTouchListener((view, motionEvent) -> beginDragTwo(view, motionEvent));
        binding.tvAnsThree.setOnTouchListener((view, motionEvent) -> beginDragThree(view, motionEvent));
        binding.tvAnsFour.setOnTouchListener((view, motionEvent) -> beginDragFour(view, motionEvent));
    }

    /**
     * Linear search of usedSlots that tells whether a tile index 0 to 3 already holds a sum. The
     * starting entries 5 to 8 never match, so every index reads as free at first.
     */
    private boolean containsSlot(int slot) {
        boolean doesExist = false;
        for (int num : usedSlots) {
            if (num == slot) {
                doesExist = true;
                break;
            }
        }
        return doesExist;
    }

    /**
     * Schedules each view's pop-up at its order times timeToAnim: the eight operand views appear
     * from 800 to 6400 ms, then the answer tiles from 7200 to 9600 ms.
     */
    private void setupTiles() {
        showPopUpDelayed(binding.tvOne, 1);
        showPopUpDelayed(binding.tvTwo, 2);
        showPopUpDelayed(binding.tvThree, 3);
        showPopUpDelayed(binding.tvFour, 4);
        showPopUpDelayed(binding.tvFive, 5);
        showPopUpDelayed(binding.tvSix, 6);
        showPopUpDelayed(binding.tvSeven, 7);
        showPopUpDelayed(binding.tvEight, 8);
        showPopUpDelayed(binding.tvAnsOne, 9);
        showPopUpDelayed(binding.tvAnsTwo, 10);
        showPopUpDelayed(binding.tvAnsThree, 11);
        showPopUpDelayed(binding.tvAnsFour, 12);
    }

    /**
     * Same as beginDragOne, for the third answer tile.
     */
    private boolean beginDragThree(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.tvAnsThree);
            draggedFrom = 3;
            binding.tvAnsThree.startDrag(data, shadowBuilder, binding.tvAnsThree, 0);
            draggedValue = Integer.parseInt(binding.tvAnsThree.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as beginDragOne, for the fourth answer tile.
     */
    private boolean beginDragFour(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.tvAnsFour);
            draggedFrom = 4;
            binding.tvAnsFour.startDrag(data, shadowBuilder, binding.tvAnsFour, 0);
            draggedValue = Integer.parseInt(binding.tvAnsFour.getText().toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plays the click, stops the music and effects, offers an interstitial, then leaves through
     * onBackPressed so the same flags are set as for a hardware back press.
     */
    private void onBackButtonClick(View view) {
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        bgmPlayer.stop();
        soundManager.stop();
        showInterstitial();
        onBackPressed();
    }


    /**
     * On finger down, starts a system drag with tile one as both the shadow and the local state,
     * then records its number and position 1 for the drop handlers. The ClipData is empty because
     * the value travels in draggedValue instead. Returning false for any other action leaves that
     * touch event unconsumed.
     */
    private boolean beginDragOne(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.tvAnsOne);
            binding.tvAnsOne.startDrag(data, shadowBuilder, binding.tvAnsOne, 0);
            draggedValue = Integer.parseInt(binding.tvAnsOne.getText().toString());
            draggedFrom = 1;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same as beginDragOne, for the second answer tile.
     */
    private boolean beginDragTwo(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(binding.tvAnsTwo);
            draggedFrom = 2;
            binding.tvAnsTwo.startDrag(data, shadowBuilder, binding.tvAnsTwo, 0);
            draggedValue = Integer.parseInt(binding.tvAnsTwo.getText().toString());
            return true;
        } else {
            return false;
        }
    }
    /**
     * Correct drops in this round; at 4 a restart is scheduled and the count goes back to 0.
     */
    int correctDropCount = 0;
    /**
     * Called on a worker thread by loadBannerAd; the completion callback does nothing.
     */
    private void initMobileAds() {
        MobileAds.initialize(this, initializationStatus -> {});
    }

    /**
     * Returns at once when GameState.popUpsEnabled is false, so delayed posts still pending after
     * the user backs out do nothing. Otherwise plays the pop sound, makes the view visible and
     * runs a bouncing zoom-in on it.
     */
    private void showPopUp(TextView textView) {
        if (!GameState.popUpsEnabled) return;
        soundManager.play(R.raw.pop_up);
        textView.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn)
                .interpolate(new BounceInterpolator())
                .playOn(textView);
    }

    /**
     * Relaunches the same intent with transitions set to 0, so the new round replaces this screen
     * without visible animation. It runs only while the screen is in front; otherwise onResume
     * runs it once the user comes back.
     */
    private void restartActivity() {
        if(isActive) {
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
            finish();
        } else {
            restartPending = true;
        }
    }

    /**
     * Opens the stickers screen on top of this one; the round stays as it is underneath.
     */
    private void openStickers(View view) {
        Intent intent = new Intent(this, Stickers.class);
        startActivity(intent);
    }
    /**
     * The four sums written onto the targets in onCreate; resArr copies them in this order for the
     * shuffle.
     */
    int answerFirst;
    int answerSecond;
    int answerThird;
    int answerFourth;

    /**
     * Drag listener for target one. It returns true for every drag event, which keeps this target
     * receiving the events of a drag up to the drop; only ACTION_DROP acts. A drop is correct when
     * the dragged number equals this target's sum, so when two sums are equal either matching tile
     * is accepted. A wrong drop vibrates for 250 ms, through VibrationEffect on Android 8.0 and
     * later and the older call below that, and shows a toast, while the tile stays where it was.
     */
    private boolean onDropOnOne(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                if (draggedValue == Integer.parseInt(binding.ansOne.getText().toString())) {
                    onCorrectDrop(binding.ansOne, 1);
                } else {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(250);
                    }
                    Toast.makeText(AdditionPractice.this, "Wrong answer", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * Same as onDropOnOne, checked against the second sum.
     */
    private boolean onDropOnTwo(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                if (draggedValue == Integer.parseInt(binding.ansTwo.getText().toString())) {
                    onCorrectDrop(binding.ansTwo, 2);
                } else {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(250);
                    }
                    Toast.makeText(AdditionPractice.this, "Wrong answer", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * Same as onDropOnOne, checked against the third sum.
     */
    private boolean onDropOnThree(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                if (draggedValue == Integer.parseInt(binding.ansThree.getText().toString())) {
                    onCorrectDrop(binding.ansThree, 3);
                } else {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(250);
                    }
                    Toast.makeText(AdditionPractice.this, "Wrong answer", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }

    /**
     * Same as onDropOnOne, checked against the fourth sum.
     */
    private boolean onDropOnFour(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                if (draggedValue == Integer.parseInt(binding.ansFour.getText().toString())) {
                    onCorrectDrop(binding.ansFour, 4);
                } else {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(250);
                    }
                    Toast.makeText(AdditionPractice.this, "Wrong answer", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return true;
    }
    /**
     * Starts MobileAds initialization on a new thread, then immediately requests a banner for
     * adView; the listener only logs each ad event.
     */
    private void loadBannerAd() {
        new Thread(
                this::initMobileAds
        ).start();
        AdRequest adRequest = new AdRequest.Builder().build();

        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                Log.d("AdMob", "Ad clicked");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d("AdMob", "Ad closed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                Log.e("AdMob", "Ad failed to load: " + adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                Log.d("AdMob", "Ad impression logged");
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Log.d("AdMob", "Ad loaded successfully");
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d("AdMob", "Ad opened");
            }
        });

    }
    /**
     * Requests an interstitial for the ad unit id in string resources; the callback stores the ad,
     * or clears the field on failure, which showInterstitial checks.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        mInterstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Called after a correct drop with the target view and its index 1 to 4. Removing the target's
     * drag listener stops it from accepting more drops, and hiding its tag view marks it solved.
     * The tile named by draggedFrom slides to the target over 1500 ms (a tile at x=100 with the
     * target at x=340 moves 240 px right) and is drawn at that end point afterwards, though its
     * layout position is unchanged. Its touch listener is removed so it cannot be dragged again.
     * The target turns invisible but keeps its layout space.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onCorrectDrop(TextView answers, int dropLocation) {
        correctDropCount++;
        answers.setOnDragListener(null);
        switch (dropLocation) {
            case 1:
                binding.tagOne.setVisibility(View.GONE);
                break;
            case 2:
                binding.tagTwo.setVisibility(View.GONE);
                break;
            case 3:
                binding.tagThree.setVisibility(View.GONE);
                break;
            case 4:
                binding.tagFour.setVisibility(View.GONE);
                break;
        }
        if (draggedFrom == 1) {
            TranslateAnimation anim = new TranslateAnimation(
                    0,
                    answers.getX() - binding.tvAnsOne.getX(), // delta x : horizontal
                    0,
                    answers.getY() - binding.tvAnsOne.getY() // delta y: vertical
            );
            anim.setDuration(1500);
            anim.setFillAfter(true); // Stay at the end state after animation

            binding.tvAnsOne.startAnimation(anim);
            binding.tvAnsOne.setOnTouchListener(null);
        } else if (draggedFrom == 2) {
            TranslateAnimation anim = new TranslateAnimation(
                    0,
                    answers.getX() - binding.tvAnsTwo.getX(), // delta x : horizontal
                    0,
                    answers.getY() - binding.tvAnsTwo.getY() // delta y: vertical
            );
            anim.setDuration(1500);
            anim.setFillAfter(true); // Stay at the end state after animation

            binding.tvAnsTwo.startAnimation(anim);
            binding.tvAnsTwo.setOnTouchListener(null);
        } else if (draggedFrom == 3) {
            TranslateAnimation anim = new TranslateAnimation(
                    0,
                    answers.getX() - binding.tvAnsThree.getX(), // delta x : horizontal
                    0,
                    answers.getY() - binding.tvAnsThree.getY() // delta y: vertical
            );
            anim.setDuration(1500);
            anim.setFillAfter(true); // Stay at the end state after animation

            binding.tvAnsThree.startAnimation(anim);
            binding.tvAnsThree.setOnTouchListener(null);
        } else {
            TranslateAnimation anim = new TranslateAnimation(
                    0,
                    answers.getX() - binding.tvAnsFour.getX(), // delta x : horizontal
                    0,
                    answers.getY() - binding.tvAnsFour.getY() // delta y: vertical
            );
            anim.setDuration(1500);
            anim.setFillAfter(true); // Stay at the end state after animation

            binding.tvAnsFour.startAnimation(anim);
            binding.tvAnsFour.setOnTouchListener(null);
        }
        answers.setVisibility(View.INVISIBLE);



        // After four correct drops a new round starts 2000 ms later, which is after the 1500 ms
        // slide of the last tile has ended.
        if (correctDropCount >= 4) {
            correctDropCount = 0;

            new Handler().postDelayed(this::restartActivity, 2000);
        }

    }

    /**
     * Lets the default handling leave the screen, then turns off the shared pop-up flag so delayed
     * posts do nothing, and marks the screen inactive so a pending restart is held back. onCreate
     * sets the flag back to true.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GameState.popUpsEnabled = false;
        isActive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdditionPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The new ProgressStore is not kept in a field, so only what its constructor does with
        // this context takes effect.
        new ProgressStore(this);

        loadBannerAd();
        loadInterstitialAd();
        soundManager = new SoundPlayer2(this);
        // Enabled before setupTiles schedules the pop-ups, since an earlier back press left the
        // shared flag false.
        GameState.popUpsEnabled = true;
        setupTiles();
        setupTouchListeners();

        ImageView giftsButton = findViewById(R.id.gifts);
        giftsButton.setOnClickListener(this::openStickers);

        // Each operand is 0 to 19, so every sum is 0 to 38. Each pair's sum adds the second number
        // to the first read back from its view's text; for example, 7 and 12 put 19 on ansOne.
        Random rand = new Random();
        int num1 = rand.nextInt(20);
        binding.tvOne.setText(String.valueOf(num1));
        num1 = rand.nextInt(20);
        binding.tvTwo.setText(String.valueOf(num1));
        answerFirst = num1 + Integer.parseInt(binding.tvOne.getText().toString());
        binding.ansOne.setText(String.valueOf(answerFirst));

        num1 = rand.nextInt(20);
        binding.tvThree.setText(String.valueOf(num1));
        num1 = rand.nextInt(20);
        binding.tvFour.setText(String.valueOf(num1));
        answerSecond = num1 + Integer.parseInt(binding.tvThree.getText().toString());
        binding.ansTwo.setText(String.valueOf(answerSecond));

        num1 = rand.nextInt(20);
        binding.tvFive.setText(String.valueOf(num1));
        num1 = rand.nextInt(20);
        binding.tvSix.setText(String.valueOf(num1));
        answerThird = num1 + Integer.parseInt(binding.tvFive.getText().toString());
        binding.ansThree.setText(String.valueOf(answerThird));

        num1 = rand.nextInt(20);
        binding.tvSeven.setText(String.valueOf(num1));
        num1 = rand.nextInt(20);
        binding.tvEight.setText(String.valueOf(num1));
        answerFourth = num1 + Integer.parseInt(binding.tvSeven.getText().toString());
        binding.ansFour.setText(String.valueOf(answerFourth));

        // Targets listen for drops; onCorrectDrop removes each listener once that target is
        // solved.
        binding.ansOne.setOnDragListener((view, dragEvent) -> onDropOnOne(view, dragEvent));
        binding.ansTwo.setOnDragListener((view, dragEvent) -> onDropOnTwo(view, dragEvent));
        binding.ansThree.setOnDragListener((view, dragEvent) -> onDropOnThree(view, dragEvent));
        binding.ansFour.setOnDragListener((view, dragEvent) -> onDropOnFour(view, dragEvent));


        // Sums in target order; resArr[k] goes to the k-th free tile the shuffle picks.
        int[] resArr = new int[] {answerFirst, answerSecond, answerThird, answerFourth};


        // Put the four answers on the answer tiles in random order
        while (keepGenerating) {
            // Draws a tile index 0 to 3 and draws again when that tile is taken, so the loop ends
            // after four distinct indexes. For example, draws 2, 2, 0, 3, 1 put answerFirst on
            // tile three, answerSecond on tile one, answerThird on tile four and answerFourth on
            // tile two.
            int random = rand.nextInt(4);
            if (containsSlot(random)) {
                continue;
            }
            TextView answerView;

            // The four branches differ only in which resArr entry they write; index 0 maps to
            // tvAnsOne through index 3 to tvAnsFour.
            if (generationIndex == 0) {
                usedSlots[generationIndex] = random;
                generationIndex += 1;
                if (random == 0) {
                    answerView = binding.tvAnsOne;
                } else if (random == 1)
                {
                    answerView = binding.tvAnsTwo;
                }
                else if (random == 2)
                {
                    answerView = binding.tvAnsThree;
                }
                else
                {
                    answerView = binding.tvAnsFour;
                }
                answerView.setText(String.valueOf(resArr[0]));
            } else if (generationIndex == 1) {
                usedSlots[generationIndex] = random;
                generationIndex += 1;
                if (random == 0) {
                    answerView = binding.tvAnsOne;
                } else if (random == 1)
                {
                    answerView = binding.tvAnsTwo;
                }
                else if (random == 2)
                {
                    answerView = binding.tvAnsThree;
                }
                else
                {
                    answerView = binding.tvAnsFour;
                }
                answerView.setText(String.valueOf(resArr[1]));
            } else if (generationIndex == 2) {
                usedSlots[generationIndex] = random;
                generationIndex += 1;
                if (random == 0) {
                    answerView = binding.tvAnsOne;
                } else if (random == 1)
                {
                    answerView = binding.tvAnsTwo;
                }
                else if (random == 2)
                {
                    answerView = binding.tvAnsThree;
                }
                else
                {
                    answerView = binding.tvAnsFour;
                }
                answerView.setText(String.valueOf(resArr[2]));
            } else {
                usedSlots[generationIndex] = random;
                generationIndex += 1;
                if (random == 0) {
                    answerView = binding.tvAnsOne;
                } else if (random == 1)
                {
                    answerView = binding.tvAnsTwo;
                }
                else if (random == 2)
                {
                    answerView = binding.tvAnsThree;
                }
                else
                {
                    answerView = binding.tvAnsFour;
                }
                answerView.setText(String.valueOf(resArr[3]));
                keepGenerating = false;
            }
        }
    }

    /**
     * Releases the click sound and the effects player and destroys the banner; the music player
     * was already released in onPause.
     */
    @Override
    protected void onDestroy() {
        if (backButtonSound != null) {
            backButtonSound.release();
        }
        if (soundManager != null) {
            soundManager.release();
        }
        if (binding.adView != null) {
            binding.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Music is stopped and released here and rebuilt in onResume. Clearing isActive makes a
     * restart that fires during the pause wait for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        bgmPlayer.stop();
        bgmPlayer.release();
        isActive = false;
        if (binding.adView != null) {
            binding.adView.pause();
        }
    }

    /**
     * Starts a new looping music player each time and marks the screen active. It resumes the
     * banner, or loads one if adView is absent, then runs any restart held back while paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();
        isActive= true;
        if (binding.adView != null) {
            binding.adView.resume();
        } else {
            loadBannerAd();

        }
        if (restartPending) {
            restartPending = false;
            restartActivity();
        }
    }

    /**
     * Posts one showPopUp call on a Handler of the calling thread, delayed by multiplier times
     * timeToAnim milliseconds; for example, multiplier 3 gives 2400 ms.
     */
    public void showPopUpDelayed(TextView textView, int multiplier) {
        new Handler().postDelayed(() -> {
            showPopUp(textView);
        }, multiplier * this.timeToAnim);
    }
}
