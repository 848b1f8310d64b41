/*
 * Wraps the view tree of R.layout.activity_memory_decimal so callers get its widgets as typed
 * final fields without repeated lookups. Either inflate overload builds the tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up every required ID
 * in a fixed order. It builds the object only if all of them are found, and otherwise throws a
 * NullPointerException naming the first ID that was missing.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class MemoryDecimalBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageButton nextExam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView settingAlert;

  @NonNull
  public final TextView timeOneMinute;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument before calling it.
   */
  private MemoryDecimalBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout rootView2,
      @NonNull ImageButton nextExam, @NonNull RecyclerView recyclerView,
      @NonNull ImageView settingAlert, @NonNull TextView timeOneMinute,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.nextExam = nextExam;
    this.recyclerView = recyclerView;
    this.settingAlert = settingAlert;
    this.timeOneMinute = timeOneMinute;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoryDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent serves only to build layout params, and
    // attaching is done by addView below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_memory_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryDecimalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block can report it; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.adView;
      AdView adView = (AdView) rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.next_exam;
      ImageButton nextExam = (ImageButton) rootView.findViewById(id);
      if (nextExam == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView settingAlert = (ImageView) rootView.findViewById(id);
      if (settingAlert == null) {
        break missingId;
      }

      id = R.id.time_one_minute;
      TextView timeOneMinute = (TextView) rootView.findViewById(id);
      if (timeOneMinute == null) {
        break missingId;
      }

      // top_layout must be present for the bind to succeed, like every other ID checked here.
      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new MemoryDecimalBinding((RelativeLayout) rootView, adView, backBtn, rootView2,
          nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry; for
    // example, a missing back_btn ends the message with id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
