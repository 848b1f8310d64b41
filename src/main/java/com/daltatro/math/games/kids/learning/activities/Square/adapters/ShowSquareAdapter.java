/*
 * Lists answered questions for review, one row per Question, inflated from show_show_single_item.
 * A row shows a true sign and green digits when the user's answer equals the correct answer, and a
 * false sign with red digits otherwise. The correct answer always follows in parentheses.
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
import com.daltatro.math.games.kids.learning.activities.Square.model.Question;

import java.util.ArrayList;

public class ShowSquareAdapter extends RecyclerView.Adapter<ShowSquareAdapter.ShowSquareHolder> {
    /**
     * Held by reference, so rows follow the owner's list once the adapter is notified.
     */
    ArrayList<Question> items;
    Context context;

    public ShowSquareAdapter(ArrayList<Question> items, Context context) {
        this.items = items;
        this.context = context;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShowSquareHolder holder, final int position) {


        // equals is called on the user's answer, so a null user answer throws, while a null
        // correct answer counts as wrong. The two conditions are exact opposites, so one branch
        // always runs and every bind sets the icon, digits and colours afresh.
        if (items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.signIcon.setImageResource(R.drawable.true_sign);
            holder.digit1Text.setText("" + items.get(position).getDigit1());
            holder.digit2Text.setText("" + items.get(position).getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if(!items.get(position).getUserAnswer().equals(items.get(position).getCorrectAnswer())){
            holder.signIcon.setImageResource(R.drawable.false_sign);
            holder.digit1Text.setText("" + items.get(position).getDigit1());
            holder.digit2Text.setText("" + items.get(position).getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        // Always the correct answer, whatever the user gave; a correct answer of 25 reads " ( 25
        // )".
        holder.answerText.setText(" ( " + items.get(position).getCorrectAnswer() + " )");
    }



    @NonNull
    @Override
    public ShowSquareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new ShowSquareAdapter.ShowSquareHolder(view);
    }



    class ShowSquareHolder extends RecyclerView.ViewHolder {
        ImageView signIcon;
        TextView digit1Text, digit2Text, answerText;
        /**
         * Caches the four views once per holder so that each bind only sets values.
         */
        public ShowSquareHolder(@NonNull View itemView) {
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
