/*
 * Connects the addition exam screen's layout to typed view references so other code can use them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind, which finds each required view by id, casts it to its widget type and stops at the
 * first one that is absent. Only when every lookup succeeds does bind call the private
 * constructor, so a binding that exists always holds non-null views in all its public fields.
 * Callers keep the binding and use getRoot() as the screen's content view.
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

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class ExamAdditionBinding {
  /**
   * The same view given to bind, cast to RelativeLayout; getRoot() returns it.
   */
  private final RelativeLayout rootLayout;

  /**
   * Ad view from the Google Mobile Ads library, found under R.id.adView.
   */
  public final AdView adView;

  /**
   * Twelve answer text views, ids answer_1 to answer_12, declared in text-sort order so 10, 11 and
   * 12 come right after 1.
   */
  public final TextView answer1;

  public final TextView answer10;

  public final TextView answer11;

  public final TextView answer12;

  public final TextView answer2;

  public final TextView answer3;

  public final TextView answer4;

  public final TextView answer5;

  public final TextView answer6;

  public final TextView answer7;

  public final TextView answer8;

  public final TextView answer9;

  /**
   * Image views are typed as ImageView, so a layout that gives these ids to another widget type
   * fails with a ClassCastException in bind.
   */
  public final ImageView backBtn;

  public final ImageView backspaceText;

  /**
   * Twelve text views with ids digit1_Q_1 to digit1_Q_12, in the same text-sort order as the
   * answer fields.
   */
  public final TextView digit1Q1;

  public final TextView digit1Q10;

  public final TextView digit1Q11;

  public final TextView digit1Q12;

  public final TextView digit1Q2;

  public final TextView digit1Q3;

  public final TextView digit1Q4;

  public final TextView digit1Q5;

  public final TextView digit1Q6;

  public final TextView digit1Q7;

  public final TextView digit1Q8;

  public final TextView digit1Q9;

  /**
   * Twelve text views with ids digit2_Q_1 to digit2_Q_12, paired by number with the digit1 fields
   * above.
   */
  public final TextView digit2Q1;

  public final TextView digit2Q10;

  public final TextView digit2Q11;

  public final TextView digit2Q12;

  public final TextView digit2Q2;

  public final TextView digit2Q3;

  public final TextView digit2Q4;

  public final TextView digit2Q5;

  public final TextView digit2Q6;

  public final TextView digit2Q7;

  public final TextView digit2Q8;

  public final TextView digit2Q9;

  /**
   * Ten text views whose ids run from zero_text to nine_text, declared here in alphabetical order
   * rather than numeric order.
   */
  public final TextView eightText;

  public final TextView fiveText;

  public final TextView fourText;

  public final ImageView nextExam;

  public final TextView nineText;

  public final TextView oneText;

  public final TextView sevenText;

  public final TextView sixText;

  public final ImageView tabText;

  public final TextView threeText;

  public final TextView twoText;

  public final ImageView verify;

  public final TextView zeroText;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * returned a view. The arguments follow the alphabetical order of the layout ids, so a new view
   * must be added at the matching place in the parameter list, in the field list and in the call
   * from bind.
   */
  private ExamAdditionBinding(RelativeLayout rootLayout, AdView adView,
      TextView answer1, TextView answer10, TextView answer11,
      TextView answer12, TextView answer2, TextView answer3,
      TextView answer4, TextView answer5, TextView answer6,
      TextView answer7, TextView answer8, TextView answer9,
      ImageView backBtn, ImageView backspaceText,
      LinearLayout bottomLayout, TextView digit1Q1, TextView digit1Q10,
      TextView digit1Q11, TextView digit1Q12, TextView digit1Q2,
      TextView digit1Q3, TextView digit1Q4, TextView digit1Q5,
      TextView digit1Q6, TextView digit1Q7, TextView digit1Q8,
      TextView digit1Q9, TextView digit2Q1, TextView digit2Q10,
      TextView digit2Q11, TextView digit2Q12, TextView digit2Q2,
      TextView digit2Q3, TextView digit2Q4, TextView digit2Q5,
      TextView digit2Q6, TextView digit2Q7, TextView digit2Q8,
      TextView digit2Q9, TextView eightText, TextView examTime,
      TextView fiveText, TextView fourText, RelativeLayout rootLayout2,
      ImageView nextExam, TextView nineText, TextView oneText,
      ScrollView scrollView, TextView sevenText, TextView sixText,
      ImageView tabText, TextView threeText, RelativeLayout topLayout,
      TextView twoText, ImageView verify, TextView zeroText) {
    // No null checks are needed here because bind has already tested each view before calling.
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.answer1 = answer1;
    this.answer10 = answer10;
    this.answer11 = answer11;
    this.answer12 = answer12;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.answer8 = answer8;
    this.answer9 = answer9;
    this.backBtn = backBtn;
    this.backspaceText = backspaceText;
    this.digit1Q1 = digit1Q1;
    this.digit1Q10 = digit1Q10;
    this.digit1Q11 = digit1Q11;
    this.digit1Q12 = digit1Q12;
    this.digit1Q2 = digit1Q2;
    this.digit1Q3 = digit1Q3;
    this.digit1Q4 = digit1Q4;
    this.digit1Q5 = digit1Q5;
    this.digit1Q6 = digit1Q6;
    this.digit1Q7 = digit1Q7;
    this.digit1Q8 = digit1Q8;
    this.digit1Q9 = digit1Q9;
    this.digit2Q1 = digit2Q1;
    this.digit2Q10 = digit2Q10;
    this.digit2Q11 = digit2Q11;
    this.digit2Q12 = digit2Q12;
    this.digit2Q2 = digit2Q2;
    this.digit2Q3 = digit2Q3;
    this.digit2Q4 = digit2Q4;
    this.digit2Q5 = digit2Q5;
    this.digit2Q6 = digit2Q6;
    this.digit2Q7 = digit2Q7;
    this.digit2Q8 = digit2Q8;
    this.digit2Q9 = digit2Q9;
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
   * Returns the outermost view of the inflated layout, ready to be set as an activity's content or
   * added to a parent.
   */
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * applied until something attaches the view.
   */
  public static ExamAdditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies the layout parameters for the inflated root; if
   * attachToParent is true the parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  public static ExamAdditionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_exam_addition, parent, false);
    // The view is added to the parent here, before bind runs, so a missing id still throws after
    // the root has already been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root; any failure here surfaces as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that contains every required id;
   * findViewById searches the root and its descendants. Example: if answer_10 is missing, the
   * checks for adView and answer_1 pass, id is set to R.id.answer_10, the lookup returns null,
   * control jumps past the block and the exception names that id.
   */
  public static ExamAdditionBinding bind(View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A break out of this labeled block skips the return, so the only way out that reaches the
    // code after the block is a failed lookup.
    missingId: {
      // Each id is stored before its lookup so that, after a break, id always holds the view that
      // was not found.
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of their ids and stop at the first absent view, so later
      // ids are never checked once one fails.
      id = R.id.answer_1;
      TextView answer1 = (TextView) rootView.findViewById(id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer_10;
      TextView answer10 = (TextView) rootView.findViewById(id);
      if (answer10 == null) {
        break missingId;
      }

      id = R.id.answer_11;
      TextView answer11 = (TextView) rootView.findViewById(id);
      if (answer11 == null) {
        break missingId;
      }

      id = R.id.answer_12;
      TextView answer12 = (TextView) rootView.findViewById(id);
      if (answer12 == null) {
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

      id = R.id.answer_9;
      TextView answer9 = (TextView) rootView.findViewById(id);
      if (answer9 == null) {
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

      id = R.id.bottom_layout;
      // This layout and the exam_time, scrollView and top_layout views are required too; if any is
      // absent, bind fails just as it does for a view that has a public field.
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // A view found under the right id but of another widget type makes the cast throw
      // ClassCastException, not the missing-view NullPointerException.
      id = R.id.digit1_Q_1;
      TextView digit1Q1 = (TextView) rootView.findViewById(id);
      if (digit1Q1 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_10;
      TextView digit1Q10 = (TextView) rootView.findViewById(id);
      if (digit1Q10 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_11;
      TextView digit1Q11 = (TextView) rootView.findViewById(id);
      if (digit1Q11 == null) {
        break missingId;
      }

      id = R.id.digit1_Q_12;
      TextView digit1Q12 = (TextView) rootView.findViewById(id);
      if (digit1Q12 == null) {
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

      id = R.id.digit1_Q_9;
      TextView digit1Q9 = (TextView) rootView.findViewById(id);
      if (digit1Q9 == null) {
        break missingId;
      }

      // These checks repeat the pattern above for the digit2 ids, again in text-sort order of
      // their numbers.
      id = R.id.digit2_Q_1;
      TextView digit2Q1 = (TextView) rootView.findViewById(id);
      if (digit2Q1 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_10;
      TextView digit2Q10 = (TextView) rootView.findViewById(id);
      if (digit2Q10 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_11;
      TextView digit2Q11 = (TextView) rootView.findViewById(id);
      if (digit2Q11 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_12;
      TextView digit2Q12 = (TextView) rootView.findViewById(id);
      if (digit2Q12 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_2;
      TextView digit2Q2 = (TextView) rootView.findViewById(id);
      if (digit2Q2 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_3;
      TextView digit2Q3 = (TextView) rootView.findViewById(id);
      if (digit2Q3 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_4;
      TextView digit2Q4 = (TextView) rootView.findViewById(id);
      if (digit2Q4 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_5;
      TextView digit2Q5 = (TextView) rootView.findViewById(id);
      if (digit2Q5 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_6;
      TextView digit2Q6 = (TextView) rootView.findViewById(id);
      if (digit2Q6 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_7;
      TextView digit2Q7 = (TextView) rootView.findViewById(id);
      if (digit2Q7 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_8;
      TextView digit2Q8 = (TextView) rootView.findViewById(id);
      if (digit2Q8 == null) {
        break missingId;
      }

      id = R.id.digit2_Q_9;
      TextView digit2Q9 = (TextView) rootView.findViewById(id);
      if (digit2Q9 == null) {
        break missingId;
      }

      // The single-digit views are looked up by the spelled-out names of their ids, so their order
      // here follows those names, not the digits.
      id = R.id.eight_text;
      TextView eightText = (TextView) rootView.findViewById(id);
      if (eightText == null) {
        break missingId;
      }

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

      // This cast needs no lookup and does not change id; a root that is not a RelativeLayout
      // throws ClassCastException here instead of being reported as a missing view.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // Checked like the others even though it sits near the end; an absent verify view stops the
      // bind before zero_text is looked up.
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

      // Reached only when every check above has passed; the root is cast again here and passed
      // both as the first argument and as rootLayout.
      return new ExamAdditionBinding((RelativeLayout) rootView, adView, answer1, answer10, answer11,
          answer12, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, backBtn,
          backspaceText, bottomLayout, digit1Q1, digit1Q10, digit1Q11, digit1Q12, digit1Q2,
          digit1Q3, digit1Q4, digit1Q5, digit1Q6, digit1Q7, digit1Q8, digit1Q9, digit2Q1,
          digit2Q10, digit2Q11, digit2Q12, digit2Q2, digit2Q3, digit2Q4, digit2Q5, digit2Q6,
          digit2Q7, digit2Q8, digit2Q9, eightText, examTime, fiveText, fourText, rootLayout,
          nextExam, nineText, oneText, scrollView, sevenText, sixText, tabText, threeText, topLayout,
          twoText, verify, zeroText);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into the full resource name, which ends in id/ followed by the
    // entry name, such as id/answer_10.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failing id can be read
    // directly from the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
