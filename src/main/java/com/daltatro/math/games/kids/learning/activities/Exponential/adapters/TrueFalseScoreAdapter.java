/*
 * Lists LabeledOption rows after a true/false round, one row per item. Each bind reads
 * GameResults.mode, the shared static value, at that moment: "TrueFalse" joins the option's first
 * and second parts in that order, and "TrueFalseWithTime" joins them reversed. The item's label,
 * "true" or "false", picks the sign and the green or red colour. The bracketed answer is the
 * option's correct result rather than its shown result.
 */
package com.daltatro.math.games.kids.learning.activities.Exponential.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Exponential.GameResults;
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.LabeledOption;

import java.util.ArrayList;

/**
 * Score list for true/false rounds, formatted according to GameResults.mode.
 */
public class TrueFalseScoreAdapter extends RecyclerView.Adapter<TrueFalseScoreAdapter.TrueFalseScoreViewHolder> {

    /**
     * The caller's list, kept by reference; its size is the row count.
     */
    ArrayList<LabeledOption> items;
    Context context;

    public TrueFalseScoreAdapter(ArrayList<LabeledOption> list, Context context){
        this.items = list;
        this.context = context;
    }
    @NonNull
    @Override
    public TrueFalseScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.show_show_single_item, parent, false);
        return new TrueFalseScoreViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TrueFalseScoreViewHolder holder,int position) {
        // Visibility is reset on each bind so recycled rows stay consistent: only equationText, the
        // sign and answerText are shown.
        holder.equationText.setVisibility(View.VISIBLE);
        holder.digitOneText.setVisibility(View.GONE);
        holder.digitTwoText.setVisibility(View.GONE);
        // Exact string match: GameResults.mode starts empty, and for any value other than these
        // two the sign and equation text keep whatever the holder last showed.
        if (GameResults.mode.equals("TrueFalse")) {
            // A label other than "true" or "false" matches neither check and likewise leaves the
            // sign and text unchanged.
            if (items.get(position).getLabel().equals("true")) {
                holder.signImage.setImageResource(R.drawable.true_sign);
                // The leading "" makes the parts join as text, so numeric parts 2 and 5 give "25"
                // rather than 7.
                holder.equationText.setText(""+items.get(position).getOption().getFirstPart()+""+items.get(position).getOption().getSecondPart()+" = "+items.get(position).getOption().getShownResult());
                holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            }
            if (items.get(position).getLabel().equals("false")) {
                holder.signImage.setImageResource(R.drawable.false_sign);
                holder.equationText.setText(""+items.get(position).getOption().getFirstPart()+""+items.get(position).getOption().getSecondPart()+" = "+items.get(position).getOption().getShownResult());
                holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            }
        }else if(GameResults.mode.equals("TrueFalseWithTime")) {
            // The timed mode shows the two parts in reverse order
            if (items.get(position).getLabel().equals("true")) {
                holder.signImage.setImageResource(R.drawable.true_sign);
                // Example: first part "x", second part "y" and shown result 5 give "yx = 5" here,
                // and "xy = 5" in the untimed mode.
                holder.equationText.setText(""+items.get(position).getOption().getSecondPart()+""+items.get(position).getOption().getFirstPart()+" = "+items.get(position).getOption().getShownResult());
                holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_green));
            }
            if (items.get(position).getLabel().equals("false")) {
                holder.signImage.setImageResource(R.drawable.false_sign);
                holder.equationText.setText(""+items.get(position).getOption().getSecondPart()+""+items.get(position).getOption().getFirstPart()+" = "+items.get(position).getOption().getShownResult());
                holder.equationText.setTextColor(ContextCompat.getColor(context, R.color.dark_red));
            }
        }
        // The correct result goes into answerText, which is bound to answer_score_show.
        holder.answerText.setText(" ( "+items.get(position).getOption().getCorrectResult()+" )");

    }

    @Override
    public int getItemCount() {
        // Zero items gives an empty list with no rows.
        return items.size();
    }

    class TrueFalseScoreViewHolder extends RecyclerView.ViewHolder {
        TextView equationText, answerText, digitOneText, digitTwoText;
        ImageView signImage;
        /**
         * Looks up each view once per holder, so binds only set text, images and visibility.
         */
        public TrueFalseScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            signImage = itemView.findViewById(R.id.true_false_score_show);
            // Unlike the square root adapters, the equation here goes into table_score_show, while
            // both digit views are hidden on bind.
            equationText = itemView.findViewById(R.id.table_score_show);
            answerText = itemView.findViewById(R.id.answer_score_show);
            digitOneText = itemView.findViewById(R.id.digit_1_square);
            digitTwoText = itemView.findViewById(R.id.digit_2_square);

        }
    }
}
