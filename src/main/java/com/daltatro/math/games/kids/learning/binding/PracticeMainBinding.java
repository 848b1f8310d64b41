/*
 * Binds the practice menu layout, a RelativeLayout with five ImageView buttons, to typed fields.
 * inflate loads R.layout.activity_practice_main and delegates to bind. bind requires all five IDs
 * and throws NullPointerException naming the first one that is absent.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

public final class PracticeMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The topic buttons map to IDs with a practice_ prefix whose endings differ from the field
   * names, for example multiplicationButton to practice_multiply.
   */
  @NonNull
  public final ImageView additionButton;

  @NonNull
  public final ImageView mentalMathButton;

  @NonNull
  public final ImageView multiplicationButton;

  @NonNull
  public final ImageView subtractionButton;

  /**
   * Unlike the other bindings in this package, this one stores every view that bind finds, so the
   * constructor takes no extra arguments.
   */
  private PracticeMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView additionButton, @NonNull ImageView mentalMathButton,
      @NonNull ImageView multiplicationButton, @NonNull ImageView subtractionButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.additionButton = additionButton;
    this.mentalMathButton = mentalMathButton;
    this.multiplicationButton = multiplicationButton;
    this.subtractionButton = subtractionButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_practice_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The field backButton is bound to the ID iv_exitt. Renaming one does not rename the other.
      id = R.id.iv_exitt;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.practice_addition;
      ImageView additionButton = (ImageView) rootView.findViewById(id);
      if (additionButton == null) {
        break missingId;
      }

      id = R.id.practice_mentalMath;
      ImageView mentalMathButton = (ImageView) rootView.findViewById(id);
      if (mentalMathButton == null) {
        break missingId;
      }

      id = R.id.practice_multiply;
      ImageView multiplicationButton = (ImageView) rootView.findViewById(id);
      if (multiplicationButton == null) {
        break missingId;
      }

      id = R.id.practice_subtraction;
      ImageView subtractionButton = (ImageView) rootView.findViewById(id);
      if (subtractionButton == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a RelativeLayout,
      // even after all five lookups pass.
      return new PracticeMainBinding((RelativeLayout) rootView, backButton, additionButton,
          mentalMathButton, multiplicationButton, subtractionButton);
    }
    // The resource name comes back as <package>:id/<entry>, so a missing subtraction button
    // reports practice_subtraction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
