/*
 * Wraps the activity_true_false_division layout so callers get typed access to its ad banner, back
 * and settings images, answer and digit texts, the true and false panels with their texts, and the
 * score texts. The inflate overloads build that layout and pass it to bind. bind looks up each
 * required id in a fixed order; the first lookup that returns null ends the search with a
 * NullPointerException naming that id. When every view is present, bind constructs an instance
 * whose fields stay fixed. The grid_bottom, top_layout and true_false_layout containers are
 * checked too but not exposed as fields.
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

public final class TrueFalseDivisionBinding {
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

  /**
   * trueLayout and falseLayout are RelativeLayout panels found under true_layout and false_layout;
   * the true_text_xml and false_text_xml TextViews are looked up separately, and bind requires all
   * four.
   */
  @NonNull
  public final RelativeLayout falseLayout;

  @NonNull
  public final TextView falseScore;

  @NonNull
  public final TextView falseTextXml;

  /**
   * score, trueScore and falseScore come from three distinct ids, all required by bind.
   */
  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final RelativeLayout trueLayout;

  @NonNull
  public final TextView trueScore;

  @NonNull
  public final TextView trueTextXml;

  private TrueFalseDivisionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score, @NonNull ImageView settingAlert,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout trueLayout, @NonNull TextView trueScore,
      @NonNull TextView trueTextXml) {
    this.rootView = rootView;
    this.adView = adView;
    this.answer = answer;
    this.backBtn = backBtn;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.falseLayout = falseLayout;
    this.falseScore = falseScore;
    this.falseTextXml = falseTextXml;
    this.score = score;
    this.settingAlert = settingAlert;
    this.trueLayout = trueLayout;
    this.trueScore = trueScore;
    this.trueTextXml = trueTextXml;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueFalseDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent against which to resolve the root's XML
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueFalseDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root here; passing false leaves attaching to
    // the branch below.
    View root = inflater.inflate(R.layout.activity_true_false_division, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueFalseDivisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null result breaks out of this labeled block with id holding the id just tried, and
    // execution falls through to the throw.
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

      id = R.id.false_layout;
      RelativeLayout falseLayout = rootView.findViewById(id);
      if (falseLayout == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = rootView.findViewById(id);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.false_text_xml;
      TextView falseTextXml = rootView.findViewById(id);
      // Worked case: if false_layout and false_score exist but false_text_xml does not, id is
      // R.id.false_text_xml at the break and the message names it.
      if (falseTextXml == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(id);
      // A missing grid_bottom fails the bind the same way as a missing field view.
      if (gridBottom == null) {
        break missingId;
      }

      // The root itself becomes rootLayout without a search; this cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // The lookups follow a fixed order, so when several views are absent only the earliest in
      // this sequence is reported.
      id = R.id.true_layout;
      RelativeLayout trueLayout = rootView.findViewById(id);
      if (trueLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = rootView.findViewById(id);
      if (trueScore == null) {
        break missingId;
      }

      id = R.id.true_text_xml;
      TextView trueTextXml = rootView.findViewById(id);
      if (trueTextXml == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned views.
      return new TrueFalseDivisionBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootLayout, score,
          settingAlert, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // getResourceName converts the numeric id into a package:type/entry name so the exception
    // states which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
