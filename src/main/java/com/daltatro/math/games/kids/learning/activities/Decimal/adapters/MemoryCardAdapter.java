/*
 * Drives a memory card game grid. Each MemoryCard shows face up when its visibility is "visible"
 * and face down otherwise. Tapping a face-down card turns it up on screen and reports it to the
 * listener. The caller owns the game logic and the card list: it sets each card's visibility and
 * passes in, at construction, the two positions to shake. Face-up text depends on mode: a card
 * with an empty first operand shows only its second operand, and any other card shows an addition
 * or subtraction expression.
 */
package com.daltatro.math.games.kids.learning.activities.Decimal.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Decimal.model.MemoryCard;

import java.util.ArrayList;

public class MemoryCardAdapter extends RecyclerView.Adapter<MemoryCardAdapter.MemoryViewHolder> {

    ArrayList<MemoryCard>cards;
    Context context;
    /**
     * Receives each tapped card with its position; the adapter itself never changes the card
     * object.
     */
    private final OnCardClickListener listener;
    /**
     * Positions of the cards that shake when bound face down, set once in the constructor; a value
     * that matches no position shakes nothing.
     */
    int shakeFirst;
    int shakeSecond;
    /**
     * Only "Addition" and "Subtraction" build expression text; with any other mode a two-operand
     * card keeps whatever text the view had.
     */
    String mode;

    public MemoryCardAdapter(ArrayList<MemoryCard> cards, Context context, OnCardClickListener listener,int shakeFirst, int shakeSecond, String mode) {
        this.cards = cards;
        this.context = context;
        this.listener = listener;
        this.shakeFirst = shakeFirst;
        this.shakeSecond = shakeSecond;
        this.mode = mode;
    }


    @Override
    public MemoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory, parent, false);
        return new MemoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MemoryViewHolder holder, int position) {
        // Visibility is matched as the exact string "visible". Face-up cards are disabled, so a
        // tap on them does not reach the click handler again.
        if(cards.get(position).getVisibility().equals("visible")) {
            holder.cardText.setBackground(ContextCompat.getDrawable(context,R.drawable.green_icon_memory));

            if (cards.get(position).getFirstOperand().equals(""))
            {
                holder.cardText.setText(""+cards.get(position).getSecondOperand());
            }
            else
            {
                if (mode.equals("Addition"))
                {
                    // Addition puts the second operand on its own line after " + " and pads three
                    // trailing spaces, for example "12\n + 7   "; subtraction stays on one line as
                    // "12 - 7".
                    holder.cardText.setText(""+cards.get(position).getFirstOperand()+"\n + "+cards.get(position).getSecondOperand()+"   ");
                }
                else if (mode.equals("Subtraction"))
                {
                    holder.cardText.setText(""+cards.get(position).getFirstOperand()+" - "+cards.get(position).getSecondOperand());
                }
            }
            holder.cardText.setEnabled(false);
        } else {
            // Restores the look captured when the holder was created, so a reused holder that last
            // showed a face-up card turns face down again.
            holder.cardText.setBackground(holder.faceDownBackground);
            holder.cardText.setText(holder.faceDownText);
            holder.cardText.setEnabled(true);
            // Only rows bound face down can shake, and they shake again on each such bind, such as
            // after the list is refreshed.
            if (position==shakeFirst || position==shakeSecond) {
                shake(holder.cardLayout);
            }
        }
        // Re-attached on every bind so the lambda captures this holder and this bind's position.
        holder.cardText.setOnClickListener(view -> onCardClicked(holder, position,view));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class MemoryViewHolder extends RecyclerView.ViewHolder
    {
        TextView cardText;
        LinearLayout cardLayout;
        Drawable faceDownBackground;
        CharSequence faceDownText;

        public MemoryViewHolder(View itemView) {
            super(itemView);
            cardText = itemView.findViewById(R.id.image);
            cardLayout = itemView.findViewById(R.id.linear_layout);
            // Read before any bind changes the view, so these hold the inflated layout's own
            // face-down background and text.
            faceDownBackground = cardText.getBackground();
            faceDownText = cardText.getText();
        }
    }

    public interface OnCardClickListener {
        void onCardSelected(MemoryCard card,int position);
    }

    /**
     * Shows the card face up at once and disables it to block a second tap, then tells the
     * listener. Whether the card stays up is settled at the next bind, which reads its visibility
     * again.
     */
    private void onCardClicked(MemoryViewHolder holder,int position,View v) {
        holder.cardText.setEnabled(false);
        holder.cardText.setBackground(ContextCompat.getDrawable(context,R.drawable.green_icon_memory));
        if (cards.get(position).getFirstOperand().equals(""))
        {
            holder.cardText.setText(""+cards.get(position).getSecondOperand());
        }
        else
        {
            if (mode.equals("Addition"))
            {
                holder.cardText.setText(""+cards.get(position).getFirstOperand()+"\n + "+cards.get(position).getSecondOperand()+"   ");
            }
            else if (mode.equals("Subtraction"))
            {
                holder.cardText.setText(""+cards.get(position).getFirstOperand()+" - "+cards.get(position).getSecondOperand());
            }
        }
        listener.onCardSelected(cards.get(position),position);
    }

    private void shake(View view){
        // Ten keyframes swing the view 10 pixels right and left four times and bring it back to 0
        // within 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationX", 0, 10, -10, 10, -10, 10, -10, 10, -10, 0));
        objectAnimator.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator);
        animatorSet.start();
    }
}
