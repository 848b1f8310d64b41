package com.daltatro.math.games.kids.learning.activities.Decimal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.time.Duration;

/** Reads a screen as a child would and works out the sums shown on it. */
final class DecimalTestSupport {

    private DecimalTestSupport() {
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static BigDecimal number(Activity a, int id) {
        return new BigDecimal(text(a, id));
    }

    /** The option whose number equals the value, or, when wanted is false, one that does not. */
    static int option(Activity a, BigDecimal value, boolean wanted, int... options) {
        for (int id : options) {
            if ((number(a, id).compareTo(value) == 0) == wanted) {
                return id;
            }
        }
        throw new AssertionError("no such option for " + value);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
