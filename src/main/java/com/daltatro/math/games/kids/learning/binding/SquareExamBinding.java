/*
 * Gives direct access to the views of the activity_square_exam layout: eight answer and eight
 * digit1_Q text views, ten digit keys from zero_text to nine_text, image views for back,
 * backspace, tab, verify and next, and an ad view. inflate builds the hierarchy and passes its
 * root to bind, and bind can also take a root inflated elsewhere. bind looks up every required id
 * in a fixed order and breaks out at the first null, then throws naming that id. Any returned
 * instance therefore has all its public view fields non-null, and it keeps no other state.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * views it refers to never change after creation.
 */
public final class SquareExamBinding {
  /**
   * This is the root bind searched, cast to RelativeLayout; a root of another type fails with
   * ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * answer1 to answer8 come from ids answer_1 to answer_8, and digit1Q1 to digit1Q8 from
   * digit1_Q_1 to digit1_Q_8; the numeric suffixes pair up one to one.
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
  public final TextView answer6;

  @NonNull
  public final TextView answer7;

  @NonNull
  public final TextView answer8;

  @NonNull
  public final ImageView backBtn;

  /**
   * backspaceText and tabText are ImageViews whatever their names say; if the layout gave these
   * ids another view type, the cast in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView backspaceText;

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

  @NonNull
  public final TextView digit1Q6;

  @NonNull
  public final TextView digit1Q7;

  @NonNull
  public final TextView digit1Q8;

  /**
   * The digit keys are separate fields in text order, not numeric order, and there is no array, so
   * code that wants a key by its value must pick the field itself.
   */
  @NonNull
  public final TextView eightText;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final ImageView nextExam;

  @NonNull
  public final TextView nineText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView sevenText;

  @NonNull
  public final TextView sixText;

  @NonNull
  public final ImageView tabText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  @NonNull
  public final ImageView verify;

  @NonNull
  public final TextView zeroText;

