/*
 * Wraps the activity_memory_division layout so callers reach its ad banner, back and settings
 * images, next-exam button, recycler list and one-minute text through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required view by id and throws if one is absent; otherwise it builds an instance whose
 * fields never change afterwards. Callers may also call bind directly on a tree inflated some
 * other way.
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

public final class MemoryDivisionBinding {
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

  private MemoryDivisionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout rootLayout,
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
  public static MemoryDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML have no container to be
    // resolved against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for the root from its XML, while false
    // keeps it detached so attaching is decided below.
    View root = inflater.inflate(R.layout.activity_memory_division, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking to attach must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryDivisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      // Worked case: if adView is found but back_btn is not, the break leaves id set to
      // R.id.back_btn, and that is the id the exception names.
      if (backBtn == null) {
        break missingId;
      }

      // The root itself is used as rootLayout rather than being looked up; this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.next_exam;
      ImageButton nextExam = rootView.findViewById(id);
      if (nextExam == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_alert;
      ImageView settingAlert = rootView.findViewById(id);
      if (settingAlert == null) {
        break missingId;
      }

      id = R.id.time_one_minute;
      TextView timeOneMinute = rootView.findViewById(id);
      if (timeOneMinute == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported.
      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new MemoryDivisionBinding((RelativeLayout) rootView, adView, backBtn, rootLayout,
          nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/back_btn, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
