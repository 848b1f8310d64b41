/*
 * Runs one round of an addition game: onCreate draws four pairs of addends from 0 to 19, writes
 * each sum into a matching answer slot, and places the four sums on four draggable option tiles in
 * random order. The addend and option tiles appear one at a time through delayed ShowTileTask
 * posts. Meanwhile a snail view slides back and forth on an endless animation, and background
 * music loops between onResume and onPause. Touch and drag listeners are given this activity and
 * share its public fields. moveToAnswer counts drops, animates a tile and hides the target, and
 * after four calls it schedules NextRoundTask two seconds later.
 */
package com.daltatro.math.games.kids.learning.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.j;

import com.google.android.gms.ads.AdView;
import com.daltatro.math.games.kids.learning.R;
import com.daltatro.math.games.kids.learning.handlers.CloseButtonClickListener;
import com.daltatro.math.games.kids.learning.handlers.NextRoundTask;
import com.daltatro.math.games.kids.learning.handlers.OptionFourTouchListener;
import com.daltatro.math.games.kids.learning.handlers.OptionOneTouchListener;
import com.daltatro.math.games.kids.learning.handlers.OptionThreeTouchListener;
import com.daltatro.math.games.kids.learning.handlers.OptionTwoTouchListener;
import com.daltatro.math.games.kids.learning.handlers.ShowTileTask;
import com.daltatro.math.games.kids.learning.handlers.SlotFourDragListener;
import com.daltatro.math.games.kids.learning.handlers.SlotOneDragListener;
import com.daltatro.math.games.kids.learning.handlers.SlotThreeDragListener;
import com.daltatro.math.games.kids.learning.handlers.SlotTwoDragListener;
import com.daltatro.math.games.kids.learning.helpers.ActivityHelper;
import com.daltatro.math.games.kids.learning.state.ActivityState;

import java.util.Random;

/**
 * Keeps the round's state in public fields, so the listener and task objects built with this
 * activity can read and change it.
 */
public class AdditionPractice extends j {

    public TextView firstAddendA, firstAddendB, secondAddendA, secondAddendB, thirdAddendA, thirdAddendB, fourthAddendA, fourthAddendB;
    public TextView optionOne, optionTwo, optionThree, optionFour;
    public TextView slotOne, slotTwo, slotThree, slotFour;
    public ImageView closeButton, tagOne, tagTwo, tagThree, tagFour;
    public ImageView snailView;
    public MediaPlayer bgmPlayer;
    public ActivityHelper activityHelper;
    /**
     * Indices of options that already hold a sum, filled in order. The initial values 5 to 8 lie
     * outside the 0 to 3 range of nextInt(4), so no index counts as used before the first
     * placement.
     */
    public int[] usedChoices = {5,6,7,8};
    /**
     * Keeps the placement loop in onCreate running until the fourth sum is placed. Neither this
     * flag nor filledCount is reset, so the loop relies on their initial values.
     */
    public Boolean filling = true;
    public int filledCount = 0;
    public int currentAnswer;
    /**
     * Correct sums of the four problems, each from 0+0 to 19+19, so 0 to 38. Two problems can
     * share a sum, for example 3+4 and 5+2.
     */
    public int sumOne, sumTwo, sumThree, sumFour;
    /**
     * Selects which option tile moveToAnswer animates: 1 to 3 pick optionOne to optionThree, and
     * any other value, including the initial 0, picks optionFour.
     */
    public int lastDropIndex = 0;
    /**
     * Counts moveToAnswer calls in the current round; reaching 4 resets it and schedules the next
     * round.
     */
    public int droppedCount = 0;
    public int stepDelayMs = 800;

    @Override
    public void onBackPressed() {

        // Super is not called, so the platform's default back handling does not run here;
        // handleBack is called before the flag is cleared.
        NextRoundTask.handleBack();

        ActivityState.inActivity = false;

    }

