/*
 * Binds the activity_quiz_addition layout to typed fields. These cover two digit texts, an answer
 * text, four option texts, score counters, back and settings images, and an ad banner. inflate
 * builds the tree and bind looks up fifteen ids in a fixed order under the RelativeLayout root.
 * The first absent id stops binding with a NullPointerException naming it. The private constructor
 * runs only after every lookup succeeds, so each public field is non-null from then on.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class QuizAdditionBinding {
    private final RelativeLayout rootView;

    public final AdView adView;

    /**
     * Found by R.id.answer.
     */
    public final TextView answer;

    public final ImageView backBtn;

    /**
     * Found by R.id.digit_1; digit2 uses R.id.digit_2.
     */
    public final TextView digit1;

    public final TextView digit2;

    /**
     * Found by R.id.false_score; trueScore below uses R.id.true_score.
     */
    public final TextView falseScore;

    /**
     * option1 to option4 map to R.id.option_1 to R.id.option_4 in the same order, which code
     * relying on option positions depends on.
     */
    public final TextView option1;

    public final TextView option2;

    public final TextView option3;

    public final TextView option4;

    /**
     * Found by R.id.score, a view distinct from the true and false counters.
     */
    public final TextView score;

    public final ImageView settingAlert;

    public final TextView trueScore;

    /**
     * Private; it receives every value bind gathers, with realRoot being the same object as
     * rootView.
     */
    private QuizAdditionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
            @NonNull TextView digit2, @NonNull TextView falseScore,
            @NonNull GridLayout gridBottom, @NonNull RelativeLayout realRoot,
            @NonNull TextView option1, @NonNull TextView option2, @NonNull TextView option3,
            @NonNull TextView option4, @NonNull TextView score, @NonNull ImageView settingAlert,
            @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
            @NonNull TextView trueScore) {
        this.rootView = rootView;
        this.adView = adView;
        this.answer = answer;
        this.backBtn = backBtn;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.falseScore = falseScore;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.score = score;
        this.settingAlert = settingAlert;
        this.trueScore = trueScore;
    }

    /**
     * Returns the RelativeLayout that bind received.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Binds a freshly inflated, unattached tree.
     */
    @NonNull
    public static QuizAdditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuizAdditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's root, not the parent;
        // parent, if non-null, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_quiz_addition, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain all fifteen ids, and must itself be a RelativeLayout.
     */
    @NonNull
    public static QuizAdditionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so a break carries the id of the first view not found. For
        // example, if option_3 is absent, nine lookups succeed before it and the message names
        // option_3; no later ids are checked.
        missingId: {
            id = R.id.adView;
            AdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.answer;
            TextView answer = rootView.findViewById(id);
            if (answer == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.digit_1;
            TextView digit1 = rootView.findViewById(id);
            if (digit1 == null) {
                break missingId;
            }

            id = R.id.digit_2;
            TextView digit2 = rootView.findViewById(id);
            if (digit2 == null) {
                break missingId;
            }

            id = R.id.false_score;
            TextView falseScore = rootView.findViewById(id);
            if (falseScore == null) {
                break missingId;
            }

            id = R.id.grid_bottom;
            // This is android.widget.GridLayout, per the import, so grid_bottom must use that
            // class or the assignment throws ClassCastException.
            GridLayout gridBottom = rootView.findViewById(id);
            if (gridBottom == null) {
                break missingId;
            }

            // Throws ClassCastException at this point if the inflated root is not a
            // RelativeLayout.
            RelativeLayout realRoot = (RelativeLayout) rootView;

            id = R.id.option_1;
            TextView option1 = rootView.findViewById(id);
            if (option1 == null) {
                break missingId;
            }

            id = R.id.option_2;
            TextView option2 = rootView.findViewById(id);
            if (option2 == null) {
                break missingId;
            }

            id = R.id.option_3;
            TextView option3 = rootView.findViewById(id);
            if (option3 == null) {
                break missingId;
            }

            id = R.id.option_4;
            TextView option4 = rootView.findViewById(id);
            if (option4 == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.setting_alert;
            ImageView settingAlert = rootView.findViewById(id);
            if (settingAlert == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.true_false_layout;
            // true_false_layout must be a LinearLayout in the layout file.
            LinearLayout trueFalseLayout = rootView.findViewById(id);
            if (trueFalseLayout == null) {
                break missingId;
            }

            id = R.id.true_score;
            TextView trueScore = rootView.findViewById(id);
            if (trueScore == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups return non-null views.
            return new QuizAdditionBinding((RelativeLayout) rootView, adView, answer, backBtn,
                    digit1, digit2, falseScore, gridBottom, realRoot, option1, option2, option3,
                    option4, score, settingAlert, topLayout, trueFalseLayout, trueScore);
        }
        // The resource name replaces the bare integer in the message, making the missing view
        // identifiable from a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
