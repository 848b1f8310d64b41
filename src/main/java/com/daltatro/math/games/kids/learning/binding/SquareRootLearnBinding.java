/*
 * Builds a typed holder for the square-root learning layout: five question and answer TextView
 * pairs, TextViews for one through ten, a tableOf heading, the back button and an ad view. inflate
 * builds R.layout.activity_square_root_learn and passes the root to bind. bind checks every
 * required id in turn and throws a NullPointerException with the resource name of the first id
 * that findViewById cannot find. The horizontal bottom scroller, the vertical scroll view, the
 * table card, its text and the top layout are required to be present but are not stored, so
 * callers cannot reach them through this holder.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Built only through inflate or bind; every public field is final and set once by the constructor.
 */
public final class SquareRootLearnBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * answer1 to answer5 are looked up under answer_1 to answer_5 and pair by number with digit1Q1
   * to digit1Q5.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final TextView answer5;

  @NonNull
  public final ImageView backBtn;

  /**
   * The ids behind these fields use a mixed form, digit1_Q_1 to digit1_Q_5. A renamed id in the
   * layout would make bind fail on that entry.
   */
  @NonNull
  public final TextView digit1Q1;

  @NonNull
  public final TextView digit1Q2;

  @NonNull
  public final TextView digit1Q3;

  @NonNull
  public final TextView digit1Q4;

  @NonNull
  public final TextView digit1Q5;

  /**
   * The number-word TextViews (oneText to tenText) are declared and looked up in alphabetical id
   * order, not numeric order, so eight comes before five here.
   */
  @NonNull
  public final TextView eightText;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final TextView nineText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView sevenText;

  @NonNull
  public final TextView sixText;

  /**
   * Found under table_of. The table_text view next to it in bind is required but not kept.
   */
  @NonNull
  public final TextView tableOf;

  @NonNull
  public final TextView tenText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  /**
   * The parameter list mixes kept and dropped views in id order. Any new view must be inserted at
   * the same position here and in the call in bind, or same-typed arguments will shift onto the
   * wrong fields.
   */
  private SquareRootLearnBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull ImageView backBtn,
      @NonNull HorizontalScrollView bottomLayout, @NonNull TextView digit1Q1,
      @NonNull TextView digit1Q2, @NonNull TextView digit1Q3, @NonNull TextView digit1Q4,
      @NonNull TextView digit1Q5, @NonNull TextView eightText, @NonNull TextView fiveText,
      @NonNull TextView fourText, @NonNull RelativeLayout mainLayout, @NonNull TextView nineText,
      @NonNull TextView oneText, @NonNull ScrollView scrollView, @NonNull TextView sevenText,
      @NonNull TextView sixText, @NonNull CardView tableAlert, @NonNull TextView tableOf,
      @NonNull TextView tableText, @NonNull TextView tenText, @NonNull TextView threeText,
      @NonNull RelativeLayout topLayout, @NonNull TextView twoText) {
    // bottomLayout, mainLayout, scrollView, tableAlert, tableText and topLayout are not assigned,
    // so the widgets themselves stay in the tree with no reference held here.
    this.rootView = rootView;
    this.adView = adView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.backBtn = backBtn;
    this.digit1Q1 = digit1Q1;
    this.digit1Q2 = digit1Q2;
    this.digit1Q3 = digit1Q3;
    this.digit1Q4 = digit1Q4;
    this.digit1Q5 = digit1Q5;
    this.eightText = eightText;
    this.fiveText = fiveText;
    this.fourText = fourText;
    this.nineText = nineText;
    this.oneText = oneText;
    this.sevenText = sevenText;
    this.sixText = sixText;
    this.tableOf = tableOf;
    this.tenText = tenText;
    this.threeText = threeText;
    this.twoText = twoText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static SquareRootLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached, and no parent supplies layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareRootLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and attaching is done with addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_square_root_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, and the first null ends the search. If both scrollView and
   * table_alert were absent, only scrollView would be reported.
   */
  @NonNull
  public static SquareRootLearnBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends in an exception naming its id.
    int id;
    // Every break jumps to the throw after the block, skipping the return. Because id is
    // reassigned before each lookup, it names the failing view.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer_1;
      TextView answer1 = rootView.findViewById(id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = rootView.findViewById(id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = rootView.findViewById(id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_4;
      TextView answer4 = rootView.findViewById(id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer_5;
      TextView answer5 = rootView.findViewById(id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // HorizontalScrollView and ScrollView are distinct classes, so assigning the lookup result
      // to this variable type relies on the layout using that exact widget under each id.
      HorizontalScrollView bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.digit1_Q_1;
      TextView digit1Q1 = rootView.findViewById(id);
      if (digit1Q1 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_2;
      TextView digit1Q2 = rootView.findViewById(id);
      if (digit1Q2 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_3;
      TextView digit1Q3 = rootView.findViewById(id);
      if (digit1Q3 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_4;
      TextView digit1Q4 = rootView.findViewById(id);
      if (digit1Q4 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_5;
      TextView digit1Q5 = rootView.findViewById(id);
      if (digit1Q5 == null) {
        break missingId;
      }

      id = R.id.eight_text;
      TextView eightText = rootView.findViewById(id);
      if (eightText == null) {
        break missingId;
      }

      id = R.id.five_text;
      TextView fiveText = rootView.findViewById(id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.four_text;
      TextView fourText = rootView.findViewById(id);
      if (fourText == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, unless a missing id earlier in the order has already ended
      // the search.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.nine_text;
      TextView nineText = rootView.findViewById(id);
      if (nineText == null) {
        break missingId;
      }

      id = R.id.one_text;
      TextView oneText = rootView.findViewById(id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seven_text;
      TextView sevenText = rootView.findViewById(id);
      if (sevenText == null) {
        break missingId;
      }

      id = R.id.six_text;
      TextView sixText = rootView.findViewById(id);
      if (sixText == null) {
        break missingId;
      }

      id = R.id.table_alert;
      CardView tableAlert = rootView.findViewById(id);
      if (tableAlert == null) {
        break missingId;
      }

      id = R.id.table_of;
      TextView tableOf = rootView.findViewById(id);
      if (tableOf == null) {
        break missingId;
      }

      id = R.id.table_text;
      TextView tableText = rootView.findViewById(id);
      if (tableText == null) {
        break missingId;
      }

      id = R.id.ten_text;
      TextView tenText = rootView.findViewById(id);
      if (tenText == null) {
        break missingId;
      }

      id = R.id.three_text;
      TextView threeText = rootView.findViewById(id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.two_text;
      TextView twoText = rootView.findViewById(id);
      if (twoText == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null views, so every constructor argument
      // meets its NonNull annotation.
      return new SquareRootLearnBinding((RelativeLayout) rootView, adView, answer1, answer2,
          answer3, answer4, answer5, backBtn, bottomLayout, digit1Q1, digit1Q2, digit1Q3, digit1Q4,
          digit1Q5, eightText, fiveText, fourText, mainLayout, nineText, oneText, scrollView,
          sevenText, sixText, tableAlert, tableOf, tableText, tenText, threeText, topLayout,
          twoText);
    }
    // getResourceName yields a package:type/entry name, and the exception carries that name rather
    // than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
