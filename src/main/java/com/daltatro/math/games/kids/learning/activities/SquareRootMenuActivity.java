/*
 * Shows the square-root menu: eight buttons that each lead to one square-root activity, plus a
 * back button and a label with the stored one-minute best score. onCreate starts the entrance
 * animation, which after 3000 ms hands off to endless swing loops kept in buttonSwings. onDestroy
 * cancels that pending hand-off and stops the loops. A menu click plays the click sound, swings
 * the button for 1000 ms, disables all eight buttons and opens the target activity after the same
 * 1000 ms. onResume turns the buttons back on and rereads the best score.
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
import com.daltatro.math.games.kids.learning.binding.SquareRootMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Exponential.BestScoreWithTimeSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.MemorySquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.PlayWithTimeSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.QuizSquareRootActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootExamActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.SquareRootPracticeActivity;
import com.daltatro.math.games.kids.learning.activities.Exponential.TrueFalseSquareRootActivity;

import java.util.ArrayList;

public class SquareRootMenuActivity extends AppCompatActivity {


    /**
     * Used only to read the square-root best score for the bestScore label.
     */
    ProgressStore progress;
    SquareRootMenuBinding binding;
    Animation slideAnimation;
    MediaPlayer clickSound;
    /**
     * Holds the handle of each infinite swing so that onDestroy can stop them; only
     * startSwingAnimations fills it.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * A dedicated handler for the delayed swing start, so that onDestroy can remove that pending
     * callback with removeCallbacksAndMessages(null). Built with the no-argument constructor, it
     * runs on the looper of the thread that creates the activity.
     */
    private final Handler swingHandler = new Handler();


    /** Entrance animations for all buttons, then looping swing after they land. */
    private void startEntranceAnimation() {
        // Load the left-to-right slide-in animation from resources
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);

        // Each button: slide-in animation + FlipInX animation

        binding.learn.setAnimation(slideAnimation);
        // The same Animation object is attached to all eight buttons, so they slide in together.
        // FlipInX runs for 2000 ms on top of it and ends before the 3000 ms swing start below.
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.learn);


        binding.exam.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.exam);

        binding.practice.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.practice);

        binding.quiz.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.quiz);

        binding.trueFalse.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.trueFalse);

        binding.playWithTime.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.playWithTime);

        binding.bestScoreInOneMinute.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.bestScoreInOneMinute);
        binding.memory.setAnimation(slideAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.memory);

        // After the entrance animations finish, start looping Swing animations
        swingHandler.postDelayed(this::startSwingAnimations, 3000);

    }

    /** Looping swing animation once buttons have finished sliding in. */
    private void startSwingAnimations() {

        // Each loop repeats until onDestroy stops it.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.learn));

        // Each button gets its own 2500 ms loop and its own stored handle. A loop whose handle was
        // not stored could not be stopped in onDestroy.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.exam));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.practice));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.quiz));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.trueFalse));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.playWithTime));

        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.bestScoreInOneMinute));



        // The memory button is added last, making eight handles. These are the same eight buttons
        // that disableMenuButtons and onResume switch off and on.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.memory));
    }

    /**
     * Turns off all eight menu buttons, so a second tap during the 1000 ms delay cannot queue
     * another activity. The back button stays enabled, and only onResume turns these buttons back
     * on.
     */
    private void disableMenuButtons() {
        binding.learn.setEnabled(false);
        binding.exam.setEnabled(false);
        binding.practice.setEnabled(false);
        binding.quiz.setEnabled(false);
        binding.trueFalse.setEnabled(false);
        binding.playWithTime.setEnabled(false);
        binding.bestScoreInOneMinute.setEnabled(false);

        binding.memory.setEnabled(false);
    }

    // ─── Named click handlers ──────────────────────────────────────────────

    private void onBackButtonClicked(View v) {
        clickSound.start();
        // finish ends this activity at once, without the 1000 ms delay the menu buttons use.
        finish();
    }

    private void onLearnClicked(View v) {
        clickSound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.learn);
        disableMenuButtons();
        // The 1000 ms delay matches the swing duration, so the button finishes swinging before the
        // next screen opens. This is a fresh Handler, so onDestroy's clearing of swingHandler does
        // not remove this pending open.
        new Handler().postDelayed(this::openLearn, 1000);
    }

    /**
     * This follows the same sequence as onLearnClicked, except the buttons are disabled before the
     * swing starts. Both happen within the same click, so the order has no visible effect.
     */
    private void onExamClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.exam);
        new Handler().postDelayed(this::openExam, 1000);
    }

    private void onPracticeClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.practice);
        new Handler().postDelayed(this::openPractice, 1000);
    }

    private void onQuizClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.quiz);
        new Handler().postDelayed(this::openQuiz, 1000);
    }

    private void onTrueFalseClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.trueFalse);
        new Handler().postDelayed(this::openTrueFalse, 1000);
    }

    private void onPlayWithTimeClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.playWithTime);
        new Handler().postDelayed(this::openPlayWithTime, 1000);
    }

    private void onBestScoreClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.bestScoreInOneMinute);
        new Handler().postDelayed(this::openBestScoreWithTime, 1000);
    }

    private void onMemoryClicked(View v) {
        clickSound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.memory);
        new Handler().postDelayed(this::openMemory, 1000);
    }

    // ─── Navigation helpers ────────────────────────────────────────────────

    private void openLearn() {
        // Called from a delayed click callback. startActivity without finish leaves this menu on
        // the back stack, so returning from the target triggers onResume here.
        startActivity(new Intent(this, SquareRootLearnActivity.class));
    }

    private void openExam() {
        startActivity(new Intent(this, SquareRootExamActivity.class));
    }

    private void openPractice() {
        startActivity(new Intent(this, SquareRootPracticeActivity.class));
    }

    private void openQuiz() {
        startActivity(new Intent(this, QuizSquareRootActivity.class));
    }

    private void openTrueFalse() {
        startActivity(new Intent(this, TrueFalseSquareRootActivity.class));
    }

    private void openPlayWithTime() {
        startActivity(new Intent(this, PlayWithTimeSquareRootActivity.class));
    }

    private void openBestScoreWithTime() {
        startActivity(new Intent(this, BestScoreWithTimeSquareRootActivity.class));
    }

    private void openMemory() {
        startActivity(new Intent(this, MemorySquareRootActivity.class));
    }

    // ─── Lifecycle ─────────────────────────────────────────────────────────

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SquareRootMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progress = new ProgressStore(this);

        // The entrance animation starts before the click listeners are set, but listeners are
        // attached in the same onCreate. Buttons can therefore be tapped while still sliding in,
        // and such a tap follows the normal disable-and-open path.
        startEntranceAnimation();

        // MediaPlayer.create returns null if the resource cannot be prepared; onDestroy checks for
        // null before releasing.
        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(v -> onBackButtonClicked(v));
        // Concatenating with "" turns the int into text, which is the lint case the SetTextI18n
        // suppression covers. A score never stored shows as 0.
        binding.bestScore.setText("" + progress.getBestSquareRootScore());
        binding.learn.setOnClickListener(v -> onLearnClicked(v));
        binding.exam.setOnClickListener(v -> onExamClicked(v));
        binding.practice.setOnClickListener(v -> onPracticeClicked(v));
        binding.quiz.setOnClickListener(v -> onQuizClicked(v));
        binding.trueFalse.setOnClickListener(v -> onTrueFalseClicked(v));
        binding.playWithTime.setOnClickListener(v -> onPlayWithTimeClicked(v));
        binding.bestScoreInOneMinute.setOnClickListener(v -> onBestScoreClicked(v));

        binding.memory.setOnClickListener(v -> onMemoryClicked(v));
    }

    /**
     * Runs on first display and on each return from a launched activity. The enables undo
     * disableMenuButtons, and the label is reread because the launched activity may have stored a
     * new best.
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
        super.onResume();
        binding.bestScore.setText("" + progress.getBestSquareRootScore());
    }

    @Override
    protected void onDestroy() {
        // Removes the delayed startSwingAnimations if the activity is destroyed within 3000 ms of
        // creation, so no loops are started on views of a finished screen.
        swingHandler.removeCallbacksAndMessages(null);
        for (YoYo.YoYoString swing : buttonSwings) {
            // Each infinite swing keeps running until stopped; clearing the list afterwards drops
            // the handles to this screen's views.
            swing.stop();
        }
        buttonSwings.clear();
        if (clickSound != null) {
            // Releasing frees the player's native resources, and nulling the field stops the
            // release from running twice.
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }
}
