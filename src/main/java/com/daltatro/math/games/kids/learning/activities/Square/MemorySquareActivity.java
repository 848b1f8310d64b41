/*
 * Runs a pairs memory game in which each random root shares the board with its square. createTiles
 * builds twelve cells marked invisible, shuffles them and shows them face up through
 * MemoryRevealAdapter while a six-second countdown runs; after that, showBoard swaps in
 * MemoryCardAdapter for play. MemoryCardAdapter reports taps to onCellSelected, which fills two
 * selection slots and hands them to checkMatch. A mismatch rebuilds the board after a short delay,
 * and a full set of matches reveals the next button, which restarts the round through
 * onResetClicked. A settings dialog can change the root range, ads are loaded, and MediaPlayer
 * instances for music and sound effects follow the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Square;

import static android.content.ContentValues.TAG;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Square.adapters.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Square.adapters.MemoryRevealAdapter;
import com.daltatro.math.games.kids.learning.activities.Square.model.MemoryCell;
import com.daltatro.math.games.kids.learning.binding.MemorySquareBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MemorySquareActivity extends AppCompatActivity implements MemoryCardAdapter.OnCellClickListener {
  // MediaPlayer for sounds
  MediaPlayer backgroundMusic , correctSound,wrongSound, backButtonSound;
  // ViewBinding
  MemorySquareBinding binding;
  // Game logic
  ArrayList<MemoryCell> tiles = new ArrayList<>();
  ArrayList<MemoryCell> revealedTiles = new ArrayList<>();
  /**
   * An empty string marks a free selection slot; onCellSelected fills the first slot, then the
   * second, and clears both after each comparison.
   */
  String firstValue = "", secondValue = "";
  /**
   * Indexes into tiles that checkMatch uses to flag a matched pair; they are reset to -1 after
   * each comparison.
   */
  int firstTileIndex, secondTileIndex;
  /**
   * Grows by two per matched pair; when it equals totalTiles (twelve cells, six pairs) the round
   * is complete and the next button appears.
   */
  int matchedCount = 0;
  int totalTiles = 12;
  /**
   * Numeric value of each selected cell as computed in onCellSelected; checkMatch treats equal
   * values as a match.
   */
  int firstNumber = 0, secondNumber = 0;
  CountDownTimer countDownTimer;
  /**
   * Inclusive range for the random roots; with the defaults 1 to 15 the squares run from 1 to 225.
   */
  int minValue = 1;
  int maxValue = 15;
  // Alert Setting
  int minSetting = 0;
  /**
   * Values chosen on the dialog sliders; they are copied into minValue and maxValue only when OK
   * is pressed with the checkbox ticked, and they persist between dialog openings.
   */
  int maxSetting = 20;
  // Ads
  private InterstitialAd interstitialAd;
  /**
   * Positions handed to the next MemoryCardAdapter. Unlike the tile indexes, they are not cleared
   * after a comparison, so the delayed rebuild after a mismatch still receives the two picks.
   */
  int firstPosition = -1, secondPosition = -2;

