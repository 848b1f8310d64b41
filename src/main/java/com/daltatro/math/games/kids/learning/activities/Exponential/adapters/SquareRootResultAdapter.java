/*
 * Renders ResultEntry items as result rows, one per entry, in the same form AnswerScoreAdapter
 * uses for AnswerRecord. A row is green with the true sign when the user answer equals the correct
 * answer, and red with the false sign otherwise. Both cases show "√ number = user answer",
 * followed by the correct answer in brackets.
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
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.ResultEntry;

import java.util.ArrayList;

public class SquareRootResultAdapter extends RecyclerView.Adapter<SquareRootResultAdapter.SquareRootResultViewHolder> {

    Context context;
    /**
     * The caller's list, read on every bind; after changing it the caller must notify the adapter
     * for the rows to update.
     */
    ArrayList<ResultEntry> items;

    public SquareRootResultAdapter(ArrayList<ResultEntry> items, Context context){
        this.items = items;
        this.context = context;
    }
    @NonNull
    @Override
    public SquareRootResultAdapter.SquareRootResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new SquareRootResultAdapter.SquareRootResultViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SquareRootResultAdapter.SquareRootResultViewHolder holder, int position) {
        // Hidden again on each bind so no recycled row shows the second digit view.
        holder.digitTwoText.setVisibility(View.GONE);
        // Example: number 9, user answer 3 and correct answer 3 give a green " √ 9 = 3" with the
        // true sign and " ( 3 )".
        if (items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.signImage.setImageResource(R.drawable.true_sign);
            holder.equationText.setText(" \u221A "+items.get(position).getNumber()+" = "+items.get(position).getUserAnswer());
            holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if (!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())) {
            holder.signImage.setImageResource(R.drawable.false_sign);
            holder.equationText.setText(" \u221A "+items.get(position).getNumber()+" = "+items.get(position).getUserAnswer());
            holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        // Set outside both branches, so the correct answer appears whether or not the user was
        // right.
        holder.answerText.setText(" ( "+items.get(position).getCorrectAnswer()+" )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SquareRootResultViewHolder extends RecyclerView.ViewHolder {
        TextView equationText, answerText, digitTwoText;
        ImageView signImage;

        public SquareRootResultViewHolder(@NonNull View itemView) {
            super(itemView);
            signImage = itemView.findViewById(R.id.true_false_score_show);
            TextView tableScoreText = itemView.findViewById(R.id.table_score_show);
            answerText = itemView.findViewById(R.id.answer_score_show);
            // The equation goes into the digit_1_square view, not table_score_show.
            equationText = itemView.findViewById(R.id.digit_1_square);
            digitTwoText = itemView.findViewById(R.id.digit_2_square);
        }
    }
}
