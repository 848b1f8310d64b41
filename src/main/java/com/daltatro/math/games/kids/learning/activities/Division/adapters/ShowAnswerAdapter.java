/*
 * Fills result rows from a list of AnswerRecord items. Each row shows "dividend ÷ divisor =
 * userAnswer", with the correct answer in parentheses. The icon and colour show whether the user's
 * answer equals the correct one.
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
import com.daltatro.math.games.kids.learning.activities.Division.model.AnswerRecord;

import java.util.ArrayList;

public class ShowAnswerAdapter extends RecyclerView.Adapter<ShowAnswerAdapter.ShowAnswerHolder> {

    /**
     * The list is held as passed, so changes to it appear after the adapter is notified.
     */
    ArrayList<AnswerRecord> items;
    Context context;

    public ShowAnswerAdapter(ArrayList<AnswerRecord> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShowAnswerHolder holder, int position) {

        // The user's and correct answers are compared with equals. A match gets the tick icon and
        // green text.
        if(items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.resultIcon.setImageResource(R.drawable.true_sign);
            // The equation shows what the user answered, not the correct quotient, so a wrong row
            // displays the wrong value next to the correct one in parentheses.
            holder.questionText.setText(items.get(position).getDividend()+" ÷ "+items.get(position).getDivisor()+" = " + items.get(position).getUserAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context,R.color.dark_green));
        }else if(!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.resultIcon.setImageResource(R.drawable.false_sign);
            holder.questionText.setText(items.get(position).getDividend()+" ÷ "+items.get(position).getDivisor()+" = " + items.get(position).getUserAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context,R.color.dark_red));
        }

        // Every row shows the correct answer, so wrong rows can be checked against it.
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() + " )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ShowAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.show_show_single_item_addition,parent,false);
        return new ShowAnswerHolder(view);
    }

    class ShowAnswerHolder extends RecyclerView.ViewHolder{

        ImageView resultIcon;
        TextView questionText, answerText;
        public ShowAnswerHolder(@NonNull View itemView) {
            super(itemView);
            resultIcon = itemView.findViewById(R.id.true_false_score_show_addition);
            questionText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
