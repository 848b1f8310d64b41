/*
 * Covers the app's entry screens: the splash with its one-time note, the play screen with its
 * buttons and exit dialog, its teacher picture, and the home screen's area buttons. Time passes
 * only through idle, which advances the main looper clock, and started pops the next intent an
 * activity launched. The "note" flag in the default shared preferences carries the splash's
 * once-only behaviour from one launch to the next.
 */
package com.daltatro.math.games.kids.learning.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.spellinggame.ScratchActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void soundsHaveMedia() {
        // A one-second length for every sound these screens play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Takes the next started intent off the activity's queue, so a second call sees the next start
     * or null; this is how the tests tell one start from two.
     */
    private static String started(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashShowsTheNoteOnceThenOpensThePlayScreen() {
        // First launch: after 1 s the note dialog shows. Its text has a link movement method and
        // exactly one URL span, so the link can be tapped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(1000);
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        TextView text = note.findViewById(R.id.tv_imp_note);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);

        // Confirming the note stores "note" as false; 500 ms later the splash opens the play
        // screen and finishes.
        note.findViewById(R.id.btn_ok).performClick();
        idle(500);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("note", true));
        assertEquals(PlayScreen.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // Dialogs are cleared so getLatestDialog can only see one shown by the second launch; with
        // "note" false none appears, and 2.5 s is enough for the splash to move on.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2500);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PlayScreen.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashLeftAndResumedOpensThePlayScreenOnce() {
        // Marking the note as seen starts the splash straight on its timer.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("note", false).commit();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1000);
        // A pause and resume part-way through the wait must not add a second start: the first
        // started call finds PlayScreen and the second finds nothing.
        controller.pause().resume();
        idle(2500);
        assertEquals(PlayScreen.class.getName(), started(controller.get()));
        assertNull(started(controller.get()));
    }

    @Test
    public void playScreenOpensItsScreensAndAsksBeforeLeaving() {
        PlayScreen play = Robolectric.buildActivity(PlayScreen.class).setup().get();

        play.findViewById(R.id.play).performClick();
        assertEquals(MainActivity.class.getName(), started(play));
        play.findViewById(R.id.gifts).performClick();
        assertEquals(Stickers.class.getName(), started(play));
        play.findViewById(R.id.more_apps).performClick();
        // More apps starts an ACTION_VIEW intent; rate us targets the market details page for the
        // app's own package.
        assertEquals(Intent.ACTION_VIEW, shadowOf(play).getNextStartedActivity().getAction());
        play.findViewById(R.id.rate_us).performClick();
        assertEquals("market://details?id=com.daltatro.math.games.kids.learning",
                shadowOf(play).getNextStartedActivity().getDataString());

        // Back only opens the exit dialog; "no" dismisses it and keeps the screen, and "yes"
        // finishes it.
        play.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(play.isFinishing());
        exit.findViewById(R.id.no_exit).performClick();
        assertFalse(exit.isShowing());
        play.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_exit).performClick();
        assertTrue(play.isFinishing());
    }

    @Test
    public void playScreenLoadsTheTeacherPictureThroughGlide() throws InterruptedException {
        // Glide loads off the main thread, so the loop really sleeps and also idles the looper, up
        // to 50 rounds (about 5 s), until the image arrives.
        PlayScreen play = Robolectric.buildActivity(PlayScreen.class).setup().get();
        ImageView teacher = play.findViewById(R.id.teacher);
        for (int i = 0; i < 50 && teacher.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertNotNull(teacher.getDrawable());
    }

    @Test
    public void eachHomeButtonOpensItsScreenOncePerVisit() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // buttons and screens are parallel arrays; index i of one pairs with index i of the other.
        View[] buttons = {home.binding.additionButton, home.binding.subtractionButton,
                home.binding.multiplyButton, home.binding.divisionButton, home.binding.squareButton,
                home.binding.squareRootButton, home.binding.fractionButton, home.binding.decimalButton,
                home.binding.practiceButton, home.binding.seriesButton, home.binding.countButton,
                home.binding.compareButton, home.binding.scratchButton};
        Class<?>[] screens = {AdditionMenuActivity.class, SubtractionMenuActivity.class,
                MultiplyMenuActivity.class, DivisionMenuActivity.class, SquareMenuActivity.class,
                SquareRootMenuActivity.class, FractionMenuActivity.class, DecimalMenuActivity.class,
                PracticeMain.class, SeriesMain.class, CountActivity.class, Compare.class,
                ScratchActivity.class};

        for (int i = 0; i < buttons.length; i++) {
            // loadRequests is a static count of interstitial load requests, read before each pair
            // of clicks so its growth can be measured.
            int loads = InterstitialAd.loadRequests;
            // Two quick clicks must start the screen only once, which the null from the second
            // started call proves.
            buttons[i].performClick();
            buttons[i].performClick();
            idle(100);

            assertEquals(screens[i].getName(), started(home));
            assertNull(started(home));
            // The eight area menus are paired with an interstitial, which reloads after showing.
            assertEquals(i < 8 ? loads + 1 : loads, InterstitialAd.loadRequests);
            // A pause and resume marks a new visit, so the next button is not blocked by the
            // previous one's start.
            controller.pause().resume();
        }

        home.binding.backButton.performClick();
        assertTrue(home.isFinishing());
    }
}
