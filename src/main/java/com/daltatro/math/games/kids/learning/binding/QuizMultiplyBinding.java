/*
 * Binds the view tree of R.layout.activity_quiz_multiply to typed final fields holding its digit,
 * answer, option, score and header widgets, plus the ad view. Either inflate overload inflates the
 * layout and passes the tree to bind, which can also be called on a tree inflated by other means.
 * bind checks the required IDs one after another in a fixed order. It returns a new instance only
 * if all of them resolve, and otherwise throws a NullPointerException that names the first missing
 * ID.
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

public final class QuizMultiplyBinding {
  /**
   * Holds the view given to bind after a cast to RelativeLayout; getRoot is the only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView answer;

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
  public final TextView trueScore;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The TextView parameters
   * are positional and interchangeable by type, so their order matters.
   */
  private QuizMultiplyBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootView2, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull TextView trueScore) {
    this.rootView = rootView;
    this.adView = adView;
    this.answer = answer;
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
  public static QuizMultiplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizMultiplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only shapes the layout params, and
    // addView below attaches the view when asked. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_quiz_multiply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizMultiplyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the end of this block with id left at the failing ID, which the
    // code after the block turns into the error message.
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
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // Because lookups stop at the first null, only the earliest missing ID in this order is
      // reported; if digit_1 and score are both absent, only digit_1 is named.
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

      // The cast assumes the view with this ID is a GridLayout; a view of another type raises
      // ClassCastException here instead of the missing-view error, as with each cast in this
      // method.
      id = R.id.grid_bottom;
      GridLayout gridBottom = (GridLayout) rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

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

      // true_false_layout must be present for the bind to succeed.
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

      // These arguments line up with the constructor parameters by position only. Exchanging
      // option3 and option4 would compile but would bind each field to the other view.
      return new QuizMultiplyBinding((RelativeLayout) rootView, adView, answer, backBtn, digit1,
          digit2, falseScore, gridBottom, rootView2, option1, option2, option3, option4, score,
          settingAlert, topLayout, trueFalseLayout, trueScore);
    }
    // getResourceName converts the numeric ID to its package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
