/*
 * Runs an addition memory game in which six random addition problems and their six sums are
 * shuffled into a three-column grid. The cards are shown face up during a six-second countdown,
 * after which the grid is rebuilt with a card adapter that reports taps back through
 * onCardSelected. Two taps are each reduced to a total and compared in checkMatch, which marks
 * matched cards visible and reveals the next-round button once all twelve are matched. The card
 * list and selection fields are shared by the timer, the adapter callback and the reset paths, so
 * every new round goes through populateCards. A settings dialog, enabled only after the countdown,
 * narrows the random number range, while ads and looping background music follow the activity
 * lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.MemoryAdditionBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.MemoryCardAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.adapters.ProblemAdapter;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.MemoryCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class MemoryAdditionActivity extends AppCompatActivity implements MemoryCardAdapter.OnCardSelectListener {
   /**
    * Index into cards of the first tapped card in the current attempt, set back to -1 once the
    * attempt is checked.
    */
   int firstIndex;
   int secondIndex;
   /**
    * Preview countdown, kept so the back button can cancel it before the activity finishes.
    */
   CountDownTimer timer;
   MediaPlayer backButtonSound;
   MediaPlayer correctSound;
   MediaPlayer wrongSound;
   MediaPlayer musicPlayer;

    ArrayList<MemoryCard> cards = new ArrayList<>();
    ArrayList<MemoryCard> unusedCards = new ArrayList<>();
    /**
     * An empty string means this selection slot is still free, which is how onCardSelected tells a
     * first tap from a second.
     */
    String firstValue = "";
    String secondValue = "";
    int matchedCount = 0;
    /**
     * Six problem cards plus six sum cards; each match adds two, so the round is complete at 12.
     */
    int matchTarget = 12;
    int firstSum = 0;
    int secondSum = 0;
    /**
     * Inclusive bounds for each random addend. With the defaults, nextInt(80) yields 0..79, so
     * addends run from 1 to 80 and sums from 2 to 160.
     */
    int minNumber = 1;
    int maxNumber = 80;

    /**
     * Values picked in the settings dialog, copied into minNumber and maxNumber only when OK is
     * pressed with the checkbox ticked.
     */
    int selectedMin = 0;
    int selectedMax = 20;
    /**
     * Last tapped positions, handed to MemoryCardAdapter when the grid is rebuilt; showCards
     * clears both to -1 after passing them.
     */
    int firstPosition = -1;
    int secondPosition = -2;


    MemoryAdditionBinding binding;
    private InterstitialAd interstitialAd;

    // method call on Activity creation
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MemoryAdditionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // load banner Ad
        initBannerAd();

        populateCards();

        binding.settingAlert.setOnClickListener(this::onSettingsClicked);

        // Load Intertitial Ad
        loadInterstitialAd();

        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        binding.backBtn.setOnClickListener(this::onBackClicked);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        binding.nextExam.setOnClickListener(this::onResetClicked);


    }

    /**
     * Starts the preview countdown and then regenerates the deck. Every generated card starts with
     * the status "invisible".
     */
    private void populateCards() {

        startTimer();

        // first clear the cards
        cards.clear();
        unusedCards.clear();


        // adding 6 problem cards, each with a matching sum card
        for (int i = 0; i < 6; i++) {
            int first = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int second = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            int sum = first + second;
            // A problem card holds both addends, and its partner holds an empty first number with
            // their total, for example "7","5" and "","12".
            cards.add(new MemoryCard(first + "", second + "", "invisible"));
            cards.add(new MemoryCard("", sum + "", "invisible"));
            // Shuffling only after the last pair is added means the adapter receives the full deck
            // of twelve.
            if (i == 5) {
                shuffleCards();
            }

        }

    }
    /**
     * Shuffles cards in place and shows them face up through ProblemAdapter; tap positions
     * reported later index this shuffled order.
     */
    private void shuffleCards(){
        Collections.shuffle(cards);
        binding.recyclerView.setAdapter(new ProblemAdapter(cards, this, "Addition"));

    }

    // method to load banner ads
    private void initBannerAd() {
        AdView mAdView = binding.adView;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    // method to load intertitial Ad
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("ContentValues", loadAdError.toString());
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Shows the interstitial only if a load has succeeded, then always requests a fresh one so
     * that a later call has an ad ready.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        loadInterstitialAd();
    }


    // on back button pressed
    private void onBackClicked(View view) {
        showInterstitialAd();
        if (backButtonSound != null) {
            backButtonSound.start();
        }
        // Cancelling the timer keeps onFinish from rebuilding the grid after the activity has
        // finished.
        if(timer != null){
            timer.cancel();
        }
        finish();
    }


    private void startTimer() {
        // A new preview replaces any running one. Settings stay locked during the preview, and
        // the timer's onFinish unlocks them.
        if(timer != null){
            timer.cancel();
        }
        binding.settingAlert.setEnabled(false);
        // Six-second preview that ticks each second. For example, 5999 ms remaining gives 5
        // seconds, which displays as "00:05".
        timer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                String time = String.format(Locale.getDefault() ,"%02d:%02d", minutes, seconds);
                binding.timeOneMinute.setText("Time = " + time);

            }

            @Override
            public void onFinish() {
                // When the preview ends, the cards switch to the memory adapter and the settings
                // button becomes usable.
                showCards();
                binding.timeOneMinute.setVisibility(View.INVISIBLE);
                binding.settingAlert.setEnabled(true);

            }
        }.start();
    }


    /**
     * Replaces the grid adapter with MemoryCardAdapter over the same card list, passing the last
     * tapped positions, then clears those positions.
     */
    private void showCards(){
        binding.recyclerView.removeAllViews();
        binding.recyclerView.setAdapter(new MemoryCardAdapter(cards, this, this, firstPosition, secondPosition, "Addition"));
        firstPosition = -1;
        secondPosition = -1;

    }

    private void showSettingsDialog() {

        // custom dialog
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // initializing the views.
        ImageView closeButton = dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = dialog.findViewById(R.id.maximum_seekBar);
        TextView minTextView = dialog.findViewById(R.id.mimimum_textView);
        TextView maxTextView = dialog.findViewById(R.id.maximum_textView);
        TextView okButton = dialog.findViewById(R.id.ok_min_max_alert);

        // initializing them as disables
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);

        closeButton.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);

            }
        });

        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                minTextView.setText(progress+"");
                selectedMin = progress;
                // Keeps the minimum below the maximum: setProgress(0) fires this listener again
                // with 0, so selectedMin resets to 0. With max 20, dragging min to 25 ends with
                // min 0.
                if(progress >= selectedMax){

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
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                maxTextView.setText(progress+"");
                selectedMax = progress;

                // Applies the same rule from the max side, so selectedMin stays below selectedMax
                // or both are 0, and nextInt always gets a bound of at least 1.
                if(selectedMin >= progress){
                    selectedMin = 0;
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

        okButton.setOnClickListener(v -> onSettingsOkClicked(checkBox, dialog, v));

        dialog.show();
    }

    /**
     * Compares totals rather than card identity, so a problem card matches its sum card, as does
     * any pair with equal totals; 7+5 and 12 both give 12.
     */
    private void checkMatch(){
        if(firstSum == secondSum){
            correctSound.start();
            cards.get(firstIndex).setStatus("visible");
            cards.get(secondIndex).setStatus("visible");
            matchedCount += 2;

            // The next-round button appears only when all twelve cards are matched.
            if(matchTarget == matchedCount){
                binding.nextExam.setVisibility(View.VISIBLE);
            }


        }else {
            // On a mismatch, the grid is rebuilt after 100 ms from cards whose statuses were left
            // unchanged.
            wrongSound.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCards();
                }
            }, 100);
        }
    }

    private void onSettingsClicked(View view) {
        showSettingsDialog();
    }
    /**
     * Clears every per-round field before populateCards builds a new deck, then shows the timer
     * label and hides the next-round button again.
     */
    private void onResetClicked(View view) {
        firstValue = "";
        secondValue = "";
        firstIndex = -1;
        secondIndex = -1;
        matchedCount = 0;
        matchTarget = 12;
        firstPosition = -1;
        secondPosition = -1;
        firstSum = 0;
        secondSum = 0;

        populateCards();
        binding.timeOneMinute.setVisibility(View.VISIBLE);
        binding.nextExam.setVisibility(View.GONE);
    }

    /**
     * Applies the range only when the checkbox is ticked; regenerating the deck also restarts the
     * preview countdown.
     */
    private void onSettingsOkClicked(CheckBox checkBox, Dialog dialog, View view) {

        if(checkBox.isChecked()){



            minNumber = selectedMin;
            maxNumber = selectedMax;
            // A new deck starts a fresh round: counts, picks and the timer label are reset too.
            onResetClicked(view);
        }
        dialog.cancel();
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that onResume created and the sound players from onCreate.
        if(musicPlayer != null){
            musicPlayer.release();
            musicPlayer = null;
        }
        if(backButtonSound != null){
            backButtonSound.release();
            backButtonSound = null;
        }
        if(correctSound != null){
            correctSound.release();
            correctSound = null;
        }
        if(wrongSound != null){
            wrongSound.release();
            wrongSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(musicPlayer != null && musicPlayer.isPlaying()){
            musicPlayer.stop();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A new looping player is created on every resume; MediaPlayer.create returns null if the
        // resource cannot be loaded, hence the check.
        if(musicPlayer != null){
            musicPlayer.release();
        }
        musicPlayer = MediaPlayer.create(this, R.raw.background_music_new);
        if(musicPlayer != null){
            musicPlayer.setLooping(true);
            musicPlayer.start();

        }

    }

    /**
     * The first tap fills the first slot and returns. The second tap fills the second slot, runs
     * checkMatch, then clears values, totals and indices for the next attempt. Positions are kept
     * for showCards.
     */
    @Override
    public void onCardSelected(MemoryCard card, int position) {
        if(firstValue.equals("")){
            firstValue = card.getSecondNumber();
            firstIndex = position;
            firstPosition = position;
            // A sum card has an empty first number, so its total is the second number alone; a
            // problem card adds both numbers, for example "7","5" gives 12.
            if(card.getFirstNumber().equals("")){
                firstSum = Integer.parseInt(card.getSecondNumber());

            }else {
                firstSum = Integer.parseInt(card.getFirstNumber()) + Integer.parseInt(card.getSecondNumber());
            }

            return;
        } else if (secondValue.equals("")) {
            secondValue = card.getSecondNumber();
            secondIndex = position;
            secondPosition = position;
            if(card.getFirstNumber().equals("")){
                secondSum = Integer.parseInt(card.getSecondNumber());

            }else {
                secondSum = Integer.parseInt(card.getFirstNumber()) + Integer.parseInt(card.getSecondNumber());
            }

            // checkMatch must run before the reset below because it reads both totals and indices.
            checkMatch();
            firstValue = "";
            secondValue = "";
            firstSum = 0;
            secondSum = 0;
            firstIndex = -1;
            secondIndex = -1;

        }

    }
}
