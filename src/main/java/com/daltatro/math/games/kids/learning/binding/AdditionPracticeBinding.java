/*
 * Wraps the inflated activity_addition_practice layout, whose root must be a RelativeLayout, and
 * gives typed, non-null references to its views. Callers either use inflate, which inflates the
 * layout and hands the new root to bind, or call bind directly on a root they already have. bind
 * looks up each required view ID in a fixed order and throws as soon as one is absent. As a
 * result, an instance exists only when every view it looked up was found.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls, so the
 * references stay the ones found at bind time.
 */
public final class AdditionPracticeBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * ansOne to ansFour are bound to R.id.ans_one to R.id.ans_four. The tag and tvAns fields follow
   * the same one-to-one pattern with the tag_* and tv_ans_* IDs.
   */
  @NonNull
  public final TextView ansFour;

  @NonNull
  public final TextView ansOne;

  @NonNull
  public final TextView ansThree;

  @NonNull
  public final TextView ansTwo;

  @NonNull
  public final ImageView backButton;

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

  /**
   * tvOne to tvEight are bound to R.id.tv_one to R.id.tv_eight by matching name.
   */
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
   * Arguments are positional and must follow the order used in bind. Many neighbouring parameters
   * are TextViews, so swapping two of them would still compile and would bind the wrong views.
   */
  private AdditionPracticeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView ansFour, @NonNull TextView ansOne, @NonNull TextView ansThree,
      @NonNull TextView ansTwo, @NonNull ImageView backButton, @NonNull ConstraintLayout frame,
      @NonNull ImageView gifts, @NonNull ImageView helpingHand, @NonNull TextView ivEqFour,
      @NonNull TextView ivEqOne, @NonNull TextView ivEqThree, @NonNull TextView ivEqTwo,
      @NonNull TextView ivPlusFour, @NonNull TextView ivPlusOne, @NonNull TextView ivPlusThree,
      @NonNull TextView ivPlusTwo, @NonNull ImageView tagFour, @NonNull ImageView tagOne,
      @NonNull ImageView tagThree, @NonNull ImageView tagTwo, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvAnsFour, @NonNull TextView tvAnsOne, @NonNull TextView tvAnsThree,
      @NonNull TextView tvAnsTwo, @NonNull TextView tvEight, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.adView = adView;
    this.ansFour = ansFour;
    this.ansOne = ansOne;
    this.ansThree = ansThree;
    this.ansTwo = ansTwo;
    this.backButton = backButton;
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
   * Returns the layout root, which is the view to place in a window or hierarchy.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static AdditionPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent therefore only supplies layout params,
    // and the returned view is the layout's own root rather than the parent; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_addition_practice, parent, false);
    // addView is called on parent directly, so passing attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root. The root must be a RelativeLayout and must contain every
   * ID checked below, including views this class keeps no field for, or the call throws.
   */
  @NonNull
  public static AdditionPracticeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it. Full success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // R.id.gifts and R.id.tv_two were absent, only gifts would be reported, because it is
      // checked earlier.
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

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type. A view with the right ID but another
      // class, here for a ConstraintLayout or later the RelativeLayout topLayout, throws
      // ClassCastException instead of yielding null.
      id = R.id.frame;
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

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs after all
      // lookups, so a missing view is reported before a wrong root type.
      return new AdditionPracticeBinding((RelativeLayout) rootView, adView, ansFour, ansOne,
          ansThree, ansTwo, backButton, frame, gifts, helpingHand, ivEqFour, ivEqOne, ivEqThree,
          ivEqTwo, ivPlusFour, ivPlusOne, ivPlusThree, ivPlusTwo, tagFour, tagOne, tagThree, tagTwo,
          topLayout, tvAnsFour, tvAnsOne, tvAnsThree, tvAnsTwo, tvEight, tvFive, tvFour, tvOne,
          tvSeven, tvSix, tvThree, tvTwo);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, such as one
    // ending in id/tv_two, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
