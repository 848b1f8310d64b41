/*
 * Runs a counting round in which ten tiles show the integers from the current level to nine above
 * it in shuffled order, and the player must tap them in ascending order. Progress lives in static
 * GameState fields (expected number, completed count, prompt index, level) that outlive each
 * instance of this activity, which is how one round hands its state to the next. Each correct tap
 * speaks the number, retires the tile and moves the prompt on; the tenth starts a celebration and,
 * three seconds later, advanceLevel, which moves the level and recreates the activity, or defers
 * that to onResume when the screen is not in front. Back navigation resets GameState and blocks
 * that pending relaunch through the static shouldRestart flag. Background music is rebuilt on
 * every resume, and an interstitial ad is loaded ahead of the back button.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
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
import com.daltatro.math.games.kids.learning.data.GameState;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * The tile and prompt views are bound in initViews, which onCreate calls right after
 * setContentView. Everything after that is driven by taps, Handler callbacks and lifecycle events
 * on the main thread.
 */
public class NumberInSequence extends AppCompatActivity {

    TextView oneSeq;
    TextView twoSeq;
    TextView threeSeq;
    TextView fourSeq;
    TextView fiveSeq;
    TextView sixSeq;
    TextView sevenSeq;
    TextView eightSeq;
    TextView nineSeq;
    TextView tenSeq;
    /**
     * Shows the prompt text from GameState.countTexts for the current sequenceIndex; it is hidden
     * once the round's last tile is tapped.
     */
    TextView countInSequence;
    /**
     * Created only in onResume, and replaced on every resume, so it is null until the first
     * resume.
     */
    MediaPlayer bgmPlayer;
    public SoundPlayer2 soundPlayer;
    ImageView excellentImage;
    ImageView crossButton;
    KonfettiView konfettiView;
    Animation topAnim;
    MediaPlayer backButtonSound;
    private InterstitialAd interstitialAd;
    /**
     * Static, so it is shared by every instance of this activity, including the one created by
     * relaunch. It is cleared by onBackPressed and set again by onResume, and advanceLevel reads
     * it to decide whether to recreate the screen.
     */
    static boolean shouldRestart = true;
    /**
     * Set by advanceLevel when the round ends while another screen covers this one; onResume
     * consumes it and relaunches then.
     */
    private boolean restartPending = false;

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout.
     * It also creates the sound player that getTag and celebrate use.
     */
    private void initViews(){


        crossButton = findViewById(R.id.btn_cross);
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        crossButton.setOnClickListener(this::onBackClick);


        excellentImage = findViewById(R.id.excellent);
        topAnim = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        konfettiView = findViewById(R.id.viewKonfetti);
        soundPlayer = new SoundPlayer2(this);


        countInSequence = findViewById(R.id.count_in_sequence);
        // The prompt starts from the shared index, so a relaunched screen picks up where the
        // previous round left the count.
        countInSequence.setText(GameState.countTexts[GameState.sequenceIndex]); //set initial count
        oneSeq = findViewById(R.id.one_seq);
        twoSeq = findViewById(R.id.two_seq);
        threeSeq = findViewById(R.id.three_seq);
        fourSeq = findViewById(R.id.four_seq);
        fiveSeq = findViewById(R.id.five_seq);
        sixSeq = findViewById(R.id.six_seq);
        sevenSeq = findViewById(R.id.seven_seq);
        eightSeq = findViewById(R.id.eight_seq);
        nineSeq = findViewById(R.id.nine_seq);
        tenSeq = findViewById(R.id.ten_seq);
    }

