/*
 * Lists recorded answers for review, one row per AnswerRecord, inflated from
 * show_show_single_item. A row is marked right, with a true sign and green digits, when the user's
 * answer equals the stored answer, and wrong in red otherwise. The stored answer is always shown
 * in parentheses.
 */
package com.daltatro.math.games.kids.learning.activities.Square.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Square.model.AnswerRecord;

import java.util.ArrayList;

public class ShowResultAdapter extends RecyclerView.Adapter<ShowResultAdapter.ShowResultHolder> {
    ArrayList<AnswerRecord> items;
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;

    public ShowResultAdapter(ArrayList<AnswerRecord> items, Context context) {
        this.items = items;
        this.context = context;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShowResultHolder holder, final int position) {


        // equals is called on the user's answer, so a null user answer throws, while a null stored
        // answer simply counts as wrong. The second condition is the exact negation of the first,
        // so exactly one branch runs and every bind resets the icon, digits and colours.
        if (items.get(position).getUserAnswer().equals(items.get(position).getAnswer())){
            holder.signIcon.setImageResource(R.drawable.true_sign);
            holder.digit1Text.setText("" + items.get(position).getDigit1());
            holder.digit2Text.setText("" + items.get(position).getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if(!items.get(position).getUserAnswer().equals(items.get(position).getAnswer())){
            holder.signIcon.setImageResource(R.drawable.false_sign);
            holder.digit1Text.setText("" + items.get(position).getDigit1());
            holder.digit2Text.setText("" + items.get(position).getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        // Shows the stored answer, not the user's; for example, an answer of 16 becomes " ( 16 )".
        holder.answerText.setText(" ( " + items.get(position).getAnswer() + " )");
    }



    @NonNull
    @Override
    public ShowResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new ShowResultAdapter.ShowResultHolder(view);
    }



    class ShowResultHolder extends RecyclerView.ViewHolder {
        ImageView signIcon;
        TextView digit1Text, digit2Text, answerText;
        /**
         * Finds the four views once per holder; the ids match the other review adapters because
         * they share the same layout.
         */
        public ShowResultHolder(@NonNull View itemView) {
            super(itemView);
            signIcon = itemView.findViewById(R.id.true_false_score_show);
            digit1Text = itemView.findViewById(R.id.digit_1_square);
            digit2Text = itemView.findViewById(R.id.digit_2_square);
            answerText = itemView.findViewById(R.id.answer_score_show);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}
