/*
 * Fills a RecyclerView with one scored row per AnswerRecord. Each bind compares the record's
 * result with the user's answer through equals: a match gets the tick icon and dark green text,
 * anything else gets the cross icon and dark red. The equation line always shows the record's own
 * result, and the user's answer appears separately in brackets. The row layout and view ids are
 * the same ones the other subtraction adapters use.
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
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.AnswerRecord;

import java.util.ArrayList;

public class SubtractionScoreAdapter extends RecyclerView.Adapter<SubtractionScoreAdapter.ScoreHolder> {
    /**
     * Records to show, stored as passed in and read by position on each bind.
     */
    ArrayList<AnswerRecord> items;
    Context context;

    public SubtractionScoreAdapter(ArrayList<AnswerRecord> items,Context context) {
        this.items = items;
        this.context = context;
    }

  
    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ScoreHolder holder, int position) {
        // A null result throws here. Example: 8 - 3 with result 5 and user answer 2 renders a red
        // "8 - 3 = 5" and " ( 2 )". With user answer 5, the same equation turns green.
        if(items.get(position).getResult().equals(items.get(position).getUserAnswer())){
            holder.scoreImage.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getFirstNumber()+" - "+items.get(position).getSecondNumber() +
                " = "+items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_green));

        }else if(!items.get(position).getResult().equals(items.get(position).getUserAnswer())){
            holder.scoreImage.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getFirstNumber()+" - "+items.get(position).getSecondNumber() +
                " = "+items.get(position).getResult());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_red));
        }
        // Runs after either branch, so the user's answer is shown whether it was right or wrong.
        holder.answerText.setText(" ( "+items.get(position).getUserAnswer() +" )");
    }

    @Override
    public ScoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // בניית ה קונט ה איטם
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition,
                parent,false);

       return new ScoreHolder(v);
    }


    /**
     * Caches the row's three views so binding does not look them up again.
     */
    class ScoreHolder extends RecyclerView.ViewHolder {
        ImageView scoreImage;   // הדמות התמונה הקטנה הטובה או רעה
        TextView tableText;       // טבלת השאלון
        TextView answerText;       // תשובת שאלון

        public ScoreHolder(View itemView) {
            super(itemView);
            scoreImage = itemView.findViewById(R.id.true_false_score_show_addition);
            tableText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);

        }
    }
}
