/*
 * Binds the views of the true/false multiplication layout to typed fields. inflate builds the
 * layout and hands its root to bind, which finds each required view by ID. bind then either
 * returns a binding holding the root and thirteen of those views, or throws NullPointerException
 * naming the first ID it could not find. Callers reach the root through getRoot and use the public
 * fields directly.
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

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class TrueFalseMultiplyBinding {
  /**
   * The layout's top view, returned by getRoot for setContentView or for adding to a parent.
   */
  private final RelativeLayout rootView;

  public final AdView adView;

  public final TextView answer;

  public final ImageView backBtn;

  public final TextView digit1;

  public final TextView digit2;

  public final RelativeLayout falseLayout;

  public final TextView falseScore;

  public final TextView falseTextXml;

  public final TextView score;

  public final ImageView settingAlert;

  public final RelativeLayout trueLayout;

  public final TextView trueScore;

  public final TextView trueTextXml;

  /**
   * Called only from bind, in the argument order of bind's return statement.
   */
  private TrueFalseMultiplyBinding(RelativeLayout rootView, AdView adView,
      TextView answer, ImageView backBtn, TextView digit1,
      TextView digit2, RelativeLayout falseLayout,
      TextView falseScore, TextView falseTextXml,
      GridLayout gridBottom, RelativeLayout root, TextView score,
      ImageView settingAlert, RelativeLayout topLayout,
      LinearLayout trueFalseLayout, RelativeLayout trueLayout,
      TextView trueScore, TextView trueTextXml) {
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

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a parent.
   */
  public static TrueFalseMultiplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrueFalseMultiplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; the root is added to the parent afterwards only when asked, which lets bind work on
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_true_false_multiply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrueFalseMultiplyBinding bind(View rootView) {
    int id;
    // Every lookup sets id before searching, so when a null result breaks out of this labeled
    // block, id still holds the ID that failed; a complete run returns from inside the block and
    // never reaches the throw.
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

      id = R.id.grid_bottom;
      GridLayout gridBottom = (GridLayout) rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // The root is the passed view itself, cast rather than looked up, so it needs no null check;
      // a root of another type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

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

      return new TrueFalseMultiplyBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, root, score,
          settingAlert, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing answer view
    // gives a message ending in id/answer rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
