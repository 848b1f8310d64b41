/*
 * Shows the addition menu: eight buttons that each open one addition game screen, a back button,
 * and the best addition score read from ProgressStore. onCreate inflates the layout, plays a
 * two-second flip-in on every button and schedules an endless swing three seconds later. A tap
 * plays the shared click sound, swings the tapped button, disables all eight and opens the chosen
 * screen one second later. onResume re-enables the buttons and refreshes the score when the user
 * comes back, and onDestroy cancels the pending swing start, stops the running swings and releases
 * the sound.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.binding.AdditionMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Addtion.Addition;
import com.daltatro.math.games.kids.learning.activities.Addtion.AdditionPractice;
import com.daltatro.math.games.kids.learning.activities.Addtion.BestScoreWithTimeAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.ExamAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.MemoryAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.PlayWithTimeAddtionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.QuizAdditionActivity;
import com.daltatro.math.games.kids.learning.activities.Addtion.TrueFalseAdditionActivity;

import java.util.ArrayList;

public class AdditionMenuActivity extends AppCompatActivity {

    AdditionMenuBinding binding;
    /**
     * Read in onCreate and again in each onResume, so the best-score text follows changes to the
     * stored value made while a game screen was on top.
     */
    ProgressStore scoreManager;
    /**
     * One Animation object, loaded once and set on all eight buttons.
     */
    Animation entranceAnimation;
    /**
     * One player shared by the back button and all eight game buttons; onDestroy releases it and
     * sets it to null, which is why that method checks for null first.
     */
    private MediaPlayer buttonSound;
    /**
     * Handles to the endlessly repeating swings, kept only so onDestroy can stop each one.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * Built when the activity is constructed, so its posts run on that thread's message queue;
     * kept as a field so onDestroy can clear whatever is still pending on it.
     */
    private final android.os.Handler swingHandler = new android.os.Handler();

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AdditionMenuBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        scoreManager = new ProgressStore(this);

        startEntranceAnimation();

        // Created once here and reused for every tap instead of creating a new player per click.
        buttonSound = MediaPlayer.create(this, R.raw.back_button_sound);

        binding.backBtn.setOnClickListener(v -> playSoundAndFinish(buttonSound, v));

        // Concatenating with an empty string makes setText receive a CharSequence, whatever type
        // the score has.
        binding.bestScore.setText("" + scoreManager.getBestAdditionScore());

        // Each game button gets the same sequence: sound, swing, disable all buttons, then open
        // its own screen after one second.
        binding.learn.setOnClickListener(v -> onAdditionClicked(buttonSound, v));
        binding.exam.setOnClickListener(v -> onExamClicked(buttonSound, v));
        binding.practice.setOnClickListener(v -> onPracticeClicked(buttonSound, v));
        binding.quiz.setOnClickListener(v -> onQuizClicked(buttonSound, v));
        binding.trueFalse.setOnClickListener(v -> onTrueFalseClicked(buttonSound, v));

        binding.playWithTime.setOnClickListener(v -> onPlayWithTimeClicked(buttonSound, v));
        binding.bestScoreInOneMinute.setOnClickListener(v -> onBestScoreClicked(buttonSound, v));
        binding.memory.setOnClickListener(v -> onMemoryClicked(buttonSound, v));

    }

    /**
     * The 2000 ms flip-ins start together on all eight buttons, so they end about one second
     * before the swings begin at 3000 ms.
     */
    private void startEntranceAnimation() {
        entranceAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);

        binding.learn.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.learn);

        binding.exam.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.exam);

        binding.practice.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.practice);

        binding.quiz.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.quiz);

        binding.trueFalse.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.trueFalse);

        binding.playWithTime.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.playWithTime);

        binding.bestScoreInOneMinute.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.bestScoreInOneMinute);

        binding.memory.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.memory);

        // Posted on swingHandler so that onDestroy can drop it if the menu closes within the first
        // three seconds.
        swingHandler.postDelayed(this::startButtonSwing, 3000);
    }

    /**
     * Each swing repeats until onDestroy stops it, so it keeps running while other screens are
     * shown on top.
     */
    private void startButtonSwing() {
        // Each playOn call returns a handle that goes into buttonSwings; without it the infinite
        // repeat could not be stopped later.
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.learn));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.exam));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.practice));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.quiz));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.trueFalse));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.playWithTime));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.bestScoreInOneMinute));
        buttonSwings.add(YoYo.with(Techniques.Swing).duration(2500).repeat(YoYo.INFINITE).playOn(binding.memory));
    }

    /**
     * Called before a screen opens so that further taps during the one-second delay cannot start a
     * second screen; onResume turns the buttons back on.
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
     * Starts the click sound and then closes the menu, returning to whichever screen started it.
     */
    private void playSoundAndFinish(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        finish();
    }

    /**
     * The 1000 ms post delay matches the 1000 ms swing, so the tapped button finishes swinging
     * before its screen opens.
     */
    private void onAdditionClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.learn);
        disableButtons();
        new android.os.Handler().postDelayed(this::openAddition, 1000);
    }

    private void onTrueFalseClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.trueFalse);
        new android.os.Handler().postDelayed(this::openTrueFalseAddition, 1000);
    }

    private void onExamClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.exam);
        new android.os.Handler().postDelayed(this::openExam, 1000);
    }

    private void onPracticeClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.practice);
        new android.os.Handler().postDelayed(this::openPractice, 1000);
    }

    private void onQuizClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.quiz);
        new android.os.Handler().postDelayed(this::openQuiz, 1000);
    }

    private void onPlayWithTimeClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.playWithTime);
        new android.os.Handler().postDelayed(this::openPlayWithTime, 1000);
    }

    private void onBestScoreClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.bestScoreInOneMinute);
        new android.os.Handler().postDelayed(this::openBestScore, 1000);
    }

    private void onMemoryClicked(MediaPlayer buttonSound, View v) {
        buttonSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.memory);
        new android.os.Handler().postDelayed(this::openMemory, 1000);
    }

    /**
     * Each open method starts its screen on top of this menu without finishing it, so leaving that
     * screen brings this menu back and calls onResume.
     */
    private void openAddition() {
        Intent intent = new Intent(this, Addition.class);
        startActivity(intent);
    }

    private void openTrueFalseAddition() {
        Intent intent = new Intent(this, TrueFalseAdditionActivity.class);
        startActivity(intent);
    }

    private void openExam() {
        Intent intent = new Intent(this, ExamAdditionActivity.class);
        startActivity(intent);
    }

    private void openPractice() {
        Intent intent = new Intent(this, AdditionPractice.class);
        startActivity(intent);
    }

    private void openQuiz() {
        Intent intent = new Intent(this, QuizAdditionActivity.class);
        startActivity(intent);
    }

    private void openPlayWithTime() {
        Intent intent = new Intent(this, PlayWithTimeAddtionActivity.class);
        startActivity(intent);
    }

    private void openBestScore() {
        Intent intent = new Intent(this, BestScoreWithTimeAdditionActivity.class);
        startActivity(intent);
    }

    private void openMemory() {
        Intent intent = new Intent(this, MemoryAdditionActivity.class);
        startActivity(intent);
    }

    /**
     * Runs on first start and on every return from a game screen; the buttons a tap disabled are
     * enabled again here, before super.onResume.
     */
    @Override
    @SuppressLint("SetTextI18n")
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

        // Refreshed on every resume, so a best score stored while a game screen was shown appears
        // as soon as the menu returns.
        binding.bestScore.setText("" + scoreManager.getBestAdditionScore());

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on swingHandler, including the
        // delayed startButtonSwing.
        swingHandler.removeCallbacksAndMessages(null);
        // Swings set to repeat forever keep running until stopped, so each saved handle is stopped
        // before the activity goes away.
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        // Setting the field to null after release keeps the player from being released a second
        // time.
        if (buttonSound != null) {
            buttonSound.release();
            buttonSound = null;
        }
        super.onDestroy();
    }

}
