/*
 * Runs every decimal-addition screen under Robolectric: the learn list, the typed exam, the
 * practice, quiz, true/false, timed and best-score rounds, the memory card grid and the results
 * screen. Sums are compared as BigDecimal with compareTo, so values such as 3.35 are checked
 * exactly and trailing zeros do not matter. results takes the next started intent, checks that it
 * opens the results screen with the expected GameSession.mode, and builds that screen from it.
 * Rounds fill the static GameSession histories and tests count their rows, so setUp clears them
 * before each test.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal;

import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.click;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.idle;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.layOut;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.number;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.option;
import static com.daltatro.math.games.kids.learning.activities.Decimal.DecimalTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecimalGamesTest {

    /**
     * IDs of the four answer options that are passed to option.
     */
    private static final int[] OPTIONS = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};

    @Before
    public void setUp() {
        // One-second clips for every sound.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The session lists are static and would otherwise carry rows from an earlier test.
        GameSession.practiceHistory.clear();
        GameSession.quizHistory.clear();
        GameSession.trueFalseHistory.clear();
    }

    private static BigDecimal shownSum(Activity a) {
        // BigDecimal addition is exact: 0.1 plus 0.2 gives 0.3, not the double value
        // 0.30000000000000004.
        return number(a, R.id.digit_1).add(number(a, R.id.digit_2));
    }

    /** Starts the results screen the round opened and returns it. */
    static ShowScoreDecimalActivity results(Activity game, String mode) {
        // getNextStartedActivity removes the intent it returns, so later checks see only further
        // starts.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ShowScoreDecimalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mode, GameSession.mode);
        assertTrue(game.isFinishing());
        return Robolectric.buildActivity(ShowScoreDecimalActivity.class, next).setup().get();
    }

    @Test
    public void learnListsThePickedNumberPlusEachHundredthExactly() {
        LearnDecimalActivity learn = Robolectric.buildActivity(LearnDecimalActivity.class).setup().get();
        layOut(learn);
        RecyclerView picker = learn.findViewById(R.id.recycler_view_numbers);
        // Position 2 of the number picker selects the number that every row then shows as its
        // first addend, "3".
        picker.findViewHolderForAdapterPosition(2).itemView.performClick();
        layOut(learn);

        RecyclerView rows = learn.findViewById(R.id.recycler_view);
        String[][] expected = {{"0.35", "3.35"}, {"0.72", "3.72"}};
        for (String[] sum : expected) {
            // The row position is the hundredths minus one: "0.35" gives 35 - 1 = 34 and "0.72"
            // gives 71.
            int position = Integer.parseInt(sum[0].substring(2)) - 1;
            // A RecyclerView binds only the rows in view, so each row is scrolled to and laid out
            // before its holder is fetched.
            rows.scrollToPosition(position);
            layOut(learn);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            assertEquals("3", ((TextView) row.findViewById(R.id.digit1_decimal)).getText().toString());
            assertEquals(sum[0], ((TextView) row.findViewById(R.id.digit2_decimal)).getText().toString());
            // The text must read exactly 3.35 or 3.72, with no floating-point tail.
            assertEquals(sum[1], ((TextView) row.findViewById(R.id.answer_decimal)).getText().toString());
        }
    }

    private static void type(Activity a, String s) {
        int[] digits = {R.id.zero_text, R.id.one_text, R.id.two_text, R.id.three_text, R.id.four_text,
                R.id.five_text, R.id.six_text, R.id.seven_text, R.id.eight_text, R.id.nine_text};
        for (char c : s.toCharArray()) {
            // Maps each character to its key: '.' goes to the dot key and a digit to digits[c -
            // '0'], so '7' gives seven_text.
            click(a, c == '.' ? R.id.dot_text : digits[c - '0']);
        }
        // Every entry is ended with the tab key.
        click(a, R.id.tab_text);
    }

    @Test
    public void examColoursARightSumGreenAndAWrongOneRed() {
        ExamDecimalActivity exam = Robolectric.buildActivity(ExamDecimalActivity.class).setup().get();
        BigDecimal first = number(exam, R.id.digit1_Q_1).add(number(exam, R.id.digit2_Q_1));
        BigDecimal second = number(exam, R.id.digit1_Q_2).add(number(exam, R.id.digit2_Q_2));
        // toPlainString avoids exponent notation, so the typed text holds only digits and a dot.
        type(exam, first.toPlainString());
        // Adding one makes the second answer wrong.
        type(exam, second.add(BigDecimal.ONE).toPlainString());
        // Four more entries fill the remaining answers; after six entries the verify button is
        // visible.
        for (int i = 0; i < 4; i++) {
            type(exam, "1");
        }
        assertEquals(View.VISIBLE, exam.findViewById(R.id.verify).getVisibility());

        click(exam, R.id.verify);

        int green = ContextCompat.getColor(exam, R.color.green);
        int red = ContextCompat.getColor(exam, R.color.red);
        // Answer 1 matched its sum and turns green; answer 2 is off by one and turns red.
        assertEquals(green, ((TextView) exam.findViewById(R.id.answer_1)).getCurrentTextColor());
        assertEquals(red, ((TextView) exam.findViewById(R.id.answer_2)).getCurrentTextColor());
    }

    @Test
    public void practiceCountsFirstPicksAndShowsItsOwnResults() {
        PracticeDecimalActivity practice = Robolectric.buildActivity(PracticeDecimalActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            BigDecimal sum = shownSum(practice);
            // Only the first question takes a wrong pick first. It is then answered right but not
            // counted, giving 9 right and 1 wrong.
            if (q == 0) {
                click(practice, option(practice, sum, false, OPTIONS));
                assertEquals("1", text(practice, R.id.false_score));
            }
            click(practice, option(practice, sum, true, OPTIONS));
            // One second lets the delayed move to the next question run.
            idle(1000);
        }

        assertEquals("9", text(practice, R.id.true_score));
        assertEquals("1", text(practice, R.id.false_score));
        ShowScoreDecimalActivity score = results(practice, "Practice");
        assertEquals("Correct = 9", text(score, R.id.correct_score));
        assertEquals("Wrong  = 1", text(score, R.id.wrong_score));
        // One history row per question of the round.
        assertEquals(10, GameSession.practiceHistory.size());

        // Play again: the second round lists its own ten answers.
        PracticeDecimalActivity again = Robolectric.buildActivity(PracticeDecimalActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            click(again, option(again, shownSum(again), true, OPTIONS));
            idle(1000);
        }
        results(again, "Practice");
        // The history still holds ten rows, not twenty: it must hold only the second round's ten.
        assertEquals(10, GameSession.practiceHistory.size());
    }

    @Test
    public void quizAsksForTheHiddenNumber() {
        QuizDecimalActivity quiz = Robolectric.buildActivity(QuizDecimalActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            BigDecimal result = number(quiz, R.id.answer);
            boolean firstHidden = text(quiz, R.id.digit_1).equals("?");
            // The hidden addend is the result minus the shown one. For example, a result of 5.5
            // with digit_2 2.25 gives 3.25.
            BigDecimal hidden = result.subtract(number(quiz, firstHidden ? R.id.digit_2 : R.id.digit_1));
            if (q == 0) {
                click(quiz, option(quiz, hidden, false, OPTIONS));
            }
            click(quiz, option(quiz, hidden, true, OPTIONS));
            idle(1000);
        }

        ShowScoreDecimalActivity score = results(quiz, "QuizActivity");
        assertEquals("Correct = 9", text(score, R.id.correct_score));
        assertEquals("Wrong  = 1", text(score, R.id.wrong_score));
        assertEquals(10, GameSession.quizHistory.size());
    }

    @Test
    public void trueFalseJudgesTheShownSum() {
        TrueFalseDecimalActivity game = Robolectric.buildActivity(TrueFalseDecimalActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            // compareTo is used instead of equals, so 1.5 and 1.50 count as the same value.
            boolean right = shownSum(game).compareTo(number(game, R.id.answer)) == 0;
            if (q == 0) {
                click(game, right ? R.id.false_layout : R.id.true_layout);
            }
            click(game, right ? R.id.true_layout : R.id.false_layout);
            // 300 ms is enough for this game's move to the next question.
            idle(300);
        }

        ShowScoreDecimalActivity score = results(game, "TrueFalse");
        assertEquals("Correct = 9", text(score, R.id.correct_score));
        assertEquals("Wrong  = 1", text(score, R.id.wrong_score));
    }

    /** Opens the settings, ticks the box, moves the sliders given (null leaves one alone) and confirms. */
    private static void setRange(Activity game, Integer min, Integer max) {
        click(game, R.id.setting_alert);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
        if (min != null) {
            ((SeekBar) settings.findViewById(R.id.minimum_seekBar)).setProgress(min);
        }
        if (max != null) {
            ((SeekBar) settings.findViewById(R.id.maximum_seekBar)).setProgress(max);
        }
        settings.findViewById(R.id.ok_min_max_alert).performClick();
    }

    @Test
    public void trueFalseTakesAMaximumLoweredBelowAnEarlierMinimum() {
        TrueFalseDecimalActivity game = Robolectric.buildActivity(TrueFalseDecimalActivity.class).setup().get();
        // The minimum is set to 15 first; the maximum is then lowered to 10, below that minimum.
        setRange(game, 15, null);
        // On the next visit the minimum slider starts at 0 again; only the maximum is moved.
        setRange(game, null, 10);

        // The first addend must keep to the new maximum, staying below 11.
        assertTrue(number(game, R.id.digit_1).compareTo(new BigDecimal(11)) < 0);
        boolean right = shownSum(game).compareTo(number(game, R.id.answer)) == 0;
        click(game, right ? R.id.true_layout : R.id.false_layout);
        idle(300);
        // The round still runs after the change: answering moves it to question 2.
        assertEquals("2 / 10", text(game, R.id.score));
    }

    @Test
    public void playWithTimeCountsARightAndAWrongAnswer() {
        PlayWithTimeDecimalActivity game = Robolectric.buildActivity(PlayWithTimeDecimalActivity.class).setup().get();
        boolean right = shownSum(game).compareTo(number(game, R.id.answer)) == 0;
        click(game, right ? R.id.true_layout : R.id.false_layout);
        // The right count rises at once, before the delay that moves to the next question.
        assertEquals("1", text(game, R.id.true_score));
        idle(1000);
        assertEquals("2 / 10", text(game, R.id.score));

        right = shownSum(game).compareTo(number(game, R.id.answer)) == 0;
        // The opposite layout makes a wrong pick on question 2.
        click(game, right ? R.id.false_layout : R.id.true_layout);
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("1", text(game, R.id.true_score));
    }

    /** The option that judges the shown result rightly. */
    private static int rightChoice(Activity game) {
        return shownSum(game).compareTo(number(game, R.id.answer)) == 0 ? R.id.true_layout : R.id.false_layout;
    }

    /** Answers all ten questions right and presses back straight after the last right answer. */
    private static void leaveAfterTheLastRightAnswer(Activity game) {
        for (int q = 0; q < 9; q++) {
            click(game, rightChoice(game));
            idle(1000);
        }
        // The tenth right answer and back are clicked with no idle between them, so the delayed
        // start of the results is still pending when the screen is left.
        click(game, rightChoice(game));
        click(game, R.id.back_btn);
        idle(1000);
        assertTrue(game.isFinishing());
        // Leaving before the delay runs must leave no results screen started.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backRightAfterTheLastRightAnswerOpensNoResults() {
        leaveAfterTheLastRightAnswer(Robolectric.buildActivity(PlayWithTimeDecimalActivity.class).setup().get());
        leaveAfterTheLastRightAnswer(Robolectric.buildActivity(TrueFalseDecimalActivity.class).setup().get());
    }

    /**
     * Sets the range 0 to 1 and presses the dialog's OK again and again, each press building ten new
     * questions, until 75000 questions not showing the real sum have been seen. A random shown value
     * equals the real sum about once in 10000 draws; a fresh dialog per round would be far too slow.
     */
    private static void checkLabelsOverManyRounds(Activity game, List<DecimalQuestion2> questions) {
        setRange(game, null, 1);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.ok_min_max_alert);
        int otherValues = 0;
        while (otherValues < 75000) {
            ok.performClick();
            for (DecimalQuestion2 question : questions) {
                // compareTo ignores scale, so a result of "0.5" and an answer of "0.50" still
                // count as showing the sum.
                boolean showsTheSum = new BigDecimal(question.getResult()).compareTo(new BigDecimal(question.getCorrectAnswer())) == 0;
                // The label must be "True" exactly when the shown result equals the correct sum;
                // the message names the failing result.
                assertEquals(question.getResult(), showsTheSum, question.getAnswer().equals("True"));
                otherValues += showsTheSum ? 0 : 1;
            }
        }
    }

    @Test
    public void aQuestionIsLabelledTrueExactlyWhenItShowsTheSum() {
        PlayWithTimeDecimalActivity timed = Robolectric.buildActivity(PlayWithTimeDecimalActivity.class).setup().get();
        // The timed and untimed games keep their questions in differently named lists, so each
        // list is passed in.
        checkLabelsOverManyRounds(timed, timed.questionList);
        TrueFalseDecimalActivity untimed = Robolectric.buildActivity(TrueFalseDecimalActivity.class).setup().get();
        checkLabelsOverManyRounds(untimed, untimed.questions);
    }

    @Test
    public void bestScoreAddsForRightAndTakesForWrong() {
        BestScoreWithTimeDecimalActivity game = Robolectric.buildActivity(BestScoreWithTimeDecimalActivity.class).setup().get();
        String firstQuestion = text(game, R.id.digit_1) + "+" + text(game, R.id.digit_2);
        click(game, option(game, shownSum(game), true, OPTIONS));
        assertEquals("Score= 1", text(game, R.id.score));
        // A right answer moves on at once: the question text changes without any idle.
        assertNotEquals(firstQuestion, text(game, R.id.digit_1) + "+" + text(game, R.id.digit_2));

        click(game, option(game, shownSum(game), false, OPTIONS));
        // Right minus wrong: 1 - 1 = 0.
        assertEquals("Score= 0", text(game, R.id.score));
        assertEquals("1", text(game, R.id.true_score));
        assertEquals("1", text(game, R.id.false_score));
    }

    private static BigDecimal cardValue(String card) {
        // A single number is its own value. "a + b" is split on the escaped plus and summed, so
        // "0.4 + 0.35" gives 0.75.
        if (!card.contains("+")) {
            return new BigDecimal(card.trim());
        }
        String[] parts = card.split("\\+");
        return new BigDecimal(parts[0].trim()).add(new BigDecimal(parts[1].trim()));
    }

    private static TextView card(MemoryDecimalActivity game, int position) {
        RecyclerView grid = game.findViewById(R.id.recycler_view);
        // Returns the text view of the card at a bound position, so the grid must be laid out
        // first.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    @Test
    public void memoryMatchesASumWithItsCard() {
        MemoryDecimalActivity game = Robolectric.buildActivity(MemoryDecimalActivity.class).setup().get();
        layOut(game);
        // While the cards are shown, remember a card with two numbers and the card with their sum.
        int addends = -1;
        int sum = -1;
        // Stops at the first two-number card that has a matching sum card among the twelve.
        for (int i = 0; i < 12 && sum < 0; i++) {
            if (card(game, i).getText().toString().contains("+")) {
                addends = i;
                for (int j = 0; j < 12; j++) {
                    String other = card(game, j).getText().toString();
                    if (!other.contains("+") && cardValue(other).compareTo(cardValue(card(game, i).getText().toString())) == 0) {
                        sum = j;
                    }
                }
            }
        }
        assertTrue(sum >= 0);

        // After six seconds the cards are turned face down and their text is empty.
        idle(6000);
        layOut(game);
        assertEquals("", card(game, addends).getText().toString());
        card(game, addends).performClick();
        card(game, sum).performClick();
        // A short idle lets the match be processed.
        idle(200);
        layOut(game);

        // Both matched cards stay "visible" in the model, the sum card is disabled, and next_exam
        // stays hidden.
        assertEquals("visible", game.cards.get(addends).getVisibility());
        assertEquals("visible", game.cards.get(sum).getVisibility());
        assertFalse(card(game, sum).isEnabled());
        assertEquals(View.GONE, game.findViewById(R.id.next_exam).getVisibility());
    }

    @Test
    public void backLeavesEveryScreen() {
        Class<?>[] screens = {LearnDecimalActivity.class, ExamDecimalActivity.class,
                PracticeDecimalActivity.class, QuizDecimalActivity.class, TrueFalseDecimalActivity.class,
                PlayWithTimeDecimalActivity.class, BestScoreWithTimeDecimalActivity.class,
                MemoryDecimalActivity.class, ShowScoreDecimalActivity.class};
        for (Class<?> screen : screens) {
            // buildActivity needs a Class of an Activity subtype, hence the unchecked cast from
            // Class<?>.
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            click(a, R.id.back_btn);
            // The screen's simple name is the failure message.
            assertTrue(screen.getSimpleName(), a.isFinishing());
        }
    }
}
