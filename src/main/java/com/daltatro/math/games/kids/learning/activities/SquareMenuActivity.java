/*
 * Shows a menu of eight buttons, each starting a different square-number activity, with the best
 * square score read from progressStore. A tap plays a click sound, disables all eight buttons,
 * swings the tapped one for 1000 ms and then starts its activity. onResume enables the buttons
 * again and refreshes the score when the menu returns. Buttons flip in for 2000 ms on creation,
 * and 3000 ms later begin endless swings that onDestroy stops, together with any pending start.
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
import com.daltatro.math.games.kids.learning.binding.SquareMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Square.BestScoreWithTimeSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.MemorySquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.PlayWithTimeSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.QuizSquareActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquareExamActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquareLearnActivity;
import com.daltatro.math.games.kids.learning.activities.Square.SquarePracticeActivity;
import com.daltatro.math.games.kids.learning.activities.Square.TrueFalseSquareActivity;

import java.util.ArrayList;

public class SquareMenuActivity extends AppCompatActivity {

    SquareMenuBinding binding;
    Animation leftRightAnimation;
    /**
     * Source of the best score shown on the menu; read in onCreate and again in every onResume.
     */
    ProgressStore progressStore;
    /**
     * Shared by all taps and released in onDestroy.
     */
    private MediaPlayer clickPlayer;
    /**
     * Handles of the endless swings, kept so onDestroy can stop each one.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    private final Handler swingHandler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SquareMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressStore = new ProgressStore(this);
        startEntryAnimations();
        binding.trueFalse.setEnabled(false);
        binding.playWithTime.setEnabled(false);
        binding.bestScoreInOneMinute.setEnabled(false);
        binding.memory.setEnabled(false);
        // Created before the listeners below, which call start on it without a null check.
        clickPlayer = MediaPlayer.create(this, R.raw.back_button_sound);
        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        // Concatenating with an empty string turns the score into text for setText.
        binding.bestScore.setText(progressStore.getBestSquareScore() + "");
        binding.learn.setOnClickListener(view -> onLearnClicked(view));
        binding.exam.setOnClickListener(view -> onSquareExamClicked(view));
        binding.practice.setOnClickListener(view -> onSquarePracticeClicked(view));
        binding.quiz.setOnClickListener(view -> onQuizSquareClicked(view));
        binding.trueFalse.setOnClickListener(view -> onTrueFalseClicked(view));
        binding.playWithTime.setOnClickListener(view -> onPlayWithTimeClicked(view));
        binding.bestScoreInOneMinute.setOnClickListener(view -> onBestScoreClicked(view));
        binding.memory.setOnClickListener(view -> onMemoryClicked(view));
    }

    private void startEntryAnimations() {
        // One shared Animation slides all eight buttons in together while each also runs a 2000 ms
        // FlipInX.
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

        // Starts the 2500 ms swing, repeated until onDestroy, after 3000 ms, once the entry flip is
        // done.
        swingHandler.postDelayed(this::startSwingAnimations, 3000);
    }

    private void startSwingAnimations() {
        // repeat(-1) makes each swing loop without end until onDestroy stops its handle.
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

    // Keeps a second tap from starting another screen; re-enabled in onResume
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

    private void onBackClicked(View view) {
        clickPlayer.start();
        finish();
    }

    private void onLearnClicked(View view) {
        clickPlayer.start();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.learn);
        // Disabled before the 1000 ms wait, so further taps during it cannot schedule another
        // screen.
        disableButtons();
        // The delay matches the swing's duration so it plays out before the new screen opens.
        new Handler().postDelayed(this::openSquareLearn, 1000);
    }

    private void openSquareLearn() {
        Intent intent = new Intent(this, SquareLearnActivity.class);
        // The buttons stay disabled until onResume runs when this menu is shown again.
        startActivity(intent);
    }

    private void onSquareExamClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.exam);
        new Handler().postDelayed(this::openSquareExam, 1000);
    }

    private void openSquareExam() {
        Intent intent = new Intent(this, SquareExamActivity.class);
        startActivity(intent);
    }

    private void onSquarePracticeClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.practice);
        new Handler().postDelayed(this::openSquarePractice, 1000);
    }

    private void openSquarePractice() {
        Intent intent = new Intent(this, SquarePracticeActivity.class);
        startActivity(intent);
    }

    private void onQuizSquareClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.quiz);
        new Handler().postDelayed(this::openQuizSquare, 1000);
    }

    private void openQuizSquare() {
        Intent intent = new Intent(this, QuizSquareActivity.class);
        startActivity(intent);
    }

    private void onMemoryClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.memory);
        new Handler().postDelayed(this::openMemory, 1000);
    }

    private void openMemory() {
        Intent intent = new Intent(this, MemorySquareActivity.class);
        startActivity(intent);
    }

    private void onTrueFalseClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.trueFalse);
        new Handler().postDelayed(this::openTrueFalse, 1000);
    }

    private void openTrueFalse() {
        Intent intent = new Intent(this, TrueFalseSquareActivity.class);
        startActivity(intent);
    }

    private void onBestScoreClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.bestScoreInOneMinute);
        new Handler().postDelayed(this::openBestScoreWithTime, 1000);
    }

    private void openBestScoreWithTime() {
        Intent intent = new Intent(this, BestScoreWithTimeSquareActivity.class);
        startActivity(intent);
    }

    private void onPlayWithTimeClicked(View view) {
        clickPlayer.start();
        disableButtons();
        YoYo.with(Techniques.Swing)
                .duration(1000)
                .playOn(binding.playWithTime);
        new Handler().postDelayed(this::openPlayWithTime, 1000);
    }

    private void openPlayWithTime() {
        Intent intent = new Intent(this, PlayWithTimeSquareActivity.class);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        // Runs on the first show as well as on each return, so all eight buttons are enabled after
        // onCreate and after any disableButtons call.
        binding.learn.setEnabled(true);
        binding.exam.setEnabled(true);
        binding.practice.setEnabled(true);
        binding.quiz.setEnabled(true);
        binding.trueFalse.setEnabled(true);
        binding.playWithTime.setEnabled(true);
        binding.bestScoreInOneMinute.setEnabled(true);
        binding.memory.setEnabled(true);
        super.onResume();
        // Read again so a new best score set in a game appears as soon as the menu returns.
        binding.bestScore.setText(progressStore.getBestSquareScore() + "");
    }

    @Override
    protected void onDestroy() {
        // Cancels the swing start if the screen closes within its first 3000 ms.
        swingHandler.removeCallbacksAndMessages(null);
        // Each swing repeats forever, so every stored handle is stopped before the list is
        // cleared.
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        if (clickPlayer != null) {
            clickPlayer.release();
            clickPlayer = null;
        }
        super.onDestroy();
    }
}
