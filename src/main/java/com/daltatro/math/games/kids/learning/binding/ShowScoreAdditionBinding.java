/*
 * Binds the activity_show_score_addition layout, whose root must be a RelativeLayout, to typed
 * references for its score texts, cards, action texts and containers. inflate inflates the layout
 * and forwards it to bind. bind checks each required ID in order, throws naming the first one
 * missing, and otherwise builds the instance through the private constructor.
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
 * Only the views listed as fields are exposed, but every other view looked up in bind must still
 * exist for binding to succeed.
 */
public final class ShowScoreAdditionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bestScore;

  /**
   * bestScoreLayout and checkList are CardViews, so their layout entries must be of that class or
   * the lookup throws ClassCastException.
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
   * rateUsLayout and shareLayout are the containers, separate from the Share_app and rate image
   * views that bind also looks up.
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
   * Arguments are positional. Several RelativeLayout and TextView parameters sit next to each
   * other, so mixing up the order used in bind would compile and bind the wrong views.
   */
  private ShowScoreAdditionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ShareApp,
      @NonNull AdView adView, @NonNull ImageView backButton, @NonNull TextView bestScore,
      @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout extraBg,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowScoreAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and a non-null parent only
    // supplies layout params. Attaching happens below only when requested, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_show_score_addition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowScoreAdditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order starts at Share_app, and whichever ID is missing first in this order is
      // the one reported.
      id = R.id.Share_app;
      ImageView ShareApp = rootView.findViewById(id);
      if (ShareApp == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.best_score;
      TextView bestScore = rootView.findViewById(id);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.best_score_layout;
      CardView bestScoreLayout = rootView.findViewById(id);
      if (bestScoreLayout == null) {
        break missingId;
      }

      id = R.id.check_list;
      CardView checkList = rootView.findViewById(id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.correct_score;
      TextView correctScore = rootView.findViewById(id);
      if (correctScore == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // extraBg is not looked up by ID: it is the root itself, so it cannot be missing. The cast
      // throws ClassCastException when the root is not a RelativeLayout, before the remaining
      // lookups run.
      RelativeLayout extraBg = (RelativeLayout) rootView;

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_layout_2;
      LinearLayout menuLayout2 = rootView.findViewById(id);
      if (menuLayout2 == null) {
        break missingId;
      }

      id = R.id.rate;
      ImageView rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      RelativeLayout rateUsLayout = rootView.findViewById(id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.restart;
      TextView restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wrong_score;
      TextView wrongScore = rootView.findViewById(id);
      if (wrongScore == null) {
        break missingId;
      }

      // rootView is passed both as the root and again as extraBg, so these two arguments are the
      // same object.
      return new ShowScoreAdditionBinding((RelativeLayout) rootView, ShareApp, adView, backButton,
          bestScore, bestScoreLayout, checkList, correctScore, exit, extraBg, menuLayout,
          menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout, topLayout,
          wrongScore);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName supplies
    // its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
