/*
 * Binds the views of the activity_memory_square_root layout to typed fields: an ad banner, a back
 * image, a next_exam button, a RecyclerView, a setting_alert image and a time text. inflate builds
 * the tree and forwards it to bind. bind checks seven ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Otherwise it builds the object, whose
 * fields never change afterwards.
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

public final class MemorySquareRootBinding {
  /**
   * Root of the layout and the object returned by getRoot; bind needs it to be a RelativeLayout.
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
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private MemorySquareRootBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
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
  public static MemorySquareRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemorySquareRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root itself and the optional
    // attach below is done by hand.
    View root = inflater.inflate(R.layout.activity_memory_square_root, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorySquareRootBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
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

      // Casting here, before next_exam and the lookups after it, means a root of the wrong class
      // fails with ClassCastException ahead of any later missing-view error.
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

      return new MemorySquareRootBinding((RelativeLayout) rootView, adView, backBtn, container,
          nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
    }
    // getResourceName gives the full package:type/name of the id; only the first missing view is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
