/*
 * Fills result rows from a list of GradedAnswer items. Each row shows "digit1 ÷ digit2 = answer",
 * with the correct answer in parentheses after it. The icon and text colour show whether the
 * selected answer equals the correct answer.
 */
package com.daltatro.math.games.kids.learning.activities.Division.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Division.model.GradedAnswer;

import java.util.ArrayList;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerHolder> {

    /**
     * The list is held as passed, not copied, so changes to it appear after the adapter is
     * notified.
     */
    ArrayList<GradedAnswer> items;
    Context context;

    public AnswerAdapter(ArrayList<GradedAnswer> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AnswerHolder holder, int position) {

        // Both answers are compared as values with equals. A match gets the tick icon and green
        // text.
        if(items.get(position).getSelectedAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.resultIcon.setImageResource(R.drawable.true_sign);
            holder.questionText.setText(items.get(position).getDigit1()+" ÷ "+items.get(position).getDigit2()+" = " + items.get(position).getAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context,R.color.dark_green));
        }else if(!items.get(position).getSelectedAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.resultIcon.setImageResource(R.drawable.false_sign);
            holder.questionText.setText(items.get(position).getDigit1()+" ÷ "+items.get(position).getDigit2()+" = " + items.get(position).getAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context,R.color.dark_red));
        }

        // The correct answer is shown on every row, whether the choice was right or wrong.
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() + " )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same row layout and view ids as ShowAnswerAdapter and ShowResultAdapter.
        View view = inflater.inflate(R.layout.show_show_single_item_addition,parent,false);
        return new AnswerHolder(view);
    }

    class AnswerHolder extends RecyclerView.ViewHolder{

        ImageView resultIcon;
        TextView questionText, answerText;
        public AnswerHolder(@NonNull View itemView) {
            super(itemView);
            resultIcon = itemView.findViewById(R.id.true_false_score_show_addition);
            questionText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