    @Override
    public void onCreate(Bundle savedInstanceState ) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_practice);

        activityHelper = new ActivityHelper(this);

        ActivityState.inActivity = true;//comes to the activity




        closeButton = findViewById(R.id.btn_cross);
        firstAddendA = findViewById(R.id.tv_one);
        firstAddendB = findViewById(R.id.tv_two);
        secondAddendA = findViewById(R.id.tv_three);
        secondAddendB = findViewById(R.id.tv_four);
        thirdAddendA = findViewById(R.id.tv_five);
        thirdAddendB = findViewById(R.id.tv_six);
        fourthAddendA = findViewById(R.id.tv_seven);
        fourthAddendB = findViewById(R.id.tv_eight);
        optionOne = findViewById(R.id.tv_ans_one);
        optionTwo = findViewById(R.id.tv_ans_two);
        optionThree = findViewById(R.id.tv_ans_three);
        optionFour = findViewById(R.id.tv_ans_four);
        slotOne = findViewById(R.id.ans_one);
        slotTwo = findViewById(R.id.ans_two);
        slotThree = findViewById(R.id.ans_three);
        slotFour = findViewById(R.id.ans_four);
        tagOne = findViewById(R.id.tag_one);
        tagTwo = findViewById(R.id.tag_two);
        tagThree = findViewById(R.id.tag_three);
        tagFour = findViewById(R.id.tag_four);


        // The numbers set the reveal order: with the default 800 ms step the addends appear at 800
        // to 6400 ms and the four options at 7200 to 9600 ms.
        showTileDelayed(firstAddendA, 1);
        showTileDelayed(firstAddendB, 2);
        showTileDelayed(secondAddendA, 3);
        showTileDelayed(secondAddendB, 4);
        showTileDelayed(thirdAddendA, 5);
        showTileDelayed(thirdAddendB, 6);
        showTileDelayed(fourthAddendA, 7);
        showTileDelayed(fourthAddendB, 8);
        showTileDelayed(optionOne, 9);
        showTileDelayed(optionTwo, 10);
        showTileDelayed(optionThree, 11);
        showTileDelayed(optionFour, 12);


        // Each listener receives this activity, which gives it access to the public fields.
        closeButton.setOnClickListener(new CloseButtonClickListener(this));
        optionOne.setOnTouchListener(new OptionOneTouchListener(this));
        optionTwo.setOnTouchListener(new OptionTwoTouchListener(this));
        optionThree.setOnTouchListener(new OptionThreeTouchListener(this));
        optionFour.setOnTouchListener(new OptionFourTouchListener(this));

        snailView = findViewById(R.id.snail);

        // Alpha runs from 1 to 1, so the view stays fully opaque while this animator repeats
        // alongside the slide.
        ValueAnimator alphaAnimation = ObjectAnimator.ofFloat(snailView, "alpha", 1f, 1f);

        alphaAnimation.setDuration(30000);

        alphaAnimation.setRepeatMode(ValueAnimator.REVERSE);

        alphaAnimation.setRepeatCount(ObjectAnimator.INFINITE);

        // With only an end value, the slide starts from the view's current translationX and
        // reaches -2000 px over 30 s; REVERSE with INFINITE repeats sends it back and forth
        // without end.
        ValueAnimator translateAnimation = ObjectAnimator.ofFloat(snailView, "translationX", -2000f);

        translateAnimation.setDuration(30000);

        translateAnimation.setRepeatMode(ObjectAnimator.REVERSE);

        translateAnimation.setRepeatCount(ObjectAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(alphaAnimation, translateAnimation);

        animatorSet.setStartDelay(0);

        // Both animators start together with no delay, and this class never stops them.
        animatorSet.start();

        Random randomNum = new Random();
        // nextInt(20) yields 0 to 19, so each addend is below 20.
        int m = randomNum.nextInt(20);
        firstAddendA.setText(String.valueOf(m));

        int n = randomNum.nextInt(20);
        firstAddendB.setText(String.valueOf(n));

        sumOne = m + n;

        // The slot's text is set to its row's sum at creation; for example, 7 and 12 give 19.
        slotOne.setText(String.valueOf(sumOne));

        int o = randomNum.nextInt(20);
        secondAddendA.setText(String.valueOf(o));

        int p = randomNum.nextInt(20);
        secondAddendB.setText(String.valueOf(p));

        sumTwo = o + p;

        slotTwo.setText(String.valueOf(sumTwo));

        int q = randomNum.nextInt(20);
        thirdAddendA.setText(String.valueOf(q));

        int r = randomNum.nextInt(20);
        thirdAddendB.setText(String.valueOf(r));

        sumThree = q + r;

        slotThree.setText(String.valueOf(sumThree));

        int s = randomNum.nextInt(20);
        fourthAddendA.setText(String.valueOf(s));

        int t = randomNum.nextInt(20);
        fourthAddendB.setText(String.valueOf(t));

        sumFour = s + t;

        slotFour.setText(String.valueOf(sumFour));





        AdView mAdView = findViewById(R.id.adView);
        c.d.b.b.a.e_2.a_2 aBuilder = new c.d.b.b.a.e_2.a_2();
        mAdView.a(new c.d.b.b.a.e_2(aBuilder));

        // Of the listener's overrides only c does any work, logging its argument's string form
        // under the tag TAG; the rest are empty.
        mAdView.setAdListener(new c.d.b.b.a.c_2() {


            @Override
            public void O() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c(c.d.b.b.a.j adError) {

                String adErrorToString = adError.toString();

                Log.d("TAG", adErrorToString);

            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
            }

        });





        // The loop below runs synchronously inside onCreate, so every option has its text before
        // any touch or drag can reach these listeners.
        slotOne.setOnDragListener(new SlotOneDragListener(this));
        slotTwo.setOnDragListener(new SlotTwoDragListener(this));
        slotThree.setOnDragListener(new SlotThreeDragListener(this));
        slotFour.setOnDragListener(new SlotFourDragListener(this));


        // Fixes the order in which sums are placed: the k-th successful draw receives ansArray[k].
        int ansArray[] = {sumOne, sumTwo, sumThree, sumFour};

        // Place each sum on a randomly chosen, not yet used answer option
        while (filling){

            // Example: draws of 2, 2, 0, 3, 1 put sumOne on optionThree, reject the repeated 2,
            // then put sumTwo on optionOne, sumThree on optionFour and sumFour on optionTwo.
            // Repeats are drawn again, so the loop ends once each of 0 to 3 has come up.
            int i = randomNum.nextInt(4);
            boolean alreadyUsed = false;
            for (int used : usedChoices) {
                if (used == i) {
                    alreadyUsed = true;
                    break;
                }
            }
            if (!alreadyUsed){
                if (filledCount == 0){
                    usedChoices[filledCount] = i;
                    filledCount++;
                    if (i == 0){
                        optionOne.setText(String.valueOf(ansArray[0]));
                    } else if (i == 1){
                        optionTwo.setText(String.valueOf(ansArray[0]));
                    } else if (i == 2){
                        optionThree.setText(String.valueOf(ansArray[0]));
                    } else {
                        optionFour.setText(String.valueOf(ansArray[0]));
                    }
                } else if (filledCount == 1){
                    usedChoices[filledCount] = i;
                    filledCount++;
                    if (i == 0){
                        optionOne.setText(String.valueOf(ansArray[1]));
                    } else if (i == 1){
                        optionTwo.setText(String.valueOf(ansArray[1]));
                    } else if (i == 2){
                        optionThree.setText(String.valueOf(ansArray[1]));
                    } else {
                        optionFour.setText(String.valueOf(ansArray[1]));
                    }
                } else if (filledCount == 2) {
                    usedChoices[filledCount] = i;
                    filledCount++;
                    if (i == 0){
                        optionOne.setText(String.valueOf(ansArray[2]));
                    } else if (i == 1){
                        optionTwo.setText(String.valueOf(ansArray[2]));
                    } else if (i == 2){
                        optionThree.setText(String.valueOf(ansArray[2]));
                    } else {
                        optionFour.setText(String.valueOf(ansArray[2]));
                    }
                } else {
                    usedChoices[filledCount] = i;
                    filledCount++;
                    if ( i == 0){
                        optionOne.setText(String.valueOf(ansArray[3]));
                    } else if (i == 1){
                        optionTwo.setText(String.valueOf(ansArray[3]));
                    } else if (i == 2){
                        optionThree.setText(String.valueOf(ansArray[3]));
                    } else {
                        optionFour.setText(String.valueOf(ansArray[3]));
                    }
                    // Only the fourth placement stops the loop.
                    filling = false;
                }
            }
        }
    }

    /**
     * Stops the player created in onResume. A new one is created on each resume, so this one is
     * also released here.
     */
    @Override
    public void onPause(){
        super.onPause();

        bgmPlayer.stop();
        bgmPlayer.release();

    }

    @Override
    public void onResume(){

        super.onResume();

        bgmPlayer = MediaPlayer.create(this,R.raw.selection_bgm);
        // Looping keeps the music playing for as long as the screen stays resumed.
        bgmPlayer.setLooping(true);
        bgmPlayer.start();

    }


    public void showTileDelayed(final TextView textView, int numb) {


        // A Handler built with no arguments posts to the calling thread's looper, which is the
        // main thread when called from onCreate, so ShowTileTask runs where views may be changed.
        // For example, numb 9 with the 800 ms step gives a 7200 ms delay.
        Handler handler = new Handler();

        handler.postDelayed(new ShowTileTask(this, textView), (numb * stepDelayMs));

    }


    /**
     * Records one drop. The passed view loses its touch listener and is hidden at the end, and the
     * tag for kind 1 to 4 is removed from the layout; any other kind removes no tag. The option
     * chosen by lastDropIndex slides toward the passed view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void moveToAnswer(final TextView options, final int kind) {


        droppedCount++;


        options.setOnTouchListener(null);


        if(kind==1){

            tagOne.setVisibility(View.GONE);

        } else if(kind==2){

            tagTwo.setVisibility(View.GONE);

        } else if(kind==3){

            tagThree.setVisibility(View.GONE);

        } else if(kind==4){

            tagFour.setVisibility(View.GONE);

        }


        if (lastDropIndex == 1) {

            // The offsets are the passed view's position minus the option's, so the option ends up
            // drawn over it; for example, an option at x 100 and a target at x 400 slides 300 px
            // right. setFillAfter keeps the moved drawing after 1500 ms, although the view's
            // layout position does not change.
            TranslateAnimation anim = new TranslateAnimation(0,options.getX()-optionOne.getX(),0,options.getY()-optionOne.getY());

            anim.setDuration(1500);

            anim.setFillAfter(true);

            optionOne.startAnimation(anim);


            // Clearing the drag listener stops the moved option from receiving further drag
            // events.
            optionOne.setOnDragListener(null);


        } else if (lastDropIndex == 2) {


            TranslateAnimation anim = new TranslateAnimation(0,options.getX()-optionTwo.getX(),0,options.getY()-optionTwo.getY());

            anim.setDuration(1500);

            anim.setFillAfter(true);

            optionTwo.startAnimation(anim);


            optionTwo.setOnDragListener(null);


        } else if (lastDropIndex == 3) {


            TranslateAnimation anim = new TranslateAnimation(0, options.getX()-optionThree.getX(),0,options.getY()-optionThree.getY());

            anim.setDuration(1500);

            anim.setFillAfter(true);

            optionThree.startAnimation(anim);


            optionThree.setOnDragListener(null);


        } else {


            // Any lastDropIndex outside 1 to 3 falls through to here and moves optionFour.
            TranslateAnimation anim = new TranslateAnimation(0,options.getX()-optionFour.getX(),0,options.getY()-optionFour.getY());

            anim.setDuration(1500);

            anim.setFillAfter(true);

            optionFour.startAnimation(anim);

            optionFour.setOnDragListener(null);


        }


        // The view is hidden as soon as the slide starts, while the option's 1500 ms animation is
        // still running.
        options.setVisibility(View.INVISIBLE);


        // Drops are counted whatever the kind or option, so any four calls end the round. The
        // counter is reset before NextRoundTask is posted, so later calls start a new count.
        if (droppedCount >= 4) {


            droppedCount = 0;


            Handler handler = new Handler();

            // The 2000 ms wait lets the 1500 ms slide finish before NextRoundTask runs.
            handler.postDelayed(new NextRoundTask(this), (2000));


        }


    }


}
