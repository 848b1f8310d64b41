/*
 * Shows the multiplication menu, where eight buttons flip in, then swing endlessly, and each opens
 * one mode after a short swing. A click plays the click sound, disables all eight buttons and
 * posts the launch 1000 ms later, so a second tap during the delay cannot open a second screen.
 * onResume enables the buttons again when the user comes back and refreshes the best multiply
 * score from ProgressStore, which onCreate also shows. onDestroy cancels the delayed swing start,
 * stops the endless swings and releases the sound.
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
import com.daltatro.math.games.kids.learning.binding.MultiplyMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Multiply.MemoryMultiplyActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MulLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplayPlayWithTimeActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyBestScoreWithTimeActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.MultiplyExamActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.PracticeMulActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.QuizMultiplyActivity;
import com.daltatro.math.games.kids.learning.activities.Multiply.TrueFalseMultiplyActivity;

import java.util.ArrayList;

public class MultiplyMenuActivity extends AppCompatActivity {
    MultiplyMenuBinding binding;
    /**
     * Source of the best multiply score shown in multiplyScore.
     */
    ProgressStore scoreManager;

    /**
     * One loaded animation instance shared by all eight buttons.
     */
    Animation leftRightAnimation;

    private MediaPlayer backButtonSound;
    /**
     * Handles of the endless swings, kept so onDestroy can stop them.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * Runs the delayed swingButtons; onDestroy removes its pending callbacks so swings do not
     * start on a destroyed screen.
     */
    private final Handler swingHandler = new Handler();

    /**
     * A method to animate the button images
     */
    private void swingButtons() {
        // Each swing lasts 2500 ms and repeats until it is stopped in onDestroy.
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.learn));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.exam));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.practice));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.quiz));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.trueFalse));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.playWithTime));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.bestScore));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.memory));
    }

    /**
     * Entrance animation for this menu
     */
    private void entranceAnimation() {
        leftRightAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);
        binding.learn.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.learn);
        binding.exam.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.exam);
        binding.practice.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.practice);
        binding.quiz.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.quiz);
        binding.trueFalse.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.trueFalse);
        binding.playWithTime.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.playWithTime);
        binding.bestScore.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.bestScore);
        binding.memory.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.memory);

        // The swing starts 3000 ms later, after the 2000 ms FlipInX has ended, so the two YoYo
        // animations never overlap on a button.
        swingHandler.postDelayed(this::swingButtons, 3000);
    }

    /**
     * Called on every button click so no other mode can be opened during the 1000 ms delay;
     * onResume enables the buttons again.
     */
    private void disableButtons() {
        binding.learn.setEnabled(false);
        binding.exam.setEnabled(false);
        binding.practice.setEnabled(false);
        binding.quiz.setEnabled(false);
        binding.trueFalse.setEnabled(false);
        binding.playWithTime.setEnabled(false);
        binding.bestScore.setEnabled(false);
        binding.memory.setEnabled(false);
    }

    /**
     * Plays the click sound and closes the menu; v is not read.
     */
    private void exitMenu(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        finish();
    }

    private void openLearn() {
        startActivity(new Intent(this, MulLearnActivity.class));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MultiplyMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before the score text below reads it.
        scoreManager = new ProgressStore(this);

        entranceAnimation();

        // For back button and menu button
        backButtonSound = MediaPlayer.create(this, R.raw.back_button_sound);
        // The same click sound is passed to every button handler.
        binding.backButton.setOnClickListener(v -> exitMenu(backButtonSound, v));

        // Concatenating with an empty string turns the score into text.
        binding.multiplyScore.setText("" + scoreManager.getBestMultiplyScore());

        binding.learn.setOnClickListener(v -> onLearnClicked(backButtonSound, v));
        binding.exam.setOnClickListener(v -> onExamClicked(backButtonSound, v));
        binding.practice.setOnClickListener(v -> onPracticeClicked(backButtonSound, v));
        binding.quiz.setOnClickListener(v -> onQuizClicked(backButtonSound, v));
        binding.trueFalse.setOnClickListener(v -> onTrueFalseClicked(backButtonSound, v));
        binding.playWithTime.setOnClickListener(v -> onTimedClicked(backButtonSound, v));
        binding.bestScore.setOnClickListener(v -> onBestScoreClicked(backButtonSound, v));
        binding.memory.setOnClickListener(v -> onMemoryClicked(backButtonSound, v));
    }

    private void openExam() {
        startActivity(new Intent(this, MultiplyExamActivity.class));
    }

    private void openPractice() {
        startActivity(new Intent(this, PracticeMulActivity.class));
    }

    private void openQuiz() {
        startActivity(new Intent(this, QuizMultiplyActivity.class));
    }

    private void openTrueFalse() {
        startActivity(new Intent(this, TrueFalseMultiplyActivity.class));
    }

    private void openTimedPlay() {
        startActivity(new Intent(this, MultiplayPlayWithTimeActivity.class));
    }

    private void openBestScore() {
        startActivity(new Intent(this, MultiplyBestScoreWithTimeActivity.class));
    }

    private void openMemory() {
        startActivity(new Intent(this, MemoryMultiplyActivity.class));
    }

    /**
     * Plays the click, swings the chosen button for 1000 ms and opens the learn screen once the
     * swing ends. The other seven click handlers follow the same steps for their own mode.
     */
    private void onLearnClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.learn);
        disableButtons();
        new Handler().postDelayed(this::openLearn, 1000);
    }

    private void onExamClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.exam);
        new Handler().postDelayed(this::openExam, 1000);
    }

    private void onPracticeClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.practice);
        new Handler().postDelayed(this::openPractice, 1000);
    }

    private void onQuizClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.quiz);
        new Handler().postDelayed(this::openQuiz, 1000);
    }

    private void onTrueFalseClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.trueFalse);
        new Handler().postDelayed(this::openTrueFalse, 1000);
    }

    private void onTimedClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.playWithTime);
        new Handler().postDelayed(this::openTimedPlay, 1000);
    }

    private void onBestScoreClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.bestScore);
        new Handler().postDelayed(this::openBestScore, 1000);
    }

    private void onMemoryClicked(MediaPlayer backButtonSound, View v) {
        backButtonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.memory);
        new Handler().postDelayed(this::openMemory, 1000);
    }

    /**
     * Re-enables the buttons that a click disabled before leaving. It also rereads the best score
     * so the text matches what ProgressStore holds now.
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
        binding.bestScore.setEnabled(true);
        binding.memory.setEnabled(true);

        super.onResume();
        binding.multiplyScore.setText("" + scoreManager.getBestMultiplyScore());
    }

    @Override
    protected void onDestroy() {
        // The pending swingButtons is dropped first, then running swings are stopped and the sound
        // released, before the base class teardown.
        swingHandler.removeCallbacksAndMessages(null);
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        if (backButtonSound != null) {
            backButtonSound.release();
            backButtonSound = null;
        }
        super.onDestroy();
    }
}
