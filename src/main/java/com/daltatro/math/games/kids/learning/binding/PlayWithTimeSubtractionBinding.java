/*
 * Gives typed access to the views of the activity_play_with_time_subtraction layout, including an
 * AdView from Google Mobile Ads. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or they call bind directly on a root they inflated. bind looks up each
 * required child by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names its id. When every view is found, the constructor keeps the root
 * and the public final view fields.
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

public final class PlayWithTimeSubtractionBinding {
  /**
   * Layout root returned by getRoot; bind casts the inflated view to RelativeLayout, so the layout
   * must use that as its root element.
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
   * time1 through time10 each hold the view with the matching time_N id. bind looks them up as
   * time_1, time_10, then time_2 up to time_9, and the constructor takes them in that same order.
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

  /**
   * Bound to the view with id true_layout, not top_layout; the top_layout view is looked up under
   * the name topRowLayout and is not kept in a field.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView trueScore;

  @NonNull
  public final TextView trueTextXml;

  /**
   * Parameters follow bind's lookup order, so time10 comes right after time1. Views passed here
   * without a matching field below, such as gridBottom and timerLayout, must still exist for bind
   * to succeed.
   */
  private PlayWithTimeSubtractionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull ImageView time1, @NonNull ImageView time10,
      @NonNull ImageView time2, @NonNull ImageView time3, @NonNull ImageView time4,
      @NonNull ImageView time5, @NonNull ImageView time6, @NonNull ImageView time7,
      @NonNull ImageView time8, @NonNull ImageView time9, @NonNull LinearLayout timerLayout,
      @NonNull RelativeLayout topRowLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView trueScore,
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
    this.topLayout = topLayout;
    this.trueScore = trueScore;
    this.trueTextXml = trueTextXml;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWithTimeSubtractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWithTimeSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attaching is done
    // by addView below, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_play_with_time_subtraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayWithTimeSubtractionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id pointing at the
    // view that was missing. The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.adView;
      // findViewById infers its return type from the variable, so a view with this id but a
      // different class makes this assignment throw ClassCastException instead of reaching the
      // null check.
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
      if (falseTextXml == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before score and the later views are checked. rootLayout refers to the
      // same object as rootView.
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

      id = R.id.time_1;
      ImageView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      // time_10 is checked right after time_1, so a missing time_10 is reported before a missing
      // time_2.
      id = R.id.time_10;
      ImageView time10 = rootView.findViewById(id);
      if (time10 == null) {
        break missingId;
      }

      id = R.id.time_2;
      ImageView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      ImageView time3 = rootView.findViewById(id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      ImageView time4 = rootView.findViewById(id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_5;
      ImageView time5 = rootView.findViewById(id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time_6;
      ImageView time6 = rootView.findViewById(id);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time_7;
      ImageView time7 = rootView.findViewById(id);
      if (time7 == null) {
        break missingId;
      }

      id = R.id.time_8;
      ImageView time8 = rootView.findViewById(id);
      if (time8 == null) {
        break missingId;
      }

      id = R.id.time_9;
      ImageView time9 = rootView.findViewById(id);
      if (time9 == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = rootView.findViewById(id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topRowLayout = rootView.findViewById(id);
      if (topRowLayout == null) {
        break missingId;
      }

      id = R.id.true_false_layout;
      LinearLayout trueFalseLayout = rootView.findViewById(id);
      if (trueFalseLayout == null) {
        break missingId;
      }

      // The true_layout view goes into the local topLayout, which becomes the public topLayout
      // field.
      id = R.id.true_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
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

      // Only reached when every lookup found a view; rootView and rootLayout are the same object
      // passed twice.
      return new PlayWithTimeSubtractionBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootLayout, score,
          settingAlert, time1, time10, time2, time3, time4, time5, time6, time7, time8, time9,
          timerLayout, topRowLayout, trueFalseLayout, topLayout, trueScore, trueTextXml);
    }
    // Reached only through a break. For example, a missing setting_alert leaves id equal to
    // R.id.setting_alert, and getResourceName turns it into the package:id/setting_alert form
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
