/*
 * Binds the view tree of R.layout.activity_true_false_decimal to typed final fields. Several
 * fields are named differently from the IDs they hold: answer is stored as resultText, true_layout
 * as option1Layout and false_layout as option2Layout. inflate builds the tree and passes it to
 * bind, which can also bind an existing tree. bind resolves the required IDs in a fixed order and
 * builds the object only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class TrueFalseDecimalBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Holds the view found under R.id.answer, not under an ID named result_text.
   */
  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  /**
   * Holds the view found under R.id.false_layout.
   */
  @NonNull
  public final RelativeLayout option2Layout;

  @NonNull
  public final TextView falseScore;

  @NonNull
  public final TextView falseTextXml;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  /**
   * Holds the view found under R.id.true_layout.
   */
  @NonNull
  public final RelativeLayout option1Layout;

  @NonNull
  public final TextView trueScore;

  @NonNull
  public final TextView trueTextXml;

  /**
   * Parameters keep the ID-based names while several fields use other names, so the assignments
   * below are the only place the mapping is set. The parameter order must match the call in bind.
   */
  private TrueFalseDecimalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootView2, @NonNull TextView score, @NonNull ImageView settingAlert,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout trueLayout, @NonNull TextView trueScore,
      @NonNull TextView trueTextXml) {
    this.rootView = rootView;
    this.adView = adView;
    // The answer view becomes resultText.
    this.resultText = answer;
    this.backBtn = backBtn;
    this.digit1 = digit1;
    this.digit2 = digit2;
    // false_layout is stored as option2Layout, and true_layout below as option1Layout, so option1
    // and option2 follow the true and false order.
    this.option2Layout = falseLayout;
    this.falseScore = falseScore;
    this.falseTextXml = falseTextXml;
    this.score = score;
    this.settingAlert = settingAlert;
    this.option1Layout = trueLayout;
    this.trueScore = trueScore;
    this.trueTextXml = trueTextXml;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueFalseDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueFalseDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the layout params, and addView below
    // attaches the view if asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_true_false_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueFalseDecimalBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id set to the ID that failed; code after
    // the block runs only then and reports that ID.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The ID looked up is answer; the constructor stores this view in the field resultText.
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

      // This lookup fills option2Layout, and the true_layout lookup fills option1Layout. A missing
      // false_layout is reported before true_layout because the lookups stop at the first failure.
      id = R.id.false_layout;
      RelativeLayout falseLayout = (RelativeLayout) rootView.findViewById(id);
      if (falseLayout == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = (TextView) rootView.findViewById(id);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.false_text_xml;
      TextView falseTextXml = (TextView) rootView.findViewById(id);
      if (falseTextXml == null) {
        break missingId;
      }

      // A grid_bottom view of another type throws ClassCastException at this cast, not the
      // missing-view message; the same applies to each cast.
      id = R.id.grid_bottom;
      GridLayout gridBottom = (GridLayout) rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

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

      id = R.id.true_layout;
      RelativeLayout trueLayout = (RelativeLayout) rootView.findViewById(id);
      if (trueLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = (TextView) rootView.findViewById(id);
      if (trueScore == null) {
        break missingId;
      }

      id = R.id.true_text_xml;
      TextView trueTextXml = (TextView) rootView.findViewById(id);
      if (trueTextXml == null) {
        break missingId;
      }

      // Positional arguments: swapping falseLayout and trueLayout here would compile but would
      // reverse option1Layout and option2Layout.
      return new TrueFalseDecimalBinding((RelativeLayout) rootView, adView, answer, backBtn, digit1,
          digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootView2, score, settingAlert,
          topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // getResourceName gives the package-qualified entry name of the failing ID, such as id/answer,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
