/*
 * Connects the fraction subtraction screen's layout to typed references to its widgets. A caller
 * gets an instance from either inflate overload, which inflates
 * R.layout.activity_fraction_subtract and passes the root to bind, or calls bind directly on a
 * root it already has. bind looks up each required view by ID in a fixed order and throws as soon
 * as one is absent, so a returned binding has every public field non-null. The fields are final
 * and set once by the private constructor, and they point into the same view tree that getRoot
 * returns.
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
 * Instances come only from bind, since the constructor is private, and each instance refers to the
 * views of one inflated tree.
 */
public final class FractionSubtractBinding {
  /**
   * Holds the root that bind received, cast to RelativeLayout, and is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind casts the view under R.id.adView to AdView, so the layout must declare that type at this
   * ID or binding fails with ClassCastException.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound from R.id.view1, and divider2 from R.id.view2. bind reads them as plain View, so any
   * view type satisfies these two.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Digit 1 is split into separate numerator and denominator TextViews, so each part is set on its
   * own. The digit 2 fields below follow the same pattern.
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
   * Each of the four options has a denominator TextView, a numerator TextView and a LinearLayout,
   * and this triple repeats for options 2 to 4.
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

  /**
   * settingAlert and backBtn are cast to ImageView in bind, so the layout must declare image views
   * at setting_alert and back_btn.
   */
  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final TextView trueScore;

  /**
   * Bound from R.id.view_option_1. The fields option1View to option4View and answerView do not
   * match their IDs (view_option_N, view_answer), so renaming an ID in the layout also needs the
   * matching change in bind.
   */
  @NonNull
  public final View option1View;

  @NonNull
  public final View option2View;

  @NonNull
  public final View option3View;

  @NonNull
  public final View option4View;

  @NonNull
  public final View answerView;

  /**
   * Receives every view that bind found, including answerNumerator, equalSign, gridBottom and
   * others it does not store. Those views are not reachable through this binding, but they must
   * still exist in the layout or bind throws.
   */
  private FractionSubtractBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answerDenominator, @NonNull ConstraintLayout answerLayout,
      @NonNull TextView answerNumerator, @NonNull ImageView backBtn,
      @NonNull TextView digit1Denominator, @NonNull ConstraintLayout digit1Layout,
      @NonNull TextView digit1Numerator, @NonNull TextView digit2Denominator,
      @NonNull ConstraintLayout digit2Layout, @NonNull TextView digit2Numerator,
      @NonNull TextView equalSign,
      @NonNull TextView falseScore, @NonNull GridLayout gridBottom, @NonNull RelativeLayout parent,
      @NonNull TextView operation,
      @NonNull TextView option1Denominator, @NonNull LinearLayout option1Layout,
      @NonNull TextView option1Numerator, @NonNull TextView option2Denominator,
      @NonNull LinearLayout option2Layout, @NonNull TextView option2Numerator,
      @NonNull TextView option3Denominator, @NonNull LinearLayout option3Layout,
      @NonNull TextView option3Numerator, @NonNull TextView option4Denominator,
      @NonNull LinearLayout option4Layout, @NonNull TextView option4Numerator,
      @NonNull TextView score, @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore, @NonNull View divider1,
      @NonNull View divider2, @NonNull View answerView, @NonNull View optionView1,
      @NonNull View optionView2, @NonNull View optionView3, @NonNull View optionView4) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.divider1 = divider1;
    this.divider2 = divider2;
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
    // The parameters optionView1 to optionView4 map onto the fields option1View to option4View.
    // Keep this pairing if the arguments are reordered.
    this.option1View = optionView1;
    this.option2View = optionView2;
    this.option3View = optionView3;
    this.option4View = optionView4;
    this.answerView = answerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FractionSubtractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FractionSubtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. The parent still supplies layout
    // parameters, but the return value is the inflated root rather than the parent, and the attach
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_fraction_subtract, parent, false);
    // A true attachToParent needs a non-null parent. With null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds these IDs, including one inflated elsewhere, because
   * findViewById searches the root and all its descendants.
   */
  @NonNull
  public static FractionSubtractBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break.
    // Reaching the return statement inside the block means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if both score and true_score are missing, the message names score.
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

      // answerLayout is cast to ConstraintLayout. A view of another type under this ID throws
      // ClassCastException here instead of reaching the missing-ID message.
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
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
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

      // There is no lookup here: parent is the root itself, so it cannot be missing. This cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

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

      // These last six are plain View lookups with no cast, so they only test that the ID is
      // present.
      id = R.id.view1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.view_answer;
      View answerView = rootView.findViewById(id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.view_option_1;
      View optionView1 = rootView.findViewById(id);
      if (optionView1 == null) {
        break missingId;
      }

      id = R.id.view_option_2;
      View optionView2 = rootView.findViewById(id);
      if (optionView2 == null) {
        break missingId;
      }

      id = R.id.view_option_3;
      View optionView3 = rootView.findViewById(id);
      if (optionView3 == null) {
        break missingId;
      }

      id = R.id.view_option_4;
      View optionView4 = rootView.findViewById(id);
      if (optionView4 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as parent.
      return new FractionSubtractBinding((RelativeLayout) rootView, adView, answerDenominator,
          answerLayout, answerNumerator, backBtn, digit1Denominator, digit1Layout, digit1Numerator,
          digit2Denominator, digit2Layout, digit2Numerator, equalSign, falseScore, gridBottom,
          parent, operation,
          option1Denominator, option1Layout, option1Numerator, option2Denominator, option2Layout,
          option2Numerator, option3Denominator, option3Layout, option3Numerator, option4Denominator,
          option4Layout, option4Numerator, score, settingAlert, topLayout, trueFalseLayout,
          trueScore, divider1, divider2, answerView, optionView1, optionView2, optionView3,
          optionView4);
    }
    // getResourceName returns the full name in package:type/entry form. A missing score view
    // therefore yields a message ending in <package>:id/score.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
