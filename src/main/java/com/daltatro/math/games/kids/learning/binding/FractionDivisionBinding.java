/*
 * Keeps direct references to the views of the fraction division layout, so callers read fields
 * instead of calling findViewById. A caller gets an instance from inflate, which inflates
 * R.layout.activity_fraction_division and passes the new root to bind, or by handing an already
 * inflated root straight to bind. bind looks up each required id under the root in a fixed order
 * and builds the object only when every lookup succeeds. The first id it cannot find stops the
 * search, and bind throws a NullPointerException that names that id. Every field is final, so an
 * instance stays tied to the one view tree it was bound to.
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
 * Instances come only from bind, because the constructor is private, so each field of a returned
 * instance has passed bind's null check.
 */
public final class FractionDivisionBinding {
  /**
   * Root of the bound tree, the same object bind received. It must be a RelativeLayout, because
   * bind casts it before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id adView must be an AdView or a subclass, because the generic findViewById
   * result is cast on assignment in bind and a different class fails there with
   * ClassCastException.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

  /**
   * The digit 1 and digit 2 groups each keep a numerator TextView and a denominator TextView,
   * found by ids such as digit_1_numerator and digit_2_denominator, so their texts are set
   * separately.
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
   * Each of the four options is three fields: a numerator TextView, a denominator TextView and a
   * LinearLayout. For option 3 they are found by option_3_numerator, option_3_denominator and
   * option_3_layout.
   */
  @NonNull
  public final TextView option1Denominator;

  @NonNull
  public final LinearLayout option1Layout;

  @NonNull
  public final TextView option1Numerator;

  @NonNull
  public final TextView option2Denominator;

  @NonNull
  public final LinearLayout option2Layout;

  @NonNull
  public final TextView option2Numerator;

  @NonNull
  public final TextView option3Denominator;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final TextView option3Numerator;

  @NonNull
  public final TextView option4Denominator;

  @NonNull
  public final LinearLayout option4Layout;

  @NonNull
  public final TextView option4Numerator;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final TextView trueScore;

