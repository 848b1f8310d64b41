/*
 * Shows three sticker grids, for addition, subtraction and the com stage, behind three tabs, with
 * one grid visible at a time. onCreate turns each attempt counter from ProgressStore into a count
 * of unlocked stickers and makes that many leading stickers in the grid fully opaque. It then
 * picks the starting tab from the static selectedSticker. A tab click shows its grid and dims the
 * other two tabs to half alpha.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltatro.math.games.kids.learning.binding.StickersBinding;

public class Stickers extends AppCompatActivity {

    /**
     * Read only in onCreate: 0 opens the addition tab, 1 opens subtraction, and any other value
     * opens the com tab. As a static int it starts at 0.
     */
    public static int selectedSticker;

    StickersBinding binding;

    ProgressStore progress;

    /**
     * Each tab handler sets all six properties, so exactly one grid is visible and one tab is at
     * full alpha whatever the previous state was.
     */
    private void onAddTabClicked(View v) {
        binding.addTab.setAlpha(1.0f);
        binding.comTab.setAlpha(0.5f);
        binding.subTab.setAlpha(0.5f);

        binding.addStickers.setVisibility(View.VISIBLE);
        binding.subStickers.setVisibility(View.INVISIBLE);
        binding.comStickers.setVisibility(View.INVISIBLE);
    }

    private void onSubTabClicked(View v) {
        binding.subTab.setAlpha(1.0f);
        binding.comTab.setAlpha(0.5f);
        binding.addTab.setAlpha(0.5f);

        binding.addStickers.setVisibility(View.INVISIBLE);
        binding.subStickers.setVisibility(View.VISIBLE);
        binding.comStickers.setVisibility(View.INVISIBLE);
    }

    private void onBackButtonClicked(View v) {
        // Takes the same path as the system back action.
        onBackPressed();
    }

    private void onComTabClicked(View v) {
        binding.comTab.setAlpha(1.0f);
        binding.subTab.setAlpha(0.5f);
        binding.addTab.setAlpha(0.5f);

        binding.addStickers.setVisibility(View.INVISIBLE);
        binding.subStickers.setVisibility(View.INVISIBLE);
        binding.comStickers.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(this::onBackButtonClicked);
        progress = new ProgressStore(this);

        // One sticker is unlocked for every three completed stages
        int add = progress.getAddStageAttempts() / 3;


        // Integer division: 7 attempts give 7 / 3 = 2, so children 0 and 1 become opaque, while 2
        // attempts give 0 and the loop exits at once. Stickers past the count keep their layout
        // alpha, and a count above the child count lights every sticker. Each child is cast to
        // ImageView, so the grid may hold only ImageViews.
        for (int i = 0; i < binding.addStickers.getChildCount(); i++) {
            ImageView st = (ImageView) binding.addStickers.getChildAt(i);

            if (add == 0)
                break;

            if (i < add) {
                st.setAlpha(1.0f);
            }

        }

        // The same rule applies to the subtraction grid, using its own counter.
        int sub = progress.getSubStageAttempts() / 3;


        for (int i = 0; i < binding.subStickers.getChildCount(); i++) {
            ImageView st = (ImageView) binding.subStickers.getChildAt(i);

            if (sub == 0)
                break;

            if (i < sub) {
                st.setAlpha(1.0f);
            }

        }

        // The same rule applies to the com grid, using the com stage counter.
        int com = progress.getComStageAttempts() / 3;


        for (int i = 0; i < binding.comStickers.getChildCount(); i++) {
            ImageView st = (ImageView) binding.comStickers.getChildAt(i);

            if (com == 0)
                break;

            if (i < com) {
                st.setAlpha(1.0f);
            }

        }

        // Sets the starting tab. The default branch catches every value other than 0 and 1,
        // including negative ones.
        switch (selectedSticker) {

            case 0: {
                binding.addStickers.setVisibility(View.VISIBLE);
                binding.addTab.setAlpha(1.0f);

                binding.subStickers.setVisibility(View.INVISIBLE);
                binding.subTab.setAlpha(0.5f);

                binding.comStickers.setVisibility(View.INVISIBLE);
                binding.comTab.setAlpha(0.5f);

                break;
            }

            case 1: {
                binding.addStickers.setVisibility(View.INVISIBLE);
                binding.addTab.setAlpha(0.5f);

                binding.subStickers.setVisibility(View.VISIBLE);
                binding.subTab.setAlpha(1.0f);

                binding.comStickers.setVisibility(View.INVISIBLE);
                binding.comTab.setAlpha(0.5f);

                break;
            }

            default: {

                binding.addStickers.setVisibility(View.INVISIBLE);
                binding.addTab.setAlpha(0.5f);

                binding.subStickers.setVisibility(View.INVISIBLE);
                binding.subTab.setAlpha(0.5f);

                binding.comStickers.setVisibility(View.VISIBLE);
                binding.comTab.setAlpha(1.0f);
                break;
            }


        }

        // The listeners are attached after the initial state is set, so the first tab shown comes
        // only from selectedSticker.
        binding.addTab.setOnClickListener(this::onAddTabClicked);

        binding.subTab.setOnClickListener(this::onSubTabClicked);

        binding.comTab.setOnClickListener(this::onComTabClicked);

    }


}
