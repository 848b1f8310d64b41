/*
 * Lists the AdditionAnswerPair records from a true/false round, one row per question: a tick or
 * cross, the statement as it was shown, and the true sum in parentheses. Rows follow the order in
 * which TrueFalseAdditionActivity added the records.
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
import com.daltatro.math.games.kids.learning.activities.Addtion.model.AdditionAnswerPair;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

    ArrayList<AdditionAnswerPair> items;
    Context context;

    public ResultAdapter(ArrayList<AdditionAnswerPair> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ResultAdapter.ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item_addition, parent, false);

        return new ResultViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ResultAdapter.ResultViewHolder holder, final int position) {

        // The label records whether the child's pick was right, not whether the statement was
        // true: "true" gives a tick and green text, "false" a cross and red. E.g. 7 + 5 = 40
        // correctly picked as false shows a green "7 + 5 = 40" and " ( 12 )". Any other label
        // leaves icon and title as they were.
        if (items.get(position).getLabel().equals("true")) {

            holder.icon.setImageResource(R.drawable.true_sign);
            holder.title.setText(items.get(position).getQuestion().getFirstNumber() + " + " + items.get(position).getQuestion().getSecondNumber() + " = " + items.get(position).getQuestion().getAnswer());
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.dark_green));

        } else if (items.get(position).getLabel().equals("false")) {

            holder.icon.setImageResource(R.drawable.false_sign);
            holder.title.setText(items.get(position).getQuestion().getFirstNumber() + " + " + items.get(position).getQuestion().getSecondNumber() + " = " + items.get(position).getQuestion().getAnswer());
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

        }

        // The true sum is set on every row, whatever the label.
        holder.answerText.setText(" ( " + items.get(position).getQuestion().getTrueAnswer() + " )");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ResultViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title, answerText;

        public ResultViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.true_false_score_show_addition);
            title = view.findViewById(R.id.table_score_show_addition);
            answerText = view.findViewById(R.id.answer_score_show_addition);
        }
    }
}
