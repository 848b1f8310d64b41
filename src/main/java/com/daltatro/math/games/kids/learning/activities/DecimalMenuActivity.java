/*
 * Menu for the decimal games: eight buttons each open one decimal activity, a back button closes
 * the menu, and a label shows a best score read from ProgressStore. The buttons flip in on
 * creation, and three seconds later they start endless swings whose handles are kept so onDestroy
 * can stop them. A tap plays the click sound, disables every button, swings the tapped one for a
 * second and opens its activity 1000 ms later. onResume enables the buttons again and refreshes
 * the score label when the player returns.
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
import com.daltatro.math.games.kids.learning.binding.DecimalMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Decimal.BestScoreWithTimeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.ExamDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.LearnDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.MemoryDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.PlayWithTimeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.PracticeDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.QuizDecimalActivity;
import com.daltatro.math.games.kids.learning.activities.Decimal.TrueFalseDecimalActivity;

import java.util.ArrayList;

public class DecimalMenuActivity extends AppCompatActivity {


    DecimalMenuBinding binding;
    /**
     * One animation object loaded from left_right_anim and attached to all eight buttons.
     */
    Animation leftRightAnimation;

    /**
     * Source of the score shown in binding.bestScore, read on create and on every resume.
     */
    ProgressStore scoreManager;

    /**
     * Single player shared by every button's tap sound, released in onDestroy.
     */
    private MediaPlayer clickSound;
    /**
     * Handles of the endless swings, kept so onDestroy can stop them.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * Used only for the delayed swing start, so onDestroy can cancel it with
     * removeCallbacksAndMessages.
     */
    private final Handler swingHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DecimalMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        startEntranceAnimations();


        scoreManager = new ProgressStore(this);

        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // Each lambda reads the clickSound field at tap time and hands it to its handler.
        binding.backButton.setOnClickListener(v -> onBackClicked(clickSound, v));
        // The label shows the number returned by getBestDivideScore, appended to an empty string
        // to turn it into text.
        binding.bestScore.setText(scoreManager.getBestDivideScore() + "");
        binding.learn.setOnClickListener(v -> onLearnClicked(clickSound, v));

        binding.exam.setOnClickListener(v -> onExamClicked(clickSound, v));

        binding.practice.setOnClickListener(v -> onPracticeClicked(clickSound, v));

        binding.quiz.setOnClickListener(v -> onQuizClicked(clickSound, v));

        binding.trueFalse.setOnClickListener(v -> onTrueFalseClicked(clickSound, v));


        binding.playWithTime.setOnClickListener(v -> onPlayWithTimeClicked(clickSound, v));

        binding.bestScoreInOneMinute.setOnClickListener(v -> onBestScoreClicked(clickSound, v));
        binding.memory.setOnClickListener(v -> onMemoryClicked(clickSound, v));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        // The last tap disabled the buttons before another activity opened; enabling them here
        // makes the menu usable again on return.
        binding.learn.setEnabled(true);

        binding.exam.setEnabled(true);

        binding.practice.setEnabled(true);

        binding.quiz.setEnabled(true);

        binding.trueFalse.setEnabled(true);


        binding.playWithTime.setEnabled(true);
        binding.bestScoreInOneMinute.setEnabled(true);
        binding.memory.setEnabled(true);

        // Refreshed here as well as in onCreate, so a score changed during a game shows on return.
        binding.bestScore.setText(scoreManager.getBestDivideScore() + "");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the swing start if the menu closes within its first three seconds, then stops
        // any swings already running.
        swingHandler.removeCallbacksAndMessages(null);
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        // Nulled after release so the player is not released a second time.
        if (clickSound != null) {
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }


    private void startEntranceAnimations() {

        // All eight buttons share this animation, and each also gets a 2000 ms FlipInX.
        leftRightAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);
        binding.learn.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.learn);

        binding.exam.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.exam);

        binding.practice.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.practice);

        binding.quiz.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.quiz);

        binding.trueFalse.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.trueFalse);

        binding.playWithTime.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.playWithTime);

        binding.bestScoreInOneMinute.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.bestScoreInOneMinute);


        binding.memory.setAnimation(leftRightAnimation);
        YoYo.with(Techniques.FlipInX)
                .duration(2000)
                .playOn(binding.memory);


        // The 3000 ms delay lets the 2000 ms flips finish before the swings begin.
        swingHandler.postDelayed(this::startSwingAnimations, 3000);

    }

    private void startSwingAnimations() {

        // These swings repeat until onDestroy stops them. The one-second swing played on a tap is
        // a separate YoYo run on the same view.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.learn));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.exam));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.practice));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.quiz));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.trueFalse));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.bestScoreInOneMinute));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.playWithTime));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(Animation.INFINITE)
                .playOn(binding.memory));

    }

    /**
     * Called before each delayed launch, so a second tap during the 1000 ms wait cannot open
     * another activity; onResume re-enables the buttons.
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
     * Plays the click and finishes at once; unlike the game buttons, there is no delay or swing.
     */
    private void onBackClicked(MediaPlayer clickSound, View v) {
        clickSound.start();
        finish();
    }

    /**
     * Opens the learn screen; reached through onLearnClicked after its one-second delay.
     */
    private void openLearnDecimal() {
        Intent intent = new Intent(this, LearnDecimalActivity.class);

        startActivity(intent);
    }

    /**
     * Same tap sequence as the other game buttons: sound, disable all, a one-second swing on this
     * button, then openTrueFalse after 1000 ms.
     */
    private void onTrueFalseClicked(MediaPlayer clickSound, View v) {
        clickSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.trueFalse);
        // The 1000 ms delay matches the swing duration, so the activity opens as the swing ends.
        new Handler().postDelayed(this::openTrueFalse, 1000);
    }


    private void openPlayWithTime() {
        Intent intent = new Intent(this, PlayWithTimeDecimalActivity.class);

        startActivity(intent);
    }


    /**
     * Same sequence for the timed game button.
     */
    private void onPlayWithTimeClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.playWithTime);
        new Handler().postDelayed(this::openPlayWithTime, 1000);
    }


    private void openBestScore() {
        Intent intent = new Intent(this, BestScoreWithTimeDecimalActivity.class);

        startActivity(intent);
    }

    /**
     * Same sequence for the one-minute best-score button.
     */
    private void onBestScoreClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.bestScoreInOneMinute);
        new Handler().postDelayed(this::openBestScore, 1000);
    }


    private void openMemory() {
        Intent intent = new Intent(this, MemoryDecimalActivity.class);

        startActivity(intent);
    }

    /**
     * Same sequence for the memory button.
     */
    private void onMemoryClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.memory);
        new Handler().postDelayed(this::openMemory, 1000);
    }


    /**
     * Here the swing starts before the buttons are disabled, unlike the other handlers; both still
     * run before the delayed launch.
     */
    private void onLearnClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.learn);
        disableButtons();
        new Handler().postDelayed(this::openLearnDecimal, 1000);
    }

    /**
     * Opens the exam screen; it starts 1000 ms after the exam button is tapped.
     */
    private void openExam() {
        Intent intent = new Intent(this, ExamDecimalActivity.class);

        startActivity(intent);
    }

    private void onExamClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.exam);
        new Handler().postDelayed(this::openExam, 1000);
    }

    /**
     * Opens the practice screen after the practice button's delay.
     */
    private void openPractice() {
        Intent intent = new Intent(this, PracticeDecimalActivity.class);

        startActivity(intent);
    }

    private void onPracticeClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.practice);
        new Handler().postDelayed(this::openPractice, 1000);
    }

    /**
     * Opens the quiz screen after the quiz button's delay.
     */
    private void openQuiz() {
        Intent intent = new Intent(this, QuizDecimalActivity.class);

        startActivity(intent);
    }

    private void onQuizClicked(MediaPlayer clickSound, View v) {
        clickSound.start();

        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.quiz);
        new Handler().postDelayed(this::openQuiz, 1000);
    }

    /**
     * Opens the true-or-false screen after its button's delay.
     */
    private void openTrueFalse() {
        Intent intent = new Intent(this, TrueFalseDecimalActivity.class);

        startActivity(intent);
    }
}
