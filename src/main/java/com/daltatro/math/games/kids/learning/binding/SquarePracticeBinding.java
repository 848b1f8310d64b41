/*
 * Binds the views of R.layout.activity_square_practice to final fields: four option TextViews, two
 * digit TextViews, score TextViews, images and an AdView. inflate creates the root unattached,
 * adds it to a parent when asked, and passes it to bind. bind looks up each required id and
 * returns an instance only when all are present; otherwise it names the first missing id in a
 * NullPointerException.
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
 * Instances are built only by bind through the private constructor, so every field of a returned
 * instance passed bind's null check.
 */
public final class SquarePracticeBinding {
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

  /**
   * Each option is a single TextView found by option_1 through option_4, so an option's whole text
   * is set on one view.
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
   * Parameters follow the alphabetical order of the ids, with rootLayout where its name sorts.
   * Since most are TextView, a misordered argument compiles and binds the wrong view, so this list
   * and the call in bind must change together.
   */
  private SquarePracticeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answerText, @NonNull ImageView backButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView option1, @NonNull TextView option2,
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
    return rootView;
  }

  @NonNull
  public static SquarePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static SquarePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_square_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root containing these ids, whether or not it came from inflate. A view found
   * under an id but of the wrong class throws ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public static SquarePracticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id holding the failed id; only a full pass
    // reaches the return.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      // The layout must contain the id answer, or bind throws here before any later id is checked.
      id = R.id.answer;
      TextView answerText = rootView.findViewById(R.id.answer);
      if (answerText == null) {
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

      // The root itself is cast, so a non-RelativeLayout root throws ClassCastException here, and
      // id is not updated for this step.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // Reached only after all lookups returned non-null, with arguments in the constructor's
      // parameter order.
      return new SquarePracticeBinding((RelativeLayout) rootView, adView, answerText, backButton,
          digit1, digit2, falseScore, gridBottom, rootLayout, option1, option2, option3, option4,
          score, settingAlert, topLayout, trueFalseLayout, trueScore);
    }
    // Example: if option_3 is missing but option_1 and option_2 exist, id is R.id.option_3 at the
    // break and the message names option_3. option_4 and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
