/*
 * Shows answered addition questions as review rows, one AnswerRecord per row. Each row compares
 * the user's answer with the correct answer. It then shows the sum as the user wrote it, with a
 * tick or cross and green or red text, and adds the correct answer in brackets. The adapter keeps
 * the caller's list, not a copy, so each bind reads whatever the list holds at that moment.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Decimal.model.AnswerRecord;

import java.util.ArrayList;

public class AdditionResultAdapter extends RecyclerView.Adapter<AdditionResultAdapter.AdditionViewHolder> {

    ArrayList<AnswerRecord>items;
    /**
     * Used only to look up the green and red text colours.
     */
    Context context;

    public AdditionResultAdapter(ArrayList<AnswerRecord>items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public AdditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition,parent,false);
        return new AdditionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AdditionViewHolder holder, int position) {
        // The comparison calls equals on getUserAnswer, so that value must not be null. Example:
        // first 3, second 4, user 8, correct 7 gives red "3 + 4 = 8" with a cross.
        if (items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.trueFalseIcon.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getUserAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        } else if (!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.trueFalseIcon.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getUserAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context,R.color.dark_red));
        }
        // Set after either branch, so the correct answer shows even when the user was right, for
        // example " ( 7 )" beside "3 + 4 = 7".
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() +" )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three views once, when the holder is created, so binding only sets their content;
     * the ids come from the row layout that the other result adapters here also inflate.
     */
    class AdditionViewHolder extends RecyclerView.ViewHolder
    {
        ImageView trueFalseIcon;
        TextView tableText;
        TextView answerText;

        public AdditionViewHolder(View itemView) {
            super(itemView);
            trueFalseIcon=itemView.findViewById(R.id.true_false_score_show_addition);
            tableText=itemView.findViewById(R.id.table_score_show_addition);
            answerText=itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
