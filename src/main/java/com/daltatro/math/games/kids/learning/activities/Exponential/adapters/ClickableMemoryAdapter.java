/*
 * Shows MemoryCard tiles that the player taps to reveal. A card whose state is "visible" is drawn
 * face up on the green background and disabled. Any other card gets the layout's own background
 * and text back, stays clickable, and shakes when its position equals either highlight index. A
 * tap shows the tile face up at once and hands the card and position to SquareSelectionListener.
 * The adapter never changes the card's state, so a later rebind keeps the tile revealed only if
 * that state has been set to "visible".
 */
package com.daltatro.math.games.kids.learning.activities.Exponential.adapters;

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
import com.daltatro.math.games.kids.learning.activities.Exponential.level2.MemoryCard;

import java.util.ArrayList;

public class ClickableMemoryAdapter extends RecyclerView.Adapter<ClickableMemoryAdapter.ClickableMemoryViewHolder> {
    ArrayList<MemoryCard> cards;
    Context context;
    private final SquareSelectionListener listener;

    /**
     * Row positions to shake while face down, set in the constructor; a negative value matches no
     * row.
     */
    int firstHighlight, secondHighlight;

    public ClickableMemoryAdapter(ArrayList<MemoryCard> list, Context context, SquareSelectionListener listener, int first, int second) {
        this.cards = list;
        this.context = context;
        this.listener = listener;
        this.firstHighlight = first;
        this.secondHighlight = second;
    }

    public interface SquareSelectionListener {
        void onSquareSelected(MemoryCard card, int position);
    }

    @NonNull
    @Override
    public ClickableMemoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_image_memory_square_root, parent, false);
        return new ClickableMemoryViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ClickableMemoryViewHolder holder, int position) {

        // Revealed cards stay shown and disabled; the two highlighted positions shake
        if (cards.get(position).getState().equals("visible")) {
            holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.green_icon_memory));
            // Only the square root sign is shown as a prefix; for a card with symbol "√" and value
            // 9 the tile reads "√9", while any other symbol leaves just the value.
            if (cards.get(position).getSymbol().equals("\u221A")) {
                holder.baseText.setText("\u221A" + cards.get(position).getValue());
            }else {
                holder.baseText.setText("" + cards.get(position).getValue());
            }
            // A disabled view delivers no clicks, so a revealed card can't be selected again even
            // though a click listener is set below.
            holder.container.setEnabled(false);
        }else {
            // Restoring the captured defaults undoes a revealed look left on a recycled holder.
            holder.container.setBackground(holder.defaultBackground);
            holder.baseText.setText(holder.defaultText);
            holder.container.setEnabled(true);
            if (position == firstHighlight || position == secondHighlight) {
                shakeView(holder.container);
            }
        }

        // Set on every bind, replacing the previous listener, so it reports the position of this
        // bind.
        holder.container.setOnClickListener(view -> {
            revealSquare(holder, position, view);
        });
    }

    private void revealSquare(ClickableMemoryViewHolder holder, int position, View view) {
        holder.container.setEnabled(false);
        holder.container.setBackground(ContextCompat.getDrawable(context,R.drawable.green_icon_memory));
        holder.baseText.setText((cards.get(position).getSymbol().equals("\u221A") ? "\u221A" : "") + cards.get(position).getValue());
        listener.onSquareSelected(cards.get(position), position);
    }

    private void shakeView(View view) {
        // The offsets swing 10 pixels each way and end at 0, so the view is back in place when the
        // 500 ms run ends.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("translationX", 0f, 10f, -10f, 10f, -10f, 10f, -10f, 10f, -10f, 0f)
        );
        animator.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class ClickableMemoryViewHolder extends RecyclerView.ViewHolder {
        TextView baseText;
        LinearLayout container;
        Drawable defaultBackground;
        CharSequence defaultText;

        public ClickableMemoryViewHolder(@NonNull View itemView) {
            super(itemView);
            baseText = itemView.findViewById(R.id.base_square_root_memory);
            container = itemView.findViewById(R.id.linear_layout_square_root_memory);
            // Captured before any bind alters the view, so they hold the face-down look from the
            // layout.
            defaultBackground = container.getBackground();
            defaultText = baseText.getText();
        }
    }
}
