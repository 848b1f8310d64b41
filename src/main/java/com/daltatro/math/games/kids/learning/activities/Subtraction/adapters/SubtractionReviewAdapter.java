/*
 * Renders review rows for a list of SubtractionCard entries in a RecyclerView, using the same row
 * layout and view ids as the other subtraction adapters. Each bind compares the card's correct
 * option with the selected answer to choose a green tick style or a red cross style. It then
 * writes the equation from digit1, digit2 and the card's answer, and shows the selected answer in
 * brackets below.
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
import com.daltatro.math.games.kids.learning.activities.Subtraction.model.SubtractionCard;

import java.util.ArrayList;

public class SubtractionReviewAdapter extends RecyclerView.Adapter<SubtractionReviewAdapter.ReviewHolder> {
    /**
     * Cards to show, stored as passed in; each bind reads the card at the given position.
     */
    ArrayList<SubtractionCard> items;
    Context context;

    public SubtractionReviewAdapter(ArrayList<SubtractionCard> items,Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ReviewHolder holder, int position) {
        // The comparison calls equals on the correct option, so a null correct option throws,
        // while a null selected answer counts as wrong and is shown as " ( null )". The else-if
        // tests the exact negation, so one of the two branches always runs. Example: digits 7 and
        // 2 with answer 5 give "7 - 2 = 5" in green when the selection matches the correct option,
        // otherwise in red.
        if(items.get(position).getCorrectOption().equals(items.get(position).getSelectedAnswer())){
            holder.scoreImage.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(items.get(position).getDigit1()+" - "+items.get(position).getDigit2() +
                " = "+items.get(position).getAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_green));

        }else if(!items.get(position).getCorrectOption().equals(items.get(position).getSelectedAnswer())){
            holder.scoreImage.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(items.get(position).getDigit1()+" - "+items.get(position).getDigit2() +
                " = "+items.get(position).getAnswer());
            holder.tableText.setTextColor(ContextCompat.getColor(context ,R.color.dark_red));
        }
        holder.answerText.setText(" ( "+items.get(position).getSelectedAnswer() +" )");
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // בניית ה קונט ה איטם
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition,
                parent,false);

       return new ReviewHolder(v);
    }



    /**
     * Holds a row's icon, equation text and answer text, found once per inflated row.
     */
    class ReviewHolder extends RecyclerView.ViewHolder {
        ImageView scoreImage;   // הדמות התמונה הקטנה הטובה או רעה
        TextView tableText;       // טבלת השאלון
        TextView answerText;       // תשובת שאלון

        public ReviewHolder(View itemView) {
            super(itemView);
            scoreImage = itemView.findViewById(R.id.true_false_score_show_addition);
            tableText = itemView.findViewById(R.id.table_score_show_addition);
            answerText = itemView.findViewById(R.id.answer_score_show_addition);

        }
    }
}
