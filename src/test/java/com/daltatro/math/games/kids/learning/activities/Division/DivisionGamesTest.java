/*
 * Robolectric tests for the division games: practice, quiz, true/false, timed, one-minute best
 * score, exam, learning table and memory. Helpers read views as text, work out the expected answer
 * from the shown numbers and tap options. The tests then advance the paused main looper's clock so
 * delayed next-question steps run. Finally openResults takes the one started results intent and
 * builds ShowScoreDivisionActivity from it. Some tests seed or read the static GameState record
 * lists and the activities' package-visible question fields. A null second intent after
 * openResults proves the results opened only once.
 */
package com.daltatro.math.games.kids.learning.activities.Division;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.model.AnswerRecord;
import com.daltatro.math.games.kids.learning.activities.Division.model.DivisionQuestion;
import com.daltatro.math.games.kids.learning.activities.Division.model.Question2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class DivisionGamesTest {
    /**
     * The four option ids in screen order; tapOption and the double-tap loop scan them in this
     * order, so the first match wins.
     */
    static final int[] OPTIONS = {R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4};

    /**
     * Robolectric's MediaPlayer doubles its pending events each time a looping clip restarts, so
     * the screens' looping music gets a clip longer than any test's clock.
     */
    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300_000, 0));
    }

    /**
     * Advances the paused main looper's clock and runs every task due in that span, such as the
     * delayed switch to the next question.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The view must be a TextView; any other id fails with ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Integer division truncates, so 12 and 5 give 2, matching whole-number answers shown as text.
     */
    static int quotient(Activity activity) {
        return Integer.parseInt(text(activity, R.id.digit_1)) / Integer.parseInt(text(activity, R.id.digit_2));
    }

    /** Taps the option showing (or, with right false, not showing) the given answer. */
    static void tapOption(Activity activity, String answer, boolean right) {
        // Compares as strings, so the answer must be formatted exactly as the option shows it.
        // With right false the first option whose text differs is tapped; if none fits the test
        // fails.
        for (int id : OPTIONS) {
            if (text(activity, id).equals(answer) == right) {
                activity.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no such option");
    }

    /**
     * The intent is removed from the queue as it is read, and the results screen is built with it
     * so its extras reach that screen.
     */
    static ShowScoreDivisionActivity openResults(Activity game) {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ShowScoreDivisionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return Robolectric.buildActivity(ShowScoreDivisionActivity.class, next).setup().get();
    }

    /**
     * Nine right and one wrong from ten questions shows that a question first answered wrong
     * counts only as wrong, even after the right option is tapped.
     */
    @Test
    public void practicePlaysTenQuestionsAndShowsTheCounts() {
        // A record left from an earlier round must not reach this round's results.
        GameState.questionRecords.add(new AnswerRecord("4", "2", "2", "2"));
        // A one-second idle after each question lets the next one appear before its quotient is
        // read.
        PracticeDivisionActivity game = Robolectric.buildActivity(PracticeDivisionActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            String answer = "" + quotient(game);
            if (q == 1) {
                tapOption(game, answer, false);
                assertEquals("1", text(game, R.id.false_score));
            }
            tapOption(game, answer, true);
            idle(1000);
        }
        assertEquals("9", text(game, R.id.true_score));

        ShowScoreDivisionActivity results = openResults(game);
        assertEquals("Correct = 9", text(results, R.id.correct_score));
        assertEquals("Wrong  = 1", text(results, R.id.wrong_score));
        // Ten records, one per question and not per tap, also shows the stale record above was
        // dropped.
        assertEquals(10, GameState.questionRecords.size());
    }

    @Test
    public void quizAsksForTheDividend() {
        QuizDivisionActivity game = Robolectric.buildActivity(QuizDivisionActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            assertEquals("?", text(game, R.id.digit_1));
            // The dividend is divisor times the shown answer, e.g. 4 × 3 = 12.
            String dividend = "" + Integer.parseInt(text(game, R.id.digit_2)) * Integer.parseInt(text(game, R.id.answer));
            if (q == 0) {
                tapOption(game, dividend, false);
            }
            tapOption(game, dividend, true);
            idle(1000);
        }

        ShowScoreDivisionActivity results = openResults(game);
        assertEquals("Correct = 9", text(results, R.id.correct_score));
        assertEquals("Wrong  = 1", text(results, R.id.wrong_score));
        results.findViewById(R.id.check_list).performClick();
        // Runs the already-due tasks without moving the clock, so the dialog opened by the click
        // is showing before its list is read.
        idle(0);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_alert_show_score);
        // The list holds one row per question, including the one answered wrong first.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Answers ten questions right, but the last one first wrong and then right twice, and checks
     * that the results open once.
     */
    static void tapTheLastRightAnswerTwiceAfterAWrongOne(Activity game, Function<Activity, String> rightAnswer) {
        for (int q = 0; q < 10; q++) {
            String answer = rightAnswer.apply(game);
            if (q == 9) {
                tapOption(game, answer, false);
                tapOption(game, answer, true);
                // A second quick tap reaches the option only while it is still enabled.
                for (int id : OPTIONS) {
                    View option = game.findViewById(id);
                    // performClick calls the listener even on a disabled view, so the isEnabled
                    // check stands in for a real tap that a disabled option would ignore.
                    if (text(game, id).equals(answer) && option.isEnabled()) {
                        option.performClick();
                    }
                }
            } else {
                tapOption(game, answer, true);
            }
            idle(1000);
        }

        openResults(game);
        // No second intent left in the queue means the double tap did not open the results again.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void quizOpensTheResultsOnceWhenTheLastRightAnswerIsTappedTwice() {
        tapTheLastRightAnswerTwiceAfterAWrongOne(Robolectric.buildActivity(QuizDivisionActivity.class).setup().get(),
                game -> "" + Integer.parseInt(text(game, R.id.digit_2)) * Integer.parseInt(text(game, R.id.answer)));
    }

    /**
     * Taps the right (or wrong) choice for the question on screen. The question's own label decides.
     */
    static void judge(Activity game, boolean right) {
        // Reads the package-visible current question from either game; any other activity type
        // fails the cast.
        DivisionQuestion question = game instanceof TrueFalseDivisionActivity
                ? ((TrueFalseDivisionActivity) game).currentQuestion
                : ((PlayWithTimeDivisionActivity) game).currentQuestion;
        // Only a True label is checked against the shown numbers. The button is then picked so
        // that, e.g., label False with right true taps false_layout, and label True with right
        // false taps false_layout too.
        boolean isTrue = question.getCorrectOption().equals("True");
        if (isTrue) {
            assertEquals(quotient(game), Integer.parseInt(text(game, R.id.answer)));
        }
        game.findViewById(isTrue == right ? R.id.true_layout : R.id.false_layout).performClick();
    }

    @Test
    public void trueFalseJudgesTheShownQuotient() {
        TrueFalseDivisionActivity game = Robolectric.buildActivity(TrueFalseDivisionActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            if (q == 0) {
                judge(game, false);
                assertEquals("1", text(game, R.id.false_score));
            }
            // As in practice, the question judged wrong first still ends with the right choice, so
            // nine count as right.
            judge(game, true);
            idle(1000);
        }

        ShowScoreDivisionActivity results = openResults(game);
        assertEquals("Correct = 9", text(results, R.id.correct_score));
        assertEquals("Wrong  = 1", text(results, R.id.wrong_score));
        // Ten answer records means one per question, not one per tap.
        assertEquals(10, GameState.answerRecords.size());
    }

    @Test
    public void practiceAndTrueFalseOpenTheResultsOnceWhenTheLastRightAnswerIsTappedTwiceAfterAWrongOne() {
        tapTheLastRightAnswerTwiceAfterAWrongOne(Robolectric.buildActivity(PracticeDivisionActivity.class).setup().get(),
                game -> "" + quotient(game));

        TrueFalseDivisionActivity trueFalse = Robolectric.buildActivity(TrueFalseDivisionActivity.class).setup().get();
        for (int q = 0; q < 10; q++) {
            if (q == 9) {
                judge(trueFalse, false);
                judge(trueFalse, true);
                // The third judgement runs only if the true button is still enabled, the same
                // guard as the double-tap helper.
                if (trueFalse.findViewById(R.id.true_layout).isEnabled()) {
                    judge(trueFalse, true);
                }
            } else {
                judge(trueFalse, true);
            }
            idle(1000);
        }
        openResults(trueFalse);
        assertNull(shadowOf(trueFalse).getNextStartedActivity());
    }

    @Test
    public void playWithTimeCountsRightAndWrong() {
        PlayWithTimeDivisionActivity game = Robolectric.buildActivity(PlayWithTimeDivisionActivity.class).setup().get();
        // After the right answer the counter reads question 2 only once a second has passed. A
        // wrong answer then leaves it at 2 / 10, so a wrong answer does not advance at once.
        judge(game, true);
        assertEquals("1", text(game, R.id.true_score));
        idle(1000);
        assertEquals("2 / 10", text(game, R.id.score));
        judge(game, false);
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("2 / 10", text(game, R.id.score));
    }

    /** Answers all ten questions right and presses back straight after the last right answer. */
    static void leaveAfterTheLastRightAnswer(Activity game) {
        for (int q = 0; q < 9; q++) {
            judge(game, true);
            idle(1000);
        }
        // The last answer is judged and back pressed with no idle between, so any delayed step
        // toward the results is still pending when the activity finishes; the idle afterwards lets
        // it fire.
        judge(game, true);
        game.findViewById(R.id.back_btn).performClick();
        idle(1000);
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backRightAfterTheLastRightAnswerOpensNoResults() {
        leaveAfterTheLastRightAnswer(Robolectric.buildActivity(PlayWithTimeDivisionActivity.class).setup().get());
        leaveAfterTheLastRightAnswer(Robolectric.buildActivity(TrueFalseDivisionActivity.class).setup().get());
    }

    /**
     * Sets the range 1 to 1, where the quotient is always 1 and a random shown value is 1 about once
     * in 101 draws, then presses the dialog's OK again and again: each press builds ten new
     * questions (a fresh dialog per round would make the test many times slower).
     */
    static void checkLabelsOverManyRounds(Activity game, List<DivisionQuestion> questions) {
        game.findViewById(R.id.setting_alert).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
        ((SeekBar) settings.findViewById(R.id.maximum_seekBar)).setProgress(1);
        // 300 rounds of ten questions give 3000 checks, so about 30 shown values should equal the
        // quotient by chance and exercise the True case. The list passed in is read after each OK,
        // so it sees the new round only if the game refills that same list object.
        for (int round = 0; round < 300; round++) {
            settings.findViewById(R.id.ok_min_max_alert).performClick();
            for (DivisionQuestion question : questions) {
                // The message shows the shown and correct answers, so a failing round names the
                // pair.
                assertEquals(question.getShownAnswer() + " for " + question.getCorrectAnswer(),
                        question.getShownAnswer().equals(question.getCorrectAnswer()),
                        question.getCorrectOption().equals("True"));
            }
        }
    }

    @Test
    public void aQuestionIsLabelledTrueExactlyWhenItShowsTheQuotient() {
        PlayWithTimeDivisionActivity timed = Robolectric.buildActivity(PlayWithTimeDivisionActivity.class).setup().get();
        checkLabelsOverManyRounds(timed, timed.questions);
        TrueFalseDivisionActivity untimed = Robolectric.buildActivity(TrueFalseDivisionActivity.class).setup().get();
        checkLabelsOverManyRounds(untimed, untimed.questions);
    }

    @Test
    public void bestScoreRoundScoresRightAndWrong() {
        BestScoreInOneMinuteDivisionActivity game =
                Robolectric.buildActivity(BestScoreInOneMinuteDivisionActivity.class).setup().get();
        tapOption(game, "" + quotient(game), true);
        tapOption(game, "" + quotient(game), true);
        tapOption(game, "" + quotient(game), false);
        // Two right and one wrong make a score of 2 − 1 = 1.
        assertEquals("2", text(game, R.id.true_score));
        assertEquals("1", text(game, R.id.false_score));
        assertEquals("Score= 1", text(game, R.id.score));
    }

    @Test
    public void bestScoreShowsTheQuotientInOneOptionOnly() {
        BestScoreInOneMinuteDivisionActivity game =
                Robolectric.buildActivity(BestScoreInOneMinuteDivisionActivity.class).setup().get();
        for (Question2 question : game.questions) {
            int shown = 0;
            for (String option : new String[]{question.getOption1(), question.getOption2(),
                    question.getOption3(), question.getOption4()}) {
                if (option.equals(question.getAnswer())) {
                    shown++;
                }
            }
            // Exactly one of the four options may equal the answer; the message names the sum that
            // broke this.
            assertEquals(question.getDividend() + " ÷ " + question.getDivisor(), 1, shown);
        }
    }

    @Test
    public void bestScoreNeverDividesByZeroAfterTheRangeIsSetFromZero() {
        BestScoreInOneMinuteDivisionActivity game =
                Robolectric.buildActivity(BestScoreInOneMinuteDivisionActivity.class).setup().get();
        // Ticking the checkbox and pressing OK without moving either seek bar builds a round from
        // the dialog's starting range, which the test name says begins at zero.
        game.findViewById(R.id.setting_alert).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        ((CheckBox) settings.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
        settings.findViewById(R.id.ok_min_max_alert).performClick();

        for (Question2 question : game.questions) {
            assertNotEquals("0", question.getDivisor());
        }
    }

    @Test
    public void examMarksTypedAnswers() {
        ExamDivisionActivity game = Robolectric.buildActivity(ExamDivisionActivity.class).setup().get();
        // Indexed by digit, so c - '0' maps each typed character to its key, e.g. "15" taps
        // one_text then five_text.
        int[] keys = {R.id.zero_text, R.id.one_text, R.id.two_text, R.id.three_text, R.id.four_text,
                R.id.five_text, R.id.six_text, R.id.seven_text, R.id.eight_text, R.id.nine_text};
        for (int box = 1; box <= 12; box++) {
            int dividend = Integer.parseInt(text(game, id("digit1_Q_" + box)));
            int divisor = Integer.parseInt(text(game, id("digit2_Q_" + box)));
            // Box 2 gets a wrong answer, every other box the right one.
            String typed = "" + (dividend / divisor + (box == 2 ? 1 : 0));
            for (char c : typed.toCharArray()) {
                game.findViewById(keys[c - '0']).performClick();
            }
            assertEquals(typed, text(game, id("answer_" + box)));
            // The tab key moves input on to the next box; verify must be visible once all twelve
            // boxes are filled.
            game.findViewById(R.id.tab_text).performClick();
        }
        assertEquals(View.VISIBLE, game.findViewById(R.id.verify).getVisibility());

        game.findViewById(R.id.verify).performClick();

        // Box 1 and box 12 should turn green and box 2 red once verify is pressed.
        int green = ContextCompat.getColor(game, R.color.green);
        int red = ContextCompat.getColor(game, R.color.red);
        assertEquals(green, ((TextView) game.findViewById(R.id.answer_1)).getCurrentTextColor());
        assertEquals(red, ((TextView) game.findViewById(R.id.answer_2)).getCurrentTextColor());
        assertEquals(green, ((TextView) game.findViewById(R.id.answer_12)).getCurrentTextColor());
    }

    /**
     * Builds ids from names such as digit1_Q_3 at run time; getIdentifier returns 0 for a name
     * that does not exist.
     */
    static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void learnShowsTheTablePicked() {
        LearnDivisionActivity learn = Robolectric.buildActivity(LearnDivisionActivity.class).setup().get();
        // Before any table is picked, dividend_12 shows 12.
        assertEquals("12", text(learn, R.id.dividend_12));

        learn.findViewById(R.id.table_button_7).performClick();

        // Row 3 of table 7 should read 21 ÷ 7 = 3.
        assertEquals("Numbers divided on 7", text(learn, R.id.title_text));
        assertEquals("21", text(learn, R.id.dividend_3));
        assertEquals("7", text(learn, R.id.divisor_3));
        assertEquals("3", text(learn, R.id.quotient_3));
        learn.findViewById(R.id.back_btn).performClick();
        assertTrue(learn.isFinishing());
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    public void memoryMatchesPairsSeenInThePreview() {
        MemoryDivisionActivity game = Robolectric.buildActivity(MemoryDivisionActivity.class).setup().get();
        idle(0);
        RecyclerView grid = game.findViewById(R.id.recycler_view);
        // During the preview every card shows its face; group the positions by the value they stand for.
        Map<Integer, List<Integer>> byValue = new HashMap<>();
        for (int pos = 0; pos < 12; pos++) {
            String face = ((TextView) grid.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.image)).getText().toString();
            String[] parts = face.split(" ÷ ");
            // A face is either a sum like "12 ÷ 3" or a plain number like "4". Both give 4, so
            // they fall in the same group.
            int value = parts.length == 2 ? Integer.parseInt(parts[0]) / Integer.parseInt(parts[1]) : Integer.parseInt(face);
            byValue.computeIfAbsent(value, k -> new ArrayList<>()).add(pos);
        }
        // Waits past the preview so the cards can be tapped.
        idle(6000);

        for (List<Integer> positions : byValue.values()) {
            // Pairs positions two at a time inside each group, assuming each group has an even
            // size; if two pairs share a value, any pairing still matches.
            for (int i = 0; i < positions.size(); i += 2) {
                tap(grid, positions.get(i));
                tap(grid, positions.get(i + 1));
            }
        }

        // Card 0 should stay face up and the next button should show once every pair is matched.
        assertEquals("visible", game.cards.get(0).getStatus());
        assertEquals(View.VISIBLE, game.findViewById(R.id.next_exam).getVisibility());
    }

    static void tap(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.findViewById(R.id.image).performClick();
    }
}
