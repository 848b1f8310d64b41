/*
 * Binds memory-game cards to grid cells. Each cell shows either the card's face, "factor x value"
 * or only the value when the factor is empty, or the cell's original hidden look. Tapping a hidden
 * cell reveals it, disables it and reports the card and its position to the CardClickListener; the
 * adapter does not change a card's state itself. Positions given as shakeIndexA and shakeIndexB
 * shake when they are bound while hidden.
 */
package com.daltatro.math.games.kids.learning.activities.Multiply.m3;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.activities.Multiply.quiz.MemoryCard;

import java.util.ArrayList;

public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.MemoryCardViewHolder> {
    ArrayList<MemoryCard> cards;
    Context context;
    /**
     * Positions to shake when bound hidden; they are fixed at construction, so changing them needs
     * a new adapter.
     */
    int shakeIndexA;
 int shakeIndexB;

    private final CardClickListener listener;

    // Interface to handle card click events
    public interface CardClickListener {
        void onCardSelected(MemoryCard card, int position);
    }

    public MemoryCardAdapter(ArrayList<MemoryCard> cardList, Context context, CardClickListener listener,int shakeIndexA,int shakeIndexB) {
        this.cards = cardList;
        this.context = context;
        this.listener = listener;
        this.shakeIndexA=shakeIndexA;
        this.shakeIndexB=shakeIndexB;
    }

    @Override
    public MemoryCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new MemoryCardViewHolder(view);
    }
    /**
     * Shows the face at once without a rebind, then notifies the listener; the card's stored state
     * is left for the listener to update.
     */
    private void revealCard(MemoryCardViewHolder holder, int position, View v) {
            holder.cardText.setEnabled(false);
            holder.cardText.setBackground(ContextCompat.getDrawable(context,R.drawable.green_icon_memory));
            holder.cardText.setText((cards.get(position).getFactor().equals("")? "" : cards.get(position).getFactor() + " x ") + cards.get(position).getValue());
            listener.onCardSelected(cards.get(position), position);
    }

    /**
     * Moves the view 10 pixels left and right in turn over 500 ms and ends at 0, so it comes to
     * rest in its place.
     */
    private void shakeView(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0)
        );
        animator.setDuration(500);

        // Play the animation
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.start();
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemoryCardViewHolder holder, int position) {
        // The state must be exactly "visible"; hidden cards are reset to the layout's original
        // look.
        if(cards.get(position).getState().equals("visible")) {
            holder.cardText.setBackground(ContextCompat.getDrawable(context,R.drawable.green_icon_memory));
            holder.cardText.setText((cards.get(position).getFactor().equals("")? "" : cards.get(position).getFactor() + " x ") + cards.get(position).getValue());
            holder.cardText.setEnabled(false);
        }
        else {
            holder.cardText.setBackground(holder.hiddenBackground);
            holder.cardText.setText(holder.hiddenText);
            holder.cardText.setEnabled(true);
            // Shaking applies only to hidden cells; a visible card at a shake index stays still.
            if(position==shakeIndexA||position==shakeIndexB){
                shakeView(holder.cardLayout);
            }
        }

        // The listener is set again on every bind, so the captured position matches the current
        // item when a holder is recycled.
        holder.cardText.setOnClickListener((v)->{
          revealCard(holder,position, v);
        });

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Captures the layout's own background and text at creation, before any bind changes them, so
     * hidden cards can be restored on recycled holders.
     */
    class MemoryCardViewHolder extends RecyclerView.ViewHolder {
        TextView cardText;
        LinearLayout cardLayout;
        private final Drawable hiddenBackground;
        private final CharSequence hiddenText;

        public MemoryCardViewHolder(View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.image);
            cardLayout = itemView.findViewById(R.id.linear_layout);
            hiddenBackground = cardText.getBackground();
            hiddenText = cardText.getText();
        }
    }
}
