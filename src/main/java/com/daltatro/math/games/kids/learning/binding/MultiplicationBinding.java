/*
 * Binds the multiplication screen's views from R.layout.activity_multiplication to typed fields.
 * The inflate overloads create that tree and hand its root to bind. bind looks up thirty-four ids
 * one after another inside a labeled block and builds the binding through the private constructor
 * only if each lookup returns a view. The first absent id, in lookup order, is reported in a
 * NullPointerException, so renaming or removing a view in the layout must be matched here.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class MultiplicationBinding {
    /**
     * Cast from the view handed to bind, so the layout's top element has to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is non-null, because the private constructor is called only by bind once
     * all thirty-four lookups have succeeded.
     */
    public final AdView adView;

    /**
     * tvProductOne to tvProductFour are bound to ids ans_one to ans_four. They are not bound to
     * the tv_ans_ ids, which belong to tvAnsOne to tvAnsFour.
     */
    public final TextView tvProductFour;

    public final TextView tvProductOne;

    public final TextView tvProductThree;

    public final TextView tvProductTwo;

    public final ImageView backButton;

    public final ImageView gifts;

    /**
     * tagOne to tagFour are ImageViews taken from ids tag_one to tag_four.
     */
    public final ImageView tagFour;

    public final ImageView tagOne;

    public final ImageView tagThree;

    public final ImageView tagTwo;

    /**
     * Bound to tv_ans_one through tv_ans_four, which are easy to confuse with the ans_ ids held by
     * the tvProduct fields.
     */
    public final TextView tvAnsFour;

    public final TextView tvAnsOne;

    public final TextView tvAnsThree;

    public final TextView tvAnsTwo;

    /**
     * tvOne to tvEight come from ids tv_one to tv_eight. The fields are declared in alphabetical
     * order of their names, not in numeric order.
     */
    public final TextView tvEight;

    public final TextView tvFive;

    public final TextView tvFour;

    public final TextView tvOne;

    public final TextView tvSeven;

    public final TextView tvSix;

    public final TextView tvThree;

    public final TextView tvTwo;

    /**
     * Many parameters share the TextView type, so an argument swapped in the call from bind would
     * still compile. Keep the call's order matched to this list when adding a view.
     */
    private MultiplicationBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull TextView tvProductFour, @NonNull TextView tvProductOne, @NonNull TextView tvProductThree,
            @NonNull TextView tvProductTwo, @NonNull ImageView backButton,
            @NonNull ConstraintLayout frame, @NonNull ImageView gifts, @NonNull ImageView helpingHand,
            @NonNull TextView ivEqFour, @NonNull TextView ivEqOne, @NonNull TextView ivEqThree,
            @NonNull TextView ivEqTwo, @NonNull TextView ivPlusFour, @NonNull TextView ivPlusOne,
            @NonNull TextView ivPlusThree, @NonNull TextView ivPlusTwo, @NonNull ImageView tagFour,
            @NonNull ImageView tagOne, @NonNull ImageView tagThree, @NonNull ImageView tagTwo,
            @NonNull RelativeLayout topLayout, @NonNull TextView tvAnsFour,
            @NonNull TextView tvAnsOne, @NonNull TextView tvAnsThree, @NonNull TextView tvAnsTwo,
            @NonNull TextView tvEight, @NonNull TextView tvFive, @NonNull TextView tvFour,
            @NonNull TextView tvOne, @NonNull TextView tvSeven, @NonNull TextView tvSix,
            @NonNull TextView tvThree, @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.adView = adView;
        this.tvProductFour = tvProductFour;
        this.tvProductOne = tvProductOne;
        this.tvProductThree = tvProductThree;
        this.tvProductTwo = tvProductTwo;
        this.backButton = backButton;
        this.gifts = gifts;
        this.tagFour = tagFour;
        this.tagOne = tagOne;
        this.tagThree = tagThree;
        this.tagTwo = tagTwo;
        this.tvAnsFour = tvAnsFour;
        this.tvAnsOne = tvAnsOne;
        this.tvAnsThree = tvAnsThree;
        this.tvAnsTwo = tvAnsTwo;
        this.tvEight = tvEight;
        this.tvFive = tvFive;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvSeven = tvSeven;
        this.tvSix = tvSix;
        this.tvThree = tvThree;
        this.tvTwo = tvTwo;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root RelativeLayout that was given to bind.
        return rootView;
    }

    @NonNull
    public static MultiplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, and a non-null parent only supplies layout params for
        // the root. Attaching happens by hand just after, so bind always gets the root itself.
        View root = inflater.inflate(R.layout.activity_multiplication, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiplicationBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so a break out of this labeled block leaves it naming
        // the view that failed. Ids are tried in ASCII order of their names, so if both gifts and
        // tag_one are missing, gifts is the one reported.
        missingId: {
            id = R.id.adView;
            // The type of each lookup is inferred from the declared variable. A view of another
            // widget type under this id therefore throws ClassCastException here rather than the
            // missing-view error.
            AdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.ans_four;
            TextView tvProductFour = rootView.findViewById(id);
            if (tvProductFour == null) {
                break missingId;
            }

            id = R.id.ans_one;
            TextView tvProductOne = rootView.findViewById(id);
            if (tvProductOne == null) {
                break missingId;
            }

            id = R.id.ans_three;
            TextView tvProductThree = rootView.findViewById(id);
            if (tvProductThree == null) {
                break missingId;
            }

            id = R.id.ans_two;
            TextView tvProductTwo = rootView.findViewById(id);
            if (tvProductTwo == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.frame;
            // frame is looked up as an androidx ConstraintLayout, so the layout's view with this
            // id must be one.
            ConstraintLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.gifts;
            ImageView gifts = rootView.findViewById(id);
            if (gifts == null) {
                break missingId;
            }

            id = R.id.helping_hand;
            ImageView helpingHand = rootView.findViewById(id);
            if (helpingHand == null) {
                break missingId;
            }

            id = R.id.iv_eq_four;
            // The iv_eq_ and iv_plus_ ids are looked up as TextView, so they must be text views in
            // the layout despite the prefix.
            TextView ivEqFour = rootView.findViewById(id);
            if (ivEqFour == null) {
                break missingId;
            }

            id = R.id.iv_eq_one;
            TextView ivEqOne = rootView.findViewById(id);
            if (ivEqOne == null) {
                break missingId;
            }

            id = R.id.iv_eq_three;
            TextView ivEqThree = rootView.findViewById(id);
            if (ivEqThree == null) {
                break missingId;
            }

            id = R.id.iv_eq_two;
            TextView ivEqTwo = rootView.findViewById(id);
            if (ivEqTwo == null) {
                break missingId;
            }

            id = R.id.iv_plus_four;
            TextView ivPlusFour = rootView.findViewById(id);
            if (ivPlusFour == null) {
                break missingId;
            }

            id = R.id.iv_plus_one;
            TextView ivPlusOne = rootView.findViewById(id);
            if (ivPlusOne == null) {
                break missingId;
            }

            id = R.id.iv_plus_three;
            TextView ivPlusThree = rootView.findViewById(id);
            if (ivPlusThree == null) {
                break missingId;
            }

            id = R.id.iv_plus_two;
            TextView ivPlusTwo = rootView.findViewById(id);
            if (ivPlusTwo == null) {
                break missingId;
            }

            id = R.id.tag_four;
            ImageView tagFour = rootView.findViewById(id);
            if (tagFour == null) {
                break missingId;
            }

            id = R.id.tag_one;
            ImageView tagOne = rootView.findViewById(id);
            if (tagOne == null) {
                break missingId;
            }

            id = R.id.tag_three;
            ImageView tagThree = rootView.findViewById(id);
            if (tagThree == null) {
                break missingId;
            }

            id = R.id.tag_two;
            ImageView tagTwo = rootView.findViewById(id);
            if (tagTwo == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tv_ans_four;
            TextView tvAnsFour = rootView.findViewById(id);
            if (tvAnsFour == null) {
                break missingId;
            }

            id = R.id.tv_ans_one;
            TextView tvAnsOne = rootView.findViewById(id);
            if (tvAnsOne == null) {
                break missingId;
            }

            id = R.id.tv_ans_three;
            TextView tvAnsThree = rootView.findViewById(id);
            if (tvAnsThree == null) {
                break missingId;
            }

            id = R.id.tv_ans_two;
            TextView tvAnsTwo = rootView.findViewById(id);
            if (tvAnsTwo == null) {
                break missingId;
            }

            id = R.id.tv_eight;
            TextView tvEight = rootView.findViewById(id);
            if (tvEight == null) {
                break missingId;
            }

            id = R.id.tv_five;
            TextView tvFive = rootView.findViewById(id);
            if (tvFive == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = rootView.findViewById(id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_seven;
            TextView tvSeven = rootView.findViewById(id);
            if (tvSeven == null) {
                break missingId;
            }

            id = R.id.tv_six;
            TextView tvSix = rootView.findViewById(id);
            if (tvSix == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = rootView.findViewById(id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            // Reached only after every lookup above has passed. The root is cast to RelativeLayout
            // only here, so a root of another type fails with ClassCastException at this point,
            // after all ids were found.
            return new MultiplicationBinding((RelativeLayout) rootView, adView, tvProductFour, tvProductOne,
                    tvProductThree, tvProductTwo, backButton, frame, gifts, helpingHand, ivEqFour, ivEqOne,
                    ivEqThree, ivEqTwo, ivPlusFour, ivPlusOne, ivPlusThree, ivPlusTwo, tagFour,
                    tagOne, tagThree, tagTwo, topLayout, tvAnsFour, tvAnsOne, tvAnsThree, tvAnsTwo,
                    tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo);
        }
        // getResourceName turns the saved id into a full package:id/entry name for the message.
        // For the gifts case above, the message ends in id/gifts.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
