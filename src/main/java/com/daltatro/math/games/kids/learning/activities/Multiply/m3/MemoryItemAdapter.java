/*
 * Shows a read-only list of memory cards in the same cell layout, each with the icon_memory
 * background and "factor x value" text, or only the value when the factor is empty. It ignores
 * card state and sets no click handlers.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply.m3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MemoryCard;

import java.util.ArrayList;

public class MemoryItemAdapter extends RecyclerView.Adapter<MemoryItemAdapter.MemoryItemViewHolder>  {
    ArrayList<MemoryCard> items;

    Context context;

    public MemoryItemAdapter(ArrayList<MemoryCard> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public MemoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new MemoryItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemoryItemViewHolder holder, int position) {
            holder.itemText.setBackground(ContextCompat.getDrawable(context,R.drawable.icon_memory));
            holder.itemText.setText((items.get(position).getFactor().equals("")? "" : items.get(position).getFactor() + " x ") + items.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds only the text view; every bind sets both the background and the text, so recycled
     * cells need no other reset.
     */
    class MemoryItemViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        public MemoryItemViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.image);
            LinearLayout cardLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
