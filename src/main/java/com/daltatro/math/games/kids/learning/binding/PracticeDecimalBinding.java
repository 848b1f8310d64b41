/*
 * Builds a typed holder for the practice-decimal layout: two operand TextViews, four option
 * TextViews, score counters, the back and settings images, and an ad view. inflate builds
 * R.layout.activity_practice_decimal and hands the root to bind. bind resolves each required id in
 * order and throws a NullPointerException naming the first one not found. The answer view, bottom
 * grid, top layout and true/false layout must exist but are not kept as fields.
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
 * Instances come only from inflate or bind; the fields are final and fixed to one view tree.
 */
public final class PracticeDecimalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The two operands are single TextViews here, unlike the fraction screen, which uses a numerator
   * and denominator pair for each operand.
   */
  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView falseScore;

  /**
   * The four options are plain TextViews, and bind looks them up under option_1 to option_4.
   */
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
  public final TextView trueScore;

  /**
   * The argument order must match the call in bind. answer, gridBottom, mainLayout, topLayout and
   * trueFalseLayout are accepted and then discarded.
   */
  private PracticeDecimalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout mainLayout, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.falseScore = falseScore;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.score = score;
    this.settingAlert = settingAlert;
    this.trueScore = trueScore;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view by hand if asked, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_practice_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written. The first null result stops the search, so later missing ids
   * go unreported until the earlier one is fixed.
   */
  @NonNull
  public static PracticeDecimalBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.digit_1;
      TextView digit1 = rootView.findViewById(id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      TextView digit2 = rootView.findViewById(id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = rootView.findViewById(id);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // The root doubles as mainLayout without a lookup, and the cast throws if the layout root is
      // not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.option_1;
      TextView option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      TextView option3 = rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      TextView option4 = rootView.findViewById(id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView settingAlert = rootView.findViewById(id);
      if (settingAlert == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.true_false_layout;
      LinearLayout trueFalseLayout = rootView.findViewById(id);
      if (trueFalseLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = rootView.findViewById(id);
      if (trueScore == null) {
        break missingId;
      }

      return new PracticeDecimalBinding((RelativeLayout) rootView, adView, answer, backBtn, digit1,
          digit2, falseScore, gridBottom, mainLayout, option1, option2, option3, option4, score,
          settingAlert, topLayout, trueFalseLayout, trueScore);
    }
    // id still holds the lookup that returned null, so the message points at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
