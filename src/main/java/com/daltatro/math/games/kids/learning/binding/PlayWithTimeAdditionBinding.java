/*
 * Gives typed access to the views of the activity_play_with_time_addtion layout. These include two
 * digit fields, an answer, score texts, paired true and false layouts, ten time images, and a
 * settings image. Both inflate paths pass the new root to bind, which looks up each required id in
 * a fixed order. bind throws NullPointerException naming the first id that is absent. The root
 * must be a RelativeLayout.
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
 * Instances come only from bind, since the constructor is private, so every field is non-null when
 * a caller receives one.
 */
public final class PlayWithTimeAdditionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView answer;

  /**
   * Bound to id back_btn, and typed ImageView, so the layout element must be an ImageView.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  /**
   * falseLayout and trueLayout are RelativeLayouts bound to false_layout and true_layout. Changing
   * either element's type in the layout breaks the assignment in bind.
   */
  @NonNull
  public final RelativeLayout falseLayout;

  @NonNull
  public final TextView falseScore;

  /**
   * Bound to false_text_xml; trueTextXml likewise comes from true_text_xml.
   */
  @NonNull
  public final TextView falseTextXml;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  /**
   * time1 through time10 map to ids time_1 through time_10. time10 sits between time1 and time2 in
   * the constructor parameters and in bind's lookups, and both must keep that order.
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
   * Parameter order must match the call in bind exactly. Ten ImageViews share one type here, so
   * swapping two still compiles and binds the wrong image.
   */
  private PlayWithTimeAdditionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score, @NonNull ImageView settingAlert,
      @NonNull ImageView time1, @NonNull ImageView time10, @NonNull ImageView time2,
      @NonNull ImageView time3, @NonNull ImageView time4, @NonNull ImageView time5,
      @NonNull ImageView time6, @NonNull ImageView time7, @NonNull ImageView time8,
      @NonNull ImageView time9, @NonNull LinearLayout timerLayout,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout trueLayout, @NonNull TextView trueScore,
      @NonNull TextView trueTextXml) {
    // Only references are copied; no view is configured here.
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
    this.trueLayout = trueLayout;
    this.trueScore = trueScore;
    this.trueTextXml = trueTextXml;
  }

  /**
   * Returns the RelativeLayout root that bind received, ready for setContentView or for adding to
   * a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static PlayWithTimeAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWithTimeAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_play_with_time_addtion, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and must hold every required id in its subtree.
   */
  @NonNull
  public static PlayWithTimeAdditionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in this order, so the first one absent decides the message. With both
      // score and time_3 missing, score is reported, because it is looked up first.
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
      if (falseTextXml == null) {
        break missingId;
      }

      // grid_bottom must exist as a GridLayout, even though no public field exposes it.
      id = R.id.grid_bottom;
      GridLayout gridBottom = rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // An unguarded cast. A non-RelativeLayout root throws ClassCastException here, before score
      // and every later id are checked.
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

      // Because time_10 is looked up before time_2, a layout missing both reports time_10.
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

      // timer_layout and true_false_layout must both be LinearLayouts and present, or bind stops
      // here.
      id = R.id.timer_layout;
      LinearLayout timerLayout = rootView.findViewById(id);
      if (timerLayout == null) {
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

      // Reached only after every lookup succeeded; the cast repeats one that already passed.
      return new PlayWithTimeAdditionBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootLayout, score,
          settingAlert, time1, time10, time2, time3, time4, time5, time6, time7, time8, time9,
          timerLayout, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // id holds the id that returned null, so the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
