/*
 * Lists answers for review, one row each, inflated from show_show_single_item. Each Answer carries
 * a text of "true" or "false" and an option holding two digits and an answer. The text picks the
 * sign icon and green or red digits, and the option's answer is shown in parentheses on every row.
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
import com.daltatro.math.games.kids.learning.activities.Square.model.Answer;

import java.util.ArrayList;

public class ShowAnswerAdapter extends RecyclerView.Adapter<ShowAnswerAdapter.ShowAnswerHolder> {
    ArrayList<Answer> items;
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;

    public ShowAnswerAdapter(ArrayList<Answer> items, Context context) {
        this.items = items;
        this.context = context;

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ShowAnswerHolder holder, final int position) {


        // Compared as exact strings, so only "true" or "false" change the icon, digits and
        // colours. Any other text, including a different case, leaves them as the recycled holder
        // last had them, while the answer line below is still updated.
        if (items.get(position).getText().equals("true")){
            holder.signIcon.setImageResource(R.drawable.true_sign);
            holder.digit1Text.setText("" + items.get(position).getOption().getDigit1());
            holder.digit2Text.setText("" + items.get(position).getOption().getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }else if(items.get(position).getText().equals("false")){
            holder.signIcon.setImageResource(R.drawable.false_sign);
            holder.digit1Text.setText("" + items.get(position).getOption().getDigit1());
            holder.digit2Text.setText("" + items.get(position).getOption().getDigit2());
            holder.digit1Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.digit2Text.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        // Written for every row whatever the text; an answer of 16 reads " ( 16 )", including the
        // spaces.
        holder.answerText.setText(" ( " + items.get(position).getOption().getAnswer() + " )");
    }



    @NonNull
    @Override
    public ShowAnswerAdapter.ShowAnswerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new ShowAnswerAdapter.ShowAnswerHolder(view);
    }



    class ShowAnswerHolder extends RecyclerView.ViewHolder {
        ImageView signIcon;
        TextView digit1Text, digit2Text, answerText;
        /**
         * Caches the four views once per holder so that each bind only sets values.
         */
        public ShowAnswerHolder(@NonNull View itemView) {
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
