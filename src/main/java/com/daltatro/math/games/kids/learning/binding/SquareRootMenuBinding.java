/*
 * Binds the square root menu layout to typed fields for its back button, its best-score views and
 * its mode ImageViews. inflate loads R.layout.activity_square_root_menu and hands the root to
 * bind. bind checks eleven IDs in order and throws on the first one missing. A returned binding
 * has all public fields non-null, each pointing into the tree returned by getRoot.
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

import com.daltatro.math.games.kids.learning.R;

public final class SquareRootMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * bestScore is a TextView, while bestScoreInOneMinute is a RelativeLayout under its own ID. Both
   * must be present for bind to succeed.
   */
  @NonNull
  public final TextView bestScore;

  @NonNull
  public final RelativeLayout bestScoreInOneMinute;

  @NonNull
  public final ImageView exam;

  @NonNull
  public final ImageView learn;

  @NonNull
  public final ImageView memory;

  @NonNull
  public final ImageView playWithTime;

  @NonNull
  public final ImageView practice;

  @NonNull
  public final ImageView quiz;

  @NonNull
  public final ImageView trueFalse;

  /**
   * MainLayout is found under R.id.addition_layout and passed in but not stored. The layout must
   * still contain that ID as a LinearLayout.
   */
  private SquareRootMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull ImageView backBtn, @NonNull TextView bestScore,
      @NonNull RelativeLayout bestScoreInOneMinute, @NonNull ImageView exam,
      @NonNull ImageView learn, @NonNull ImageView memory, @NonNull ImageView playWithTime,
      @NonNull ImageView practice, @NonNull ImageView quiz, @NonNull ImageView trueFalse) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bestScore = bestScore;
    this.bestScoreInOneMinute = bestScoreInOneMinute;
    this.exam = exam;
    this.learn = learn;
    this.memory = memory;
    this.playWithTime = playWithTime;
    this.practice = practice;
    this.quiz = quiz;
    this.trueFalse = trueFalse;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareRootMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareRootMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching happens only through the addView call
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_square_root_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareRootMenuBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // addition_layout is checked first, so a layout lacking it reports that ID even if later
      // views are missing too.
      id = R.id.addition_layout;
      LinearLayout MainLayout = (LinearLayout) rootView.findViewById(id);
      if (MainLayout == null) {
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

      id = R.id.best_score_in_one_minute;
      RelativeLayout bestScoreInOneMinute = (RelativeLayout) rootView.findViewById(id);
      if (bestScoreInOneMinute == null) {
        break missingId;
      }

      id = R.id.exam;
      ImageView exam = (ImageView) rootView.findViewById(id);
      if (exam == null) {
        break missingId;
      }

      id = R.id.learn;
      ImageView learn = (ImageView) rootView.findViewById(id);
      if (learn == null) {
        break missingId;
      }

      id = R.id.memory;
      ImageView memory = (ImageView) rootView.findViewById(id);
      if (memory == null) {
        break missingId;
      }

      id = R.id.play_with_time;
      ImageView playWithTime = (ImageView) rootView.findViewById(id);
      if (playWithTime == null) {
        break missingId;
      }

      id = R.id.practice;
      ImageView practice = (ImageView) rootView.findViewById(id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.quiz;
      ImageView quiz = (ImageView) rootView.findViewById(id);
      if (quiz == null) {
        break missingId;
      }

      id = R.id.true_false;
      ImageView trueFalse = (ImageView) rootView.findViewById(id);
      if (trueFalse == null) {
        break missingId;
      }

      // All eleven lookups have succeeded here. The root cast is the last step that can fail,
      // throwing ClassCastException if the root is not a RelativeLayout.
      return new SquareRootMenuBinding((RelativeLayout) rootView, MainLayout, backBtn, bestScore,
          bestScoreInOneMinute, exam, learn, memory, playWithTime, practice, quiz, trueFalse);
    }
    // id still holds the ID whose lookup returned null, such as R.id.quiz, giving a message ending
    // in <package>:id/quiz.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
