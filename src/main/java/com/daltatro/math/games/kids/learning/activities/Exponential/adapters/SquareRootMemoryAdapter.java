/*
 * Shows every MemoryCard face up and without click handling, on the icon_memory background, using
 * the same tile layout as ClickableMemoryAdapter. Each tile's text is the card's value, prefixed
 * with the square root sign only when the card's symbol is that sign.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.MemoryCard;

import java.util.ArrayList;

public class SquareRootMemoryAdapter extends RecyclerView.Adapter<SquareRootMemoryAdapter.SquareRootMemoryViewHolder> {
    /**
     * Held by reference; the adapter never reads a card's state, so every card is drawn the same
     * way whatever its state.
     */
    ArrayList<MemoryCard> cards;
    Context context;

    public SquareRootMemoryAdapter(ArrayList<MemoryCard> list, Context context){
        this.cards = list;
        this.context = context;
    }

    @NonNull
    @Override
    public SquareRootMemoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory_square_root, parent, false);
        return new SquareRootMemoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SquareRootMemoryViewHolder holder, int position) {
        // The background is set on each bind rather than once, so every recycled tile carries the
        // same look.
        holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_memory));
        // Example: symbol "√" with value 16 shows "√16"; any other symbol with value 4 shows "4".
        holder.baseText.setText((cards.get(position).getSymbol().equals("\u221A") ? "\u221A" : "") + cards.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // One tile per card; an empty list shows no tiles.
        return cards.size();
    }

    class SquareRootMemoryViewHolder extends RecyclerView.ViewHolder {
        TextView baseText;
        LinearLayout container;
        public SquareRootMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            baseText = itemView.findViewById(R.id.base_square_root_memory);
            TextView powerText = itemView.findViewById(R.id.power_square_root_memory);
            container = itemView.findViewById(R.id.linear_layout_square_root_memory);
        }
    }
}
