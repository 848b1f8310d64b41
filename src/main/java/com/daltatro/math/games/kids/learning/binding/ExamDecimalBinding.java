/*
 * Gives typed access to the views of the activity_exam_decimal layout. Callers do not need to call
 * findViewById themselves. Both inflate paths build the view tree and pass its root to bind. bind
 * resolves every required id in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names that id. The root view must be a RelativeLayout, because bind
 * casts it. A built instance only holds view references and never changes which view a field
 * points to.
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
 * The constructor is private, so instances come only from bind, and every field has already passed
 * bind's null check.
 */
public final class ExamDecimalBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  /**
   * answer1 through answer6 match ids answer_1 through answer_6, and the number in each field name
   * matches the id suffix.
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

  /**
   * This field is bound to id back_btn, so its name differs from the id; search for back_btn when
   * editing the layout.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Typed as ImageView, so the element with id backspace_text must be an ImageView or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageView backspaceText;

  /**
   * digit1Q1 to digit1Q6 and digit2Q1 to digit2Q6 map to ids digit1_Q_n and digit2_Q_n for n from
   * 1 to 6.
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
  public final TextView digit2Q1;

  @NonNull
  public final TextView digit2Q2;

  @NonNull
  public final TextView digit2Q3;

  @NonNull
  public final TextView digit2Q4;

  @NonNull
  public final TextView digit2Q5;

  @NonNull
  public final TextView digit2Q6;

  /**
   * dotText and the ten TextViews zeroText through nineText come from ids dot_text and zero_text
   * through nine_text.
   */
  @NonNull
  public final TextView dotText;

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

  /**
   * Bound to tab_text; like backspaceText it is an ImageView, so the layout element must be one
   * too.
   */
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
   * Arguments must stay in the same order as the call in bind. Most of them share the type
   * TextView, so swapping two would still compile and silently bind the wrong view.
   */
  private ExamDecimalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer1, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull ImageView backButton, @NonNull ImageView backspaceText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView digit1Q1, @NonNull TextView digit1Q2,
      @NonNull TextView digit1Q3, @NonNull TextView digit1Q4, @NonNull TextView digit1Q5,
      @NonNull TextView digit1Q6, @NonNull TextView digit2Q1, @NonNull TextView digit2Q2,
      @NonNull TextView digit2Q3, @NonNull TextView digit2Q4, @NonNull TextView digit2Q5,
      @NonNull TextView digit2Q6, @NonNull TextView dotText, @NonNull TextView eightText,
      @NonNull TextView examTime, @NonNull TextView fiveText, @NonNull TextView fourText,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView nextExam, @NonNull TextView nineText,
      @NonNull TextView oneText, @NonNull ScrollView scrollView, @NonNull TextView sevenText,
      @NonNull TextView sixText, @NonNull ImageView tabText, @NonNull TextView threeText,
      @NonNull RelativeLayout topLayout, @NonNull TextView twoText, @NonNull ImageView verify,
      @NonNull TextView zeroText) {
    // Only references are copied; no view is configured or changed here.
    this.rootView = rootView;
    this.adView = adView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.backButton = backButton;
    this.backspaceText = backspaceText;
    this.digit1Q1 = digit1Q1;
    this.digit1Q2 = digit1Q2;
    this.digit1Q3 = digit1Q3;
    this.digit1Q4 = digit1Q4;
    this.digit1Q5 = digit1Q5;
    this.digit1Q6 = digit1Q6;
    this.digit2Q1 = digit2Q1;
    this.digit2Q2 = digit2Q2;
    this.digit2Q3 = digit2Q3;
    this.digit2Q4 = digit2Q4;
    this.digit2Q5 = digit2Q5;
    this.digit2Q6 = digit2Q6;
    this.dotText = dotText;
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
   * Returns the layout root, which callers pass to setContentView or add to a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is not attached anywhere.
   */
  @NonNull
  public static ExamDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // so bind receives the RelativeLayout. Parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_exam_decimal, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, but rootView itself must be a
   * RelativeLayout.
   */
  @NonNull
  public static ExamDecimalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the exception names the
      // earliest one. For example, with both answer_3 and verify absent, id still holds answer_3
      // when the block is left.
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

      id = R.id.answer_6;
      TextView answer6 = rootView.findViewById(id);
      if (answer6 == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backspace_text;
      ImageView backspaceText = rootView.findViewById(id);
      if (backspaceText == null) {
        break missingId;
      }

      // bottom_layout must exist even though no public field exposes it; removing it from the
      // layout makes bind throw.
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

      id = R.id.digit2_Q_1;
      TextView digit2Q1 = rootView.findViewById(id);
      if (digit2Q1 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_2;
      TextView digit2Q2 = rootView.findViewById(id);
      if (digit2Q2 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_3;
      TextView digit2Q3 = rootView.findViewById(id);
      if (digit2Q3 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_4;
      TextView digit2Q4 = rootView.findViewById(id);
      if (digit2Q4 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_5;
      TextView digit2Q5 = rootView.findViewById(id);
      if (digit2Q5 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_6;
      TextView digit2Q6 = rootView.findViewById(id);
      if (digit2Q6 == null) {
        break missingId;
      }

      id = R.id.dot_text;
      TextView dotText = rootView.findViewById(id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.eight_text;
      TextView eightText = rootView.findViewById(id);
      if (eightText == null) {
        break missingId;
      }

      // exam_time is required in the same way, so the layout must keep a TextView with this id.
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

      // This cast has no guard. If rootView is not a RelativeLayout, it throws ClassCastException
      // here, after the ids above were found but before next_exam and the later ids are checked.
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

      // Typed as ScrollView, so the element with id scrollView must be a ScrollView or a subclass.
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

      // Reached only when every lookup succeeded. The second cast of rootView cannot fail, because
      // the same cast already succeeded above.
      return new ExamDecimalBinding((RelativeLayout) rootView, adView, answer1, answer2, answer3,
          answer4, answer5, answer6, backButton, backspaceText, bottomLayout, digit1Q1, digit1Q2,
          digit1Q3, digit1Q4, digit1Q5, digit1Q6, digit2Q1, digit2Q2, digit2Q3, digit2Q4, digit2Q5,
          digit2Q6, dotText, eightText, examTime, fiveText, fourText, rootLayout, nextExam,
          nineText, oneText, scrollView, sevenText, sixText, tabText, threeText, topLayout, twoText,
          verify, zeroText);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
