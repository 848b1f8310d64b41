/*
 * Binds the activity_subtraction_menu layout, a screen of image entries plus a best-score area.
 * inflate builds the tree and passes its root to bind. bind checks eleven ids under the
 * RelativeLayout root in order and throws a NullPointerException naming the first one missing.
 * Only after all are found does it build an instance, whose public fields expose the back image,
 * the score text and its container, and seven image entries. Ids such as practice are shared with
 * other layouts, but bind searches only the tree it is given.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

public final class SubtractionMenuBinding {
    private final RelativeLayout rootView;

    public final ImageView backBtn;

    /**
     * Found by R.id.best_score, a TextView.
     */
    public final TextView bestScore;

    /**
     * A RelativeLayout from R.id.best_score_in_one_minute.
     */
    public final RelativeLayout bestScoreInOneMinute;

    /**
     * exam, learn, memory, playWithTime, practice, quiz and trueFalse map to the ids of the same
     * names in snake case.
     */
    public final ImageView exam;

    public final ImageView learn;

    public final ImageView memory;

    public final ImageView playWithTime;

    public final ImageView practice;

    public final ImageView quiz;

    public final ImageView trueFalse;

    /**
     * Private; bind calls it once all eleven views are found, with additionLayout being the
     * LinearLayout found by R.id.addition_layout.
     */
    private SubtractionMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout additionLayout, @NonNull ImageView backBtn,
            @NonNull TextView bestScore, @NonNull RelativeLayout bestScoreInOneMinute,
            @NonNull ImageView exam, @NonNull ImageView learn, @NonNull ImageView memory,
            @NonNull ImageView playWithTime, @NonNull ImageView practice, @NonNull ImageView quiz,
            @NonNull ImageView trueFalse) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.bestScore = bestScore;
        this.bestScoreInOneMinute = bestScoreInOneMinute;
        this.exam = exam;
        this.learn = learn;
        this.memory = memory;
        this.playWithTime = playWithTime;
        this.practice = practice;
        this.quiz = quiz;
        this.trueFalse = trueFalse;
    }

    /**
     * Returns the RelativeLayout passed to bind.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the result detached.
     */
    @NonNull
    public static SubtractionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtractionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root rather than the parent,
        // which is what bind must search and cast.
        View root = inflater.inflate(R.layout.activity_subtraction_menu, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose subtree holds all eleven ids.
     */
    @NonNull
    public static SubtractionMenuBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out with id still naming it. For example, if addition_layout is
        // absent, the very first check fails, nothing else is searched, and the message names
        // addition_layout.
        missingId: {
            // addition_layout must be a LinearLayout, or the assignment throws ClassCastException.
            id = R.id.addition_layout;
            LinearLayout additionLayout = rootView.findViewById(id);
            if (additionLayout == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.best_score;
            TextView bestScore = rootView.findViewById(id);
            if (bestScore == null) {
                break missingId;
            }

            id = R.id.best_score_in_one_minute;
            RelativeLayout bestScoreInOneMinute = rootView.findViewById(id);
            if (bestScoreInOneMinute == null) {
                break missingId;
            }

            id = R.id.exam;
            ImageView exam = rootView.findViewById(id);
            if (exam == null) {
                break missingId;
            }

            id = R.id.learn;
            ImageView learn = rootView.findViewById(id);
            if (learn == null) {
                break missingId;
            }

            id = R.id.memory;
            ImageView memory = rootView.findViewById(id);
            if (memory == null) {
                break missingId;
            }

            id = R.id.play_with_time;
            ImageView playWithTime = rootView.findViewById(id);
            if (playWithTime == null) {
                break missingId;
            }

            // R.id.practice is also looked up by MainBinding; each binding finds only the match
            // inside its own tree.
            id = R.id.practice;
            ImageView practice = rootView.findViewById(id);
            if (practice == null) {
                break missingId;
            }

            id = R.id.quiz;
            ImageView quiz = rootView.findViewById(id);
            if (quiz == null) {
                break missingId;
            }

            id = R.id.true_false;
            ImageView trueFalse = rootView.findViewById(id);
            if (trueFalse == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast fails if rootView is not a
            // RelativeLayout.
            return new SubtractionMenuBinding((RelativeLayout) rootView, additionLayout, backBtn,
                    bestScore, bestScoreInOneMinute, exam, learn, memory, playWithTime, practice,
                    quiz, trueFalse);
        }
        // Looks up the id's resource name so the exception names the missing view, not just its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
