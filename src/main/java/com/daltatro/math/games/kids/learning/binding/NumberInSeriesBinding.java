/*
 * Wraps the number-in-series screen layout by looking up its views once and exposing them as typed
 * final fields, so callers avoid repeated findViewById calls. Both inflate methods build the tree
 * from R.layout.activity_numberinseries and hand its root to bind. bind checks the required ids in
 * a fixed order and either builds the binding through the private constructor or throws, naming
 * the first missing id. The bee number texts become option fields, the flower number texts become
 * slot fields, the bee images become animatedView fields, and the cross and gifts images become
 * the back and stickers buttons.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class NumberInSeriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView option0;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option3;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView slot4;

  @NonNull
  public final TextView slot3;

  @NonNull
  public final TextView slot0;

  @NonNull
  public final TextView slot2;

  @NonNull
  public final TextView slot1;

  @NonNull
  public final ImageView stickersButton;

  @NonNull
  public final ImageView animatedView4;

  @NonNull
  public final ImageView animatedView1;

  @NonNull
  public final ImageView animatedView3;

  @NonNull
  public final ImageView animatedView2;

  /**
   * Receives every view that bind found, but stores only the root and the views that have public
   * fields; the other arguments take no part in the new object.
   */
  private NumberInSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull TextView beeNumOne, @NonNull TextView beeNumThree, @NonNull TextView beeNumTwo,
      @NonNull TextView beeNumfour, @NonNull ImageView btnCross, @NonNull TextView floNumFive,
      @NonNull TextView floNumFour, @NonNull TextView floNumOne, @NonNull TextView floNumThree,
      @NonNull TextView floNumTwo, @NonNull ImageView flowerFiveView,
      @NonNull ImageView flowerFourView, @NonNull ImageView flowerOneView,
      @NonNull ImageView flowerThreeView, @NonNull ImageView flowerTwoView,
      @NonNull ImageView gifts, @NonNull ImageView ivBeeFour,
      @NonNull ImageView ivBeeOne, @NonNull ImageView ivBeeThree,
      @NonNull ImageView ivBeeTwo) {
    this.rootView = rootView;
    // Option indices are one below the number word in the id, so beeNumOne goes to option0 and
    // beeNumThree to option2; beeNumThree and beeNumTwo are passed in that order, yet they still
    // land in option2 and option1.
    this.option0 = beeNumOne;
    this.option2 = beeNumThree;
    this.option1 = beeNumTwo;
    this.option3 = beeNumfour;
    this.backButton = btnCross;
    // Slots use the same zero-based shift as the options: floNumFive goes to slot4 and floNumOne
    // goes to slot0.
    this.slot4 = floNumFive;
    this.slot3 = floNumFour;
    this.slot0 = floNumOne;
    this.slot2 = floNumThree;
    this.slot1 = floNumTwo;
    this.stickersButton = gifts;
    // Unlike the options and slots, animatedView numbers match the bee word, so ivBeeOne becomes
    // animatedView1 and there is no animatedView0.
    this.animatedView4 = ivBeeFour;
    this.animatedView1 = ivBeeOne;
    this.animatedView3 = ivBeeThree;
    this.animatedView2 = ivBeeTwo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's XML layout parameters have no container to resolve
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberInSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the layout's own root rather than the
    // parent, which bind needs; attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.activity_numberinseries, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInSeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block early means a lookup failed and id holds that view's id; a full
    // pass returns from inside the block, so the throw below runs only on a miss.
    missingId: {
      // Lookups run in this order, and the first null stops the search, so only one missing id is
      // ever reported even if several are absent.
      AdView adView = (AdView) rootView.findViewById(R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }
      TextView beeNumOne = (TextView) rootView.findViewById(R.id.bee_numOne);
      if (beeNumOne == null) {
        id = R.id.bee_numOne;
        break missingId;
      }
      TextView beeNumThree = (TextView) rootView.findViewById(R.id.bee_numThree);
      if (beeNumThree == null) {
        id = R.id.bee_numThree;
        break missingId;
      }
      TextView beeNumTwo = (TextView) rootView.findViewById(R.id.bee_numTwo);
      if (beeNumTwo == null) {
        id = R.id.bee_numTwo;
        break missingId;
      }
      TextView beeNumfour = (TextView) rootView.findViewById(R.id.bee_numfour);
      if (beeNumfour == null) {
        id = R.id.bee_numfour;
        break missingId;
      }
      ImageView btnCross = (ImageView) rootView.findViewById(R.id.btn_cross);
      if (btnCross == null) {
        id = R.id.btn_cross;
        break missingId;
      }
      TextView floNumFive = (TextView) rootView.findViewById(R.id.flo_numFive);
      if (floNumFive == null) {
        id = R.id.flo_numFive;
        break missingId;
      }
      TextView floNumFour = (TextView) rootView.findViewById(R.id.flo_numFour);
      if (floNumFour == null) {
        id = R.id.flo_numFour;
        break missingId;
      }
      TextView floNumOne = (TextView) rootView.findViewById(R.id.flo_numOne);
      if (floNumOne == null) {
        id = R.id.flo_numOne;
        break missingId;
      }
      TextView floNumThree = (TextView) rootView.findViewById(R.id.flo_numThree);
      if (floNumThree == null) {
        id = R.id.flo_numThree;
        break missingId;
      }
      TextView floNumTwo = (TextView) rootView.findViewById(R.id.flo_numTwo);
      if (floNumTwo == null) {
        id = R.id.flo_numTwo;
        break missingId;
      }
      ImageView flowerFiveView = (ImageView) rootView.findViewById(R.id.flower_five);
      if (flowerFiveView == null) {
        id = R.id.flower_five;
        break missingId;
      }
      ImageView flowerFourView = (ImageView) rootView.findViewById(R.id.flower_four);
      if (flowerFourView == null) {
        id = R.id.flower_four;
        break missingId;
      }
      ImageView flowerOneView = (ImageView) rootView.findViewById(R.id.flower_one);
      if (flowerOneView == null) {
        id = R.id.flower_one;
        break missingId;
      }
      ImageView flowerThreeView = (ImageView) rootView.findViewById(R.id.flower_three);
      if (flowerThreeView == null) {
        id = R.id.flower_three;
        break missingId;
      }
      ImageView flowerTwoView = (ImageView) rootView.findViewById(R.id.flower_two);
      if (flowerTwoView == null) {
        id = R.id.flower_two;
        break missingId;
      }
      ImageView gifts = (ImageView) rootView.findViewById(R.id.gifts);
      if (gifts == null) {
        id = R.id.gifts;
        break missingId;
      }
      ImageView ivBeeFour = (ImageView) rootView.findViewById(R.id.iv_beeFour);
      if (ivBeeFour == null) {
        id = R.id.iv_beeFour;
        break missingId;
      }
      ImageView ivBeeOne = (ImageView) rootView.findViewById(R.id.iv_beeOne);
      if (ivBeeOne == null) {
        id = R.id.iv_beeOne;
        break missingId;
      }
      ImageView ivBeeThree = (ImageView) rootView.findViewById(R.id.iv_beeThree);
      if (ivBeeThree == null) {
        id = R.id.iv_beeThree;
        break missingId;
      }
      ImageView ivBeeTwo = (ImageView) rootView.findViewById(R.id.iv_beeTwo);
      if (ivBeeTwo == null) {
        id = R.id.iv_beeTwo;
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all the lookups have passed.
      return new NumberInSeriesBinding((ConstraintLayout) rootView, adView, beeNumOne, beeNumThree,
          beeNumTwo, beeNumfour, btnCross, floNumFive, floNumFour, floNumOne, floNumThree,
          floNumTwo, flowerFiveView, flowerFourView, flowerOneView, flowerThreeView, flowerTwoView,
          gifts, ivBeeFour, ivBeeOne, ivBeeThree, ivBeeTwo);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // identifies the layout id that is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
