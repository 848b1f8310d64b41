/*
 * Inflates or wraps the layout activity_multiplay_play_with_time and returns its views as typed,
 * non-null fields. Both inflate overloads create the root view and pass it to bind. bind performs
 * twenty-seven lookups in a fixed order and calls the private constructor only when all of them
 * succeed. A missing view ends the lookups immediately and produces an exception that names it.
 * The resulting object holds twenty-three public child views and the root, all final.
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
 * Callers reach the game screen's text, layout and image views as public final fields; nothing
 * here can be reassigned.
 */
public final class MultiplayPlayWithTimeBinding {
  /**
   * Private; read only through getRoot, and it is the view bind was handed, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  /**
   * The true and false areas each have a RelativeLayout container, a score TextView and a second
   * TextView, giving callers access to both the container and its text.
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

  /**
   * The ten time images are separate fields declared in text order, so time10 sits between time1
   * and time2. A caller that walks them numerically has to list them in that order itself.
   */
  @NonNull
  public final ImageView time1;

  @NonNull
  public final ImageView time10;

  @NonNull
  public final ImageView time2;

  @NonNull
  public final ImageView time3;

  @NonNull
  public final ImageView time4;

  @NonNull
  public final ImageView time5;

  @NonNull
  public final ImageView time6;

  @NonNull
  public final ImageView time7;

  @NonNull
  public final ImageView time8;

  @NonNull
  public final ImageView time9;

  @NonNull
  public final RelativeLayout trueLayout;

  @NonNull
  public final TextView trueScore;

  @NonNull
  public final TextView trueTextXml;

  /**
   * Parameter order matches bind's lookup order exactly, including time10 after time1. Keeping the
   * two in step matters because the arguments are passed positionally and several share a type.
   * Swapping two ImageView parameters would compile but wire the wrong view to a field.
   */
  private MultiplayPlayWithTimeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout root, @NonNull TextView score, @NonNull ImageView settingAlert,
      @NonNull ImageView time1, @NonNull ImageView time10, @NonNull ImageView time2,
      @NonNull ImageView time3, @NonNull ImageView time4, @NonNull ImageView time5,
      @NonNull ImageView time6, @NonNull ImageView time7, @NonNull ImageView time8,
      @NonNull ImageView time9, @NonNull LinearLayout timerLayout,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout trueLayout, @NonNull TextView trueScore,
      @NonNull TextView trueTextXml) {
    this.rootView = rootView;
    this.adView = adView;
    this.answer = answer;
    this.backButton = backButton;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.falseLayout = falseLayout;
    this.falseScore = falseScore;
    this.falseTextXml = falseTextXml;
    this.score = score;
    this.settingAlert = settingAlert;
    this.time1 = time1;
    this.time10 = time10;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.time6 = time6;
    this.time7 = time7;
    this.time8 = time8;
    this.time9 = time9;
    this.trueLayout = trueLayout;
    this.trueScore = trueScore;
    this.trueTextXml = trueTextXml;
  }

  /**
   * Returns the top-level RelativeLayout that contains every child field.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no LayoutParams and the caller
   * must attach the root itself.
   */
  @NonNull
  public static MultiplayPlayWithTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplayPlayWithTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the check below, while a non-null parent still lets the
    // inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_multiplay_play_with_time, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree inflated elsewhere, provided its root is a RelativeLayout and every
   * listed id is present beneath it.
   */
  @NonNull
  public static MultiplayPlayWithTimeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Before each lookup, id records which view is being sought; a null result breaks out of the
    // labeled block, skipping the return. The throw then reports the first id in lookup order that
    // failed. Example: if time_10 and time_2 are both absent, the message names time_10, because
    // it is checked first.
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

      id = R.id.false_layout;
      RelativeLayout falseLayout = rootView.findViewById(R.id.false_layout);
      if (falseLayout == null) {
        break missingId;
      }

      id = R.id.false_score;
      TextView falseScore = rootView.findViewById(R.id.false_score);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.false_text_xml;
      TextView falseTextXml = rootView.findViewById(R.id.false_text_xml);
      if (falseTextXml == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(R.id.grid_bottom);
      if (gridBottom == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, once the nine lookups above have
      // passed.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // The time images are checked in text order time_1, time_10, time_2 through time_9, matching
      // the constructor's parameters.
      id = R.id.time_1;
      ImageView time1 = rootView.findViewById(R.id.time_1);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_10;
      ImageView time10 = rootView.findViewById(R.id.time_10);
      if (time10 == null) {
        break missingId;
      }

      id = R.id.time_2;
      ImageView time2 = rootView.findViewById(R.id.time_2);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      ImageView time3 = rootView.findViewById(R.id.time_3);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      ImageView time4 = rootView.findViewById(R.id.time_4);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_5;
      ImageView time5 = rootView.findViewById(R.id.time_5);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time_6;
      ImageView time6 = rootView.findViewById(R.id.time_6);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time_7;
      ImageView time7 = rootView.findViewById(R.id.time_7);
      if (time7 == null) {
        break missingId;
      }

      id = R.id.time_8;
      ImageView time8 = rootView.findViewById(R.id.time_8);
      if (time8 == null) {
        break missingId;
      }

      id = R.id.time_9;
      ImageView time9 = rootView.findViewById(R.id.time_9);
      if (time9 == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = rootView.findViewById(R.id.timer_layout);
      if (timerLayout == null) {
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

      id = R.id.true_layout;
      RelativeLayout trueLayout = rootView.findViewById(R.id.true_layout);
      if (trueLayout == null) {
        break missingId;
      }

      id = R.id.true_score;
      TextView trueScore = rootView.findViewById(R.id.true_score);
      if (trueScore == null) {
        break missingId;
      }

      id = R.id.true_text_xml;
      TextView trueTextXml = rootView.findViewById(R.id.true_text_xml);
      if (trueTextXml == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups returned a view; rootView is passed twice, as
      // the stored root and as the root parameter.
      return new MultiplayPlayWithTimeBinding((RelativeLayout) rootView, adView, answer, backButton,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, root, score,
          settingAlert, time1, time10, time2, time3, time4, time5, time6, time7, time8, time9,
          timerLayout, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
