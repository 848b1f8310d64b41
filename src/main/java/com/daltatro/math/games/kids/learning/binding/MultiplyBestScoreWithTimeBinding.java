/*
 * Binds the views of the timed multiplication best-score screen, inflated from
 * R.layout.activity_multiply_best_score_with_time, to typed fields. inflate creates the view tree
 * and passes its root to bind. bind looks up seventeen ids under a labeled block and builds the
 * binding only when all of them resolve. The first id that cannot be found stops bind with a
 * NullPointerException carrying its resource name.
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

public final class MultiplyBestScoreWithTimeBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout, so the layout must have a
     * RelativeLayout at its top.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public fields are all non-null, because bind calls the private constructor only after its
     * null checks pass.
     */
    public final AdView adView;

    public final ImageView backButton;

    /**
     * digitOne and digitTwo are bound to ids digit_1 and digit_2.
     */
    public final TextView digitOne;

    public final TextView digitTwo;

    public final TextView falseScore;

    /**
     * optionOne to optionFour map to ids option_1 to option_4, in that order.
     */
    public final TextView optionOne;

    public final TextView optionTwo;

    public final TextView optionThree;

    public final TextView optionFour;

    public final TextView score;

    public final ImageView settingAlert;

    public final TextView timeOneMinute;

    public final TextView trueScore;

    /**
     * Several parameters are TextViews, so a misordered argument in bind would compile silently.
     * The call in bind must list views in exactly this order.
     */
    private MultiplyBestScoreWithTimeBinding(@NonNull RelativeLayout rootView,
            @NonNull AdView adView, @NonNull TextView answer, @NonNull ImageView backButton,
            @NonNull TextView digitOne, @NonNull TextView digitTwo, @NonNull TextView falseScore,
            @NonNull GridLayout gridBottom, RelativeLayout layout, @NonNull TextView optionOne,
            @NonNull TextView optionTwo, @NonNull TextView optionThree,
            @NonNull TextView optionFour, @NonNull TextView score, @NonNull ImageView settingAlert,
            @NonNull TextView timeOneMinute, @NonNull RelativeLayout topLayout,
            @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore) {
        this.rootView = rootView;
        this.adView = adView;
        this.backButton = backButton;
        this.digitOne = digitOne;
        this.digitTwo = digitTwo;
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
        // Returns the RelativeLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static MultiplyBestScoreWithTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiplyBestScoreWithTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. The parent, if any, only shapes the root's
        // layout params, and the optional addView below keeps the returned root the inflated view
        // itself.
        View root = inflater.inflate(R.layout.activity_multiply_best_score_with_time, parent, false);
        // Calls addView on parent with no null check, so a true attachToParent requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiplyBestScoreWithTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup and left alone on a break, so after leaving this
        // block it names the first missing view. Lookups follow ASCII order of the id names: if
        // digit_2 and score are both absent, digit_2 is reported.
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

            id = R.id.digit_2;
            TextView digitTwo = rootView.findViewById(id);
            if (digitTwo == null) {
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

            // layout is the root itself, so there is no lookup and id still holds
            // R.id.grid_bottom. A non-RelativeLayout root throws ClassCastException here, not the
            // missing-view error.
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

            // Only reachable when all seventeen lookups returned a view.
            return new MultiplyBestScoreWithTimeBinding((RelativeLayout) rootView, adView, answer, backButton, digitOne, digitTwo, falseScore, gridBottom, layout, optionOne, optionTwo, optionThree, optionFour, score, settingAlert, timeOneMinute, topLayout, trueFalseLayout, trueScore);
        }
        // The resource name has package:id/entry form. For the digit_2 case the message ends with
        // id/digit_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
