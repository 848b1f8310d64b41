/*
 * Wraps the activity_memory_multiply layout so callers get its ad banner, back and settings
 * images, next-exam button, recycler list and one-minute text as typed fields. Both inflate
 * overloads inflate the tree and pass it to bind. bind looks up every required id in turn and
 * either builds an instance with fixed fields or throws, naming the first absent id. A tree
 * inflated elsewhere can be handed to bind directly.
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

public final class MemoryMultiplyBinding {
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

  private MemoryMultiplyBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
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
  public static MemoryMultiplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoryMultiplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attachment is done separately
    // below when requested.
    View root = inflater.inflate(R.layout.activity_memory_multiply, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryMultiplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was just
    // searched for.
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // The root is reused as rootLayout without a search; the cast fails with ClassCastException
      // if the root is some other view type.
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
      // Worked case: if every earlier view exists but time_one_minute does not, the break carries
      // R.id.time_one_minute out of the block.
      TextView timeOneMinute = rootView.findViewById(id);
      if (timeOneMinute == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view.
      return new MemoryMultiplyBinding((RelativeLayout) rootView, adView, backBtn, rootLayout,
          nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
    }
    // getResourceName maps the id to its package:type/entry string for the message; an id with no
    // resource would make it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
