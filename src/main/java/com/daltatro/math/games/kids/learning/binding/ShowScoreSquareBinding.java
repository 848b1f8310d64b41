/*
 * Exposes the views of the activity_show_score_square layout as final typed fields: the AdView,
 * the back button, the exit and restart texts, the best, correct and wrong score texts, two
 * CardView containers and the rate-us and share layouts. inflate builds the tree and hands it to
 * bind. bind checks each required id and then passes every found view, plus the root itself, to
 * the private constructor. Every id bind looks up is required whether or not a public field
 * exposes the view, so taking any of them out of the layout makes binding throw.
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

public final class ShowScoreSquareBinding {
  /**
   * This is the root passed to bind. Because bind also hands the same object to the constructor as
   * rootLayout, it must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backButton;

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

  private ShowScoreSquareBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ShareApp, @NonNull AdView adView, @NonNull ImageView backButton,
      @NonNull TextView bestScore, @NonNull CardView bestScoreLayout, @NonNull CardView checkList,
      @NonNull TextView correctScore, @NonNull TextView exit, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout menuLayout2,
      @NonNull ImageView rate, @NonNull RelativeLayout rateUsLayout,
      @NonNull TextView restart, @NonNull TextView score, @NonNull RelativeLayout scoreLayout,
      @NonNull RelativeLayout shareLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView wrongScore) {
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
  public static ShowScoreSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with a null parent and no attachment. The caller is left to place the
    // root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value handed to bind is always the layout's own root. When
    // attachToParent is true the method adds the root to parent itself, which then must not be
    // null.
    View root = inflater.inflate(R.layout.activity_show_score_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowScoreSquareBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first id that is missing.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that was not found, and
    // no later lookup runs. For example, if check_list is missing, the five lookups from Share_app
    // through best_score_layout pass, id becomes R.id.check_list, and the exception names it.
    missingId: {
      id = R.id.Share_app;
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
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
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

      // The root layout is the root view itself rather than a child, so no lookup or null check is
      // needed. This cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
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

      // rootLayout is passed twice: first as the stored root, and again in the position named
      // after the root layout. Both arguments refer to the same object.
      return new ShowScoreSquareBinding(rootLayout, ShareApp, adView, backButton,
          bestScore, bestScoreLayout, checkList, correctScore, exit, rootLayout, menuLayout,
          menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout, topLayout,
          wrongScore);
    }
    // This runs only after a break. The resolved resource name, rather than the raw integer, goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
