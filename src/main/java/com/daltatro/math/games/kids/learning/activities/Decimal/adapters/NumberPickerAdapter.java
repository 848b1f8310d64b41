/*
 * Shows a list of integers as tappable rows and passes the tapped value to a listener. Binding
 * sets the text and puts a click handler on the whole row.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;

import java.util.ArrayList;

public class NumberPickerAdapter extends RecyclerView.Adapter<NumberPickerAdapter.NumberViewHolder> {

    ArrayList<Integer>numbers;
    /**
     * Gets the number itself, not its position.
     */
    private final OnNumberClickListener listener;

    public NumberPickerAdapter(ArrayList<Integer> numbers, Context context,OnNumberClickListener listener) {
        this.numbers = numbers;
        this.listener = listener;
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_decimal_number_single_item, parent, false);
        return new NumberViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        holder.numberText.setText(""+String.valueOf(numbers.get(position)));
        // Captures the position of this bind; the value at that index is read only when the row is
        // tapped.
        holder.itemView.setOnClickListener(view -> onNumberClicked(position,view));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    class NumberViewHolder extends  RecyclerView.ViewHolder
    {
        TextView numberText;

        public NumberViewHolder(View itemView) {
            super(itemView);
            numberText=itemView.findViewById(R.id.number_recycler);
        }
    }

    public interface OnNumberClickListener {
        void onNumberSelected(int number);
    }

    /**
     * Reads the list at click time, so if the list changed after binding without a refresh, the
     * listener gets whatever now sits at that index.
     */
    private void onNumberClicked(int position, View v) {
        listener.onNumberSelected(numbers.get(position));
    }
}
