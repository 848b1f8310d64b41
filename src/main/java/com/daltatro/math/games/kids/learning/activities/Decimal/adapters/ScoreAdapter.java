/*
 * Shows answered DecimalQuestion items as score rows in the shared result row layout. Each row
 * compares the user's answer with the expected answer and sets a tick or cross and green or red
 * text. It shows the question as "first + second = result" and puts the expected answer in
 * brackets.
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
import com.daltatro.math.games.kids.learning.activities.Decimal.model.DecimalQuestion;

import java.util.ArrayList;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    ArrayList<DecimalQuestion>items;
    /**
     * Used only to look up the green and red text colours.
     */
    Context context;

    public ScoreAdapter(ArrayList<DecimalQuestion> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition,
                parent,false);
        return new ScoreViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        // The correct or wrong test uses getUserAnswer, yet the text shows getResult (the sum), so
        // the two can differ.
        if (items.get(position).getUserAnswer().equals(items.get(position).getAnswer())) {
            // Example: first 3, second 4, result 7, user 7, answer 7 gives green "3 + 4 = 7" with
            // a tick. The equals call needs getUserAnswer to be non-null.
            holder.resultIcon.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context,R.color.dark_green));
        } else if (!items.get(position).getUserAnswer().equals(items.get(position).getAnswer())) {
            // Example: the same question with user answer 6 still shows "3 + 4 = 7", now red with
            // a cross.
            holder.resultIcon.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context,R.color.dark_red));
        }
        // Shown on every row, right or wrong, for example " ( 7 )".
        holder.answerText.setText(" ( " + items.get(position).getAnswer() +" )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon, sum and answer views once per created row.
     */
    class ScoreViewHolder extends RecyclerView.ViewHolder
    {
        ImageView resultIcon;
        TextView tableText;
        TextView answerText;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            resultIcon=(ImageView)itemView.findViewById(R.id.true_false_score_show_addition);
            tableText=(TextView)itemView.findViewById(R.id.table_score_show_addition);
            answerText=(TextView)itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
