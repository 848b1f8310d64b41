/*
 * Keeps typed, non-null references to the views of a single inflated layout. Callers get an
 * instance through inflate, which builds the layout resource and hands its root to bind, or
 * through bind on a view tree they already have. bind resolves each required id in a fixed
 * sequence. If one is absent it throws a NullPointerException that carries that id's resource
 * name; otherwise it passes every found view to the private constructor. The references never
 * change afterwards.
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
 * Final with a private constructor, so bind is the single way in and all view checks happen before
 * an instance exists.
 */
public final class BestScoreWithTimeAdditionBinding {
  /**
   * Same object as the view passed to bind, so all the public views are found inside it.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Besides the views exposed as fields, bind insists on the ids answer, grid_bottom, top_layout
   * and true_false_layout. Taking any of them out of the layout makes bind fail.
   */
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
  public final TextView timeOneMinute;

  @NonNull
  public final TextView trueScore;

  /**
   * Called only from bind, with the views in bind's lookup order and all of them non-null. Only
   * the ones with a field here are stored.
   */
  private BestScoreWithTimeAdditionBinding(@NonNull RelativeLayout root, @NonNull AdView adView,
      @NonNull TextView answer, @NonNull ImageView backBtn, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView falseScore, @NonNull GridLayout gridBottom,
      @NonNull RelativeLayout rootLayout, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull TextView option4, @NonNull TextView score,
      @NonNull ImageView settingAlert, @NonNull TextView timeOneMinute,
      @NonNull RelativeLayout topLayout, @NonNull LinearLayout trueFalseLayout,
      @NonNull TextView trueScore) {
    this.root = root;
    this.adView = adView;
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
    this.timeOneMinute = timeOneMinute;
    this.trueScore = trueScore;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind received, the top of the screen's view tree.
    return root;
  }

  @NonNull
  public static BestScoreWithTimeAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no LayoutParams are generated and the root's layout_
    // attributes wait until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestScoreWithTimeAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. A given parent is
    // used only to create that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_best_score_with_time_addition, parent, false);
    // Manual attach step. A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after the optional addView, so a failure in bind leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static BestScoreWithTimeAdditionBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup exits this block with id set to the missing id. Falling through to the
    // return happens only when every lookup succeeded.
    missingId: {
      id = R.id.adView;
      // A view under this id with a different type makes the cast throw ClassCastException rather
      // than break out of the block.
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

      id = R.id.false_score;
      TextView falseScore = (TextView) rootView.findViewById(id);
      if (falseScore == null) {
        break missingId;
      }

      id = R.id.grid_bottom;
      GridLayout gridBottom = (GridLayout) rootView.findViewById(id);
      if (gridBottom == null) {
        break missingId;
      }

      // Not looked up by id: the root view is reused as rootLayout. The cast means the layout's
      // top element must be a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      id = R.id.time_one_minute;
      TextView timeOneMinute = (TextView) rootView.findViewById(id);
      if (timeOneMinute == null) {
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

      id = R.id.true_score;
      TextView trueScore = (TextView) rootView.findViewById(id);
      if (trueScore == null) {
        break missingId;
      }

      return new BestScoreWithTimeAdditionBinding((RelativeLayout) rootView, adView, answer, backBtn,
          digit1, digit2, falseScore, gridBottom, rootLayout, option1, option2, option3, option4,
          score, settingAlert, timeOneMinute, topLayout, trueFalseLayout, trueScore);
    }
    // Resolves the numeric id kept from the failing lookup into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is named. With both option_2 and score missing, the message
    // names option_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
