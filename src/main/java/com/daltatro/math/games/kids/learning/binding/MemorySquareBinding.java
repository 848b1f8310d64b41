/*
 * Gives typed access to the views of the activity_memory_square layout: an ad banner, a back
 * image, a next_exam button, a RecyclerView, a setting_alert image and a time text. inflate
 * creates the tree and calls bind. bind finds each required view by id in a fixed order and throws
 * on the first one absent. When all are found, the private constructor stores the root and the
 * views as final, non-null fields.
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

public final class MemorySquareBinding {
  /**
   * This is the same object that bind casts for container; it is cast a second time when the
   * constructor is called.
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
   * Reached only from bind once all seven id lookups have found a view.
   */
  private MemorySquareBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull RelativeLayout container,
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
  public static MemorySquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemorySquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching is done afterwards, so bind gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_memory_square, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorySquareBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the error after the block can name the missing
    // view.
    int id;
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

      // The cast comes before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when next_exam or a later view is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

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

      id = R.id.top_layout;
      RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new MemorySquareBinding((RelativeLayout) rootView, adView, backBtn, container,
          nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
    }
    // Only the first missing id is named; with recycler_view and top_layout both absent, the
    // message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
