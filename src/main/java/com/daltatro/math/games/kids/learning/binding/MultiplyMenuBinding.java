/*
 * Connects the activity_multiply_menu layout to typed references for the back button, the score
 * text, the best-score button and the exam, learn, memory, timed play, practice, quiz and
 * true/false image views. The inflate overloads produce the view tree and pass its root to bind.
 * bind searches for each required id in turn and builds the binding only when none is missing. The
 * resulting fields are final and non-null, and a layout lacking any required id causes an
 * exception naming that id rather than a partial binding.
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

/**
 * Holds the views of activity_multiply_menu. Its lookup order matches the decimal and division
 * menus; the score text (best_score) is multiplyScore and the best-score button
 * (best_score_in_one_minute) is bestScore, as the menu reads them.
 */
public final class MultiplyMenuBinding {
  /**
   * This holds the view given to bind, cast to RelativeLayout. getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView multiplyScore;

  @NonNull
  public final RelativeLayout bestScore;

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

  private MultiplyMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView bestScore, @NonNull RelativeLayout bestScoreInOneMinute,
      @NonNull ImageView exam, @NonNull ImageView learn, @NonNull ImageView memory,
      @NonNull LinearLayout mulLayout, @NonNull ImageView playWithTime,
      @NonNull ImageView practice, @NonNull ImageView quiz, @NonNull ImageView trueFalse) {
    this.rootView = rootView;
    this.backButton = backButton;
    // Constructor parameters are positional and named after the ids, not the fields. bind must
    // therefore pass the best_score view second and the best_score_in_one_minute view third, or
    // the two score fields would swap.
    this.multiplyScore = bestScore;
    this.bestScore = bestScoreInOneMinute;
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
  public static MultiplyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned standalone without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for building layout params. Attaching happens below through
    // addView, which keeps bind working on the layout root and requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multiply_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplyMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child view and reports the first id that is missing.
    int id;
    // Every lookup assigns id first, so a break carries the failing id out of the block and no
    // later lookup runs. For example, a layout without mul_layout passes back_btn through memory,
    // sets id to R.id.mul_layout and throws naming it. A type mismatch in any cast surfaces as a
    // ClassCastException instead.
    missingId: {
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

      id = R.id.mul_layout;
      LinearLayout mulLayout = (LinearLayout) rootView.findViewById(id);
      if (mulLayout == null) {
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

      return new MultiplyMenuBinding((RelativeLayout) rootView, backButton, bestScore,
          bestScoreInOneMinute, exam, learn, memory, mulLayout, playWithTime, practice, quiz,
          trueFalse);
    }
    // This is reached only by breaking out of the block above. getResourceName gives the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
