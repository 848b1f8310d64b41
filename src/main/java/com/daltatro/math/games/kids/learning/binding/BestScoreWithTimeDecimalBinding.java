/*
 * Inflates or wraps the layout activity_best_score_with_time_decimal and returns one object
 * holding typed references to its views, so callers read fields instead of calling findViewById.
 * Both inflate overloads produce the root view and then hand it to bind. bind is the only place
 * views are looked up and the only caller of the private constructor. It checks each required
 * child in a fixed order and throws on the first absent one, so a returned binding never holds a
 * null field. Every field is final, so the object does not change after construction.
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

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Holds the root plus thirteen public child views, each assigned once in the constructor.
 */
public final class BestScoreWithTimeDecimalBinding {
  /**
   * Private so the root is reached only through getRoot; it is the same view bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView falseScore;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final TextView timeOneMinute;

  @NonNull
  public final TextView trueScore;

  /**
   * Takes one parameter per view that bind looks up, in bind's lookup order, so adding a view to
   * the lookup means adding a parameter at the same position. It does no null checks of its own
   * because bind has already rejected missing views.
   */
  private BestScoreWithTimeDecimalBinding(@NonNull RelativeLayout rootView,
      @NonNull AdView adView, @NonNull TextView answer, @NonNull ImageView backButton,
      @NonNull TextView digit1, @NonNull TextView digit2, @NonNull TextView falseScore,
      @NonNull GridLayout gridBottom, @NonNull RelativeLayout root, @NonNull TextView option1,
      @NonNull TextView option2, @NonNull TextView option3, @NonNull TextView option4,
      @NonNull TextView score, @NonNull ImageView settingAlert, @NonNull TextView timeOneMinute,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull TextView trueScore) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.falseScore = falseScore;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.score = score;
    this.settingAlert = settingAlert;
    this.timeOneMinute = timeOneMinute;
    this.trueScore = trueScore;
  }

  /**
   * Returns the layout's top-level view, which contains every child field and is the view a caller
   * puts on screen.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams and the caller must place the root itself.
   */
  @NonNull
  public static BestScoreWithTimeDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestScoreWithTimeDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that attaching is decided only by the check below, while a
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_best_score_with_time_decimal, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView fails with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, and is the single
   * validation step before a binding exists.
   */
  @NonNull
  public static BestScoreWithTimeDecimalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the return and landing on the
    // throw. Because id is assigned before each lookup, it always names the view that was missing.
    // Example: if adView and back_btn exist but answer does not, the break runs with id equal to
    // R.id.answer.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = rootView.findViewById(R.id.answer);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(R.id.back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.digit_1;
      TextView digit1 = rootView.findViewById(R.id.digit_1);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      TextView digit2 = rootView.findViewById(R.id.digit_2);
      if (digit2 == null) {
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException here, before the
      // option views and later children are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.option_1;
      TextView option1 = rootView.findViewById(R.id.option_1);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option2 = rootView.findViewById(R.id.option_2);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      TextView option3 = rootView.findViewById(R.id.option_3);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      TextView option4 = rootView.findViewById(R.id.option_4);
      if (option4 == null) {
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

      id = R.id.time_one_minute;
      TextView timeOneMinute = rootView.findViewById(R.id.time_one_minute);
      if (timeOneMinute == null) {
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

      // Reached only when all seventeen lookups returned a view. The root goes in twice, once as
      // the stored rootView and once as the root parameter.
      return new BestScoreWithTimeDecimalBinding((RelativeLayout) rootView, adView, answer,
          backButton, digit1, digit2, falseScore, gridBottom, root, option1, option2, option3,
          option4, score, settingAlert, timeOneMinute, topLayout, trueFalseLayout, trueScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
