/*
 * Runs one screen of a number comparison game, where the player picks less, equal or greater for
 * two pictured amounts. onCreate reads the stored stage from ProgressStore, and the questionCodes
 * entry at that stage sets both pictures and their numeric tags. onResume restarts the music and
 * idle animations. On the first two attempts it plays a timed spoken walkthrough, which enables
 * the answers at its end; otherwise the answers are enabled at once. A correct answer slides onto
 * the board, shows praise and, six seconds later, advances the stored stage and relaunches this
 * activity so the new instance loads the next question. Every third attempt first shows confetti
 * and a sticker dialog.
 */
package com.daltatro.math.games.kids.learning.activities;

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
import com.daltatro.math.games.kids.learning.common.GameState;

import java.util.ArrayList;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.ParticleSystem;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Activity holding the question views, lesson hint views, sound players and ad objects. Delayed
 * Handler callbacks check the flags active, leftPlaying and rightPlaying before acting, so the
 * lifecycle methods can stop pending work by clearing those flags.
 */
public class Compare extends AppCompatActivity {
  /**
   * The three answer chips, the two pictured amounts, whose tags hold the numbers being compared,
   * and the board a correct chip slides onto.
   */
  ImageView smallerView, equalView, greaterView, numberOneView,
          numberTwoView, answerBoard, questionView,
          helpView, closeButton;
  /**
   * Persistent progress. This class reads and writes the comparison stage and the attempt count
   * through it.
   */
  ProgressStore progress;
  /**
   * Entry animations loaded in startIdleAnimations; each resume replaces them.
   */
  Animation topAnim, bottomAnim, leftRightAnim;
  /**
   * Views that only the guided lessons flash or bounce: seven count hints, three comparison icons
   * and two arrows.
   */
  ImageView hintFirst, hintSecond, hintThird, hintFour, hintFive,
          hintSix, hintSeven, lessIcon, equalIcon, moreIcon,
          greaterArrow, equalArrow;
  /**
   * Looping background music. onResume creates a new one each time and onPause stops and releases
   * it, so outside the resumed state this refers to a released player.
   */
  MediaPlayer bgmPlayer;
  ImageView giftsView;
  /**
   * Reassigned to a new Dialog on each sticker award; its OK button relaunches the screen.
   */
  Dialog stickerDialog;
  SoundPlayer2 soundPlayer;
  /**
   * Click sound for the close button; released and nulled in onDestroy, hence the null checks.
   */
  MediaPlayer backSound;
  /**
   * Stays null until a load succeeds and is set back to null when a load fails.
   */
  private InterstitialAd interstitialAd;

  /**
   * Shows the interstitial if one has loaded; otherwise it only logs. In both cases it starts a
   * new load, because a loaded interstitial can be shown only once.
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
   * Makes the view visible and bobs it 30 pixels down and back, one second each way, with no end;
   * the alpha animator runs from 1 to 1, so the view stays fully opaque.
   */
  @SuppressLint("WrongConstant")
  private void startBounceAnimation(View view) {
    view.setVisibility(View.VISIBLE);
    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f);
    fadeAnim.setDuration(1000);
    fadeAnim.setRepeatMode(ValueAnimator.REVERSE);
    fadeAnim.setRepeatCount(ValueAnimator.INFINITE);
    ValueAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", 30f);
    translationY.setDuration(1000);
    translationY.setRepeatMode(ValueAnimator.REVERSE);
    translationY.setRepeatCount(ValueAnimator.INFINITE);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(fadeAnim, translationY);
    animatorSet.setStartDelay(0000);

