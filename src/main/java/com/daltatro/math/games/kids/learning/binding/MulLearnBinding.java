/*
 * Wraps the multiplication-table screen, activity_mul_learn, and exposes each of its views as a
 * typed final field. Callers either call inflate, which builds the tree and passes it to bind, or
 * call bind directly on a tree they already have; both paths create the object through the private
 * constructor. The constructor fills every field once from the root with findViewById, and none of
 * the fields is reassigned later. The binding holds no state beyond these references, so updating
 * a row or a button means writing to the view it points to.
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
 * Holds the views of activity_mul_learn: the table title, twelve rows of number, multiplier and
 * result, and the 25 buttons that pick a table.
 */
public final class MulLearnBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot for use with setContentView or a parent
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is kept. No ad request or listener is set up in this class.
   */
  @NonNull
  public final AdView adView;

  /**
   * The back button sits under the shared id back_btn, so the view it returns depends on that id
   * being present in activity_mul_learn.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * A single title view above the rows. The binding itself never writes text into it.
   */
  @NonNull
  public final TextView tableTitle;

  /**
   * numberTextN, multiplierTextN and resultTextN form row N for N from 1 to 12. For example, row 4
   * reads number_text_4, multiplier_text_4 and result_text_4, so a row is addressed by the same
   * suffix in all three ids.
   */
  @NonNull
  public final TextView numberText1;

  @NonNull
  public final TextView multiplierText1;

  @NonNull
  public final TextView resultText1;

  @NonNull
  public final TextView numberText2;

  @NonNull
  public final TextView multiplierText2;

  @NonNull
  public final TextView resultText2;

  @NonNull
  public final TextView numberText3;

  @NonNull
  public final TextView multiplierText3;

  @NonNull
  public final TextView resultText3;

  @NonNull
  public final TextView numberText4;

  @NonNull
  public final TextView multiplierText4;

  @NonNull
  public final TextView resultText4;

  @NonNull
  public final TextView numberText5;

  @NonNull
  public final TextView multiplierText5;

  @NonNull
  public final TextView resultText5;

  @NonNull
  public final TextView numberText6;

  @NonNull
  public final TextView multiplierText6;

  @NonNull
  public final TextView resultText6;

  @NonNull
  public final TextView numberText7;

  @NonNull
  public final TextView multiplierText7;

  @NonNull
  public final TextView resultText7;

  @NonNull
  public final TextView numberText8;

  @NonNull
  public final TextView multiplierText8;

  @NonNull
  public final TextView resultText8;

  @NonNull
  public final TextView numberText9;

  @NonNull
  public final TextView multiplierText9;

  @NonNull
  public final TextView resultText9;

  @NonNull
  public final TextView numberText10;

  @NonNull
  public final TextView multiplierText10;

  @NonNull
  public final TextView resultText10;

  @NonNull
  public final TextView numberText11;

  @NonNull
  public final TextView multiplierText11;

  @NonNull
  public final TextView resultText11;

  @NonNull
  public final TextView numberText12;

  @NonNull
  public final TextView multiplierText12;

  @NonNull
  public final TextView resultText12;

  /**
   * tableButtonN maps to table_button_N for N from 1 to 25. For example, tableButton12 is the view
   * with id table_button_12.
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

  private MulLearnBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    // findViewById's result type is inferred from the field. A view of a different class under the
    // same id raises a ClassCastException at this assignment.
    this.adView = rootView.findViewById(R.id.adView);
    this.backButton = rootView.findViewById(R.id.back_btn);
    this.tableTitle = rootView.findViewById(R.id.table_title);
    this.numberText1 = rootView.findViewById(R.id.number_text_1);
    this.multiplierText1 = rootView.findViewById(R.id.multiplier_text_1);
    this.resultText1 = rootView.findViewById(R.id.result_text_1);
    this.numberText2 = rootView.findViewById(R.id.number_text_2);
    this.multiplierText2 = rootView.findViewById(R.id.multiplier_text_2);
    this.resultText2 = rootView.findViewById(R.id.result_text_2);
    this.numberText3 = rootView.findViewById(R.id.number_text_3);
    this.multiplierText3 = rootView.findViewById(R.id.multiplier_text_3);
    this.resultText3 = rootView.findViewById(R.id.result_text_3);
    this.numberText4 = rootView.findViewById(R.id.number_text_4);
    this.multiplierText4 = rootView.findViewById(R.id.multiplier_text_4);
    this.resultText4 = rootView.findViewById(R.id.result_text_4);
    this.numberText5 = rootView.findViewById(R.id.number_text_5);
    this.multiplierText5 = rootView.findViewById(R.id.multiplier_text_5);
    this.resultText5 = rootView.findViewById(R.id.result_text_5);
    this.numberText6 = rootView.findViewById(R.id.number_text_6);
    this.multiplierText6 = rootView.findViewById(R.id.multiplier_text_6);
    this.resultText6 = rootView.findViewById(R.id.result_text_6);
    this.numberText7 = rootView.findViewById(R.id.number_text_7);
    this.multiplierText7 = rootView.findViewById(R.id.multiplier_text_7);
    this.resultText7 = rootView.findViewById(R.id.result_text_7);
    this.numberText8 = rootView.findViewById(R.id.number_text_8);
    this.multiplierText8 = rootView.findViewById(R.id.multiplier_text_8);
    this.resultText8 = rootView.findViewById(R.id.result_text_8);
    this.numberText9 = rootView.findViewById(R.id.number_text_9);
    this.multiplierText9 = rootView.findViewById(R.id.multiplier_text_9);
    this.resultText9 = rootView.findViewById(R.id.result_text_9);
    this.numberText10 = rootView.findViewById(R.id.number_text_10);
    this.multiplierText10 = rootView.findViewById(R.id.multiplier_text_10);
    this.resultText10 = rootView.findViewById(R.id.result_text_10);
    this.numberText11 = rootView.findViewById(R.id.number_text_11);
    this.multiplierText11 = rootView.findViewById(R.id.multiplier_text_11);
    this.resultText11 = rootView.findViewById(R.id.result_text_11);
    this.numberText12 = rootView.findViewById(R.id.number_text_12);
    this.multiplierText12 = rootView.findViewById(R.id.multiplier_text_12);
    this.resultText12 = rootView.findViewById(R.id.result_text_12);
    this.tableButton1 = rootView.findViewById(R.id.table_button_1);
    this.tableButton2 = rootView.findViewById(R.id.table_button_2);
    this.tableButton3 = rootView.findViewById(R.id.table_button_3);
    this.tableButton4 = rootView.findViewById(R.id.table_button_4);
    this.tableButton5 = rootView.findViewById(R.id.table_button_5);
    this.tableButton6 = rootView.findViewById(R.id.table_button_6);
    this.tableButton7 = rootView.findViewById(R.id.table_button_7);
    this.tableButton8 = rootView.findViewById(R.id.table_button_8);
    this.tableButton9 = rootView.findViewById(R.id.table_button_9);
    this.tableButton10 = rootView.findViewById(R.id.table_button_10);
    this.tableButton11 = rootView.findViewById(R.id.table_button_11);
    this.tableButton12 = rootView.findViewById(R.id.table_button_12);
    this.tableButton13 = rootView.findViewById(R.id.table_button_13);
    this.tableButton14 = rootView.findViewById(R.id.table_button_14);
    this.tableButton15 = rootView.findViewById(R.id.table_button_15);
    this.tableButton16 = rootView.findViewById(R.id.table_button_16);
    this.tableButton17 = rootView.findViewById(R.id.table_button_17);
    this.tableButton18 = rootView.findViewById(R.id.table_button_18);
    this.tableButton19 = rootView.findViewById(R.id.table_button_19);
    this.tableButton20 = rootView.findViewById(R.id.table_button_20);
    this.tableButton21 = rootView.findViewById(R.id.table_button_21);
    this.tableButton22 = rootView.findViewById(R.id.table_button_22);
    this.tableButton23 = rootView.findViewById(R.id.table_button_23);
    this.tableButton24 = rootView.findViewById(R.id.table_button_24);
    this.tableButton25 = rootView.findViewById(R.id.table_button_25);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MulLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root then lacks layout params
    // computed from a container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MulLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent to generate the
    // root's layout params. The actual attach is done on the following line.
    View root = inflater.inflate(R.layout.activity_mul_learn, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    // Callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MulLearnBinding bind(@NonNull View rootView) {
    // The view must be a RelativeLayout, or this cast throws a ClassCastException before any field
    // is looked up.
    return new MulLearnBinding((RelativeLayout) rootView);
  }
}
