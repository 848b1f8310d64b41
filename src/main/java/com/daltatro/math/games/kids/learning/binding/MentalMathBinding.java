package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Typed, non-null view references for the activity_mental_math layout. Each instance wraps one
 * inflated view tree.
 */
public final class MentalMathBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ansFour;

  @NonNull
  public final TextView ansOne;

  @NonNull
  public final TextView ansThree;

  @NonNull
  public final TextView ansTwo;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ImageView gifts;

  @NonNull
  public final ImageView tagFour;

  @NonNull
  public final ImageView tagOne;

  @NonNull
  public final ImageView tagThree;

  @NonNull
  public final ImageView tagTwo;

  @NonNull
  public final TextView tvAnsFour;

  @NonNull
  public final TextView tvAnsOne;

  @NonNull
  public final TextView tvAnsThree;

  @NonNull
  public final TextView tvAnsTwo;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * The ad, equals and plus views are required arguments. Binding fails without them, even though
   * they are not stored as fields.
   */
  private MentalMathBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView ansFour, @NonNull TextView ansOne, @NonNull TextView ansThree,
      @NonNull TextView ansTwo, @NonNull ImageView btnCross, @NonNull ImageView gifts,
      @NonNull TextView ivEqFour, @NonNull TextView ivEqOne, @NonNull TextView ivEqThree,
      @NonNull TextView ivEqTwo, @NonNull TextView ivPlusFour, @NonNull TextView ivPlusOne,
      @NonNull TextView ivPlusThree, @NonNull TextView ivPlusTwo, @NonNull ImageView tagFour,
      @NonNull ImageView tagOne, @NonNull ImageView tagThree, @NonNull ImageView tagTwo,
      @NonNull TextView tvAnsFour, @NonNull TextView tvAnsOne, @NonNull TextView tvAnsThree,
      @NonNull TextView tvAnsTwo, @NonNull TextView tvEight, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ansFour = ansFour;
    this.ansOne = ansOne;
    this.ansThree = ansThree;
    this.ansTwo = ansTwo;
    this.btnCross = btnCross;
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

  /**
   * Returns the RelativeLayout root passed to bind().
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static MentalMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static MentalMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false lets layout_* attributes resolve against it, while the
    // return value stays the inflated root.
    View root = inflater.inflate(R.layout.activity_mental_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first required view that is absent. rootView must be a RelativeLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static MentalMathBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error message names the view that was not found.
    int id;
    // A break skips the return and drops to the error path. Lookup order decides which ID is
    // reported first.
    missingId: {
      // The ad view is required here even though this class keeps no field for it.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ans_four;
      TextView ansFour = rootView.findViewById(id);
      if (ansFour == null) {
        break missingId;
      }

      id = R.id.ans_one;
      TextView ansOne = rootView.findViewById(id);
      if (ansOne == null) {
        break missingId;
      }

      id = R.id.ans_three;
      TextView ansThree = rootView.findViewById(id);
      if (ansThree == null) {
        break missingId;
      }

      id = R.id.ans_two;
      TextView ansTwo = rootView.findViewById(id);
      if (ansTwo == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageView btnCross = rootView.findViewById(id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.gifts;
      ImageView gifts = rootView.findViewById(id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.iv_eq_four;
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

      // ClassCastException if the layout root is not a RelativeLayout.
      return new MentalMathBinding((RelativeLayout) rootView, adView, ansFour, ansOne, ansThree,
          ansTwo, btnCross, gifts, ivEqFour, ivEqOne, ivEqThree, ivEqTwo, ivPlusFour, ivPlusOne,
          ivPlusThree, ivPlusTwo, tagFour, tagOne, tagThree, tagTwo, tvAnsFour, tvAnsOne,
          tvAnsThree, tvAnsTwo, tvEight, tvFive, tvFour, tvOne, tvSeven, tvSix, tvThree, tvTwo);
    }
    // Throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
