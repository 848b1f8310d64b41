/*
 * Binds the views of the activity_play_with_time_square layout to typed final fields. The inflate
 * overloads inflate that layout detached and, when asked, add it to a parent, then pass the root
 * to bind. bind checks every required id in a fixed order and builds an instance only when all are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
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
 * All fields are final and set once by the private constructor, which only bind calls, so each one
 * is non-null.
 */
public final class PlayWithTimeSquareBinding {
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
   * The true and false areas are RelativeLayouts, and their labels and counts are separate
   * TextViews, each bound from its own id.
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
   * Ten ImageViews, looked up in the order time_1, time_10, time_2 through time_9. A failure
   * report follows that order: if time_10 and time_2 were both absent, time_10 is named.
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
   * The arguments follow bind's lookup order, with the root cast passed first.
   */
  private PlayWithTimeSquareBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backButton, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull RelativeLayout falseLayout, @NonNull TextView falseScore,
      @NonNull TextView falseTextXml, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootView2, @NonNull TextView score, @NonNull ImageView settingAlert,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWithTimeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWithTimeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the addView below attaches the root instead,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_with_time_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws after the root has joined parent.
    return bind(root);
  }

  @NonNull
  public static PlayWithTimeSquareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Only a failed lookup breaks out of this block; success returns from inside it, so the throw
    // after the block runs only for a missing view.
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
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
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

      // The root is cast with no lookup or null check, before the score lookup, so a root that is
      // not a RelativeLayout fails here first.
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

      id = R.id.time_1;
      ImageView time1 = (ImageView) rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time_10;
      ImageView time10 = (ImageView) rootView.findViewById(id);
      if (time10 == null) {
        break missingId;
      }

      id = R.id.time_2;
      ImageView time2 = (ImageView) rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time_3;
      ImageView time3 = (ImageView) rootView.findViewById(id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time_4;
      ImageView time4 = (ImageView) rootView.findViewById(id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time_5;
      ImageView time5 = (ImageView) rootView.findViewById(id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.time_6;
      ImageView time6 = (ImageView) rootView.findViewById(id);
      if (time6 == null) {
        break missingId;
      }

      id = R.id.time_7;
      ImageView time7 = (ImageView) rootView.findViewById(id);
      if (time7 == null) {
        break missingId;
      }

      id = R.id.time_8;
      ImageView time8 = (ImageView) rootView.findViewById(id);
      if (time8 == null) {
        break missingId;
      }

      id = R.id.time_9;
      ImageView time9 = (ImageView) rootView.findViewById(id);
      if (time9 == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = (LinearLayout) rootView.findViewById(id);
      if (timerLayout == null) {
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

      return new PlayWithTimeSquareBinding((RelativeLayout) rootView, adView, answer, backButton,
          digit1, digit2, falseLayout, falseScore, falseTextXml, gridBottom, rootView2, score,
          settingAlert, time1, time10, time2, time3, time4, time5, time6, time7, time8, time9,
          timerLayout, topLayout, trueFalseLayout, trueLayout, trueScore, trueTextXml);
    }
    // id still holds the failing lookup's resource id; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
