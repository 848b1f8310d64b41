/*
 * Shows every card face-up as a static grid. A card with an empty dividend shows only its value,
 * and any other card shows "dividend ÷ value". Unlike MemoryGridAdapter, it ignores card status
 * and sets no click handling.
 */
package com.daltatro.math.games.kids.learning.activities.Division.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Division.model.Card;

import java.util.ArrayList;

public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.MemoryCardHolder> {

    ArrayList<Card> items;
    Context context;

    public MemoryCardAdapter(ArrayList<Card> items, Context context) {
        this.items = items;
        this.context = context;
    }

    // Binding Details on Views
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MemoryCardHolder holder, int position) {
        // The background is set on each bind, so a recycled holder never keeps another card's
        // look.
        holder.cardText.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_memory));

        // An empty dividend marks a card that shows only its value. A dividend of "12" with value
        // 3 reads "12 ÷ 3".
        if (items.get(position).getDividend().equals("")) {
            holder.cardText.setText(""+items.get(position).getValue());
        } else {
            holder.cardText.setText(items.get(position).getDividend()+""+" ÷ "+items.get(position).getValue());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MemoryCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.single_image_memory,parent,false);
        return new MemoryCardHolder(view);
    }

    class MemoryCardHolder extends RecyclerView.ViewHolder{
        TextView cardText;
        LinearLayout cardLayout;
        public MemoryCardHolder(@NonNull View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.image);
            cardLayout = itemView.findViewById(R.id.linear_layout);
        }
    }
}
