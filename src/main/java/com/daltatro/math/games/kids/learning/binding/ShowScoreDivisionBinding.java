/*
 * Inflates or wraps the layout activity_show_score_division and exposes its views as typed fields,
 * including two CardView containers from androidx.cardview. Both inflate overloads end in bind,
 * which checks eighteen required ids in a fixed order. bind builds the binding through the private
 * constructor only when all of them are found. The first absent id aborts the sequence with an
 * exception naming it, so a returned binding has no null fields. Its eleven public child fields
 * and the root are all final.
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
 * Exposes eleven public final child views plus the root, each set once in the constructor.
 */
public final class ShowScoreDivisionBinding {
  /**
   * Private and returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bestScore;

  /**
   * Declared as CardView, so the views behind best_score_layout and check_list must be CardView or
   * a subclass for this field type to hold them.
   */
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
   * Note that shareApp is the second parameter, right after rootView, mirroring Share_app being
   * the first id bind checks. Arguments are passed positionally and several share a type, so any
   * change to bind's order must be copied here.
   */
  private ShowScoreDivisionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareApp,
      @NonNull AdView adView, @NonNull ImageView backButton, @NonNull TextView bestScore,
      @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout root,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuLayout2, @NonNull ImageView rate,
      @NonNull RelativeLayout rateUsLayout, @NonNull TextView restart, @NonNull TextView score,
      @NonNull RelativeLayout scoreLayout, @NonNull RelativeLayout shareLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView wrongScore) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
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
   * Returns the top-level RelativeLayout that contains all the child fields.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout_ attributes and is not attached
   * to anything.
   */
  @NonNull
  public static ShowScoreDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent is used only so the root gets
    // LayoutParams of the parent's kind.
    View root = inflater.inflate(R.layout.activity_show_score_division, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind an existing view tree whose root is a RelativeLayout holding every listed id, without
   * inflating again.
   */
  @NonNull
  public static ShowScoreDivisionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup and a null result breaks out of this block, so the throw
    // below names exactly the first missing view. Example: if Share_app exists but adView does
    // not, the message reports adView, and the later views are never looked up.
    missingId: {
      id = R.id.Share_app;
      ImageView shareApp = rootView.findViewById(R.id.Share_app);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(R.id.adView);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(R.id.back_btn);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.best_score;
      TextView bestScore = rootView.findViewById(R.id.best_score);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.best_score_layout;
      CardView bestScoreLayout = rootView.findViewById(R.id.best_score_layout);
      if (bestScoreLayout == null) {
        break missingId;
      }

      id = R.id.check_list;
      CardView checkList = rootView.findViewById(R.id.check_list);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.correct_score;
      TextView correctScore = rootView.findViewById(R.id.correct_score);
      if (correctScore == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the eight lookups above
      // have passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(R.id.menu_layout);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout_2;
      LinearLayout menuLayout2 = rootView.findViewById(R.id.menu_layout_2);
      if (menuLayout2 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = rootView.findViewById(R.id.rate);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      RelativeLayout rateUsLayout = rootView.findViewById(R.id.rate_us_layout);
      if (rateUsLayout == null) {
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
      RelativeLayout scoreLayout = rootView.findViewById(R.id.score_layout);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = rootView.findViewById(R.id.share_layout);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wrong_score;
      TextView wrongScore = rootView.findViewById(R.id.wrong_score);
      if (wrongScore == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is passed both as the stored
      // root and as the root parameter.
      return new ShowScoreDivisionBinding((RelativeLayout) rootView, shareApp, adView, backButton,
          bestScore, bestScoreLayout, checkList, correctScore, exit, root, menuLayout, menuLayout2,
          rate, rateUsLayout, restart, score, scoreLayout, shareLayout, topLayout, wrongScore);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
