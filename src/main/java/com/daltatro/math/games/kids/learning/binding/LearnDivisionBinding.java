/*
 * Inflates or wraps the division-table screen and hands the caller typed references to its views,
 * so an activity never calls findViewById itself. Two paths lead to an instance: inflate builds
 * the view tree from activity_learn_division and then calls bind, while bind wraps a tree that
 * already exists. Both end in the private constructor, which looks up each view once, in
 * declaration order, through find. The object keeps nothing but these final references, so it
 * reflects whatever the views hold at any moment and holds no state of its own.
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
 * Holds the views of activity_learn_division: the back button, the title, twelve rows of
 * dividend ÷ divisor = quotient and the 25 table buttons. All public fields are non-null after
 * bind returns.
 */
public final class LearnDivisionBinding {
  /**
   * The view passed to bind. getRoot returns it so the caller can hand the whole screen to
   * setContentView or to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Only the reference is held here. Nothing in this class loads or configures the ad.
   */
  @NonNull
  public final AdView adView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleText;
  /**
   * dividendN, divisorN and quotientN make up row N of the table. For example, row 3 uses the ids
   * dividend_3, divisor_3 and quotient_3, and that pattern holds from 1 to 12.
   */
  @NonNull
  public final TextView dividend1;
  @NonNull
  public final TextView divisor1;
  @NonNull
  public final TextView quotient1;
  @NonNull
  public final TextView dividend2;
  @NonNull
  public final TextView divisor2;
  @NonNull
  public final TextView quotient2;
  @NonNull
  public final TextView dividend3;
  @NonNull
  public final TextView divisor3;
  @NonNull
  public final TextView quotient3;
  @NonNull
  public final TextView dividend4;
  @NonNull
  public final TextView divisor4;
  @NonNull
  public final TextView quotient4;
  @NonNull
  public final TextView dividend5;
  @NonNull
  public final TextView divisor5;
  @NonNull
  public final TextView quotient5;
  @NonNull
  public final TextView dividend6;
  @NonNull
  public final TextView divisor6;
  @NonNull
  public final TextView quotient6;
  @NonNull
  public final TextView dividend7;
  @NonNull
  public final TextView divisor7;
  @NonNull
  public final TextView quotient7;
  @NonNull
  public final TextView dividend8;
  @NonNull
  public final TextView divisor8;
  @NonNull
  public final TextView quotient8;
  @NonNull
  public final TextView dividend9;
  @NonNull
  public final TextView divisor9;
  @NonNull
  public final TextView quotient9;
  @NonNull
  public final TextView dividend10;
  @NonNull
  public final TextView divisor10;
  @NonNull
  public final TextView quotient10;
  @NonNull
  public final TextView dividend11;
  @NonNull
  public final TextView divisor11;
  @NonNull
  public final TextView quotient11;
  @NonNull
  public final TextView dividend12;
  @NonNull
  public final TextView divisor12;
  @NonNull
  public final TextView quotient12;
  /**
   * tableButtonN is bound to table_button_N for N from 1 to 25, so button 7 is the view with id
   * table_button_7.
   */
  @NonNull
  public final TextView tableButton1;
  @NonNull
  public final TextView tableButton2;
  @NonNull
  public final TextView tableButton3;
  @NonNull
  public final TextView tableButton4;
  @NonNull
  public final TextView tableButton5;
  @NonNull
  public final TextView tableButton6;
  @NonNull
  public final TextView tableButton7;
  @NonNull
  public final TextView tableButton8;
  @NonNull
  public final TextView tableButton9;
  @NonNull
  public final TextView tableButton10;
  @NonNull
  public final TextView tableButton11;
  @NonNull
  public final TextView tableButton12;
  @NonNull
  public final TextView tableButton13;
  @NonNull
  public final TextView tableButton14;
  @NonNull
  public final TextView tableButton15;
  @NonNull
  public final TextView tableButton16;
  @NonNull
  public final TextView tableButton17;
  @NonNull
  public final TextView tableButton18;
  @NonNull
  public final TextView tableButton19;
  @NonNull
  public final TextView tableButton20;
  @NonNull
  public final TextView tableButton21;
  @NonNull
  public final TextView tableButton22;
  @NonNull
  public final TextView tableButton23;
  @NonNull
  public final TextView tableButton24;
  @NonNull
  public final TextView tableButton25;
  /**
   * Every lookup goes through find, so the first id missing from the layout throws before the
   * constructor returns. A binding that exists therefore has every field set.
   */
  private LearnDivisionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    adView = find(rootView, R.id.adView);
    backButton = find(rootView, R.id.back_btn);
    titleText = find(rootView, R.id.title_text);
    dividend1 = find(rootView, R.id.dividend_1);
    divisor1 = find(rootView, R.id.divisor_1);
    quotient1 = find(rootView, R.id.quotient_1);
    dividend2 = find(rootView, R.id.dividend_2);
    divisor2 = find(rootView, R.id.divisor_2);
    quotient2 = find(rootView, R.id.quotient_2);
    dividend3 = find(rootView, R.id.dividend_3);
    divisor3 = find(rootView, R.id.divisor_3);
    quotient3 = find(rootView, R.id.quotient_3);
    dividend4 = find(rootView, R.id.dividend_4);
    divisor4 = find(rootView, R.id.divisor_4);
    quotient4 = find(rootView, R.id.quotient_4);
    dividend5 = find(rootView, R.id.dividend_5);
    divisor5 = find(rootView, R.id.divisor_5);
    quotient5 = find(rootView, R.id.quotient_5);
    dividend6 = find(rootView, R.id.dividend_6);
    divisor6 = find(rootView, R.id.divisor_6);
    quotient6 = find(rootView, R.id.quotient_6);
    dividend7 = find(rootView, R.id.dividend_7);
    divisor7 = find(rootView, R.id.divisor_7);
    quotient7 = find(rootView, R.id.quotient_7);
    dividend8 = find(rootView, R.id.dividend_8);
    divisor8 = find(rootView, R.id.divisor_8);
    quotient8 = find(rootView, R.id.quotient_8);
    dividend9 = find(rootView, R.id.dividend_9);
    divisor9 = find(rootView, R.id.divisor_9);
    quotient9 = find(rootView, R.id.quotient_9);
    dividend10 = find(rootView, R.id.dividend_10);
    divisor10 = find(rootView, R.id.divisor_10);
    quotient10 = find(rootView, R.id.quotient_10);
    dividend11 = find(rootView, R.id.dividend_11);
    divisor11 = find(rootView, R.id.divisor_11);
    quotient11 = find(rootView, R.id.quotient_11);
    dividend12 = find(rootView, R.id.dividend_12);
    divisor12 = find(rootView, R.id.divisor_12);
    quotient12 = find(rootView, R.id.quotient_12);
    tableButton1 = find(rootView, R.id.table_button_1);
    tableButton2 = find(rootView, R.id.table_button_2);
    tableButton3 = find(rootView, R.id.table_button_3);
    tableButton4 = find(rootView, R.id.table_button_4);
    tableButton5 = find(rootView, R.id.table_button_5);
    tableButton6 = find(rootView, R.id.table_button_6);
    tableButton7 = find(rootView, R.id.table_button_7);
    tableButton8 = find(rootView, R.id.table_button_8);
    tableButton9 = find(rootView, R.id.table_button_9);
    tableButton10 = find(rootView, R.id.table_button_10);
    tableButton11 = find(rootView, R.id.table_button_11);
    tableButton12 = find(rootView, R.id.table_button_12);
    tableButton13 = find(rootView, R.id.table_button_13);
    tableButton14 = find(rootView, R.id.table_button_14);
    tableButton15 = find(rootView, R.id.table_button_15);
    tableButton16 = find(rootView, R.id.table_button_16);
    tableButton17 = find(rootView, R.id.table_button_17);
    tableButton18 = find(rootView, R.id.table_button_18);
    tableButton19 = find(rootView, R.id.table_button_19);
    tableButton20 = find(rootView, R.id.table_button_20);
    tableButton21 = find(rootView, R.id.table_button_21);
    tableButton22 = find(rootView, R.id.table_button_22);
    tableButton23 = find(rootView, R.id.table_button_23);
    tableButton24 = find(rootView, R.id.table_button_24);
    tableButton25 = find(rootView, R.id.table_button_25);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params derived from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, even when a parent is given. The parent is still used
    // to build the root's layout params, and attaching happens by hand on the next line.
    View root = inflater.inflate(R.layout.activity_learn_division, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnDivisionBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout. Any other view type makes this cast throw a
    // ClassCastException.
    return new LearnDivisionBinding((RelativeLayout) rootView);
  }

  /**
   * Looks up a required view and reports its id by name when it is missing.
   */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the field being assigned. If the id names a view of another class, the
    // ClassCastException surfaces at that field's assignment in the constructor, not here.
    T view = rootView.findViewById(id);
    if (view == null) {
      // The resource name, for example one ending in "id/quotient_5", makes the exception say
      // which view is absent rather than giving a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
