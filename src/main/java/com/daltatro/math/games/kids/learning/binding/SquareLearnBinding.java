/*
 * Binds the activity_square_learn layout to typed fields. inflate builds the view tree, adds it to
 * the parent itself when asked, and passes the root to bind. bind looks up every id in IDS in
 * order and stops at the first one that is missing. It then hands the views found to the
 * constructor, which casts each one by its position. IDS and the constructor's indices must stay
 * in step: index 0 is the ad view, 1 the back button, 2 the title, 3 to 17 the five
 * base/exponent/result rows, and 18 to 42 the 25 buttons.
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
 * Holds the views of the activity_square_learn layout: the title, five rows of base, exponent and
 * result, and the 25 base buttons. Every id in bind() must exist under a RelativeLayout root.
 */
public final class SquareLearnBinding {
  /**
   * The root given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final AdView adView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView baseText1;
  @NonNull
  public final TextView exponentText1;
  @NonNull
  public final TextView resultText1;
  @NonNull
  public final TextView baseText2;
  @NonNull
  public final TextView exponentText2;
  @NonNull
  public final TextView resultText2;
  @NonNull
  public final TextView baseText3;
  @NonNull
  public final TextView exponentText3;
  @NonNull
  public final TextView resultText3;
  @NonNull
  public final TextView baseText4;
  @NonNull
  public final TextView exponentText4;
  @NonNull
  public final TextView resultText4;
  @NonNull
  public final TextView baseText5;
  @NonNull
  public final TextView exponentText5;
  @NonNull
  public final TextView resultText5;
  @NonNull
  public final TextView button1;
  @NonNull
  public final TextView button2;
  @NonNull
  public final TextView button3;
  @NonNull
  public final TextView button4;
  @NonNull
  public final TextView button5;
  @NonNull
  public final TextView button6;
  @NonNull
  public final TextView button7;
  @NonNull
  public final TextView button8;
  @NonNull
  public final TextView button9;
  @NonNull
  public final TextView button10;
  @NonNull
  public final TextView button11;
  @NonNull
  public final TextView button12;
  @NonNull
  public final TextView button13;
  @NonNull
  public final TextView button14;
  @NonNull
  public final TextView button15;
  @NonNull
  public final TextView button16;
  @NonNull
  public final TextView button17;
  @NonNull
  public final TextView button18;
  @NonNull
  public final TextView button19;
  @NonNull
  public final TextView button20;
  @NonNull
  public final TextView button21;
  @NonNull
  public final TextView button22;
  @NonNull
  public final TextView button23;
  @NonNull
  public final TextView button24;
  @NonNull
  public final TextView button25;
  /**
   * views must hold IDS.length (43) entries in IDS order. Each cast assumes the view at that index
   * has the field's type; a view of another type throws ClassCastException here.
   */
  private SquareLearnBinding(@NonNull RelativeLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.adView = (AdView) views[0];
    this.backButton = (ImageView) views[1];
    this.titleText = (TextView) views[2];
    // Row n takes indices 3n, 3n + 1 and 3n + 2. For example, row 2 is views[6], views[7] and
    // views[8], and row 5 ends at views[17].
    this.baseText1 = (TextView) views[3];
    this.exponentText1 = (TextView) views[4];
    this.resultText1 = (TextView) views[5];
    this.baseText2 = (TextView) views[6];
    this.exponentText2 = (TextView) views[7];
    this.resultText2 = (TextView) views[8];
    this.baseText3 = (TextView) views[9];
    this.exponentText3 = (TextView) views[10];
    this.resultText3 = (TextView) views[11];
    this.baseText4 = (TextView) views[12];
    this.exponentText4 = (TextView) views[13];
    this.resultText4 = (TextView) views[14];
    this.baseText5 = (TextView) views[15];
    this.exponentText5 = (TextView) views[16];
    this.resultText5 = (TextView) views[17];
    // Button n is views[n + 17], so button1 is views[18] and button25 is views[42], the last index
    // of IDS.
    this.button1 = (TextView) views[18];
    this.button2 = (TextView) views[19];
    this.button3 = (TextView) views[20];
    this.button4 = (TextView) views[21];
    this.button5 = (TextView) views[22];
    this.button6 = (TextView) views[23];
    this.button7 = (TextView) views[24];
    this.button8 = (TextView) views[25];
    this.button9 = (TextView) views[26];
    this.button10 = (TextView) views[27];
    this.button11 = (TextView) views[28];
    this.button12 = (TextView) views[29];
    this.button13 = (TextView) views[30];
    this.button14 = (TextView) views[31];
    this.button15 = (TextView) views[32];
    this.button16 = (TextView) views[33];
    this.button17 = (TextView) views[34];
    this.button18 = (TextView) views[35];
    this.button19 = (TextView) views[36];
    this.button20 = (TextView) views[37];
    this.button21 = (TextView) views[38];
    this.button22 = (TextView) views[39];
    this.button23 = (TextView) views[40];
    this.button24 = (TextView) views[41];
    this.button25 = (TextView) views[42];
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached; the caller adds getRoot() where it
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned View is the layout's own root and not
    // the parent. Passing parent still lets the inflater apply the root's layout params.
    View root = inflater.inflate(R.layout.activity_square_learn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Position k of this array feeds views[k] in the constructor. A new view needs its id added here
   * and its cast added at the same index there.
   */
  private static final int[] IDS = {
      R.id.adView, R.id.back_btn, R.id.title_text, R.id.base_text_1,
      R.id.exponent_text_1, R.id.result_text_1, R.id.base_text_2, R.id.exponent_text_2,
      R.id.result_text_2, R.id.base_text_3, R.id.exponent_text_3, R.id.result_text_3,
      R.id.base_text_4, R.id.exponent_text_4, R.id.result_text_4, R.id.base_text_5,
      R.id.exponent_text_5, R.id.result_text_5, R.id.button_1, R.id.button_2,
      R.id.button_3, R.id.button_4, R.id.button_5, R.id.button_6,
      R.id.button_7, R.id.button_8, R.id.button_9, R.id.button_10,
      R.id.button_11, R.id.button_12, R.id.button_13, R.id.button_14,
      R.id.button_15, R.id.button_16, R.id.button_17, R.id.button_18,
      R.id.button_19, R.id.button_20, R.id.button_21, R.id.button_22,
      R.id.button_23, R.id.button_24, R.id.button_25
  };

  @NonNull
  public static SquareLearnBinding bind(@NonNull View rootView) {
    // Sized from IDS so every lookup has a slot and the constructor's fixed indices line up.
    View[] views = new View[IDS.length];
    for (int k = 0; k < IDS.length; k++) {
      views[k] = rootView.findViewById(IDS[k]);
      if (views[k] == null) {
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view that is missing.
        String missingId = rootView.getResources().getResourceName(IDS[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must itself be a RelativeLayout; any other root passes every lookup and then fails
    // on this cast.
    return new SquareLearnBinding((RelativeLayout) rootView, views);
  }
}
