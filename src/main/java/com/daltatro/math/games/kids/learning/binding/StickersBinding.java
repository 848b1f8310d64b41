/*
 * Binds the activity_stickers layout to typed fields for the three tab labels, the three sticker
 * grids and the back button. inflate builds the tree detached, adds it to the parent when asked,
 * then calls bind. bind looks up the seven ids one at a time. On the first one missing, it breaks
 * out of a labeled block, so a single shared tail reports that id.
 */
package com.daltatro.math.games.kids.learning.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltatro.math.games.kids.learning.R;

/**
 * View binding for the activity_stickers layout: the three tabs, the three sticker grids (every
 * child an ImageView) and the back button, all required.
 */
public final class StickersBinding {
    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns it.
     */
    private final RelativeLayout rootView;

    public final GridLayout addStickers;

    public final TextView addTab;

    public final TextView backBtn;

    public final GridLayout comStickers;

    public final TextView comTab;

    public final GridLayout subStickers;

    public final TextView subTab;

    private StickersBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout addStickers,
            @NonNull TextView addTab, @NonNull TextView backBtn, @NonNull GridLayout comStickers,
            @NonNull TextView comTab, @NonNull GridLayout subStickers, @NonNull TextView subTab) {
        this.rootView = rootView;
        this.addStickers = addStickers;
        this.addTab = addTab;
        this.backBtn = backBtn;
        this.comStickers = comStickers;
        this.comTab = comTab;
        this.subStickers = subStickers;
        this.subTab = subTab;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Built detached so the result is the layout root; parent only supplies the layout params.
        View root = inflater.inflate(R.layout.activity_stickers, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickersBinding bind(@NonNull View rootView) {
        // Holds the id tried last, so after a break it names exactly the view that was not found.
        int id;
        // Every found view falls through to the next lookup. The return at the end of the block is
        // reached only when all seven are present.
        missingId: {
            id = R.id.add_stickers;
            // findViewById is generic, so the assignment casts the result; a view of another type
            // under this id throws ClassCastException.
            GridLayout addStickers = rootView.findViewById(id);
            if (addStickers == null) {
                break missingId;
            }

            id = R.id.add_tab;
            TextView addTab = rootView.findViewById(id);
            if (addTab == null) {
                break missingId;
            }

            id = R.id.back_btn;
            TextView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.com_stickers;
            GridLayout comStickers = rootView.findViewById(id);
            if (comStickers == null) {
                break missingId;
            }

            id = R.id.com_tab;
            TextView comTab = rootView.findViewById(id);
            if (comTab == null) {
                break missingId;
            }

            id = R.id.sub_stickers;
            GridLayout subStickers = rootView.findViewById(id);
            if (subStickers == null) {
                break missingId;
            }

            id = R.id.sub_tab;
            TextView subTab = rootView.findViewById(id);
            if (subTab == null) {
                break missingId;
            }

            return new StickersBinding((RelativeLayout) rootView, addStickers, addTab, backBtn,
                    comStickers, comTab, subStickers, subTab);
        }
        // Reached only through a break. id then still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
