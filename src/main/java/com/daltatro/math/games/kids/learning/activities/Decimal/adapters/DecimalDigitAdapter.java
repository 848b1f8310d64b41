/*
 * Shows decimal practice rows, each with two numbers and an answer field filled from a
 * DecimalDigitItem. At bind time the first number sets how many characters the answer field
 * accepts. Then the three texts are set from the item. Only the answer field gets a length filter.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalDigitItem;

import java.util.ArrayList;

public class DecimalDigitAdapter extends RecyclerView.Adapter<DecimalDigitAdapter.DigitViewHolder> {

    ArrayList<DecimalDigitItem>items;

    public DecimalDigitAdapter(ArrayList<DecimalDigitItem> items, Context context) {
        this.items = items;
    }

    @Override
    public DigitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.learn_decimal_single_item, parent, false);
        return new DigitViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DigitViewHolder holder, int position) {
        holder.firstDigitText.setText(""+items.get(position).getFirstDigit());
        // Answer length limit grows with the size of the first number
        if (Integer.parseInt(items.get(position).getFirstDigit()) < 10)
        {
            // Reached when the first number, parsed as an int, is below 10; a value that is not a
            // plain integer string, such as "2.5" or "", throws NumberFormatException at the
            // parse. Example: "7" or "-3" gives a limit of 4 characters.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(4);
            // setFilters replaces the field's filter array, so a reused row takes this limit
            // instead of the one from its last bind.
            holder.answerText.setFilters(filterArray);
        }
        else if (Integer.parseInt(items.get(position).getFirstDigit())<100)
        {
            // First numbers from 10 to 99 allow 5 characters, for example "45".
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(5);
            holder.answerText.setFilters(filterArray);
        }
        else
        {
            // Every first number from 100 up allows 6 characters, for example "250"; bigger
            // numbers get no higher limit.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(6);
            holder.answerText.setFilters(filterArray);
        }
        holder.secondDigitText.setText(""+items.get(position).getSecondDigit());
        // Set after the filter is in place, so a stored answer longer than the limit is cut down
        // to it.
        holder.answerText.setText(""+items.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two number views and the answer field once per created row.
     */
    class DigitViewHolder extends  RecyclerView.ViewHolder
    {
        TextView firstDigitText;
        TextView secondDigitText;
        TextView answerText;

        public DigitViewHolder(View itemView) {
            super(itemView);
            firstDigitText=itemView.findViewById(R.id.digit1_decimal);
            secondDigitText=itemView.findViewById(R.id.digit2_decimal);
            answerText=itemView.findViewById(R.id.answer_decimal);
        }
    }
}
