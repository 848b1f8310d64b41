/*
 * Robolectric tests of the multiplication screens: the times-table page, the typed exam, practice,
 * the missing-factor quiz, true/false, the memory card grid and the score screen. The
 * package-visible static helpers build activities, idle the main looper, parse numbers, pick a
 * matching or non-matching option and open the score screen from the started intent.
 * MultiplyTimedTest reuses them. Most tests read the factors on screen, compute the product, tap
 * options and idle so the game advances. They then check the screen's counters and the static
 * GameStats counts and lists, which the score screen reads.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MultiplyGamesTest {

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * setup() runs the activity through create, start and resume, so its views and listeners are
     * ready when it is returned.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Runs every main-looper task due within the given time. The games move to the next question
     * only after such a delay.
     */
    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int number(TextView view) {
        return Integer.parseInt(view.getText().toString());
    }

    /**
     * Returns the first option whose text equals the given text exactly, so a padded " 12" would
     * not match "12". Throws AssertionError if none does.
     */
    static TextView optionWith(String text, TextView... options) {
        for (TextView option : options) {
            if (option.getText().toString().equals(text)) {
                return option;
            }
        }
        throw new AssertionError("no option shows " + text);
    }

    /**
     * Gives a tap that is surely wrong: the first option not showing the text. Throws if all of
     * them show it.
     */
    static TextView optionWithout(String text, TextView... options) {
        for (TextView option : options) {
            if (!option.getText().toString().equals(text)) {
                return option;
            }
        }
        throw new AssertionError("every option shows " + text);
    }

    /** Opens the score screen that the finished game started and returns it. */
    static ShowScoreMulActivity results(Activity game) {
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(ShowScoreMulActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return Robolectric.buildActivity(ShowScoreMulActivity.class, started).setup().get();
    }

    @Test
    public void learnShowsThePickedTable() {
        MulLearnActivity learn = open(MulLearnActivity.class);
        assertEquals("Table of 1", learn.binding.tableTitle.getText().toString());

        learn.binding.tableButton7.performClick();

        assertEquals("Table of 7", learn.binding.tableTitle.getText().toString());
        // After table 7 is picked, row 12 reads 7, 12 and 84 (7 × 12), and row 3's result is 21 (7
        // × 3).
        assertEquals("7", learn.binding.numberText12.getText().toString());
        assertEquals("12", learn.binding.multiplierText12.getText().toString());
        assertEquals("84", learn.binding.resultText12.getText().toString());
        assertEquals("21", learn.binding.resultText3.getText().toString());
        learn.binding.backButton.performClick();
        assertTrue(learn.isFinishing());
    }

    @Test
    public void backLeavesEveryScreen() {
        Class<?>[] screens = {MultiplyExamActivity.class, PracticeMulActivity.class,
                QuizMultiplyActivity.class, TrueFalseMultiplyActivity.class,
                MultiplayPlayWithTimeActivity.class, MultiplyBestScoreWithTimeActivity.class,
                MemoryMultiplyActivity.class, ShowScoreMulActivity.class};
        // gameType is static and keeps whatever an earlier test stored, so it is fixed before the
        // score screen in this list is opened.
        GameStats.gameType = "Practice";
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            // Every listed screen must have a view with id back_btn. If one does not, findViewById
            // returns null and the click throws NullPointerException.
            activity.findViewById(R.id.back_btn).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void examMarksTypedAnswersRightOrWrong() {
        MultiplyExamActivity exam = open(MultiplyExamActivity.class);
        // The check button stays hidden until every question has an answer. It is visible after
        // all twelve are typed.
        assertEquals(View.GONE, exam.binding.checkButton.getVisibility());

        // Question 1 gets its product typed on the keypad, the eleven others a wrong 0.
        int product = number(exam.binding.digit1Q1View) * number(exam.binding.digit2Q1View);
        TextView[] keys = {exam.binding.zeroText, exam.binding.oneText, exam.binding.twoText,
                exam.binding.threeText, exam.binding.fourText, exam.binding.fiveText,
                exam.binding.sixText, exam.binding.sevenText, exam.binding.eightText,
                exam.binding.nineText};
        // Types the product's digits plus an extra 9, then backspace removes the 9. For a product
        // of 42, the taps are 4, 2, 9 and backspace, which leaves "42", so backspace is checked as
        // well.
        for (char digit : (product + "9").toCharArray()) {
            // digit - '0' turns a digit character into its key index: '7' gives 7.
            keys[digit - '0'].performClick();
        }
        exam.binding.backspaceText.performClick();
        // Questions 2 to 12 each get a 0. The test expects them marked red, so the exam's factors
        // never make 0 the product.
        for (int i = 2; i <= 12; i++) {
            exam.binding.nextExam.performClick();
            exam.binding.zeroText.performClick();
        }
        assertEquals(String.valueOf(product), exam.binding.answer1.getText().toString());
        assertEquals(View.VISIBLE, exam.binding.checkButton.getVisibility());

        exam.binding.checkButton.performClick();

        int green = ContextCompat.getColor(exam, R.color.green);
        int red = ContextCompat.getColor(exam, R.color.red);
        assertEquals(green, exam.binding.answer1.getCurrentTextColor());
        assertEquals(red, exam.binding.answer2.getCurrentTextColor());
        assertEquals(red, exam.binding.answer12.getCurrentTextColor());
    }

    @Test
    public void practiceScoresOnlyTheFirstTapAndEndsOnTheResults() {
        // An empty gameType is what leaves the best-score layout hidden on the results, as checked
        // further down.
        GameStats.gameType = "";
        PracticeMulActivity practice = open(PracticeMulActivity.class);
        TextView[] options = {practice.binding.option1, practice.binding.option2,
                practice.binding.option3, practice.binding.option4};

        for (int question = 1; question <= 10; question++) {
            // The progress text is trimmed before comparing, so spaces around "n / 10" do not
            // matter.
            assertEquals(question + " / 10", practice.binding.score.getText().toString().trim());
            String product = "" + number(practice.binding.digit1) * number(practice.binding.digit2);
            if (question == 1) {
                // A wrong tap first: the question counts as wrong and stays until the right tap.
                optionWithout(product, options).performClick();
                assertEquals("1", practice.binding.falseScore.getText().toString());
            }
            optionWith(product, options).performClick();
            idle(1000);
        }

        // Question 1's wrong tap makes it count as wrong, and its later right tap adds nothing to
        // correctCount. That gives 9 right and 1 wrong over ten questions.
        assertEquals(9, GameStats.correctCount);
        assertEquals(1, GameStats.wrongCount);
        ShowScoreMulActivity score = results(practice);
        assertEquals("Correct = 9", score.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 1", score.binding.wrongScore.getText().toString());
        // There is one answer record per question, not per tap, even though question 1 got two
        // taps.
        assertEquals(10, GameStats.multiplyAnswers.size());
        assertEquals(View.GONE, score.binding.bestScoreLayout.getVisibility());

        score.binding.restart.performClick();
        assertEquals(PracticeMulActivity.class.getName(),
                shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRightTapAfterAWrongOneLocksTheOptionsUntilTheNextQuestion() {
        PracticeMulActivity practice = open(PracticeMulActivity.class);
        TextView[] options = {practice.binding.option1, practice.binding.option2,
                practice.binding.option3, practice.binding.option4};
        String product = "" + number(practice.binding.digit1) * number(practice.binding.digit2);

        optionWithout(product, options).performClick();
        optionWith(product, options).performClick();

        // After the right tap, all four options stay disabled until the next question appears.
        for (TextView option : options) {
            assertFalse(option.isEnabled());
        }
        idle(1000);
        assertEquals("2 / 10", practice.binding.score.getText().toString().trim());
        assertTrue(practice.binding.option1.isEnabled());
    }

    @Test
    public void quizFindsTheMissingFactorAndEndsOnTheResults() {
        QuizMultiplyActivity quiz = open(QuizMultiplyActivity.class);
        TextView[] options = {quiz.binding.option1, quiz.binding.option2,
                quiz.binding.option3, quiz.binding.option4};

        for (int question = 1; question <= 10; question++) {
            int product = number(quiz.binding.answer);
            // One factor shows "?", so the missing factor is the product divided by the factor
            // that is shown. Product 24 with 6 shown gives 4, and the division is exact because
            // the product is a multiple of that factor.
            String missing = quiz.binding.digit1.getText().toString().equals("?")
                    ? "" + product / number(quiz.binding.digit2)
                    : "" + product / number(quiz.binding.digit1);
            // The wrong tap is made on question 2 this time, before its right tap.
            if (question == 2) {
                optionWithout(missing, options).performClick();
                assertEquals("1", quiz.binding.falseScore.getText().toString());
            }
            optionWith(missing, options).performClick();
            idle(1000);
        }

        ShowScoreMulActivity score = results(quiz);
        assertEquals("Correct = 9", score.binding.correctScore.getText().toString());
        assertEquals("Wrong  = 1", score.binding.wrongScore.getText().toString());
        assertEquals(10, GameStats.resultItems.size());
    }

    @Test
    public void trueFalseJudgesTheStatement() {
        TrueFalseMultiplyActivity game = open(TrueFalseMultiplyActivity.class);
        // The game's own label: a "False" statement's random value can equal the product.
        boolean statementTrue = "True".equals(game.currentQuestion.getCorrectOption());
        View right = statementTrue ? game.binding.trueLayout : game.binding.falseLayout;
        View wrong = statementTrue ? game.binding.falseLayout : game.binding.trueLayout;

        // The wrong tap comes first, then the right one. The false score becomes 1 and the true
        // score stays 0, so the later right tap is not scored.
        wrong.performClick();
        right.performClick();
        assertEquals("1", game.binding.falseScore.getText().toString());
        assertEquals("0", game.binding.trueScore.getText().toString());
        idle(1000);

        assertEquals("2 / 10", game.binding.score.getText().toString());
        assertEquals(1, GameStats.trueFalseAnswers.size());
        // The record for question 1 stores "false" as its choice, in line with it being counted
        // wrong.
        assertEquals("false", GameStats.trueFalseAnswers.get(0).getChoice());
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    public void memoryMatchesAQuestionWithItsProduct() {
        MemoryMultiplyActivity memory = open(MemoryMultiplyActivity.class);
        RecyclerView grid = memory.binding.recyclerView;

        // During the first look every card shows its face: find "a x b" and the card showing a*b.
        int question = -1;
        int answer = -1;
        // Looks for a face of the form "a x b", then for the card showing a·b. A face of "3 x 4"
        // makes it search for "12". The outer loop stops at the first question that has a matching
        // card. The inner loop keeps the last match it finds.
        for (int i = 0; i < 12 && question < 0; i++) {
            String face = cardText(grid, i);
            if (face.contains(" x ")) {
                String[] factors = face.split(" x ");
                String product = "" + Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]);
                for (int j = 0; j < 12; j++) {
                    if (cardText(grid, j).equals(product)) {
                        question = i;
                        answer = j;
                    }
                }
            }
        }
        // Six seconds later the first look is over. The faces show empty text and timeOneMinute is
        // invisible.
        idle(6000);
        assertEquals("", cardText(grid, question));
        assertEquals(View.INVISIBLE, memory.binding.timeOneMinute.getVisibility());

        card(grid, question).performClick();
        card(grid, answer).performClick();

        // matchedCount counts cards, so one matched pair gives 2.
        assertEquals(2, memory.matchedCount);
        assertFalse(card(grid, question).isEnabled());
        assertFalse(card(grid, answer).isEnabled());
        // After only one pair, the next button stays hidden.
        assertEquals(View.GONE, memory.binding.nextExam.getVisibility());
    }

    static TextView card(RecyclerView grid, int position) {
        // This returns null for a position that is not laid out, which the assertion turns into a
        // clear failure.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("card " + position + " is not laid out", holder);
        return holder.itemView.findViewById(R.id.image);
    }

    static String cardText(RecyclerView grid, int position) {
        return card(grid, position).getText().toString();
    }
}
