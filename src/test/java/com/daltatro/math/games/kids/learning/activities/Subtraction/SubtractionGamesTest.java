/*
 * Plays each subtraction game as a child would, usually starting from the subtraction menu so the
 * game gets the menu's real intent. Static helpers read the numbers on screen, work out the right
 * or wrong answer from them, and pass time on the main looper with idle. The results screen is
 * built from the intent the game started, through nextScreen. Scores reach later checks through
 * static SubtractionResults and through ProgressStore.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;
import com.daltatro.math.games.kids.learning.activities.SubtractionMenuActivity;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.Question2;
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.SubtractionCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Each subtraction game as a child plays it, opened from its button on the subtraction menu. */
@RunWith(RobolectricTestRunner.class)
public class SubtractionGamesTest {

    /**
     * Sounds get a ten-minute length: the screens loop their music, and under Robolectric a
     * looping one-second clip makes every further second of play slower than the last.
     */
    static void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @Before
    public void setUp() {
        sounds();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the menu button, checks that it starts cls and builds that screen from the intent. */
    static <T extends Activity> T openFromMenu(int buttonId, Class<T> cls) {
        // One second of looper time lets the menu's button animation finish and start the game.
        // The menu is then destroyed, and the game is built from that same intent so its extras
        // arrive as in the app.
        ActivityController<SubtractionMenuActivity> controller =
                Robolectric.buildActivity(SubtractionMenuActivity.class).setup();
        SubtractionMenuActivity menu = controller.get();
        menu.findViewById(buttonId).performClick();
        idle(1000);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        controller.pause().stop().destroy(); // the game now covers the menu
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Takes the next started intent; if the screen started nothing it is null and the test fails
     * with an exception there.
     */
    static <T extends Activity> T nextScreen(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Trims before parsing; a "?" or an empty text throws NumberFormatException.
     */
    static int num(TextView v) {
        return Integer.parseInt(v.getText().toString().trim());
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * An exact 1080 by 2400 measure and layout, so a RecyclerView in the tree binds its item views
     * and they can be found.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 2400);
    }

    @Test
    public void learnShowsTheStoredProblemAndTakesItsDifference() {
        // Stage 2 is the third problem, 8 - 4; three attempts already counted skip the
        // walkthroughs.
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        progress.setSubStage(2); // third problem: 8 - 4
        for (int i = 0; i < 3; i++) progress.incrementSubStageAttempts(); // past the walkthroughs

        Substract learn = openFromMenu(R.id.learn, Substract.class);

        assertEquals("8", learn.ivOne.getTag().toString());
        assertEquals("4", learn.ivTwo.getTag().toString());
        List<View> wrong = new ArrayList<>();
        View right = null;
        // Of the three choice images only the one tagged "4" is right, so exactly two go to wrong.
        for (View choice : new View[]{learn.ivThree, learn.ivFour, learn.ivFive}) {
            if (choice.getTag().toString().equals("4")) right = choice; else wrong.add(choice);
        }
        assertEquals(2, wrong.size());

        // A wrong tap makes ans visible, and the right tap hides it again.
        wrong.get(0).performClick();
        assertEquals(View.VISIBLE, learn.ans.getVisibility());
        right.performClick();
        assertEquals(View.INVISIBLE, learn.ans.getVisibility());

        // After 6 s the stage and the attempt count have each gone up by one, and a new Substract
        // screen has started.
        idle(6000);
        assertEquals(3, progress.getSubStage());
        assertEquals(4, progress.getSubStageAttempts());
        assertEquals(Substract.class.getName(),
                shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void learnShowsTheSeventhSheetForEightMinusFive() {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        progress.setSubStage(6); // seventh problem: 8 - 5
        for (int i = 0; i < 3; i++) progress.incrementSubStageAttempts();

        // Built directly rather than from the menu, so the screen reads its problem from
        // ProgressStore alone; stage 6 must pick sheet 7.
        Substract learn = Robolectric.buildActivity(Substract.class).setup().get();

        assertEquals("8", learn.ivOne.getTag().toString());
        assertEquals("5", learn.ivTwo.getTag().toString());
        assertEquals(R.drawable.ic_img_sub_sheet_7,
                shadowOf(learn.ivSetImgOne.getDrawable()).getCreatedFromResId());
    }

    /** Picks 0 to max as the number range in the settings dialog and confirms it. */
    static void applyRange(View settingsButton, int max) {
        // Only the maximum bar is moved, so the minimum keeps the dialog's own starting value.
        settingsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_max_min_alert)).setChecked(true);
        ((SeekBar) dialog.findViewById(R.id.maximum_seekBar)).setProgress(max);
        dialog.findViewById(R.id.ok_min_max_alert).performClick();
    }

    @Test
    public void examColoursRightAnswersGreenAndWrongOnesRed() {
        ExamSubtractionActivity exam = openFromMenu(R.id.exam, ExamSubtractionActivity.class);
        // keys[d] is the key for digit d, so typing a number is clicking keys[c - '0'] for each of
        // its characters.
        TextView[] keys = {exam.binding.zeroText, exam.binding.oneText, exam.binding.twoText,
                exam.binding.threeText, exam.binding.fourText, exam.binding.fiveText,
                exam.binding.sixText, exam.binding.sevenText, exam.binding.eightText,
                exam.binding.nineText};
        int first = num(exam.binding.digit1Q1) - num(exam.binding.digit2Q1);
        // The second answer is one more than the difference, so it is sure to be wrong.
        int second = num(exam.binding.digit1Q2) - num(exam.binding.digit2Q2) + 1;

        for (char c : String.valueOf(first).toCharArray()) keys[c - '0'].performClick();
        exam.binding.tabText.performClick();
        for (char c : String.valueOf(second).toCharArray()) keys[c - '0'].performClick();
        assertEquals(View.GONE, exam.binding.verify.getVisibility());
        // Tab moves to the next answer; zeros fill answers 3 to 12. Verify stays hidden until all
        // twelve hold something, so it is gone after two and shown after twelve.
        for (int i = 3; i <= 12; i++) {
            exam.binding.tabText.performClick();
            keys[0].performClick();
        }
        assertEquals(View.VISIBLE, exam.binding.verify.getVisibility());

        // Only the first two colours are checked: green for the right difference, red for the one
        // that is off by one.
        exam.binding.verify.performClick();
        assertEquals(exam.getColor(R.color.green), exam.binding.answer1.getCurrentTextColor());
        assertEquals(exam.getColor(R.color.red), exam.binding.answer2.getCurrentTextColor());
    }

    /** Drops the view's number on a slot the way the practice screen's drag does. */
    static void drag(View choice, View slot) throws Exception {
        // The touch down on the choice comes first, because the drop alone carries no data: the
        // null object arguments leave its clip data and local state empty.
        long t = SystemClock.uptimeMillis();
        choice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Method obtain = null;
        // The obtain overload is found by reflection: among those taking more than one argument
        // and starting with an int, the one with the most parameters wins.
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (m.getName().equals("obtain") && m.getParameterTypes().length > 1
                    && m.getParameterTypes()[0] == int.class
                    && (obtain == null || m.getParameterCount() > obtain.getParameterCount())) {
                obtain = m;
            }
        }
        obtain.setAccessible(true);
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> c = types[i];
            // The first int is the action, ACTION_DROP; other ints and floats are zero, booleans
            // are true and objects are null.
            args[i] = c == int.class ? (i == 0 ? DragEvent.ACTION_DROP : 0)
                    : c == float.class ? 0f : c == boolean.class ? Boolean.TRUE : null;
        }
        slot.dispatchDragEvent((DragEvent) obtain.invoke(null, args));
    }

