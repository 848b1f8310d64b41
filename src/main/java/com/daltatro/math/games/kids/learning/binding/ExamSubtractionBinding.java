/*
 * Wraps the view tree of the activity_exam_subtraction layout in one object of typed, final
 * references, so callers reach the ad banner, twelve answer fields, two digit fields per question,
 * a zero-to-nine keypad and several image buttons without repeated lookups. Callers either inflate
 * the layout through an inflate method, which then calls bind, or call bind directly on a tree
 * that already exists. bind looks up each required ID in a fixed order and stops at the first one
 * that is absent, throwing with that ID's resource name. Only when every lookup succeeds does it
 * call the private constructor.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Each instance belongs to exactly one view tree. Because the only constructor is private and is
 * called only from bind after every lookup has returned a non-null view, every public field of an
 * instance is non-null. A caller never has to null-check a field before using it. The class is
 * final and all fields are final, so the references cannot be swapped after binding. Binding the
 * same tree twice gives two objects pointing at the same views.
 */
public final class ExamSubtractionBinding {
    /**
     * Holds the very view object passed to bind, cast to RelativeLayout. It is not a child found
     * by ID, so it is the top of the bound hierarchy and the one view to attach or display.
     * Private and reached only through getRootView, so callers cannot mix it up with the public
     * child fields.
     */
    private final RelativeLayout rootView;

