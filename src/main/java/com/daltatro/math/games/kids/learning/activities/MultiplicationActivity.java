/*
 * Runs one round of a drag-and-drop multiplication game. onCreate draws four pairs of single
 * digits, shows each pair and its product in a product slot, and deals the four products in
 * shuffled order onto four answer tiles that pop in one by one. Touching a tile starts a drag and
 * records its value and source in shared fields. The slot's drop handler compares that value with
 * the slot's text and either calls markAnswered or vibrates and shows a toast. After the fourth
 * match the screen relaunches itself for a new round; if the screen has been left by then, the
 * restart waits for onResume. Background music and banner loading follow the lifecycle methods,
 * and the back button shows an interstitial ad if one is ready.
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
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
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
import com.daltatro.math.games.kids.learning.binding.MultiplicationBinding;
import com.daltatro.math.games.kids.learning.sound.SoundPlayer;
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.Random;

public class MultiplicationActivity extends AppCompatActivity {

    MultiplicationBinding binding;
    SoundPlayer soundPlayer;
    /**
     * Marks which answer tiles (0 to 3) already got a product during the shuffle. It starts with 5
     * to 8 so containsSlot() finds nothing at first, and entry k is overwritten with the tile
     * index that received the k-th product.
     */
    int[] usedSlots = {5, 6, 7, 8}; // 0->tv_ansOne, 1->tv_ansTwo, 2->tv_ansThree, 3->tv_ansFour
    /**
     * Keeps the placement loops in onCreate running until the fourth product has a tile. It is
     * never set back to true, so the shuffle runs once per activity instance.
     */
    Boolean placing = true;
    /**
     * Number of products already dealt to tiles, 0 to 4. It picks which product goes next and
     * which entry of usedSlots is written.
     */
    int placedCount = 0;
    /**
     * Value of the tile being dragged, parsed from its text when the drag starts and read by the
     * drop handlers.
     */
    int draggedValue;
    /**
     * Which answer tile (1 to 4) the current drag came from, so markAnswered() knows which tile to
     * slide and lock. It stays 0 until the first touch.
     */
    int dragSource = 0;
    /**
     * Correct drops so far; markAnswered() schedules the restart when this reaches 4.
     */
    int matchedCount = 0;
    /**
     * Products of the four pairs, each 0 to 81 since every factor is 0 to 9.
     */
    int firstProduct;
    int secondProduct;
    int thirdProduct;
    int fourthProduct;
    /**
     * Cleared by onBackPressed(), onPause() and the back button so the delayed restart after a
     * finished round does not relaunch a screen the user has left. Set again in onResume(), which
     * runs a restart that was held back.
     */
    boolean canRestart = true;
    /**
     * Set by restartActivity() when a round ended while canRestart was false; onResume() clears it
     * and runs the restart then.
     */
    boolean restartPending = false;

    // This controls the down transition time for numbers
    int dropDelayMs = 800; // for each successive number

    // Sound effects
    MediaPlayer bgmPlayer;
    /**
     * Click sound for the back button, created in onCreate and released in onDestroy. bgmPlayer,
     * by contrast, is created in onResume and released in onPause.
     */
    MediaPlayer backButtonSound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultiplicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        soundPlayer = new SoundPlayer(this);

        // enable pop-up
        GameState.popUpsEnabled = true;

        // Animated on-screen pop-up
        animateTilesIn();
        setupDragTouchListeners();

        // Ad loading
        loadInterstitialAd();

        // Sound effects
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // Set after setupDragTouchListeners(), so this listener replaces the one set there and is
        // the one the back button keeps, since a View holds a single click listener.
        binding.backButton.setOnClickListener(this::onBackButtonClicked);

        // Gift icon
        binding.gifts.setOnClickListener(this::openStickers);

        // Multiplication Sum: START

        Random random = new Random();

        // first sum
        int one = random.nextInt(10);
        // nextInt(10) yields 0 to 9, so each factor is a single digit. The product is written into
        // the slot that the matching tile must be dropped on.
        binding.tvOne.setText(String.valueOf(one));
        int two = random.nextInt(10);
        binding.tvTwo.setText(String.valueOf(two));
        firstProduct = one * two;
        binding.tvProductOne.setText(String.valueOf(firstProduct));

        // second sum
        int three = random.nextInt(10);
        binding.tvThree.setText(String.valueOf(three));
        int four = random.nextInt(10);
        binding.tvFour.setText(String.valueOf(four));
        secondProduct = three * four;
        binding.tvProductTwo.setText(String.valueOf(secondProduct));

        // third sum
        int five = random.nextInt(10);
        binding.tvFive.setText(String.valueOf(five));
        int six = random.nextInt(10);
        binding.tvSix.setText(String.valueOf(six));
        thirdProduct = five * six;
        binding.tvProductThree.setText(String.valueOf(thirdProduct));

        // fourth sum
        int seven = random.nextInt(10);
        binding.tvSeven.setText(String.valueOf(seven));
        int eight = random.nextInt(10);
        binding.tvEight.setText(String.valueOf(eight));
        fourthProduct = seven * eight;
        binding.tvProductFour.setText(String.valueOf(fourthProduct));

        // Multiplication Sum: END


        // Set up drop targets
        binding.tvProductOne.setOnDragListener(this::onDropOnSlot1);
        // Each product slot gets its own drop handler, which compares the dragged value with that
        // slot's text.
        binding.tvProductTwo.setOnDragListener(this::onDropOnSlot2);
        binding.tvProductThree.setOnDragListener(this::onDropOnSlot3);
        binding.tvProductFour.setOnDragListener(this::onDropOnSlot4);

        // Setting the placement of the tiles: START
        while (placing) {
            // where the values are stored
            int[] answerValues = {firstProduct, secondProduct, thirdProduct, fourthProduct};

            // Draws tile indexes 0 to 3 and skips any already in usedSlots, so each tile gets one
            // product and products are dealt first to fourth. Example: draws 2, 2, 0, 3, 1 put
            // firstProduct on tvAnsThree, reject the second 2, then put secondProduct on tvAnsOne,
            // thirdProduct on tvAnsFour and fourthProduct on tvAnsTwo. The fourth placement clears
            // placing, which also ends the outer loop.
            while (placing) {
                int tileIndex = random.nextInt(4); // generate a random value between 0 and 3 inclusive

                // A rejected draw only retries; with k tiles used, each draw succeeds with chance
                // (4 - k) / 4.
                if (containsSlot(tileIndex)) continue; // if used slot value is in random, continue again

                if (placedCount == 0) {
                    usedSlots[placedCount] = tileIndex; // mark this slot as used
                    placedCount ++;
                    if (tileIndex == 0) {
                        binding.tvAnsOne.setText(String.valueOf(answerValues[0]));
                    } else if (tileIndex == 1) {
                        binding.tvAnsTwo.setText(String.valueOf(answerValues[0]));
                    } else if (tileIndex == 2) {
                        binding.tvAnsThree.setText(String.valueOf(answerValues[0]));
                    } else {
                        binding.tvAnsFour.setText(String.valueOf(answerValues[0]));
                    }
                } else if (placedCount == 1) {
                    usedSlots[placedCount] = tileIndex; // mark this slot as used
                    placedCount ++;
                    if (tileIndex == 0) {
                        binding.tvAnsOne.setText(String.valueOf(answerValues[1]));
                    } else if (tileIndex == 1) {
                        binding.tvAnsTwo.setText(String.valueOf(answerValues[1]));
                    } else if (tileIndex == 2) {
                        binding.tvAnsThree.setText(String.valueOf(answerValues[1]));
                    } else {
                        binding.tvAnsFour.setText(String.valueOf(answerValues[1]));
                    }
                } else if (placedCount == 2) {
                    usedSlots[placedCount] = tileIndex; // mark this slot as used
                    placedCount ++;
                    if (tileIndex == 0) {
                        binding.tvAnsOne.setText(String.valueOf(answerValues[2]));
                    } else if (tileIndex == 1) {
                        binding.tvAnsTwo.setText(String.valueOf(answerValues[2]));
                    } else if (tileIndex == 2) {
                        binding.tvAnsThree.setText(String.valueOf(answerValues[2]));
                    } else {
                        binding.tvAnsFour.setText(String.valueOf(answerValues[2]));
                    }
                } else {
                    // Fourth product: the last free tile is filled and placing is cleared to leave
                    // both loops.
                    usedSlots[placedCount] = tileIndex; // mark this slot as used
                    placedCount ++;
                    if (tileIndex == 0) {
                        binding.tvAnsOne.setText(String.valueOf(answerValues[3]));
                    } else if (tileIndex == 1) {
                        binding.tvAnsTwo.setText(String.valueOf(answerValues[3]));
                    } else if (tileIndex == 2) {
                        binding.tvAnsThree.setText(String.valueOf(answerValues[3]));
                    } else {
                        binding.tvAnsFour.setText(String.valueOf(answerValues[3]));
                    }

                    placing = false;
                }
            }
        }
        // Setting the placement of the tiles: END
    }

    /**
     * Shows the interstitial only if one has finished loading, then always starts a new load so a
     * later call may find one ready.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd(); // To reload one more ad
    }

    /**
     * Gives each answer tile a touch handler that starts a drag on finger down.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupDragTouchListeners() {
        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.tvAnsOne.setOnTouchListener(this::onTile1Touch);
        binding.tvAnsTwo.setOnTouchListener(this::onTile2Touch);
        binding.tvAnsThree.setOnTouchListener(this::onTile3Touch);
        binding.tvAnsFour.setOnTouchListener(this::onTile4Touch);
    }

    /**
     *  Check if random number matches with already used slot
     *  Otherwise they would overlap
     */
    private boolean containsSlot(int slot) {
        boolean found = false;
        // Linear scan of the four entries. The starting values 5 to 8 never match a tile index, so
        // entries not yet filled are ignored.
        for (int use : usedSlots) {
            if (use == slot) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Schedules the twelve tiles to pop in one after another, factors first and answer tiles last.
     * Each index multiplies dropDelayMs, so with 800 ms tvOne appears at 0.8 s and tvAnsFour at
     * 9.6 s.
     */
    private void animateTilesIn() {

        // First Animation: START

        showTileWithDelay(binding.tvOne, 1);
        showTileWithDelay(binding.tvTwo, 2);
        showTileWithDelay(binding.tvThree, 3);
        showTileWithDelay(binding.tvFour, 4);
        showTileWithDelay(binding.tvFive, 5);
        showTileWithDelay(binding.tvSix, 6);
        showTileWithDelay(binding.tvSeven, 7);
        showTileWithDelay(binding.tvEight, 8);
        showTileWithDelay(binding.tvAnsOne, 9);
        showTileWithDelay(binding.tvAnsTwo, 10);
        showTileWithDelay(binding.tvAnsThree, 11);
        showTileWithDelay(binding.tvAnsFour, 12);

        // First Animation: END
    }

    /**
     * Starts a drag of answer tile 3 on finger down. The empty ClipData carries nothing, because
     * the drop handlers read draggedValue and dragSource instead. Returning true consumes the down
     * event; other actions return false.
     */
    private boolean onTile3Touch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", ""); // ClipData is the dropped data
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(binding.tvAnsThree); // ShadowBuilder is the view to be used as the drag shadow
            dragSource = 3;
            binding.tvAnsThree.startDrag(data, shadow, binding.tvAnsThree, 0);
            draggedValue = Integer.parseInt(binding.tvAnsThree.getText().toString());

            return true;
        }
        return false;
    }

    /**
     * Same steps as onTile3Touch, for tile 4.
     */
    private boolean onTile4Touch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", ""); // ClipData is the dropped data
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(binding.tvAnsFour); // ShadowBuilder is the view to be used as the drag shadow
            dragSource = 4;
            binding.tvAnsFour.startDrag(data, shadow, binding.tvAnsFour, 0);
            draggedValue = Integer.parseInt(binding.tvAnsFour.getText().toString());

            return true;
        }
        return false;
    }

    /**
     * Runs onBackPressed(), which clears canRestart and pop-ups, then releases the sound player.
     */
    private void onBackClicked(View v) {
        onBackPressed();
        soundPlayer.release();
    }

    /**
     * Same steps as onTile3Touch, for tile 1.
     */
    private boolean onTile1Touch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", ""); // ClipData is the dropped data
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(binding.tvAnsOne); // ShadowBuilder is the view to be used as the drag shadow
            binding.tvAnsOne.startDrag(data, shadow, binding.tvAnsOne, 0);
            draggedValue = Integer.parseInt(binding.tvAnsOne.getText().toString());
            dragSource = 1;

            return true;
        }
        return false;
    }

    private boolean onTile2Touch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", ""); // ClipData is the dropped data
            View.DragShadowBuilder shadow = new View.DragShadowBuilder(binding.tvAnsTwo); // ShadowBuilder is the view to be used as the drag shadow
            dragSource = 2;
            binding.tvAnsTwo.startDrag(data, shadow, binding.tvAnsTwo, 0);
            draggedValue = Integer.parseInt(binding.tvAnsTwo.getText().toString());

            return true;
        }

        return false;
    }

    /**
     * Shows a tile with a bounce zoom and a pop sound. It does nothing when
     * GameState.popUpsEnabled is false, so delayed pops posted by showTileWithDelay are silent
     * after the user leaves via back.
     */
    private void popUpTile(TextView tile) {

        if (GameState.popUpsEnabled) {
            // sound
            soundPlayer.playSound(R.raw.pop_up);

            tile.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn).interpolate(new BounceInterpolator()).playOn(tile);
        }
    }

    /**
     * Posts popUpTile on a Handler bound to the calling thread's looper, the main thread when
     * called from onCreate. The delay is dropDelayMs times tileIndex, so index 3 waits 2400 ms.
     */
    public void showTileWithDelay(TextView tile, int tileIndex) {
        new Handler().postDelayed(() -> {
            popUpTile(tile);
        }, dropDelayMs * tileIndex);
    }

    /**
     * Relaunches this screen with its own intent and finishes the current instance, so onCreate
     * draws a fresh round. overridePendingTransition(0, 0) around the switch suppresses the
     * transition animation. If canRestart is false, the restart is only flagged for onResume().
     */
    private void restartActivity() {
        if (canRestart) {
            overridePendingTransition(0, 0);
            startActivity(this.getIntent());
            overridePendingTransition(0, 0);
            finish();
        } else {
            restartPending = true;
        }

    }

    /**
     * Plays the click, stops the music and turns off pop-ups and restarts before leaving, so
     * pending delayed tasks neither pop tiles nor relaunch the screen. bgmPlayer is set here
     * because onResume created it before any click can arrive.
     */
    private void onBackButtonClicked(View v) {
        if (backButtonSound != null) backButtonSound.start();
        bgmPlayer.stop();
        GameState.popUpsEnabled = false;
        canRestart = false;

        showInterstitialAd();

        finish();
    }

    private void openStickers(View v) {
        startActivity(new Intent(this, Stickers.class));
    }

    /**
     * Drop handler for product slot 1. On ACTION_DROP, a value equal to the slot's text is
     * accepted; otherwise the device vibrates for 250 ms and a toast reports a wrong answer.
     * Values are compared, not tiles, so equal products are interchangeable: if two pairs both
     * give 0, either 0 tile fits either slot.
     */
    private boolean onDropOnSlot1(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.tvProductOne.getText().toString())) {
                markAnswered(binding.tvProductOne, 1);
            } else {

                // VibrationEffect exists from API 26; older devices use the plain duration call.
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                //Vibrate for 250 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(250);
                }
                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }

        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the later events of the drag, ACTION_DROP among them.
        return true;
    }

    /**
     * Same steps as onDropOnSlot1, for slot 2.
     */
    private boolean onDropOnSlot2(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.tvProductTwo.getText().toString())) {
                markAnswered(binding.tvProductTwo, 2);
            } else {

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                //Vibrate for 250 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(250);
                }
                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Same steps as onDropOnSlot1, for slot 3.
     */
    private boolean onDropOnSlot3(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.tvProductThree.getText().toString())) {
                markAnswered(binding.tvProductThree, 3);
            } else {

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                //Vibrate for 250 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(250);
                }
                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Same steps as onDropOnSlot1, for slot 4.
     */
    private boolean onDropOnSlot4(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            if (draggedValue == Integer.parseInt(binding.tvProductFour.getText().toString())) {
                markAnswered(binding.tvProductFour, 4);
            } else {

                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                //Vibrate for 250 milliseconds
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    //deprecated in API 26
                    vibrator.vibrate(250);
                }
                Toast.makeText(this, "Wrong answer", Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    /**
     * Initializes Mobile Ads and loads the banner into adView; the listener only logs. It is
     * called from onResume, so each return to the screen requests a new banner.
     */
    private void loadBannerAd() {
        MobileAds.initialize(this, status -> {});

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("AdMob", "Ad loaded successfully");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("AdMob", "Ad failed to load: " + adError.getMessage());
            }

            @Override
            public void onAdOpened() {
                Log.d("AdMob", "Ad opened");
            }

            @Override
            public void onAdClosed() {
                Log.d("AdMob", "Ad closed");
            }

            @Override
            public void onAdClicked() {
                Log.d("AdMob", "Ad clicked");
            }

            @Override
            public void onAdImpression() {
                Log.d("AdMob", "Ad impression logged");
            }
        });
    }

    /**
     * Holds the last loaded interstitial, or null while none is ready or after a failed load. It
     * is set only from the load callback.
     */
    private InterstitialAd interstitialAd;

    /**
     * Requests an interstitial for the id in resources. The callback stores the ad in
     * interstitialAd, or clears the field on failure.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Qualified with the outer class because the parameter shadows the field.
                        MultiplicationActivity.this.interstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");

                    }
                });
    }

    /**
     * Locks in a correct drop on target. It removes the slot's drop listener so the slot cannot be
     * filled again and hides the tag numbered tagPosition. It then slides the tile named by
     * dragSource onto the slot, removes that tile's touch listener and hides the slot.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void markAnswered(TextView target, int tagPosition) {
        matchedCount++;

        target.setOnDragListener(null);

        if (tagPosition == 1) {
            binding.tagOne.setVisibility(View.GONE);
        } else if (tagPosition == 2) {
            binding.tagTwo.setVisibility(View.GONE);
        } else if (tagPosition == 3) {
            binding.tagThree.setVisibility(View.GONE);
        } else if (tagPosition == 4) {
            binding.tagFour.setVisibility(View.GONE);
        }

        if (dragSource == 1) {
            // TranslateAnimation moves the tile by the gap between slot and tile; a tile at x 100
            // and a slot at x 400 slide 300 px. setFillAfter keeps the drawn tile at the end
            // point, while the view itself stays laid out where it was.
            Animation animation = new TranslateAnimation(0, target.getX() - binding.tvAnsOne.getX(), 0, target.getY() - binding.tvAnsOne.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            binding.tvAnsOne.startAnimation(animation);
            binding.tvAnsOne.setOnTouchListener(null);
        } else if (dragSource == 2) {
            Animation animation = new TranslateAnimation(0, target.getX() - binding.tvAnsTwo.getX(), 0, target.getY() - binding.tvAnsTwo.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            binding.tvAnsTwo.startAnimation(animation);
            binding.tvAnsTwo.setOnTouchListener(null);
        } else if (dragSource == 3) {
            Animation animation = new TranslateAnimation(0, target.getX() - binding.tvAnsThree.getX(), 0, target.getY() - binding.tvAnsThree.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            binding.tvAnsThree.startAnimation(animation);
            binding.tvAnsThree.setOnTouchListener(null);
        } else {
            Animation animation = new TranslateAnimation(0, target.getX() - binding.tvAnsFour.getX(), 0, target.getY() - binding.tvAnsFour.getY());
            animation.setDuration(1500);
            animation.setFillAfter(true);
            binding.tvAnsFour.startAnimation(animation);
            binding.tvAnsFour.setOnTouchListener(null);
        }


        // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift under
        // the sliding tile.
        target.setVisibility(View.INVISIBLE);


        // After the fourth match the count is reset and restartActivity() runs 2000 ms later,
        // after the 1500 ms slide has ended.
        if(matchedCount >= 4) {
            matchedCount = 0;

            // restart here
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                restartActivity();
            }, 2000);
        }
    }

    /**
     * Clears pop-ups and the restart flag so delayed tile pops and a round restart do nothing
     * after leaving.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GameState.popUpsEnabled = false;
        canRestart = false;
    }

    /**
     * While paused, canRestart is false, so a round that ends in the background is only flagged in
     * restartPending.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing stops the BGM while the activity is not visible; onResume creates a new player
        bgmPlayer.release();
        canRestart = false;
    }

    /**
     * Creates a new looping music player each time and allows restarts again. A held-back restart
     * runs first and returns early, so no banner is loaded for an instance that is being replaced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Restart BGM when activity is visible again
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true); // Makes music continuous
        bgmPlayer.start();

        canRestart = true;
        if (restartPending) {
            restartPending = false;
            restartActivity();
            return;
        }

        // Load banner ad upon entering
        loadBannerAd();
    }

    /**
     * Releases the click sound and the sound player; bgmPlayer was already released in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backButtonSound != null) backButtonSound.release();
        soundPlayer.release();
    }
}
