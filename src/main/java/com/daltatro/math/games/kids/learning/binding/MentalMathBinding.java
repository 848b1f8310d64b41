/*
 * Binds the activity_mental_math layout, whose root must be a RelativeLayout, to typed references
 * named for the sums and products they display rather than after their layout IDs. inflate
 * inflates the layout and passes the root to bind, and bind can also be called on an existing
 * root. bind checks each ID in turn and throws, naming the first one missing, so an instance
 * exists only when all were found. The pairing of fields with IDs is set only by which local
 * variable each lookup is stored in, as given on the fields below.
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

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class MentalMathBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Result text views: secondMultiplyResult is R.id.ans_four, multiplyResult is ans_one,
   * differenceResult is ans_three and sumResult is ans_two.
   */
  @NonNull
  public final TextView secondMultiplyResult;

  @NonNull
  public final TextView multiplyResult;

  @NonNull
  public final TextView differenceResult;

  @NonNull
  public final TextView sumResult;

  /**
   * backButton is bound to R.id.btn_cross, unlike AdditionPracticeBinding, which uses back_btn.
   * stickersButton is bound to R.id.gifts.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView stickersButton;

  /**
   * Result images pair with the result texts through matching numbers: secondMultiplyResultImage
   * is tag_four, multiplyResultImage is tag_one, differenceResultImage is tag_three and
   * sumResultImage is tag_two.
   */
  @NonNull
  public final ImageView secondMultiplyResultImage;

  @NonNull
  public final ImageView multiplyResultImage;

  @NonNull
  public final ImageView differenceResultImage;

  @NonNull
  public final ImageView sumResultImage;

  /**
   * choiceOne to choiceFour are bound to tv_ans_one to tv_ans_four, matching by number.
   */
  @NonNull
  public final TextView choiceFour;

  @NonNull
  public final TextView choiceOne;

  @NonNull
  public final TextView choiceThree;

  @NonNull
  public final TextView choiceTwo;

  /**
   * Operand views map to tv_* IDs in pairs: multiply uses tv_one and tv_two, sum uses tv_three and
   * tv_four, difference uses tv_five and tv_six, and second multiply uses tv_seven and tv_eight.
   * In each pair the first operand takes the lower number.
   */
  @NonNull
  public final TextView secondMultiplySecondOperand;

  @NonNull
  public final TextView differenceFirstOperand;

  @NonNull
  public final TextView sumSecondOperand;

  @NonNull
  public final TextView multiplyFirstOperand;

  @NonNull
  public final TextView secondMultiplyFirstOperand;

  @NonNull
  public final TextView differenceSecondOperand;

  @NonNull
  public final TextView sumFirstOperand;

  @NonNull
  public final TextView multiplySecondOperand;

  /**
   * Arguments are positional and mirror the list in bind. Many adjacent parameters share a type,
   * so swapping two, such as sumResult and differenceResult, would compile and show values in the
   * wrong views.
   */
  private MentalMathBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView secondMultiplyResult, @NonNull TextView multiplyResult, @NonNull TextView differenceResult,
      @NonNull TextView sumResult, @NonNull ImageView backButton, @NonNull ImageView stickersButton,
      @NonNull TextView ivEqFour, @NonNull TextView ivEqOne, @NonNull TextView ivEqThree,
      @NonNull TextView ivEqTwo, @NonNull TextView ivPlusFour, @NonNull TextView ivPlusOne,
      @NonNull TextView ivPlusThree, @NonNull TextView ivPlusTwo, @NonNull ImageView secondMultiplyResultImage,
      @NonNull ImageView multiplyResultImage, @NonNull ImageView differenceResultImage, @NonNull ImageView sumResultImage,
      @NonNull TextView choiceFour, @NonNull TextView choiceOne, @NonNull TextView choiceThree,
      @NonNull TextView choiceTwo, @NonNull TextView secondMultiplySecondOperand, @NonNull TextView differenceFirstOperand,
      @NonNull TextView sumSecondOperand, @NonNull TextView multiplyFirstOperand, @NonNull TextView secondMultiplyFirstOperand,
      @NonNull TextView differenceSecondOperand, @NonNull TextView sumFirstOperand, @NonNull TextView multiplySecondOperand) {
    this.rootView = rootView;
    this.secondMultiplyResult = secondMultiplyResult;
    this.multiplyResult = multiplyResult;
    this.differenceResult = differenceResult;
    this.sumResult = sumResult;
    this.backButton = backButton;
    this.stickersButton = stickersButton;
    this.secondMultiplyResultImage = secondMultiplyResultImage;
    this.multiplyResultImage = multiplyResultImage;
    this.differenceResultImage = differenceResultImage;
    this.sumResultImage = sumResultImage;
    this.choiceFour = choiceFour;
    this.choiceOne = choiceOne;
    this.choiceThree = choiceThree;
    this.choiceTwo = choiceTwo;
    this.secondMultiplySecondOperand = secondMultiplySecondOperand;
    this.differenceFirstOperand = differenceFirstOperand;
    this.sumSecondOperand = sumSecondOperand;
    this.multiplyFirstOperand = multiplyFirstOperand;
    this.secondMultiplyFirstOperand = secondMultiplyFirstOperand;
    this.differenceSecondOperand = differenceSecondOperand;
    this.sumFirstOperand = sumFirstOperand;
    this.multiplySecondOperand = multiplySecondOperand;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static MentalMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentalMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_mental_math, parent, false);
    // addView is called on parent directly, so passing attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root that is a RelativeLayout and contains every ID looked up below.
   */
  @NonNull
  public static MentalMathBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Full success returns from inside the block.
    missingId: {
      // The R.id constants are app-wide and shared with other layouts, but findViewById only
      // searches beneath this root, so a match elsewhere does not satisfy the check.
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The variable a lookup is stored in decides the field mapping. Because ans_four is checked
      // before ans_one, it is the one reported when both are absent.
      id = R.id.ans_four;
      TextView secondMultiplyResult = rootView.findViewById(id);
      if (secondMultiplyResult == null) {
        break missingId;
      }

      id = R.id.ans_one;
      TextView multiplyResult = rootView.findViewById(id);
      if (multiplyResult == null) {
        break missingId;
      }

      id = R.id.ans_three;
      TextView differenceResult = rootView.findViewById(id);
      if (differenceResult == null) {
        break missingId;
      }

      id = R.id.ans_two;
      TextView sumResult = rootView.findViewById(id);
      if (sumResult == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gifts;
      ImageView stickersButton = rootView.findViewById(id);
      if (stickersButton == null) {
        break missingId;
      }

      // The ivEq and ivPlus lookups make these views required for bind to succeed, even though the
      // instance keeps no field for them.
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
      ImageView secondMultiplyResultImage = rootView.findViewById(id);
      if (secondMultiplyResultImage == null) {
        break missingId;
      }

      id = R.id.tag_one;
      ImageView multiplyResultImage = rootView.findViewById(id);
      if (multiplyResultImage == null) {
        break missingId;
      }

      id = R.id.tag_three;
      ImageView differenceResultImage = rootView.findViewById(id);
      if (differenceResultImage == null) {
        break missingId;
      }

      id = R.id.tag_two;
      ImageView sumResultImage = rootView.findViewById(id);
      if (sumResultImage == null) {
        break missingId;
      }

      id = R.id.tv_ans_four;
      TextView choiceFour = rootView.findViewById(id);
      if (choiceFour == null) {
        break missingId;
      }

      id = R.id.tv_ans_one;
      TextView choiceOne = rootView.findViewById(id);
      if (choiceOne == null) {
        break missingId;
      }

      id = R.id.tv_ans_three;
      TextView choiceThree = rootView.findViewById(id);
      if (choiceThree == null) {
        break missingId;
      }

      id = R.id.tv_ans_two;
      TextView choiceTwo = rootView.findViewById(id);
      if (choiceTwo == null) {
        break missingId;
      }

      id = R.id.tv_eight;
      TextView secondMultiplySecondOperand = rootView.findViewById(id);
      if (secondMultiplySecondOperand == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView differenceFirstOperand = rootView.findViewById(id);
      if (differenceFirstOperand == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView sumSecondOperand = rootView.findViewById(id);
      if (sumSecondOperand == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView multiplyFirstOperand = rootView.findViewById(id);
      if (multiplyFirstOperand == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView secondMultiplyFirstOperand = rootView.findViewById(id);
      if (secondMultiplyFirstOperand == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView differenceSecondOperand = rootView.findViewById(id);
      if (differenceSecondOperand == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView sumFirstOperand = rootView.findViewById(id);
      if (sumFirstOperand == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView multiplySecondOperand = rootView.findViewById(id);
      if (multiplySecondOperand == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded. A wrong root type
      // therefore surfaces as ClassCastException, while a missing view surfaces as
      // NullPointerException.
      return new MentalMathBinding((RelativeLayout) rootView, adView, secondMultiplyResult, multiplyResult, differenceResult,
          sumResult, backButton, stickersButton, ivEqFour, ivEqOne, ivEqThree, ivEqTwo, ivPlusFour, ivPlusOne,
          ivPlusThree, ivPlusTwo, secondMultiplyResultImage, multiplyResultImage, differenceResultImage, sumResultImage, choiceFour, choiceOne,
          choiceThree, choiceTwo, secondMultiplySecondOperand, differenceFirstOperand, sumSecondOperand, multiplyFirstOperand, secondMultiplyFirstOperand, differenceSecondOperand, sumFirstOperand, multiplySecondOperand);
    }
    // Converts the failing ID to its package:id/entry resource name for the message, for example
    // one ending in id/btn_cross when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