    /**
     * Found under the adView ID and cast to the AdView type from the Google Mobile Ads library. If
     * the view with that ID has any other type, the cast in bind throws ClassCastException instead
     * of reporting a missing view. bind checks this field first, so a layout without it fails
     * before any other view is examined.
     */
    public final AdView adView;
    /**
     * One of twelve answer text views, answer1 through answer12, found under IDs answer_1 through
     * answer_12. The fields and lookups follow lexicographic order of the IDs, so answer10,
     * answer11 and answer12 sit between answer1 and answer2. A maintainer indexing by number must
     * map each number to its field by name, not by position in the declaration list.
     */
    public final TextView answer1;
    public final TextView answer10;
    public final TextView answer11;
    public final TextView answer12;
    public final TextView answer2;
    public final TextView answer3;
    public final TextView answer4;
    public final TextView answer5;
    public final TextView answer6;
    public final TextView answer7;
    public final TextView answer8;
    public final TextView answer9;
    /**
     * Declared as ImageView and found under back_btn, so callers attach click handling or images
     * rather than text. A view of another type under that ID makes the cast in bind fail with
     * ClassCastException.
     */
    public final ImageView backBtn;
    /**
     * Typed ImageView even though its name ends in Text, and found under backspace_text. Code that
     * treats it as a TextView will not compile, because TextView methods such as setText are not
     * available on this field.
     */
    public final ImageView backspaceText;
    /**
     * First of twelve text views named digit1Q1 through digit1Q12, found under IDs digit1_Q_1
     * through digit1_Q_12. The number after Q in the name matches the number in the ID. As with
     * the answers, declaration order is lexicographic, so positions 10 to 12 come right after 1.
     */
    public final TextView digit1Q1;
    public final TextView digit1Q10;
    public final TextView digit1Q11;
    public final TextView digit1Q12;
    public final TextView digit1Q2;
    public final TextView digit1Q3;
    public final TextView digit1Q4;
    public final TextView digit1Q5;
    public final TextView digit1Q6;
    public final TextView digit1Q7;
    public final TextView digit1Q8;
    public final TextView digit1Q9;
    /**
     * Second group of twelve text views, digit2Q1 through digit2Q12, found under digit2_Q_1
     * through digit2_Q_12. The suffix numbering and the lexicographic ordering are the same as in
     * the digit1 group, so field digit2Q7 always corresponds to ID digit2_Q_7.
     */
    public final TextView digit2Q1;
    public final TextView digit2Q10;
    public final TextView digit2Q11;
    public final TextView digit2Q12;
    public final TextView digit2Q2;
    public final TextView digit2Q3;
    public final TextView digit2Q4;
    public final TextView digit2Q5;
    public final TextView digit2Q6;
    public final TextView digit2Q7;
    public final TextView digit2Q8;
    public final TextView digit2Q9;
    /**
     * Part of the keypad, the ten text views zeroText through nineText found under IDs such as
     * eight_text and zero_text. They are declared alphabetically by word, not numerically, so
     * eightText, fiveText and fourText come first and zeroText comes last. Code that builds an
     * array of keys must order them explicitly.
     */
    public final TextView eightText;
    public final TextView fiveText;
    public final TextView fourText;
    /**
     * ImageView found under next_exam. In bind its lookup comes straight after the root view is
     * cast to RelativeLayout, and it is checked for null like every other child.
     */
    public final ImageView nextExam;
    public final TextView nineText;
    public final TextView oneText;
    public final TextView sevenText;
    public final TextView sixText;
    /**
     * Typed ImageView despite the Text suffix, and found under tab_text. As with backspaceText,
     * only ImageView methods apply to it.
     */
    public final ImageView tabText;
    public final TextView threeText;
    public final TextView twoText;
    /**
     * ImageView found under the verify ID, the last image button that bind looks up before the
     * final keypad key.
     */
    public final ImageView verify;
    /**
     * Last field in declaration order and last lookup in bind, under zero_text. Reaching it means
     * every earlier required ID was found.
     */
    public final TextView zeroText;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views
     * here. The parameters follow the same lexicographic order as the lookups. Many share the
     * TextView type, so swapping two arguments would still compile but would wire one field to the
     * wrong view. Any new parameter must be added at the matching position in both this signature
     * and the call in bind.
     */
    private ExamSubtractionBinding(RelativeLayout rootView, AdView adView, TextView answer1,
                                   TextView answer10, TextView answer11, TextView answer12,
            TextView answer2, TextView answer3, TextView answer4,
            TextView answer5, TextView answer6, TextView answer7,
            TextView answer8, TextView answer9, ImageView backBtn,
            ImageView backspaceText, LinearLayout bottomLayout,
            TextView digit1Q1, TextView digit1Q10, TextView digit1Q11,
            TextView digit1Q12, TextView digit1Q2, TextView digit1Q3,
            TextView digit1Q4, TextView digit1Q5, TextView digit1Q6,
            TextView digit1Q7, TextView digit1Q8, TextView digit1Q9,
            TextView digit2Q1, TextView digit2Q10, TextView digit2Q11,
            TextView digit2Q12, TextView digit2Q2, TextView digit2Q3,
            TextView digit2Q4, TextView digit2Q5, TextView digit2Q6,
            TextView digit2Q7, TextView digit2Q8, TextView digit2Q9,
            TextView eightText, TextView examTime, TextView fiveText,
            TextView fourText, RelativeLayout rootLayout,
            ImageView nextExam, TextView nineText, TextView oneText,
            ScrollView scrollView, TextView sevenText, TextView sixText,
            ImageView tabText, TextView threeText, RelativeLayout topLayout,
            TextView twoText, ImageView verify, TextView zeroText) {
        // Receives the same object that bind was given, passed in as rootLayout. The other fields
        // receive views found beneath it.
        this.rootView = rootView;
        this.adView = adView;
        // Each parameter is copied straight to the field of the same name with no conversion or
        // check. The non-null guarantee therefore rests entirely on bind's checks before the call.
        this.answer1 = answer1;
        this.answer10 = answer10;
        this.answer11 = answer11;
        this.answer12 = answer12;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
        this.answer6 = answer6;
        this.answer7 = answer7;
        this.answer8 = answer8;
        this.answer9 = answer9;
        this.backBtn = backBtn;
        this.backspaceText = backspaceText;
        // The digit1 assignments run in the parameter order 1, 10, 11, 12, 2 and onward. Matching
        // names on both sides keep each field tied to its own argument regardless of that order.
        this.digit1Q1 = digit1Q1;
        this.digit1Q10 = digit1Q10;
        this.digit1Q11 = digit1Q11;
        this.digit1Q12 = digit1Q12;
        this.digit1Q2 = digit1Q2;
        this.digit1Q3 = digit1Q3;
        this.digit1Q4 = digit1Q4;
        this.digit1Q5 = digit1Q5;
        this.digit1Q6 = digit1Q6;
        this.digit1Q7 = digit1Q7;
        this.digit1Q8 = digit1Q8;
        this.digit1Q9 = digit1Q9;
        // The digit2 group is assigned the same way as the digit1 group. A mix-up between the two
        // groups would not be caught by the compiler, since both are TextView.
        this.digit2Q1 = digit2Q1;
        this.digit2Q10 = digit2Q10;
        this.digit2Q11 = digit2Q11;
        this.digit2Q12 = digit2Q12;
        this.digit2Q2 = digit2Q2;
        this.digit2Q3 = digit2Q3;
        this.digit2Q4 = digit2Q4;
        this.digit2Q5 = digit2Q5;
        this.digit2Q6 = digit2Q6;
        this.digit2Q7 = digit2Q7;
        this.digit2Q8 = digit2Q8;
        this.digit2Q9 = digit2Q9;
        this.eightText = eightText;
        this.fiveText = fiveText;
        this.fourText = fourText;
        // nextExam is an ImageView parameter placed between fourText and nineText in the argument
        // list. Its type differs from its neighbours, so a misplaced argument here would fail to
        // compile rather than bind silently.
        this.nextExam = nextExam;
        this.nineText = nineText;
        this.oneText = oneText;
        this.sevenText = sevenText;
        this.sixText = sixText;
        this.tabText = tabText;
        this.threeText = threeText;
        this.twoText = twoText;
        this.verify = verify;
        this.zeroText = zeroText;
    }

