/*
 * Shows every memory cell face up in a grid with no interaction. Each bind sets the icon_memory
 * background and writes either the cell's single number or its base and power, using the same
 * single_image_memory_square layout and view ids as the playable grid.
 */
package com.daltatro.math.games.kids.learning.activities.Square.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class MemoryRevealAdapter extends RecyclerView.Adapter<MemoryRevealAdapter.MemoryRevealHolder> {
    /**
     * Held by reference, so getItemCount returns the list's current size.
     */
    ArrayList<MemoryCell> items;
    Context context;

    public MemoryRevealAdapter(ArrayList<MemoryCell> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MemoryRevealHolder holder, int position) {
        // No status check and no click listener, so every cell is drawn revealed and nothing
        // reacts to taps.
        holder.cellLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_memory));
        // An empty base shows the power alone in baseText, with powerText kept INVISIBLE;
        // otherwise both are filled. Visibility is set on both paths because a recycled holder may
        // carry the other state.
        if (items.get(position).getBase().equals("")){
            holder.baseText.setText("" + items.get(position).getPower());
            holder.powerText.setVisibility(View.INVISIBLE);
        }else {
            holder.powerText.setVisibility(View.VISIBLE);
            holder.baseText.setText("" + items.get(position).getBase());
            holder.powerText.setText("" + items.get(position).getPower());
        }

    }

    @NonNull
    @Override
    public MemoryRevealAdapter.MemoryRevealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory_square, parent, false);
        return new MemoryRevealAdapter.MemoryRevealHolder(view);
    }

    class MemoryRevealHolder extends RecyclerView.ViewHolder {
        TextView baseText, powerText;
        LinearLayout cellLayout;

        /**
         * Looks up the three views once per holder so that each bind only sets values.
         */
        public MemoryRevealHolder(@NonNull View itemView) {
            super(itemView);
            baseText = itemView.findViewById(R.id.base_square_memory);
            powerText = itemView.findViewById(R.id.power_square_memory);
            cellLayout = itemView.findViewById(R.id.linear_layout_square_memory);

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
