/*
 * Runs a ten-question division quiz in which each dividend is the product of two random factors,
 * the divisor is one of them, and one of four buttons holds the quotient. onCreate builds the
 * question list and shows the first question. A tap goes through a checkOption method to
 * recordCorrectAnswer or recordWrongAnswer, which count only the first pick per question and add
 * an AnswerRecord to GameState. A correct pick locks the buttons, and a second later
 * loadNextQuestion uses correctCount plus wrongCount as the next index until index ten opens the
 * score screen. The settings dialog changes the factor range and restarts the round, and the media
 * players follow the activity lifecycle.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Division.model.Question2;
import com.daltatro.math.games.kids.learning.binding.PracticeDivisionBinding;

import java.util.ArrayList;
import java.util.Random;

public class PracticeDivisionActivity extends androidx.appcompat.app.AppCompatActivity {

    PracticeDivisionBinding binding;
    /**
     * Filled by generateQuestions with ten entries and read by index in showQuestion, so it must
     * hold ten before showQuestion runs with an index below ten.
     */
    ArrayList<Question2> questions = new ArrayList<>();

    /**
     * Inclusive range for both random factors, so the divisor and the quotient each come from it;
     * applySettings keeps minOperand at 1 or more.
     */
    int minOperand = 1, maxOperand = 20;
    /**
     * maxAnswer is the exclusive upper bound for wrong options, which fall in 0 to 99 by default;
     * startIndex is the position shown once a new list is built.
     */
    int maxAnswer = 100, startIndex = 0;
    /**
     * Set once the first pick on the current question is counted, so later picks play a sound but
     * change neither counter nor the records; showQuestion clears it for each new question.
     */
    Boolean answered = false;
    int correctCount = 0, wrongCount = 0;

    MediaPlayer backSound;
    MediaPlayer correctSound, wrongSound;
    Question2 currentQuestion;
    MediaPlayer backgroundMusic;
    /**
     * Null until a load succeeds and again after a failed load; showInterstitialAd shows it only
     * when it is set.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PracticeDivisionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //banner ads
        loadBannerAd();
        // GameState outlives this screen, so records from an earlier round are cleared first.
        GameState.questionRecords.clear();
        //generate questions method..
        generateQuestions();
        //interstitial ad method ...
        loadInterstitialAd();

        //Initializing Back Sound Variable ...
        backSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backBtn.setOnClickListener(v -> handleBackClick(v));
        binding.settingAlert.setOnClickListener(v -> handleSettingsClick(v));

        //Initializing correctSound & wrongSound variables..
        correctSound = MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_new_sound);

        // All four buttons follow one pattern: the button text is compared with the answer text,
        // and the button turns green or red.
        binding.option1.setOnClickListener(v -> checkOption1(v));
        binding.option2.setOnClickListener(v -> checkOption2(v));
        binding.option3.setOnClickListener(v -> checkOption3(v));
        binding.option4.setOnClickListener(v -> checkOption4(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is released and nulled so none is left open after the screen closes; the
        // null checks also cover MediaPlayer.create returning null when a sound can't be prepared.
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
        if (backSound != null) {
            backSound.release();
            backSound = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume releases this player before it creates a new one.
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop(); // Stop the music
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //set background music
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(this, R.raw.background_music_new);
        if(backgroundMusic != null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }

    private void checkOption4(View v) {
        // Matching is by text: for 24 ÷ 6 the answer is "4", and only the button showing "4"
        // matches.
        if(binding.option4.getText().toString().equals(currentQuestion.getAnswer().toString())){
            recordCorrectAnswer(binding.option4.getText().toString());
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option4.getText().toString());
            // A wrong button stays enabled and red, so the child can keep trying until the right
            // one is found.
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    private void checkOption3(View v) {
        if(binding.option3.getText().toString().equals(currentQuestion.getAnswer().toString())){
            recordCorrectAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));

        }else {
            recordWrongAnswer(binding.option3.getText().toString());
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    private void checkOption2(View v) {
        if(binding.option2.getText().toString().equals(currentQuestion.getAnswer().toString())){

            recordCorrectAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));
        }else {
            recordWrongAnswer(binding.option2.getText().toString());
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    private void checkOption1(View v) {
        if(binding.option1.getText().toString().equals(currentQuestion.getAnswer().toString())){

            recordCorrectAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));

        }else {
            recordWrongAnswer(binding.option1.getText().toString());
            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));
        }
    }

    @SuppressLint("SetTextI18n")
    private void recordWrongAnswer(String opt){

        // The sound plays on every wrong tap, even after the question has already been counted.
        wrongSound.start();
        if(!answered) {

            wrongCount++;
            binding.falseScore.setText(""+wrongCount);
            // The record keeps dividend, divisor, the picked text and the answer, so a wrong first
            // pick is stored with the value the child chose.
            GameState.questionRecords.add(new AnswerRecord(currentQuestion.getDividend(), currentQuestion.getDivisor(), opt, currentQuestion.getAnswer()));
            answered = true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void recordCorrectAnswer(String opt){

        correctSound.start();
        // If a wrong pick came first, answered is already true, so the question stays counted as
        // wrong, but the round still moves on.
        if(!answered) {

            correctCount++;
           binding.trueScore.setText(""+correctCount);
            GameState.questionRecords.add(new AnswerRecord(currentQuestion.getDividend(), currentQuestion.getDivisor(), opt, currentQuestion.getAnswer()));
            answered = true;
        }
        // Buttons are locked during the pause so further taps can't record again or queue a second
        // loadNextQuestion.
        binding.option1.setEnabled(false);
        binding.option2.setEnabled(false);
        binding.option3.setEnabled(false);
        binding.option4.setEnabled(false);
        // The Handler is built on the calling thread's looper, here the main thread, so the
        // delayed call may touch the views.
        Handler h = new Handler();

        // After 1000 ms the next question replaces this one, and the green button stays visible
        // until then.
        h.postDelayed(()->{
            loadNextQuestion();

        },1000);

    }

    private void generateQuestions() {

        // Exactly ten questions are appended, one per pass; the inner loop only retries the wrong
        // options.
        for (int i = 0; i < 10; i++) {
            // Both factors are drawn from minOperand to maxOperand inclusive; for example, 4 and 6
            // give dividend 24, divisor 6 and answer 4, so every division comes out whole.
            int digit1 = new Random().nextInt(maxOperand - minOperand + 1) + minOperand;
            int digit2 = new Random().nextInt(maxOperand - minOperand + 1) + minOperand;
            // pos picks which of the four slots, 0 to 3, gets the quotient.
            int pos = new Random().nextInt(4);
            int dividend = digit1 * digit2;
            int opt1 = 0, opt2 = 0, opt3 = 0;

            // retry until the three wrong options differ from the quotient and from each other
            while (true) {
                // Wrong options fall in 0 to maxAnswer - 1 and may be 0.
                opt1 = new Random().nextInt(maxAnswer);
                opt2 = new Random().nextInt(maxAnswer);
                opt3 = new Random().nextInt(maxAnswer);

                // Wrong options are compared against the quotient digit1, so the correct value is
                // shown on one button only. nextInt needs maxAnswer > 0, and it needs at least
                // three values besides digit1, or this loop never ends.
                if (opt1 != digit1 && opt2 != digit1 && opt3 != digit1) {
                    if (opt1 == opt2) {
                        continue;
                    }

                    if (opt1 == opt3) {
                        continue;
                    }

                    if (opt2 == opt3) {
                        continue;
                    }
                } else {
                    continue;
                }

                // With pos 2 and wrong values 17, 58 and 3, the buttons read 17, 58, 4, 3 for the
                // 24 ÷ 6 example.
                if (pos == 0) {

                    questions.add(new Question2(dividend + "", digit2 + "", digit1 + "",
                            opt1 + "", opt2 + "", opt3 + "",
                            digit1 + ""));
                } else if (pos == 1) {
                    questions.add(new Question2(dividend + "", digit2 + "", opt1 + "",
                            digit1 + "", opt2 + "", opt3 + "",
                            digit1 + ""));
                } else if (pos == 2) {
                    questions.add(new Question2(dividend + "", digit2 + "", opt1 + "",
                            opt2 + "", digit1 + "", opt3 + "",
                            digit1 + ""));
                } else if (pos == 3) {
                    questions.add(new Question2(dividend + "", digit2 + "", opt1 + "",
                            opt2 + "", opt3 + "", digit1 + "",
                            digit1 + ""));
                } else if (pos == 4) {
                    questions.add(new Question2(dividend + "", digit2 + "", digit1 + "",
                            opt1 + "", opt2 + "", opt3 + "",
                            digit1 + ""));
                }
                // The first question is shown only once all ten exist, at startIndex, which
                // applySettings resets to 0 after clearing the list.
                if (i == 9) {
                    showQuestion(startIndex);
                }
                break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void loadNextQuestion() {
        // Each question adds one to exactly one counter, so their sum is the number of finished
        // questions and the index of the next one: after 3 answers, index 3, the fourth question,
        // is shown.
        int answeredCount= correctCount + wrongCount;
        showQuestion(answeredCount);

        // The label is one-based, so index 3 reads "4 / 10".
        int score= answeredCount +1;
        // After the tenth answer, answeredCount is 10 and showQuestion opens the score screen, so
        // the label is left at "10 / 10".
        if(score<=10) {
            binding.score.setText( score+ " / 10");
        }

    }
    /**
     * The back button plays its sound, shows an interstitial if one is loaded and closes the
     * screen without reaching the score screen.
     */
    private void handleBackClick(View v) {

        if (backSound != null) {
            backSound.start(); // Play the back button sound
        }

        // Show the interstitial ad if it is loaded
        showInterstitialAd(); // Show an ad before navigating back

        // Finish the current activity and go back to the previous one
        finish();
    }
    /**
     * Nothing changes until OK is pressed in the dialog with its box ticked.
     */
    private void handleSettingsClick(View v) {


        showRangeDialog();
    }

    /**
     * Called from the dialog's OK button, it rebuilds the round from selectedMin and selectedMax,
     * which the seek bars set, but only when the checkbox is ticked.
     */
    private void applySettings(CheckBox box,Dialog dialog,View view){

        //if user changes max & min values from settings...
        //here we are checking that user changes ops or not...
        //if user not changes this value then don't perform any manipulation..
        //just close the dialog..
        if(box.isChecked()) {
            // selectedMin can be 0 from the seek bar. minOperand is kept at 1 or more, so no
            // divisor is 0.
            minOperand = Math.max(1, selectedMin);
            // maxOperand is lifted to minOperand so the range is never empty; for example, bars at
            // 0 and 0 give the range 1 to 1.
            maxOperand = Math.max(minOperand, selectedMax);
            // generateQuestions appends, so the old list is dropped first to get ten new questions
            // at indexes 0 to 9.
            questions.clear();
            //set upper bound for the random wrong options...
            maxAnswer = (minOperand * maxOperand) + 100;
            //reset variables for repeat the same game...
            startIndex = 0;
            // Round state is reset as on a fresh start; a range of 2 to 12 gives maxAnswer 2 * 12
            // + 100 = 124, which is above any quotient, so three distinct wrong options exist.
            answered = false;
            correctCount = 0;
            wrongCount = 0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameState.questionRecords.clear();
            //make questions...
            generateQuestions();
        }
        //close dialog..
        dialog.cancel();
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdView mAdView = binding.adView;
        // The initialization result is ignored, and the banner request is sent straight after
        // without waiting for it.
        MobileAds.initialize(this,
                initializationStatus -> {
                });
        AdRequest adRequest = new  AdRequest.Builder()
                .build();
        //load banner ad..
        mAdView.loadAd(adRequest);
    }

    private void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and interstitialAd is set only in these callbacks, so a back
        // tap before loading finishes shows no ad.
        InterstitialAd.load(this, getString(R.string.intertitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d("ContentValues", loadAdError.toString());
                        // Cleared on failure so that showInterstitialAd skips showing and only
                        // starts a new load.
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
     * Last values from the seek bars, kept across dialog openings; the defaults give the range 1
     * to 20 if OK is pressed with the box ticked and no bar moved.
     */
    int selectedMin=0,selectedMax=20;
    private void showRangeDialog(){

        // The bars start disabled and follow the checkbox, so the range can only change once the
        // box is ticked.
        Dialog alert = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        alert.setContentView(R.layout.set_max_min_alert);
        alert.setCanceledOnTouchOutside(true);
        // setCancelable(false) keeps the back key from closing the dialog; the close icon and OK
        // both close it by hand.
        alert.setCancelable(false);

        ImageView close = alert.findViewById(R.id.close_alert_max_min);

        CheckBox cb = alert.findViewById(R.id.checkbox_max_min_alert);

        SeekBar minSeekBar = alert.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar = alert.findViewById(R.id.maximum_seekBar);

        TextView minText = alert.findViewById(R.id.mimimum_textView);
        TextView maxText = alert.findViewById(R.id.maximum_textView);

        TextView ok = alert.findViewById(R.id.ok_min_max_alert);
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);

        close.setOnClickListener(view -> {
            alert.cancel();
            alert.dismiss();
        });

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                minSeekBar.setEnabled(isChecked);
                maxSeekBar.setEnabled(isChecked);
            }
        });
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                minText.setText(i + "");
                selectedMin = i;
                // Min must stay below max: at or above selectedMax the bar is pushed back to 0,
                // and when that changes its value this listener runs again with 0 and sets
                // selectedMin to 0.
                if (i >= selectedMax) {
                    minSeekBar.setProgress(0);
                    minText.setText(0 + "");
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

                maxText.setText(i + "");
                selectedMax = i;
                // Lowering max to or below min resets min to 0; for example, min 8 followed by max
                // 5 leaves min 0 and max 5.
                if (selectedMin >= selectedMax) {
                    selectedMin = 0;
                    minSeekBar.setProgress(0);
                    minText.setText(0 + "");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ok.setOnClickListener(view -> {
            applySettings(cb,alert,view);
        });
        alert.show();
    }

    @SuppressLint("SetTextI18n")
    private void showQuestion(int index){

        // Indexes 0 to 9 show a question, and 10 ends the round.
        if(index<10) {

            // Re-enables the buttons that recordCorrectAnswer locked.
            binding.option1.setEnabled(true);
            binding.option2.setEnabled(true);
            binding.option3.setEnabled(true);
            binding.option4.setEnabled(true);
            binding.digit1.setText("" + questions.get(index).getDividend());
            binding.digit2.setText("" + questions.get(index).getDivisor());
            binding.option1.setText(""+questions.get(index).getOption1());
            binding.option2.setText(""+questions.get(index).getOption2());
            binding.option3.setText(""+questions.get(index).getOption3());
            binding.option4.setText(""+questions.get(index).getOption4());
            // currentQuestion must be set before any tap, because every checkOption and record
            // method reads it.
            currentQuestion = questions.get(index);
            Boolean d=false;
            answered = d;
            //set back of option buttons to default background..
            binding.option1.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.option2.setBackground(ContextCompat.getDrawable(this,R.drawable.option_2_back));
            binding.option3.setBackground(ContextCompat.getDrawable(this,R.drawable.option_3_back));
            binding.option4.setBackground(ContextCompat.getDrawable(this,R.drawable.option_4_back));

        }else {
            openScoreScreen();
        }
    }

    private void showInterstitialAd() {
        if (interstitialAd != null) {
            // In handleBackClick the screen finishes right after this call.
            interstitialAd.show(this);
        }else{
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

        //load new interstitial ad ...
        loadInterstitialAd();
    }

    private void openScoreScreen(){

        //Store scores for the score screen...
        GameState.correctCount = correctCount;
        GameState.wrongCount = wrongCount;
        //set game mode to practice...
        GameState.gameMode = "Practice";
        //Intent to score activity...
        Intent intent = new Intent(this,ShowScoreDivisionActivity.class);
        startActivity(intent);
        // finish closes the quiz, so going back from the score screen doesn't return to the
        // finished round.
        finish();
    }

}
