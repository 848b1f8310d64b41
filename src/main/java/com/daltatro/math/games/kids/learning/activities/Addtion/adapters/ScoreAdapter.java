/*
 * Lists AnswerRecord items as result rows: a tick or cross depending on whether the user's answer
 * equals the correct one, the expression with the user's answer, and the correct answer in
 * parentheses. The sign shown is always "+", with no operator setting.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AnswerRecord;

import java.util.ArrayList;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    ArrayList<AnswerRecord> items;
    Context context;
    public ScoreAdapter(ArrayList<AnswerRecord> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ScoreAdapter.ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);

        return new ScoreViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScoreAdapter.ScoreViewHolder holder, final int position) {

        // Compared with equals on the stored values; e.g. a user answer of 11 against 12 gives a
        // cross, a red "7 + 5 = 11" and " ( 12 )", while 12 against 12 gives a tick and green
        // text.
        if (items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            
            holder.icon.setImageResource(R.drawable.true_sign);
            holder.title.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getUserAnswer());
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            
        } else if (!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            
            holder.icon.setImageResource(R.drawable.false_sign);
            holder.title.setText(items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber() + " = " + items.get(position).getUserAnswer());
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

        }
        
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() + " )");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title, answerText;

        public ScoreViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.true_false_score_show_addition);
            title = view.findViewById(R.id.table_score_show_addition);
            answerText = view.findViewById(R.id.answer_score_show_addition);
        }
    }
}
