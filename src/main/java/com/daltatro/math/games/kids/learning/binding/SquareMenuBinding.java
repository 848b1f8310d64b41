/*
 * Binds the views of the activity_square_menu layout to typed final fields. inflate creates the
 * layout detached, adds it to a parent only when asked, and passes the root to bind. bind looks up
 * each id in order and builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * Every field is final and non-null, because bind null-checks each view before calling the private
 * constructor.
 */
public final class SquareMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bestScore;

  /**
   * Unlike the ImageView entries below it, best_score_in_one_minute is cast to RelativeLayout, so
   * a view of another class with that id fails at bind's cast.
   */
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

  private SquareMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionLayout, @NonNull ImageView backButton,
      @NonNull TextView bestScore, @NonNull RelativeLayout bestScoreInOneMinute,
      @NonNull ImageView exam, @NonNull ImageView learn, @NonNull ImageView memory,
      @NonNull ImageView playWithTime, @NonNull ImageView practice, @NonNull ImageView quiz,
      @NonNull ImageView trueFalse) {
    this.rootView = rootView;
    this.backButton = backButton;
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
  public static SquareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so when attachToParent is true, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_square_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // break leaves this block only on a failed lookup; a full match returns from inside it.
    missingId: {
      id = R.id.addition_layout;
      LinearLayout additionLayout = (LinearLayout) rootView.findViewById(id);
      if (additionLayout == null) {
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

      // The cast on rootView is the only check that the root is a RelativeLayout; it throws
      // ClassCastException here, after all lookups succeed.
      return new SquareMenuBinding((RelativeLayout) rootView, additionLayout, backButton, bestScore,
          bestScoreInOneMinute, exam, learn, memory, playWithTime, practice, quiz, trueFalse);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
