/*
 * Shows the start screen: an animated play button, a looping teacher GIF, and buttons that open
 * the main menu, the sticker screen, the developer's store page or this app's store listing.
 * Background music is created in onResume and released in onPause, while the click sound lives
 * from onCreate to onDestroy. A back press shows an exit dialog instead of leaving.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daltatro.math.games.kids.learning.R;

public class PlayScreen extends androidx.appcompat.app.AppCompatActivity {

    /**
     * One player serves the click sound of every button; it is created in onCreate and released in
     * onDestroy.
     */
    MediaPlayer clickSoundPlayer;
    MediaPlayer bgmPlayer;
    Animation entranceAnimation;
    ImageView playButton, moreAppsButton, giftsButton, rateUsButton, teacherImage;


    private void setClickListeners() {
        playButton.setOnClickListener(this::openHome);
        moreAppsButton.setOnClickListener(view -> openMoreApps(view));
        giftsButton.setOnClickListener(view -> openGifts(view));
        rateUsButton.setOnClickListener(view -> rateApp(view));
    }


    private void bindViews() {
        playButton = findViewById(R.id.play);
        moreAppsButton = findViewById(R.id.more_apps);
        giftsButton = findViewById(R.id.gifts);
        rateUsButton = findViewById(R.id.rate_us);
        teacherImage = findViewById(R.id.teacher);
    }


    private void openHome(View view) {
        clickSoundPlayer.start();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void openMoreApps(View view) {
        clickSoundPlayer.start();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Kids+Studio"));
        startActivity(intent);
    }

    private void openGifts(View view) {
        clickSoundPlayer.start();
        Intent stickIntent = new Intent(this, Stickers.class);
        startActivity(stickIntent);
    }


    private void rateApp(View view) {
        clickSoundPlayer.start();
        try {
            // The market scheme is handled only by a store app; if none is installed,
            // startActivity throws ActivityNotFoundException and the web listing opens instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.daltatro.math.games.kids.learning"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.daltatro.math.games.kids.learning"));
            startActivity(intent);
        }
    }

    private void exitApp(Dialog dialog, View view) {
        dialog.dismiss();
        // finishAffinity closes this activity and every activity below it with the same affinity,
        // so it ends the app's screens and not just this one.
        finishAffinity();
    }

    private void loadTeacherGif() {
        com.bumptech.glide.Glide.with(this)
                .asGif()
                .load(R.drawable.girl_gif)
                .into(teacherImage);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_screen);

        bindViews();
        // The XML slide and the two-second FlipInX play together on the play button when the
        // screen is created.
        entranceAnimation = AnimationUtils.loadAnimation(PlayScreen.this, R.anim.left_right_anim);
        playButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(playButton);
        clickSoundPlayer = MediaPlayer.create(this, R.raw.back_button_sound);
        loadTeacherGif();
        setClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released here and rebuilt in onResume, so the music starts from the
        // beginning on each return.
        bgmPlayer.stop();
        bgmPlayer.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bgmPlayer = MediaPlayer.create(this, R.raw.selection_bgm);
        bgmPlayer.setLooping(true);
        bgmPlayer.start();

        // The entrance animations run again on every resume, so coming back from another screen
        // replays them.
        entranceAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right_anim);
        playButton.setAnimation(entranceAnimation);
        YoYo.with(Techniques.FlipInX).duration(2000).playOn(playButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clickSoundPlayer.release();
    }

    public void showExitDialog() {
        Dialog dialog = new Dialog(this);
        ImageView yesButton;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the exit_panel layout show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_panel);
        // Not cancelable, so back and outside taps do nothing; only the yes and no buttons close
        // it.
        dialog.setCancelable(false);
        dialog.show();

        yesButton = dialog.findViewById(R.id.yes_exit);
        ImageView noButton = dialog.findViewById(R.id.no_exit);

        yesButton.setOnClickListener(view -> exitApp(dialog, view));
        noButton.setOnClickListener(view -> dialog.dismiss());

    }
}
