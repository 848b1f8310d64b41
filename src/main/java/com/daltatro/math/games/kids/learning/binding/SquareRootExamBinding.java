/*
 * Gives typed access to the views of the activity_square_root_exam layout. These are answer1 to
 * answer8, digit1Q1 to digit1Q8, ten TextViews named zeroText to nineText, several ImageViews and
 * an AdView from Google Mobile Ads. The inflate methods build the layout and hand its root to
 * bind, and bind can also be used on a root inflated elsewhere. bind looks up each required child
 * by id in a fixed order and throws a NullPointerException naming the first missing id. Once all
 * are found, the constructor stores the root and the public final fields.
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

public final class SquareRootExamBinding {
  /**
   * Layout root returned by getRoot; bind casts the inflated view to RelativeLayout, so the layout
   * must use one as its root element.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required under id adView; it is checked first, so bind fails before any other lookup if it is
   * absent.
   */
  @NonNull
  public final AdView adView;

  /**
   * answer1 through answer8 hold the views with ids answer_1 through answer_8, in the same
   * numbering.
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
   * backspaceText and tabText are ImageViews, bound to ids backspace_text and tab_text.
   */
  @NonNull
  public final ImageView backspaceText;

  /**
   * digit1Q1 through digit1Q8 map to ids digit1_Q_1 through digit1_Q_8; the Java names drop the
   * underscores.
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

  @NonNull
  public final TextView digit1Q6;

  @NonNull
  public final TextView digit1Q7;

  @NonNull
  public final TextView digit1Q8;

  /**
   * The ten TextViews from zeroText to nineText map to ids zero_text through nine_text. The fields
   * are declared alphabetically, not in numeric order.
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
   * Parameters follow bind's lookup order. bottomLayout, examTime, rootLayout, scrollView and
   * topLayout are passed in but have no field, so they must exist for bind to succeed, yet callers
   * cannot read them through this class.
   */
  private SquareRootExamBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull TextView answer7, @NonNull TextView answer8, @NonNull ImageView backBtn,
      @NonNull ImageView backspaceText, @NonNull LinearLayout bottomLayout,
      @NonNull TextView digit1Q1, @NonNull TextView digit1Q2, @NonNull TextView digit1Q3,
      @NonNull TextView digit1Q4, @NonNull TextView digit1Q5, @NonNull TextView digit1Q6,
      @NonNull TextView digit1Q7, @NonNull TextView digit1Q8, @NonNull TextView eightText,
      @NonNull TextView examTime, @NonNull TextView fiveText, @NonNull TextView fourText,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView nextExam, @NonNull TextView nineText,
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareRootExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareRootExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_square_root_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareRootExamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and each stores its id first. The first null result breaks
    // out of this block with id still naming that view, skipping every later lookup.
    missingId: {
      id = R.id.adView;
      // findViewById takes its return type from the variable, so a view with this id but of
      // another class throws ClassCastException here rather than reaching the null check. The same
      // holds for each lookup below.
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

      id = R.id.answer_6;
      TextView answer6 = rootView.findViewById(id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.answer_7;
      TextView answer7 = rootView.findViewById(id);
      if (answer7 == null) {
        break missingId;
      }

      id = R.id.answer_8;
      TextView answer8 = rootView.findViewById(id);
      if (answer8 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backspace_text;
      ImageView backspaceText = rootView.findViewById(id);
      if (backspaceText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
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

      id = R.id.digit1_Q_6;
      TextView digit1Q6 = rootView.findViewById(id);
      if (digit1Q6 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_7;
      TextView digit1Q7 = rootView.findViewById(id);
      if (digit1Q7 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_8;
      TextView digit1Q8 = rootView.findViewById(id);
      if (digit1Q8 == null) {
        break missingId;
      }

      id = R.id.eight_text;
      TextView eightText = rootView.findViewById(id);
      if (eightText == null) {
        break missingId;
      }

      // exam_time must exist for bind to succeed, although the constructor does not assign it to a
      // field.
      id = R.id.exam_time;
      TextView examTime = rootView.findViewById(id);
      if (examTime == null) {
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

      // This cast sits between the four_text and next_exam lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before next_exam and the later views are checked.
      // rootLayout is the same object as rootView.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.next_exam;
      ImageView nextExam = rootView.findViewById(id);
      if (nextExam == null) {
        break missingId;
      }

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

      // The id resource is named scrollView in camel case, unlike the snake_case ids around it, so
      // it is R.id.scrollView rather than scroll_view.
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

      id = R.id.tab_text;
      ImageView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.three_text;
      TextView threeText = rootView.findViewById(id);
      if (threeText == null) {
        break missingId;
      }

      // top_layout is required here but, like bottom_layout, has no field of its own.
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

      id = R.id.verify;
      ImageView verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.zero_text;
      TextView zeroText = rootView.findViewById(id);
      if (zeroText == null) {
        break missingId;
      }

      // Reached only when every lookup has found a view; rootView is passed both as the root and
      // again as rootLayout.
      return new SquareRootExamBinding((RelativeLayout) rootView, adView, answer1, answer2, answer3,
          answer4, answer5, answer6, answer7, answer8, backBtn, backspaceText, bottomLayout,
          digit1Q1, digit1Q2, digit1Q3, digit1Q4, digit1Q5, digit1Q6, digit1Q7, digit1Q8, eightText,
          examTime, fiveText, fourText, rootLayout, nextExam, nineText, oneText, scrollView,
          sevenText, sixText, tabText, threeText, topLayout, twoText, verify, zeroText);
    }
    // Reached only through a break. If, for instance, digit1_Q_5 is absent, id still equals
    // R.id.digit1_Q_5 and the message ends with that id's full package:id/digit1_Q_5 resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
