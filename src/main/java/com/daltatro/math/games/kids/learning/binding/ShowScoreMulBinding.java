/*
 * Holds typed references to the views of the activity_show_score_mul layout: best, correct and
 * wrong score text, restart and exit controls, the share and rate containers, the back button and
 * an ad. Both inflate overloads inflate that layout and hand the result to bind. bind looks up
 * twenty views in a fixed order, fails on the first one that is absent, and otherwise builds the
 * instance. Only some of the resolved views become fields, and getRoot exposes the top-level
 * RelativeLayout.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class ShowScoreMulBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView bestScore;

  @NonNull
  public final CardView bestScoreLayout;

  @NonNull
  public final CardView checkList;

  @NonNull
  public final TextView correctScore;

  @NonNull
  public final TextView exit;

  @NonNull
  public final RelativeLayout rateUsLayout;

  @NonNull
  public final TextView restart;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView wrongScore;

  /**
   * Takes every view resolved by bind, but ShareApp, rootLayout, menuLayout, menuLayout2, rate,
   * score, scoreLayout and topLayout are not stored; only their presence was required by bind.
   */
  private ShowScoreMulBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ShareApp,
      @NonNull AdView adView, @NonNull ImageView backBtn, @NonNull TextView bestScore,
      @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuLayout2, @NonNull ImageView rate,
      @NonNull RelativeLayout rateUsLayout, @NonNull TextView restart, @NonNull TextView score,
      @NonNull RelativeLayout scoreLayout, @NonNull RelativeLayout shareLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView wrongScore) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.bestScore = bestScore;
    this.bestScoreLayout = bestScoreLayout;
    this.checkList = checkList;
    this.correctScore = correctScore;
    this.exit = exit;
    this.rateUsLayout = rateUsLayout;
    this.restart = restart;
    this.shareLayout = shareLayout;
    this.wrongScore = wrongScore;
  }

  /**
   * Returns a binding only if every listed ID resolves to a view under rootView; otherwise it
   * throws NullPointerException naming the first ID, in lookup order, that was not found.
   */
  @NonNull
  public static ShowScoreMulBinding bind(@NonNull View rootView) {
    // Updated just before each findViewById call, so after a break it identifies the missing view;
    // if menu_layout_2 were absent, id would equal R.id.menu_layout_2 when the block exits.
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the error path
    // after it.
    missingId: {
      id = R.id.Share_app;
      ImageView Share_app = rootView.findViewById(R.id.Share_app);
      if (Share_app == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView back_btn = rootView.findViewById(R.id.back_btn);
      if (back_btn == null) {
        break missingId;
      }

      id = R.id.best_score;
      TextView best_score = rootView.findViewById(R.id.best_score);
      if (best_score == null) {
        break missingId;
      }

      id = R.id.best_score_layout;
      CardView best_score_layout = rootView.findViewById(R.id.best_score_layout);
      if (best_score_layout == null) {
        break missingId;
      }

      id = R.id.check_list;
      CardView check_list = rootView.findViewById(R.id.check_list);
      if (check_list == null) {
        break missingId;
      }

      id = R.id.correct_score;
      TextView correct_score = rootView.findViewById(R.id.correct_score);
      if (correct_score == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or ClassCastException is thrown here,
      // after the first eight lookups have already succeeded; this reference is later passed as
      // rootLayout alongside the identically cast rootView.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.menu_layout;
      LinearLayout menu_layout = rootView.findViewById(R.id.menu_layout);
      if (menu_layout == null) {
        break missingId;
      }

      id = R.id.menu_layout_2;
      LinearLayout menu_layout_2 = rootView.findViewById(R.id.menu_layout_2);
      if (menu_layout_2 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = rootView.findViewById(R.id.rate);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      RelativeLayout rate_us_layout = rootView.findViewById(R.id.rate_us_layout);
      if (rate_us_layout == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = rootView.findViewById(R.id.restart);
      if (restart == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout score_layout = rootView.findViewById(R.id.score_layout);
      if (score_layout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout share_layout = rootView.findViewById(R.id.share_layout);
      if (share_layout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout top_layout = rootView.findViewById(R.id.top_layout);
      if (top_layout == null) {
        break missingId;
      }

      id = R.id.wrong_score;
      TextView wrong_score = rootView.findViewById(R.id.wrong_score);
      if (wrong_score == null) {
        break missingId;
      }

      return new ShowScoreMulBinding((RelativeLayout) rootView, Share_app, adView, back_btn,
          best_score, best_score_layout, check_list, correct_score, exit, root, menu_layout,
          menu_layout_2, rate, rate_us_layout, restart, score, score_layout, share_layout, top_layout,
          wrong_score);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShowScoreMulBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root's layout params unresolved
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreMulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs, while a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_show_score_mul, parent, false);
    // Attaching is done only on request and after inflating; a null parent with attachToParent
    // true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RelativeLayout returned here is the same object bind cast from its argument.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
