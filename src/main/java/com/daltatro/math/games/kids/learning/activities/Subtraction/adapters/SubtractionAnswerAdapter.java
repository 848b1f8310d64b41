/*
 * Turns a list of QuestionAnswer entries into scored RecyclerView rows, one row per entry.
 * onCreateViewHolder inflates a row, and AnswerHolder looks up its icon and two text views once.
 * onBindViewHolder then fills those views from the entry at each position. The answer string picks
 * the icon and text colour, while the equation and the bracketed shown result come from the
 * entry's Question2. The constructor stores the list as passed in, so later changes to it appear
 * only after the adapter is notified.
 */
package com.daltatro.math.games.kids.learning.activities.Subtraction.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.QuestionAnswer;

import java.util.ArrayList;

public class SubtractionAnswerAdapter extends RecyclerView.Adapter<SubtractionAnswerAdapter.AnswerHolder> {
    /**
     * Rows to show, read by position on every bind, so it must be non-null when the list is drawn.
     */
    ArrayList<QuestionAnswer> items;
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;

    public SubtractionAnswerAdapter(ArrayList<QuestionAnswer> items,Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AnswerHolder holder, int position) {
        // הצגת אם הנכונה או הרעה
        if(items.get(position).getAnswer().equals("true")){
            holder.scoreImage.setImageResource(R.drawable.true_sign);
            // The equation always shows the question's real result; the answer the statement
            // showed goes in the separate text below.
            holder.tableText.setText(items.get(position).getQuestion().getFirstNumber()+" - "+items.get(position).getQuestion().getSecondNumber() +
                " = "+items.get(position).getQuestion().getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_green));

        }else if(items.get(position).getAnswer().equals("false")){
            holder.scoreImage.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getQuestion().getFirstNumber()+" - "+items.get(position).getQuestion().getSecondNumber() +
                " = "+items.get(position).getQuestion().getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_red));
        }
        // הצגת תשובה נבחרת
        holder.answerText.setText(" ( "+items.get(position).getQuestion().getShownResult() +" )");
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // בניית ה קונט ה איטם
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition,
                parent,false);

        return new AnswerHolder(v);
    }


    /**
     * Caches a row's three views so each rebind skips findViewById.
     */
    class AnswerHolder extends RecyclerView.ViewHolder {
        ImageView scoreImage;   // הדמות התמונה הקטנה הטובה או רעה
        TextView tableText;       // טבלת השאלון
        TextView answerText;       // תשובת שאלון

        public AnswerHolder(View itemView) {
            super(itemView);
            scoreImage = itemView.findViewById(R.id.true_false_score_show_addition);
            tableText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);

        }
    }
}
