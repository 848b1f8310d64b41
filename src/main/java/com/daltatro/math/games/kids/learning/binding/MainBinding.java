/*
 * Gives typed access to the fourteen ImageViews of the activity_main layout, all under a
 * RelativeLayout root. An instance can only come from inflate or bind. inflate builds the view
 * tree from the layout and passes its root to bind. bind looks up each required view by id and
 * throws if any is absent. Every public field therefore holds a non-null view once an instance
 * exists, and the class only stores these references.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

public final class MainBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; each public field points at a view inside
     * this tree.
     */
    private final RelativeLayout rootView;

    /**
     * Found by R.id.Multiply, which is capitalised, unlike the other ids bound here.
     */
    public final ImageView multiplyButton;

    public final ImageView additionButton;

    /**
     * Found by R.id.counting_compare; countButton and scratchButton below come from counting_level
     * and counting_scratch.
     */
    public final ImageView compareButton;

    public final ImageView countButton;

    public final ImageView scratchButton;

    public final ImageView decimalButton;

    public final ImageView divisionButton;

    public final ImageView fractionButton;

    /**
     * Found by R.id.iv_exit, an id that does not follow the field's name.
     */
    public final ImageView backButton;

    public final ImageView practiceButton;

    /**
     * Found by R.id.practice_series, while practiceButton above uses R.id.practice.
     */
    public final ImageView seriesButton;

    public final ImageView squareButton;

    public final ImageView squareRootButton;

    public final ImageView subtractionButton;

    private MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView multiplyButton,
            @NonNull ImageView additionButton, @NonNull ImageView compareButton,
            @NonNull ImageView countButton, @NonNull ImageView scratchButton,
            @NonNull ImageView decimalButton, @NonNull ImageView divisionButton, @NonNull ImageView fractionButton,
            @NonNull ImageView backButton, @NonNull ImageView practiceButton,
            @NonNull ImageView seriesButton, @NonNull ImageView squareButton,
            @NonNull ImageView squareRootButton, @NonNull ImageView subtractionButton) {
        this.rootView = rootView;
        this.multiplyButton = multiplyButton;
        this.additionButton = additionButton;
        this.compareButton = compareButton;
        this.countButton = countButton;
        this.scratchButton = scratchButton;
        this.decimalButton = decimalButton;
        this.divisionButton = divisionButton;
        this.fractionButton = fractionButton;
        this.backButton = backButton;
        this.practiceButton = practiceButton;
        this.seriesButton = seriesButton;
        this.squareButton = squareButton;
        this.squareRootButton = squareRootButton;
        this.subtractionButton = subtractionButton;
    }

    /**
     * Returns the top of the bound tree, the same object bind received.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller gets a detached root.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree from activity_main and binds it; if attachToParent is true, parent must be
     * non-null because it is used for addView.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true the inflater
        // returns the parent instead of the layout's own root, and bind would then cast and search
        // the wrong view; the parent is still given so the inflater can build layout params from
        // it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all fourteen ids, provided the view itself is a
     * RelativeLayout.
     */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id in id before searching, so a break leaves id holding the first
        // id not found, in check order. For example, if decimal is absent, the five lookups before
        // it succeed and id is R.id.decimal when control leaves the block.
        missingId: {
            id = R.id.Multiply;
            ImageView multiplyButton = rootView.findViewById(id);
            if (multiplyButton == null) {
                break missingId;
            }

            id = R.id.addition_level;
            ImageView additionButton = rootView.findViewById(id);
            if (additionButton == null) {
                break missingId;
            }

            id = R.id.counting_compare;
            ImageView compareButton = rootView.findViewById(id);
            if (compareButton == null) {
                break missingId;
            }

            id = R.id.counting_level;
            ImageView countButton = rootView.findViewById(id);
            if (countButton == null) {
                break missingId;
            }

            id = R.id.counting_scratch;
            ImageView scratchButton = rootView.findViewById(id);
            if (scratchButton == null) {
                break missingId;
            }

            id = R.id.decimal;
            ImageView decimalButton = rootView.findViewById(id);
            if (decimalButton == null) {
                break missingId;
            }

            id = R.id.division;
            ImageView divisionButton = rootView.findViewById(id);
            if (divisionButton == null) {
                break missingId;
            }

            id = R.id.fraction;
            ImageView fractionButton = rootView.findViewById(id);
            if (fractionButton == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.practice;
            ImageView practiceButton = rootView.findViewById(id);
            if (practiceButton == null) {
                break missingId;
            }

            id = R.id.practice_series;
            ImageView seriesButton = rootView.findViewById(id);
            if (seriesButton == null) {
                break missingId;
            }

            id = R.id.square;
            ImageView squareButton = rootView.findViewById(id);
            if (squareButton == null) {
                break missingId;
            }

            id = R.id.square_root;
            ImageView squareRootButton = rootView.findViewById(id);
            if (squareRootButton == null) {
                break missingId;
            }

            id = R.id.subtraction_level;
            ImageView subtractionButton = rootView.findViewById(id);
            if (subtractionButton == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            return new MainBinding((RelativeLayout) rootView, multiplyButton, additionButton,
                    compareButton, countButton, scratchButton, decimalButton, divisionButton, fractionButton,
                    backButton, practiceButton, seriesButton, squareButton, squareRootButton, subtractionButton);
        }
        // Converts the numeric id into its resource name, of the form package:id/decimal, so the
        // failure names the view at bind time instead of surfacing later as a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