    animatorSet.start();
  }

  /**
   * Looks up every view used later and starts the one-off entry animations on the question area.
   * It must run after setContentView, because findViewById returns null before a layout is set.
   */
  private void bindViews() {
    ImageView snail = findViewById(R.id.snail);
    smallerView = findViewById(R.id.smaller);
    equalView = findViewById(R.id.equal);
    greaterView = findViewById(R.id.greater);
    numberOneView = findViewById(R.id.number_one);
    numberTwoView = findViewById(R.id.number_two);
    answerBoard = findViewById(R.id.ans_board);
    questionView = findViewById(R.id.question);
    KonfettiView konfettiView = findViewById(R.id.viewKonfetti);
    helpView = findViewById(R.id.help);

    // Both pictures flip in together over two seconds, while the question and board wobble three
    // times.
    YoYo.with(Techniques.FlipInY)
        .duration(2000)
        .playOn(numberOneView);
    YoYo.with(Techniques.FlipInY)
        .duration(2000)
        .playOn(numberTwoView);

    YoYo.with(Techniques.Wobble)
        .repeat(3)
        .duration(1500)
        .playOn(questionView);

    YoYo.with(Techniques.Wobble)
        .repeat(3)
        .duration(1500)
        .playOn(answerBoard);

    hintFirst = findViewById(R.id.hint_first);
    hintSecond = findViewById(R.id.hint_second);
    hintThird = findViewById(R.id.hint_third);
    hintFour = findViewById(R.id.hint_four);
    hintFive = findViewById(R.id.hint_five);
    hintSix = findViewById(R.id.hint_six);
    hintSeven = findViewById(R.id.hint_seven);
    lessIcon = findViewById(R.id.com_less);
    equalIcon = findViewById(R.id.com_equall);
    moreIcon = findViewById(R.id.com_more);
    greaterArrow = findViewById(R.id.hint_arrow_greater);
    equalArrow = findViewById(R.id.hint_arrow_equall);
    giftsView = findViewById(R.id.gifts);
  }

  /**
   * Handles a tap on the greater chip. It reads both numbers from the view tags that onCreate set,
   * for example tags "12" and "10" give 12 > 10, so greater is correct.
   */
  private void onGreaterClicked(View view) {
    int firstNumber = Integer.parseInt(numberOneView.getTag().toString());
    int secondNumber = Integer.parseInt(numberTwoView.getTag().toString());
    if (firstNumber > secondNumber) {
      // A correct answer moves the chip to the board, which also schedules the praise and the next
      // question.
      moveAnswerToBoard(greaterView);
      // Only this chip stops taking taps; the other two stay clickable.
      greaterView.setClickable(false);
      YoYo.with(Techniques.Pulse)
              .duration(1000)
              .repeat(-1)
              .repeat(1)
              .playOn(greaterView);
    } else {
      // A wrong answer swings the chip and vibrates for 250 ms. Android 8.0 and later take a
      // VibrationEffect; older versions use the plain millisecond overload.
      YoYo.with(Techniques.Swing)
              .duration(1000)
              .repeat(1)
              .playOn(greaterView);
      Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibe.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        vibe.vibrate(250);
      }
    }


  }

  /**
   * Same flow as onGreaterClicked, except that equal is correct only when both tags parse to the
   * same number, for example "2" and "2".
   */
  private void onEqualClicked(View view) {
    int firstNumber = Integer.parseInt(numberOneView.getTag().toString());
    int secondNumber = Integer.parseInt(numberTwoView.getTag().toString());
    if (firstNumber == secondNumber) {
      moveAnswerToBoard(equalView);
      equalView.setClickable(false);
      YoYo.with(Techniques.Pulse)
              .duration(1000)
              .repeat(-1)
              .repeat(1)
              .playOn(equalView);
    } else {
      YoYo.with(Techniques.Swing)
              .duration(1000)
              .repeat(1)
              .playOn(equalView);
      Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibe.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        vibe.vibrate(250);
      }
    }


  }

  /**
   * Same flow as onGreaterClicked, except that less is correct when the first number is below the
   * second, for example 3 and 6.
   */
  private void onLessClicked(View view) {
    int firstNumber = Integer.parseInt(numberOneView.getTag().toString());
    int secondNumber = Integer.parseInt(numberTwoView.getTag().toString());
    if (firstNumber < secondNumber) {
      moveAnswerToBoard(smallerView);
      smallerView.setClickable(false);
      YoYo.with(Techniques.Pulse)
              .duration(1000)
              .repeat(-1)
              .repeat(1)
              .playOn(smallerView);
    } else {
      YoYo.with(Techniques.Swing)
              .duration(1000)
              .repeat(1)
              .playOn(smallerView);
      Vibrator vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibe.vibrate(VibrationEffect.createOneShot(250, VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        vibe.vibrate(250);
      }
    }


  }

  /**
   * One code per stage, indexed by the stored comparison stage. Each of these 15 values has its
   * own branch in onCreate that sets both pictures and tags.
   */
  int[] questionCodes = {43, 22, 98, 108, 36, 33, 1210, 107, 88, 56, 18, 86, 34, 32, 58};
  /**
   * Cleared only by onBackPressed. The delayed praise and next-question callbacks check it, so
   * they do nothing once the player has gone back.
   */
  Boolean active = true;
  /**
   * Set when a relaunch is requested while another screen covers this one; onResume then performs
   * it.
   */
  private boolean restartPending = false;
  /**
   * Handles for the endless chip pulses, kept so onPause can stop each one.
   */
  private final ArrayList<YoYo.YoYoString> idlePulses = new ArrayList<>();

  /**
   * This is the OK handler of the sticker dialog, and the non-sticker path reloads the screen
   * through it too.
   */
  private void restartActivity(View view) {
    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      // Another screen is on top, so the relaunch waits until this one is resumed.
      restartPending = true;
      return;
    }
    // Called with null from the non-sticker path; the view argument is never read.
    relaunch();
  }

  /**
   * Restarts this activity with its own intent so that onCreate runs again and picks the question
   * for the newly stored stage. The zero transitions before and after startActivity and finish
   * make the reload appear in place.
   */
  private void relaunch() {
    overridePendingTransition(0, 0);
    startActivity(getIntent());
    overridePendingTransition(0, 0);
    finish();
  }

  /**
   * Runs six seconds after a correct answer. It moves the stored stage forward and counts one more
   * attempt. Then it either celebrates or relaunches the screen.
   */
  private void nextQuestion() {
    // The wrap decision uses the static GameState.questionIndex rather than the stored stage. For
    // example, index 13 becomes 14 and the stage goes up by one, while index 14 sets both back to
    // 0.
    if (GameState.questionIndex < questionCodes.length - 1) {
      GameState.questionIndex = GameState.questionIndex + 1;
      progress.setComStage(progress.getComStage() + 1);
    } else {
      GameState.questionIndex = 0;
      progress.setComStage(0);
    }
    // The increment comes before the check below, so the count seen there already includes this
    // attempt. For example, going from 2 to 3 celebrates, while 4 relaunches at once.
    progress.incrementComStageAttempts();
    // After the player has gone back, the posted call still updates progress but shows nothing and
    // does not relaunch.
    if (active) {
      // Every third attempt celebrates and may award a sticker
      if (progress.getComStageAttempts() % 3 == 0 && progress.getComStageAttempts() != 0) {
        // The confetti view is found here, not in bindViews, and is made visible only for
        // celebrations.
        KonfettiView konfettiView = findViewById(R.id.con);
        konfettiView.setVisibility(View.VISIBLE);
        ParticleSystem party = konfettiView.build();
        party.addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA);
        party.setDirection(0.0, 359.0);
        party.setSpeed(1f, 5f);
        party.setFadeOutEnabled(true);
        party.setTimeToLive(2000L);
        party.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE);
        party.addSizes(new Size(12, 5f));
        // Particles start across a band from x = 50 to the view width plus 500, just above the top
        // edge (y from -10 to -100), and spread in all directions.
        party.setPosition(50f, (float) konfettiView.getWidth() + 500f, -10f, -100f);
        // Emits 200 particles per second for one second; each one fades over its two-second
        // lifetime.
        party.streamFor(200, 1000L);
        // The third, sixth and ninth attempts map to sticker slots 1, 2 and 3. This branch is only
        // taken while the slot is at most stickerImages.length. Past that point, a celebration
        // round shows confetti and then restarts straight away, with no dialog.
        int stickerIndex = progress.getComStageAttempts() / 3;
        if (stickerIndex <= GameState.stickerImages.length) {
          soundPlayer.play(R.raw.you_got_a_sticker);
          Stickers.selectedSticker = 2;
          stickerDialog = new Dialog(this);
          stickerDialog.setContentView(R.layout.dialog_exit);
          ImageView stickerImage = (ImageView) stickerDialog.findViewById(R.id.iv_sticker);
          ImageView btnOk = (ImageView) stickerDialog.findViewById(R.id.ok_button);
          stickerImage.setVisibility(View.VISIBLE);
          // Back and outside taps cannot dismiss the dialog, so the OK button is the only way on
          // and each award ends in a relaunch.
          stickerDialog.setCancelable(false);
          // Sticker slot n is stored at index n - 1, because stickerIndex is never 0 here:
          // attempts is a nonzero multiple of 3. For example, attempts 3 gives stickerIndex 1 and
          // shows stickerImages[0], and attempts 6 shows stickerImages[1].
          stickerImage.setImageResource(GameState.stickerImages[stickerIndex - 1]);
          Animation slideUp;
          slideUp = AnimationUtils
                  .loadAnimation(getApplicationContext(),
                          R.anim.top_anim);
          stickerImage.startAnimation(slideUp);
          soundPlayer.play(R.raw.you_got_a_sticker);
          // OK goes through restartActivity, so a relaunch is still deferred if another screen is
          // on top by then.
          btnOk.setOnClickListener(view -> restartActivity(view));
          // The transparent window background lets the dialog layout set its own visible shape.
          stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          stickerDialog.show();
        } else {
          restartActivity(null);
        }
      } else {
        restartActivity(null);
      }
    }

  }

  /**
   * Plays a random praise clip and shows the spinning glow, the great-job banner and the dark
   * backdrop. It is posted one second after a correct answer, and the active check skips it if the
   * player has already gone back.
   */
  private void showGreatJob() {
    if (active){
      // nextInt takes the array length as an exclusive bound, so for a length of 4 the index is 0
      // to 3.
      soundPlayer.play(GameState.praiseSounds[new Random().nextInt(GameState.praiseSounds.length)]);
      View darkBackground = findViewById(R.id.view);
      Animation rotateAnimation = AnimationUtils
              .loadAnimation(getApplicationContext(),
                      R.anim.rotate);
      ImageView glowSticker = findViewById(R.id.glow);
      ImageView greatJob = findViewById(R.id.greatJob);
      YoYo.with(Techniques.ZoomIn)
              .duration(3000)
              .playOn(glowSticker);
      YoYo.with(Techniques.ZoomInRight)
              .duration(2000)
              .playOn(greatJob);
      glowSticker.startAnimation(rotateAnimation);
      glowSticker.setVisibility(View.VISIBLE);
      greatJob.setVisibility(View.VISIBLE);
      darkBackground.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Opens the sticker collection screen over this one. If a sticker relaunch is requested while it
   * is on top, restartPending defers that relaunch.
   */
  private void openStickers(View view) {
    Stickers.selectedSticker = 2;
    Intent intent = new Intent(this, Stickers.class);
    startActivity(intent);
  }

  /**
   * Stops both audio players and shows an interstitial if one is ready, then leaves through
   * onBackPressed, which also clears active and the question index.
   */
  private void onBackButtonClicked(View view) {
    if(backSound != null){
      backSound.start();
    }
    bgmPlayer.stop();
    soundPlayer.stop();
    showInterstitialAd();
    onBackPressed();
  }

  private void playIntroSound() {
    soundPlayer.play(R.raw.lets_compare_both_sides);
  }

  /**
   * Runs on every resume. It initializes the ads library with an empty completion callback and
   * requests a banner for the layout's ad view.
   */
  private void loadAds() {
    MobileAds.initialize(this, initializationStatus -> {
    });
    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);
  }

  /**
   * Loads asynchronously; the field is set only when the callback fires, so a show attempted
   * earlier just logs.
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
              public void onAdLoaded(InterstitialAd myAd) {
                interstitialAd = myAd;
                Log.i("ContentValues", "onAdLoaded");
              }
            });
  }

  /**
   * The YoYo pulses repeat until onPause stops them. The entry animations are attached with setAnimation rather
   * than started, except for helpView, which starts at once.
   */
  private void startIdleAnimations() {
    idlePulses.add(YoYo.with(Techniques.Pulse)
            .repeat(YoYo.INFINITE)
            .duration(2000)
            .playOn(smallerView));

    idlePulses.add(YoYo.with(Techniques.Pulse)
            .repeat(YoYo.INFINITE)
            .duration(2000)
            .playOn(equalView));

    idlePulses.add(YoYo.with(Techniques.Pulse)
            .repeat(YoYo.INFINITE)
            .duration(2000)
            .playOn(greaterView));

    topAnim = AnimationUtils.loadAnimation(this, R.anim.top_anim);
    bottomAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_anim);
    Animation rightLeftAnim = AnimationUtils.loadAnimation(this, R.anim.right_left_anim);
    leftRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);

    answerBoard.setAnimation(topAnim);
    questionView.setAnimation(topAnim);
    smallerView.setAnimation(bottomAnim);
    equalView.setAnimation(bottomAnim);
    greaterView.setAnimation(bottomAnim);
    helpView.startAnimation(leftRightAnim);
  }

  /**
   * Opens the answers to taps and shows the close button. From a lesson it runs at the last step,
   * about 30 seconds in for the left lesson and 29 for the right; otherwise onResume calls it
   * straight away.
   */
  public void enableAnswerClicks() {
    closeButton.setVisibility(View.VISIBLE);
    smallerView.setOnClickListener(this::onLessClicked);
    greaterView.setOnClickListener(this::onGreaterClicked);
    equalView.setOnClickListener(this::onEqualClicked);
  }

  /**
   * Clears active so the pending praise and next-question callbacks stop, and resets the static
   * question index so a later visit starts from the first index.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    active = false;
    GameState.questionIndex = 0;
  }

  /**
   * Sets up one question. Stored progress decides which one, and each relaunch from nextQuestion
   * comes back through here with the new stage.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the screen awake while the lessons play, since they run for tens of seconds without
    // touch input.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_compare);
    bindViews();
    // Starts loading the interstitial early, so it is more likely to be ready when the close
    // button is tapped.
    loadInterstitialAd();
    soundPlayer = new SoundPlayer2(this);
    giftsView.setOnClickListener(this::openStickers);
    progress = new ProgressStore(this);
    // A stored stage past the 15 codes is reset to 0 before it is used as an index.
    if (progress.getComStage() >= questionCodes.length) {
      progress.setAddStage(0);
      progress.setComStage(0);
    }
    if (progress.getComStageAttempts() != 0) {
      int roundPosition = progress.getComStageAttempts() % 3;
    }
    closeButton = findViewById(R.id.btn_cross);
    backSound = MediaPlayer.create(this, R.raw.back_button_sound);
    closeButton.setOnClickListener(this::onBackButtonClicked);
    int questionIndex = GameState.questionIndex;
    int progressComStage = progress.getComStage();
    // Defaults to the first code; a stage above 14, the last valid index, is stored as 0 and
    // leaves the index at 0.
    int stageIndex = 0;
    if (progressComStage > 14) {
      progress.setComStage(0);
    } else {
      stageIndex = progressComStage;
    }
    // Each branch sets the two pictures and the decimal tags the answer handlers parse. For
    // example, code 43 gives tags "4" and "3", so greater is correct, and code 22 gives "2" and
    // "2", so equal is correct.
    if (questionCodes[stageIndex] == 43) {
      numberOneView.setImageResource(R.drawable.four_sea_horse);
      numberOneView.setTag("4");
      numberTwoView.setImageResource(R.drawable.three_sea_horse);
      numberTwoView.setTag("3");
    } else if (questionCodes[stageIndex] == 22) {
      numberOneView.setImageResource(R.drawable.compare_jam_two);
      numberOneView.setTag("2");
      numberTwoView.setImageResource(R.drawable.compare_jam_two);
      numberTwoView.setTag("2");
    } else if (questionCodes[stageIndex] == 98) {
      numberOneView.setImageResource(R.drawable.compare_avocade_nine);
      numberOneView.setTag("9");
      numberTwoView.setImageResource(R.drawable.compare_avocado_eight);
      numberTwoView.setTag("8");
    } else if (questionCodes[stageIndex] == 107) {
      numberOneView.setImageResource(R.drawable.compare_ladybird_ten);
      numberOneView.setTag("10");
      numberTwoView.setImageResource(R.drawable.compare_ladybird_seven);
      numberTwoView.setTag("7");
    } else if (questionCodes[stageIndex] == 108) {
      numberOneView.setImageResource(R.drawable.compare_flower_ten);
      numberOneView.setTag("10");
      numberTwoView.setImageResource(R.drawable.compare_flower_eight);
      numberTwoView.setTag("8");
    } else if (questionCodes[stageIndex] == 58) {
      numberOneView.setImageResource(R.drawable.compare_lamp_five);
      numberOneView.setTag("5");
      numberTwoView.setImageResource(R.drawable.compare_lamp_eight);
      numberTwoView.setTag("8");
    } else if (questionCodes[stageIndex] == 36) {
      numberOneView.setImageResource(R.drawable.compare_mouse_three);
      numberOneView.setTag("3");
      numberTwoView.setImageResource(R.drawable.compare_mouse_six);
      numberTwoView.setTag("6");
    } else if (questionCodes[stageIndex] == 33) {
      numberOneView.setImageResource(R.drawable.compare_girrafe_three);
      numberOneView.setTag("3");
      numberTwoView.setImageResource(R.drawable.compare_girrafe_three);
      numberTwoView.setTag("3");
    } else if (questionCodes[stageIndex] == 1210) {
      numberOneView.setImageResource(R.drawable.compare_gifts_twelve);
      numberOneView.setTag("12");
      numberTwoView.setImageResource(R.drawable.compare_gifts_ten);
      numberTwoView.setTag("10");
    } else if (questionCodes[stageIndex] == 88) {
      numberOneView.setImageResource(R.drawable.compare_frog_eight);
      numberOneView.setTag("8");
      numberTwoView.setImageResource(R.drawable.compare_frog_eight);
      numberTwoView.setTag("8");
    } else if (questionCodes[stageIndex] == 56) {
      numberOneView.setImageResource(R.drawable.compare_horse_five);
      numberOneView.setTag("5");
      numberTwoView.setImageResource(R.drawable.compare_horse_six);
      numberTwoView.setTag("6");
    } else if (questionCodes[stageIndex] == 18) {
      numberOneView.setImageResource(R.drawable.compapre_strawberry_fifteen);
      numberOneView.setTag("18");
      numberTwoView.setImageResource(R.drawable.compapre_strawberry_fifteen);
      numberTwoView.setTag("18");
    } else if (questionCodes[stageIndex] == 86) {
      numberOneView.setImageResource(R.drawable.compare_stars_eight);
      numberOneView.setTag("8");
      numberTwoView.setImageResource(R.drawable.compare_stars_six);
      numberTwoView.setTag("6");
    } else if (questionCodes[stageIndex] == 34) {
      numberOneView.setImageResource(R.drawable.compare_parrot_three);
      numberOneView.setTag("3");
      numberTwoView.setImageResource(R.drawable.compare_parrot_four);
      numberTwoView.setTag("4");
    } else if (questionCodes[stageIndex] == 32) {
      numberOneView.setImageResource(R.drawable.compare_kite_three);
      numberOneView.setTag("3");
      numberTwoView.setImageResource(R.drawable.compare_kite_two);
      numberTwoView.setTag("2");
    }
  }

  /**
   * Gates for the left and right lessons. Each guarded lesson step returns without acting once its
   * flag is false.
   */
  Boolean leftPlaying = false, rightPlaying = false;

  /**
   * Stopping and releasing the music here means onResume must create a new player, because a
   * stopped MediaPlayer cannot simply start again. Clearing leftPlaying here stops the left
   * lesson's guarded steps if they are still pending.
   */
  @Override
  protected void onPause() {
    // Only lesson steps that check these flags stop; the unchecked sound callbacks posted
    // alongside them still play on schedule.
    super.onPause();
    bgmPlayer.stop();
    bgmPlayer.release();
    leftPlaying = false;
    rightPlaying = false;
    // The endless pulses start again from onResume.
    for (YoYo.YoYoString pulse : idlePulses) {
      pulse.stop();
    }
    idlePulses.clear();
  }

  @Override
  protected void onDestroy() {
    // bgmPlayer is not released here, because onPause has already released it.
    super.onDestroy();
    if (backSound != null) {
      backSound.release();
      backSound = null;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Created before the pending-relaunch check because onPause stops and releases bgmPlayer
    // without a null check, so every resume must leave it a fresh player.
    bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
    bgmPlayer.setLooping(true);
    // A relaunch deferred while this screen was covered happens now, before any music, ads or
    // animations start.
    if (restartPending) {
      restartPending = false;
      relaunch();
      return;
    }
    // Set again on each resume that does not relaunch.
    active = true;
    loadAds();
    // The pulses are stored in idlePulses and stopped again by the next onPause.
    startIdleAnimations();
    // The first two attempts play a guided walkthrough before answers are enabled
    if (progress.getComStageAttempts() == 0) {
      // With no attempts yet, the left lesson plays; the music and answers then wait until the
      // lesson finishes.
      leftPlaying = true;
      rightPlaying = false;
      playLeftSideLesson();
    } else if (progress.getComStageAttempts() == 1) {
      leftPlaying = false;
      rightPlaying = true;
      playRightSideLesson();
    } else {
      // From the third attempt on, there is no walkthrough: the music starts and the answers are
      // live at once.
      bgmPlayer.start();
      enableAnswerClicks();
    }

  }

  /**
   * Starts the reward sequence for a correct chip: praise after one second and nextQuestion after
   * six, both subject to the active check.
   */
  public void moveAnswerToBoard(ImageView moveObject) {
    // Offsets from the chip to the board in parent coordinates. For example, a board at x = 400
    // and a chip at x = 100 give a toXDelta of 300.
    float toXDelta = answerBoard.getX() - moveObject.getX();
    float toYDelta = answerBoard.getY() - moveObject.getY();
    // The board is hidden so the arriving chip appears to take its place.
    answerBoard.setVisibility(View.INVISIBLE);
    Handler next_question_handler = new Handler();
    next_question_handler.postDelayed(this::nextQuestion, 6000);
    TranslateAnimation animation = new TranslateAnimation(0, toXDelta, 0, toYDelta);
    animation.setDuration(2500);
    // Only the drawing moves and stays put at the board; the view keeps its layout position.
    animation.setFillAfter(true);
    moveObject.startAnimation(animation);
    new Handler().postDelayed(this::showGreatJob, 1000);
  }

  /**
   * Shows the hint for one second with a zoom-in, then hides it completely. It does nothing unless
   * the right lesson is still flagged as playing.
   */
  @SuppressLint("WrongConstant")
  public void flashRightSide(ImageView itemToShow) {
    if (rightPlaying) {
      itemToShow.setVisibility(View.VISIBLE);
      YoYo.with(Techniques.ZoomIn)
              .duration(1000)
              .playOn(itemToShow);
      new Handler().postDelayed(() -> itemToShow.setVisibility(View.GONE), 1000);
    }
  }

  @SuppressLint("WrongConstant")
  public void flashLeftSide(ImageView itemToShow) {
    // The same one-second flash as flashRightSide, gated by the left lesson flag so that hints
    // stop appearing after onPause.
    if (leftPlaying) {
      itemToShow.setVisibility(View.VISIBLE);
      YoYo.with(Techniques.ZoomIn)
              .duration(1000)
              .playOn(itemToShow);
      new Handler().postDelayed(() -> itemToShow.setVisibility(View.GONE), 1000);
    }
  }

  /**
   * Plays the first walkthrough as a chain of delayed steps, each posted by the one before it.
   * Counted from the call: the intro at 0.5 s, counts on hintFirst to hintFour from 6 s to 11 s
   * and hintFive to hintSeven from 14.5 s to 17.5 s, the less and equal questions at 21.5 s and
   * 26.5 s, and the greater question at 30.5 s, which enables the answers.
   */
  public void playLeftSideLesson() {
    Handler handler = new Handler();

    int delay = 500;
    // The intro and the step posted at three seconds below do not check leftPlaying, so they play
    // even if the screen was paused meanwhile.
    handler.postDelayed(this::playIntroSound, delay);


    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        soundPlayer.play(R.raw.left_side_sea_horses);
        Handler nestedHandler = new Handler();
        nestedHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // From here on, each step checks leftPlaying before running and before posting the
            // next step, so clearing the flag ends the chain.
            if (leftPlaying) {
              soundPlayer.play(R.raw.t_one);
              flashLeftSide(hintFirst);
              Handler nestedHandler = new Handler();
              nestedHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  if(leftPlaying){
                    soundPlayer.play(R.raw.t_two);
                    flashLeftSide(hintSecond);
                    Handler nestedHandler = new Handler();
                    nestedHandler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        if(leftPlaying){
                          soundPlayer.play(R.raw.t_three);
                          flashLeftSide(hintThird);
                          Handler nestedHandler = new Handler();
                          nestedHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                              if (leftPlaying) {
                                soundPlayer.play(R.raw.t_four);
                                flashLeftSide(hintFour);
                                Handler nestedHandler = new Handler();
                                nestedHandler.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                    // Unchecked spoken cue at 1.5 s after the fourth count; the
                                    // fifth hint follows separately at 3.5 s.
                                    soundPlayer.play(R.raw.now_count_right_hand_side_seahorses);
                                  }
                                }, 1500);
                                Handler nestedHandler1 = new Handler();
                                nestedHandler1.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                    if(leftPlaying){
                                      soundPlayer.play(R.raw.t_one);
                                      flashLeftSide(hintFive);
                                      Handler nestedHandler = new Handler();
                                      nestedHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                          if(leftPlaying){
                                            soundPlayer.play(R.raw.t_two);
                                            flashLeftSide(hintSix);
                                            Handler nestedHandler = new Handler();
                                            nestedHandler.postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                if (leftPlaying) {
                                                  soundPlayer.play(R.raw.t_three);
                                                  flashLeftSide(hintSeven);
                                                  Handler nestedHandler = new Handler();
                                                  nestedHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                      // This step only waits a further two seconds before
                                                      // the comparison questions begin.
                                                      if(leftPlaying){
                                                        Handler nestedHandler = new Handler();
                                                        nestedHandler.postDelayed(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                            if(leftPlaying){
                                                              soundPlayer.play(R.raw.is_left_less_than_right);
                                                              flashLeftSide(lessIcon);
                                                              Handler nestedHandler = new Handler();
                                                              nestedHandler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                  // The spoken answer plays four seconds after the
                                                                  // question; the next question is posted for five
                                                                  // seconds, so the answer comes first.
                                                                  soundPlayer.play(R.raw.t_no);
                                                                }
                                                              }, 4000);
                                                              Handler nestedHandler1 = new Handler();
                                                              nestedHandler1.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                  if(leftPlaying){
                                                                    soundPlayer.play(R.raw.are_both_equall);
                                                                    flashLeftSide(equalIcon);
                                                                    Handler nestedHandler = new Handler();
                                                                    nestedHandler.postDelayed(new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                        soundPlayer.play(R.raw.t_no);
                                                                      }
                                                                    }, 4000);
                                                                    Handler nestedHandler1 = new Handler();
                                                                    // Posted for the same four seconds as the spoken
                                                                    // answer to the equal question, so that answer and
                                                                    // the greater question fall on the same tick.
                                                                    nestedHandler1.postDelayed(new Runnable() {
                                                                      @Override
                                                                      public void run() {
                                                                        if(leftPlaying){
                                                                          soundPlayer.play(R.raw.is_left_greater_than_right);
                                                                          flashLeftSide(moreIcon);
                                                                          // The arrow keeps bouncing after the lesson ends;
                                                                          // onPause does not stop it.
                                                                          startBounceAnimation(greaterArrow);
                                                                          // The left lesson ends by enabling the answers at
                                                                          // this step, about 30.5 s in.
                                                                          enableAnswerClicks();
                                                                          Handler nestedHandler = new Handler();
                                                                          nestedHandler.postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                              soundPlayer.play(R.raw.t_yes);
                                                                            }
                                                                          }, 4000);
                                                                        }
                                                                      }
                                                                    }, 4000);
                                                                  }
                                                                }
                                                              }, 5000);
                                                            }
                                                          }
                                                        }, 2000);
                                                      }
                                                    }
                                                  }, 2000);
                                                }
                                              }
                                            }, 1500);
                                          }
                                        }
                                      }, 1500);
                                    }
                                  }
                                }, 3500);
                              }
                            }
                          }, 2000);
                        }
                      }
                    }, 1500);
                  }
                }
              }, 1500);
            }
          }
        }, 3000);
      }
    }, 3000);

  }

  /**
   * Plays the second walkthrough in the same chained style as the left lesson but gated by
   * rightPlaying. From the call: the intro at 3 s, counts on hintFirst and hintFour at 7 s and 8.5
   * s, on hintFive and hintSeven at 13 s and 14.5 s, the less question at 18 s, the equal question
   * at 23.5 s and the final question at 29 s, which enables the answers.
   */
  public void playRightSideLesson() {
    Handler handler = new Handler();
    int delay = 3000;

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        soundPlayer.play(R.raw.lets_compare_both_sides);

        Handler nestedHandler = new Handler();
        // The count-left cue at 1.5 s does not check rightPlaying; the first counted hint follows
        // at four seconds.
        nestedHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
            soundPlayer.play(R.raw.count_left);
          }
        }, 1500);

        Handler nestedHandler1 = new Handler();
        nestedHandler1.postDelayed(new Runnable() {
          @Override
          public void run() {
            if(rightPlaying){
              soundPlayer.play(R.raw.t_one);
              flashRightSide(hintFirst);
              Handler handler = new Handler();
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  if(rightPlaying){
                    soundPlayer.play(R.raw.t_two);
                    // The second left-hand count flashes hintFour, not hintSecond, in this lesson.
                    flashRightSide(hintFour);
                    Handler nestedHandler = new Handler();
                    nestedHandler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        soundPlayer.play(R.raw.now_count_right);
                      }
                    }, 1500);

                    Handler nestedHandler1 = new Handler();
                    nestedHandler1.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        if(rightPlaying){
                          flashRightSide(hintFive);
                          soundPlayer.play(R.raw.t_one);
                          Handler nestedHandler3 = new Handler();
                          nestedHandler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                              if (rightPlaying) {
                                // The second right-hand count flashes hintSeven, skipping hintSix.
                                flashRightSide(hintSeven);
                                soundPlayer.play(R.raw.t_two);
                                Handler nestedHandler2 = new Handler();
                                nestedHandler2.postDelayed(new Runnable() {
                                  @Override
                                  public void run() {
                                    if(rightPlaying){
                                      Handler nestedHandler = new Handler();
                                      nestedHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                          if(rightPlaying){
                                            soundPlayer.play(R.raw.is_right_less_jar);
                                            flashRightSide(lessIcon);
                                            Handler nestedHandler = new Handler();
                                            nestedHandler.postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                soundPlayer.play(R.raw.t_no);
                                              }
                                            }, 4500);
                                            Handler nestedHandler1 = new Handler();
                                            nestedHandler1.postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                if(rightPlaying){
                                                  soundPlayer.play(R.raw.are_both_jars_equall);
                                                  flashRightSide(equalIcon);
                                                  Handler nestedHandler = new Handler();
                                                  nestedHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                      // The yes for the equal question plays at 3.5 s, two
                                                      // seconds before the final question is posted.
                                                      soundPlayer.play(R.raw.t_yes);
                                                    }
                                                  }, 3500);
                                                  Handler nestedHandler1 = new Handler();
                                                  nestedHandler1.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                      if (rightPlaying) {
                                                        soundPlayer.play(R.raw.is_left_less_jar);
                                                        flashRightSide(moreIcon);
                                                        // The bouncing arrow here is equalArrow, whereas the
                                                        // left lesson uses greaterArrow.
                                                        startBounceAnimation(equalArrow);
                                                        // The right lesson enables the answers at this step,
                                                        // about 29 s after it starts.
                                                        enableAnswerClicks();
                                                        Handler nestedHandler = new Handler();
                                                        nestedHandler.postDelayed(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                            soundPlayer.play(R.raw.t_no);
                                                          }
                                                        }, 4500);
                                                      }
                                                    }
                                                  }, 5500);
                                                }
                                              }
                                            }, 5500);
                                          }
                                        }
                                      }, 2000);
                                    }
                                  }
                                }, 1500);
                              }
                            }
                          }, 1500);
                        }
                      }
                    }, 4500);
                  }
                }
              }, 1500);
            }
          }
        }, 4000);
      }
    }, delay);
  }

}
