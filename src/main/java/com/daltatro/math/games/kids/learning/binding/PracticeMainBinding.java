package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

/**
 * Holds the image buttons of the main practice menu. Each is required, so a layout lacking any of
 * them fails in bind.
 */
public final class PracticeMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final ImageView practiceAddition;

  @NonNull
  public final ImageView practiceMentalMath;

  @NonNull
  public final ImageView practiceMultiply;

  @NonNull
  public final ImageView practiceSubtraction;

  private PracticeMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView exitButton,
      @NonNull ImageView practiceAddition, @NonNull ImageView practiceMentalMath,
      @NonNull ImageView practiceMultiply, @NonNull ImageView practiceSubtraction) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.practiceAddition = practiceAddition;
    this.practiceMentalMath = practiceMentalMath;
    this.practiceMultiply = practiceMultiply;
    this.practiceSubtraction = practiceSubtraction;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view manually, so the returned root is the
   * inflated layout rather than parent. A non-null parent is needed when attachToParent is true.
   */
  @NonNull
  public static PracticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in order and throws naming the first one missing. The root must be a
   * RelativeLayout, and each found view must be an ImageView, or a cast throws ClassCastException.
   */
  @NonNull
  public static PracticeMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The field exitButton is bound to the ID iv_exitt. Renaming one does not rename the other.
      id = R.id.iv_exitt;
      ImageView exitButton = (ImageView) rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.practice_addition;
      ImageView practiceAddition = (ImageView) rootView.findViewById(id);
      if (practiceAddition == null) {
        break missingId;
      }

      id = R.id.practice_mentalMath;
      ImageView practiceMentalMath = (ImageView) rootView.findViewById(id);
      if (practiceMentalMath == null) {
        break missingId;
      }

      id = R.id.practice_multiply;
      ImageView practiceMultiply = (ImageView) rootView.findViewById(id);
      if (practiceMultiply == null) {
        break missingId;
      }

      id = R.id.practice_subtraction;
      ImageView practiceSubtraction = (ImageView) rootView.findViewById(id);
      if (practiceSubtraction == null) {
        break missingId;
      }

      return new PracticeMainBinding((RelativeLayout) rootView, exitButton, practiceAddition,
          practiceMentalMath, practiceMultiply, practiceSubtraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