    /**
     * Maps the decimal text "1" to "100" onto the matching spoken-number clip. Any other string,
     * including one with a leading zero or spaces, matches no case and plays nothing.
     */
    private void playNumberSound(String number) {
        switch (number) {
            case "1":
                soundPlayer.playSound(R.raw.en_num_01);
                break;
            case "2":
                soundPlayer.playSound(R.raw.en_num_02);
                break;
            case "3":
                soundPlayer.playSound(R.raw.en_num_03);
                break;
            case "4":
                soundPlayer.playSound(R.raw.en_num_04);
                break;
            case "5":
                soundPlayer.playSound(R.raw.en_num_05);
                break;
            case "6":
                soundPlayer.playSound(R.raw.en_num_06);
                break;
            case "7":
                soundPlayer.playSound(R.raw.en_num_07);
                break;
            case "8":
                soundPlayer.playSound(R.raw.en_num_08);
                break;
            case "9":
                soundPlayer.playSound(R.raw.en_num_09);
                break;
            case "10":
                soundPlayer.playSound(R.raw.en_num_10);
                break;
            case "11":
                soundPlayer.playSound(R.raw.en_num_11);
                break;
            case "12":
                soundPlayer.playSound(R.raw.en_num_12);
                break;
            case "13":
                soundPlayer.playSound(R.raw.en_num_13);
                break;
            case "14":
                soundPlayer.playSound(R.raw.en_num_14);
                break;
            case "15":
                soundPlayer.playSound(R.raw.en_num_15);
                break;
            case "16":
                soundPlayer.playSound(R.raw.en_num_16);
                break;
            case "17":
                soundPlayer.playSound(R.raw.en_num_17);
                break;
            case "18":
                soundPlayer.playSound(R.raw.en_num_18);
                break;
            case "19":
                soundPlayer.playSound(R.raw.en_num_19);
                break;
            case "20":
                soundPlayer.playSound(R.raw.en_num_20);
                break;
            case "21":
                soundPlayer.playSound(R.raw.en_num_21);
                break;
            case "22":
                soundPlayer.playSound(R.raw.en_num_22);
                break;
            case "23":
                soundPlayer.playSound(R.raw.en_num_23);
                break;
            case "24":
                soundPlayer.playSound(R.raw.en_num_24);
                break;
            case "25":
                soundPlayer.playSound(R.raw.en_num_25);
                break;
            case "26":
                soundPlayer.playSound(R.raw.en_num_26);
                break;
            case "27":
                soundPlayer.playSound(R.raw.en_num_27);
                break;
            case "28":
                soundPlayer.playSound(R.raw.en_num_28);
                break;
            case "29":
                soundPlayer.playSound(R.raw.en_num_29);
                break;
            case "30":
                soundPlayer.playSound(R.raw.en_num_30);
                break;
            case "31":
                soundPlayer.playSound(R.raw.en_num_31);
                break;
            case "32":
                soundPlayer.playSound(R.raw.en_num_32);
                break;
            case "33":
                soundPlayer.playSound(R.raw.en_num_33);
                break;
            case "34":
                soundPlayer.playSound(R.raw.en_num_34);
                break;
            case "35":
                soundPlayer.playSound(R.raw.en_num_35);
                break;
            case "36":
                soundPlayer.playSound(R.raw.en_num_36);
                break;
            case "37":
                soundPlayer.playSound(R.raw.en_num_37);
                break;
            case "38":
                soundPlayer.playSound(R.raw.en_num_38);
                break;
            case "39":
                soundPlayer.playSound(R.raw.en_num_39);
                break;
            case "40":
                soundPlayer.playSound(R.raw.en_num_40);
                break;
            case "41":
                soundPlayer.playSound(R.raw.en_num_41);
                break;
            case "42":
                soundPlayer.playSound(R.raw.en_num_42);
                break;
            case "43":
                soundPlayer.playSound(R.raw.en_num_43);
                break;
            case "44":
                soundPlayer.playSound(R.raw.en_num_44);
                break;
            case "45":
                soundPlayer.playSound(R.raw.en_num_45);
                break;
            case "46":
                soundPlayer.playSound(R.raw.en_num_46);
                break;
            case "47":
                soundPlayer.playSound(R.raw.en_num_47);
                break;
            case "48":
                soundPlayer.playSound(R.raw.en_num_48);
                break;
            case "49":
                soundPlayer.playSound(R.raw.en_num_49);
                break;
            case "50":
                soundPlayer.playSound(R.raw.en_num_50);
                break;
            case "51":
                soundPlayer.playSound(R.raw.en_num_51);
                break;
            case "52":
                soundPlayer.playSound(R.raw.en_num_52);
                break;
            case "53":
                soundPlayer.playSound(R.raw.en_num_53);
                break;
            case "54":
                soundPlayer.playSound(R.raw.en_num_54);
                break;
            case "55":
                soundPlayer.playSound(R.raw.en_num_55);
                break;
            case "56":
                soundPlayer.playSound(R.raw.en_num_56);
                break;
            case "57":
                soundPlayer.playSound(R.raw.en_num_57);
                break;
            case "58":
                soundPlayer.playSound(R.raw.en_num_58);
                break;
            case "59":
                soundPlayer.playSound(R.raw.en_num_59);
                break;
            case "60":
                soundPlayer.playSound(R.raw.en_num_60);
                break;
            case "61":
                soundPlayer.playSound(R.raw.en_num_61);
                break;
            case "62":
                soundPlayer.playSound(R.raw.en_num_62);
                break;
            case "63":
                soundPlayer.playSound(R.raw.en_num_63);
                break;
            case "64":
                soundPlayer.playSound(R.raw.en_num_64);
                break;
            case "65":
                soundPlayer.playSound(R.raw.en_num_65);
                break;
            case "66":
                soundPlayer.playSound(R.raw.en_num_66);
                break;
            case "67":
                soundPlayer.playSound(R.raw.en_num_67);
                break;
            case "68":
                soundPlayer.playSound(R.raw.en_num_68);
                break;
            case "69":
                soundPlayer.playSound(R.raw.en_num_69);
                break;
            case "70":
                soundPlayer.playSound(R.raw.en_num_70);
                break;
            case "71":
                soundPlayer.playSound(R.raw.en_num_71);
                break;
            case "72":
                soundPlayer.playSound(R.raw.en_num_72);
                break;
            case "73":
                soundPlayer.playSound(R.raw.en_num_73);
                break;
            case "74":
                soundPlayer.playSound(R.raw.en_num_74);
                break;
            case "75":
                soundPlayer.playSound(R.raw.en_num_75);
                break;
            case "76":
                soundPlayer.playSound(R.raw.en_num_76);
                break;
            case "77":
                soundPlayer.playSound(R.raw.en_num_77);
                break;
            case "78":
                soundPlayer.playSound(R.raw.en_num_78);
                break;
            case "79":
                soundPlayer.playSound(R.raw.en_num_79);
                break;
            case "80":
                soundPlayer.playSound(R.raw.en_num_80);
                break;
            case "81":
                soundPlayer.playSound(R.raw.en_num_81);
                break;
            case "82":
                soundPlayer.playSound(R.raw.en_num_82);
                break;
            case "83":
                soundPlayer.playSound(R.raw.en_num_83);
                break;
            case "84":
                soundPlayer.playSound(R.raw.en_num_84);
                break;
            case "85":
                soundPlayer.playSound(R.raw.en_num_85);
                break;
            case "86":
                soundPlayer.playSound(R.raw.en_num_86);
                break;
            case "87":
                soundPlayer.playSound(R.raw.en_num_87);
                break;
            case "88":
                soundPlayer.playSound(R.raw.en_num_88);
                break;
            case "89":
                soundPlayer.playSound(R.raw.en_num_89);
                break;
            case "90":
                soundPlayer.playSound(R.raw.en_num_90);
                break;
            case "91":
                soundPlayer.playSound(R.raw.en_num_91);
                break;
            case "92":
                soundPlayer.playSound(R.raw.en_num_92);
                break;
            case "93":
                soundPlayer.playSound(R.raw.en_num_93);
                break;
            case "94":
                soundPlayer.playSound(R.raw.en_num_94);
                break;
            case "95":
                soundPlayer.playSound(R.raw.en_num_95);
                break;
            case "96":
                soundPlayer.playSound(R.raw.en_num_96);
                break;
            case "97":
                soundPlayer.playSound(R.raw.en_num_97);
                break;
            case "98":
                soundPlayer.playSound(R.raw.en_num_98);
                break;
            case "99":
                soundPlayer.playSound(R.raw.en_num_99);
                break;
            case "100":
                soundPlayer.playSound(R.raw.en_num_100);
                break;
        }
    }

