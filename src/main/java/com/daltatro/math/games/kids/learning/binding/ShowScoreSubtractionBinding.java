/*
 * Wraps the subtraction score screen layout by finding its views once and exposing the score
 * texts, buttons, cards and ad view as typed final fields. Both inflate methods build the tree
 * from R.layout.activity_show_score_subtraction and pass its root to bind. bind looks up each
 * required id in a fixed order, casts the root to RelativeLayout, and calls the private
 * constructor only when every lookup has succeeded. Views found without a matching field, such as
 * the share and rate images and the menu, score and top layouts, must still exist or bind throws.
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

public final class ShowScoreSubtractionBinding {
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
   * The same root object arrives twice, as rootView and rootLayout, because bind passes its single
   * cast result for both; only rootView and the eleven exposed views are kept.
   */
  private ShowScoreSubtractionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareApp,
      @NonNull AdView adView, @NonNull ImageView backBtn, @NonNull TextView bestScore,
      @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuLayout2,
      @NonNull ImageView rate, @NonNull RelativeLayout rateUsLayout,
      @NonNull TextView restart, @NonNull TextView score, @NonNull RelativeLayout scoreLayout,
      @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView wrongScore) {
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowScoreSubtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root's XML layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so that it returns the layout root itself; attachment,
    // when asked for, is done by the explicit addView call next, which fails unless parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_show_score_subtraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowScoreSubtractionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block carries the id of the first view found missing to the throw below;
    // the return inside is the only way to finish without throwing.
    missingId: {
      ImageView shareApp = (ImageView) rootView.findViewById(R.id.Share_app);
      if (shareApp == null) {
        id = R.id.Share_app;
        break missingId;
      }
      // Each cast assumes the layout declares the view with this class; a view of another type
      // under the same id throws ClassCastException instead of the missing-view error.
      AdView adView = (AdView) rootView.findViewById(R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      ImageView backBtn = (ImageView) rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        id = R.id.back_btn;
        break missingId;
      }
      TextView bestScore = (TextView) rootView.findViewById(R.id.best_score);
      if (bestScore == null) {
        id = R.id.best_score;
        break missingId;
      }
      CardView bestScoreLayout = (CardView) rootView.findViewById(R.id.best_score_layout);
      if (bestScoreLayout == null) {
        id = R.id.best_score_layout;
        break missingId;
      }
      CardView checkList = (CardView) rootView.findViewById(R.id.check_list);
      if (checkList == null) {
        id = R.id.check_list;
        break missingId;
      }
      TextView correctScore = (TextView) rootView.findViewById(R.id.correct_score);
      if (correctScore == null) {
        id = R.id.correct_score;
        break missingId;
      }
      TextView exit = (TextView) rootView.findViewById(R.id.exit);
      if (exit == null) {
        id = R.id.exit;
        break missingId;
      }
      // Unlike the other views, the root is cast rather than looked up, so it is never reported as
      // missing; if an earlier id is absent, the break happens before this cast is reached.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      LinearLayout menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
      if (menuLayout == null) {
        id = R.id.menu_layout;
        break missingId;
      }
      LinearLayout menuLayout2 = (LinearLayout) rootView.findViewById(R.id.menu_layout_2);
      if (menuLayout2 == null) {
        id = R.id.menu_layout_2;
        break missingId;
      }
      ImageView rate = (ImageView) rootView.findViewById(R.id.rate);
      if (rate == null) {
        id = R.id.rate;
        break missingId;
      }
      RelativeLayout rateUsLayout = (RelativeLayout) rootView.findViewById(R.id.rate_us_layout);
      if (rateUsLayout == null) {
        id = R.id.rate_us_layout;
        break missingId;
      }
      TextView restart = (TextView) rootView.findViewById(R.id.restart);
      if (restart == null) {
        id = R.id.restart;
        break missingId;
      }
      TextView score = (TextView) rootView.findViewById(R.id.score);
      if (score == null) {
        id = R.id.score;
        break missingId;
      }
      RelativeLayout scoreLayout = (RelativeLayout) rootView.findViewById(R.id.score_layout);
      if (scoreLayout == null) {
        id = R.id.score_layout;
        break missingId;
      }
      RelativeLayout shareLayout = (RelativeLayout) rootView.findViewById(R.id.share_layout);
      if (shareLayout == null) {
        id = R.id.share_layout;
        break missingId;
      }
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        id = R.id.top_layout;
        break missingId;
      }
      TextView wrongScore = (TextView) rootView.findViewById(R.id.wrong_score);
      if (wrongScore == null) {
        id = R.id.wrong_score;
        break missingId;
      }
      // rootLayout is passed in both the root slot and the later layout slot, so getRoot returns
      // that same RelativeLayout.
      return new ShowScoreSubtractionBinding(rootLayout, shareApp, adView, backBtn,
          bestScore, bestScoreLayout, checkList, correctScore, exit, rootLayout, menuLayout,
          menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout,
          topLayout, wrongScore);
    }
    // The id is resolved to its full resource name so that the exception message states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
