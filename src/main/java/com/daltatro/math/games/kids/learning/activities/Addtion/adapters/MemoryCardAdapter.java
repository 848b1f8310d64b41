/*
 * Binds a grid of memory cards, each either an expression card, its two numbers joined by the
 * operator, or an answer card with an empty first number, shown as its second number alone. Cards
 * with status "visible" are drawn face up and disabled, and the two positions given as
 * firstRevealed and secondRevealed shake when their card is not visible. A tap turns the card face
 * up at once and reports the item and position to OnCardSelectListener, which does the matching
 * and any status change.
 */
package com.daltatro.math.games.kids.learning.activities.Addtion.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Addtion.model.MemoryCard;

import java.util.ArrayList;

public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.CardViewHolder> {
    ArrayList<MemoryCard> items;
    Context context;
    /**
     * Positions of the two cards last picked; when a rebind finds either one not visible, its
     * layout is shaken.
     */
    int firstRevealed, secondRevealed;
    // Define the listener of the interface type
    // listener is the name of the instance of The Interface type.
    private final OnCardSelectListener listener;
    /**
     * Only "Addition" and "Subtraction" produce text for expression cards; any other value leaves
     * the text unset.
     */
    String operator;

    //Constructor, including the above listener
    public MemoryCardAdapter(ArrayList<MemoryCard> items, Context context, OnCardSelectListener listener, int firstRevealed, int secondRevealed, String operator) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.firstRevealed = firstRevealed;
        this.secondRevealed = secondRevealed;
        this.operator = operator;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new CardViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        // Status is compared as a string, and only "visible" counts as face up.
        if (items.get(position).getStatus().equals("visible")) {
            holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));
            if (items.get(position).getFirstNumber().equals(""))
                holder.textView.setText("" + items.get(position).getSecondNumber());
            else {

                if (operator.equals("Addition"))
                    holder.textView.setText("" + items.get(position).getFirstNumber() + " + " + items.get(position).getSecondNumber());
                else if (operator.equals("Subtraction"))
                    holder.textView.setText("" + items.get(position).getFirstNumber() + " - " + items.get(position).getSecondNumber());
            }
            holder.textView.setEnabled(false);

        } else if (position == firstRevealed || position == secondRevealed) {
            shakeView(holder.layout);

        }


        final int currentPosition = position;
        // The bound position is captured here and handed to onCardClicked on tap.
        holder.textView.setOnClickListener(view -> onCardClicked(holder, currentPosition, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView textView;

        public CardViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.image);
            layout = itemView.findViewById(R.id.linear_layout);

        }
    }

    public interface OnCardSelectListener {
        /**
         * Called after each tap with the tapped item and its adapter position; by then the card is
         * already face up and disabled.
         */
        void onCardSelected(MemoryCard memoryCard, int position);
    }

    @SuppressLint("SetTextI18n")
    private void onCardClicked(CardViewHolder holder, int currentPosition, View view) {
        // Disabled first so a second tap on the same card cannot report it again.
        holder.textView.setEnabled(false);
        holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));

        if (items.get(currentPosition).getFirstNumber().equals(""))
            holder.textView.setText("" + items.get(currentPosition).getSecondNumber());
        else {

            if (operator.equals("Addition"))
                holder.textView.setText("" + items.get(currentPosition).getFirstNumber() + " + " + items.get(currentPosition).getSecondNumber());
            else if (operator.equals("Subtraction"))
                holder.textView.setText("" + items.get(currentPosition).getFirstNumber() + " - " + items.get(currentPosition).getSecondNumber());

        }


        listener.onCardSelected(items.get(currentPosition), currentPosition);
    }

    private void shakeView(View view) {

        // Moves the view 10 pixels right and left in turn over 500 ms, ending at its starting
        // offset of 0.
        ObjectAnimator shake = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0));
        shake.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(shake);
        animatorSet.start();
    }
}
