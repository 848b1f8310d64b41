/*
 * Holds typed references to the views of the activity_exam_division layout so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which delegate to bind, or passes an already inflated root to bind directly.
 * bind looks up each required view by ID in a fixed order, stops at the first one it cannot find
 * and throws, and otherwise hands every found view to the private constructor. The resulting
 * object does not change: every view field is final and set once, and getRoot returns the
 * RelativeLayout the views were found under.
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
 * Instances come only from bind, because the constructor is private, so no binding can exist with
 * only part of its views filled in.
 */
public final class ExamDivisionBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind casts the root it receives
   * to RelativeLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.adView; like every public view field it is non-null whenever construction
   * succeeds, because bind rejects a null lookup before reaching the constructor.
   */
  @NonNull
  public final AdView adView;

  /**
   * answer1 to answer12 map to R.id.answer_1 to R.id.answer_12; the fields are declared in string
   * order (1, 10, 11, 12, 2, ...), not numeric order, so match them by name rather than by
   * position.
   */
  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer10;

  @NonNull
  public final TextView answer11;

  @NonNull
  public final TextView answer12;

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
  public final TextView answer9;

  /**
   * backButton is bound from back_btn and backspaceText from backspace_text; both are ImageViews,
   * so TextView methods cannot be called on backspaceText.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backspaceText;

  /**
   * digit1Q1 to digit1Q12 are bound from digit1_Q_1 to digit1_Q_12 and follow the same string
   * ordering as the answer fields.
   */
  @NonNull
  public final TextView digit1Q1;

  @NonNull
  public final TextView digit1Q10;

  @NonNull
  public final TextView digit1Q11;

  @NonNull
  public final TextView digit1Q12;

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

  @NonNull
  public final TextView digit1Q9;

  /**
   * digit2Q1 to digit2Q12 are bound from digit2_Q_1 to digit2_Q_12, again declared in string
   * order, so digit2Q10 sits before digit2Q2.
   */
  @NonNull
  public final TextView digit2Q1;

  @NonNull
  public final TextView digit2Q10;

  @NonNull
  public final TextView digit2Q11;

  @NonNull
  public final TextView digit2Q12;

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

  @NonNull
  public final TextView digit2Q7;

  @NonNull
  public final TextView digit2Q8;

  @NonNull
  public final TextView digit2Q9;

  /**
   * eightText is one of ten TextViews, zeroText to nineText, each bound from the matching *_text
   * ID in the layout.
   */
  @NonNull
  public final TextView eightText;

  @NonNull
  public final TextView fiveText;

  @NonNull
  public final TextView fourText;

  /**
   * nextExam, tabText and verifyButton are ImageViews as well; verifyButton comes from
   * R.id.verify, whose name differs from the field's.
   */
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
  public final ImageView verifyButton;

  @NonNull
  public final TextView zeroText;

  /**
   * The argument order must match the call in bind exactly: most parameters share the type
   * TextView, so a swapped pair would still compile but put the wrong view into a field.
   */
  private ExamDivisionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView answer1, @NonNull TextView answer10, @NonNull TextView answer11,
      @NonNull TextView answer12, @NonNull TextView answer2, @NonNull TextView answer3,
      @NonNull TextView answer4, @NonNull TextView answer5, @NonNull TextView answer6,
      @NonNull TextView answer7, @NonNull TextView answer8, @NonNull TextView answer9,
      @NonNull ImageView backButton, @NonNull ImageView backspaceText,
      @NonNull LinearLayout bottomLayout, @NonNull TextView digit1Q1, @NonNull TextView digit1Q10,
      @NonNull TextView digit1Q11, @NonNull TextView digit1Q12, @NonNull TextView digit1Q2,
      @NonNull TextView digit1Q3, @NonNull TextView digit1Q4, @NonNull TextView digit1Q5,
      @NonNull TextView digit1Q6, @NonNull TextView digit1Q7, @NonNull TextView digit1Q8,
      @NonNull TextView digit1Q9, @NonNull TextView digit2Q1, @NonNull TextView digit2Q10,
      @NonNull TextView digit2Q11, @NonNull TextView digit2Q12, @NonNull TextView digit2Q2,
      @NonNull TextView digit2Q3, @NonNull TextView digit2Q4, @NonNull TextView digit2Q5,
      @NonNull TextView digit2Q6, @NonNull TextView digit2Q7, @NonNull TextView digit2Q8,
      @NonNull TextView digit2Q9, @NonNull TextView eightText, @NonNull TextView examTime,
      @NonNull TextView fiveText, @NonNull TextView fourText, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView nextExam, @NonNull TextView nineText, @NonNull TextView oneText,
      @NonNull ScrollView scrollView, @NonNull TextView sevenText, @NonNull TextView sixText,
      @NonNull ImageView tabText, @NonNull TextView threeText, @NonNull RelativeLayout topLayout,
      @NonNull TextView twoText, @NonNull ImageView verifyButton, @NonNull TextView zeroText) {
    // Assignments follow the parameter names one to one; leaving a field unassigned here would not
    // compile, because every field is final and must be assigned in the constructor.
    this.rootView = rootView;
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
    this.backButton = backButton;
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
    this.verifyButton = verifyButton;
    this.zeroText = zeroText;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind; for a binding made by inflate this is
   * the newly inflated layout root, which the caller displays or attaches.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent to
   * resolve against; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ExamDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ExamDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than parent; parent is still passed so the root's LayoutParams are generated for it.
    View root = inflater.inflate(R.layout.activity_exam_division, parent, false);
    // Attaching is done by hand afterwards, so the view handed to bind is the inflated root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a binding with a
    // view missing.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required ID, since findViewById searches the view
   * itself and its descendants. rootView must be a RelativeLayout, because it is cast to that type
   * both as rootLayout and for the constructor; any other type throws a ClassCastException.
   */
  @NonNull
  public static ExamDivisionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and updated before each lookup, so after a break it
    // still holds the ID that could not be found.
    int id;
    // Each failed lookup does break missingId, jumping past the return to the error path at the
    // end; the successful path leaves through the return inside the block, so the throw below runs
    // only on failure. Checks run in the written order and only the first missing ID is reported:
    // if answer_10 and verify are both absent, the message names answer_10.
    missingId: {
      // The casts are not checked at lookup time: if the layout gives this ID a view of another
      // class, a ClassCastException is thrown here instead of the missing-ID error.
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
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backspace_text;
      ImageView backspaceText = (ImageView) rootView.findViewById(id);
      if (backspaceText == null) {
        break missingId;
      }

      // bottom_layout, like exam_time, scrollView and top_layout further down, is a required
      // lookup even though no public field exposes it; if any of them is absent from the layout,
      // bind throws, so keep these IDs when editing the layout.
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

      // rootLayout is the root itself rather than a lookup, so it needs no null check; the cast
      // here fails before later lookups run if the root is not a RelativeLayout.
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

      id = R.id.verify;
      ImageView verifyButton = (ImageView) rootView.findViewById(id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.zero_text;
      TextView zeroText = (TextView) rootView.findViewById(id);
      if (zeroText == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view; the arguments must line up with the
      // constructor's parameter order.
      return new ExamDivisionBinding((RelativeLayout) rootView, adView, answer1, answer10, answer11,
          answer12, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9,
          backButton, backspaceText, bottomLayout, digit1Q1, digit1Q10, digit1Q11, digit1Q12,
          digit1Q2, digit1Q3, digit1Q4, digit1Q5, digit1Q6, digit1Q7, digit1Q8, digit1Q9, digit2Q1,
          digit2Q10, digit2Q11, digit2Q12, digit2Q2, digit2Q3, digit2Q4, digit2Q5, digit2Q6,
          digit2Q7, digit2Q8, digit2Q9, eightText, examTime, fiveText, fourText, rootLayout,
          nextExam, nineText, oneText, scrollView, sevenText, sixText, tabText, threeText,
          topLayout, twoText, verifyButton, zeroText);
    }
    // getResourceName turns the failing id into its full resource name, in package:type/entry
    // form, for the message; if the id has no name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle a
    // layout lacking a required view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
