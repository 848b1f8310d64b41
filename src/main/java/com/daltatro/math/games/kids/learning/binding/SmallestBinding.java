/*
 * Gives typed access to the activity_smallest layout's views: three number texts, three images,
 * hint images, a gifts image, a close button, and a plain view. inflate builds the layout and
 * passes the root to bind. bind looks up each required id in order and throws NullPointerException
 * naming the first one absent.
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

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * The constructor is private, so only bind creates instances, after every lookup has returned
 * non-null.
 */
public final class SmallestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ImageView gifts;

  /**
   * Bound to hintBtnSmall, and hintSmall to hintSmall. These ids use camelCase, unlike the
   * snake_case ids such as iv_one and num_two.
   */
  @NonNull
  public final ImageView hintBtnSmall;

  @NonNull
  public final ImageView hintSmall;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView numOne;

  @NonNull
  public final TextView numThree;

  @NonNull
  public final TextView numTwo;

  /**
   * Typed as plain View, so any element type with id viewSmallLg satisfies the assignment.
   */
  @NonNull
  public final View viewSmallLg;

  /**
   * Argument order must match the call in bind. Several parameters share ImageView or TextView, so
   * a swap compiles but binds the wrong view.
   */
  private SmallestBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView ascOrder, @NonNull ImageView btnCross, @NonNull ImageView gifts,
      @NonNull ImageView hintBtnSmall, @NonNull ImageView hintSmall, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo, @NonNull TextView numOne,
      @NonNull TextView numThree, @NonNull TextView numTwo, @NonNull RelativeLayout topLayout,
      @NonNull View viewSmallLg) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.gifts = gifts;
    this.hintBtnSmall = hintBtnSmall;
    this.hintSmall = hintSmall;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.numOne = numOne;
    this.numThree = numThree;
    this.numTwo = numTwo;
    this.viewSmallLg = viewSmallLg;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_smallest, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to RelativeLayout only at construction, after all lookups. A missing id is
   * therefore reported first, and a non-RelativeLayout root fails with ClassCastException only
   * when every id is present.
   */
  @NonNull
  public static SmallestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // asc_order must exist even though no public field exposes it.
      id = R.id.asc_order;
      TextView ascOrder = rootView.findViewById(id);
      if (ascOrder == null) {
        break missingId;
      }

      id = R.id.btn_cross;
      ImageView btnCross = rootView.findViewById(id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.gifts;
      ImageView gifts = rootView.findViewById(id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.hintBtnSmall;
      ImageView hintBtnSmall = rootView.findViewById(id);
      if (hintBtnSmall == null) {
        break missingId;
      }

      id = R.id.hintSmall;
      ImageView hintSmall = rootView.findViewById(id);
      if (hintSmall == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.num_one;
      TextView numOne = rootView.findViewById(id);
      if (numOne == null) {
        break missingId;
      }

      id = R.id.num_three;
      TextView numThree = rootView.findViewById(id);
      if (numThree == null) {
        break missingId;
      }

      id = R.id.num_two;
      TextView numTwo = rootView.findViewById(id);
      if (numTwo == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a missing viewSmallLg is reported only when all the earlier
      // ids were found.
      id = R.id.viewSmallLg;
      View viewSmallLg = rootView.findViewById(id);
      if (viewSmallLg == null) {
        break missingId;
      }

      return new SmallestBinding((RelativeLayout) rootView, adView, ascOrder, btnCross, gifts,
          hintBtnSmall, hintSmall, ivOne, ivThree, ivTwo, numOne, numThree, numTwo, topLayout,
          viewSmallLg);
    }
    // id holds the id that came back null, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
