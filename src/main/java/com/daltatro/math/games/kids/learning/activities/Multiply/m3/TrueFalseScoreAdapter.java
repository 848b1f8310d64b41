/*
 * Lists the true/false answers recorded by TrueFalseMultiplyActivity. The choice string "true"
 * gives a tick and a green line, and "false" gives a cross and a red line. Each row shows the
 * question as "first x second = shown answer", with the question's product in brackets.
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
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.AnsweredQuestion;

import java.util.ArrayList;

public class TrueFalseScoreAdapter extends RecyclerView.Adapter<TrueFalseScoreAdapter.TrueFalseScoreViewHolder> {
    ArrayList<AnsweredQuestion> items;
    Context context;

    public TrueFalseScoreAdapter(ArrayList<AnsweredQuestion> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public TrueFalseScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);
        return new TrueFalseScoreViewHolder(v);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(TrueFalseScoreViewHolder holder, int position) {

        // The choice holds whether the player scored the question, not which option was tapped:
        // the activity stores "true" for a correct first scoring and "false" for a wrong one.
        if (items.get(position).getChoice().equals("true")) {
            holder.icon.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getQuestion().getFirstNumber() + " x " + items.get(position).getQuestion().getSecondNumber() + " = " + items.get(position).getQuestion().getAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        } else if (items.get(position).getChoice().equals("false")) {
            holder.icon.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getQuestion().getFirstNumber() + " x " + items.get(position).getQuestion().getSecondNumber() + " = " + items.get(position).getQuestion().getAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

        }

        // Set on every row from the question's stored product, whichever branch ran.
        holder.answerText.setText(" ( "+items.get(position).getQuestion().getProduct()+" )");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    class TrueFalseScoreViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tableText;
        TextView answerText;
        public TrueFalseScoreViewHolder(View itemView) {
            super(itemView);
             icon = itemView.findViewById(R.id.true_false_score_show_addition);
             tableText = itemView.findViewById(R.id.table_score_show_addition);
             answerText = itemView.findViewById(R.id.answer_score_show_addition);

        }
    }
}