    @Test
    public void practiceTakesTheRightDifferenceAndRejectsAnother() throws Exception {
        PracticeSubstration practice = openFromMenu(R.id.practice, PracticeSubstration.class);
        // Ten seconds lets every number on the board pop in before the choices are read.
        idle(10000); // every number has popped in
        TextView[] minuends = {practice.minuendOneView, practice.minuendTwoView,
                practice.minuendThreeView, practice.minuendFourView};
        TextView[] subtrahends = {practice.subtrahendOneView, practice.subtrahendTwoView,
                practice.subtrahendThreeView, practice.subtrahendFourView};
        TextView[] slots = {practice.answerSlotOneView, practice.answerSlotTwoView,
                practice.answerSlotThreeView, practice.answerSlotFourView};
        View[] tags = {practice.tagOneView, practice.tagTwoView, practice.tagThreeView,
                practice.tagFourView};
        List<TextView> choices = new ArrayList<>(List.of(practice.answerChoiceOneView,
                practice.answerChoiceTwoView, practice.answerChoiceThreeView,
                practice.answerChoiceFourView));
        for (TextView c : choices) assertEquals(View.VISIBLE, c.getVisibility());

        int firstDifference = num(minuends[0]) - num(subtrahends[0]);
        TextView other = null;
        // other ends as the last choice whose value differs from the first difference, and stays
        // null if all four match it.
        for (TextView c : choices) if (num(c) != firstDifference) other = c;
        // Only when all four differences are equal is there no wrong choice to try.
        if (other != null) {
            // A wrong drop shows a "Wrong answer" toast and leaves the first problem's tag in
            // place.
            drag(other, slots[0]);
            assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, tags[0].getVisibility());
        }

