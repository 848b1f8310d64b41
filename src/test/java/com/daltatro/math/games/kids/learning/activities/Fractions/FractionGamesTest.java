/*
 * Robolectric tests of the four fraction games (add, subtract, multiply, divide), their score
 * screen, and Fraction arithmetic. The helpers read the operands shown on screen, compute the
 * expected result with Fraction and the given operator, then find among the four option layouts
 * one whose numerator and denominator texts match, or the first that does not. The tests drive
 * questions by clicking and idling the main looper. They then check the right and wrong counters,
 * the "n / 10" progress text, the static FractionGameState.questions list and the intent that
 * opens ShowScoreFractionActivity. FractionGameState is static, so values written by one activity
 * are read by the score screen and by later checks.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BinaryOperator;

@RunWith(RobolectricTestRunner.class)
public class FractionGamesTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Parses the view's text as an int, so it throws NumberFormatException if the view shows
     * anything but a plain integer.
     */
    private static int num(Activity a, int id) {
        return Integer.parseInt(((TextView) a.findViewById(id)).getText().toString());
    }

    /** The right answer to the question on screen, worked out from its operand views. */
    private static Fraction answer(Activity a, BinaryOperator<Fraction> op) {
        // The result comes back in Fraction's normalized form, lowest terms with the sign on the
        // numerator (see fractionsStayInLowestTerms). For example, 1/2 + 1/3 gives 5/6, and the
        // matching option must show exactly 5 over 6.
        return op.apply(new Fraction(num(a, R.id.digit_1_numerator), num(a, R.id.digit_1_denominator)),
                new Fraction(num(a, R.id.digit_2_numerator), num(a, R.id.digit_2_denominator)));
    }

    /**
     * Each row holds an option's clickable layout id, then its numerator and denominator TextView
     * ids. option() compares entries 1 and 2 and returns the view for entry 0.
     */
    private static final int[][] OPTIONS = {
            {R.id.option_1_layout, R.id.option_1_numerator, R.id.option_1_denominator},
            {R.id.option_2_layout, R.id.option_2_numerator, R.id.option_2_denominator},
            {R.id.option_3_layout, R.id.option_3_numerator, R.id.option_3_denominator},
            {R.id.option_4_layout, R.id.option_4_numerator, R.id.option_4_denominator}};

    /**
     * With right true, this returns the layout of the first option showing f. With right false, it
     * returns the first option not showing f. If f is 5/6 and the options show 1/2, 5/6, 2/3, 3/4,
     * right=true gives option 2 and right=false gives option 1. If no option qualifies, it throws
     * AssertionError.
     */
    private static View option(Activity a, Fraction f, boolean right) {
        for (int[] o : OPTIONS) {
            // The comparison is by exact text, so an option showing 10/12 would not match a
            // reduced 5/6.
            boolean isIt = ((TextView) a.findViewById(o[1])).getText().toString().equals("" + f.getNumerator())
                    && ((TextView) a.findViewById(o[2])).getText().toString().equals("" + f.getDenominator());
            if (isIt == right) {
                return a.findViewById(o[0]);
            }
        }
        throw new AssertionError("no option");
    }

    private static void pick(Activity a, Fraction f, boolean right) {
        option(a, f, right).performClick();
    }

    /**
     * After this second the score reads "2 / 10" (see rightThenWrong), so the move to the next
     * question happens within it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This is called four times within one test, yet each call expects exactly two question
     * records. So the list is empty again each time a game activity is set up.
     */
    private static void rightThenWrong(Class<? extends Activity> screen, BinaryOperator<Fraction> op) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        pick(a, answer(a, op), true);
        // The screen's simple name is the failure message, so a failing call shows which operation
        // broke.
        assertEquals(screen.getSimpleName(), "1", text(a, R.id.true_score));
        idle();
        assertEquals("2 / 10", text(a, R.id.score));
        // The answer is recomputed from the operands now on screen, which belong to question 2.
        pick(a, answer(a, op), false);
        assertEquals(screen.getSimpleName(), "1", text(a, R.id.false_score));
        assertEquals("1", text(a, R.id.true_score));
        // Question 2 is already recorded after only its wrong pick, so the list gains an entry on
        // the first pick of a question.
        assertEquals(2, FractionGameState.questions.size());
    }

    @Test
    public void eachOperationScoresARightAndAWrongPick() {
        rightThenWrong(FractionAddActivity.class, Fraction::add);
        rightThenWrong(FractionSubtractActivity.class, Fraction::subtract);
        rightThenWrong(FractionMultiplicationActivity.class, Fraction::multiply);
        rightThenWrong(FractionDivisionActivity.class, Fraction::divide);
    }

    /** Last question: a wrong pick, then the right option tapped twice; a disabled option ignores a tap. */
    private static void lastRightTappedTwice(Class<? extends Activity> screen, BinaryOperator<Fraction> op) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        for (int q = 0; q < 9; q++) {
            pick(a, answer(a, op), true);
            idle();
        }
        pick(a, answer(a, op), false);
        View right = option(a, answer(a, op), true);
        right.performClick();
        if (right.isEnabled()) right.performClick();
        idle();
        // The first read takes the score-screen intent off the queue. The null on the next read
        // proves that only one start happened.
        assertEquals(ShowScoreFractionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(screen.getSimpleName(), shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theScoreScreenOpensOnceWhenTheLastRightOptionIsTappedTwice() {
        // Music long enough not to loop while the four rounds run.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        lastRightTappedTwice(FractionAddActivity.class, Fraction::add);
        lastRightTappedTwice(FractionSubtractActivity.class, Fraction::subtract);
        lastRightTappedTwice(FractionMultiplicationActivity.class, Fraction::multiply);
        lastRightTappedTwice(FractionDivisionActivity.class, Fraction::divide);
    }

    /** The range dialog confirmed with its box ticked and the sliders untouched, so the minimum is 0. */
    private static void zeroMinimum(Class<? extends Activity> screen, BinaryOperator<Fraction> op) {
        // Each of the 20 rounds opens the range dialog, ticks its box and confirms it, which
        // presumably draws a new question. option() then throws if no option shows the computed
        // answer. Its return value is not used.
        Activity a = Robolectric.buildActivity(screen).setup().get();
        for (int round = 0; round < 20; round++) {
            a.findViewById(R.id.setting_alert).performClick();
            Dialog range = ShadowDialog.getLatestDialog();
            ((CheckBox) range.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
            range.findViewById(R.id.ok_min_max_alert).performClick();
            option(a, answer(a, op), true);
        }
    }

    @Test
    public void aZeroMinimumStillGivesQuestionsWithTheirAnswer() {
        zeroMinimum(FractionAddActivity.class, Fraction::add);
        zeroMinimum(FractionSubtractActivity.class, Fraction::subtract);
        zeroMinimum(FractionMultiplicationActivity.class, Fraction::multiply);
        zeroMinimum(FractionDivisionActivity.class, Fraction::divide);
    }

    @Test
    public void additionRoundEndsOnTheScoreScreenWithItsCountsAndList() {
        // Question 1 gets one wrong pick before its right one. The other nine are picked right
        // first time, which gives the 9 and 1 counts below.
        FractionAddActivity a = Robolectric.buildActivity(FractionAddActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            if (q == 0) pick(a, answer(a, Fraction::add), false);
            pick(a, answer(a, Fraction::add), true);
            idle();
        }
        Intent score = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowScoreFractionActivity.class.getName(), score.getComponent().getClassName());

        // The started intent is passed on, so the score screen gets the same extras the game put
        // in it.
        ShowScoreFractionActivity s = Robolectric.buildActivity(ShowScoreFractionActivity.class, score).setup().get();
        assertEquals("Correct = 9", s.binding.correctScore.getText().toString());
        // The expected text has two spaces after "Wrong", as the screen builds it.
        assertEquals("Wrong  = 1", s.binding.wrongScore.getText().toString());

        // The list shows the picked fraction the right way up, with the operation sign.
        s.binding.checkList.performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(R.id.recyclerView_alert_show_score);
        // A RecyclerView inside a dialog has no laid-out rows until it is measured and laid out.
        // Without this, findViewHolderForAdapterPosition would return null. The 1000 by 3000
        // bounds leave room for row 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        // Adapter position 1 is compared with record 1, which holds as long as the list adapter
        // shows the records in list order.
        com.daltatro.math.games.kids.learning.activities.Fractions.model.AnswerRecord second = FractionGameState.questions.get(1);
        assertEquals(" + ", ((TextView) row.findViewById(R.id.operation_fraction)).getText().toString());
        // The record holds its operands as strings. Parsing them and adding gives the reduced sum
        // that the row is expected to show.
        Fraction sum = new Fraction(Integer.parseInt(second.getFirstNumerator()), Integer.parseInt(second.getFirstDenominator()))
                .add(new Fraction(Integer.parseInt(second.getSecondNumerator()), Integer.parseInt(second.getSecondDenominator())));
        assertEquals("" + sum.getNumerator(), ((TextView) row.findViewById(R.id.answer_numerator_fraction)).getText().toString());
        assertEquals("" + sum.getDenominator(), ((TextView) row.findViewById(R.id.answer_denominator_fraction)).getText().toString());
        list.dismiss();

        s.binding.restart.performClick();
        assertEquals(FractionAddActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scoreScreenReplaysTheOperationItWasOpenedFor() {
        String[] ops = {"SubtractFraction", "MultiplyFraction", "DivideFraction"};
        Class<?>[] screens = {FractionSubtractActivity.class, FractionMultiplicationActivity.class, FractionDivisionActivity.class};
        for (int i = 0; i < ops.length; i++) {
            // The static operation key is set directly, and the score screen is built without an
            // intent. Restart picks the game to reopen from this key alone.
            FractionGameState.operation = ops[i];
            ShowScoreFractionActivity s = Robolectric.buildActivity(ShowScoreFractionActivity.class).setup().get();
            s.binding.restart.performClick();
            assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        }
        ShowScoreFractionActivity s = Robolectric.buildActivity(ShowScoreFractionActivity.class).setup().get();
        s.binding.backButton.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void fractionsStayInLowestTerms() {
        // 1/2 + 1/3 = 5/6. 2/-4 moves the sign to the numerator and reduces to -1/2. (1/2) ÷ (3/4)
        // = 4/6 = 2/3. 1/4 − 2/8 = 0, which prints as 0/1.
        assertEquals("5/6", new Fraction(1, 2).add(new Fraction(1, 3)).toString());
        assertEquals("-1/2", new Fraction(2, -4).toString());
        assertEquals("2/3", new Fraction(1, 2).divide(new Fraction(3, 4)).toString());
        assertEquals("0/1", new Fraction(1, 4).subtract(new Fraction(2, 8)).toString());
    }
}
