/*
 * Maps the activity_show_score_square_root layout onto final, typed fields for its result screen:
 * the AdView, back, exit and restart controls, the best, correct and wrong score texts, the
 * CardView containers and the rate-us and share layouts. Both inflate overloads end in bind, so
 * each creation path applies the same checks. bind tests every required id in order and treats the
 * root view as the root layout. It calls the private constructor only after every lookup has
 * succeeded. A missing id throws with its resource name, so a returned binding never holds a null
 * view.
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

public final class ShowScoreSquareRootBinding {
  /**
   * This keeps the view given to bind. bind casts it to RelativeLayout before construction, so no
   * other root type reaches this field.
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

  private ShowScoreSquareRootBinding(@NonNull RelativeLayout rootView,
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
  public static ShowScoreSquareRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. The returned root has no container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowScoreSquareRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation. addView below does the attaching, so
    // bind always inspects the inflated root. A true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_show_score_square_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowScoreSquareRootBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first id that is missing.
    int id;
    // Each lookup records its id before checking for null, so breaking out reports the first
    // absent view and skips the rest. For example, if rate is absent, Share_app through
    // menu_layout_2 pass, id becomes R.id.rate, and rate_us_layout onward is never searched. A
    // found view of the wrong type fails its cast instead.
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

      // The root itself serves as the root layout, so it has no id lookup or null test. A root
      // that is not a RelativeLayout stops bind here with a ClassCastException.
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

      // The constructor takes its arguments by position. rootLayout fills both the stored root and
      // the root-layout parameter, and reordering parameters requires the same change here.
      return new ShowScoreSquareRootBinding(rootLayout, ShareApp, adView,
          backButton, bestScore, bestScoreLayout, checkList, correctScore, exit, rootLayout,
          menuLayout, menuLayout2, rate, rateUsLayout, restart, score, scoreLayout, shareLayout,
          topLayout, wrongScore);
    }
    // This is reached only by a break. getResourceName makes the failing id readable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
