/*
 * Binds the views of the activity_fraction_add layout to typed final fields, so callers reach them
 * without their own lookups. Callers either use an inflate overload, which inflates the layout and
 * ends in bind, or pass an already inflated root straight to bind. bind finds each required id
 * under the root, casts it to its widget type, and only then calls the private constructor, so a
 * built instance never holds a null view. The first id that cannot be found stops the lookup with
 * a NullPointerException that names that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Instances cannot change: every field is final and set once in the constructor, and bind is the
 * only caller of that constructor.
 */
public final class FractionAddBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot hands out this same object that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

  /**
   * digit1 and digit2 each come as a numerator and denominator TextView pair, found by the
   * digit_N_numerator and digit_N_denominator ids.
   */
  @NonNull
  public final TextView digit1Denominator;

  @NonNull
  public final TextView digit1Numerator;

  @NonNull
  public final TextView digit2Denominator;

  @NonNull
  public final TextView digit2Numerator;

  @NonNull
  public final TextView falseScore;

  /**
   * Each of the four options is a LinearLayout plus a numerator and a denominator TextView, bound
   * from option_N_layout, option_N_numerator and option_N_denominator.
   */
  @NonNull
  public final LinearLayout option1Layout;

  @NonNull
  public final TextView option1Denominator;

  @NonNull
  public final TextView option1Numerator;

  @NonNull
  public final LinearLayout option2Layout;

  @NonNull
  public final TextView option2Denominator;

  @NonNull
  public final TextView option2Numerator;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final TextView option3Denominator;

  @NonNull
  public final TextView option3Numerator;

  @NonNull
  public final LinearLayout option4Layout;

  @NonNull
  public final TextView option4Denominator;

  @NonNull
  public final TextView option4Numerator;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final TextView trueScore;

  /**
   * These are typed as plain View, and bind does no cast for them, so any widget class carrying
   * these ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewAnswer;

  @NonNull
  public final View viewOption1;

  @NonNull
  public final View viewOption2;

  @NonNull
  public final View viewOption3;

  @NonNull
  public final View viewOption4;

  /**
   * Arguments arrive in bind's lookup order; being private, this constructor is reached only after
   * bind has null-checked every argument.
   */
  private FractionAddBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answerDenominator, @NonNull ConstraintLayout answerLayout,
      @NonNull TextView answerNumerator, @NonNull ImageView backButton,
      @NonNull TextView digit1Denominator, @NonNull ConstraintLayout digit1Layout,
      @NonNull TextView digit1Numerator, @NonNull TextView digit2Denominator,
      @NonNull ConstraintLayout digit2Layout, @NonNull TextView digit2Numerator,
      @NonNull TextView equalSign, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootView2, @NonNull TextView operation,
      @NonNull TextView option1Denominator, @NonNull LinearLayout option1Layout,
      @NonNull TextView option1Numerator, @NonNull TextView option2Denominator,
      @NonNull LinearLayout option2Layout, @NonNull TextView option2Numerator,
      @NonNull TextView option3Denominator, @NonNull LinearLayout option3Layout,
      @NonNull TextView option3Numerator, @NonNull TextView option4Denominator,
      @NonNull LinearLayout option4Layout, @NonNull TextView option4Numerator,
      @NonNull TextView score, @NonNull ImageView settingAlert,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull TextView trueScore, @NonNull View view1, @NonNull View view2,
      @NonNull View viewAnswer, @NonNull View viewOption1, @NonNull View viewOption2,
      @NonNull View viewOption3, @NonNull View viewOption4) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.digit1Denominator = digit1Denominator;
    this.digit1Numerator = digit1Numerator;
    this.digit2Denominator = digit2Denominator;
    this.digit2Numerator = digit2Numerator;
    this.falseScore = falseScore;
    this.option1Layout = option1Layout;
    this.option1Denominator = option1Denominator;
    this.option1Numerator = option1Numerator;
    this.option2Layout = option2Layout;
    this.option2Denominator = option2Denominator;
    this.option2Numerator = option2Numerator;
    this.option3Layout = option3Layout;
    this.option3Denominator = option3Denominator;
    this.option3Numerator = option3Numerator;
    this.option4Layout = option4Layout;
    this.option4Denominator = option4Denominator;
    this.option4Numerator = option4Numerator;
    this.score = score;
    this.settingAlert = settingAlert;
    this.trueScore = trueScore;
    this.view1 = view1;
    this.view2 = view2;
    this.viewAnswer = viewAnswer;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
    this.viewOption3 = viewOption3;
    this.viewOption4 = viewOption4;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FractionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FractionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the addView
    // below does the attaching. A non-null parent is still passed so it can supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_fraction_add, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FractionAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // break leaves this labeled block only when a lookup fails. A full match returns from inside
    // the block, so control reaches the code after it only when some view is absent.
    missingId: {
      // Only the first failure in this fixed order is reported: if back_btn and score were both
      // absent, the message would name back_btn, because back_btn is checked earlier.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer_denominator;
      TextView answerDenominator = (TextView) rootView.findViewById(id);
      if (answerDenominator == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      ConstraintLayout answerLayout = (ConstraintLayout) rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_numerator;
      TextView answerNumerator = (TextView) rootView.findViewById(id);
      if (answerNumerator == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.digit_1_denominator;
      TextView digit1Denominator = (TextView) rootView.findViewById(id);
      if (digit1Denominator == null) {
        break missingId;
      }

      id = R.id.digit_1_layout;
      ConstraintLayout digit1Layout = (ConstraintLayout) rootView.findViewById(id);
      if (digit1Layout == null) {
        break missingId;
      }

      id = R.id.digit_1_numerator;
      TextView digit1Numerator = (TextView) rootView.findViewById(id);
      if (digit1Numerator == null) {
        break missingId;
      }

      id = R.id.digit_2_denominator;
      TextView digit2Denominator = (TextView) rootView.findViewById(id);
      if (digit2Denominator == null) {
        break missingId;
      }

      id = R.id.digit_2_layout;
      ConstraintLayout digit2Layout = (ConstraintLayout) rootView.findViewById(id);
      if (digit2Layout == null) {
        break missingId;
      }

      id = R.id.digit_2_numerator;
      TextView digit2Numerator = (TextView) rootView.findViewById(id);
      if (digit2Numerator == null) {
        break missingId;
      }

      id = R.id.equal_sign;
      TextView equalSign = (TextView) rootView.findViewById(id);
      if (equalSign == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = (TextView) rootView.findViewById(id);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = (GridLayout) rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // The root is reused here with no lookup and no null check. Its cast runs before the
      // operation lookup, so a root that is not a RelativeLayout fails here with a
      // ClassCastException, even when later ids are missing too.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.operation;
      TextView operation = (TextView) rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.option_1_denominator;
      TextView option1Denominator = (TextView) rootView.findViewById(id);
      if (option1Denominator == null) {
        break missingId;
      }

      id = R.id.option_1_layout;
      LinearLayout option1Layout = (LinearLayout) rootView.findViewById(id);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option_1_numerator;
      TextView option1Numerator = (TextView) rootView.findViewById(id);
      if (option1Numerator == null) {
        break missingId;
      }

      id = R.id.option_2_denominator;
      TextView option2Denominator = (TextView) rootView.findViewById(id);
      if (option2Denominator == null) {
        break missingId;
      }

      id = R.id.option_2_layout;
      LinearLayout option2Layout = (LinearLayout) rootView.findViewById(id);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.option_2_numerator;
      TextView option2Numerator = (TextView) rootView.findViewById(id);
      if (option2Numerator == null) {
        break missingId;
      }

      id = R.id.option_3_denominator;
      TextView option3Denominator = (TextView) rootView.findViewById(id);
      if (option3Denominator == null) {
        break missingId;
      }

      id = R.id.option_3_layout;
      LinearLayout option3Layout = (LinearLayout) rootView.findViewById(id);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.option_3_numerator;
      TextView option3Numerator = (TextView) rootView.findViewById(id);
      if (option3Numerator == null) {
        break missingId;
      }

      id = R.id.option_4_denominator;
      TextView option4Denominator = (TextView) rootView.findViewById(id);
      if (option4Denominator == null) {
        break missingId;
      }

      id = R.id.option_4_layout;
      LinearLayout option4Layout = (LinearLayout) rootView.findViewById(id);
      if (option4Layout == null) {
        break missingId;
      }

      id = R.id.option_4_numerator;
      TextView option4Numerator = (TextView) rootView.findViewById(id);
      if (option4Numerator == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView settingAlert = (ImageView) rootView.findViewById(id);
      if (settingAlert == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.true_false_layout;
      LinearLayout trueFalseLayout = (LinearLayout) rootView.findViewById(id);
      if (trueFalseLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = (TextView) rootView.findViewById(id);
      if (trueScore == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_answer;
      View viewAnswer = rootView.findViewById(id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.view_option_1;
      View viewOption1 = rootView.findViewById(id);
      if (viewOption1 == null) {
        break missingId;
      }

      id = R.id.view_option_2;
      View viewOption2 = rootView.findViewById(id);
      if (viewOption2 == null) {
        break missingId;
      }

      id = R.id.view_option_3;
      View viewOption3 = rootView.findViewById(id);
      if (viewOption3 == null) {
        break missingId;
      }

      id = R.id.view_option_4;
      View viewOption4 = rootView.findViewById(id);
      if (viewOption4 == null) {
        break missingId;
      }

      return new FractionAddBinding((RelativeLayout) rootView, adView, answerDenominator,
          answerLayout, answerNumerator, backButton, digit1Denominator, digit1Layout,
          digit1Numerator, digit2Denominator, digit2Layout, digit2Numerator, equalSign, falseScore,
          gridBottom, rootView2, operation, option1Denominator, option1Layout, option1Numerator,
          option2Denominator, option2Layout, option2Numerator, option3Denominator, option3Layout,
          option3Numerator, option4Denominator, option4Layout, option4Numerator, score, settingAlert,
          topLayout, trueFalseLayout, trueScore, view1, view2, viewAnswer, viewOption1, viewOption2,
          viewOption3, viewOption4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the resource name, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
