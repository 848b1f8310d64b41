/*
 * Binds the screen laid out by activity_learn_decimal to typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up every required child by ID and throws
 * before construction if any is absent. The constructor is private and only bind calls it, so each
 * public field of a returned instance holds a view that was found, and getRoot returns the same
 * root that was bound.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class LearnDecimalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewNumbers;

  private LearnDecimalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backButton, @NonNull RelativeLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewNumbers,
      @NonNull CardView tableAlert, @NonNull TextView tableOf, @NonNull TextView tableText,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.recyclerViewNumbers = recyclerViewNumbers;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was handed to bind, which is the tree callers install as screen
    // content.
    return rootView;
  }

  @NonNull
  public static LearnDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout params suited to that
    // container, while attaching is left to the step below. That way bind always gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_learn_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnDecimalBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the view that
    // was not found. For a layout lacking back_btn, the second check breaks with id equal to
    // R.id.back_btn.
    missingId: {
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

      // The root itself is the main layout, so it needs no lookup or null check. A root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_numbers;
      RecyclerView recyclerViewNumbers = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewNumbers == null) {
        break missingId;
      }

      id = R.id.table_alert;
      CardView tableAlert = (CardView) rootView.findViewById(id);
      if (tableAlert == null) {
        break missingId;
      }

      id = R.id.table_of;
      TextView tableOf = (TextView) rootView.findViewById(id);
      if (tableOf == null) {
        break missingId;
      }

      id = R.id.table_text;
      TextView tableText = (TextView) rootView.findViewById(id);
      if (tableText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new LearnDecimalBinding((RelativeLayout) rootView, adView, backButton, mainLayout,
          recyclerView, recyclerViewNumbers, tableAlert, tableOf, tableText, topLayout);
    }
    // Reached only by a break; the resource name of the last tried ID makes the exception say
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
