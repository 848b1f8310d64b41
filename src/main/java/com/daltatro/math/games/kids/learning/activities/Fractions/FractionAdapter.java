/*
 * Shows the fraction quiz's answer history as a RecyclerView list, one row per AnswerRecord, with
 * the two operand fractions, the player's answer and the correct answer. onCreateViewHolder
 * inflates the row layout and FractionViewHolder looks up its views once. onBindViewHolder then
 * fills a row in green with the true icon when both the answer's numerator and denominator equal
 * the correct ones, and in red with the false icon otherwise. The operator symbol comes from the
 * shared FractionGameState.operation, so every row shows the symbol of the operation current when
 * it is bound.
 */
package com.daltatro.math.games.kids.learning.activities.Fractions;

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
import com.daltatro.math.games.kids.learning.activities.Fractions.model.AnswerRecord;

import java.util.ArrayList;

public class FractionAdapter extends RecyclerView.Adapter<FractionAdapter.FractionViewHolder> {
    /**
     * Held by reference, not copied, so changes to the list show up only when the RecyclerView
     * binds rows again.
     */
    ArrayList<AnswerRecord> questions;
    /**
     * Used only to resolve the dark_green and dark_red color resources while binding.
     */
    Context context;
    public FractionAdapter(ArrayList<AnswerRecord> questions, Context context) {
        this.questions = questions;
        this.context = context;
    }

