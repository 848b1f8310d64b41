/*
 * Runs a ten-question subtraction quiz in which one operand is hidden and the child picks it from
 * four buttons. generateQuestions fills the questions list and shows the card at index 0. Each tap
 * goes through an option handler to onCorrectAnswer or onWrongAnswer, which score the first
 * response per question and copy it into the shared SubtractionResults.cards list. A correct tap
 * schedules showNextQuestion, which uses the number of scored answers as the next index. Index 10
 * opens the score screen. The settings dialog can change the number range, which resets the counts
 * and rebuilds the round.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.QuizSubtractionBinding;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.SubtractionCard;

import java.util.ArrayList;
import java.util.Random;

public class QuizSubtractionActivity extends androidx.appcompat.app.AppCompatActivity {


    QuizSubtractionBinding binding;
    /**
     * Null until a load succeeds; each load callback replaces or clears it, and showInterstitialAd
     * reads it.
     */
    private InterstitialAd interstitialAd;
    MediaPlayer backgroundMusic;
    MediaPlayer correctSound,wrongSound;
    MediaPlayer backButtonSound;

    /**
     * The card on screen; the option handlers compare button text with its correct option, and the
     * answer handlers copy it into the review list.
     */
    SubtractionCard currentQuestion;
    /**
     * Holds exactly the ten cards of the current round; the index of a card equals the number of
     * questions already scored when it is shown.
     */
    ArrayList<SubtractionCard> questions = new ArrayList<>();

    /**
     * minNumber and maxNumber are inclusive bounds for both operands, and optionRange is the
     * exclusive upper bound for decoy options. With the defaults, operands fall in 1..80 and
     * decoys in 0..99.
     */
    int minNumber = 1, maxNumber = 80, optionRange = 100,questionOffset=0;
    /**
     * True once the current question has been scored, so later taps on the same question neither
     * count nor add a review card; showQuestion resets it.
     */
    Boolean answered=false;


    int  correctCount = 0 , wrongCount = 0;
    /**
     * Seek bar values held by the settings dialog; they reach minNumber and maxNumber only when OK
     * is pressed with the checkbox ticked.
     */
    int selectedMax=20, selectedMin=0;


    /**
     * The wrong sound plays on every wrong tap, but only the first response to a question is
     * counted. The quiz does not advance, so the child can keep trying; a later correct tap moves
     * on without adding to either count.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String option){
        wrongSound.start();

      if(answered==false){
          wrongCount++;
          binding.falseScore.setText(wrongCount + "");

          // The review card repeats the question fields and stores the tapped option text last, so
          // the score screen can show what was chosen.
          SubtractionResults.cards.add(new SubtractionCard(currentQuestion.getDigit1(), currentQuestion.getDigit2(), currentQuestion.getOption1(),
                  currentQuestion.getOption2(),currentQuestion.getOption3(),currentQuestion.getOption4(),currentQuestion.getAnswer(),
                  currentQuestion.getHiddenDigit(), currentQuestion.getCorrectOption(), option));
          answered = true;

      }

    }

    /**
     * Plays the sound on every correct tap and scores only if the question has not been scored
     * yet. Either way it schedules the next question, which makes a correct tap after a wrong one
     * still move the quiz forward.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String option){
        correctSound.start();

      if(answered==false) {
          correctCount++;
          binding.trueScore.setText(correctCount + "");

          SubtractionResults.cards.add(new SubtractionCard(currentQuestion.getDigit1(), currentQuestion.getDigit2(), currentQuestion.getOption1(),
                  currentQuestion.getOption2(),currentQuestion.getOption3(),currentQuestion.getOption4(),currentQuestion.getAnswer(),
                  currentQuestion.getHiddenDigit(), currentQuestion.getCorrectOption(), option));
          answered = true;

      }
          // Disabled so no further taps land on this question during the one-second pause;
          // showQuestion enables them again.
          binding.option1.setEnabled(false);
          binding.option2.setEnabled(false);
          binding.option3.setEnabled(false);
          binding.option4.setEnabled(false);

        // The one-second delay leaves the green highlight and sound visible before the next card
        // replaces them.
        new Handler().postDelayed(()->showNextQuestion(),1000);

    }

    /**
     * Appends ten cards to questions and shows the first one once the tenth is built. Each card
     * hides one operand, places its value in one of four option slots, and fills the rest with
     * random decoys.
     */
    private void generateQuestions(){

        int digit1 = 0, digit2 = 0, option1 = 0, option2 = 0,option3 = 0,
                answer = 0;

        for(int i = 0; i < 10; i++){ // Loop to create 10 Questions

            // Draws both operands again until digit1 >= digit2, so the difference is never
            // negative. For example, with 1..80, a draw of 12 and 30 is rejected and a draw of 30
            // and 12 is kept, giving 18.
            do {
                // Generating Random Numbers, "minNumber" & "maxNumber" are value you set from dialog
                digit1 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
                digit2 = new Random().nextInt(maxNumber - minNumber + 1) + minNumber;
            }while (digit1 < digit2); // to protect results from negative values

            // Picks which option button holds the hidden value: 0 puts it in option1, 1 in
            // option2, 2 in option3 and 3 in option4.
            int listNumber =  new Random().nextInt(4); // we have 4 list format options
            int visibileSelect =  new Random().nextInt(2); // we have 2 options: digit 1 hidden or digit 2 hidden
            int hiddenDigit = visibileSelect == 0 ? digit1 : digit2;

            // Draws the three decoys again until none of them equals the hidden operand and no two
            // are equal.
            do {
                option1 = new Random().nextInt(optionRange);
                option2 = new Random().nextInt(optionRange);
                option3 = new Random().nextInt(optionRange);
            }while(option1 == hiddenDigit || option2 == hiddenDigit || option3 == hiddenDigit || option1 == option2 || option1 == option3 || option2 == option3); // to avoid copy one or more option values

            answer = digit1 - digit2;

            // In every branch the hidden operand shows as "?", the hint label is "digit_1" or
            // "digit_2", and the correct option is that operand's value. For example, with digit1
            // 15 and digit2 6, hiding digit1 shows "?", "6" and 9, and "15" is the correct option.
            if(listNumber == 0){ // list ----> 1

                if(visibileSelect == 0){ // digit1 hidden
                    questions.add(new SubtractionCard("?", "" + digit2, "" +digit1,
                            "" +option1, "" +option2,"" +option3, "" + answer,
                            "digit_1", digit1 + "",""));
                }
                else if(visibileSelect == 1){ // digit2 hidden
                    questions.add(new SubtractionCard("" + digit1, "?", "" + digit2,
                            "" +option1, "" +option2,"" +option3, "" + answer,
                            "digit_2", digit2 + "",""));
                }

            }
            else if(listNumber == 1){ // list ----> 2

                if(visibileSelect == 0){ // digit1 hidden
                    questions.add(new SubtractionCard("?", "" + digit2, "" +option1,
                            "" +digit1, "" +option2,"" +option3, "" + answer,
                            "digit_1", digit1 + "",""));
                }
                else if(visibileSelect == 1){ // digit2 hidden
                    questions.add(new SubtractionCard("" + digit1, "?", "" + option1,
                            "" +digit2, "" +option2,"" +option3, "" +answer,
                            "digit_2", digit2 + "",""));
                }

            }
            else if(listNumber == 2){ // list ----> 3

                if(visibileSelect == 0){ // digit1 hidden
                    questions.add(new SubtractionCard("?", "" + digit2, "" +option2,
                            "" +option1, "" +digit1,"" +option3, "" + answer,
                            "digit_1", digit1 + "",""));
                }
                else if(visibileSelect == 1){ // digit2 hidden
                    questions.add(new SubtractionCard("" + digit1, "?", "" + option2,
                            "" +option1, "" +digit2,"" +option3, "" +answer,
                            "digit_2", digit2 + "",""));
                }

            }
            else if(listNumber == 3) { // list ----> 4

                if (visibileSelect == 0) { // digit1 hidden
                    questions.add(new SubtractionCard("?", "" + digit2, "" + option2,
                            "" + option1, "" + option3, "" + digit1, "" + answer,
                            "digit_1", digit1 + "", ""));
                } else if (visibileSelect == 1) { // digit2 hidden
                    questions.add(new SubtractionCard("" + digit1, "?", "" + option2,
                            "" + option1, "" + option3, "" + digit2, "" + answer,
                            "digit_2", digit2 + "", ""));
                }
            }
            else if (listNumber == 4){

                if(visibileSelect == 0){ // digit1 hidden
                    questions.add(new SubtractionCard("?", "" + digit2, "" +digit1,
                            "" +option1, "" +option2,"" +option3, "" + answer,
                            "digit_1", digit1 + "",""));
                }
                else if(visibileSelect == 1){ // digit2 hidden
                    questions.add(new SubtractionCard("" + digit1, "?", "" + digit2,
                            "" +option1, "" +option2,"" +option3, "" +answer,
                            "digit_2", digit2 + "",""));
                }

            }
            // The first card is shown only after all ten exist, so the index used by showQuestion
            // is always in the list.
            if(i==9){
                showQuestion(questionOffset);

            }
        }
    }
    /**
     * Each scored question adds one to correctCount or wrongCount, so their sum is the index of
     * the next card. After three scored answers the sum is 3, card 3 is shown, and the label reads
     * "4 / 10".
     */
    private void showNextQuestion() {


        int nextIndex = correctCount + wrongCount;


        showQuestion(nextIndex);

        int questionNumber = nextIndex + 1;
        // After the tenth answer the index is 10, showQuestion opens the score screen instead, and
        // the label stays unchanged.
        if (questionNumber <= 10)
        {
            binding.score.setText(questionNumber+ " / 10");
        }
    }
    /**
     * Shows an interstitial only if one is already loaded, then closes the quiz without recording
     * results.
     */
    private void onBackClicked(View view){

        if (backButtonSound != null) {
            backButtonSound.start();
        }
        showInterstitialAd();
        finish();
    }
    private void onSettingsClicked(View view){
        showSettingsDialog();

    }
    /**
     * Decides right or wrong by comparing the button text with the card's correct option as
     * strings, then colours this button green or red; the other three handlers work the same way
     * for their own buttons.
     */
    private void onOption1Clicked(View view){
        if(binding.option1.getText().toString().equals(currentQuestion.getCorrectOption().toString())){
            onCorrectAnswer( binding.option1.getText().toString()); // Add Correct answer into the list "cards"
            binding.option1.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.true_green_layout_back));
        }
        else{
            onWrongAnswer(binding.option1.getText().toString());// Add Wrong answer into the list "cards"
            binding.option1.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption2Clicked(View view){
        if(binding.option2.getText().toString().equals(currentQuestion.getCorrectOption().toString())){
            onCorrectAnswer( binding.option2.getText().toString()); // Add Correct answer into the list "cards"
            binding.option2.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.true_green_layout_back));
        }
        else{
            onWrongAnswer( binding.option2.getText().toString()); // Add Wrong answer into the list "cards"
            binding.option2.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption3Clicked(View view){
        if(binding.option3.getText().toString().equals(currentQuestion.getCorrectOption().toString())){
            onCorrectAnswer(binding.option3.getText().toString()); // Add Correct answer into the list "cards"
            binding.option3.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.true_green_layout_back));
        }
        else{
            onWrongAnswer(binding.option3.getText().toString()); // Add Wrong answer into the list "cards"
            binding.option3.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }
    private void onOption4Clicked(View view){
        if(binding.option4.getText().toString().equals(currentQuestion.getCorrectOption().toString())){
            onCorrectAnswer( binding.option4.getText().toString()); // Add Correct answer into the list "cards"
            binding.option4.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.true_green_layout_back));
        }
        else{
            onWrongAnswer( binding.option4.getText().toString()); // Add Wrong answer into the list "cards"
            binding.option4.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this, R.drawable.false_red_layout_back));
        }
    }
    /**
     * With the checkbox ticked, copies the chosen range, clears this round's counts, labels and
     * review cards, and builds ten new questions from the first. With it unticked, the round is
     * left as it was. The dialog closes in both cases.
     */
    private void applySettings(CheckBox checkBox, Dialog dialog, View view){
        if(checkBox.isChecked()){
            minNumber = selectedMin;
            maxNumber = selectedMax;

            questions.clear();

            // Decoys stay close to the operand range: a maximum of 30 gives decoys in 0..49.
            optionRange = maxNumber + 20;
            questionOffset=0;
            answered=false;

            correctCount = 0 ;
            wrongCount = 0;


            binding.trueScore.setText("0");
            binding.falseScore.setText("0");

            binding.score.setText(" 1"+ " / " + 10);
            SubtractionResults.cards.clear();

            generateQuestions();

        }
        dialog.cancel();
        dialog.dismiss();
    }
    /**
     * Starts the Mobile Ads SDK and requests a banner right away, without waiting for the empty
     * initialization callback.
     */
    private void loadBannerAd(){
        final AdView adView = binding.adView;
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Requests an interstitial in the background; the result arrives later in a callback, so
     * showInterstitialAd may still find the field null.
     */
    private void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                }
        );


    }
    /**
     * Builds a full-screen dialog for choosing the operand range. The seek bars stay disabled
     * until the checkbox is ticked, and the new range is applied only through OK.
     */
    private void showSettingsDialog(){

        final Dialog dialog = new Dialog(this,android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // Back and outside touches do not close it, so it closes only through the close icon or
        // OK.
        dialog.setCancelable(false);

        ImageView closeAlert = dialog.findViewById(R.id.close_alert_max_min);

        CheckBox checkBox = dialog.findViewById(R.id.checkbox_max_min_alert);

        SeekBar seekBar_min = dialog.findViewById(R.id.minimum_seekBar);
        SeekBar seekBar_max = dialog.findViewById(R.id.maximum_seekBar);
        TextView textView_min = dialog.findViewById(R.id.mimimum_textView);
        TextView textview_max = dialog.findViewById(R.id.maximum_textView);

        TextView ok = dialog.findViewById(R.id.ok_min_max_alert);

        seekBar_min.setEnabled(false);
        seekBar_max.setEnabled(false);

        closeAlert.setOnClickListener(
                (View view) -> {
                    dialog.cancel();
                    dialog.dismiss();
                }
        );


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                seekBar_min.setEnabled(isChecked);
                seekBar_max.setEnabled(isChecked);

            }
        });

        // Keeps the minimum below the current maximum. If the minimum reaches or passes it, for
        // example 25 with a maximum of 20, the bar is reset to 0. That reset fires this listener
        // again with progress 0, which sets selectedMin back to 0.
        seekBar_min.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                textView_min.setText(progress+"");
                selectedMin = progress;

                if(progress >= selectedMax) {
                    seekBar_min.setProgress(0);
                    textView_min.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Raising or lowering the maximum to or below the selected minimum resets the minimum bar
        // to 0, so the range stays non-empty.
        seekBar_max.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                textview_max.setText(progress+"");
                selectedMax = progress;

                if(selectedMin >= progress) {
                    selectedMin = 0;
                    seekBar_min.setProgress(0);
                    textView_min.setText("0");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        ok.setOnClickListener((View view)-> applySettings(checkBox,dialog,view));

        dialog.show();

    }
    /**
     * Shows card index when it is below 10 and makes it the current question; an index of 10 or
     * more ends the round instead.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int index){

        if(index < 10) {

            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
          binding.option3.setEnabled(true);
          binding.option4.setEnabled(true);

            binding.digit1.setText("" + questions.get(index).getDigit1());
            binding.digit2.setText("" + questions.get(index).getDigit2());

            binding.option1.setText("" + questions.get(index).getOption1());
            binding.option2.setText("" + questions.get(index).getOption2());
            binding.option3.setText("" + questions.get(index).getOption3());
            binding.option4.setText("" + questions.get(index).getOption4());


            binding.answer.setText("" + questions.get(index).getAnswer());

            currentQuestion = questions.get(index);
            // Clearing the flag here lets the first tap on the new card be scored.
            answered=false;

            // Restores each button's own background, removing the green or red highlight from the
            // previous answer.
            binding.option1.setBackground(ContextCompat.getDrawable( QuizSubtractionActivity.this,R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(QuizSubtractionActivity.this,R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable( QuizSubtractionActivity.this,R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable( QuizSubtractionActivity.this,R.drawable.option_4_back));

        }
        else{
                openScoreScreen();
        }

    }
    /**
     * Shows the loaded ad if there is one, and always starts loading the next one so a later exit
     * can show it.
     */
    private void showInterstitialAd() {

        if(interstitialAd != null){

            interstitialAd.show(this);

        }
        else{
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        loadInterstitialAd();
    }
    /**
     * Passes the counts and the "QuizActivity" mode through static fields that the score screen
     * reads. That mode makes the score screen offer a replay of this quiz and show the review
     * cards.
     */
    private void openScoreScreen(){
        SubtractionResults.trueCount = correctCount;
        SubtractionResults.falseCount = wrongCount;
        SubtractionResults.mode = "QuizActivity";

        Intent scoreIntent = new Intent(QuizSubtractionActivity.this,ShowScoreSubtractionActivity.class);
        startActivity(scoreIntent);
        // Finishing here keeps Back on the score screen from returning to a round that is already
        // over.
        finish();

    }

    /**
     * Review cards from any earlier round are cleared before the new questions are generated and
     * the first card is shown. The sounds and click listeners are set up afterwards, before any
     * tap can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QuizSubtractionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        loadBannerAd();
        SubtractionResults.cards.clear();
        generateQuestions();//Generating Questions

        correctSound = MediaPlayer.create(QuizSubtractionActivity.this,R.raw.correct_new_sound);
          wrongSound = MediaPlayer.create(QuizSubtractionActivity.this,R.raw.wrong_new_sound);


        loadInterstitialAd();


        //button click effect sounds
        backButtonSound = MediaPlayer.create(QuizSubtractionActivity.this, R.raw.back_button_sound);


        //Actions Buttons
        binding.backBtn.setOnClickListener(view ->
                onBackClicked(view)
        );
        binding.settingAlert.setOnClickListener(view ->
                onSettingsClicked(view)
        );
        binding.option1.setOnClickListener(view ->
                onOption1Clicked(view)
        );
        binding.option2.setOnClickListener(view ->
                onOption2Clicked(view)
        );
        binding.option3.setOnClickListener(view ->
                onOption3Clicked(view)
        );
        binding.option4.setOnClickListener(view ->
                onOption4Clicked(view)
        );


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Stops the looping music while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
        }
    }

    /**
     * Creates and starts a new looping player each time the screen becomes visible; if create
     * returns null, the screen stays silent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if (backgroundMusic != null) {
            backgroundMusic.setLooping(true); // Optional: set looping
            backgroundMusic.start();          // Start playing the music
        }
    }
}