    /**
     * Plays the cheer, drops in the excellent image and sprays confetti, in that order.
     */
    private void celebrate() {
        soundPlayer.playSound(R.raw.kids_celeb);
        excellentImage.setVisibility(View.VISIBLE);

        excellentImage.startAnimation(topAnim);



        ParticleSystem builder = konfettiView.build();
        builder.addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA);
        // Angles in degrees, so particles may fly in every direction.
        builder.setDirection(0.0, 359.0);
        builder.setSpeed(1f, 5f);
        builder.setFadeOutEnabled(true);
        builder.setTimeToLive(1000L);
        builder.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
        builder.addSizes(new Size(12, 5f));
        builder.setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f);
        // Emits 300 particles per second for 2000 ms, each fading within the 1000 ms lifetime set
        // above.
        builder.streamFor(300, 2000L);
    }

    /**
     * Handler for the cross button, which plays a click, leaves the screen, silences the sounds
     * and offers an ad.
     */
    private void onBackClick(View view) {

        if(backButtonSound!= null)
            backButtonSound.start();
        // The override below finishes the screen, stops the music and resets GameState before the
        // ad is shown.
        onBackPressed();

        bgmPlayer.stop();
        // The sound player is released here, so number clips can no longer be played by this
        // instance.
        soundPlayer.release();

        // Shows a loaded ad if one is ready, then starts loading another.
        showInterstitialAd();
    }

    /**
     * Holds the ten tile values; index i is written to the i-th tile in onCreate.
     */
    ArrayList<Integer> numbers;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The layout must be inflated before initViews looks up its views.
        setContentView(R.layout.activity_number_in_sequence);
        initViews();
        // Loading starts at creation, so an ad has the whole round to arrive before the back
        // button asks for it.
        loadInterstitialAd();

        ImageView stickers = findViewById(R.id.gifts);
        stickers.setOnClickListener(view -> {
            openStickers(view);
        });


        {
            // ten distinct random numbers from the current level up to nine above it
            numbers = new ArrayList<>();
            // The range has exactly ten integers, min to min+9, and ten distinct values are drawn,
            // so the list always ends up holding every integer in the range once, in random order.
            // For example, level 11 gives some order of 11 to 20.
            int min = GameState.currentLevel;
            int max = min + 9;

            // Math.random() is in [0,1), so scaling by 10 and truncating gives 0 to 9. With min 1,
            // a draw of 0.73 gives 1 + 7 = 8.
            int randomNum = min + (int) (Math.random() * ((max - min) + 1));
            numbers.add(randomNum);
            // The counter rises only when a new value is added, so repeated draws are retried. As
            // the list fills, retries grow: the last missing value is hit on about one draw in
            // ten.
            for (int i = 0; i < 9;) {
                randomNum = min + (int) (Math.random() * ((max - min) + 1));
                if (!numbers.contains(randomNum)) {
                    numbers.add(randomNum);
                    i++;
                }
            }
        }

        int limit = numbers.size();

        // Each tile gets one value as text; getTag parses this text back to an integer, so it must
        // stay a plain decimal number.
        oneSeq.setText(numbers.get(0).toString());
        twoSeq.setText(numbers.get(1).toString());
        threeSeq.setText(numbers.get(2).toString());
        fourSeq.setText(numbers.get(3).toString());
        fiveSeq.setText(numbers.get(4).toString());
        sixSeq.setText(numbers.get(5).toString());
        sevenSeq.setText(numbers.get(6).toString());
        eightSeq.setText(numbers.get(7).toString());
        nineSeq.setText(numbers.get(8).toString());
        tenSeq.setText(numbers.get(9).toString());
    }

    /**
     * Posted by getTag with a delay, so the next prompt appears after the tapped tile has reacted.
     */
    private void  updateCountText(){
        countInSequence.setText(GameState.countTexts[GameState.sequenceIndex]);
    }

    /**
     * Runs three seconds after the last correct tap. It may recreate the screen, then moves
     * GameState to the next round.
     */
    private void advanceLevel() {
        // The first branch covers a screen that is not resumed, such as when the stickers screen
        // is open. Neither branch runs after a back press, because onBackPressed clears
        // shouldRestart before this delayed call arrives.
        if(shouldRestart && !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Another screen is on top, so the relaunch waits until this one is resumed.
            restartPending = true;
        } else if(shouldRestart) {

            relaunch();

        }
        // completedCount is one above the last number tapped. After the round 1 to 10 it is 11, so
        // the next level starts at 11; after the round 91 to 100 it is 101, which meets the limit
        // and restarts everything at 1. These writes still come before the new instance's
        // onCreate, because startActivity only queues the launch on the main thread.
        if (GameState.completedCount >= 100) {
            // Reset for a new set of levels
            GameState.currentLevel = 1;
            // The same four starting values that onBackPressed writes.
            GameState.sequenceIndex = 0;
            GameState.expectedNumber = 1;
            GameState.completedCount = 1;
        } else {
            // Move to the next level
            GameState.currentLevel = GameState.completedCount;
        }
    }

    /**
     * Starts a fresh copy of this screen with the same intent and closes this one, so onCreate
     * draws and lays out new tiles from the updated GameState.
     */
    private void relaunch() {
        // Zero animations on both sides of the switch make the new round appear in place, without
        // a visible screen transition.
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * The 300 ms delay lets the last tile's tap feedback start before the celebration.
     */
    public void celebrateDelayed() {
        new Handler().postDelayed(() -> {
            celebrate();
        }, 300);
        // delay in milliseconds then
        // celebrate excellent image
    }


    /**
     * Click handler for a tile. The view must be a TextView holding an integer, or the cast or
     * parseInt throws.
     */
    public void getTag(View view) {
        // The tile's value is read back from its displayed text rather than from the numbers list.
        int clickedNumber = Integer.parseInt(((TextView)view).getText().toString());
        int expectedNumber = GameState.expectedNumber;

        // Compares the two values numerically; only the single next number in ascending order
        // counts as correct.
        if (Integer.valueOf(clickedNumber).equals(expectedNumber)) {
            // Correct number clicked

            // Animate and handle correct click
            YoYo.with(Techniques.FadeIn).duration(300).playOn(view);
            // completedCount is kept one ahead of the number just tapped; it becomes the next
            // expected number below.
            GameState.completedCount++;
            TextView tv = (TextView) view;
            // A retired tile stops taking clicks, so tapping it again during the fade cannot count
            // twice.
            tv.setClickable(false);
            tv.setFocusable(false);
            tv.setEnabled(false);

            // The pulse repeats until the tile is hidden after one second, when it is stopped, so
            // only one pulse is seen.
            YoYo.YoYoString pulse = YoYo.with(Techniques.Pulse).duration(1000).repeat(YoYo.INFINITE).playOn(tv);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    pulse.stop();
                    view.setVisibility(View.INVISIBLE);
                }
            }, 1000);


            // Play number pronunciation
            String numberToSpeak = String.valueOf(GameState.expectedNumber);
            // Speaks the number that was just matched, read before expectedNumber is advanced on
            // the next line.
            playNumberSound(numberToSpeak);

            // Example: at level 1, tapping 1 raises completedCount to 2, so 2 becomes the expected
            // number.
            GameState.expectedNumber = GameState.completedCount;

            //move count in sequence
            GameState.sequenceIndex++;
            // sequenceIndex counts correct taps since the last reset and currentLevel rises by ten
            // per round, so the limit is always ten taps past the round's start. At level 1 the
            // tenth tap brings the index to 10, and 10 < 10 fails; at level 11 the index goes from
            // 10 to 20 against a limit of 20.
            if (GameState.sequenceIndex < GameState.currentLevel+9) {
                // Update TextView after a delay of 700 milliseconds
                new Handler().postDelayed(this::updateCountText, 700);
            } else {
                // All numbers out of sequence have been clicked

                GameState.expectedNumber = GameState.completedCount;

                // Hide TextView
                countInSequence.setVisibility(View.GONE);
                // Writes the prompt for the new index while the view is hidden, so countTexts must
                // have an entry at currentLevel + 9.
                countInSequence.setText(GameState.countTexts[GameState.sequenceIndex]);
                celebrateDelayed();
                // Three seconds gives the confetti, which streams for two seconds, time to play
                // before the level moves on.
                new Handler().postDelayed(this::advanceLevel, 3000);
            }





        } else {
            // Wrong number clicked

            // Display visual feedback for incorrect selection
            YoYo.with(Techniques.Swing).duration(1000).playOn(view);
            // Wrong taps leave GameState unchanged, so the same number stays expected and the tile
            // stays clickable.
            soundPlayer.playSound(R.raw.wrong_sound);

            // Vibrate on incorrect selection
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The VibrationEffect API exists only from API 26 (Oreo); older releases take the
            // plain duration in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                // Deprecated in API 26 but we must handle old device for backwards compatibility
                vibrator.vibrate(250);
            }
        }

    }

    /**
     * Opens the stickers screen over this one, which pauses it; a round that ends in the meantime
     * relaunches on return through restartPending.
     */
    private void openStickers(View view) {

        startActivity(new Intent(this, Stickers.class));

    }



    /**
     * Called from onResume, so the SDK is initialised and a new banner request is made each time
     * the screen comes back.
     */
    public void initAds(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {});

        // load the BannerAd with the request
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The callback runs later; until it fires, interstitialAd keeps whatever it held before.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ContentValues", loadAdError.toString());
                // A null field makes showInterstitialAd log and request a new ad.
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
     * Never waits for an ad: if none is loaded it only logs, and both paths start a new load for
     * the next time.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        // Reloads after every call, since a shown interstitial is not shown a second time.
        loadInterstitialAd();
    }


    @Override
    public void onBackPressed() {
        // The superclass call finishes the screen; the state writes below still run in this call.
        super.onBackPressed();
        // Stops a delayed advanceLevel from relaunching the screen the player just left.
        shouldRestart = false;
        bgmPlayer.stop();
        // Resets to the starting round: level 1, first prompt, expecting 1.
        GameState.currentLevel = 1;
        GameState.sequenceIndex = 0;
        GameState.expectedNumber = 1;
        GameState.completedCount = 1;
    }


    @Override
    protected void onDestroy() {
        // Runs after onBackClick or onBackPressed has already stopped the player; the release
        // frees its resources.
        bgmPlayer.stop();
        bgmPlayer.release();
        if (backButtonSound != null)
            backButtonSound.release();
        soundPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing keeps the old player only until onResume discards it, so music does not resume
        // where it stopped.
        super.onPause();
        // The player is paused here. onResume releases it and replaces it with a new player.
        bgmPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables relaunching after it was blocked by a back press.
        shouldRestart = true;
        if (bgmPlayer != null)
            bgmPlayer.release();
        // A new player starts the track from the beginning on every resume.
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true); // Set looping to true
        bgmPlayer.start(); // Start playing the sound
        initAds();
        // Completes a level change that advanceLevel deferred while the screen was covered;
        // GameState was already moved then.
        if (restartPending) {
            restartPending = false;
            relaunch();
        }
    }
}
