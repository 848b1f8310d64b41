/*
 * Drives the addition games under Robolectric: the learn screen's stored puzzles and sticker
 * rewards, the exam's typed answers, practice by drag and drop, and memory card matching. The
 * helpers do the following: build a learn screen at a stored stage and attempt count; pick a right
 * or wrong choice by comparing tags with the sum; type digits on the exam keypad; fake a drag with
 * a touch and then a drop; read a memory card's total. idle and num come from
 * AdditionQuizGamesTest. Progress is written through ProgressStore before an activity is built,
 * because the screens read it when created.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion;

import static com.daltatro.math.games.kids.learning.activities.Addtion.AdditionQuizGamesTest.idle;
import static com.daltatro.math.games.kids.learning.activities.Addtion.AdditionQuizGamesTest.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.ProgressStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdditionLearnTest {

    @Before
    public void setUp() {
        // Ten-minute clips: a looping one-second clip makes the shadow player flood the looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Stores the stage and attempt count first, then builds Addition so it starts from them.
     */
    static Addition learnAt(int stage, int attempts) {
        ProgressStore progress = new ProgressStore(RuntimeEnvironment.getApplication());
        progress.setAddStage(stage);
        // Each call adds one attempt: learnAt(1, 2) leaves 2, and a solve then makes 3.
        for (int i = 0; i < attempts; i++) progress.incrementAddStageAttempts();
        return Robolectric.buildActivity(Addition.class).setup().get();
    }

    static ImageView choice(Addition learn, boolean right) {
        // The operand tags hold digit strings. Their sum is the right answer: for tags "4" and
        // "4", the choice tagged "8" is right.
        int sum = Integer.parseInt(learn.numberOneView.getTag().toString()) + Integer.parseInt(learn.numberTwoView.getTag().toString());
        for (ImageView c : new ImageView[]{learn.choiceOne, learn.choiceTwo, learn.choiceThree}) {
            // The comparison equals right picks the first choice whose tag matches the sum when
            // right is true, and the first one that does not match when it is false.
            if (c.getTag().toString().equals(String.valueOf(sum)) == right) return c;
        }
        // Thrown when no choice fits, such as a wrong answer being asked for while all three tags
        // equal the sum.
        throw new AssertionError("no such choice");
    }

    @Test
    public void learnShowsTheStoredPuzzleAndASolveAdvancesWithASticker() {
        Addition learn = learnAt(1, 2);
        assertEquals("4", learn.numberOneView.getTag());
        assertEquals("4", learn.numberTwoView.getTag());
        assertEquals(R.drawable.four, shadowOf(learn.numberOneView.getDrawable()).getCreatedFromResId());

        choice(learn, false).performClick();
        // A wrong choice starts no new screen even after seven seconds, so the same puzzle stays.
        idle(7000);
        assertNull(shadowOf(learn).getNextStartedActivity());

        choice(learn, true).performClick();
        idle(6000);
        ProgressStore progress = new ProgressStore(learn);
        // A solve moves stage 1 to 2 and attempts from 2 to 3. The third attempt is where the test
        // expects sticker_1.
        assertEquals(2, progress.getAddStage());
        assertEquals(3, progress.getAddStageAttempts());
        // the third solve earns the first sticker; OK loads the next puzzle
        Dialog sticker = ShadowDialog.getLatestDialog();
        assertTrue(sticker.isShowing());
        assertEquals(R.drawable.sticker_1, shadowOf(((ImageView) sticker.findViewById(R.id.iv_sticker)).getDrawable()).getCreatedFromResId());
        sticker.findViewById(R.id.ok_button).performClick();
        // OK starts a fresh Addition, which loads the next stored puzzle.
        assertEquals(Addition.class.getName(), shadowOf(learn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eighthPuzzleIsSixPlusTwoAndTheLastStickerIsAnnounced() {
        // Stage 7 with 26 attempts: the solve makes 27, and the test expects sticker_9, the last
        // entry in stickerImages.
        Addition learn = learnAt(7, 26);
        assertEquals("6", learn.numberOneView.getTag());
        assertEquals("2", learn.numberTwoView.getTag());

        choice(learn, true).performClick();
        idle(6000);
        Dialog sticker = ShadowDialog.getLatestDialog();
        assertTrue(sticker.isShowing());
        assertEquals(R.drawable.sticker_9, shadowOf(((ImageView) sticker.findViewById(R.id.iv_sticker)).getDrawable()).getCreatedFromResId());
    }

    static void type(ExamAdditionActivity exam, String digits) {
        TextView[] keys = {exam.binding.zeroText, exam.binding.oneText, exam.binding.twoText, exam.binding.threeText, exam.binding.fourText,
                exam.binding.fiveText, exam.binding.sixText, exam.binding.sevenText, exam.binding.eightText, exam.binding.nineText};
        // c - '0' turns a digit character into a key index; for example, '7' maps to keys[7], the
        // sevenText key.
        for (char c : digits.toCharArray()) keys[c - '0'].performClick();
    }

    @Test
    public void examMarksEachTypedSumRightOrWrong() {
        ExamAdditionActivity exam = Robolectric.buildActivity(ExamAdditionActivity.class).setup().get();
        int first = num(exam.binding.digit1Q1) + num(exam.binding.digit2Q1);
        int second = num(exam.binding.digit1Q2) + num(exam.binding.digit2Q2);

        // A stray 5 is typed after the first sum and then erased: for a sum of 9, "95" becomes
        // "9".
        type(exam, first + "5");
        exam.binding.backspaceText.performClick();
        assertEquals(String.valueOf(first), exam.binding.answer1.getText().toString());
        exam.binding.tabText.performClick();
        // second + 1 is never the sum, so answer 2 must be marked wrong.
        type(exam, String.valueOf(second + 1));
        // Questions 3 to 12 get "0". verify stays hidden while any of the twelve is unanswered and
        // appears only after the twelfth.
        for (int i = 3; i <= 12; i++) {
            assertEquals(View.GONE, exam.binding.verify.getVisibility());
            exam.binding.tabText.performClick();
            type(exam, "0");
        }
        assertEquals(View.VISIBLE, exam.binding.verify.getVisibility());
        exam.binding.verify.performClick();
        assertEquals(ContextCompat.getColor(exam, R.color.green), exam.binding.answer1.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(exam, R.color.red), exam.binding.answer2.getCurrentTextColor());

        // Next exam clears the answers and hides verify again.
        exam.binding.nextExam.performClick();
        assertEquals("", exam.binding.answer1.getText().toString());
        assertEquals(View.GONE, exam.binding.verify.getVisibility());
        exam.binding.backBtn.performClick();
        assertTrue(exam.isFinishing());
    }

    static void drag(TextView tile, TextView target) {
        // A down event at (0, 0) starts the tile's drag. The drop is then sent straight to the
        // target instead of being delivered by a real drag.
        tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        target.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, false));
    }

    @Test
    public void practiceAcceptsEachSumOnItsOwnTargetOnlyThenDealsAgain() {
        AdditionPractice practice = Robolectric.buildActivity(AdditionPractice.class).setup().get();
        idle(10000); // all tiles have popped in
        TextView[] tiles = {practice.binding.tvAnsOne, practice.binding.tvAnsTwo, practice.binding.tvAnsThree, practice.binding.tvAnsFour};
        TextView[] targets = {practice.binding.ansOne, practice.binding.ansTwo, practice.binding.ansThree, practice.binding.ansFour};
        ImageView[] tags = {practice.binding.tagOne, practice.binding.tagTwo, practice.binding.tagThree, practice.binding.tagFour};
        // Target 0 shows the sum of the first question's two numbers.
        assertEquals(num(practice.binding.tvOne) + num(practice.binding.tvTwo), num(targets[0]));

        // Drops the first tile whose value differs from target 0. This must raise the toast and
        // leave the wrong-answer tag visible.
        for (TextView tile : tiles) {
            if (num(tile) != num(targets[0])) {
                drag(tile, targets[0]);
                assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, tags[0].getVisibility());
                break;
            }
        }
        // used stops one tile from being matched to two targets when tile values repeat.
        boolean[] used = new boolean[4];
        for (int t = 0; t < 4; t++) {
            for (int i = 0; i < 4; i++) {
                if (!used[i] && num(tiles[i]) == num(targets[t])) {
                    used[i] = true;
                    drag(tiles[i], targets[t]);
                    // a placed tile and a filled target take no second drop
                    drag(tiles[i], targets[t]);
                    break;
                }
            }
            assertEquals(View.GONE, tags[t].getVisibility());
            // correctDropCount runs 1, 2, 3 and then wraps to 0 on the fourth drop, as (t + 1) % 4
            // gives.
            assertEquals((t + 1) % 4, practice.correctDropCount);
        }
        // Two seconds after the last drop, a new AdditionPractice must have been started.
        idle(2000);
        assertEquals(AdditionPractice.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
    }

    static int value(String card) {
        // A card shows a plain number or "a + b"; for example, "3 + 4" gives 7 and "7" gives 7.
        if (!card.contains("+")) return Integer.parseInt(card);
        String[] parts = card.split(" \\+ ");
        return Integer.parseInt(parts[0]) + Integer.parseInt(parts[1]);
    }

    static TextView card(MemoryAdditionActivity memory, int position) {
        // Idling lets the list lay out first. findViewHolderForAdapterPosition returns null for a
        // position with no bound holder, and the next call would then throw.
        idle(50);
        return memory.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void memoryMatchesEqualTotalsAndHidesAMismatchAgain() {
        MemoryAdditionActivity memory = Robolectric.buildActivity(MemoryAdditionActivity.class).setup().get();
        int[] values = new int[12];
        // All faces are read during the preview, before the cards turn down.
        for (int i = 0; i < 12; i++) values[i] = value(card(memory, i).getText().toString());
        idle(6000); // the preview ends and the cards turn face down
        assertEquals("", card(memory, 0).getText().toString());

        // other is the first card whose total differs from card 0, giving a sure mismatch. The
        // loop assumes some card differs.
        int other = 1;
        while (values[other] == values[0]) other++;
        card(memory, 0).performClick();
        assertEquals(values[0], value(card(memory, 0).getText().toString()));
        card(memory, other).performClick();
        // After 200 ms a mismatched pair is face down again.
        idle(200);
        assertEquals("", card(memory, 0).getText().toString());

        boolean[] matched = new boolean[12];
        // Pairs each unmatched card with the next card of equal total and clicks the two in turn,
        // clearing the board.
        for (int i = 0; i < 12; i++) {
            if (matched[i]) continue;
            for (int j = i + 1; j < 12; j++) {
                if (!matched[j] && values[j] == values[i]) {
                    matched[i] = matched[j] = true;
                    card(memory, i).performClick();
                    card(memory, j).performClick();
                    break;
                }
            }
        }
        // A matched card reports the status "visible", and nextExam shows once every pair is
        // found.
        assertEquals("visible", memory.cards.get(0).getStatus());
        assertEquals(View.VISIBLE, memory.binding.nextExam.getVisibility());

        // a new range deals a fresh round: nothing counts as matched and the preview timer shows
        memory.binding.settingAlert.performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // Toggling the range checkbox and pressing OK must deal a fresh round.
        settings.findViewById(R.id.checkbox_max_min_alert).performClick();
        settings.findViewById(R.id.ok_min_max_alert).performClick();
        assertEquals(0, memory.matchedCount);
        assertEquals(View.GONE, memory.binding.nextExam.getVisibility());
        assertEquals(View.VISIBLE, memory.binding.timeOneMinute.getVisibility());
    }
}
