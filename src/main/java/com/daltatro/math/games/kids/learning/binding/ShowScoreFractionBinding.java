/*
 * Binds the fraction score screen, inflated from R.layout.activity_show_score_fraction, to typed
 * fields. The inflate overloads build the tree and give its root to bind. bind resolves each
 * required id in turn inside a labeled block and calls the private constructor only if all are
 * present. An absent id makes bind throw a NullPointerException with that id's resource name, so
 * edits to the layout's ids must be mirrored here.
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
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class ShowScoreFractionBinding {
    /**
     * Set from the view given to bind, cast to RelativeLayout, so the layout's top element must be
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final AdView adView;

    public final ImageView backButton;

    /**
     * An androidx CardView found under id check_list.
     */
    public final CardView checkList;

    public final TextView correctScore;

    /**
     * exitView is bound to the id named exit, not exit_view.
     */
    public final TextView exitView;

    /**
     * rateUsLayout and shareLayout are RelativeLayouts from ids rate_us_layout and share_layout.
     */
    public final RelativeLayout rateUsLayout;

    public final TextView restart;

    public final RelativeLayout shareLayout;

    public final TextView wrongScore;

    /**
     * Private so that only bind creates instances, after its checks, which makes every public
     * field non-null. Argument order must match this list, since several same-typed views could be
     * swapped without a compile error.
     */
    private ShowScoreFractionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareApp,
            @NonNull AdView adView, @NonNull ImageView backButton, @NonNull TextView bestScore,
            @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
            @NonNull TextView correctScore, @NonNull TextView exitView,
            @NonNull RelativeLayout layout, @NonNull LinearLayout menuLayout,
            @NonNull LinearLayout menuLayout2, @NonNull ImageView rate,
            @NonNull RelativeLayout rateUsLayout, @NonNull TextView restart, @NonNull TextView score,
            @NonNull RelativeLayout scoreLayout, @NonNull RelativeLayout shareLayout,
            @NonNull RelativeLayout topLayout, @NonNull TextView wrongScore) {
        this.rootView = rootView;
        this.adView = adView;
        this.backButton = backButton;
        this.checkList = checkList;
        this.correctScore = correctScore;
        this.exitView = exitView;
        this.rateUsLayout = rateUsLayout;
        this.restart = restart;
        this.shareLayout = shareLayout;
        this.wrongScore = wrongScore;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind.
        return rootView;
    }

    @NonNull
    public static ShowScoreFractionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowScoreFractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. A given parent only lets it make layout params
        // for the root, and manual attachment below keeps the returned view the inflated root.
        View root = inflater.inflate(R.layout.activity_show_score_fraction, parent, false);
        // When attachToParent is true, parent has to be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowScoreFractionBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break leaves it pointing at the missing view. Ids are
        // tried in ASCII order of their names, which is why Share_app, starting with a capital,
        // comes before adView and would be reported first if both were absent.
        missingId: {
            // Each lookup's type is inferred from its variable, so a view of another type under
            // this id throws ClassCastException rather than the missing-view error.
            id = R.id.Share_app;
            ImageView shareApp = rootView.findViewById(id);
            if (shareApp == null) {
                break missingId;
            }

            id = R.id.adView;
            AdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.best_score;
            TextView bestScore = rootView.findViewById(id);
            if (bestScore == null) {
                break missingId;
            }

            id = R.id.best_score_layout;
            CardView bestScoreLayout = rootView.findViewById(id);
            if (bestScoreLayout == null) {
                break missingId;
            }

            id = R.id.check_list;
            CardView checkList = rootView.findViewById(id);
            if (checkList == null) {
                break missingId;
            }

            id = R.id.correct_score;
            TextView correctScore = rootView.findViewById(id);
            if (correctScore == null) {
                break missingId;
            }

            id = R.id.exit;
            TextView exitView = rootView.findViewById(id);
            if (exitView == null) {
                break missingId;
            }

            // The root is used as layout without a lookup or null check, so id is not changed
            // here. A root that is not a RelativeLayout throws ClassCastException at this cast.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.menu_layout;
            LinearLayout menuLayout = rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.menu_layout_2;
            LinearLayout menuLayout2 = rootView.findViewById(id);
            if (menuLayout2 == null) {
                break missingId;
            }

            id = R.id.rate;
            ImageView rate = rootView.findViewById(id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.rate_us_layout;
            RelativeLayout rateUsLayout = rootView.findViewById(id);
            if (rateUsLayout == null) {
                break missingId;
            }

            id = R.id.restart;
            TextView restart = rootView.findViewById(id);
            if (restart == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = rootView.findViewById(id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score_layout;
            RelativeLayout scoreLayout = rootView.findViewById(id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            RelativeLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.wrong_score;
            TextView wrongScore = rootView.findViewById(id);
            if (wrongScore == null) {
                break missingId;
            }

            // Reached only once every lookup above has returned a view.
            return new ShowScoreFractionBinding((RelativeLayout) rootView, shareApp, adView, backButton, bestScore, bestScoreLayout, checkList, correctScore, exitView, layout, menuLayout, menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout, topLayout, wrongScore);
        }
        // getResourceName turns the saved id into its package:id/entry name. A missing Share_app
        // yields a message ending in id/Share_app.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
