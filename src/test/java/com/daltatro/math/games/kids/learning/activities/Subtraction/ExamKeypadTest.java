package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subtraction exam on a 320dp-wide phone: a key is tapped where it shows on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h640dp")
public class ExamKeypadTest {

    @Test
    public void fiveAndSixAreTypedByTappingWhereTheirKeysShow() {
        SubtractionGamesTest.sounds();
        ExamSubtractionActivity exam = Robolectric.buildActivity(ExamSubtractionActivity.class).setup().get();
        SubtractionGamesTest.idle(500);
        View screen = exam.getWindow().getDecorView();

        tapWhereItShows(screen, exam.binding.fiveText);
        tapWhereItShows(screen, exam.binding.sixText);

        assertEquals("56", exam.binding.answer1.getText().toString());
    }

    /** A finger put down and lifted on the key's centre, as the screen shows it. */
    private static void tapWhereItShows(View screen, View key) {
        int[] at = new int[2];
        key.getLocationInWindow(at);
        float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        SubtractionGamesTest.idle(200);
    }
}
