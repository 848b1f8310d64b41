/*
 * Shows a full-screen splash image with a top animation, then opens PlayScreen and finishes
 * itself. On the first launch, and until OK is pressed, a non-cancelable note dialog appears after
 * 1000 ms instead. Accepting it stores a flag so later launches go straight to a 2500 ms timer.
 * Pending posts on handler are dropped in onPause and posted again in onResume.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltatro.math.games.kids.learning.R;

public class SplashActivity extends AppCompatActivity {

    Animation topAnimation;
    ImageView splashImage;
    SharedPreferences preferences;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while the splash waits.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_anim);
        splashImage = findViewById(R.id.splashText);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        splashImage.setAnimation(topAnimation);

        // The note dialog is shown until the user has accepted it once
        if (preferences.getBoolean("note", true)) {
            handler.postDelayed(this::showNoteDialog, 1000);
        } else {
            scheduleOpenPlayScreen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the pending dialog or screen change so nothing opens while the splash is hidden.
        handler.removeCallbacksAndMessages(null);
    }

    private void scheduleOpenPlayScreen() {
        handler.postDelayed(this::openPlayScreen, 2500);
    }

    private void openPlayScreen() {
        Intent intent = new Intent(getApplicationContext(), PlayScreen.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from PlayScreen does not
        // return here.
        finish();
    }

    private void showNoteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_note);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close it; only the OK button leads on.
        dialog.setCancelable(false);
        dialog.show();

        TextView textView = dialog.findViewById(R.id.tv_imp_note);
        // Lets links in the note text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        Button button = dialog.findViewById(R.id.btn_ok);
        button.setOnClickListener(view -> onNoteAccepted(dialog, view));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void onNoteAccepted(Dialog dialog, View view) {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("note", false);
        // apply writes to disk asynchronously but updates the in-memory value at once, so a later
        // onResume already skips the dialog.
        editor.apply();
        dialog.cancel();
        dialog.dismiss();
        new Handler().postDelayed(this::openPlayScreenAfterNote, 500);
    }

    private void openPlayScreenAfterNote() {
        Intent intent = new Intent(this, PlayScreen.class);
        startActivity(intent);
        finish();
    }
}
