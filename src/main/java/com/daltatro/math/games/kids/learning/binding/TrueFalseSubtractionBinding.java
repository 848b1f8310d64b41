/*
 * Provides typed, non-null handles to the views of one inflated layout. inflate creates the layout
 * from its resource and passes the root to bind, and bind also accepts an existing view tree. bind
 * looks up each required id in a fixed order. It throws a NullPointerException naming the first id
 * that returns no view; otherwise it hands all the views to the private constructor, which keeps
 * the exposed ones in final fields. No reference changes after construction.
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
 * With the constructor private, bind is the only way to get an instance, and it checks each view
 * beforehand.
 */
public final class TrueFalseSubtractionBinding {
  /**
   * Identical to the view bind was given, so every field below points into its subtree.
   */
  @NonNull
  private final RelativeLayout root;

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
   * falseLayout and trueLayout must be RelativeLayout instances under their ids, or the casts in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout falseLayout;

  @NonNull
  public final TextView falseScore;

  @NonNull
  public final TextView falseTextXml;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final RelativeLayout trueLayout;

  @NonNull
  public final TextView trueScore;

  /**
   * bind also requires grid_bottom, top_layout and true_false_layout, which have no fields. The
   * layout must still contain them or bind throws.
   */
  @NonNull
  public final TextView trueTextXml;

  /**
   * Gets the views in bind's lookup order, all already non-null, and stores those with a matching
   * field.
   */
  private TrueFalseSubtractionBinding(@NonNull RelativeLayout root, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout,
      @NonNull TextView falseScore, @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull RelativeLayout topLayout,
      @NonNull LinearLayout trueFalseLayout, @NonNull RelativeLayout trueLayout,
      @NonNull TextView trueScore, @NonNull TextView trueTextXml) {
    this.root = root;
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
    // Returns the RelativeLayout bind received, the root of this screen's views.
    return root;
  }

  @NonNull
  public static TrueFalseSubtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no LayoutParams are generated for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueFalseSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the layout root. A parent, if given, only
    // sets up that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_true_false_subtraction, parent, false);
    // This is the manual attach step. attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups follow addView, so a missing view throws after the root has joined parent.
    return bind(root);
  }

  @NonNull
  public static TrueFalseSubtractionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding the missing id. The return runs only if every
    // lookup found a view.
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

      // rootLayout is the root view itself, not found by id. The cast requires the layout's top
      // element to be a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      return new TrueFalseSubtractionBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootLayout, score,
          settingAlert, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // Turns the numeric id left by the failing lookup into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is named. If both false_layout and true_layout are missing,
    // the message names false_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