        for (int i = 0; i < 4; i++) {
            int difference = num(minuends[i]) - num(subtrahends[i]);
            TextView choice = null;
            // Each used choice is removed from the list, so two problems with the same difference
            // take two different choices.
            for (TextView c : choices) if (num(c) == difference) choice = c;
            choices.remove(choice);
            drag(choice, slots[i]);
            // A right drop hides the tag entirely and makes the slot invisible.
            assertEquals(View.GONE, tags[i].getVisibility());
            assertEquals(View.INVISIBLE, slots[i].getVisibility());
        }
        // Two seconds after the fourth right drop the screen starts a new PracticeSubstration for
        // the next board.
        idle(2000); // a new board after the fourth right drop
        assertEquals(PracticeSubstration.class.getName(),
                shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
    }

    /** The value hidden behind "?" in the quiz card on screen. */
    static String hiddenValue(QuizSubtractionActivity quiz) {
        // The answer is never the hidden part. If digit1 shows "?", it is digit2 + answer (? - 3 =
        // 4 gives 7); otherwise digit2 is hidden and is digit1 - answer (9 - ? = 4 gives 5).
        int answer = num(quiz.binding.answer);
        return text(quiz.binding.digit1).equals("?")
                ? String.valueOf(num(quiz.binding.digit2) + answer)
                : String.valueOf(num(quiz.binding.digit1) - answer);
    }

