/*
 * Runs the app under Robolectric from its launcher entry through the splash screen, the note
 * dialog, the play screen and the home menu, saving a PNG of each. start loads and drives an
 * activity from an explicit Intent. idle advances the main looper's clock so that delayed tasks
 * run. write draws a view into a bitmap and saves it under target/screens. Each later screen is
 * reached through the intent the previous activity started, so the steps only work in this order.
 */
package com.daltatro.math.games.kids.learning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, the way the launcher does, and writes a PNG of each
 * screen and dialog it passes into target/screens/. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // The placeholder sounds need a duration before MediaPlayer.create returns a player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100000, 0));

        // Resolves the launcher activity the way a launcher would, by action, category and
        // package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Makes the intent explicit so start can load the class by name. found.get(0) throws if no
        // launcher activity resolves.
        launcher.setClassName(launcher.getPackage(), found.get(0).activityInfo.name);
        Activity splash = start(launcher);
        write(splash.getWindow().getDecorView(), "1-splash");

        // Advances one second before reading the latest dialog, by which time the note is expected
        // to be showing.
        idle(1000);
        Dialog note = ShadowDialog.getLatestDialog();
        // The host lays a wrap-content dialog window out in a narrow frame that cuts its text, so
        // the note's own layout is drawn at a phone dialog's width.
        View content = ((ViewGroup) note.findViewById(android.R.id.content)).getChildAt(0);
        // At w360dp and xhdpi (2x) the screen is 720 px wide, so the note is measured at 576 px
        // with its height left unbounded.
        int width = content.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view a non-zero size; write needs one to create its bitmap.
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        write(content, "2-note");
        note.findViewById(R.id.btn_ok).performClick();
        idle(500);

        // getNextStartedActivity returns the intent the splash started and removes it from the
        // queue.
        Activity play = start(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        write(play.getWindow().getDecorView(), "3-play-screen");
        play.findViewById(R.id.play).performClick();

        Activity home = start(shadowOf(play).getNextStartedActivity());
        write(home.getWindow().getDecorView(), "4-home-menu");
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out before write draws them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void idle(long millis) {
        // Runs every task due within the interval and moves the looper clock forward by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void write(View window, String name) throws IOException {
        // createBitmap rejects a zero width or height, so the view must already be laid out.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/screens", name + ".png");
        // Creates target/screens relative to the working directory when it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
