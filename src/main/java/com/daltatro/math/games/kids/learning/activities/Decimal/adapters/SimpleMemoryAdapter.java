/*
 * Shows memory cards all face up and read-only, with no click handling and no visibility check. It
 * uses the same card layout and text rules as the game adapter in this package. Each card gets the
 * icon_memory background and then its text from the mode: the second operand alone when the first
 * is empty, otherwise an addition or subtraction expression.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Decimal.model.MemoryCard;

import java.util.ArrayList;

public class SimpleMemoryAdapter extends RecyclerView.Adapter<SimpleMemoryAdapter.SimpleMemoryViewHolder> {

    ArrayList<MemoryCard>items;
    Context context;
    /**
     * Only "Addition" and "Subtraction" set text for two-operand cards; any other mode leaves
     * whatever text the view held.
     */
    String mode;

    public SimpleMemoryAdapter(ArrayList<MemoryCard> items, Context context, String mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    @NonNull
    @Override
    public SimpleMemoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new SimpleMemoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SimpleMemoryViewHolder holder, int position) {
        // Set on every bind, so a reused holder always ends up with this background whatever it
        // showed before.
        holder.cardText.setBackground(ContextCompat.getDrawable(context,R.drawable.icon_memory));
        if(items.get(position).getFirstOperand().equals(""))
        {
            holder.cardText.setText(""+items.get(position).getSecondOperand());
        }
        else
        {
            if (mode.equals("Addition"))
            {
                // Puts the second operand on its own line after " + " with three trailing spaces,
                // for example "12\n + 7   ", the same as the game grid.
                holder.cardText.setText(""+items.get(position).getFirstOperand()+"\n + "+items.get(position).getSecondOperand()+"   ");
            }
            else if (mode.equals("Subtraction"))
            {
                holder.cardText.setText(""+items.get(position).getFirstOperand()+" - "+items.get(position).getSecondOperand());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up only the card text view, the one view that binding changes.
     */
    class SimpleMemoryViewHolder extends RecyclerView.ViewHolder
    {
        TextView cardText;

        public SimpleMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.image);
            LinearLayout cardLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
