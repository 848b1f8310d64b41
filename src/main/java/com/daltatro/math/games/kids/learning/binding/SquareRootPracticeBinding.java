/*
 * Binds the practice screen laid out by activity_square_root_practice to typed view references. It
 * checks the same sixteen child IDs in the same order as the other practice binding. inflate
 * creates the tree and hands its root to bind, which either builds an instance holding the found
 * views or throws naming the first absent one. Callers keep the instance, read views through its
 * public fields, and set getRoot as the screen content. A root that is not a RelativeLayout fails
 * in bind with ClassCastException.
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

public final class SquareRootPracticeBinding {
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
  public final TextView trueScore;

  /**
   * Private so that bind is the only way in. Arguments come in bind's lookup order, and only part
   * of them are stored as fields; no null checks are repeated here.
   */
  private SquareRootPracticeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout mainLayout, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore) {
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
    this.trueScore = trueScore;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Same object that bind received and cast.
    return rootView;
  }

  @NonNull
  public static SquareRootPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareRootPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params here; attach stays false so the returned
    // view is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_square_root_practice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareRootPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before calling findViewById, so when a lookup returns null the break
    // leaves id holding that view's ID. For example, a layout missing true_score passes fifteen
    // checks and breaks at the last one with id equal to R.id.true_score.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.digit_1;
      TextView digit1 = (TextView) rootView.findViewById(id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      TextView digit2 = (TextView) rootView.findViewById(id);
      if (digit2 == null) {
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

      // The root doubles as the main layout, so this step has no ID and cannot trigger the break.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.option_1;
      TextView option1 = (TextView) rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option2 = (TextView) rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      TextView option3 = (TextView) rootView.findViewById(id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      TextView option4 = (TextView) rootView.findViewById(id);
      if (option4 == null) {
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

      // Only reached once every lookup found its view; the root is passed both as the root and,
      // through mainLayout, a second time.
      return new SquareRootPracticeBinding((RelativeLayout) rootView, adView, answer, backButton,
          digit1, digit2, falseScore, gridBottom, mainLayout, option1, option2, option3, option4,
          score, settingAlert, topLayout, trueFalseLayout, trueScore);
    }
    // Runs only after a break; the resource name of the ID that failed is looked up so the
    // exception names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
