/*
 * Shows every memory card face up with the plain card background and no tap handling, as a
 * read-only list of the problems. An item with an empty first number is shown as its second number
 * alone; otherwise the text is the two numbers joined by " + " or " - " according to operator.
 * Unlike MemoryCardAdapter, status is not read, so hidden and matched cards look the same here.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Addtion.model.MemoryCard;

import java.util.ArrayList;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ProblemViewHolder> {

    ArrayList<MemoryCard> items;
    Context context;
    /**
     * Only "Addition" and "Subtraction" set text for expression items; any other value leaves the
     * view's text as it was.
     */
    String operator;

    public ProblemAdapter(ArrayList<MemoryCard> items, Context context, String operator) {
        this.items = items;
        this.context = context;
        this.operator = operator;
    }

    @Override
    public ProblemAdapter.ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new ProblemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ProblemAdapter.ProblemViewHolder holder, final int position) {

        // The background is set on every bind, so a recycled row always gets the plain card look.
        holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_memory));

        if (items.get(position).getFirstNumber().equals(""))
            holder.textView.setText("" + items.get(position).getSecondNumber());
        else {

            if (operator.equals("Addition"))
                holder.textView.setText("" + items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber());
            else if (operator.equals("Subtraction"))
                holder.textView.setText("" + items.get(position).getFirstNumber() + " - " + items.get(position).getSecondNumber());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ProblemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView textView;


        public ProblemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.image);
            layout = view.findViewById(R.id.linear_layout);
        }
    }
}
