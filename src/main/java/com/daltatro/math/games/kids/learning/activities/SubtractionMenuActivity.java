/*
 * Shows the subtraction menu: eight buttons that each open one subtraction activity, plus a back
 * button and a label with the stored one-minute subtraction best score. onCreate starts the slide
 * and FlipInX entrance, and 3000 ms later endless swing loops begin and are kept in buttonSwings
 * until onDestroy stops them. Each listener lambda passes the clickSound field into its handler.
 * The handler plays the sound, swings the button for 1000 ms, disables all eight buttons and opens
 * the target after 1000 ms. onResume re-enables the buttons and rereads the best score.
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
import com.daltatro.math.games.kids.learning.binding.SubtractionMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Subtraction.BestScoreWithTimeSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.ExamSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PlayWithTimeSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.PracticeSubstration;
import com.daltatro.math.games.kids.learning.activities.Subtraction.QuizSubtractionActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.Substract;
import com.daltatro.math.games.kids.learning.activities.Subtraction.SubtractionMemoryActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.TrueFalseSubtractionActivity;

import java.util.ArrayList;

public class SubtractionMenuActivity extends AppCompatActivity {

    /**
     * Used only to read the subtraction best score for the bestScore label.
     */
    ProgressStore progress;
    SubtractionMenuBinding binding;
    Animation slideAnimation;
    /**
     * Created in onCreate and handed to each click handler by its listener lambda. It is released
     * and set to null in onDestroy.
     */
    private MediaPlayer clickSound;
    /**
     * Filled only by startSwingAnimations with one handle per button, so onDestroy can stop every
     * infinite loop.
     */
    private final ArrayList<YoYo.YoYoString> buttonSwings = new ArrayList<>();
    /**
     * A separate handler for the single delayed swing start, so onDestroy can cancel it without
     * touching the per-click handlers.
     */
    private final Handler swingHandler = new Handler();


    /** Entrance animations for all buttons, then looping swing after they land. */
    private void startEntranceAnimation() {
        // Load the left-to-right slide-in animation from resources
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);

        binding.learn.setAnimation(slideAnimation);
        // One shared Animation object slides all eight buttons together. FlipInX runs for 2000 ms
        // alongside it and ends before the 3000 ms swing start.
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

        // Each loop lasts 2500 ms per swing and repeats until its stored handle is stopped in
        // onDestroy.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.learn));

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



        // The memory button makes the eighth handle, matching the eight buttons that
        // disableMenuButtons and onResume switch.
        buttonSwings.add(YoYo.with(Techniques.Swing)
                .duration(2500)
                .repeat(YoYo.INFINITE)
                .playOn(binding.memory));
    }

    /**
     * Disables every menu button so a second tap inside the 1000 ms delay cannot queue another
     * screen. The back button is left enabled, and only onResume turns these buttons back on.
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

    private void onBackButtonClicked(MediaPlayer sound, View v) {
        // The sound argument is the clickSound field as read when the click happened; finish then
        // ends this activity without any delay.
        sound.start();
        finish();
    }

    /**
     * The learn button leads to Substract. Here the swing starts before the buttons are disabled,
     * which has no visible effect since both happen within the same click.
     */
    private void onSubstractClicked(MediaPlayer sound, View v) {
        sound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.learn);
        disableMenuButtons();
        // The 1000 ms delay matches the swing duration, so the animation finishes before the next
        // screen opens. This fresh Handler is not swingHandler, so onDestroy does not remove this
        // pending open.
        new Handler().postDelayed(this::openSubstract, 1000);
    }

    /**
     * This uses the same sequence as the other menu handlers: sound, disable, swing, then open
     * after 1000 ms.
     */
    private void onExamClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.exam);
        new Handler().postDelayed(this::openExam, 1000);
    }

    private void onPracticeClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.practice);
        new Handler().postDelayed(this::openPractice, 1000);
    }

    private void onQuizClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.quiz);
        new Handler().postDelayed(this::openQuiz, 1000);
    }

    private void onTrueFalseClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.trueFalse);
        new Handler().postDelayed(this::openTrueFalse, 1000);
    }

    private void onPlayWithTimeClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.playWithTime);
        new Handler().postDelayed(this::openPlayWithTime, 1000);
    }

    private void onBestScoreClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.bestScoreInOneMinute);
        new Handler().postDelayed(this::openBestScoreWithTime, 1000);
    }

    private void onMemoryClicked(MediaPlayer sound, View v) {
        sound.start();
        disableMenuButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.memory);
        new Handler().postDelayed(this::openMemory, 1000);
    }

    // ─── Navigation helpers ────────────────────────────────────────────────

    private void openSubstract() {
        // Starting without finish keeps this menu on the back stack, so coming back triggers
        // onResume, which re-enables the buttons.
        startActivity(new Intent(this, Substract.class));
    }

    private void openExam() {
        startActivity(new Intent(this, ExamSubtractionActivity.class));
    }

    private void openPractice() {
        startActivity(new Intent(this, PracticeSubstration.class));
    }

    private void openQuiz() {
        startActivity(new Intent(this, QuizSubtractionActivity.class));
    }

    private void openTrueFalse() {
        startActivity(new Intent(this, TrueFalseSubtractionActivity.class));
    }

    private void openPlayWithTime() {
        startActivity(new Intent(this, PlayWithTimeSubtractionActivity.class));
    }

    private void openBestScoreWithTime() {
        startActivity(new Intent(this, BestScoreWithTimeSubtractionActivity.class));
    }

    private void openMemory() {
        startActivity(new Intent(this, SubtractionMemoryActivity.class));
    }

    // ─── Lifecycle ─────────────────────────────────────────────────────────

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubtractionMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progress = new ProgressStore(this);

        // Listeners are attached later in this same method, so buttons can be tapped while still
        // animating in, and such a tap takes the normal path.
        startEntranceAnimation();

        // MediaPlayer.create returns null if the resource cannot be prepared; onDestroy checks for
        // null before releasing.
        clickSound = MediaPlayer.create(this, R.raw.back_button_sound);

        // The lambda reads the clickSound field each time it runs rather than when it is
        // registered, so the handler gets the player held at click time.
        binding.backBtn.setOnClickListener(v -> onBackButtonClicked(clickSound, v));
        // Concatenating with "" turns the int into text, the case the SetTextI18n suppression
        // covers. An unset score shows as 0.
        binding.bestScore.setText("" + progress.getBestSubtractionScore());
        binding.learn.setOnClickListener(v -> onSubstractClicked(clickSound, v));
        binding.exam.setOnClickListener(v -> onExamClicked(clickSound, v));
        binding.practice.setOnClickListener(v -> onPracticeClicked(clickSound, v));
        binding.quiz.setOnClickListener(v -> onQuizClicked(clickSound, v));
        binding.trueFalse.setOnClickListener(v -> onTrueFalseClicked(clickSound, v));
        binding.playWithTime.setOnClickListener(v -> onPlayWithTimeClicked(clickSound, v));
        binding.bestScoreInOneMinute.setOnClickListener(v -> onBestScoreClicked(clickSound, v));

        binding.memory.setOnClickListener(v -> onMemoryClicked(clickSound, v));
    }

    /**
     * Runs on first display and on each return from a launched activity. The enables undo
     * disableMenuButtons, and the label is reread because the launched activity may have saved a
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
        binding.bestScore.setText("" + progress.getBestSubtractionScore());
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed startSwingAnimations if the screen is destroyed within 3000 ms of
        // creation, so no loops start on this destroyed screen's views.
        swingHandler.removeCallbacksAndMessages(null);
        // Stops each infinite swing; the list is then cleared so no handles to this screen's views
        // remain.
        for (YoYo.YoYoString swing : buttonSwings) {
            swing.stop();
        }
        buttonSwings.clear();
        if (clickSound != null) {
            // Frees the player's native resources, and nulling the field prevents a second
            // release.
            clickSound.release();
            clickSound = null;
        }
        super.onDestroy();
    }
}
