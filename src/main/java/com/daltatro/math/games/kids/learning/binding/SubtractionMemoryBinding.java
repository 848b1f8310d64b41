/*
 * Binds the activity_subtraction_memory layout to typed fields. inflate creates the tree, and bind
 * then checks eight ids under the RelativeLayout root in a fixed order. The first absent id stops
 * binding with a NullPointerException naming it. Once all are found, the private constructor
 * stores six typed views as public fields, plus the root for getRoot. The ids mostly match the
 * memory addition layout, but next_exam is bound as a CardView here.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;

public final class SubtractionMemoryBinding {
    private final RelativeLayout rootView;

    /**
     * The banner found by R.id.adView; it must be an AdView in the layout.
     */
    public final AdView adView;

    public final ImageView backBtn;

    /**
     * A CardView here, while MemoryAdditionBinding types the same id as an ImageButton, so code
     * written against one binding does not fit the other unchanged.
     */
    public final CardView nextExam;

    /**
     * Found by R.id.recycler_view.
     */
    public final RecyclerView recyclerView;

    public final ImageView settingAlert;

    /**
     * Found by R.id.time_one_minute.
     */
    public final TextView timeOneMinute;

    /**
     * Private; bind calls it only after all eight lookups succeed, with root being the same object
     * as rootView.
     */
    private SubtractionMemoryBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
            @NonNull ImageView backBtn, @NonNull RelativeLayout root, @NonNull CardView nextExam,
            @NonNull RecyclerView recyclerView, @NonNull ImageView settingAlert,
            @NonNull TextView tableText, @NonNull TextView timeOneMinute,
            @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.adView = adView;
        this.backBtn = backBtn;
        this.nextExam = nextExam;
        this.recyclerView = recyclerView;
        this.settingAlert = settingAlert;
        this.timeOneMinute = timeOneMinute;
    }

    /**
     * Returns the RelativeLayout bind received.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached, with no parent.
     */
    @NonNull
    public static SubtractionMemoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtractionMemoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the result is the layout's own root, which bind needs; parent,
        // when present, only shapes its layout params.
        View root = inflater.inflate(R.layout.activity_subtraction_memory, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtractionMemoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id before searching, so a break leaves id set to the first
        // absent view. For example, if table_text is absent, five lookups succeed before it and
        // the exception names table_text.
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

            // Throws ClassCastException here if the inflated root is not a RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.next_exam;
            CardView nextExam = rootView.findViewById(id);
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

            // table_text must be a TextView, or the assignment throws ClassCastException.
            id = R.id.table_text;
            TextView tableText = rootView.findViewById(id);
            if (tableText == null) {
                break missingId;
            }

            id = R.id.time_one_minute;
            TextView timeOneMinute = rootView.findViewById(id);
            if (timeOneMinute == null) {
                break missingId;
            }

            id = R.id.top_layout;
            RelativeLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            // Every required view has been found by this point.
            return new SubtractionMemoryBinding((RelativeLayout) rootView, adView, backBtn, root,
                    nextExam, recyclerView, settingAlert, tableText, timeOneMinute, topLayout);
        }
        // Converts the integer id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
