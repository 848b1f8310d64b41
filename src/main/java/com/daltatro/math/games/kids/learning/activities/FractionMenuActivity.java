/*
 * Shows a menu of four fraction operations and opens the chosen exercise screen. onCreate builds
 * the view binding, starts the entrance animations and wires each button to a handler. Each
 * handler plays the shared click sound, disables every button, swings the tapped one and opens its
 * activity 1000 ms later. The buttons stay disabled until onResume enables them again when the
 * menu comes back to the front. An endless swing on the buttons starts 3000 ms after creation, and
 * onDestroy cancels that pending start, stops the swings and releases the sound.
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
import com.daltatro.math.games.kids.learning.binding.FractionMenuBinding;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionAddActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionDivisionActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionMultiplicationActivity;
import com.daltatro.math.games.kids.learning.activities.Fractions.FractionSubtractActivity;

import java.util.ArrayList;

public class FractionMenuActivity extends AppCompatActivity {
    FractionMenuBinding binding;
    Animation animation;
    /**
     * Created in onCreate before any listener is attached; every click handler and closeScreen
     * call start on it.
     */
    private MediaPlayer menuClickSound;
    private final ArrayList<YoYo.YoYoString> buttonPulses = new ArrayList<>();
    /**
     * A field rather than a throwaway Handler so that onDestroy can remove the delayed
     * startButtonPulse post; without that, a menu closed within 3000 ms would still start its
     * swings afterwards.
     */
    private final Handler pulseHandler = new Handler();
    private void closeScreen(View view) {

        // The sound is started first, then finish closes this menu.
        menuClickSound.start();
        finish();
    }
    private void openAddFraction() {
        startActivity(new Intent(FractionMenuActivity.this, FractionAddActivity.class));
    }
    private void onAddClick (View view){
        menuClickSound.start();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.addButton);
        // Disabling all four buttons before the 1000 ms delay stops a second tap, on this or
        // another button, from queueing a second screen in that window.
        disableButtons();
        // The 1000 ms delay equals the swing duration, so the exercise opens once the swing has
        // run its length.
        new Handler().postDelayed(this::openAddFraction, 1000);
    }

    private void openSubtractFraction() {
        startActivity(new Intent(FractionMenuActivity.this, FractionSubtractActivity.class));
    }
    private void onSubtractClick(View view) {

        menuClickSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.subtractButton);
        new Handler().postDelayed(this::openSubtractFraction, 1000);
    }

    private void openMultiplicationFraction() {
        startActivity(new Intent(FractionMenuActivity.this, FractionMultiplicationActivity.class));
    }
    private void onMultiplicationClick (View view) {
        menuClickSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.multiplicationButton);
        new Handler().postDelayed(this::openMultiplicationFraction, 1000);
    }

    private void openDivisionFraction() {
        startActivity(new Intent(FractionMenuActivity.this, FractionDivisionActivity.class));
    }
    private void onDivisionClick(View view) {

        menuClickSound.start();
        disableButtons();
        YoYo.with(Techniques.Swing).duration(1000).playOn(binding.divisionButton);
        new Handler().postDelayed(this::openDivisionFraction, 1000);
    }

    /**
     * Loops a 2500 ms Swing on each operation button until onDestroy stops it.
     */
    private void startButtonPulse() {
        Techniques technique = Techniques.Swing;
        long duration = 2500;

        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.addButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.subtractButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.multiplicationButton));
        buttonPulses.add(YoYo.with(technique).duration( duration).repeat(YoYo.INFINITE).playOn(binding.divisionButton));

    }

    private void startEntranceAnimations() {

        // One loaded animation instance is attached to all four buttons, each of which also gets a
        // 2000 ms FlipInX.
        animation = AnimationUtils.loadAnimation(FractionMenuActivity.this, R.anim.left_right_anim);
        binding.addButton.setAnimation(animation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.addButton);

        binding.subtractButton.setAnimation(animation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.subtractButton);

        binding.multiplicationButton.setAnimation(animation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.multiplicationButton);

        binding.divisionButton.setAnimation(animation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(binding.divisionButton);


        // 3000 ms is 1000 ms after the 2000 ms flips end, so the endless swing does not overlap
        // the entrance.
        pulseHandler.postDelayed(this::startButtonPulse, 3000);

    }



    /**
     * Called by every operation click handler; onResume is the only place that turns the buttons
     * back on.
     */
    private void disableButtons() {

        binding.addButton.setEnabled(false);
        binding.subtractButton.setEnabled(false);
        binding.multiplicationButton.setEnabled(false);
        binding.divisionButton.setEnabled(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before startEntranceAnimations, which reads its buttons.
        binding = FractionMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        startEntranceAnimations();

        menuClickSound = MediaPlayer.create(this, R.raw.back_button_sound);


        binding.backBtn.setOnClickListener(v -> closeScreen(v));

        binding.addButton.setOnClickListener(v -> onAddClick(v));

        binding.subtractButton.setOnClickListener(v -> onSubtractClick(v));

        binding.multiplicationButton.setOnClickListener(v -> onMultiplicationClick(v));

        binding.divisionButton.setOnClickListener(v -> onDivisionClick(v));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {

        // Re-enables what disableButtons turned off, so returning from an exercise makes the menu
        // usable again.
        binding.addButton.setEnabled(true);
        binding.subtractButton.setEnabled(true);
        binding.multiplicationButton.setEnabled(true);
        binding.divisionButton.setEnabled(true);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A null token clears every pending post on pulseHandler, including a startButtonPulse
        // that has not run yet.
        pulseHandler.removeCallbacksAndMessages(null);
        for (YoYo.YoYoString pulse : buttonPulses) {
            pulse.stop();
        }
        buttonPulses.clear();
        // The null check skips the release when the player was never created, and nulling marks it
        // as gone.
        if (menuClickSound != null) {
            menuClickSound.release();
            menuClickSound = null;
        }
        super.onDestroy();
    }
}
