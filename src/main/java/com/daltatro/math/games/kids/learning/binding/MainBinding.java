package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

/**
 * View binding for the activity_main layout: one ImageView per menu entry plus the exit button,
 * all required.
 */
public final class MainBinding {
    private final RelativeLayout rootView;

    /**
     * Field name starts with a capital letter because it follows the view id "Multiply" exactly.
     */
    public final ImageView Multiply;

    public final ImageView additionLevel;

    public final ImageView countingCompare;

    public final ImageView countingLevel;

    public final ImageView countingScratch;

    public final ImageView decimal;

    public final ImageView division;

    public final ImageView fraction;

    public final ImageView ivExit;

    public final ImageView practice;

    public final ImageView practiceSeries;

    public final ImageView square;

    public final ImageView squareRoot;

    public final ImageView subtractionLevel;

    /**
     * All fourteen image views are mandatory; removing any of them from the layout makes bind()
     * throw.
     */
    private MainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Multiply,
            @NonNull ImageView additionLevel, @NonNull ImageView countingCompare,
            @NonNull ImageView countingLevel, @NonNull ImageView countingScratch,
            @NonNull ImageView decimal, @NonNull ImageView division, @NonNull ImageView fraction,
            @NonNull ImageView ivExit, @NonNull ImageView practice,
            @NonNull ImageView practiceSeries, @NonNull ImageView square,
            @NonNull ImageView squareRoot, @NonNull ImageView subtractionLevel) {
        this.rootView = rootView;
        this.Multiply = Multiply;
        this.additionLevel = additionLevel;
        this.countingCompare = countingCompare;
        this.countingLevel = countingLevel;
        this.countingScratch = countingScratch;
        this.decimal = decimal;
        this.division = division;
        this.fraction = fraction;
        this.ivExit = ivExit;
        this.practice = practice;
        this.practiceSeries = practiceSeries;
        this.square = square;
        this.squareRoot = squareRoot;
        this.subtractionLevel = subtractionLevel;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds to the parent only when asked, so the returned binding's
        // root is always the layout's own root view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception below can report which one was absent.
        int id;
        // Lookups run in a fixed order; the first missing view ends the block and is the one
        // reported, even if others are also absent.
        missingId: {
            id = R.id.Multiply;
            ImageView Multiply = rootView.findViewById(id);
            if (Multiply == null) {
                break missingId;
            }

            id = R.id.addition_level;
            ImageView additionLevel = rootView.findViewById(id);
            if (additionLevel == null) {
                break missingId;
            }

            id = R.id.counting_compare;
            ImageView countingCompare = rootView.findViewById(id);
            if (countingCompare == null) {
                break missingId;
            }

            id = R.id.counting_level;
            ImageView countingLevel = rootView.findViewById(id);
            if (countingLevel == null) {
                break missingId;
            }

            id = R.id.counting_scratch;
            ImageView countingScratch = rootView.findViewById(id);
            if (countingScratch == null) {
                break missingId;
            }

            id = R.id.decimal;
            ImageView decimal = rootView.findViewById(id);
            if (decimal == null) {
                break missingId;
            }

            id = R.id.division;
            ImageView division = rootView.findViewById(id);
            if (division == null) {
                break missingId;
            }

            id = R.id.fraction;
            ImageView fraction = rootView.findViewById(id);
            if (fraction == null) {
                break missingId;
            }

            id = R.id.iv_exit;
            ImageView ivExit = rootView.findViewById(id);
            if (ivExit == null) {
                break missingId;
            }

            id = R.id.practice;
            ImageView practice = rootView.findViewById(id);
            if (practice == null) {
                break missingId;
            }

            id = R.id.practice_series;
            ImageView practiceSeries = rootView.findViewById(id);
            if (practiceSeries == null) {
                break missingId;
            }

            id = R.id.square;
            ImageView square = rootView.findViewById(id);
            if (square == null) {
                break missingId;
            }

            id = R.id.square_root;
            ImageView squareRoot = rootView.findViewById(id);
            if (squareRoot == null) {
                break missingId;
            }

            id = R.id.subtraction_level;
            ImageView subtractionLevel = rootView.findViewById(id);
            if (subtractionLevel == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here,
            // after every lookup has succeeded.
            return new MainBinding((RelativeLayout) rootView, Multiply, additionLevel,
                    countingCompare, countingLevel, countingScratch, decimal, division, fraction,
                    ivExit, practice, practiceSeries, square, squareRoot, subtractionLevel);
        }
        // getResourceName turns the numeric id into a readable name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
