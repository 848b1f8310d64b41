/*
 * Binds the views of R.layout.activity_play_with_time_square_root to final fields so screen code
 * can use them directly. inflate creates the layout root without attaching it, adds it to the
 * parent only when asked, and hands the root to bind. bind can also be called alone on a root
 * inflated elsewhere. It looks up each required id in turn and builds an instance only if none is
 * missing; otherwise it reports the first missing id by resource name in a NullPointerException.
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
 * The constructor is private and called only from bind, so no instance exists with an unresolved
 * view.
 */
public final class PlayWithTimeSquareRootBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * Found by id answer, not answer_text, so searching the layout for this field's name finds
   * nothing.
   */
  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  /**
   * falseLayout and trueLayout must be RelativeLayouts in the layout, found by false_layout and
   * true_layout; a different widget class makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout falseLayout;

  @NonNull
  public final TextView falseScore;

  /**
   * Found by false_text_xml, and trueTextXml by true_text_xml. The Xml suffix is part of each id.
   */
  @NonNull
  public final TextView falseTextXml;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView settingAlert;

  /**
   * The ten time ImageViews are declared in the order time1, time10, time2 through time9, the
   * string order of their ids time_1, time_10, time_2. Code that picks one must go by the number
   * in the name, not by declaration position.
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
   * Parameters follow the string order of the ids, with rootLayout placed where its name sorts and
   * time10 directly after time1. Most share the types TextView or ImageView, so reordering the ten
   * time arguments compiles but changes which image each field holds.
   */
  private PlayWithTimeSquareRootBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answerText, @NonNull ImageView backButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout,
      @NonNull TextView falseScore, @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull ImageView time1, @NonNull ImageView time10,
      @NonNull ImageView time2, @NonNull ImageView time3, @NonNull ImageView time4,
      @NonNull ImageView time5, @NonNull ImageView time6, @NonNull ImageView time7,
      @NonNull ImageView time8, @NonNull ImageView time9, @NonNull LinearLayout timerLayout,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull RelativeLayout trueLayout, @NonNull TextView trueScore,
      @NonNull TextView trueTextXml) {
    this.rootView = rootView;
    this.adView = adView;
    this.answerText = answerText;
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
   * Returns the inflated or bound root, not the parent given to inflate.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWithTimeSquareRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when
   * attachToParent is true.
   */
  @NonNull
  public static PlayWithTimeSquareRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_play_with_time_square_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach step, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Every id below must exist under rootView with a compatible class. The first absent one is
   * named in the exception, and the rest are not checked.
   */
  @NonNull
  public static PlayWithTimeSquareRootBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the throw after this block with id set to that lookup;
    // otherwise the return inside the block ends the method.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so a non-RelativeLayout root fails here with
      // ClassCastException, and id keeps the previous lookup's value.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.time_1;
      ImageView time1 = rootView.findViewById(R.id.time_1);
      if (time1 == null) {
        break missingId;
      }

      // time_10 is checked right after time_1. Lookup order decides which id is reported when
      // several are missing.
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

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly.
      return new PlayWithTimeSquareRootBinding((RelativeLayout) rootView, adView, answerText,
          backButton, digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootLayout,
          score, settingAlert, time1, time10, time2, time3, time4, time5, time6, time7, time8,
          time9, timerLayout, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // Example: if only true_text_xml is absent, every earlier lookup passes, id holds
    // R.id.true_text_xml, and the message ends with a name of the form package:id/true_text_xml.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
