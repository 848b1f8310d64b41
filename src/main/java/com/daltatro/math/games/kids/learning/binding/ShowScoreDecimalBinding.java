/*
 * Collects non-null, typed references to the views of one inflated layout. inflate builds the
 * layout resource and passes the root to bind, and bind can also be called on an existing view
 * tree. bind resolves its required ids one after another. It throws a NullPointerException naming
 * the first missing one, or passes them all to the private constructor, which stores the exposed
 * ones in final fields. Two of those fields are CardView, so the layout depends on the androidx
 * CardView library.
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

/**
 * Only bind can create an instance, because the constructor is private, so every exposed reference
 * has been checked first.
 */
public final class ShowScoreDecimalBinding {
  /**
   * The view bind was given, so every field below refers to one of its descendants.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Filled from the view with id best_score. The constructor parameter is called bestScore, but
   * the field has a different name.
   */
  @NonNull
  public final TextView bestScoreText;

  /**
   * The ids best_score_layout and check_list must resolve to CardView instances, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView bestScoreLayout;

  @NonNull
  public final CardView checkList;

  @NonNull
  public final TextView correctScore;

  @NonNull
  public final TextView exit;

  /**
   * bind also requires the ids Share_app, menu_layout, menu_layout_2, rate, score, score_layout
   * and top_layout, which have no fields. Dropping any of them from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rateUsLayout;

  @NonNull
  public final TextView restart;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView wrongScore;

  /**
   * Receives the views in bind's lookup order, all non-null, and copies only those that have a
   * matching field.
   */
  private ShowScoreDecimalBinding(@NonNull RelativeLayout root, @NonNull ImageView ShareApp,
      @NonNull AdView adView, @NonNull ImageView backBtn, @NonNull TextView bestScore,
      @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuLayout2,
      @NonNull ImageView rate, @NonNull RelativeLayout rateUsLayout, @NonNull TextView restart,
      @NonNull TextView score, @NonNull RelativeLayout scoreLayout,
      @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView wrongScore) {
    this.root = root;
    this.adView = adView;
    this.backBtn = backBtn;
    this.bestScoreText = bestScore;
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
    // The RelativeLayout that bind received, which holds every view listed above.
    return root;
  }

  @NonNull
  public static ShowScoreDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are produced, so the root's layout_ XML attributes stay
    // unapplied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout's own root. A non-null parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_show_score_decimal, parent, false);
    // Attaching is done by hand and only on request. Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already placed in parent.
    return bind(root);
  }

  @NonNull
  public static ShowScoreDecimalBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup leaves id set to the id that failed and skips to the throw after the
    // block. The return is reached only when all lookups found a view.
    missingId: {
      id = R.id.Share_app;
      // Share_app is checked first, so if it is absent it is the id reported, whatever else is
      // missing.
      ImageView ShareApp = (ImageView) rootView.findViewById(id);
      if (ShareApp == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.best_score;
      TextView bestScore = (TextView) rootView.findViewById(id);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.best_score_layout;
      CardView bestScoreLayout = (CardView) rootView.findViewById(id);
      if (bestScoreLayout == null) {
        break missingId;
      }

      id = R.id.check_list;
      CardView checkList = (CardView) rootView.findViewById(id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.correct_score;
      TextView correctScore = (TextView) rootView.findViewById(id);
      if (correctScore == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = (TextView) rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // The root view is reused as rootLayout without a lookup. This cast requires the top of the
      // layout to be a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.menu_layout;
      LinearLayout menuLayout = (LinearLayout) rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout_2;
      LinearLayout menuLayout2 = (LinearLayout) rootView.findViewById(id);
      if (menuLayout2 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = (ImageView) rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      RelativeLayout rateUsLayout = (RelativeLayout) rootView.findViewById(id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = (TextView) rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = (RelativeLayout) rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = (RelativeLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wrong_score;
      TextView wrongScore = (TextView) rootView.findViewById(id);
      if (wrongScore == null) {
        break missingId;
      }

      return new ShowScoreDecimalBinding((RelativeLayout) rootView, ShareApp, adView, backBtn,
          bestScore, bestScoreLayout, checkList, correctScore, exit, rootLayout, menuLayout,
          menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout, topLayout,
          wrongScore);
    }
    // id keeps the value from the lookup that failed. getResourceName renders it as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears. If both exit and restart are absent, the
    // message names exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
