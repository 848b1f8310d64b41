/*
 * Runs a ten-question multiplication quiz in which each question shows a product that the player
 * marks True or False. onCreate builds the questions and shows the first one. Each tap goes
 * through onFirstOptionClick or onSecondOptionClick, which compare the tapped label with the
 * question's correct option and then call onCorrectAnswer or onWrongAnswer. Only onCorrectAnswer
 * schedules nextQuestion, and nextQuestion takes its index from correctCount + wrongCount, so the
 * counts, not questionIndex, drive progress. After the tenth question, showScore copies the counts
 * into GameStats and opens ShowScoreMulActivity. A settings dialog can change the factor range and
 * restart the quiz.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnsweredQuestion;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MultiplyQuestion2;
import com.daltatro.math.games.kids.learning.binding.TrueFalseMultiplyBinding;

import java.util.ArrayList;
import java.util.Random;

public class TrueFalseMultiplyActivity extends AppCompatActivity {

    TrueFalseMultiplyBinding binding;
    ArrayList<MultiplyQuestion2> questions = new ArrayList<>();
    /**
     * Inclusive range for both factors; applySettings replaces it with the dialog's slider values.
     */
    int minFactor=1;
    int maxFactor=20;
    /**
     * Exclusive upper bound for the random wrong product; applySettings recomputes it as maxFactor
     * squared plus 100.
     */
    int maxProduct=200;
    /**
     * Read only for the first showQuestion call after generation; later positions come from the
     * answer counts.
     */
    int questionIndex=0;
    /**
     * Set once a question is scored, so further taps on the same question add no count or record;
     * showQuestion clears it for each new question.
     */
    Boolean answered=false;
    int correctCount=0;
    int wrongCount=0;
    /**
     * Slider values from the settings dialog, copied into the factor range only when OK is pressed
     * with the checkbox ticked.
     */
    int selectedMin=0;
    int selectedMax=20;
    MultiplyQuestion2 currentQuestion;
    MediaPlayer correctSound,wrongSound,backgroundMusic,backSound;


    private InterstitialAd interstitialAd;

    /**
     * Runs the delayed move to the next question; its callbacks are removed on back and in
     * onDestroy, so no advance runs after the screen closes.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrueFalseMultiplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadBannerAd();
        // The lists are static and keep entries from earlier games, so they are cleared before
        // this game records anything.
        GameStats.multiplyAnswers.clear();
        GameStats.trueFalseAnswers.clear();

        // generateQuestions also shows the first question, so the binding must already be inflated
        // at this point.
        generateQuestions();
        correctSound=MediaPlayer.create(this, R.raw.correct_new_sound);
        wrongSound=MediaPlayer.create(this, R.raw.wrong_new_sound);

        loadInterstitialAd();

        backSound=   MediaPlayer.create(this, R.raw.back_button_sound);





        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.settingAlert.setOnClickListener(this::onSettingsClick);

        binding.trueLayout.setOnClickListener(this::onFirstOptionClick);
        binding.falseLayout.setOnClickListener(this::onSecondOptionClick);

    }

    /**
     * Plays the wrong sound on every tap, but counts, records a "false" entry and sets answered
     * only if the question is not yet scored. It leaves both options enabled and schedules no
     * move, so the player can still tap the other option.
     */
    @SuppressLint("SetTextI18n")
    private void onWrongAnswer(String ans) {
        wrongSound.start();
        if(!answered) {
            wrongCount++;
            binding.falseScore.setText(""+wrongCount);
            GameStats.trueFalseAnswers.add(new AnsweredQuestion(currentQuestion,"false"));
            answered=true;
        }

    }

    /**
     * Plays the correct sound and scores a "true" entry only if the question is not yet scored,
     * then disables both options and moves on after one second. Example: tapping the wrong option
     * and then the right one counts the question as wrong, and the correct tap still advances.
     */
    @SuppressLint("SetTextI18n")
    private void onCorrectAnswer(String ans) {
        correctSound.start();
        if(!answered) {
            correctCount++;
            binding.trueScore.setText(""+correctCount);
            GameStats.trueFalseAnswers.add(new AnsweredQuestion(currentQuestion,"true"));

            answered=true;
        }
        binding.trueLayout.setEnabled(false);
        binding.falseLayout.setEnabled(false);

        // The delay is posted even when a wrong tap already scored the question; the index comes
        // from the counts.
        handler.postDelayed(()->{
                nextQuestion();
        },1000);

    }

    /**
     * Appends ten random questions and shows the one at questionIndex once the tenth is added.
     * Each factor is uniform over minFactor..maxFactor: with 1..20, nextInt(20) gives 0..19, and
     * adding 1 gives 1..20.
     */
    private void generateQuestions() {

        for(int i=0;i<10;i++) {
           int val1= new Random().nextInt(maxFactor-minFactor+1)+minFactor;
           int val2= new Random().nextInt(maxFactor-minFactor+1)+minFactor;
            // r == 0 shows the real product, r == 1 a random value
            int r= new Random().nextInt(2);
            int wrongProduct,product;
            // The random value is redrawn until it differs from the real product, so a "False"
            // question never shows a correct product.
            product=val1*val2;
            do {
                wrongProduct= new Random().nextInt(maxProduct);
            } while (wrongProduct==product);
            // A true question shows the real product; a false one shows the redrawn value, and the
            // real product is still passed last.
            if(r==0){
                questions.add(new MultiplyQuestion2(val1+"",val2+"",product+"","True",product+""));

            }
            else if(r==1){
                questions.add(new MultiplyQuestion2(val1+"",val2+"",wrongProduct+"","False",product+""));


            }

            else if(r==2){
                questions.add(new MultiplyQuestion2(val1+"",val2+"",product+"","True",product+""));

            }
            // Showing only after the last add means the list is full before any index is read.
            if(i==9) {
                showQuestion(questionIndex);
            }
        }


    }

    /**
     * Takes the position from the scored count, so it advances only after a question has been
     * scored. Example: after 3 correct and 1 wrong it shows index 4 and the label reads "5 / 10".
     * At 10 scored, showQuestion opens the score screen, and the label stays as it was because 11
     * fails the check.
     */
    private void nextQuestion() {

        int index=correctCount+wrongCount;
        showQuestion(index);
        index+=1;
        if(index<=10) {
            binding.score.setText(index + " / 10");

        }
    }

    /**
     * Plays the back sound, shows an interstitial if one is ready, drops any pending advance so
     * nextQuestion cannot run after finish, and closes the screen.
     */
    private void onBackClick(View view) {
        if(backSound!=null) {
            backSound.start();

        }
        showInterstitialAd();
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    private void onSettingsClick(View view) {
        showSettingsDialog();
    }
    /**
     * Compares the True option's label text with the question's correct option. The match is exact
     * and case sensitive, so the label must read as the stored "True" or "False". The background
     * is coloured after scoring.
     */
    private void onFirstOptionClick(View v) {
        if(binding.trueTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back) );

        }
        else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.trueLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back) );

        }
    }
    /**
     * The same check for the False option; on a true question this label fails the match and
     * counts as wrong.
     */
    private void onSecondOptionClick(View v) {
        if(binding.falseTextXml.getText().toString().equals(currentQuestion.getCorrectOption().toString())) {
            onCorrectAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.true_green_layout_back));

        }
        else {
            onWrongAnswer(binding.answer.getText().toString());
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.false_red_layout_back));

        }
    }
    /**
     * Only with the checkbox ticked does it replace the range and restart: it resets the counts,
     * score labels, shared lists and question list, then generates ten new questions, which also
     * shows the first. Without the tick it just closes the dialog.
     */
    private void applySettings(CheckBox cb,Dialog dialog,View v) {
        if (cb.isChecked()) {
            minFactor=selectedMin;
            maxFactor=selectedMax;
            // generateQuestions appends, so without this clear the old ten questions would stay at
            // indexes 0..9 and be shown again.
            questions.clear();
            // Example: range 2..10 gives 10*10+100 = 200, so wrong values run 0 to 199.
            maxProduct=(maxFactor*maxFactor)+100;
            questionIndex=0;
            answered=false;
            correctCount=0;
            wrongCount=0;
            binding.trueScore.setText("0");
            binding.falseScore.setText("0");
            binding.score.setText(" 1 / 10");
            GameStats.multiplyAnswers.clear();
            GameStats.trueFalseAnswers.clear();


            generateQuestions();

        }


        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback and requests a banner for the
     * layout's ad view.
     */
    private void loadBannerAd() {
        AdView adView = binding.adView;
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Requests an interstitial; the callback stores the loaded ad, or null on failure, so
     * showInterstitialAd shows only an ad that has finished loading.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getString(R.string.intertitial_ads_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError interstitialAdError) {
                        Log.d("ContentValues", interstitialAdError.toString());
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
     * Builds a fullscreen dialog whose sliders stay disabled until the checkbox is ticked. Slider
     * moves only update selectedMin and selectedMax, which applySettings reads when OK is pressed.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.set_max_min_alert);
        dialog.setCanceledOnTouchOutside(true);
        // With cancelable off, the back key does not close the dialog; the close icon or OK does.
        dialog.setCancelable(false);
        ImageView cancel=dialog.findViewById(R.id.close_alert_max_min);
        CheckBox checkbox=dialog.findViewById(R.id.checkbox_max_min_alert);
        SeekBar minSeekBar=dialog.findViewById(R.id.minimum_seekBar);
        SeekBar maxSeekBar=dialog.findViewById(R.id.maximum_seekBar);
        TextView minText=dialog.findViewById(R.id.mimimum_textView);
        TextView maxText=dialog.findViewById(R.id.maximum_textView);

        TextView ok=dialog.findViewById(R.id.ok_min_max_alert);
        minSeekBar.setEnabled(false);
        maxSeekBar.setEnabled(false);
        cancel.setOnClickListener(e->{
            dialog.cancel();
            dialog.dismiss();

        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                minSeekBar.setEnabled(b);
                maxSeekBar.setEnabled(b);
            }
        });
        minSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                minText.setText(i+"");
                selectedMin=i;
                // A minimum at or above the current maximum snaps the slider back to 0, and
                // setProgress fires this listener again with 0, which sets selectedMin to 0.
                // Example: with max 10, dragging min to 12 ends with min 0.
                if(i>=selectedMax){
                    minSeekBar.setProgress(0);
                    minText.setText(0+"");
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
                maxText.setText(i+"");
                 selectedMax=i;
                // A maximum at or below the minimum resets the minimum and its slider to 0.
                if(selectedMin>=i){
                    selectedMin=0;
                    minSeekBar.setProgress(0);
                    minText.setText(0+"");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ok.setOnClickListener(e->{
            applySettings(checkbox,dialog,e);
        });


        dialog.show();
    }

    /**
     * For positions 0..9 it re-enables both options, shows the factors and this question's
     * displayed answer, resets both backgrounds and clears answered. Any position of 10 or more
     * ends the game through showScore.
     */
    @SuppressLint("SetTextI18n")
    private void showQuestion(int pos) {
        if(pos<10) {
            binding.trueLayout.setEnabled(true);
            binding.falseLayout.setEnabled(true);
            binding.digit1.setText(""+questions.get(pos).getFirstNumber());
            binding.digit2.setText(""+questions.get(pos).getSecondNumber());
            binding.answer.setText(""+questions.get(pos).getAnswer());
            currentQuestion=questions.get(pos);

            binding.trueLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            binding.falseLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.option_1_back));
            answered=false;
        }
        else {
            showScore();
        }
    }

    /**
     * A new load starts whether or not an ad was shown, and it replaces the field when it
     * completes.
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
     * Records the totals and the "TrueFalse" tag beside the per-question entries already in
     * trueFalseAnswers. It then finishes, so back from the score screen does not return to this
     * quiz.
     */
    private void showScore() {
        GameStats.correctCount=correctCount;
        GameStats.wrongCount=wrongCount;
        GameStats.gameType="TrueFalse";

        startActivity(new Intent(this, ShowScoreMulActivity.class));
        finish();

    }
    /**
     * Pending advances are removed first, so nextQuestion cannot run against released players;
     * each player is then released and set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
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

    /**
     * A stopped MediaPlayer must be prepared again before it can restart, so it is prepared and
     * rewound here; onResume then starts it from the beginning.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.stop();
            try{
                backgroundMusic.prepare();
                backgroundMusic.seekTo(0);
            }
            catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * The player is created on the first resume and reused on later resumes.
     */
    @Override
    protected void onResume() {
       super.onResume();
        if(backgroundMusic==null) {
            backgroundMusic=    MediaPlayer.create(this, R.raw.background_music_new);
        }
        // MediaPlayer.create can return null, and this guard then skips playback.
        if(backgroundMusic!=null) {
            backgroundMusic.setLooping(true);
            backgroundMusic.start();
        }
    }


}
