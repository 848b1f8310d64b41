/*
 * Shows the division menu: eight buttons that each open a division activity, a back button, and
 * the stored best division score. On create the buttons slide and flip in, and three seconds later
 * each starts an endless swing whose handle is kept for onDestroy. Tapping a button plays the
 * click sound, disables all eight so a second tap cannot open another screen, swings the tapped
 * button, and opens its activity one second later. onResume turns the buttons back on and rereads
 * the best score.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.DivisionMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Division.BestScoreInOneMinuteDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.ExamDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.LearnDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.MemoryDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.PlayWithTimeDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.PracticeDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.QuizDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Division.TrueFalseDivisionActivity;

import java.util.ArrayList;

public class DivisionMenuActivity extends AppCompatActivity {
    DivisionMenuBinding binding;
    /**
     * Supplies the best division score shown in bestScore, read in onCreate and again in every
     * onResume.
     */
    ProgressStore scoreManager;
    Animation slideAnimation;
    MediaPlayer buttonSound;
    /**
     * Handles of the looping swings, added by startSwingAnimations; onDestroy stops each one and
     * clears the list.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * Kept as a field, unlike the per-click handlers, so onDestroy can cancel the swing start if
     * the menu closes within three seconds.
     */
    private final Handler swingHandler = new Handler();

    /**
     * Starts a repeating swing on every button. repeat(-1) keeps it going until onDestroy stops
     * it.
     */
    private void startSwingAnimations(){
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.learn));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.exam));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.practice));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.quiz));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.trueFalse));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.playWithTime));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.bestScoreInOneMinute));
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(-1)
                .playOn(binding.memory));
    }
    /**
     * A single slide animation is set on all eight buttons, and each button also gets a two-second
     * FlipInX. The swings are posted for three seconds later, after the flips have ended.
     */
    private void playEntranceAnimations() {
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);
        binding.learn.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.learn);
        binding.exam.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.exam);
        binding.practice.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.practice);
        binding.quiz.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.quiz);
        binding.trueFalse.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.trueFalse);
        binding.playWithTime.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.playWithTime);
        binding.bestScoreInOneMinute.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.bestScoreInOneMinute);
        binding.memory.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.memory);
        swingHandler.postDelayed(this::startSwingAnimations,3000);
    }
    /**
     * Blocks further taps during the one-second wait before a screen opens; onResume re-enables
     * the buttons when the menu comes back.
     */
    private void disableButtons() {
        binding.learn.setEnabled(false);
        binding.exam.setEnabled(false);
        binding.practice.setEnabled(false);
        binding.quiz.setEnabled(false);
        binding.trueFalse.setEnabled(false);
        binding.playWithTime.setEnabled(false);
        binding.bestScoreInOneMinute.setEnabled(false);
        binding.memory.setEnabled(false);
    }

    /**
     * Plays the shared click sound and closes the menu; onDestroy later releases the player.
     */
    private void onBackClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        finish();
    }
    private void openLearnActivity() {
        Intent learnIntent = new Intent(this, LearnDivisionActivity.class);
        startActivity(learnIntent);
    }
    /**
     * Every button handler follows the same steps: play the sound, disable all buttons, swing the
     * tapped button for one second, then open its screen 1000 ms later from a new Handler.
     */
    private void onTrueFalseClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.trueFalse);
        Handler handler = new Handler();
        handler.postDelayed(this::openTrueFalseActivity,1000);
    }
    private void openPlayWithTimeActivity() {
        Intent playWithTimeIntent = new Intent(this, PlayWithTimeDivisionActivity.class);
        startActivity(playWithTimeIntent);
    }
    private void onPlayWithTimeClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.playWithTime);
        Handler handler = new Handler();
        handler.postDelayed(this::openPlayWithTimeActivity,1000);
    }
    private void openBestScoreActivity() {
        Intent bestScoreIntent = new Intent(this, BestScoreInOneMinuteDivisionActivity.class);
        startActivity(bestScoreIntent);
    }
    private void onBestScoreClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.bestScoreInOneMinute);
        Handler handler = new Handler();
        handler.postDelayed(this::openBestScoreActivity,1000);
    }
    private void openMemoryActivity() {
        Intent memoryIntent = new Intent(this, MemoryDivisionActivity.class);
        startActivity(memoryIntent);
    }
    private void onMemoryClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.memory);
        Handler handler = new Handler();
        handler.postDelayed(this::openMemoryActivity,1000);
    }
    /**
     * Learn starts the swing before disabling the buttons, while the other handlers disable first.
     */
    private void onLearnClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.learn);
        disableButtons();
        Handler handler = new Handler();
        handler.postDelayed(this::openLearnActivity,1000);
    }
    private void openExamActivity() {
        Intent examIntent = new Intent(this, ExamDivisionActivity.class);
        startActivity(examIntent);
    }
    private void onExamClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.exam);
        Handler handler = new Handler();
        handler.postDelayed(this::openExamActivity,1000);
    }
    private void openPracticeActivity() {
        Intent practiceIntent = new Intent(this, PracticeDivisionActivity.class);
        startActivity(practiceIntent);
    }
    private void onPracticeClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.practice);
        Handler handler = new Handler();
        handler.postDelayed(this::openPracticeActivity, 1000);
    }
    private void openQuizActivity() {
        Intent quizIntent = new Intent(this, QuizDivisionActivity.class);
        startActivity(quizIntent);
    }
    private void onQuizClick(MediaPlayer buttonSound, View v){
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.quiz);
        Handler handler = new Handler();
        handler.postDelayed(this::openQuizActivity,1000);
    }
    private void openTrueFalseActivity() {
        Intent trueFalseIntent = new Intent(this, TrueFalseDivisionActivity.class);
        startActivity(trueFalseIntent);
    }

    /**
     * The binding is inflated first, because the animations, listeners and score text all read its
     * views. The one buttonSound player is passed to every handler.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DivisionMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        playEntranceAnimations();
        scoreManager = new ProgressStore(this);
        buttonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener((view)->{onBackClick(buttonSound, view);});
        // Concatenating with the empty string turns the int score into text.
        binding.bestScore.setText("" + scoreManager.getBestDivideScore());
        binding.learn.setOnClickListener((view)->{onLearnClick(buttonSound,view);});
        binding.exam.setOnClickListener((view)->{onExamClick(buttonSound,view);});
        binding.practice.setOnClickListener((view)->{onPracticeClick(buttonSound,view);});
        binding.quiz.setOnClickListener((view)->{onQuizClick(buttonSound,view);});
        binding.trueFalse.setOnClickListener((view)->{onTrueFalseClick(buttonSound,view);});
        binding.playWithTime.setOnClickListener((view)->{onPlayWithTimeClick(buttonSound,view);});
        binding.bestScoreInOneMinute.setOnClickListener((view)->{onBestScoreClick(buttonSound,view);});
        binding.memory.setOnClickListener((view)->{onMemoryClick(buttonSound,view);});
    }

    /**
     * Undoes disableButtons when the user returns from a game, and refreshes the best score, which
     * that game may have raised.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        binding.learn.setEnabled(true);
        binding.exam.setEnabled(true);
        binding.practice.setEnabled(true);
        binding.quiz.setEnabled(true);
        binding.trueFalse.setEnabled(true);
        binding.playWithTime.setEnabled(true);
        binding.bestScoreInOneMinute.setEnabled(true);
        binding.memory.setEnabled(true);
        binding.bestScore.setText("" + scoreManager.getBestDivideScore());
        super.onResume();
    }

    /**
     * Cancels the pending swing start before stopping the running swings, so none begins after
     * cleanup, then releases the click sound and sets it to null.
     */
    @Override
    protected void onDestroy() {
        swingHandler.removeCallbacksAndMessages(null);
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        if (buttonSound != null) {
            buttonSound.release();
            buttonSound = null;
        }
        super.onDestroy();
    }

}
