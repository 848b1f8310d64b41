/*
 * Binds the views of the timed square-root best-score screen to typed fields, so screen code needs
 * no lookups of its own. Both inflate overloads build the tree from
 * R.layout.activity_best_score_with_time_square_root and pass its root to bind. bind checks each
 * required id in turn and calls the private constructor only when every lookup has found a view. A
 * missing id ends bind with a NullPointerException that names it, so the layout and this class
 * have to change together.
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

public final class BestScoreWithTimeSquareRootBinding {
    /**
     * Root of the tree. bind casts whatever view it gets to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * No public field is ever null, because the private constructor is reached only from bind
     * after every lookup has returned a view.
     */
    public final AdView adView;

    public final ImageView backButton;

    public final TextView digitOne;

    public final TextView falseScore;

    public final TextView optionOne;

    public final TextView optionTwo;

    public final TextView optionThree;

    public final TextView optionFour;

    public final TextView score;

    public final ImageView settingAlert;

    public final TextView timeOneMinute;

    public final TextView trueScore;

    private BestScoreWithTimeSquareRootBinding(@NonNull RelativeLayout rootView,
            @NonNull AdView adView, @NonNull TextView answer, @NonNull ImageView backButton,
            @NonNull TextView digitOne, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
            RelativeLayout layout, @NonNull TextView optionOne, @NonNull TextView optionTwo,
            @NonNull TextView optionThree, @NonNull TextView optionFour, @NonNull TextView score,
            @NonNull ImageView settingAlert, @NonNull TextView timeOneMinute,
            @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
            @NonNull TextView trueScore) {
        this.rootView = rootView;
        this.adView = adView;
        this.backButton = backButton;
        this.digitOne = digitOne;
        this.falseScore = falseScore;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.score = score;
        this.settingAlert = settingAlert;
        this.timeOneMinute = timeOneMinute;
        this.trueScore = trueScore;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, ready to be shown on screen or placed into a
        // parent.
        return rootView;
    }

    @NonNull
    public static BestScoreWithTimeSquareRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach, so the inflater builds no layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BestScoreWithTimeSquareRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here. Giving the inflater the parent still lets it make layout
        // params for the root. Attaching is done by hand below, so the root reaches bind in both
        // cases.
        View root = inflater.inflate(R.layout.activity_best_score_with_time_square_root, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestScoreWithTimeSquareRootBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block past the return, and id keeps the
        // last id tried, so it names the missing view. Example: if adView and answer are found but
        // back_btn is absent, id equals R.id.back_btn when the block exits.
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
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.digit_1;
            TextView digitOne = rootView.findViewById(id);
            if (digitOne == null) {
                break missingId;
            }

            id = R.id.false_score;
            TextView falseScore = rootView.findViewById(id);
            if (falseScore == null) {
                break missingId;
            }

            id = R.id.grid_bottom;
            GridLayout gridBottom = rootView.findViewById(id);
            if (gridBottom == null) {
                break missingId;
            }

            // The root itself serves as layout, with no lookup or null check, so id is not
            // updated. If the root is not a RelativeLayout, this throws ClassCastException instead
            // of the missing-view error.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.option_1;
            TextView optionOne = rootView.findViewById(id);
            if (optionOne == null) {
                break missingId;
            }

            id = R.id.option_2;
            TextView optionTwo = rootView.findViewById(id);
            if (optionTwo == null) {
                break missingId;
            }

            id = R.id.option_3;
            TextView optionThree = rootView.findViewById(id);
            if (optionThree == null) {
                break missingId;
            }

            id = R.id.option_4;
            TextView optionFour = rootView.findViewById(id);
            if (optionFour == null) {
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

            id = R.id.time_one_minute;
            TextView timeOneMinute = rootView.findViewById(id);
            if (timeOneMinute == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.true_false_layout;
            LinearLayout trueFalseLayout = rootView.findViewById(id);
            if (trueFalseLayout == null) {
                break missingId;
            }

            id = R.id.true_score;
            TextView trueScore = rootView.findViewById(id);
            if (trueScore == null) {
                break missingId;
            }

            return new BestScoreWithTimeSquareRootBinding((RelativeLayout) rootView, adView, answer, backButton, digitOne, falseScore, gridBottom, layout, optionOne, optionTwo, optionThree, optionFour, score, settingAlert, timeOneMinute, topLayout, trueFalseLayout, trueScore);
        }
        // getResourceName gives the full package:type/entry name, so the back_btn case above
        // yields a message ending in id/back_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
