/*
 * Lists result items on the shared score row. A tick or a cross is chosen by comparing the
 * selected answer with the correct answer as equal strings, the line "first x second = result" is
 * coloured green or red to match, and the correct answer follows in brackets.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply.m3;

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
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.ResultItem;

import java.util.ArrayList;

public class ResultScoreAdapter extends RecyclerView.Adapter<ResultScoreAdapter.ResultScoreViewHolder> {
    ArrayList<ResultItem> items;
    Context context;

    public ResultScoreAdapter(ArrayList<ResultItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ResultScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);
        return new ResultScoreViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ResultScoreViewHolder holder, int position) {

        // String equality decides the row: selected "12" and correct "12" give the green tick,
        // while "12" and "21" give the red cross.
        if (items.get(position).getSelectedAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.icon.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " x " + items.get(position).getSecondNumber() + " = " + items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        } else if (!(items.get(position).getSelectedAnswer().equals(items.get(position).getCorrectAnswer()))) {
            holder.icon.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " x " + items.get(position).getSecondNumber() + " = " + items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

        }

        // Shown on every row, whether or not the answer matched, so the expected value always sits
        // beside the line.
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() + " )");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    class ResultScoreViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tableText;
        TextView answerText;

        public ResultScoreViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.true_false_score_show_addition);
            tableText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);

        }
    }
}