  /**
   * Typed only as View, so a widget of any class with id view1 or view2 satisfies bind, and
   * callers must cast to reach a more specific API.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Also plain View references: one found by view_answer and one for each option, found by
   * view_option_1 through view_option_4.
   */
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
   * Parameters arrive in the order bind passes them, which is the alphabetical order of the layout
   * ids, with rootLayout placed where its name sorts, between grid_bottom and operation. Most of
   * them are TextView, so a swapped argument still compiles and wires the wrong view. Any change
   * must edit this list and the call in bind together.
   */
  private FractionDivisionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answerDenominator, @NonNull ConstraintLayout answerLayout,
      @NonNull TextView answerNumerator, @NonNull ImageView backButton,
      @NonNull TextView digit1Denominator, @NonNull ConstraintLayout digit1Layout,
      @NonNull TextView digit1Numerator, @NonNull TextView digit2Denominator,
      @NonNull ConstraintLayout digit2Layout, @NonNull TextView digit2Numerator,
      @NonNull TextView equalSign, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView operation,
      @NonNull TextView option1Denominator, @NonNull LinearLayout option1Layout,
      @NonNull TextView option1Numerator, @NonNull TextView option2Denominator,
      @NonNull LinearLayout option2Layout, @NonNull TextView option2Numerator,
      @NonNull TextView option3Denominator, @NonNull LinearLayout option3Layout,
      @NonNull TextView option3Numerator, @NonNull TextView option4Denominator,
      @NonNull LinearLayout option4Layout, @NonNull TextView option4Numerator,
      @NonNull TextView score, @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore, @NonNull View view1,
      @NonNull View view2, @NonNull View viewAnswer, @NonNull View viewOption1,
      @NonNull View viewOption2, @NonNull View viewOption3, @NonNull View viewOption4) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.digit1Denominator = digit1Denominator;
    this.digit1Numerator = digit1Numerator;
    this.digit2Denominator = digit2Denominator;
    this.digit2Numerator = digit2Numerator;
    this.falseScore = falseScore;
    this.option1Denominator = option1Denominator;
    this.option1Layout = option1Layout;
    this.option1Numerator = option1Numerator;
    this.option2Denominator = option2Denominator;
    this.option2Layout = option2Layout;
    this.option2Numerator = option2Numerator;
    this.option3Denominator = option3Denominator;
    this.option3Layout = option3Layout;
    this.option3Numerator = option3Numerator;
    this.option4Denominator = option4Denominator;
    this.option4Layout = option4Layout;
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

  /**
   * Returns the view that inflate created or that bind received, never the parent passed to
   * inflate. It is what setContentView or a parent container should receive.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes declared on the layout's root are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FractionDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on parent when
   * attachToParent is true.
   */
  @NonNull
  public static FractionDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false the inflater returns the layout root itself rather than
    // parent, and bind needs that root. Passing parent still lets the root's layout params be
    // built for that container type.
    View root = inflater.inflate(R.layout.activity_fraction_division, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout root while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one inflated elsewhere. Each lookup searches the root and its
   * descendants and returns the first match, so a duplicated id binds whichever view the search
   * reaches first.
   */
  @NonNull
  public static FractionDivisionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below, with id still holding the lookup that failed. Reaching the return means
    // every lookup found its view.
    missingId: {
      id = R.id.adView;
      // findViewById is generic in its return type, so a view that has this id but the wrong class
      // fails here with ClassCastException rather than with the missing-view message.
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer_denominator;
      TextView answerDenominator = rootView.findViewById(R.id.answer_denominator);
      if (answerDenominator == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      ConstraintLayout answerLayout = rootView.findViewById(R.id.answer_layout);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_numerator;
      TextView answerNumerator = rootView.findViewById(R.id.answer_numerator);
      if (answerNumerator == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(R.id.back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.digit_1_denominator;
      TextView digit1Denominator = rootView.findViewById(R.id.digit_1_denominator);
      if (digit1Denominator == null) {
        break missingId;
      }

      id = R.id.digit_1_layout;
      ConstraintLayout digit1Layout = rootView.findViewById(R.id.digit_1_layout);
      if (digit1Layout == null) {
        break missingId;
      }

      id = R.id.digit_1_numerator;
      TextView digit1Numerator = rootView.findViewById(R.id.digit_1_numerator);
      if (digit1Numerator == null) {
        break missingId;
      }

      id = R.id.digit_2_denominator;
      TextView digit2Denominator = rootView.findViewById(R.id.digit_2_denominator);
      if (digit2Denominator == null) {
        break missingId;
      }

      id = R.id.digit_2_layout;
      ConstraintLayout digit2Layout = rootView.findViewById(R.id.digit_2_layout);
      if (digit2Layout == null) {
        break missingId;
      }

      id = R.id.digit_2_numerator;
      TextView digit2Numerator = rootView.findViewById(R.id.digit_2_numerator);
      if (digit2Numerator == null) {
        break missingId;
      }

      id = R.id.equal_sign;
      TextView equalSign = rootView.findViewById(R.id.equal_sign);
      if (equalSign == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = rootView.findViewById(R.id.false_score);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(R.id.grid_bottom);
      if (gridBottom == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast. A root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier lookups have passed and without id being
      // updated.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.operation;
      TextView operation = rootView.findViewById(R.id.operation);
      if (operation == null) {
        break missingId;
      }

      id = R.id.option_1_denominator;
      TextView option1Denominator = rootView.findViewById(R.id.option_1_denominator);
      if (option1Denominator == null) {
        break missingId;
      }

      id = R.id.option_1_layout;
      LinearLayout option1Layout = rootView.findViewById(R.id.option_1_layout);
      if (option1Layout == null) {
        break missingId;
      }

      id = R.id.option_1_numerator;
      TextView option1Numerator = rootView.findViewById(R.id.option_1_numerator);
      if (option1Numerator == null) {
        break missingId;
      }

      id = R.id.option_2_denominator;
      TextView option2Denominator = rootView.findViewById(R.id.option_2_denominator);
      if (option2Denominator == null) {
        break missingId;
      }

      id = R.id.option_2_layout;
      LinearLayout option2Layout = rootView.findViewById(R.id.option_2_layout);
      if (option2Layout == null) {
        break missingId;
      }

      id = R.id.option_2_numerator;
      TextView option2Numerator = rootView.findViewById(R.id.option_2_numerator);
      if (option2Numerator == null) {
        break missingId;
      }

      id = R.id.option_3_denominator;
      TextView option3Denominator = rootView.findViewById(R.id.option_3_denominator);
      if (option3Denominator == null) {
        break missingId;
      }

      id = R.id.option_3_layout;
      LinearLayout option3Layout = rootView.findViewById(R.id.option_3_layout);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.option_3_numerator;
      TextView option3Numerator = rootView.findViewById(R.id.option_3_numerator);
      if (option3Numerator == null) {
        break missingId;
      }

      id = R.id.option_4_denominator;
      TextView option4Denominator = rootView.findViewById(R.id.option_4_denominator);
      if (option4Denominator == null) {
        break missingId;
      }

      id = R.id.option_4_layout;
      LinearLayout option4Layout = rootView.findViewById(R.id.option_4_layout);
      if (option4Layout == null) {
        break missingId;
      }

      id = R.id.option_4_numerator;
      TextView option4Numerator = rootView.findViewById(R.id.option_4_numerator);
      if (option4Numerator == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView settingAlert = rootView.findViewById(R.id.setting_alert);
      if (settingAlert == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.true_false_layout;
      LinearLayout trueFalseLayout = rootView.findViewById(R.id.true_false_layout);
      if (trueFalseLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = rootView.findViewById(R.id.true_score);
      if (trueScore == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_answer;
      View viewAnswer = rootView.findViewById(R.id.view_answer);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.view_option_1;
      View viewOption1 = rootView.findViewById(R.id.view_option_1);
      if (viewOption1 == null) {
        break missingId;
      }

      id = R.id.view_option_2;
      View viewOption2 = rootView.findViewById(R.id.view_option_2);
      if (viewOption2 == null) {
        break missingId;
      }

      id = R.id.view_option_3;
      View viewOption3 = rootView.findViewById(R.id.view_option_3);
      if (viewOption3 == null) {
        break missingId;
      }

      id = R.id.view_option_4;
      View viewOption4 = rootView.findViewById(R.id.view_option_4);
      if (viewOption4 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's non-null annotations.
      return new FractionDivisionBinding((RelativeLayout) rootView, adView, answerDenominator,
          answerLayout, answerNumerator, backButton, digit1Denominator, digit1Layout,
          digit1Numerator, digit2Denominator, digit2Layout, digit2Numerator, equalSign, falseScore,
          gridBottom, rootLayout, operation, option1Denominator, option1Layout, option1Numerator,
          option2Denominator, option2Layout, option2Numerator, option3Denominator, option3Layout,
          option3Numerator, option4Denominator, option4Layout, option4Numerator, score,
          settingAlert, topLayout, trueFalseLayout, trueScore, view1, view2, viewAnswer,
          viewOption1, viewOption2, viewOption3, viewOption4);
    }
    // Example: if the layout lacks false_score, id was set to R.id.false_score just before that
    // lookup returned null. getResourceName turns it into a full name of the form
    // package:id/false_score, so the message reads Missing required view with ID:
    // package:id/false_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported and the later ids are never checked, so restoring one
    // missing view can expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
