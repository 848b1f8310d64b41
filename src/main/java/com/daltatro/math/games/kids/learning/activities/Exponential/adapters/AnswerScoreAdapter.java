/*
 * Turns a list of AnswerRecord entries into result rows built from show_show_single_item, one row
 * per record. Each bind compares the record's user answer with its correct answer using equals,
 * then shows a true or false sign and the line "√ number = user answer" in dark green or dark red.
 * The correct answer is then shown in brackets either way. The list is read by reference on every
 * bind, so the caller must notify the adapter after changing it.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.AnswerRecord;

import java.util.ArrayList;

public class AnswerScoreAdapter extends RecyclerView.Adapter<AnswerScoreAdapter.AnswerScoreViewHolder> {

    Context context;
    /**
     * Read at each bind and by getItemCount, and held by reference rather than copied, so changes
     * by its owner show only after a notify call.
     */
    ArrayList<AnswerRecord> items;

    public AnswerScoreAdapter(ArrayList<AnswerRecord> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public AnswerScoreAdapter.AnswerScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new AnswerScoreAdapter.AnswerScoreViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AnswerScoreAdapter.AnswerScoreViewHolder holder, int position) {
        // The second digit view is hidden on every bind, so only the first digit view carries the
        // equation.
        holder.digitTwoText.setVisibility(View.GONE);
        // Example: number 16, user answer 5 and correct answer 4 give the false sign and a red " √
        // 16 = 5"; with user answer 4 the row would be green with the true sign.
        if (items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.signImage.setImageResource(R.drawable.true_sign);
            holder.equationText.setText(" \u221A "+items.get(position).getNumber()+" = "+items.get(position).getUserAnswer());
            holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if (!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.signImage.setImageResource(R.drawable.false_sign);
            holder.equationText.setText(" \u221A "+items.get(position).getNumber()+" = "+items.get(position).getUserAnswer());
            holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        holder.answerText.setText(" ( "+items.get(position).getCorrectAnswer()+" )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AnswerScoreViewHolder extends RecyclerView.ViewHolder {
        TextView equationText, answerText, digitTwoText;
        ImageView signImage;

        public AnswerScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            signImage = itemView.findViewById(R.id.true_false_score_show);
            TextView tableScoreText = itemView.findViewById(R.id.table_score_show);
            answerText = itemView.findViewById(R.id.answer_score_show);
            equationText = itemView.findViewById(R.id.digit_1_square);
            digitTwoText = itemView.findViewById(R.id.digit_2_square);
        }
    }
}
