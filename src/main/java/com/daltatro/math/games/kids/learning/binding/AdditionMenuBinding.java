/*
 * Gives typed access to the views of the activity_addition_menu layout, so callers reach them
 * without their own findViewById calls. inflate builds the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * Otherwise it hands every view to the private constructor, which fixes the root and the public
 * fields for the life of the object. bind can also be called on its own for a view tree that was
 * inflated elsewhere.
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
 * Instances come only from inflate or bind, because the constructor is private, and every public
 * field is final and set once.
 */
public final class AdditionMenuBinding {
  /**
   * Root of the layout; bind casts it to RelativeLayout, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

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

  private AdditionMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionLayout, @NonNull ImageView backBtn,
      @NonNull TextView bestScore, @NonNull RelativeLayout bestScoreInOneMinute,
      @NonNull ImageView exam, @NonNull ImageView learn, @NonNull ImageView memory,
      @NonNull ImageView playWithTime, @NonNull ImageView practice, @NonNull ImageView quiz,
      @NonNull ImageView trueFalse) {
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
  public static AdditionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false and attaching is done below, so bind always receives the layout's own top
    // view, never the parent.
    View root = inflater.inflate(R.layout.activity_addition_menu, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionMenuBinding bind(@NonNull View rootView) {
    // Always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this block, so only the first missing view in this order is
    // reported; with both back_btn and exam absent, the message names back_btn.
    missingId: {
      id = R.id.addition_layout;
      // If a view exists under this id but is of another class, the cast throws ClassCastException
      // instead of the missing-view error.
      LinearLayout additionLayout = (LinearLayout) rootView.findViewById(id);
      if (additionLayout == null) {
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

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new AdditionMenuBinding((RelativeLayout) rootView, additionLayout, backBtn, bestScore,
          bestScoreInOneMinute, exam, learn, memory, playWithTime, practice, quiz, trueFalse);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