    @NonNull
    @Override
    public FractionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row take layout params from the RecyclerView
        // while leaving the attaching to the RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_score_single_item_fraction,parent,false);
        return new FractionViewHolder(v);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FractionViewHolder holder, int position) {
        // A row counts as correct only when numerator and denominator each match through equals,
        // so an unreduced but equal answer such as 2/4 against a correct 1/2 is shown as wrong.
        if(questions.get(position).getAnswerNumerator().equals(questions.get(position).getCorrectNumerator()) && questions.get(position).getAnswerDenominator().equals(questions.get(position).getCorrectDenominator())){
            holder.trueFalseIcon.setImageResource(R.drawable.true_sign);
            if(FractionGameState.operation.equals("AddFraction")){
                holder.operationText.setText(" + ");
            } else if(FractionGameState.operation.equals("SubtractFraction")){
                holder.operationText.setText(" - ");
            } else if(FractionGameState.operation.equals("MultiplyFraction")){
                holder.operationText.setText(" x ");
            } else if(FractionGameState.operation.equals("DivideFraction")){
                holder.operationText.setText(" \u00f7 ");
            }

            // Concatenating with a String makes setText receive text, so a numeric value is never
            // taken as a string resource id.
            holder.digit1Numerator.setText("" +questions.get(position).getFirstNumerator());
            holder.digit1Denominator.setText(""+questions.get(position).getFirstDenominator());

            holder.digit2Numerator.setText("" +questions.get(position).getSecondNumerator());
            holder.digit2Denominator.setText(""+questions.get(position).getSecondDenominator());


            holder.answerNumerator.setText("" +questions.get(position).getAnswerNumerator());
            holder.answerDenominator.setText(""+questions.get(position).getAnswerDenominator());

            holder.correctAnswerNumerator.setText("" +questions.get(position).getCorrectNumerator());
            holder.correctAnswerDenominator.setText(""+questions.get(position).getCorrectDenominator());

            // Rows are recycled, so every bar and text color is set in both branches; a row that
            // was red before is fully repainted green here.
            holder.divider1.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.answerBar.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_green));

            holder.digit1Numerator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.digit1Denominator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));

            holder.digit2Numerator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.digit2Denominator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));

            holder.answerNumerator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.answerDenominator.setTextColor(ContextCompat.getColor(context, R.color.dark_green));

            holder.operationText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            holder.equalSign.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
        }
        else if(!questions.get(position).getAnswerNumerator().equals(questions.get(position).getCorrectNumerator()) || !questions.get(position).getAnswerDenominator().equals(questions.get(position).getCorrectDenominator())){
            holder.trueFalseIcon.setImageResource(R.drawable.false_sign);

            // Maps the operation name to its symbol; a name matching none of the four leaves
            // whatever text the recycled row already had.
            if(FractionGameState.operation.equals("AddFraction")){
                holder.operationText.setText(" + ");
            }
            else if(FractionGameState.operation.equals("SubtractFraction")){
                holder.operationText.setText(" - ");
            } else if(FractionGameState.operation.equals("MultiplyFraction")){
                holder.operationText.setText(" x ");
            } else if(FractionGameState.operation.equals("DivideFraction")){
                // Unicode escape for the division sign.
                holder.operationText.setText(" \u00f7 ");
            }

            holder.digit1Numerator.setText("" +questions.get(position).getFirstNumerator());
            holder.digit1Denominator.setText(""+questions.get(position).getFirstDenominator());

            holder.digit2Numerator.setText("" +questions.get(position).getSecondNumerator());
            holder.digit2Denominator.setText(""+questions.get(position).getSecondDenominator());


            holder.answerNumerator.setText("" +questions.get(position).getAnswerNumerator());
            holder.answerDenominator.setText(""+questions.get(position).getAnswerDenominator());

            holder.correctAnswerNumerator.setText("" +questions.get(position).getCorrectNumerator());
            holder.correctAnswerDenominator.setText(""+questions.get(position).getCorrectDenominator());

            // Same set of views as the green branch, painted dark_red so no view keeps a previous
            // row's color.
            holder.divider1.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.divider2.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.answerBar.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_red));

            holder.digit1Numerator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.digit1Denominator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

            holder.digit2Numerator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.digit2Denominator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

            holder.answerNumerator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.answerDenominator.setTextColor(ContextCompat.getColor(context, R.color.dark_red));

            holder.operationText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            holder.equalSign.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
        }
        // Runs after either branch and replaces the correct-answer texts set there with padded
        // copies, two spaces before and one after, so a correct numerator of 3 shows as "  3 ".
        holder.correctAnswerNumerator.setText("  " +questions.get(position).getCorrectNumerator()+" ");
        holder.correctAnswerDenominator.setText("  "+questions.get(position).getCorrectDenominator()+" ");
    }
    @Override
    public int getItemCount() {
        // The row count is read from the list at each call, so it tracks the list's current size.
        return questions.size();
    }
    /**
     * Holds one row's views so the findViewById lookups run once per inflated row rather than on
     * every bind.
     */
    class FractionViewHolder extends RecyclerView.ViewHolder{

        ImageView trueFalseIcon;
        TextView digit1Numerator,digit1Denominator,digit2Numerator,digit2Denominator
                ,answerNumerator,answerDenominator,correctAnswerNumerator,correctAnswerDenominator;
        TextView operationText,equalSign;
        View divider1,divider2,answerBar;

        public FractionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in show_score_single_item_fraction; findViewById returns null for
            // a missing id and the next bind would then throw a NullPointerException.
            trueFalseIcon = itemView.findViewById(R.id.true_false_fraction);
            digit1Numerator = itemView.findViewById(R.id.digit_1_numerator_fraction);
            digit1Denominator = itemView.findViewById(R.id.digit_1_denominator_fraction);
            digit2Numerator = itemView.findViewById(R.id.digit_2_numerator_fraction);
            digit2Denominator = itemView.findViewById(R.id.digit_2_denominator_fraction);

            operationText = itemView.findViewById(R.id.operation_fraction);
            answerNumerator = itemView.findViewById(R.id.answer_numerator_fraction);
            answerDenominator = itemView.findViewById(R.id.answer_denominator_fraction);
            correctAnswerNumerator = itemView.findViewById(R.id.correct_answer_numerator_fraction);
            correctAnswerDenominator = itemView.findViewById(R.id.correct_answer_denominator_fraction);

            divider1 = itemView.findViewById(R.id.view1_fraction);
            divider2 = itemView.findViewById(R.id.view2_fraction);
            answerBar = itemView.findViewById(R.id.view_answer_fraction);
            equalSign = itemView.findViewById(R.id.equal_sign_fraction);

        }
    }
}
