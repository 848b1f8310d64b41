/*
 * Holds typed references to the views of the activity_best_score_with_time_subtraction layout, so
 * callers reach the digits, four options, score counters, time text, buttons and ad without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every required ID in a fixed order and then constructs the instance. bind can also be called
 * directly on a tree that was inflated elsewhere. Every field is final and set once in the
 * constructor, and getRoot returns the top of the tree.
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

public final class BestScoreWithTimeSubtractionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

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
   * Receives every view that bind resolved, including answer, gridBottom, rootLayout, topLayout
   * and trueFalseLayout, but stores only the ones exposed as fields; the rest are checked for
   * presence in bind and then not kept.
   */
  private BestScoreWithTimeSubtractionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull TextView timeOneMinute,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull TextView trueScore) {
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
    this.timeOneMinute = timeOneMinute;
    this.trueScore = trueScore;
  }

  /**
   * Searches rootView and its descendants for each required ID and returns a binding only when all
   * of them are found; the first lookup that yields null ends the search, so later IDs are not
   * checked.
   */
  @NonNull
  public static BestScoreWithTimeSubtractionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that failed; for
    // example, if digit_2 is absent the block exits with id equal to R.id.digit_2 and the
    // exception names that resource.
    int id;
    // Each break in this labeled block jumps past the return to the throw below, so reaching the
    // throw always means some lookup returned null.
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
      ImageView back_btn = rootView.findViewById(R.id.back_btn);
      if (back_btn == null) {
        break missingId;
      }

      id = R.id.digit_1;
      TextView digit_1 = rootView.findViewById(R.id.digit_1);
      if (digit_1 == null) {
        break missingId;
      }

      id = R.id.digit_2;
      TextView digit_2 = rootView.findViewById(R.id.digit_2);
      if (digit_2 == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView false_score = rootView.findViewById(R.id.false_score);
      if (false_score == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout grid_bottom = rootView.findViewById(R.id.grid_bottom);
      if (grid_bottom == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException;
      // that can happen only after the seven earlier IDs were found. The same object is passed to
      // the constructor both as rootView and as rootLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.option_1;
      TextView option_1 = rootView.findViewById(R.id.option_1);
      if (option_1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option_2 = rootView.findViewById(R.id.option_2);
      if (option_2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      TextView option_3 = rootView.findViewById(R.id.option_3);
      if (option_3 == null) {
        break missingId;
      }

      id = R.id.option_4;
      TextView option_4 = rootView.findViewById(R.id.option_4);
      if (option_4 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView setting_alert = rootView.findViewById(R.id.setting_alert);
      if (setting_alert == null) {
        break missingId;
      }

      id = R.id.time_one_minute;
      TextView time_one_minute = rootView.findViewById(R.id.time_one_minute);
      if (time_one_minute == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout top_layout = rootView.findViewById(R.id.top_layout);
      if (top_layout == null) {
        break missingId;
      }

      id = R.id.true_false_layout;
      LinearLayout true_false_layout = rootView.findViewById(R.id.true_false_layout);
      if (true_false_layout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView true_score = rootView.findViewById(R.id.true_score);
      if (true_score == null) {
        break missingId;
      }

      return new BestScoreWithTimeSubtractionBinding((RelativeLayout) rootView, adView, answer,
          back_btn, digit_1, digit_2, false_score, grid_bottom, root, option_1, option_2, option_3,
          option_4, score, setting_alert, time_one_minute, top_layout, true_false_layout,
          true_score);
    }
    // getResourceName gives the full package:type/entry form, such as a name ending in id/digit_2,
    // and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BestScoreWithTimeSubtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestScoreWithTimeSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // attaching happens separately below, so bind always receives the layout root. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_best_score_with_time_subtraction, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same RelativeLayout that bind received, for callers to attach or display.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
