/*
 * Feeds a RecyclerView grid of memory cells that start hidden and are revealed one tap at a time.
 * Each holder records its freshly inflated look so that onBindViewHolder can put a hidden cell
 * back to it, while cells whose status is "visible" are drawn face up and disabled. A tap goes
 * through onTileClicked, which reveals the tile and then reports the cell and its position to the
 * OnCellClickListener given to the constructor. Two fixed positions get a short sideways shake
 * when they are bound hidden.
 */
package com.daltatro.math.games.kids.learning.activities.Square.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Square.model.MemoryCell;

import java.util.ArrayList;

public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.MemoryCardHolder> {
    /**
     * Held by reference, so getItemCount and every bind read the owner's list directly, and
     * changes to it show once the adapter is notified.
     */
    ArrayList<MemoryCell> items;
    Context context;
    private final OnCellClickListener listener;
    /**
     * Positions to shake when bound while hidden. They are set once in the constructor, so a value
     * outside 0..size-1, such as -1, never matches.
     */
    int shakeIndex1, shakeIndex2;

    public MemoryCardAdapter(ArrayList<MemoryCell> items, Context context, OnCellClickListener listener, int shakeIndex1, int shakeIndex2) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.shakeIndex1 = shakeIndex1;
        this.shakeIndex2 = shakeIndex2;
    }

    /**
     * Receives the revealed cell and the adapter position captured when the tile was last bound.
     */
    public interface OnCellClickListener {
        void onCellSelected(MemoryCell cell, int position);
    }

    /**
     * Disables the layout first so that a second tap on the same tile cannot reach the listener
     * again, then draws the face-up look, and notifies the listener last. The cell's status is not
     * written here, so a later rebind draws the tile hidden again unless its status has become
     * "visible" in the meantime.
     */
    private void onTileClicked(MemoryCardHolder holder, int position, View v) {
        holder.cellLayout.setEnabled(false);
        holder.cellLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));
        // An empty base means the cell holds one number: it goes in baseText, and powerText is
        // hidden but keeps its space (INVISIBLE, not GONE). Otherwise both are filled, for example
        // a base of "3" and a power of 2 put 3 in baseText and 2 in powerText.
        if (items.get(position).getBase().equals("")){
            holder.baseText.setText("" + items.get(position).getPower());
            holder.powerText.setVisibility(View.INVISIBLE);
        }else {
            holder.powerText.setVisibility(View.VISIBLE);
            holder.baseText.setText("" + items.get(position).getBase());
            holder.powerText.setText("" + items.get(position).getPower());
        }

        listener.onCellSelected(items.get(position), position);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MemoryCardHolder holder, int position) {
        // A status of "visible" redraws an already revealed cell as revealed and disabled. Any
        // other status restores the holder's hidden look and enables it again.
        if (items.get(position).getStatus().equals("visible")){
            holder.cellLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));
            if (items.get(position).getBase().equals("")){
                holder.baseText.setText("" + items.get(position).getPower());
                holder.powerText.setVisibility(View.INVISIBLE);
            }else {
                holder.powerText.setVisibility(View.VISIBLE);
                holder.baseText.setText("" + items.get(position).getBase());
                holder.powerText.setText("" + items.get(position).getPower());
            }
            holder.cellLayout.setEnabled(false);
        }else {
            // Restores the values captured in the holder's constructor. A recycled holder may
            // still carry a revealed face from another position, so every field must be reset
            // here.
            holder.cellLayout.setBackground(holder.hiddenBackground);
            holder.baseText.setText(holder.hiddenBaseText);
            holder.powerText.setText(holder.hiddenPowerText);
            holder.powerText.setVisibility(holder.hiddenPowerVisibility);
            holder.cellLayout.setEnabled(true);
            // Runs on every hidden bind of these positions, so scrolling them back into view or
            // refreshing the data set shakes them again.
            if (position == shakeIndex1 || position ==  shakeIndex2){
                shakeView(holder.cellLayout);
            }
        }
        // Set again on each bind, so a recycled holder reports the position it was last bound to.
        // A disabled layout does not fire this listener.
        holder.cellLayout.setOnClickListener(v -> onTileClicked(holder, position, v));
    }

    /**
     * Moves the view 10 pixels right and left in turn over 500 ms. The ten keyframes make nine
     * segments of about 55 ms each, and the first and last values of 0 leave the view where it
     * started.
     */
    private void shakeView(View v) {
        @SuppressLint("ResourceType")
        ObjectAnimator animatorx = ObjectAnimator.ofPropertyValuesHolder(v,
                PropertyValuesHolder.ofFloat("translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0));
        animatorx.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.play(animatorx);
        set.start();
    }

    @NonNull
    @Override
    public MemoryCardAdapter.MemoryCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory_square, parent, false);
        return new MemoryCardAdapter.MemoryCardHolder(view);
    }

    class MemoryCardHolder extends RecyclerView.ViewHolder {
        TextView baseText, powerText;
        LinearLayout cellLayout;
        Drawable hiddenBackground;
        CharSequence hiddenBaseText, hiddenPowerText;
        int hiddenPowerVisibility;

        public MemoryCardHolder(@NonNull View itemView) {
            super(itemView);
            baseText = itemView.findViewById(R.id.base_square_memory);
            powerText = itemView.findViewById(R.id.power_square_memory);
            cellLayout = itemView.findViewById(R.id.linear_layout_square_memory);
            // Captured before any bind touches the views, so these hold the layout's own hidden
            // look. Reading them later would copy whatever an earlier bind left behind.
            hiddenBackground = cellLayout.getBackground();
            hiddenBaseText = baseText.getText();
            hiddenPowerText = powerText.getText();
            hiddenPowerVisibility = powerText.getVisibility();


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