    /**
     * Returns the RelativeLayout passed to bind, typed as RelativeLayout rather than View, so
     * callers can use RelativeLayout methods on it without a cast.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Performs the whole lookup. The parameter must be non-null, since the first call on it is
     * findViewById. Each required ID is searched under view in lexicographic ID order, and each
     * result is cast to its expected type. A null result skips all the remaining nested blocks and
     * falls through to the throw at the end. Because the checks are nested, only the first absent
     * ID is ever reported, even when several are absent. A view of the wrong type throws
     * ClassCastException at its cast instead.
     */
    public static ExamSubtractionBinding bind(View view) {
        // Records which ID is being looked up. It is updated before every lookup, so when a lookup
        // returns null the value still names that ID when control reaches the error path.
        int id = R.id.adView;
        // findViewById searches view and its descendants and returns null when no view carries the
        // ID. The cast to AdView runs before the null check, but casting null is allowed in Java,
        // so a missing view reaches the check rather than throwing here.
        AdView adView = (AdView) view.findViewById(R.id.adView);
        // Each nested test continues only when its view exists. A null result leaves this
        // if-block, and since there is no else, control drops straight to the code after the
        // outermost block.
        if (adView != null) {
            // From here on, every lookup follows the same pattern: set id, call findViewById,
            // cast, then test for null. This keeps the error message pointing at the exact view
            // that was absent.
            id = R.id.answer_1;
            TextView answer1 = (TextView) view.findViewById(R.id.answer_1);
            if (answer1 != null) {
                id = R.id.answer_10;
                // answer_10 is looked up second, before answer_2, because the IDs are processed in
                // lexicographic order. If both answer_10 and answer_2 were absent, the error would
                // name answer_10.
                TextView answer10 = (TextView) view.findViewById(R.id.answer_10);
                if (answer10 != null) {
                    id = R.id.answer_11;
                    TextView answer11 = (TextView) view.findViewById(R.id.answer_11);
                    if (answer11 != null) {
                        id = R.id.answer_12;
                        TextView answer12 = (TextView) view.findViewById(R.id.answer_12);
                        if (answer12 != null) {
                            id = R.id.answer_2;
                            TextView answer2 = (TextView) view.findViewById(R.id.answer_2);
                            if (answer2 != null) {
                                id = R.id.answer_3;
                                TextView answer3 = (TextView) view.findViewById(R.id.answer_3);
                                if (answer3 != null) {
                                    id = R.id.answer_4;
                                    TextView answer4 = (TextView) view.findViewById(R.id.answer_4);
                                    if (answer4 != null) {
                                        id = R.id.answer_5;
                                        TextView answer5 = (TextView) view.findViewById(R.id.answer_5);
                                        if (answer5 != null) {
                                            id = R.id.answer_6;
                                            TextView answer6 = (TextView) view.findViewById(R.id.answer_6);
                                            if (answer6 != null) {
                                                id = R.id.answer_7;
                                                TextView answer7 = (TextView) view.findViewById(R.id.answer_7);
                                                if (answer7 != null) {
                                                    id = R.id.answer_8;
                                                    TextView answer8 = (TextView) view.findViewById(R.id.answer_8);
                                                    if (answer8 != null) {
                                                        id = R.id.answer_9;
                                                        TextView answer9 = (TextView) view.findViewById(R.id.answer_9);
                                                        if (answer9 != null) {
                                                            id = R.id.back_btn;
                                                            ImageView backBtn = (ImageView) view.findViewById(R.id.back_btn);
                                                            if (backBtn != null) {
                                                                id = R.id.backspace_text;
                                                                ImageView backspaceText = (ImageView) view.findViewById(R.id.backspace_text);
                                                                if (backspaceText != null) {
                                                                    // bottom_layout must be present and be a
                                                                    // LinearLayout for binding to succeed, even though
                                                                    // no public field is named for it. Removing it from
                                                                    // the layout makes bind throw with its name.
                                                                    id = R.id.bottom_layout;
                                                                    LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
                                                                    if (bottomLayout != null) {
                                                                        // The digit1 lookups start here in the order 1, 10,
                                                                        // 11, 12, 2 through 9. Which absent ID gets reported
                                                                        // follows that order.
                                                                        id = R.id.digit1_Q_1;
                                                                        TextView digit1Q1 = (TextView) view.findViewById(R.id.digit1_Q_1);
                                                                        if (digit1Q1 != null) {
                                                                            id = R.id.digit1_Q_10;
                                                                            TextView digit1Q10 = (TextView) view.findViewById(R.id.digit1_Q_10);
                                                                            if (digit1Q10 != null) {
                                                                                id = R.id.digit1_Q_11;
                                                                                TextView digit1Q11 = (TextView) view.findViewById(R.id.digit1_Q_11);
                                                                                if (digit1Q11 != null) {
                                                                                    id = R.id.digit1_Q_12;
                                                                                    TextView digit1Q12 = (TextView) view.findViewById(R.id.digit1_Q_12);
                                                                                    if (digit1Q12 != null) {
                                                                                        id = R.id.digit1_Q_2;
                                                                                        TextView digit1Q2 = (TextView) view.findViewById(R.id.digit1_Q_2);
                                                                                        if (digit1Q2 != null) {
                                                                                            id = R.id.digit1_Q_3;
                                                                                            TextView digit1Q3 = (TextView) view.findViewById(R.id.digit1_Q_3);
                                                                                            if (digit1Q3 != null) {
                                                                                                id = R.id.digit1_Q_4;
                                                                                                TextView digit1Q4 = (TextView) view.findViewById(R.id.digit1_Q_4);
                                                                                                if (digit1Q4 != null) {
                                                                                                    id = R.id.digit1_Q_5;
                                                                                                    TextView digit1Q5 = (TextView) view.findViewById(R.id.digit1_Q_5);
                                                                                                    if (digit1Q5 != null) {
                                                                                                        id = R.id.digit1_Q_6;
                                                                                                        TextView digit1Q6 = (TextView) view.findViewById(R.id.digit1_Q_6);
                                                                                                        if (digit1Q6 != null) {
                                                                                                            id = R.id.digit1_Q_7;
                                                                                                            TextView digit1Q7 = (TextView) view.findViewById(R.id.digit1_Q_7);
                                                                                                            if (digit1Q7 != null) {
                                                                                                                id = R.id.digit1_Q_8;
                                                                                                                TextView digit1Q8 = (TextView) view.findViewById(R.id.digit1_Q_8);
                                                                                                                if (digit1Q8 != null) {
                                                                                                                    id = R.id.digit1_Q_9;
                                                                                                                    TextView digit1Q9 = (TextView) view.findViewById(R.id.digit1_Q_9);
                                                                                                                    if (digit1Q9 != null) {
                                                                                                                        // The digit2 lookups run after all twelve digit1
                                                                                                                        // lookups, so any digit1 ID that is absent is
                                                                                                                        // reported before any digit2 ID.
                                                                                                                        id = R.id.digit2_Q_1;
                                                                                                                        TextView digit2Q1 = (TextView) view.findViewById(R.id.digit2_Q_1);
                                                                                                                        if (digit2Q1 != null) {
                                                                                                                            id = R.id.digit2_Q_10;
                                                                                                                            TextView digit2Q10 = (TextView) view.findViewById(R.id.digit2_Q_10);
                                                                                                                            if (digit2Q10 != null) {
                                                                                                                                id = R.id.digit2_Q_11;
                                                                                                                                TextView digit2Q11 = (TextView) view.findViewById(R.id.digit2_Q_11);
                                                                                                                                if (digit2Q11 != null) {
                                                                                                                                    id = R.id.digit2_Q_12;
                                                                                                                                    TextView digit2Q12 = (TextView) view.findViewById(R.id.digit2_Q_12);
                                                                                                                                    if (digit2Q12 != null) {
                                                                                                                                        id = R.id.digit2_Q_2;
                                                                                                                                        TextView digit2Q2 = (TextView) view.findViewById(R.id.digit2_Q_2);
                                                                                                                                        if (digit2Q2 != null) {
                                                                                                                                            id = R.id.digit2_Q_3;
                                                                                                                                            TextView digit2Q3 = (TextView) view.findViewById(R.id.digit2_Q_3);
                                                                                                                                            if (digit2Q3 != null) {
                                                                                                                                                id = R.id.digit2_Q_4;
                                                                                                                                                TextView digit2Q4 = (TextView) view.findViewById(R.id.digit2_Q_4);
                                                                                                                                                if (digit2Q4 != null) {
                                                                                                                                                    id = R.id.digit2_Q_5;
                                                                                                                                                    TextView digit2Q5 = (TextView) view.findViewById(R.id.digit2_Q_5);
                                                                                                                                                    if (digit2Q5 != null) {
                                                                                                                                                        id = R.id.digit2_Q_6;
                                                                                                                                                        TextView digit2Q6 = (TextView) view.findViewById(R.id.digit2_Q_6);
                                                                                                                                                        if (digit2Q6 != null) {
                                                                                                                                                            id = R.id.digit2_Q_7;
                                                                                                                                                            TextView digit2Q7 = (TextView) view.findViewById(R.id.digit2_Q_7);
                                                                                                                                                            if (digit2Q7 != null) {
                                                                                                                                                                id = R.id.digit2_Q_8;
                                                                                                                                                                TextView digit2Q8 = (TextView) view.findViewById(R.id.digit2_Q_8);
                                                                                                                                                                if (digit2Q8 != null) {
                                                                                                                                                                    id = R.id.digit2_Q_9;
                                                                                                                                                                    TextView digit2Q9 = (TextView) view.findViewById(R.id.digit2_Q_9);
                                                                                                                                                                    if (digit2Q9 != null) {
                                                                                                                                                                        // The keypad keys are looked up in alphabetical
                                                                                                                                                                        // order of their IDs, interleaved with exam_time and
                                                                                                                                                                        // other IDs that sort between them.
                                                                                                                                                                        id = R.id.eight_text;
                                                                                                                                                                        TextView eightText = (TextView) view.findViewById(R.id.eight_text);
                                                                                                                                                                        if (eightText != null) {
                                                                                                                                                                            id = R.id.exam_time;
                                                                                                                                                                            // exam_time must exist as a TextView for binding to
                                                                                                                                                                            // succeed. It sorts between eight_text and
                                                                                                                                                                            // five_text, so it is checked there.
                                                                                                                                                                            TextView examTime = (TextView) view.findViewById(R.id.exam_time);
                                                                                                                                                                            if (examTime != null) {
                                                                                                                                                                                id = R.id.five_text;
                                                                                                                                                                                TextView fiveText = (TextView) view.findViewById(R.id.five_text);
                                                                                                                                                                                if (fiveText != null) {
                                                                                                                                                                                    id = R.id.four_text;
                                                                                                                                                                                    TextView fourText = (TextView) view.findViewById(R.id.four_text);
                                                                                                                                                                                    if (fourText != null) {
                                                                                                                                                                                        // Unconditional cast of the argument itself, not a
                                                                                                                                                                                        // lookup, so id is not changed here. The view given
                                                                                                                                                                                        // to bind must be a RelativeLayout, or this line
                                                                                                                                                                                        // throws ClassCastException. The cast is placed
                                                                                                                                                                                        // where the root's ID would fall in the alphabetical
                                                                                                                                                                                        // sequence, after four_text and before next_exam.
                                                                                                                                                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                                                                                                                                                        id = R.id.next_exam;
                                                                                                                                                                                        ImageView nextExam = (ImageView) view.findViewById(R.id.next_exam);
                                                                                                                                                                                        if (nextExam != null) {
                                                                                                                                                                                            id = R.id.nine_text;
                                                                                                                                                                                            TextView nineText = (TextView) view.findViewById(R.id.nine_text);
                                                                                                                                                                                            if (nineText != null) {
                                                                                                                                                                                                id = R.id.one_text;
                                                                                                                                                                                                TextView oneText = (TextView) view.findViewById(R.id.one_text);
                                                                                                                                                                                                if (oneText != null) {
                                                                                                                                                                                                    id = R.id.scrollView;
                                                                                                                                                                                                    // This ID is spelled scrollView, in camel case,
                                                                                                                                                                                                    // unlike the underscore style of the other IDs.
                                                                                                                                                                                                    // Looking it up under any other spelling would fail.
                                                                                                                                                                                                    ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
                                                                                                                                                                                                    if (scrollView != null) {
                                                                                                                                                                                                        id = R.id.seven_text;
                                                                                                                                                                                                        TextView sevenText = (TextView) view.findViewById(R.id.seven_text);
                                                                                                                                                                                                        if (sevenText != null) {
                                                                                                                                                                                                            id = R.id.six_text;
                                                                                                                                                                                                            TextView sixText = (TextView) view.findViewById(R.id.six_text);
                                                                                                                                                                                                            if (sixText != null) {
                                                                                                                                                                                                                id = R.id.tab_text;
                                                                                                                                                                                                                ImageView tabText = (ImageView) view.findViewById(R.id.tab_text);
                                                                                                                                                                                                                if (tabText != null) {
                                                                                                                                                                                                                    id = R.id.three_text;
                                                                                                                                                                                                                    TextView threeText = (TextView) view.findViewById(R.id.three_text);
                                                                                                                                                                                                                    if (threeText != null) {
                                                                                                                                                                                                                        id = R.id.top_layout;
                                                                                                                                                                                                                        // top_layout must be present and be a
                                                                                                                                                                                                                        // RelativeLayout. An absent one is reported by its
                                                                                                                                                                                                                        // resource name, the same as for any other ID.
                                                                                                                                                                                                                        RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
                                                                                                                                                                                                                        if (topLayout != null) {
                                                                                                                                                                                                                            id = R.id.two_text;
                                                                                                                                                                                                                            TextView twoText = (TextView) view.findViewById(R.id.two_text);
                                                                                                                                                                                                                            if (twoText != null) {
                                                                                                                                                                                                                                id = R.id.verify;
                                                                                                                                                                                                                                ImageView verify = (ImageView) view.findViewById(R.id.verify);
                                                                                                                                                                                                                                if (verify != null) {
                                                                                                                                                                                                                                    id = R.id.zero_text;
                                                                                                                                                                                                                                    // Last required lookup. Reaching the constructor
                                                                                                                                                                                                                                    // call below means all lookups returned non-null
                                                                                                                                                                                                                                    // views.
                                                                                                                                                                                                                                    TextView zeroText = (TextView) view.findViewById(R.id.zero_text);
                                                                                                                                                                                                                                    if (zeroText != null) {
                                                                                                                                                                                                                                        // Passes rootLayout twice: first as the root view,
                                                                                                                                                                                                                                        // and again in its alphabetical slot after fourText.
                                                                                                                                                                                                                                        // Both refer to the same object as the argument of
                                                                                                                                                                                                                                        // bind. The argument order must match the
                                                                                                                                                                                                                                        // constructor's parameter order exactly.
                                                                                                                                                                                                                                        return new ExamSubtractionBinding(rootLayout, adView, answer1,
                                                                                                                                                                                                                                                answer10, answer11, answer12,
                                                                                                                                                                                                                                                answer2, answer3, answer4,
                                                                                                                                                                                                                                                answer5, answer6, answer7,
                                                                                                                                                                                                                                                answer8, answer9, backBtn,
                                                                                                                                                                                                                                                backspaceText, bottomLayout,
                                                                                                                                                                                                                                                digit1Q1, digit1Q10, digit1Q11,
                                                                                                                                                                                                                                                digit1Q12, digit1Q2, digit1Q3,
                                                                                                                                                                                                                                                digit1Q4, digit1Q5, digit1Q6,
                                                                                                                                                                                                                                                digit1Q7, digit1Q8, digit1Q9,
                                                                                                                                                                                                                                                digit2Q1, digit2Q10, digit2Q11,
                                                                                                                                                                                                                                                digit2Q12, digit2Q2, digit2Q3,
                                                                                                                                                                                                                                                digit2Q4, digit2Q5, digit2Q6,
                                                                                                                                                                                                                                                digit2Q7, digit2Q8, digit2Q9,
                                                                                                                                                                                                                                                eightText, examTime, fiveText,
                                                                                                                                                                                                                                                fourText, rootLayout, nextExam,
                                                                                                                                                                                                                                                nineText, oneText, scrollView,
                                                                                                                                                                                                                                                sevenText, sixText, tabText,
                                                                                                                                                                                                                                                threeText, topLayout, twoText,
                                                                                                                                                                                                                                                verify, zeroText);
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the successful path returns from
        // inside the innermost block. The id variable then holds that lookup's ID. For example, if
        // answer_3 is absent, id equals R.id.answer_3 and getResourceName yields its full name
        // including the entry answer_3.
        String missingId = view.getResources().getResourceName(id);
        // Reports the failure as an unchecked NullPointerException rather than returning null, so
        // callers never receive a half-filled binding. The message joins a fixed prefix with the
        // resource name, for example a name ending in id/answer_3.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching it. With a null parent, LayoutInflater cannot
     * build layout parameters from a parent, so layout_ attributes on the layout's root element
     * are not applied until the returned root view is added somewhere.
     */
    public static ExamSubtractionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
     * non-null, since addView is called on it. When it is false, parent may be null and serves
     * only as context for layout parameters.
     */
    public static ExamSubtractionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot set to false, so inflate returns the layout's own root
        // and not parent. That return value is what bind needs, since bind casts its argument to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_exam_subtraction, parent, false);
        // Attaching is done separately after inflation, so the root view is the one returned and
        // bound, whatever the value of attachToParent.
        if (attachToParent) {
            // addView places root as the last child of parent.
            parent.addView(root);
        }
        // Binding runs after any attachment. If the layout lacks a required view, bind throws
        // here, and when attachToParent was true the inflated tree is already inside parent at
        // that point.
        return bind(root);
    }
}