    /**
     * Returns the first option whose match with the hidden value equals right, and fails if no
     * option fits.
     */
    static TextView quizOption(QuizSubtractionActivity quiz, boolean right) {
        String hidden = hiddenValue(quiz);
        for (TextView o : new TextView[]{quiz.binding.option1, quiz.binding.option2,
                quiz.binding.option3, quiz.binding.option4}) {
            if (text(o).equals(hidden) == right) return o;
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void quizShowsTheHiddenNumberOnExactlyOneOption() {
        QuizSubtractionActivity quiz = openFromMenu(R.id.quiz, QuizSubtractionActivity.class);
        // Thirty rebuilt rounds over the small range 0 to 5, where repeated options are most
        // likely; each card must hold its correct option exactly once.
        for (int round = 0; round < 30; round++) {
            applyRange(quiz.binding.settingAlert, 5);
            for (SubtractionCard card : quiz.questions) {
                int matches = 0;
                for (String o : new String[]{card.getOption1(), card.getOption2(),
                        card.getOption3(), card.getOption4()}) {
                    if (o.equals(card.getCorrectOption())) matches++;
                }
                assertEquals(1, matches);
            }
        }
    }

    @Test
    public void quizRoundCountsFirstTapsAndEndsOnTheResults() {
        QuizSubtractionActivity quiz = openFromMenu(R.id.quiz, QuizSubtractionActivity.class);

        // The wrong tap counts one false. The right tap on the same card leaves true at 0, so only
        // the first tap on a card is scored.
        quizOption(quiz, false).performClick();
        assertEquals("1", text(quiz.binding.falseScore));
        quizOption(quiz, true).performClick();
        assertEquals("0", text(quiz.binding.trueScore));
        // After a second the quiz moves on to card 2; nine more right cards make 9 correct against
        // 1 wrong.
        idle(1000);
        assertEquals("2 / 10", text(quiz.binding.score));
        for (int i = 2; i <= 10; i++) {
            quizOption(quiz, true).performClick();
            idle(1000);
        }
        assertEquals("9", text(quiz.binding.trueScore));

        ShowScoreSubtractionActivity results = nextScreen(quiz, ShowScoreSubtractionActivity.class);
        assertEquals("Correct = 9", text(results.binding.correctScore));
        assertEquals("Wrong  = 1", text(results.binding.wrongScore));
        // The best-score panel stays hidden for the quiz.
        assertEquals(View.GONE, results.binding.bestScoreLayout.getVisibility());
    }

    /** The true or the false panel, judged from the statement on screen. */
    static View trueFalsePanel(TrueFalseSubtractionActivity tf, boolean right) {
        // The statement is true when digit1 - digit2 equals the answer shown; the true or false
        // panel is then picked to match right.
        boolean statementTrue = num(tf.binding.digit1) - num(tf.binding.digit2) == num(tf.binding.answer);
        return statementTrue == right ? tf.binding.trueLayout : tf.binding.falseLayout;
    }

    @Test
    public void trueFalseRoundCountsAndListsEveryAnswer() {
        TrueFalseSubtractionActivity tf = openFromMenu(R.id.true_false, TrueFalseSubtractionActivity.class);

        trueFalsePanel(tf, false).performClick();
        assertEquals("1", text(tf.binding.falseScore));
        trueFalsePanel(tf, true).performClick();
        idle(1000);
        for (int i = 2; i <= 10; i++) {
            trueFalsePanel(tf, true).performClick();
            idle(1000);
        }
        assertEquals("9", text(tf.binding.trueScore));

        ShowScoreSubtractionActivity results = nextScreen(tf, ShowScoreSubtractionActivity.class);
        assertEquals("Correct = 9", text(results.binding.correctScore));
        assertEquals("Wrong  = 1", text(results.binding.wrongScore));
        // SubtractionResults.answers is static and lists all ten statements; the first one,
        // answered wrongly, is recorded with answer "false".
        assertEquals(10, SubtractionResults.answers.size());
        assertEquals("false", SubtractionResults.answers.get(0).getAnswer());
    }

    @Test
    public void playWithTimeRoundCountsAndEndsOnTheResults() {
        PlayWithTimeSubtractionActivity game = openFromMenu(R.id.play_with_time, PlayWithTimeSubtractionActivity.class);
        // The statement on screen; its label says which panel is right.
        assertEquals(text(game.binding.answer), game.currentQuestion.getShownResult());
        assertEquals(num(game.binding.digit1) - num(game.binding.digit2),
                Integer.parseInt(game.currentQuestion.getResult()));

        // topLayout is the panel for a "True" statement, and falseLayout is the other.
        View right = game.currentQuestion.getCorrectResult().equals("True") ? game.binding.topLayout : game.binding.falseLayout;
        View wrong = right == game.binding.topLayout ? game.binding.falseLayout : game.binding.topLayout;
        wrong.performClick();
        assertEquals("1", text(game.binding.falseScore));
        right.performClick();
        // Only 100 ms passes before the next statement is checked.
        idle(100);
        assertEquals("2 / 10", text(game.binding.score));
        for (int i = 2; i <= 10; i++) {
            (game.currentQuestion.getCorrectResult().equals("True") ? game.binding.topLayout : game.binding.falseLayout).performClick();
            idle(100);
        }
        assertEquals("9", text(game.binding.trueScore));

        ShowScoreSubtractionActivity results = nextScreen(game, ShowScoreSubtractionActivity.class);
        assertEquals("Correct = 9", text(results.binding.correctScore));
        assertEquals("Wrong  = 1", text(results.binding.wrongScore));
    }

    @Test
    public void playWithTimeNeverShowsTheRealDifferenceInAFalseStatement() {
        PlayWithTimeSubtractionActivity game = openFromMenu(R.id.play_with_time, PlayWithTimeSubtractionActivity.class);
        // Thirty rounds over the range 0 to 5: a statement marked "False" must never show the real
        // difference.
        for (int round = 0; round < 30; round++) {
            applyRange(game.binding.settingAlert, 5);
            for (Question2 q : game.questions) {
                if (q.getCorrectResult().equals("False")) {
                    assertNotEquals(q.getResult(), q.getShownResult());
                }
            }
        }
    }

    @Test
    public void playWithTimeClockStaysStoppedWhileSettingsAreOpenAcrossAPause() {
        // The game is built directly, and the settings dialog opens before the screen is paused
        // and resumed.
        ActivityController<PlayWithTimeSubtractionActivity> controller =
                Robolectric.buildActivity(PlayWithTimeSubtractionActivity.class).setup();
        PlayWithTimeSubtractionActivity game = controller.get();
        game.binding.settingAlert.performClick();
        controller.pause().resume();
        // Per the later check, 22 s is enough for one timeout, so a false score still at 0 proves
        // the clock stayed stopped after onResume.
        idle(22000);
        assertEquals("0", text(game.binding.falseScore));
        // Closing the dialog resumes a single clock: one timeout, one statement skipped.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_alert_max_min).performClick();
        idle(22000);
        assertEquals("1", text(game.binding.falseScore));
        assertEquals("2 / 10", text(game.binding.score));
    }

    @Test
    public void trueFalseBackAfterTheLastRightAnswerOpensNoResults() {
        // The tenth right answer gets no idle, so back is pressed while the move to results is
        // still pending.
        TrueFalseSubtractionActivity tf = openFromMenu(R.id.true_false, TrueFalseSubtractionActivity.class);
        for (int i = 1; i <= 10; i++) {
            trueFalsePanel(tf, true).performClick();
            if (i < 10) idle(1000);
        }
        tf.binding.backBtn.performClick();
        idle(1000);
        // A second after back nothing has started, so leaving cancels the results screen.
        assertNull(shadowOf(tf).getNextStartedActivity());
    }

    @Test
    public void playWithTimeBackAfterTheLastRightAnswerOpensNoResults() {
        PlayWithTimeSubtractionActivity game = openFromMenu(R.id.play_with_time, PlayWithTimeSubtractionActivity.class);
        for (int i = 1; i <= 10; i++) {
            (game.currentQuestion.getCorrectResult().equals("True") ? game.binding.topLayout : game.binding.falseLayout).performClick();
            if (i < 10) idle(100);
        }
        game.binding.backBtn.performClick();
        idle(1000);
        // The tenth answer is already counted, yet back still stops the results screen from
        // opening.
        assertEquals("10 / 10", text(game.binding.score));
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    static TextView bestScoreOption(BestScoreWithTimeSubtractionActivity game, boolean right) {
        // The right option is the one whose text equals digit1 - digit2.
        String difference = String.valueOf(num(game.binding.digit1) - num(game.binding.digit2));
        for (TextView o : new TextView[]{game.binding.option1, game.binding.option2,
                game.binding.option3, game.binding.option4}) {
            if (text(o).equals(difference) == right) return o;
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void bestScoreInOneMinuteScoresAndKeepsTheRecord() {
        BestScoreWithTimeSubtractionActivity game = openFromMenu(R.id.best_score_in_one_minute, BestScoreWithTimeSubtractionActivity.class);

        // Two right taps and one wrong leave "Score= 1", right minus wrong.
        bestScoreOption(game, true).performClick();
        assertEquals("1", text(game.binding.trueScore));
        bestScoreOption(game, true).performClick();
        bestScoreOption(game, false).performClick();
        assertEquals("1", text(game.binding.falseScore));
        assertEquals("Score= 1", text(game.binding.score));

        // After 61 s the one-minute round is over. The results show 2 correct and a new record,
        // and ProgressStore keeps 1, the net score, as the subtraction best.
        idle(61000);
        ShowScoreSubtractionActivity results = nextScreen(game, ShowScoreSubtractionActivity.class);
        assertEquals("Correct = 2", text(results.binding.correctScore));
        assertEquals(View.VISIBLE, results.binding.bestScoreLayout.getVisibility());
        assertTrue(text(results.binding.bestScore).contains("New Best Record"));
        assertEquals(1, new ProgressStore(results).getBestSubtractionScore());
    }

    /** The number a memory card stands for: "a - b" is a - b, an answer card is its value. */
    static int cardValue(String text) {
        // "7 - 3" splits on " - " into two parts and is worth 4, while "4" is worth 4 as it
        // stands. A plain "-2" has no spaced dash, so it parses as a number.
        String[] parts = text.split(" - ");
        return parts.length == 2 ? Integer.parseInt(parts[0]) - Integer.parseInt(parts[1])
                : Integer.parseInt(text);
    }

    /**
     * Lays out the whole window first, because findViewHolderForAdapterPosition returns null for a
     * position that is not bound.
     */
    static TextView card(RecyclerView grid, int position) {
        layout(grid.getRootView());
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    @Test
    public void memoryMatchesAPairAndHidesAMiss() {
        SubtractionMemoryActivity memory = openFromMenu(R.id.memory, SubtractionMemoryActivity.class);
        RecyclerView grid = memory.binding.recyclerView;
        int[] values = new int[12];
        // The twelve values are read while the cards are still face up.
        for (int i = 0; i < 12; i++) values[i] = cardValue(text(card(grid, i)));

        idle(6000); // the cards turn face down
        assertEquals("", text(card(grid, 0)));
        // b is the first card after card 0 with the same value; the search relies on card 0 having
        // a pair.
        int a = 0, b = 1;
        while (values[b] != values[a]) b++;
        // c is 1, or 2 if card 1 is the pair of card 0; d is the first later card that is neither
        // b nor c and has a different value from c, so c and d make a miss.
        int c = 1, d = 2;
        while (c == b) c++;
        while (d == b || d == c || values[d] == values[c]) d++;

        card(grid, c).performClick();
        card(grid, d).performClick();
        idle(100);
        // 100 ms after a miss both cards are blank again and still enabled.
        assertEquals("", text(card(grid, c)));
        assertTrue(card(grid, c).isEnabled());

        // A match stays face up and is disabled. matchedCount counts the two matched cards, and
        // nextExam stays hidden while pairs remain.
        card(grid, a).performClick();
        card(grid, b).performClick();
        assertFalse(card(grid, a).isEnabled());
        assertNotEquals("", text(card(grid, b)));
        assertEquals(2, memory.matchedCount);
        assertEquals(View.GONE, memory.binding.nextExam.getVisibility());
    }
}
