/*
 * Wraps the views of the activity_multiply_exam layout so callers get typed, non-null references
 * instead of repeated findViewById calls. A caller either hands a LayoutInflater to inflate, which
 * builds the view tree and passes its root to bind, or passes an already inflated root to bind
 * directly. bind looks up every required id under that root in a fixed order and stops at the
 * first absent one, throwing with that id's resource name, so a returned binding has all of its
 * fields set. After construction the binding holds only final references and keeps no other state.
 * getRoot hands back the tree's root for display or attachment.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; each public field is
 * final and set once from the view found under its matching id.
 */
public final class ExamBinding {
    /**
     * Root of the bound tree, the same object bind received, typed as RelativeLayout because bind
     * casts it; callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Ad view found under the adView id; it is the first id bind checks, so a layout lacking it is
     * reported before any other missing view.
     */
    @NonNull
    public final AdView adView;

    /**
     * answer1 to answer12 hold the twelve text views with ids answer_1 to answer_12; they are
     * declared in text order (1, 10, 11, 12, 2, ...), which is also the order bind looks them up.
     */
    @NonNull
    public final TextView answer1;

    @NonNull
    public final TextView answer10;

    @NonNull
    public final TextView answer11;

    @NonNull
    public final TextView answer12;

    @NonNull
    public final TextView answer2;

    @NonNull
    public final TextView answer3;

    @NonNull
    public final TextView answer4;

    @NonNull
    public final TextView answer5;

    @NonNull
    public final TextView answer6;

    @NonNull
    public final TextView answer7;

    @NonNull
    public final TextView answer8;

    @NonNull
    public final TextView answer9;

    /**
     * Found under back_btn and cast to ImageView by bind, so the layout must declare an ImageView
     * or a subclass under that id.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Found under backspace_text; despite the Text in its name the view is cast to ImageView, so
     * declaring a TextView there in the layout makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView backspaceText;

    /**
     * digit1Q1View to digit1Q12View come from ids digit1_Q_1 to digit1_Q_12, one per index n from
     * 1 to 12; together with digit2QnView they give two text views for each index.
     */
    @NonNull
    public final TextView digit1Q10View;

    @NonNull
    public final TextView digit1Q11View;

    @NonNull
    public final TextView digit1Q12View;

    @NonNull
    public final TextView digit1Q1View;

    @NonNull
    public final TextView digit1Q2View;

    @NonNull
    public final TextView digit1Q3View;

    @NonNull
    public final TextView digit1Q4View;

    @NonNull
    public final TextView digit1Q5View;

    @NonNull
    public final TextView digit1Q6View;

    @NonNull
    public final TextView digit1Q7View;

    @NonNull
    public final TextView digit1Q8View;

    @NonNull
    public final TextView digit1Q9View;

    /**
     * digit2QnView, from digit2_Q_n, is the partner of digit1QnView for the same n; all digit1 ids
     * are checked before any digit2 id, so a layout missing one of each reports the digit1 id.
     */
    @NonNull
    public final TextView digit2Q10View;

    @NonNull
    public final TextView digit2Q11View;

    @NonNull
    public final TextView digit2Q12View;

    @NonNull
    public final TextView digit2Q1View;

    @NonNull
    public final TextView digit2Q2View;

    @NonNull
    public final TextView digit2Q3View;

    @NonNull
    public final TextView digit2Q4View;

    @NonNull
    public final TextView digit2Q5View;

    @NonNull
    public final TextView digit2Q6View;

    @NonNull
    public final TextView digit2Q7View;

    @NonNull
    public final TextView digit2Q8View;

    @NonNull
    public final TextView digit2Q9View;

    /**
     * Ten text views from zero_text to nine_text, one field per id; they are declared
     * alphabetically, so their order here does not follow the numbers.
     */
    @NonNull
    public final TextView eightText;

    @NonNull
    public final TextView fiveText;

    @NonNull
    public final TextView fourText;