/** ---------------------------------------- Private ---------------------------------------------*/

    // Create tiles with pairs of numbers and their squares
  private void createTiles() {
    // The countdown starts before the tiles exist, but the loop below fills the list
    // synchronously, long before onFinish calls showBoard.
    startCountdown();
    tiles.clear();
    revealedTiles.clear();

    for (int i = 0; i < 6; i++) {
      // Both bounds are inclusive: nextInt(max - min + 1) yields 0 to max - min, which is then
      // shifted up by min. Roots may repeat, so two pairs can share a value, and any of their
      // cells then match each other.
      int root = new Random().nextInt((maxValue - minValue) + 1) + minValue;
      int squareNumber = (int) Math.pow(root, 2);

      // Both cells of a pair evaluate to the same number in onCellSelected. For example, root 4
      // with exponent 2 gives 16, and the square cell, with an empty base, gives its power 16.
      tiles.add(new MemoryCell(root+"","2", "invisible"));
      tiles.add(new MemoryCell("",squareNumber + "", "invisible"));

      // Display all tiles for a few seconds (for memorization)
      if (i  == 5) {
        // Shuffling and showing happen once, after the sixth pair is added, so the reveal adapter
        // receives all twelve cells.
        showShuffledBoard();
      }
    }
  }

    // Handle settings button click
    private void onSettingsClicked(View view) {
      showSettingsDialog();
    }

    // Handle back button press
    private void onBackClicked(View view) {
      // MediaPlayer.create returns null when it fails, hence the check.
      if (backButtonSound != null) {
        backButtonSound.start();
      }
      showInterstitial();
      // Cancelling keeps onFinish from rebuilding the board of an activity that is finishing.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      finish();
    }

    // Reset the game state
    private void onResetClicked(View view) {
      // Clears both selection slots and the score before createTiles restarts the countdown and
      // the face-up preview.
      firstValue = "";
      secondValue="";
      firstTileIndex = -1;
      secondTileIndex = -1;
      firstPosition = -1;
      secondPosition = -1;
      matchedCount = 0;
      totalTiles = 12;
      firstNumber = 0;
      secondNumber = 0;

      createTiles();

      // The previous countdown's onFinish hid the timer, so it is shown again for the new preview;
      // the next button stays hidden until the new round is won.
      binding.timeOneMinute.setVisibility(View.VISIBLE);
      binding.nextExam.setVisibility(View.GONE);
    }

    // The seekbar setting
    private void onSettingsSaved(CheckBox checkBox, Dialog dialog, View view) {
      // Without the checkbox ticked, the dialog just closes and the current range and board stay
      // as they are.
      if(checkBox.isChecked()){
        minValue = minSetting;
        maxValue = maxSetting;
        tiles.clear();
        onResetClicked(view);
      }
      dialog.cancel();
      dialog.dismiss(); }

  // Initialize the banner ad.
  private void initBannerAd(){
  AdView mAdView = binding.adView;
  // The initialization callback is empty, so the banner request is sent without waiting for
  // initialization to complete.
  MobileAds.initialize(this, initializationStatus -> {});
  AdRequest adRequest = new AdRequest.Builder().build();
  mAdView.loadAd(adRequest);
  }

    // Load the interstitial ad.
    private void loadInterstitialAd() {
    AdRequest adRequest = new AdRequest.Builder().build();
    // Loading is asynchronous; interstitialAd keeps its previous value until one of the callbacks
    // below replaces it with the loaded ad or null.
    InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
        new InterstitialAdLoadCallback() {
          @Override
          public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.d(TAG, loadAdError.toString());
            interstitialAd = null;
          }
          @Override
          public void onAdLoaded(@NonNull InterstitialAd ad){
            interstitialAd = ad;
            Log.i(TAG, "onAdLoaded");
          }
        });
  }

    // Check if two revealed tiles match
    private void checkMatch(){
      // Values are compared rather than positions; for example, a root cell 7 (giving 49) and the
      // square cell 49 match.
      if(firstNumber == secondNumber) {
        // Match found
        correctSound.start();
        tiles.get(firstTileIndex).setVisibility("visible");
        tiles.get(secondTileIndex).setVisibility("visible");
        matchedCount = matchedCount + 2;
        if(totalTiles == matchedCount) {
          binding.nextExam.setVisibility(View.VISIBLE);

        }
      } else {
        wrongSound.start();
        // After a mismatch the board is rebuilt 100 ms later. By then onCellSelected has cleared
        // the slots, but firstPosition and secondPosition still hold the two picks for the new
        // adapter.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            showBoard(); // Reset the tiles
          }
        }, 100); // 100 ms delay
      }
    }

  private void showSettingsDialog() {

    Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    dialog.setContentView(R.layout.set_max_min_alert);
    dialog.setCanceledOnTouchOutside(true);
    // With cancelable false, the back key and outside touches do not close the dialog despite the
    // line above; only the close icon and the OK button do.
    dialog.setCancelable(false);

    ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);
    CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
    SeekBar minSeekBar = dialog.findViewById(R.id.minimum_seekBar);
    SeekBar maxSeekBar = dialog.findViewById(R.id.maximum_seekBar);
    TextView minTextView = dialog.findViewById(R.id.mimimum_textView);
    TextView maxTextView = dialog.findViewById(R.id.maximum_textView);
    TextView okButton = dialog.findViewById(R.id.ok_min_max_alert);

    // The sliders stay locked until the checkbox is ticked.
    minSeekBar.setEnabled(false);
    maxSeekBar.setEnabled(false);

    closeAlert.setOnClickListener(view -> {
      dialog.cancel();
      dialog.dismiss();});

    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        minSeekBar.setEnabled(isChecked);
        maxSeekBar.setEnabled(isChecked);
      }
    });

    minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        minTextView.setText(i+"");
        minSetting = i;
        // A minimum at or above the current maximum snaps back to 0. setProgress(0) calls this
        // listener again with 0, which also sets minSetting to 0; for example, with maximum 10,
        // dragging the minimum to 12 leaves 0.
        if(i >= maxSetting){
          minSeekBar.setProgress(0);
          minTextView.setText("0");
        }

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    maxSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        maxTextView.setText(i+"");
        maxSetting = i;
        // Lowering the maximum to or below the stored minimum resets the minimum to 0, which keeps
        // minSetting below maxSetting whenever the maximum is above 0.
        if(minSetting >= i){
          minSetting = 0;
          minSeekBar.setProgress(0);
          minTextView.setText("0");
        }

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });


    okButton.setOnClickListener(view -> onSettingsSaved(checkBox, dialog, view));

    dialog.show();

  }

  // Display tiles for user interaction
  private void showBoard() {
    binding.recyclerView.removeAllViews();
    // A fresh adapter is built on every call instead of updating the old one, so it picks up the
    // current tiles and the last two picks.
    MemoryCardAdapter adapter = new MemoryCardAdapter(tiles, this, this, firstPosition, secondPosition);
    binding.recyclerView.setAdapter(adapter);
    // Cleared after being handed over, so later rebuilds pass -1 unless new picks are made.
    firstPosition = -1;
    secondPosition = -1;
  }

  // Display all tiles for a few seconds
  private void showShuffledBoard() {
    // Shuffle the tiles for randomness each time
    Collections.shuffle(tiles);
    // The shared list was shuffled in place, so the MemoryCardAdapter that showBoard builds later
    // shows the same arrangement that was memorized during the preview.
    MemoryRevealAdapter adapter = new MemoryRevealAdapter(tiles, this);
    binding.recyclerView.setAdapter(adapter);
  }

