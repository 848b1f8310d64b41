/*
 * Fills result rows from LabeledItem entries, each pairing a question with a "true" or "false"
 * label. Each row shows "dividend ÷ divisor = shownAnswer" from the wrapped question, followed by
 * its correct answer in parentheses. The label alone sets the tick or cross icon and the green or
 * red text.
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
import com.daltatro.math.games.kids.learning.activities.Division.model.LabeledItem;

import java.util.ArrayList;

public class ShowResultAdapter extends RecyclerView.Adapter<ShowResultAdapter.ShowResultHolder> {

    /**
     * The list is held as passed, so changes to it appear after the adapter is notified.
     */
    ArrayList<LabeledItem> items;
    Context context;

    public ShowResultAdapter(ArrayList<LabeledItem> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShowResultHolder holder, int position) {

        // Labels are matched as exact lowercase strings. "true" gives the tick and green text, and
        // "false" gives the cross and red text.
        if(items.get(position).getLabel().equals("true")){
            holder.resultIcon.setImageResource(R.drawable.true_sign);
            // The shown answer is the number displayed during the quiz, which on a False question
            // differs from the real quotient.
            holder.questionText.setText(items.get(position).getItem().getDividend()+" ÷ "+items.get(position).getItem().getDivisor()+" = "+items.get(position).getItem().getShownAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if(items.get(position).getLabel().equals("false")){
            holder.resultIcon.setImageResource(R.drawable.false_sign);
            holder.questionText.setText(items.get(position).getItem().getDividend()+" ÷ "+items.get(position).getItem().getDivisor()+" = "+items.get(position).getItem().getShownAnswer());
            holder.questionText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }

        // The correct answer is taken from the wrapped question, not from the label.
        holder.answerText.setText(" ( " + items.get(position).getItem().getCorrectAnswer() + " )");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ShowResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same row layout and view ids as the other two result adapters.
        View view = inflater.inflate(R.layout.show_show_single_item_addition,parent,false);
        return new ShowResultHolder(view);
    }

    class ShowResultHolder extends RecyclerView.ViewHolder{

        ImageView resultIcon;
        TextView questionText, answerText;
        public ShowResultHolder(@NonNull View itemView) {
            super(itemView);
            resultIcon = itemView.findViewById(R.id.true_false_score_show_addition);
            questionText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);
        }
    }
}
