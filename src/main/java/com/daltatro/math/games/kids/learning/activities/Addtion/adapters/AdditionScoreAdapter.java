/*
 * Shows answered addition questions as a results list, one row per AdditionQuestion.
 * onCreateViewHolder inflates the row layout, and the holder looks up the icon and the two text
 * views once. onBindViewHolder then fills them from the question at the given position. The
 * adapter holds the list reference passed to its constructor, so the row count follows that list's
 * current size.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionQuestion;

import java.util.ArrayList;

public class AdditionScoreAdapter extends RecyclerView.Adapter<AdditionScoreAdapter.AnswerViewHolder> {
    ArrayList<AdditionQuestion> questions;
    Context context;

    public AdditionScoreAdapter(ArrayList<AdditionQuestion> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        TextView tableText;

        TextView answerText;
        ImageView trueFalseIcon;

        public AnswerViewHolder(View view) {
            super(view);
            trueFalseIcon = view.findViewById(R.id.true_false_score_show_addition);
            tableText = view.findViewById(R.id.table_score_show_addition);
            answerText = view.findViewById(R.id.answer_score_show_addition);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        // A row counts as correct when the selected answer equals the correct one under equals. A
        // correct row gets a tick icon and green text; any other row gets a cross and red text.
        // Both branches show the full sum, for example "3 + 4 = 7".
        if (questions.get(position).getCorrectAnswer().equals(questions.get(position).getSelectedAnswer())) {
            holder.trueFalseIcon.setImageResource(R.drawable.true_sign);
            holder.tableText.setText(questions.get(position).getFirstDigit() + " + " + questions.get(position).getSecondDigit() + " = " + questions.get(position).getSum());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        } else if (!questions.get(position).getCorrectAnswer().equals(questions.get(position).getSelectedAnswer())) {
            holder.trueFalseIcon.setImageResource(R.drawable.false_sign);
            holder.tableText.setText(questions.get(position).getFirstDigit() + " + " + questions.get(position).getSecondDigit() + " = " + questions.get(position).getSum());
            holder.tableText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }

        // The picked answer always follows in parentheses, for example " ( 6 )" after "3 + 4 = 7",
        // so a wrong row shows both the right sum and the child's choice.
        holder.answerText.setText(" ( " + questions.get(position).getSelectedAnswer() + " )");
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);
        return new AnswerViewHolder(view);
    }
}
