/*
 * Shows checked expressions as review rows, each built from a ValuePair whose label tells whether
 * the expression was judged correct. The label picks a tick or cross and green or red text. The
 * row shows the pair's item as "first + second = result", with the item's correct answer in
 * brackets. It inflates the same row layout as the addition result adapter.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.ValuePair;

import java.util.ArrayList;

public class ExpressionResultAdapter extends RecyclerView.Adapter<ExpressionResultAdapter.ExpressionViewHolder> {

    ArrayList<ValuePair> items;
    /**
     * Used only to look up the green and red text colours.
     */
    Context context;

    public ExpressionResultAdapter(ArrayList<ValuePair> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ExpressionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);
        return new ExpressionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ExpressionViewHolder holder, int position) {
        // Labels are matched as exact, case-sensitive strings, and getLabel must not be null. Only
        // "true" and "false" set the icon and expression; any other label leaves them as the view
        // already held them. Example: label "false" with item 2 + 5 = 8, correct 7, gives red "2 +
        // 5 = 8" with a cross.
        if(items.get(position).getLabel().equals("true")) {
            holder.trueFalseIcon.setImageResource(R.drawable.true_sign);
            holder.expressionText.setText(items.get(position).getItem().getFirstNumber() + " + " + items.get(position).getItem().getSecondNumber() + " = " + items.get(position).getItem().getResult());
            holder.expressionText.setTextColor(ContextCompat.getColor(context,R.color.dark_green));
        }
        else if(items.get(position).getLabel().equals("false"))
        {
            holder.trueFalseIcon.setImageResource(R.drawable.false_sign);
            holder.expressionText.setText(items.get(position).getItem().getFirstNumber() + " + " + items.get(position).getItem().getSecondNumber() + " = " + items.get(position).getItem().getResult());
            holder.expressionText.setTextColor(ContextCompat.getColor(context,R.color.dark_red));
        }
        // Set for every label, unlike the icon and colour, so " ( 7 )" appears whichever branch
        // ran.
        holder.answerText.setText(" ( " + items.get(position).getItem().getCorrectAnswer() +" )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon, expression and answer views once per created row.
     */
    class ExpressionViewHolder extends RecyclerView.ViewHolder
    {
        ImageView trueFalseIcon;
        TextView expressionText;
        TextView answerText;

        public ExpressionViewHolder(@NonNull View itemView) {
            super(itemView);
            trueFalseIcon = itemView.findViewById(R.id.true_false_score_show_addition);
            expressionText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