/** ---------------------------------------- Interstitial Ads ---------------------------------------------*/

    // Display the interstitial ad.
  private void showInterstitial() {
    if (interstitialAd != null) {
      interstitialAd.show(this);
    } else {
      Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }
    // A new load is requested whether or not an ad was shown, so one may be ready for the next
    // call.
    loadInterstitialAd();
}

/** ---------------------------------------- Timer ---------------------------------------------*/

    // Starts a countdown timer for 6 seconds
    private void startCountdown() {
      // A preview countdown still running, as when settings rebuild the board, is cancelled first.
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      countDownTimer = new CountDownTimer(1 * 6000, 1000) { // 6 seconds, 1-second intervals
        @Override
        public void onTick(long millisUntilFinished) {
          // For example, 4980 ms left gives 4 seconds and the text Time = 00:04; minutes stay 0
          // because the countdown lasts only six seconds.
          int totalSeconds = (int) (millisUntilFinished / 1000);
          int minutes = totalSeconds / 60;
          int seconds = totalSeconds % 60;

          // Update the TextView with the current time
          String timeString = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
          binding.timeOneMinute.setText("Time = " + timeString);
        }

        @Override
        public void onFinish() {
          // Switches from the face-up preview to the playable board.
          showBoard();
          binding.timeOneMinute.setVisibility(View.INVISIBLE);
          binding.settingAlert.setEnabled(true);
        }
      }.start();
    }


    // onCellSelected is a callback from MemoryCardAdapter to handle cell clicks
  @Override
  public void onCellSelected(MemoryCell tile, int position) {
    // The first tap fills slot one; the second fills slot two and is compared at once. A cell with
    // an empty base counts as its power, and any other cell counts as its base raised to its
    // power, so root 5 gives 25.
    if (firstValue.equals("")) {
      firstValue = tile.getPower();
      firstTileIndex = position;
      firstPosition = position;
      firstNumber = tile.getBase().equals("") ? Integer.parseInt(tile.getPower()) : (int) Math.pow(Integer.parseInt(tile.getBase()), Integer.parseInt(tile.getPower()));

    } else if (secondValue.equals("")) {
      secondValue = tile.getPower();
      secondTileIndex = position;
      secondPosition = position;
      secondNumber = tile.getBase().equals("") ? Integer.parseInt(tile.getPower()) : (int) Math.pow(Integer.parseInt(tile.getBase()), Integer.parseInt(tile.getPower()));
      // checkMatch must run before the slots are cleared, because it reads the numbers and tile
      // indexes set above.
      checkMatch();

      firstValue = "";
      secondValue = "";
      firstNumber = 0;
      secondNumber = 0;
      firstTileIndex = -1;
      secondTileIndex = -1;
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = MemorySquareBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Initialize the banner ad.
   initBannerAd();

    // Generate random tiles for the game
   createTiles();

      binding.settingAlert.setOnClickListener(view -> onSettingsClicked(view));

    // Set up sound effects
   correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
   // checkMatch plays these only on taps, which come after onCreate returns, so the players exist
   // by then.
   wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

    // Initialize the interstitial ad.
    loadInterstitialAd();

    // Back button functionality
    backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
    binding.backBtn.setOnClickListener(view -> onBackClicked(view) );

    // Set up RecyclerView
    binding.recyclerView.setHasFixedSize(true);
    int column = 3;                                             // Number of columns in the grid
    // The three-column grid is attached after createTiles has set the preview adapter;
    // RecyclerView lays nothing out until it has a layout manager, so the preview appears once
    // this is set.
    GridLayoutManager layoutManager = new GridLayoutManager(this,column);
    binding.recyclerView.setLayoutManager(layoutManager);
    // Restart the game when the next button is clicked
    binding.nextExam.setOnClickListener(view -> onResetClicked(view));

  }

  // Lifecycle methods for managing music and cleaning up resources
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Each player is released and set to null so that later null checks skip it.
    if (backgroundMusic != null) {
      backgroundMusic.release();
      backgroundMusic = null;
    }
    if (correctSound != null) {
      correctSound.release();
      correctSound = null;
    }
    if (wrongSound != null) {
      wrongSound.release();
      wrongSound = null;
    }
    if (backButtonSound != null) {
      backButtonSound.release();
      backButtonSound = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (backgroundMusic != null && backgroundMusic.isPlaying()) {
      // A stopped MediaPlayer cannot simply be started again, which is why onResume creates a new
      // one.
      backgroundMusic.stop();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new player is created on every resume and started looping; onPause stops it, and the next
    // resume or onDestroy releases it.
    if (backgroundMusic != null) {
      backgroundMusic.release();
    }
    backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
    if (backgroundMusic != null) {
      backgroundMusic.setLooping(true);
      backgroundMusic.start();

    }
  }

  }
