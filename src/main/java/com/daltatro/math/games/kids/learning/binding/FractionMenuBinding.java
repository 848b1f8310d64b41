/*
 * Gives typed access to the views of the activity_fraction_menu layout. The inflate methods build
 * that layout and hand its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind finds each required child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. On success the constructor keeps the root and five ImageViews as
 * public final fields.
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

public final class FractionMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView divisionButton;

  @NonNull
  public final ImageView multiplicationButton;

  @NonNull
  public final ImageView subtractButton;

  /**
   * Arguments arrive in bind's lookup order. Views passed here but not assigned below must still
   * exist for bind to succeed, yet callers cannot reach them through this class.
   */
  private FractionMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout additionLayout, @NonNull ImageView backBtn, @NonNull TextView bestScore,
      @NonNull RelativeLayout bestScoreInOneMinute, @NonNull ImageView divide,
      @NonNull ImageView memory, @NonNull ImageView multiply, @NonNull ImageView playWithTime,
      @NonNull ImageView subtract, @NonNull ImageView trueFalse) {
    this.rootView = rootView;
    this.addButton = add;
    this.backBtn = backBtn;
    this.divisionButton = divide;
    this.multiplicationButton = multiply;
    this.subtractButton = subtract;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FractionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FractionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attaching happens
    // below, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_fraction_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FractionMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before testing the result, so a break leaves id naming the view
    // that was missing. Only a run where all lookups succeed reaches the return.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addition_layout;
      LinearLayout additionLayout = rootView.findViewById(id);
      if (additionLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.best_score;
      TextView bestScore = rootView.findViewById(id);
      if (bestScore == null) {
        break missingId;
      }

      id = R.id.best_score_in_one_minute;
      RelativeLayout bestScoreInOneMinute = rootView.findViewById(id);
      if (bestScoreInOneMinute == null) {
        break missingId;
      }

      id = R.id.divide;
      ImageView divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.memory;
      ImageView memory = rootView.findViewById(id);
      if (memory == null) {
        break missingId;
      }

      id = R.id.multiply;
      ImageView multiply = rootView.findViewById(id);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.play_with_time;
      ImageView playWithTime = rootView.findViewById(id);
      if (playWithTime == null) {
        break missingId;
      }

      id = R.id.subtract;
      ImageView subtract = rootView.findViewById(id);
      if (subtract == null) {
        break missingId;
      }

      id = R.id.true_false;
      ImageView trueFalse = rootView.findViewById(id);
      if (trueFalse == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws ClassCastException
      // here, after every child lookup has passed.
      return new FractionMenuBinding((RelativeLayout) rootView, add, additionLayout, backBtn,
          bestScore, bestScoreInOneMinute, divide, memory, multiply, playWithTime, subtract,
          trueFalse);
    }
    // Reached only through a break. If, say, R.id.divide is absent, id still holds R.id.divide and
    // the message ends with its full package:id/divide resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
