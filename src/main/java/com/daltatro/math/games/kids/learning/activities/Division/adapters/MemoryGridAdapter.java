/*
 * Shows memory cards in a grid that the player flips by tapping. On bind, a card with status
 * "visible" is drawn face-up in green and disabled. Any other card is restored to the hidden face
 * captured from the layout, and it shakes if its position is shakeIndexA or shakeIndexB. A tap
 * reveals the card at once and reports the card and its position to the listener. The adapter
 * never changes a card's status, so a later rebind shows the card hidden again unless its status
 * becomes "visible" elsewhere.
 */
package com.daltatro.math.games.kids.learning.activities.Division.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Division.model.Card;

import java.util.ArrayList;

public class MemoryGridAdapter extends RecyclerView.Adapter<MemoryGridAdapter.CardHolder> {

    ArrayList<Card> items;
    Context context;
    /**
     * Positions of up to two hidden cards that shake when bound. They are fixed at construction,
     * so a new adapter is needed to shake different cards.
     */
    int shakeIndexA, shakeIndexB;
    private final OnCardRevealListener listener;

    public interface OnCardRevealListener {
        void onCardRevealed(Card card, int position);
    }

    public MemoryGridAdapter(ArrayList<Card> items, Context context, OnCardRevealListener listener, int shakeIndexA, int shakeIndexB) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.shakeIndexA = shakeIndexA;
        this.shakeIndexB = shakeIndexB;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        // Status is compared with the exact string "visible"; any other value is treated as
        // hidden.
        if (items.get(position).getStatus().equals("visible")) {
            holder.cardText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));

            if (items.get(position).getDividend().equals("")) {
                holder.cardText.setText(""+items.get(position).getValue());
            } else {
                holder.cardText.setText(items.get(position).getDividend()+""+" ÷ "+items.get(position).getValue());
            }

            // Disabled face-up cards ignore taps, so a matched card cannot be reported again.
            holder.cardText.setEnabled(false);
        } else {
            // Recycled holders may carry a revealed face from another position, so the hidden
            // background and text captured when the holder was built are restored here.
            holder.cardText.setBackground(holder.hiddenBackground);
            holder.cardText.setText(holder.hiddenText);
            holder.cardText.setEnabled(true);
            if (position == shakeIndexA || position == shakeIndexB) {
                shakeView(holder.cardLayout);
            }
        }
        // The listener captures the position at bind time and is replaced on every bind.
        holder.cardText.setOnClickListener(v -> revealCard(holder, position, v));
    }

    private void revealCard(@NonNull CardHolder holder, int position, View v) {
        // Disabling the card first stops a second tap from reporting the same card twice before a
        // rebind.
        holder.cardText.setEnabled(false);
        holder.cardText.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));

        if (items.get(position).getDividend().equals("")) {
            holder.cardText.setText(""+items.get(position).getValue());
        }  else {
            holder.cardText.setText(items.get(position).getDividend()+""+" ÷ "+items.get(position).getValue());
        }
        // The listener runs after the face is drawn, so it sees the card already revealed on
        // screen.
        listener.onCardRevealed(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.single_image_memory, parent, false);
        return new CardHolder(view);
    }

    class CardHolder extends RecyclerView.ViewHolder {
        TextView cardText;
        LinearLayout cardLayout;
        Drawable hiddenBackground;
        CharSequence hiddenText;

        public CardHolder(@NonNull View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.image);
            cardLayout = itemView.findViewById(R.id.linear_layout);
            // Captured before any bind, so these hold the hidden face as inflated from the layout.
            hiddenBackground = cardText.getBackground();
            hiddenText = cardText.getText();
        }
    }

    // Animation function to create the shake effect
    private void shakeView(View view) {
        // The keyframes swing 10 pixels each way and end at 0, so the card comes to rest in place.
        // Ten values over 500 ms give about 55 ms per step.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("translationX", 0f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 0f));
        // Set the duration of the animation (0.5 seconds)
        int duration = 500;
        animator.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);

        // Start the animation
        animatorSet.start();
    }
}
