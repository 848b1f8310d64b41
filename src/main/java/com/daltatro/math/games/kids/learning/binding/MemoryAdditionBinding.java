/*
 * Binds the activity_memory_addition layout, whose root must be a RelativeLayout. inflate builds
 * the tree and hands its root to bind, which checks seven ids in a fixed order. If an id is
 * absent, bind throws a NullPointerException naming that view. Only when all seven are found does
 * it build an instance, which exposes six typed views as public fields plus the root through
 * getRoot.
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

public final class MemoryAdditionBinding {
    private final RelativeLayout rootView;

    /**
     * The banner found by R.id.adView; the view must actually be an AdView, or the assignment in
     * bind throws ClassCastException.
     */
    public final AdView adView;

    public final ImageView backBtn;

    /**
     * An ImageButton in this layout, found by R.id.next_exam.
     */
    public final ImageButton nextExam;

    /**
     * Found by R.id.recycler_view; setting it up with an adapter and layout manager is left to the
     * caller.
     */
    public final RecyclerView recyclerView;

    public final ImageView settingAlert;

    /**
     * Found by R.id.time_one_minute.
     */
    public final TextView timeOneMinute;

    /**
     * Private and reached only from bind, after every lookup has succeeded.
     */
    private MemoryAdditionBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull ImageView backBtn, @NonNull RelativeLayout root,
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

    /**
     * Passes a null parent, so the returned root is detached.
     */
    @NonNull
    public static MemoryAdditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemoryAdditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout's root, and parent only
        // informs its layout params; attaching, which needs a non-null parent, happens on the next
        // line.
        View root = inflater.inflate(R.layout.activity_memory_addition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemoryAdditionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns each failed lookup into a jump to the error path, with id still
        // set to that lookup. For example, if recycler_view is absent, adView, back_btn and
        // next_exam are found first, and the message names recycler_view.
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

            // Casting here throws ClassCastException before the remaining lookups if the inflated
            // root is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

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

            // top_layout must also be present for binding to succeed.
            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            return new MemoryAdditionBinding((RelativeLayout) rootView, adView, backBtn, root,
                    nextExam, recyclerView, settingAlert, timeOneMinute, topLayout);
        }
        // Looks up the id's resource name, so the exception message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