  /**
   * bottomLayout, examTime, layoutMain, scrollView and topLayout are parameters with no matching
   * fields, so after construction they can be reached only by searching getRoot(); bind still
   * needs each of them to exist before it gets here.
   */
  private SquareExamBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull TextView answer7, @NonNull TextView answer8, @NonNull ImageView backBtn,
      @NonNull ImageView backspaceText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView digit1Q1, @NonNull TextView digit1Q2, @NonNull TextView digit1Q3,
      @NonNull TextView digit1Q4, @NonNull TextView digit1Q5, @NonNull TextView digit1Q6,
      @NonNull TextView digit1Q7, @NonNull TextView digit1Q8, @NonNull TextView eightText,
      @NonNull TextView examTime, @NonNull TextView fiveText, @NonNull TextView fourText,
      @NonNull RelativeLayout layoutMain, @NonNull ImageView nextExam, @NonNull TextView nineText,
      @NonNull TextView oneText, @NonNull ScrollView scrollView, @NonNull TextView sevenText,
      @NonNull TextView sixText, @NonNull ImageView tabText, @NonNull TextView threeText,
      @NonNull RelativeLayout topLayout, @NonNull TextView twoText, @NonNull ImageView verify,
      @NonNull TextView zeroText) {
    this.rootView = rootView;
    this.adView = adView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.answer8 = answer8;
    this.backBtn = backBtn;
    this.backspaceText = backspaceText;
    this.digit1Q1 = digit1Q1;
    this.digit1Q2 = digit1Q2;
    this.digit1Q3 = digit1Q3;
    this.digit1Q4 = digit1Q4;
    this.digit1Q5 = digit1Q5;
    this.digit1Q6 = digit1Q6;
    this.digit1Q7 = digit1Q7;
    this.digit1Q8 = digit1Q8;
    this.eightText = eightText;
    this.fiveText = fiveText;
    this.fourText = fourText;
    this.nextExam = nextExam;
    this.nineText = nineText;
    this.oneText = oneText;
    this.sevenText = sevenText;
    this.sixText = sixText;
    this.tabText = tabText;
    this.threeText = threeText;
    this.twoText = twoText;
    this.verify = verify;
    this.zeroText = zeroText;
  }

  /**
   * Returns the root bind received, so the whole screen can be shown or attached as one view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static SquareExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params and returns
    // the layout's root, not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_square_exam, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every listed id resolves somewhere under rootView and rootView is a
   * RelativeLayout; otherwise it throws and never returns a partly filled object.
   */
  @NonNull
  public static SquareExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label and the String after the block share the name missingId without a clash, because
    // Java keeps labels apart from variables. Any break skips the return and goes straight to the
    // error code.
    missingId: {
      // id is set before each lookup, so at a break it holds the one that failed; if adView and
      // answer_1 are found but answer_2 is not, id is R.id.answer_2.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.answer_1;
      TextView answer1 = (TextView) rootView.findViewById(id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_2;
      TextView answer2 = (TextView) rootView.findViewById(id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer_3;
      TextView answer3 = (TextView) rootView.findViewById(id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer_4;
      TextView answer4 = (TextView) rootView.findViewById(id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.answer_5;
      TextView answer5 = (TextView) rootView.findViewById(id);
      if (answer5 == null) {
        break missingId;
      }

      id = R.id.answer_6;
      TextView answer6 = (TextView) rootView.findViewById(id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.answer_7;
      TextView answer7 = (TextView) rootView.findViewById(id);
      if (answer7 == null) {
        break missingId;
      }

      id = R.id.answer_8;
      TextView answer8 = (TextView) rootView.findViewById(id);
      if (answer8 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backspace_text;
      ImageView backspaceText = (ImageView) rootView.findViewById(id);
      if (backspaceText == null) {
        break missingId;
      }

      // Views with no field still guard construction: a layout with no bottom_layout ends binding
      // here, even though nothing keeps a reference to it.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.digit1_Q_1;
      TextView digit1Q1 = (TextView) rootView.findViewById(id);
      if (digit1Q1 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_2;
      TextView digit1Q2 = (TextView) rootView.findViewById(id);
      if (digit1Q2 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_3;
      TextView digit1Q3 = (TextView) rootView.findViewById(id);
      if (digit1Q3 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_4;
      TextView digit1Q4 = (TextView) rootView.findViewById(id);
      if (digit1Q4 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_5;
      TextView digit1Q5 = (TextView) rootView.findViewById(id);
      if (digit1Q5 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_6;
      TextView digit1Q6 = (TextView) rootView.findViewById(id);
      if (digit1Q6 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_7;
      TextView digit1Q7 = (TextView) rootView.findViewById(id);
      if (digit1Q7 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_8;
      TextView digit1Q8 = (TextView) rootView.findViewById(id);
      if (digit1Q8 == null) {
        break missingId;
      }

      id = R.id.eight_text;
      TextView eightText = (TextView) rootView.findViewById(id);
      if (eightText == null) {
        break missingId;
      }

      // exam_time works the same way: it is required, but afterwards it is reached only through
      // the root.
      id = R.id.exam_time;
      TextView examTime = (TextView) rootView.findViewById(id);
      if (examTime == null) {
        break missingId;
      }

      id = R.id.five_text;
      TextView fiveText = (TextView) rootView.findViewById(id);
      if (fiveText == null) {
        break missingId;
      }

      id = R.id.four_text;
      TextView fourText = (TextView) rootView.findViewById(id);
      if (fourText == null) {
        break missingId;
      }

      // The root itself is taken as layoutMain and not searched for, so this step cannot break
      // out; it throws ClassCastException only if the root is not a RelativeLayout.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.next_exam;
      ImageView nextExam = (ImageView) rootView.findViewById(id);
      if (nextExam == null) {
        break missingId;
      }

      id = R.id.nine_text;
      TextView nineText = (TextView) rootView.findViewById(id);
      if (nineText == null) {
        break missingId;
      }

      id = R.id.one_text;
      TextView oneText = (TextView) rootView.findViewById(id);
      if (oneText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seven_text;
      TextView sevenText = (TextView) rootView.findViewById(id);
      if (sevenText == null) {
        break missingId;
      }

      id = R.id.six_text;
      TextView sixText = (TextView) rootView.findViewById(id);
      if (sixText == null) {
        break missingId;
      }

      id = R.id.tab_text;
      ImageView tabText = (ImageView) rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.three_text;
      TextView threeText = (TextView) rootView.findViewById(id);
      if (threeText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.two_text;
      TextView twoText = (TextView) rootView.findViewById(id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.verify;
      ImageView verify = (ImageView) rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.zero_text;
      TextView zeroText = (TextView) rootView.findViewById(id);
      if (zeroText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed twice, once as the stored
      // rootView and once in the layoutMain slot, and both refer to the same object.
      return new SquareExamBinding((RelativeLayout) rootView, adView, answer1, answer2, answer3,
          answer4, answer5, answer6, answer7, answer8, backBtn, backspaceText, bottomLayout,
          digit1Q1, digit1Q2, digit1Q3, digit1Q4, digit1Q5, digit1Q6, digit1Q7, digit1Q8,
          eightText, examTime, fiveText, fourText, layoutMain, nextExam, nineText, oneText,
          scrollView, sevenText, sixText, tabText, threeText, topLayout, twoText, verify, zeroText);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names a layout id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if both verify and zero_text are absent, the message
    // names verify, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