    /**
     * Found under next_exam and cast to ImageView.
     */
    @NonNull
    public final ImageView nextExam;

    @NonNull
    public final TextView nineText;

    @NonNull
    public final TextView oneText;

    @NonNull
    public final TextView sevenText;

    @NonNull
    public final TextView sixText;

    /**
     * Filled from the view with id tab_text, not from an id named reset, so searching the layout
     * for reset will not find it.
     */
    @NonNull
    public final ImageView resetButton;

    @NonNull
    public final TextView threeText;

    @NonNull
    public final TextView twoText;

    /**
     * Filled from the view with id verify, so the layout id and this field name differ.
     */
    @NonNull
    public final ImageView checkButton;

    @NonNull
    public final TextView zeroText;

    /**
     * Receives every view bind found, in the exact order bind lists them; parameters are matched
     * by position and most share the type TextView, so swapping two arguments in the call at the
     * end of bind still compiles yet wires the wrong view to a field.
     */
    private ExamBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull TextView answer1View, @NonNull TextView answer10View,
            @NonNull TextView answer11View, @NonNull TextView answer12View,
            @NonNull TextView answer2View, @NonNull TextView answer3View,
            @NonNull TextView answer4View, @NonNull TextView answer5View,
            @NonNull TextView answer6View, @NonNull TextView answer7View,
            @NonNull TextView answer8View, @NonNull TextView answer9View,
            @NonNull ImageView backButton, @NonNull ImageView backspaceText,
            @NonNull LinearLayout bottomLayout, @NonNull TextView digit1Q1View,
            @NonNull TextView digit1Q10View, @NonNull TextView digit1Q11View,
            @NonNull TextView digit1Q12View, @NonNull TextView digit1Q2View,
            @NonNull TextView digit1Q3View, @NonNull TextView digit1Q4View,
            @NonNull TextView digit1Q5View, @NonNull TextView digit1Q6View,
            @NonNull TextView digit1Q7View, @NonNull TextView digit1Q8View,
            @NonNull TextView digit1Q9View, @NonNull TextView digit2Q1View,
            @NonNull TextView digit2Q10View, @NonNull TextView digit2Q11View,
            @NonNull TextView digit2Q12View, @NonNull TextView digit2Q2View,
            @NonNull TextView digit2Q3View, @NonNull TextView digit2Q4View,
            @NonNull TextView digit2Q5View, @NonNull TextView digit2Q6View,
            @NonNull TextView digit2Q7View, @NonNull TextView digit2Q8View,
            @NonNull TextView digit2Q9View, @NonNull TextView eightText,
            @NonNull TextView examTime, @NonNull TextView fiveText, @NonNull TextView fourText,
            @NonNull RelativeLayout rootLayout, @NonNull ImageView nextExam,
            @NonNull TextView nineText, @NonNull TextView oneText, @NonNull ScrollView scrollView,
            @NonNull TextView sevenText, @NonNull TextView sixText, @NonNull ImageView tabText,
            @NonNull TextView threeText, @NonNull RelativeLayout topLayout,
            @NonNull TextView twoText, @NonNull ImageView verifyButton, @NonNull TextView zeroText) {
        // Each assignment copies one argument into its final field; for the answer views the View
        // suffix is dropped, so answer5View becomes answer5.
        this.rootView = rootView;
        this.adView = adView;
        this.answer1 = answer1View;
        this.answer10 = answer10View;
        this.answer11 = answer11View;
        this.answer12 = answer12View;
        this.answer2 = answer2View;
        this.answer3 = answer3View;
        this.answer4 = answer4View;
        this.answer5 = answer5View;
        this.answer6 = answer6View;
        this.answer7 = answer7View;
        this.answer8 = answer8View;
        this.answer9 = answer9View;
        this.backButton = backButton;
        this.backspaceText = backspaceText;
        this.digit1Q1View = digit1Q1View;
        this.digit1Q10View = digit1Q10View;
        this.digit1Q11View = digit1Q11View;
        this.digit1Q12View = digit1Q12View;
        this.digit1Q2View = digit1Q2View;
        this.digit1Q3View = digit1Q3View;
        this.digit1Q4View = digit1Q4View;
        this.digit1Q5View = digit1Q5View;
        this.digit1Q6View = digit1Q6View;
        this.digit1Q7View = digit1Q7View;
        this.digit1Q8View = digit1Q8View;
        this.digit1Q9View = digit1Q9View;
        this.digit2Q1View = digit2Q1View;
        this.digit2Q10View = digit2Q10View;
        this.digit2Q11View = digit2Q11View;
        this.digit2Q12View = digit2Q12View;
        this.digit2Q2View = digit2Q2View;
        this.digit2Q3View = digit2Q3View;
        this.digit2Q4View = digit2Q4View;
        this.digit2Q5View = digit2Q5View;
        this.digit2Q6View = digit2Q6View;
        this.digit2Q7View = digit2Q7View;
        this.digit2Q8View = digit2Q8View;
        this.digit2Q9View = digit2Q9View;
        this.eightText = eightText;
        this.fiveText = fiveText;
        this.fourText = fourText;
        this.nextExam = nextExam;
        this.nineText = nineText;
        this.oneText = oneText;
        this.sevenText = sevenText;
        this.sixText = sixText;
        // The tab_text view becomes resetButton; this and checkButton below are the only places
        // where a field name and its argument name differ beyond the View suffix.
        this.resetButton = tabText;
        this.threeText = threeText;
        this.twoText = twoText;
        // verifyButton, found under the verify id, becomes checkButton.
        this.checkButton = verifyButton;
        this.zeroText = zeroText;
    }

    /**
     * Returns the same root object that was passed to bind; when inflate ran with attachToParent
     * true it is already a child of that parent.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout
     * parameters from a parent until something adds it to one.
     */
    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the layout, optionally attaches it, then binds; parent may be null only when
     * attachToParent is false, because with true it is dereferenced to add the root.
     */
    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to create the root's layout
        // parameters without adding it; attaching explicitly below keeps the returned view the
        // layout's own root rather than parent, which inflating with true would return.
        View root = inflater.inflate(R.layout.activity_multiply_exam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so when a required id is missing the throw happens
        // while the root is already added to parent.
        return bind(root);
    }

    /**
     * Works on a root inflated anywhere; it never inflates or attaches, only looks up ids under
     * rootView and checks each one before moving to the next.
     */
    @NonNull
    public static ExamBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found; id then holds its id.
        int id;
        // A labeled block stands in for one throw per view: each failed lookup jumps to the single
        // throw after the block, and only the return inside it avoids that throw. For example, if
        // answer_3 is absent, id holds R.id.answer_3 when the break runs, and every id checked
        // before it was found.
        missingId: {
            id = R.id.adView;
            // findViewById searches rootView and its descendants and returns null when no view
            // carries the id; a view that exists with an incompatible type throws
            // ClassCastException at the cast instead of reaching the null check.
            AdView adView = (AdView) rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.answer_1;
            TextView answer1View = (TextView) rootView.findViewById(id);
            if (answer1View == null) {
                break missingId;
            }

            id = R.id.answer_10;
            TextView answer10View = (TextView) rootView.findViewById(id);
            if (answer10View == null) {
                break missingId;
            }

            id = R.id.answer_11;
            TextView answer11View = (TextView) rootView.findViewById(id);
            if (answer11View == null) {
                break missingId;
            }

            id = R.id.answer_12;
            TextView answer12View = (TextView) rootView.findViewById(id);
            if (answer12View == null) {
                break missingId;
            }

            id = R.id.answer_2;
            TextView answer2View = (TextView) rootView.findViewById(id);
            if (answer2View == null) {
                break missingId;
            }

            id = R.id.answer_3;
            TextView answer3View = (TextView) rootView.findViewById(id);
            if (answer3View == null) {
                break missingId;
            }

            id = R.id.answer_4;
            TextView answer4View = (TextView) rootView.findViewById(id);
            if (answer4View == null) {
                break missingId;
            }

            id = R.id.answer_5;
            TextView answer5View = (TextView) rootView.findViewById(id);
            if (answer5View == null) {
                break missingId;
            }

            id = R.id.answer_6;
            TextView answer6View = (TextView) rootView.findViewById(id);
            if (answer6View == null) {
                break missingId;
            }

            id = R.id.answer_7;
            TextView answer7View = (TextView) rootView.findViewById(id);
            if (answer7View == null) {
                break missingId;
            }

            id = R.id.answer_8;
            TextView answer8View = (TextView) rootView.findViewById(id);
            if (answer8View == null) {
                break missingId;
            }

            id = R.id.answer_9;
            TextView answer9View = (TextView) rootView.findViewById(id);
            if (answer9View == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.backspace_text;
            ImageView backspaceText = (ImageView) rootView.findViewById(id);
            if (backspaceText == null) {
                break missingId;
            }

            // bottom_layout must be present and a LinearLayout for bind to succeed.
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.digit1_Q_1;
            TextView digit1Q1View = (TextView) rootView.findViewById(id);
            if (digit1Q1View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_10;
            TextView digit1Q10View = (TextView) rootView.findViewById(id);
            if (digit1Q10View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_11;
            TextView digit1Q11View = (TextView) rootView.findViewById(id);
            if (digit1Q11View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_12;
            TextView digit1Q12View = (TextView) rootView.findViewById(id);
            if (digit1Q12View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_2;
            TextView digit1Q2View = (TextView) rootView.findViewById(id);
            if (digit1Q2View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_3;
            TextView digit1Q3View = (TextView) rootView.findViewById(id);
            if (digit1Q3View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_4;
            TextView digit1Q4View = (TextView) rootView.findViewById(id);
            if (digit1Q4View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_5;
            TextView digit1Q5View = (TextView) rootView.findViewById(id);
            if (digit1Q5View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_6;
            TextView digit1Q6View = (TextView) rootView.findViewById(id);
            if (digit1Q6View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_7;
            TextView digit1Q7View = (TextView) rootView.findViewById(id);
            if (digit1Q7View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_8;
            TextView digit1Q8View = (TextView) rootView.findViewById(id);
            if (digit1Q8View == null) {
                break missingId;
            }

            id = R.id.digit1_Q_9;
            TextView digit1Q9View = (TextView) rootView.findViewById(id);
            if (digit1Q9View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_1;
            TextView digit2Q1View = (TextView) rootView.findViewById(id);
            if (digit2Q1View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_10;
            TextView digit2Q10View = (TextView) rootView.findViewById(id);
            if (digit2Q10View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_11;
            TextView digit2Q11View = (TextView) rootView.findViewById(id);
            if (digit2Q11View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_12;
            TextView digit2Q12View = (TextView) rootView.findViewById(id);
            if (digit2Q12View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_2;
            TextView digit2Q2View = (TextView) rootView.findViewById(id);
            if (digit2Q2View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_3;
            TextView digit2Q3View = (TextView) rootView.findViewById(id);
            if (digit2Q3View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_4;
            TextView digit2Q4View = (TextView) rootView.findViewById(id);
            if (digit2Q4View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_5;
            TextView digit2Q5View = (TextView) rootView.findViewById(id);
            if (digit2Q5View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_6;
            TextView digit2Q6View = (TextView) rootView.findViewById(id);
            if (digit2Q6View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_7;
            TextView digit2Q7View = (TextView) rootView.findViewById(id);
            if (digit2Q7View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_8;
            TextView digit2Q8View = (TextView) rootView.findViewById(id);
            if (digit2Q8View == null) {
                break missingId;
            }

            id = R.id.digit2_Q_9;
            TextView digit2Q9View = (TextView) rootView.findViewById(id);
            if (digit2Q9View == null) {
                break missingId;
            }

            id = R.id.eight_text;
            TextView eightText = (TextView) rootView.findViewById(id);
            if (eightText == null) {
                break missingId;
            }

            // exam_time is checked like every other id, so a layout without it cannot be bound.
            id = R.id.exam_time;
            TextView examTime = (TextView) rootView.findViewById(id);
            if (examTime == null) {
                break missingId;
            }

            id = R.id.five_text;
            TextView fiveText = (TextView) rootView.findViewById(id);
            if (fiveText == null) {
                break missingId;
            }

            id = R.id.four_text;
            TextView fourText = (TextView) rootView.findViewById(id);
            if (fourText == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a root that is not a
            // RelativeLayout throws ClassCastException here, after the earlier lookups succeeded
            // and before the later ones run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.next_exam;
            ImageView nextExam = (ImageView) rootView.findViewById(id);
            if (nextExam == null) {
                break missingId;
            }

            id = R.id.nine_text;
            TextView nineText = (TextView) rootView.findViewById(id);
            if (nineText == null) {
                break missingId;
            }

            id = R.id.one_text;
            TextView oneText = (TextView) rootView.findViewById(id);
            if (oneText == null) {
                break missingId;
            }

            // scrollView must be present and a ScrollView.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seven_text;
            TextView sevenText = (TextView) rootView.findViewById(id);
            if (sevenText == null) {
                break missingId;
            }

            id = R.id.six_text;
            TextView sixText = (TextView) rootView.findViewById(id);
            if (sixText == null) {
                break missingId;
            }

            // tab_text is cast to ImageView; it is the view later stored as resetButton.
            id = R.id.tab_text;
            ImageView tabText = (ImageView) rootView.findViewById(id);
            if (tabText == null) {
                break missingId;
            }

            id = R.id.three_text;
            TextView threeText = (TextView) rootView.findViewById(id);
            if (threeText == null) {
                break missingId;
            }

            // top_layout must be present and a RelativeLayout.
            id = R.id.top_layout;
            RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.two_text;
            TextView twoText = (TextView) rootView.findViewById(id);
            if (twoText == null) {
                break missingId;
            }

            // verify is cast to ImageView and later stored as checkButton.
            id = R.id.verify;
            ImageView verifyButton = (ImageView) rootView.findViewById(id);
            if (verifyButton == null) {
                break missingId;
            }

            // zero_text is the last check, so getting past it means every required id was found.
            id = R.id.zero_text;
            TextView zeroText = (TextView) rootView.findViewById(id);
            if (zeroText == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so every argument is non-null; the
            // root is cast again to match the constructor's RelativeLayout parameter.
            return new ExamBinding((RelativeLayout) rootView, adView, answer1View, answer10View,
                    answer11View, answer12View, answer2View, answer3View, answer4View, answer5View,
                    answer6View, answer7View, answer8View, answer9View, backButton, backspaceText,
                    bottomLayout, digit1Q1View, digit1Q10View, digit1Q11View, digit1Q12View,
                    digit1Q2View, digit1Q3View, digit1Q4View, digit1Q5View, digit1Q6View,
                    digit1Q7View, digit1Q8View, digit1Q9View, digit2Q1View, digit2Q10View,
                    digit2Q11View, digit2Q12View, digit2Q2View, digit2Q3View, digit2Q4View,
                    digit2Q5View, digit2Q6View, digit2Q7View, digit2Q8View, digit2Q9View, eightText,
                    examTime, fiveText, fourText, rootLayout, nextExam, nineText, oneText,
                    scrollView, sevenText, sixText, tabText, threeText, topLayout, twoText,
                    verifyButton, zeroText);
        }
        // Turns the numeric id into its full resource name, in the form package:id/entry, so the
        // message names the layout id, for example one ending in id/answer_3, instead of a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
